package com.galvanix.openitemsdk.repositories;

import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.util.Map;

/**
 * The server's planned events (a case's expected persons).
 */
public class PlannedEventRepository {

    /**
     * Tells the server that a planned person of the case has arrived; the server answers with
     * ReturnCode 200 when it has recorded the attendance.
     */
    public Single<HttpResponseResult> markAsPresent(String caseId, String personGuid) {
        String url = APIHelper.getBaseUrlWithPathString("Cases/MarkAsPresent");
        // The default parameters come first; a default with the same key as CaseID or PersonGuid
        // is overwritten.
        Map<String, String> data = APIHelper.getDefaultParameters();
        data.put("CaseID", caseId);
        data.put("PersonGuid", personGuid);
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, data);
    }
}
