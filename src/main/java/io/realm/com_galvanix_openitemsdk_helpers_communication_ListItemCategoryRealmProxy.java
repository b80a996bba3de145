/*
 * Binds the ListItemCategory model to a Realm table: each proxy instance wraps one row, and its
 * realmGet$/realmSet$ accessors read and write that row's nine columns through the column keys
 * held in ListItemCategoryColumnInfo. Static helpers bring data into the table from JSON objects,
 * JSON streams, unmanaged instances (copy, copyOrUpdate, update) and bulk insert paths, and all of
 * them locate rows by the string primary key ListItemCategoryGuid, which may be null. A proxy is
 * built by filling the thread-local BaseRealm.objectContext, constructing the proxy while that
 * context is set, and clearing it afterwards; realm$injectObjectContext moves the context into the
 * proxy's own state. createDetachedCopy goes the other way and produces plain objects, while
 * equals and hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.ListItemCategory;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed instance can be used wherever a ListItemCategory is
 * expected. Every accessor below reads or writes the backing row through proxyState rather than
 * fields inherited from the superclass.
 */
public class com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy extends ListItemCategory
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface {

    /**
     * Caches the native column key of each persisted property, so accessors can address columns by
     * a long key instead of looking them up by name on every call.
     */
    static final class ListItemCategoryColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Every lookup by primary key in the static helpers starts
         * from this value.
         */
        long ListItemCategoryGuidColKey;
        long FullNameColKey;
        long CodeColKey;
        long CreationDateColKey;
        long LastEditDateColKey;
        long ActiveColKey;
        long SequenceColKey;
        long PhotoUrlColKey;
        long ConditionColKey;

        /**
         * Resolves each column key from the live schema of the "ListItemCategory" table. The nine
         * addColumnDetails calls match the capacity of 9 passed to super, one per persisted
         * property. Each call passes the same string as both the Java name and the stored column
         * name.
         */
        ListItemCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ListItemCategory");
            this.ListItemCategoryGuidColKey = addColumnDetails("ListItemCategoryGuid", "ListItemCategoryGuid", objectSchemaInfo);
            this.FullNameColKey = addColumnDetails("FullName", "FullName", objectSchemaInfo);
            this.CodeColKey = addColumnDetails("Code", "Code", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.ActiveColKey = addColumnDetails("Active", "Active", objectSchemaInfo);
            this.SequenceColKey = addColumnDetails("Sequence", "Sequence", objectSchemaInfo);
            this.PhotoUrlColKey = addColumnDetails("PhotoUrl", "PhotoUrl", objectSchemaInfo);
            this.ConditionColKey = addColumnDetails("Condition", "Condition", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). It lets the base class produce a mutable or
         * immutable snapshot of the key set. The copy(src, this) call is needed because the base
         * constructor does not know about the subclass key fields.
         */
        ListItemCategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance, so changes made to the returned copy never alter the keys of
         * this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ListItemCategoryColumnInfo(this, mutable);
        }

        /**
         * Copies all nine keys field by field. Both arguments must actually be
         * ListItemCategoryColumnInfo, or the casts throw ClassCastException. A property added to
         * the schema needs a line here as well, or copies would keep a zero key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ListItemCategoryColumnInfo src = (ListItemCategoryColumnInfo) rawSrc;
            final ListItemCategoryColumnInfo dst = (ListItemCategoryColumnInfo) rawDst;
            dst.ListItemCategoryGuidColKey = src.ListItemCategoryGuidColKey;
            dst.FullNameColKey = src.FullNameColKey;
            dst.CodeColKey = src.CodeColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.ActiveColKey = src.ActiveColKey;
            dst.SequenceColKey = src.SequenceColKey;
            dst.PhotoUrlColKey = src.PhotoUrlColKey;
            dst.ConditionColKey = src.ConditionColKey;
        }
    }

    /**
     * Set only by realm$injectObjectContext. The accessors use it to turn property names into
     * column keys.
     */
    private ListItemCategoryColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags of this proxy. It stays null until
     * realm$injectObjectContext runs, and every accessor, equals and hashCode dereference it.
     */
    private ProxyState<ListItemCategory> proxyState;

    /**
     * A compile-time constant, so it already holds its value when the static initializer below
     * calls createExpectedObjectSchemaInfo during class loading.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once per class load and shared. It describes the table layout this proxy expects the
     * realm file to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread's object context before this point. Callers such as newProxyInstance
     * therefore set BaseRealm.objectContext before they invoke this constructor. Marking
     * construction finished switches the setters from their default-value path to normal writes.
     */
    com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs the injection at most once: the null check makes any later call a no-op. It reads
     * realm, row, column info, the accept-default flag and the excluded fields from the
     * thread-local context. The context must be set on the current thread, or the column info and
     * row read here come from whatever the context holds at that moment.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The thread-local context is filled by callers just before construction and cleared just
        // after, so it is valid only during that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ListItemCategoryColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<ListItemCategory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks first that the realm is open and on the right thread, then reads the primary key
     * straight from the row. A null primary key comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$ListItemCategoryGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemCategoryGuidColKey);
    }

    /**
     * Writing the primary key is allowed only while the object is being constructed, and even then
     * the value is ignored because the row was already created with its key. After construction
     * the method checks the realm and always throws, so changing the primary key requires deleting
     * the row and creating a new one.
     */
    public void realmSet$ListItemCategoryGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'ListItemCategoryGuid' cannot be changed after object was created.");
    }

    /**
     * Reads the nullable string column. A stored null comes back as null with no extra check.
     */
    @SuppressWarnings("cast")
    public String realmGet$FullName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FullNameColKey);
    }

    /**
     * Has two paths. During construction the write is treated as a field default: it is dropped
     * unless acceptDefaultValue is set, and otherwise it goes to the table with the trailing true
     * flag marking it as a default value. After construction it is a normal row write, which first
     * validates the realm.
     */
    public void realmSet$FullName(String value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies created from rows that already exist set acceptDefaultValue to false, so
            // field initializers in the model class cannot overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null needs its own setNull call because the string setter takes only a value. The
            // same split recurs in every nullable setter below.
            if (value == null) {
                row.getTable().setNull(columnInfo.FullNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FullNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // A normal write after construction. The realm must be valid and, under Realm rules,
        // inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FullNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FullNameColKey, value);
    }

    /**
     * Reads the nullable Code string column. Like the other accessors, it validates the realm
     * before touching the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$Code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CodeColKey);
    }

    /**
     * Same two-phase pattern as realmSet$FullName, aimed at the Code column.
     */
    public void realmSet$Code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CodeColKey, value);
    }

    /**
     * Dates need an explicit isNull check because getDate returns a value that cannot represent a
     * missing timestamp. A null column therefore yields null rather than a Date.
     */
    @SuppressWarnings("cast")
    public Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    /**
     * Writes a timestamp column. During construction, null and non-null values both go through the
     * table with the default flag, and only when defaults are accepted.
     */
    public void realmSet$CreationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CreationDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.CreationDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CreationDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.CreationDateColKey, value);
    }

    /**
     * Same null-aware read as realmGet$CreationDate, aimed at the LastEditDate column.
     */
    @SuppressWarnings("cast")
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    /**
     * Same two-phase write as realmSet$CreationDate. A null clears the column through setNull.
     */
    public void realmSet$LastEditDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastEditDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.LastEditDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastEditDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.LastEditDateColKey, value);
    }

    /**
     * Active is a required column, so the row always holds a boolean and no null check is made.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$Active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ActiveColKey);
    }

    /**
     * There is no null branch because the parameter is a primitive and the column is required.
     */
    public void realmSet$Active(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ActiveColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ActiveColKey, value);
    }

    /**
     * The column is stored as a 64-bit integer and narrowed to int here. Values written through
     * realmSet$Sequence come from an int, so they round-trip exactly. For example, storing 42
     * reads back 42.
     */
    @SuppressWarnings("cast")
    public int realmGet$Sequence() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.SequenceColKey);
    }

    /**
     * The int widens to long when stored. A required column, so there is no null path.
     */
    public void realmSet$Sequence(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.SequenceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.SequenceColKey, value);
    }

    /**
     * Reads the nullable PhotoUrl string column after validating the realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$PhotoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoUrlColKey);
    }

    /**
     * Same two-phase pattern as the other nullable string setters, aimed at the PhotoUrl column.
     */
    public void realmSet$PhotoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhotoUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PhotoUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PhotoUrlColKey, value);
    }

    /**
     * Reads the nullable Condition string column after validating the realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$Condition() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ConditionColKey);
    }

    /**
     * Same two-phase pattern as the other nullable string setters, aimed at the Condition column.
     */
    public void realmSet$Condition(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ConditionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ConditionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ConditionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ConditionColKey, value);
    }

    /**
     * Describes the expected table: 9 persisted and 0 computed properties. In each
     * addPersistedProperty call the three booleans are primary key, indexed and required. Only
     * ListItemCategoryGuid is the primary key, and it is not required, which is why lookups
     * elsewhere handle a null key. Active and Sequence are the only required columns, matching the
     * primitive accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ListItemCategory", false, 9, 0);
        builder.addPersistedProperty(NO_ALIAS, "ListItemCategoryGuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "FullName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "CreationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Active", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "Sequence", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "PhotoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Condition", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema. Each call builds a new key set, so callers
     * decide how long to cache it.
     */
    public static ListItemCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ListItemCategoryColumnInfo(schemaInfo);
    }

    /**
     * Must match the table name used in the schema builder and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ListItemCategory";
    }

    /**
     * Applies a JSONObject to the realm. With update true, it first looks for an existing row
     * whose primary key equals the JSON value, or whose key is null when the JSON value is null.
     * If none is found, or update is false, it creates a new row, and the JSON must then contain
     * the primary key field. Each remaining field is written only when its key is present, so
     * absent keys leave existing values untouched. For example,
     * {"ListItemCategoryGuid":"a","Code":null} clears Code and keeps FullName.
     */
    @SuppressWarnings("cast")
    public static ListItemCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no fields are skipped when createObjectInternal builds the
        // new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ListItemCategory.class);
            ListItemCategoryColumnInfo columnInfo = (ListItemCategoryColumnInfo) realm.getSchema().getColumnInfo(ListItemCategory.class);
            long pkColumnKey = columnInfo.ListItemCategoryGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null primary key matches a row whose key column is null. A missing key also
            // reaches this branch, since isNull is true for absent names in org.json, and then
            // finds the first row with a null key.
            if (json.isNull("ListItemCategoryGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("ListItemCategoryGuid"));
            }
            // When a match is found, the proxy wraps that row with acceptDefaultValue false, so
            // model defaults do not overwrite the stored values before the JSON fields are
            // applied.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the thread-local context even if construction throws,
                // so a stale row is never handed to the next proxy built on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ListItemCategory.class), false, Collections.<String> emptyList());
                    obj = new com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no matching row exists. A new row needs an explicit
        // primary key entry, and a JSON null is accepted as a null key.
        if (obj == null) {
            if (json.has("ListItemCategoryGuid")) {
                if (json.isNull("ListItemCategoryGuid")) {
                    // Passing true accepts model defaults for the fresh row, so fields missing
                    // from the JSON take the model's initial values.
                    obj = (com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy) realm.createObjectInternal(ListItemCategory.class, null, true, excludeFields);
                } else {
                    obj = (com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy) realm.createObjectInternal(ListItemCategory.class, json.getString("ListItemCategoryGuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ListItemCategoryGuid'.");
            }
        }

        // has() filters out absent keys, and isNull then separates an explicit JSON null from a
        // real value.
        if (json.has("FullName")) {
            if (json.isNull("FullName")) {
                ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$FullName(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$FullName((String) json.getString("FullName"));
            }
        }
        if (json.has("Code")) {
            if (json.isNull("Code")) {
                ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$Code(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$Code((String) json.getString("Code"));
            }
        }
        // Dates accept two encodings: a string parsed by JsonUtils.stringToDate, or a number taken
        // as milliseconds since the epoch. For example, 0 becomes 1970-01-01T00:00:00Z.
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$CreationDate(null);
            } else {
                // get returns the raw JSON value, so instanceof decides which encoding the
                // document used.
                Object timestamp = json.get("CreationDate");
                if (timestamp instanceof String) {
                    ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$CreationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$CreationDate(new Date(json.getLong("CreationDate")));
                }
            }
        }
        // Same two encodings as CreationDate: a string for JsonUtils.stringToDate, otherwise a
        // number of milliseconds.
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$LastEditDate(null);
            } else {
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        // A required column, so an explicit JSON null is rejected with IllegalArgumentException
        // instead of being stored.
        if (json.has("Active")) {
            if (json.isNull("Active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$Active((boolean) json.getBoolean("Active"));
            }
        }
        // getInt also accepts numeric strings, as org.json coerces them. For example, "7" becomes
        // 7. An explicit null is rejected because the column is required.
        if (json.has("Sequence")) {
            if (json.isNull("Sequence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Sequence' to null.");
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$Sequence((int) json.getInt("Sequence"));
            }
        }
        // An explicit null clears the column, and an absent key leaves it as is.
        if (json.has("PhotoUrl")) {
            if (json.isNull("PhotoUrl")) {
                ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$PhotoUrl(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$PhotoUrl((String) json.getString("PhotoUrl"));
            }
        }
        // Same present/null/value handling as the other nullable strings.
        if (json.has("Condition")) {
            if (json.isNull("Condition")) {
                ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$Condition(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj).realmSet$Condition((String) json.getString("Condition"));
            }
        }
        // Returns the managed proxy, whether it wraps an existing row or a newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ListItemCategory, then saves it with
     * copyToRealmOrUpdate. Because of that call, a row with the same primary key is updated rather
     * than duplicated. The reader must be positioned at the start of an object, and it is left
     * just past that object's end.
     */
    @SuppressWarnings("cast")
    public static ListItemCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ListItemCategory obj = new ListItemCategory();
        com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether the primary key name appeared at all. An explicit null counts as present.
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ListItemCategoryGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ListItemCategoryGuid((String) reader.nextString());
                } else {
                    // skipValue consumes the null token; without it, the next nextName call would
                    // fail on the pending value.
                    reader.skipValue();
                    objProxy.realmSet$ListItemCategoryGuid(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("FullName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FullName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FullName(null);
                }
            } else if (name.equals("Code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Code(null);
                }
            } else if (name.equals("CreationDate")) {
                // peek is checked for NULL, then NUMBER, and anything else is read as a string
                // date.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CreationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative millisecond values are applied, so -1 or any other
                    // negative number is consumed but ignored, and the field keeps its value. For
                    // example, 1000 sets one second after the epoch, while -1 changes nothing.
                    if (timestamp > -1) {
                        objProxy.realmSet$CreationDate(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read with nextString, so a
                    // boolean here would make the reader throw.
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as CreationDate: negative numbers are read and then ignored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Active")) {
                // The null token is consumed before throwing, but the object is not saved because
                // the method leaves early.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
                } else {
                    objProxy.realmSet$Active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Sequence")) {
                // nextInt throws if the number does not fit in an int or has a fractional part,
                // per JsonReader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Sequence' to null.");
                } else {
                    objProxy.realmSet$Sequence((int) reader.nextInt());
                }
            } else if (name.equals("PhotoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoUrl(null);
                }
            } else if (name.equals("Condition")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Condition((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Condition(null);
                }
            } else {
                // Unknown names are skipped, so extra JSON properties are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the primary key may appear in any
        // position.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ListItemCategoryGuid'.");
        }
        // Until this call nothing has been written to the realm. The returned value is the managed
        // copy, not the local object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by placing realm, row and column info in the thread
     * context for the duration of the constructor call. The caller must already hold a valid row
     * of this table.
     */
    static com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ListItemCategory.class), false, Collections.<String> emptyList());
        com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy();
        // Clearing the context right after construction keeps later proxies on this thread from
        // picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any ListItemCategory into a managed object of this realm. A live proxy from the same
     * realm file is returned unchanged, and one owned by another thread is rejected. Frozen
     * proxies and proxies from other files are copied. With update true, a row holding the same
     * primary key is overwritten; otherwise a new row is created. The cache maps source objects to
     * results, so the same instance seen twice in one operation maps to one row.
     */
    public static ListItemCategory copyOrUpdate(Realm realm, ListItemCategoryColumnInfo columnInfo, ListItemCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                // Realm objects are thread-confined, so reading a proxy that belongs to another
                // thread's instance is refused with IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returning the cached result avoids a second insert for an object already handled earlier
        // in the same operation.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (ListItemCategory) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ListItemCategory.class);
            long pkColumnKey = columnInfo.ListItemCategoryGuidColKey;
            Object value = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$ListItemCategoryGuid();
            long rowIndex = Table.NO_MATCH;
            // A null primary key is matched against rows whose key column is null, mirroring the
            // JSON path.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) value);
            }
            // With no matching row, canUpdate falls back to false, so the object is inserted
            // through copy instead.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy();
                    // Caching before update means that any later reference to the same source
                    // object in this operation resolves to this existing row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Exactly one of update or copy runs. realmObject is non-null whenever canUpdate stays
        // true.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged or foreign source by gathering all nine values into an
     * OsObjectBuilder and committing them in one call. The flags are handed to the builder. A row
     * already using the same primary key would make row creation fail, which is why copyOrUpdate
     * tries update first when asked.
     */
    public static ListItemCategory copy(Realm realm, ListItemCategoryColumnInfo columnInfo, ListItemCategory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ListItemCategory) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) newObject;

        Table table = realm.getTable(ListItemCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ListItemCategoryGuidColKey, realmObjectSource.realmGet$ListItemCategoryGuid());
        // The non-key values follow in a fixed order, but the builder addresses each one by column
        // key, so the order does not decide where a value lands.
        builder.addString(columnInfo.FullNameColKey, realmObjectSource.realmGet$FullName());
        builder.addString(columnInfo.CodeColKey, realmObjectSource.realmGet$Code());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        // Primitive getters always return a value, so Active and Sequence are never null in the
        // builder.
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());
        builder.addString(columnInfo.PhotoUrlColKey, realmObjectSource.realmGet$PhotoUrl());
        builder.addString(columnInfo.ConditionColKey, realmObjectSource.realmGet$Condition());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance wraps the created row without accepting defaults, so the copied values
        // stay as written.
        com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Records the result so repeated references to newObject in the same operation return this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object through the native table API and returns its object key. It does not
     * build a proxy. A proxy already in this realm short-circuits and returns its existing key. If
     * a row with the same primary key exists, throwDuplicatePrimaryKeyException raises an error,
     * so this path never overwrites data. Null string and date values are skipped, leaving those
     * columns of the fresh row at their initial state.
     */
    public static long insert(Realm realm, ListItemCategory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            // Compares realm file paths. A frozen proxy fails the instanceof-and-not-frozen test
            // above and is inserted as new data.
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null && cachedProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ListItemCategory.class);
        long tableNativePtr = table.getNativePtr();
        ListItemCategoryColumnInfo columnInfo = (ListItemCategoryColumnInfo) realm.getSchema().getColumnInfo(ListItemCategory.class);
        long pkColumnKey = columnInfo.ListItemCategoryGuidColKey;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$ListItemCategoryGuid();
        long rowIndex = Table.NO_MATCH;
        // Key lookup mirrors copyOrUpdate: null matches a null key and a string matches exactly.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // This call throws, so the code below runs only for a newly created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the fields are written, so a nested reference to the same
        // object in the same operation reuses this row.
        cache.put(object, rowIndex);
        // Reading from the source object goes through its accessors, so an unmanaged source yields
        // its own field values.
        String realmGet$FullName = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$FullName();
        if (realmGet$FullName != null) {
            // The trailing false marks a normal write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.FullNameColKey, rowIndex, realmGet$FullName, false);
        }
        String realmGet$Code = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Code();
        if (realmGet$Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CodeColKey, rowIndex, realmGet$Code, false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            // Timestamps are passed to the native table as epoch milliseconds from Date.getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        // Required columns are written unconditionally, even when the value equals the column's
        // initial value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Active(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Sequence(), false);
        String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$PhotoUrl();
        if (realmGet$PhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
        }
        String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Condition();
        if (realmGet$Condition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. Objects already in the cache are skipped, so duplicates within the
     * iterator are inserted once. Same-realm proxies are only recorded by key. Table, native
     * pointer and column info are resolved once before the loop and reused for every element. An
     * existing primary key throws, aborting the loop at that element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ListItemCategory.class);
        long tableNativePtr = table.getNativePtr();
        ListItemCategoryColumnInfo columnInfo = (ListItemCategoryColumnInfo) realm.getSchema().getColumnInfo(ListItemCategory.class);
        long pkColumnKey = columnInfo.ListItemCategoryGuidColKey;
        ListItemCategory object = null;
        while (objects.hasNext()) {
            object = (ListItemCategory) objects.next();
            // The cache check also covers objects added by earlier iterations of this loop.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
                    if (cachedProxy.realmGet$proxyState().getRealm$realm() != null && cachedProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Same-realm objects are recorded by their existing key, and continue
                        // skips the field writes.
                        cache.put(object, cachedProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$ListItemCategoryGuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Throws, so a duplicate key stops the bulk insert at this element.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, for the same reason as in the single-object
                // insert.
                cache.put(object, rowIndex);
                String realmGet$FullName = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$FullName();
                if (realmGet$FullName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FullNameColKey, rowIndex, realmGet$FullName, false);
                }
                String realmGet$Code = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Code();
                if (realmGet$Code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CodeColKey, rowIndex, realmGet$Code, false);
                }
                java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                }
                java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Active(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Sequence(), false);
                String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$PhotoUrl();
                if (realmGet$PhotoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
                }
                String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Condition();
                if (realmGet$Condition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
                }
            }
        }
    }

    /**
     * Upsert form of insert. An existing row with the same primary key is reused instead of
     * raising an error. Every column is then written, and null values are written as explicit
     * nulls, so the row ends up mirroring the source object exactly. For example, a stored
     * FullName "A" with a null FullName in the object becomes null.
     */
    public static long insertOrUpdate(Realm realm, ListItemCategory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null && cachedProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ListItemCategory.class);
        long tableNativePtr = table.getNativePtr();
        ListItemCategoryColumnInfo columnInfo = (ListItemCategoryColumnInfo) realm.getSchema().getColumnInfo(ListItemCategory.class);
        long pkColumnKey = columnInfo.ListItemCategoryGuidColKey;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$ListItemCategoryGuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Unlike insert, there is no duplicate branch: a found row is simply overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$FullName = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$FullName();
        if (realmGet$FullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FullNameColKey, rowIndex, realmGet$FullName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FullNameColKey, rowIndex, false);
        }
        String realmGet$Code = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Code();
        if (realmGet$Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CodeColKey, rowIndex, realmGet$Code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CodeColKey, rowIndex, false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        // Active and Sequence are required, so they are always overwritten with the source values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Active(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Sequence(), false);
        String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$PhotoUrl();
        if (realmGet$PhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, false);
        }
        String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Condition();
        if (realmGet$Condition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ConditionColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk upsert with the same caching and same-realm shortcuts as the bulk insert. Each element
     * either reuses the row with its primary key or creates one, then has all columns overwritten,
     * nulls included. If the iterator repeats one instance, the cache makes its second occurrence
     * a no-op.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ListItemCategory.class);
        long tableNativePtr = table.getNativePtr();
        ListItemCategoryColumnInfo columnInfo = (ListItemCategoryColumnInfo) realm.getSchema().getColumnInfo(ListItemCategory.class);
        long pkColumnKey = columnInfo.ListItemCategoryGuidColKey;
        ListItemCategory object = null;
        while (objects.hasNext()) {
            object = (ListItemCategory) objects.next();
            // Skipping cached objects avoids writing the same object twice when it appears more
            // than once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
                    if (cachedProxy.realmGet$proxyState().getRealm$realm() != null && cachedProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$ListItemCategoryGuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                // No duplicate error on this path: an existing row is updated in place.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$FullName = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$FullName();
                if (realmGet$FullName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FullNameColKey, rowIndex, realmGet$FullName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FullNameColKey, rowIndex, false);
                }
                String realmGet$Code = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Code();
                if (realmGet$Code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CodeColKey, rowIndex, realmGet$Code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CodeColKey, rowIndex, false);
                }
                java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
                }
                java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Active(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Sequence(), false);
                String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$PhotoUrl();
                if (realmGet$PhotoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, false);
                }
                String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) object).realmGet$Condition();
                if (realmGet$Condition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ConditionColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged copy of a managed object. It returns null past maxDepth or for null
     * input. The cache stores each result with the smallest depth at which it was reached. A
     * cached copy is reused when the current depth is not smaller, and refilled when the object is
     * reached at a shallower depth. For example, a copy cached at depth 2 and met again at depth 1
     * is refilled and gets minDepth 1.
     */
    public static ListItemCategory createDetachedCopy(ListItemCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With currentDepth 0 and maxDepth 0, the copy is still made; only a depth strictly above
        // the limit returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ListItemCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ListItemCategory();
            // The new object is cached before its fields are filled, so any cycle through it
            // during copying finds this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ListItemCategory) cachedObject.object;
            }
            unmanagedObject = (ListItemCategory) cachedObject.object;
            // Lowering minDepth records that the object was reached closer to the root, so a later
            // visit at that depth reuses it.
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) realmObject;
        // The source must be a managed proxy, since the cast to RealmObjectProxy would otherwise
        // fail.
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of ListItemCategoryGuid
        unmanagedCopy.realmSet$ListItemCategoryGuid(realmSource.realmGet$ListItemCategoryGuid());
        // Deep copy of FullName
        unmanagedCopy.realmSet$FullName(realmSource.realmGet$FullName());
        // Deep copy of Code
        unmanagedCopy.realmSet$Code(realmSource.realmGet$Code());
        // Deep copy of CreationDate
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());
        // Deep copy of LastEditDate
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        // Deep copy of Active
        unmanagedCopy.realmSet$Active(realmSource.realmGet$Active());
        // Deep copy of Sequence
        unmanagedCopy.realmSet$Sequence(realmSource.realmGet$Sequence());
        // Deep copy of PhotoUrl
        unmanagedCopy.realmSet$PhotoUrl(realmSource.realmGet$PhotoUrl());
        // Deep copy of Condition
        unmanagedCopy.realmSet$Condition(realmSource.realmGet$Condition());
        // All nine properties are plain values, so the copy holds no references back into the
        // realm.
        return unmanagedObject;
    }

    /**
     * Overwrites the row that shares newObject's primary key with every value from newObject,
     * nulls included, through one builder commit. realmObject must already be the managed proxy
     * for that row, and it is returned unchanged as the result. The primary key is added too, so
     * the builder can locate the existing row by key.
     */
    static ListItemCategory update(Realm realm, ListItemCategoryColumnInfo columnInfo, ListItemCategory realmObject, ListItemCategory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxyInterface) newObject;
        Table table = realm.getTable(ListItemCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.ListItemCategoryGuidColKey, realmObjectSource.realmGet$ListItemCategoryGuid());
        builder.addString(columnInfo.FullNameColKey, realmObjectSource.realmGet$FullName());
        builder.addString(columnInfo.CodeColKey, realmObjectSource.realmGet$Code());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());
        builder.addString(columnInfo.PhotoUrlColKey, realmObjectSource.realmGet$PhotoUrl());
        builder.addString(columnInfo.ConditionColKey, realmObjectSource.realmGet$Condition());
        // updateExistingTopLevelObject commits all gathered values to the existing row in a single
        // call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Describes the object for debugging: every property appears as {Name:value} in schema order
     * inside "ListItemCategory = proxy[...]". Null values are printed as the word null. For
     * example, "ListItemCategory = proxy[{ListItemCategoryGuid:x},{FullName:null},...]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or closed realm yields a fixed text instead of throwing from the
        // accessors.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ListItemCategory = proxy[");
        stringBuilder.append("{ListItemCategoryGuid:");
        // Each getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$ListItemCategoryGuid() != null ? realmGet$ListItemCategoryGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FullName:");
        stringBuilder.append(realmGet$FullName() != null ? realmGet$FullName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Code:");
        stringBuilder.append(realmGet$Code() != null ? realmGet$Code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CreationDate:");
        stringBuilder.append(realmGet$CreationDate() != null ? realmGet$CreationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Active:");
        // Primitive values need no null check and are appended directly.
        stringBuilder.append(realmGet$Active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Sequence:");
        stringBuilder.append(realmGet$Sequence());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoUrl:");
        stringBuilder.append(realmGet$PhotoUrl() != null ? realmGet$PhotoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Condition:");
        stringBuilder.append(realmGet$Condition() != null ? realmGet$Condition() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers reach the realm and row of any proxy through the RealmObjectProxy
     * interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the usual 17/31 scheme. The 64-bit key
     * is folded into an int by XOR with its high half; for key 5 that adds 5. The realm version is
     * left out, so two proxies that equals treats as unequal only by version still share a hash,
     * which keeps the equals/hashCode contract.
     */
    @Override
    public int hashCode() {
        // Dereferences proxyState, so it is only callable on a proxy whose state has been
        // injected.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point to the same row of the same table in the same
     * realm file, with the same frozen state and the same realm version. The version check means a
     * frozen snapshot never equals a live proxy of the same row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps a plain unmanaged ListItemCategory
        // from ever equaling a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy aListItemCategory = (com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy)o;

        BaseRealm otherRealm = aListItemCategory.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different realm versions mean the two proxies may see different contents for the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aListItemCategory.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are unique within a table, so after the table names match this identifies
        // the row.
        if (proxyState.getRow$realm().getObjectKey() != aListItemCategory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table name as a constant for code that needs it without loading the
     * schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ListItemCategory";
    }
}
