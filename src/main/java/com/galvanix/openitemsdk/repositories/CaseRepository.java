/*
 * Fetches case contracts from the server and hands results back as RxJava Singles. getCase and
 * getCaseFromTag both go through getCaseGeneric, which builds one GetCase query, records its URL
 * on the current work item held by the OpenItemData singleton, and parses the GET reply with Gson.
 * requestAdhocPin posts a form to CreatePIN, filling it from its arguments and from that same
 * singleton, and turns a successful reply into a partly filled CaseContract. Server and parsing
 * failures reach the caller as Single errors.
 */
package com.galvanix.openitemsdk.repositories;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.DateDeserializer;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Single;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseRepository {
    private static final String TAG = "CaseRepository";

    /**
     * The tagBarcode argument is the name of the first query parameter, not a value, so it is put
     * into the URL unencoded while the pin is encoded as its value. The member number is sent
     * twice, as both username and contactNumber.
     */
    private Single<CaseContract> getCaseGeneric(String pin, String tagBarcode, String direction)
    {
        String url = OpenItemData.getInstance().getBaseUrl() + String.format(
                "/Cases/GetCase?%s=%s&direction=%s&username=%s&contactNumber=%s&deviceusername=%s",
                tagBarcode,
                StringHelper.UTF8URLEncode(pin),
                StringHelper.UTF8URLEncode(direction),
                StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()),
                StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()),
                StringHelper.UTF8URLEncode(OpenItemData.getInstance().getDeviceUserId()));

// Record the call to the getcase endpoint
        if(OpenItemData.getInstance().currentWorkItem != null)
        {
            // Creates the trigger info on first use so the put below always has an object to write
            // into.
            if(OpenItemData.getInstance().currentWorkItem.localTriggerInfo == null)
            {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo = new JSONObject();
            }

            // Runs when this method is called, not when the Single is subscribed. A JSON failure
            // is only reported, and the request still goes ahead.
            try {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("getCaseGenericServiceUrl", url);
            } catch (JSONException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        // Any Gson failure, including a malformed date handled by the registered DateDeserializer,
        // is replaced with a plain CaseInvalidException, and the original cause is dropped.
        return HttpClientHelper.volleyGET(url).flatMap( result -> {
            try {
                GsonBuilder builder = new GsonBuilder();
                DateDeserializer.Register(builder);
                CaseContract aCase = builder.create().fromJson(result.StringResult, CaseContract.class);
                return Single.just(aCase);
            } catch (Exception e) {
                return Single.error(new Exception("CaseInvalidException"));
            }
        });
    }

    public Single<CaseContract> getCase(String pin, String direction)
    {
        // Looks the case up by the "pin" query parameter.
        return getCaseGeneric(pin, "pin", direction);
    }

    public Single<CaseContract> getCaseFromTag(String pin, String direction)
    {
        // Same lookup, but the value is sent under the "TagBarcode" parameter.
        return getCaseGeneric(pin, "TagBarcode", direction);
    }

    public Single<CaseContract> requestAdhocPin(String Comments,
                                                String ResidentNumber,
                                                String CustomerID,
                                                String deviceUserName,
                                                String symptom,
                                                String tagBarcodeNumber)
    {
        Log.d(TAG, "Request Pin: " + Comments + " Resident Number: " + ResidentNumber + " Customer ID: " + CustomerID + " Device Username: " + deviceUserName);

        String dataUrl = APIHelper.getBaseUrlWithPathString("Cases/CreatePIN");

        Log.i("AppData", "getPINMessageFromServer: " + dataUrl );

        Map<String, String> data = APIHelper.getDefaultParameters();

        // Optional fields are left out of the form when null or empty. The cellphone and abid
        // fields are always sent as empty strings.
        if (!StringHelper.isNullOrEmpty(ResidentNumber)) {
            data.put("membershipNumber", ResidentNumber);
        }
        data.put("cellphone", "");

        // A missing symptom falls back to "Adhoc", so the server always receives one.
        if(!StringHelper.isNullOrEmpty(symptom)) {
            data.put("symptom", symptom );
        }else {
            data.put("symptom", "Adhoc");
        }

        if(!StringHelper.isNullOrEmpty(tagBarcodeNumber)) {
            data.put("TagBarcode", tagBarcodeNumber );
        }

        data.put("comments", Comments);
        data.put("abid", "");
        data.put("deviceusername", deviceUserName );

        if(!StringHelper.isNullOrEmpty(CustomerID)) {
            data.put("CustomerID", CustomerID);
        }

        // Links the new PIN to the work item in progress, when there is one.
        if(OpenItemData.getInstance().currentWorkItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemGuid.toString()))
        {
            data.put("WorkItemGuid", OpenItemData.getInstance().currentWorkItem.workItemGuid.toString());
        }

        // Put the original case ID here in the description
        if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.caseContract != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID()) )
        {
            data.put("Reason", "Original CaseId: " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());
        }

        data.put("supervisorNumber", OpenItemData.getInstance().getMemberNumber());

        // An exception thrown inside this lambda, such as a failing getInt or a null
        // JSONObjectResult, ends the Single with that error.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(dataUrl, data).flatMap( responseResult -> {
            if(responseResult != null) {

            int responseCode = 0;

            JSONObject Form = responseResult.JSONObjectResult;

            // With no ReturnCode in the reply the code stays 0 and is then judged against the
            // success constant like any other code.
            if (Form.has("ReturnCode")) {
                responseCode = Form.getInt("ReturnCode");
            }

            if (responseCode == APIHelper.RETURN_CODE_SUCCESS) {
                try {
                    String operationIdentity = JSONHelper.getString(Form, "OperationIdentity");
                    CaseContract caseIdPart = new CaseContract();
                    String trimmedIdentity = operationIdentity.replace("\"", "");
                    // The DayID is the text after the last dash of the unquoted identity. For
                    // example "\"C-17\"" becomes C-17, then 17. With no dash, lastIndexOf gives
                    // -1, so the whole identity is parsed, and a non-number ends in Single.error.
                    // CaseID keeps the identity as read.
                    String dayIDStr = trimmedIdentity.substring(trimmedIdentity.lastIndexOf("-") + 1);

                    caseIdPart.realmSet$CaseID(operationIdentity);
                    caseIdPart.realmSet$Comments(Comments);
                    caseIdPart.realmSet$MembershipNumber(ResidentNumber);
                    caseIdPart.realmSet$Symptom("Adhoc");
                    caseIdPart.realmSet$DayID(Integer.parseInt(dayIDStr));

                    return Single.just(caseIdPart);
                }
                catch (Exception ex)
                {
                    return Single.error(ex);
                }
            }
            else if (Form.has("Message") && !StringHelper.isNullOrEmpty(Form.getString("Message"))) {
                return Single.error(new Exception(Form.getString("Message")));
            }
            else{
                return Single.error(new Exception("Return Code:" + responseCode));
            }
        }
        else
            return Single.error(new Exception("InternalServerException"));
        });
    }
}
