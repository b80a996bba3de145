/*
 * Registers the BLE remote screen as a remote module and decides whether it should be offered. The
 * repository is static and shared by all instances and by getRepository callers. The contract
 * count is cached per instance in size, where -1 means not yet counted.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.BleRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.RemoteModule;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.repository.IRemoteBleRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.repository.RemoteBleRepository;

public class RemoteBleModule implements RemoteModule {

    private static final String TAG = "BleRemoteModule";
    private static final IRemoteBleRepository mRepository;
    private int size = -1;

    static {
        mRepository = new RemoteBleRepository(new BleRepository());
    }

    public static IRemoteBleRepository getRepository() { return mRepository; }

    @Override
    public Fragment getFragment() {
        return new BleRemoteFragment();
    }

    @Override
    public boolean isSupported(Context context) {
        boolean mobileAppVisibility = AppData.getInstance().getMobileAppRemoteAccessContractsVisible();

        boolean hasItems = false;

        if(mobileAppVisibility) {
            // The count is taken once per instance, and only while the visibility flag is on;
            // later changes to the stored contracts are not seen by this instance.
            if(size == -1) {
                int size = mRepository.RequestRemotes("", "").size();
                this.size = size;
            }

            hasItems = size > 0;
        }

        return mobileAppVisibility && hasItems;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    public String getRemotesSize() {
        // Until isSupported has cached a count, this queries afresh on each call without storing
        // the result.
        if(this.size == -1) {
            return String.valueOf(mRepository.RequestRemotes("", "").size());
        } else {
            return String.valueOf(this.size);
        }
    }
}
