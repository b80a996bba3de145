/*
 * Full-screen dialog that lists every possible notification tag, marks the ones the user already
 * has, and posts the user's tag set to the server after each toggle. onCreate builds the
 * Preference list from AppData and wires the adapter's change listener to
 * updateUserNotificationPrefs. onCreateView then attaches that adapter to the list. A dismiss
 * listener set by the caller is forwarded after the dialog closes.
 */
package com.galvanix.accesscontrol.modules.settings.options.notification;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.SettingNotificationFragmentBinding;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpRequestAsyncTask;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotificationPreferencesFragment extends DialogFragment {

  private SettingNotificationFragmentBinding binding;
  private NotificationAdapter mNotificationAdapter;
  private DialogInterface.OnDismissListener dismissListener;

  public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    this.dismissListener = listener;
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    // Runs the framework's dismiss handling first, then notifies the caller.
    super.onDismiss(dialog);
    if (dismissListener != null) dismissListener.onDismiss(dialog);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle has to be called before the dialog is created, which is why it sits in onCreate.
    setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    ArrayList<String> possiblePreferences;
    possiblePreferences = AppData.getInstance().getPossibleNotificationTagsArray();
    ArrayList<String> userPreferences;
    userPreferences = AppData.getInstance().getUserNotificationTagsArray();
    ArrayList<Preference> arrayOfChecks = new ArrayList<>();
    // Example: possible tags [A, B, C] with user tags [B] give A off, B on and C off. User tags
    // that are not in the possible list are not shown.
    for (String string : possiblePreferences) {
      Preference chk = new Preference(string, false);
      if (userPreferences.contains(chk.getPreference())) {
        chk.setEnabled(true);
      }
      arrayOfChecks.add(chk);
    }
    // Built once here rather than in onCreateView, so a recreated view reuses the same adapter and
    // its current switch states.
    mNotificationAdapter = new NotificationAdapter(arrayOfChecks);
    mNotificationAdapter.setPreferenceChangeListener(this::updateUserNotificationPrefs);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = SettingNotificationFragmentBinding.inflate(inflater, container, false);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    binding.preferences.setLayoutManager(layoutManager);
    binding.preferences.setAdapter(mNotificationAdapter);
    binding.btnBack.setOnClickListener(v -> dismiss());

    return binding.getRoot();
  }

  public void updateUserNotificationPrefs() {
    Map<String, Object> postMap = new HashMap<>();
    // Sends the tags AppData now holds, which the adapter stored just before calling this.
    postMap.put("ContactNumber", AppData.getInstance().getMemberNumber());
    postMap.put("Tags", AppData.getInstance().getUserNotificationTags());
    String url = MessageFormat.format("{0}Contacts/UpdateTags/", AppData.getInstance().getBaseUrl());
    HttpClientHelper.POST(url, postMap, new HttpRequestAsyncTask.HttpResponseDelegate() {
      @Override
      public void onPostExecute(HttpResponseResult result) {
        try {
          // The return code is read only from a result without an error. Failures while reading it
          // are reported only while the fragment still has a context.
          if (null != result && null == result.Error) {
            result.JSONObjectResult.getInt("ReturnCode");
          }
        } catch (Exception ex) {
          if (null != getContext()) {
            ExceptionHelper.handleException(getContext(), ex);
          }
        }
      }
    });
  }
}
