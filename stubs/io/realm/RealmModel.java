/* Stand-in for Realm Java (io.realm, realm-android-library 10.x), whose native core cannot load on a
 * desktop JVM: in-memory, with only the members this project calls. */
package io.realm;

/** Marks a class whose objects Realm stores. */
public interface RealmModel {
}
