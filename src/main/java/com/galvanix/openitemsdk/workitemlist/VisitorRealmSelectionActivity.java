/*
 * Lets the user pick a visitor from a locally stored list shown through the generic selection
 * template, and feeds scanned barcodes into the search box. On creation it shows a progress dialog
 * while fingerprint templates are loaded from Realm, and the load callback or onResume dismisses
 * it. onAdapterRequired builds a VisitorSelectionAdapter, first narrowing the list to visitors
 * with a facial image when the current work item asks for facial verification. The adapter's
 * binder fills each row with name, identifier, company, photo and fingerprint icon. Its filter
 * matches search terms against local visitors, and for a valid ID number with no local match it
 * falls back to a repository lookup and then an api lookup.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BorderTransformation;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.repositories.visitors.VisitorRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VisitorRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<VisitorRealmSelectionActivity.VisitorSelectionAdapter> {
    /**
     * Tag used by the filter when it logs a per-item search failure.
     */
    private static final String TAG = "VisitorSelection";
    /**
     * Progress dialog for the initial template load; the load callback and onResume both dismiss
     * it.
     */
    private ProgressDialog mDialog;
    /**
     * Disposed in onDestroy, or by the Cancel button of the visitor lookup dialog in the filter.
     */
    private CompositeDisposable mDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The whole creation sequence is wrapped so any failure goes to ExceptionHelper instead of
        // ending the activity.
        try {
            super.onCreate(savedInstanceState);

            mDialog = new ProgressDialog(this);
            mDialog.setTitle("Loading Visitors");
            mDialog.show();

            mDisposable = new CompositeDisposable();

            // The dialog is shown before this call, so the completion callback can always dismiss
            // it.
            RealmHelper.loadFingerPrintTemplatesFromLastEditDate(Realm.getDefaultInstance(), this, "", () -> {
                mDialog.dismiss();
            });
        } catch (Exception e) {
            ExceptionHelper.handleException(getWeakContext(), e);
        }
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] rawBytes, String stringContent) {
        // The template's own barcode handling runs before the visitor-specific lookup.
        super.BarcodeProcessGeneric(rawBytes, stringContent);
        // Only a person with a non-empty identification number changes anything: the number is
        // submitted into the search view and search() runs. A null person or an empty number
        // leaves the search untouched.
        ScanHelper.getPersonFromBarcode(this, rawBytes, stringContent, person -> {
            if (person != null && !StringHelper.isNullOrEmpty(person.PersonIdentificationNumber)) {
                etSearch.setQuery(person.PersonIdentificationNumber, true);
                search();
            }
        });
    }

    @Override
    public VisitorSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> original, String searchTerm) {
        Log.d("SelectVisitor", "getAdapter");
        // By default the adapter gets the same list instance it was given, unfiltered.
        ArrayList<IDisplayItem> visitors = original;
        // The null check on currentWorkItem means facial filtering is skipped entirely when no
        // work item is active.
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification())
        {
            // Only visitors with a facial image can be verified
            visitors = new ArrayList<>();
            for (IDisplayItem visitor: original) {
                // Every item is expected to be a VisitorRealmContract; any other type throws here,
                // and nothing in this method catches it.
                VisitorRealmContract contract = (VisitorRealmContract)visitor;
                if (contract.hasFacialImage()) {
                    visitors.add(visitor);
                }
            }

            Log.d("SelectVisitor", "Facial Templates: " + visitors.size());
        }

        // searchTerm is handed on as the template constructor's second argument.
        return new VisitorRealmSelectionActivity.VisitorSelectionAdapter(visitors, searchTerm);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is null if onCreate failed before creating it.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

        // The null and isDisposed checks keep a second destroy call from disposing twice; the
        // field is then cleared.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Row binding is supplied through a listener registered with the template in the constructor.
     * getFilter replaces the displayed list with search results.
     */
    public class VisitorSelectionAdapter extends GenericRealmSelectionAdapterTemplate<VisitorRealmSelectionActivity.VisitorSelectionAdapter.ViewHolder> {
        public VisitorSelectionAdapter(ArrayList<IDisplayItem> genericList, String templateViewHolderClassName) {
            super(genericList, templateViewHolderClassName);

            // The template calls this listener to create and bind each row.
            GenericRealmSelectionAdapterTemplateListener listener = new GenericRealmSelectionAdapterTemplateListener() {

                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Inflated with attachToRoot false because the list view attaches the row
                    // itself.
                    View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.visitor_item, parent, false);
                    return new ViewHolder(row);
                }

                @Override
                public void onBindViewHolder(Object holder, int position, IDisplayItem item) {
                    Log.d("VisitorSelection", "Visitor");
                    // The template passes the holder as Object, so it is cast back to this
                    // adapter's ViewHolder.
                    VisitorRealmSelectionActivity.VisitorSelectionAdapter.ViewHolder userHolder = (VisitorRealmSelectionActivity.VisitorSelectionAdapter.ViewHolder) holder;

                    VisitorRealmContract contract = (VisitorRealmContract) item;
                    userHolder.tvDisplayName.setText(contract.realmGet$VisitorName());

                    try {
                        // The identifier row is shown only for a non-empty identifier. Any
                        // exception while formatting it hides the row and is recorded, and binding
                        // carries on.
                        if (!StringHelper.isNullOrEmpty(contract.realmGet$PersonIdentifier())) {
                            userHolder.lIdentifier.setVisibility(View.VISIBLE);
                            // Identifiers whose type is SYSTEM, compared case-insensitively, are
                            // shown in full. Any other identifier is masked with '#', passing
                            // start 6 and the identifier's full length as the end.
                            if (!"SYSTEM".equalsIgnoreCase(contract.realmGet$PersonIdentifierType())) {
                                userHolder.tvIdentifier.setText(StringHelper.maskString(contract.realmGet$PersonIdentifier(), 6, contract.realmGet$PersonIdentifier().length(), '#'));
                            } else {
                                userHolder.tvIdentifier.setText(contract.realmGet$PersonIdentifier());
                            }
                        } else {
                            userHolder.lIdentifier.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        userHolder.lIdentifier.setVisibility(View.GONE);
                        Crashlytics.getInstance().recordException(e);
                    }

                    // The company row collapses with GONE when there is no company, so it takes no
                    // space.
                    if (!StringHelper.isNullOrEmpty(contract.realmGet$Company()))
                    {
                        userHolder.lCompany.setVisibility(View.VISIBLE);
                        userHolder.tvCompany.setText(contract.realmGet$Company());
                    } else {
                        userHolder.lCompany.setVisibility(View.GONE);
                    }

                    // Used as the placeholder while a photo loads, and as the image itself when
                    // there is no photo URL.
                    int defaultIcon = R.drawable.missing_profile_portrait;

                    String photoUrl = contract.getPhotoUrl();

                    if (!TextUtils.isEmpty(photoUrl)) {
                        // Confidence styling applies only when the threshold is above zero and the
                        // row layout actually contains the confidence label.
                        if (OpenItemData.getInstance().getTMTConfidenceThreshold() > 0 && userHolder.tvPhotoConfidenceLevel != null) {
                            if (contract.realmGet$PhotoConfidenceLevel() != null) {
                                // Circular photo with a border coloured by the confidence level
                                RequestOptions options = new RequestOptions();
                                // The border is green only when the level is strictly above the
                                // threshold. For example, with threshold 80 a level of 85 gets a
                                // green border and a level of 80 or 70 gets a red one.
                                options = contract.realmGet$PhotoConfidenceLevel() > OpenItemData.getInstance().getTMTConfidenceThreshold() ? options.circleCrop().transform(new BorderTransformation(Color.GREEN, 5)) : options.circleCrop().transform(new BorderTransformation(Color.RED, 5));

                                // The label uses the same comparison: level 85 shows "Facial
                                // Valid: 85" on the success colour, and level 70 shows "Facial
                                // Invalid: 70" on facial_red.
                                if (contract.realmGet$PhotoConfidenceLevel() > OpenItemData.getInstance().getTMTConfidenceThreshold()) {
                                    String s = "Facial Valid: " + contract.realmGet$PhotoConfidenceLevel();
                                    userHolder.tvPhotoConfidenceLevel.setVisibility(View.VISIBLE);
                                    userHolder.tvPhotoConfidenceLevel.setText(s);
                                    // The colour filter tints the label's existing background
                                    // drawable rather than replacing it.
                                    userHolder.tvPhotoConfidenceLevel.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.success), PorterDuff.Mode.SRC_ATOP);
                                } else if (contract.realmGet$PhotoConfidenceLevel() < OpenItemData.getInstance().getTMTConfidenceThreshold()) {
                                    String s = "Facial Invalid: " + contract.realmGet$PhotoConfidenceLevel();
                                    userHolder.tvPhotoConfidenceLevel.setVisibility(View.VISIBLE);
                                    userHolder.tvPhotoConfidenceLevel.setText(s);
                                    userHolder.tvPhotoConfidenceLevel.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.facial_red), PorterDuff.Mode.SRC_ATOP);
                                } else {
                                    // When the level equals the threshold exactly, the border is
                                    // red but no label is shown.
                                    userHolder.tvPhotoConfidenceLevel.setVisibility(View.GONE);
                                }

                                Glide.with(userHolder.ivPhoto.getContext())
                                        .load(photoUrl)
                                        .apply(options)
                                        .placeholder(defaultIcon)
                                        .into(userHolder.ivPhoto);
                            } else {
                                // When no confidence level is stored, the photo loads without crop
                                // or border and the label is hidden.
                                userHolder.tvPhotoConfidenceLevel.setVisibility(View.GONE);

                                Glide.with(userHolder.ivPhoto.getContext())
                                        .load(photoUrl)
                                        .placeholder(defaultIcon)
                                        .into(userHolder.ivPhoto);
                            }
                        } else if (userHolder.tvPhotoConfidenceLevel != null) {
                            // With the threshold at zero or below, the photo is loaded plain and
                            // the label stays hidden.
                            userHolder.tvPhotoConfidenceLevel.setVisibility(View.GONE);

                            Glide.with(userHolder.ivPhoto.getContext())
                                    .load(photoUrl)
                                    .placeholder(defaultIcon)
                                    .into(userHolder.ivPhoto);
                        }
                    } else {
                        // Loading the default drawable through Glide also replaces any photo left
                        // in a recycled row.
                        Glide.with(userHolder.ivPhoto.getContext()).load(defaultIcon).into(userHolder.ivPhoto);
                    }

                    // Rows in this list never show the disclosure arrow.
                    userHolder.ivDisclosureIndicator.setVisibility(View.INVISIBLE);

                    // The normal fingerprint icon means a template with this visitor's guid exists
                    // in Realm; the red icon means the visitor has fingerprints but no stored
                    // template.
                    if (contract.hasFingerprints()) {
                        userHolder.ivFingerPrint.setVisibility(View.VISIBLE);
                        // A Realm instance is opened just for this lookup and closed at once.
                        // After closing, only the null check on the result is used.
                        Realm realm = Realm.getDefaultInstance();
                        FingerPrintTemplateContract fingerPrint = realm.where(FingerPrintTemplateContract.class).equalTo("FingerPrintTemplateGuid", contract.realmGet$FingerPrintTemplateGuid()).findFirst();
                        realm.close();

                        if (fingerPrint != null) {
                            Glide.with(getContext())
                                    .load(R.drawable.fingerprint)
                                    .into(userHolder.ivFingerPrint);
                        } else {
                            Glide.with(getContext())
                                    .load(R.drawable.fingerprint_red)
                                    .into(userHolder.ivFingerPrint);
                        }
                    } else {
                        userHolder.ivFingerPrint.setVisibility(View.GONE);
                    }
                }
            };
            setListener(listener);
        }

        /**
         * Each call returns a new Filter that searches the adapter's original list.
         */
        @Override
        public Filter getFilter() {
            Log.d("VisitorSelection", "Return Selection Filter");
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();

                    // Collects matching items. This list also decides below whether the lookup
                    // path runs.
                    List<IDisplayItem> filteredList = new ArrayList<>();

                    Log.d("VisitorSelection", "Visitor: " + constraint);

                    // An empty or null constraint skips matching, and the full original list is
                    // returned.
                    if (!StringHelper.isNullOrEmpty(constraint)) {
                        if (original != null && !original.isEmpty()) {
                            for (IDisplayItem displayItem : original) {
                                try {
                                    VisitorRealmContract visitorRealmContract = (VisitorRealmContract) displayItem;

                                    // Each whitespace-separated term must appear,
                                    // case-insensitively, in the visitor name or the company. For
                                    // example, "jo acme" matches name "John" with company "Acme
                                    // Ltd". A leading space produces an empty first term, which
                                    // every string contains.
                                    String[] terms = constraint.toString().split("\\s+");
                                    boolean matchesTerms = true;

                                    for (String term : terms) {
                                        // A visitor with a null name throws here; the catch below
                                        // logs it and leaves that visitor out.
                                        if (!visitorRealmContract.realmGet$VisitorName().toLowerCase().contains(term.toLowerCase())) {
                                            if (StringHelper.isNullOrEmpty(visitorRealmContract.realmGet$Company()) || !visitorRealmContract.realmGet$Company().toLowerCase().contains(term.toLowerCase())) {
                                                matchesTerms = false;
                                            }
                                        }
                                    }

                                    // A numeric constraint of at least 6 characters can also match
                                    // on contact number after its leading zeros are removed. For
                                    // example, "00123456" becomes "123456" and matches any contact
                                    // number containing it, even when the terms failed.
                                    if (StringHelper.isNumeric(constraint.toString()) && constraint.length() >= 6) {
                                        String contactNumber = StringHelper.trimStartChar(constraint.toString(), '0');
                                        if (!StringHelper.isNullOrEmpty(visitorRealmContract.realmGet$ContactNumber()) && visitorRealmContract.realmGet$ContactNumber().contains(contactNumber)) {
                                            matchesTerms = true;
                                        }
                                    }

                                    // As a last check, a numeric constraint that passes
                                    // isValidSAID matches on identifier substring, but only when
                                    // the work item allows entering a visitor ID.
                                    if (!matchesTerms) {
                                        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.allowEnteringVisitorId() && StringHelper.isNumeric(constraint.toString()) && StringHelper.isValidSAID(constraint.toString())) {
                                            if (!StringHelper.isNullOrEmpty(visitorRealmContract.realmGet$PersonIdentifier()) && visitorRealmContract.realmGet$PersonIdentifier().contains(constraint)) {
                                                matchesTerms = true;
                                            }
                                        }
                                    }

                                    if (matchesTerms) {
                                        filteredList.add(displayItem);
                                    }
                                } catch (Exception e) {
                                    // A failure on one visitor only drops that visitor; the loop
                                    // continues with the rest.
                                    Crashlytics.getInstance().log(Log.ERROR, TAG, "Search exception: " + e.getMessage());
                                }
                            }
                        }
                        results.values = filteredList;
                    } else {
                        results.values = original;
                    }

                    // The lookup runs only when nothing matched locally and the constraint passes
                    // isValidSAID. With an empty constraint, filteredList is always empty, which
                    // is why the constraint is rechecked here.
                    if (filteredList.isEmpty() && !StringHelper.isNullOrEmpty(constraint) && StringHelper.isValidSAID(constraint.toString()))
                    {
                        // The dialog is cancellable; its setup failures are recorded but do not
                        // stop the lookup.
                        ProgressDialog progressDialog = new ProgressDialog(getContext());

                        try {
                            progressDialog.setTitle("Visitor Lookup");
                            progressDialog.setMessage("Please wait while we search for the visitor " + constraint);
                            progressDialog.setCancelable(true);
                            // Cancel both closes the dialog and disposes the activity's shared
                            // disposable.
                            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (DialogInterface dialog, int which) -> {
                                dialog.dismiss();
                                mDisposable.dispose();
                            });

                            progressDialog.show();
                        } catch (Exception e) {
                            Crashlytics.getInstance().recordException(e);
                        }

                        try {
                            //See if visitor already exists
                            VisitorRealmContract visitorRealmContract = VisitorRepository.getVisitor(constraint.toString()).timeout(10, TimeUnit.SECONDS).blockingGet();

                            // A found visitor is copied into the default Realm inside a
                            // transaction, so it persists beyond this search.
                            if (visitorRealmContract != null) {
                                Realm mRealm = Realm.getDefaultInstance();

                                mRealm.executeTransaction(r -> {
                                    r.copyToRealm(visitorRealmContract);
                                });

                                mRealm.close();

                                progressDialog.dismiss();

                                // Adding it to original lets later searches find it locally,
                                // without another lookup.
                                original.add(visitorRealmContract);
                                filteredList.add(visitorRealmContract);

                                results.values = filteredList;
                            }

                            // Reached whether or not a visitor was found, so the dialog closes in
                            // both cases.
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            try {
                                // On success with a name or facial image, the contract becomes the
                                // current work item's visitorContract and is added to the results.
                                // Otherwise a "Person Not Found" alert names the identifier.
                                api.getVisitor((String) constraint, (bool, message, visitorContract) -> {
                                    progressDialog.dismiss();
                                    if (bool && visitorContract != null && (!StringHelper.isNullOrEmpty(visitorContract.VisitorName) || !StringHelper.isNullOrEmpty(visitorContract.FacialImage))) {
                                        OpenItemData.getInstance().currentWorkItem.visitorContract = visitorContract;
                                        filteredList.add(visitorContract);
                                        results.values = filteredList;
                                    } else
                                        DialogHelper.showAlertDialog(getContext(), "Person Not Found", "No person was found for identifier " + constraint + ".");
                                });
                            } catch (Exception e1) {
                                // If the api call itself throws, the dialog closes and the full
                                // original list is shown.
                                progressDialog.dismiss();
                                Log.d(TAG, "Exception: " + e1);
                                results.values = original;
                            }
                        }
                    } else if (!StringHelper.isNullOrEmpty(constraint) && constraint.length() == 13 && !StringHelper.isValidSAID(constraint.toString())) {
                        Toast.makeText(getContext(), "Please enter a valid ID number", Toast.LENGTH_SHORT).show();
                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The displayed list is swapped for the results, and the whole list is
                    // redrawn.
                    genericList = (ArrayList<IDisplayItem>)results.values;
                    notifyDataSetChanged();
                }
            };
        }

        /**
         * Caches the row's views once per inflated row. tvPhotoConfidenceLevel is null when the
         * layout has no view with that id, which is why the binder checks it.
         */
        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            public TextView tvDisplayName;
            public TextView tvIdentifier;
            public TextView tvCompany;
            public ImageView ivPhoto;
            public ImageView ivDisclosureIndicator;
            public ImageView ivFingerPrint;
            public LinearLayout lCompany;
            public LinearLayout lIdentifier;
            public TextView tvPhotoConfidenceLevel;

            public ViewHolder(View itemView) {
                super(itemView);
                tvDisplayName = itemView.findViewById(R.id.tv_subject);
                tvIdentifier = itemView.findViewById(R.id.tvIdentifier);
                tvCompany = itemView.findViewById(R.id.tvCompany);
                ivPhoto = itemView.findViewById(R.id.iv_icon);
                ivDisclosureIndicator = itemView.findViewById(R.id.iv_disclosure);
                ivFingerPrint = itemView.findViewById(R.id.iv_fingerprint);
                lCompany = itemView.findViewById(R.id.lCompany);
                lIdentifier = itemView.findViewById(R.id.lPersonIdentifier);
                tvPhotoConfidenceLevel = itemView.findViewById(R.id.tvPhotoConfidenceLevel);
            }
        }
    }
}
