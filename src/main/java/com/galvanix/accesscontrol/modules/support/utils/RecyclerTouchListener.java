package com.galvanix.accesscontrol.modules.support.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps on a list's rows into onClick(row, position), and long presses on the rows of the
 * given recyclerView into onLongClick. Touches still reach the rows.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    private final GestureDetector mGestureDetector;
    private final ClickListener mClickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.mClickListener = clickListener;
        this.mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Answering true for every single tap makes the detector report the tap's up event
                // as handled, and that is what triggers onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Long presses are looked up in the recyclerView given to the constructor, not in
                // the list that delivered the touch.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    clickListener.onLongClick(child, position(recyclerView, child));
                }
            }
        });
    }

    /** The row's adapter position; while the list has updates pending (none known yet), the position it is shown at. */
    private static int position(RecyclerView rv, View child) {
        int position = rv.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION ? position : rv.getChildLayoutPosition(child);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector sees only touches that land on a row while a listener is set; a tap that
        // starts in a gap between rows is never fed to it.
        if (child != null && mClickListener != null && mGestureDetector.onTouchEvent(e)) {
            mClickListener.onClick(child, position(rv, child));
        }
        // Always false: touches are never intercepted, so rows still get their own clicks and the
        // list still scrolls.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
