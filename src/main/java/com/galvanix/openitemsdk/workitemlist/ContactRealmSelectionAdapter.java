/*
 * Backs a list adapter for choosing a contact or customer for the current work item, built from
 * Realm-backed display items. The constructor and swap keep three lists: original holds every
 * contact, customers holds the first contact per customer ID sorted by name, and neighbours is
 * rebuilt by refreshWithContactMode from active pins, regular schedules and contacts of one
 * customer. residents refers to whichever of these, or a filter result, is on screen, and
 * getItemCount and onBindViewHolder read only residents. Mode flags decide which entries enter
 * neighbours, and onBindViewHolder reads them again to choose texts, icons and photo loading.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BitmapUtils;
import com.galvanix.openitemsdk.helpers.DeliveriesCollectionsManager;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.IContactDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.Collections;

public class ContactRealmSelectionAdapter extends GenericRealmSelectionAdapterTemplate<ContactRealmSelectionAdapter.ViewHolder> implements Filterable {

    private static final String TAG = ContactRealmSelectionAdapter.class.getCanonicalName();

    /**
     * List currently shown; it refers to original, customers, neighbours or a filter result rather
     * than a copy, so in-place edits through add, remove, moveItem or publishResults also change
     * the list it points to.
     */
    public ArrayList<IContactDisplayItem> residents;
    /**
     * Every contact passed to the constructor or swap, in input order until showAllContacts sorts
     * it by customer name; the filter searches it.
     */
    public ArrayList<IContactDisplayItem> original;

    /**
     * First contact seen per customer ID, sorted case-insensitively by customer name; shown
     * whenever contact mode is off.
     */
    public ArrayList<IContactDisplayItem> customers;
    /**
     * Entries for currentCustomerID, cleared and rebuilt on each refreshWithContactMode call.
     */
    public ArrayList<IContactDisplayItem> neighbours;

    public boolean isResidentMode = false;
    public boolean isContactMode = false;
    /**
     * Defaults to true, so unless setIsVoiceClearance(false) is called, contact-mode rows outside
     * package-counter and verification mode get the phone-call icon when voice clearance is
     * available.
     */
    public boolean isVoiceClearance = true;
    public boolean isContactVerificationMode = false;
    public boolean isPackageCounterMode = false;
    /**
     * Contact number mask; while null, each bind tries to fill it from the current work item's
     * list item, and once set it is reused for every row.
     */
    public String mask;
    public String currentCustomerID;

    /**
     * Every item in list must be a ContactContract, or the cast in the stream throws
     * ClassCastException.
     */
    public ContactRealmSelectionAdapter(ArrayList<IDisplayItem> list, String mask){
        super(list, mask);

        // Routes the template's view-creation callback to this adapter's own onCreateViewHolder.
        setListener(new GenericRealmSelectionAdapterTemplateListener() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ContactRealmSelectionAdapter.this.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(Object parent, int viewType, IDisplayItem display) {
                ContactRealmSelectionAdapter.this.onCreateViewHolder((ViewGroup)parent, viewType);
            }
        });

        original = new ArrayList<IContactDisplayItem>(list.size());
        original.addAll(Stream.of(list).map(m -> ((ContactContract) m)).collect(Collectors.toList()));

        residents = new ArrayList<>();
        customers = new ArrayList<>();
        neighbours = new ArrayList<>();

        // One entry per customer, keeping the first contact found for each
        ArrayList<String> customerList = new ArrayList<>();
        for (IContactDisplayItem entry : original){
            if (entry != null){
                // Example: contacts A1 and A2 of customer 7 and B1 of customer 9 give customers A1
                // and B1; null entries are skipped.
                if (!customerList.contains(entry._CustomerID())){
                    customerList.add(entry._CustomerID());
                    customers.add(entry);
                }
            }
        }
        // Collections.sort is stable, so customers whose names are equal ignoring case stay in
        // first-seen order.
        Collections.sort(customers, (o1, o2) -> o1._CustomerName().compareToIgnoreCase(o2._CustomerName()));

        // isContactMode is still false during construction, so residents starts as customers.
        residents = isContactMode ? original : customers;
    }

    /**
     * position must be within 0 to residents.size(); the item is inserted into whichever backing
     * list residents points to.
     */
    public void add(int position, ContactContract item) {
        residents.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The item must be present: indexOf gives -1 for a missing item and remove(-1) throws
     * IndexOutOfBoundsException. Matching uses equals, so the first equal entry is removed.
     */
    public void remove(ContactContract item) {
        int position = residents.indexOf(item);
        residents.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removing first shifts later items down, so toPosition indexes the shortened list: moving 0
     * to 2 in [a, b, c] gives [b, c, a].
     */
    public void moveItem(int fromPosition, int toPosition) {
        IContactDisplayItem model = residents.remove(fromPosition);
        residents.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Clears and refills the existing list objects instead of replacing them, so a residents
     * reference to any of them sees the new data; neighbours stays empty until the next
     * refreshWithContactMode.
     */
    public void swap(ArrayList<ContactContract> list) {
        original.clear();
        customers.clear();
        neighbours.clear();

        original.addAll(list);

        // Same first-contact-per-customer-ID rule as the constructor.
        ArrayList<String> customerList = new ArrayList<>();
        for (IContactDisplayItem entry : original){
            if (entry != null){
                if (!customerList.contains(entry._CustomerID())){
                    customerList.add(entry._CustomerID());
                    customers.add(entry);
                }
            }
        }

        Collections.sort(customers, (o1, o2) -> o1._CustomerName().compareToIgnoreCase(o2._CustomerName()));

        // In contact mode this shows every contact, not the per-customer neighbours list.
        residents = isContactMode ? original : customers;

        notifyDataSetChanged();
    }

    /**
     * Sorts original in place because residents now refers to it, so later filter searches also
     * walk original in name order.
     */
    public void showAllContacts() {
        residents = original;
        Collections.sort(residents, (o1, o2) -> o1._CustomerName().compareToIgnoreCase(o2._CustomerName()));
        isContactMode = true;
        notifyDataSetChanged();
    }

    public void setIsVoiceClearance(boolean isVoiceClearance){
        this.isVoiceClearance = isVoiceClearance;
    }

    /**
     * The argument is ignored; only a full redraw is triggered.
     */
    @Override
    public void refreshWithSearchMode(boolean isResidentSearchMode){
        notifyDataSetChanged();
    }

    public void setContactVerificationMode(boolean isContactVerificationMode){
        this.isContactVerificationMode = isContactVerificationMode;
    }

    public void setPackageCounterMode(boolean isPackageCounterMode){
        this.isPackageCounterMode = isPackageCounterMode;
    }

    /**
     * setContactVerificationMode and setPackageCounterMode must be called before this, because
     * their flags are read only while neighbours is built. Customer IDs are compared ignoring
     * case.
     */
    public void refreshWithContactMode(boolean isContactMode, String currentCustomerId){
        this.isContactMode = isContactMode;
        this.currentCustomerID = currentCustomerId;

        Log.d("ContactVerificationMode", "Is Contact Verification Mode: " + isContactVerificationMode);

        // Cleared in place, so if residents refers to neighbours it is empty until this method
        // refills it.
        neighbours.clear();
        // Active pins join only outside verification mode and only in contact mode; with
        // package-counter mode on, only pins whose purpose of visit equals PackageDelivery
        // ignoring case qualify, read through a cast to CaseContract.
        if(isContactVerificationMode == false) {
            ArrayList<IContactDisplayItem> scheds = RealmHelper.getAllActivePins(DeliveriesCollectionsManager.getSymptoms());
            for (IContactDisplayItem entry : scheds) {
                if (entry == null) continue;
                if (entry._CustomerID().equalsIgnoreCase(currentCustomerId) == false) continue;

                if(isContactMode){
                    if(isPackageCounterMode){
                        if("PackageDelivery".equalsIgnoreCase(((CaseContract) entry).realmGet$PurposeOfVisit()))
                            neighbours.add(entry);
                    }
                    else
                        neighbours.add(entry);
                }
            }
        }

        // An exception while reading the guard-app setting is recorded and treated as false, so
        // regular schedules are then left out.
        boolean isGuardApp = false;
        try {
            isGuardApp = OpenItemData.getInstance().getGuardAppFacialRegulars();
        }
        catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }

        if(isGuardApp) {
            ArrayList<IContactDisplayItem> regulars = RealmHelper.getAllActiveSchedules();
            for (IContactDisplayItem entry : regulars) {
                if (entry == null) continue;
                if (entry._CustomerID().equalsIgnoreCase(currentCustomerId) == false) continue;

                // Regulars join only in contact mode without package-counter mode; in verification
                // mode they also need a non-empty facial template photo GUID.
                if(isContactMode && isPackageCounterMode == false){
                    if(isContactVerificationMode){
                        if(StringHelper.isNullOrEmpty(((RegularContract) entry).realmGet$FacialTemplatePhotoGuid()) == false)
                            neighbours.add(entry);
                    }
                    else
                        neighbours.add(entry);
                }
            }
        }

        // Contacts of the customer are added in every mode, but in verification mode only those
        // with a photo URL; that branch casts to ContactContract, so original must hold only
        // contacts.
        for (IContactDisplayItem entry : original){
            if (entry == null) continue;
            if (entry._CustomerID().equalsIgnoreCase(currentCustomerId) == false) continue;

            if(isContactVerificationMode){
                ContactContract item = (ContactContract) entry;
                Log.d(TAG, "Contact: " + item.realmGet$ContactName() + " " + item.getPhotoUrl());
                if(StringHelper.isNullOrEmpty(item.getPhotoUrl()) == false)
                    neighbours.add(entry);
            }
            else
                neighbours.add(entry);
        }

        // Outside contact mode neighbours is still filled but customers is shown. The comparator
        // subtracts sequences, so lower _Sequence comes first: 3, 1, 2 display as 1, 2, 3; sorting
        // residents sorts neighbours itself.
        residents = isContactMode ? neighbours : customers;
        if(isContactMode)
            Collections.sort(residents, (o1, o2) -> o1._Sequence() - o2._Sequence());
        notifyDataSetChanged();

        Log.d("ContactVerificationMode", "Contacts: " + neighbours.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // On OutOfMemoryError it logs, requests a garbage collection and inflates once more; if
        // that fails too it wraps a plain View with no children, so all the holder's view fields
        // are null.
        View view = null;
        try {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supervisor_item, parent, false);
            return new ViewHolder(view);
        }
        catch (OutOfMemoryError ex){
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not inflate view.");
            Crashlytics.getInstance().recordException(ex);

            // Free memory and retry once before falling back to an empty view
            System.gc();

            try {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supervisor_item, parent, false);
                return new ViewHolder(view);
            }
            catch (OutOfMemoryError retryEx){
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not inflate view a second time.");
                Crashlytics.getInstance().recordException(ex);
            }
        }

        return new ViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position){

        // position must be within residents; a null entry is reported and the method returns,
        // leaving the holder's previous content untouched.
        IContactDisplayItem resident = residents.get(position);
        if(resident == null){
            Crashlytics.getInstance().recordException(new Exception("ContactRealmSelectionAdapter: resident is null - position: " + position));
            return;
        }

        // The mask is looked up only while it is null and a current work item with a list item
        // exists.
        if(mask == null
                && OpenItemData.getInstance().currentWorkItem != null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem != null)
            mask = OpenItemData.getInstance().currentWorkItem.workItemListItem.residentContactNumberMask();

        // The masked number stays as the body only for contact-mode rows that are neither cases
        // nor regulars; the next branches overwrite it otherwise.
        String body = StringHelper.maskTelephoneNumber(mask, resident._ContactNumber());
        String subject;

        if(isContactMode)
            subject = resident._ContactName();
        else{
            // Example: name Smith with ID A12 gives Smith - A12, while a name equal to its ID
            // ignoring case is shown once.
            if(resident._CustomerName().equalsIgnoreCase(resident._CustomerID()))
                subject = resident._CustomerName();
            else
                subject = resident._CustomerName() + " - " + resident._CustomerID();
        }

        if(isContactMode == false)
            body = resident._CustomerAddress() + "\n" + resident._ContactName();

        // Case and regular rows show only the address, overriding both earlier bodies.
        if(resident instanceof CaseContract || resident instanceof RegularContract)
            body = resident._CustomerAddress();

        // In contact mode a second subject line labels the row: Resident for contacts, the visitor
        // type name for regulars.
        if(isContactMode){
            if(resident instanceof ContactContract)
                subject += "\nResident";
            else if(resident instanceof RegularContract)
                subject += "\n" + ((RegularContract)resident).realmGet$VisitorTypeName();
        }

        holder.tvSubject.setText(subject);
        holder.tvBody.setText(body);

        // Cases hide the sequence line; every other row shows Sequence: followed by _Sequence.
        if (resident instanceof CaseContract == false) {
            holder.tvOrderId.setVisibility(View.VISIBLE);
            final String txtOrder = "Sequence: " + resident._Sequence();
            holder.tvOrderId.setText(txtOrder);
        }else
            holder.tvOrderId.setVisibility(View.GONE);

        // Chooses the fallback icon; outside contact mode it is always the house. In contact mode
        // the first matching rule wins, in this order: case, package counter, verification, voice
        // clearance, then contact versus other.
        int fileName = R.drawable.people;

        if(isContactMode){
            if(resident instanceof CaseContract)
                fileName = R.drawable.delivery_truck;
            else if(isPackageCounterMode)
                fileName = R.drawable.selected;
            else if(isContactVerificationMode)
                fileName = R.drawable.avatar;
            else if(isVoiceClearance) {
                // 0 is not a drawable id, so no icon resource is chosen when voice clearance is
                // unavailable.
                if (OpenItemData.getInstance().isVoiceClearanceAvailable())
                    fileName = R.drawable.phone_call;
                else
                    fileName = 0;
            }
            else{
                if (resident instanceof ContactContract)
                    fileName = R.drawable.avatar;
                else
                    fileName = R.drawable.people;
            }
        }
        else
            fileName = R.drawable.house_color;

        // Regulars always load their photo URL, whatever the mode, and this branch uses no
        // placeholder.
        if(resident instanceof RegularContract){
            Log.d(TAG, "Regular Contact: " + ((RegularContract) resident).realmGet$ContactName());
            String url = ((RegularContract)resident).getPhotoUrl();

            try{
                Glide.with(holder.ivIcon.getContext())
                        .asBitmap()
                        .load(url)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false lets Glide go on with its normal failure
                                // handling.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Stores a 400x400 resize of the loaded bitmap as Base64 on the
                                // row's item; returning false still lets the target receive the
                                // bitmap.
                                Bitmap b = PhotoHelper.resize(resource, 400, 400);
                                ((RegularContract) resident).ImageBase64 = PhotoHelper.bitmapToBase64(b);
                                return false;
                            }

                        })
                        .into(new BitmapImageViewTarget(holder.ivIcon) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // A null resource clears the image; otherwise the biometric
                                // drawable is overlaid before display.
                                if (resource == null) {
                                    holder.ivIcon.setImageBitmap(null);
                                    return;
                                }
                                Bitmap b = BitmapUtils.applyOverlay(holder.ivIcon.getContext(), resource, R.drawable.biometric);
                                holder.ivIcon.setImageBitmap(b);
                            }
                        });
            }
            catch(Exception ex){
                Logger.e(TAG, "RegularContract load photo failed.", ex);
            }
        }
        else if(isContactMode && isContactVerificationMode && resident instanceof ContactContract){
            // Verification-mode contacts load their photo with the chosen icon as placeholder, or
            // only the icon when the URL is null or empty.
            String url = ((ContactContract)resident).getPhotoUrl();
            Log.d("ContactVerificationMode", String.valueOf(url));

            if(StringHelper.isNullOrEmpty(url) == false){
                try {
                    Glide.with(holder.ivIcon.getContext())
                            .asBitmap()
                            .load(url)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // Same 400x400 Base64 caching as for regulars, written through
                                    // realmSet$ImageBase64.
                                    Bitmap b = PhotoHelper.resize(resource, 400, 400);
                                    ((ContactContract) resident).realmSet$ImageBase64(PhotoHelper.bitmapToBase64(b));
                                    return false;
                                }

                            })
                            .placeholder(fileName)
                            .into(holder.ivIcon);
                }
                catch(Exception ex){
                    Logger.e("ContactVerificationMode", "Contact load photo failed.", ex);
                }
            }
            else
                Glide.with(holder.ivIcon.getContext()).load(fileName).into(holder.ivIcon);
        }
        else if(isVoiceClearance == false && resident instanceof ContactContract){
            // Reached for contacts when voice clearance is off; unlike the verification branch,
            // the URL is not checked before loading.
            String url = ((ContactContract)resident).getPhotoUrl();
            Glide.with(holder.ivIcon.getContext())
                    .asBitmap()
                    .load(url)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            Bitmap b = PhotoHelper.resize(resource, 400, 400);
                            ((ContactContract)resident).realmSet$ImageBase64(PhotoHelper.bitmapToBase64(b));
                            return false;
                        }

                    })
                    .placeholder(fileName)
                    .into(holder.ivIcon);
        }
       else if("clear_data".equals(resident._id()))
            Glide.with(holder.ivIcon.getContext()).load(R.drawable.ic_rotate).into(holder.ivIcon);
       else
            Glide.with(holder.ivIcon.getContext()).load(fileName).into(holder.ivIcon);
    }

    @Override
    public int getItemCount() {
        // A null residents counts as an empty list.
        return residents != null ? residents.size() : 0;
    }

    /**
     * Looks up the four row views once per holder; an id missing from the inflated view leaves
     * that field null.
     */
    public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
        public TextView tvSubject;
        public TextView tvBody;
        public ImageView ivIcon;
        public TextView tvOrderId;

        public ViewHolder(View view) {
            super(view);

            tvSubject = view.findViewById(R.id.tv_subject);
            tvBody = view.findViewById(R.id.tv_body);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvOrderId = view.findViewById(R.id.tvOrderId);
        }
    }

    @Override
    public Filter getFilter() {
        // Each getFilter call builds a new Filter; as with android.widget.Filter, performFiltering
        // runs on a worker thread and publishResults on the main thread, and filtering reads
        // original, customers, neighbours and isContactMode at that moment.
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<IContactDisplayItem> FilteredArrList = new ArrayList<>();
                ArrayList<String> customerList = new ArrayList<>();

                // A non-empty query searches contacts, then active regular schedules, and appends
                // an action row; a null or empty query returns neighbours or customers themselves,
                // not copies.
                if (constraint != null && constraint.toString().isEmpty() == false) {
                    if(original != null && original.isEmpty() == false) {
                        for (IContactDisplayItem entry : original) {
                            try {
                                // Every whitespace-separated term must match
                                Boolean add = true;
                                // Example: oak 12 splits into oak and 12, and an entry matches
                                // only if its lowercased search string contains both.
                                String[] terms = constraint.toString().split("\\s+");
                                for (String term : terms) {
                                    if (entry._toSearchString().toLowerCase().contains(term.toLowerCase()) == false)
                                        add = false;
                                }

                                // A query that StringHelper.isNumeric accepts and that has six or
                                // more characters adds the entry even when the terms failed, if
                                // its contact number contains the query after
                                // StringHelper.trimStartChar with '0'.
                                if(StringHelper.isNumeric(constraint.toString()) && constraint.length() >= 6){
                                    String removeStartZerosCustomerNumber = StringHelper.trimStartChar(constraint.toString(), '0');
                                    if(entry._ContactNumber().contains(removeStartZerosCustomerNumber))
                                        add = true;
                                }

                                // In contact mode every match is kept; otherwise only the first
                                // match per customer ID. A null entry throws on _toSearchString
                                // inside the try, is logged and skipped.
                                if(isContactMode && add)
                                    FilteredArrList.add(entry);
                                else{
                                    if(entry != null && customerList.contains(entry._CustomerID()) == false && add){
                                        Log.d(TAG, entry._toSearchString());
                                        customerList.add(entry._CustomerID());
                                        FilteredArrList.add(entry);
                                    }
                                }
                            }
                            catch(Exception ex){
                                Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "Search exception: " + ex.getMessage());
                            }
                        }
                    }

                    // Regulars are searched only when original has entries and get no phone-number
                    // rule; they share customerList with the contact pass, so outside contact mode
                    // a customer already matched by a contact is not repeated.
                    ArrayList<IContactDisplayItem> regulars = RealmHelper.getAllActiveSchedules();
                    if(original != null && original.isEmpty() == false){
                        for (IContactDisplayItem entry : regulars) {
                            try {
                                Boolean add = true;
                                String[] terms = constraint.toString().split("\\s+");
                                for (String term : terms) {
                                    if (entry._toSearchString().toLowerCase().contains(term.toLowerCase()) == false)
                                        add = false;
                                }

                                if(isContactMode && add)
                                    FilteredArrList.add(entry);
                                else{
                                    if(entry != null && customerList.contains(entry._CustomerID()) == false && add){
                                        customerList.add(entry._CustomerID());
                                        FilteredArrList.add(entry);
                                    }
                                }
                            }
                            catch(Exception ex){
                                Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "Search exception: " + ex.getMessage());
                            }
                        }
                    }

                    // Contact-mode results keep discovery order: contacts in original's order,
                    // then regulars.
                    if(isContactMode == false)
                        Collections.sort(FilteredArrList, (o1, o2) -> o1._CustomerName().compareToIgnoreCase(o2._CustomerName()));

                    // Trailing action row offering to clear and reload the data
                    FilteredArrList.add(new IContactDisplayItem() {
                        @Override
                        public String _CustomerID() {
                            return "0";
                        }

                        @Override
                        public String _CustomerName() {
                            return "Clear and Refresh Data";
                        }

                        @Override
                        public String _toSearchString() {
                            return "clear";
                        }

                        @Override
                        public String _ContactNumber() {
                            return "clear";
                        }

                        @Override
                        public String _ContactName() {
                            return "Clear and Refresh Data";
                        }

                        @Override
                        public String _CustomerAddress() {
                            return "Not finding what you're looking for?";
                        }

                        @Override
                        public String _ContactGuid() {
                            return "";
                        }

                        @Override
                        public String _id() {
                            // onBindViewHolder recognises this row by the id clear_data and shows
                            // the rotate icon for it.
                            return "clear_data";
                        }

                        @Override
                        public String _displaySelect() {
                            return "Clear and Refresh Data";
                        }

                        @Override
                        public String _display() {
                            return "Clear and Refresh Data";
                        }

                        @Override
                        public String _category() {
                            return "utility";
                        }

                        @Override
                        public String _type() {
                            return "action";
                        }

                        @Override
                        public String _code() {
                            return "clear";
                        }

                        @Override
                        public String _description() {
                            return "Not finding what you're looking for?";
                        }

                        @Override
                        public int _Sequence() {
                            return 0;
                        }

                        @Override
                        public void _set_display(String s) {

                        }

                        @Override
                        public int compareTo(IDisplayItem iDisplayItem) {
                            return 0;
                        }
                    });

                    results.values = FilteredArrList;
                }
                else{
                    ArrayList<IContactDisplayItem> returnList = isContactMode ? neighbours : customers;
                    results.values = returnList;
                }

                return results;
            }
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // With a null residents nothing is replaced; with null results the list residents
                // refers to is cleared in place, which may be original, customers or neighbours.
                if (residents != null) {
                    if (results != null && results.values != null)
                        residents = (ArrayList<IContactDisplayItem>) results.values;
                    else
                        residents.clear();
                }
                notifyDataSetChanged();
            }
        };
        return filter;
    }
}
