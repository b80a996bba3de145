/*
 * Binds an identity-document screen whose root is a CoordinatorLayout and exposes 25 views:
 * buttons, an ID-number field, cards, progress indicators, a RecyclerView, images and text views.
 * Both inflate overloads pass the inflated root to bind. bind performs 24 ID lookups in
 * field-declaration order and assigns the remaining field, fragmentIdentityDocuments, from the
 * root itself. It returns only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galvanix.accesscontrol.R;

/**
* ViewBinding class for the setting_identity_document layout.
* 
* <p>This class contains static methods to inflate the layout and bind all views to the corresponding view objects.</p>
* 
* @see R.layout.setting_identity_document
*/
public final class SettingIdentityDocumentBinding implements ViewBinding {
  /**
   * The view passed to bind; fragmentIdentityDocuments refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addDocument;

  @NonNull
  public final LinearLayout additionalDocumentsLayout;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnTakePhoto;

  @NonNull
  public final EditText etIDNumber;

  /**
   * Not looked up; bind assigns it by casting rootView, so this field and getRoot return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout fragmentIdentityDocuments;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final MaterialCardView manualEnter;

  @NonNull
  public final ConstraintLayout noDocumentsLayout;

  @NonNull
  public final MaterialCardView photoUpload;

  @NonNull
  public final CircularProgressIndicator processing;

  @NonNull
  public final LinearProgressIndicator progressLoading;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final MaterialCardView scanCard;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvPageHeading;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share a type
   * such as MaterialButton or TextView, so swapping two of the same type would still compile and
   * bind the wrong views.
   */
  private SettingIdentityDocumentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addDocument,
      @NonNull LinearLayout additionalDocumentsLayout, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnScan, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialButton btnTakePhoto, @NonNull EditText etIDNumber,
      @NonNull CoordinatorLayout fragmentIdentityDocuments, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout loading,
      @NonNull MaterialCardView manualEnter, @NonNull ConstraintLayout noDocumentsLayout,
      @NonNull MaterialCardView photoUpload, @NonNull CircularProgressIndicator processing,
      @NonNull LinearProgressIndicator progressLoading, @NonNull RecyclerView rvDocuments,
      @NonNull MaterialCardView scanCard, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView9, @NonNull TextView tvLoading, @NonNull TextView tvPageHeading) {
    this.rootView = rootView;
    this.addDocument = addDocument;
    this.additionalDocumentsLayout = additionalDocumentsLayout;
    this.btnBack = btnBack;
    this.btnScan = btnScan;
    this.btnSubmit = btnSubmit;
    this.btnTakePhoto = btnTakePhoto;
    this.etIDNumber = etIDNumber;
    this.fragmentIdentityDocuments = fragmentIdentityDocuments;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.loading = loading;
    this.manualEnter = manualEnter;
    this.noDocumentsLayout = noDocumentsLayout;
    this.photoUpload = photoUpload;
    this.processing = processing;
    this.progressLoading = progressLoading;
    this.rvDocuments = rvDocuments;
    this.scanCard = scanCard;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView9 = textView9;
    this.tvLoading = tvLoading;
    this.tvPageHeading = tvPageHeading;
  }

  /**
   * Returns the root that bind cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so no container layout params are
   * applied and nothing is attached.
   */
  @NonNull
  public static SettingIdentityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true. The inflater itself never attaches, so bind
   * receives the layout root instead of parent.
   */
  @NonNull
  public static SettingIdentityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_identity_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked trace: with the first seven views present and imageView2 missing, id moves from
   * R.id.add_document through R.id.etIDNumber, the root cast for fragmentIdentityDocuments runs,
   * id becomes R.id.imageView2, the lookup returns null, and the break leaves the block with that
   * id. The 16 later lookups are skipped.
   */
  @NonNull
  public static SettingIdentityDocumentBinding bind(@NonNull View rootView) {
    // Declared without a value; each break comes after an assignment, so reading id after the
    // block is accepted by the compiler.
    int id;
    // Every break missingId jumps past the return to the two statements after the block, which
    // build the message and throw.
    missingId: {
      id = R.id.add_document;
      // findChildViewById is generic, so the declared type sets the cast. A view of another class
      // under this ID throws ClassCastException here rather than yielding null.
      FloatingActionButton addDocument = ViewBindings.findChildViewById(rootView, id);
      if (addDocument == null) {
        break missingId;
      }

      id = R.id.additional_documents_layout;
      LinearLayout additionalDocumentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalDocumentsLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      MaterialButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.etIDNumber;
      EditText etIDNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIDNumber == null) {
        break missingId;
      }

      // Placed between the etIDNumber and imageView2 lookups. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException only after the first seven
      // lookups succeed, and a missing view among those seven is reported first.
      CoordinatorLayout fragmentIdentityDocuments = (CoordinatorLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.manual_enter;
      MaterialCardView manualEnter = ViewBindings.findChildViewById(rootView, id);
      if (manualEnter == null) {
        break missingId;
      }

      id = R.id.no_documents_layout;
      ConstraintLayout noDocumentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentsLayout == null) {
        break missingId;
      }

      id = R.id.photo_upload;
      MaterialCardView photoUpload = ViewBindings.findChildViewById(rootView, id);
      if (photoUpload == null) {
        break missingId;
      }

      id = R.id.processing;
      CircularProgressIndicator processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rv_documents;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.scan_card;
      MaterialCardView scanCard = ViewBindings.findChildViewById(rootView, id);
      if (scanCard == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvPageHeading;
      TextView tvPageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeading == null) {
        break missingId;
      }

      // The constructor receives rootView twice, once as the root and once as
      // fragmentIdentityDocuments; this cast repeats the earlier one on the same object.
      return new SettingIdentityDocumentBinding((CoordinatorLayout) rootView, addDocument,
          additionalDocumentsLayout, btnBack, btnScan, btnSubmit, btnTakePhoto, etIDNumber,
          fragmentIdentityDocuments, imageView2, imageView3, loading, manualEnter,
          noDocumentsLayout, photoUpload, processing, progressLoading, rvDocuments, scanCard,
          textView11, textView12, textView13, textView14, textView9, tvLoading, tvPageHeading);
    }
    // getResourceName turns the integer into its package:type/entry name, for example a name
    // ending in id/imageView2 in the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
