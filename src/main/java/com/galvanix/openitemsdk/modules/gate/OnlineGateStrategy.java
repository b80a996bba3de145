/*
 * Triggers a gate through the web API by calling APIHelper.openGate with the work item's
 * checkpoint code, asset barcode, principal, contact details, PIN and Wi-Fi state. The response
 * callback stores the result on the current work item and adds timing and connection details to
 * it. It then either finishes the activity with RESULT_OK and the gate code, or shows a
 * Retry/Cancel dialog. Retry increments mAttempts and calls doOpen again on the same instance.
 * Gates whose code starts with "0000." count as opened when the call fails. doOpen always returns
 * false, because the outcome reaches the caller only through the activity result.
 */
package com.galvanix.openitemsdk.modules.gate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

import java.io.Serializable;
import java.util.UUID;

/**
 * Online gate triggering strategy
 */
public class OnlineGateStrategy implements GateStrategy
{
    private final static String TAG = "OnlineGateStrategy";
    private final WorkItem mWorkItem;
    /**
     * Starts at 0 and grows by one per Retry. It appears in the loader text and is sent with the
     * scan record and the API call.
     */
    private int mAttempts;

    /**
     * Constructor
     *
     * @param workItem the work item to trigger
     */
    public OnlineGateStrategy(WorkItem workItem)
    {
        // May be null, in which case doOpen does nothing.
        mWorkItem = workItem;
    }

    @Override
    public boolean doOpen(final Activity activity, final CheckPointContract checkPoint) throws Exception
    {
        // A null activity or work item returns false without showing any UI or finishing the
        // activity.
        if (activity != null)
        {
            if (mWorkItem != null)
            {
                try
                {
                    // The first attempt shows "Try 0".
                    showLoader(activity, "Try " + mAttempts + ": Triggering gate online...");
                    ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo ni = null;
                    if (cm != null)
                    {
                        // Only the Wi-Fi network is checked, so a device on mobile data alone
                        // reports wifiConnected as false.
                        ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    }
                    boolean wifiConnected = (ni != null) && ni.isConnected();

                    // Record open gate attempt
                    mWorkItem.addScanItem("api.openGate", mWorkItem.checkpointBarcode, "", mAttempts, 0);

                    // Web Service
                    final long operationTime = System.currentTimeMillis();

                    // The asset barcode and principal stay empty when their sources are missing.
                    String assetBarcode = "";
                    if (mWorkItem.TagId != null)
                    {
                        assetBarcode = mWorkItem.TagId.realmGet$Barcode();
                    }

                    String principalID = "";
                    if (mWorkItem.caseContract != null)
                    {
                        principalID = mWorkItem.caseContract.realmGet$PrincipalID();
                    }

                    // The principal prefers the case contract and falls back to the customer only
                    // when the contract gave null or empty.
                    if (StringHelper.isNullOrEmpty(principalID) && mWorkItem.Customer != null)
                    {
                        principalID = mWorkItem.Customer.realmGet$PrincipalID();
                    }

                    String direction = mWorkItem.getDirection();
                    String contactNo = mWorkItem.getMemberContactNumber();
                    String contactPerson = mWorkItem.getPersonIdentifier();
                    String visitorVehicleNo = mWorkItem.visitorName;
                    final String pin = mWorkItem.PIN;
                    String gateCheckpointCode = mWorkItem.checkpointBarcode;
                    boolean sendVoiceClearanceSMS = mWorkItem.sendVoiceClearancePINSMS;
                    final UUID workItemGuid = mWorkItem.workItemGuid;
                    // Extra data is always sent as an empty string.
                    String extraDataString =  "";

                    // Final copies are needed because the response lambda captures them and runs
                    // later.
                    final boolean finalWifiConnected = wifiConnected;
                    final String memberNo = OpenItemData.getInstance().getMemberNumber();
                    new APIHelper(activity, activity.findViewById(android.R.id.content)).openGate(mAttempts, finalWifiConnected, memberNo, gateCheckpointCode, checkPoint.realmGet$CheckpointType(), checkPoint.realmGet$ShortName(), assetBarcode, direction, contactNo, principalID, contactPerson, visitorVehicleNo, pin, sendVoiceClearanceSMS, extraDataString, workItemGuid, (success, result) ->
                    {
                        // For a virtual gate a failed call finishes through onSuccess. The failed
                        // result is never stored on the work item.
                        if (!success && isVirtualGate(gateCheckpointCode))
                        {
                            // Treat a virtual gate as opened when the online call fails
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Allowing offline scan for virtual gate " + gateCheckpointCode);
                            onSuccess(activity);
                            return;
                        }

                        // This replaces any earlier result. The puts below modify this same JSON
                        // object.
                        OpenItemData.getInstance().currentWorkItem.openGateResult = result;

                        String resultString = JSONHelper.getString(result, "result");
                        String returnCode = JSONHelper.getString(result, "ReturnCode");
                        final String operationStatus = JSONHelper.getString(result, "OperationStatus");
                        String message = JSONHelper.getString(result, "Message");
                        JSONHelper.getStringHackNotNull(result, "OperationIdentity");


                        // The elapsed time is added only when the server did not supply one, so
                        // 1500 ms after the request gives 1.5.
                        if (!result.has("DurationInSeconds"))
                        {
                            // Write some diagnostics
                            float seconds = (float) (System.currentTimeMillis() - operationTime) / 1000;
                            result.put("DurationInSeconds", seconds);
                        }

                        // Add is server and connected
                        boolean isServer = StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSecsystBaseUrl()) || !finalWifiConnected;
                        // "Server" is true when no base URL is configured or Wi-Fi is down.
                        OpenItemData.getInstance().currentWorkItem.openGateResult.put("Server", isServer);
                        OpenItemData.getInstance().currentWorkItem.openGateResult.put("wifiConnected", finalWifiConnected);
                        // Interpret result.
                        if (!"200".equalsIgnoreCase(returnCode) && !"true".equalsIgnoreCase(resultString))
                        {
                            hideLoader(activity);
                            // Fail
                            AlertDialog.Builder failedToOpenBoomDialog = new AlertDialog.Builder(activity);
                            failedToOpenBoomDialog.setTitle("Gate Trigger Failed");
                            // Without a server message the dialog shows only its title.
                            if (!StringHelper.isNullOrEmpty(message))
                            {
                                failedToOpenBoomDialog.setMessage(message);
                            }
                            failedToOpenBoomDialog.setPositiveButton("Retry", (dialog, which) ->
                            {
                                try
                                {
                                    dialog.dismiss();
                                }
                                catch (Exception e)
                                {
                                    Crashlytics.getInstance().recordException(e);
                                }
                                // Try again
                                mAttempts++;
                                try
                                {
                                    doOpen(activity, checkPoint);
                                }
                                catch (Exception e)
                                {
                                    // If the retry throws, the activity finishes as cancelled.
                                    activity.setResult(Activity.RESULT_CANCELED, new Intent());
                                    activity.finish();
                                }
                            });

                            failedToOpenBoomDialog.setNegativeButton("Cancel", (dialog, which) ->
                            {
                                try
                                {
                                    dialog.dismiss();
                                }
                                catch (Exception e)
                                {
                                    Crashlytics.getInstance().recordException(e);
                                }
                                // Let user continue
                                activity.setResult(Activity.RESULT_OK, new Intent());
                                activity.finish();
                            });
                            failedToOpenBoomDialog.show();
                        }
                        else
                        {
                            Log.d(TAG, "Open Gate operation status = " + operationStatus);
                            // The success text is shown and hidden at once, just before the
                            // activity finishes.
                            showLoader(activity, "Opened gate via internet.");
                            hideLoader(activity);
                            // All Done.
                            Intent resultData = new Intent();
                            resultData.putExtra("ACCESS_OPEN_GATE_BOOM", gateCheckpointCode);
                            activity.setResult(Activity.RESULT_OK, resultData);
                            // Exit workItem.
                            activity.finish();
                        }
                    });
                }
                catch (Exception e)
                {
                    // Errors raised while building the request are recorded, and the activity
                    // finishes without a result being set here.
                    Crashlytics.getInstance().recordException(e);
                    try
                    {
                        hideLoader(activity);
                        activity.finish();
                    }
                    catch (Exception e1)
                    {
                        ExceptionHelper.handleException(activity, e1);
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void onSuccess(Activity activity)
    {
        Intent resultData = new Intent();
        // A virtual gate reports the Integer 200 instead of its code. The Serializable cast picks
        // the putExtra overload that accepts either type. mWorkItem must be non-null here.
        Object checkpointData = isVirtualGate(mWorkItem.checkpointBarcode) ? 200 : mWorkItem.checkpointBarcode;
        resultData.putExtra("ACCESS_OPEN_GATE_BOOM", (Serializable) checkpointData);
        activity.setResult(Activity.RESULT_OK, resultData);
        activity.finish();
    }

    private void showLoader(Activity activity, String message)
    {
        // Both loader views are optional. The text is updated only when the container view exists.
        View loading = activity.findViewById(R.id.loading);
        TextView tv_loading = activity.findViewById(R.id.tv_loading);
        if (loading != null)
        {
            loading.setVisibility(View.VISIBLE);
            if (tv_loading != null)
            {
                tv_loading.setVisibility(View.VISIBLE);
                tv_loading.setText(message);
            }
        }
    }

    private void hideLoader(Activity activity)
    {
        View loading = activity.findViewById(R.id.loading);
        TextView tv_loading = activity.findViewById(R.id.tv_loading);
        if (loading != null)
        {
            loading.setVisibility(View.GONE);
            if (tv_loading != null)
            {
                tv_loading.setVisibility(View.GONE);
            }
        }
    }

    private boolean isVirtualGate(String rfidString)
    {
        // For example, "0000.3" is virtual, while "1234.3", null and "" are not.
        return !TextUtils.isEmpty(rfidString) && rfidString.startsWith("0000.");
    }

    @Override
    public GateStrategy onFailure(Activity activity, CheckPointContract checkPoint)
    {
        // Returns no fallback strategy, so a caller that stops on null makes no further attempt
        // after an online failure.
        return null;
    }
}
