/* Stand-in for Realm Java (io.realm, realm-android-library 10.x), whose native core cannot load on a
 * desktop JVM: in-memory, with only the members this project calls. */
package io.realm;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.internal.bind.util.ISO8601Utils;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The objects of one Realm file (one configuration path), kept in memory for the life of the process.
 * Managed objects are the stored model instances themselves; a write transaction can be rolled back.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Schema> SCHEMAS = new ConcurrentHashMap<>();
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d*)(?:[+-]\\d*)?\\)/");

    final String path;
    private final byte[] key;
    final ReentrantLock writeLock = new ReentrantLock();
    final List<Realm> open = new CopyOnWriteArrayList<>();
    private final List<Registration> listeners = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private Map<Class<?>, Object[][]> undo;
    private Map<Class<?>, List<Object>> undoRows;
    private volatile long version;

    private RealmStore(RealmConfiguration config) {
        path = config.getPath();
        key = config.getEncryptionKey();
    }

    /**
     * The objects stay in memory, but the file is made as Realm makes it: a Realm whose file was
     * deleted while no instance was open starts empty again.
     */
    static synchronized RealmStore open(RealmConfiguration config) {
        File file = new File(config.getPath());
        RealmStore store = STORES.get(config.getPath());
        if (store != null && store.open.isEmpty() && !file.exists()) store = null;
        if (store == null) {
            try {
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                throw new RealmFileException(RealmFileException.Kind.PERMISSION_DENIED, "Unable to open a realm at path '" + file + "': " + e.getMessage());
            }
            store = new RealmStore(config);
            STORES.put(store.path, store);
        } else if (!Arrays.equals(store.key, config.getEncryptionKey())) {
            throw new RealmFileException(RealmFileException.Kind.ACCESS_ERROR, "Unable to open a realm at path '" + store.path + "': Realm file decryption failed");
        }
        return store;
    }

    static synchronized boolean delete(RealmConfiguration config) {
        RealmStore store = STORES.get(config.getPath());
        if (store != null && !store.open.isEmpty()) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remove all the open Realms.");
        }
        STORES.remove(config.getPath());
        File file = new File(config.getPath());
        return !file.exists() || file.delete();
    }

    /** The store that holds this object, or null when it is not managed. */
    static synchronized RealmStore owner(Object object) {
        for (RealmStore store : STORES.values()) {
            synchronized (store) {
                Table table = store.tables.get(object.getClass());
                if (table != null && table.members.containsKey(object)) return store;
            }
        }
        return null;
    }

    long version() {
        return version;
    }

    // ---- schema

    static final class Schema {
        final Class<?> type;
        final Map<String, Field> fields = new LinkedHashMap<>();
        final Field primaryKey;
        final Constructor<?> constructor;

        Schema(Class<?> type) {
            if (!RealmModel.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException(type.getSimpleName() + " is not part of the schema for this Realm");
            }
            this.type = type;
            Field pk = null;
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) chain.add(0, c);
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    fields.put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) pk = f;
                }
            }
            primaryKey = pk;
            try {
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new RealmException("Class \"" + type.getName() + "\" must declare a public constructor with no arguments", e);
            }
        }

        Object newInstance() {
            try {
                return constructor.newInstance();
            } catch (Exception e) {
                throw new RealmException("Could not create an instance of " + type.getName(), e);
            }
        }

        Field field(String name) {
            Field f = fields.get(name);
            if (f == null) throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
            return f;
        }
    }

    static Schema schema(Class<?> type) {
        return SCHEMAS.computeIfAbsent(type, Schema::new);
    }

    static boolean isModel(Class<?> type) {
        return RealmModel.class.isAssignableFrom(type);
    }

    static boolean isList(Field f) {
        return List.class.isAssignableFrom(f.getType());
    }

    static Class<?> elementType(Field f) {
        return (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    private static Object keyOf(Object value) {
        return value instanceof Number ? (Object) ((Number) value).longValue() : value;
    }

    // ---- tables

    private static final class Table {
        final Schema schema;
        final List<Object> rows = new ArrayList<>();
        final Map<Object, Object> byKey = new HashMap<>();
        final IdentityHashMap<Object, Boolean> members = new IdentityHashMap<>();

        Table(Schema schema) {
            this.schema = schema;
        }

        void add(Object o) {
            if (o instanceof RealmObject) ((RealmObject) o).realm$deleted = false;
            rows.add(o);
            members.put(o, true);
            if (schema.primaryKey != null) byKey.put(keyOf(get(schema.primaryKey, o)), o);
        }
    }

    private Table table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new Table(schema(t)));
    }

    synchronized List<Object> rows(Class<?> type) {
        Table t = tables.get(type);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.rows);
    }

    synchronized boolean contains(Object o) {
        Table t = tables.get(o.getClass());
        return t != null && t.members.containsKey(o);
    }

    synchronized boolean isEmpty() {
        for (Table t : tables.values()) if (!t.rows.isEmpty()) return false;
        return true;
    }

    synchronized Object find(Class<?> type, Object primaryKey) {
        Table t = tables.get(type);
        return t == null ? null : t.byKey.get(keyOf(primaryKey));
    }

    synchronized void remove(Object o) {
        Table t = tables.get(o.getClass());
        if (t == null || t.members.remove(o) == null) return;
        if (o instanceof RealmObject) ((RealmObject) o).realm$deleted = true;
        t.rows.remove(indexOf(t.rows, o));
        if (t.schema.primaryKey != null) t.byKey.remove(keyOf(get(t.schema.primaryKey, o)));
        version++;
    }

    private static int indexOf(List<Object> list, Object o) {
        for (int i = 0; i < list.size(); i++) if (list.get(i) == o) return i;
        return -1;
    }

    synchronized void clear(Class<?> type) {
        Table t = tables.get(type);
        if (t == null) return;
        for (Object o : t.rows) if (o instanceof RealmObject) ((RealmObject) o).realm$deleted = true;
        t.rows.clear();
        t.byKey.clear();
        t.members.clear();
        version++;
    }

    synchronized void clearAll() {
        for (Class<?> type : new ArrayList<>(tables.keySet())) clear(type);
    }

    // ---- copies

    /** Copies an object graph in; returns the managed object (an existing one when update finds its key). */
    synchronized Object copyIn(Object source, boolean update, Map<Object, Object> done) {
        if (source == null) return null;
        if (contains(source)) return source;
        Object copied = done.get(source);
        if (copied != null) return copied;
        Schema s = schema(source.getClass());
        Table t = table(s.type);
        Object target = null;
        if (s.primaryKey != null) {
            Object pk = get(s.primaryKey, source);
            target = t.byKey.get(keyOf(pk));
            if (target != null && !update) throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + pk + " .");
        }
        boolean isNew = target == null;
        if (isNew) target = s.newInstance();
        done.put(source, target);
        for (Field f : s.fields.values()) set(f, target, copyValue(f, get(f, source), v -> copyIn(v, update, done)));
        if (isNew) t.add(target);
        version++;
        return target;
    }

    /** An unmanaged copy of a managed object graph, links followed to the given depth. */
    static Object copyOut(Object managed, int depth, Map<Object, Object> done) {
        if (managed == null || depth < 0) return null;
        Object copied = done.get(managed);
        if (copied != null) return copied;
        Schema s = schema(managed.getClass());
        Object target = s.newInstance();
        done.put(managed, target);
        for (Field f : s.fields.values()) set(f, target, copyValue(f, get(f, managed), v -> copyOut(v, depth - 1, done)));
        return target;
    }

    private interface Link {
        Object copy(Object value);
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Field f, Object value, Link link) {
        if (value == null) return null;
        if (isList(f)) {
            RealmList<Object> list = new RealmList<>();
            boolean models = isModel(elementType(f));
            for (Object e : (List<Object>) value) list.add(models ? link.copy(e) : e);
            return list;
        }
        if (isModel(f.getType())) return link.copy(value);
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof byte[]) return ((byte[]) value).clone();
        return value;
    }

    // ---- JSON

    synchronized Object fromJson(Class<?> type, JSONObject json, boolean update) throws JSONException {
        Schema s = schema(type);
        Table t = table(type);
        Object target = null;
        if (s.primaryKey != null && update) {
            if (!json.has(s.primaryKey.getName())) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + s.primaryKey.getName() + "'.");
            }
            target = t.byKey.get(keyOf(jsonValue(s.primaryKey, json, s.primaryKey.getName())));
        }
        boolean isNew = target == null;
        if (isNew) target = s.newInstance();
        for (Field f : s.fields.values()) {
            if (json.has(f.getName())) set(f, target, jsonValue(f, json, f.getName()));
        }
        if (isNew) {
            if (s.primaryKey != null && t.byKey.containsKey(keyOf(get(s.primaryKey, target)))) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + get(s.primaryKey, target) + " .");
            }
            t.add(target);
        }
        version++;
        return target;
    }

    private Object jsonValue(Field f, JSONObject json, String name) throws JSONException {
        Class<?> type = f.getType();
        if (json.isNull(name)) {
            if (type.isPrimitive()) throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
            return isList(f) ? new RealmList<>() : null;
        }
        if (isList(f)) {
            JSONArray array = json.getJSONArray(name);
            RealmList<Object> list = new RealmList<>();
            Class<?> element = elementType(f);
            for (int i = 0; i < array.length(); i++) {
                if (isModel(element)) list.add(fromJson(element, array.getJSONObject(i), true));
                else list.add(scalar(element, array.get(i), name));
            }
            return list;
        }
        if (isModel(type)) return fromJson(type, json.getJSONObject(name), true);
        return scalar(type, json.get(name), name);
    }

    private static Object scalar(Class<?> type, Object v, String name) {
        if (v == JSONObject.NULL) return null;
        if (type == String.class) return v.toString();
        if (type == Date.class) return v instanceof Number ? new Date(((Number) v).longValue()) : toDate(v.toString());
        if (type == byte[].class) return Base64.decode(v.toString(), Base64.DEFAULT);
        if (type == boolean.class || type == Boolean.class) {
            if (v instanceof Boolean) return v;
            if ("true".equalsIgnoreCase(v.toString()) || "false".equalsIgnoreCase(v.toString())) return Boolean.valueOf(v.toString());
            throw new IllegalArgumentException("Field '" + name + "': " + v + " is not a boolean");
        }
        Number n;
        try {
            n = v instanceof Number ? (Number) v : Double.valueOf(v.toString());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Field '" + name + "': " + v + " is not a number", e);
        }
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        throw new IllegalArgumentException("Field '" + name + "': type " + type.getSimpleName() + " is not supported");
    }

    /** Realm's JSON dates: "/Date(ms)/", milliseconds, or ISO 8601 with a time zone. */
    static Date toDate(String text) {
        if (text.isEmpty()) return null;
        Matcher m = JSON_DATE.matcher(text);
        if (m.find()) return new Date(Long.parseLong(m.group(1)));
        if (text.matches("-?\\d+")) return new Date(Long.parseLong(text));
        try {
            return ISO8601Utils.parse(text, new ParsePosition(0));
        } catch (Exception e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    // ---- transactions

    synchronized void begin() {
        undo = new HashMap<>();
        undoRows = new HashMap<>();
        for (Map.Entry<Class<?>, Table> e : tables.entrySet()) {
            Table t = e.getValue();
            Object[][] values = new Object[t.rows.size()][];
            Field[] fields = t.schema.fields.values().toArray(new Field[0]);
            for (int i = 0; i < values.length; i++) {
                values[i] = new Object[fields.length];
                for (int j = 0; j < fields.length; j++) {
                    Object v = get(fields[j], t.rows.get(i));
                    values[i][j] = v instanceof List ? new ArrayList<>((List<?>) v) : v;
                }
            }
            undo.put(e.getKey(), values);
            undoRows.put(e.getKey(), new ArrayList<>(t.rows));
        }
    }

    @SuppressWarnings("unchecked")
    synchronized void rollback() {
        if (undo == null) return;
        for (Class<?> type : new ArrayList<>(tables.keySet())) {
            if (!undo.containsKey(type)) tables.remove(type);
        }
        for (Map.Entry<Class<?>, Object[][]> e : undo.entrySet()) {
            Table t = table(e.getKey());
            Field[] fields = t.schema.fields.values().toArray(new Field[0]);
            List<Object> rows = undoRows.get(e.getKey());
            t.rows.clear();
            t.byKey.clear();
            t.members.clear();
            for (int i = 0; i < rows.size(); i++) {
                Object row = rows.get(i);
                for (int j = 0; j < fields.length; j++) {
                    Object v = e.getValue()[i][j];
                    if (v instanceof List) {
                        List<Object> current = (List<Object>) get(fields[j], row);
                        if (current == null) set(fields[j], row, current = new RealmList<>());
                        current.clear();
                        current.addAll((List<Object>) v);
                    } else {
                        set(fields[j], row, v);
                    }
                }
                t.add(row);
            }
        }
        undo = null;
        undoRows = null;
        version++;
    }

    void commit() {
        synchronized (this) {
            undo = null;
            undoRows = null;
            version++;
        }
        // Each commit posts every registration, and each posted RealmResults calls all of its
        // listeners, even when its rows did not change. Realm calls a results listener only when
        // the results actually changed.
        for (Registration r : listeners) r.post();
    }

    synchronized boolean inWrite() {
        return undo != null;
    }

    // ---- change listeners

    private static final class Registration {
        final Realm owner;
        final Object target;
        final Object listener;
        final Runnable action;
        final Handler handler;

        Registration(Realm owner, Object target, Object listener, Runnable action) {
            Looper looper = Looper.myLooper();
            if (looper == null) throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
            this.owner = owner;
            this.target = target;
            this.listener = listener;
            this.action = action;
            this.handler = new Handler(looper);
        }

        void post() {
            handler.post(() -> {
                if (!owner.isClosed()) action.run();
            });
        }
    }

    void listen(Realm owner, Object target, Object listener, Runnable action) {
        listeners.add(new Registration(owner, target, listener, action));
    }

    void unlisten(Object target, Object listener) {
        for (Registration r : listeners) {
            if (r.target == target && (listener == null || r.listener == listener)) listeners.remove(r);
        }
    }

    void unlistenAll(Realm owner) {
        for (Registration r : listeners) if (r.owner == owner) listeners.remove(r);
    }
}
