/*
 * Volley POST request that sends a parameter map as a JSON body and turns the XML reply into the
 * license string. The body is serialized once in the constructor and returned by getBody.
 * parseNetworkResponse reads the IssueLicenseFileResult text under the IssueLicenseFileResponse
 * root, and deliverResponse passes it to the listener.
 */
package com.garbezo.rosetta.lib.license.api;

import android.util.Xml;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class LicenseRequest extends Request<String> {

    private static final String TAG = "LicenseRequest";

    private String mJSONBody;

    private Response.Listener<String> mListener;

    public LicenseRequest(String url, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorlistener) {
        super(Method.POST, url, errorlistener);

        mJSONBody = getJSON(params).toString();
        mListener = listener;
    }

    /**
     * Dates become strings of the form /Date(millis + zone offset)/, e.g. 1000 ms in a +0200 zone
     * gives "/Date(1000+0200)/". Every other value is put as is, and a key whose put throws is
     * logged and left out.
     */
    public static JSONObject getJSON(Map map) {
        Iterator<Map.Entry<String, Object>> iter = map.entrySet().iterator();
        JSONObject json = new JSONObject();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            try {
                if (value instanceof Date) {
                    SimpleDateFormat ft = new SimpleDateFormat("Z");
                    json.put(key, "/Date(" + String.valueOf(((Date) value).getTime()) + ft.format(((Date) value)) + ")/");
                } else {
                    json.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // String.getBytes here uses the platform default charset.
        return mJSONBody.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String respStr = new String(response.data);
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect it from the XML itself; an exception while
            // reading up to the first tag becomes a VolleyError.
            parser.setInput(new ByteArrayInputStream(response.data), null);
            parser.nextTag();
            return Response.success(getLicense(parser), getCacheEntry());
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }

    private String getLicense(XmlPullParser parser) {
        String res = "";
        try {
            parser.require(XmlPullParser.START_TAG, null, "IssueLicenseFileResponse");
            // The loop stops at the first END_TAG event, so only a result element that is the
            // root's first child element is found; any failure leaves res empty.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (name.equals("IssueLicenseFileResult")) {
                    // An empty result element gives END_TAG here, which leaves res as "".
                    if (parser.next() == XmlPullParser.TEXT) {
                        res = parser.getText();
                    }
                    break;
                }
            }
        } catch (Exception e) {

        }
        return res;
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }
}
