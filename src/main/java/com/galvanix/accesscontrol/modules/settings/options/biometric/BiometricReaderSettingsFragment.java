/*
 * Hosts the biometric reader configuration screen: a dropdown of supported readers, a slot for the
 * chosen reader's own settings fragment, and a Back button. Each time the view is created, both
 * known reader kinds are offered to the ReaderSettingManager singleton, which keeps only those
 * that register and have a label not yet held, and the dropdown is filled from that manager.
 * Choosing an entry swaps that reader's fragment into the slot through the child fragment manager.
 * Back pops the parent manager's back stack, undoing the transaction that opened this screen.
 */
package com.galvanix.accesscontrol.modules.settings.options.biometric;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.settings.options.biometric.readers.IReaderSetting;
import com.galvanix.accesscontrol.modules.settings.options.biometric.readers.chainway_c71_morpho.ChainwayC71MorphoSetting;
import com.galvanix.accesscontrol.modules.settings.options.biometric.readers.morpho_wave_compact.MorphoWaveCompactSetting;

public class BiometricReaderSettingsFragment extends Fragment {

    public BiometricReaderSettingsFragment() {
        // empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.setting_biometric_reader_fragment, container, false);

        Button btnBack = root.findViewById(R.id.btnBack);
        AutoCompleteTextView supportedReaders = root.findViewById(R.id.supported_reader_dropdown);

        // Repeating these calls on every view creation adds no duplicates, because the manager
        // ignores a label it already holds, but register still runs on each new instance.
        ReaderSettingManager.getInstance().addSupportedReader(requireActivity(), new ChainwayC71MorphoSetting());
        ReaderSettingManager.getInstance().addSupportedReader(requireActivity(), new MorphoWaveCompactSetting());

        if (supportedReaders != null) {
            supportedReaders.setAdapter(ReaderSettingManager.getAdapter(requireContext()));
            supportedReaders.setInputType(0); // Remove the ability to input anything other than dropdown
            supportedReaders.setOnItemClickListener((parent, view, position, id) -> {
                // A missing parent or adapter ignores the tap.
                if (parent == null || parent.getAdapter() == null) return;
                try {
                    // The cast relies on the adapter coming from ReaderSettingManager.getAdapter.
                    // Any failure here, including one from getFragment, is caught and logged, so
                    // the screen stays as it was.
                    IReaderSetting readerSetting = (IReaderSetting) parent.getAdapter().getItem(position);
                    Fragment fragment = readerSetting.getFragment();
                    // No back stack entry is added, so a new choice replaces the previous reader
                    // and Back leaves the whole screen rather than stepping through earlier
                    // choices.
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.reader_fragment, fragment)
                            .commitAllowingStateLoss();
                } catch (Exception e) {
                    Log.e("BiometricReaderSettings", "Error while selecting reader", e);
                }
            });
        }

        if (btnBack != null) {
            btnBack.setOnClickListener(v -> {
                try {
                    getParentFragmentManager().popBackStack();
                } catch (Exception e) {
                    Log.e("BiometricReaderSettings", "Error while going back", e);
                }
            });
        }

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
