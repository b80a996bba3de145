/*
 * Builds form POST requests for vehicle settings. Each method resolves a path against the API base
 * URL and passes a field map to HttpClientHelper, which returns the response as an RxJava Single.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.util.HashMap;

public class VehicleRepository {
    private static final String TAG = "VehicleRepository";

    /**
     * Sends the VIN as the Barcode field together with the encoded photo. The overload below sends
     * only the photo.
     */
    public static Single<HttpResponseResult> RequestAddRegisteredVehicle (String vin, String encodedPictureData) {
        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("Barcode", vin);
        postDataParams.put("PhotoData", encodedPictureData);
        String url = APIHelper.getBaseUrlWithPathString("Contacts/AddVehicle");
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, postDataParams);
    }
    public static Single<HttpResponseResult> RequestAddRegisteredVehicle (String encodedPictureData) {
        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("PhotoData", encodedPictureData);
        String url = APIHelper.getBaseUrlWithPathString("Contacts/AddVehicle");
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, postDataParams);
    }
    /**
     * Posts an empty field map. Unlike the other paths here, this one starts with a slash.
     */
    public static Single<HttpResponseResult> RequestRegisteredVehicleList() {
        HashMap<String, String> postDataParams = new HashMap<>();
        String url = APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken");
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, postDataParams);
    }

    /**
     * The vehicle is named by the same Barcode field that the first add request fills from the
     * VIN.
     */
    public static Single<HttpResponseResult> RequestRemoveRegisteredVehicle(String barcode){
        HashMap<String, String> postDataParams = new HashMap<>();
        postDataParams.put("Barcode", barcode);
        String url = APIHelper.getBaseUrlWithPathString("Contacts/RemoveVehicle");
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, postDataParams);
    }
}
