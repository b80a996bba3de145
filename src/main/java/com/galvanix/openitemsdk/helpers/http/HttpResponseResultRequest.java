/*
 * Sends a Volley request in one of two shapes: form parameters, or a raw body with its content
 * type. Every successful answer becomes an HttpResponseResult through parse. The first two
 * constructors fill params and leave contentType and body null; the last two do the reverse. The
 * getters below each fall back to Volley's defaults when their field is null.
 */
package com.galvanix.openitemsdk.helpers.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request whose answer is an HttpResponseResult: the body as text, and as a JSON object
 * or array when it is one. Form posts send their parameters; JSON posts send the body as given.
 */
public class HttpResponseResultRequest extends Request<HttpResponseResult> {

    /**
     * Called on the main thread by deliverResponse; may be null.
     */
    private final Response.Listener<HttpResponseResult> listener;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final String contentType;
    private final String body;

    /**
     * A form request with no extra headers.
     */
    public HttpResponseResultRequest(int method, String url, Map<String, String> params,
                                     Response.Listener<HttpResponseResult> listener, Response.ErrorListener errorListener) {
        this(method, url, params, null, listener, errorListener);
    }

    public HttpResponseResultRequest(int method, String url, Map<String, String> params, Map<String, String> headers,
                                     Response.Listener<HttpResponseResult> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = params;
        this.headers = headers;
        this.contentType = null;
        this.body = null;
    }

    /**
     * A raw-body request with no extra headers. For example, contentType "application/json" is
     * sent as "application/json; charset=utf-8".
     */
    public HttpResponseResultRequest(int method, String contentType, String url, String body,
                                     Response.Listener<HttpResponseResult> listener, Response.ErrorListener errorListener) {
        this(method, contentType, url, null, body, listener, errorListener);
    }

    public HttpResponseResultRequest(int method, String contentType, String url, Map<String, String> headers, String body,
                                     Response.Listener<HttpResponseResult> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = null;
        this.headers = headers;
        this.contentType = contentType;
        this.body = body;
    }

    // A field the caller has no value for is sent empty (Volley refuses a null value).
    @Override
    protected Map<String, String> getParams() {
        // A null map makes Volley's default getBody send no form body, which is the case for
        // raw-body requests.
        if (params == null) return null;
        Map<String, String> sent = new HashMap<>();
        // Works on a copy, so the caller's map is left as given. For example, {"note": null} is
        // sent as note= .
        params.forEach((name, value) -> sent.put(name, value == null ? "" : value));
        return sent;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Volley adds these to the request; an empty map adds no extra headers.
        return headers == null ? new HashMap<>() : headers;
    }

    @Override
    public String getBodyContentType() {
        return contentType == null ? super.getBodyContentType() : contentType + "; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Encoded as UTF-8 to match the charset named by getBodyContentType. Form requests fall
        // through to Volley's URL-encoded params.
        return body == null ? super.getBody() : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<HttpResponseResult> parseNetworkResponse(NetworkResponse response) {
        try {
            // The cache entry comes from the response headers. Any exception becomes a ParseError,
            // which Volley hands to the error listener instead of the listener.
            return Response.success(parse(response.data, response.headers), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    // The text of any answer; a JSON object or array beside it when the text is one.
    static HttpResponseResult parse(byte[] data, Map<String, String> headers) {
        HttpResponseResult result = new HttpResponseResult();
        // Null data becomes an empty string, so the trim below can't fail and StringResult is
        // never null.
        result.StringResult = data == null ? "" : new String(data, StandardCharsets.UTF_8);
        result.ContentType = headers == null ? null : headers.get("Content-Type");
        String text = result.StringResult.trim();
        try {
            // Chosen by the first non-blank character. For example, " [1,2] " fills
            // JSONArrayResult, while "{bad" fails to parse and leaves both JSON fields null.
            if (text.startsWith("{")) {
                result.JSONObjectResult = new JSONObject(text);
            } else if (text.startsWith("[")) {
                result.JSONArrayResult = new JSONArray(text);
            }
        } catch (Exception e) {
            // Not JSON after all: callers read StringResult.
        }
        return result;
    }

    @Override
    protected void deliverResponse(HttpResponseResult response) {
        // With a null listener, the successful response is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
