/* Stand-in for Realm Java (io.realm, realm-android-library 10.x), whose native core cannot load on a
 * desktop JVM: in-memory, with only the members this project calls. */
package io.realm;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * A query over one model class (or over the rows of a RealmResults), built as Realm builds it:
 * conditions are joined by AND, or() joins by OR (AND binds tighter), not() negates the next condition
 * or group, beginGroup()/endGroup() bracket. Field names are checked against the model.
 */
public class RealmQuery<E> {
    /**
     * Builds a filter as a stack of groups, each a list of OR branches, and each branch a list of
     * AND-ed predicates. A condition goes onto the last branch of the innermost group, or() opens
     * a new branch, and endGroup() folds the closed group into one predicate of its parent,
     * negated when not() came before beginGroup(). Sort and distinct steps are queued in call
     * order and applied by evaluate() after filtering, and the limit then keeps the head of the
     * list. Rows come from the store for the class, or from a RealmResults when the query refines
     * one.
     */
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmResults<E> source;
    private final List<List<List<Predicate<Object>>>> groups = new ArrayList<>();
    private final List<Boolean> groupNegated = new ArrayList<>();
    private final List<Object[]> descriptors = new ArrayList<>();
    private boolean negateNext;
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.add(newGroup());
        groupNegated.add(false);
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> g = new ArrayList<>();
        g.add(new ArrayList<>());
        return g;
    }

    private List<List<Predicate<Object>>> current() {
        return groups.get(groups.size() - 1);
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        if (negateNext) p = p.negate();
        negateNext = false;
        List<List<Predicate<Object>>> g = current();
        g.get(g.size() - 1).add(p);
        return this;
    }

    private static boolean test(List<List<Predicate<Object>>> group, Object row) {
        for (List<Predicate<Object>> all : group) {
            boolean ok = true;
            for (Predicate<Object> p : all) ok = ok && p.test(row);
            if (ok) return true;
        }
        return false;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public RealmQuery<E> beginGroup() {
        groups.add(newGroup());
        groupNegated.add(negateNext);
        negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("Mismatched endGroup()");
        List<List<Predicate<Object>>> g = groups.remove(groups.size() - 1);
        negateNext = groupNegated.remove(groupNegated.size() - 1);
        return add(row -> test(g, row));
    }

    public RealmQuery<E> or() {
        current().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    // ---- fields

    /** Every value the dotted path reaches from the row (lists of links are followed into each element). */
    private List<Object> values(Object row, String path) {
        List<Object> out = new ArrayList<>();
        collect(row, path.split("\\."), 0, out);
        return out;
    }

    private static void collect(Object o, String[] parts, int i, List<Object> out) {
        Object v = RealmStore.get(RealmStore.schema(o.getClass()).field(parts[i]), o);
        if (i == parts.length - 1) {
            out.add(v);
        } else if (v instanceof Collection) {
            for (Object e : (Collection<?>) v) collect(e, parts, i + 1, out);
        } else if (v != null) {
            collect(v, parts, i + 1, out);
        } else {
            out.add(null);
        }
    }

    /** The type of the field the path ends at; throws as Realm does for a name the model lacks. */
    private Class<?> fieldType(String path) {
        Class<?> type = clazz;
        Field f = null;
        for (String part : path.split("\\.")) {
            f = RealmStore.schema(type).field(part);
            type = RealmStore.isList(f) ? RealmStore.elementType(f) : f.getType();
        }
        return RealmStore.isList(f) && !RealmStore.isModel(type) ? List.class : type;
    }

    private void checkType(String path, Object value) {
        Class<?> type = fieldType(path);
        if (value == null || type == List.class) return;
        boolean ok;
        if (type == String.class) ok = value instanceof String;
        else if (type == Date.class) ok = value instanceof Date;
        else if (type == boolean.class || type == Boolean.class) ok = value instanceof Boolean;
        else if (type == byte[].class) ok = value instanceof byte[];
        else ok = value instanceof Number;
        if (!ok) {
            throw new IllegalArgumentException("Field '" + path + "': type mismatch. Was " + type.getSimpleName() + ", expected " + value.getClass().getSimpleName() + ".");
        }
    }

    private RealmQuery<E> match(String path, Object value, Predicate<Object> test) {
        checkType(path, value);
        return add(row -> {
            for (Object v : values(row, path)) if (test.test(v)) return true;
            return false;
        });
    }

    static boolean same(Object a, Object b, Case c) {
        if (a == null || b == null) return a == b;
        if (a instanceof String && b instanceof String) {
            return c == Case.INSENSITIVE ? ((String) a).equalsIgnoreCase((String) b) : a.equals(b);
        }
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return a.equals(b);
    }

    /** Orders two values of one field; null comes first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    /**
     * Lowercases every character with Locale.ROOT, and equalsIgnoreCase in same() likewise folds
     * all letters. Realm's case-insensitive matching covers only Latin-1 letters.
     */
    private static String fold(String s, Case c) {
        return c == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Object value, Case casing) {
        return match(fieldName, value, v -> same(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value, Case casing) {
        checkType(fieldName, value);
        // Over a path through a list of links, a row passes only when no reached value equals the
        // given value. Realm's link queries instead match when any linked value meets the
        // condition.
        return add(row -> {
            for (Object v : values(row, fieldName)) if (same(v, value, casing)) return false;
            return true;
        });
    }

    public RealmQuery<E> in(String fieldName, Object[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Object[] values, Case casing) {
        if (values == null || values.length == 0) throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        for (Object value : values) checkType(fieldName, value);
        return match(fieldName, null, v -> {
            for (Object value : values) if (same(v, value, casing)) return true;
            return false;
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return match(fieldName, value, v -> v instanceof String && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return match(fieldName, value, v -> v instanceof String && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return endsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return match(fieldName, value, v -> v instanceof String && fold((String) v, casing).endsWith(fold(value, casing)));
    }

    public RealmQuery<E> greaterThan(String fieldName, Object value) {
        return match(fieldName, value, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Object value) {
        return match(fieldName, value, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Object value) {
        return match(fieldName, value, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Object value) {
        return match(fieldName, value, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> between(String fieldName, Object from, Object to) {
        checkType(fieldName, to);
        return match(fieldName, from, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return match(fieldName, null, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        fieldType(fieldName);
        return add(row -> {
            for (Object v : values(row, fieldName)) if (v == null) return false;
            return true;
        });
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return match(fieldName, null, v -> v instanceof String ? ((String) v).isEmpty()
                : v instanceof Collection ? ((Collection<?>) v).isEmpty() : v instanceof byte[] && ((byte[]) v).length == 0);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        not();
        return isEmpty(fieldName);
    }

    // ---- order, distinct, limit

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        for (String f : fieldNames) fieldType(f);
        descriptors.add(new Object[]{fieldNames, sortOrders});
        return this;
    }

    public RealmQuery<E> distinct(String firstFieldName, String... remainingFieldNames) {
        String[] names = new String[remainingFieldNames.length + 1];
        names[0] = firstFieldName;
        System.arraycopy(remainingFieldNames, 0, names, 1, remainingFieldNames.length);
        for (String f : names) fieldType(f);
        descriptors.add(new Object[]{names});
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        this.limit = limit;
        return this;
    }

    /** A copy of this query (for RealmResults.sort, which leaves the original results as they are). */
    RealmQuery<E> copy() {
        RealmQuery<E> q = new RealmQuery<>(realm, clazz, source);
        q.groups.clear();
        q.groups.addAll(groups);
        q.groupNegated.clear();
        q.groupNegated.addAll(groupNegated);
        q.descriptors.addAll(descriptors);
        q.limit = limit;
        return q;
    }

    // ---- results

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing endGroup()");
        List<Object> rows = source != null ? new ArrayList<>(source.rows()) : realm.store.rows(clazz);
        List<List<Predicate<Object>>> filter = groups.get(0);
        List<Object> out = new ArrayList<>();
        for (Object row : rows) if (test(filter, row)) out.add(row);
        for (Object[] d : descriptors) {
            String[] names = (String[]) d[0];
            if (d.length == 2) {
                Sort[] orders = (Sort[]) d[1];
                Comparator<Object> order = (a, b) -> {
                    for (int i = 0; i < names.length; i++) {
                        int c = compare(values(a, names[i]).get(0), values(b, names[i]).get(0));
                        if (c != 0) return orders[i] == Sort.ASCENDING ? c : -c;
                    }
                    return 0;
                };
                out.sort(order);
            } else {
                Set<List<Object>> seen = new HashSet<>();
                List<Object> kept = new ArrayList<>();
                for (Object row : out) {
                    List<Object> key = new ArrayList<>();
                    for (String n : names) key.add(values(row, n).get(0));
                    if (seen.add(key)) kept.add(row);
                }
                out = kept;
            }
        }
        if (limit > 0 && out.size() > limit) out = new ArrayList<>(out.subList(0, (int) limit));
        return (List<E>) out;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, this, true);
    }

    /** Returns at once; the rows are loaded on this thread's looper, and the listeners then called. */
    public RealmResults<E> findAllAsync() {
        realm.checkOpen();
        if (Looper.myLooper() == null) throw new IllegalStateException("Async queries need a Looper thread.");
        return new RealmResults<>(realm, this, false);
    }

    public E findFirst() {
        realm.checkOpen();
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        realm.checkOpen();
        return evaluate().size();
    }

    /**
     * These four aggregates call evaluate() without realm.checkOpen(). Realm checks that the
     * instance is valid before computing them.
     */
    public Number min(String fieldName) {
        return RealmResults.aggregate(evaluate(), fieldName, -1);
    }

    public Number max(String fieldName) {
        return RealmResults.aggregate(evaluate(), fieldName, 1);
    }

    public Date minimumDate(String fieldName) {
        return (Date) RealmResults.extreme(evaluate(), fieldName, -1);
    }

    public Date maximumDate(String fieldName) {
        return (Date) RealmResults.extreme(evaluate(), fieldName, 1);
    }

    Class<E> type() {
        return clazz;
    }
}
