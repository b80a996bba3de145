/*
 * Binds the add-visitor form layout to typed fields, so callers reach each widget without doing
 * their own id lookups. Callers either go through one of the two inflate methods, which both end
 * in bind, or pass an existing root straight to bind. bind resolves thirty required child views in
 * a fixed order and hands them, with the root, to the private constructor. If any lookup returns
 * null, bind stops at that id and throws a NullPointerException that names it. The finished
 * instance only holds references; nothing here detaches, releases or changes the views.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvanix.accesscontrol.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the fragment_add_visitor layout.
 */
public final class FragmentAddVisitorBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the supplied
   * root to LinearLayout after every lookup has succeeded, so a root of another type fails there
   * with a ClassCastException and no instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is final and assigned once by the constructor. bind
   * has already checked it for null, so callers can use it without a null check for the life of
   * the instance.
   */
  @NonNull
  public final CoordinatorLayout anchor;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnContacts;

  /**
   * Declared as a plain Button, while btnBack and btnContacts are MaterialButton, so code that
   * casts or styles these three fields must follow the declared types.
   */
  @NonNull
  public final Button btnSubmitRequest;

  /**
   * Declared as the framework Switch, so its checked state is read and set through the
   * CompoundButton API.
   */
  @NonNull
  public final Switch chkVisitorDetails;

  /**
   * Each of these three AutoCompleteTextView fields has a TextInputLayout field with the same
   * suffix further down. Both are found independently by id, and this class does not link the pair
   * in any way.
   */
  @NonNull
  public final AutoCompleteTextView dVisitorGender;

  @NonNull
  public final AutoCompleteTextView dVisitorIdentityType;

  @NonNull
  public final AutoCompleteTextView dVisitorType;

  /**
   * The five EditText fields are separate lookups. visitorIdentifier and visitorName further down
   * are TextInputLayout lookups that this class does not tie to etVisitorIdentifier or
   * etVisitorName.
   */
  @NonNull
  public final EditText etVisitorCompany;

  @NonNull
  public final EditText etVisitorContact;

  @NonNull
  public final EditText etVisitorEmail;

  @NonNull
  public final EditText etVisitorIdentifier;

  @NonNull
  public final EditText etVisitorName;

  /**
   * Typed as ScrollView, so callers can scroll the form programmatically without a cast.
   */
  @NonNull
  public final ScrollView form;

  @NonNull
  public final TextInputLayout itVisitorGender;

  @NonNull
  public final TextInputLayout itVisitorIdentityType;

  @NonNull
  public final TextInputLayout itVisitorType;

  @NonNull
  public final ImageView ivScanBarcode;

  /**
   * The photo and placeholder ImageViews are separate fields, and nothing in this class switches
   * between them; showing one and hiding the other is up to the caller.
   */
  @NonNull
  public final ImageView ivVisitorFacialEnrollmentPhoto;

  @NonNull
  public final ImageView ivVisitorFacialEnrollmentPlaceholder;

  @NonNull
  public final ImageView ivVisitorIdentificationPhoto;

  @NonNull
  public final LinearLayout lVisitorDetails;

  @NonNull
  public final LinearLayout lVisitorFacialEnrollment;

  @NonNull
  public final LinearLayout lVisitorIdentificationPhoto;

  @NonNull
  public final LinearLayout lVisitorType;

  @NonNull
  public final ConstraintLayout swVisitor;

  @NonNull
  public final TextView tvVisitorDetailsRequest;

  /**
   * Bound as an ImageView rather than a TextView, so only image APIs are available on it without a
   * cast.
   */
  @NonNull
  public final ImageView tvVisitorIdentificationPhotoPlaceholder;

  @NonNull
  public final TextInputLayout visitorIdentifier;

  @NonNull
  public final TextInputLayout visitorName;

  /**
   * Private, so instances come only from bind. It just stores the references bind found. The
   * parameters are in alphabetical field order, which must match the argument order in bind's
   * return statement, or views would land in the wrong fields.
   */
  private FragmentAddVisitorBinding(@NonNull LinearLayout rootView, @NonNull CoordinatorLayout anchor, @NonNull MaterialButton btnBack, @NonNull MaterialButton btnContacts, @NonNull Button btnSubmitRequest, @NonNull Switch chkVisitorDetails, @NonNull AutoCompleteTextView dVisitorGender, @NonNull AutoCompleteTextView dVisitorIdentityType, @NonNull AutoCompleteTextView dVisitorType, @NonNull EditText etVisitorCompany, @NonNull EditText etVisitorContact, @NonNull EditText etVisitorEmail, @NonNull EditText etVisitorIdentifier, @NonNull EditText etVisitorName, @NonNull ScrollView form, @NonNull TextInputLayout itVisitorGender, @NonNull TextInputLayout itVisitorIdentityType, @NonNull TextInputLayout itVisitorType, @NonNull ImageView ivScanBarcode, @NonNull ImageView ivVisitorFacialEnrollmentPhoto, @NonNull ImageView ivVisitorFacialEnrollmentPlaceholder, @NonNull ImageView ivVisitorIdentificationPhoto, @NonNull LinearLayout lVisitorDetails, @NonNull LinearLayout lVisitorFacialEnrollment, @NonNull LinearLayout lVisitorIdentificationPhoto, @NonNull LinearLayout lVisitorType, @NonNull ConstraintLayout swVisitor, @NonNull TextView tvVisitorDetailsRequest, @NonNull ImageView tvVisitorIdentificationPhotoPlaceholder, @NonNull TextInputLayout visitorIdentifier, @NonNull TextInputLayout visitorName) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.btnBack = btnBack;
    this.btnContacts = btnContacts;
    this.btnSubmitRequest = btnSubmitRequest;
    this.chkVisitorDetails = chkVisitorDetails;
    this.dVisitorGender = dVisitorGender;
    this.dVisitorIdentityType = dVisitorIdentityType;
    this.dVisitorType = dVisitorType;
    this.etVisitorCompany = etVisitorCompany;
    this.etVisitorContact = etVisitorContact;
    this.etVisitorEmail = etVisitorEmail;
    this.etVisitorIdentifier = etVisitorIdentifier;
    this.etVisitorName = etVisitorName;
    this.form = form;
    this.itVisitorGender = itVisitorGender;
    this.itVisitorIdentityType = itVisitorIdentityType;
    this.itVisitorType = itVisitorType;
    this.ivScanBarcode = ivScanBarcode;
    this.ivVisitorFacialEnrollmentPhoto = ivVisitorFacialEnrollmentPhoto;
    this.ivVisitorFacialEnrollmentPlaceholder = ivVisitorFacialEnrollmentPlaceholder;
    this.ivVisitorIdentificationPhoto = ivVisitorIdentificationPhoto;
    this.lVisitorDetails = lVisitorDetails;
    this.lVisitorFacialEnrollment = lVisitorFacialEnrollment;
    this.lVisitorIdentificationPhoto = lVisitorIdentificationPhoto;
    this.lVisitorType = lVisitorType;
    this.swVisitor = swVisitor;
    this.tvVisitorDetailsRequest = tvVisitorDetailsRequest;
    this.tvVisitorIdentificationPhotoPlaceholder = tvVisitorIdentificationPhotoPlaceholder;
    this.visitorIdentifier = visitorIdentifier;
    this.visitorName = visitorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the layout's
    // root layout_width and layout_height are not applied. The caller must supply layout
    // parameters when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when attachToParent is true, the method
   * calls parent.addView and needs a real parent.
   */
  @NonNull
  public static FragmentAddVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can create matching
    // LayoutParams. Attaching is done by hand below, so the value returned is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_visitor, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing view, the root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that is already inflated, such as one a fragment has created. Each required
   * id is looked up under rootView with ViewBindings.findChildViewById. The lookups run in a fixed
   * order, and the first one that returns null decides the error, so a single call reports only
   * one missing view even when several are absent.
   */
  @NonNull
  public static FragmentAddVisitorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // A labelled block used as a forward jump. Every break leaves the block with id still set,
    // skips the return at the end of the block and falls through to the throw after it.
    missingId: {
      id = R.id.anchor;
      CoordinatorLayout anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      // Every lookup below repeats the same three steps as the one above: set id, look up the
      // view, and break on null.
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContacts;
      MaterialButton btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.btnSubmitRequest;
      Button btnSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRequest == null) {
        break missingId;
      }

      id = R.id.chkVisitorDetails;
      Switch chkVisitorDetails = ViewBindings.findChildViewById(rootView, id);
      if (chkVisitorDetails == null) {
        break missingId;
      }

      id = R.id.dVisitorGender;
      AutoCompleteTextView dVisitorGender = ViewBindings.findChildViewById(rootView, id);
      if (dVisitorGender == null) {
        break missingId;
      }

      id = R.id.dVisitorIdentityType;
      AutoCompleteTextView dVisitorIdentityType = ViewBindings.findChildViewById(rootView, id);
      if (dVisitorIdentityType == null) {
        break missingId;
      }

      id = R.id.dVisitorType;
      AutoCompleteTextView dVisitorType = ViewBindings.findChildViewById(rootView, id);
      if (dVisitorType == null) {
        break missingId;
      }

      id = R.id.etVisitorCompany;
      EditText etVisitorCompany = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorCompany == null) {
        break missingId;
      }

      id = R.id.etVisitorContact;
      EditText etVisitorContact = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorContact == null) {
        break missingId;
      }

      id = R.id.etVisitorEmail;
      EditText etVisitorEmail = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorEmail == null) {
        break missingId;
      }

      id = R.id.etVisitorIdentifier;
      EditText etVisitorIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorIdentifier == null) {
        break missingId;
      }

      id = R.id.etVisitorName;
      EditText etVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (etVisitorName == null) {
        break missingId;
      }

      id = R.id.form;
      ScrollView form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.itVisitorGender;
      TextInputLayout itVisitorGender = ViewBindings.findChildViewById(rootView, id);
      if (itVisitorGender == null) {
        break missingId;
      }

      id = R.id.itVisitorIdentityType;
      TextInputLayout itVisitorIdentityType = ViewBindings.findChildViewById(rootView, id);
      if (itVisitorIdentityType == null) {
        break missingId;
      }

      id = R.id.itVisitorType;
      TextInputLayout itVisitorType = ViewBindings.findChildViewById(rootView, id);
      if (itVisitorType == null) {
        break missingId;
      }

      id = R.id.ivScanBarcode;
      ImageView ivScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBarcode == null) {
        break missingId;
      }

      id = R.id.ivVisitorFacialEnrollmentPhoto;
      ImageView ivVisitorFacialEnrollmentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorFacialEnrollmentPhoto == null) {
        break missingId;
      }

      id = R.id.ivVisitorFacialEnrollmentPlaceholder;
      ImageView ivVisitorFacialEnrollmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorFacialEnrollmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivVisitorIdentificationPhoto;
      ImageView ivVisitorIdentificationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorIdentificationPhoto == null) {
        break missingId;
      }

      id = R.id.lVisitorDetails;
      LinearLayout lVisitorDetails = ViewBindings.findChildViewById(rootView, id);
      if (lVisitorDetails == null) {
        break missingId;
      }

      id = R.id.lVisitorFacialEnrollment;
      LinearLayout lVisitorFacialEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (lVisitorFacialEnrollment == null) {
        break missingId;
      }

      id = R.id.lVisitorIdentificationPhoto;
      LinearLayout lVisitorIdentificationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lVisitorIdentificationPhoto == null) {
        break missingId;
      }

      id = R.id.lVisitorType;
      LinearLayout lVisitorType = ViewBindings.findChildViewById(rootView, id);
      if (lVisitorType == null) {
        break missingId;
      }

      id = R.id.swVisitor;
      ConstraintLayout swVisitor = ViewBindings.findChildViewById(rootView, id);
      if (swVisitor == null) {
        break missingId;
      }

      id = R.id.tvVisitorDetailsRequest;
      TextView tvVisitorDetailsRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorDetailsRequest == null) {
        break missingId;
      }

      id = R.id.tvVisitorIdentificationPhotoPlaceholder;
      ImageView tvVisitorIdentificationPhotoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorIdentificationPhotoPlaceholder == null) {
        break missingId;
      }

      id = R.id.visitorIdentifier;
      TextInputLayout visitorIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (visitorIdentifier == null) {
        break missingId;
      }

      id = R.id.visitorName;
      TextInputLayout visitorName = ViewBindings.findChildViewById(rootView, id);
      if (visitorName == null) {
        break missingId;
      }

      // Reached only when all thirty lookups have succeeded. The cast requires rootView to be a
      // LinearLayout, and the arguments follow the constructor's parameter order.
      return new FragmentAddVisitorBinding((LinearLayout) rootView, anchor, btnBack, btnContacts, btnSubmitRequest, chkVisitorDetails, dVisitorGender, dVisitorIdentityType, dVisitorType, etVisitorCompany, etVisitorContact, etVisitorEmail, etVisitorIdentifier, etVisitorName, form, itVisitorGender, itVisitorIdentityType, itVisitorType, ivScanBarcode, ivVisitorFacialEnrollmentPhoto, ivVisitorFacialEnrollmentPlaceholder, ivVisitorIdentificationPhoto, lVisitorDetails, lVisitorFacialEnrollment, lVisitorIdentificationPhoto, lVisitorType, swVisitor, tvVisitorDetailsRequest, tvVisitorIdentificationPhotoPlaceholder, visitorIdentifier, visitorName);
    }
    // Turns the failing id into its resource name. For example, if btnContacts is absent, id is
    // still R.id.btnContacts at the break, and the result is a name of the form
    // package:id/btnContacts.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps the @NonNull promise on bind, and the message
    // ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
