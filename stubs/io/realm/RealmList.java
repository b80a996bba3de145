/* Stand-in for Realm Java (io.realm, realm-android-library 10.x), whose native core cannot load on a
 * desktop JVM: in-memory, with only the members this project calls. */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/** A list field of a model (of values or of other models); the stand-in keeps it as a plain list. */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    /** The stand-in's lists are plain, unmanaged lists that no transaction changes: nothing to report. */
    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
    }
}
