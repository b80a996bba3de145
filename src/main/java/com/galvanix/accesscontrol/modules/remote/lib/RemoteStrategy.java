/*
 * Runs a remote trigger as a three-stage pipeline: an optional validation, the main trigger
 * strategy with a bounded number of retries, and an optional fail-over strategy. doTrigger checks
 * the remote ID, runs validation and merges its result map into the remote's extras, then calls
 * _doTrigger; a validation error ends the chain without triggering or failing over. _doTrigger
 * resubscribes the trigger strategy after failures, waiting one second or the scan-throttle delay,
 * until the retry budget is spent or a non-retryable error appears, then hands the error to
 * _doFailOver. Builder assembles the strategies and retry count on one instance.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.UnspecifiedRemoteIDException;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.ITriggerStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.IValidationStrategy;
import com.galvanix.accesscontrol.repositories.AppRepository;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.modules.ble.BLEException;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.exceptions.BleScanException;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class RemoteStrategy {

    private static final String TAG = "RemoteStrategy";

    /**
     * Scan-throttle waits longer than this, in milliseconds, skip retrying and go to fail-over
     * when a fail-over strategy is set.
     */
    public static final int THROTTLE_THRESHOLD_MS = 2000;
    public static final String PARAM_IMAGE = "PhotoData";

    private IValidationStrategy mValidationStrategy;
    /**
     * The trigger strategy runs with retries; the fail-over strategy runs once, without retries,
     * after the trigger stage has given up.
     */
    private ITriggerStrategy mTriggerStrategy, mFailOverStrategy;
    /**
     * Number of retries after the first attempt, so a value of 2 allows up to three attempts of
     * the trigger strategy.
     */
    private int mRetries;
    /**
     * This counter is reset at the start of each trigger.
     */
    private int mRetryAttempts = 0;

    @Override
    public String toString() {
        return "-------------------" +
                "\nValidation Strategy: " + (mValidationStrategy == null ? "" : mValidationStrategy.getTag()) +
                "\nTrigger Strategy: " + (mTriggerStrategy == null ? "" : mTriggerStrategy.getTag()) +
                "\nFail over Strategy: " + (mFailOverStrategy == null ? "" : mFailOverStrategy.toString()) +
                "\n-------------------";

    }

    public int getRetries() {
        return mRetries;
    }

    /**
     * A null or empty remote ID fails before anything is logged or validated; without a validation
     * strategy the trigger starts directly.
     */
    public Single<RemoteTriggerResult> doTrigger(final Context context, final Remote remote){

        if(StringHelper.isNullOrEmpty(remote.getRemoteID())) return Single.error(new UnspecifiedRemoteIDException());

        Log.d(TAG, "Perform Trigger\n" + this);

        if(mValidationStrategy != null){

            Log.d(TAG, "Perform Validation Strategy: " + mValidationStrategy.getTag());

            remote.log("Performing Validation Strategy: " + mValidationStrategy.getTag());
            remote.log("Remote ID: " + remote.getRemoteID());

            // Captured when doTrigger is called, not on subscription, so the logged validation
            // duration includes any delay before subscribing.
            long t1 = System.currentTimeMillis();

            return mValidationStrategy.doValidation(context, remote)
                    .doOnError(throwable -> {

                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteTriggerException", "UTC Time: " + new java.util.Date() + " Exception: " + throwable);

                        if (throwable instanceof CompositeException) {
                            for (Throwable internalThrowable : ((CompositeException) throwable).getExceptions()) {
                                remote.log("Validation Exception: " + internalThrowable.toString());
                            }
                        } else {
                            remote.log("Validation Exception: " + throwable.toString());
                        }

                    })
                    .flatMap(extras -> {

                        for (String key : extras.keySet()) {

                            remote.addExtra(key, extras.get(key));

                        }

                        remote.log("Validation Duration: " + (System.currentTimeMillis() - t1));

                        return _doTrigger(context, remote);

                    });

        }

        return _doTrigger(context, remote);

    }

    private Single<RemoteTriggerResult> _doTrigger(final Context context, final Remote remote){

        if(mTriggerStrategy != null){

            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "RemoteTrigger", "Trigger", "Remote ID: " + remote.getRemoteID());

            remote.log("Preform Trigger Strategy: " + mTriggerStrategy.getTag());

            // Restarts the per-attempt timer and the attempt counter before the first attempt; the
            // counter is a field of this strategy, so triggers sharing one RemoteStrategy share
            // it.
            remote.resetRetryDuration();
            mRetryAttempts = 0;

            return mTriggerStrategy.Trigger(context, remote)
                    .doOnError(throwable -> {
                        Log.d("RemoteTriggerException", "Trigger Exception: " + throwable.toString());
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteTriggerException", "UTC Time: " + new java.util.Date() + " Exception: " + throwable);
                        if (throwable instanceof CompositeException) {
                            for (Throwable internalThrowable : ((CompositeException) throwable).getExceptions()) {
                                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteTriggerException", "UTC Time: " + new java.util.Date() + " Exception: " + internalThrowable);
                                remote.log("Trigger Exception: " + internalThrowable.toString());
                            }
                        } else {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteTriggerException", "UTC Time: " + new java.util.Date() + " Exception: " + throwable);
                            remote.log("Trigger Exception: " + throwable);
                        }
                    })
                    .retryWhen(throwable -> throwable.flatMapSingle(t -> {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteTriggerException", "UTC Time: " + new java.util.Date() + " Exception: " + String.valueOf(t));
                        remote.log("Trigger Attempt Failed - Duration: " + remote.getRetryDuration());
                        remote.resetRetryDuration();
                        // With retries set to 2, failures one and two are retried and the third
                        // fails this check and ends in the else branch.
                        if (mRetryAttempts < getRetries()) {
                            mRetryAttempts++;
                            Log.d(TAG, "Retry Attempt: " + mRetryAttempts + " - " + remote.getTag());
                            remote.log("Retrying (Attempt: " + mRetryAttempts + ")");

                            if (t instanceof BleScanException) {

                                BleScanException scanException = (BleScanException) t;

                                // scan throttled by the system
                                if (scanException.getReason() == 2147483646) {

                                    // Milliseconds until the suggested retry time plus a 50 ms
                                    // margin, so a suggestion 3000 ms ahead gives 3050; a null
                                    // suggestion throws here, which ends retrying with that
                                    // exception.
                                    long retryTimeMS = Objects.requireNonNull(scanException.getRetryDateSuggestion()).getTime() - System.currentTimeMillis() + 50;

                                    // Worked case: 3050 ms exceeds the 2000 ms threshold, so with
                                    // a fail-over set the error goes straight to fail-over; with
                                    // no fail-over, or a wait of 2000 ms or less, the trigger
                                    // waits that long and retries.
                                    if (mFailOverStrategy != null &&
                                            retryTimeMS > THROTTLE_THRESHOLD_MS) {
                                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteTriggerException", "UTC Time: " + new java.util.Date() + " Exception: " + String.valueOf(t));
                                        return Single.error(t);
                                    } else {

                                        Log.d(TAG, "Unthrottled Exception: " + retryTimeMS);

                                        // A suggestion already in the past gives zero or less and
                                        // falls through to the regular one-second wait.
                                        if (retryTimeMS > 0) {

                                            remote.log("Scan Throttle: " + retryTimeMS);

                                            return Single.timer(retryTimeMS, TimeUnit.MILLISECONDS);
                                        }
                                    }
                                }
                            } else if (t instanceof BLEException) {
                                // timeout caused by a time mismatch with the gate
                                if (((BLEException) t).getReason() == 11) {
                                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "GMBLETimeoutException", "UTC Time: " + new java.util.Date() + " Mismatch");
                                    remote.log("Gatemagic timeout - indicates mismatch of time between and gate magic");
                                    // Not retried even with attempts left; the error goes to
                                    // _doFailOver.
                                    return Single.error(t);
                                }
                            }
                            Log.d("RemoteTrigger", "Retry Trigger");
                            // Default pause for all other retried errors, including scan errors
                            // that are not throttling.
                            return Single.timer(1, TimeUnit.SECONDS);
                        } else {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteTriggerException", "UTC Time: " + new java.util.Date() + " Exception: " + String.valueOf(t));
                            return Single.error(t);
                        }
                    })).onErrorResumeNext(throwable -> {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteTriggerException", "UTC Time: " + new java.util.Date() + " Exception: " + throwable);
                        Log.d("RemoteTrigger", "Preform Trigger FailOver");
                        return _doFailOver(context, remote, throwable);
                    });
        }

        // Without a trigger strategy the error is returned directly, with no retries and no
        // fail-over.
        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteTriggerException", "UTC Time: " + new java.util.Date() + " Exception: " + "Trigger Strategy Not Provided");

        return Single.error(new Exception("Trigger Strategy Not Provided"));

    }

    private Single<RemoteTriggerResult> _doFailOver(final Context context, final Remote remote, Throwable throwable){

        // A BleDisconnectedException, or a missing fail-over strategy, makes the original error
        // the final result.
        if(mFailOverStrategy != null && !(throwable instanceof BleDisconnectedException)){
            // update the local contact
            Disposable disposable = AppRepository.getContactByDeviceToken().subscribe((result, error) -> {
                if (result != null && result.JSONObjectResult != null && result.Error == null) {
                    AppData.getInstance().parse(result.JSONObjectResult);
                }

            });
            Log.i(TAG, "_doFailOver: " + throwable.getMessage());

            Log.i(TAG, "Disposable result: "+disposable );

            if (mFailOverStrategy.getTag() != null) {
                String failOverStr = mFailOverStrategy.getTag();
                Log.d(TAG, "Performing fail-over Strategy: " + failOverStr);
                remote.log("Performing fail-over Strategy: " + failOverStr);
            }


            // Null fields get placeholder text so the log call receives non-null strings.
            String transactionID = remote.getTransactionID()!=null ? remote.getTransactionID().toString() : "Unknown TransactionID";
            String remoteTypeIdentifier = remote.getRemoteTypeIdentifier()!=null ? remote.getRemoteTypeIdentifier() : "Unknown RemoteType";
            String stackTrace = remote.getStackTrace()!=null ? remote.getStackTrace() : "Unknown StackTrace";
            String duration = Long.toString(remote.getDuration());

            LogHelper.log(
                transactionID,
                500,
                "TriggerMode: " + remoteTypeIdentifier,
                "RemoteTrigger",
                stackTrace + " \n Duration: " + duration
            );



            // Errors from the fail-over strategy are returned as they are, with no retry.
            return mFailOverStrategy.Trigger(context, remote);
        }

        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteTriggerException", "UTC Time: " + new java.util.Date() + " Exception: " + throwable);

        return Single.error(throwable);
    }

    public void setTriggerStrategy(ITriggerStrategy strategy) { mTriggerStrategy = strategy; }
    public IValidationStrategy getValidationStrategy() { return mValidationStrategy; }
    public void setValidationStrategy(IValidationStrategy strategy) { mValidationStrategy = strategy; }
    public void setFailOverStrategy(ITriggerStrategy strategy){ mFailOverStrategy = strategy; }
    public void setRetryAttempts(int retries) { mRetries = retries; }

    public enum RemoteType {
        Online,
        OnlineBarcode,
        Bluetooth,
        BluetoothWithOnlineFailOver,
        BluetoothBarcode,
        Authentication,
        VisitorCheckIn,
    }

    /**
     * Fills one RemoteStrategy in place; build returns that same instance, so calling build twice
     * yields the same object.
     */
    public static class Builder {

        private final RemoteStrategy mTransaction;

        public Builder(){

            mTransaction = new RemoteStrategy();

        }

        public Builder setTriggerStrategy(ITriggerStrategy strategy){

            // Logs the tag of each trigger strategy set, so a null strategy throws here on getTag.
            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "RemoteTrigger", "Trigger", "Trigger Strategy: " + strategy.getTag());

            mTransaction.setTriggerStrategy(strategy);

            return this;
        }

        public Builder setValidationStrategy(IValidationStrategy strategy){

            mTransaction.setValidationStrategy(strategy);

            return this;
        }

        public Builder setFailOverStrategy(ITriggerStrategy strategy){

            mTransaction.setFailOverStrategy(strategy);

            return this;
        }

        public Builder setRetryAttempts(int retries){

            mTransaction.setRetryAttempts(retries);

            return this;
        }

        public RemoteStrategy build(){

            return mTransaction;
        }
    }
}
