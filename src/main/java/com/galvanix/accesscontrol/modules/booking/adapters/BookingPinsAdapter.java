/*
 * Shows booking access-code rows from a live Realm collection and turns a tap on a row into
 * actions on that booking. onBindViewHolder takes a detached copy of each BookingPin, fills the
 * row through ViewHolder.bind, works out whether the sleep-over option applies, and attaches a
 * click listener that opens an action sheet. The chosen button index is sent to a cancel, share,
 * call, copy or convert handler. cancelPin and convertCaseToSleepOver send the change to the
 * server through AppData and mirror it in the default Realm. The activity is held weakly and read
 * again on each use, and delete results reach the owner only through the optional
 * OnDeleteListener.
 */
package com.galvanix.accesscontrol.modules.booking.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaSMS;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogHelper;
import com.galvanix.accesscontrol.lib.ui.dialog.LookupItemDialogAction;
import com.galvanix.accesscontrol.lib.ui.dialog.LookupListeItemDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.adapters.LookUpItemAdapter;
import com.galvanix.accesscontrol.modules.adapters.RealmRecyclerViewAdapter;
import com.galvanix.accesscontrol.modules.booking.lib.symptoms.VisitorSymptom;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CallHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TypefaceHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.actions.Action;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BookingPinsAdapter extends RealmRecyclerViewAdapter<BookingPin, BookingPinsAdapter.ViewHolder> {

    private static final String TAG = "BookingAdapter";
    /**
     * Optional. Every use in cancelPin checks it for null, so without a listener the delete
     * results are dropped.
     */
    private OnDeleteListener onDelete;
    /**
     * Held weakly so the adapter does not keep the activity alive. get() can return null once it
     * is gone, which the click and callback paths mostly check before use.
     */
    private  final WeakReference<Activity> activity;

    /**
     * Server status codes that bind recognises. They are matched case-insensitively to pick the
     * status colour and glyph, and any other code falls to the light-blue default.
     */
    public static final String c_Exited = "Exited";
    public 	static final String c_Approved = "Approved";
    public 	static final String c_Declined = "Declined";
    public 	static final String c_Redeemed = "Redeemed";
    public 	static final String c_Pending_Approval = "Pending Approval";
    public 	static final String c_Submitted_For_Approval = "Submitted for Approval";
    public 	static final String c_Submitted_To_Line_Manager = "Submitted to Line Manager";
    public 	static final String c_Submitted_To_Asset_Manager = "Submitted to Asset Manager";

    /**
     * Pattern for the booking date range: abbreviated month, day, then 24-hour time. One instance
     * is shared by every ViewHolder through the outer class.
     */
    private  final SimpleDateFormat formatter;


    public BookingPinsAdapter(Activity activity, OrderedRealmCollection<BookingPin> data) {
        super(data, true);

        this.activity = new WeakReference<>(activity);
        // Uses the device locale, so month abbreviations follow the user's language.
        this.formatter = new SimpleDateFormat("MMM-dd HH:mm", Locale.getDefault());
    }

    @Override
    public BookingPinsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_pin, parent, false);
        return new BookingPinsAdapter.ViewHolder(v);
    }

    /**
     * Replaces the listener; passing null stops delete results from being delivered.
     */
    public void setOnDelete(OnDeleteListener onDelete) {
        this.onDelete = onDelete;
    }

    /**
     * Cancels with an empty reason. Used by the Yes/No confirm shown when no decline reason codes
     * are available.
     */
    private void cancelPin(final BookingPin pin){
        cancelPin(pin, "");
    }

    /**
     * Marks the local pin for deletion first, then asks the server to delete the case. On a server
     * error the mark is undone and the error goes to onDelete; on success, or when no result comes
     * back, onDelete gets null. Reason is forwarded as given, for example "Other late" from the
     * reason dialog.
     */
    private void cancelPin(final BookingPin pin, final String Reason) {

        final Realm realm = Realm.getDefaultInstance();

        if (realm != null) {

            // Local mark made before the server answers. The lookup is by CaseID, so a pin that is
            // already gone from Realm is skipped.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    BookingPin deleted = realm.where(BookingPin.class)
                            .equalTo("CaseID", pin.getCaseID())
                            .findFirst();

                    if (deleted != null)
                        deleted.setMarkedForDelete(true);
                }
            });


            // The callback never touches `realm`, which is closed at the end of this method. When
            // it has to revert the mark, it opens its own instance.
            AppData.getInstance().deleteCase(pin.getCaseID(), Reason, result -> {
                if (result != null) {
                    // Only a non-null Error counts as failure; the return code is not looked at
                    // here.
                    if (result.Error != null) {

                        if (onDelete != null) {

                            // Clears the deletion flag again. This instance is closed before the
                            // listener is told, so the listener sees the reverted state.
                            Realm realmCopy = Realm.getDefaultInstance();

                            realmCopy.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm r) {
                                    BookingPin deleted = r.where(BookingPin.class)
                                            .equalTo("CaseID", pin.getCaseID())
                                            .findFirst();

                                    if (deleted != null)
                                        deleted.setMarkedForDelete(false);
                                }
                            });

                            realmCopy.close();
                            onDelete.onDelete(result.Error);

                        }

                    } else if (onDelete != null) {
                        onDelete.onDelete(null);
                    }

                } else if (onDelete != null) {
                    onDelete.onDelete(null);
                }
            });

            realm.close();

        } else {
            DialogHelper.showShortToast(activity.get(), "Unable to delete booking pin.");
        }
    }

    /**
     * Sends the case's phone number and current symptom to updateCase. On a success return code it
     * then sets the local symptom to "SleepOver". A null result does nothing, and a non-success
     * code shows the server's message as a warning.
     */
    private void convertCaseToSleepOver(final BookingPin pin) {

        final Realm realm = Realm.getDefaultInstance();

        if (realm != null) {


            AppData.getInstance().updateCase(pin.getCaseID(), pin.getVisitorPhoneNumber(), pin.getSymptom(), result -> {
                if (result != null) {
                    final Activity owner = activity.get();

                    // The return code decides the branch. Inside it, a non-null Error only changes
                    // which snackbar shows, and the local symptom is still rewritten below.
                    if (APIHelper.RETURN_CODE_SUCCESS == result.getReturnCode()) {
                        if (result.Error == null) {

                            // The snackbar is skipped when the activity is gone by the time the
                            // callback arrives.
                            if (owner != null)
                                SnackBarHelper.getSuccessSnackbar(owner.findViewById(android.R.id.content), "Converted to sleep over",
                                        BaseTransientBottomBar.LENGTH_SHORT).show();

                        } else if (owner != null) {

                            SnackBarHelper.getWarningSnackbar(owner.findViewById(android.R.id.content), "Unable to convert to sleep over",
                                    BaseTransientBottomBar.LENGTH_SHORT).show();
                        }

                        // Fresh instance, because `realm` is closed right after updateCase is
                        // called. The rewritten symptom is what bind shows on the next pass.
                        Realm realmCopy = Realm.getDefaultInstance();

                        realmCopy.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm r) {
                                BookingPin deleted = r.where(BookingPin.class)
                                        .equalTo("CaseID", pin.getCaseID())
                                        .findFirst();

                                if (deleted != null)
                                    deleted.setSymptom("SleepOver");
                            }
                        });

                        realmCopy.close();

                    } else {

                        // A non-success code shows the server's own message instead of a fixed
                        // text.
                        if (owner != null)
                            SnackBarHelper.getWarningSnackbar(owner.findViewById(android.R.id.content), result.getMessage(),
                                    BaseTransientBottomBar.LENGTH_SHORT).show();

                    }
                }
            });

            realm.close();

        } else {
            DialogHelper.showShortToast(activity.get(), "Unable to delete booking pin.");
        }
    }


    /**
     * Opens a Realm instance for copyFromRealm and closes it at the end. The click listener keeps
     * the detached copy, so its fields can still be read after the instance is closed or the
     * managed row changes.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Realm realm = Realm.getDefaultInstance();
        // On a null item nothing is bound and no listener is replaced. A recycled holder then
        // keeps its previous content and click handler.
        final BookingPin item = getItem(position);
        if (item != null) {

            final BookingPin pin = realm.copyFromRealm(item);
            boolean shouldShowSleepOverConvert = false;

            try {
                VisitorSymptom symptom = new VisitorSymptom();
                // Convert is offered only when three things hold: the pin's symptom equals the
                // VisitorSymptom default or "Visitors" (ignoring case), the purpose-of-visit
                // lookup has an entry with code "SleepOver", and the message does not already
                // contain "Sleep Over". For example, symptom "visitors" with a SleepOver lookup
                // and message "Welcome" gives true; the same with message "Sleep Over booked"
                // gives false.
                if ( symptom.getSymptom().equalsIgnoreCase(pin.getSymptom()) ||
                        "Visitors".equalsIgnoreCase(pin.getSymptom())) {

                    List<IDisplayItem> items = LookupItemRepository.getPurposesOfVisit();

                    for (IDisplayItem i : items) {
                        if (i instanceof LookupItemContract) {
                            LookupItemContract dis_item = (LookupItemContract) i;
                            // if it is a Sleep Over AND the message does NOT have its text

                            if ("SleepOver".equalsIgnoreCase(dis_item.realmGet$Code()) &&
                                    (!pin.getMessage().contains("Sleep Over"))) {
                                shouldShowSleepOverConvert = true;
                                break;
                            }
                        }
                    }
                }
            } catch ( Exception e ) {
                // Any failure in the check, such as a null message, leaves the flag false, and the
                // row still binds.
                Log.e(TAG, e.toString());
                Crashlytics.getInstance().recordException(e);
            }

            if (pin != null) {

                try {

                    holder.bind(pin);

                    // Copied into a final local so the listener can capture it.
                    final boolean showSleepOver = shouldShowSleepOverConvert;

                    holder.setOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Taps are ignored once the activity is finishing or gone. The activity
                        // must be a FragmentActivity, because the next line casts it.
                        if (UIHelper.isFinishingOrNull(activity)) return;

                        FragmentActivity act = (FragmentActivity) activity.get();

                        if (act.getSupportFragmentManager() == null) return;
                        // showSleepOver is passed to the sheet along with the button-index
                        // callback. The index selects the action below, and an index with no case
                        // does nothing.
                        ActionDialogHelper.showQuickBookRowSelectActionSheet(act.getSupportFragmentManager(),
                                whichButton -> {

                                Intent i = null;
                                switch (whichButton) {

                                    case 0: {
                                        final String cancelWarn = "Cancel Access Code: " + pin.getBookingPin();
                                        final String msg = "Are you sure you want to Cancel the Access Code? " +
                                                "Your Visitor will no longer be able to use this PIN";


                                        List<LookupItemContract> items = new ArrayList<>();

                                        // Decline reason codes from the lookup repository become
                                        // the dialog's choices. Entries that are not
                                        // LookupItemContract are dropped.
                                        List<IDisplayItem> displayItems = LookupItemRepository.LookUpCaseDeclinedReasonCodes();

                                        for (IDisplayItem item : displayItems ) {
                                            if (item instanceof LookupItemContract) {
                                                items.add(((LookupItemContract) item));
                                            }
                                        }

                                        // When reasons are available, the picked category plus the
                                        // typed text form the reason. When there are none, a plain
                                        // Yes/No confirm cancels with an empty reason.
                                        if (!items.isEmpty()) {

                                            LookUpItemAdapter adapter = new LookUpItemAdapter(act, items);

                                            new LookupListeItemDialog.Builder(act)
                                                    .setTitle(cancelWarn)
                                                    .setMessage(msg)
                                                    .setAdapter(adapter)
                                                    .setPrimaryAction(new LookupItemDialogAction("Cancel Pin", (dialog, view, item, reason) -> {
                                                        // The reason is the category, a space, then the
                                                        // typed text. Category "Other" with reason "late"
                                                        // gives "Other late"; with no item picked it becomes
                                                        // " late".
                                                        final String reasonCategroy = item != null ? item._display() : "";
                                                        Log.d(TAG, "Cancel Pin - Reason: " + reasonCategroy + " " + reason);
                                                        cancelPin(pin, reasonCategroy + " " + reason);
                                                    }))
                                                    .build()
                                                    .show();

                                        } else {

                                            new ActionDialog.Builder(act)
                                                    .setTitle(cancelWarn)
                                                    .setMessage(msg)
                                                    .setDrawable(R.drawable.dialog_delete)
                                                    .setPrimaryAction(new ActionDialogButton("Yes", (fragment, view) -> {
                                                        // The dialog is dismissed before the cancel request
                                                        // starts.
                                                        fragment.dismiss();
                                                        cancelPin(pin);
                                                    }))
                                                    .setSecondaryAction(new ActionDialogButton("No", (fragment, view) -> {
                                                        fragment.dismiss();
                                                    }))
                                                    .create().show();
                                        }

                                        break;
                                    }

                                    case 1: {
                                        final String bookingPhone = pin.getVisitorPhoneNumber();
                                        final String bookingMessage = pin.getMessage();
                                        ShareManager shareManager = new ShareManager();
                                        try {
                                            // BlackBerry builds go straight to SMS; elsewhere the
                                            // user picks the channel from a share sheet. Any
                                            // Throwable, errors included, is only logged.
                                            if (BuildHelper.isBlackBerryOS()) {
                                                shareManager.shareVia(act, new ShareViaSMS(), bookingPhone, bookingMessage);
                                            } else {
                                                shareManager.showShareViaActionSheet(
                                                        act.getSupportFragmentManager(),
                                                        bookingPhone, bookingMessage);
                                            }
                                        } catch (Throwable ex) {
                                            Log.d(TAG, "Unable to Share: " + ex);
                                        }
                                        break;
                                    }

                                    case 2: {
                                        // Starts with the call intent. When the app setting denies
                                        // SOS call permission, it is swapped for the dial intent
                                        // and no runtime permission check is made.
                                        i = CallHelper.intentForPhoneNumber(pin.getVisitorPhoneNumber());
                                        try {

                                            if (!AppData.getInstance().getMobileAppSOSCallPermission() &&
                                                    activity.get() != null) {
                                                i = CallHelper.intentDialForPhoneNumber(pin.getVisitorPhoneNumber());
                                            } else if (activity.get() != null) {
                                                // When CALL_PHONE is not granted, an indefinite
                                                // snackbar offers to request it with
                                                // MainActivity.REQUEST_CODE_PERMISSION_CALL. The
                                                // break then leaves the switch, so this tap starts
                                                // no call.
                                                if (ActivityCompat.checkSelfPermission(activity.get(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                                                    View rootView = activity.get().findViewById(android.R.id.content);

                                                    if (rootView != null) {
                                                        SnackBarHelper.showExceptionSnackBar(rootView,
                                                                R.string.canot_dial_without_permission,
                                                                BaseTransientBottomBar.LENGTH_INDEFINITE,
                                                                new Action("Ok", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        ActivityCompat.requestPermissions(activity.get(),
                                                                                new String[]{Manifest.permission.CALL_PHONE},
                                                                                MainActivity.REQUEST_CODE_PERMISSION_CALL
                                                                        );
                                                                    }
                                                                }));
                                                    }

                                                    break;
                                                }
                                            }

                                            // Reached with the dial intent, or with the call
                                            // intent once CALL_PHONE is granted. A failure, such
                                            // as no app to handle the intent, is logged and
                                            // reported.
                                            activity.get().startActivity(i);

                                        } catch (Exception e) {
                                            Log.e(TAG, "Could not make call or possibly get permissions.", e);
                                            Crashlytics.getInstance().recordException(e);
                                        }
                                        break;
                                    }
                                    case 3: {
                                        // Copies the booking message with the visitor's phone
                                        // number as the clip label. There is no toast when the
                                        // clipboard service is unavailable.
                                        ClipboardManager clipboard = ContextCompat.getSystemService(act.getApplicationContext(), ClipboardManager.class);
                                        ClipData clip = ClipData.newPlainText(pin.getVisitorPhoneNumber(), pin.getMessage());
                                        if (clipboard != null) {
                                            clipboard.setPrimaryClip(clip);
                                            Toast.makeText(act, "Copied Message!", Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                    }
                                    case 5: {
                                        // The server update and its snackbars are handled inside
                                        // convertCaseToSleepOver.
                                        convertCaseToSleepOver(pin);
                                        break;
                                    }
                                    case 6: {
                                        ClipboardManager clipboard = ContextCompat.getSystemService(act.getApplicationContext(), ClipboardManager.class);
                                        // Same as copying the message, but puts the PIN itself on
                                        // the clipboard.
                                        ClipData clip = ClipData.newPlainText(pin.getVisitorPhoneNumber(), pin.getBookingPin());
                                        if (clipboard != null) {
                                            clipboard.setPrimaryClip(clip);
                                            Toast.makeText(act, "Copied PIN!", Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                    }
                                }

                        }, showSleepOver);

                        }
                    });
                }
                catch( Exception e) {
                    // bind catches its own errors, so this mainly logs failures from attaching the
                    // click listener.
                    Log.e(TAG, e.toString());
                    Crashlytics.getInstance().recordException(e);
                }
            }
        }

        // Closed on every path, including a null item. The detached copy held by the listener does
        // not depend on it.
        realm.close();
    }

    /**
     * Receives the server error after a failed cancel, or null after a success or an empty result.
     */
    public interface OnDeleteListener {
        void onDelete(Throwable error);
    }

    /**
     * Inner rather than static so that bind can use the adapter's shared date formatter. Views are
     * looked up once here and reused on every rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        TextView tvBookingVisitorName;
        TextView icBookingTime;
        TextView icBookingPhoneNumber;
        TextView tvBookingPhoneNumber;
        TextView tvBookingTime;
        TextView tvBookingPin;
        TextView lblBookingsBookingStatus;
        TextView imgBookingsBookingPin;
        LinearLayout iconPinStatusLL;
        LinearLayout lnDateRange;
        TextView icBookingsRangeIcon;
        TextView lblBookingsRange;
        LinearLayout lnSymptom;
        TextView icBookingsSymptomIcon;
        TextView lblBookingsSymptom;

        public ViewHolder(View itemView) {
            super(itemView);
            tvBookingVisitorName = itemView.findViewById(R.id.lblBookingsVisitorName);
            icBookingTime = itemView.findViewById(R.id.lblBookingsTimeIcon);
            icBookingPhoneNumber = itemView.findViewById(R.id.lblBookingsPhoneNumberIcon);
            tvBookingPhoneNumber = itemView.findViewById(R.id.lblBookingsPhoneNumber);
            tvBookingTime = itemView.findViewById(R.id.lblBookingsTime);
            tvBookingPin = itemView.findViewById(R.id.lblBookingsBookingPin);
            lblBookingsBookingStatus = itemView.findViewById(R.id.lblBookingsBookingStatus);
            imgBookingsBookingPin = itemView.findViewById(R.id.imgBookingsBookingPin);
            iconPinStatusLL = itemView.findViewById(R.id.iconPinStatusLL);

            lnDateRange = itemView.findViewById(R.id.lnDateRange);
            icBookingsRangeIcon = itemView.findViewById(R.id.lblBookingsRangeIcon);
            lblBookingsRange = itemView.findViewById(R.id.lblBookingsRange);
            lnSymptom = itemView.findViewById(R.id.lnSymptom);
            icBookingsSymptomIcon = itemView.findViewById(R.id.lblBookingsSymptomIcon);
            lblBookingsSymptom = itemView.findViewById(R.id.lblBookingsSymptom);

            this.view = itemView;

            // These two icons always use the icon font, so it is set once. The range and symptom
            // icons get it in bind, and only when their rows are shown.
            icBookingPhoneNumber.setTypeface(AppData.getInstance().getFontAwesome());
            icBookingTime.setTypeface(AppData.getInstance().getFontAwesome());
        }

        /**
         * Each field is set or hidden on every call so a recycled holder does not carry over the
         * previous pin. An exception part way through is logged, and fields after that point keep
         * what the earlier bind left.
         */
        public void bind(BookingPin pin) {
            try {
                tvBookingVisitorName.setText(pin.getVisitorName());
                tvBookingPhoneNumber.setText(pin.getVisitorPhoneNumber());
                tvBookingTime.setText(DateHelper.getTimeOnlyFormatter().format(pin.getBookingDateTime()));

                //Set booking date range
                if (pin.getBookingStartDateTime() != null && pin.getBookingEndDateTime() != null) {

                    // Shown only when both ends exist. Each end is rendered as month-day and
                    // 24-hour time, and the two are joined by " - ".
                    String dateRange = formatter.format(pin.getBookingStartDateTime()) + " - "
                            + formatter.format(pin.getBookingEndDateTime());

                    lnDateRange.setVisibility(View.VISIBLE);
                    icBookingsRangeIcon.setTypeface(AppData.getInstance().getFontAwesome());
                    lblBookingsRange.setText(dateRange);
                } else {
                    lnDateRange.setVisibility(View.GONE);
                }

                //Set symptom description
                String symptom = "";
                if (!StringHelper.isNullOrEmpty(pin.getSymptom())) {
                    lnSymptom.setVisibility(View.VISIBLE);
                    icBookingsSymptomIcon.setTypeface(AppData.getInstance().getFontAwesome());
                    // The exact code "permanent-personidentifier" (in any case) becomes "Multi Use
                    // Per Person". Any other value containing lowercase "permanent" becomes "Multi
                    // Use", and everything else is shown as it is.
                    if (pin.getSymptom().equalsIgnoreCase("permanent-personidentifier")) {
                        symptom = "Multi Use Per Person";
                    } else if (pin.getSymptom().contains("permanent")) {
                        symptom = "Multi Use";
                    } else {
                        symptom = pin.getSymptom();
                    }
                } else {
                    lnSymptom.setVisibility(View.GONE);
                }

                // add POV if one exists, otherwise simply set the symptom
                if (!StringHelper.isNullOrEmpty(pin.getPurposeOfVisit()) && lblBookingsSymptom != null) {
                        symptom += " - " + pin.getPurposeOfVisit();
                        lblBookingsSymptom.setText(symptom);
                } else if (lblBookingsSymptom != null) {
                    lblBookingsSymptom.setText(symptom);
                }

                Typeface tf = AppData.getInstance().getFontAwesome();
                tvBookingPin.setText(pin.getBookingPin());

                // The status label is hidden for a null or empty code; the icon below is still
                // coloured.
                if (StringHelper.isNullOrEmpty(pin.getStatusCode())) {
                    lblBookingsBookingStatus.setVisibility(View.GONE);
                } else {
                    lblBookingsBookingStatus.setText(pin.getStatusCode());
                    lblBookingsBookingStatus.setVisibility(View.VISIBLE);
                }

                // Reset to rounded_corners on every bind and then cast to GradientDrawable, so
                // that drawable must be a shape. Otherwise the cast throws and is caught below.
                iconPinStatusLL.setBackgroundResource(R.drawable.rounded_corners);
                GradientDrawable background = (GradientDrawable)iconPinStatusLL.getBackground();


                final Typeface font = TypefaceHelper.get(OpenItemSDK.getContext(), "fa-solid-900.ttf");
                imgBookingsBookingPin.setTypeface(tf);

                // The status picks the colour and glyph. Redeemed, Approved and Exited are green,
                // with Exited getting its own glyph. The four pending or submitted codes are grey,
                // Declined is red, and anything else, including a null or empty code, is light
                // blue.
                if (c_Redeemed.equalsIgnoreCase(pin.getStatusCode()) ||
                        c_Approved.equalsIgnoreCase(pin.getStatusCode()) ||
                        c_Exited.equalsIgnoreCase(pin.getStatusCode())) {

                    // Green
                    background.setColor(Color.argb(255, 70,135,70));


                    if (c_Approved.equalsIgnoreCase(pin.getStatusCode()) ||
                            c_Redeemed.equalsIgnoreCase(pin.getStatusCode()))
                        imgBookingsBookingPin.setText("\uf00c");

                    if (c_Exited.equalsIgnoreCase(pin.getStatusCode()))
                        imgBookingsBookingPin.setText("\uf2f5");

                } else if (c_Pending_Approval.equalsIgnoreCase(pin.getStatusCode()) ||
                        c_Submitted_To_Line_Manager.equalsIgnoreCase(pin.getStatusCode()) ||
                        c_Submitted_To_Asset_Manager.equalsIgnoreCase(pin.getStatusCode()) ||
                        c_Submitted_For_Approval.equalsIgnoreCase(pin.getStatusCode())) {

                    // Grey
                    background.setColor(iconPinStatusLL.getContext().getResources().getColor(R.color.grey));
                    imgBookingsBookingPin.setText("\uf254");

                } else if (BookingPinsAdapter.c_Declined.equalsIgnoreCase(pin.getStatusCode())) {

                    // Red
                    background.setColor(iconPinStatusLL.getContext().getResources().getColor(R.color.red));
                    imgBookingsBookingPin.setText("\uf057");

                } else {

                    background.setColor(iconPinStatusLL.getContext().getResources().getColor(R.color.lightblue));
                    imgBookingsBookingPin.setText("\uf05a");

                }

                // The phone text and its icon are hidden together when there is no number.
                if (StringHelper.isNullOrEmpty(pin.getVisitorPhoneNumber())) {
                    tvBookingPhoneNumber.setVisibility(View.GONE);
                    icBookingPhoneNumber.setVisibility(View.GONE);
                } else {
                    tvBookingPhoneNumber.setVisibility(View.VISIBLE);
                    icBookingPhoneNumber.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex ) {

                Crashlytics.getInstance().recordException(ex);
                Log.e(TAG,ex.toString());
            }
        }

        /**
         * Replaces any earlier listener on the whole row, so a rebind swaps in the new pin's
         * actions.
         */
        public void setOnClick(View.OnClickListener listener) {
            this.view.setOnClickListener(listener);
        }

    }
}
