package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

import com.garbezo.countrycodepicker.CountryCodePicker;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the booking_fragment_invite_via_number layout: a country code picker, the number field, a keypad and the list of numbers added.
 */
public final class BookingFragmentInviteViaNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final Button keypad0;

  @NonNull
  public final Button keypad1;

  @NonNull
  public final Button keypad2;

  @NonNull
  public final Button keypad3;

  @NonNull
  public final Button keypad4;

  @NonNull
  public final Button keypad5;

  @NonNull
  public final Button keypad6;

  @NonNull
  public final Button keypad7;

  @NonNull
  public final Button keypad8;

  @NonNull
  public final Button keypad9;

  @NonNull
  public final MaterialButton keypadAccept;

  @NonNull
  public final Button keypadBackspace;

  @NonNull
  public final Button keypadPlus;

  private BookingFragmentInviteViaNumberBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp, @NonNull RecyclerView contacts, @NonNull EditText etPhoneNumber, @NonNull Button keypad0, @NonNull Button keypad1, @NonNull Button keypad2, @NonNull Button keypad3, @NonNull Button keypad4, @NonNull Button keypad5, @NonNull Button keypad6, @NonNull Button keypad7, @NonNull Button keypad8, @NonNull Button keypad9, @NonNull MaterialButton keypadAccept, @NonNull Button keypadBackspace, @NonNull Button keypadPlus) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.contacts = contacts;
    this.etPhoneNumber = etPhoneNumber;
    this.keypad0 = keypad0;
    this.keypad1 = keypad1;
    this.keypad2 = keypad2;
    this.keypad3 = keypad3;
    this.keypad4 = keypad4;
    this.keypad5 = keypad5;
    this.keypad6 = keypad6;
    this.keypad7 = keypad7;
    this.keypad8 = keypad8;
    this.keypad9 = keypad9;
    this.keypadAccept = keypadAccept;
    this.keypadBackspace = keypadBackspace;
    this.keypadPlus = keypadPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFragmentInviteViaNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFragmentInviteViaNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_fragment_invite_via_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentInviteViaNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.keypad0;
      Button keypad0 = ViewBindings.findChildViewById(rootView, id);
      if (keypad0 == null) {
        break missingId;
      }

      id = R.id.keypad1;
      Button keypad1 = ViewBindings.findChildViewById(rootView, id);
      if (keypad1 == null) {
        break missingId;
      }

      id = R.id.keypad2;
      Button keypad2 = ViewBindings.findChildViewById(rootView, id);
      if (keypad2 == null) {
        break missingId;
      }

      id = R.id.keypad3;
      Button keypad3 = ViewBindings.findChildViewById(rootView, id);
      if (keypad3 == null) {
        break missingId;
      }

      id = R.id.keypad4;
      Button keypad4 = ViewBindings.findChildViewById(rootView, id);
      if (keypad4 == null) {
        break missingId;
      }

      id = R.id.keypad5;
      Button keypad5 = ViewBindings.findChildViewById(rootView, id);
      if (keypad5 == null) {
        break missingId;
      }

      id = R.id.keypad6;
      Button keypad6 = ViewBindings.findChildViewById(rootView, id);
      if (keypad6 == null) {
        break missingId;
      }

      id = R.id.keypad7;
      Button keypad7 = ViewBindings.findChildViewById(rootView, id);
      if (keypad7 == null) {
        break missingId;
      }

      id = R.id.keypad8;
      Button keypad8 = ViewBindings.findChildViewById(rootView, id);
      if (keypad8 == null) {
        break missingId;
      }

      id = R.id.keypad9;
      Button keypad9 = ViewBindings.findChildViewById(rootView, id);
      if (keypad9 == null) {
        break missingId;
      }

      id = R.id.keypadAccept;
      MaterialButton keypadAccept = ViewBindings.findChildViewById(rootView, id);
      if (keypadAccept == null) {
        break missingId;
      }

      id = R.id.keypadBackspace;
      Button keypadBackspace = ViewBindings.findChildViewById(rootView, id);
      if (keypadBackspace == null) {
        break missingId;
      }

      id = R.id.keypadPlus;
      Button keypadPlus = ViewBindings.findChildViewById(rootView, id);
      if (keypadPlus == null) {
        break missingId;
      }

      return new BookingFragmentInviteViaNumberBinding((LinearLayout) rootView, ccp, contacts, etPhoneNumber, keypad0, keypad1, keypad2, keypad3, keypad4, keypad5, keypad6, keypad7, keypad8, keypad9, keypadAccept, keypadBackspace, keypadPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
