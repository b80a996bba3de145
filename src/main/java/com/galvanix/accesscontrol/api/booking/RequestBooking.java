/*
 * Sends a booking to the server and turns the reply into a Single of RequestBookingResult.
 * requestBooking checks that the booking has contacts, then sends one contact as a form POST to
 * Cases/CreatePIN and two or more as a JSON POST to Cases/createGroupJSON. On both paths a reply
 * counts as success only when it has no transport error, a JSON body, a success return code and a
 * non-empty Message. Every other outcome, and any exception while building a request, reaches the
 * caller as an error Single rather than as a thrown exception.
 */
package com.galvanix.accesscontrol.api.booking;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.galvanix.accesscontrol.api.booking.exceptions.BookingException;
import com.galvanix.accesscontrol.api.booking.interfaces.IRequestBooking;
import com.galvanix.accesscontrol.api.booking.results.RequestBookingResult;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.lib.exceptions.InternalServerException;
import com.galvanix.accesscontrol.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RequestBooking implements IRequestBooking {

    @SuppressLint("CheckResult")
    @Override
    public Single<RequestBookingResult> requestBooking(@NonNull Booking booking) {
        try {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Attempting to Book Pin: " + booking.getContacts().size());

            List<Contact> contacts = booking.getContacts();
            // An empty or null list is reported to Crashlytics and returned as an
            // EMPTY_CONTACT_EXCEPTION error, and no request is sent.
            if (contacts == null || contacts.isEmpty()) {
                Crashlytics.getInstance().recordException(new BookingException(BookingException.EMPTY_CONTACT_EXCEPTION, "No contacts assigned to booking"));
                return Single.error(new BookingException(BookingException.EMPTY_CONTACT_EXCEPTION, "No contacts assigned to booking"));
            }

            if (contacts.size() == 1){
                return _requestBooking(booking);
            } else return _requestGroupBooking(booking);

        } catch (Exception ex){
            return Single.error(ex);
        }
    }

    @NonNull
    @SuppressLint("CheckResult")
    private Single<RequestBookingResult> _requestBooking(Booking booking) {
        String url = APIHelper.getBaseUrlWithPathString("Cases/CreatePIN");
        try {
            List<Contact> contacts = booking.getContacts();
            if (contacts == null || contacts.size() != 1)
                return Single.error(new BookingException(BookingException.INVALID_CONTACT_EXCEPTION, "Invalid contact assigned to booking"));

            Contact contact = contacts.get(0);
            Contact member = booking.getMember();

            String bookingCellphone = StringHelper.fixMobileNumber(contact.getContactNumber());
            String bookingDate = DateHelper.getCaseFormattedDate(booking.getBookingStartDate());
            String bookingEndDate = DateHelper.getCaseFormattedDate(booking.getBookingEndDate());
            // The membershipNumber field is built from the member's contact number, normalised
            // with fixMobileNumber in the same way as the visitor's cellphone.
            String membershipNumber = StringHelper.fixMobileNumber(member.getContactNumber());
            String name = contact.getContactName();

            HashMap<String, String> extras = booking.getExtras();
            boolean isMultiUsePin = booking.isMultiUsePin();

            Map<String, String> formData = new HashMap<>();
            formData.put("membershipNumber", membershipNumber);
            formData.put("cellphone", bookingCellphone);
            formData.put("symptom", booking.getBookingType());
            // The visitor's name is sent in the "comments" field.
            formData.put("comments", name);
            formData.put("abid", "");
            // Concatenating with an empty string sends the multi-use flag as the text "true" or
            // "false".
            formData.put("permanent", "" + isMultiUsePin);
            if (bookingDate != null)
                formData.put("Date", bookingDate);
            // EndDate is sent only together with a start date; an end date without a start date is
            // dropped.
            if (bookingDate != null && !StringHelper.isNullOrEmpty(bookingEndDate))
                formData.put("EndDate", bookingEndDate);
            formData.put("CustomerID", booking.mCustomerID);

            if (!StringHelper.isNullOrEmpty(booking.getPurposeOfVisit()))
                formData.put("PurposeOfVisit",booking.getPurposeOfVisit());

            // Add extra fields
            if (extras != null)
                formData.putAll(extras);

            // Each reply is mapped into the result Single in a fixed order: transport error first,
            // then a missing JSON body, then the return code, then an empty Message.
            return HttpClientHelper.volleyPOSTFormDataWithObservable(url, formData, 20000)
                    .flatMap(response -> Single.create(emitter -> {
                        if (response.Error == null) {
                            if (response.JSONObjectResult != null) {
                                String message = JSONHelper.getString(response.JSONObjectResult, "Message");
                                int code = response.getReturnCode();
                                // A success code with an empty Message still fails with
                                // InternalServerException. Any other code is logged with its
                                // message and surfaced as a ServerMessageException that carries
                                // the code.
                                if (code == APIHelper.RETURN_CODE_SUCCESS) {
                                    if (!StringHelper.isNullOrEmpty(message)) {
                                        emitter.onSuccess(new RequestBookingResult(booking, message));
                                    } else emitter.onError(new InternalServerException("[CreateCase] Server Null Message Response"));
                                } else {
                                    Crashlytics.getInstance().log(message);
                                    emitter.onError(new ServerMessageException(code, message));
                                }
                            } else emitter.onError(new InternalServerException("[CreateCase] Server Null Response"));
                        } else emitter.onError(response.Error);
                    }));
        } catch (Exception ex){
            return Single.error(ex);
        }
    }

    @NonNull
    @SuppressLint("CheckResult")
    private Single<RequestBookingResult> _requestGroupBooking(Booking booking) {
        LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Group Booking: " + booking.getContacts().size() + " Date: " + booking.getBookingStartDate());
        try {
            List<Contact> contacts = booking.getContacts();
            if (contacts == null || contacts.size() <= 1)
                return Single.error(new BookingException(BookingException.INVALID_CONTACT_EXCEPTION, "Invalid contacts assigned for group booking"));

            String bookingDate = DateHelper.getISODateOnlyFormatted(booking.getBookingStartDate());
            Uri.Builder uriBuilder = new Uri.Builder();
            // The URL is built from the configured base URL, with the path segments and query
            // parameters appended to it.
            uriBuilder = Uri.parse(AppData.getInstance().getBaseUrl()).buildUpon();
            uriBuilder.appendPath("Cases").appendPath("createGroupJSON");
            uriBuilder.appendQueryParameter("symptom","pre-book-Visitors");
            uriBuilder.appendQueryParameter("Date", bookingDate);

            // Append Default Parameters
            String url = APIHelper.appendDefaultParameters(uriBuilder);
            Map<String, Object> formData = new HashMap<>();
            formData.put("visitors", booking.getContactsAsJSONArray());
            // requireNonNull turns a null Single from the helper into a NullPointerException,
            // which the catch below returns as an error Single.
            return Objects.requireNonNull(HttpClientHelper.volleyPOSTWithObservable(url, formData, 20000))
                    .flatMap(response -> Single.create(emitter -> {
                        // As with the single booking, success needs a return code of 200 and a
                        // non-empty "Message".
                        if (response.Error == null) {
                            if (response.JSONObjectResult != null) {
                                String message = JSONHelper.getString(response.JSONObjectResult, "Message");
                                int code = response.getReturnCode();
                                if (code != APIHelper.RETURN_CODE_SUCCESS) {
                                    Crashlytics.getInstance().log(message);
                                    emitter.onError(new ServerMessageException(code, message));
                                } else if (!StringHelper.isNullOrEmpty(message)) {
                                    emitter.onSuccess(new RequestBookingResult(booking, message));
                                } else  emitter.onError(new InternalServerException("[GroupBooking] Server Null Message Response"));
                            } else  emitter.onError(new InternalServerException("[GroupBooking] Server Null Response"));
                        } else  emitter.onError(response.Error);
                    }));

        } catch (Exception ex){
            return Single.error(ex);
        }
    }

}
