/*
 * Chooses the remotes screen for the platform: Huawei devices get HuaweiRemotesFragment, devices
 * with Google Play services get RemotesFragment, and any other device is left with only the base
 * controller view.
 */
package com.galvanix.accesscontrol.modules.remote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvanix.accesscontrol.modules.ModuleControllerFragment;
import com.galvanix.openitemsdk.helpers.BuildHelper;

public class RemotesControllerFragment extends ModuleControllerFragment {
    private static final String TAG = "Remotes";

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater,container,savedInstanceState);

        // Huawei is checked first, so a Huawei device that also reports Play services support
        // still gets the Huawei fragment.
        if (BuildHelper.isHuaweiOSDevice(requireContext())) {
            inflate(TAG,new HuaweiRemotesFragment());
        } else if (BuildHelper.isGooglePlayServicesSupported(requireContext())) {
            inflate(TAG,new RemotesFragment());
        }

        return view;
    }
}
