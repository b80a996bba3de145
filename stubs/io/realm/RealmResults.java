/* Stand-in for Realm Java (io.realm, realm-android-library 10.x), whose native core cannot load on a
 * desktop JVM: in-memory, with only the members this project calls. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live result of a query: it is run again whenever the Realm has changed, so it always shows what
 * is stored. Its iterator walks a snapshot, so rows may be deleted while iterating, as with Realm.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private boolean loaded;
    private List<E> rows;
    private long version = -1;
    private List<E> delivered;
    private final List<Object> listeners = new CopyOnWriteArrayList<>();

    RealmResults(Realm realm, RealmQuery<E> query, boolean load) {
        this.realm = realm;
        this.query = query;
        this.loaded = load;
        if (!load) {
            new Handler(Looper.myLooper()).post(() -> {
                if (realm.isClosed() || loaded) return;
                loaded = true;
                notifyListeners();
            });
        }
    }

    List<E> rows() {
        if (!loaded) return new ArrayList<>();
        long now = realm.store.version();
        if (rows == null || version != now || realm.store.inWrite()) {
            rows = query.evaluate();
            version = now;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean load() {
        loaded = true;
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    public E first() {
        List<E> r = rows();
        if (r.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return r.get(0);
    }

    public E first(E defaultValue) {
        List<E> r = rows();
        return r.isEmpty() ? defaultValue : r.get(0);
    }

    public E last() {
        List<E> r = rows();
        if (r.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return r.get(r.size() - 1);
    }

    public E last(E defaultValue) {
        List<E> r = rows();
        return r.isEmpty() ? defaultValue : r.get(r.size() - 1);
    }

    public RealmQuery<E> where() {
        realm.checkOpen();
        return new RealmQuery<>(realm, query.type(), this);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, query.copy().sort(fieldName, sortOrder), true);
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return new RealmResults<>(realm, query.copy().sort(fieldName1, sortOrder1, fieldName2, sortOrder2), true);
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return new RealmResults<>(realm, query.copy().sort(fieldNames, sortOrders), true);
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> r = new ArrayList<>(rows());
        for (E e : r) realm.store.remove(e);
        return !r.isEmpty();
    }

    public boolean deleteFirstFromRealm() {
        realm.checkInTransaction();
        List<E> r = rows();
        if (r.isEmpty()) return false;
        realm.store.remove(r.get(0));
        return true;
    }

    public boolean deleteLastFromRealm() {
        realm.checkInTransaction();
        List<E> r = rows();
        if (r.isEmpty()) return false;
        realm.store.remove(r.get(r.size() - 1));
        return true;
    }

    public void deleteFromRealm(int location) {
        realm.checkInTransaction();
        realm.store.remove(rows().get(location));
    }

    public Number min(String fieldName) {
        // The field's type is not checked in this stub. An empty result gives null, and a stored
        // non-numeric value fails the cast in aggregate with ClassCastException. Realm throws
        // IllegalArgumentException for any field that is not a number type.
        return aggregate(rows(), fieldName, -1);
    }

    public Number max(String fieldName) {
        return aggregate(rows(), fieldName, 1);
    }

    public Date minDate(String fieldName) {
        // The field's type is not checked here either: a non-date value fails this cast with
        // ClassCastException, whereas Realm throws IllegalArgumentException for a field that is
        // not a Date.
        return (Date) extreme(rows(), fieldName, -1);
    }

    public Date maxDate(String fieldName) {
        return (Date) extreme(rows(), fieldName, 1);
    }

    static Number aggregate(List<?> rows, String fieldName, int sign) {
        return (Number) extreme(rows, fieldName, sign);
    }

    /** The smallest (sign -1) or largest (sign 1) non-null value of the field, or null. */
    static Object extreme(List<?> rows, String fieldName, int sign) {
        Object best = null;
        for (Object row : rows) {
            Object v = RealmStore.get(RealmStore.schema(row.getClass()).field(fieldName), row);
            if (v != null && (best == null || RealmQuery.compare(v, best) * sign > 0)) best = v;
        }
        return best;
    }

    // ---- change listeners

    @SuppressWarnings("unchecked")
    private void notifyListeners() {
        List<E> now = new ArrayList<>(rows());
        OrderedCollectionChangeSet changes = new OrderedCollectionChangeSet(delivered, now);
        delivered = now;
        for (Object l : listeners) {
            if (l instanceof RealmChangeListener) ((RealmChangeListener<RealmResults<E>>) l).onChange(this);
            else ((OrderedRealmCollectionChangeListener<RealmResults<E>>) l).onChange(this, changes);
        }
    }

    private void listen(Object listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        realm.checkOpen();
        if (listeners.isEmpty()) {
            delivered = loaded ? new ArrayList<>(rows()) : null;
            realm.store.listen(realm, this, this, this::notifyListeners);
        }
        listeners.add(listener);
    }

    private void unlisten(Object listener) {
        // A null listener removes every listener here, which removeAllChangeListeners relies on,
        // so removeChangeListener(null) clears them all in this stub, unlike Realm, which throws
        // IllegalArgumentException for a null listener.
        for (Object l : listeners) if (listener == null || l == listener) listeners.remove(l);
        if (listeners.isEmpty()) realm.store.unlisten(this, this);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listen(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        listen(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        unlisten(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        unlisten(listener);
    }

    public void removeAllChangeListeners() {
        unlisten(null);
    }
}
