/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve.
 * A selection the caller owns, filled by SelectionTracker.copySelection.
 */
package androidx.recyclerview.selection;

public class MutableSelection<K> extends Selection<K> {
    public MutableSelection() {
    }
}
