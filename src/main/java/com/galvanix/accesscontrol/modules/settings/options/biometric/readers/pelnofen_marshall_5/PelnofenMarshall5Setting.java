/*
 * Describes the Pelnofen Marshall 5 reader option: a fixed label, also returned by toString so
 * anything rendering the object as text shows the label, a new settings fragment on each
 * getFragment call, and a register check based on scanner detection.
 */
package com.galvanix.accesscontrol.modules.settings.options.biometric.readers.pelnofen_marshall_5;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.modules.settings.options.biometric.readers.IReaderSetting;
import com.galvanix.openitemsdk.helpers.fingerprints.PelnofenMarshall5Scanner;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.fingerprints.ScannerHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;

public class PelnofenMarshall5Setting implements IReaderSetting {
    @Override
    public String getLabel() {
        return "Pelnofen Marshall 5";
    }

    @Override
    public Fragment getFragment() {
        return new PelnofenMarshall5SettingsFragment();
    }

    @Override
    public boolean register(Activity activity) {
        // Detection with the DEFAULT fingerprint type runs on every call; nothing is cached
        // between calls.
        IFingerprintScanner scanner = ScannerHelper.detectScanner(activity, ScannerBase.FingerprintType.DEFAULT);
        // A null or other scanner type fails the instanceof test, so this returns false when no
        // Pelnofen device is found.
        return scanner instanceof PelnofenMarshall5Scanner;
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
