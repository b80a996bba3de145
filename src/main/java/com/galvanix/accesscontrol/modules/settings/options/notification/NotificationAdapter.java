/*
 * Shows one row per notification tag with a switch. A tap flips that tag's Preference, rebuilds
 * the list of enabled tag names, stores it in AppData and then calls the optional change listener.
 * The adapter keeps the caller's list itself rather than a copy, so toggles change the objects the
 * caller built.
 */
package com.galvanix.accesscontrol.modules.settings.options.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;

import java.util.ArrayList;

/**
 * Lists the possible notification tags, each with a switch that
 * toggles whether the user is subscribed to it.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

  public class ViewHolder extends RecyclerView.ViewHolder {
    public TextView tvPreference;
    public SwitchMaterial chkEnabled;

    public ViewHolder(View itemView) {
      super(itemView);
      tvPreference = itemView.findViewById(R.id.tv_preference);
      chkEnabled = itemView.findViewById(R.id.chk_preference);
    }
  }

  // The items to display in your RecyclerView
  private final ArrayList<Preference> preferences;
  /**
   * Optional; when it is unset, toggles are still saved to AppData but nothing else is told.
   */
  private setPreferenceChangeListner onPreferenceChange;

  public interface setPreferenceChangeListner{
    void onChange();
  }

  public NotificationAdapter(ArrayList<Preference> items) {
    preferences = items;
  }

  @Override
  public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.settings_notification_preference, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(NotificationAdapter.ViewHolder viewHolder, int position) {
    // The click listener captures this bind-time position, so it writes to whichever item the row
    // was last bound to.
    int current_position = position;
    viewHolder.tvPreference.setText(preferences.get(current_position).getPreference());
    viewHolder.chkEnabled.setChecked(preferences.get(current_position).getEnabled());
    viewHolder.chkEnabled.setOnClickListener(v -> {
      Preference preference = preferences.get(current_position);
      // The switch has already toggled by the time the click listener runs, so this stores the new
      // state.
      preference.setEnabled(viewHolder.chkEnabled.isChecked());
      preferences.set(current_position, preference);
      ArrayList<String> userPreferences = getUserPreferences(preferences);
      // Example: with tags A on, B off and C on, turning B on stores [A, B, C], in list order.
      AppData.getInstance().setUserNotificationTags(userPreferences);
      if(onPreferenceChange != null){
        onPreferenceChange.onChange();
      }
    });
  }

  /**
   * Collects the names of enabled items in list order and returns an empty list when none are
   * enabled.
   */
  private ArrayList<String> getUserPreferences(ArrayList<Preference> preferences) {
    ArrayList<String> userPreferences = new ArrayList<>();
    for (Preference chk : preferences) {
      if (chk.getEnabled()) {
        userPreferences.add(chk.getPreference());
      }
    }
    return userPreferences;
  }

  @Override
  public int getItemCount() {
    return preferences.size();
  }

  public void setPreferenceChangeListener(setPreferenceChangeListner onPreferenceChange){
    this.onPreferenceChange = onPreferenceChange;
  }
}
