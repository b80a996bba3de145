/*
 * Hosts the regular-visitors screen: inflates the activity layout and, only on first creation,
 * adds a RegularVisitorsFragment into the regulars container.
 */
package com.galvanix.accesscontrol.modules.regulars;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.databinding.ActivityRegularVisitorsBinding;

public class RegularVisitorsActivity extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityRegularVisitorsBinding binding = ActivityRegularVisitorsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (savedInstanceState == null) {
            bind();
        }
    }

    private void bind() {
        // An empty argument bundle is passed to the fragment.
        Bundle args = new Bundle();

        // The fragment is added only on first creation; after recreation the restored
        // fragment is already present.
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.regulars, RegularVisitorsFragment.class, args)
                .commit();
    }
}
