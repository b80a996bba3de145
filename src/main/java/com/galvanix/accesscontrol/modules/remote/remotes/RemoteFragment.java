/*
 * Base fragment that, in onCreate, fetches the RemotesViewModel scoped to the host activity, so
 * each subclass shares one instance with the other fragments in that activity.
 */
package com.galvanix.accesscontrol.modules.remote.remotes;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;

public class RemoteFragment extends Fragment {

    //view model
    protected RemotesViewModel mRemotesModel;

    public RemoteFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not yet attached, so subclasses must not read
        // mRemotesModel before onCreate.
        mRemotesModel = ViewModelProviders.of(requireActivity()).get(RemotesViewModel.class);
    }
}
