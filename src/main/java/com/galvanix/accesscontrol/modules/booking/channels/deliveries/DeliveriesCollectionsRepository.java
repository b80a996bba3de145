package com.galvanix.accesscontrol.modules.booking.channels.deliveries;

import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.reactivex.Single;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Books a delivery or collection by posting a form of named fields to the
 * Cases/CreateCollectionsDeliveriesJSON endpoint under the API base URL. The caller receives the
 * HTTP result as an RxJava Single. Booking dates are sent as date-only strings, and the manager
 * contact is included only when one is supplied.
 */
public class DeliveriesCollectionsRepository {

    public static Single<HttpResponseResult> BookDeliveryOrCollection(String contactNumber, String collectionReason, String purposeOfVisit
        , String companyName, String contactName, Date bookingStartDate, Date bookingEndDate, String signatureData, String customerID, String managerContactGuid)
    {
        // Only the date part is sent, so a booking that starts and ends on the same day sends
        // identical Date and EndDate values.
        String startDate = DateHelper.getDateOnlyFormatted(bookingStartDate);
        String endDate = DateHelper.getDateOnlyFormatted(bookingEndDate);

        String Url= APIHelper.getBaseUrlWithPathString("/Cases/CreateCollectionsDeliveriesJSON");

        Map<String, Object> bookingRequestParams = new HashMap<>();

        bookingRequestParams.put("Company", companyName);
        bookingRequestParams.put("Title", contactName);
        bookingRequestParams.put("Reason", collectionReason);
        bookingRequestParams.put("PurposeOfVisit", purposeOfVisit);

        bookingRequestParams.put("Date", startDate);
        bookingRequestParams.put("EndDate", endDate);

        bookingRequestParams.put("ContactNumber", contactNumber);
        // The signature data is sent under the PhotoData key.
        bookingRequestParams.put("PhotoData", signatureData);
        bookingRequestParams.put("CustomerID", customerID);

        // When the GUID is null or empty, the key is left out entirely rather than sent blank.
        if(!StringHelper.isNullOrEmpty(managerContactGuid)){
            bookingRequestParams.put("ManagerContactGuid", managerContactGuid);
        }

        // Passes 20 * 1000 (20000) as the request timeout value.
        return HttpClientHelper.volleyPOSTWithObservable(Url, bookingRequestParams,  20 * 1000);
    }
}
