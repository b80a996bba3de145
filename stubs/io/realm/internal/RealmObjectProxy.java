/* Stand-in for Realm Java (io.realm, realm-android-library 10.x), whose native core cannot load on a
 * desktop JVM: in-memory, with only the members this project calls. */
package io.realm.internal;

/** Marks Realm's generated proxy subclasses; the stand-in makes none, it keeps the models themselves. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
