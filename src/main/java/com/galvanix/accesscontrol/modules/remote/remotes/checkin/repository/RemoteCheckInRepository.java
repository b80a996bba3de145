package com.galvanix.accesscontrol.modules.remote.remotes.checkin.repository;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.text.MessageFormat;
import java.util.HashMap;

/**
 * Class to handle the calls to the backend service for check in related calls
 */
public class RemoteCheckInRepository implements ICheckInRepository {
    /**
     * The constant TAG.
     */
    private static final String TAG = "CheckInRepository";

    /**
     * Instantiates a new Remote check in repository.
     */
    public RemoteCheckInRepository() {
    }

    @Override
    public Single<HttpResponseResult> doCheckIn(String barcodeContent, String image) {
        // The base URL must end with a separator, because the path is appended directly with no
        // slash added.
        String url = MessageFormat.format("{0}Cases/Checkin?", AppData.getInstance().getBaseUrl());

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put(PARAM_KEY_MEMBERSHIP_NUMBER, AppData.getInstance().getMemberNumber());
        // Only the barcode is URL-encoded; the membership number and image are passed as they are.
        parameters.put(PARAM_KEY_BARCODE, StringHelper.UTF8URLEncode(barcodeContent));

        // Only includes image if its present
        if (!StringHelper.isNullOrEmpty(image)) {
            // Newlines are removed from the image text, so line-wrapped encoded data is sent as a
            // single line.
            parameters.put(PARAM_KEY_IMAGE, image.replaceAll("\n", ""));
        }

        // Timeout is 30000 ms, that is 30 seconds.
        return HttpClientHelper.volleyPOSTWithObservable(url, parameters, 30000);
    }
}
