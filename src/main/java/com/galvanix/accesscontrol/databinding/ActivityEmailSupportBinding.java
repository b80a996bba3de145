/*
 * Binds the email support form. bind looks up twelve required children of the inflated
 * activity_email_support tree by id, breaks out at the first one that is absent and throws an
 * error naming it. Only when every lookup succeeds does it hand the views to the private
 * constructor. inflate always inflates detached and then attaches by hand when asked, so both
 * inflate overloads end in bind. The root is cast to ScrollView, so the layout's top element must
 * be one.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the activity_email_support layout: the support form's fields in their TextInputLayouts and its back and send buttons.
 */
public final class ActivityEmailSupportBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputLayout contactNumberContainer;

  @NonNull
  public final TextInputLayout estateContainer;

  /**
   * No TextInputLayout field is bound for the name or subject inputs, only for the number, estate,
   * message and unit inputs.
   */
  @NonNull
  public final TextInputEditText etContactName;

  @NonNull
  public final TextInputEditText etContactNumber;

  /**
   * The estate field is a MaterialAutoCompleteTextView rather than a TextInputEditText, so it can
   * be given an adapter of choices.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etEstateComplex;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etSubject;

  @NonNull
  public final TextInputEditText etUnitStandNumber;

  @NonNull
  public final TextInputLayout messageContainer;

  /**
   * This is typed as a TextInputLayout despite its name; the text input for this value is
   * etUnitStandNumber.
   */
  @NonNull
  public final TextInputLayout unitNumber;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityEmailSupportBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack, @NonNull MaterialButton btnSend, @NonNull TextInputLayout contactNumberContainer, @NonNull TextInputLayout estateContainer, @NonNull TextInputEditText etContactName, @NonNull TextInputEditText etContactNumber, @NonNull MaterialAutoCompleteTextView etEstateComplex, @NonNull TextInputEditText etMessage, @NonNull TextInputEditText etSubject, @NonNull TextInputEditText etUnitStandNumber, @NonNull TextInputLayout messageContainer, @NonNull TextInputLayout unitNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.contactNumberContainer = contactNumberContainer;
    this.estateContainer = estateContainer;
    this.etContactName = etContactName;
    this.etContactNumber = etContactNumber;
    this.etEstateComplex = etEstateComplex;
    this.etMessage = etMessage;
    this.etSubject = etSubject;
    this.etUnitStandNumber = etUnitStandNumber;
    this.messageContainer = messageContainer;
    this.unitNumber = unitNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and is added only on request. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_email_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailSupportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw below.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.contactNumberContainer;
      TextInputLayout contactNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberContainer == null) {
        break missingId;
      }

      id = R.id.estateContainer;
      TextInputLayout estateContainer = ViewBindings.findChildViewById(rootView, id);
      if (estateContainer == null) {
        break missingId;
      }

      id = R.id.etContactName;
      TextInputEditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.etContactNumber;
      TextInputEditText etContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber == null) {
        break missingId;
      }

      id = R.id.etEstateComplex;
      MaterialAutoCompleteTextView etEstateComplex = ViewBindings.findChildViewById(rootView, id);
      if (etEstateComplex == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etSubject;
      TextInputEditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.etUnitStandNumber;
      TextInputEditText etUnitStandNumber = ViewBindings.findChildViewById(rootView, id);
      if (etUnitStandNumber == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      TextInputLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.unitNumber;
      TextInputLayout unitNumber = ViewBindings.findChildViewById(rootView, id);
      if (unitNumber == null) {
        break missingId;
      }

      // The ScrollView cast throws a ClassCastException if the layout root is another type.
      return new ActivityEmailSupportBinding((ScrollView) rootView, btnBack, btnSend, contactNumberContainer, estateContainer, etContactName, etContactNumber, etEstateComplex, etMessage, etSubject, etUnitStandNumber, messageContainer, unitNumber);
    }
    // getResourceName turns the int id into a readable name for the message, for example one
    // ending in id/btnSend.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here marks a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
