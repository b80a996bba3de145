/*
 * Describes the Chainway C71 Morpho reader option: a fixed label, also returned by toString, a new
 * settings fragment on each getFragment call, and a register check that is true only when scanner
 * detection on the given activity yields a ChainwayMorphoScanner.
 */
package com.galvanix.accesscontrol.modules.settings.options.biometric.readers.chainway_c71_morpho;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.modules.settings.options.biometric.readers.IReaderSetting;
import com.galvanix.openitemsdk.helpers.fingerprints.ChainwayMorphoScanner;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.fingerprints.ScannerHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;

public class ChainwayC71MorphoSetting implements IReaderSetting {
    @Override
    public String getLabel() {
        return "Chainway C71 Morpho";
    }

    @Override
    public Fragment getFragment() {
        return new ChainwayC71MorphoSettingsFragment();
    }

    @Override
    public boolean register(Activity activity) {
        // Detection runs afresh on every call, and a null result fails the instanceof test, so no
        // detected device means false.
        IFingerprintScanner scanner = ScannerHelper.detectScanner(activity, ScannerBase.FingerprintType.DEFAULT);
        return scanner instanceof ChainwayMorphoScanner;
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
