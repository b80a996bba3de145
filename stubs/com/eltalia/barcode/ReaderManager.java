/*
 * Stand-in for the Eltalia barcode SDK (com.eltalia), which the registry does not serve.
 * The reader service is not on this host: it never broadcasts SERVICE_CONNECTED, and the manager
 * keeps the settings it is given. Decoded codes reach the app as the service's broadcasts.
 */
package com.eltalia.barcode;

import android.app.Activity;

import com.eltalia.barcode.decoderparams.ReaderOutputConfiguration;

public class ReaderManager {
    private static final int NO_READER = -1;
    private ReaderOutputConfiguration outputConfiguration = new ReaderOutputConfiguration();
    private boolean active;

    private ReaderManager() {
    }

    public static ReaderManager InitInstance(Activity activity) {
        return new ReaderManager();
    }

    public int GetReaderType() {
        return NO_READER;
    }

    public int Get_ReaderOutputConfiguration(ReaderOutputConfiguration setting) {
        setting.enableKeyboardEmulation = outputConfiguration.enableKeyboardEmulation;
        setting.autoEnterWay = outputConfiguration.autoEnterWay;
        setting.autoEnterChar = outputConfiguration.autoEnterChar;
        setting.showCodeLen = outputConfiguration.showCodeLen;
        setting.showCodeType = outputConfiguration.showCodeType;
        setting.szPrefixCode = outputConfiguration.szPrefixCode;
        setting.szSuffixCode = outputConfiguration.szSuffixCode;
        setting.useDelim = outputConfiguration.useDelim;
        return 0;
    }

    public int Set_ReaderOutputConfiguration(ReaderOutputConfiguration setting) {
        outputConfiguration = setting;
        return 0;
    }

    public boolean SetActive(boolean active) {
        this.active = active;
        return true;
    }
}
