/*
 * Runs the registered-asset requests for the settings screens: listing, adding and removing assets
 * through AssetRepository Singles, with each subscription held in one CompositeDisposable. Results
 * are not returned to callers. Each is wrapped in a new Event and posted to one of four LiveData
 * channels that a fragment observes. Add and remove do not post a list themselves; on success they
 * call requestRegisteredAssets, so the refreshed list arrives through onRequestRegisteredAssets.
 * postValue is used throughout, so the callbacks may run on any thread.
 */
package com.galvanix.accesscontrol.modules.settings.options.assets;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AssetViewModel extends ViewModel {

    private static final String TAG = "AssetViewModel";
    /**
     * Owns every request subscription; onCleared disposes it and sets it to null, so no request
     * may be started after the view model is cleared.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * General error channel, used for transport errors of all three requests and for every failure
     * of add.
     */
    private final MutableLiveData<Event<Throwable>> onException = new MutableLiveData<>();
    /**
     * Failures of the list request that reached the server: a null result, a server error, a
     * missing body or an unreadable Assets array.
     */
    private final MutableLiveData<Event<Throwable>> onRequestRegisteredAssetsException = new MutableLiveData<>();
    private final MutableLiveData<Event<List<AssetContract>>> onRequestRegisteredAssets = new MutableLiveData<>();
    private final MutableLiveData<Event<Throwable>> onRequestRemoveAssetException = new MutableLiveData<>();

    /**
     * Parses the response's Assets array into AssetContract objects without filtering and posts
     * the whole list; an empty array posts an empty list.
     */
    public void requestRegisteredAssets() {
        mDisposable.add(AssetRepository.RequestRegisteredAssetList()
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult result) {
                        if (result != null) {
                            if (result.Error == null) {
                                if (result.JSONObjectResult != null) {
                                    try {
                                        // getJSONArray throws when Assets is absent or not an
                                        // array, and one element that is not an object also
                                        // throws; either way the catch below posts an exception
                                        // instead of a partial or empty list.
                                        JSONArray aRegisteredAssets = result.JSONObjectResult.getJSONArray("Assets");

                                        List<AssetContract> lRegisteredAssets = new ArrayList<>();
                                        if (aRegisteredAssets != null) {
                                            for (int i = 0; i < aRegisteredAssets.length(); i++) {
                                                lRegisteredAssets.add(new AssetContract(aRegisteredAssets.getJSONObject(i)));
                                            }
                                        }

                                        onRequestRegisteredAssets(lRegisteredAssets);

                                    } catch (Exception ex) {
                                        onRequestRegisteredAssetsException(ex);
                                    }
                                } else {
                                    onRequestRegisteredAssetsException(new Exception("InvalidServerResponse"));
                                }
                            } else {
                                onRequestRegisteredAssetsException(result.Error);
                            }
                        } else {
                            onRequestRegisteredAssetsException(new Exception("InvalidServerResponse"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "Exception: " + e.toString());
                        // Transport failures go to the general channel, not to
                        // onRequestRegisteredAssetsException.
                        onException(e);
                    }
                }));
    }

    /**
     * This handles the server request to add an asset to the contacts database entry.
     *
     * @param sLicenseString: String that is to be submitted to the server.
     * @param sCapturedImage: Base64 String of an image that is to be uploaded to the server.
     */
    public void requestAddRegisteredAsset(String sLicenseString, String sCapturedImage) {
        // The request is sent only for a string longer than 80 characters that begins with "%" and
        // that SplitLicenseString can split. Otherwise nothing is sent and no event is posted; for
        // example, a 60-character string starting with "%" is dropped.
        if (sLicenseString.length() > 80 && sLicenseString.startsWith("%")) {
            if (StringHelper.SplitLicenseString(sLicenseString) != null) {
                mDisposable.add(AssetRepository.RequestAddRegisteredAsset(sLicenseString, sCapturedImage)
                        .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                            @Override
                            public void onSuccess(HttpResponseResult result) {
                                if (result != null) {
                                    if (result.Error == null) {
                                        // Success needs both no Error and return code 200; any
                                        // other code becomes an exception carrying the result's
                                        // message.
                                        if (result.getReturnCode() == HttpURLConnection.HTTP_OK) {
                                            // A successful add refreshes the list instead of
                                            // posting the new asset.
                                            requestRegisteredAssets();
                                        } else {
                                            onException(new Exception(result.getMessage()));
                                        }
                                    } else {
                                        onException(result.Error);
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
    }

    /**
     * This handles removing a saved asset from the contacts list. The request is sent to the
     * server via a RxJava single; on success the registered assets are requested again.
     *
     * @param reasonCode The reasonCode associated with the reason selected by the user for
     *                   removing the asset.
     */
    public void requestRemoveRegisteredAsset(AssetContract contract, String reasonCode) {
        // Only the asset's guid and the reason code are sent.
        mDisposable.add(AssetRepository.RequestRemoveRegisteredAsset(contract.realmGet$AssetGuid(), reasonCode)
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult result) {
                        if (result != null) {
                            // Unlike add, the return code is not checked here: any result without
                            // an Error counts as success.
                            if (result.Error == null) {
                                requestRegisteredAssets();
                            } else {
                                onRequestRemoveAssetException(result.Error);
                            }
                        } else {
                            onRequestRemoveAssetException(new Exception("InvalidServerResponse"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures go to the general channel, not to the remove-specific
                        // one.
                        onException(e);
                    }
                }));
    }


    /**
     * Each channel has a getter that returns it as read-only LiveData and a same-named method that
     * posts a new Event to it; observers check isHandled before acting.
     */
    public LiveData<Event<Throwable>> onRequestRemoveAssetException() {
        return onRequestRemoveAssetException;
    }

    public void onRequestRemoveAssetException(Throwable throwable) {
        onRequestRemoveAssetException.postValue(new Event<>(throwable));
    }

    public void onRequestRegisteredAssets(List<AssetContract> lRegisteredAssets) {
        onRequestRegisteredAssets.postValue(new Event<>(lRegisteredAssets));
    }

    public LiveData<Event<List<AssetContract>>> onRequestRegisteredAssets() {
        return onRequestRegisteredAssets;
    }

    public void onRequestRegisteredAssetsException(Throwable throwable) {
        onRequestRegisteredAssetsException.postValue(new Event<>(throwable));
    }

    public LiveData<Event<Throwable>> onRequestRegisteredAssetsException() {
        return onRequestRegisteredAssetsException;
    }

    public void onException(Throwable throwable) {
        onException.postValue(new Event<>(throwable));
    }

    public LiveData<Event<Throwable>> onException() {
        return onException;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels any request still running, so its callbacks no longer post to the
        // channels.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
