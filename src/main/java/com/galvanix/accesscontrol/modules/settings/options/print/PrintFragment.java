/*
 * Shows a picker of the supported printers and, when one is chosen, places that printer's own
 * settings fragment inside this screen. The picker is filled from PrintSettingManager. A back
 * button pops the back stack entry that PrintSetting.onClick added when it opened this screen.
 * Failures in either handler are recorded to Crashlytics rather than thrown.
 */
package com.galvanix.accesscontrol.modules.settings.options.print;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.settings.options.print.printers.IPrinterSetting;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class PrintFragment extends Fragment{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_print_fragment, container, false);
        AutoCompleteTextView dDropdown = view.findViewById(R.id.dSupportedPrinters);
        Button btnBack = view.findViewById(R.id.btnBack);
        // Without a context or the dropdown view, the picker is left empty and unwired.
        if( getContext() != null && dDropdown != null ) {
            dDropdown.setAdapter(PrintSettingManager.getAdapter(getContext()));
            // TYPE_NULL stops typing and the soft keyboard, so the field acts only as a selection
            // list.
            dDropdown.setInputType(InputType.TYPE_NULL);
            dDropdown.setOnItemClickListener((parent, text, position, id) -> {
                if(parent != null && parent.getAdapter() != null) {
                    try {
                        IPrinterSetting selectedPrinter = (IPrinterSetting) parent.getAdapter().getItem(position);
                        Fragment printerFrag = selectedPrinter.getFragment();
                        // Replacing keeps only the most recently chosen printer's fragment in the
                        // printerFragment container. commitAllowingStateLoss lets the commit go
                        // ahead even after state has been saved.
                        getChildFragmentManager().beginTransaction().replace(R.id.printerFragment, printerFrag).commitAllowingStateLoss();
                    } catch (Exception err) {
                        Crashlytics.getInstance().recordException(err);
                    }
                }
            });
        }

        if( btnBack != null ) {
            btnBack.setOnClickListener( view1 -> {
                try {
                    // Undoes the transaction that PrintSetting.onClick added under the name Print,
                    // returning to the previous settings screen.
                    getParentFragmentManager().popBackStack();
                }catch( Exception err) {
                    Crashlytics.getInstance().recordException(err);
                }
            });
        }
        return view;
    }
}
