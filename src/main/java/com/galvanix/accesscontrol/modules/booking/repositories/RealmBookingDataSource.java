/*
 * Fetches booking pins from the server as JSON and stores pins in the default Realm, exposing each
 * step as an RxJava Single or Completable. FetchBookingPins posts the member number and a
 * comma-joined symptom list. fetchBookingPins then turns the response into BookingPin objects or a
 * typed error. DeletePins, UpdatePins and DeletePin each open a Realm on subscription, run their
 * change in an asynchronous transaction, and close that Realm in the success or the error callback
 * before signalling the subscriber.
 */
package com.galvanix.accesscontrol.modules.booking.repositories;

import android.util.Log;

import com.galvanix.accesscontrol.modules.booking.repositories.exceptions.BookingException;
import com.galvanix.accesscontrol.modules.booking.repositories.exceptions.ExpiredUserException;
import com.galvanix.accesscontrol.modules.booking.repositories.exceptions.NetworkException;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealmBookingDataSource implements IBookingDataSource {
    private static final String TAG = RealmBookingDataSource.class.getSimpleName();

    /**
     * Maps one HTTP result to pins. A transport error is passed on, a JSON array is parsed, and
     * otherwise a JSON object's ReturnCode chooses the error type.
     */
    private Single<List<BookingPin>> fetchBookingPins(HttpResponseResult httpResponse) {
        return Single.create(emitter -> {
            // An error on the response takes priority, so the body is not read at all.
            if (httpResponse.Error != null) {
                emitter.onError(httpResponse.Error);
            } else {

                Log.d(TAG, "[fetchBookingPins] Pins Fetched...");
                if (httpResponse.JSONArrayResult != null) {

                    JSONArray bookings = httpResponse.JSONArrayResult;

                    Log.d(TAG, "[fetchBookingPins] Pins: " + bookings);
                    Log.d(TAG, "[fetchBookingPins] Pins: " + bookings.length());

                    List<BookingPin> result = new ArrayList<>();

                    for (int i = 0; i < bookings.length(); i++) {
                        // The cast and get run inside the create lambda, so a failure there
                        // reaches the subscriber through Single.create as an error.
                        JSONObject jSymptoms = (JSONObject) bookings.get(i);
                        String symptom = JSONHelper.getString(jSymptoms, "Symptom");
                        // Only entries whose Symptom starts with "pre-book" are kept. A record
                        // with a null, empty or other symptom, such as "App-Auth", is skipped
                        // without a log line.
                        if (!StringHelper.isNullOrEmpty(symptom) && symptom.startsWith("pre-book")) {
                            try {
                                Log.d(TAG, "[fetchBookingPins] Pin: " + jSymptoms.toString());
                                result.add(new BookingPin(jSymptoms));
                            } catch (JSONException ex) {

                                // A pin whose JSON the BookingPin constructor rejects is logged
                                // and dropped while the rest still load, so the list can be
                                // shorter than the array.
                                Log.e(TAG, "[fetchBookingPins] Exception: " + ex.toString());

                            }
                        }
                    }

                    Log.d(TAG, "[fetchBookingPins] Successfully Processed Pins.");
                    // An array with no matching entries still succeeds, with an empty list.
                    emitter.onSuccess(result);
                } else {

                    // With no array, the body is read as an object that carries ReturnCode and
                    // Message.
                    JSONObject object = httpResponse.JSONObjectResult;
                    if (object != null && object.has("ReturnCode")) {

                        int returnCode = object.getInt("ReturnCode");
                        String returnMessage = JSONHelper.getString(object, "Message");

                        // For an unauthorised code, the message decides the error type. Any casing
                        // of "expired", for example "User Expired", gives ExpiredUserException;
                        // any other message gives BookingException.
                        if (returnCode == APIHelper.RETURN_CODE_UNAUTHORISED) {

                            if (returnMessage.toLowerCase().contains("expired")) {
                                emitter.onError(new ExpiredUserException(returnMessage));
                            } else {
                                emitter.onError(new BookingException(returnMessage));
                            }

                        } else {

                            // Any other return code gives only this fixed message.
                            emitter.onError(new Exception("BookingServerException"));

                        }

                    } else {

                        // A body that is neither an array nor an object with ReturnCode is
                        // reported as a network failure.
                        emitter.onError(new NetworkException());

                    }
                }
            }
        });
    }

    @Override
    public Single<List<BookingPin>> FetchBookingPins(String PinType, List<String> Symptoms) {

        // Builds the same comma-joined list as the repository's log helper. For example, two
        // symptoms a and b give "a,b", and an empty list sends an empty symptom parameter.
        String symptoms = "";
        String separator = "";

        Iterator<String> it = Symptoms.iterator();
        while (it.hasNext()) {
            String S = it.next();
            symptoms += (separator + S);
            separator = ",";
        }

        // Sends a form POST to Cases/ListJSON with the member number taken from OpenItemData.
        // flatMap then passes the response to fetchBookingPins.
        String ServerURL = APIHelper.getBaseUrlWithPathString("Cases/ListJSON");
        HashMap<String, String> params = new HashMap<>();
        params.put("membershipNumber", OpenItemData.getInstance().getMemberNumber());
        params.put("symptom", symptoms);

        // fetch booking pins
        return HttpClientHelper.volleyPOSTFormDataWithObservable(ServerURL, params)
                .flatMap(this::fetchBookingPins);
    }

    @Override
    public Completable DeletePins() {
        return Completable.create(subscriber -> {
            // Each subscription opens its own Realm reference, which is closed in whichever
            // callback ends the transaction.
            Realm realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(bgRealm -> {
                // Removes every stored BookingPin, whatever its symptom.
                RealmResults<BookingPin> results = bgRealm.where(BookingPin.class).findAll();
                results.deleteAllFromRealm();
            }, () -> {
                realm.close();
                subscriber.onComplete();
            }, error -> {
                realm.close();
                subscriber.onError(error);
            });
        });
    }

    @Override
    public Completable UpdatePins(List<BookingPin> bookingPinList) {
        return Completable.create(subscriber -> {
            Realm realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(bgRealm -> {
                for (BookingPin newPin : bookingPinList) {
                    try {
                        // copyToRealmOrUpdate overwrites a stored pin that has the same primary
                        // key. A pin that fails is logged and skipped, so the other pins are still
                        // written in the same transaction.
                        bgRealm.copyToRealmOrUpdate(newPin);
                    } catch (Exception ex) {
                        Log.e(TAG, "[UpdatePins] Exception: " + ex.toString());
                    }
                }
            }, () -> {
                realm.close();
                subscriber.onComplete();
            }, error -> {
                realm.close();
                subscriber.onError(error);
            });
        });
    }

    @Override
    public Completable DeletePin(String CaseId) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter subscriber) throws Exception {
                Realm realm = Realm.getDefaultInstance();

                realm.executeTransactionAsync(bgRealm -> {
                    // Matches on the CaseID field and deletes only the first match. An unknown id
                    // deletes nothing and still completes normally.
                    BookingPin pin = bgRealm.where(BookingPin.class).equalTo("CaseID", CaseId)
                            .findFirst();
                    if (pin != null) {
                        pin.deleteFromRealm();
                    }
                }, () -> {
                    realm.close();
                    subscriber.onComplete();
                }, error -> {
                    realm.close();
                    subscriber.onError(error);
                });
            }
        });
    }
}
