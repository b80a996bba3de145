/*
 * Builds form-data POST requests for the asset endpoints: one lists registered assets, one removes
 * an asset and one adds an asset. Each method resolves its path against the API base URL and
 * returns the RxJava Single produced by HttpClientHelper. The class keeps no state.
 */
package com.galvanix.accesscontrol.modules.settings.options.assets;

import androidx.annotation.NonNull;

import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.util.HashMap;

public class AssetRepository {
    private final static String TAG = "AssetRepository";

    /**
     * The parameter map is empty, so the path alone selects what the server returns.
     */
    public static Single<HttpResponseResult> RequestRegisteredAssetList() {
        String path = "/Contacts/GetContactByDeviceToken";
        HashMap<String, String> parameters = new HashMap<>();

        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString(path), parameters);
    }

    public static Single<HttpResponseResult> RequestRemoveRegisteredAsset(@NonNull  String assetGuid, String reasonCode) {
        String path = "Contacts/RemoveAssetContract";
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("AssetGuid", assetGuid);
        parameters.put("ReasonCode", reasonCode);

        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString(path), parameters);
    }

    /**
     * The barcode is required; photoData goes into the form as given.
     */
    public static Single<HttpResponseResult> RequestAddRegisteredAsset(@NonNull String barcode, String photoData) {
        String path = "Contacts/AddAssetContract";
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("Barcode", barcode);
        parameters.put("PhotoData", photoData);

        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString(path), parameters);
    }
}
