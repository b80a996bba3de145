/* Stand-in for Realm Java (io.realm, realm-android-library 10.x), whose native core cannot load on a
 * desktop JVM: in-memory, with only the members this project calls. */
package io.realm.exceptions;

/** A Realm file could not be opened: the kind tells why. */
public class RealmFileException extends RealmException {
    public enum Kind {
        ACCESS_ERROR,
        PERMISSION_DENIED
    }

    private final Kind kind;

    public RealmFileException(Kind kind, String message) {
        super(message);
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }
}
