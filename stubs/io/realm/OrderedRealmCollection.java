/* Stand-in for Realm Java (io.realm, realm-android-library 10.x), whose native core cannot load on a
 * desktop JVM: in-memory, with only the members this project calls. */
package io.realm;

import java.util.List;

/** A list of Realm objects in a fixed order: RealmResults (and the adapters that show them). */
public interface OrderedRealmCollection<E> extends List<E> {
    boolean isValid();

    boolean isManaged();

    E first();

    E last();

    RealmQuery<E> where();
}
