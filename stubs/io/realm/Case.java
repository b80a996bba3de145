/* Stand-in for Realm Java (io.realm, realm-android-library 10.x), whose native core cannot load on a
 * desktop JVM: in-memory, with only the members this project calls. */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE;

    public boolean getValue() {
        return this == SENSITIVE;
    }
}
