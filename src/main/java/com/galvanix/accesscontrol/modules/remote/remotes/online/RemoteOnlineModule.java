package com.galvanix.accesscontrol.modules.remote.remotes.online;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.remotes.RemoteModule;
import com.galvanix.accesscontrol.modules.remote.remotes.online.repository.IRemoteOnlineRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.online.repository.RemoteOnlineRepository;

/**
 * Online Remotes Module
 */
public class RemoteOnlineModule implements RemoteModule {
    /**
     * The constant TAG.
     */
    private static final String TAG = "OnlineRemoteModule";
    /**
     * The repository containing the information required to pull the catalog of online Remotes.
     */
    private static final IRemoteOnlineRepository mRepository = new RemoteOnlineRepository();
    /**
     * Number of Remotes managed by this Strategy.
     */
    private int size = -1;

    /**
     * Repository Instance.
     *
     * @return the repository
     */
    public static IRemoteOnlineRepository getRepository() {
        return mRepository;
    }

    @Override
    public Fragment getFragment() {
        return new OnlineRemoteFragment();
    }

    @Override
    public boolean isSupported(Context context) {
        // The remote count is computed once on the first call and then cached; until then size is
        // -1. The catalogue is reached only when access contracts are set visible.
        return AppData.getInstance().getMobileAppRemoteAccessContractsVisible() && (size == -1 ? size = getRepository().RequestRemotes("").size() : size) > 0;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
