/*
 * Turns vCard contacts shared into the app into visitor bookings, one contact after another.
 * subscribe watches the router's deep-link events and reads a shared vCard stream. It parses the
 * contacts and opens the invite dialog at index 0. Each successful booking sends its message
 * through the chosen channel, then calls inviteVia again for the next index, so the contact list
 * and index travel through the dialog arguments and listener closures. No state is kept between
 * calls apart from the AppData singleton.
 */
package com.galvanix.accesscontrol.modules.booking;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galvanix.accesscontrol.api.booking.RequestBooking;
import com.galvanix.accesscontrol.api.booking.results.RequestBookingResult;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.models.RouterViewModel;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.InviteVisitorDialog;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy.InviteViaEmail;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy.InviteViaSMS;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy.InviteViaWhatsapp;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.VCard;
import com.galvanix.accesscontrol.modules.booking.repositories.BookingRepository;
import com.galvanix.accesscontrol.utils.DeepLink;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.observers.DisposableSingleObserver;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookingModule {

    private static final String TAG = "BookingModule";

    /**
     * Builds the tag "[func](additional) msg" when additional is non-empty, else "[func] msg"; for
     * example debug("subscribe", "vcard", "x") logs "[subscribe](vcard) x".
     */
    public static void debug(String func, String additional, String msg) {
        if (!StringHelper.isNullOrEmpty(additional)) {
            Log.d(TAG, "[" + func + "](" + additional + ") " + msg);
            return;
        }

        Log.d(TAG, "[" + func + "] " + msg);
    }

    public static void debug(String func, String msg) {
        debug(func, null, msg);
    }

    /**
     * The choice rests on the pre-book flag of the AppData singleton. Callers get null when that
     * flag is off and must handle it.
     */
    public static Fragment register(AppData appData) {
        if (AppData.getInstance().getMobileAppPreBook()) {
            return new BookingsControllerFragment();
        }
        return null;
    }

    /**
     * The observer is tied to the activity's lifecycle, so events are only delivered while it is
     * active. The application context is kept for the ContentResolver so the stream lookup does
     * not depend on the activity.
     */
    public static void subscribe(FragmentActivity fragmentActivity, RouterViewModel mRouterViewModel) {
        Context context = fragmentActivity.getApplicationContext();

        mRouterViewModel.onDeepLink().observe(fragmentActivity, event -> {

            // Events already marked handled are skipped. The checks use peek, so only a vCard
            // intent reaches getEvent.
            if (event != null && !event.isHandled()) {

                if (event.peek() != null && event.peek().getIntent() != null) {

                    Intent intent = event.peek().getIntent();

                    // The MIME type is compared without case, so "TEXT/X-VCARD" also matches.
                    if ("text/x-vcard".equalsIgnoreCase(intent.getType())) {

                        DeepLink deepLink = event.getEvent();

                        Bundle extras = intent.getExtras();

                        Object o = (extras != null ? extras.get(Intent.EXTRA_STREAM) : null);

                        Uri uri = null;

                        // A share of several files puts an ArrayList in EXTRA_STREAM, and only its
                        // first Uri is used. An empty list throws here, is recorded, and leaves
                        // uri null.
                        if(o != null && o instanceof ArrayList){

                            try {

                                uri = ((ArrayList<Uri>) o).get(0);

                            } catch(Exception ex){

                                Crashlytics.getInstance().recordException(ex);

                            }

                        } else if(o != null && o instanceof Uri){

                            try {
                                uri = (Uri) o;
                            } catch (Exception ex){
                                Crashlytics.getInstance().recordException(ex);
                            }
                        }

                        // No stream, or one of another type, ends handling without showing a
                        // dialog.
                        if(uri == null){
                            return;
                        }

                        ContentResolver cr = context.getContentResolver();
                        InputStream stream = null;
                        try {
                            stream = cr.openInputStream(uri);
                            int c = 0;
                            StringBuffer sb = new StringBuffer("");
                            // An IOException while reading is recorded, and whatever text was read
                            // so far is still parsed.
                            try {
                                // The vCard is decoded as UTF-8 and appended one char at a time.
                                InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
                                while ((c = reader.read()) != -1) {
                                    sb.append((char) c);
                                }
                                stream.close();
                            } catch (IOException e) {
                                Crashlytics.getInstance().recordException(e);
                            }

                            String vcard = new String(sb);

                            Log.d(TAG, vcard);

                            // The parsed list is passed into the dialog arguments, where it is
                            // cast to ArrayList.
                            List<Contact> contacts = VCard.Parse(vcard);

                            BookingModule.inviteVia(fragmentActivity, contacts, 0);

                        } catch (FileNotFoundException e) {
                            Crashlytics.getInstance().recordException(e);
                            debug(TAG, "vcard", "Exception: " + e);
                        }
                    }
                }

            }

        });

    }

    /**
     * Starts a dialog with a preset date but no preset visitor type.
     */
    public static void inviteVia(FragmentActivity activity, List<Contact> contacts, Date bookingDate, int idx) {
        inviteVia(activity, contacts, null, bookingDate, idx);
    }

    /**
     * Starts a dialog with neither date nor visitor type preset, as used for a fresh vCard share.
     */
    public static void inviteVia(FragmentActivity activity, List<Contact> contacts, int idx) {
        inviteVia(activity, contacts, null, idx);
    }

    /**
     * Opens one invite dialog for contacts[idx]. The contacts list must be an ArrayList at runtime
     * because it is cast to one for the Bundle. bookingDate and visitorType are optional presets;
     * when null or empty, the dialog's own defaults apply.
     */
    public static void inviteVia(FragmentActivity activity, final List<Contact> contacts, String visitorType, Date bookingDate, final int idx) {
        InviteVisitorDialog.Builder builder = new InviteVisitorDialog.Builder()
                .addVisitorTypes(new String[] { "Visitor", "Pedestrian", "Contractor" })
                .addInviteVia(new InviteViaSMS())
                .addInviteVia(new InviteViaEmail())
                .addInviteVia(new InviteViaWhatsapp())
                .addOnInviteListener((dialog, contact, bookingDate1, visitorType1, inviteVia) -> {

                    // Nothing is booked when no contact is chosen or the member is not registered.
                    // The dialog is still dismissed below.
                    if(contact != null && AppData.getInstance().getIsRegistered()) {

                        if (AppData.getInstance().requireVerboseLogging()) {
                            try {
                                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Attempting Booking By Contact vCard Share: " + contact.getName() + " " + contact.getPreferredContactNumber());
                            } catch (Exception e) {
                                Crashlytics.getInstance().recordException(e);
                            }
                        }

                        ProgressDialog progressDialog = new ProgressDialog(activity);
                        progressDialog.setTitle("Visitor Booking");
                        progressDialog.setMessage("Please wait while we make a booking for your visitor");
                        progressDialog.show();

                        // The booking uses the type and date picked in this dialog (visitorType1,
                        // bookingDate1), with the member number from AppData.
                        BookingRepository repository = new BookingRepository(new RequestBooking());
                        repository.requestBooking(visitorType1, AppData.getInstance().getMemberNumber(), contact.getPreferredContactNumber(), contact.getName(), bookingDate1)
                                .doOnTerminate(()->{
                                    progressDialog.dismiss();
                                })
                                .subscribeWith(new DisposableSingleObserver<RequestBookingResult>() {
                                    @Override
                                    public void onSuccess(RequestBookingResult result) {
                                        dialog.dismiss();

                                        try {
                                            if (result != null) {
                                                if (result.getException() == null) {
                                                    String message = result.getMessage();
                                                    if (!StringHelper.isNullOrEmpty(message)) {
                                                        Log.d(TAG, "Message: " + message);

                                                        if (inviteVia != null) {
                                                            Log.d(TAG, "Invite Via: " + inviteVia.getLabel());
                                                            inviteVia.invite(activity, contact, message);
                                                        }

                                                        // Chains to the next contact only after a booking
                                                        // with a non-empty message. With 3 contacts, idx 0
                                                        // leads to 1 and then 2, and 3 is not below 3, so it
                                                        // stops. The next dialog is seeded with this call's
                                                        // visitorType and bookingDate arguments, not the
                                                        // values chosen here.
                                                        int newIdx = idx + 1;

                                                        if (newIdx < contacts.size()) {
                                                            inviteVia(activity, contacts, visitorType, bookingDate, newIdx);
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.getInstance().log("[Booking Module][onRequestPin] Exception Processing Response");
                                            Crashlytics.getInstance().recordException(e);
                                            Toast.makeText(activity, "Issue Processing Booking. Please try again.", Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Crashlytics.getInstance().log("[Booking Module][onRequestPin]");
                                        Crashlytics.getInstance().recordException(e);
                                        Toast.makeText(activity, "Issue Processing Booking. Please try again.", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                    // Runs on every invite callback, right after the request is started, whether
                    // or not a booking was attempted.
                    dialog.dismiss();
                });

        // Presets are applied only when given, so null or empty values leave the builder's
        // defaults.
        if(bookingDate != null) {
            builder.setBookingDate(bookingDate);
        }

        if(!StringHelper.isNullOrEmpty(visitorType)){
            builder.setVisitorType(visitorType);
        }

        InviteVisitorDialog dialog = builder.build();

        // The index and contact list go in as fragment arguments under these keys.
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_VISITOR_IDX", idx);
        bundle.putParcelableArrayList("EXTRA_VISITOR_CONTACTS", (ArrayList<Contact>) contacts);
        dialog.setArguments(bundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Shown through a new transaction tagged with this module's TAG.
        if(fragmentManager != null && dialog != null) {
            dialog.show(
                    fragmentManager
                            .beginTransaction(),
                    TAG);
        }
    }

}
