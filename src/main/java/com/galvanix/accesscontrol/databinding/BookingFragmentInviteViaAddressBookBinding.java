/*
 * Binds the invite-via-address-book fragment's layout: a CoordinatorLayout root with a header,
 * back button, title, a search input row, a clear button and a contact list. A view tree is
 * inflated or passed in, and bind looks up all eight required descendants in a fixed order. If all
 * are found, bind casts the root and stores them in final fields; the first missing one aborts
 * with an exception naming its resource. Code that filters contacts reads text from contactName
 * and fills the contacts RecyclerView; those views are reached only through this binding. Any
 * filter or list state lives outside this class.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class BookingFragmentInviteViaAddressBookBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout; bind casts the inflated root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * contactClear and contactName share the input row; clearing the text field is left to listener
   * code, not to this binding.
   */
  @NonNull
  public final MaterialButton contactClear;

  @NonNull
  public final EditText contactName;

  /**
   * Only the RecyclerView is bound; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout input;

  @NonNull
  public final TextView tvTitle;

  private BookingFragmentInviteViaAddressBookBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton contactClear,
      @NonNull EditText contactName, @NonNull RecyclerView contacts,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout header,
      @NonNull LinearLayout input, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contactClear = contactClear;
    this.contactName = contactName;
    this.contacts = contacts;
    this.content = content;
    this.header = header;
    this.input = input;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFragmentInviteViaAddressBookBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no container layout parameters until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFragmentInviteViaAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout parameters only; attaching happens in the next
    // step. attachToParent true with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.booking_fragment_invite_via_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentInviteViaAddressBookBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID when leaving the block.
    int id;
    // Eight lookups run in declaration order, and the first miss ends the block. If contact_name
    // and input are both absent, the exception names contact_name, because it is checked fourth
    // places earlier.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.contact_clear;
      MaterialButton contactClear = ViewBindings.findChildViewById(rootView, id);
      if (contactClear == null) {
        break missingId;
      }

      // The lookup is typed as EditText, so the view with this ID must be an EditText or a
      // subclass, or an exception is thrown at this assignment.
      id = R.id.contact_name;
      EditText contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.input;
      LinearLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight views were found; a root that is not a CoordinatorLayout
      // still throws a ClassCastException at this cast.
      return new BookingFragmentInviteViaAddressBookBinding((CoordinatorLayout) rootView, btnBack,
          contactClear, contactName, contacts, content, header, input, tvTitle);
    }
    // The ID number is turned into its resource name, so the message names the view rather than
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
