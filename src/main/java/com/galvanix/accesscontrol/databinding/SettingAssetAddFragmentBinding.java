/*
 * Wraps one inflated instance of the setting_asset_add_fragment layout and exposes its views as
 * typed, final public fields, so callers do not need repeated id lookups or casts. The only way to
 * get an instance is through bind. You can call bind directly on an existing view tree, or call
 * either inflate overload, which inflates the layout and then passes its root to bind. bind
 * resolves every required view in a fixed order and hands them all to the private constructor. If
 * any lookup comes back null, no instance is created and a NullPointerException naming that view's
 * resource entry is thrown instead.
 */
package com.galvanix.accesscontrol.databinding;

import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

/**
 * Every field is final and assigned exactly once in the constructor, so a binding always refers to
 * the views of the tree it was built from. Inflating the layout again produces a different tree,
 * and that tree needs a new binding from bind or inflate.
 */
public final class SettingAssetAddFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is the same object as fragmentRegisteredAssets, because bind casts the single root view
   * for both fields. Changing one reference therefore affects the view seen through the other.
   */
  @androidx.annotation.NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnCancel;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnRemove;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnRequestPermissions;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnSave;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton btnSaveBar;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clActive;

  @androidx.annotation.NonNull
  public final android.widget.EditText etName;

  @androidx.annotation.NonNull
  public final android.widget.EditText etSerialNumber;

  /**
   * This field is not looked up by id; it is the root view itself. Unlike the other fields, it can
   * never be the view named in the missing-view exception, and a wrong root type shows up as a
   * ClassCastException instead.
   */
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout fragmentRegisteredAssets;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputLayout itCategory;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputLayout itColour;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputLayout itMake;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputLayout itName;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputLayout itType;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivAddAttachment;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivAssetImage;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivEditAttachment;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lAddAttachment;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout lPermissions;

  /**
   * The four sp fields are declared as AutoCompleteTextView, so the view carrying each id must be
   * that class or a subclass. Otherwise the assignment in bind throws ClassCastException rather
   * than reaching its null check.
   */
  @androidx.annotation.NonNull
  public final android.widget.AutoCompleteTextView spCategory;

  @androidx.annotation.NonNull
  public final android.widget.AutoCompleteTextView spColour;

  @androidx.annotation.NonNull
  public final android.widget.AutoCompleteTextView spMake;

  @androidx.annotation.NonNull
  public final android.widget.AutoCompleteTextView spType;

  @androidx.annotation.NonNull
  public final android.widget.ScrollView svAssets;

  @androidx.annotation.NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial swActive;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAssetImage;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCategoryLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvColourLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvMakeLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvNameLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvPageHeading;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvPermissions;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSerialLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSwitchLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTypeLabel;

  /**
   * Private, and called only from bind after all thirty-five lookups have succeeded, so no
   * instance ever holds a null view. The constructor itself only stores references and performs no
   * checks of its own.
   */
  private SettingAssetAddFragmentBinding(
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btnCancel,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btnRemove,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btnRequestPermissions,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btnSave,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btnSaveBar,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clActive,
      @androidx.annotation.NonNull android.widget.EditText etName,
      @androidx.annotation.NonNull android.widget.EditText etSerialNumber,
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout fragmentRegisteredAssets,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout itCategory,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout itColour,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout itMake,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout itName,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout itType,
      @androidx.annotation.NonNull android.widget.ImageView ivAddAttachment,
      @androidx.annotation.NonNull android.widget.ImageView ivAssetImage,
      @androidx.annotation.NonNull android.widget.ImageView ivEditAttachment,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout lAddAttachment,
      @androidx.annotation.NonNull android.widget.LinearLayout lPermissions,
      @androidx.annotation.NonNull android.widget.AutoCompleteTextView spCategory,
      @androidx.annotation.NonNull android.widget.AutoCompleteTextView spColour,
      @androidx.annotation.NonNull android.widget.AutoCompleteTextView spMake,
      @androidx.annotation.NonNull android.widget.AutoCompleteTextView spType,
      @androidx.annotation.NonNull android.widget.ScrollView svAssets,
      @androidx.annotation.NonNull com.google.android.material.switchmaterial.SwitchMaterial swActive,
      @androidx.annotation.NonNull android.widget.TextView tvAssetImage,
      @androidx.annotation.NonNull android.widget.TextView tvCategoryLabel,
      @androidx.annotation.NonNull android.widget.TextView tvColourLabel,
      @androidx.annotation.NonNull android.widget.TextView tvMakeLabel,
      @androidx.annotation.NonNull android.widget.TextView tvNameLabel,
      @androidx.annotation.NonNull android.widget.TextView tvPageHeading,
      @androidx.annotation.NonNull android.widget.TextView tvPermissions,
      @androidx.annotation.NonNull android.widget.TextView tvSerialLabel,
      @androidx.annotation.NonNull android.widget.TextView tvSwitchLabel,
      @androidx.annotation.NonNull android.widget.TextView tvTypeLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRemove = btnRemove;
    this.btnRequestPermissions = btnRequestPermissions;
    this.btnSave = btnSave;
    this.btnSaveBar = btnSaveBar;
    this.clActive = clActive;
    this.etName = etName;
    this.etSerialNumber = etSerialNumber;
    this.fragmentRegisteredAssets = fragmentRegisteredAssets;
    this.itCategory = itCategory;
    this.itColour = itColour;
    this.itMake = itMake;
    this.itName = itName;
    this.itType = itType;
    this.ivAddAttachment = ivAddAttachment;
    this.ivAssetImage = ivAssetImage;
    this.ivEditAttachment = ivEditAttachment;
    this.lAddAttachment = lAddAttachment;
    this.lPermissions = lPermissions;
    this.spCategory = spCategory;
    this.spColour = spColour;
    this.spMake = spMake;
    this.spType = spType;
    this.svAssets = svAssets;
    this.swActive = swActive;
    this.tvAssetImage = tvAssetImage;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvColourLabel = tvColourLabel;
    this.tvMakeLabel = tvMakeLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvPageHeading = tvPageHeading;
    this.tvPermissions = tvPermissions;
    this.tvSerialLabel = tvSerialLabel;
    this.tvSwitchLabel = tvSwitchLabel;
    this.tvTypeLabel = tvTypeLabel;
  }

  /**
   * Fulfils the ViewBinding contract by returning the root stored at construction, which is the
   * same object as fragmentRegisteredAssets.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching. LayoutInflater then has no parent to build
   * the root's layout parameters against, so the caller must place the returned root and supply
   * those parameters itself.
   */
  @androidx.annotation.NonNull
  public static SettingAssetAddFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that the root receives layout parameters suited
   * to that parent. The inflater is always told not to attach, which makes it return the layout's
   * own root rather than the parent. bind needs that root, because the root is cast to
   * CoordinatorLayout there.
   */
  @androidx.annotation.NonNull
  public static SettingAssetAddFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.setting_asset_add_fragment, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the new root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The root must be a CoordinatorLayout,
   * since it is cast to that type for two fields. A ViewGroup of another type that contains the
   * first eight views fails at the cast with ClassCastException instead of the missing-view
   * message.
   */
  @androidx.annotation.NonNull
  public static SettingAssetAddFragmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup a single exit. A break skips the return at the
    // end of the block and lands on the throw below, while id still holds the id that was just
    // tried. Because lookups run in a fixed order, only the first missing view in that order is
    // reported when several are absent.
    missingId: {
      // findChildViewById searches the root's descendants, never the root itself, and returns null
      // if nothing matches or if the root is not a ViewGroup. In the non-ViewGroup case, btnCancel
      // is always the view reported. The generic result is cast to the declared type at the
      // assignment.
      id = R.id.btnCancel;
      com.google.android.material.button.MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase entries, and the message uses the entry exactly as
      // written. For example, if btn_remove is absent, id stays R.id.btn_remove, the break fires,
      // and the message reads Missing required view with ID: followed by the package and
      // :id/btn_remove.
      id = R.id.btn_remove;
      com.google.android.material.button.MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnRequestPermissions;
      com.google.android.material.button.MaterialButton btnRequestPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      id = R.id.btn_save;
      com.google.android.material.button.MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save_bar;
      com.google.android.material.button.MaterialButton btnSaveBar = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveBar == null) {
        break missingId;
      }

      id = R.id.cl_active;
      androidx.constraintlayout.widget.ConstraintLayout clActive = ViewBindings.findChildViewById(rootView, id);
      if (clActive == null) {
        break missingId;
      }

      id = R.id.et_name;
      android.widget.EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_serialNumber;
      android.widget.EditText etSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNumber == null) {
        break missingId;
      }

      // No lookup and no update of id happen here, because the root is reused directly. If the
      // cast throws, the missing-view path is never reached, so the stale id from et_serialNumber
      // is never reported.
      androidx.coordinatorlayout.widget.CoordinatorLayout fragmentRegisteredAssets = (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;

      id = R.id.itCategory;
      com.google.android.material.textfield.TextInputLayout itCategory = ViewBindings.findChildViewById(rootView, id);
      if (itCategory == null) {
        break missingId;
      }

      id = R.id.itColour;
      com.google.android.material.textfield.TextInputLayout itColour = ViewBindings.findChildViewById(rootView, id);
      if (itColour == null) {
        break missingId;
      }

      id = R.id.itMake;
      com.google.android.material.textfield.TextInputLayout itMake = ViewBindings.findChildViewById(rootView, id);
      if (itMake == null) {
        break missingId;
      }

      id = R.id.itName;
      com.google.android.material.textfield.TextInputLayout itName = ViewBindings.findChildViewById(rootView, id);
      if (itName == null) {
        break missingId;
      }

      id = R.id.itType;
      com.google.android.material.textfield.TextInputLayout itType = ViewBindings.findChildViewById(rootView, id);
      if (itType == null) {
        break missingId;
      }

      // The three attachment views are all required like every other view here; bind has no
      // optional lookups. Removing any one of them from the layout makes every call to bind fail.
      id = R.id.ivAddAttachment;
      android.widget.ImageView ivAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAttachment == null) {
        break missingId;
      }

      id = R.id.iv_asset_image;
      android.widget.ImageView ivAssetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetImage == null) {
        break missingId;
      }

      id = R.id.ivEditAttachment;
      android.widget.ImageView ivEditAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAttachment == null) {
        break missingId;
      }

      id = R.id.lAddAttachment;
      androidx.constraintlayout.widget.ConstraintLayout lAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (lAddAttachment == null) {
        break missingId;
      }

      id = R.id.lPermissions;
      android.widget.LinearLayout lPermissions = ViewBindings.findChildViewById(rootView, id);
      if (lPermissions == null) {
        break missingId;
      }

      // The sp views are found independently of the it views above. bind checks only that each id
      // exists somewhere under the root, not how the views are nested.
      id = R.id.sp_category;
      android.widget.AutoCompleteTextView spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.sp_colour;
      android.widget.AutoCompleteTextView spColour = ViewBindings.findChildViewById(rootView, id);
      if (spColour == null) {
        break missingId;
      }

      id = R.id.sp_make;
      android.widget.AutoCompleteTextView spMake = ViewBindings.findChildViewById(rootView, id);
      if (spMake == null) {
        break missingId;
      }

      id = R.id.sp_type;
      android.widget.AutoCompleteTextView spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      // The search reaches nested descendants, so sv_assets and the views it contains can sit at
      // any depth below the root.
      id = R.id.sv_assets;
      android.widget.ScrollView svAssets = ViewBindings.findChildViewById(rootView, id);
      if (svAssets == null) {
        break missingId;
      }

      id = R.id.sw_active;
      com.google.android.material.switchmaterial.SwitchMaterial swActive = ViewBindings.findChildViewById(rootView, id);
      if (swActive == null) {
        break missingId;
      }

      id = R.id.tv_asset_image;
      android.widget.TextView tvAssetImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetImage == null) {
        break missingId;
      }

      id = R.id.tv_category_label;
      android.widget.TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tv_colour_label;
      android.widget.TextView tvColourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvColourLabel == null) {
        break missingId;
      }

      id = R.id.tv_make_label;
      android.widget.TextView tvMakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      android.widget.TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvPageHeading;
      android.widget.TextView tvPageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeading == null) {
        break missingId;
      }

      id = R.id.tvPermissions;
      android.widget.TextView tvPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissions == null) {
        break missingId;
      }

      id = R.id.tv_serial_label;
      android.widget.TextView tvSerialLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialLabel == null) {
        break missingId;
      }

      id = R.id.tv_switch_label;
      android.widget.TextView tvSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all required views were found and the
      // constructor can be called.
      id = R.id.tv_type_label;
      android.widget.TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. Arguments must follow the constructor's
      // parameter order exactly, because many neighbouring parameters share a type, and a swapped
      // pair would still compile while binding the wrong views.
      return new SettingAssetAddFragmentBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, btnCancel,
          btnRemove, btnRequestPermissions, btnSave, btnSaveBar, clActive, etName, etSerialNumber,
          fragmentRegisteredAssets, itCategory, itColour, itMake, itName, itType, ivAddAttachment,
          ivAssetImage, ivEditAttachment, lAddAttachment, lPermissions, spCategory, spColour, spMake,
          spType, svAssets, swActive, tvAssetImage, tvCategoryLabel, tvColourLabel, tvMakeLabel,
          tvNameLabel, tvPageHeading, tvPermissions, tvSerialLabel, tvSwitchLabel, tvTypeLabel);
    }
    // Reached only through a break, so id is the id of the view that was missing. getResourceName
    // turns it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no binding with a null field is ever created. A caller that
    // catches this exception gets no partly built instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
