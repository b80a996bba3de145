/*
 * Contract for a biometric reader option: a label, a settings fragment and a boolean check run
 * against an activity.
 */
package com.galvanix.accesscontrol.modules.settings.options.biometric.readers;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface IReaderSetting {

    String getLabel();
    Fragment getFragment();
    boolean register(Activity activity);

}
