/*
 * Holds work-item screen state and passes one-shot results to observers as LiveData streams of
 * Event-wrapped values: generated pins, pin failures, facial verification and voice clearance.
 * requestAdhocPin calls VisitorRepository and either turns the JSON reply into a CaseContract
 * published through onGeneratePin, or builds an error map published through
 * onGeneratePinException. Its subscriptions live in mDisposable until onCleared disposes them.
 */
package com.galvanix.openitemsdk.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.repositories.visitors.VisitorRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.utils.Event;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WorkItemViewModel extends ViewModel {

    private static final String TAG = "WorkItemModel";

    private Boolean mShouldPrint = false;
    /**
     * Collects the subscriptions started by requestAdhocPin so that onCleared can cancel them
     * together; it is set to null once cleared.
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();

    private final MutableLiveData<Event<List<CaseContract>>> mOnGeneratePin = new MutableLiveData<>();
    public MutableLiveData<Event<List<CaseContract>>> onGeneratePin(){
        return mOnGeneratePin;
    }
    /**
     * Wraps a single case in a one-element list, so observers of onGeneratePin receive a list for
     * single cases too.
     */
    public void onGeneratePin(final CaseContract contract){
        List<CaseContract> cases = new ArrayList<>();
        cases.add(contract);
        onGeneratePin(cases);
    }
    public void onGeneratePin(final List<CaseContract> contracts){
        // setValue must run on the main thread, and each call wraps the list in a new Event.
        mOnGeneratePin.setValue(new Event<>(contracts));
    }

    private final MutableLiveData<Event<Map<String, Object>>> mOnGeneratePinException = new MutableLiveData<>();
    public MutableLiveData<Event<Map<String, Object>>> onGeneratePinException(){
        return mOnGeneratePinException;
    }
    public void onGeneratePinException(final Map<String, Object> data){
        mOnGeneratePinException.setValue(new Event<>(data));
    }

    private final MutableLiveData<Event<Boolean>> mOnFacialVerification = new MutableLiveData<>();
    public void onFacialVerification( final boolean verified)
    {
        // postValue may be called from any thread and hands the value over to the main thread;
        // when several posts arrive before delivery, only the last is kept.
        mOnFacialVerification.postValue(new Event<>(verified));
    }
    public LiveData<Event<Boolean>> onFacialVerification(){
        return mOnFacialVerification;
    }

    /**
     * Asks VisitorRepository for an adhoc pin and turns the reply into one CaseContract published
     * on onGeneratePin. A missing reply, missing JSON or any parse failure ends in onError, which
     * publishes the request arguments on onGeneratePinException.
     */
    public void requestAdhocPin(final String recipientName, final String residentNumber, final String customerID, final String deviceUsername){
        mDisposable.add(VisitorRepository.RequestAdhocPin(recipientName, residentNumber, customerID, deviceUsername)
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult result) {
                        if(result != null && result.JSONObjectResult != null){
                            JSONObject caseJSON = result.JSONObjectResult;
                            try{
                                final String operationIdentity = JSONHelper.getString(caseJSON, "OperationIdentity");

                                final CaseContract contract = new CaseContract();

                                // The day ID is the part after the last dash of the operation identity
                                String dayIDString = operationIdentity.replace("\"", "");
                                // lastIndexOf returns -1 when there is no dash, so adding 1 keeps
                                // the whole string; e.g. "AB-12-345" gives "345" and a DayID of
                                // 345.
                                dayIDString =  dayIDString.substring(dayIDString.lastIndexOf("-")+1);

                                contract.CaseID = operationIdentity;
                                contract.Comments = recipientName;
                                contract.MembershipNumber = residentNumber;
                                contract.Symptom = "Adhoc";
                                // A null OperationIdentity or a non-numeric tail throws here or
                                // above, and the catch records it and routes it to onError.
                                contract.DayID = Integer.parseInt(dayIDString);

                                onGeneratePin(contract);
                            } catch(Exception e){
                                Crashlytics.getInstance().recordException(TAG, e);
                                // Calls this observer's own onError directly, so parse failures
                                // and server failures reach observers in the same map form.
                                onError(e);
                            }
                        } else{
                            onError(new Exception("Server Error Generating Pin"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The map carries the Throwable under "error" plus the four request
                        // arguments, so an observer can report the failure or repeat the request.
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("error", e);
                        data.put("recipientName", recipientName);
                        data.put("residentNumber", residentNumber);
                        data.put("customerID", customerID);
                        data.put("deviceUsername", deviceUsername);

                        onGeneratePinException(data);
                    }
                })
        );
    }

    /**
     * A simple flag to indicate whether the work item should be printed
     * @param value Set if the work item should be printed
     */
    public void setShouldPrint(boolean value){
        this.mShouldPrint = value;
    }
    public boolean shouldPrint(){
        return this.mShouldPrint;
    }

    private final MutableLiveData<Event<Boolean>> mOnVoiceClearance = new MutableLiveData<>();
    public LiveData<Event<Boolean>> onVoiceClearance(){
        return mOnVoiceClearance;
    }
    public void onVoiceClearance(final boolean cleared){
        mOnVoiceClearance.setValue(new Event<>(cleared));
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Disposing cancels any pin request still in flight, so its callbacks no longer publish
        // after the model is cleared; the checks skip a container that is already null or
        // disposed.
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
            mDisposable = null;
        }
    }

}
