/*
 * Runs one Apache HttpClient request on an AsyncTask background thread and passes an
 * HttpResponseResult to a delegate. doInBackground registers plain HTTP on port 80 and HTTPS on
 * port 443, using a socket factory built once from a bundled BKS key store. It executes the
 * request with Firebase Performance instrumentation, keeps the body only on status 200, and parses
 * it as JSON when the content type allows. Failures are stored in the result's Error field rather
 * than thrown, and onPostExecute hands the result to the delegate.
 */
package com.galvanix.openitemsdk.helpers.http;

import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyStore;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestAsyncTask extends AsyncTask<HttpRequestBase, Integer, HttpResponseResult> {

    /**
     * Result holds the same object doInBackground returns; Running is set true when work starts
     * and is never set back in this class.
     */
    public HttpResponseResult Result = null;
    public boolean Running = false;
    private static final String STORE_PASSWORD = "KEYSTORE_PASSWORD_PLACEHOLDER";
    /**
     * The factory is static, so the key store is loaded once and then shared by every task
     * instance.
     */
    private static SSLSocketFactory additionalCertsSSLSocketFactory;

    private HttpResponseDelegate _httpResponseDelegate;

    public HttpRequestAsyncTask(HttpResponseDelegate httpResponseDelegate) {
        _httpResponseDelegate = httpResponseDelegate;
    }

    /**
     * Only params[0] is executed. An empty argument list throws inside the try below and ends up
     * in Error.
     */
    @Override
    protected HttpResponseResult doInBackground(HttpRequestBase... params) {

        this.Running = true;

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // If the key store cannot be loaded, the HTTPS scheme is never registered and only the
        // failure message is logged. HTTPS requests then fail at execute and report through Error.
        try {
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", getAdditionalCertsSSLSocketFactory(), 443));
        }catch (Exception ex){
            Crashlytics.getInstance().log(Log.ERROR,"","OpenItemSDK Error: " + ex.getMessage());
        }

        // Each task builds its own connection manager and client, so no connections are pooled
        // across tasks.
        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(new BasicHttpParams(), schemeRegistry);

        HttpResponseResult responseResult = new HttpResponseResult();

        // Initialize a default HTTP client
        DefaultHttpClient httpClient = new DefaultHttpClient(cm, new BasicHttpParams());
        InputStream inputStream;
        StringBuilder result = new StringBuilder();
        try {
            // Send request to target and get response
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, params[0]);

            // On a status other than 200, the body is discarded and Error is set to the status.
            if (response.getStatusLine().getStatusCode() == 200) {

                HttpEntity entity = response.getEntity();

                Header contentType = entity.getContentType();
                if (contentType != null) {
                    responseResult.ContentType = contentType.getValue();
                }

                inputStream = entity.getContent();

                // Lines are joined with no separator, so line breaks in the body are lost.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                String line;

                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
            } else {
                Log.e(HttpRequestAsyncTask.class.getName(), "Failed to download file");
                HttpEntity errorEntity = response.getEntity();
                if (errorEntity != null) {
                    errorEntity.consumeContent();
                }
                responseResult.Error = new Exception("HTTP status " + response.getStatusLine().getStatusCode());
            }
        } catch (Throwable ex) {
            Crashlytics.getInstance().recordException(ex);
            responseResult.Error = ex;
        }

        // On any failure so far, JSON parsing is skipped and the result carries only the error.
        if (responseResult.Error != null) {
            this.Result = responseResult;
            return this.Result;
        }

        try {
            responseResult.StringResult = result.toString();

            // Parsing runs only when the content type starts with application/json, ignoring case,
            // and the body starts with "{" or "[". A body with leading whitespace stays as text
            // only. A parse failure sets Error but keeps StringResult.
            if (!StringHelper.isNullOrEmpty(responseResult.ContentType) && responseResult.ContentType.toLowerCase().startsWith("application/json")) {
                if (!StringHelper.isNullOrEmpty(responseResult.StringResult) && responseResult.StringResult.startsWith("{")) {
                    responseResult.JSONObjectResult = new JSONObject(result.toString());
                } else if (!StringHelper.isNullOrEmpty(responseResult.StringResult) && responseResult.StringResult.startsWith("[")) {
                    responseResult.JSONArrayResult = new JSONArray(result.toString());
                }
            }

            Log.i(HttpRequestAsyncTask.class.getName(), responseResult.StringResult);

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
            responseResult.Error = ex;
        }

        this.Result = responseResult;

        return this.Result;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    @Override
    protected void onPostExecute(HttpResponseResult resultStr) {
        try {
            _httpResponseDelegate.onPostExecute(resultStr);
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The key store is read from a raw resource and closed in finally. Any failure is rethrown as
     * a RuntimeException, and because nothing is cached on failure, the next call tries again.
     */
    protected static SSLSocketFactory getAdditionalCertsSSLSocketFactory() {
        if (additionalCertsSSLSocketFactory == null) {
            try {
                KeyStore ks = KeyStore.getInstance("BKS");

                InputStream in = OpenItemSDK.getContext().getResources().openRawResource(R.raw.mystore);  // this cert file stored in \app\src\main\res\raw folder path

                try {
                    ks.load(in, STORE_PASSWORD.toCharArray());
                } finally {
                    in.close();
                }

                additionalCertsSSLSocketFactory = new AdditionalKeyStoresSSLSocketFactory(ks);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return (additionalCertsSSLSocketFactory);
    }

    /**
     * The callback receives the finished result and may throw JSONException, which the task
     * records.
     */
    public interface HttpResponseDelegate {
        void onPostExecute(HttpResponseResult result) throws JSONException;
    }

}
