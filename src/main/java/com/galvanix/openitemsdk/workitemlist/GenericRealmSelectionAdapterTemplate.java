/*
 * Holds a sorted list of display items for a RecyclerView and leaves creating and binding view
 * holders to a listener. The constructors and updateSource sort the list in place and keep a copy
 * in original. The search filter replaces the shown list with Realm search results for the typed
 * text, or with original when the text is empty. className must name the item class before
 * filtering, because an instance of that class is passed to the Realm search.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter whose view holders are created and bound by a listener.
 * @param <VH> view holder type
 */
public class GenericRealmSelectionAdapterTemplate<VH extends GenericRealmSelectionAdapterTemplate.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {

    private static final String TAG = GenericRealmSelectionAdapterTemplate.class.getSimpleName();

    public String className = null;
    /**
     * List currently displayed. The constructors and updateSource sort it in place, and the filter
     * swaps in its result list.
     */
    public ArrayList<IDisplayItem> genericList;
    public ArrayList<String> keyFilter;
    public String otherKey;

    /**
     * Copy of the list as it was last set, restored when the search text is cleared.
     */
    public ArrayList<IDisplayItem> original;


    /**
     * The caller's list is sorted in place. A null list also leaves original null, so clearing a
     * search then shows no rows.
     */
    public GenericRealmSelectionAdapterTemplate(ArrayList<IDisplayItem> genericList, String otherKey){
        this.genericList = genericList;
        this.otherKey = otherKey;

        if(this.genericList != null){
            Collections.sort(this.genericList, IDisplayItem::compareTo);
            this.original = new ArrayList<>();
            this.original.addAll(this.genericList);
        }

    }

    public GenericRealmSelectionAdapterTemplate(ArrayList<IDisplayItem> genericList, String otherKey, ArrayList<String> keyFilter){
        this.genericList = genericList;
        this.otherKey = otherKey;
        this.keyFilter = keyFilter;

        if(this.genericList != null){
            Collections.sort(this.genericList, IDisplayItem::compareTo);
            this.original = new ArrayList<>();
            this.original.addAll(this.genericList);
        }
    }

    private GenericRealmSelectionAdapterTemplateListener listener = null;
    public void setListener(GenericRealmSelectionAdapterTemplateListener listener){
        this.listener = listener;
    }

    public interface GenericRealmSelectionAdapterTemplateListener<VH>{

        VH onCreateViewHolder(ViewGroup parent, int viewType);
        void onBindViewHolder(VH holder, int position, IDisplayItem currentDisplayItem);

    }

    /**
     * newSource must not be null because it is sorted right away. The caller's list is sorted in
     * place and becomes the displayed list, with a fresh copy kept in original.
     */
    public void updateSource(ArrayList<IDisplayItem> newSource){
        this.genericList = newSource;
        Collections.sort(this.genericList, IDisplayItem::compareTo);
        this.original = new ArrayList<>();
        this.original.addAll(this.genericList);

        notifyDataSetChanged();

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH vh = null;

        if(listener != null){
            // Returns null when no listener is set, and RecyclerView does not accept a null view
            // holder, so setListener must be called before the adapter is attached.
            vh = (VH) listener.onCreateViewHolder(parent, viewType);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // The item is read before the listener check, so position must be within genericList.
        IDisplayItem currentDisplayItem = this.genericList.get(position);
        if(listener != null){
            listener.onBindViewHolder(holder, position, currentDisplayItem);
        }


    }



    @Override
    public int getItemCount() {
        return genericList != null? genericList.size(): 0;
    }

    /**
     * Redraws every row from the current list.
     */
    public void refreshWithSearchMode(boolean normalSearchMode){
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                final FilterResults oReturn = new FilterResults();
                final List<IDisplayItem> results = new ArrayList<>();
                Object filterable;

                // instance of the searched type, used by the Realm search
                try{
                    // className must be a fully qualified class name with an accessible
                    // no-argument constructor. Otherwise the error is logged and the search
                    // receives null.
                    Class someClass = Class.forName(className);
                    filterable = someClass.newInstance();

                }catch (Exception e){
                    Crashlytics.getInstance().recordException(TAG, "[performFiltering] Exception: "+e.getMessage(), e);
                    filterable = null;
                }

                if (constraint != null && !constraint.toString().isEmpty()) {

                    // Results are added inside the callback and sorted right after the call
                    // returns, so the search must deliver them before it returns.
                    RealmHelper.findItemsBySearchTextWithCallback(filterable, constraint.toString(), list -> {
                        results.addAll(list);
                    });

                    // refine results
                    Collections.sort(results, IDisplayItem::compareTo);

                    oReturn.values = results;
                }
                else {
                    // Null or empty search text restores the full original list.
                    oReturn.values = original;
                }

                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                    FilterResults results) {

                // Per Filter's contract this runs on the main thread; it swaps in the filtered
                // list and redraws.
                genericList = (ArrayList<IDisplayItem>) results.values;
                notifyDataSetChanged();

            }
        };
    }

}
