/*
 * Requests an ad hoc PIN from the server for the work item held in OpenItemData, stores the result
 * on that work item, and then approves the case. getAdhocPINFromServer cleans the numbers and
 * posts the form data, and the response arrives asynchronously in handleAdhocPINResult. That
 * handler takes the PIN from the case ID and calls sendCaseApproved, and the caller's success
 * callback runs only after the approval GET returns a JSON body. Every step reads the shared
 * currentWorkItem, which may be null; without it the PIN is still requested but not stored.
 * sendSmsViaServer is a separate call that needs a case ID returned by an earlier request.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.workitemlist.CallbackListener;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PINHelper {

    private static final String TAG = PINHelper.class.getSimpleName();

    /**
     * Flags the current work item as changed, if there is one. It is called before an override
     * request and again when each PIN response arrives. Any exception is logged and swallowed, so
     * it never interrupts the PIN flow.
     */
    private static void setDataChanged() {
        try {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.setDataChanged();
            }
        } catch (Exception e) {
            Logger.e(TAG, "setDataChanged", e);
        }
    }

    /**
     * Writes an audit trail to the work item's validation messages before requesting the PIN. The
     * fixed override note comes first, then the caller's messageBody, which is added only when it
     * is non-empty.
     */
    public static void doOverride(WeakReference<Context> activityWeakReference, String membershipNumber, String messageBody, String customerId, CallbackListener.CallbackSuccess pinSuccessCallback, CallbackListener.CallbackFailure pinFailureCallback) {
        setDataChanged();

        // Without a current work item the messages are skipped, but the PIN request below still
        // goes ahead.
        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Generating PIN by override.");
            if (!StringHelper.isNullOrEmpty(messageBody)) {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage(messageBody);
            }
        }

        Logger.w(TAG, "Generating PIN by override.");
        generatePIN(activityWeakReference, membershipNumber, customerId, pinSuccessCallback, pinFailureCallback);
    }

    /**
     * Sends an empty cellphone and a fixed visitor issue, so the request carries no cellphone key
     * and the comments field holds only the override text.
     */
    private static void generatePIN(WeakReference<Context> activityWeakReference, String membershipNumber, String customerId, CallbackListener.CallbackSuccess pinSuccessCallback, CallbackListener.CallbackFailure pinFailureCallback) {
        try {
            PINHelper.getAdhocPINFromServer(activityWeakReference, "", "Ad Hoc Visitor Override", membershipNumber, customerId, pinSuccessCallback, pinFailureCallback);
        } catch (Exception e) {
            Logger.e(TAG, "Could not get PIN from server.", e, true);
        }
    }

    /**
     * Picks the symptom from the current work item's type. It is "Voice Clearance Contractor" only
     * when the type equals WorkItemSystemTypeID_SecurityCheckEntranceContactor, and "Adhoc" in
     * every other case, including when there is no work item. The purpose of visit is always
     * empty.
     */
    public static void getAdhocPINFromServer(WeakReference<Context> weakActivity, String cellphone, String visitorIssue, String membershipNumber, String customerID, CallbackListener.CallbackSuccess successCallback, CallbackListener.CallbackFailure failureCallback) {
        getAdhocPINFromServer(weakActivity, cellphone, visitorIssue, membershipNumber, customerID,
                (OpenItemData.getInstance().currentWorkItem != null &&
                        OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                        OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_SecurityCheckEntranceContactor) ?
                        "Voice Clearance Contractor" : "Adhoc", "", successCallback, failureCallback);
    }


    /**
     * Does all its work before the HTTP call returns; the outcome is handled later in
     * handleAdhocPINResult.
     */
    public static void getAdhocPINFromServer(WeakReference<Context> weakActivity, String cellphone, String visitorIssue, String membershipNumber, String customerID, String symptom, String purposeOfVisit, CallbackListener.CallbackSuccess successCallback, CallbackListener.CallbackFailure failureCallback) {
        String textProcessedCellphone = processPhoneNumber(cellphone, weakActivity);
        // The membership number is cleaned the same way as a phone number, and this cleaned value
        // is sent in the request and later passed on for approval.
        String textProcessedMembershipNumber = processPhoneNumber(membershipNumber, weakActivity);
        try {
            String url = APIHelper.getBaseUrlWithPathString("Cases/CreatePIN");

            Map<String, String> params = new HashMap<>();
            createRequestParams(params, membershipNumber, textProcessedMembershipNumber, textProcessedCellphone, visitorIssue, purposeOfVisit, customerID, symptom);
            sendRequestWithRetry(url, params, weakActivity, textProcessedMembershipNumber, successCallback, failureCallback);
        } catch (Exception e) {
            handleGeneralException(weakActivity, e);
        }
    }

    /**
     * Strips spaces and parentheses, then URL-encodes the result as UTF-8. For example, "(012) 345
     * 6789" becomes "0123456789", and "+27 12" becomes "+2712", which encodes to "%2B2712". Input
     * that StringHelper.isNullOrEmpty accepts is returned unchanged. If encoding throws, an alert
     * is shown and the method returns "", because the holder still has its initial value.
     */
    private static String processPhoneNumber(String phoneNumber, WeakReference<Context> weakActivity) {
        final String[] textProcessedPhoneNumber = {""};
        try {
            String processed = phoneNumber;
            if (!StringHelper.isNullOrEmpty(processed)) {
                processed = processed.replace(" ", "");
                processed = processed.replace("(", "");
                processed = processed.replace(")", "");
                processed = URLEncoder.encode(processed, "UTF-8");
            }
            textProcessedPhoneNumber[0] = processed;
        } catch (Exception e) {
            DialogHelper.showAlertDialog(weakActivity, "Exception", "Please contact your system administrator. " +
                    "The following exception has occurred:" + e.getMessage(), (dialog, which) -> {});
        }
        return textProcessedPhoneNumber[0];
    }

    /**
     * Fills the form fields for Cases/CreatePIN. cellphone, CustomerID and deviceusername are
     * added only when their condition holds. The other keys are always put, even when their values
     * are null or empty, and abid is always an empty string.
     */
    private static void createRequestParams(Map<String, String> params, String membershipNumber, String textProcessedMembershipNumber, String textProcessedCellphone, String visitorIssue, String purposeOfVisit, String customerID, String symptom) {
        params.put("membershipNumber", textProcessedMembershipNumber);
        if (!StringHelper.isNullOrEmpty(textProcessedCellphone)) {
            params.put("cellphone", textProcessedCellphone);
        }

        params.put("comments", visitorIssue);
        params.put("supervisorNumber", OpenItemData.getInstance().getMemberNumber());
        params.put("PurposeOfVisit", purposeOfVisit);
        params.put("abid", "");

        if (!StringHelper.isNullOrEmpty(customerID)) {
            params.put("CustomerID", customerID);
        }

        // The device user ID is sent only when there is a current work item.
        if (OpenItemData.getInstance().currentWorkItem != null) {
            params.put("deviceusername", OpenItemData.getInstance().getDeviceUserId());
        }

        params.put("symptom", symptom);
    }

    /**
     * Posts the form once and hands the result to handleAdhocPINResult. membershipNumber here is
     * the cleaned value.
     */
    private static void sendRequestWithRetry(String url, Map<String, String> params, WeakReference<Context> weakActivity, String membershipNumber, CallbackListener.CallbackSuccess successCallback, CallbackListener.CallbackFailure failureCallback) {
        HttpClientHelper.volleyPOSTFormData(url, params, result -> {
            handleAdhocPINResult(result, weakActivity, membershipNumber, successCallback, failureCallback);
        });
    }

    /**
     * Reports the exception silently, tells the user with a generic alert, and logs it. The
     * caller's callbacks are not invoked on this path.
     */
    private static void handleGeneralException(WeakReference<Context> weakActivity, Exception e) {
        ExceptionHelper.handleExceptionSilent(weakActivity.get(), e);
        DialogHelper.showAlertDialog(weakActivity, "Error", "An unexpected error occurred!", (dialog, which) -> {});
        Logger.e(TAG, "getAdhocPINFromServer", e, true);
    }

    /**
     * Treats the response as a success only when both Message and OperationIdentity are present,
     * non-empty and not the text "null".
     */
    private static void handleAdhocPINResult(HttpResponseResult result, WeakReference<Context> weakActivity, String membershipNumber, CallbackListener.CallbackSuccess successCallback, CallbackListener.CallbackFailure failureCallback) {
        setDataChanged();

        String caseID = "";

        try {
            JSONObject jsonObject = result.JSONObjectResult;
            String messageResult = JSONHelper.getString(jsonObject, "Message");
            caseID = JSONHelper.getString(jsonObject, "OperationIdentity");

            // The case ID and message carry the PIN, so they are not written to the log
            Logger.d(TAG, "getPINMessageFromServer: response received");

            // Neither the caseID nor the message are null/empty
            if (messageResult != null && !messageResult.equals("null") && !messageResult.isEmpty()
                    && !TextUtils.isEmpty(caseID) && !"null".equalsIgnoreCase(caseID)) {

                // The raw caseID can contain double quotes. They are removed only for extracting
                // the PIN; the raw value is still what gets stored and sent for approval.
                String cleanCaseID = caseID.replace("\"", "");

                // The PIN is the text after the last hyphen. For example, "AB-12-3456" gives
                // "3456". With no hyphen, lastIndexOf returns -1, so substring(0) makes the whole
                // cleaned ID the PIN.
                String generatedPIN = cleanCaseID.substring(cleanCaseID.lastIndexOf("-") + 1);

                if (OpenItemData.getInstance().currentWorkItem != null) {
                    Log.d(TAG, "Setting Pin to Generated Pin for Workitem");

                    // Groups the case ID and message into one contract so they can be attached to
                    // the work item with the PIN.
                    CaseContract caseContract = new CaseContract();
                    caseContract.realmSet$CaseID(caseID);
                    caseContract.realmSet$MessageBody(messageResult);

                    OpenItemData.getInstance().currentWorkItem.PIN = generatedPIN;
                    OpenItemData.getInstance().currentWorkItem.adhocCaseId = caseID;
                    OpenItemData.getInstance().currentWorkItem.adhocPINMessage = messageResult;
                    OpenItemData.getInstance().currentWorkItem.caseContract = caseContract;
                }
                // Approval is sent even when there is no work item to store the PIN on, and
                // successCallback travels on to run after approval.
                sendCaseApproved(weakActivity.get(), membershipNumber, caseID, successCallback);
            } else {
                // When the response is incomplete, a non-null Error means a server-side failure,
                // and the handler logs, reports and alerts. A null Error shows a connection alert
                // and calls failureCallback, which is the only place this file invokes it.
                if (result.Error != null) {
                    // Handling error where either caseID or message is null/empty
                    String errorMessage = "CreatePINMessage error: " + (messageResult == null ? result.Error.getMessage() : messageResult) + " caseID: " + caseID;

                    // The message prefers the server's Message text and falls back to the HTTP
                    // error's message only when Message is null.
                    Exception exception = new Exception(errorMessage);
                    Logger.e(TAG, exception.getMessage(), exception, true);
                    ExceptionHelper.handleExceptionSilent(weakActivity.get(), exception);
                    DialogHelper.showAlertDialog(weakActivity, "Error", "An error occurred during the booking process! \n\r" + caseID, (dialog, which) -> {});
                } else {
                    DialogHelper.showAlertDialog(weakActivity, "Connection Error", "The server was unreachable. Please check your internet connection.", (dialog, which) -> {});
                    failureCallback.onFailure();
                }
            }
        } catch (Exception e) {
            ExceptionHelper.handleExceptionSilent(weakActivity.get(), e);
            DialogHelper.showAlertDialog(weakActivity, "Error", "An error occurred during the handle booking process! \n\r" + caseID, (dialog, which) -> {});
            Logger.e(TAG, "handleAdhocPINResult", e, true);
        }
    }

    /**
     * Cleans membershipNumber in the same way as processPhoneNumber. If cleaning throws, for
     * example on a null number, the error is reported and textProcessedPhone stays "", so the URL
     * is built with an empty membershipNumber.
     */
    public static void sendCaseApproved(final Context context, final String membershipNumber, String caseID, CallbackListener.CallbackSuccess callbackSuccess) {
        String textProcessedPhone = "";
        try {
            try {
                textProcessedPhone = membershipNumber.replace(" ", "");
                textProcessedPhone = textProcessedPhone.replace("(", "");
                textProcessedPhone = textProcessedPhone.replace(")", "");
                textProcessedPhone = URLEncoder.encode(textProcessedPhone, "UTF-8");
            } catch (Exception e) {
                ExceptionHelper.handleException(context, e);
            }

            // The resulting URL has the form base/Cases/Approve/caseID?membershipNumber=phone.
            // caseID is inserted as given, without URL encoding.
            String url = MessageFormat.format("{0}/Cases/Approve/{1}?membershipNumber={2}", OpenItemData.getInstance().getBaseUrl(), caseID, textProcessedPhone);

            // callbackSuccess runs only when there is no Error and the JSON body is non-null. An
            // exception thrown by the callback is caught and reported, so it never reaches the
            // HTTP layer.
            HttpClientHelper.GET(url, result -> {
                try {
                    if (result.Error == null) {
                        if (result.JSONObjectResult != null) {
                            if (callbackSuccess != null) {
                                try {
                                    callbackSuccess.onSuccess();
                                } catch (Exception e) {
                                    ExceptionHelper.handleException(context, e);
                                }
                            }
                        }
                    } else {
                        ExceptionHelper.handleException(context, result.Error);
                    }
                } catch (Exception e) {
                    ExceptionHelper.handleException(context, e);
                }
            });
        } catch (Exception e) {
            ExceptionHelper.handleException(context, e);
        }
    }

    /**
     * Asks the server to update the case's cellphone and send the PIN by SMS, cleaning the number
     * with the same rules as sendCaseApproved. A success alert appears only when there is no Error
     * and a JSON body came back; every failure goes to ExceptionHelper.handleException.
     */
    public static void sendSmsViaServer(final Context context, String caseID, String cellphone) {
        String textProcessedPhone = "";
        try {
            try {
                textProcessedPhone = cellphone.replace(" ", "");
                textProcessedPhone = textProcessedPhone.replace("(", "");
                textProcessedPhone = textProcessedPhone.replace(")", "");
                textProcessedPhone = URLEncoder.encode(textProcessedPhone, "UTF-8");
            } catch (Exception e) {
                ExceptionHelper.handleException(context, e);
            }

            String url = MessageFormat.format("{0}/Cases/UpdateCellphoneAndSendMessage/{1}?cellphone={2}", OpenItemData.getInstance().getBaseUrl(), caseID, textProcessedPhone);

            HttpClientHelper.GET(url, result -> {
                try {
                    if (result.Error == null) {
                        if (result.JSONObjectResult != null) {
                            try {
                                // The dialog is built on the Context captured when the call was
                                // made, because it is shown from inside the asynchronous result.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                                builder.setTitle("Success");
                                builder.setMessage("PIN successfully sent via SMS.");
                                builder.setPositiveButton("OK", (dialog, which) -> {});

                                builder.show();
                            } catch (Exception e) {
                                ExceptionHelper.handleException(context, e);
                            }
                        }
                    } else {
                        ExceptionHelper.handleException(context, result.Error);
                    }
                } catch (Exception e) {
                    ExceptionHelper.handleException(context, e);
                }
            });
        } catch (Exception e) {
            ExceptionHelper.handleException(context, e);
        }
    }

}
