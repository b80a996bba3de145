/*
 * Feeds a RecyclerView from an ordered Realm collection of regular visitors and shows each row in
 * one of three layouts: pending, inactive or active. getItemViewType picks the layout from the
 * visitor's regular flag and schedule. onCreateViewHolder then builds the matching holder and
 * hands it the click and toggle listeners registered for that state. onBindViewHolder passes the
 * holder a copy of the item plus that visitor's loading flag. Register listeners before any
 * holders are created, because each holder receives them only once, in its constructor.
 */
package com.galvanix.accesscontrol.modules.regulars.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.adapters.RealmRecyclerViewAdapter;
import com.galvanix.accesscontrol.modules.regulars.adapters.viewholders.ActiveRegularViewHolder;
import com.galvanix.accesscontrol.modules.regulars.adapters.viewholders.InactiveRegularVisitorViewHolder;
import com.galvanix.accesscontrol.modules.regulars.adapters.viewholders.PendingRegularVisitorViewHolder;
import com.galvanix.accesscontrol.utils.RecycleViewItemClickListener;
import com.galvanix.accesscontrol.utils.RecycleViewToggleListener;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.garbezo.openitemcore.adapters.IDelegateViewHolder;
import com.garbezo.openitemcore.lib.utils.RealmHelper;

import io.realm.OrderedRealmCollection;

import java.util.HashMap;
import java.util.Map;

public class RegularVisitorsAdapter extends RealmRecyclerViewAdapter<RegularVisitorContract,IDelegateViewHolder> {
    public static  final  int REGULAR_VISITOR_STATE_ACTIVE=1;
    public static  final  int REGULAR_VISITOR_STATE_INACTIVE=2;
    public static  final  int REGULAR_VISITOR_STATE_PENDING =3;
    /**
     * Loading flags keyed by visitor GUID; a visitor with no entry binds with null, which the
     * active holder treats as not loading and the pending holder ignores.
     */
    private final  Map<String,Boolean> loading=new HashMap<>();
    /**
     * Toggle listeners keyed by the state constants; only the inactive and active holders are
     * given one.
     */
    private final Map<Integer, RecycleViewToggleListener<RegularVisitorContract>> mOnStateToggleListener=new HashMap<>();
    private final Map<Integer, RecycleViewItemClickListener<RegularVisitorContract>> mOnClickListeners=new HashMap<>();

    public RegularVisitorsAdapter(OrderedRealmCollection<RegularVisitorContract> settings) {
        super(settings, true);
    }
   /**
    * Only records the flag; the row shows it the next time it is bound, since nothing here
    * notifies the view.
    */
   public  void setLoading(String id,Boolean isLoading){
        if (loading!=null){
            loading.put(id,isLoading);
        }
   }

    @Override
    public int getItemViewType(int position) {
        RegularVisitorContract state=null;
        try{
            if(getData()!=null&&position<getData().size()){
                state=getItem(position);
                if(state!=null) {
                    // Not regular and no schedule gives pending; any schedule gives active;
                    // regular without schedule gives inactive. For example, isRegular false with a
                    // schedule set still yields active.
                    if((!state.realmGet$isRegular())&&state.realmGet$VisitorSchedule()==null){
                        return REGULAR_VISITOR_STATE_PENDING;
                    }
                      if(state.realmGet$VisitorSchedule()!=null){
                          return REGULAR_VISITOR_STATE_ACTIVE;
                      }else {
                        return REGULAR_VISITOR_STATE_INACTIVE;
                      }
                }
            }
        }catch (Exception ex){
            Log.e("RegularVisitorAdapter", "getItemViewType: ", ex);
        }
        // Null data, a position past the end, a null item or a thrown exception all end here; any
        // value other than the three constants is built with the pending layout in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public IDelegateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case REGULAR_VISITOR_STATE_PENDING:
                return new PendingRegularVisitorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_regular_visitor_pending, parent, false),mOnClickListeners.get(REGULAR_VISITOR_STATE_PENDING));
            case REGULAR_VISITOR_STATE_INACTIVE:
                return new InactiveRegularVisitorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_regular_visitor_inactive, parent, false),mOnClickListeners.get(REGULAR_VISITOR_STATE_INACTIVE),mOnStateToggleListener.get(REGULAR_VISITOR_STATE_INACTIVE));
            case REGULAR_VISITOR_STATE_ACTIVE:
                return new ActiveRegularViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_regular_visitor_active, parent, false),mOnClickListeners.get(REGULAR_VISITOR_STATE_ACTIVE),mOnStateToggleListener.get(REGULAR_VISITOR_STATE_ACTIVE));
            // Unknown view types get the pending layout and the pending click listener.
            default:
                return new PendingRegularVisitorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_regular_visitor_pending, parent, false),mOnClickListeners.get(REGULAR_VISITOR_STATE_PENDING));
        }
        }

    @Override
    public void onBindViewHolder(IDelegateViewHolder holder, int position) {
        // The holder binds, and its listeners later hand back, the object returned by
        // RealmHelper.copyFromRealm rather than the one read from the collection.
        RegularVisitorContract contract= RealmHelper.copyFromRealm(getItem(position));
        holder.bind(contract,position,loading.get(contract.realmGet$VisitorGuid()));
    }

    /**
     * Registers or replaces the toggle listener for one state constant and returns this so calls
     * can be chained.
     */
    public RegularVisitorsAdapter addStateToggleListener(int status, final RecycleViewToggleListener<RegularVisitorContract> contractToggleListener){
        mOnStateToggleListener.put(status,contractToggleListener);
        return this;
    }
    public RegularVisitorsAdapter addOnClickListener(int status,final RecycleViewItemClickListener<RegularVisitorContract> contractClickListener){
        mOnClickListeners.put(status,contractClickListener);
        return this;
    }

    @Override
    public RegularVisitorContract getItem(int index){
        // Returns null instead of throwing when there is no collection or the index is at or past
        // its size.
        if(getData()!=null&&index<this.getData().size()){
            return this.getData().get(index);
        }
        return null;
    }
    @Override
    public int getItemCount() {
        // No collection means zero rows.
        return getData() !=null ? getData().size() : 0;
    }

    @Override
    public void updateData(OrderedRealmCollection<RegularVisitorContract> data) {
        super.updateData(data);
    }

  }
