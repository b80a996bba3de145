/*
 * Holds one trigger request against a remote: its ID, name, type identifier, extras, tag and a
 * running text log, plus the RemoteStrategy that does the work. Builder sets these fields and
 * build attaches the strategy; Trigger then hands this object to that strategy, which reads the ID
 * and extras, appends to the log and uses the timers. RemoteController reads the transaction ID,
 * duration and accumulated log afterwards for reporting.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.modules.remote.lib.exceptions.NullStrategyException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Remote {

    private static final String TAG = "Remote";

    /**
     * Lets the caller decide at query time whether authentication is needed; without a callback
     * isAuthenticationRequired answers false.
     */
    public interface AuthenticationRequiredCallback{
        boolean isAuthRequired();
    }

    private RemoteStrategy mStrategy;
    private String mRemoteType = TAG;
    private String mRemoteName;
    private String mTag = "";
    private AccessContracts mAccessPoint;
    private String mRemoteTypeIdentifier = "";
    private long mTimestamp;
    private AuthenticationRequiredCallback mAuthenticationRequiredCallback;
    private boolean mAutoTriggerRemote = false;

    /**
     * Accumulates every message passed to log, one per line; getStackTrace returns this text, not
     * a Java stack trace.
     */
    private final StringBuilder mLogger;
    /**
     * Random per instance, so each Remote gets its own transaction ID, written to the log at each
     * Trigger call and passed to RemoteController's reports.
     */
    private final UUID mTransactionID;
    /**
     * Filled by builder calls and by the validation step in RemoteStrategy, which copies each
     * entry of its result map in here.
     */
    private final Map<String, Object> mExtraData;
    private final String mRemoteID;

    long retryDuration;

    protected Remote(String remoteID){

        mRemoteID = remoteID;
        mLogger = new StringBuilder();
        mExtraData = new HashMap<>();
        mTransactionID = UUID.randomUUID();

    }

    /**
     * Uses the work item's barcode as the remote ID and its checkpoint name as the remote name.
     */
    protected Remote(AccessContracts workItem){
        this(workItem.getBarcode());
        setAccessPoint(workItem);
        setRemoteName(workItem.getCheckpointName());

    }

    public void setStrategy(RemoteStrategy strategy){
        mStrategy = strategy;
    }

    public void setRemoteName(String remoteName){
        mRemoteName = remoteName;
    }

    public void setAccessPoint(final AccessContracts accessPoint){
        mAccessPoint = accessPoint;

    }

    public void setIsAuthenticationRequired(AuthenticationRequiredCallback callback){
        mAuthenticationRequiredCallback = callback;
    }

    public boolean isAuthenticationRequired(){

        if(mAuthenticationRequiredCallback != null){

            return mAuthenticationRequiredCallback.isAuthRequired();

        }

        return false;
    }

    public void resetRetryDuration(){

        retryDuration = System.currentTimeMillis();

    }

    /**
     * Elapsed time since the last resetRetryDuration; for example a reset at 1000 and a call at
     * 1750 gives 750 ms.
     */
    public long getRetryDuration() {
       return System.currentTimeMillis() - retryDuration;
    }

    public AccessContracts getAccessPoint(){
        return mAccessPoint;
    }

    /**
     * Fails with NullStrategyException instead of calling the strategy when none was set or
     * UIHelper.isFinishingOrNull reports the context; only the passing path starts the duration
     * clock.
     */
    public Single<RemoteTriggerResult> Trigger(Context context){

        Log.d(TAG, "Do Trigger");
        log("WorkItem GUID: " + mTransactionID.toString());

        if(mStrategy != null && !UIHelper.isFinishingOrNull(context)){

            // getDuration measures from here, so reported durations cover the strategy's
            // validation, retries and fail-over.
            mTimestamp = System.currentTimeMillis();
            log(getRemoteType());

            return mStrategy.doTrigger(context, this);
        }

        return Single.error(new NullStrategyException());
    }

    public UUID getTransactionID(){
        return mTransactionID;
    }

    public long getDuration() {
        return System.currentTimeMillis() - mTimestamp;
    }

    public String getRemoteID(){
        return mRemoteID;
    }

    public void log(final String message){

        Log.d(TAG, message);

        mLogger.append(message + "\n");

    }

    /**
     * True when a non-null value is present, and false when the key is absent or mapped to null.
     */
    public boolean hasExtra(final String key){

        return mExtraData.get(key) != null;

    }

    public Object getExtra(final String key){
        return mExtraData.get(key);
    }

    public void log(final String tag, final String message){
        Log.d(tag, message);
        log(tag + ": " + message);
    }

    /**
     * Logs the identifier before storing it; RemoteController matches it against bluetooth and
     * ble, and getTriggerMode takes its first word.
     */
    public void addRemoteTypeIdentifier(final String remoteTypeIdentifier){

        log("Remote Type: " + remoteTypeIdentifier);
        mRemoteTypeIdentifier = remoteTypeIdentifier;

    }

    public String getRemoteTypeIdentifier() {
        return mRemoteTypeIdentifier;
    }

    public void addExtra(String key, Object object){
        mExtraData.put(key, object);
    }

    public Map<String, Object> getExtras(){
        return mExtraData;
    }

    public String getStackTrace(){
        return mLogger.toString();
    }

    public String getRemoteType() {
        return mRemoteType;
    }

    public void setRemoteType(String remoteType) {
        mRemoteType = remoteType;
    }

    /**
     * Null and empty names both come back as an empty string.
     */
    public String getRemoteName() {

        if(!StringHelper.isNullOrEmpty(mRemoteName)){

            return mRemoteName;

        }

        return  "";
    }

    public String getProgressMessage(){
        return "Remote Trigger in Progress...";
    }

    public void addTag(String tag){
        mTag = tag;
    }

    public String getTag(){
        return mTag;
    }

    /**
     * First space-separated word of the type identifier: "Bluetooth Auto" gives "Bluetooth" and an
     * empty identifier gives an empty string; a null identifier throws, which is recorded and also
     * yields an empty string.
     */
    public String getTriggerMode(){
        try{

            return getRemoteTypeIdentifier().split(" ")[0];

        }catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
            return "";
        }
    }

    public boolean isAutoTriggerRemote() {
        return mAutoTriggerRemote;
    }

    public void setAutoTriggerRemote(boolean autoTriggerRemote) {
        mAutoTriggerRemote = autoTriggerRemote;
    }


    /**
     * Mutates a single Remote as it goes, so every call on one Builder changes the same instance.
     */
    public static class Builder {

        protected Remote mInstance;

        public Builder(String remoteId){

            mInstance = new Remote(remoteId);

        }

        public Builder(AccessContracts workItem){

            mInstance = new Remote(workItem);

        }

        public Builder addExtra(String key, Object object){

            mInstance.addExtra(key,object);

            return this;
        }

        public Builder addTag(String tag){

            mInstance.addTag(tag);

            return this;

        }

        public Builder setRemoteTypeIdentifier(final String remoteTypeIdentifier){

            mInstance.addRemoteTypeIdentifier(remoteTypeIdentifier);

            return this;
        }

        public Builder setRemoteName(final String remoteName){

            mInstance.setRemoteName(remoteName);
            return this;

        }

        public Builder setRemoteType(String remoteType){

            mInstance.setRemoteType(remoteType);
            return this;

        }

        public Builder setAutoTriggerRemote(boolean autoTriggerRemote){

            mInstance.setAutoTriggerRemote(autoTriggerRemote);
            return this;

        }

        /**
         * Attaches the strategy and returns the built instance; calling build again returns that
         * same object with the new strategy.
         */
        public Remote build(RemoteStrategy strategy){

            mInstance.setStrategy(strategy);

            return mInstance;
        }

    }

}
