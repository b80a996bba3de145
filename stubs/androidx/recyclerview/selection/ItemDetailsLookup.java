/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve.
 * Tells which item lies under a touch.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();

        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }

        public boolean inDragRegion(MotionEvent e) {
            return false;
        }
    }
}
