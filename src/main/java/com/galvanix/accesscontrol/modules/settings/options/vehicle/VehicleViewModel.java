/*
 * Holds the registered-vehicle screen's state. Each request method subscribes to a
 * VehicleRepository Single and turns the HttpResponseResult into either a vehicle list or a
 * Throwable. It posts that result, wrapped in an Event, to one of four LiveData fields, which the
 * UI observes through the no-argument getters. A successful add or remove does not deliver a list
 * itself; it calls requestRegisteredVehicles again, so the refreshed list arrives on the list
 * channel. All subscriptions share one CompositeDisposable, which onCleared disposes.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class VehicleViewModel extends ViewModel {
    private static final String TAG = "VehicleViewModel";

    /**
     * General error channel. Transport failures of the list, add and remove requests land here, as
     * do add responses that report an error or a non-success return code.
     */
    private final MutableLiveData<Event<Throwable>> onException = new MutableLiveData<>();

    /**
     * Errors specific to loading the list: a null or erroring response, a missing body or a JSON
     * parse failure. The add path also posts here when it rejects a short non-empty license.
     */
    private final MutableLiveData<Event<Throwable>> onRequestRegisteredVehiclesException = new MutableLiveData<>();
    private final MutableLiveData<Event<List<RegisteredVehicle>>> onRequestRegisteredVehicles = new MutableLiveData<>();

    /**
     * Receives only response-level failures of a remove; transport failures of a remove go to
     * onException instead.
     */
    private final MutableLiveData<Event<Throwable>> onRequestRemoveVehicleException = new MutableLiveData<>();

    /**
     * Collects every subscription so onCleared can cancel them together; set to null once disposed
     * there.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * A response with no Error and a non-null JSON body is parsed into RegisteredVehicle objects.
     * Every other response becomes an event on the list-specific exception channel, while a
     * failing Single (onError) goes to the general channel.
     */
    public void requestRegisteredVehicles() {
        mDisposable.add(VehicleRepository.RequestRegisteredVehicleList()
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult response) {
                        if (response != null) {
                            if (response.Error == null) {
                                if (response.JSONObjectResult != null) {
                                    try {
                                        // getJSONArray throws when the Vehicles key is absent or
                                        // not an array, and the catch below turns that into a list
                                        // exception event.
                                        JSONArray rsObj = response.JSONObjectResult.getJSONArray("Vehicles");
                                        List<RegisteredVehicle> list = new ArrayList<>();
                                        if (rsObj != null) {
                                            // An empty array still posts an empty list. If
                                            // getJSONObject or the RegisteredVehicle constructor
                                            // throws for any element, the catch posts an exception
                                            // and no part of the list is posted.
                                            for (int i = 0; i < rsObj.length(); i++) {
                                                list.add(new RegisteredVehicle(rsObj.getJSONObject(i)));
                                            }
                                        }
                                        onRequestRegisteredVehicles(list);
                                    } catch (Exception ex) {
                                        onRequestRegisteredVehiclesException(ex);
                                    }
                                } else {
                                    onRequestRegisteredVehiclesException(new Exception("InvalidServerResponse"));
                                }
                            } else {
                                onRequestRegisteredVehiclesException(response.Error);
                            }
                        } else {
                            onRequestRegisteredVehiclesException(new Exception("InvalidServerResponse"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "Exception: " + e.toString());
                        onException(e);
                    }
                }));
    }

    /**
     * Chooses the request by license length. Over 80 characters, the license must start with % and
     * be accepted by StringHelper.SplitLicenseString, and it is sent together with regNo. At 80 or
     * fewer, it must be empty and only regNo is sent. For example, a 120-character string starting
     * with % uses the two-argument repository call and an empty string uses the one-argument call.
     * A 10-character string posts "Failed to add vehicle" on the list exception channel. A long
     * license that fails the % or split check sends nothing and posts nothing. license.length() is
     * read first, so license must be non-null.
     */
    public void requestAddRegisteredVehicle(String license, String regNo) {
        if (license.length() > 80) {
            if (license.startsWith("%")) {
                if (StringHelper.SplitLicenseString(license) != null) {
                    mDisposable.add(VehicleRepository.RequestAddRegisteredVehicle(license, regNo)
                            .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                                @Override
                                public void onSuccess(HttpResponseResult response) {
                                    if (response != null) {
                                        if (response.Error == null) {
                                            // The call can succeed while the server still rejects
                                            // the add; any return code other than
                                            // RETURN_CODE_SUCCESS posts the server's message as an
                                            // exception.
                                            if(response.getReturnCode()==APIHelper.RETURN_CODE_SUCCESS){
                                                // Re-fetches the list so observers receive the
                                                // updated vehicles through
                                                // onRequestRegisteredVehicles.
                                                requestRegisteredVehicles();
                                            }else{
                                                onException(new Exception(response.getMessage()));
                                            }
                                        } else {
                                            onException(response.Error);
                                        }
                                    } else {
                                        onException(new Exception("InvalidServerResponse"));
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    onException(e);
                                }
                            }));
                }
            }
        } else {
            if (StringHelper.isNullOrEmpty(license)) {
                mDisposable.add(VehicleRepository.RequestAddRegisteredVehicle(regNo)
                        .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                            @Override
                            public void onSuccess(HttpResponseResult response) {
                                if (response != null) {
                                    if (response.Error == null) {
                                        // Same handling as the long-license branch: success
                                        // refreshes the list, and anything else goes to
                                        // onException.
                                        if(response.getReturnCode()==APIHelper.RETURN_CODE_SUCCESS){
                                            requestRegisteredVehicles();
                                        }else{
                                            onException(new Exception(response.getMessage()));
                                        }
                                    } else {
                                        onException(response.Error);
                                    }
                                } else {
                                    onException(new Exception("InvalidServerResponse"));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                onException(e);
                            }
                        }));
            }else{
                onRequestRegisteredVehiclesException(new Exception("Failed to add vehicle. Please try again."));
            }
        }
    }

    /**
     * Removes by obj.mRegNo, so obj must be non-null. Only response.Error is examined, so any
     * response without an Error refreshes the list whatever its return code.
     */
    public void requestRemoveRegisteredVehicle(RegisteredVehicle obj) {
        mDisposable.add(VehicleRepository.RequestRemoveRegisteredVehicle(obj.mRegNo)
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult response) {
                        if (response != null) {
                            if (response.Error == null) {
                                requestRegisteredVehicles();
                            } else {
                                onRequestRemoveVehicleException(response.Error);
                            }
                        } else {
                            onRequestRemoveVehicleException(new Exception("InvalidServerResponse"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onException(e);
                    }
                }));
    }

    public LiveData<Event<Throwable>> onRequestRemoveVehicleException() {
        return onRequestRemoveVehicleException;
    }

    /**
     * Each one-argument method posts an Event that wraps its value. postValue may be called from a
     * background thread and delivers on the main thread. If several posts happen before delivery,
     * observers see only the last one.
     */
    public void onRequestRemoveVehicleException(Throwable exception) {
        onRequestRemoveVehicleException.postValue(new Event<>(exception));
    }

    public void onRequestRegisteredVehicles(List<RegisteredVehicle> value) {
        onRequestRegisteredVehicles.postValue(new Event<>(value));
    }

    public LiveData<Event<List<RegisteredVehicle>>> onRequestRegisteredVehicles() {
        return onRequestRegisteredVehicles;
    }

    public void onRequestRegisteredVehiclesException(Throwable exception) {
        onRequestRegisteredVehiclesException.postValue(new Event<>(exception));
    }

    public LiveData<Event<Throwable>> onRequestRegisteredVehiclesException() {
        return onRequestRegisteredVehiclesException;
    }

    public void onException(Throwable exception) {
        onException.postValue(new Event<>(exception));
    }

    public LiveData<Event<Throwable>> onException() {
        return onException;
    }

    /**
     * Disposing cancels in-flight requests, so their observers stop posting to this ViewModel's
     * LiveData once it is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
                mDisposable = null;
            }
        }
    }
}
