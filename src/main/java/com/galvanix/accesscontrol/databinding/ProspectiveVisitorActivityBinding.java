/*
 * Holds direct references to every view of the prospective_visitor_activity layout, from the
 * gallery and address-book buttons through the name, company, mobile number and identifier inputs
 * to the loading overlay. The inflate overloads create the layout and hand its root to bind. bind
 * finds each of the seventeen required children by ID in a fixed order and fails on the first one
 * that is absent. The only constructor is private and is called only from bind, so a binding
 * exists only with all of its final fields non-null.
 */
package com.galvanix.accesscontrol.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;
import com.garbezo.countrycodepicker.CountryCodePicker;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * <code><prospective_visitor_activity.xml></code>
 */
public final class ProspectiveVisitorActivityBinding implements ViewBinding {

    /**
     * The RelativeLayout root returned by getRoot. Unlike loading, it is not looked up by ID but
     * cast from the view passed to bind.
     */
    private final RelativeLayout rootView;

    public final Button btnGallery;

    public final Button btnLoadFromAddressBook;

    public final Button cancel;

    public final CountryCodePicker ccp;

    public final EditText companyName;

    public final Button done;

    public final MaterialSpinner gender;

    public final ImageView imgVisitor;

    public final LinearLayout linPhoneNumberContainer;

    /**
     * A child RelativeLayout found by its own ID. It is a different object from rootView even
     * though both have the same class.
     */
    public final RelativeLayout loading;

    public final EditText mobileNumber;

    public final EditText nameOfVisitor;

    public final EditText personIdentifier;

    public final MaterialSpinner personIdentifierType;

    public final ProgressBar progressLoading;

    public final AppCompatTextView title;

    public final TextView tvLoading;

    private ProspectiveVisitorActivityBinding(
        @NonNull RelativeLayout rootView,
        @NonNull Button btnGallery,
        @NonNull Button btnLoadFromAddressBook,
        @NonNull Button cancel,
        @NonNull CountryCodePicker ccp,
        @NonNull EditText companyName,
        @NonNull Button done,
        @NonNull MaterialSpinner gender,
        @NonNull ImageView imgVisitor,
        @NonNull LinearLayout linPhoneNumberContainer,
        @NonNull RelativeLayout loading,
        @NonNull EditText mobileNumber,
        @NonNull EditText nameOfVisitor,
        @NonNull EditText personIdentifier,
        @NonNull MaterialSpinner personIdentifierType,
        @NonNull ProgressBar progressLoading,
        @NonNull AppCompatTextView title,
        @NonNull TextView tvLoading
    ) {
        this.rootView = rootView;
        this.btnGallery = btnGallery;
        this.btnLoadFromAddressBook = btnLoadFromAddressBook;
        this.cancel = cancel;
        this.ccp = ccp;
        this.companyName = companyName;
        this.done = done;
        this.gender = gender;
        this.imgVisitor = imgVisitor;
        this.linPhoneNumberContainer = linPhoneNumberContainer;
        this.loading = loading;
        this.mobileNumber = mobileNumber;
        this.nameOfVisitor = nameOfVisitor;
        this.personIdentifier = personIdentifier;
        this.personIdentifierType = personIdentifierType;
        this.progressLoading = progressLoading;
        this.title = title;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProspectiveVisitorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters from, so the
        // root's own layout_ attributes from the XML are not turned into layout parameters. A
        // caller that later adds the root to a container supplies them then.
        return inflate(inflater, null, false);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static ProspectiveVisitorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the root is attached by the explicit
        // addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.prospective_visitor_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint({
        "ResourceType",
        "NonConstantResourceId"
    })
    @NonNull
    public static ProspectiveVisitorActivityBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that returns null breaks out of this labeled block with id left at the ID
        // just tried. The code after the block turns that ID into the error message, and no view
        // after the first missing one is searched.
        missingId: {
            id = R.id.btn_gallery;
            Button btnGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnGallery == null) {
                break missingId;
            }

            id = R.id.btn_load_from_address_book;
            Button btnLoadFromAddressBook = ViewBindings.findChildViewById(rootView, id);
            if (btnLoadFromAddressBook == null) {
                break missingId;
            }

            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.ccp;
            // findChildViewById is generic, so its result is cast to CountryCodePicker at this
            // assignment. A view with this ID but of another class throws ClassCastException
            // rather than counting as missing.
            CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
            if (ccp == null) {
                break missingId;
            }

            id = R.id.companyName;
            EditText companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.done;
            Button done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.gender;
            MaterialSpinner gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.img_visitor;
            ImageView imgVisitor = ViewBindings.findChildViewById(rootView, id);
            if (imgVisitor == null) {
                break missingId;
            }

            id = R.id.lin_phone_number_container;
            LinearLayout linPhoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (linPhoneNumberContainer == null) {
                break missingId;
            }

            id = R.id.loading;
            RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.mobileNumber;
            EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumber == null) {
                break missingId;
            }

            id = R.id.nameOfVisitor;
            EditText nameOfVisitor = ViewBindings.findChildViewById(rootView, id);
            if (nameOfVisitor == null) {
                break missingId;
            }

            // Worked case: if every view up to nameOfVisitor is found but personIdentifier is
            // absent, the block exits here with id equal to R.id.personIdentifier. In that case
            // personIdentifierType, progressLoading, title and tvLoading are never looked up.
            id = R.id.personIdentifier;
            EditText personIdentifier = ViewBindings.findChildViewById(rootView, id);
            if (personIdentifier == null) {
                break missingId;
            }

            id = R.id.personIdentifierType;
            MaterialSpinner personIdentifierType = ViewBindings.findChildViewById(rootView, id);
            if (personIdentifierType == null) {
                break missingId;
            }

            id = R.id.progress_loading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            // The last check is inverted: finding tvLoading builds the binding at once, while a
            // null falls out of the block with id still set to R.id.tv_loading.
            if (tvLoading != null) {
                // The root is passed as a RelativeLayout, so a layout whose root is another class
                // passes all the lookups and then throws ClassCastException here.
                return new ProspectiveVisitorActivityBinding((RelativeLayout) rootView, btnGallery, btnLoadFromAddressBook, cancel, ccp,
                    companyName, done, gender, imgVisitor, linPhoneNumberContainer, loading, mobileNumber, nameOfVisitor, personIdentifier,
                    personIdentifierType, progressLoading, title, tvLoading);
            }
        }
        // getResourceName gives the full package:type/entry form, so for the case above the
        // message ends in id/personIdentifier. It throws Resources.NotFoundException instead if
        // the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
