/*
 * Maps the AdditionalListItemCategory model onto a Realm table: a proxy subclass replaces each
 * field accessor with reads and writes on a database row. Column keys are resolved once per schema
 * into AdditionalListItemCategoryColumnInfo and shared by every proxy of that schema. A proxy gets
 * its Realm, row and column info from the thread-local BaseRealm.objectContext, which callers set
 * just before calling the no-argument constructor and clear right after. Static helpers bring data
 * in from org.json objects, JSON streams and unmanaged instances (copyOrUpdate, copy, insert,
 * insertOrUpdate), all keyed on the nullable string primary key AdditionalListItemCategoryGuid,
 * and createDetachedCopy goes the other way. Equality and hashing rest on Realm path, table name
 * and object key, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory;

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

/** Realm Proxy class for model {@link AdditionalListItemCategory}. */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy extends AdditionalListItemCategory
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface {

    /**
     * Holds the native column key of each of the nine persisted fields. One instance is built per
     * schema and handed to every proxy, so name lookups happen only once, when it is built, and
     * the accessors work on plain long keys.
     */
    static final class AdditionalListItemCategoryColumnInfo extends ColumnInfo {
        long AdditionalListItemCategoryGuidColKey;
        long ListItemGuidColKey;
        long ListItemTitleColKey;
        long ListItemCategoryGuidColKey;
        long ListItemCategoryNameColKey;
        long SequenceColKey;
        long CreationDateColKey;
        long LastEditDateColKey;
        long CreatedBySystemUserNameColKey;

        /**
         * Resolves each key by name from the "AdditionalListItemCategory" object schema. The 9
         * passed to super matches the nine addColumnDetails calls, so adding a model field means
         * raising that count and adding a line here, in copy(src, dst) and in
         * createExpectedObjectSchemaInfo.
         */
        AdditionalListItemCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AdditionalListItemCategory");
            this.AdditionalListItemCategoryGuidColKey = addColumnDetails("AdditionalListItemCategoryGuid", "AdditionalListItemCategoryGuid", objectSchemaInfo);
            this.ListItemGuidColKey = addColumnDetails("ListItemGuid", "ListItemGuid", objectSchemaInfo);
            this.ListItemTitleColKey = addColumnDetails("ListItemTitle", "ListItemTitle", objectSchemaInfo);
            this.ListItemCategoryGuidColKey = addColumnDetails("ListItemCategoryGuid", "ListItemCategoryGuid", objectSchemaInfo);
            this.ListItemCategoryNameColKey = addColumnDetails("ListItemCategoryName", "ListItemCategoryName", objectSchemaInfo);
            this.SequenceColKey = addColumnDetails("Sequence", "Sequence", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.CreatedBySystemUserNameColKey = addColumnDetails("CreatedBySystemUserName", "CreatedBySystemUserName", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): super copies the shared ColumnInfo state, then copy(src, this)
         * carries over the nine keys, so the result resolves the same columns as src.
         */
        AdditionalListItemCategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AdditionalListItemCategoryColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be AdditionalListItemCategoryColumnInfo or the casts throw
         * ClassCastException. Any key field left out here would keep its default of 0 in copies
         * and read the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AdditionalListItemCategoryColumnInfo src = (AdditionalListItemCategoryColumnInfo) rawSrc;
            final AdditionalListItemCategoryColumnInfo dst = (AdditionalListItemCategoryColumnInfo) rawDst;
            dst.AdditionalListItemCategoryGuidColKey = src.AdditionalListItemCategoryGuidColKey;
            dst.ListItemGuidColKey = src.ListItemGuidColKey;
            dst.ListItemTitleColKey = src.ListItemTitleColKey;
            dst.ListItemCategoryGuidColKey = src.ListItemCategoryGuidColKey;
            dst.ListItemCategoryNameColKey = src.ListItemCategoryNameColKey;
            dst.SequenceColKey = src.SequenceColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.CreatedBySystemUserNameColKey = src.CreatedBySystemUserNameColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is loaded, by createExpectedObjectSchemaInfo, and then only
     * handed out through getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor below
     * dereferences them, so the proxy is only usable once it is bound to a row.
     */
    private AdditionalListItemCategoryColumnInfo columnInfo;
    private ProxyState<AdditionalListItemCategory> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run with
     * the object context set. setConstructionFinished closes the window in which setters act as
     * default-value writes (see realmSet$ListItemGuid).
     */
    com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and exclude list from the current
     * thread's object context. The early return makes any second call a no-op, so a bound proxy
     * never switches to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AdditionalListItemCategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AdditionalListItemCategory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the proxy is still under
        // construction reach the row at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter calls checkIfValid before reading, so a read on a closed Realm fails there
     * instead of touching the row. A null string in the column comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$AdditionalListItemCategoryGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AdditionalListItemCategoryGuidColKey);
    }

    /**
     * During construction the call is ignored, so model field initialisers cannot overwrite the
     * key the row was created with. Once construction is finished any call throws after the
     * validity check, even when the value equals the stored key.
     */
    public void realmSet$AdditionalListItemCategoryGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        // Primary key field can't be changed after created.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'AdditionalListItemCategoryGuid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$ListItemGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemGuidColKey);
    }

    /**
     * Pattern shared by the nullable setters. During construction the value is dropped unless
     * acceptDefaultValue is true, and is otherwise written through the Table with the default flag
     * true. After construction the Realm is checked and the value goes straight to the row, with
     * null mapped to setNull.
     */
    public void realmSet$ListItemGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The row is reached through its table and object key with the last argument true,
                // marking this as a default-value write rather than an ordinary update.
                row.getTable().setNull(columnInfo.ListItemGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ListItemGuidColKey, row.getObjectKey(), value, true);
            return;
        }
        // Ordinary write path: checkIfValid runs first, so a write on a closed Realm fails before
        // the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ListItemGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ListItemGuidColKey, value);
    }

    /**
     * Reads the ListItemTitle column of the bound row; a null stored value is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$ListItemTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemTitleColKey);
    }

    /**
     * Same construction-time and managed paths as realmSet$ListItemGuid, applied to the
     * ListItemTitle column.
     */
    public void realmSet$ListItemTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ListItemTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ListItemTitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ListItemTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ListItemTitleColKey, value);
    }

    /**
     * Reads the ListItemCategoryGuid column; null is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$ListItemCategoryGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemCategoryGuidColKey);
    }

    /**
     * Same two paths as realmSet$ListItemGuid, on the ListItemCategoryGuid column.
     */
    public void realmSet$ListItemCategoryGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ListItemCategoryGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ListItemCategoryGuidColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ListItemCategoryGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ListItemCategoryGuidColKey, value);
    }

    /**
     * Reads the ListItemCategoryName column; null is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$ListItemCategoryName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemCategoryNameColKey);
    }

    /**
     * Same two paths as realmSet$ListItemGuid, on the ListItemCategoryName column.
     */
    public void realmSet$ListItemCategoryName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ListItemCategoryNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ListItemCategoryNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ListItemCategoryNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ListItemCategoryNameColKey, value);
    }

    /**
     * The column is a 64-bit integer and the result is narrowed with (int), so only values within
     * int range read back unchanged; a stored 2147483648 would come back as -2147483648.
     */
    @SuppressWarnings("cast")
    public int realmGet$Sequence() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.SequenceColKey);
    }

    /**
     * No null branch: the field is a primitive int and the column is declared required in
     * createExpectedObjectSchemaInfo. The int is widened to long for setLong.
     */
    public void realmSet$Sequence(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.SequenceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.SequenceColKey, value);
    }

    /**
     * isNull is checked before getDate, so an unset date reads back as null.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    /**
     * Same two paths as the string setters, writing a Date; null clears the column.
     */
    public void realmSet$CreationDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Like realmGet$CreationDate, an unset LastEditDate reads back as null.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    /**
     * Same two paths as realmSet$CreationDate, on the LastEditDate column.
     */
    public void realmSet$LastEditDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Reads the CreatedBySystemUserName column; null is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$CreatedBySystemUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CreatedBySystemUserNameColKey);
    }

    /**
     * Same two paths as realmSet$ListItemGuid, on the CreatedBySystemUserName column.
     */
    public void realmSet$CreatedBySystemUserName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CreatedBySystemUserNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CreatedBySystemUserNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CreatedBySystemUserNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CreatedBySystemUserNameColKey, value);
    }

    /**
     * Declares the layout this proxy expects: nine persisted properties and no computed ones. The
     * schema names and order here must agree with the keys AdditionalListItemCategoryColumnInfo
     * resolves by name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AdditionalListItemCategory", false, 9, 0);
        // Arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "AdditionalListItemCategoryGuid", RealmFieldType.STRING, true, false, false);
        // Only AdditionalListItemCategoryGuid is flagged as primary key, no column is indexed, and
        // Sequence is the only required one, so every other column, the primary key included,
        // accepts null.
        builder.addPersistedProperty(NO_ALIAS, "ListItemGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ListItemTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ListItemCategoryGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ListItemCategoryName", RealmFieldType.STRING, false, false, false);
        // Required because the model field is a primitive int; both JSON import paths reject a
        // null Sequence for the same reason.
        builder.addPersistedProperty(NO_ALIAS, "Sequence", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "CreationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "CreatedBySystemUserName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema; callers keep the result and pass it to
     * copyOrUpdate, copy and update.
     */
    public static AdditionalListItemCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdditionalListItemCategoryColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "AdditionalListItemCategory";
    }

    /**
     * Same name as getSimpleClassName, as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AdditionalListItemCategory";
    }

    /**
     * With update true, first looks for a row whose primary key equals the JSON key and binds a
     * proxy to it. If none is found, or update is false, a new object is created with that key.
     * Then each other field present in the JSON is written; absent fields are left untouched and
     * JSON null clears them, except Sequence, which throws.
     */
    @SuppressWarnings("cast")
    public static AdditionalListItemCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list: no fields are excluded when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AdditionalListItemCategory.class);
            AdditionalListItemCategoryColumnInfo columnInfo = (AdditionalListItemCategoryColumnInfo) realm.getSchema().getColumnInfo(AdditionalListItemCategory.class);
            long pkColumnKey = columnInfo.AdditionalListItemCategoryGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the name is missing, so with update true and no
            // key in the JSON the search targets a row whose key is null.
            if (json.isNull("AdditionalListItemCategoryGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("AdditionalListItemCategoryGuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false so model initialisers do not overwrite the found
                    // row; clearing in finally keeps a failing constructor from leaving a stale
                    // context behind for the next proxy on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AdditionalListItemCategory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached with no bound object. A missing key name throws here, while an explicit JSON
            // null key is allowed and creates an object whose key is null.
            if (!json.has("AdditionalListItemCategoryGuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AdditionalListItemCategoryGuid'.");
            }
            if (json.isNull("AdditionalListItemCategoryGuid")) {
                // The third argument accepts default values, so model field initialisers may write
                // into the new row before the JSON values below override them.
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy) realm.createObjectInternal(AdditionalListItemCategory.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy) realm.createObjectInternal(AdditionalListItemCategory.class, json.getString("AdditionalListItemCategoryGuid"), true, excludeFields);
            }
        }
        // Each optional field follows the same rule: skipped when absent, cleared when JSON null,
        // otherwise set through the proxy setter, which now writes straight to the row since
        // construction is finished.
        if (json.has("ListItemGuid")) {
            if (json.isNull("ListItemGuid")) {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$ListItemGuid(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$ListItemGuid((String) json.getString("ListItemGuid"));
            }
        }
        if (json.has("ListItemTitle")) {
            if (json.isNull("ListItemTitle")) {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$ListItemTitle(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$ListItemTitle((String) json.getString("ListItemTitle"));
            }
        }
        if (json.has("ListItemCategoryGuid")) {
            if (json.isNull("ListItemCategoryGuid")) {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$ListItemCategoryGuid(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$ListItemCategoryGuid((String) json.getString("ListItemCategoryGuid"));
            }
        }
        if (json.has("ListItemCategoryName")) {
            if (json.isNull("ListItemCategoryName")) {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$ListItemCategoryName(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$ListItemCategoryName((String) json.getString("ListItemCategoryName"));
            }
        }
        // A null Sequence throws IllegalArgumentException after the object was already created or
        // found. getInt also coerces numeric strings, and anything that is not a number throws
        // JSONException.
        if (json.has("Sequence")) {
            if (json.isNull("Sequence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Sequence' to null.");
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$Sequence((int) json.getInt("Sequence"));
            }
        }
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$CreationDate(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate; any other value is read with
                // getLong as milliseconds since the epoch, so 1500 becomes a Date 1.5 seconds
                // after the epoch.
                Object timestamp = json.get("CreationDate");
                if (timestamp instanceof String) {
                    ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$CreationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$CreationDate(new java.util.Date(json.getLong("CreationDate")));
                }
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$LastEditDate(null);
            } else {
                // Same string-or-number handling as CreationDate.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$LastEditDate(new java.util.Date(json.getLong("LastEditDate")));
                }
            }
        }
        if (json.has("CreatedBySystemUserName")) {
            if (json.isNull("CreatedBySystemUserName")) {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$CreatedBySystemUserName(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj).realmSet$CreatedBySystemUserName((String) json.getString("CreatedBySystemUserName"));
            }
        }
        // Returns the managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged AdditionalListItemCategory, then
     * hands it to copyToRealmOrUpdate, so a matching primary key updates the existing row and any
     * other key creates one. Names it does not know are skipped with their values.
     */
    @SuppressWarnings("cast")
    public static AdditionalListItemCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set as soon as the key name is seen, even with a null value, because a null key is a
        // valid key here.
        boolean jsonHasPrimaryKey = false;
        // obj is not yet managed; none of the values set below touch the database until
        // copyToRealmOrUpdate at the end.
        final AdditionalListItemCategory obj = new AdditionalListItemCategory();
        final com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("AdditionalListItemCategoryGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AdditionalListItemCategoryGuid((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader is positioned on the next
                    // name; JsonReader requires every value to be consumed before moving on.
                    reader.skipValue();
                    objProxy.realmSet$AdditionalListItemCategoryGuid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("ListItemGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ListItemGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ListItemGuid(null);
                }
            } else if (name.equals("ListItemTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ListItemTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ListItemTitle(null);
                }
            } else if (name.equals("ListItemCategoryGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ListItemCategoryGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ListItemCategoryGuid(null);
                }
            } else if (name.equals("ListItemCategoryName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ListItemCategoryName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ListItemCategoryName(null);
                }
            } else if (name.equals("Sequence")) {
                // The null is consumed before the throw, but the exception still ends the import
                // with nothing written to the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Sequence' to null.");
                } else {
                    // nextInt throws if the number is not integral or does not fit in an int.
                    objProxy.realmSet$Sequence((int) reader.nextInt());
                }
            } else if (name.equals("CreationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CreationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only timestamps above -1 are stored: -1 or -5000 is consumed and ignored,
                    // leaving the field at whatever value the new model instance already had,
                    // while 0 is kept.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$CreationDate(new java.util.Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$CreationDate((java.util.Date)JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new java.util.Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate((java.util.Date)JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("CreatedBySystemUserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CreatedBySystemUserName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CreatedBySystemUserName(null);
                }
            } else {
                // Unknown names are skipped with their whole value, nested or not, so extra keys
                // in the input do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a missing key is reported after
        // the stream has moved past the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AdditionalListItemCategoryGuid'.");
        }
        // Any values the stream left unset are copied from the unmanaged instance as they stand.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a fresh proxy to an existing row. Default values are refused so initialisers run
     * during construction cannot overwrite what the row already holds.
     */
    static com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not applied to the new proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AdditionalListItemCategory.class), false, Collections.<String> emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy();
        // Cleared right after construction so the next proxy built on this thread does not pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is a live proxy of a Realm with the same path; a
     * proxy from a Realm on another thread throws, and frozen objects are always copied. Otherwise
     * the cache is consulted, then, with update true, a row with the same key is reused and
     * overwritten via update, else copy creates a row.
     */
    @SuppressWarnings("cast")
    public static AdditionalListItemCategory copyOrUpdate(Realm realm, AdditionalListItemCategoryColumnInfo columnInfo, AdditionalListItemCategory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block, so they are treated like unmanaged sources and copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                final BaseRealm otherRealm = proxyState.getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so it is returned
                // with nothing written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for one operation, so a
        // source reached twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AdditionalListItemCategory) cachedRealmObject;
        }

        AdditionalListItemCategory realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AdditionalListItemCategory.class);
            long pkColumnKey = columnInfo.AdditionalListItemCategoryGuidColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) object).realmGet$AdditionalListItemCategoryGuid();
            long rowIndex = Table.NO_MATCH;
            // A null key searches for the row whose key is null, since the key column accepts
            // null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No matching row: canUpdate goes false and copy creates a new row, still receiving
            // update as passed in.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Column info passed in is used for the proxy, with defaults refused, and the
                    // context is cleared in finally as in createOrUpdateUsingJsonObject.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy();
                    // Cached before update runs so later references to the same source object
                    // within this operation resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and the key exists leads to update on the found row; update false,
        // or no row with that key, leads to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all nine values of newObject in one step, then binds a proxy to
     * it. A source already in the cache returns the earlier managed copy without writing anything.
     */
    public static AdditionalListItemCategory copy(Realm realm, AdditionalListItemCategoryColumnInfo columnInfo, AdditionalListItemCategory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AdditionalListItemCategory) cachedRealmObject;
        }

        // The source is read through the proxy interface getters, so it may be an unmanaged
        // instance or a proxy from another Realm.
        com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) newObject;

        Table table = realm.getTable(AdditionalListItemCategory.class);
        // The builder gathers values for the given table and applies them only at createNewObject;
        // flags pass the caller's ImportFlag set through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all fields
        builder.addString(columnInfo.AdditionalListItemCategoryGuidColKey, unmanagedSource.realmGet$AdditionalListItemCategoryGuid());
        builder.addString(columnInfo.ListItemGuidColKey, unmanagedSource.realmGet$ListItemGuid());
        builder.addString(columnInfo.ListItemTitleColKey, unmanagedSource.realmGet$ListItemTitle());
        builder.addString(columnInfo.ListItemCategoryGuidColKey, unmanagedSource.realmGet$ListItemCategoryGuid());
        builder.addString(columnInfo.ListItemCategoryNameColKey, unmanagedSource.realmGet$ListItemCategoryName());
        // Sequence is always written; a primitive int has no null case.
        builder.addInteger(columnInfo.SequenceColKey, unmanagedSource.realmGet$Sequence());
        builder.addDate(columnInfo.CreationDateColKey, unmanagedSource.realmGet$CreationDate());
        builder.addDate(columnInfo.LastEditDateColKey, unmanagedSource.realmGet$LastEditDate());
        builder.addString(columnInfo.CreatedBySystemUserNameColKey, unmanagedSource.realmGet$CreatedBySystemUserName());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Built after the row exists; newProxyInstance refuses defaults, so the copied values are
        // not replaced by model initialisers.
        com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy managedCopy = newProxyInstance(realm, row);
        // Recording the pair lets other references to newObject in the same operation reuse
        // managedCopy.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes one object without creating a proxy and returns its object key. An object already
     * managed by a Realm with the same path returns its own key; otherwise the key column is
     * searched, an existing key throws a duplicate primary key exception, and a new row is created
     * and filled.
     */
    public static long insert(Realm realm, AdditionalListItemCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AdditionalListItemCategory.class);
        // The native table pointer is passed to the static native setters below, avoiding a Table
        // method call per field.
        long tableNativePtr = table.getNativePtr();
        AdditionalListItemCategoryColumnInfo columnInfo = (AdditionalListItemCategoryColumnInfo) realm.getSchema().getColumnInfo(AdditionalListItemCategory.class);
        long pkColumnKey = columnInfo.AdditionalListItemCategoryGuidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) object).realmGet$AdditionalListItemCategoryGuid();
        // A null key is searched with nativeFindFirstNull, since the key column is nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created already holding primaryKeyValue, so only the other eight columns
            // need writing below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // throwDuplicatePrimaryKeyException throws, so a key that is already present ends the
            // call before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the key for this source so callers can tell the object has been written.
        cache.put(object, rowIndex);
        String realmGet$ListItemGuid = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemGuid();
        // Null values are simply not written on this path, unlike insertOrUpdate, which clears the
        // column explicitly.
        if (realmGet$ListItemGuid != null) {
            // The final false marks an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemGuidColKey, rowIndex, realmGet$ListItemGuid, false);
        }
        String realmGet$ListItemTitle = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemTitle();
        if (realmGet$ListItemTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemTitleColKey, rowIndex, realmGet$ListItemTitle, false);
        }
        String realmGet$ListItemCategoryGuid = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemCategoryGuid();
        if (realmGet$ListItemCategoryGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemCategoryGuidColKey, rowIndex, realmGet$ListItemCategoryGuid, false);
        }
        String realmGet$ListItemCategoryName = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemCategoryName();
        if (realmGet$ListItemCategoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemCategoryNameColKey, rowIndex, realmGet$ListItemCategoryName, false);
        }
        long realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$Sequence();
        // Sequence is widened from int to long and always written, null being impossible for a
        // primitive.
        Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence, false);
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            // Dates are stored as getTime(), milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        String realmGet$CreatedBySystemUserName = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$CreatedBySystemUserName();
        if (realmGet$CreatedBySystemUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CreatedBySystemUserNameColKey, rowIndex, realmGet$CreatedBySystemUserName, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column info and key column are resolved
     * once for the whole iterator. Objects already in the cache are skipped, so a source repeated
     * in the iterator is written once; managed objects of the same Realm path are only cached; the
     * rest follow single insert, including the throw on a duplicate key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AdditionalListItemCategory.class);
        long tableNativePtr = table.getNativePtr();
        AdditionalListItemCategoryColumnInfo columnInfo = (AdditionalListItemCategoryColumnInfo) realm.getSchema().getColumnInfo(AdditionalListItemCategory.class);
        long pkColumnKey = columnInfo.AdditionalListItemCategoryGuidColKey;
        AdditionalListItemCategory object = null;
        while (objects.hasNext()) {
            object = (AdditionalListItemCategory) objects.next();
            // Also skips objects cached by earlier calls that shared this cache map.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recorded under the existing object key so later repeats of this object
                        // are skipped too.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) object).realmGet$AdditionalListItemCategoryGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Throws on a duplicate key, ending the loop with the objects before it
                    // already written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$ListItemGuid = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemGuid();
                if (realmGet$ListItemGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ListItemGuidColKey, rowIndex, realmGet$ListItemGuid, false);
                }
                String realmGet$ListItemTitle = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemTitle();
                if (realmGet$ListItemTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ListItemTitleColKey, rowIndex, realmGet$ListItemTitle, false);
                }
                String realmGet$ListItemCategoryGuid = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemCategoryGuid();
                if (realmGet$ListItemCategoryGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ListItemCategoryGuidColKey, rowIndex, realmGet$ListItemCategoryGuid, false);
                }
                String realmGet$ListItemCategoryName = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemCategoryName();
                if (realmGet$ListItemCategoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ListItemCategoryNameColKey, rowIndex, realmGet$ListItemCategoryName, false);
                }
                long realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$Sequence();
                Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence, false);
                java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                }
                java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                }
                String realmGet$CreatedBySystemUserName = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$CreatedBySystemUserName();
                if (realmGet$CreatedBySystemUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CreatedBySystemUserNameColKey, rowIndex, realmGet$CreatedBySystemUserName, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused instead of throwing, and every
     * non-key column is overwritten, with null values cleared through nativeSetNull so the row
     * mirrors the source. For example, a source whose ListItemTitle is null erases a title the row
     * already had.
     */
    public static long insertOrUpdate(Realm realm, AdditionalListItemCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AdditionalListItemCategory.class);
        long tableNativePtr = table.getNativePtr();
        AdditionalListItemCategoryColumnInfo columnInfo = (AdditionalListItemCategoryColumnInfo) realm.getSchema().getColumnInfo(AdditionalListItemCategory.class);
        long pkColumnKey = columnInfo.AdditionalListItemCategoryGuidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) object).realmGet$AdditionalListItemCategoryGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row keeps its object key and is overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$ListItemGuid = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemGuid();
        if (realmGet$ListItemGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemGuidColKey, rowIndex, realmGet$ListItemGuid, false);
        } else {
            // Explicit clear, so a null in the source replaces the stored value rather than
            // leaving it.
            Table.nativeSetNull(tableNativePtr, columnInfo.ListItemGuidColKey, rowIndex, false);
        }
        String realmGet$ListItemTitle = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemTitle();
        if (realmGet$ListItemTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemTitleColKey, rowIndex, realmGet$ListItemTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ListItemTitleColKey, rowIndex, false);
        }
        String realmGet$ListItemCategoryGuid = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemCategoryGuid();
        if (realmGet$ListItemCategoryGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemCategoryGuidColKey, rowIndex, realmGet$ListItemCategoryGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ListItemCategoryGuidColKey, rowIndex, false);
        }
        String realmGet$ListItemCategoryName = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemCategoryName();
        if (realmGet$ListItemCategoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemCategoryNameColKey, rowIndex, realmGet$ListItemCategoryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ListItemCategoryNameColKey, rowIndex, false);
        }
        long realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$Sequence();
        Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence, false);
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        String realmGet$CreatedBySystemUserName = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$CreatedBySystemUserName();
        if (realmGet$CreatedBySystemUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CreatedBySystemUserNameColKey, rowIndex, realmGet$CreatedBySystemUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreatedBySystemUserNameColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules: cache hits skipped, managed
     * objects of the same Realm path only cached, every other object found or created by key and
     * all columns overwritten, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AdditionalListItemCategory.class);
        long tableNativePtr = table.getNativePtr();
        AdditionalListItemCategoryColumnInfo columnInfo = (AdditionalListItemCategoryColumnInfo) realm.getSchema().getColumnInfo(AdditionalListItemCategory.class);
        long pkColumnKey = columnInfo.AdditionalListItemCategoryGuidColKey;
        AdditionalListItemCategory object = null;
        while (objects.hasNext()) {
            object = (AdditionalListItemCategory) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) object).realmGet$AdditionalListItemCategoryGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Duplicate keys are not an error here: a second object with the same key
                    // overwrites the row written by the first.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$ListItemGuid = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemGuid();
                if (realmGet$ListItemGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ListItemGuidColKey, rowIndex, realmGet$ListItemGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ListItemGuidColKey, rowIndex, false);
                }
                String realmGet$ListItemTitle = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemTitle();
                if (realmGet$ListItemTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ListItemTitleColKey, rowIndex, realmGet$ListItemTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ListItemTitleColKey, rowIndex, false);
                }
                String realmGet$ListItemCategoryGuid = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemCategoryGuid();
                if (realmGet$ListItemCategoryGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ListItemCategoryGuidColKey, rowIndex, realmGet$ListItemCategoryGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ListItemCategoryGuidColKey, rowIndex, false);
                }
                String realmGet$ListItemCategoryName = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$ListItemCategoryName();
                if (realmGet$ListItemCategoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ListItemCategoryNameColKey, rowIndex, realmGet$ListItemCategoryName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ListItemCategoryNameColKey, rowIndex, false);
                }
                long realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$Sequence();
                Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence, false);
                java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
                }
                java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
                String realmGet$CreatedBySystemUserName = ((com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface)object).realmGet$CreatedBySystemUserName();
                if (realmGet$CreatedBySystemUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CreatedBySystemUserNameColKey, rowIndex, realmGet$CreatedBySystemUserName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CreatedBySystemUserNameColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged instance. Null input, or currentDepth above
     * maxDepth, gives null; currentDepth 1 with maxDepth 0 returns null, while 0 and 0 copies. The
     * cache, keyed by the managed object, stores the shallowest depth it was met at, so a repeat
     * at the same or a greater depth returns the existing copy.
     */
    public static AdditionalListItemCategory createDetachedCopy(AdditionalListItemCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AdditionalListItemCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AdditionalListItemCategory();
            // Cached before the fields are filled, so any reference back to this object found
            // during the copy reuses this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met before at this depth or a shallower one, so the existing copy already holds
                // everything this call would fill.
                return (AdditionalListItemCategory) cachedObject.object;
            }
            // Met before only at a greater depth: the same instance is refilled and minDepth
            // lowered, so earlier references to it see the fuller copy.
            unmanagedObject = (AdditionalListItemCategory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter runs on the managed source and so checks its Realm; a closed Realm fails
        // here.
        unmanagedCopy.realmSet$AdditionalListItemCategoryGuid(realmSource.realmGet$AdditionalListItemCategoryGuid());
        unmanagedCopy.realmSet$ListItemGuid(realmSource.realmGet$ListItemGuid());
        unmanagedCopy.realmSet$ListItemTitle(realmSource.realmGet$ListItemTitle());
        unmanagedCopy.realmSet$ListItemCategoryGuid(realmSource.realmGet$ListItemCategoryGuid());
        unmanagedCopy.realmSet$ListItemCategoryName(realmSource.realmGet$ListItemCategoryName());
        unmanagedCopy.realmSet$Sequence(realmSource.realmGet$Sequence());
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$CreatedBySystemUserName(realmSource.realmGet$CreatedBySystemUserName());

        return unmanagedObject;
    }

    /**
     * Overwrites all nine columns of the existing managed row realmObject with the values of
     * newObject in a single builder update, then returns realmObject itself. The key value written
     * is the one copyOrUpdate used to find this row, so it matches what the row already holds.
     */
    static AdditionalListItemCategory update(Realm realm, AdditionalListItemCategoryColumnInfo columnInfo, AdditionalListItemCategory realmObject, AdditionalListItemCategory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxyInterface) newObject;
        Table table = realm.getTable(AdditionalListItemCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.AdditionalListItemCategoryGuidColKey, realmObjectSource.realmGet$AdditionalListItemCategoryGuid());
        builder.addString(columnInfo.ListItemGuidColKey, realmObjectSource.realmGet$ListItemGuid());
        builder.addString(columnInfo.ListItemTitleColKey, realmObjectSource.realmGet$ListItemTitle());
        builder.addString(columnInfo.ListItemCategoryGuidColKey, realmObjectSource.realmGet$ListItemCategoryGuid());
        builder.addString(columnInfo.ListItemCategoryNameColKey, realmObjectSource.realmGet$ListItemCategoryName());
        builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addString(columnInfo.CreatedBySystemUserNameColKey, realmObjectSource.realmGet$CreatedBySystemUserName());
        // Applies the gathered values to the existing object found through the key rather than
        // creating a row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid proxy, such as one whose row was deleted, yields "Invalid object". Otherwise each
     * field appears as {Name:value} in declaration order, comma-separated inside
     * "AdditionalListItemCategory = proxy[...]", with null shown as the text null, so a row with
     * Sequence 3 includes {Sequence:3}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AdditionalListItemCategory = proxy[");
        stringBuilder.append("{AdditionalListItemCategoryGuid:");
        stringBuilder.append(realmGet$AdditionalListItemCategoryGuid() != null ? realmGet$AdditionalListItemCategoryGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ListItemGuid:");
        stringBuilder.append(realmGet$ListItemGuid() != null ? realmGet$ListItemGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ListItemTitle:");
        stringBuilder.append(realmGet$ListItemTitle() != null ? realmGet$ListItemTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ListItemCategoryGuid:");
        stringBuilder.append(realmGet$ListItemCategoryGuid() != null ? realmGet$ListItemCategoryGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ListItemCategoryName:");
        stringBuilder.append(realmGet$ListItemCategoryName() != null ? realmGet$ListItemCategoryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Sequence:");
        stringBuilder.append(realmGet$Sequence());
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
        stringBuilder.append("{CreatedBySystemUserName:");
        stringBuilder.append(realmGet$CreatedBySystemUserName() != null ? realmGet$CreatedBySystemUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding to the static helpers above, which use it to tell managed from
     * unmanaged objects and to read the Realm path and object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity that equals compares: Realm path, table name and object key, combined
     * with the 17 and 31 multipliers. Frozen state and version are left out, which keeps equal
     * proxies on equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; key 0x100000002 gives 1 XOR 2 =
        // 3, and any key under 2^32 is used as is.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share class, Realm path, frozen state, Realm version,
     * table name and object key; field values are never compared. So two proxies of one row read
     * from Realms at different versions are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy otherCategory = (com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = otherCategory.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy of the same row are never equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the version of each Realm, so proxies read before and after a commit differ
        // even when the row is unchanged.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherCategory.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // The object key identifies the row within its table; together with the checks above it
        // pins down a single row.
        if (proxyState.getRow$realm().getObjectKey() != otherCategory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
