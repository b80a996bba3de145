/*
 * Backs the permission list. Items are appended with add(), and their order fixes each row's
 * adapter position; PermissionViewHolder renders each row. After a permission request returns,
 * notify(label) refreshes the matching row and then passes the overall granted state to the one
 * registered listener. That state is not cached: each call asks every permission again.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.settings.options.permissions.permission.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the app's permissions and reports whether all of them are granted.
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {

    /**
     * Receives the result of isPermissionsGranted() each time notify() runs.
     */
    public interface OnPermissionsGranted {
        void onPermissionsGranted(boolean granted);
    }

    private OnPermissionsGranted mOnPermissionsGranted;


    /**
     * Index in this list equals the adapter position, which is why notify() counts its way through
     * it.
     */
    List<Permission> _permissions = new ArrayList<>();


    public void add(Permission permission) {
        _permissions.add(permission);
    }

    @NonNull
    @Override
    public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_permission, parent, false);
        return new PermissionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
        holder.bind(_permissions.get(position));
    }


    public void setOnPermissionsGrantedListener(OnPermissionsGranted onPermissionsGranted) {
        mOnPermissionsGranted = onPermissionsGranted;
    }

    @Override
    public int getItemCount() {
        return _permissions.size();
    }

    /**
     * Labels match ignoring case, so "camera" finds a row labelled "Camera". Only the first match
     * is refreshed. With no match no row changes, but the listener is still called.
     */
    public void notify(String label) {
        int position = 0;
        for(Permission permission: _permissions) {
            if(permission.getLabel().equalsIgnoreCase(label)) {
                notifyItemChanged(position);
                break;
            }
            position++;
        }
        if(mOnPermissionsGranted != null) mOnPermissionsGranted.onPermissionsGranted(isPermissionsGranted());
    }

    /**
     * True only if every permission reports granted, and an empty list gives true. The loop does
     * not stop at the first denial, so each permission is checked on every call.
     */
    public boolean isPermissionsGranted() {
        boolean granted = true;
        for(Permission permission: _permissions) {
            if(!permission.isPermissionGranted()) granted = false;
        }
        return granted;
    }



}
