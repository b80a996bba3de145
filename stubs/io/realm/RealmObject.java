/* Stand-in for Realm Java (io.realm, realm-android-library 10.x), whose native core cannot load on a
 * desktop JVM: in-memory, with only the members this project calls. */
package io.realm;

/**
 * Base of the models. An object is managed while a Realm stores it (the stand-in hands out the stored
 * instance itself); an object made with new is unmanaged until copied in.
 */
public abstract class RealmObject implements RealmModel {
    /** Set once a Realm has deleted this object: it is then no longer valid. */
    transient boolean realm$deleted;

    public final boolean isValid() {
        return isValid(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        // Only deletion counts: an object of a closed Realm stays valid here, unlike Realm, where
        // it becomes invalid.
        return object != null && !(object instanceof RealmObject && ((RealmObject) object).realm$deleted);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object != null && RealmStore.owner(object) != null;
    }

    /** This thread's Realm that holds the object, or null when it is unmanaged. */
    public final Realm getRealm() {
        RealmStore store = RealmStore.owner(this);
        return store == null ? null : Realm.onThisThread(store.path);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.owner(object);
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        Realm realm = Realm.onThisThread(store.path);
        if (realm == null) throw new IllegalStateException("Realm access from incorrect thread.");
        realm.checkInTransaction();
        store.remove(object);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        addChangeListener((E) this, listener);
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        RealmStore store = RealmStore.owner(object);
        if (store == null) throw new IllegalArgumentException("Cannot add a listener to an unmanaged RealmObject.");
        Realm owner = Realm.onThisThread(store.path);
        if (owner == null) throw new IllegalStateException("Realm access from incorrect thread.");
        store.listen(owner, object, listener, () -> {
            if (RealmStore.owner(object) != null) listener.onChange(object);
        });
    }

    public final void removeAllChangeListeners() {
        RealmStore store = RealmStore.owner(this);
        if (store != null) store.unlisten(this, null);
    }
}
