package com.galvanix.accesscontrol.modules.remote.lib.repositories;

import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.util.Map;

/**
 * Pulses a remote's barcode to the server.
 */
public interface IOnlineRepository {
    /**
     * Emits the server's response to the pulse. parameters are extra fields sent with it.
     */
    Single<HttpResponseResult> trigger(String pValue, Map<String, Object> parameters);
}
