/*
 * Full-screen dialog that lists seven permissions and colours its heading by whether all of them
 * are granted. It also reports whether app storage validates and, for guards, shows the storage
 * directory. onCreate builds the adapter and its rows before any view exists. onCreateView wires
 * the views, sets the first heading colour and fills the storage lines. When the system returns a
 * permission result, onRequestPermissionsResult maps the request code to a row label. The adapter
 * then refreshes that row and triggers the listener, which recolours the heading.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.CalenderPermission;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.CameraPermission;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.ContactsPermission;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.LocationPermission;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.MicrophonePermission;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.StoragePermission;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.TelephonePermission;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.garbezo.openitemcore.lib.storage.StorageManager;

public class PermissionSettingFragment extends DialogFragment {

    /**
     * Used as the fragment tag when the dialog is shown and as the log tag.
     */
    public static final String TAG = PermissionSettingFragment.class.getSimpleName();


    public TextView tvFileSystemStatus;
    public TextView tvDirectory;
    public RecyclerView mPermissionRecycler;
    /**
     * Built in onCreate, so it already exists when onCreateView attaches it to the list.
     */
    private PermissionAdapter _permissions;
    MaterialButton btnBack;
    public TextView tvPageHeading;

    public void onBack() {
        Log.d(TAG, "OnBackPressed");
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here and
        // not in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        _permissions = new PermissionAdapter();

        // Success colour when every permission is granted, important colour otherwise. The null
        // check skips recolouring while the heading view has not been assigned.
        _permissions.setOnPermissionsGrantedListener(granted -> {
            if(tvPageHeading != null) tvPageHeading.setBackgroundColor(getResources().getColor(granted ? R.color.success : R.color.important));
        });

        // The order of these adds is the on-screen order: camera first, microphone last.
        _permissions.add(new CameraPermission(this));
        _permissions.add(new CalenderPermission(this));
        _permissions.add(new ContactsPermission(this));
        _permissions.add(new LocationPermission(this));
        _permissions.add(new TelephonePermission(this));
        _permissions.add(new StoragePermission(this));
        _permissions.add(new MicrophonePermission(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setting_permissions_fragment, container, false);

        if(v != null) {
            tvFileSystemStatus = v.findViewById(R.id.tvFileSystemStatus);
            mPermissionRecycler = v.findViewById(R.id.recycler_permissions);
            tvDirectory = v.findViewById(R.id.tvDirectory);

            btnBack = v.findViewById(R.id.btnBack);
            // The back button only dismisses the dialog; nothing else is saved or reset.
            btnBack.setOnClickListener((View view) -> onBack());

            tvPageHeading = v.findViewById(R.id.tvPageHeading);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mPermissionRecycler.setLayoutManager(layoutManager);

        mPermissionRecycler.setAdapter(_permissions);

        // The first colour is set here because the listener fires only after a permission result.
        // For example, if one of the seven permissions is not granted, the heading starts in the
        // important colour.
        tvPageHeading.setBackgroundColor(getResources().getColor(_permissions.isPermissionsGranted() ? R.color.success : R.color.important));

        // validate returns null when storage is usable; otherwise the returned Throwable's text is
        // appended to the status line in the error colour.
        Throwable error = StorageManager.getInstance().validate(getContext());
        if (error == null) {
            tvFileSystemStatus.setText("File System: Stable");
            tvFileSystemStatus.setTextColor(getResources().getColor(R.color.success));
        } else {
            tvFileSystemStatus.setText("File System Unstable: " + error);
            tvFileSystemStatus.setTextColor(getResources().getColor(R.color.error_color));
        }


        // Only guards see the storage directory; for everyone else the line is hidden. A null or
        // empty directory shows a fixed message instead of a blank line.
        if(AppData.getInstance().isGuard()) {
            if(tvDirectory != null) {
                String directory = StorageManager.getInstance().getStorageDirectory(getContext());
                if(!StringHelper.isNullOrEmpty(directory)) {
                    tvDirectory.setText(directory);
                } else {
                    tvDirectory.setText("Invalid File Storage Directory");
                }
            }
        } else {
            tvDirectory.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Each permission item asks with its own request code, and the code selects which row label to
     * refresh. A code that matches no case is ignored, so neither a row nor the heading changes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // request codes used by the permission items when asking for each permission
        switch (requestCode) {

            case CalenderPermission.PERMISSION_REQUEST_CODE_CALENDER:
            {
                // Each label here must equal that permission's getLabel() ignoring case, or no row
                // is refreshed, though the heading is still recoloured.
                _permissions.notify("Calender");
                break;
            }

            case CameraPermission.PERMISSION_REQUEST_CODE_CAMERA:
            {
                _permissions.notify("Camera");
                break;
            }

            case MicrophonePermission.PERMISSION_REQUEST_CODE_MICROPHONE:
            {
                _permissions.notify("Microphone");
                break;
            }

            case StoragePermission.PERMISSION_REQUEST_CODE_STORAGE:
            {
                _permissions.notify("Storage");
                break;
            }

            case TelephonePermission.PERMISSION_REQUEST_CODE_TELEPHONE:
            {
                _permissions.notify("Telephone");
                break;
            }


            case ContactsPermission.PERMISSION_REQUEST_CODE_CONTACTS:
            {
                _permissions.notify("Contacts");
                break;
            }

            case LocationPermission.PERMISSION_REQUEST_CODE_LOCATION:
            {
                _permissions.notify("Location");
                break;
            }


        }
    }
}
