/*
 * Sends a scanned barcode to the server's Cases/PulseBarcode endpoint as a POST. The URL comes
 * from the configured base URL, the member number is added to the parameters, and the HTTP result
 * is returned as a Single.
 */
package com.galvanix.accesscontrol.modules.remote.lib.repositories;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.text.MessageFormat;
import java.util.Map;

public class OnlineRepository implements IOnlineRepository {

    public OnlineRepository() {

    }

    @Override
    public Single<HttpResponseResult> trigger(String pValue, Map<String,Object> parameters)
    {
        try {
            String url = MessageFormat.format("{0}Cases/PulseBarcode?", AppData.getInstance().getBaseUrl());
            // Adds entries to the caller's map, overwriting any existing Barcode or
            // membershipNumber keys. A null map throws here and ends in the catch block.
            parameters.put("Barcode", StringHelper.UTF8URLEncode(pValue));
            parameters.put("membershipNumber", AppData.getInstance().getMemberNumber());
            return HttpClientHelper.volleyPOSTWithObservable(url, parameters);
        } catch (Exception ex)
        {
            // Errors are logged with status 500 and returned as an error Single rather than
            // thrown.
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "OnlineRepository", "trigger", "Error: " + ex.getMessage());
            return Single.error(ex);
        }
    }
}
