/*
 * Binds the views of the fragment_schedule_visitor layout to typed, final, non-null fields so
 * calling code can reach them without its own lookups. Control enters through inflate, which
 * builds the view tree from the layout resource and hands its root to bind; bind can also be
 * called directly on a tree built from this layout by another path. bind looks up 53 child ids in
 * a fixed order and stops at the first one it cannot find, throwing an exception that names that
 * id. Otherwise it passes every view to the private constructor, storing the root
 * CoordinatorLayout twice, as the private root returned by getRoot and as the public anchor field.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generated binding class for fragment_schedule_visitor.xml
 */
public final class FragmentScheduleVisitorBinding implements ViewBinding {

    // The root view of the layout
    @NonNull
    private final CoordinatorLayout rootView;

    // The root view again, exposed under its id "anchor"
    @NonNull
    public final CoordinatorLayout anchor;

    // Buttons
    @NonNull public final MaterialButton btnBack;
    /**
     * Each public view field is assigned once in the constructor and is non-null, because bind
     * refuses to build an instance when any lookup returns null. The declared type must match, or
     * be a supertype of, the class the layout uses for that id; a mismatch fails with
     * ClassCastException inside bind rather than here.
     */
    @NonNull public final MaterialButton btnContacts;
    @NonNull public final Button btnFacialStatus;
    /**
     * Declared as TextView, so callers get only TextView members for this id without a further
     * cast; click handling goes through setOnClickListener, which TextView inherits from View.
     */
    @NonNull public final TextView btnScheduleDelete;
    @NonNull public final MaterialButton btnShare;
    @NonNull public final MaterialButton btnSubmitRequest;

    // Switches
    @NonNull public final Switch chkAdvancedSchedule;
    /**
     * These are the framework Switch class, so checked state is read with isChecked and changed
     * with setChecked or a listener registered on the field.
     */
    @NonNull public final Switch chkAfterHours;
    @NonNull public final Switch chkEnableBiometricAccess;

    // Day schedule dropdowns
    @NonNull public final AutoCompleteTextView dFridayTimeSchedule;
    /**
     * The seven weekday dropdowns are AutoCompleteTextView fields, one per day; Wednesday's is
     * declared further down among the other dropdowns. Declaration order has no effect on lookup,
     * which follows the sequence in bind.
     */
    @NonNull public final AutoCompleteTextView dMondayTimeSchedule;
    @NonNull public final AutoCompleteTextView dSaturdayTimeSchedule;
    @NonNull public final AutoCompleteTextView dSundayTimeSchedule;
    @NonNull public final AutoCompleteTextView dThursdayTimeSchedule;
    @NonNull public final AutoCompleteTextView dTuesdayTimeSchedule;

    // Other dropdowns
    @NonNull public final AutoCompleteTextView dVehicleMake;
    /**
     * AutoCompleteTextView accepts typed text as well as a chosen suggestion. The shown code sets
     * no adapter or input filter, so any restriction to listed entries has to come from the code
     * that uses this binding.
     */
    @NonNull public final AutoCompleteTextView dVehicleRegno;
    @NonNull public final AutoCompleteTextView dVisitPurposes;
    @NonNull public final AutoCompleteTextView dVisitVenues;
    @NonNull public final AutoCompleteTextView dVisitorRepeat;
    @NonNull public final AutoCompleteTextView dWednesdayTimeSchedule;

    // EditText fields
    @NonNull public final EditText etEndDate;
    /**
     * getText on these returns an Editable that the widget keeps changing as the user types, so
     * take toString when a stable value is needed.
     */
    @NonNull public final EditText etStartDate;
    @NonNull public final EditText etVisitorNumber;

    // Images and layouts
    @NonNull public final ImageView ivBorder;
    @NonNull public final ImageView ivUploadIndicator;
    /**
     * Typed as FrameLayout, so it offers container methods such as addView rather than image
     * setters.
     */
    @NonNull public final FrameLayout ivVisitorFacialEnrollmentPhoto;
    /**
     * CircleImageView comes from the de.hdodenhof library, so the layout must use that class, or a
     * subclass, for this id or the cast in bind fails.
     */
    @NonNull public final CircleImageView ivVisitorFacialPhoto;

    // Layouts
    @NonNull public final LinearLayout lAdvancedSchedule;
    /**
     * Containers are held as their concrete classes, ConstraintLayout or LinearLayout, so
     * visibility or child changes can be made directly. Changing a container's class in the XML
     * requires changing the field type here, the constructor parameter and the matching local in
     * bind together.
     */
    @NonNull public final ConstraintLayout lFridaySchedule;
    @NonNull public final ConstraintLayout lMondaySchedule;
    @NonNull public final ConstraintLayout lSaturdaySchedule;
    @NonNull public final LinearLayout lScheduleEndDate;
    @NonNull public final LinearLayout lScheduleRepeat;
    @NonNull public final LinearLayout lScheduleStartDate;
    @NonNull public final LinearLayout lSimpleSchedule;
    @NonNull public final ConstraintLayout lSundaySchedule;
    @NonNull public final ConstraintLayout lThursdaySchedule;
    @NonNull public final ConstraintLayout lTuesdaySchedule;
    @NonNull public final LinearLayout lVehicleMake;
    @NonNull public final LinearLayout lVehicleRegno;
    @NonNull public final LinearLayout lVisitPurposes;
    @NonNull public final LinearLayout lVisitVenues;
    @NonNull public final LinearLayout lVisitorContact;
    @NonNull public final LinearLayout lVisitorContactNumber;
    @NonNull public final ConstraintLayout lWednesdaySchedule;
    /**
     * These two are ConstraintLayout containers; the Switch widgets are the chk fields declared
     * above.
     */
    @NonNull public final ConstraintLayout swAdvancedSchedule;
    @NonNull public final ConstraintLayout swAfterhours;

    // Other visual components
    @NonNull public final TextInputLayout textInputLayout;
    @NonNull public final TextView tvIdentifier;
    @NonNull public final TextView tvScheduleMaxDays;
    @NonNull public final TextView tvVisitorName;
    @NonNull public final TextView tvVisitorTitle;

    /**
     * Private, so instances come only from bind, which ensures every argument is non-null and of
     * the declared class. Argument order must match the parameter list exactly: many parameters
     * share a type, so a swap would still compile but bind views to the wrong fields.
     */
    private FragmentScheduleVisitorBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout anchor,
            @NonNull MaterialButton btnBack,
            @NonNull MaterialButton btnContacts,
            @NonNull Button btnFacialStatus,
            @NonNull TextView btnScheduleDelete,
            @NonNull MaterialButton btnShare,
            @NonNull MaterialButton btnSubmitRequest,
            @NonNull Switch chkAdvancedSchedule,
            @NonNull Switch chkAfterHours,
            @NonNull Switch chkEnableBiometricAccess,
            @NonNull AutoCompleteTextView dFridayTimeSchedule,
            @NonNull AutoCompleteTextView dMondayTimeSchedule,
            @NonNull AutoCompleteTextView dSaturdayTimeSchedule,
            @NonNull AutoCompleteTextView dSundayTimeSchedule,
            @NonNull AutoCompleteTextView dThursdayTimeSchedule,
            @NonNull AutoCompleteTextView dTuesdayTimeSchedule,
            @NonNull AutoCompleteTextView dVehicleMake,
            @NonNull AutoCompleteTextView dVehicleRegno,
            @NonNull AutoCompleteTextView dVisitPurposes,
            @NonNull AutoCompleteTextView dVisitVenues,
            @NonNull AutoCompleteTextView dVisitorRepeat,
            @NonNull AutoCompleteTextView dWednesdayTimeSchedule,
            @NonNull EditText etEndDate,
            @NonNull EditText etStartDate,
            @NonNull EditText etVisitorNumber,
            @NonNull ImageView ivBorder,
            @NonNull ImageView ivUploadIndicator,
            @NonNull FrameLayout ivVisitorFacialEnrollmentPhoto,
            @NonNull CircleImageView ivVisitorFacialPhoto,
            @NonNull LinearLayout lAdvancedSchedule,
            @NonNull ConstraintLayout lFridaySchedule,
            @NonNull ConstraintLayout lMondaySchedule,
            @NonNull ConstraintLayout lSaturdaySchedule,
            @NonNull LinearLayout lScheduleEndDate,
            @NonNull LinearLayout lScheduleRepeat,
            @NonNull LinearLayout lScheduleStartDate,
            @NonNull LinearLayout lSimpleSchedule,
            @NonNull ConstraintLayout lSundaySchedule,
            @NonNull ConstraintLayout lThursdaySchedule,
            @NonNull ConstraintLayout lTuesdaySchedule,
            @NonNull LinearLayout lVehicleMake,
            @NonNull LinearLayout lVehicleRegno,
            @NonNull LinearLayout lVisitPurposes,
            @NonNull LinearLayout lVisitVenues,
            @NonNull LinearLayout lVisitorContact,
            @NonNull LinearLayout lVisitorContactNumber,
            @NonNull ConstraintLayout lWednesdaySchedule,
            @NonNull ConstraintLayout swAdvancedSchedule,
            @NonNull ConstraintLayout swAfterhours,
            @NonNull TextInputLayout textInputLayout,
            @NonNull TextView tvIdentifier,
            @NonNull TextView tvScheduleMaxDays,
            @NonNull TextView tvVisitorName,
            @NonNull TextView tvVisitorTitle
    ) {
        // rootView and anchor receive the same object from bind, so getRoot() and anchor are
        // interchangeable references to one CoordinatorLayout.
        this.rootView = rootView;
        this.anchor = anchor;
        // Plain field copies with no validation; the non-null guarantee comes entirely from the
        // checks in bind.
        this.btnBack = btnBack;
        this.btnContacts = btnContacts;
        this.btnFacialStatus = btnFacialStatus;
        this.btnScheduleDelete = btnScheduleDelete;
        this.btnShare = btnShare;
        this.btnSubmitRequest = btnSubmitRequest;
        this.chkAdvancedSchedule = chkAdvancedSchedule;
        this.chkAfterHours = chkAfterHours;
        this.chkEnableBiometricAccess = chkEnableBiometricAccess;
        this.dFridayTimeSchedule = dFridayTimeSchedule;
        this.dMondayTimeSchedule = dMondayTimeSchedule;
        this.dSaturdayTimeSchedule = dSaturdayTimeSchedule;
        this.dSundayTimeSchedule = dSundayTimeSchedule;
        this.dThursdayTimeSchedule = dThursdayTimeSchedule;
        this.dTuesdayTimeSchedule = dTuesdayTimeSchedule;
        this.dVehicleMake = dVehicleMake;
        this.dVehicleRegno = dVehicleRegno;
        this.dVisitPurposes = dVisitPurposes;
        this.dVisitVenues = dVisitVenues;
        this.dVisitorRepeat = dVisitorRepeat;
        this.dWednesdayTimeSchedule = dWednesdayTimeSchedule;
        this.etEndDate = etEndDate;
        this.etStartDate = etStartDate;
        this.etVisitorNumber = etVisitorNumber;
        this.ivBorder = ivBorder;
        this.ivUploadIndicator = ivUploadIndicator;
        this.ivVisitorFacialEnrollmentPhoto = ivVisitorFacialEnrollmentPhoto;
        this.ivVisitorFacialPhoto = ivVisitorFacialPhoto;
        this.lAdvancedSchedule = lAdvancedSchedule;
        this.lFridaySchedule = lFridaySchedule;
        this.lMondaySchedule = lMondaySchedule;
        this.lSaturdaySchedule = lSaturdaySchedule;
        this.lScheduleEndDate = lScheduleEndDate;
        this.lScheduleRepeat = lScheduleRepeat;
        this.lScheduleStartDate = lScheduleStartDate;
        this.lSimpleSchedule = lSimpleSchedule;
        this.lSundaySchedule = lSundaySchedule;
        this.lThursdaySchedule = lThursdaySchedule;
        this.lTuesdaySchedule = lTuesdaySchedule;
        this.lVehicleMake = lVehicleMake;
        this.lVehicleRegno = lVehicleRegno;
        this.lVisitPurposes = lVisitPurposes;
        this.lVisitVenues = lVisitVenues;
        this.lVisitorContact = lVisitorContact;
        this.lVisitorContactNumber = lVisitorContactNumber;
        this.lWednesdaySchedule = lWednesdaySchedule;
        this.swAdvancedSchedule = swAdvancedSchedule;
        this.swAfterhours = swAfterhours;
        this.textInputLayout = textInputLayout;
        this.tvIdentifier = tvIdentifier;
        this.tvScheduleMaxDays = tvScheduleMaxDays;
        this.tvVisitorName = tvVisitorName;
        this.tvVisitorTitle = tvVisitorTitle;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
     * coordinator-specific members without casting.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the stored root, the same instance on every call and identical to anchor.
        return rootView;
    }

    /**
     * Convenience form with no parent. The root is inflated detached and without parent-derived
     * layout parameters, so the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentScheduleVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which keeps the null parent away
        // from the addView call in the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScheduleVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets LayoutInflater build layout
        // parameters from the parent's type while keeping the new view detached. Inflate then
        // returns the layout root rather than the parent, which bind needs for its
        // CoordinatorLayout cast.
        View root = inflater.inflate(R.layout.fragment_schedule_visitor, parent, false);
        // Attachment happens only after inflation, by an explicit addView. Passing true with a
        // null parent throws NullPointerException here, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) parent.addView(root);
        // Every inflate path funnels into bind, so a layout missing any of the 53 ids fails here
        // with the exception thrown by bind.
        return bind(root);
    }

    /**
     * Accepts any view tree built from this layout, including one inflated without this class's
     * inflate methods; rootView must be that tree's root, not a child of it.
     */
    @NonNull
    public static FragmentScheduleVisitorBinding bind(@NonNull View rootView) {
        // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException
        // before any child is looked up. It is also the object later returned by getRoot and held
        // in anchor.
        CoordinatorLayout anchor = (CoordinatorLayout) rootView;
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, which the message after the block reports.
        int id;
        // A labeled block: each break missingId skips the remaining lookups and the return,
        // landing on the throw after the block. The block ends with a return, so the throw runs
        // only after a break.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches the views under rootView for the id and returns null when
            // none matches. The generic result is cast to the local's declared type at this
            // assignment, so a view of an unrelated class fails with ClassCastException rather
            // than reaching the null check.
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in this fixed order, so when several ids are missing only the first in
            // this sequence is reported.
            if (btnBack == null) break missingId;

            id = R.id.btnContacts;
            MaterialButton btnContacts = ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout lacked btnContacts, the btnBack lookup succeeds, id is then
            // set to R.id.btnContacts, the lookup returns null, and control jumps to the throw
            // with that id, so later views are never examined.
            if (btnContacts == null) break missingId;

            id = R.id.btnFacialStatus;
            // Declared as the framework Button, unlike the neighbouring MaterialButton fields; a
            // MaterialButton in the layout would still pass, since it extends Button.
            Button btnFacialStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnFacialStatus == null) break missingId;

            id = R.id.btnScheduleDelete;
            TextView btnScheduleDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnScheduleDelete == null) break missingId;

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) break missingId;

            id = R.id.btnSubmitRequest;
            MaterialButton btnSubmitRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitRequest == null) break missingId;

            id = R.id.chkAdvancedSchedule;
            // Framework android.widget.Switch: a SwitchCompat or SwitchMaterial element in the XML
            // would fail the cast, since neither extends this class.
            Switch chkAdvancedSchedule = ViewBindings.findChildViewById(rootView, id);
            if (chkAdvancedSchedule == null) break missingId;

            id = R.id.chkAfterHours;
            Switch chkAfterHours = ViewBindings.findChildViewById(rootView, id);
            if (chkAfterHours == null) break missingId;

            id = R.id.chkEnableBiometricAccess;
            Switch chkEnableBiometricAccess = ViewBindings.findChildViewById(rootView, id);
            if (chkEnableBiometricAccess == null) break missingId;

            id = R.id.dFridayTimeSchedule;
            // The weekday dropdowns are looked up in the alphabetical order of their ids, not
            // weekday order, like every lookup here. The order only decides which missing id gets
            // reported first.
            AutoCompleteTextView dFridayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
            if (dFridayTimeSchedule == null) break missingId;

            id = R.id.dMondayTimeSchedule;
            AutoCompleteTextView dMondayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
            if (dMondayTimeSchedule == null) break missingId;

            id = R.id.dSaturdayTimeSchedule;
            AutoCompleteTextView dSaturdayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
            if (dSaturdayTimeSchedule == null) break missingId;

            id = R.id.dSundayTimeSchedule;
            AutoCompleteTextView dSundayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
            if (dSundayTimeSchedule == null) break missingId;

            id = R.id.dThursdayTimeSchedule;
            AutoCompleteTextView dThursdayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
            if (dThursdayTimeSchedule == null) break missingId;

            id = R.id.dTuesdayTimeSchedule;
            AutoCompleteTextView dTuesdayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
            if (dTuesdayTimeSchedule == null) break missingId;

            id = R.id.dVehicleMake;
            AutoCompleteTextView dVehicleMake = ViewBindings.findChildViewById(rootView, id);
            if (dVehicleMake == null) break missingId;

            id = R.id.dVehicleRegno;
            AutoCompleteTextView dVehicleRegno = ViewBindings.findChildViewById(rootView, id);
            if (dVehicleRegno == null) break missingId;

            id = R.id.dVisitPurposes;
            AutoCompleteTextView dVisitPurposes = ViewBindings.findChildViewById(rootView, id);
            if (dVisitPurposes == null) break missingId;

            id = R.id.dVisitVenues;
            AutoCompleteTextView dVisitVenues = ViewBindings.findChildViewById(rootView, id);
            if (dVisitVenues == null) break missingId;

            id = R.id.dVisitorRepeat;
            AutoCompleteTextView dVisitorRepeat = ViewBindings.findChildViewById(rootView, id);
            if (dVisitorRepeat == null) break missingId;

            id = R.id.dWednesdayTimeSchedule;
            AutoCompleteTextView dWednesdayTimeSchedule = ViewBindings.findChildViewById(rootView, id);
            if (dWednesdayTimeSchedule == null) break missingId;

            id = R.id.etEndDate;
            EditText etEndDate = ViewBindings.findChildViewById(rootView, id);
            if (etEndDate == null) break missingId;

            id = R.id.etStartDate;
            EditText etStartDate = ViewBindings.findChildViewById(rootView, id);
            if (etStartDate == null) break missingId;

            id = R.id.etVisitorNumber;
            EditText etVisitorNumber = ViewBindings.findChildViewById(rootView, id);
            if (etVisitorNumber == null) break missingId;

            id = R.id.ivBorder;
            ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivBorder == null) break missingId;

            id = R.id.ivUploadIndicator;
            ImageView ivUploadIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivUploadIndicator == null) break missingId;

            id = R.id.ivVisitorFacialEnrollmentPhoto;
            // A FrameLayout lookup, so the XML element for this id must be a FrameLayout or a
            // subclass of it.
            FrameLayout ivVisitorFacialEnrollmentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivVisitorFacialEnrollmentPhoto == null) break missingId;

            id = R.id.ivVisitorFacialPhoto;
            // The layout must declare the de.hdodenhof CircleImageView class, or a subclass, for
            // this id.
            CircleImageView ivVisitorFacialPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivVisitorFacialPhoto == null) break missingId;

            id = R.id.lAdvancedSchedule;
            // Containers are fetched like widgets. Finding one does not bind its children, which
            // have their own lookups in this sequence.
            LinearLayout lAdvancedSchedule = ViewBindings.findChildViewById(rootView, id);
            if (lAdvancedSchedule == null) break missingId;

            id = R.id.lFridaySchedule;
            ConstraintLayout lFridaySchedule = ViewBindings.findChildViewById(rootView, id);
            if (lFridaySchedule == null) break missingId;

            id = R.id.lMondaySchedule;
            ConstraintLayout lMondaySchedule = ViewBindings.findChildViewById(rootView, id);
            if (lMondaySchedule == null) break missingId;

            id = R.id.lSaturdaySchedule;
            ConstraintLayout lSaturdaySchedule = ViewBindings.findChildViewById(rootView, id);
            if (lSaturdaySchedule == null) break missingId;

            id = R.id.lScheduleEndDate;
            LinearLayout lScheduleEndDate = ViewBindings.findChildViewById(rootView, id);
            if (lScheduleEndDate == null) break missingId;

            id = R.id.lScheduleRepeat;
            LinearLayout lScheduleRepeat = ViewBindings.findChildViewById(rootView, id);
            if (lScheduleRepeat == null) break missingId;

            id = R.id.lScheduleStartDate;
            LinearLayout lScheduleStartDate = ViewBindings.findChildViewById(rootView, id);
            if (lScheduleStartDate == null) break missingId;

            id = R.id.lSimpleSchedule;
            LinearLayout lSimpleSchedule = ViewBindings.findChildViewById(rootView, id);
            if (lSimpleSchedule == null) break missingId;

            id = R.id.lSundaySchedule;
            ConstraintLayout lSundaySchedule = ViewBindings.findChildViewById(rootView, id);
            if (lSundaySchedule == null) break missingId;

            id = R.id.lThursdaySchedule;
            ConstraintLayout lThursdaySchedule = ViewBindings.findChildViewById(rootView, id);
            if (lThursdaySchedule == null) break missingId;

            id = R.id.lTuesdaySchedule;
            ConstraintLayout lTuesdaySchedule = ViewBindings.findChildViewById(rootView, id);
            if (lTuesdaySchedule == null) break missingId;

            id = R.id.lVehicleMake;
            LinearLayout lVehicleMake = ViewBindings.findChildViewById(rootView, id);
            if (lVehicleMake == null) break missingId;

            id = R.id.lVehicleRegno;
            LinearLayout lVehicleRegno = ViewBindings.findChildViewById(rootView, id);
            if (lVehicleRegno == null) break missingId;

            id = R.id.lVisitPurposes;
            LinearLayout lVisitPurposes = ViewBindings.findChildViewById(rootView, id);
            if (lVisitPurposes == null) break missingId;

            id = R.id.lVisitVenues;
            LinearLayout lVisitVenues = ViewBindings.findChildViewById(rootView, id);
            if (lVisitVenues == null) break missingId;

            id = R.id.lVisitorContact;
            LinearLayout lVisitorContact = ViewBindings.findChildViewById(rootView, id);
            if (lVisitorContact == null) break missingId;

            id = R.id.lVisitorContactNumber;
            LinearLayout lVisitorContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (lVisitorContactNumber == null) break missingId;

            id = R.id.lWednesdaySchedule;
            ConstraintLayout lWednesdaySchedule = ViewBindings.findChildViewById(rootView, id);
            if (lWednesdaySchedule == null) break missingId;

            id = R.id.swAdvancedSchedule;
            // Cast to ConstraintLayout, so these two ids must name container elements in the XML,
            // not switch widgets.
            ConstraintLayout swAdvancedSchedule = ViewBindings.findChildViewById(rootView, id);
            if (swAdvancedSchedule == null) break missingId;

            id = R.id.swAfterhours;
            ConstraintLayout swAfterhours = ViewBindings.findChildViewById(rootView, id);
            if (swAfterhours == null) break missingId;

            id = R.id.textInputLayout;
            // The element for this id must be the Material Components TextInputLayout or a
            // subclass of it.
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) break missingId;

            id = R.id.tvIdentifier;
            TextView tvIdentifier = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentifier == null) break missingId;

            id = R.id.tvScheduleMaxDays;
            TextView tvScheduleMaxDays = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleMaxDays == null) break missingId;

            id = R.id.tvVisitorName;
            TextView tvVisitorName = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitorName == null) break missingId;

            id = R.id.tvVisitorTitle;
            TextView tvVisitorTitle = ViewBindings.findChildViewById(rootView, id);
            // Last of the 53 lookups; reaching the next statement means every earlier check
            // passed.
            if (tvVisitorTitle == null) break missingId;

            // Argument order must mirror the constructor's parameters. The root is passed twice,
            // once as the private root and once as the public anchor.
            return new FragmentScheduleVisitorBinding(
                    anchor,
                    anchor, // the root view doubles as anchor
                    btnBack, btnContacts, btnFacialStatus, btnScheduleDelete, btnShare, btnSubmitRequest,
                    chkAdvancedSchedule, chkAfterHours, chkEnableBiometricAccess,
                    dFridayTimeSchedule, dMondayTimeSchedule, dSaturdayTimeSchedule, dSundayTimeSchedule,
                    dThursdayTimeSchedule, dTuesdayTimeSchedule, dVehicleMake, dVehicleRegno, dVisitPurposes,
                    dVisitVenues, dVisitorRepeat, dWednesdayTimeSchedule, etEndDate, etStartDate,
                    etVisitorNumber, ivBorder, ivUploadIndicator, ivVisitorFacialEnrollmentPhoto,
                    ivVisitorFacialPhoto, lAdvancedSchedule, lFridaySchedule, lMondaySchedule,
                    lSaturdaySchedule, lScheduleEndDate, lScheduleRepeat, lScheduleStartDate,
                    lSimpleSchedule, lSundaySchedule, lThursdaySchedule, lTuesdaySchedule,
                    lVehicleMake, lVehicleRegno, lVisitPurposes, lVisitVenues, lVisitorContact,
                    lVisitorContactNumber, lWednesdaySchedule, swAdvancedSchedule, swAfterhours,
                    textInputLayout, tvIdentifier, tvScheduleMaxDays, tvVisitorName, tvVisitorTitle
            );
        }
        // Reached only through a break. getResourceName turns the saved numeric id into its
        // package:type/entry name, so the message names the exact view; for example, a layout
        // missing only tvVisitorTitle reports that id after all 52 earlier lookups succeeded.
        // Failure is always an exception, never a null return, so inflate and bind never hand back
        // a partial binding.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
