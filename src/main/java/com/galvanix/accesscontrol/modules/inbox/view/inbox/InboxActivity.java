/*
 * Hosts the inbox screen: onCreate inflates the inbox layout through view binding and sets its
 * root as the content view, with no other setup.
 */
package com.galvanix.accesscontrol.modules.inbox.view.inbox;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.inboxmodule.databinding.ActivityInboxBinding;

public class InboxActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityInboxBinding binding = ActivityInboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }
}
