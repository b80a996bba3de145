/*
 * Binds the invite-by-number screen: a country code picker, a phone EditText, a contacts
 * RecyclerView and thirteen keypad buttons under a LinearLayout root. bind looks them up in the
 * order picker, phone field, contacts, keys 1 to 9, plus, 0, backspace and accept. It breaks at
 * the first absent view and throws an error naming it, and builds the binding only when all
 * sixteen are found. Both inflate overloads inflate detached and end in bind.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of the booking_fragment_invite_via_number layout.
 */
public final class BookingFragmentInviteViaNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The country picker view from com.garbezo.countrycodepicker. Its class must match the layout
   * element, or the generic lookup's assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CountryCodePicker ccp;

  /**
   * As a RecyclerView, this list needs a layout manager and an adapter set by the caller before
   * any rows show.
   */
  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Each digit has its own field, keypad0 to keypad9, rather than an array, so wiring the keypad
   * means handling thirteen fields once plus, backspace and accept are counted.
   */
  @NonNull
  public final MaterialButton keypad0;

  @NonNull
  public final MaterialButton keypad1;

  @NonNull
  public final MaterialButton keypad2;

  @NonNull
  public final MaterialButton keypad3;

  @NonNull
  public final MaterialButton keypad4;

  @NonNull
  public final MaterialButton keypad5;

  @NonNull
  public final MaterialButton keypad6;

  @NonNull
  public final MaterialButton keypad7;

  @NonNull
  public final MaterialButton keypad8;

  @NonNull
  public final MaterialButton keypad9;

  @NonNull
  public final MaterialButton keypadAccept;

  @NonNull
  public final MaterialButton keypadBackspace;

  @NonNull
  public final MaterialButton keypadPlus;

  /**
   * Parameters are in alphabetical order of field name, while bind looks the views up in layout
   * order. The call at the end of bind passes them by position, so the two orders must line up
   * there.
   */
  private BookingFragmentInviteViaNumberBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp, @NonNull RecyclerView contacts, @NonNull EditText etPhoneNumber, @NonNull MaterialButton keypad0, @NonNull MaterialButton keypad1, @NonNull MaterialButton keypad2, @NonNull MaterialButton keypad3, @NonNull MaterialButton keypad4, @NonNull MaterialButton keypad5, @NonNull MaterialButton keypad6, @NonNull MaterialButton keypad7, @NonNull MaterialButton keypad8, @NonNull MaterialButton keypad9, @NonNull MaterialButton keypadAccept, @NonNull MaterialButton keypadBackspace, @NonNull MaterialButton keypadPlus) {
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
    // Inflated detached and attached only on request; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.booking_fragment_invite_via_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentInviteViaNumberBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that failed.
    int id;
    missingId: {
      // This is the first lookup, so if the layout lacks ccp, the error names it even when other
      // views are missing as well.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.keypad_1;
      MaterialButton keypad1 = ViewBindings.findChildViewById(rootView, id);
      if (keypad1 == null) {
        break missingId;
      }

      id = R.id.keypad_2;
      MaterialButton keypad2 = ViewBindings.findChildViewById(rootView, id);
      if (keypad2 == null) {
        break missingId;
      }

      id = R.id.keypad_3;
      MaterialButton keypad3 = ViewBindings.findChildViewById(rootView, id);
      if (keypad3 == null) {
        break missingId;
      }

      id = R.id.keypad_4;
      MaterialButton keypad4 = ViewBindings.findChildViewById(rootView, id);
      if (keypad4 == null) {
        break missingId;
      }

      id = R.id.keypad_5;
      MaterialButton keypad5 = ViewBindings.findChildViewById(rootView, id);
      if (keypad5 == null) {
        break missingId;
      }

      id = R.id.keypad_6;
      MaterialButton keypad6 = ViewBindings.findChildViewById(rootView, id);
      if (keypad6 == null) {
        break missingId;
      }

      id = R.id.keypad_7;
      MaterialButton keypad7 = ViewBindings.findChildViewById(rootView, id);
      if (keypad7 == null) {
        break missingId;
      }

      id = R.id.keypad_8;
      MaterialButton keypad8 = ViewBindings.findChildViewById(rootView, id);
      if (keypad8 == null) {
        break missingId;
      }

      id = R.id.keypad_9;
      MaterialButton keypad9 = ViewBindings.findChildViewById(rootView, id);
      if (keypad9 == null) {
        break missingId;
      }

      id = R.id.keypad_plus;
      MaterialButton keypadPlus = ViewBindings.findChildViewById(rootView, id);
      if (keypadPlus == null) {
        break missingId;
      }

      id = R.id.keypad_0;
      MaterialButton keypad0 = ViewBindings.findChildViewById(rootView, id);
      if (keypad0 == null) {
        break missingId;
      }

      id = R.id.keypad_backspace;
      MaterialButton keypadBackspace = ViewBindings.findChildViewById(rootView, id);
      if (keypadBackspace == null) {
        break missingId;
      }

      id = R.id.keypad_accept;
      MaterialButton keypadAccept = ViewBindings.findChildViewById(rootView, id);
      if (keypadAccept == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical order, so contacts comes before
      // etPhoneNumber even though etPhoneNumber was found first. The root cast needs a
      // LinearLayout.
      return new BookingFragmentInviteViaNumberBinding((LinearLayout) rootView, ccp, contacts, etPhoneNumber, keypad0, keypad1, keypad2, keypad3, keypad4, keypad5, keypad6, keypad7, keypad8, keypad9, keypadAccept, keypadBackspace, keypadPlus);
    }
    // For example, a layout without the accept key gives a name ending in id/keypad_accept.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a missing view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
