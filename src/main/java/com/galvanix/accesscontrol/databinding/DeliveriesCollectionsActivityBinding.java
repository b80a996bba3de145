/*
 * Gives typed access to the views of the deliveries_collections_activity layout. The two inflate
 * overloads build the view tree from that layout resource and hand its root to bind. bind looks up
 * 44 child views by resource id in a fixed order. If every lookup succeeds, it passes them all to
 * the private constructor, which stores them in final fields. If any id is missing, bind throws a
 * NullPointerException that names the first id it could not find. Callers reach the views either
 * through getRoot or through the public fields.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. Every field is final and set exactly once, so an instance keeps pointing at the same
 * view objects for its whole life. Nothing here resets or detaches them.
 */
public final class DeliveriesCollectionsActivityBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to RelativeLayout. It is private and reachable only
   * through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnBook;

  @NonNull
  public final Button btnDisclaimer;

  @NonNull
  public final CheckBox cbTermsConditionsAccept;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final AutoCompleteTextView companies;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etDescription;

  /**
   * Typed as MaterialButton, so only Button and MaterialButton methods are available through this
   * field, not EditText ones. The same holds for etStartDate.
   */
  @NonNull
  public final MaterialButton etEndDate;

  @NonNull
  public final AutoCompleteTextView etManager;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final AutoCompleteTextView etPurposeOfVisit;

  @NonNull
  public final TextInputLayout etPurposeOfVisitLayout;

  @NonNull
  public final EditText etReference;

  @NonNull
  public final AutoCompleteTextView etRemovalType;

  @NonNull
  public final AutoCompleteTextView etResidences;

  @NonNull
  public final MaterialButton etStartDate;

  @NonNull
  public final AutoCompleteTextView etTypeOfService;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoPlaceholder;

  @NonNull
  public final LinearLayout lCompanyName;

  @NonNull
  public final LinearLayout lDescription;

  /**
   * Typed as ConstraintLayout, unlike most other fields starting with l, which are LinearLayout.
   * The same holds for lStartDate. Code that casts between them must match these declared types.
   */
  @NonNull
  public final ConstraintLayout lEndDate;

  @NonNull
  public final LinearLayout lManagerName;

  @NonNull
  public final LinearLayout lPersonName;

  @NonNull
  public final LinearLayout lPhoto;

  @NonNull
  public final LinearLayout lReference;

  @NonNull
  public final LinearLayout lRemovalType;

  @NonNull
  public final LinearLayout lResidences;

  @NonNull
  public final ConstraintLayout lStartDate;

  @NonNull
  public final LinearLayout lTermsConditions;

  @NonNull
  public final TextView lblStartDate;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final LinearLayout pov;

  /**
   * The field name is camel case, but bind looks this view up under the id progress_loading.
   * Renaming the id in the layout means changing that lookup, not this field.
   */
  @NonNull
  public final LinearProgressIndicator progressLoading;

  @NonNull
  public final TextInputLayout tilManager;

  @NonNull
  public final LinearLayout tov;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescription;

  /**
   * Looked up under the id tv_loading, not tvLoading. The field name does not have to match the
   * resource id spelling.
   */
  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vOverlay;

  private DeliveriesCollectionsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnBook,
      @NonNull Button btnDisclaimer, @NonNull CheckBox cbTermsConditionsAccept,
      @NonNull ConstraintLayout clImage, @NonNull AutoCompleteTextView companies,
      @NonNull LinearLayout container, @NonNull EditText etDescription,
      @NonNull MaterialButton etEndDate, @NonNull AutoCompleteTextView etManager,
      @NonNull EditText etPersonName, @NonNull AutoCompleteTextView etPurposeOfVisit,
      @NonNull TextInputLayout etPurposeOfVisitLayout, @NonNull EditText etReference,
      @NonNull AutoCompleteTextView etRemovalType, @NonNull AutoCompleteTextView etResidences,
      @NonNull MaterialButton etStartDate, @NonNull AutoCompleteTextView etTypeOfService,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPhotoPlaceholder,
      @NonNull LinearLayout lCompanyName, @NonNull LinearLayout lDescription,
      @NonNull ConstraintLayout lEndDate, @NonNull LinearLayout lManagerName,
      @NonNull LinearLayout lPersonName, @NonNull LinearLayout lPhoto,
      @NonNull LinearLayout lReference, @NonNull LinearLayout lRemovalType,
      @NonNull LinearLayout lResidences, @NonNull ConstraintLayout lStartDate,
      @NonNull LinearLayout lTermsConditions, @NonNull TextView lblStartDate,
      @NonNull ConstraintLayout loading, @NonNull LinearLayout pov,
      @NonNull LinearProgressIndicator progressLoading, @NonNull TextInputLayout tilManager,
      @NonNull LinearLayout tov, @NonNull TextView tvCount, @NonNull TextView tvDescription,
      @NonNull TextView tvLoading, @NonNull TextView tvPersonName, @NonNull TextView tvPhoto,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout vOverlay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBook = btnBook;
    this.btnDisclaimer = btnDisclaimer;
    this.cbTermsConditionsAccept = cbTermsConditionsAccept;
    this.clImage = clImage;
    this.companies = companies;
    this.container = container;
    this.etDescription = etDescription;
    this.etEndDate = etEndDate;
    this.etManager = etManager;
    this.etPersonName = etPersonName;
    this.etPurposeOfVisit = etPurposeOfVisit;
    this.etPurposeOfVisitLayout = etPurposeOfVisitLayout;
    this.etReference = etReference;
    this.etRemovalType = etRemovalType;
    this.etResidences = etResidences;
    this.etStartDate = etStartDate;
    this.etTypeOfService = etTypeOfService;
    this.ivPhoto = ivPhoto;
    this.ivPhotoPlaceholder = ivPhotoPlaceholder;
    this.lCompanyName = lCompanyName;
    this.lDescription = lDescription;
    this.lEndDate = lEndDate;
    this.lManagerName = lManagerName;
    this.lPersonName = lPersonName;
    this.lPhoto = lPhoto;
    this.lReference = lReference;
    this.lRemovalType = lRemovalType;
    this.lResidences = lResidences;
    this.lStartDate = lStartDate;
    this.lTermsConditions = lTermsConditions;
    this.lblStartDate = lblStartDate;
    this.loading = loading;
    this.pov = pov;
    this.progressLoading = progressLoading;
    this.tilManager = tilManager;
    this.tov = tov;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvLoading = tvLoading;
    this.tvPersonName = tvPersonName;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
    this.vOverlay = vOverlay;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type. It returns the
   * same object on every call: the root that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the inflater has no container to
   * work out the root's layout parameters against. The returned tree is not attached anywhere
   * until the caller adds it.
   */
  @NonNull
  public static DeliveriesCollectionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, inflation succeeds but parent.addView throws a NullPointerException.
   */
  @NonNull
  public static DeliveriesCollectionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The inflater then
    // returns the layout's own root rather than the parent. The parent is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.deliveries_collections_activity, parent, false);
    // Attaches the root by hand, so bind below still receives the layout root and not the parent
    // it was added to.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-view check happen in bind, so both inflate paths fail the same
    // way when the layout lacks an id.
    return bind(root);
  }

  /**
   * The lookups run in declaration order, and the first id that yields null ends the search.
   * Example: if the layout has btnBack but no btnBook, btnBack is found, id becomes R.id.btnBook,
   * and the lookup returns null. The break then jumps past the return, and the exception names
   * btnBook. Views later in the list are never looked up.
   */
  @NonNull
  public static DeliveriesCollectionsActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed. The code after the block reads it from there.
    int id;
    // The labeled block works as an early-exit path. The only way to leave it normally is the
    // return at its end, so reaching the code after the block means one of the 44 checks broke
    // out.
    missingId: {
      id = R.id.btnBack;
      // The result type comes from the variable it is assigned to. If the layout gives this id to
      // a view of an unrelated class, the assignment fails with a ClassCastException instead of a
      // null result.
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBook;
      MaterialButton btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnDisclaimer;
      Button btnDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (btnDisclaimer == null) {
        break missingId;
      }

      id = R.id.cbTermsConditionsAccept;
      CheckBox cbTermsConditionsAccept = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditionsAccept == null) {
        break missingId;
      }

      id = R.id.clImage;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.companies;
      AutoCompleteTextView companies = ViewBindings.findChildViewById(rootView, id);
      if (companies == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      MaterialButton etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etManager;
      AutoCompleteTextView etManager = ViewBindings.findChildViewById(rootView, id);
      if (etManager == null) {
        break missingId;
      }

      id = R.id.etPersonName;
      EditText etPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etPersonName == null) {
        break missingId;
      }

      id = R.id.etPurposeOfVisit;
      AutoCompleteTextView etPurposeOfVisit = ViewBindings.findChildViewById(rootView, id);
      if (etPurposeOfVisit == null) {
        break missingId;
      }

      id = R.id.etPurposeOfVisitLayout;
      TextInputLayout etPurposeOfVisitLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPurposeOfVisitLayout == null) {
        break missingId;
      }

      id = R.id.etReference;
      EditText etReference = ViewBindings.findChildViewById(rootView, id);
      if (etReference == null) {
        break missingId;
      }

      id = R.id.etRemovalType;
      AutoCompleteTextView etRemovalType = ViewBindings.findChildViewById(rootView, id);
      if (etRemovalType == null) {
        break missingId;
      }

      id = R.id.etResidences;
      AutoCompleteTextView etResidences = ViewBindings.findChildViewById(rootView, id);
      if (etResidences == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      MaterialButton etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.etTypeOfService;
      AutoCompleteTextView etTypeOfService = ViewBindings.findChildViewById(rootView, id);
      if (etTypeOfService == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhotoPlaceholder;
      ImageView ivPhotoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPlaceholder == null) {
        break missingId;
      }

      id = R.id.lCompanyName;
      LinearLayout lCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (lCompanyName == null) {
        break missingId;
      }

      id = R.id.lDescription;
      LinearLayout lDescription = ViewBindings.findChildViewById(rootView, id);
      if (lDescription == null) {
        break missingId;
      }

      id = R.id.lEndDate;
      ConstraintLayout lEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lEndDate == null) {
        break missingId;
      }

      id = R.id.lManagerName;
      LinearLayout lManagerName = ViewBindings.findChildViewById(rootView, id);
      if (lManagerName == null) {
        break missingId;
      }

      id = R.id.lPersonName;
      LinearLayout lPersonName = ViewBindings.findChildViewById(rootView, id);
      if (lPersonName == null) {
        break missingId;
      }

      id = R.id.lPhoto;
      LinearLayout lPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lPhoto == null) {
        break missingId;
      }

      id = R.id.lReference;
      LinearLayout lReference = ViewBindings.findChildViewById(rootView, id);
      if (lReference == null) {
        break missingId;
      }

      id = R.id.lRemovalType;
      LinearLayout lRemovalType = ViewBindings.findChildViewById(rootView, id);
      if (lRemovalType == null) {
        break missingId;
      }

      id = R.id.lResidences;
      LinearLayout lResidences = ViewBindings.findChildViewById(rootView, id);
      if (lResidences == null) {
        break missingId;
      }

      id = R.id.lStartDate;
      ConstraintLayout lStartDate = ViewBindings.findChildViewById(rootView, id);
      if (lStartDate == null) {
        break missingId;
      }

      id = R.id.lTermsConditions;
      LinearLayout lTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (lTermsConditions == null) {
        break missingId;
      }

      id = R.id.lblStartDate;
      TextView lblStartDate = ViewBindings.findChildViewById(rootView, id);
      if (lblStartDate == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pov;
      LinearLayout pov = ViewBindings.findChildViewById(rootView, id);
      if (pov == null) {
        break missingId;
      }

      // Uses the underscore id progress_loading, while the local variable and field are named
      // progressLoading.
      id = R.id.progress_loading;
      LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tilManager;
      TextInputLayout tilManager = ViewBindings.findChildViewById(rootView, id);
      if (tilManager == null) {
        break missingId;
      }

      id = R.id.tov;
      LinearLayout tov = ViewBindings.findChildViewById(rootView, id);
      if (tov == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Uses the underscore id tv_loading, while the local variable and field are named tvLoading.
      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last of the 44 lookups. If it passes, every local view reference is non-null,
      // and the constructor call below can go ahead.
      id = R.id.vOverlay;
      ConstraintLayout vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups have succeeded. A root of
      // another type that still contains every id therefore fails with a ClassCastException, not
      // the missing-view NullPointerException.
      return new DeliveriesCollectionsActivityBinding((RelativeLayout) rootView, btnBack, btnBook,
          btnDisclaimer, cbTermsConditionsAccept, clImage, companies, container, etDescription,
          etEndDate, etManager, etPersonName, etPurposeOfVisit, etPurposeOfVisitLayout, etReference,
          etRemovalType, etResidences, etStartDate, etTypeOfService, ivPhoto, ivPhotoPlaceholder,
          lCompanyName, lDescription, lEndDate, lManagerName, lPersonName, lPhoto, lReference,
          lRemovalType, lResidences, lStartDate, lTermsConditions, lblStartDate, loading, pov,
          progressLoading, tilManager, tov, tvCount, tvDescription, tvLoading, tvPersonName,
          tvPhoto, tvTitle, vOverlay);
    }
    // Turns the numeric id saved before the break into its full resource name, in
    // package:type/entry form, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so neither bind nor inflate declares it.
    // Callers that want to recover from a layout lacking a view must catch it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
