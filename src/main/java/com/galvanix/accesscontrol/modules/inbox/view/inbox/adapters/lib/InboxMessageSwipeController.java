/*
 * Drives left-swipe-to-delete on inbox message rows through ItemTouchHelper: a completed swipe
 * asks the adapter to dismiss that position. While a swipe is in progress each frame fades and
 * shifts the row, fills the uncovered strip, draws dividers along the row's edges and draws a
 * trash icon over the strip. Past the 30% swipe threshold the strip and icon switch to their red
 * variants.
 */
package com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters.lib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.inbox.InboxModule;
import com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters.InboxMessageAdapter;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class InboxMessageSwipeController extends ItemTouchHelper.SimpleCallback {

    private static final String TAG = "InboxSwipeController";

    private final InboxMessageAdapter mAdapter;

    private final Drawable backgroundDrawable;
    private final Drawable bannerDrawable;
    private final Drawable trashDrawable;
    private final int red;
    private final int tint;

    private Drawable dividerDrawable;
    private final int thickness;

    /**
     * Reused as the output of getDecoratedBoundsWithMargins by both draw helpers, so no Rect is
     * allocated per frame.
     */
    private final Rect tempRect = new Rect();


    public InboxMessageSwipeController(Context context, InboxMessageAdapter adapter) {
        // No drag directions, and LEFT as the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        mAdapter = adapter;

        // If getTheme throws, the exception is reported and resources are resolved with a null
        // theme.
        Resources.Theme theme = null;
        try {
            theme = context.getTheme();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        dividerDrawable = new ShapeDrawable();
        backgroundDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorBorder));
        bannerDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorLightRed));
        trashDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete_red_48, theme);
        // Resources.getColor(int, Theme) exists only from API 23 (M); older devices use the
        // overload without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tint = context.getResources().getColor(R.color.colorPrimaryText, theme);
        } else {
            tint = context.getResources().getColor(R.color.colorPrimaryText);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            red = context.getResources().getColor(R.color.colorDarkRed, theme);
        } else {
            red = context.getResources().getColor(R.color.colorDarkRed);
        }

        thickness = 2;
        // dividerDrawable is not final because setDividerColor replaces it with its tinted
        // wrapper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setDividerColor(context.getResources().getColor(R.color.colorDarkGrey, theme));
        } else {
            setDividerColor(context.getResources().getColor(R.color.colorDarkGrey));
        }
    }


    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // A holder no longer bound to a position reports NO_POSITION and is ignored, so this call
        // never passes NO_POSITION to onItemDismiss.
        if(viewHolder != null && viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            InboxModule.debug(TAG, "[onSwiped]: " + viewHolder.getBindingAdapterPosition());
            mAdapter.onItemDismiss(viewHolder.getBindingAdapterPosition());
        }
    }

    /**
     * Draws two dividers across the row, one ending at its decorated bottom and one starting at
     * its decorated top, whose opacity grows with the swipe fraction.
     */
    private void drawForVerticalOrientation(Canvas canvas, RecyclerView parent, RecyclerView.ViewHolder viewHolder, float dX) {
        canvas.save();

        final int left;
        final int right;

        // With clipToPadding the dividers span only the padded content area and drawing is clipped
        // to it; otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        float width = viewHolder.itemView.getWidth();
        // Swipe fraction: dX of -400 on a 1000 px row gives 0.4, so the divider alpha below
        // becomes 255 * 0.4 = 102.
        float alpha = Math.abs(dX) / width;

        final View child = viewHolder.itemView;
        parent.getDecoratedBoundsWithMargins(child, tempRect);

        // Adds the child's vertical translation so the lower divider follows a row that is
        // animating up or down.
        final int bottom = tempRect.bottom + Math.round(child.getTranslationY());
        final int top = bottom - dividerDrawable.getIntrinsicHeight() - thickness;

        //Lower divider: alpha * 255 scales the swipe fraction to a drawable alpha
        dividerDrawable.setBounds(left, top, right, bottom);
        dividerDrawable.setAlpha((int) (255 * alpha));
        dividerDrawable.draw(canvas);

        //Upper divider: alpha * 255 scales the swipe fraction to a drawable alpha
        final int t2 = tempRect.top;
        final int b2 = dividerDrawable.getIntrinsicHeight() + t2 + thickness;
        dividerDrawable.setBounds(left, t2, right, b2);
        dividerDrawable.setAlpha((int) (255 * alpha));
        dividerDrawable.draw(canvas);

        canvas.restore();
    }

    private void drawIcon(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX) {
        canvas.save();

        final View child = viewHolder.itemView;
        recyclerView.getDecoratedBoundsWithMargins(child, tempRect);

        // The icon's bottom sits half its height above the decorated bottom, moved 10 px down; its
        // top is one icon height above that.
        final int bottom = tempRect.bottom - trashDrawable.getIntrinsicHeight()/2 + 10;
        final int top = bottom - trashDrawable.getIntrinsicHeight();

        //Centre in the swiped-open space
        int emptySpace = ((child.getRight() - (child.getRight() + (int)dX)) / 2);

        // emptySpace equals -dX / 2, so left lands at right + dX / 2, the midpoint of the revealed
        // strip: right 1080 and dX -400 give emptySpace 200 and left 880.
        final int left = child.getRight() + emptySpace + (int)dX; // Opposite from direction we swipe
        final int right = child.getRight() + emptySpace + (int)dX + trashDrawable.getIntrinsicWidth(); // Opposite from direction we swipe

        if(dX < 0) { // Swiping to the left
            trashDrawable.setBounds(left, top, right, bottom);
        }

        final float width = child.getWidth();
        final float alpha = Math.abs(dX) / width;
        // At or below the 0.30 threshold the icon takes the primary text color, beyond it dark
        // red: a 1000 px row swiped 250 px (0.25) stays neutral, while one swiped 400 px (0.4)
        // turns red.
        if(getSwipeThreshold(viewHolder) >= alpha) {
            trashDrawable.setTint(tint);
        } else {
            trashDrawable.setTint(red);
        }

        trashDrawable.draw(canvas);

        canvas.restore();
    }

    /**
     * Fills the strip between the row's shifted right edge and its original right edge, choosing
     * the background or the red banner by the same threshold test as the icon.
     */
    private void drawSwipeContainer(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX) {
        final View itemView = viewHolder.itemView;

        if (dX < 0) { // Swiping to the left
            bannerDrawable.setBounds(itemView.getRight() + (int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            backgroundDrawable.setBounds(itemView.getRight() + (int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        } else {
            // Swipes that are not leftward collapse both drawables to empty bounds, so the draw
            // below paints nothing.
            bannerDrawable.setBounds(0,0,0,0);
            backgroundDrawable.setBounds(0,0,0,0);
        }

        final float width = itemView.getWidth();
        float alpha = Math.abs(dX) / width;
        InboxModule.debug(TAG, "Swipe: " + Math.abs(alpha));

        if(getSwipeThreshold(viewHolder) >= alpha) {
            backgroundDrawable.draw(canvas);
        } else {
            bannerDrawable.draw(canvas);
        }
    }

    /**
     * Each call wraps the current divider drawable and tints the wrapper, which replaces
     * dividerDrawable for later frames.
     */
    public void setDividerColor(@ColorInt int color) {
        dividerDrawable = DrawableCompat.wrap(dividerDrawable);
        DrawableCompat.setTint(dividerDrawable, color);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Rows without a bound position get no drawing at all, not even the default.
        if(viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                View itemView = viewHolder.itemView;
                final float width = itemView.getWidth();
                // The row fades as it moves: dX of -250 on a 1000 px row sets alpha 0.75 and
                // shifts the row 250 px left.
                final float alpha = 1.0f - Math.abs(dX) / width;
                itemView.setAlpha(alpha);
                itemView.setTranslationX(dX); // dX = Amount of pixels the view has been swiped.

                // Drawing order sets the layering: the strip first, then the dividers, then the
                // icon on top.
                drawSwipeContainer(c, viewHolder, dX);
                drawForVerticalOrientation(c, recyclerView, viewHolder, dX);
                drawIcon(c, recyclerView, viewHolder, dX);

            } else {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }
    }

    /**
     * The fraction of the row width a swipe must pass to count as swiped; the draw helpers also
     * use it to switch to the red visuals.
     */
    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return 0.30f;
    }

}
