/*
 * Shows a bottom sheet listing event options for one calendar event, whose date and message arrive
 * in the fragment arguments. The sheet closes at once when there are no arguments or the message
 * is empty. The options come from the EventManager singleton. Tapping one passes this fragment and
 * the same arguments bundle to that option's onAction, then closes the sheet. On API 27 and up,
 * the area of the dialog window below the display height, where the navigation bar sits, is
 * painted white.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.inbox.lib.events.EventManager;
import com.galvanix.accesscontrol.modules.inbox.view.event.adapters.EventOptionsAdapter;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class CalendarSheetFragment extends BottomSheetDialogFragment {
    private static final String TAG = "CalendarSheet";
    RecyclerView rvEventOptions;
    MaterialButton btnPrivacyPolicy;
    TextView btnCalendarActionSheetCancel;
    private EventOptionsAdapter mAdapter;

    public void onPrivacyPolicy() {
        String url = getContext().getString(R.string.privacy_policy);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
    /**
     * Only dismisses while the sheet is visible, so a tap that arrives during teardown does
     * nothing.
     */
    public void onCancel(View v) {
        if (isVisible()) {
            dismiss();
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        
        if (Build.VERSION.SDK_INT >= 27) {
            setWhiteNavigationBar(dialog);
            
        }
        return dialog;
    }
    
    /**
     * Builds a two-layer window background: a transparent full-size layer, and a white layer.
     */
    private void setWhiteNavigationBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            
            GradientDrawable dimDrawable = new GradientDrawable();
            
            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(Color.WHITE);
            
            Drawable[] layers = new Drawable[2];
            layers[0] = dimDrawable;
            layers[1] = navigationBarDrawable;
            
            LayerDrawable windowBackground = new LayerDrawable(layers);
            // The white layer's top is pushed down by the display height reported by getMetrics,
            // so only the strip below the app area is drawn white, and the rest of the window
            // stays clear for the sheet's dim.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);
            
            window.setBackgroundDrawable(windowBackground);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_action_sheet, container, false);
        
        rvEventOptions = view.findViewById(R.id.rvEventOptions);
        btnPrivacyPolicy = view.findViewById(R.id.btn_privacy_policy);
        btnCalendarActionSheetCancel = view.findViewById(R.id.btnCalendarActionSheetCancel);
        
        btnPrivacyPolicy.setOnClickListener((View v) -> onPrivacyPolicy());
        btnCalendarActionSheetCancel.setOnClickListener((View v) -> onCancel(v));
        
        
        // The same bundle is captured by the selection listener below and handed to each option's
        // onAction, so options read the event date and message from it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String selectedDate = bundle.getString("EXTRA_EVENT_DATE");
            String selectedMessage = bundle.getString("EXTRA_EVENT_MESSAGE");
            Log.d(TAG, "Date: " + selectedDate + " Message: " + selectedMessage);
            
            // A missing or empty message requests dismissal, but setup still continues and the
            // inflated view is still returned.
            if (StringHelper.isNullOrEmpty(selectedMessage)) {
                dismiss();
            }
        } else {
            dismiss();
        }
        
        mAdapter = new EventOptionsAdapter(EventManager.getInstance().getOptions());
        mAdapter.setOnEventSelected(selected -> {
            try {
                if (selected != null) {
                    // A fragment that has lost its context ignores the tap and the sheet stays
                    // open.
                    if (getContext() != null) {
                        Throwable throwable = selected.onAction(this, bundle);
                        // A failure reported by returning a Throwable is only logged, and the
                        // sheet is still dismissed.
                        if (throwable != null) {
                            Log.d(TAG, "Unable to Handle Event: " + String.valueOf(selected) + " Exception: " + throwable.toString());
                        }
                        dismiss();
                    }
                }
            } catch (Throwable throwable) {
                Log.d(TAG, "Unable to Handle Event: " + String.valueOf(selected) + " Exception: " + throwable.toString());
                
            }
        });
        rvEventOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        rvEventOptions.setAdapter(mAdapter);
        
        return view;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
