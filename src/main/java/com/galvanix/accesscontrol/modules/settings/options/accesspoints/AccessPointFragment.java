/*
 * Screen that shows the stored access points in a list, with an info panel that can be shown or
 * hidden. onCreate checks whether the device has the NFC system feature and builds the adapter
 * from AppData's access tags, so the list reflects the tags as they were when the fragment was
 * created. onCreateView connects the RecyclerView to that adapter and, when NFC is missing, turns
 * the panel into a warning. Tapping the toggle icon calls Toggle, which flips the panel.
 */
package com.galvanix.accesscontrol.modules.settings.options.accesspoints;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.controls.access.VerticalSpacingDecorator;
import com.galvanix.openitemsdk.modules.nfc.AccessPointHelper;

public class AccessPointFragment extends Fragment
{
    public static final String TAG = "NFCFragment";

    RecyclerView lAccessPoints;
    TextView icToggle;
    TextView icInfo;
    TextView tvDialogDesc;
    private AccessPointAdapter mAccessPointAdapter;
    /**
     * Whether the info panel is currently shown; only Toggle reads and flips it.
     */
    private boolean toggled = false;

    private boolean mNFCSupported = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a context the flag stays false, so both the list rows and the panel show the
        // unsupported state.
        if (getContext() != null)
            mNFCSupported = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);


        mAccessPointAdapter = new AccessPointAdapter(AccessPointHelper.getAccessPointsAsArraylist(AppData.getInstance().getAccessTags()), mNFCSupported);
    }

    View _view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With no container the base Fragment's onCreateView is used instead of inflating the
        // layout.
        if (container == null) {
            _view = super.onCreateView(inflater, null, savedInstanceState);
        } else {
            _view = inflater.inflate(R.layout.setting_access_points_fragment, container, false);
        }
        if (_view != null) {
            lAccessPoints = _view.findViewById(R.id.l_access_points);
            icInfo = _view.findViewById(R.id.ic_info);
            icToggle = _view.findViewById(R.id.ic_toggle);
            icToggle.setOnClickListener(this::Toggle);
            tvDialogDesc = _view.findViewById(R.id.tv_info_desc);
        }

        // Fixed size tells the RecyclerView that item changes never resize it, so it can skip full
        // layout passes.
        lAccessPoints.setHasFixedSize(true);
        lAccessPoints.setLayoutManager(new LinearLayoutManager(getActivity()));
        lAccessPoints.setAdapter(mAccessPointAdapter);
        lAccessPoints.addItemDecoration(new VerticalSpacingDecorator(8));

        // Only the unsupported case changes the panel; otherwise the icon and text come from the
        // layout.
        if (!mNFCSupported) {
            icInfo.setText(R.string.icon_warning);
            tvDialogDesc.setText(R.string.nfc_not_supported);
            icInfo.setTextColor(getResources().getColor(R.color.error_color));
        }
        icInfo.setTypeface(AppData.getInstance().getFontAwesome());
        icToggle.setTypeface(AppData.getInstance().getFontAwesome());
        
        return _view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Because toggled starts false, the first tap shows the icon and description and sets the
     * chevron pointing down; each later tap switches between shown and GONE, with the chevron
     * matching.
     */
    public void Toggle(View view) {
        if (!toggled) {
            // Show Info Dialog
            icToggle.setText(R.string.icon_chevron_down);
            icInfo.setVisibility(View.VISIBLE);
            tvDialogDesc.setVisibility(View.VISIBLE);
            toggled = true;
        } else {
            // Hide Info Dialog
            icToggle.setText(R.string.icon_chevron_up);
            icInfo.setVisibility(View.GONE);
            tvDialogDesc.setVisibility(View.GONE);
            toggled = false;
        }
    }
}
