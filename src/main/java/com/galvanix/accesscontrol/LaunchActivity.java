/*
 * Acts as the launch screen: it shows a splash image, records any deep-link or notification intent
 * in the view model, and after a delay either sends the user to registration or fetches the
 * contact and client contract from the server. Both contract fetches call the same endpoint
 * through a Volley-backed RxJava single. Their observers parse the JSON into AppData and then
 * either show a disabled-app dialog or build a MainActivity intent through serveApplication.
 * serveApplication copies the stored route onto that intent, may activate an ID license for guard
 * users, then starts MainActivity and finishes. Registration runs as a result-returning activity
 * whose success feeds back into loginContract, and every fetch is added to the CompositeDisposable
 * created in onCreate, so that container must exist before any request starts.
 */
package com.galvanix.accesscontrol;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.network.NetworkManager;
import com.galvanix.accesscontrol.lib.system.SystemManager;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.MinimumAppVersionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.models.LaunchViewModel;
import com.galvanix.accesscontrol.modules.registration.RegistrationActivity;
import com.galvanix.accesscontrol.modules.registration.utils.SupportHelper;
import com.galvanix.accesscontrol.registration.RegistrationActivityWithListItems;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.auth.AuthManager;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;
import com.garbezo.rosetta.Rosetta;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

public class LaunchActivity extends AppCompatActivity {
    /**
     * Request code passed when starting the registration screen; onActivityResult continues to
     * login only when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_REGISTRATION = 1001;
    /**
     * Handled in onActivityResult by opening MainActivity directly; no call in this class starts
     * an activity with this code.
     */
    private static final int REQUEST_VERIFICATION = 1002;
    private static final int REQUEST_UNAUTHENTICATED_HOME = 1003;
    ImageView imgSplashScreen;
    /**
     * Splash delay in milliseconds used by onLaunch; onCreate replaces the 1000 default with the
     * splash_length string resource.
     */
    int SPLASH_DISPLAY_LENGTH = 1000;
    private static final String TAG = "LaunchActivity";
    /**
     * Shared by refreshContract and loginContract; each call replaces it, so dismissProgressDialog
     * and the doFinally hooks act on the most recently created dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Shown while the ID license activation in serveApplication is subscribed, and dismissed in
     * that chain's doFinally.
     */
    ProgressDialog mActivatingLicenseDialog;
    /**
     * RxJava 2 container for the contract requests; disposing it in onDestroy cancels pending
     * requests so their observers do not run against a destroyed activity.
     */
    private CompositeDisposable disposable;
    /**
     * Activity-scoped view model that holds the deep-link route (mRoute) across configuration
     * changes; serveApplication consumes the route once.
     */
    private LaunchViewModel mLaunch;
    /**
     * RxJava 3 handle for the license activation, kept apart from the composite because that
     * container is the RxJava 2 type and cannot hold it.
     */
    private Disposable mLicenseRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole of onCreate sits in one try, so a failure at any step skips every later step,
        // onLaunch included. For example, a non-numeric splash_length raises
        // NumberFormatException, which is only logged and reported.
        try {
            super.onCreate(savedInstanceState);
            Log.d("OpenItemInit", "Loading Splash Screen...");
            setContentView(R.layout.launch_screen);
            // Must be set before the intent handling below, which stores routes through onRoute.
            mLaunch = new ViewModelProvider(this).get(LaunchViewModel.class);
            imgSplashScreen = findViewById(R.id.imgSplashScreen);
            SPLASH_DISPLAY_LENGTH = Integer.parseInt(getResources().getString(R.string.splash_length));
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Created before onLaunch so that refreshContract and loginContract have a container
            // to add their requests to.
            disposable = new CompositeDisposable();

            // Skips the image load when the view's context is finishing or null, as reported by
            // UIHelper.
            if (imgSplashScreen != null && !UIHelper.isFinishingOrNull(imgSplashScreen.getContext())) {
                Glide.with(imgSplashScreen.getContext()).load(R.drawable.splash).into(imgSplashScreen);
            }
            // Built here but shown only during license activation in serveApplication.
            mActivatingLicenseDialog = new ProgressDialog(this);
            mActivatingLicenseDialog.setTitle("Activating License");

            Intent launchIntent = getIntent();
            if (launchIntent != null) {
                AccessControlApplication.debug("LaunchActivity", "onIntent", "Received Launch Intent: Determine if DeepLinkable - Action: " + launchIntent.getAction());
                Bundle extras = launchIntent.getExtras();
                if(extras != null){
                    try{
                        // A non-empty contact_message_guid extra marks a message deep link and
                        // stores the intent as the route. Otherwise a true switchClient extra goes
                        // straight to the post-registration flow, which either logs in or reopens
                        // registration.
                        if(!StringHelper.isNullOrEmpty(extras.getString("contact_message_guid"))) {
                            AccessControlApplication.debug("LaunchActivity", "onIntent", "Message Based Deeplink: " + extras.getString("contact_message_guid"));
                            mLaunch.onRoute(launchIntent);
                        } else if(extras.getBoolean("switchClient")){
                            onRegistrationRequest();
                        }
                    }catch(Exception ee){}
                }
            }

            // Any action other than ACTION_MAIN, such as a view action from a link, is stored as
            // the route, even when the extras check above has already stored the same intent.
            if (launchIntent != null && launchIntent.getAction() != null && !launchIntent.getAction().equals(Intent.ACTION_MAIN)) {
                AccessControlApplication.debug("LaunchActivity", "deeplink", "Received an Intent to DeepLink: " + launchIntent);
                mLaunch.onRoute(launchIntent);
            }
            else if (launchIntent != null
                    && launchIntent.getExtras() != null
                    && !StringHelper.isNullOrEmpty(launchIntent.getStringExtra("EXTRA_FENCE_NOTIFICATION_MESSAGE"))
                    && AppData.getInstance().getIsRegistered()) {
                // Geofence notification launches by registered users are only logged here; the
                // flow then continues through onLaunch like a normal start.
                String message = launchIntent.getStringExtra("EXTRA_FENCE_NOTIFICATION_MESSAGE");
                Log.d("ProximityLaunch", "Launched Via The Geofence Proximity: " + message);
                LogHelper.log(AppData.getInstance().getMemberNumber(), 200, message, "AccessPointProximity", message);
            }
            // Runs after the intent handling no matter which branch above was taken.
            onLaunch();
        } catch (Exception e) {
            Log.d(TAG, e.toString());
            Crashlytics.getInstance().recordException(e);
        }
    }

    public void onLaunch() {
        // On the device type that BuildHelper checks for, when it runs Android 6.0 (API 23), the
        // splash delay is skipped and launching continues synchronously. All other devices wait
        // SPLASH_DISPLAY_LENGTH milliseconds.
        if(BuildHelper.isChainway() && Build.VERSION.SDK_INT == Build.VERSION_CODES.M){
            continueLaunching();
        } else  {
            try {
                // A Handler built without a looper binds to the current thread's looper. onLaunch
                // is called from onCreate and onNewIntent on the main thread, so the delayed
                // callback also runs there.
                new Handler().postDelayed(() -> {
                    try{
                        continueLaunching();
                    } catch (Exception e){
                        Log.e(TAG, "Error in onLaunch postDelayed: " + e);
                        Crashlytics.getInstance().recordException(e);
                    }
                }, SPLASH_DISPLAY_LENGTH);
            } catch (Exception e){
                Log.e(TAG, "Error in onLaunch: " + e);
                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    private void continueLaunching(){
        try{
            // Decision order: an unregistered user who is not third-party goes to registration.
            // Otherwise a stored client config key leads to a contract refresh for the stored
            // member number, and with no key the user is sent to registration as well. Example:
            // registered with a key present leads to refreshContract.
            if (!AppData.getInstance().getIsRegistered() && !AppData.getInstance().isThirdParty()) {
                //Not registered, show the registration UI
                requestRegistration();
            } else if (!StringHelper.isNullOrEmpty(AppData.getInstance().getClientConfigKey())) {
                // Refresh Contract
                refreshContract(AppData.getInstance().getMemberNumber());
            } else {
                Log.d(TAG, "3");
                requestRegistration();
            }
        } catch (Exception e){
            Log.e(TAG, "Error in continueLaunching: " + e);
            Crashlytics.getInstance().recordException(e);
        }
    }


    @Override
    protected void onDestroy() {
        // Each cleanup step has its own try, so a failure in one does not stop the others from
        // running.
        try{super.onDestroy();}catch(Exception e){Crashlytics.getInstance().recordException(e);}
        try{
            if (disposable != null && !disposable.isDisposed()) {
                // Disposing cancels any pending contract request, which also fires its doOnDispose
                // hook and dismisses the progress dialog.
                disposable.dispose();
            }
        }catch(Exception e){Crashlytics.getInstance().recordException(e);}
        try{
            // Cancels an ID license activation that is still running, so its callbacks do not
            // start MainActivity from a destroyed activity.
            if (mLicenseRequest != null && !mLicenseRequest.isDisposed()) {
                mLicenseRequest.dispose();
            }
        }catch(Exception e){Crashlytics.getInstance().recordException(e);}
    }

    public void showDisabledDialog() {
        if(UIHelper.isFinishingOrNull(this)) return;

        // The link defaults to the base URL plus "Apps". When the application is the
        // AccessControlApplication subclass and isGloportal is true, it is replaced by a fixed
        // login-page address.
        String disabledLinkUrl = AppData.getInstance().getBaseUrl() + "Apps";
        if (getApplication() != null && getApplication() instanceof AccessControlApplication && AccessControlApplication.isGloportal()) {
            //Gloportal clients are directed to their own login page
            disabledLinkUrl = "https://www.portal.example/log-in";
        }
        // Effectively final copy, so the button lambda can capture it.
        final String url = disabledLinkUrl;
        if(!UIHelper.isFinishingOrNull(this)) {
            new OpenItemActionDialog.Builder(this)
                    .setTitle("Disabled")
                    .setMessage(AppData.getInstance().getAppDisabledMessage())
                    .setPrimaryAction(new OpenItemActionButton("View Details", (dialog, which) -> {
                        // The single button opens the link in a browser, signs the user out
                        // through Utils.signOut, and then dismisses the dialog.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        Utils.signOut(LaunchActivity.this);
                        dialog.dismiss();
                    }))
                    .create().show();
        }
    }

    /**
     * Observer for the launch-time refresh. A parsed success updates AppData and proceeds, and an
     * unauthorised code asks the user to sign out. A response with an error object, or any non-SSL
     * failure, still serves the app with the configuration already stored.
     */
    public DisposableSingleObserver<HttpResponseResult> getRefreshClientContactObserver(ProgressDialog progressDialog, String memberNumber) {
        Log.d(TAG, "getRefreshClientContactObserver");
        return new DisposableSingleObserver<HttpResponseResult>() {
            @Override
            public void onSuccess(final HttpResponseResult result) {
                try {
                    // Dismissed first, so neither the disabled dialog nor the MainActivity launch
                    // appears over the spinner.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (result.Error == null && result.JSONObjectResult != null) {
                        //Mark the Device Token as still valid
                        AuthManager.setDeviceExpiryToken();

                        JSONObject contactJson = result.JSONObjectResult;
                        // A missing ReturnCode counts as success, so a plain contact object such
                        // as {"ContactNumber":"123"} goes straight to parsing.
                        int returnCode = result.JSONObjectResult.has("ReturnCode") ? result.JSONObjectResult.getInt("ReturnCode") : APIHelper.RETURN_CODE_SUCCESS;

                        if (returnCode == APIHelper.RETURN_CODE_SUCCESS) {
                            // getString throws JSONException when ContactNumber is absent; that
                            // lands in the catch below and the screen navigates nowhere.
                            String clientMemberNumber = contactJson.getString("ContactNumber");
                            // When no member number was stored, the server's number is adopted;
                            // for example, a stored "" and a server value "0821234567" stores the
                            // server value. The second check replaces a stored number with the
                            // server's form when equalsMobileNumbers treats the two as the same
                            // number.
                            if (StringHelper.isNullOrEmpty(memberNumber) && !StringHelper.isNullOrEmpty(clientMemberNumber)) {
                                AppData.getInstance().setMemberNumber(clientMemberNumber);
                            }
                            if (!StringHelper.isNullOrEmpty(clientMemberNumber) && StringHelper.equalsMobileNumbers(memberNumber, clientMemberNumber)) {
                                AppData.getInstance().setMemberNumber(clientMemberNumber);
                            }
                            // parse runs before the disabled check, because getAppDisabledMessage
                            // and isGuard read the values it stores.
                            AppData.getInstance().parse(contactJson);
                            Log.d(TAG, "Server Application: 1");
                            // A non-empty disabled message blocks launch for regular users; guard
                            // users skip the dialog and proceed.
                            if (!StringHelper.isNullOrEmpty(AppData.getInstance().getAppDisabledMessage()) && !AppData.getInstance().isGuard()) {
                                showDisabledDialog();
                            } else {
                                serveApplication();
                            }
                        }
                        else if (returnCode == APIHelper.RETURN_CODE_UNAUTHORISED) {
                            //Invalid Device Token - At this point we show change settings dialog
                            if(!UIHelper.isFinishingOrNull(LaunchActivity.this)) {
                                // getString throws when Message is missing, and the exception is
                                // caught and reported below without any dialog being shown.
                                String errorMessage = result.JSONObjectResult.getString("Message");
                                if(!UIHelper.isFinishingOrNull(LaunchActivity.this)){
                                    new OpenItemActionDialog.Builder(LaunchActivity.this)
                                            .setTitle(getResources().getString(R.string.settings_changed))
                                            .setMessage(errorMessage)
                                            .hideDismiss()
                                            .setPrimaryAction(new OpenItemActionButton(getResources().getString(R.string.ok), (dialog, which) -> {
                                                Utils.signOut(LaunchActivity.this);
                                                dialog.dismiss();
                                            }))
                                            .create().show();
                                }
                            }
                            if(!UIHelper.isFinishingOrNull(LaunchActivity.this) && progressDialog != null){
                                progressDialog.show();
                            }
                        }
                    }
                    else {
                        // An error object or a missing JSON body does not block launch; the app
                        // continues with whatever AppData already holds.
                        Log.d(TAG, String.valueOf(result.Error));
                        serveApplication();
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Failed to Configure Application", ex);
                    Crashlytics.getInstance().log("Failed to Configure Application.");
                    Crashlytics.getInstance().recordException(ex);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "Exception: " + e.toString());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Only an SSL failure stops the launch. A registered user whose app is below a
                // known minimum client version gets an update dialog, and everyone else gets a
                // support dialog.
                if (e instanceof SSLException) {
                    if(!UIHelper.isFinishingOrNull(LaunchActivity.this)) {
                        //Check for Minimim App Version
                        if(SystemManager.isUserRegistered() && !StringHelper.isNullOrEmpty(SystemManager.getMinimumClientVersion()) && SystemManager.isAppBelowMinimumClientVersion()){
                            Log.d(TAG, "[MinimumAppVersionDialog] Update App");
                            new MinimumAppVersionDialog(LaunchActivity.this, SystemManager.getMinimumClientVersion(), BuildHelper.isHuaweiOSDevice(LaunchActivity.this)).show();
                        }
                        else {
                            // The dialog is built first and shown only if the activity is still
                            // active when it is ready.
                            final ActionDialog dialog = new ActionDialog.Builder(LaunchActivity.this)
                                    .setTitle("Support")
                                    .setMessage("There was a technical issue whilst loading the app. Please let us know more details.")
                                    .setPrimaryAction(new ActionDialogButton("Email Support", (dialogAction, which) -> {
                                        dialogAction.dismiss();
                                        HashMap<String, String> params = new HashMap<>();
                                        // The support email is sent with an empty parameter map
                                        // and its own new progress dialog.
                                        SupportHelper.sendMailWithComplexName(LaunchActivity.this, params, new ProgressDialog(LaunchActivity.this));
                                    }))
                                    .create();

                            if(!UIHelper.isFinishingOrNull(LaunchActivity.this)) {
                                dialog.show();
                            } else {
                                Log.d(TAG, "Activity is finishing");
                            }
                        }
                    }
                } else {
                    // Any other failure lets the app continue with the configuration it already
                    // has rather than blocking launch.
                    serveApplication();
                }
                // Logged for every error type, after any dialog or serveApplication call above.
                Crashlytics.getInstance().log("Exception getting ClientContract");
            }
        };
    }

    /**
     * Observer for the post-registration login. It also caches the contact JSON in OpenItemData.
     * Unlike the refresh observer, it sends most failures back to registration instead of serving
     * the app.
     */
    public DisposableSingleObserver<HttpResponseResult> getClientContactObserver(String memberNumber) {
        return new DisposableSingleObserver<HttpResponseResult>() {
            @Override
            public void onSuccess(final HttpResponseResult result) {
                try {
                    if (result.Error == null && result.JSONObjectResult != null) {
                        //Mark the Device Token as still valid
                        AuthManager.setDeviceExpiryToken();

                        JSONObject contactJson = result.JSONObjectResult;
                        // Unauthorised detection needs both the raw string to contain ReturnCode
                        // and the parsed code to equal the unauthorised value. In that case
                        // registration reopens, prefilled with the member number and the stored
                        // client config key.
                        if(result.StringResult.contains("ReturnCode") && (contactJson != null && contactJson.getInt("ReturnCode") == APIHelper.RETURN_CODE_UNAUTHORISED)){
                            //Invalid Device Token - Login
                            requestRegistration(memberNumber, AppData.getInstance().getClientConfigKey());
                        } else {
                            // The response is stored both as a cache through the application
                            // context and as the current result in OpenItemData before AppData is
                            // updated.
                            OpenItemData.getInstance().setContactByDeviceTokenCache(getApplicationContext(), contactJson);

                            if(contactJson != null) {
                                OpenItemData.getInstance().setContactByDeviceTokenResult(contactJson);
                            }

                            // Same member-number adoption rules as the refresh observer: adopt the
                            // server's number when none is stored, or when the two compare equal
                            // as mobile numbers.
                            String clientMemberNumber = contactJson != null ? contactJson.getString("ContactNumber") : null;
                            if (StringHelper.isNullOrEmpty(memberNumber) && !StringHelper.isNullOrEmpty(clientMemberNumber)) {
                                AppData.getInstance().setMemberNumber(clientMemberNumber);
                            }
                            if (!StringHelper.isNullOrEmpty(clientMemberNumber) && StringHelper.equalsMobileNumbers(memberNumber, clientMemberNumber)) {
                                AppData.getInstance().setMemberNumber(clientMemberNumber);
                            }
                            if(contactJson != null){
                                AppData.getInstance().parse(contactJson);
                            }

                            if (!StringHelper.isNullOrEmpty(AppData.getInstance().getAppDisabledMessage()) && !AppData.getInstance().isGuard()) {
                                showDisabledDialog();
                            } else {
                                serveApplication();
                            }
                        }
                    } else {
                        Log.d(TAG, String.valueOf(result.Error));
                        // A response that carries an Error is routed into this observer's own
                        // onError, so it gets the same SSL, timeout and retry handling as a failed
                        // request.
                        onError(result.Error);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "Failed to Configure Application", ex);
                    Crashlytics.getInstance().log("Failed to Configure Application.");
                    Crashlytics.getInstance().recordException(ex);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An SSL failure shows the minimum-version dialog directly, using SystemManager's
                // stored minimum version.
                if (e instanceof SSLException) {
                    if(!UIHelper.isFinishingOrNull(LaunchActivity.this)) {
                        if(!UIHelper.isFinishingOrNull(LaunchActivity.this)) {
                            new MinimumAppVersionDialog(LaunchActivity.this, SystemManager.getMinimumClientVersion(), BuildHelper.isHuaweiOSDevice(LaunchActivity.this)).show();
                        }
                    }
                } if(e instanceof VolleyError) {
                    VolleyError error = (VolleyError) e;
                    if(error.networkResponse == null) {
                        if(error.getClass().equals(TimeoutError.class)) {
                            if (!UIHelper.isFinishingOrNull(LaunchActivity.this)) {
                                //Network Timeout
                                AppData.getInstance().setIsRegistered(false);
                                final ActionDialog dialog = new ActionDialog.Builder(LaunchActivity.this)
                                        .setTitle(getResources().getString(R.string.network_timeout))
                                        .setMessage(getResources().getString(R.string.registration_failed))
                                        .setPrimaryAction(new ActionDialogButton(getResources().getString(R.string.retry), (dialogAction, which) -> {
                                            requestRegistration();
                                            dialogAction.dismiss();
                                        }))
                                        .hideDismiss()
                                        .create();
                                if (!UIHelper.isFinishingOrNull(LaunchActivity.this)) {
                                    dialog.show();
                                }
                            }
                        } else {
                            requestRegistration();
                        }
                    } else {
                        requestRegistration();
                    }
                }
                Crashlytics.getInstance().log("Exception getting ClientContract");
                Crashlytics.getInstance().recordException(e);
            }
        };
    }

    public void refreshContract(String memberNumber) {
        // A null number becomes "", so the observer's isNullOrEmpty checks treat it as missing and
        // adopt the server's number.
        if (memberNumber == null) {
            memberNumber = "";
        }
        // The dialog is created but not shown here; the observer shows it only in the unauthorised
        // case, and doOnDispose and doFinally dismiss it on cancel or completion.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Request Member");
        progressDialog.setMessage("Request Member & Client Information");

        final String memberNumberClone = memberNumber;
        String requestUrl = APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken");
        // Posts an empty form map to GetContactByDeviceToken. subscribeOn(io) runs the request off
        // the main thread, and observeOn delivers results on the main thread, where the observers
        // show dialogs and start activities.
        disposable.add(NetworkManager.getHttpClient().volleyPOSTFormDataWithObservable(requestUrl, new HashMap<>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnDispose(() -> {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        })
                        .doFinally(() -> {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        })
                        .subscribeWith(getRefreshClientContactObserver(progressDialog, memberNumberClone)));
    }

    public void loginContract(String memberNumber) {
        if (memberNumber == null) {
            memberNumber = "";
        }

        // Returns before creating the dialog or starting the request when the activity is already
        // closing, so nothing is shown on a dead window.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Request Member");
        progressDialog.setMessage("Request Member & Client Information");
        if(!UIHelper.isFinishingOrNull(LaunchActivity.this)) {
            progressDialog.show();
        }

        final String memberNumberClone = memberNumber;
        String requestUrl = APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken");
        // The type is fully qualified because the imported Disposable name refers to RxJava 3,
        // while this chain is RxJava 2.
        io.reactivex.disposables.Disposable disposableLogin = NetworkManager.getHttpClient().volleyPOSTFormDataWithObservable(requestUrl, new HashMap<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnDispose(this::dismissProgressDialog)
                .doFinally(this::dismissProgressDialog)
                .subscribeWith(getClientContactObserver(memberNumberClone));
        disposable.add(disposableLogin);
    }

    private void dismissProgressDialog() {
        try {
            // The finishing and destroyed checks avoid dismissing a dialog whose activity window
            // is gone; the catch reports any remaining failure.
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing() && !isDestroyed()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    public void serveApplication() {
        final Intent intent;
        intent = new Intent(this, MainActivity.class);

        //Utilize DeepLink
        if (mLaunch.mRoute != null) {
            Log.d("DeepLinking", "Action: " + mLaunch.mRoute.getAction());
            Log.d("DeepLinking", "Type: " + mLaunch.mRoute.getType());
            intent.setAction(mLaunch.mRoute.getAction());
            if(mLaunch.mRoute.getExtras() != null){
                intent.putExtras(mLaunch.mRoute.getExtras());
            }
            intent.setDataAndType(mLaunch.mRoute.getData(), mLaunch.mRoute.getType());
            intent.putExtra("DEEP_LINK_INTENT", mLaunch.mRoute);
            //Clean up the DeepLinkIntent, so we don't load it twice!
            mLaunch.mRoute = null;
        }

        //Load Proper Crashlytics Keys For This Client
        AccessControlApplication.setCrashlyticsUserKeys(this);

        // Only guard users initialise the facial SDK and may run license activation; a facial init
        // failure is reported but does not stop the launch.
        if (AppData.getInstance().isGuard()) {
            try {
                OpenItemFacialSDK.init(this);
            } catch (Exception facialEx) {
                Log.d(TAG, facialEx.toString());
                Crashlytics.getInstance().recordException(facialEx);
            }

            // Activation is skipped, and the flag set to false, when no license key is stored or
            // the device is not supported.
            if (StringHelper.isNullOrEmpty(AppData.getInstance().getGarbezoIDLicenseKey()) || !BuildHelper.isGarbezoIDSupported()) {
                // Don't need to verify if no license key exists or wyobiid not supported
                Crashlytics.getInstance().log("GarbezoID is not supported");
                intent.putExtra("GARBEZO_ID_ACTIVATED", false);
                _launchApp(intent);
            }
            else {
                Log.d(TAG, "Do Garbezo ID Activation / Verification");
                try{
                    // init must come before getInstance().activate, which uses the instance it
                    // sets up.
                    Rosetta.init(this, AppData.getInstance().getClientConfigKey(), BuildHelper.getDeviceIdentifer());
                    // The Boolean result is not read: any successful completion sets the flag to
                    // true. An error, or an exception while setting up the chain, sets it to
                    // false. Each outcome ends in _launchApp.
                    mLicenseRequest = Rosetta.getInstance().activate(this, BuildHelper.getDeviceIdentifer(), AppData.getInstance().getClientConfigKey(), AppData.getInstance().getGarbezoIDLicenseKey())
                            .doOnSubscribe(disposable -> {
                                // Shown on subscribe only when it is not already showing and the
                                // activity is still active.
                                if (mActivatingLicenseDialog != null && !mActivatingLicenseDialog.isShowing() && !UIHelper.isFinishingOrNull(LaunchActivity.this)) {
                                    mActivatingLicenseDialog.show();
                                }
                            })
                            .doFinally(() -> {
                                if (mActivatingLicenseDialog != null) {
                                    mActivatingLicenseDialog.dismiss();
                                }
                            })
                            .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<Boolean>() {
                                @Override
                                public void onSuccess(Boolean activated) {
                                    intent.putExtra("GARBEZO_ID_ACTIVATED", true);
                                    _launchApp(intent);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Crashlytics.getInstance().recordException(e);
                                    intent.putExtra("GARBEZO_ID_ACTIVATED", false);
                                    _launchApp(intent);
                                }
                            });
                } catch (Exception ex){
                    Crashlytics.getInstance().recordException(ex);
                    intent.putExtra("GARBEZO_ID_ACTIVATED", false);
                    _launchApp(intent);
                }
            }
        }
        else {
            _launchApp(intent);
        }
    }

    private void _launchApp(Intent intent){
        // finish removes the splash screen from the back stack, so pressing back in MainActivity
        // does not return here.
        startActivity(intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // The composite is recreated when it has been disposed, because a disposed
        // CompositeDisposable disposes anything added to it straight away.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
        Log.d("DeepLinking", "On New Intent");
        // The new intent is passed only to super; routing continues with the route already held in
        // mLaunch.
        onLaunch();
    }

    public void requestRegistration() {
        // Empty strings add no extras, because the overload below only puts non-empty values.
        requestRegistration("", "");
    }

    public void requestRegistration(String memberNumber, String clientConfigKey){
        requestRegistration(memberNumber, clientConfigKey, null);
    }

    /**
     * Uses the caller's intent when one is given. Otherwise guard users get RegistrationActivity
     * and all other users get the list-items variant, falling back to RegistrationActivity if
     * building that intent throws.
     */
    public void requestRegistration(String memberNumber, String clientConfigKey, Intent intent) {
        try {
            Intent registrationIntent = intent;
            if(registrationIntent == null){
                if(OpenItemData.getInstance().isGuard()) {
                    registrationIntent = new Intent(this, RegistrationActivity.class);
                } else {
                    try {
                        registrationIntent = new Intent(this, RegistrationActivityWithListItems.class);
                    }catch(Exception ex){
                        Crashlytics.getInstance().recordException(ex);
                        registrationIntent = new Intent(this, RegistrationActivity.class);
                    }
                }
            }
            if(!StringHelper.isNullOrEmpty(memberNumber)) {
                registrationIntent.putExtra("phoneNumber", memberNumber);
            }
            if(!StringHelper.isNullOrEmpty(clientConfigKey)) {
                registrationIntent.putExtra("clientConfigKey", clientConfigKey);
            }
            // A registration-type route has its data and action forwarded, so the registration
            // screen handles the link. mRoute is left in place here, so serveApplication can still
            // use it later.
            if (mLaunch != null && mLaunch.mRoute != null && mLaunch.isRegistrationRequest()) {
                registrationIntent.setData(mLaunch.mRoute.getData());
                registrationIntent.setAction(mLaunch.mRoute.getAction());
            }

            try {
                // If starting fails and the caller passed no intent, the method retries once with
                // plain RegistrationActivity. The retry passes a non-null intent, so a second
                // failure is only reported, which limits the recursion to one level.
                startActivityForResult(registrationIntent, REQUEST_REGISTRATION);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
                //Fall back to the plain registration screen
                if(intent == null) {
                    requestRegistration(memberNumber, clientConfigKey, new Intent(this, RegistrationActivity.class));
                }
            }
        } catch (Exception ex) {
            Log.d(TAG, ex.toString());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from registration continues; a cancel leaves the splash screen showing
        // with nothing further started. A successful verification opens MainActivity without the
        // route or serveApplication's license step.
        if (requestCode == REQUEST_REGISTRATION && resultCode == RESULT_OK) {
            onRegistrationRequest();
        } else if(requestCode == REQUEST_VERIFICATION && resultCode == RESULT_OK){
            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
            finish();
        }
    }

    private void onRegistrationRequest() {
        //Handle After Successful Registration By Clearing Verification and following finalize registration flow
        AppData.getInstance().setIsRegistrationOTPSent(false);
        // The millisecond clock is divided by 1000 with integer division, so the stored value is
        // whole seconds; for example, 12,345 ms stores 12.
        AppData.getInstance().setVerificationOTPSentSeconds(System.currentTimeMillis()/1000);
        AppData.getInstance().setPhoneNumberForVerification("");
        // Login needs both the registered flag and a client config key; for example, a registered
        // user with an empty key is sent back to registration.
        if (AppData.getInstance().getIsRegistered() && !StringHelper.isNullOrEmpty(AppData.getInstance().getClientConfigKey())) {
            loginContract(AppData.getInstance().getMemberNumber());
        } else {
            requestRegistration();
        }
    }
}
