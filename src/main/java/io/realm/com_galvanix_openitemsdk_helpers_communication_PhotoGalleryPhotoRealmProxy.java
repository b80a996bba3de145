/*
 * Binds the PhotoGalleryPhoto model to a Realm table. A proxy subclass reads and writes one row
 * through column keys held in PhotoGalleryPhotoColumnInfo, and static helpers describe the schema,
 * import JSON, copy, insert and detach objects. Proxies built here are constructed while a
 * thread-local BaseRealm.RealmObjectContext holds the Realm, row and column info;
 * realm$injectObjectContext moves those into proxyState, and the context is cleared straight
 * after. The string primary key PhotoGalleryPhotoGuid decides whether an import finds an existing
 * row or creates a new one, and it cannot be changed once a proxy is built. Setters behave
 * differently while proxyState reports construction in progress.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Managed view of one PhotoGalleryPhoto row. Each overridden realmGet$/realmSet$ accessor goes to
 * the row through the column keys in columnInfo, instead of using fields of the model class.
 */
public class com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy extends com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface {

    /**
     * Maps each of the eight persisted properties to the column key used by the opened Realm file,
     * so accessors never look columns up by name while reading or writing. Keys are resolved once
     * from the schema and then handed to proxies through the object context.
     */
    static final class PhotoGalleryPhotoColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field holds the native column key that addColumnDetails returned for the
         * property of the same name. Accessors pass it to Row and Table calls.
         */
        long PhotoGalleryPhotoGuidColKey;
        long PhotoGalleryGuidColKey;
        long PhotoGalleryNameColKey;
        long PhotoUrlColKey;
        long SequenceColKey;
        long CreationDateColKey;
        long LastEditDateColKey;
        long CreatedBySystemUserNameColKey;

        PhotoGalleryPhotoColumnInfo(OsSchemaInfo schemaInfo) {
            // The argument 8 sizes the base class for the eight columns registered below. Adding a
            // property to the model needs a new field, a new addColumnDetails call, a matching
            // line in copy(src, dst), and a larger count here.
            super(8);
            // Looks the class up by its internal name. That name must match the one given in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, or no schema
            // entry will be found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PhotoGalleryPhoto");
            // Each call takes the internal and public property names, which are the same here. It
            // records the column's details in the base class and returns the key kept in the
            // matching field.
            this.PhotoGalleryPhotoGuidColKey = addColumnDetails("PhotoGalleryPhotoGuid", "PhotoGalleryPhotoGuid", objectSchemaInfo);
            this.PhotoGalleryGuidColKey = addColumnDetails("PhotoGalleryGuid", "PhotoGalleryGuid", objectSchemaInfo);
            this.PhotoGalleryNameColKey = addColumnDetails("PhotoGalleryName", "PhotoGalleryName", objectSchemaInfo);
            this.PhotoUrlColKey = addColumnDetails("PhotoUrl", "PhotoUrl", objectSchemaInfo);
            this.SequenceColKey = addColumnDetails("Sequence", "Sequence", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.CreatedBySystemUserNameColKey = addColumnDetails("CreatedBySystemUserName", "CreatedBySystemUserName", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor takes the source and the
         * mutability flag, then copy(src, this) moves the eight keys across.
         */
        PhotoGalleryPhotoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns an independent ColumnInfo with the same keys, marked mutable or not as the
         * caller asks.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PhotoGalleryPhotoColumnInfo(this, mutable);
        }

        /**
         * Moves keys one field at a time. Both arguments must really be
         * PhotoGalleryPhotoColumnInfo, or the casts below throw ClassCastException. A field left
         * out here would stay unset in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PhotoGalleryPhotoColumnInfo src = (PhotoGalleryPhotoColumnInfo) rawSrc;
            final PhotoGalleryPhotoColumnInfo dst = (PhotoGalleryPhotoColumnInfo) rawDst;
            dst.PhotoGalleryPhotoGuidColKey = src.PhotoGalleryPhotoGuidColKey;
            dst.PhotoGalleryGuidColKey = src.PhotoGalleryGuidColKey;
            dst.PhotoGalleryNameColKey = src.PhotoGalleryNameColKey;
            dst.PhotoUrlColKey = src.PhotoUrlColKey;
            dst.SequenceColKey = src.SequenceColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.CreatedBySystemUserNameColKey = src.CreatedBySystemUserNameColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned by getExpectedObjectSchemaInfo. It
     * describes the table layout that this proxy's accessors assume.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. The accessors, toString,
     * hashCode and equals dereference proxyState, so a proxy used without an injected context
     * fails with NullPointerException.
     */
    private PhotoGalleryPhotoColumnInfo columnInfo;
    private ProxyState<com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto> proxyState;

    /**
     * proxyState must already be set by realm$injectObjectContext before this body runs, or this
     * line throws. Setters check isUnderConstruction to tell construction-time writes apart from
     * later writes, and this call ends that phase.
     */
    com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so repeated calls keep the Realm, row and column info from
        // the first call.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before they call the constructor. The values
        // taken here are whatever that caller set on this thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PhotoGalleryPhotoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The callers in this class pass false for acceptDefaultValue and an empty exclude list.
        // Any value written to a field during construction is therefore ignored, and the stored
        // row stays as it is.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$PhotoGalleryPhotoGuid() {
        // Every getter first checks that the owning Realm is still usable, then reads the column
        // straight from the row. Nothing is cached on the proxy, so each call sees the row's
        // current value.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoGalleryPhotoGuidColKey);
    }

    @Override
    public void realmSet$PhotoGalleryPhotoGuid(String value) {
        // During construction the call is ignored, so initial field values in the model cannot
        // touch the key. The row already carries its key by then.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        // After construction any call, even with the current value, passes the validity check and
        // then throws. The key can only be set when the row is created.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'PhotoGalleryPhotoGuid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$PhotoGalleryGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoGalleryGuidColKey);
    }

    @Override
    public void realmSet$PhotoGalleryGuid(String value) {
        // During construction the value is written only if the context allows default values. If
        // it does not, the row keeps what it already stores.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true argument marks this as a default-value write made through Table,
                // since the proxy is still being built. Null gets its own call because the column
                // is declared optional in createExpectedObjectSchemaInfo.
                row.getTable().setNull(columnInfo.PhotoGalleryGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PhotoGalleryGuidColKey, row.getObjectKey(), value, true);
            return;
        }
        // Ordinary writes after construction check the Realm and then write through the row. Realm
        // accepts such writes only inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoGalleryGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PhotoGalleryGuidColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$PhotoGalleryName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoGalleryNameColKey);
    }

    @Override
    public void realmSet$PhotoGalleryName(String value) {
        // Uses the same construction-time gating and null handling as realmSet$PhotoGalleryGuid,
        // applied to the PhotoGalleryName column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhotoGalleryNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PhotoGalleryNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoGalleryNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PhotoGalleryNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$PhotoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoUrlColKey);
    }

    @Override
    public void realmSet$PhotoUrl(String value) {
        // Uses the same construction-time gating and null handling as the other optional string
        // setters, applied to the PhotoUrl column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    @SuppressWarnings("cast")
    public int realmGet$Sequence() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int, which keeps only the low 32 bits. For
        // example, a stored 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.SequenceColKey);
    }

    @Override
    public void realmSet$Sequence(int value) {
        // There is no null branch, because the int parameter cannot be null and the column is
        // marked required in the schema.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int is widened to long for storage. Any int therefore round-trips unchanged
            // through realmGet$Sequence.
            row.getTable().setLong(columnInfo.SequenceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.SequenceColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Checks for a null cell first and returns null in that case, instead of asking the row
        // for a date.
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    @Override
    public void realmSet$CreationDate(java.util.Date value) {
        // Gated the same way as the string setters: construction-time writes pass through Table
        // only when defaults are accepted, and null goes through setNull.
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

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null check as realmGet$CreationDate, so a row without a last-edit time gives null
        // rather than a Date.
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    @Override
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$CreatedBySystemUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CreatedBySystemUserNameColKey);
    }

    @Override
    public void realmSet$CreatedBySystemUserName(String value) {
        // Same pattern as the other optional string setters, applied to the
        // CreatedBySystemUserName column.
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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments declare 8 persisted properties and 0 computed ones. The false flag marks
        // the class as not embedded, so its objects are stored as top-level rows.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "PhotoGalleryPhoto", false, 8, 0);
        // The three flags are primary key, indexed and required. Only PhotoGalleryPhotoGuid is the
        // primary key, and only Sequence is required, matching its primitive int type. All other
        // properties accept null.
        builder.addPersistedProperty(NO_ALIAS, "PhotoGalleryPhotoGuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "PhotoGalleryGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "PhotoGalleryName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "PhotoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Sequence", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "CreationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "CreatedBySystemUserName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Gives Realm the layout this proxy expects, so it can be compared with or used to create the
     * file's schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema of the file actually opened. Code should not assume
     * fixed column positions.
     */
    public static PhotoGalleryPhotoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PhotoGalleryPhotoColumnInfo(schemaInfo);
    }

    /**
     * The name under which Realm stores the class. It must stay equal to the name used in the
     * schema builder and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "PhotoGalleryPhoto";
    }

    /**
     * Applies a JSONObject to a managed PhotoGalleryPhoto and must run inside a write transaction.
     * With update, a row whose primary key matches is reused; otherwise a new row is created. Only
     * the fields present in the JSON are then written to that row.
     */
    public static com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy obj = null;
        // This branch looks for an existing row by primary key. It is skipped entirely when update
        // is false.
        if (update) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
            PhotoGalleryPhotoColumnInfo columnInfo = (PhotoGalleryPhotoColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
            long pkColumnKey = columnInfo.PhotoGalleryPhotoGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. With update, {"PhotoUrl":"a"}
            // therefore searches for a row with a null key. If none exists, the creation step
            // below throws because the key field is missing.
            if (json.isNull("PhotoGalleryPhotoGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("PhotoGalleryPhotoGuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only for the constructor call. The finally block clears it
                // even if construction throws, so a later proxy on this thread cannot pick up this
                // row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. An explicit JSON null creates a row
        // whose key is null, while a missing key field throws before anything is written.
        if (obj == null) {
            if (json.has("PhotoGalleryPhotoGuid")) {
                if (json.isNull("PhotoGalleryPhotoGuid")) {
                    // The true argument asks createObjectInternal to accept default values, and
                    // the empty list excludes no fields.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class, json.getString("PhotoGalleryPhotoGuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'PhotoGalleryPhotoGuid'.");
            }
        }
        // Each field is applied only if its name appears in the JSON, so absent fields keep the
        // row's current value. For example, updating with
        // {"PhotoGalleryPhotoGuid":"k","PhotoUrl":"x"} changes only PhotoUrl on row k.
        final com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface) obj;
        if (json.has("PhotoGalleryGuid")) {
            if (json.isNull("PhotoGalleryGuid")) {
                objProxy.realmSet$PhotoGalleryGuid(null);
            } else {
                objProxy.realmSet$PhotoGalleryGuid((String) json.getString("PhotoGalleryGuid"));
            }
        }
        if (json.has("PhotoGalleryName")) {
            if (json.isNull("PhotoGalleryName")) {
                objProxy.realmSet$PhotoGalleryName(null);
            } else {
                objProxy.realmSet$PhotoGalleryName((String) json.getString("PhotoGalleryName"));
            }
        }
        if (json.has("PhotoUrl")) {
            if (json.isNull("PhotoUrl")) {
                objProxy.realmSet$PhotoUrl(null);
            } else {
                objProxy.realmSet$PhotoUrl((String) json.getString("PhotoUrl"));
            }
        }
        if (json.has("Sequence")) {
            // An explicit null for Sequence throws. Any fields already written above remain on the
            // row within the current transaction.
            if (json.isNull("Sequence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Sequence' to null.");
            } else {
                // org.json's getInt converts numbers and numeric strings. For example, "3" and 3.7
                // both become 3; a non-numeric value throws JSONException.
                objProxy.realmSet$Sequence((int) json.getInt("Sequence"));
            }
        }
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                objProxy.realmSet$CreationDate(null);
            } else {
                // String timestamps are parsed by JsonUtils.stringToDate, and any other value is
                // read with getLong as milliseconds since the epoch. For example, 0 becomes
                // 1970-01-01T00:00:00Z, and a boolean makes getLong throw.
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
                // Uses the same string-or-number decoding as CreationDate, applied to
                // LastEditDate.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        if (json.has("CreatedBySystemUserName")) {
            if (json.isNull("CreatedBySystemUserName")) {
                objProxy.realmSet$CreatedBySystemUserName(null);
            } else {
                objProxy.realmSet$CreatedBySystemUserName((String) json.getString("CreatedBySystemUserName"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged PhotoGalleryPhoto and then hands it to
     * copyToRealmOrUpdate. Unlike the JSONObject path, no row is touched until the whole object
     * has been read and its primary key confirmed.
     */
    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether the key field appeared at all, including as an explicit null. It is
        // checked after the object ends.
        boolean jsonHasPrimaryKey = false;
        final com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto obj = new com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto();
        final com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("PhotoGalleryPhotoGuid")) {
                // A null token must still be consumed with skipValue. Otherwise the next nextName
                // call would find a value where it expects a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoGalleryPhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoGalleryPhotoGuid(null);
                }
                // Set for both the string and the null branch, so {"PhotoGalleryPhotoGuid":null}
                // passes the check below and yields an object with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("PhotoGalleryGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoGalleryGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoGalleryGuid(null);
                }
            } else if (name.equals("PhotoGalleryName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoGalleryName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoGalleryName(null);
                }
            } else if (name.equals("PhotoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoUrl(null);
                }
            } else if (name.equals("Sequence")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt throws NumberFormatException for values that are not
                    // whole numbers in int range, such as 3.5.
                    objProxy.realmSet$Sequence((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception still aborts the
                    // whole import, and nothing has been written to the Realm yet.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Sequence' to null.");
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
                    // Any other token is read with nextString and parsed by
                    // JsonUtils.stringToDate. This is the path for timestamps written as text.
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same number, string or null handling as CreationDate, applied to
                    // LastEditDate.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("CreatedBySystemUserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CreatedBySystemUserName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CreatedBySystemUserName(null);
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects and
                // arrays included, so extra JSON properties are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has consumed the full object even when the import
        // then fails.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'PhotoGalleryPhotoGuid'.");
        }
        // copyToRealmOrUpdate reuses a row with the same primary key if one exists. It needs an
        // open write transaction.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context carries the Realm, row and column
     * info into realm$injectObjectContext during the constructor call and is cleared right after.
     */
    static com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class), false, Collections.<String> emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object equivalent to object. The input comes back unchanged if it already
     * lives in this Realm; with update, an existing row with the same key is overwritten;
     * otherwise a new row is created. The cache ties each source object to one managed proxy for
     * the whole operation.
     */
    public static com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto copyOrUpdate(Realm realm, PhotoGalleryPhotoColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final io.realm.internal.RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check. A proxy from another thread is
                // rejected even if it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live proxy already in this Realm is returned as is. A proxy from a different
                // file on the same thread goes on to be copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled earlier in this operation maps to the proxy made then,
        // so it does not create or update a second time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto) cachedRealmObject;
        } else {
            com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto realmObject = null;
            boolean canUpdate = update;
            // canUpdate starts equal to update and drops to false when no row has the key. In that
            // case copy creates a new row even though an update was requested.
            if (canUpdate) {
                Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
                long pkColumnKey = columnInfo.PhotoGalleryPhotoGuidColKey;
                String value = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface) object).realmGet$PhotoGalleryPhotoGuid();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    // A null key matches the first row whose key is null, mirroring how the key is
                    // stored.
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy();
                        // The target proxy is cached before update runs, so the same source seen
                        // again in this operation resolves to this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // The matched case overwrites the existing row through update; every other case
            // creates a new row through copy.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's values and returns a proxy on it. It assumes copyOrUpdate
     * has already ruled out a same-Realm object.
     */
    public static com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto copy(Realm realm, PhotoGalleryPhotoColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto) cachedRealmObject;
        } else {
            com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface) newObject;
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
            // The flags given by the caller go to OsObjectBuilder, which collects every column
            // value before the row is created.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.PhotoGalleryPhotoGuidColKey, realmObjectSource.realmGet$PhotoGalleryPhotoGuid());
            builder.addString(columnInfo.PhotoGalleryGuidColKey, realmObjectSource.realmGet$PhotoGalleryGuid());
            builder.addString(columnInfo.PhotoGalleryNameColKey, realmObjectSource.realmGet$PhotoGalleryName());
            builder.addString(columnInfo.PhotoUrlColKey, realmObjectSource.realmGet$PhotoUrl());
            builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());
            builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
            builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
            builder.addString(columnInfo.CreatedBySystemUserNameColKey, realmObjectSource.realmGet$CreatedBySystemUserName());

            // Create the underlying object and cache it
            Row row = builder.createNewObject();
            io.realm.com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Cached under the source object so later references in the same operation reuse this
            // row.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Writes one object to the table without creating a proxy and returns its object key. An
     * existing row with the same primary key makes the call throw rather than overwrite it.
     */
    public static long insert(Realm realm, com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            // A live object already in this Realm is not written again; its current object key is
            // returned.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
        long tableNativePtr = table.getNativePtr();
        // The schema's column info supplies the keys used by the native setters below.
        PhotoGalleryPhotoColumnInfo columnInfo = (PhotoGalleryPhotoColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
        long pkColumnKey = columnInfo.PhotoGalleryPhotoGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface) object).realmGet$PhotoGalleryPhotoGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A new row is created with the key already set. Otherwise
        // throwDuplicatePrimaryKeyException throws, so insert never modifies an existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before its fields are written, mapping the source object to the row
        // it now occupies.
        cache.put(object, rowIndex);
        String realmGet$PhotoGalleryGuid = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$PhotoGalleryGuid();
        // Null values are not written, since the freshly created row has nothing to clear. The
        // final false argument marks each write as a normal one, not a default value.
        if (realmGet$PhotoGalleryGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGalleryGuidColKey, rowIndex, realmGet$PhotoGalleryGuid, false);
        }
        String realmGet$PhotoGalleryName = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$PhotoGalleryName();
        if (realmGet$PhotoGalleryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGalleryNameColKey, rowIndex, realmGet$PhotoGalleryName, false);
        }
        String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$PhotoUrl();
        if (realmGet$PhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
        }
        // Sequence is always written because a primitive int cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$Sequence(), false);
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            // Dates are stored from getTime, in milliseconds since the epoch. For example, new
            // Date(1000L) stores 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        String realmGet$CreatedBySystemUserName = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$CreatedBySystemUserName();
        if (realmGet$CreatedBySystemUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CreatedBySystemUserNameColKey, rowIndex, realmGet$CreatedBySystemUserName, false);
        }
        return rowIndex;
    }

    /**
     * Batch version of insert. The table, native pointer, column info and key column are looked up
     * once for the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
        long tableNativePtr = table.getNativePtr();
        PhotoGalleryPhotoColumnInfo columnInfo = (PhotoGalleryPhotoColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
        long pkColumnKey = columnInfo.PhotoGalleryPhotoGuidColKey;
        com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto) objects.next();
            // An object already in the cache is skipped. The same instance listed twice is
            // therefore written once and does not trip the duplicate-key check, while two distinct
            // objects with the same key still throw.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live object in this Realm is only recorded with its existing key, and
                        // the loop moves on to the next object.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface) object).realmGet$PhotoGalleryPhotoGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // New rows are created with their key already set. A key that already exists in
                // the table throws and stops the rest of the batch.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$PhotoGalleryGuid = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$PhotoGalleryGuid();
                if (realmGet$PhotoGalleryGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoGalleryGuidColKey, rowIndex, realmGet$PhotoGalleryGuid, false);
                }
                String realmGet$PhotoGalleryName = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$PhotoGalleryName();
                if (realmGet$PhotoGalleryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoGalleryNameColKey, rowIndex, realmGet$PhotoGalleryName, false);
                }
                String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$PhotoUrl();
                if (realmGet$PhotoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
                }
                // Sequence is always written, for the same reason as in the single-object insert.
                Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$Sequence(), false);
                java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                }
                java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                }
                String realmGet$CreatedBySystemUserName = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$CreatedBySystemUserName();
                if (realmGet$CreatedBySystemUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CreatedBySystemUserNameColKey, rowIndex, realmGet$CreatedBySystemUserName, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same primary key is reused and overwritten instead of
     * causing an exception. Returns the object key of the row written.
     */
    public static long insertOrUpdate(Realm realm, com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
        long tableNativePtr = table.getNativePtr();
        PhotoGalleryPhotoColumnInfo columnInfo = (PhotoGalleryPhotoColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
        long pkColumnKey = columnInfo.PhotoGalleryPhotoGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface) object).realmGet$PhotoGalleryPhotoGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A new row is created only when no row has the key. Otherwise rowIndex already points at
        // the row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$PhotoGalleryGuid = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$PhotoGalleryGuid();
        if (realmGet$PhotoGalleryGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGalleryGuidColKey, rowIndex, realmGet$PhotoGalleryGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGalleryGuidColKey, rowIndex, false);
        }
        String realmGet$PhotoGalleryName = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$PhotoGalleryName();
        if (realmGet$PhotoGalleryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGalleryNameColKey, rowIndex, realmGet$PhotoGalleryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGalleryNameColKey, rowIndex, false);
        }
        String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$PhotoUrl();
        if (realmGet$PhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, false);
        }
        // Sequence always overwrites the stored value, including with 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$Sequence(), false);
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        String realmGet$CreatedBySystemUserName = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$CreatedBySystemUserName();
        if (realmGet$CreatedBySystemUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CreatedBySystemUserNameColKey, rowIndex, realmGet$CreatedBySystemUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreatedBySystemUserNameColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate. Two distinct objects with the same key both map to one row,
     * and the later one's values are the ones kept.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
        long tableNativePtr = table.getNativePtr();
        PhotoGalleryPhotoColumnInfo columnInfo = (PhotoGalleryPhotoColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
        long pkColumnKey = columnInfo.PhotoGalleryPhotoGuidColKey;
        com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto) objects.next();
            // Skips objects already written in this call, so an instance repeated in the iterator
            // is processed once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live object in this Realm keeps its row untouched; only its key is
                        // recorded.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface) object).realmGet$PhotoGalleryPhotoGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // Creates a row when the key is new. Otherwise the existing row is reused, and
                // every field below, nulls included, is written over it.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$PhotoGalleryGuid = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$PhotoGalleryGuid();
                if (realmGet$PhotoGalleryGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoGalleryGuidColKey, rowIndex, realmGet$PhotoGalleryGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGalleryGuidColKey, rowIndex, false);
                }
                String realmGet$PhotoGalleryName = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$PhotoGalleryName();
                if (realmGet$PhotoGalleryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoGalleryNameColKey, rowIndex, realmGet$PhotoGalleryName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGalleryNameColKey, rowIndex, false);
                }
                String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$PhotoUrl();
                if (realmGet$PhotoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$Sequence(), false);
                java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
                }
                java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
                String realmGet$CreatedBySystemUserName = ((com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface)object).realmGet$CreatedBySystemUserName();
                if (realmGet$CreatedBySystemUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CreatedBySystemUserNameColKey, rowIndex, realmGet$CreatedBySystemUserName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CreatedBySystemUserNameColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged PhotoGalleryPhoto holding the current values of a managed one. Depth
     * limits how far a graph is followed, and the cache gives each source object a single copy per
     * detach call.
     */
    public static com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto createDetachedCopy(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Objects beyond maxDepth, and null inputs, give null instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A cached copy reached at the same or a greater depth is returned as is. One first
            // made at depth 2 and reached again at depth 1 is refilled, and its minDepth becomes
            // 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto) cachedObject.object;
            }
            unmanagedObject = (com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each field is read from the managed source and written into the unmanaged copy through
        // its accessors, the primary key included.
        unmanagedCopy.realmSet$PhotoGalleryPhotoGuid(realmSource.realmGet$PhotoGalleryPhotoGuid());
        unmanagedCopy.realmSet$PhotoGalleryGuid(realmSource.realmGet$PhotoGalleryGuid());
        unmanagedCopy.realmSet$PhotoGalleryName(realmSource.realmGet$PhotoGalleryName());
        unmanagedCopy.realmSet$PhotoUrl(realmSource.realmGet$PhotoUrl());
        unmanagedCopy.realmSet$Sequence(realmSource.realmGet$Sequence());
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$CreatedBySystemUserName(realmSource.realmGet$CreatedBySystemUserName());

        return unmanagedObject;
    }

    /**
     * Overwrites the managed realmObject with newObject's values and returns realmObject, not
     * newObject. The caller must have found a row whose key matches newObject's key.
     */
    static com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto update(Realm realm, PhotoGalleryPhotoColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto realmObject, com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is included so the builder can find the target row. All eight columns
        // are always written, so null values in newObject clear the stored ones.
        builder.addString(columnInfo.PhotoGalleryPhotoGuidColKey, realmObjectSource.realmGet$PhotoGalleryPhotoGuid());
        builder.addString(columnInfo.PhotoGalleryGuidColKey, realmObjectSource.realmGet$PhotoGalleryGuid());
        builder.addString(columnInfo.PhotoGalleryNameColKey, realmObjectSource.realmGet$PhotoGalleryName());
        builder.addString(columnInfo.PhotoUrlColKey, realmObjectSource.realmGet$PhotoUrl());
        // The builder takes a boxed Integer, so the int is wrapped here.
        builder.addInteger(columnInfo.SequenceColKey, Integer.valueOf(realmObjectSource.realmGet$Sequence()));
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addString(columnInfo.CreatedBySystemUserNameColKey, realmObjectSource.realmGet$CreatedBySystemUserName());
        // updateExistingTopLevelObject writes the collected values to the existing row instead of
        // creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed-over object gives a fixed text instead of calling getters that would
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like PhotoGalleryPhoto =
        // proxy[{PhotoGalleryPhotoGuid:k},{PhotoGalleryGuid:null},...,{CreatedBySystemUserName:null}].
        // Nullable fields print the word null, and each of them is read twice from the row.
        StringBuilder stringBuilder = new StringBuilder("PhotoGalleryPhoto = proxy[");
        stringBuilder.append("{PhotoGalleryPhotoGuid:");
        stringBuilder.append(realmGet$PhotoGalleryPhotoGuid() != null ? realmGet$PhotoGalleryPhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoGalleryGuid:");
        stringBuilder.append(realmGet$PhotoGalleryGuid() != null ? realmGet$PhotoGalleryGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoGalleryName:");
        stringBuilder.append(realmGet$PhotoGalleryName() != null ? realmGet$PhotoGalleryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoUrl:");
        stringBuilder.append(realmGet$PhotoUrl() != null ? realmGet$PhotoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Sequence:");
        // Sequence is a primitive, so it is printed directly with no null check.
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
     * Exposes this proxy's Realm and row so that copyOrUpdate, insert, insertOrUpdate and
     * createDetachedCopy can tell whether an object is managed and where it lives.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash combines file path, table name and object key with the usual 17 and 31 multipliers.
     * It stays stable for one row across proxies, but it needs an injected proxyState.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits by XOR-ing its high half into its low half. For
        // example, a key of 5 contributes 5, and a key of 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a managed proxy never equals an unmanaged
        // PhotoGalleryPhoto with the same values.
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy aPhotoGalleryPhoto = (com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPhotoGalleryPhoto.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Proxies are equal only within one frozen-or-live state and one Realm version. The same
        // row seen in a frozen snapshot and in the live Realm compares unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aPhotoGalleryPhoto.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // After path, state, version and table agree, identity comes down to the row's object key;
        // field values are not compared.
        if (proxyState.getRow$realm().getObjectKey() != aPhotoGalleryPhoto.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal class name as a compile-time constant so it can be used wherever a
     * constant expression is needed. It must match getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PhotoGalleryPhoto";
    }
}
