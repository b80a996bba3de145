/*
 * Binds a list of scanner name strings to RecyclerView rows that each show one text view. The
 * constructor keeps the caller's list itself, so add, remove and swap change that same list and
 * send the matching RecyclerView notification. Inflation and binding catch OutOfMemoryError, log
 * it to Crashlytics and continue rather than crash.
 */
package com.galvanix.openitemsdk.scan;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

public class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ViewHolder> {
    private static final String TAG = "ScanAdapter";

    public ArrayList<String> scanners;

    public void add(int position, String item) {
        // Both the insert and notifyItemInserted use the same position, so the list and the view
        // stay in step.
        scanners.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(String item) {
        // indexOf finds the first equal string, so of two duplicate entries only the earlier one
        // is removed.
        int position = scanners.indexOf(item);
        scanners.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * newItems is copied before clear(), so passing the same list as scanners keeps its
     * contents.
     */
    public void swap(ArrayList<String> newItems) {
        ArrayList<String> items = new ArrayList<>(newItems);
        scanners.clear();
        scanners.addAll(items);
        notifyDataSetChanged();
    }

    public void refreshWithDeleteMode(boolean deleteMode) {
        notifyDataSetChanged();
    }

    public ScanAdapter(ArrayList<String> scanners) {
        this.scanners = scanners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // After an OutOfMemoryError, the code asks for garbage collection and retries the
        // inflation once.
        try {
            View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scan_item, parent, false);
            return new ViewHolder(mainView);
        } catch (OutOfMemoryError e) {
            Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "Could not inflate view.");
            Crashlytics.getInstance().recordException(e);
            System.gc();
        }

        try {
            View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scan_item, parent, false);
            return new ViewHolder(mainView);
        } catch (OutOfMemoryError error) {
            Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "Could not inflate view a second time.");
            Crashlytics.getInstance().recordException(error);
        }

        // This last-resort row is a bare View with no tv_subject child.
        return new ViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder == null) return;

        try {
            String _scanner = scanners.get(position);
            holder.tvSubject.setText(_scanner);
        } catch (OutOfMemoryError e) {
            Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "Could not bind viewholder.");
            Crashlytics.getInstance().recordException(e);
            System.gc();
        }
    }

    @Override
    public int getItemCount() {
        return scanners.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubject;

        public ViewHolder(View itemView) {
            super(itemView);

            try {
                // Any exception from the lookup is only logged, so tvSubject may end up null.
                tvSubject = itemView.findViewById(R.id.tv_subject);

            } catch (Exception ex) {
                Log.e(TAG, "Could not attach view from viewholder.", ex);
            }

        }
    }
}
