/*
 * Checks how APIHelper reads the server's ReturnCode and which error text it picks from a failed
 * response. It also checks how default parameters are added to a URL.
 */
package com.galvanix.openitemsdk.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What the SDK makes of the server's ReturnCode, and the parameters every call carries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class APIHelperTest {
    @Test
    public void returnCodesAndErrorsOfOperations() throws Exception {
        // ReturnCode 200 counts as success.
        assertTrue(new APIHelper.OperationResult(new JSONObject("{\"ReturnCode\":200,\"Message\":\"OK\"}")).isSuccess());

        HttpResponseResult expired = new HttpResponseResult();
        expired.JSONObjectResult = new JSONObject("{\"ReturnCode\":702,\"Message\":\"Member expired\"}");
        // 702 is not success, and the error text is the JSON's Message.
        assertFalse(new APIHelper.OperationResult(expired.JSONObjectResult).isSuccess());
        assertEquals("Member expired", APIHelper.operationErrorMessage(expired));

        HttpResponseResult noNetwork = new HttpResponseResult();
        // With no JSON, a transport error's own message is the error text.
        noNetwork.Error = new java.net.UnknownHostException("Unable to resolve host");
        assertEquals("Unable to resolve host", APIHelper.operationErrorMessage(noNetwork));
        HttpResponseResult notJson = new HttpResponseResult();
        // With only a raw body, such as a gateway's HTML page, that body is the error text.
        notJson.StringResult = "<html>Gateway</html>";
        assertEquals("<html>Gateway</html>", APIHelper.operationErrorMessage(notJson));
    }

    @Test
    public void callsCarryTheDefaultParametersWithoutOverridingTheCallers() {
        // AppPreferences gets the application context before OpenItemData is set up.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        OpenItemData data = OpenItemData.getInstance();
        data.setBaseUrl("http://127.0.0.1:8099/");
        data.setClientConfigKey("Estate1");
        data.setMemberNumber("0821234567");

        // The leading slash of the path and the trailing slash of the base URL join into a single
        // slash. ClientConfigKey=Given stays in place of the stored "Estate1", while ContactNumber
        // and Platform are added.
        Uri uri = Uri.parse(APIHelper.appendDefaultParameters(APIHelper.getBaseUrlWithPathString("/Cases/ListJSON") + "?ClientConfigKey=Given"));
        assertEquals("http://127.0.0.1:8099/Cases/ListJSON", uri.buildUpon().clearQuery().build().toString());
        assertEquals("Given", uri.getQueryParameter("ClientConfigKey"));
        assertEquals("0821234567", uri.getQueryParameter("ContactNumber"));
        assertEquals("Android", uri.getQueryParameter("Platform"));
    }
}
