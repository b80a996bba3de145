package com.galvanix.accesscontrol.modules.remote.remotes.checkin.repository;

import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

/**
 * The interface Check In Repository.
 */
public interface ICheckInRepository {
    /**
     * The constant PARAM_KEY_MEMBERSHIP_NUMBER.
     */
    String PARAM_KEY_MEMBERSHIP_NUMBER = "membershipNumber";

    /**
     * The constant PARAM_KEY_BARCODE.
     */
    String PARAM_KEY_BARCODE = "Barcode";

    /**
     * The constant PARAM_KEY_IMAGE.
     */
    String PARAM_KEY_IMAGE = "PhotoData";

    /**
     * Checks in using the given barcode and optional image.
     *
     * @param barcodeContent the barcode content
     * @param image          the image
     *
     * @return the single containing the result of the check in call
     */
    Single<HttpResponseResult> doCheckIn(String barcodeContent, String image);
}
