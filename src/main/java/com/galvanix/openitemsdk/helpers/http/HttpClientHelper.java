/*
 * Sends the SDK's HTTP traffic through Volley request queues and hands each result back either to
 * an HttpResponseDelegate callback or through an RxJava Single. Each request path first adds
 * default parameters from APIHelper. Form and JSON posts usually also add a request verification
 * token taken from OpenItemData. The path then picks a queue by host through getRequestQueue,
 * wraps the call in an HttpResponseResultRequest with a retry policy and enqueues it. Callback
 * requests route their outcome through handleSuccess or handleFailure, which log to Crashlytics,
 * may show alert dialogs and then pass a result to the listener. The class also lazily builds and
 * caches a socket factory that trusts only the certificates in a bundled keystore, and offers a
 * ping-based connectivity check.
 */
package com.galvanix.openitemsdk.helpers.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpRequestAsyncTask.HttpResponseDelegate;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

public class HttpClientHelper {
    /**
     * Default per-attempt timeout in milliseconds (90 s) for the callback-style requests;
     * volleyGET(url, listener), the volleyPOST overloads without a timeout and the three-argument
     * volleyPOSTFormData use it.
     */
    public static final int networkTimeout = 90000;
    /**
     * Shorter timeout (20 s) used by getHttpResponseResultFuture, so the blocking lookup in
     * getHttpResponseResultAndBlock waits less per attempt.
     */
    public static final int networkTimeoutFast = 20000;
    private static final String TAG = "HttpClientHelper";

    /**
     * CERT PINNING
     * The pinned certificates are stored in the BKS keystore res/raw/mystore.
     */

    private static SSLSocketFactory pinnedCertSslSocketFactory = null;

    public static final String HTTP_MESSAGE = "Message";
    public static final String HTTP_RESPONSE_CODE = "ReturnCode";
    /**
     * Password passed to KeyStore.load for the bundled BKS keystore in
     * getPinnedCertSslSocketFactory; if it does not match the resource the load throws and no
     * factory is cached.
     */
    private static final String STORE_PASSWORD = "<keystore-password>";
    /**
     * Host suffixes matched with endsWith in getRequestQueue; because each starts with a dot, a
     * host must have at least one label before the suffix, and a host that is the bare suffix text
     * without the dot does not match.
     */
    private static final String[] UNPINNED_DOMAINS = {".online",
            ".customer.example", ".vendor.example"};

    /**
     * Request code handed to getErrorDialog in checkGooglePlayServices, so the activity can
     * recognise the result of the Play services resolution screen when it returns.
     */
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 704;

    /**
     * Key used both as an HTTP header name in volleyPOST and as a form or JSON parameter that the
     * token lookup for unregistered users reads.
     */
    private static final String CONTACT_NUMBER = "ContactNumber";
    /**
     * Key under which the verification token is sent: as a header in volleyPOST, and as a body
     * parameter in the form and observable posts, where a value the caller already put under this
     * key is kept unchanged.
     */
    private static final String REQUEST_VERIFICATION_TOKEN = "RequestVerificationToken";

    /**
     * Emits true only when the device reports a connected active network and a request to the
     * maintenance base URL plus "api/ping" answers with status 200. A cleared context, no network,
     * a non-200 status or an IOException all emit false. The work runs when the Single is
     * subscribed, on the subscribing thread unless the caller adds a scheduler.
     */
    public static Single<Boolean> isInternetConnected(WeakReference<Context> mContextWeakReference) {
        return Single.create(emitter -> {
                    Context mContext = mContextWeakReference.get();
                    if (mContext != null) {
                        ConnectivityManager cm =
                                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                        // getActiveNetworkInfo returns null when no network is active, which is
                        // treated the same as a disconnected network.
                        NetworkInfo netInfo = cm.getActiveNetworkInfo();
                        if (netInfo != null && netInfo.isConnected()) {
                            try {
                                String url = OpenItemData.getInstance().getMaintenanceBaseUrl() + "api/ping";
                                HttpsURLConnection urlc =
                                        (HttpsURLConnection) FirebasePerfUrlConnection.instrument(
                                                (new URL(url)).openConnection());
                                // Only the connect phase is bounded here, to 5 s; no read timeout
                                // is set for waiting on the status code.
                                urlc.setConnectTimeout(5000);
                                urlc.connect();
                                if (urlc.getResponseCode() == 200) {
                                    emitter.onSuccess(true);
                                } else {
                                    emitter.onSuccess(false);
                                }
                                // Returning here keeps the fallback emit at the end from calling
                                // onSuccess a second time.
                                return;
                            } catch (IOException e) {
                                // The IOException is reported to the user through ExceptionHelper
                                // as a generic connectivity message and logged, then control falls
                                // through to emit false.
                                ExceptionHelper.handleException(mContext, new Exception("Internet connection disabled. Please enable Mobile Data or WiFi."));
                                Log.i("warning", "Error checking internet connection", e);
                            }
                        }
                    }
                    emitter.onSuccess(false);
                }
        );
    }

    // Retry policy that applies the given timeout, also for the Observable requests
    public static RetryPolicy getDefaultRetryPolicy(int timeout) {
        // The timeout is in milliseconds per attempt, and the retry count and backoff multiplier
        // are Volley's defaults; every request path except volleyPOSTFormDate uses this policy.
        return new DefaultRetryPolicy(timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    /**
     * Only a URL whose host ends with a listed suffix selects the queue without certificate
     * pinning.
     */
    private static RequestQueue getRequestQueue(Context context, String url) {
        // Chooses between the two queues that VolleyRequestQueue holds for the context, after
        // logging the full URL at debug level. When the URL has no host, for example a relative
        // path, host is null and the pinned queue is returned.
        Log.d("UrlPinning", url);
        String host = Uri.parse(url).getHost();
        for (String domain : UNPINNED_DOMAINS) {
            if (host != null && host.endsWith(domain)) {
                return VolleyRequestQueue.getInstance(context).getRequestQueueWithoutPinning();
            }
        }
        return VolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * GET and POST are thin aliases for the volley methods with the same arguments.
     */
    public static void GET(final String url, HttpResponseDelegate listener) {
        volleyGET(url, listener);
    }

    public static void GET(final String url, int timeout, HttpResponseDelegate listener) {
        volleyGET(url, timeout, listener);
    }

    public static void POST(final String methodName, Map<String, Object> args, HttpResponseDelegate listener) {
        volleyPOST(methodName, args, listener);
    }

    public static void volleyGET(final String url, HttpResponseDelegate listener) {
        volleyGET(url, networkTimeout, listener);
    }

    /**
     * Appends the default parameters before anything else, so queue choice, logs and both
     * callbacks all see the same final URL. If the shared context is null the call only logs and
     * returns, and the listener is never called.
     */
    public static void volleyGET(final String url, int timeout, HttpResponseDelegate listener) {
        final String urlWithParams = appendDefaultParams(url);
        Context context = OpenItemSDK.getContext();
        if (context == null) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, urlWithParams + " Invalid Context.");
            return;
        }

        // Request a string response from the provided URL.
        RequestQueue requestQueue = getRequestQueue(context, urlWithParams);
        // Success and failure both reach the listener through handleSuccess or handleFailure.
        HttpResponseResultRequest request = new HttpResponseResultRequest(Request.Method.GET,
                urlWithParams, null, result -> {
            handleSuccess(urlWithParams, result, listener);
        }, error -> {
            Log.e(TAG, "Error: " + error.getMessage());
            handleFailure(urlWithParams, error, listener);
        });
        request.setRetryPolicy(getDefaultRetryPolicy(timeout));
        // Add the request to the RequestQueue.
        requestQueue.add(request);
    }

    public static void volleyPOST(String methodName, Map<String, Object> params, HttpResponseDelegate listener) {
        volleyPOST(methodName, networkTimeout, null, params, listener);
    }

    public static void volleyPOST(String methodName, Map<String, String> requestHeaders, Map<String, Object> params, HttpResponseDelegate listener) {
        volleyPOST(methodName, networkTimeout, requestHeaders, params, listener);
    }

    /**
     * Builds a JSON body from the caller's params plus APIHelper defaults and sets "method" to
     * "list", replacing any value the caller passed. The token and member number go out as headers
     * rather than body fields. The defaults are fetched before the context check, so they are
     * built with whatever OpenItemSDK.getContext() returns at that moment, including null.
     */
    public static void volleyPOST(final String url, int timeout, Map<String, String> requestHeaders, Map<String, Object> params, HttpResponseDelegate listener) {
        Map<String, Object> map = APIHelper.appendDefaultParametersMapStringObj(OpenItemSDK.getContext(), params);
        map.put("method", "list");
        // getJSON turns Date values into the /Date(millis+offset)/ form; other values go into the
        // JSONObject as given.
        String jsonReq = getJSON(map).toString();

        Context context = OpenItemSDK.getContext();
        if (context == null) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, url + " Invalid Context.");
            return;
        }

        String finalUrl = url;

        // When the caller supplies headers, that same map receives the token and contact-number
        // entries, so the caller sees them afterwards.
        Map<String, String> headers = null;
        if (requestHeaders == null) {
            headers = new HashMap<String, String>();
        } else {
            headers = requestHeaders;
        }
        // Each header is added only when its value is non-empty, and it replaces a header of the
        // same name that the caller set.
        if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getRequestVerificationToken())) {
            headers.put(REQUEST_VERIFICATION_TOKEN, OpenItemData.getInstance().getRequestVerificationToken());
        }
        if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getMemberNumber())) {
            headers.put(CONTACT_NUMBER, OpenItemData.getInstance().getMemberNumber());
        }

        // Request a string response from the provided URL.
        RequestQueue requestQueue = getRequestQueue(context, finalUrl);
        HttpResponseResultRequest request = new HttpResponseResultRequest(Request.Method.POST,
                "application/json", finalUrl, headers, jsonReq, result -> {
            handleSuccess(finalUrl, result, listener);
        }, error -> {
            Log.e(TAG, "volleyPOST: Error: " + error.getMessage());
            handleFailure(finalUrl, error, listener);
        });
        request.setRetryPolicy(getDefaultRetryPolicy(timeout));
        // Add the request to the RequestQueue.
        requestQueue.add(request);
    }

    /**
     * Form-encoded POST with a caller-chosen timeout. The defaults are appended first and the
     * token check runs on the combined map. An unregistered user gets a token only when a
     * CONTACT_NUMBER entry is present; otherwise no token is sent.
     */
    public static void volleyPOSTFormData(final String url, Map<String, String> params, int timeout, HttpResponseDelegate listener) {
        Map<String, String> map = null;
        if (params == null) {
            map = new HashMap<String, String>();
        } else {
            map = params;
        }

        Map<String, String> paramsMap = APIHelper.appendDefaultParametersMap(map);

        if (!paramsMap.containsKey(REQUEST_VERIFICATION_TOKEN)) {
            if (OpenItemData.getInstance().getIsRegistered()) {
                String requestVerToken = OpenItemData.getInstance().getRequestVerificationToken();
                paramsMap.put(REQUEST_VERIFICATION_TOKEN, requestVerToken);
            } else if (paramsMap.containsKey(CONTACT_NUMBER)) {
                // The token is looked up by whatever contact number the caller or the defaults put
                // in the map.
                String requestVerToken = OpenItemData.getInstance().getRequestVerificationToken(paramsMap.get(CONTACT_NUMBER));
                paramsMap.put(REQUEST_VERIFICATION_TOKEN, requestVerToken);
            }
        }

        // "method" is set last, so it replaces any value from the caller or the defaults.
        paramsMap.put("method", "list");

        Context context = OpenItemSDK.getContext();
        if (context == null) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, url + " Invalid Context.");
            return;
        }

        // Request a string response from the provided URL.
        RequestQueue requestQueue = getRequestQueue(context, url);
        HttpResponseResultRequest request = new HttpResponseResultRequest(Request.Method.POST,
                url, paramsMap, result -> {
            handleSuccess(url, result, listener);
        }, error -> {
            Log.e(TAG, "volleyPOST: Error: " + error.getMessage());
            handleFailure(url, error, listener);
        });
        request.setRetryPolicy(getDefaultRetryPolicy(timeout));
        // Add the request to the RequestQueue.
        requestQueue.add(request);
    }

    /**
     * Form post that accepts any value type, attaches the token before the defaults are appended,
     * and makes exactly one attempt. An unregistered user always gets a token lookup, with a null
     * contact number when the map has none.
     */
    public static void volleyPOSTFormDate(final String url, Map<String, ?> params, int timeout, HttpResponseDelegate listener) {
        // Form fields are text: values the caller gives as numbers or flags are sent as written.
        Map<String, String> map = new HashMap<String, String>();
        // Copying into a fresh map leaves the caller's map unmodified by this method. For example,
        // an Integer 5 becomes "5", Boolean true becomes "true" and a null value stays null. A
        // null params map gives an empty form before the token and defaults are added.
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                map.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }

        // This check runs before the defaults are appended, so only entries the caller passed are
        // seen by the token lookup.
        if (!map.containsKey(REQUEST_VERIFICATION_TOKEN)) {
            if (OpenItemData.getInstance().getIsRegistered()) {
                String requestVerToken = OpenItemData.getInstance().getRequestVerificationToken();
                map.put(REQUEST_VERIFICATION_TOKEN, requestVerToken);
            } else {
                String requestVerToken = OpenItemData.getInstance().getRequestVerificationToken(map.get(CONTACT_NUMBER));
                map.put(REQUEST_VERIFICATION_TOKEN, requestVerToken);
            }
        }

        Map<String, String> paramsMap = APIHelper.appendDefaultParametersMap(map);

        Context context = OpenItemSDK.getContext();
        if (context == null) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, url + " Invalid Context.");
            return;
        }

        // Request a string response from the provided URL.
        RequestQueue requestQueue = getRequestQueue(context, url);
        // With zero retries and a zero multiplier the request gets a single attempt bounded by
        // timeout, so a slow server is not sent the form twice.
        HttpResponseResultRequest request = new HttpResponseResultRequest(Request.Method.POST,
                url, paramsMap, result -> {
            handleSuccess(url, result, listener);
        }, error -> {
            Log.e(TAG, "volleyPOST: Error: " + error.getMessage());
            handleFailure(url, error, listener);
        });
        // No retries for this request
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 0.0F));
        // Add the request to the RequestQueue.
        requestQueue.add(request);
    }

    /**
     * Form post with networkTimeout. When params is non-null, the token is written straight into
     * the caller's map. Unlike the four-argument overload, it adds no "method" parameter, and the
     * error callback goes to handleFailure without logging here.
     */
    public static void volleyPOSTFormData(final String url, Map<String, String> params, HttpResponseDelegate listener) {
        Map<String, String> map = null;
        if (params == null) {
            map = new HashMap<String, String>();
        } else {
            map = params;
        }

        // This check also runs before the defaults are appended, so the contact number used comes
        // only from the caller's entries.
        if (!map.containsKey(REQUEST_VERIFICATION_TOKEN)) {
            if (OpenItemData.getInstance().getIsRegistered()) {
                String requestVerToken = OpenItemData.getInstance().getRequestVerificationToken();
                map.put(REQUEST_VERIFICATION_TOKEN, requestVerToken);
            } else {
                String requestVerToken = OpenItemData.getInstance().getRequestVerificationToken(map.get(CONTACT_NUMBER));
                map.put(REQUEST_VERIFICATION_TOKEN, requestVerToken);
            }
        }

        Map<String, String> paramsMap = APIHelper.appendDefaultParametersMap(map);

        Context context = OpenItemSDK.getContext();
        if (context == null) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, url + " Invalid Context.");
            return;
        }

        // Request a string response from the provided URL.
        RequestQueue requestQueue = getRequestQueue(context, url);
        HttpResponseResultRequest request = new HttpResponseResultRequest(Request.Method.POST,
                url, paramsMap, result -> {
            handleSuccess(url, result, listener);
        }, error -> {
            handleFailure(url, error, listener);
        });
        request.setRetryPolicy(getDefaultRetryPolicy(networkTimeout));
        // Add the request to the RequestQueue.
        requestQueue.add(request);
    }

    // RxJava variant: the result of each call is emitted on its own
    public static Single<HttpResponseResult> volleyPOSTWithObservable(final String url, Map<String, Object> params) {
        // Defaults to a 5 s timeout.
        return volleyPOSTWithObservable(url, params, 5000);
    }

    /**
     * JSON POST wrapped in a Single. When params is non-null the token is written into the
     * caller's map, and an unregistered user without CONTACT_NUMBER gets none. It returns null
     * instead of a Single when the context is missing, so subscribing without a null check throws
     * NullPointerException.
     */
    public static Single<HttpResponseResult> volleyPOSTWithObservable(final String url, Map<String, Object> params, int timeout) {
        Map<String, Object> map = null;
        if (params == null) {
            map = new HashMap<String, Object>();
        } else {
            map = params;
        }

        if (!map.containsKey(REQUEST_VERIFICATION_TOKEN)) {
            if (OpenItemData.getInstance().getIsRegistered()) {
                String requestVerToken = OpenItemData.getInstance().getRequestVerificationToken();
                map.put(REQUEST_VERIFICATION_TOKEN, requestVerToken);
            } else {
                if (map.containsKey(CONTACT_NUMBER)) {
                    // The contact number is cast to String, so a non-String value under this key
                    // throws ClassCastException from this method.
                    String requestVerToken = OpenItemData.getInstance().getRequestVerificationToken((String) map.get(CONTACT_NUMBER));
                    map.put(REQUEST_VERIFICATION_TOKEN, requestVerToken);
                }
            }
        }

        Context mContext = OpenItemSDK.getContext();
        if (mContext == null) {
            Crashlytics.getInstance().recordException(TAG, url + " Invalid Context.", new Exception("invalid context"));
            return null;
        }
        // Unlike volleyPOST, no "method" entry is added here.
        Map<String, Object> paramsMap = APIHelper.appendDefaultParametersMapStringObj(mContext.getApplicationContext(), map);

        String jsonReq = getJSON(paramsMap).toString();

        // Request a string response from the provided URL.
        RequestQueue requestQueue = getRequestQueue(mContext, url);
        // The request is built and enqueued inside create, so nothing is sent until subscription,
        // and each further subscription sends another request. tryOnError drops an error that
        // arrives after the subscriber has disposed, instead of routing it to the global RxJava
        // error handler.
        return Single.create(emitter -> {
            HttpResponseResultRequest request = new HttpResponseResultRequest(Request.Method.POST,
                    "application/json", url, jsonReq, result -> {
                emitter.onSuccess(result);
            }, error -> {
                emitter.tryOnError(error);
            });
            request.setRetryPolicy(getDefaultRetryPolicy(timeout));
            requestQueue.add(request);
        });
    }

    /**
     * RxJava 3 counterpart of volleyGET(url), with the same default parameters and the same 5 s
     * default timeout.
     */
    public static io.reactivex.rxjava3.core.Single<HttpResponseResult> Get(final String url) {
        return Get(url, 5000);
    }

    /**
     * Returns null rather than a Single when the context is missing; otherwise the request is sent
     * on each subscription.
     */
    public static io.reactivex.rxjava3.core.Single<HttpResponseResult> Get(final String url, int timeout) {
        final String urlWithParams = appendDefaultParams(url);
        Context context = OpenItemSDK.getContext();
        if (context == null) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, urlWithParams + " Invalid Context.");
            return null;
        }

        // Request a string response from the provided URL.
        RequestQueue requestQueue = getRequestQueue(context, urlWithParams);
        return io.reactivex.rxjava3.core.Single.create(emitter -> {
            HttpResponseResultRequest request = new HttpResponseResultRequest(Request.Method.GET,
                    urlWithParams, null, result -> {
                emitter.onSuccess(result);
            }, error -> {
                emitter.tryOnError(error);
            });
            request.setRetryPolicy(getDefaultRetryPolicy(timeout));
            // Add the request to the RequestQueue.
            requestQueue.add(request);
        });
    }

    public static Single<HttpResponseResult> volleyGET(final String url) {
        return volleyGET(url, 5000);
    }

    /**
     * RxJava 2 version: the default parameters are appended when this method is called, while the
     * request itself is sent on each subscription.
     */
    public static Single<HttpResponseResult> volleyGET(final String url, int timeout) {
        final String urlWithParams = appendDefaultParams(url);

        Context context = OpenItemSDK.getContext();
        if (context == null) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, urlWithParams + " Invalid Context.");
            return null;
        }

        // Request a string response from the provided URL.
        RequestQueue requestQueue = getRequestQueue(context, urlWithParams);
        return Single.create(emitter -> {
            HttpResponseResultRequest request = new HttpResponseResultRequest(Request.Method.GET,
                    urlWithParams, null, result -> {
                emitter.onSuccess(result);
            }, error -> {
                emitter.tryOnError(error);
            });
            request.setRetryPolicy(getDefaultRetryPolicy(timeout));
            // Add the request to the RequestQueue.
            requestQueue.add(request);
        });
    }

    /**
     * Form post returned as a Single that, unlike the other observable posts, never returns null.
     * A missing context yields a Single that succeeds with a result whose Error is set. A null
     * token is logged and left out of the map instead of being sent.
     */
    public static Single<HttpResponseResult> volleyPOSTFormDataWithObservable(final String url,
                                                                              Map<String, String> requestHeaders,
                                                                              Map<String, String> params, int timeout) {
        Map<String, String> map = null;
        if (params == null) {
            map = new HashMap<String, String>();
        } else {
            map = params;
        }

        if (!map.containsKey(REQUEST_VERIFICATION_TOKEN)) {
            if (OpenItemData.getInstance().getIsRegistered()) {
                String reqVerToken = OpenItemData.getInstance().getRequestVerificationToken();
                if (reqVerToken != null) {
                    map.put(REQUEST_VERIFICATION_TOKEN, reqVerToken);
                } else {
                    Crashlytics.getInstance().log("RequestVerificationToken is null for registered user.");
                }
            } else {
                if (map.containsKey(CONTACT_NUMBER)) {
                    String reqVerToken = OpenItemData.getInstance().getRequestVerificationToken(map.get(CONTACT_NUMBER));
                    if (reqVerToken != null) {
                        map.put(REQUEST_VERIFICATION_TOKEN, reqVerToken);
                    } else {
                        Crashlytics.getInstance().log("RequestVerificationToken is null using CONTACT_NUMBER.");
                    }
                }
            }
        }

        Map<String, String> paramsMap = APIHelper.appendDefaultParametersMap(map);
        Context mContext = OpenItemSDK.getContext();
        if (mContext == null) {
            Crashlytics.getInstance().recordException(TAG, url + " Invalid Context.", new Exception("invalid context"));
            HttpResponseResult result = new HttpResponseResult();
            result.Error = new Exception("invalid context");
            return Single.just(result);
        }

        // Each request gets its own copy of the parameters
        final Map<String, String> jsonReq = new HashMap<>(paramsMap);

        // Request a string response from the provided URL.
        RequestQueue requestQueue = getRequestQueue(mContext, url);

        // A null queue is only logged here; the error reaches the subscriber once the Single is
        // subscribed.
        if (requestQueue == null) {
            Crashlytics.getInstance().log("RequestQueue is null.");
        }

        // jsonReq is copied once per call, so repeated subscriptions of this Single send the same
        // parameters, and later changes to the caller's map do not reach them.
        return Single.create(emitter -> {
            HttpResponseResultRequest request = new HttpResponseResultRequest(Request.Method.POST,
                    url, jsonReq, requestHeaders, result -> {
                emitter.onSuccess(result);
            }, error -> {
                emitter.tryOnError(error);
            });
            request.setRetryPolicy(getDefaultRetryPolicy(timeout));
            if (requestQueue != null) {
                requestQueue.add(request);
            } else {
                emitter.tryOnError(new Exception("RequestQueue is null."));
            }
        });
    }

    /**
     * Delegates with no extra headers.
     */
    public static Single<HttpResponseResult> volleyPOSTFormDataWithObservable(final String url,
                                                                              Map<String, String> params, int timeout) {
        return volleyPOSTFormDataWithObservable(url, null, params, timeout);
    }

    /**
     * RxJava 3 form post, defaulting to no extra headers and a 5 s timeout.
     */
    public static io.reactivex.rxjava3.core.Single<HttpResponseResult> Post(final String url, Map<String, String> params) {
        return Post(url, null, params);
    }

    public static io.reactivex.rxjava3.core.Single<HttpResponseResult> Post(final String url, Map<String, String> requestHeaders, Map<String, String> params) {
        return Post(url, requestHeaders, params, 5000);
    }

    /**
     * Same token rules as volleyPOSTWithObservable, except that a null token from OpenItemData is
     * still put into the map. Returns null when the context is missing.
     */
    public static io.reactivex.rxjava3.core.Single<HttpResponseResult> Post(final String url, Map<String, String> requestHeaders, Map<String, String> params, int timeout) {
        Map<String, String> map = null;
        if (params == null) {
            map = new HashMap<String, String>();
        } else {
            map = params;
        }

        if (!map.containsKey(REQUEST_VERIFICATION_TOKEN)) {
            if (OpenItemData.getInstance().getIsRegistered()) {
                String requestVerToken = OpenItemData.getInstance().getRequestVerificationToken();
                map.put(REQUEST_VERIFICATION_TOKEN, requestVerToken);
            } else {
                if (map.containsKey(CONTACT_NUMBER)) {
                    String requestVerToken = OpenItemData.getInstance().getRequestVerificationToken(map.get(CONTACT_NUMBER));
                    map.put(REQUEST_VERIFICATION_TOKEN, requestVerToken);
                }
            }
        }

        Map<String, String> paramsMap = APIHelper.appendDefaultParametersMap(map);
        Context mContext = OpenItemSDK.getContext();
        if (mContext == null) {
            Crashlytics.getInstance().recordException(TAG, url + " Invalid Context.", new Exception("invalid context"));
            return null;
        }

        // Each request gets its own copy of the parameters
        final Map<String, String> jsonReq = new HashMap<>(paramsMap);

        // Request a string response from the provided URL.
        RequestQueue requestQueue = getRequestQueue(mContext, url);

        // Sent on each subscription, like the other observable methods.
        return io.reactivex.rxjava3.core.Single.create(emitter -> {
            HttpResponseResultRequest request = new HttpResponseResultRequest(Request.Method.POST,
                    url, jsonReq, requestHeaders, result -> {
                emitter.onSuccess(result);
            }, error -> {
                emitter.tryOnError(error);
            });
            request.setRetryPolicy(getDefaultRetryPolicy(timeout));
            requestQueue.add(request);
        });
    }

    public static Single<HttpResponseResult> volleyPOSTFormDataWithObservable(final String url,
                                                                              Map<String, String> params) {
        return volleyPOSTFormDataWithObservable(url, null, params);
    }

    public static Single<HttpResponseResult> volleyPOSTFormDataWithObservable(final String url,
                                                                              Map<String, String> requestHeaders, Map<String, String> params) {
        return volleyPOSTFormDataWithObservable(url, requestHeaders, params, 5000);
    }

    /**
     * Delegates URL decoration to APIHelper; every GET path calls this before choosing a queue.
     */
    public static String appendDefaultParams(String url) {
        return APIHelper.appendDefaultParameters(url);
    }

    /**
     * Logs the response at debug level and passes it to the listener. If the listener throws, the
     * exception is logged, an alert shows its message, and the listener is called a second time
     * with the same result; a failure on that second call is only logged.
     */
    private static void handleSuccess(String urlWithParams, HttpResponseResult result, HttpResponseDelegate listener) {
        try {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, urlWithParams + " Response: " + result);
            listener.onPostExecute(result);
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, urlWithParams + " Parsing Exception: " + ex.getMessage());
            Log.e(TAG, urlWithParams + " Parsing Exception", ex);
            DialogHelper.showAlertDialog(OpenItemSDK.getContext(), "Error", "There was an error handling your request: " + ex.getMessage());
            try {
                listener.onPostExecute(result);
            } catch (Exception e1) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, urlWithParams + " Listener Exception: " + e1.getMessage());
                Log.e(TAG, urlWithParams + " Listener Exception", e1);
            }
        }
    }

    /**
     * Logs Wi-Fi diagnostics, chooses which dialogs to show from the error, then reports the cause
     * to the listener through notifyFailure. The diagnostic block has its own catch, so a problem
     * reading network state does not stop the rest of the method.
     */
    private static void handleFailure(String urlWithParams, VolleyError error, HttpResponseDelegate listener) {
        try {
            Context context = OpenItemSDK.getContext();
            if (context == null) {
                Crashlytics.getInstance().log(Log.WARN, TAG, urlWithParams + " Invalid Context.");
            } else {
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getNetworkInfo returns null when the device does not support the Wi-Fi network
                // type, which the next check allows for.
                NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (mWifi != null && mWifi.isConnected()) {
                    Crashlytics.getInstance().log(Log.WARN, TAG, urlWithParams + " Wifi not connected.");
                } else {
                    String wSid = wifiManager.getConnectionInfo().getSSID();
                    String wIpAddress = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
                    Crashlytics.getInstance().log(Log.WARN, TAG, urlWithParams + " SSID: " + wSid + " IP: " + wIpAddress);
                }
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.WARN, TAG, urlWithParams + " Wifi debuging: " + e.getMessage());
        }

        // A null error keeps "Unknown error", which does not match the DNS check below.
        String errorMsg = "Unknown error";
        if (error != null) {
            errorMsg = error.getMessage();
        }
        if (!StringHelper.isNullOrEmpty(errorMsg)) {
            // A DNS failure shows one dialog and returns early. The listener still receives a
            // result with Error set to the cause.
            if (errorMsg.contains("Unable to resolve host")) {
                String displayStr = "Please check your internet connection. Unable to resolve host.";
                try {
                    DialogHelper.showAlertDialog(OpenItemSDK.getContext(), "Error", displayStr);
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
                notifyFailure(urlWithParams, error, listener);
                return;
            }
        }

        Crashlytics.getInstance().log(Log.ERROR, TAG, urlWithParams + " Error: " + error.getMessage());
        Log.e(TAG, urlWithParams + " Error Trace", error.getCause());
        // Connection, timeout and network errors get a generic connectivity dialog. This does not
        // end the method, so a server-body dialog or an ExceptionHelper report can follow it.
        if (error instanceof NoConnectionError || error instanceof TimeoutError || error instanceof NetworkError) {
            DialogHelper.showAlertDialog(OpenItemSDK.getContext(), "Error", "Please check your internet connection.");
        }
        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            // The body bytes are decoded with the platform default charset, UTF-8 on Android, and
            // shown verbatim as the dialog text.
            String body = new String(error.networkResponse.data);
            Crashlytics.getInstance().log(Log.ERROR, TAG, urlWithParams + " Error Response: " + body);
            DialogHelper.showAlertDialog(OpenItemSDK.getContext(), "Server Error", body);
        } else {
            // Without a response body, the underlying cause goes to ExceptionHelper instead.
            ExceptionHelper.handleException(OpenItemSDK.getContext(), error.getCause());
        }
        notifyFailure(urlWithParams, error, listener);
    }

    /**
     * Wraps the failure in a new HttpResponseResult whose Error is the VolleyError's cause; Error
     * stays null when the error has no cause. An exception from the listener is logged and not
     * rethrown.
     */
    private static void notifyFailure(String urlWithParams, VolleyError error, HttpResponseDelegate listener) {
        try {
            HttpResponseResult result = new HttpResponseResult();
            if (error != null) {
                result.Error = error.getCause();
            }
            listener.onPostExecute(result);
        } catch (Exception e1) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, urlWithParams + " Listener Exception: " + e1.getMessage());
            Log.e(TAG, urlWithParams + " Listener Exception", e1);
        }
    }

    /**
     * Copies a raw map into a JSONObject entry by entry, casting each key to String. A Date
     * becomes the string "/Date(millis+offset)/", with the offset written by the "Z" pattern in
     * the default time zone; for example, a Date with getTime() 1000 in a zone at +01:00 gives
     * "/Date(1000+0100)/". An entry that put rejects is recorded to Crashlytics and left out,
     * while the remaining entries are still added.
     */
    public static JSONObject getJSON(Map map) {
        Iterator it = map.entrySet().iterator();
        JSONObject json = new JSONObject();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            String key = (String) pair.getKey();
            Object val = pair.getValue();
            try {
                if (val instanceof Date) {
                    SimpleDateFormat sdf = new SimpleDateFormat("Z", Locale.getDefault());
                    String time = "/Date(" + ((Date) val).getTime() + sdf.format((Date) val) + ")/";
                    json.put(key, time);
                } else {
                    json.put(key, val);
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }
        return json;
    }

    /**
     * Blocks the calling thread until the GET listener completes the future. Interruption or any
     * other exception from get is logged and turned into a null return.
     */
    public static HttpResponseResult getHttpResponseResultAndBlock(final String url) {
        try {
            return getHttpResponseResultFuture(url).get();
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "getHttpResponseResultAndBlock Error: " + e.getMessage());
        }
        return null;
    }

    /**
     * The future is completed by the listener, including when handleFailure returns early on a DNS
     * failure.
     */
    private static Future<HttpResponseResult> getHttpResponseResultFuture(final String url) {
        // SettableFuture.set is the delegate, so the first result the listener receives completes
        // the future; a later set, such as the second listener call from handleSuccess, is
        // ignored.
        SettableFuture<HttpResponseResult> futureResult = SettableFuture.create();
        //set shorter timeout as we need this fast
        HttpClientHelper.GET(url, networkTimeoutFast, futureResult::set);
        return futureResult;
    }

    /**
     * Lazily builds one SSLSocketFactory whose trust managers come only from the bundled BKS
     * keystore, and caches it in the static field for all later calls. A null context, a Play
     * services failure or any exception leaves the cache null, so the next call tries again; in
     * the exception case the method returns the still-null field.
     */
    public static SSLSocketFactory getPinnedCertSslSocketFactory(Context context) {
        try {
            if (pinnedCertSslSocketFactory == null) {
                // Get an instance of the Bouncy Castle KeyStore format
                KeyStore trusted = KeyStore.getInstance("BKS");

                InputStream in = null;
                if (context != null) {
                    // Raw resource holding the pinned certificates
                    in = context.getResources().openRawResource(R.raw.mystore);
                }

                if (in != null) {
                    // A wrong password or a damaged resource makes load throw, which the outer
                    // catch records.
                    trusted.load(in, STORE_PASSWORD.toCharArray());
                    SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                    try {
                        // ProviderInstaller updates the security provider through Google Play
                        // services before the TLS context is initialised. On a repairable error,
                        // getErrorDialog needs an Activity, so the cast works only when the
                        // context passed in is one; otherwise the ClassCastException reaches the
                        // outer catch.
                        ProviderInstaller.installIfNeeded(context.getApplicationContext());
                    } catch (GooglePlayServicesRepairableException e) {
                        // Indicates that Google Play services is out of date,
                        // disabled, etc.
                        // Prompt the user to install/update/enable Google Play
                        // services.
                        Dialog errorDialog = GoogleApiAvailability.getInstance()
                                .getErrorDialog((Activity) context, e.getConnectionStatusCode(), 0);
                        if (errorDialog != null) {
                            errorDialog.show();
                        }
                        return null;
                    } catch (GooglePlayServicesNotAvailableException e) {
                        // Indicates a non-recoverable error
                        return null;
                    }
                    String tmfAlgorithm = TrustManagerFactory
                            .getDefaultAlgorithm();
                    TrustManagerFactory tmf = TrustManagerFactory
                            .getInstance(tmfAlgorithm);
                    // Initialising with the loaded keystore makes only its certificates trusted,
                    // so a server chain that does not lead to one of them fails the handshake.
                    tmf.init(trusted);
                    // TLS1.2 is used here
                    sslContext.init(null, tmf.getTrustManagers(), null);
                    // Null key managers mean no client certificate is offered, and a null random
                    // source means the default one is used. The factory is cached only after every
                    // earlier step succeeds.
                    pinnedCertSslSocketFactory = sslContext.getSocketFactory();
                }
            }
            return pinnedCertSslSocketFactory;

        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[SSLSocketFactory] getPinnedCertSslSocketFactory Exception: " + e.getMessage(), e);
        }
        return pinnedCertSslSocketFactory;
    }

    /**
     * Checks Play services availability. When the user can fix the problem and OpenItemSDK has a
     * main activity, it shows the resolution dialog with PLAY_SERVICES_RESOLUTION_REQUEST. An
     * unfixable status or a missing activity is only recorded to Crashlytics.
     */
    private static void checkGooglePlayServices(Context context) {
        // Check that Google Play services is available and up to date
        if (context == null || UIHelper.isFinishingOrNull(context)) {
            // A null or finishing context ends the check without any report.
            return;
        }
        try {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            if (googleAPI != null) {
                int result = googleAPI.isGooglePlayServicesAvailable(context);
                if (result != ConnectionResult.SUCCESS) {
                    if (googleAPI.isUserResolvableError(result)) {
                        Activity currentActivity = OpenItemSDK.getMainActivity();
                        if (currentActivity != null) {
                            // A null dialog makes requireNonNull throw, which the catch below
                            // records instead of showing anything.
                            Objects.requireNonNull(googleAPI.getErrorDialog(currentActivity, result, PLAY_SERVICES_RESOLUTION_REQUEST)).show();
                        } else {
                            Crashlytics.getInstance().log("Unable to check Google Play Services");
                            Crashlytics.getInstance().recordException(new Exception("PlayServicesCheckException"));
                        }
                    } else {
                        Crashlytics.getInstance().recordException(new Exception("Google Play Services: Device not supported"));
                    }
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }
}
