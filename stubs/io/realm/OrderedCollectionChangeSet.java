/* Stand-in for Realm Java (io.realm, realm-android-library 10.x), whose native core cannot load on a
 * desktop JVM: in-memory, with only the members this project calls. */
package io.realm;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * What changed in a collection since the listener was last called: rows are matched by identity, so a
 * row that is still there counts as changed (the stand-in does not see which fields were written).
 */
public class OrderedCollectionChangeSet {
    public enum State {
        INITIAL,
        UPDATE,
        ERROR
    }

    public static class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }

    private final State state;
    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    OrderedCollectionChangeSet(List<?> before, List<?> after) {
        state = before == null ? State.INITIAL : State.UPDATE;
        IdentityHashMap<Object, Integer> old = new IdentityHashMap<>();
        IdentityHashMap<Object, Integer> now = new IdentityHashMap<>();
        if (before != null) for (int i = 0; i < before.size(); i++) old.put(before.get(i), i);
        for (int i = 0; i < after.size(); i++) now.put(after.get(i), i);
        List<Integer> del = new ArrayList<>(), ins = new ArrayList<>(), chg = new ArrayList<>();
        if (before != null) {
            for (int i = 0; i < before.size(); i++) if (!now.containsKey(before.get(i))) del.add(i);
            for (int i = 0; i < after.size(); i++) (old.containsKey(after.get(i)) ? chg : ins).add(i);
        }
        deletions = toArray(del);
        insertions = toArray(ins);
        changes = toArray(chg);
    }

    private static int[] toArray(List<Integer> list) {
        int[] a = new int[list.size()];
        for (int i = 0; i < a.length; i++) a[i] = list.get(i);
        return a;
    }

    private static Range[] ranges(int[] indices) {
        List<Range> out = new ArrayList<>();
        for (int i = 0; i < indices.length; ) {
            int j = i;
            while (j + 1 < indices.length && indices[j + 1] == indices[j] + 1) j++;
            out.add(new Range(indices[i], j - i + 1));
            i = j + 1;
        }
        return out.toArray(new Range[0]);
    }

    public State getState() {
        return state;
    }

    public int[] getDeletions() {
        return deletions;
    }

    public int[] getInsertions() {
        return insertions;
    }

    public int[] getChanges() {
        return changes;
    }

    public Range[] getDeletionRanges() {
        return ranges(deletions);
    }

    public Range[] getInsertionRanges() {
        return ranges(insertions);
    }

    public Range[] getChangeRanges() {
        return ranges(changes);
    }

    public Throwable getError() {
        // Always null here, since the state is never ERROR; Realm gives the error in that state.
        return null;
    }
}
