/*
 * Full-screen dialog for adding, editing or removing one registered asset of a given major
 * category, such as "Pet" or "GolfCart". onCreateView builds the category, type, make and colour
 * dropdowns from the lookup repository, fills them from the passed asset when editing, and wires
 * the buttons. Photos come back through onActivityResult as Base64, and for pets each photo is
 * also posted for breed recognition, which reveals the rest of the form. onSave validates the
 * fields, copies them into the shared assetItem and posts it, while removal goes through the view
 * model. Progress dialogs pass completion on to the optional listener.
 */
package com.galvanix.accesscontrol.modules.settings.options.assets;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.controls.adapters.TextAndColourArrayAdapter;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ImageHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.contentproviders.PhotoProvider;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpRequestAsyncTask;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class creates the add new asset dialog
 */
public class AssetSettingsDetailsFragment extends DialogFragment {
    /**
     * Relative path resolved by APIHelper.getBaseUrlWithPathString in getPetBreed; the resized
     * photo is posted there as form data.
     */
    private static final String GET_PET_BREED_ENDPOINT = "webapi/assets/ExtractPet";
    /**
     * Relative path used by onSave for both new and edited assets; only the progress message
     * differs between the two cases.
     */
    private static final String UPDATE_ASSET_ENDPOINT = "Contacts/AddAssetContract";
    /**
     * Log tag for photo handling and the save handler; onSave keeps a local copy of the same text.
     */
    private static final String TAG = "AssetSettingsAddFG";
    /**
     * Request codes handed to PhotoHelper and matched in onActivityResult to tell a camera capture
     * from a gallery pick, so the two values must stay distinct.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 6442;
    private static final int FROM_GALLERY = 6443;
    /**
     * Request code for the storage-read permission asked before opening the gallery.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Request code for the camera permission asked by verifyStoragePermissions each time the view
     * is built.
     */
    private static final int CAMERA_REQUEST_CODE = 176;
    /**
     * Optional callbacks; when null, the dismiss listeners neither notify anyone nor, after a
     * removal, close this dialog.
     */
    private final OnAssetDetailFragmentListener onAssetDetailFragmentListener;
    /**
     * Resized Base64 of the latest processed photo; it stays empty until a photo is encoded, and
     * onSave only overwrites the asset's PhotoData when it is non-empty, so an edit without a new
     * photo leaves the old data untouched.
     */
    String finalImageBase64 = "";
    /**
     * Lookup lists behind the dropdowns, kept so clicks and stored codes can be mapped back to
     * their IDisplayItem entries.
     */
    List<IDisplayItem> finalColours;
    List<IDisplayItem> finalTypes;
    List<IDisplayItem> finalMinorCategories;
    List<IDisplayItem> finalMakes;
    List<IDisplayItem> finalDeleteReasons;
    /**
     * Major category passed in; it chooses the lookups, field labels, validation messages and
     * dialog titles.
     */
    String finalMajorCategory;
    Button btn_remove;
    Button btn_save;
    Button btn_save_bar;
    Button btn_cancel;
    TextView tv_make_label;
    TextView tv_type_label;
    TextView tv_category_label;
    TextView tv_colour_label;
    TextView tv_name_label;
    TextView tv_serial_label;
    TextInputLayout it_colour;
    TextInputLayout it_category;
    TextInputLayout it_type;
    TextInputLayout it_name;
    TextInputLayout it_make;
    AutoCompleteTextView sp_make;
    AutoCompleteTextView sp_minorCategory;
    AutoCompleteTextView sp_type;
    AutoCompleteTextView sp_colour;
    EditText et_serialNumber;
    EditText et_name;
    ImageView iv_asset_image;
    ImageView iv_edit_attachment;
    ImageView iv_add_attachment;
    ConstraintLayout cl_active;
    ConstraintLayout l_AddAttachment;
    LinearLayout l_Permissions;
    TextView tvPageHeading;
    ScrollView sv_assets;
    /**
     * Progress shown while a removal runs; its dismiss listener, set in onCreateView, tells the
     * listener the asset was removed and closes this dialog.
     */
    ProgressDialog mRemoveAssetRequest;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the dialog.
     */
    AssetViewModel mViewModel;
    /**
     * Asset being edited, or null when adding; onSave and getPetBreed create one on demand and
     * then keep writing into that same instance.
     */
    AssetContract assetItem;
    private View _view;
    /**
     * Replaced on each photo request; onActivityResult reads the camera image URI from it, so it
     * has to be the instance that launched the capture.
     */
    private PhotoHelper photoHelper;
    /**
     * Dropdown positions recorded by item-click listeners; minorCategoryIndex picks the category
     * whose makes get loaded.
     */
    private int modelIndex;
    private int typeIndex;
    private int minorCategoryIndex;
    private int colourIndex;

    /**
     * The system rebuilds the dialog without its asset, category and listener; it is only rebuilt
     * inside the assets list, which then closes with it.
     */
    public AssetSettingsDetailsFragment() {
        this(null, null, null);
    }

    /**
     * Creates the dialog for the given asset (null to add a new one) and major category
     */
    public AssetSettingsDetailsFragment(AssetContract assetItem, String majorCategory, OnAssetDetailFragmentListener onAssetDetailFragmentListener) {

        // Only references are stored here; onCreateView calls finalMajorCategory.equals, so the
        // category has to be set before the view is built.
        this.finalMajorCategory = majorCategory;
        this.assetItem = assetItem;
        this.onAssetDetailFragmentListener = onAssetDetailFragmentListener;
    }

    /**
     * UI for the MinorCategory dropdown
     */
    private void getMinorCategories() {

        // Views come from _view, so onCreateView must inflate the layout before calling this.
        sp_minorCategory = _view.findViewById(R.id.sp_category);
        tv_category_label = _view.findViewById(R.id.tv_category_label);

        // Kept in finalMinorCategories so click positions and stored codes can be mapped back to
        // items.
        finalMinorCategories = LookupItemRepository.LookUpAssetMajorCategories(finalMajorCategory);
        // The adapter shows each item's display text in list order.
        String[] minorCategories = Stream.of(finalMinorCategories)
                .map(IDisplayItem::_display)
                .toArray(String[]::new);
        ArrayAdapter minorCategoriesAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, minorCategories);
        sp_minorCategory.setAdapter(minorCategoriesAdapter);
        sp_minorCategory.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        sp_minorCategory.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Keyboard Next jumps to the type field; sp_type is assigned by getTypes, which runs
        // straight after this method and before any key can be pressed.
        sp_minorCategory.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_NEXT) {

                sp_type.requestFocus();
                return true;
            }

            return false;
        });

        // Choosing a category reloads the makes for it by display text; picking the second entry,
        // for example, sets minorCategoryIndex to 1 and looks up makes for that item's display
        // text.
        sp_minorCategory.setOnItemClickListener((parent, view, _position, id) -> {

            minorCategoryIndex = _position;
            String minorCategoryItem = finalMinorCategories.get(minorCategoryIndex)._display();
            getMakes(minorCategoryItem);
        });

        // Relabels the field per major category: a golf cart's category field reads Make, a pet's
        // reads Type, and other categories keep the layout labels. Clearing with filter false
        // keeps the suggestion list from popping up.
        if (tv_category_label != null) {
            if (finalMajorCategory.equals("GolfCart")) {

                tv_category_label.setText("Make");
                sp_minorCategory.setText("", false);
            } else if (finalMajorCategory.equals("Pet")) {

                tv_category_label.setText("Type");
                sp_minorCategory.setText("", false);
            }
        }
    }

    /**
     * UI for the Types dropdown
     */
    private void getTypes() {

        sp_type = _view.findViewById(R.id.sp_type);
        tv_type_label = _view.findViewById(R.id.tv_type_label);

        // Types depend only on the major category, unlike makes, which follow the chosen minor
        // category.
        finalTypes = LookupItemRepository.LookUpAssetMajorTypes(finalMajorCategory);

        String[] types = Stream.of(finalTypes)
                .map(IDisplayItem::_display)
                .toArray(String[]::new);

        ArrayAdapter typesAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, types);
        sp_type.setAdapter(typesAdapter);
        sp_type.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        sp_type.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Next goes straight to colour, skipping make.
        sp_type.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_NEXT) {

                sp_colour.requestFocus();
                return true;
            }

            return false;
        });

        sp_type.setOnItemClickListener((parent, view, _position, id) -> typeIndex = _position);

        // Golf carts label this field Type and pets label it Gender.
        if (tv_type_label != null) {
            if (finalMajorCategory.equals("GolfCart")) {

                tv_type_label.setText("Type");
                sp_type.setText("", false);
            } else if (finalMajorCategory.equals("Pet")) {

                tv_type_label.setText("Gender");
                sp_type.setText("", false);
            }
        }
    }


    /**
     * UI for the Makes dropdown
     *
     * @param minorCategory param to pick value corresponding to minorCategory dropdown value
     */
    private void getMakes(String minorCategory) {

        // Views are looked up again on each call, because this runs both from the category click
        // and while filling an existing asset.
        it_make = _view.findViewById(R.id.itMake);
        sp_make = _view.findViewById(R.id.sp_make);
        tv_make_label = _view.findViewById(R.id.tv_make_label);

        // Makes are keyed by the minor category's display text, not its code.
        finalMakes = LookupItemRepository.LookUpAssetMinorMakes(minorCategory);

        // Only a non-empty list touches the make views; with no makes they keep whatever
        // visibility they had, and the previous make text is not cleared on a category change.
        if (finalMakes != null && !finalMakes.isEmpty()) {

            it_make.setVisibility(View.VISIBLE);
            sp_make.setVisibility(View.VISIBLE);
            tv_make_label.setVisibility(View.VISIBLE);

            String[] makes = Stream.of(finalMakes)
                    .map(IDisplayItem::_display)
                    .toArray(String[]::new);
            ArrayAdapter makesAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, makes);
            sp_make.setAdapter(makesAdapter);
            // Make and colour use the auto-complete keyboard flag, whereas category and type
            // suppress suggestions.
            sp_make.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
            sp_make.setImeOptions(EditorInfo.IME_ACTION_NEXT);

            sp_make.setOnEditorActionListener((v, actionId, event) -> {

                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    sp_colour.requestFocus();
                    return true;
                }

                return false;
            });

            sp_make.setOnItemClickListener((parent, view, _position, id) -> modelIndex = _position);

            // Golf carts label this field Model and pets label it Breed.
            if (tv_make_label != null) {
                if (finalMajorCategory.equals("GolfCart")) {

                    tv_make_label.setText("Model");
                } else if (finalMajorCategory.equals("Pet")) {

                    tv_make_label.setText("Breed");
                }
            }
        }
    }

    /**
     * UI for the Colours dropdown, colour is filled separately using colour data
     */
    private void getColoursWithColourText() {

        // The adapter gets the IDisplayItem list itself rather than strings, which lets it use
        // colour data besides the display text.
        TextAndColourArrayAdapter colourAdapter = new TextAndColourArrayAdapter(getContext(), R.layout.text_with_color_attribute, R.id.autoCompleteItem, finalColours);
        sp_colour.setAdapter(colourAdapter);
        configureColourAutoCompleteTextView();
    }

    /**
     * UI for the Colours dropdown in case the device version doesn't support colour value
     */
    private void getColoursText() {

        // Fallback keeps only the display strings.
        String[] colours = Stream.of(finalColours)
                .map(IDisplayItem::_display)
                .toArray(String[]::new);
        ArrayAdapter coloursAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, colours);
        sp_colour.setAdapter(coloursAdapter);
        configureColourAutoCompleteTextView();
    }

    /**
     * Helper function used by colour dropdown to set item and auto complete listener
     */
    private void configureColourAutoCompleteTextView() {

        // Shared by both colour adapters, so the keyboard chain and selection tracking behave the
        // same on every API level.
        sp_colour.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        sp_colour.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Next moves on to the serial number; et_serialNumber is looked up in onCreateView after
        // this runs, but before any key event can arrive.
        sp_colour.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_NEXT) {

                et_serialNumber.requestFocus();
                return true;
            }

            return false;
        });

        sp_colour.setOnItemClickListener((parent, view, _position, id) -> colourIndex = _position);
        // Starts empty, so a stored colour only appears if onCreateView sets it afterwards.
        sp_colour.setText("", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen style has to be set in onCreate, before the dialog itself is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        mViewModel = new ViewModelProvider(this).get(AssetViewModel.class);
        // An unhandled event from the registered-assets request ends a removal by dismissing
        // mRemoveAssetRequest, whose dismiss listener notifies onAssetRemoved and closes this
        // dialog. The event is only checked here, never marked handled.
        mViewModel.onRequestRegisteredAssets().observe(this, event -> {

            if (event != null && !event.isHandled()) {

                if (mRemoveAssetRequest != null) {
                    mRemoveAssetRequest.dismiss();
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate first, because getMinorCategories and getTypes look up their views in _view.
        _view = inflater.inflate(R.layout.setting_asset_add_fragment, container, false);


        // Order matters: the category listener refers to sp_type, the type listener to sp_colour
        // and the colour listener to et_serialNumber, all of which are assigned before the user
        // can act.
        getMinorCategories();
        getTypes();

        tv_colour_label = _view.findViewById(R.id.tv_colour_label);
        it_colour = _view.findViewById(R.id.itColour);
        sp_colour = _view.findViewById(R.id.sp_colour);
        // When the category has no colours, the colour views are hidden entirely and onSave skips
        // colour validation.
        finalColours = LookupItemRepository.LookUpAssetMajorColour(finalMajorCategory);

        if (finalColours != null && !finalColours.isEmpty()) {
            // API 23 and later get the adapter that also uses colour data; older versions get
            // plain text.
            if (Build.VERSION.SDK_INT >= 23) {
                getColoursWithColourText();
            } else {
                getColoursText();
            }
        } else {
            if (tv_colour_label != null) {
                tv_colour_label.setVisibility(View.GONE);
            }

            if (it_colour != null) {
                it_colour.setVisibility(View.GONE);
            }
        }

        et_serialNumber = _view.findViewById(R.id.et_serialNumber);

        it_type = _view.findViewById(R.id.itType);
        it_category = _view.findViewById(R.id.itCategory);

        tv_serial_label = _view.findViewById(R.id.tv_serial_label);

        it_name = _view.findViewById(R.id.itName);
        et_name = _view.findViewById(R.id.et_name);
        tv_name_label = _view.findViewById(R.id.tv_name_label);

        // getMakes has not run yet at this point, so these fields are looked up here.
        tv_make_label = _view.findViewById(R.id.tv_make_label);
        sp_make = _view.findViewById(R.id.sp_make);
        it_make = _view.findViewById(R.id.itMake);

        tvPageHeading = _view.findViewById(R.id.tvPageHeading);
        cl_active = _view.findViewById(R.id.cl_active);
        btn_save = _view.findViewById(R.id.btn_save);
        btn_save_bar = _view.findViewById(R.id.btn_save_bar);
        btn_remove = _view.findViewById(R.id.btn_remove);
        btn_cancel = _view.findViewById(R.id.btnCancel);

        iv_asset_image = _view.findViewById(R.id.iv_asset_image);
        iv_add_attachment = _view.findViewById(R.id.ivAddAttachment);
        iv_edit_attachment = _view.findViewById(R.id.ivEditAttachment);
        l_AddAttachment = _view.findViewById(R.id.lAddAttachment);
        l_Permissions = _view.findViewById(R.id.lPermissions);
        sv_assets = _view.findViewById(R.id.sv_assets);

        // All three image views open the same camera-or-gallery chooser.
        btn_cancel.setOnClickListener(this::onCancel);
        iv_asset_image.setOnClickListener(this::onImageClick);
        iv_add_attachment.setOnClickListener(this::onImageClick);
        iv_edit_attachment.setOnClickListener(this::onImageClick);

        // Pets always show name and breed, and the serial number is labelled Chip Number.
        if (finalMajorCategory.equals("Pet")) {

            it_name.setVisibility(View.VISIBLE);
            et_name.setVisibility(View.VISIBLE);
            tv_name_label.setVisibility(View.VISIBLE);

            tv_make_label.setText("Breed");
            tv_make_label.setVisibility(View.VISIBLE);
            sp_make.setVisibility(View.VISIBLE);
            it_make.setVisibility(View.VISIBLE);
            tv_serial_label.setText("Chip Number");

            // A pet without a stored photo, including every new pet, starts with all fields and
            // both save buttons hidden; getPetBreed reveals them once a photo has been processed,
            // so the photo comes first.
            if (assetItem == null || StringHelper.isNullOrEmpty(assetItem.realmGet$PhotoGuid())) {

                tv_colour_label.setVisibility(View.GONE);
                it_colour.setVisibility(View.GONE);

                tv_make_label.setVisibility(View.GONE);
                it_make.setVisibility(View.GONE);

                tv_name_label.setVisibility(View.GONE);
                it_name.setVisibility(View.GONE);

                tv_type_label.setVisibility(View.GONE);
                it_type.setVisibility(View.GONE);

                tv_category_label.setVisibility(View.GONE);
                it_category.setVisibility(View.GONE);

                tv_serial_label.setVisibility(View.GONE);
                et_serialNumber.setVisibility(View.GONE);

                btn_save.setVisibility(View.GONE);
                btn_save_bar.setVisibility(View.GONE);
            }
        }
        // The title uses the friendly form of the category and is replaced with an Edit title
        // below when the asset already has a GUID.
        String title = "Add " + StringHelper.camelCaseToFriendlyString(finalMajorCategory);
        tvPageHeading.setText(title);

        et_serialNumber.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        et_serialNumber.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Done on the serial number ends the Next chain by hiding the keyboard.
        et_serialNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_serialNumber.getWindowToken(), 0);
                return true;
            }

            return false;
        });

        // The active toggle is always hidden, and onSave marks every saved asset active.
        cl_active.setVisibility(View.GONE);

        btn_save.setOnClickListener(view -> onSave());
        btn_save_bar.setOnClickListener(view -> onSave());

        // Remove is offered only when an asset was passed in.
        if (assetItem == null) {

            btn_remove.setVisibility(View.GONE);
        } else {

            btn_remove.setVisibility(View.VISIBLE);
            btn_remove.setOnClickListener(view -> onRemove());
        }

        // Runs on every open: without camera permission the attachment area is swapped for the
        // permission notice and the request is made.
        verifyStoragePermissions(requireActivity());

        // Edit mode needs both an asset and its GUID; an asset without a GUID keeps the Add title
        // and empty fields, yet still shows Remove.
        if (assetItem != null && !StringHelper.isNullOrEmpty(assetItem.realmGet$AssetGuid())) {

            title = "Edit " + StringHelper.camelCaseToFriendlyString(finalMajorCategory);
            tvPageHeading.setText(title);
            if (!StringHelper.isNullOrEmpty(assetItem.realmGet$PhotoGuid())) {

                // The stored photo is fetched from the photo endpoint by its GUID and shown in
                // place of the add icon.
                final String imageUrl = String.format("%s?DrawImageType=Photo&PhotoGuid=%s", APIHelper.getBaseUrlWithPathString("/Photos/Image"), assetItem.realmGet$PhotoGuid());
                Glide.with(requireContext()).load(imageUrl).into(iv_asset_image);

                iv_add_attachment.setVisibility(View.GONE);
                iv_edit_attachment.setVisibility(View.VISIBLE);
                iv_asset_image.setVisibility(View.VISIBLE);

                // Heights switch to wrap content so the loaded image sets the size of the
                // attachment area.
                iv_asset_image.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                l_AddAttachment.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // Name and breed are only pre-filled for pets, matching the fields that pets show.
            if (finalMajorCategory.equals("Pet")) {
                if (!StringHelper.isNullOrEmpty(assetItem.realmGet$AssetName())) {

                    et_name.setText(assetItem.realmGet$AssetName());
                    it_name.setVisibility(View.VISIBLE);
                    tv_name_label.setVisibility(View.VISIBLE);
                }
            }

            if (finalMajorCategory.equals("Pet")) {
                if (!StringHelper.isNullOrEmpty(assetItem.realmGet$Make())) {

                    sp_make.setText(assetItem.realmGet$Make(), false);
                    sp_make.setVisibility(View.VISIBLE);
                    it_make.setVisibility(View.VISIBLE);
                    tv_make_label.setVisibility(View.VISIBLE);
                }
            }

            if (!StringHelper.isNullOrEmpty(assetItem.realmGet$SerialNumber())) {

                et_serialNumber.setText(assetItem.realmGet$SerialNumber());
            }

            // The stored value is searched among the items' codes and the matching display text is
            // shown, while an unknown value is shown as it is; makes are then loaded for the text
            // shown. onSave stores display text, so a value saved here matches only when an item's
            // code equals its display text.
            if (!StringHelper.isNullOrEmpty(assetItem.realmGet$MinorCategory())) {

                List<String> minorCategoryList = Stream.of(finalMinorCategories).map(IDisplayItem::_code).toList();
                int minorCategoryIndex = minorCategoryList.indexOf(assetItem.realmGet$MinorCategory());

                if (minorCategoryIndex >= 0) {

                    sp_minorCategory.setText(finalMinorCategories.get(minorCategoryIndex)._display(), false);
                    getMakes(finalMinorCategories.get(minorCategoryIndex)._display());
                } else {

                    sp_minorCategory.setText(assetItem.realmGet$MinorCategory(), false);
                    getMakes(assetItem.realmGet$MinorCategory());
                }
            }

            // Same code-to-display mapping for type; nothing else depends on it.
            if (!StringHelper.isNullOrEmpty(assetItem.realmGet$Type())) {

                List<String> typeList = Stream.of(finalTypes).map(IDisplayItem::_code).toList();
                int typeIndex = typeList.indexOf(assetItem.realmGet$Type());

                if (typeIndex >= 0) {

                    sp_type.setText(finalTypes.get(typeIndex)._display(), false);
                } else {

                    sp_type.setText(assetItem.realmGet$Type(), false);
                }
            }

            // Colour uses the same code-to-display mapping.
            if (!StringHelper.isNullOrEmpty(assetItem.realmGet$Colour())) {

                List<String> colourList = Stream.of(finalColours).map(IDisplayItem::_code).toList();
                int colourIndex = colourList.indexOf(assetItem.realmGet$Colour());

                if (colourIndex >= 0) {

                    sp_colour.setText(finalColours.get(colourIndex)._display(), false);
                } else {

                    sp_colour.setText(assetItem.realmGet$Colour(), false);
                }
            }
        }

        // Built once per view: onRemove shows it and the view-model observer in onCreate dismisses
        // it.
        mRemoveAssetRequest = new ProgressDialog(getActivity());
        mRemoveAssetRequest.setTitle("De-registering " + StringHelper.camelCaseToFriendlyString(finalMajorCategory));
        mRemoveAssetRequest.setMessage("Removing " + StringHelper.camelCaseToFriendlyString(finalMajorCategory) + ". Please wait...");
        // Removal completes here: the listener is told and this dialog closes, but with no
        // listener the dialog stays open.
        mRemoveAssetRequest.setOnDismissListener(di -> {

            if (onAssetDetailFragmentListener != null) {

                onAssetDetailFragmentListener.onAssetRemoved();
                dismiss();
            }
        });

        return _view;
    }

    /**
     * Removes the asset
     */
    private void onRemove() {

        // Reasons are looked up per major category; the user sees display text and the view model
        // receives the matching code.
        finalDeleteReasons = LookupItemRepository.LookUpAssetMajorDeleteReasons(finalMajorCategory);
        String[] deleteReasons = Stream.of(finalDeleteReasons)
                .map(IDisplayItem::_display)
                .toArray(String[]::new);
        ArrayAdapter deleteReasonAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, deleteReasons);
        // One-element array so the item-click lambda can hand the chosen reason to the Remove
        // lambda; only a pick from the list sets it, so typed text alone counts as no choice.
        final String[] deleteReasonItem = new String[1];

        // No dialog is built while the activity is finishing.
        if (!UIHelper.isFinishingOrNull(requireActivity())) {
            OpenItemActionDialog.Builder builder = new OpenItemActionDialog.Builder(requireActivity());
            builder.setTitle("Remove " + StringHelper.camelCaseToFriendlyString(finalMajorCategory));
            builder.setMessage("Please select a reason for removing your " + StringHelper.camelCaseToFriendlyString(finalMajorCategory));
            builder.setDrawable(R.drawable.dialog_delete);

            // Remove first requires a reason, then maps its text back to the first item with that
            // display text and takes its code. With a code it shows the removal progress, starts
            // the view-model request and closes the reason dialog; an empty code keeps the dialog
            // open with a message.
            builder.setPrimaryAction(new OpenItemActionButton("Remove", (fragment, view) -> {

                if (!StringHelper.isNullOrEmpty(deleteReasonItem[0])) {
                    String deleteReasonStatus = Stream.of(finalDeleteReasons).filter(item -> item._display().equals(deleteReasonItem[0])).findFirst().get()._code();
                    if (!StringHelper.isNullOrEmpty(deleteReasonStatus)) {
                        mRemoveAssetRequest.show();
                        mViewModel.requestRemoveRegisteredAsset(assetItem, deleteReasonStatus);
                        fragment.dismiss();
                    } else {
                        SnackBarHelper.showExceptionSnackBar(_view, "Please select a valid reason", 0);
                    }
                } else {
                    SnackBarHelper.showExceptionSnackBar(_view, "Please select a reason for removing your " + StringHelper.camelCaseToFriendlyString(finalMajorCategory), 0);
                }
            }));

            builder.setSecondaryAction(new OpenItemActionButton("Cancel", (fragment, view) -> fragment.dismiss()));
            builder.setAutoCompleteTextViewAdapterAndListener(deleteReasonAdapter, (parent, view, _position, id) -> {
                deleteReasonItem[0] = parent.getItemAtPosition(_position).toString();
                hideKeyboard(requireActivity());
            });

            OpenItemActionDialog dialog = builder.create();
            dialog.show();

        }
    }

    /**
     * Indicates if user wants to cancel the whole operation
     *
     * @param cancelButton cancel button on the UI
     */
    private void onCancel(View cancelButton) {
        // Asks before closing: the primary button only closes the question, while the secondary
        // one also dismisses this dialog and drops any unsaved input.
        ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        builder.setTitle("Are you sure?");
        builder.setMessage("Going back will discard any changes you have made.");
        builder.useAlternateDrawableLayout(true);
        builder.setPrimaryAction(new ActionDialogButton("Cancel", (dialog, buttonView) -> dialog.dismiss()));
        builder.setSecondaryAction(new ActionDialogButton("Discard Changes", (dialog, buttonView) -> {
            dialog.dismiss();
            this.dismiss();
        }));
        ActionDialog alert = builder.create();
        alert.show();
    }

    /**
     * Creates an image for your asset
     *
     * @param imageView the clicked view
     */
    private void onImageClick(View imageView) {

        // The clicked view is ignored; every image view leads to the same chooser, with this
        // fragment receiving the results.
        this._onAddAsset(this);
    }

    /**
     * UI to pick image from camera or gallery.
     *
     * @param sender fragment that receives the photo results
     */
    private void _onAddAsset(DialogFragment sender) {

        // A fresh PhotoHelper each time, given this fragment so camera and gallery results arrive
        // in onActivityResult here.
        photoHelper = new PhotoHelper(requireActivity(), sender);

        // File name from the current local time in the pattern yyyyMMdd_HH_mm_ss plus .jpg, so two
        // photos taken in the same second share a name.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault()).format(new Date());
        final String imageFileName = timeStamp + ".jpg";

        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("Photo");
        // Options are matched by their label text, so these strings and the options array must
        // agree.
        builder.setItems(options, (dialog, _position) -> {
            if (options[_position].equals("Take Photo")) {
                photoHelper.takePhoto(imageFileName, REQUEST_IMAGE_CAPTURE);
            } else if (options[_position].equals("Choose from Gallery")) {
                // If storage permission is missing, the request is made and the gallery is not
                // opened, so the user has to choose again after granting it.
                if (requestImagePermissions(requireActivity())) {
                    photoHelper.getFromGallery(imageFileName, FROM_GALLERY);
                    Log.d("Photo", "Gallery");
                }
            } else if (options[_position].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * @return whether reading external storage is already permitted; requests it otherwise
     */
    private boolean requestImagePermissions(Activity activity) {

        // A null or finishing activity skips the check and reports true, as does a granted
        // permission; only a missing permission on a live activity returns false.
        if (activity != null && !activity.isFinishing()) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                return false;
            }
        }

        return true;
    }

    /**
     * Handles the results of the camera and gallery requests
     *
     * @param requestCode code for image request
     * @param resultCode  code for image result
     * @param data        data for image
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the picked URI is resolved to a file path, shown, and then the file
        // behind the provider URI is encoded.
        if (requestCode == FROM_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            Log.d(TAG, "Photo Picked: " + Objects.requireNonNull(data).getData());
            final Uri contentUri = data.getData();
            String imagePath = PhotoHelper.getImagePath(requireContext(), contentUri);
            Log.d(TAG, "Image Path: " + imagePath);

            // The preview is shown before encoding, so it appears even if the steps below fail.
            Glide.with(requireContext()).load(imagePath).into(iv_asset_image);

            iv_add_attachment.setVisibility(View.GONE);
            iv_edit_attachment.setVisibility(View.VISIBLE);

            iv_asset_image.setVisibility(View.VISIBLE);

            iv_asset_image.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            l_AddAttachment.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Any failure in lookup, reading or encoding is only logged; the preview stays, and
            // finalImageBase64 keeps its earlier value if the failure comes before it is set.
            try {
                Uri uri = PhotoProvider.getPhotoUri(new File(imagePath));

                // Notifying the content resolver is best effort; a failure only adds a log line.
                if (uri != null) {
                    try {
                        requireActivity().getContentResolver().notifyChange(uri, null);
                    } catch (Exception e) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got photo: " + uri.getPath());
                    }
                }

                if (uri != null && !StringHelper.isNullOrEmpty(uri.getPath())) {
                    File file = new File(uri.getPath());
                    if (file.exists()) {
                        // The raw bytes are Base64 encoded and then passed through
                        // ImageHelper.resizeBase64Image, and that result is what gets saved and
                        // sent for breed lookup.
                        String base64 = Base64.encodeToString(PhotoHelper.readFileToBytes(file), Base64.DEFAULT);
                        finalImageBase64 = ImageHelper.resizeBase64Image(base64);

                        if (finalMajorCategory.equals("Pet")) {

                            getPetBreed(finalImageBase64);
                        }

                        // getPetBreed above runs even when the resized string is empty; only a
                        // non-empty result runs the SDK's DeleteFilesTask with "photos", and an
                        // empty one shows a toast instead.
                        if (!StringHelper.isNullOrEmpty(finalImageBase64)) {

                            new OpenItemSDK.DeleteFilesTask().execute("photos");
                        } else {

                            Toast.makeText(requireContext(), "Error Encoding image", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got photo: " + contentUri.getPath());
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {

            // Camera result: the image URI comes from the PhotoHelper that launched the capture.
            final Uri uri = photoHelper.getImageUri();
            try {
                requireActivity()
                        .getContentResolver()
                        .notifyChange(uri, null);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }

            // The capture is compressed with 800 by 800 limits at the default quality, and all
            // preview and state updates happen in the callback using the compressed file.
            photoHelper.compressImageFromFile(uri, 800, 800, ImageHelper.getDefaultCompressionQuality(), (imageUri, imageFile) -> {

                try {
                    AccessControlApplication.getAppContext().getContentResolver().notifyChange(imageUri, null);
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }

                String base64 = Base64.encodeToString(PhotoHelper.readFileToBytes(imageFile), Base64.DEFAULT);
                // Preview and state change only when encoding produced text; otherwise a toast
                // reports the error and the earlier photo data stays.
                if (!StringHelper.isNullOrEmpty(base64)) {

                    Glide.with(requireContext()).load(imageUri).into(iv_asset_image);

                    iv_add_attachment.setVisibility(View.GONE);
                    iv_edit_attachment.setVisibility(View.VISIBLE);

                    iv_asset_image.setVisibility(View.VISIBLE);

                    iv_asset_image.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    l_AddAttachment.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;


                    finalImageBase64 = ImageHelper.resizeBase64Image(base64);

                    if (finalMajorCategory.equals("Pet")) {

                        getPetBreed(finalImageBase64);
                    }

                    new OpenItemSDK.DeleteFilesTask().execute("photos");
                } else {
                    Toast.makeText(requireContext(), "Error Encoding image", Toast.LENGTH_LONG).show();
                }
            });
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got photo: " + uri.getPath());
        }
    }

    /**
     * For Pet, once the image is uploaded, its breed is automatically filled using this function
     *
     * @param finalImageBase64 image as Base64 string
     */
    private void getPetBreed(String finalImageBase64) {
        // The resized image is sent as the form field barcodeBase64Data.
        final String url = APIHelper.getBaseUrlWithPathString(GET_PET_BREED_ENDPOINT);

        Map<String, String> params = new HashMap<>();
        params.put("barcodeBase64Data", finalImageBase64);

        // Without an activity nothing is sent, and fields hidden for a new pet stay hidden.
        if (getActivity() != null) {

            hideKeyboard(getActivity());
            // This dialog carries the shared dismiss listener from getProgressDialog, so closing
            // it also calls dismiss on mRemoveAssetRequest and calls onAssetAdded.
            ProgressDialog dialog = getProgressDialog("Identifying Pet...");

            HttpClientHelper.volleyPOSTFormData(url, params, result -> {
                dialog.dismiss();

                try {
                    // The response is read as a JSON array; when it is non-empty, the category is
                    // set to "Dog" and the first element becomes the make, so ["Beagle"] gives
                    // category Dog and make Beagle. The asset is created first if there is none.
                    JSONArray main = new JSONArray(result.StringResult);

                    if (main.length() > 0) {

                        if (assetItem == null) {
                            assetItem = new AssetContract();
                        }

                        assetItem.realmSet$MinorCategory("Dog");
                        // setText without the filter flag, unlike the other calls, so the dropdown
                        // may filter on the new text.
                        sp_minorCategory.setText(assetItem.realmGet$MinorCategory());

                        assetItem.realmSet$Make(String.valueOf((main.get(0))));
                        sp_make.setText(assetItem.realmGet$Make());
                    }

                } catch (JSONException e) {
                    // A response that is not a JSON array is logged here. The fields below are
                    // still revealed so they can be filled in by hand.
                    Crashlytics.getInstance().recordException(e);
                }

                // Reveals the whole form whatever the response, leaving colour hidden when the
                // category has no colours.
                if (finalColours != null && !finalColours.isEmpty()) {

                    tv_colour_label.setVisibility(View.VISIBLE);
                    it_colour.setVisibility(View.VISIBLE);
                }

                tv_make_label.setVisibility(View.VISIBLE);
                it_make.setVisibility(View.VISIBLE);

                tv_name_label.setVisibility(View.VISIBLE);
                it_name.setVisibility(View.VISIBLE);

                tv_type_label.setVisibility(View.VISIBLE);
                it_type.setVisibility(View.VISIBLE);

                tv_category_label.setVisibility(View.VISIBLE);
                it_category.setVisibility(View.VISIBLE);

                tv_serial_label.setVisibility(View.VISIBLE);
                et_serialNumber.setVisibility(View.VISIBLE);

                btn_save.setVisibility(View.VISIBLE);
                btn_save_bar.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Shows the attachment area if the camera permission is granted, otherwise requests it
     *
     * @param activity activity used for the permission check and request
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have permission to camera
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        // Only the camera permission is checked here; the gallery asks for storage separately in
        // requestImagePermissions.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            l_AddAttachment.setVisibility(View.GONE);
            l_Permissions.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        } else {
            l_Permissions.setVisibility(View.GONE);
            l_AddAttachment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onSave to call the network handler for saving asset details
     */
    @SuppressLint("CheckResult")
    public void onSave() {
        // Any exception while collecting or posting is caught below, logged and shown in an alert.
        final String tag = "AssetSettingsAddFG";
        try {
            // Fetch fields from ui & setup variables
            final String serial = et_serialNumber.getText().toString();
            final String name = et_name.getText().toString();

            // Setup http params
            final String url = APIHelper.getBaseUrlWithPathString(UPDATE_ASSET_ENDPOINT);
            //Initialize and update asset fields
            if (assetItem == null)
                assetItem = new AssetContract();

            // Checked before a GUID is generated, so a new asset reads "Creating new …" and one
            // that already has a GUID reads "Updating …".
            String message;
            if (assetItem.realmGet$AssetGuid() != null) {
                message = "Updating " + StringHelper.camelCaseToFriendlyString(finalMajorCategory) + "...";
            } else {
                message = "Creating new " + StringHelper.camelCaseToFriendlyString(finalMajorCategory) + "...";
            }

            // The pet name check is the first one and runs before anything is written to the
            // asset.
            if (finalMajorCategory.equals("Pet") && StringHelper.isNullOrEmpty(name)) {

                Toast.makeText(requireContext(), "Please enter a name for your pet", Toast.LENGTH_LONG).show();
                return;
            }

            // Name, serial, dates, IDs and a new GUID are written before the dropdown checks
            // below, so a save stopped by a later check leaves them on assetItem for the next
            // attempt.
            assetItem.realmSet$AssetName(name);
            assetItem.realmSet$SerialNumber(serial);
            assetItem.realmSet$LastEditDate(new Date());

            assetItem.realmSet$CustomerID(AppData.getInstance().getCustomerID());
            assetItem.realmSet$PrincipalID(AppData.getInstance().getPrincipalID());
            assetItem.realmSet$MajorCategory(finalMajorCategory);
            // A GUID is generated only once; later saves of the same instance reuse it.
            if (StringHelper.isNullOrEmpty(assetItem.realmGet$AssetGuid())) {
                assetItem.realmSet$AssetGuid(String.valueOf(UUID.randomUUID()));
            }

            if (!StringHelper.isNullOrEmpty(finalImageBase64)) {

                assetItem.realmSet$PhotoData(finalImageBase64);
            }

            // Dropdowns save their visible text rather than the item code; an empty field stops
            // the save with a toast worded for the category, such as Type for pets and Category
            // otherwise.
            if (sp_minorCategory != null) {
                if (StringHelper.isNullOrEmpty(sp_minorCategory.getText().toString())) {

                    if (finalMajorCategory.equals("Pet")) {
                        Toast.makeText(requireContext(), "Please select a Type", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(requireContext(), "Please select a Category", Toast.LENGTH_LONG).show();
                    }
                    return;
                } else {
                    assetItem.realmSet$MinorCategory(sp_minorCategory.getText().toString());
                }
            }

            if (sp_type != null) {
                if (StringHelper.isNullOrEmpty(sp_type.getText().toString())) {

                    if (finalMajorCategory.equals("Pet")) {
                        Toast.makeText(requireContext(), "Please select a Gender", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(requireContext(), "Please select a Type", Toast.LENGTH_LONG).show();
                    }
                    return;
                } else {
                    assetItem.realmSet$Type(sp_type.getText().toString());
                }
            }

            // Make is required and saved only for pets.
            if (finalMajorCategory.equals("Pet")) {
                if (sp_make != null) {
                    if (StringHelper.isNullOrEmpty(sp_make.getText().toString())) {

                        if (finalMajorCategory.equals("Pet")) {
                            Toast.makeText(requireContext(), "Please select a Breed", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(requireContext(), "Please select a Make", Toast.LENGTH_LONG).show();
                        }
                        return;
                    } else {
                        assetItem.realmSet$Make(sp_make.getText().toString());
                    }
                }
            }

            // Colour is required only when the category has colours.
            if (sp_colour != null) {
                if (finalColours != null && !finalColours.isEmpty()) {
                    if (StringHelper.isNullOrEmpty(sp_colour.getText().toString())) {

                        Toast.makeText(requireContext(), "Please select a Colour", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        assetItem.realmSet$Colour(sp_colour.getText().toString());
                        Log.d(tag, "Colour: " + assetItem.realmGet$Colour());
                    }
                }
            }

            // Purchase and creation dates default to now only when missing, so edits keep their
            // existing dates.
            if (assetItem.realmGet$PurchaseDate() == null) {
                assetItem.realmSet$PurchaseDate(new Date());
            }

            if (assetItem.realmGet$CreationDate() == null) {
                assetItem.realmSet$CreationDate(new Date());
            }

            assetItem.realmSet$Active(true);

            // The whole asset is turned into a string map, and the default parameters are appended
            // before posting.
            Map<String, String> params = (JSONHelper.toStringMap(assetItem));

            // Append default params
            params = APIHelper.appendDefaultParametersMap(params);

            // Display loading dialog
            if (this.getActivity() != null) {

                hideKeyboard(this.getActivity());
                // The handler dismisses this dialog when the response arrives, and that dismissal
                // calls onAssetAdded through the listener set in getProgressDialog.
                ProgressDialog dialog = getProgressDialog(message);

                HttpClientHelper.volleyPOSTFormData(url, params, new onSaveNetworkHandler(_view, params, dialog, this));
            }
        } catch (Exception ex) {
            Log.e(tag, ex.toString());
            Crashlytics.getInstance().recordException(ex);

            // The exception message is appended on its own line.
            String message = "Error saving " + StringHelper.camelCaseToFriendlyString(finalMajorCategory) + "\n" + ex.getMessage();
            DialogHelper.showAlertDialog(getActivity(), message);
        }
    }

    /**
     * @param message text message to set on progress dialog
     * @return ProgressDialog for the given message
     */
    private ProgressDialog getProgressDialog(String message) {

        // Shown at once and returned so the caller can dismiss it later.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(message);
        // Every dialog made here shares this listener: on dismiss it also calls dismiss on
        // mRemoveAssetRequest and reports onAssetAdded, with failures only logged. Both saves and
        // the pet breed lookup use it.
        dialog.setOnDismissListener(di -> {
            try {

                if (mRemoveAssetRequest != null) {

                    mRemoveAssetRequest.dismiss();
                }

                if (onAssetDetailFragmentListener != null) {

                    onAssetDetailFragmentListener.onAssetAdded();
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * @param activity activity whose soft keyboard is hidden
     */
    public static void hideKeyboard(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A class for responding to successful and failure handling for saveNetwork delegate methods.
     */
    private static class onSaveNetworkHandler implements HttpRequestAsyncTask.HttpResponseDelegate {

        /**
         * Activity, view and progress dialog are held weakly so a pending request does not keep
         * them alive, while the fragment itself is held strongly.
         */
        WeakReference<Activity> activity;
        WeakReference<View> v;
        WeakReference<ProgressDialog> callback;
        Map<String, String> params;
        DialogFragment dialogFragment;

        /**
         * Param constructor
         *
         * @param view     Fragment view
         * @param params   params from user
         * @param callback progress dialog dismissed when the response arrives
         * @param _this    fragment dismissed on success
         */
        public onSaveNetworkHandler(View view, Map<String, String> params, ProgressDialog callback, DialogFragment _this) {

            activity = new WeakReference<>(_this.getActivity());
            this.v = new WeakReference<>(view);
            this.callback = new WeakReference<>(callback);
            this.params = params;
            this.dialogFragment = _this;
        }

        @Override
        public void onPostExecute(HttpResponseResult result) {
            try {
                // The progress dialog is dismissed first, which fires onAssetAdded through its
                // listener before the result is examined, whatever the outcome.
                if (callback != null && callback.get() != null) {

                    callback.get().dismiss();
                }

                // If the activity or the view has been collected, the result is dropped without
                // any message.
                if (activity == null || activity.get() == null) return;
                if (v == null || v.get() == null) return;

                // An error with a non-success return code shows the server message or a fallback
                // text, and an error carrying the success code shows nothing. A null result, or
                // one with no error, counts as success: this dialog closes and a short Success
                // toast appears.
                if (result != null && result.Error != null) {
                    if (result.getReturnCode() != APIHelper.RETURN_CODE_SUCCESS) {
                        String message = result.getMessage();
                        if (StringHelper.isNullOrEmpty(message)) {
                            message = "Error processing your request. Please try again later.";
                        }
                        DialogHelper.showAlertDialog(activity.get(), message);
                    }
                } else {
                    dialogFragment.dismiss();
                    DialogHelper.showShortToast(activity.get(), "Success");
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * class that acts as an listener for asset details
     */
    public static class OnAssetDetailFragmentListener {

        /**
         * Called when the asset detail dialog is dismissed
         */
        public void onAssetDetailFragmentDismiss() {
        }

        /**
         * Called after an asset has been saved
         */
        public void onAssetAdded() {
        }

        /**
         * Called after an asset has been removed
         */
        public void onAssetRemoved() {
        }
    }
}
