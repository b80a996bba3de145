/*
 * Shows an exit summary that compares the values stored with the current work item's entrance
 * security check against the values captured at exit, using the shared work item held by the
 * OpenItemData singleton. onCreate cancels when there is no entrance check, then
 * showTransactionValues adds a comparator row for each field the work item type enables and writes
 * every mismatch into the work item's validation message. doValuesDiffer reads those rows to
 * decide whether an explanation is required, which can surface a reason-code lookup or a comment
 * box and hides the back button. close, reached from both buttons and the system back key, blocks
 * on a missing required reason or comment, stores what was entered, and finishes with RESULT_OK.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.ValueComparatorControl;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.Calendar;

import org.ocpsoft.prettytime.PrettyTime;

public class AccessTransactionDifferenceActivity extends ScanBaseActivity
{
    private static final String TAG = "DiffSummary";
    /**
     * Container that receives every comparator row created by addComparison, in the order the
     * sections run.
     */
    private LinearLayout ll_host = null;
    /**
     * Gate row, hidden when the entrance check has no gate checkpoint name.
     */
    private LinearLayout ll_gate = null;
    private TextView tvDuration = null ;
    private TextView tvEntryGate = null ;
    /**
     * Every comparator row added for this summary; doValuesDiffer scans this list, so a row not
     * registered here never counts as a difference.
     */
    private final ArrayList<ValueComparatorControl> comparatorControls = new ArrayList<>();
    private Button btnBack;

    protected OpenItemInputControl input_comments;
    private OpenItemLookupItemControl input_ExitSummaryReasonCode;
    /**
     * True only when some row mismatches and the work item type requires a summary validation
     * message; close checks its inputs only while this is set.
     */
    private boolean commentRequired = false ;


    @Override protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_access_transaction_difference);
            // Without an entrance security check there is nothing to compare, so the screen ends
            // with RESULT_CANCELED before any view is wired.
            if (OpenItemData.getInstance().currentWorkItem == null || OpenItemData.getInstance().currentWorkItem.EntranceSecurityCheckID == 0){
                cancel();
                return;
            }
            // Inherited list of controls; the reason-code lookup is added to it below only when it
            // is actually shown.
            openitemControls = new ArrayList();

            ll_host = findViewById(R.id.ll_host);
            input_ExitSummaryReasonCode = findViewById(R.id.ExitSummaryReasonCode);
            
            ImageView vImg = findViewById(R.id.imgWorkItemTitle);
            Glide.with(vImg.getContext()).load(OpenItemData.getInstance().currentWorkItem.workItemListItem.getResourceForWorkItem()).into(vImg);
            ((TextView)findViewById(R.id.tvWorkItemTitle)).setText(R.string.summary);

            // btnBack must be assigned before doValuesDiffer runs, because that method sets its
            // visibility.
            btnBack = findViewById(R.id.button_back);
            // Both buttons route through close, so either one goes through the same validation
            // before finishing.
            btnBack.setOnClickListener(v -> close());

            Button btnNext = findViewById(R.id.button_done);
            btnNext.setOnClickListener(v -> close());

            tvDuration = findViewById(R.id.tvDuration);
            ll_gate = findViewById(R.id.ll_gate);
            tvEntryGate = findViewById(R.id.tv_entry_gate);

            // Must run before doValuesDiffer, which reads the rows this call creates.
            showTransactionValues();

            input_comments = findViewById(R.id.comments);
            commentRequired = doValuesDiffer();

            input_comments.setMaxLines(5);
            // While comments are needed, the back button is shown only as long as the comment
            // control reports itself valid.
            input_comments.setOpenItemInputControlListener(new OpenItemInputControl.OpenItemInputControlListener() {
                @Override
                public void onOpenItemInputControlValidClick(OpenItemInputControl i, View view) {
                    
                }

                @Override
                public void onOpenItemInputControlValueChanged(OpenItemInputControl c, Object newValue, boolean valid) {
                    if (c.isValid()) {
                        btnBack.setVisibility(View.VISIBLE);
                    } else {
                        btnBack.setVisibility(View.GONE);
                    }
                }
            });

            // An empty or missing lookup group means no reason codes are offered, so the comment
            // box is used instead of the lookup.
            String[] exitSummaryReasonCodes = RealmHelper.findLookupItemNamesByGroupName("ExitSummaryReasonCodes");
            // With differences and available reason codes, the lookup replaces the comment box;
            // onActivityResult can bring the comment box back later.
            if (commentRequired && exitSummaryReasonCodes != null && exitSummaryReasonCodes.length != 0)
            {
                input_comments.setVisibility(View.GONE);
                openitemControls.add(input_ExitSummaryReasonCode);
                input_ExitSummaryReasonCode.setOpenItemLookupItemControlListener(this);
            } else {
                input_ExitSummaryReasonCode.setVisibility(View.GONE);
            }

            // When values match or the work item type needs no summary message, both inputs are
            // hidden and commentRequired is cleared, so close skips its checks.
            if (!commentRequired || !OpenItemData.getInstance().currentWorkItem.workItemListItem.summaryValidationMessageRequired()){
                input_comments.setVisibility(View.GONE);
                input_ExitSummaryReasonCode.setVisibility(View.GONE);
                commentRequired = false;
            }
        } catch (Exception ex){
            ExceptionHelper.handleException(this, ex);
        }

    }

    /**
     * Only delegates to the base class; no extra handling is added here.
     */
    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object newValue, boolean valid) {
        super.onOpenItemInputControlValueChanged(control, newValue, valid);
    }

    /**
     * After a lookup selection, the comment box is shown and emptied only when
     * StringHelper.isOther accepts the chosen reason code; any other choice hides it again.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == OpenItemSDK.REQUEST_CODE_SELECT_LOOKUP_ITEM){
            if (StringHelper.isOther(input_ExitSummaryReasonCode.getValueAsString())){
                input_comments.setVisibility(View.VISIBLE);
                input_comments.setValue("");
            } else {
                input_comments.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true at the first row whose getMatch is false and hides the back button; otherwise
     * shows it. Example: rows ID (match) and Tag (mismatch) give true and a hidden back button,
     * while no rows at all gives false.
     */
    private boolean doValuesDiffer ( ) {
        boolean differ = false ;
        for ( ValueComparatorControl c : comparatorControls )
        {
            if ( c.getMatch() == false)
            {
                differ = true ;
                btnBack.setVisibility(View.GONE);
                break ;
            }
        }
        if ( differ == false )
        {
            btnBack.setVisibility(View.VISIBLE);
        }
        return differ ;
    }

    private void showTransactionValues() {
        // left and right are reused across the sections to build mismatch messages, so some
        // sections reset them before filling.
        String entryTag = "", exitTag = "";
        String left = "", right = "";
        if (OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck() != null && OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().GateCheckpointName != null)
        {
            tvEntryGate.setText(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().GateCheckpointName);
        }
        else
        {
            ll_gate.setVisibility(View.GONE);
        }

        // Duration is the gap between the entrance check's creation and the work item's UTC
        // creation date, or blank without an entrance check.
        if (OpenItemData.getInstance().currentWorkItem.EntranceSecurityCheckID != 0 && OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck() != null) {
            Calendar entrySCDate = Calendar.getInstance();

            entrySCDate.setTime(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().CreationDate);
            // Shift the entry time by the raw time zone offset so it can be compared with the UTC creation date
            entrySCDate.add(Calendar.MILLISECOND, entrySCDate.getTimeZone().getRawOffset() * -1);
            // PrettyTime measures against the exit creation date as its reference, so formatting
            // the earlier entry time yields phrasing such as "2 hours ago".
            PrettyTime p = new PrettyTime(OpenItemData.getInstance().currentWorkItem.CreationDateUTC);
            String worddiff = p.format(entrySCDate.getTime());
            String dur;
            // Text containing "moments" is kept whole; otherwise "ago" is stripped, so "2 hours
            // ago" becomes "Duration: 2 hours".
            if(worddiff.contains("moments")){
                dur=	"Duration: " + worddiff.trim();
            } else{
                dur=	"Duration: " + worddiff.trim().replace("ago","").trim();
            }
            tvDuration.setText(dur);
        } else {
            tvDuration.setText("");
        }

        // ID row: the row shows only the identifiers, while the logged message adds the visitor
        // name to each side.
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowIdentityCapture()) {
            ValueComparatorControl PersonIdentifier = addComparison();
            PersonIdentifier.setLabel("ID");
            String personidleft="", personidright ="";
            if (OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract != null)
            {
                left = OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.PersonIdentifier;
                PersonIdentifier.setLeft(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.PersonIdentifier);
                personidleft =   OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.PersonIdentifier +" - "+ OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.VisitorName;
            }

            // The exit side is always set, even when the entry side has no visitor contract and
            // left stays empty.
            right = OpenItemData.getInstance().currentWorkItem.getPersonIdentifier();
            personidright =    right +" - "+  OpenItemData.getInstance().currentWorkItem.visitorName;
            PersonIdentifier.setRight(right);
            // setMatch() is called once both sides are in place, and getMatch() then reads the
            // outcome.
            PersonIdentifier.setMatch();
            if (PersonIdentifier.getMatch() == false)
            {
                // The "Exit Summary:" header is appended for each mismatching section, so two
                // mismatches add it twice.
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Entry PersonIdentifier: " + personidleft + ",\nExit PersonIdentifier: " + personidright);
            }
        }

        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowVehicleCapture()) {
            ValueComparatorControl vehicle = addComparison();
            vehicle.setLabel("Vehicle");
            // Reset so a side that has no value appears as empty in the message instead of
            // carrying the ID text.
            right = "";
            left = "";

            if (OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VehicleLicenseDiskContract != null) {
                left = OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VehicleLicenseDiskContract.RegNo;
                vehicle.setLeft(left);
            }

            // The exit registration comes from the captured vehicle data map and is used only when
            // it has a "RegNo" key.
            if (OpenItemData.getInstance().currentWorkItem.vehicleData != null && OpenItemData.getInstance().currentWorkItem.vehicleData.containsKey("RegNo")) {
                right = OpenItemData.getInstance().currentWorkItem.vehicleData.get("RegNo");
                vehicle.setRight(right);
            }

            vehicle.setMatch();
            if (vehicle.getMatch() == false)
            {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage( "Entry Registration: " + left + ",\nExit Registration: " + right);
            }
        }

        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowTag())
        {
            ValueComparatorControl tag = addComparison();
            tag.setLabel("Tag");

            // Tag row: the entry barcode comes from the entrance check and the exit barcode from
            // the work item's tag, each left empty when absent.
            if (OpenItemData.getInstance().currentWorkItem.EntranceSecurityCheckID != 0)
            {
                tag.setLeft(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().TAGBarcode);
                entryTag = OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().TAGBarcode;
            }
            if (OpenItemData.getInstance().currentWorkItem.TagId != null)
            {
                tag.setRight(OpenItemData.getInstance().currentWorkItem.TagId.realmGet$Barcode());
                exitTag =  OpenItemData.getInstance().currentWorkItem.TagId.realmGet$Barcode();
            }
            tag.setMatch();
            if (tag.getMatch() == false)
            {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Entry Tag Barcode: " + entryTag + ",\nExit Tag Barcode: " + exitTag);
            }
        }


        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowNumberOfPassengers())
        {
            ValueComparatorControl numberOfPassengers = addComparison();
            numberOfPassengers.setLabel("Passengers");
            right = "";
            left = "";
            // The passenger count is compared as text, so 3 on entry and 4 on exit gives "3"
            // against "4".
            if (OpenItemData.getInstance().currentWorkItem.EntranceSecurityCheckID != 0)
            {
                numberOfPassengers.setLeft(String.valueOf(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().NumberOfPeople));
                left = String.valueOf(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().NumberOfPeople);
            }
            right = String.valueOf(OpenItemData.getInstance().currentWorkItem.numberOfPassengers);

            numberOfPassengers.setRight(right);

            numberOfPassengers.setMatch();
            if (numberOfPassengers.getMatch() == false)
            {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Entry No. Passengers: " + left + ",\nExit No. Passengers: " + right);
            }
        }

        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowVisitorName()) {
            // The row is skipped only when an entry visitor contract exists and both the entry and
            // exit visitor names are blank once spaces are removed; for example, entry "  " and
            // exit "" skip the row and are only logged.
            if (!(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract != null && StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.VisitorName.replace(" ", "")) && StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.visitorName.replace(" ", "")))) {
                ValueComparatorControl visitor = addComparison();
                visitor.setLabel("Visitor");
                String derivedLeft = "";
                String derivedRight = "";
                left = "";
                right = "";
                if (OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract != null)
                {
                    // A failure in getInitials or getSurname is recorded and leaves that part
                    // empty, which forces the display-name fallback below.
                    try {
                        derivedLeft = OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.getInitials( );
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                        
                    String derivedLeft2 = "";
                    try {
                        derivedLeft2 = OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.getSurname( );
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }

                    // Initials plus surname are used only when both are non-empty; for example,
                    // "J" and "Smith" give "J Smith", otherwise the contract's display name is
                    // used.
                    if(!(StringHelper.isNullOrEmpty(derivedLeft)) && !(StringHelper.isNullOrEmpty(derivedLeft2)))
                        derivedLeft = derivedLeft + " " + derivedLeft2;
                    else
                        derivedLeft = OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.getDisplayName( );

                    visitor.setLeft(derivedLeft);
                    
                    // The row compares the derived names, but the logged message uses the raw
                    // visitor names held in left and right.
                    left = OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.VisitorName;
                }

                try {
                    derivedRight = OpenItemData.getInstance().currentWorkItem.visitorContract.getInitials( );
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }

                String derivedRight2 = "";
                try {
                    derivedRight2 = OpenItemData.getInstance().currentWorkItem.visitorContract.getSurname( );
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }

                // The exit side follows the same rule as the entry side, but it falls back to an
                // empty string when the exit visitor contract is missing or its display name
                // throws.
                if(!(StringHelper.isNullOrEmpty(derivedRight)) && !(StringHelper.isNullOrEmpty(derivedRight2)))
                    derivedRight = derivedRight + " " + derivedRight2;
                else if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.visitorContract != null)
                {
                    try {
                        derivedRight = OpenItemData.getInstance().currentWorkItem.visitorContract.getDisplayName();
                    } catch (Exception ex) {
                        derivedRight = "";
                        Crashlytics.getInstance().recordException(ex);
                    }
                }
                else
                    derivedRight = "";
                visitor.setRight(derivedRight);
                
                right = OpenItemData.getInstance().currentWorkItem.visitorName;
                visitor.setMatch();
                if (visitor.getMatch() == false)
                {
                    OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                    OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Entry Visitor Name: " + left + ",\nExit Visitor Name: " + right);
                }
            }else{
                Log.i(TAG, "showTransactionValues: Visitor Name is empty" );
            }
        }

        // The asset serial row appears only if a serial exists on at least one side: the entry
        // photo text or the exit asset serial.
        boolean assetCaptured = ((OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck() != null && OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().AssetPhotoContract != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().AssetPhotoContract.PhotoText)) ||
                (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.assetInfo != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.assetInfo.AssetSerial)));
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowAsset() && assetCaptured)
        {
            ValueComparatorControl asset = addComparison();
            // The label is the work item type's serial display name followed by "#".
            asset.setLabel(OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameAssetSerial()+"#");

            if (OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().AssetPhotoContract != null)
            {
                left = OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().AssetPhotoContract.PhotoText;
                asset.setLeft(left);
            }

            if (OpenItemData.getInstance().currentWorkItem.assetInfo != null)
            {

                right = OpenItemData.getInstance().currentWorkItem.assetInfo.AssetSerial;
                asset.setRight(right);
            }
            asset.setMatch();
            if (asset.getMatch() == false)
            {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                // The message reads the row's own label texts, not left and right, which may still
                // hold values from an earlier section.
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Entry "+OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameAssetSerial()+"# : " + asset.getLeftLabelText() +",\nExit "+OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameAssetSerial()+"# : " + asset.getRightLabelText());
            }
        }

        // Image row: it needs the summary option, a non-empty asset display name, and either an
        // entry asset photo or a non-empty exit asset image.
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowAssetComparisonSummary() && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameAsset()) &&
                ((OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck() != null && OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().AssetPhotoContract != null) || (OpenItemData.getInstance().currentWorkItem.assetInfo != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.assetInfo.AssetImage)))) {
            ValueComparatorControl asset = addComparison();
            asset.setLabel(OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameAsset());

            if (OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().AssetPhotoContract != null)
            {
                asset.setLeftImage(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().AssetPhotoContract.PhotoData, null);
            }

            if (OpenItemData.getInstance().currentWorkItem.assetInfo != null)
            {
                asset.setRightImage(OpenItemData.getInstance().currentWorkItem.assetInfo.AssetImage, null);

            }
            // Forced to match, so the image row never makes doValuesDiffer report a difference.
            asset.setMatch(true);
        }
    }

    /**
     * Creates a row, adds it to the host layout, and registers it for doValuesDiffer; rows appear
     * in the order this is called.
     */
    private ValueComparatorControl addComparison(){
        ValueComparatorControl result = new ValueComparatorControl(this);
        ll_host.addView(result);
        comparatorControls.add(result);
        return result;
    }

    /**
     * Ends with RESULT_CANCELED and an empty intent, so the caller sees no summary outcome.
     */
    private void cancel() {
        Intent p = new Intent();
        setResult(RESULT_CANCELED, p);
        finish();
    }

    /**
     * Any exception is passed to ExceptionHelper and the activity stays open, since finish is
     * reached only at the end of the try block.
     */
    private void close() {
        try
        {
            // A required visible comment that is empty blocks closing only when the control also
            // supplies a validation message; an empty comment with no message passes through.
            if ( this.commentRequired && this.input_comments != null && this.input_comments.getVisibility() == View.VISIBLE ) {
                if ( StringHelper.isNullOrEmpty( this.input_comments.getValueAsString( ) ) == true && StringHelper.isNullOrEmpty( this.input_comments.getValidationMessage( ) ) == false) {
                    new OpenItemAlertDialog.Builder( this )
                        .setTitle("Error")
                        .setMessage(this.input_comments.getValidationMessage( ))
                        .setPrimaryAction( new OpenItemActionButton( "Ok", (d, w) -> d.dismiss( ) ) )
                        .create( )
                        .show( );

                    // The failed check is also stored as an "ExitSummary" scan item on the work
                    // item before returning without finishing.
                    OpenItemData.getInstance().currentWorkItem.addScanItem( "ExitSummary", "Comments", this.input_comments.getValidationMessage(), 0, 0);
                    return;
                }
            }
            // Same gate for the reason-code lookup, recorded under "ExitSummaryReasonCode" when it
            // blocks.
            if ( this.commentRequired && this.input_ExitSummaryReasonCode != null && this.input_ExitSummaryReasonCode.getVisibility() == View.VISIBLE ) {
                if ( StringHelper.isNullOrEmpty( this.input_ExitSummaryReasonCode.getValueAsString( ) ) == true && StringHelper.isNullOrEmpty( this.input_ExitSummaryReasonCode.getValidationMessage( ) ) == false) {
                    new OpenItemAlertDialog.Builder( this )
                        .setTitle("Error")
                        .setMessage(this.input_ExitSummaryReasonCode.getValidationMessage( ))
                        .setPrimaryAction( new OpenItemActionButton( "Ok", (d, w) -> d.dismiss( ) ) )
                        .create( )
                        .show( );

                    OpenItemData.getInstance().currentWorkItem.addScanItem( "ExitSummary", "ExitSummaryReasonCode", this.input_ExitSummaryReasonCode.getValidationMessage(), 0, 0);
                    return;
                }
            }

            // A chosen reason code is written both to the validation message and to the additional
            // data under "ExitSummaryReasonCode".
            if (this.input_ExitSummaryReasonCode != null && !StringHelper.isNullOrEmpty(this.input_ExitSummaryReasonCode.getValueAsString())) {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Reason Code:" + this.input_ExitSummaryReasonCode.getValueAsString());
                OpenItemData.getInstance().currentWorkItem.appendAdditionalData("ExitSummaryReasonCode", this.input_ExitSummaryReasonCode.getValueAsString());
            }

            // A non-empty comment is appended after its own "Exit Summary:" header, following any
            // mismatch lines added earlier.
            if (this.input_comments != null && !StringHelper.isNullOrEmpty(this.input_comments.getValueAsString())) {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Exit Summary:");
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage(this.input_comments.getValueAsString());
            }

            Intent p = new Intent();
            setResult(RESULT_OK, p);
            finish();
        }
        catch ( Exception ex ) {
            ExceptionHelper.handleException( this, ex );
        }
    }

    /**
     * The system back key also runs close, so leaving this way still validates and finishes with
     * RESULT_OK instead of cancelling.
     */
    @Override public void onBackPressed() {
        close();
    }
    /**
     * No action is taken when NFC is reported as disabled while this summary is shown.
     */
    @Override
    public void onNfcDisabled() {
        
    }
}
