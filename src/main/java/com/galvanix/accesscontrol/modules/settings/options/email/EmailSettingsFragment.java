/*
 * Lets the user enter a contact email and set email notifications on or off, then posts both to
 * the Contacts/UpdateEmail endpoint. onCreateView inflates the form, wires Save to onSave, and
 * seeds the hint and switch from the AppData singleton. onSave checks the sanitized address, shows
 * a spinner dialog and sends form data through HttpClientHelper. onSaveNetworkHandler then
 * dismisses the dialog and, on success, copies the sent values back into AppData before showing a
 * toast. AppData is the state shared by this fragment, the handler and EmailSetting's row.
 */
package com.galvanix.accesscontrol.modules.settings.options.email;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.EmailHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpRequestAsyncTask;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;
import java.util.Map;

public class EmailSettingsFragment extends Fragment {
    private static final String TAG = "EmailSettingsFragment";
    /**
     * These keys name the form fields sent to the server; the handler reads the same keys back
     * from params after the request.
     */
    private static final String PROPERTY_EMAIL_ADDRESS = "EmailAddress";
    private static final String EMAIL_PREFERENCES = "EmailPreferences";
    private static final String UPDATE_EMAIL_ENDPOINT = "Contacts/UpdateEmail";

    /**
     * Root view kept so the network handler can tell whether the fragment's view still exists.
     */
    private View _view;

    /**
     * Assigned in onCreateView; they are null until it has run.
     */
    AutoCompleteTextView etEmailPreferences;
    SwitchMaterial swEmailNotifications;
    MaterialButton btnSave;

    /**
     * Activity, view and dialog are held weakly so a request that finishes after the screen is
     * gone does not keep them alive; params is held strongly because success is stored from it.
     */
    private static class onSaveNetworkHandler implements HttpRequestAsyncTask.HttpResponseDelegate {
        WeakReference<Activity> activity;
        WeakReference<View> view;
        Map<String, String> params;
        WeakReference<ProgressDialog> callback;

        public onSaveNetworkHandler(Activity activity, View view, Map<String, String> params, ProgressDialog callback) {
            this.activity = new WeakReference<>(activity);
            this.view = new WeakReference<>(view);
            this.callback = new WeakReference<>(callback);
            this.params = params;
        }

        @Override
        public void onPostExecute(HttpResponseResult response) {
            try {
                String message;

                // The dialog is dismissed before the activity and view checks, so the spinner
                // closes even when those checks return early.
                if (callback != null && callback.get() != null) {
                    callback.get().dismiss();
                }

                // If the activity or view has been collected, the method returns with no toast and
                // no AppData update.
                if (activity == null || activity.get() == null) {
                    return;
                }

                if (view == null || view.get() == null) {
                    return;
                }

                // Only a non-null response with Error set counts as failure; a null response takes
                // the success branch.
                if (response != null && response.Error != null) {
                    message = activity.get().getString(R.string.update_failed);
                } else {
                    message = activity.get().getString(R.string.update_successful);
                    // What is stored is the values that were sent, not anything from the response;
                    // the switch's "true" or "false" string parses back to the matching boolean.
                    AppData.getInstance().setContactNotificationEmail(params.get(PROPERTY_EMAIL_ADDRESS));
                    AppData.getInstance().setEmailNotificationPreference(Boolean.parseBoolean(params.get(EMAIL_PREFERENCES)));

                    Log.d("EmailHelper", "Configured Email: " + AppData.getInstance().getContactNotificationEmail());
                }

                DialogHelper.showShortToast(activity.get(), message);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * Helper method for hiding the soft keyboard
     *
     * @param activity The activity reference.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // A flags value of 0 hides the keyboard with no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // region Events
    public void enableNotifications() {
    }

    public void onSave(View view) {
        try {
            // The field starts empty because onCreateView sets only a hint, so the user has to
            // type an address for it to be saved.
            String emailAddress = etEmailPreferences.getText().toString();

            if (!StringHelper.isNullOrEmpty(emailAddress)) {
                if (AppData.getInstance().getContactByDeviceTokenResult() != null && AppData.getInstance().getContactByDeviceTokenResult().has(PROPERTY_EMAIL_ADDRESS) && StringHelper.isNullOrEmpty(emailAddress)) {
                    emailAddress = AppData.getInstance().getContactByDeviceTokenResult().getString(PROPERTY_EMAIL_ADDRESS);
                }

                // The address is sanitized before validation, and the same sanitized form is sent
                // below, so the server receives exactly what was validated.
                if (!StringHelper.isNullOrEmpty(emailAddress) && EmailHelper.validateEmail(EmailHelper.sanitizeEmail(emailAddress))) {
                    String url = APIHelper.getBaseUrlWithPathString(UPDATE_EMAIL_ENDPOINT);
                    Map<String, String> params = APIHelper.getDefaultParameters();
                    params.put(PROPERTY_EMAIL_ADDRESS, EmailHelper.sanitizeEmail(emailAddress));
                    // Concatenation with "" turns the switch state into "true" or "false".
                    params.put(EMAIL_PREFERENCES, "" + swEmailNotifications.isChecked());

                    ProgressDialog dialog;

                    try {
                        // Each value is logged at debug level; any exception while logging is
                        // ignored so it cannot stop the save.
                        for (String key : params.keySet()) {
                            Log.d(TAG, params.get(key));
                        }
                    } catch (Exception exception) { }

                    // Without an activity no dialog can be created, and the request is skipped
                    // with no feedback.
                    if (getActivity() != null) {
                        hideKeyboard(getActivity());
                        dialog = new ProgressDialog(getActivity());
                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        dialog.setMessage("Updating Preferred Email");
                        dialog.show();

                        // The handler gets _view, the fragment's root, which is what its
                        // view-still-alive check tests.
                        HttpClientHelper.volleyPOSTFormData(url, params, new onSaveNetworkHandler(getActivity(), _view, params, dialog));
                    }
                } else if (getActivity() != null && !getActivity().isFinishing()) {
                    DialogHelper.showShortToast(getActivity(), getString(R.string.valid_email));
                }
            } else {
                // Empty input is rejected here with a fixed English message rather than the
                // localized valid_email string.
                Toast.makeText(getContext(), "Please Specify Valid Email Address", Toast.LENGTH_LONG).show();
            }
        } catch (Exception exception) {
            // Failures anywhere in onSave, including a JSON read error, are recorded and logged
            // instead of being thrown.
            Crashlytics.getInstance().recordException(exception);
            Log.e(TAG, exception.toString());
        }
    }
    // endregion

    // region Lifecycle Events
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base implementation's result is discarded; the layout inflated below is what the
        // fragment returns.
        super.onCreateView(inflater, null, savedInstanceState);
        _view = inflater.inflate(R.layout.setting_email_preference_fragment, container, false);

        if (_view != null) {
            etEmailPreferences = _view.findViewById(R.id.et_email_preference);
            swEmailNotifications = _view.findViewById(R.id.sw_email_notifications);
            // The switch state matters only at save time, where onSave reads isChecked.
            swEmailNotifications.setOnClickListener(view -> enableNotifications());
            btnSave = _view.findViewById(R.id.btn_save);
            btnSave.setOnClickListener(this::onSave);

            String contactEmail = AppData.getInstance().getContactNotificationEmail();

            if (!StringHelper.isNullOrEmpty(contactEmail)) {
                // Shown as a hint, so the stored address appears greyed and is not submitted
                // unless it is typed again.
                etEmailPreferences.setHint(AppData.getInstance().getContactNotificationEmail());
            } else {
                etEmailPreferences.setHint(getString(R.string.setting_active_email));
            }

            // The boolean turns into "true" or "false", so the switch starts checked exactly when
            // the stored preference is true.
            String enableNotifications = "" + AppData.getInstance().getEmailNotificationPreference();
            if (StringHelper.isNullOrEmpty(enableNotifications) || enableNotifications.equals("true")) {
                swEmailNotifications.setChecked(true);
            } else {
                swEmailNotifications.setChecked(false);
            }
        }

        return _view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    // endregion
}
