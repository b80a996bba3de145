/*
 * Stores ListItemDetail records in a Realm table. Each proxy instance reads and writes one row
 * through the column keys in ListItemDetailColumnInfo, and static helpers move data between that
 * table and JSON, unmanaged objects and detached copies. A proxy must be constructed while the
 * thread-local BaseRealm.objectContext holds a realm, row and column info, because
 * realm$injectObjectContext copies them into proxyState; callers set the context, construct, then
 * clear it. Every path that writes a row first looks up ListItemDetailGuid, the primary key, to
 * decide whether to reuse a row, create one or throw.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.ListItemDetail;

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

@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy extends ListItemDetail
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface {

    /**
     * Holds the column key of each of the 12 persisted ListItemDetail properties for one schema.
     * Every getter, setter and static writer in the outer class addresses cells by these keys,
     * never by column name, so a key that is out of step with the schema sends reads and writes to
     * the wrong column.
     */
    static final class ListItemDetailColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. copyOrUpdate, createOrUpdateUsingJsonObject and the
         * insert methods pass it to findFirstString or findFirstNull to locate an existing row
         * before they write.
         */
        long ListItemDetailGuidColKey;
        long ListItemGuidColKey;
        long ListItemTitleColKey;
        long ListItemDetailTypeColKey;
        long ListItemDetailValueColKey;
        long ListItemDetailDisplayColKey;
        long ListItemDetailDescriptionColKey;
        long CreationDateColKey;
        long LastEditDateColKey;
        /**
         * Active and Sequence point at required columns, which is why their accessors use
         * primitive boolean and int and have no null branch.
         */
        long ActiveColKey;
        long SequenceColKey;
        long FileUrlColKey;

        /**
         * Resolves every key from the "ListItemDetail" object schema, which must carry the same
         * name as the one built in createExpectedObjectSchemaInfo. super(12) sizes the info for
         * exactly the twelve addColumnDetails calls below, so adding a column means changing both.
         * Each call passes the same string as the Java name and the internal name.
         */
        ListItemDetailColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ListItemDetail");
            this.ListItemDetailGuidColKey = addColumnDetails("ListItemDetailGuid", "ListItemDetailGuid", objectSchemaInfo);
            this.ListItemGuidColKey = addColumnDetails("ListItemGuid", "ListItemGuid", objectSchemaInfo);
            this.ListItemTitleColKey = addColumnDetails("ListItemTitle", "ListItemTitle", objectSchemaInfo);
            this.ListItemDetailTypeColKey = addColumnDetails("ListItemDetailType", "ListItemDetailType", objectSchemaInfo);
            this.ListItemDetailValueColKey = addColumnDetails("ListItemDetailValue", "ListItemDetailValue", objectSchemaInfo);
            this.ListItemDetailDisplayColKey = addColumnDetails("ListItemDetailDisplay", "ListItemDetailDisplay", objectSchemaInfo);
            this.ListItemDetailDescriptionColKey = addColumnDetails("ListItemDetailDescription", "ListItemDetailDescription", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.ActiveColKey = addColumnDetails("Active", "Active", objectSchemaInfo);
            this.SequenceColKey = addColumnDetails("Sequence", "Sequence", objectSchemaInfo);
            this.FileUrlColKey = addColumnDetails("FileUrl", "FileUrl", objectSchemaInfo);
        }

        /**
         * Builds a copy with the given mutability. super copies the base state and then copy(src,
         * this) transfers the twelve keys, so the new instance resolves the same columns as src.
         */
        ListItemDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ListItemDetailColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ListItemDetailColumnInfo src = (ListItemDetailColumnInfo) rawSrc;
            final ListItemDetailColumnInfo dst = (ListItemDetailColumnInfo) rawDst;
            dst.ListItemDetailGuidColKey = src.ListItemDetailGuidColKey;
            dst.ListItemGuidColKey = src.ListItemGuidColKey;
            dst.ListItemTitleColKey = src.ListItemTitleColKey;
            dst.ListItemDetailTypeColKey = src.ListItemDetailTypeColKey;
            dst.ListItemDetailValueColKey = src.ListItemDetailValueColKey;
            dst.ListItemDetailDisplayColKey = src.ListItemDetailDisplayColKey;
            dst.ListItemDetailDescriptionColKey = src.ListItemDetailDescriptionColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.ActiveColKey = src.ActiveColKey;
            dst.SequenceColKey = src.SequenceColKey;
            dst.FileUrlColKey = src.FileUrlColKey;
        }
    }

    /**
     * Used as the alias argument for the class and for each property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Set only by realm$injectObjectContext from the thread-local context. Until then it is null,
     * and any accessor call throws NullPointerException.
     */
    private ListItemDetailColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. It also records the construction phase, which every
     * setter checks to pick between a default-value write and a normal write.
     */
    private ProxyState<ListItemDetail> proxyState;

    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState is used here without a null check, so it must already be set by the time this
     * body runs. The fields have no initializers, so a value assigned during superclass
     * construction survives. Any setter calls made before this line take the under-construction
     * branch; after it they become ordinary row writes.
     */
    com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 12 passed here matches the number of addPersistedProperty calls below and the
        // super(12) in ListItemDetailColumnInfo. All three must change together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS,
            "ListItemDetail", false, 12, 0);
        // arguments: alias, name, type, isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "ListItemDetailGuid", RealmFieldType.STRING, true, false, false);
        // Only ListItemDetailGuid, the line above, is flagged as primary key. The remaining string
        // and date properties are nullable, because their last argument is false.
        builder.addPersistedProperty(NO_ALIAS, "ListItemGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ListItemTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ListItemDetailType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ListItemDetailValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ListItemDetailDisplay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ListItemDetailDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "CreationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "LastEditDate", RealmFieldType.DATE, false, false, false);
        // Active and Sequence are the only required properties, which is the last argument true.
        // The JSON readers therefore throw on a null value for them, and the insert methods write
        // them unconditionally.
        builder.addPersistedProperty(NO_ALIAS, "Active", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "Sequence", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "FileUrl", RealmFieldType.STRING, false, false, false);
        // The built schema is what getExpectedObjectSchemaInfo hands out, and its column names are
        // the ones ListItemDetailColumnInfo resolves keys against.
        return builder.build();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState is already set makes repeat calls harmless, and it keeps
        // the first binding from being replaced by whatever the context holds later.
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled by the caller, as newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject do, before the constructor runs. Otherwise the cast and
        // the getters below read whatever the thread-local holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ListItemDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ListItemDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // For the factory methods in this class that build a proxy over an existing row, this is
        // false, so field initializers that run during construction do not overwrite stored
        // values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$ListItemDetailGuid() {
        // The realm is validated before every read, so a read fails at this point rather than
        // touching a row through an unusable realm.
        proxyState.getRealm$realm().checkIfValid();
        // getString yields null for a null cell, so the getter needs no separate isNull check,
        // unlike the date getters.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemDetailGuidColKey);
    }

    /**
     * The primary key can never be changed through a managed proxy: the value is ignored while the
     * proxy is being built and rejected afterwards.
     */
    public void realmSet$ListItemDetailGuid(String value) {
        // During construction the row already carries its key from createObjectInternal,
        // createRowWithPrimaryKey or the object builder, so the argument is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // checkIfValid runs first, so using a closed realm reports that problem and not the
            // primary-key message.
            throw new RealmException("Primary key field 'ListItemDetailGuid' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ListItemGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemGuidColKey);
    }

    /**
     * All nullable setters share this shape. During construction they write only when
     * acceptDefaultValue is set, going through the table with the trailing true that marks the
     * write as a default. Otherwise they validate the realm and write through the row.
     */
    public void realmSet$ListItemGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false when a proxy wraps an existing row, so assignments made
            // during construction leave the stored value intact.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null argument clears the cell instead of storing an empty string, keeping null
                // and "" distinct.
                row.getTable().setNull(columnInfo.ListItemGuidColKey, row.getObjectKey(),true);
                return;
            }
            row.getTable().setString(columnInfo.ListItemGuidColKey, row.getObjectKey(), value, true);
            return;
        }

        // Every write outside construction validates the realm first, the same check the getters
        // make.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ListItemGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ListItemGuidColKey, value);
    }

    /**
     * Same read pattern as the other string getters: validate the realm, then read by the cached
     * column key.
     */
    @SuppressWarnings("cast")
    public String realmGet$ListItemTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemTitleColKey);
    }

    public void realmSet$ListItemTitle(String value) {
        // Follows the same construction-phase rule as realmSet$ListItemGuid. Without
        // acceptDefaultValue the call is a no-op, and with it the value is stored as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ListItemTitleColKey, row.getObjectKey(),true);
                return;
            }
            row.getTable().setString(columnInfo.ListItemTitleColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the write goes straight to the row. Realm itself decides whether
        // the write is allowed in the current state.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ListItemTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ListItemTitleColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ListItemDetailType() {
        proxyState.getRealm$realm().checkIfValid();
        // The key comes from columnInfo, so this getter depends on realm$injectObjectContext
        // having run.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemDetailTypeColKey);
    }

    /**
     * null and non-null values go to different calls, setNull and setString, in both the
     * construction branch and the normal branch.
     */
    public void realmSet$ListItemDetailType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ListItemDetailTypeColKey, row.getObjectKey(),true);
                return;
            }
            row.getTable().setString(columnInfo.ListItemDetailTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ListItemDetailTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ListItemDetailTypeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ListItemDetailValue() {
        proxyState.getRealm$realm().checkIfValid();
        // Read directly from the row on every call; nothing is cached in the proxy, so the value
        // reflects the row's current content.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemDetailValueColKey);
    }

    /**
     * Same construction-phase rule as the other nullable string setters.
     */
    public void realmSet$ListItemDetailValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ListItemDetailValueColKey, row.getObjectKey(),true);
                return;
            }
            row.getTable().setString(columnInfo.ListItemDetailValueColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ListItemDetailValueColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ListItemDetailValueColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ListItemDetailDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the cell is null, through getString's own handling.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemDetailDisplayColKey);
    }

    /**
     * Same construction-phase rule as the other nullable string setters: the write happens only
     * with acceptDefaultValue, and null clears the cell.
     */
    public void realmSet$ListItemDetailDisplay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ListItemDetailDisplayColKey, row.getObjectKey(),true);
                return;
            }
            row.getTable().setString(columnInfo.ListItemDetailDisplayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ListItemDetailDisplayColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ListItemDetailDisplayColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ListItemDetailDescription() {
        proxyState.getRealm$realm().checkIfValid();
        // Validates the realm and then returns the cell, null included.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemDetailDescriptionColKey);
    }

    /**
     * Same construction-phase rule as the other nullable string setters.
     */
    public void realmSet$ListItemDetailDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ListItemDetailDescriptionColKey, row.getObjectKey(),true);
                return;
            }
            row.getTable().setString(columnInfo.ListItemDetailDescriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ListItemDetailDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ListItemDetailDescriptionColKey, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Date columns are checked with isNull first, so an empty cell comes back as null instead
        // of going through getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    /**
     * Date version of the nullable setter pattern. setDate stores the Date's point in time, and
     * null clears the cell.
     */
    public void realmSet$CreationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CreationDateColKey, row.getObjectKey(),true);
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

    @SuppressWarnings("cast")
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null check as realmGet$CreationDate, so a missing edit date reads as null.
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    /**
     * Same construction-phase rule and null handling as realmSet$CreationDate.
     */
    public void realmSet$LastEditDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastEditDateColKey, row.getObjectKey(),true);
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

    @SuppressWarnings("cast")
    public boolean realmGet$Active() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required, so there is no null branch and a plain boolean is returned.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ActiveColKey);
    }

    /**
     * Primitive setter: there is no null case, and only the construction-phase check and the realm
     * check remain.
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

    @SuppressWarnings("cast")
    public int realmGet$Sequence() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long. The int cast keeps the low 32 bits, which returns every value
        // written through the int setter unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.SequenceColKey);
    }

    /**
     * The int is widened to long for setLong, so every int value, negatives included, is stored
     * exactly.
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

    @SuppressWarnings("cast")
    public String realmGet$FileUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // Same read pattern as the other nullable string getters.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FileUrlColKey);
    }

    /**
     * Same construction-phase rule as the other nullable string setters, applied to the FileUrl
     * column.
     */
    public void realmSet$FileUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FileUrlColKey, row.getObjectKey(),true);
                return;
            }
            row.getTable().setString(columnInfo.FileUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FileUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FileUrlColKey, value);
    }

    /**
     * Returns the single instance built when the class was initialised, not a fresh schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds new keys from the given schema. Callers that need the keys for a specific
     * realm obtain them through its schema, as the static methods here do.
     */
    public static ListItemDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ListItemDetailColumnInfo(schemaInfo);
    }

    /**
     * Matches the class name used in createExpectedObjectSchemaInfo and ListItemDetailColumnInfo.
     */
    public static String getSimpleClassName() {
        return "ListItemDetail";
    }

    public static final class ClassNameHelper {
        /**
         * Same name as getSimpleClassName and the schema; all of them must change together.
         */
        public static final String INTERNAL_CLASS_NAME = "ListItemDetail";
    }

    @SuppressWarnings("cast")
    public static ListItemDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty, so no field is excluded when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        ListItemDetail obj = null;
        if (update) {
            Table table = realm.getTable(ListItemDetail.class);
            ListItemDetailColumnInfo columnInfo = (ListItemDetailColumnInfo) realm.getSchema().getColumnInfo(ListItemDetail.class);
            long pkColumnKey = columnInfo.ListItemDetailGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key is matched against a row whose key cell is null, and a string key is
            // matched by equality.
            if (json.isNull("ListItemDetailGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("ListItemDetailGuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The existing row is wrapped with acceptDefaultValue false, so construction
                // leaves its stored fields alone until the setters below run.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ListItemDetail.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy();
                } finally {
                    // Clearing in finally keeps the thread-local context from leaking into the
                    // next proxy construction, even when building this one throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A missing primary-key property is
        // rejected here before any row is created.
        if (obj == null) {
            if (json.has("ListItemDetailGuid")) {
                if (json.isNull("ListItemDetailGuid")) {
                    // A JSON null creates the row with a null primary key, the same value the
                    // update path looks up with findFirstNull.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy) realm.createObjectInternal(ListItemDetail.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy) realm.createObjectInternal(ListItemDetail.class, json.getString("ListItemDetailGuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ListItemDetailGuid'.");
            }
        }
        // From here on the setters are those of a managed proxy past construction, so each one
        // writes straight to the row.
        final com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) obj;
        // Keys absent from the JSON are skipped, so on the update path those columns keep their
        // stored values. A JSON null clears a nullable column.
        if (json.has("ListItemGuid")) {
            if (json.isNull("ListItemGuid")) {
                objProxy.realmSet$ListItemGuid(null);
            } else {
                objProxy.realmSet$ListItemGuid((String) json.getString("ListItemGuid"));
            }
        }
        if (json.has("ListItemTitle")) {
            if (json.isNull("ListItemTitle")) {
                objProxy.realmSet$ListItemTitle(null);
            } else {
                objProxy.realmSet$ListItemTitle((String) json.getString("ListItemTitle"));
            }
        }
        if (json.has("ListItemDetailType")) {
            if (json.isNull("ListItemDetailType")) {
                objProxy.realmSet$ListItemDetailType(null);
            } else {
                objProxy.realmSet$ListItemDetailType((String) json.getString("ListItemDetailType"));
            }
        }
        if (json.has("ListItemDetailValue")) {
            if (json.isNull("ListItemDetailValue")) {
                objProxy.realmSet$ListItemDetailValue(null);
            } else {
                objProxy.realmSet$ListItemDetailValue((String) json.getString("ListItemDetailValue"));
            }
        }
        if (json.has("ListItemDetailDisplay")) {
            if (json.isNull("ListItemDetailDisplay")) {
                objProxy.realmSet$ListItemDetailDisplay(null);
            } else {
                objProxy.realmSet$ListItemDetailDisplay((String) json.getString("ListItemDetailDisplay"));
            }
        }
        if (json.has("ListItemDetailDescription")) {
            if (json.isNull("ListItemDetailDescription")) {
                objProxy.realmSet$ListItemDetailDescription(null);
            } else {
                objProxy.realmSet$ListItemDetailDescription((String) json.getString("ListItemDetailDescription"));
            }
        }
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                objProxy.realmSet$CreationDate(null);
            } else {
                // A string timestamp is parsed by JsonUtils.stringToDate. Any other value is read
                // as milliseconds since the epoch; for example 86400000 becomes the start of the
                // second day after the epoch.
                Object timestamp = json.get("CreationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$CreationDate(new Date(json.getLong("CreationDate")));
                }
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                // Same string-or-number handling as CreationDate.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        // Active is required, so a JSON null is rejected. The row was already created or found
        // above, and the fields set before this point stay written.
        if (json.has("Active")) {
            if (json.isNull("Active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
            } else {
                objProxy.realmSet$Active((boolean) json.getBoolean("Active"));
            }
        }
        // Sequence is required and is rejected the same way on null. getInt converts the JSON
        // number to int before it is stored.
        if (json.has("Sequence")) {
            if (json.isNull("Sequence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Sequence' to null.");
            } else {
                objProxy.realmSet$Sequence((int) json.getInt("Sequence"));
            }
        }
        if (json.has("FileUrl")) {
            if (json.isNull("FileUrl")) {
                objProxy.realmSet$FileUrl(null);
            } else {
                objProxy.realmSet$FileUrl((String) json.getString("FileUrl"));
            }
        }
        // Returns the wrapping proxy of the existing row or the newly created object.
        return obj;
    }

    @SuppressWarnings("cast")
    public static ListItemDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy, so the setters below only fill its fields, and the
        // primary-key setter restriction of the proxy does not apply.
        final ListItemDetail obj = new ListItemDetail();
        final com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ListItemDetailGuid")) {
                // A JSON null has to be consumed with skipValue before the next name is read;
                // otherwise the reader would stay on the value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ListItemDetailGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ListItemDetailGuid(null);
                }
                // Set for both a string and a null key, so a null primary key passes the check
                // after the loop.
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
            } else if (name.equals("ListItemDetailType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ListItemDetailType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ListItemDetailType(null);
                }
            } else if (name.equals("ListItemDetailValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ListItemDetailValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ListItemDetailValue(null);
                }
            } else if (name.equals("ListItemDetailDisplay")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ListItemDetailDisplay((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ListItemDetailDisplay(null);
                }
            } else if (name.equals("ListItemDetailDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ListItemDetailDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ListItemDetailDescription(null);
                }
            } else if (name.equals("CreationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CreationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$CreationDate(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read as a string and parsed
                    // by JsonUtils.stringToDate.
                    objProxy.realmSet$CreationDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Active")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before the throw, so the reader is positioned on the
                    // next token when the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
                } else {
                    objProxy.realmSet$Active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Sequence")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Sequence follows the same null rule as Active. nextInt reads the number as
                    // an int.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Sequence' to null.");
                } else {
                    objProxy.realmSet$Sequence((int) reader.nextInt());
                }
            } else if (name.equals("FileUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FileUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FileUrl(null);
                }
            } else {
                // Properties with other names are skipped whatever their value, so extra keys in
                // the JSON are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Nothing has been written to the realm yet at this point, so a missing key leaves the
        // realm unchanged.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ListItemDetailGuid'.");
        }
        // copyToRealmOrUpdate either updates the row with the same primary key or creates a new
        // one, and returns the managed object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with acceptDefaultValue false so
     * construction does not overwrite stored values, and it is cleared once the proxy holds its
     * own copy.
     */
    static com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(ListItemDetail.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings an object into this realm. An object already managed by a realm at the same path on
     * this thread is returned as is. With update true and a row holding the same primary key, the
     * fields are written onto that row through update; otherwise copy creates a new row.
     */
    public static ListItemDetail copyOrUpdate(Realm realm, ListItemDetailColumnInfo columnInfo, ListItemDetail object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are always copied, even when they come from the same
        // realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // A managed object from a realm on another thread is rejected before anything is
                // read from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already managed here, so no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for the whole operation, so
        // an object met twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ListItemDetail) cachedRealmObject;
        }

        ListItemDetail realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ListItemDetail.class);
            long pkColumnKey = columnInfo.ListItemDetailGuidColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailGuid();
            long objKey = Table.NO_MATCH;
            // A null primary key matches a row whose key cell is null, mirroring the JSON import.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No row with this key, so the method falls back to copy and a new row is created.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy();
                    // The proxy is cached before update runs, so a later lookup of the same source
                    // object in this operation returns it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with a key already stored leads to update on that row; update
        // false, or a key not stored, leads to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. Every column, nulls included, is staged in an
     * OsObjectBuilder, the row is created in one step, and it is wrapped by newProxyInstance.
     */
    public static ListItemDetail copy(Realm realm, ListItemDetailColumnInfo columnInfo, ListItemDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already handled in this operation returns its earlier copy, so it is
        // never inserted twice.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ListItemDetail) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) newObject;
        Table table = realm.getTable(ListItemDetail.class);
        // flags are passed through to the builder, which applies them when the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ListItemDetailGuidColKey, realmObjectSource.realmGet$ListItemDetailGuid());
        builder.addString(columnInfo.ListItemGuidColKey, realmObjectSource.realmGet$ListItemGuid());
        builder.addString(columnInfo.ListItemTitleColKey, realmObjectSource.realmGet$ListItemTitle());
        builder.addString(columnInfo.ListItemDetailTypeColKey, realmObjectSource.realmGet$ListItemDetailType());
        builder.addString(columnInfo.ListItemDetailValueColKey, realmObjectSource.realmGet$ListItemDetailValue());
        builder.addString(columnInfo.ListItemDetailDisplayColKey, realmObjectSource.realmGet$ListItemDetailDisplay());
        builder.addString(columnInfo.ListItemDetailDescriptionColKey, realmObjectSource.realmGet$ListItemDetailDescription());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());
        builder.addString(columnInfo.FileUrlColKey, realmObjectSource.realmGet$FileUrl());

        // The row is created only after every column has been staged, primary key included.
        Row row = builder.createNewObject();
        com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The cache is filled after creation, so later lookups of newObject in this operation
        // return this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without building a proxy and returns its row key. An object already
     * managed in a realm at this path returns its existing key. A primary key that is already
     * stored throws through throwDuplicatePrimaryKeyException instead of updating the row.
     */
    public static long insert(Realm realm, ListItemDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ListItemDetail.class);
        // The native table pointer is fetched once and reused for every native set below.
        long tableNativePtr = table.getNativePtr();
        ListItemDetailColumnInfo columnInfo = (ListItemDetailColumnInfo) realm.getSchema().getColumnInfo(ListItemDetail.class);
        long pkColumnKey = columnInfo.ListItemDetailGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created holding only its primary key, and the columns are filled below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is recorded for the source object so the caller can resolve it later in the
        // same operation.
        cache.put(object, rowIndex);
        String realmGet$ListItemGuid = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemGuid();
        // A null value is skipped rather than written, leaving the new row's initial value in that
        // column. insertOrUpdate writes nulls explicitly instead.
        if (realmGet$ListItemGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemGuidColKey, rowIndex, realmGet$ListItemGuid, false);
        }
        String realmGet$ListItemTitle = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemTitle();
        if (realmGet$ListItemTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemTitleColKey, rowIndex, realmGet$ListItemTitle, false);
        }
        String realmGet$ListItemDetailType = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailType();
        if (realmGet$ListItemDetailType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailTypeColKey, rowIndex, realmGet$ListItemDetailType, false);
        }
        String realmGet$ListItemDetailValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailValue();
        if (realmGet$ListItemDetailValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailValueColKey, rowIndex, realmGet$ListItemDetailValue, false);
        }
        String realmGet$ListItemDetailDisplay = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailDisplay();
        if (realmGet$ListItemDetailDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailDisplayColKey, rowIndex, realmGet$ListItemDetailDisplay, false);
        }
        String realmGet$ListItemDetailDescription = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailDescription();
        if (realmGet$ListItemDetailDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailDescriptionColKey, rowIndex, realmGet$ListItemDetailDescription, false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            // Dates are stored as milliseconds from Date.getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        // Active and Sequence are required primitives, so they are written on every insert without
        // a null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$Active(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$Sequence(), false);
        String realmGet$FileUrl = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$FileUrl();
        if (realmGet$FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FileUrlColKey, rowIndex, realmGet$FileUrl, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer, column info and key column are resolved once
     * and reused for every object in the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ListItemDetail.class);
        long tableNativePtr = table.getNativePtr();
        ListItemDetailColumnInfo columnInfo = (ListItemDetailColumnInfo) realm.getSchema().getColumnInfo(ListItemDetail.class);
        long pkColumnKey = columnInfo.ListItemDetailGuidColKey;
        ListItemDetail object = null;
        while (objects.hasNext()) {
            object = (ListItemDetail) objects.next();
            // An object already in the cache, for example one that appears twice in the iterator,
            // is processed only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from a realm at this path is only mapped to its row key;
                    // nothing is written.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailGuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate key throws in the middle of the loop. Objects handled earlier in the
                // iterator are already written and stay in the cache.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$ListItemGuid = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemGuid();
            // As in the single insert, null columns are left at the new row's initial value.
            if (realmGet$ListItemGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ListItemGuidColKey, rowIndex, realmGet$ListItemGuid, false);
            }
            String realmGet$ListItemTitle = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemTitle();
            if (realmGet$ListItemTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ListItemTitleColKey, rowIndex, realmGet$ListItemTitle, false);
            }
            String realmGet$ListItemDetailType = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailType();
            if (realmGet$ListItemDetailType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailTypeColKey, rowIndex, realmGet$ListItemDetailType, false);
            }
            String realmGet$ListItemDetailValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailValue();
            if (realmGet$ListItemDetailValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailValueColKey, rowIndex, realmGet$ListItemDetailValue, false);
            }
            String realmGet$ListItemDetailDisplay = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailDisplay();
            if (realmGet$ListItemDetailDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailDisplayColKey, rowIndex, realmGet$ListItemDetailDisplay, false);
            }
            String realmGet$ListItemDetailDescription = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailDescription();
            if (realmGet$ListItemDetailDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailDescriptionColKey, rowIndex, realmGet$ListItemDetailDescription, false);
            }
            java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$CreationDate();
            if (realmGet$CreationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            }
            // Required primitives are written for every object.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$Active(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$Sequence(), false);
            String realmGet$FileUrl = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$FileUrl();
            if (realmGet$FileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.FileUrlColKey, rowIndex, realmGet$FileUrl, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same primary key is reused instead of rejected. Every column
     * is then written, nulls included through nativeSetNull, so the row ends up matching the
     * object field for field.
     */
    public static long insertOrUpdate(Realm realm, ListItemDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ListItemDetail.class);
        long tableNativePtr = table.getNativePtr();
        ListItemDetailColumnInfo columnInfo = (ListItemDetailColumnInfo) realm.getSchema().getColumnInfo(ListItemDetail.class);
        long pkColumnKey = columnInfo.ListItemDetailGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // There is no duplicate check: an existing row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$ListItemGuid = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemGuid();
        if (realmGet$ListItemGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemGuidColKey, rowIndex, realmGet$ListItemGuid, false);
        } else {
            // Writing null explicitly clears any value the reused row had. Skipping it here would
            // keep stale data in that column.
            Table.nativeSetNull(tableNativePtr, columnInfo.ListItemGuidColKey, rowIndex, false);
        }
        String realmGet$ListItemTitle = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemTitle();
        if (realmGet$ListItemTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemTitleColKey, rowIndex, realmGet$ListItemTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ListItemTitleColKey, rowIndex, false);
        }
        String realmGet$ListItemDetailType = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailType();
        if (realmGet$ListItemDetailType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailTypeColKey, rowIndex, realmGet$ListItemDetailType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ListItemDetailTypeColKey, rowIndex, false);
        }
        String realmGet$ListItemDetailValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailValue();
        if (realmGet$ListItemDetailValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailValueColKey, rowIndex, realmGet$ListItemDetailValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ListItemDetailValueColKey, rowIndex, false);
        }
        String realmGet$ListItemDetailDisplay = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailDisplay();
        if (realmGet$ListItemDetailDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailDisplayColKey, rowIndex, realmGet$ListItemDetailDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ListItemDetailDisplayColKey, rowIndex, false);
        }
        String realmGet$ListItemDetailDescription = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailDescription();
        if (realmGet$ListItemDetailDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailDescriptionColKey, rowIndex, realmGet$ListItemDetailDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ListItemDetailDescriptionColKey, rowIndex, false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        } else {
            // A null date clears the stored timestamp on a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        // Required primitives are always overwritten.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$Active(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$Sequence(), false);
        String realmGet$FileUrl = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$FileUrl();
        if (realmGet$FileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FileUrlColKey, rowIndex, realmGet$FileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FileUrlColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skip and same-realm shortcut as the bulk
     * insert. Existing rows are overwritten instead of raising a duplicate error.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ListItemDetail.class);
        long tableNativePtr = table.getNativePtr();
        ListItemDetailColumnInfo columnInfo = (ListItemDetailColumnInfo) realm.getSchema().getColumnInfo(ListItemDetail.class);
        long pkColumnKey = columnInfo.ListItemDetailGuidColKey;
        ListItemDetail object = null;
        while (objects.hasNext()) {
            object = (ListItemDetail) objects.next();
            // Skips objects already handled in this operation, so repeats in the iterator are
            // written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailGuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // Only a key not yet stored creates a row; otherwise the found row is written over.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$ListItemGuid = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemGuid();
            if (realmGet$ListItemGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ListItemGuidColKey, rowIndex, realmGet$ListItemGuid, false);
            } else {
                // Nulls are written explicitly so an overwritten row keeps no value from before.
                Table.nativeSetNull(tableNativePtr, columnInfo.ListItemGuidColKey, rowIndex, false);
            }
            String realmGet$ListItemTitle = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemTitle();
            if (realmGet$ListItemTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ListItemTitleColKey, rowIndex, realmGet$ListItemTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ListItemTitleColKey, rowIndex, false);
            }
            String realmGet$ListItemDetailType = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailType();
            if (realmGet$ListItemDetailType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailTypeColKey, rowIndex, realmGet$ListItemDetailType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ListItemDetailTypeColKey, rowIndex, false);
            }
            String realmGet$ListItemDetailValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailValue();
            if (realmGet$ListItemDetailValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailValueColKey, rowIndex, realmGet$ListItemDetailValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ListItemDetailValueColKey, rowIndex, false);
            }
            String realmGet$ListItemDetailDisplay = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailDisplay();
            if (realmGet$ListItemDetailDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailDisplayColKey, rowIndex, realmGet$ListItemDetailDisplay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ListItemDetailDisplayColKey, rowIndex, false);
            }
            String realmGet$ListItemDetailDescription = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$ListItemDetailDescription();
            if (realmGet$ListItemDetailDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ListItemDetailDescriptionColKey, rowIndex, realmGet$ListItemDetailDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ListItemDetailDescriptionColKey, rowIndex, false);
            }
            java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$CreationDate();
            if (realmGet$CreationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
            }
            // Active and Sequence are written on every pass, with no null branch.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$Active(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$Sequence(), false);
            String realmGet$FileUrl = ((com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) object).realmGet$FileUrl();
            if (realmGet$FileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.FileUrlColKey, rowIndex, realmGet$FileUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.FileUrlColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, returning null beyond maxDepth or for a null
     * input. The cache records the shallowest depth at which each object was copied.
     */
    public static ListItemDetail createDetachedCopy(ListItemDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ListItemDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ListItemDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ListItemDetail)cachedObject.object;
            }
            unmanagedObject = (ListItemDetail)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // unmanagedObject is a plain model instance, so the setters below, including the
        // primary-key one, only fill its fields and never touch a row.
        com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) realmObject;
        BaseRealm baseRealm = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        Realm realm = (Realm) baseRealm;

        // Deep copy of ListItemDetailGuid
        unmanagedCopy.realmSet$ListItemDetailGuid(realmSource.realmGet$ListItemDetailGuid());

        // Deep copy of ListItemGuid
        unmanagedCopy.realmSet$ListItemGuid(realmSource.realmGet$ListItemGuid());

        // Deep copy of ListItemTitle
        unmanagedCopy.realmSet$ListItemTitle(realmSource.realmGet$ListItemTitle());

        // Deep copy of ListItemDetailType
        unmanagedCopy.realmSet$ListItemDetailType(realmSource.realmGet$ListItemDetailType());

        // Deep copy of ListItemDetailValue
        unmanagedCopy.realmSet$ListItemDetailValue(realmSource.realmGet$ListItemDetailValue());

        // Deep copy of ListItemDetailDisplay
        unmanagedCopy.realmSet$ListItemDetailDisplay(realmSource.realmGet$ListItemDetailDisplay());

        // Deep copy of ListItemDetailDescription
        unmanagedCopy.realmSet$ListItemDetailDescription(realmSource.realmGet$ListItemDetailDescription());

        // Deep copy of CreationDate
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());

        // Deep copy of LastEditDate
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());

        // Deep copy of Active
        unmanagedCopy.realmSet$Active(realmSource.realmGet$Active());

        // Deep copy of Sequence
        unmanagedCopy.realmSet$Sequence(realmSource.realmGet$Sequence());

        // Deep copy of FileUrl
        unmanagedCopy.realmSet$FileUrl(realmSource.realmGet$FileUrl());

        // Every field is a string, date or primitive, so nothing recurses and depth matters only
        // for the cache check above.
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject onto the row that realmObject already wraps, in one
     * updateExistingTopLevelObject call that honours flags. Returns the same proxy it was given.
     */
    static ListItemDetail update(Realm realm, ListItemDetailColumnInfo columnInfo, ListItemDetail realmObject, ListItemDetail newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxyInterface) newObject;
        Table table = realm.getTable(ListItemDetail.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is staged like any other column. It equals the existing row's key, since
        // copyOrUpdate found the row by this value.
        builder.addString(columnInfo.ListItemDetailGuidColKey, realmObjectSource.realmGet$ListItemDetailGuid());
        builder.addString(columnInfo.ListItemGuidColKey, realmObjectSource.realmGet$ListItemGuid());
        builder.addString(columnInfo.ListItemTitleColKey, realmObjectSource.realmGet$ListItemTitle());
        builder.addString(columnInfo.ListItemDetailTypeColKey, realmObjectSource.realmGet$ListItemDetailType());
        builder.addString(columnInfo.ListItemDetailValueColKey, realmObjectSource.realmGet$ListItemDetailValue());
        builder.addString(columnInfo.ListItemDetailDisplayColKey, realmObjectSource.realmGet$ListItemDetailDisplay());
        builder.addString(columnInfo.ListItemDetailDescriptionColKey, realmObjectSource.realmGet$ListItemDetailDescription());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());
        builder.addString(columnInfo.FileUrlColKey, realmObjectSource.realmGet$FileUrl());
        // All twelve columns are staged before this call, so the row is written in one step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose object is no longer valid prints a fixed marker instead of reading its
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like ListItemDetail =
        // proxy[{ListItemDetailGuid:a},{ListItemGuid:null},...,{FileUrl:null}], with a null field
        // shown as the text null.
        StringBuilder stringBuilder = new StringBuilder("ListItemDetail = proxy[");
        stringBuilder.append("{ListItemDetailGuid:");
        stringBuilder.append(realmGet$ListItemDetailGuid() != null ? realmGet$ListItemDetailGuid() : "null");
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
        stringBuilder.append("{ListItemDetailType:");
        stringBuilder.append(realmGet$ListItemDetailType() != null ? realmGet$ListItemDetailType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ListItemDetailValue:");
        stringBuilder.append(realmGet$ListItemDetailValue() != null ? realmGet$ListItemDetailValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ListItemDetailDisplay:");
        stringBuilder.append(realmGet$ListItemDetailDisplay() != null ? realmGet$ListItemDetailDisplay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ListItemDetailDescription:");
        stringBuilder.append(realmGet$ListItemDetailDescription() != null ? realmGet$ListItemDetailDescription() : "null");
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
        // Primitive fields need no null substitution and are appended directly.
        stringBuilder.append(realmGet$Active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Sequence:");
        stringBuilder.append(realmGet$Sequence());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FileUrl:");
        stringBuilder.append(realmGet$FileUrl() != null ? realmGet$FileUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the static helpers access to this proxy's realm and row, as copyOrUpdate and
        // insert use to detect already-managed objects.
        return proxyState;
    }

    /**
     * The hash is built from realm path, table name and object key, not from field values, so
     * editing fields does not change it. Objects equal under equals share all three, so they hash
     * alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Classic 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example a key of 4294967297, which is 2 to the
        // 32nd plus 1, xors with 1 to give 2 to the 32nd, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a plain ListItemDetail never equals a proxy, even with
        // identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy aListItemDetail = (com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy)o;
        BaseRealm otherRealm = aListItemDetail.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects from the same row read at different realm versions compare unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aListItemDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Object keys are compared last, after the cheaper realm and table checks have passed.
        if (proxyState.getRow$realm().getObjectKey() != aListItemDetail.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
