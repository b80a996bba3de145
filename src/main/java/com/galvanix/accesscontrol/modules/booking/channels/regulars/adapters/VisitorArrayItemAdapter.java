/*
 * Binds VisitorArrayItem rows to a ListView. Each row shows the name, masked identifier, schedule
 * summary, selection checkbox, schedule switch or edit label, approval badge and facial image. The
 * constructor stores one list as both original and items. getFilter publishes filtered subsets
 * into items, and getView, getCount and getItemAtPositionHandlingFilter read items. The static
 * helpers weekDaysString and dateFriendly fetch strings through static_context, which only the
 * constructor sets, so an adapter must exist before they are called. Toggling a row's schedule
 * switch is passed on to the owning ListView's item click listener.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VisitorArrayItemAdapter extends ArrayAdapter<VisitorArrayItem> {

    private final Activity context;
    /**
     * Shared by all instances and overwritten by each new adapter; the static string helpers read
     * resources through it.
     */
    static Activity static_context;
    /**
     * First parent seen by getView; the switch listener casts it to ListView, so this adapter must
     * be attached to a ListView.
     */
    ViewGroup _parent;

    private ArrayList<VisitorArrayItem> items;
    private final ArrayList<VisitorArrayItem> original;
    private boolean isDeleteMode = false;
    /**
     * Default row background taken from the first inflated view; it restores that look when a
     * recycled row that was greyed out now shows an active visitor.
     */
    private Drawable.ConstantState activeBackground;

    int layoutResourceId;
    /**
     * Text weekDaysString returns for a missing visitor or schedule; getView compares the schedule
     * label with it to decide on the disabled background.
     */
    private static final String c_NotActive = "Not Active";

    public VisitorArrayItemAdapter(Activity context, int layoutResourceId, ArrayList<VisitorArrayItem> items){
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        static_context = context;
        this.original = items;
        this.items = items;
    }


    /**
     * Reads from the filtered items list, while ArrayAdapter.getItem reads the list given to the
     * constructor, so a clicked position after filtering must be resolved here.
     */
    public VisitorArrayItem getItemAtPositionHandlingFilter(int position) {
        if (items != null) {
            return items.get(position);
        } else {
            return original.get(position);
        }
    }


    /**
     * Redraws every row so getView shows or hides the selection checkboxes.
     */
    public void refreshWithDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        notifyDataSetChanged();
    }

    /**
     * Both dates are cut to midnight so only the calendar day counts; a time later today still
     * gives the today string, and any day before today gives an empty string.
     */
    public static String dateFriendly(final Date dateToConvert) {
        Calendar calendar = Calendar.getInstance();

        // Make sure the time of the date we are checking is set to midnight
        Date dateToConvertMidnight = DateHelper.setTimeToMidnight(dateToConvert);
        Date todayMidnight = DateHelper.setTimeToMidnight(calendar.getTime());

        // Dates before today give an empty string.
        if ( dateToConvertMidnight.before(todayMidnight)) {
            return "";
        } else if (dateToConvertMidnight.equals(todayMidnight)) {
            return static_context.getApplication().getResources().getString(R.string.today_string);
        } else {
            // Tomorrow is today's midnight plus one calendar day, normalised again; days further
            // ahead fall through to the dd/MM/yyyy format.
            calendar.setTime(todayMidnight);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date tomorrowMidnight = DateHelper.setTimeToMidnight(calendar.getTime());

            calendar.setTime(todayMidnight);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            Date yesterdayMidnight = DateHelper.setTimeToMidnight(calendar.getTime());

            if (dateToConvertMidnight.equals(tomorrowMidnight)) {
                // visitor that start tomorrow
                return static_context.getApplication().getResources().getString(R.string.tomorrow_string);
            } else if (dateToConvertMidnight.equals(yesterdayMidnight)) {
                // visitor that start yesterday
                return static_context.getApplication().getResources().getString(R.string.yesterday_string);
            } else {
                return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(dateToConvertMidnight);
            }
        }
    }

    /**
     * Builds a row's schedule label; for example, a Monday to Friday schedule starting today and
     * ending on a later day gives the weekdays string, a space, the today string, the until string
     * and the end date.
     */
    public static String weekDaysString(VisitorArrayItem visitor) {
        if (visitor == null || visitor.VisitorSchedule == null) {
            return c_NotActive;
        } else {
            String strValue = "";

            if (visitor.VisitorSchedule.Monday) {
                // Only Monday has no leading space, so a schedule without Monday begins with a
                // space, as in ' Tue Thu', and can never match the collapsed forms below.
                strValue += "Mon";
            }

            if (visitor.VisitorSchedule.Tuesday) {
                strValue += " Tue";
            }

            if (visitor.VisitorSchedule.Wednesday) {
                strValue += " Wed";
            }

            if (visitor.VisitorSchedule.Thursday) {
                strValue += " Thu";
            }

            if (visitor.VisitorSchedule.Friday) {
                strValue += " Fri";
            }

            if (visitor.VisitorSchedule.Saturday) {
                strValue += " Sat";
            }

            // The weekdays collapse is tried only when Sunday is unset, because a set Sunday
            // always ends the string with ' Sun'.
            if (visitor.VisitorSchedule.Sunday) {
                strValue += " Sun";
            } else {
                if (strValue.equals("Mon Tue Wed Thu Fri")) {
                    strValue = static_context.getApplication().getResources().getString(R.string.weekdays);
                }
            }

            // All seven days collapse to the everyday string and Monday to Saturday to the
            // except-Sunday string; any other set keeps the short day names.
            if (strValue.equals("Mon Tue Wed Thu Fri Sat Sun")) {
                strValue = static_context.getApplication().getResources().getString(R.string.everyday);
            }

            if (strValue.equals("Mon Tue Wed Thu Fri Sat")) {
                strValue = static_context.getApplication().getResources().getString(R.string.every_exepct_sunday);
            }

            // append the schedule start date, then the end date (until) when it differs
            String scheduleDatesString = dateFriendly(visitor.VisitorSchedule.StartDate);
            // A start date before today gives an empty date, which leaves only a trailing space
            // after the days.
            strValue = strValue + " " + scheduleDatesString;

            // check if we should add the end date (until) to the string
            boolean startAndEndEqual = DateHelper.setTimeToMidnight(visitor.VisitorSchedule.StartDate).equals(DateHelper.setTimeToMidnight(visitor.VisitorSchedule.EndDate));
            // A start and end on the same day show only the start; an end before today adds
            // nothing, because dateFriendly returns an empty string for it.
            if (!startAndEndEqual) {
                // only if start and end dates are NOT equal we should add end date (until) to string
                scheduleDatesString = dateFriendly(visitor.VisitorSchedule.EndDate);
                if (!scheduleDatesString.isEmpty()) {
                    // only if visitor end day is today/tomorrow/specific date
                    strValue = strValue + static_context.getApplication().getResources().getString(R.string.until) + scheduleDatesString;
                }
            }

            if (strValue.isEmpty()) {
                // this is an incorrect state
                strValue = static_context.getApplication().getResources().getString(R.string.never);
            }

            return strValue;
        }
    }

    public View getView(int position, View view, ViewGroup parent) {
        if(view == null){
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(layoutResourceId, parent, false);
            // Captured only once, from the first freshly inflated row that has a background.
            if (activeBackground == null && view.getBackground() != null) {
                activeBackground = view.getBackground().getConstantState();
            }
        }
        

        if (_parent == null) {
            _parent = parent;
        }

        TextView lblVisitorName = view.findViewById(R.id.lblRegularsVisitorName);
        lblVisitorName.setText(items.get(position).VisitorName);

        TextView lblPersonIdentifier = view.findViewById(R.id.lblRegularPersonIdentifier);
        lblPersonIdentifier.setText(items.get(position).getPersonIdentifierWithPossibleMask());

        TextView lblVisitorSchedule = view.findViewById(R.id.lblRegularSchedule);
        lblVisitorSchedule.setText(weekDaysString(items.get(position)));

        // A row with no schedule reads 'Not Active' and gets the disabled border; the comparison
        // ignores case.
        boolean notActive = c_NotActive.equalsIgnoreCase(lblVisitorSchedule.getText().toString());
        if (notActive) {
            // we render the background in case the booking is not active.
            view.setBackgroundResource(R.drawable.border_bottom_lightgrey_disabled);
        } else {
            // newDrawable gives each row its own drawable from the shared state; if no state was
            // captured, the background is cleared.
            view.setBackground(activeBackground != null ? activeBackground.newDrawable() : null);
        }
        TextView lblVisitorEditSchedule = view.findViewById(R.id.lblVisitorEditSchedule);

        CheckBox cbSelected = view.findViewById(R.id.cbVisitorSelected);
        // Removing the old listener first stops setChecked on a recycled view from writing this
        // row's state into the item that view showed before.
        cbSelected.setOnCheckedChangeListener(null);
        cbSelected.setChecked(items.get(position).isSelected);
        // The tag is a position in items, the filtered list, which is also the list the listener
        // indexes; the bounds check drops toggles whose position no longer exists after items was
        // swapped.
        cbSelected.setTag(position);
        cbSelected.setOnCheckedChangeListener((checkBox, isChecked) -> {
            int iPosition = (int)checkBox.getTag();

            if (iPosition >= 0 && iPosition < items.size()) {
                items.get(iPosition).isSelected = isChecked;
            }
        });

        // Checkboxes appear only in the delete mode set through refreshWithDeleteMode.
        if(isDeleteMode){
            cbSelected.setVisibility(View.VISIBLE);
        } else {
            cbSelected.setVisibility(View.GONE);
        }

        Switch btnVisitorEnableSchedule = view.findViewById(R.id.btnVisitorEnableSchedule);

        // If the regular detail segue is enabled, then don't show the switch present
        // in the list view. Instead show a small 'edit schedule' label
        if(AppData.getInstance().getMobileAppRegularDetailSegue()) {
            btnVisitorEnableSchedule.setVisibility(View.GONE);
            lblVisitorEditSchedule.setVisibility(View.VISIBLE);

        } else {
            // Enable the switch based on the corresponding visitor schedule data
            // Basically, if this array item has a visitor with no VisitorSchedule  then
            // show the switch. Else, show the label for 'edit schedule'
            if(items.get(position).VisitorSchedule == null){
                btnVisitorEnableSchedule.setVisibility(View.VISIBLE);
                lblVisitorEditSchedule.setVisibility(View.GONE);
            } else {
                btnVisitorEnableSchedule.setVisibility(View.GONE);
                lblVisitorEditSchedule.setVisibility(View.VISIBLE);
            }
        }

        btnVisitorEnableSchedule.setOnCheckedChangeListener(null);
        // The switch is on exactly when the visitor has a schedule; its listener is cleared first
        // for the same recycling reason as the checkbox.
        btnVisitorEnableSchedule.setChecked(items.get(position).VisitorSchedule != null);
        btnVisitorEnableSchedule.setTag(position);
        btnVisitorEnableSchedule.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // The position comes from the tag set in getView
            int iPosition = (int) compoundButton.getTag();
            // The toggle is reported as an item click with a null AdapterView and an id of 0, so
            // the click listener must work from the position alone.
            AdapterView.OnItemClickListener onItemClickListener = ((ListView) _parent).getOnItemClickListener();
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(null, compoundButton, iPosition, 0);
            else {
                // Without a click listener the toggle does nothing except log to Crashlytics.
                Crashlytics.getInstance().log("[BookingsModule][Regulars] VisitorArrayItemAdapter onItemClickListener is null.");
                Crashlytics.getInstance().recordException(new Exception("NullPointer Exception: VisitorArrayItemAdapter onItemClickListener."));
            }
        });

        TextView lblApproved =  view.findViewById(R.id.lblRegularApproval);

        // The approval label may be absent from the row layout, and then this block is skipped.
        if (lblApproved != null) {
            if(items.get(position).VisitorSchedule == null) {
                lblApproved.setVisibility(View.GONE);
            }
            else {
                if (AppData.getInstance().getMobileAppRegularsApproval()){
                    Boolean bApproved = null;
                    if(items.get(position).VisitorSchedule != null)
                        bApproved = items.get(position).VisitorSchedule.Approved;

                    // Approved is read as three states, both for the badge drawable and for the
                    // text: null means pending, true approved and false rejected.
                    int mDrawableName = bApproved == null ? R.drawable.visitor_approval_pending
                            : (bApproved == true ? R.drawable.visitor_approval_approved
                            : R.drawable.visitor_approval_rejected);
                    lblApproved.setBackgroundResource(mDrawableName);
                    // The label is the schedule PIN, then ' - ', then the localized status, for
                    // example '1234 - ' followed by the approved string.
                    String sApproved = items.get(position).VisitorSchedule.PIN + " - " +
                            this.context.getResources().getString(
                                    bApproved == null ? R.string.visitor_approval_pending
                            : (bApproved == true ? R.string.visitor_approval_approved
                            :  R.string.visitor_approval_rejected));

                    lblApproved.setText(sApproved);
                    lblApproved.setVisibility(View.VISIBLE);
                } else {
                    lblApproved.setVisibility(View.GONE);
                }
            }
        }

        CircleImageView image = view.findViewById(R.id.imgVisitorFacial);
        // The URL is the base URL, then 'Visitors/FacialImageRaw/', then the identifier;
        // MessageFormat inserts the String unchanged, and a null identifier appears as 'null'.
        String url = MessageFormat.format("{0}Visitors/FacialImageRaw/{1}", AppData.getInstance().getBaseUrl(),
                items.get(position).PersonIdentifier);
        Picasso.get()
                .load(url)
                .into(image);

        return view;
    }

    @Override
    public int getCount() {
        // Counts items, so filtering changes how many rows the ListView asks for.
        return items.size();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter from the original list, not the currently shown items
                FilterResults filterResults = new FilterResults();
                List<VisitorArrayItem> tempFilteredList = new ArrayList<>();

                if (constraint == null || constraint.toString().isEmpty()) {
                    filterResults.values = original;
                    //no search filter applied
                } else {
                    if (original != null && !original.isEmpty()) {
                        for (VisitorArrayItem item : original) {
                            String searchString = item.toSearchString().toLowerCase();
                            // Typed text loses its spaces and both sides are lowercased, so 'ann
                            // l' matches the search string 'annlee0821x9'.
                            if (searchString.contains(constraint.toString().toLowerCase().replace(" ", ""))) {
                                tempFilteredList.add(item);
                            }
                        }
                    }
                    filterResults.values = tempFilteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list by reference; with no filter it is original again, so
                // selections made through either list are shared.
                items = (ArrayList<VisitorArrayItem>) results.values;
                notifyDataSetChanged();
            }

        };

        return filter;
    }
}
