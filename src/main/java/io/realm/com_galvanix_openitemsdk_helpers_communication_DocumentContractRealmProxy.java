/*
 * Backs the DocumentContract model with a Realm row: each realmGet$/realmSet$ accessor reads or
 * writes one column of the row held in proxyState, using column keys cached in
 * DocumentContractColumnInfo. Within this class, each construction of a proxy first loads the
 * thread's BaseRealm.objectContext with a realm, row and column info, then runs the constructor,
 * which relies on realm$injectObjectContext having copied that context into proxyState, and then
 * clears the context. The static methods move data in through JSON objects, JSON streams,
 * copy/copyOrUpdate/update for object graphs and insert/insertOrUpdate for direct native writes,
 * while createDetachedCopy moves data out into plain objects. ID is the string primary key, so the
 * update and insert paths find rows by ID, and the single NPRDetails link is written after the
 * scalar columns by delegating to the NPRDetails proxy with the same cache.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.DocumentContract;
import com.galvanix.openitemsdk.helpers.communication.NPRDetails;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy extends DocumentContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface {

    /**
     * Holds the native column key for each of the eight DocumentContract properties so accessors
     * can address columns by key instead of by name; the keys are resolved once per schema and
     * shared by every proxy of that schema.
     */
    static final class DocumentContractColumnInfo extends ColumnInfo {
        /**
         * Each key is only meaningful for the schema it was read from; a proxy reading a row of
         * another schema with these keys would address the wrong columns.
         */
        long IDColKey;
        long TypeColKey;
        long DocumentColKey;
        long ValidFromColKey;
        long ValidToColKey;
        long DocumentTypeColKey;
        long ImageBase64ColKey;
        long NPRDetailsColKey;

        /**
         * Resolves every column key from the "DocumentContract" object schema; the 8 passed to
         * super must match the eight addColumnDetails calls, so adding a property means updating
         * both.
         */
        DocumentContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DocumentContract");
            // Public and internal names are the same here, so the column is looked up under "ID"
            // for both.
            this.IDColKey = addColumnDetails("ID", "ID", objectSchemaInfo);
            this.TypeColKey = addColumnDetails("Type", "Type", objectSchemaInfo);
            this.DocumentColKey = addColumnDetails("Document", "Document", objectSchemaInfo);
            this.ValidFromColKey = addColumnDetails("ValidFrom", "ValidFrom", objectSchemaInfo);
            this.ValidToColKey = addColumnDetails("ValidTo", "ValidTo", objectSchemaInfo);
            this.DocumentTypeColKey = addColumnDetails("DocumentType", "DocumentType", objectSchemaInfo);
            this.ImageBase64ColKey = addColumnDetails("ImageBase64", "ImageBase64", objectSchemaInfo);
            this.NPRDetailsColKey = addColumnDetails("NPRDetails", "NPRDetails", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column info, with super handling the mutable flag and
         * copy(src, this) transferring the eight keys.
         */
        DocumentContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used by the base class when it needs a separate, mutable or immutable, copy of this
         * column info.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DocumentContractColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be DocumentContractColumnInfo instances, or the casts throw
         * ClassCastException; every key must be listed here or a copy would keep a stale or zero
         * key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DocumentContractColumnInfo src = (DocumentContractColumnInfo) rawSrc;
            final DocumentContractColumnInfo dst = (DocumentContractColumnInfo) rawDst;
            dst.IDColKey = src.IDColKey;
            dst.TypeColKey = src.TypeColKey;
            dst.DocumentColKey = src.DocumentColKey;
            dst.ValidFromColKey = src.ValidFromColKey;
            dst.ValidToColKey = src.ValidToColKey;
            dst.DocumentTypeColKey = src.DocumentTypeColKey;
            dst.ImageBase64ColKey = src.ImageBase64ColKey;
            dst.NPRDetailsColKey = src.NPRDetailsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so the schema
     * description is shared by all callers.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it through proxyState and
     * columnInfo, so both are null until injection has happened.
     */
    private DocumentContractColumnInfo columnInfo;
    private ProxyState<DocumentContract> proxyState;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must have run
     * before this line or it throws NullPointerException; marking construction finished switches
     * the setters from default-value handling to normal managed writes.
     */
    com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value policy and excluded fields from the
     * thread-local object context into a fresh ProxyState; the caller must have set that context
     * beforehand.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the injection happen at most once, so a second call cannot replace the row or
        // realm of a proxy already in use.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DocumentContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DocumentContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$ID() {
        // checkIfValid runs before every read so a closed Realm or wrong-thread access fails with
        // a Realm error instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IDColKey);
    }

    public void realmSet$ID(String value) {
        // While the object is being created the primary key has already been written to the row,
        // so any field-initializer value for ID is discarded rather than applied.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields can't be changed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'ID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$Type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TypeColKey);
    }

    public void realmSet$Type(String value) {
        // During construction, setter calls come from field initializers; they are ignored unless
        // the creator asked for default values to be accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value, distinguishing it from a
                // value set later by the application.
                row.getTable().setNull(columnInfo.TypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.TypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Once construction has finished, writes go straight to the row after the Realm validity
        // check; null clears the column because Type is stored as a nullable string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TypeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Document() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DocumentColKey);
    }

    public void realmSet$Document(String value) {
        // Same construction rule as realmSet$Type: default values are written only when
        // acceptDefaultValue is set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DocumentColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DocumentColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Normal managed write; null clears the column rather than storing an empty string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DocumentColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DocumentColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$ValidFrom() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first because the column may be null, and only a non-null cell is
        // read through getDate; a null column therefore yields null, not a Date.
        if (proxyState.getRow$realm().isNull(columnInfo.ValidFromColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.ValidFromColKey);
    }

    public void realmSet$ValidFrom(Date value) {
        // Defaults from initializers are applied only when accepted, and a null default clears the
        // column instead of storing a date.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ValidFromColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.ValidFromColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Managed write path: a non-null Date is stored as a timestamp, null clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ValidFromColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.ValidFromColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$ValidTo() {
        proxyState.getRealm$realm().checkIfValid();
        // As with ValidFrom, a null cell is reported as null before getDate is called.
        if (proxyState.getRow$realm().isNull(columnInfo.ValidToColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.ValidToColKey);
    }

    public void realmSet$ValidTo(Date value) {
        // Construction-time defaults follow the same accept-or-ignore rule as the other setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ValidToColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.ValidToColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Managed write of the end date; nothing here checks it against ValidFrom, so any ordering
        // of the two dates is stored as given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ValidToColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.ValidToColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$DocumentType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DocumentTypeColKey);
    }

    public void realmSet$DocumentType(String value) {
        // Default values are honoured only when the creating call accepted them.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DocumentTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DocumentTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Normal write path; null clears DocumentType.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DocumentTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DocumentTypeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ImageBase64() {
        // Reads the string column as stored; the accessor does not decode or check its contents.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ImageBase64ColKey);
    }

    public void realmSet$ImageBase64(String value) {
        // Same construction-time default handling as the other string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ImageBase64ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ImageBase64ColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Managed write; the string is stored unchanged, and null clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ImageBase64ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ImageBase64ColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public NPRDetails realmGet$NPRDetails() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link means no NPRDetails is attached, so null is returned without touching the
        // NPRDetails table.
        if (proxyState.getRow$realm().isNullLink(columnInfo.NPRDetailsColKey)) {
            return null;
        }
        // Resolves the linked object key into a managed NPRDetails proxy from the same Realm, with
        // defaults not accepted and no excluded fields.
        return (NPRDetails) proxyState.getRealm$realm().get(NPRDetails.class, proxyState.getRow$realm().getLink(columnInfo.NPRDetailsColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$NPRDetails(NPRDetails value) {
        // The cast assumes the owning Realm is a Realm instance, since copyToRealmOrUpdate below
        // is only available there.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed as excluded by the creator are left untouched, so creating a
            // DocumentContract from JSON that carries its own NPRDetails does not first store the
            // initializer's default link.
            if (proxyState.getExcludeFields$realm().contains("NPRDetails")) {
                return;
            }
            // Copy an unmanaged object into the Realm first.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default clears the link instead of creating an empty NPRDetails.
                row.nullifyLink(columnInfo.NPRDetailsColKey);
            } else {
                // checkValidObject validates the value before its row's object key is read and
                // written into the link column as a default.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.NPRDetailsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction no copy is made, so the value must already be a managed object;
        // checkValidObject runs before the key is read.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.NPRDetailsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.NPRDetailsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the expected table: eight persisted properties and zero computed ones, which
        // must match the calls below and the count passed to DocumentContractColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DocumentContract", false, 8, 0);
        // ID is the only property flagged as primary key, which is why the update and insert paths
        // below search the ID column before creating a row.
        builder.addPersistedProperty("", "ID", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "Type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Document", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ValidFrom", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "ValidTo", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "DocumentType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ImageBase64", RealmFieldType.STRING, false, false, false);
        // NPRDetails is a single-object link to the NPRDetails table, not an embedded value, so
        // the linked row lives and is updated on its own.
        builder.addPersistedLinkProperty("", "NPRDetails", RealmFieldType.OBJECT, "NPRDetails");
        return builder.build();
    }

    /**
     * Returns the shared schema description built when the class loaded; callers get the same
     * instance every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Produces a fresh column-key map for the given schema; each call resolves the keys again.
     */
    public static DocumentContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DocumentContractColumnInfo(schemaInfo);
    }

    /**
     * The name returned here is the one used for the schema and table lookups in this class.
     */
    public static String getSimpleClassName() {
        return "DocumentContract";
    }

    /**
     * Creates or updates a managed DocumentContract from a JSONObject: with update true an
     * existing row with the same ID is reused, otherwise a new object is created with that ID, and
     * then only the keys present in the JSON are written.
     */
    public static DocumentContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 suits the only field that can be excluded here, NPRDetails.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(DocumentContract.class);
            DocumentContractColumnInfo columnInfo = (DocumentContractColumnInfo) realm.getSchema().getColumnInfo(DocumentContract.class);
            long pkColumnKey = columnInfo.IDColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so in update mode a JSON object
            // without ID searches for a row whose ID is null and, if one exists, updates it
            // without reaching the missing-key exception.
            if (json.isNull("ID")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("ID"));
            }
            // Wrapping the found row in a proxy needs the thread-local object context; the finally
            // block clears it even if construction throws, so the next proxy on this thread does
            // not pick up this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DocumentContract.class), false, Collections.<String> emptyList());
                    obj = new com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON supplies NPRDetails, the link is excluded from construction so no
            // default NPRDetails is stored before the JSON value replaces it.
            if (json.has("NPRDetails")) {
                excludeFields.add("NPRDetails");
            }
            // A new object needs its primary key at creation, so a JSON object without an ID key
            // is rejected; an explicit null ID creates a row with a null key.
            if (json.has("ID")) {
                if (json.isNull("ID")) {
                    obj = (com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy) realm.createObjectInternal(DocumentContract.class, null, true, excludeFields);
                } else {
                    obj = (com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy) realm.createObjectInternal(DocumentContract.class, json.getString("ID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ID'.");
            }
        }
        com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) obj;
        // Keys absent from the JSON leave the column as it was, which for an updated row keeps its
        // old value; an explicit JSON null clears it.
        if (json.has("Type")) {
            if (json.isNull("Type")) {
                objProxy.realmSet$Type(null);
            } else {
                objProxy.realmSet$Type((String) json.getString("Type"));
            }
        }
        if (json.has("Document")) {
            if (json.isNull("Document")) {
                objProxy.realmSet$Document(null);
            } else {
                objProxy.realmSet$Document((String) json.getString("Document"));
            }
        }
        // A date may arrive as a string parsed by JsonUtils.stringToDate or as a number read as
        // milliseconds since the epoch; for example "ValidFrom": 86400000 becomes a Date one day
        // after 1970-01-01 UTC.
        if (json.has("ValidFrom")) {
            if (json.isNull("ValidFrom")) {
                objProxy.realmSet$ValidFrom(null);
            } else {
                Object timestamp = json.get("ValidFrom");
                if (timestamp instanceof String) {
                    objProxy.realmSet$ValidFrom(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$ValidFrom(new Date(json.getLong("ValidFrom")));
                }
            }
        }
        // Same string-or-number rule as ValidFrom.
        if (json.has("ValidTo")) {
            if (json.isNull("ValidTo")) {
                objProxy.realmSet$ValidTo(null);
            } else {
                Object timestamp = json.get("ValidTo");
                if (timestamp instanceof String) {
                    objProxy.realmSet$ValidTo(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$ValidTo(new Date(json.getLong("ValidTo")));
                }
            }
        }
        if (json.has("DocumentType")) {
            if (json.isNull("DocumentType")) {
                objProxy.realmSet$DocumentType(null);
            } else {
                objProxy.realmSet$DocumentType((String) json.getString("DocumentType"));
            }
        }
        if (json.has("ImageBase64")) {
            if (json.isNull("ImageBase64")) {
                objProxy.realmSet$ImageBase64(null);
            } else {
                objProxy.realmSet$ImageBase64((String) json.getString("ImageBase64"));
            }
        }
        // A nested NPRDetails object is created or updated with the same update flag before being
        // linked; a JSON null clears the link.
        if (json.has("NPRDetails")) {
            if (json.isNull("NPRDetails")) {
                objProxy.realmSet$NPRDetails(null);
            } else {
                NPRDetails NPRDetailsObj = com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("NPRDetails"), update);
                objProxy.realmSet$NPRDetails(NPRDetailsObj);
            }
        }
        // The returned object is managed, either a proxy for the existing row or the newly created
        // one.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged DocumentContract, then stores it with
     * copyToRealmOrUpdate, so a row with the same ID is updated rather than duplicated whatever
     * flags the caller intended.
     */
    @SuppressWarnings("cast")
    public static DocumentContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final DocumentContract obj = new DocumentContract();
        final com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) obj;
        // Keys may appear in any order, so the presence of ID is recorded and checked only after
        // the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ID")) {
                // A JSON null must still be consumed with skipValue, or the reader would be left
                // positioned on that value for the next nextName call.
                if (reader.peek() != JsonToken.NULL) {
                    String temp = reader.nextString();
                    objProxy.realmSet$ID(temp);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ID(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("Type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Type(null);
                }
            } else if (name.equals("Document")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Document((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Document(null);
                }
            } else if (name.equals("ValidFrom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ValidFrom(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric timestamp is used only when it is zero or greater; a value such as
                    // -5 is read and dropped, leaving ValidFrom at whatever the new object already
                    // held.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$ValidFrom(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$ValidFrom(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("ValidTo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ValidTo(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as ValidFrom: negative numbers are consumed but not applied.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$ValidTo(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$ValidTo(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("DocumentType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DocumentType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DocumentType(null);
                }
            } else if (name.equals("ImageBase64")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ImageBase64((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ImageBase64(null);
                }
            } else if (name.equals("NPRDetails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$NPRDetails(null);
                } else {
                    // The nested object is read from the same reader, so after this call the
                    // reader is positioned past the NPRDetails object and the loop continues with
                    // the next key.
                    NPRDetails NPRDetailsObj = com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$NPRDetails(NPRDetailsObj);
                }
            } else {
                // Unknown keys are skipped with their whole value, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check follows endObject so the whole object has been consumed even when the key is
        // missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ID'.");
        }
        // The returned object is the managed copy, not obj; obj itself remains unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by loading the object context just for the constructor and
     * clearing it right after.
     */
    static com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for acceptDefaultValue makes the setters ignore values from field
        // initializers, so wrapping a row never overwrites its stored columns.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DocumentContract.class), false, Collections.<String>emptyList());
        com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed DocumentContract for object: an object already managed by a Realm at the
     * same path is returned as is, one already handled in this call is returned from cache, and
     * otherwise the row with the same ID is updated when update is true or a new row is copied in.
     */
    public static DocumentContract copyOrUpdate(Realm realm, DocumentContractColumnInfo columnInfo, DocumentContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied as data into the target Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((ProxyState)cachedProxy.realmGet$proxyState()).getRealm$realm();
                // Managed objects are confined to their thread, so reading one from a Realm on
                // another thread is refused before any field is touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one copy operation; it is
        // what stops a cycle of links from being copied forever.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DocumentContract) cachedRealmObject;
        }

        DocumentContract realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DocumentContract.class);
            long pkColumnKey = columnInfo.IDColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ID();
            long rowIndex = Table.NO_MATCH;
            // A null ID is a valid primary key here, so it is looked up with findFirstNull rather
            // than by string.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row with this ID exists, so the call falls back to copy even though update was
            // requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is cached before update runs, so links that lead
                    // back to this object while updating resolve to it instead of starting another
                    // copy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Either branch returns a managed object for the given ID; copy will fail on an ID that
        // already exists, which is why the update branch is chosen whenever a match was found.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source object's scalar fields, caches the managed proxy, then
     * resolves the NPRDetails link through the cache or by copying it in with the same update
     * flag.
     */
    public static DocumentContract copy(Realm realm, DocumentContractColumnInfo columnInfo, DocumentContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returning the cached result keeps one source object from producing two rows when it is
        // reachable twice in the graph.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DocumentContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface sourceClass = (com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) newObject;
        Table table = realm.getTable(DocumentContract.class);
        // flags are passed to the builder so import options apply to every column written here.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields

        builder.addString(columnInfo.IDColKey, sourceClass.realmGet$ID());
        builder.addString(columnInfo.TypeColKey, sourceClass.realmGet$Type());
        builder.addString(columnInfo.DocumentColKey, sourceClass.realmGet$Document());
        builder.addDate(columnInfo.ValidFromColKey, sourceClass.realmGet$ValidFrom());
        builder.addDate(columnInfo.ValidToColKey, sourceClass.realmGet$ValidTo());
        builder.addString(columnInfo.DocumentTypeColKey, sourceClass.realmGet$DocumentType());
        builder.addString(columnInfo.ImageBase64ColKey, sourceClass.realmGet$ImageBase64());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before handling links means an NPRDetails that leads back to this object finds
        // this copy instead of recursing.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        NPRDetails NPRDetailsObj = sourceClass.realmGet$NPRDetails();
        if (NPRDetailsObj == null) {
            realmObjectCopy.realmSet$NPRDetails(null);
        } else {
            // An NPRDetails already copied during this operation is reused, so two contracts
            // sharing one source NPRDetails link to the same row.
            NPRDetails cachenprDetails = (NPRDetails) cache.get(NPRDetailsObj);
            if (cachenprDetails != null) {
                realmObjectCopy.realmSet$NPRDetails(cachenprDetails);
            } else {
                realmObjectCopy.realmSet$NPRDetails(com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.NPRDetailsColumnInfo) realm.getSchema().getColumnInfo(NPRDetails.class), NPRDetailsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native table calls and returns its object key; an object
     * already managed by a Realm at the same path just returns its existing key.
     */
    public static long insert(Realm realm, DocumentContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            ProxyState proxyState = cachedProxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DocumentContract.class);
        // The native table pointer lets the column writes below bypass the Table wrapper methods.
        long tableNativePtr = table.getNativePtr();
        DocumentContractColumnInfo columnInfo = (DocumentContractColumnInfo) realm.getSchema().getColumnInfo(DocumentContract.class);
        long pkColumnKey = columnInfo.IDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // insert never updates: when a row with the same ID exists,
        // throwDuplicatePrimaryKeyException raises instead, so repeating an ID within one insert
        // fails.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object key is cached before the link is followed, so an NPRDetails that refers back
        // here reuses this row key.
        cache.put(object, rowIndex);
        String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$Type();
        // The row was just created, so null fields are simply skipped and keep the new row's empty
        // value.
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
        }
        String realmGet$Document = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$Document();
        if (realmGet$Document != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DocumentColKey, rowIndex, realmGet$Document, false);
        }
        Date realmGet$ValidFrom = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ValidFrom();
        if (realmGet$ValidFrom != null) {
            // Dates are written as their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.ValidFromColKey, rowIndex, realmGet$ValidFrom.getTime(), false);
        }
        Date realmGet$ValidTo = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ValidTo();
        if (realmGet$ValidTo != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.ValidToColKey, rowIndex, realmGet$ValidTo.getTime(), false);
        }
        String realmGet$DocumentType = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$DocumentType();
        if (realmGet$DocumentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
        }
        String realmGet$ImageBase64 = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ImageBase64();
        if (realmGet$ImageBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageBase64ColKey, rowIndex, realmGet$ImageBase64, false);
        }

        NPRDetails NPRDetailsObj = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$NPRDetails();
        if (NPRDetailsObj != null) {
            // The cache maps already inserted objects to row keys; a miss inserts the NPRDetails
            // first so its key can be stored in the link.
            Long cacheNPRDetails = cache.get(NPRDetailsObj);
            if (cacheNPRDetails == null) {
                cacheNPRDetails = com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.insert(realm, NPRDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.NPRDetailsColKey, rowIndex, cacheNPRDetails, false);
        }
        return rowIndex;
    }

    /**
     * Inserts many objects with the same rules as the single-object insert, resolving the table,
     * pointer and column info once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DocumentContract.class);
        long tableNativePtr = table.getNativePtr();
        DocumentContractColumnInfo columnInfo = (DocumentContractColumnInfo) realm.getSchema().getColumnInfo(DocumentContract.class);
        long pkColumnKey = columnInfo.IDColKey;
        DocumentContract object = null;
        while (objects.hasNext()) {
            object = (DocumentContract) objects.next();
            // An object already recorded in cache, for example as an earlier link target, is not
            // inserted a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
                ProxyState proxyState = cachedProxy.realmGet$proxyState();
                // A managed object of this Realm only has its existing key recorded, so later
                // links to it resolve without creating a row.
                if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ID();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // As in the single insert, a repeated ID raises a duplicate-key error, and rows
            // written earlier in this batch are not undone by this method.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$Type();
            if (realmGet$Type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
            }
            String realmGet$Document = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$Document();
            if (realmGet$Document != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DocumentColKey, rowIndex, realmGet$Document, false);
            }
            Date realmGet$ValidFrom = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ValidFrom();
            if (realmGet$ValidFrom != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.ValidFromColKey, rowIndex, realmGet$ValidFrom.getTime(), false);
            }
            Date realmGet$ValidTo = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ValidTo();
            if (realmGet$ValidTo != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.ValidToColKey, rowIndex, realmGet$ValidTo.getTime(), false);
            }
            String realmGet$DocumentType = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$DocumentType();
            if (realmGet$DocumentType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
            }
            String realmGet$ImageBase64 = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ImageBase64();
            if (realmGet$ImageBase64 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ImageBase64ColKey, rowIndex, realmGet$ImageBase64, false);
            }

            NPRDetails NPRDetailsObj = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$NPRDetails();
            if (NPRDetailsObj != null) {
                Long cacheNPRDetails = cache.get(NPRDetailsObj);
                if (cacheNPRDetails == null) {
                    cacheNPRDetails = com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.insert(realm, NPRDetailsObj, cache);
                }
                // The link is written only for a non-null NPRDetails; otherwise the new row keeps
                // no link.
                Table.nativeSetLink(tableNativePtr, columnInfo.NPRDetailsColKey, rowIndex, cacheNPRDetails, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same ID is reused and overwritten instead of raising, and
     * every column is written.
     */
    public static long insertOrUpdate(Realm realm, DocumentContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            ProxyState proxyState = cachedProxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DocumentContract.class);
        long tableNativePtr = table.getNativePtr();
        DocumentContractColumnInfo columnInfo = (DocumentContractColumnInfo) realm.getSchema().getColumnInfo(DocumentContract.class);
        long pkColumnKey = columnInfo.IDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only when no row matches is a new one created; a match keeps its object key, so existing
        // links to it stay valid.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
        } else {
            // Nulls are written explicitly because the row may already exist; skipping them would
            // leave the old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, rowIndex, false);
        }
        String realmGet$Document = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$Document();
        if (realmGet$Document != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DocumentColKey, rowIndex, realmGet$Document, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DocumentColKey, rowIndex, false);
        }
        Date realmGet$ValidFrom = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ValidFrom();
        if (realmGet$ValidFrom != null) {
            // Dates are stored as milliseconds; a null date clears the column on an existing row.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.ValidFromColKey, rowIndex, realmGet$ValidFrom.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ValidFromColKey, rowIndex, false);
        }
        Date realmGet$ValidTo = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ValidTo();
        if (realmGet$ValidTo != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.ValidToColKey, rowIndex, realmGet$ValidTo.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ValidToColKey, rowIndex, false);
        }
        String realmGet$DocumentType = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$DocumentType();
        if (realmGet$DocumentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, false);
        }
        String realmGet$ImageBase64 = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ImageBase64();
        if (realmGet$ImageBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageBase64ColKey, rowIndex, realmGet$ImageBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ImageBase64ColKey, rowIndex, false);
        }

        NPRDetails NPRDetailsObj = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$NPRDetails();
        if (NPRDetailsObj != null) {
            Long cacheNPRDetails = cache.get(NPRDetailsObj);
            if (cacheNPRDetails == null) {
                // A missing NPRDetails is inserted or updated by its own proxy so the link always
                // gets a valid row key.
                cacheNPRDetails = com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.insertOrUpdate(realm, NPRDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.NPRDetailsColKey, rowIndex, cacheNPRDetails, false);
        } else {
            // A null NPRDetails removes any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.NPRDetailsColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each object updates the row with its ID or creates one, and
     * objects already in cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DocumentContract.class);
        long tableNativePtr = table.getNativePtr();
        DocumentContractColumnInfo columnInfo = (DocumentContractColumnInfo) realm.getSchema().getColumnInfo(DocumentContract.class);
        long pkColumnKey = columnInfo.IDColKey;
        DocumentContract object = null;
        while (objects.hasNext()) {
            object = (DocumentContract) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm are not rewritten; only their key is recorded for
            // later links.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
                ProxyState proxyState = cachedProxy.realmGet$proxyState();
                if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ID();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Caching the key here lets a later object in the batch, or a link back to this one,
            // reuse it.
            cache.put(object, rowIndex);
            String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$Type();
            if (realmGet$Type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, rowIndex, false);
            }
            String realmGet$Document = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$Document();
            if (realmGet$Document != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DocumentColKey, rowIndex, realmGet$Document, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DocumentColKey, rowIndex, false);
            }
            Date realmGet$ValidFrom = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ValidFrom();
            if (realmGet$ValidFrom != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.ValidFromColKey, rowIndex, realmGet$ValidFrom.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ValidFromColKey, rowIndex, false);
            }
            Date realmGet$ValidTo = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ValidTo();
            if (realmGet$ValidTo != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.ValidToColKey, rowIndex, realmGet$ValidTo.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ValidToColKey, rowIndex, false);
            }
            String realmGet$DocumentType = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$DocumentType();
            if (realmGet$DocumentType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, false);
            }
            String realmGet$ImageBase64 = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$ImageBase64();
            if (realmGet$ImageBase64 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ImageBase64ColKey, rowIndex, realmGet$ImageBase64, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ImageBase64ColKey, rowIndex, false);
            }

            NPRDetails NPRDetailsObj = ((com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) object).realmGet$NPRDetails();
            if (NPRDetailsObj != null) {
                Long cacheNPRDetails = cache.get(NPRDetailsObj);
                if (cacheNPRDetails == null) {
                    cacheNPRDetails = com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.insertOrUpdate(realm, NPRDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.NPRDetailsColKey, rowIndex, cacheNPRDetails, false);
            } else {
                // As in the single form, a null NPRDetails clears any link left on the existing
                // row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.NPRDetailsColKey, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed DocumentContract, following the NPRDetails link down
     * to maxDepth; past that depth, or for a null input, null is returned.
     */
    public static DocumentContract createDetachedCopy(DocumentContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DocumentContract unmanagedObject;
        // An object already copied at this depth or shallower is returned as is; one first seen
        // deeper is filled in again at this shallower depth, so its links get more depth budget.
        // With maxDepth 1, an object first seen at depth 1 gets a null NPRDetails (depth 2), but
        // meeting it again at depth 0 recopies it and fills in NPRDetails at depth 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DocumentContract) cachedObject.object;
            }
            unmanagedObject = (DocumentContract) cachedObject.object;
            // Lowering minDepth records the shallowest depth at which this object has been copied,
            // so later visits at that depth or deeper reuse it.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new DocumentContract();
            // The copy is cached before its fields are filled, so a link cycle leads back to this
            // same instance instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) realmObject;
        // objectRealm is read but not used by the rest of this method.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of Realm primitive types is done directly using the setters of the copy's interface.
        unmanagedCopy.realmSet$ID(realmSource.realmGet$ID());
        unmanagedCopy.realmSet$Type(realmSource.realmGet$Type());
        unmanagedCopy.realmSet$Document(realmSource.realmGet$Document());
        unmanagedCopy.realmSet$ValidFrom(realmSource.realmGet$ValidFrom());
        unmanagedCopy.realmSet$ValidTo(realmSource.realmGet$ValidTo());
        unmanagedCopy.realmSet$DocumentType(realmSource.realmGet$DocumentType());
        unmanagedCopy.realmSet$ImageBase64(realmSource.realmGet$ImageBase64());

        // Deep copy of Object fields is done by recursively calling this method for the non-null objects
        unmanagedCopy.realmSet$NPRDetails(com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.createDetachedCopy(realmSource.realmGet$NPRDetails(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row of realmObject with every field of newObject, including nulls,
     * and returns realmObject itself.
     */
    static DocumentContract update(Realm realm, DocumentContractColumnInfo columnInfo, DocumentContract realmObject, DocumentContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface) newObject;
        Table table = realm.getTable(DocumentContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is written along with the other columns; it is the same ID the row was
        // found by in copyOrUpdate.
        builder.addString(columnInfo.IDColKey, realmObjectSource.realmGet$ID());
        builder.addString(columnInfo.TypeColKey, realmObjectSource.realmGet$Type());
        builder.addString(columnInfo.DocumentColKey, realmObjectSource.realmGet$Document());
        builder.addDate(columnInfo.ValidFromColKey, realmObjectSource.realmGet$ValidFrom());
        builder.addDate(columnInfo.ValidToColKey, realmObjectSource.realmGet$ValidTo());
        builder.addString(columnInfo.DocumentTypeColKey, realmObjectSource.realmGet$DocumentType());
        builder.addString(columnInfo.ImageBase64ColKey, realmObjectSource.realmGet$ImageBase64());

        NPRDetails NPRDetailsObj = realmObjectSource.realmGet$NPRDetails();
        if (NPRDetailsObj == null) {
            // A null link is written explicitly so an update clears an NPRDetails the row had
            // before.
            builder.addNull(columnInfo.NPRDetailsColKey);
        } else {
            NPRDetails cachenprDetails = (NPRDetails) cache.get(NPRDetailsObj);
            if (cachenprDetails != null) {
                builder.addObject(columnInfo.NPRDetailsColKey, cachenprDetails);
            }  else {
                // A linked NPRDetails not yet handled in this operation is copied or updated with
                // update forced to true, so an existing NPRDetails row with the same key is
                // updated rather than rejected.
                builder.addObject(columnInfo.NPRDetailsColKey, com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.NPRDetailsColumnInfo) realm.getSchema().getColumnInfo(NPRDetails.class), NPRDetailsObj, true, cache, flags));
            }
        }

        // All collected columns are applied to the existing object in one step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Renders the proxy as, for example, DocumentContract =
     * proxy[{ID:a1},{Type:null},...,{NPRDetails:NPRDetails}]; null fields print as the text null
     * and the link prints only its class name, not its contents.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row was deleted or whose Realm was closed is not read at all, so
        // toString never throws for it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DocumentContract = proxy[");
        {
            stringBuilder.append("{ID:");
            stringBuilder.append(realmGet$ID() != null ? realmGet$ID() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{Type:");
            stringBuilder.append(realmGet$Type() != null ? realmGet$Type() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{Document:");
            stringBuilder.append(realmGet$Document() != null ? realmGet$Document() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{ValidFrom:");
            // Dates are appended through Date.toString, so the text depends on the default time
            // zone.
            stringBuilder.append(realmGet$ValidFrom() != null ? realmGet$ValidFrom() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{ValidTo:");
            stringBuilder.append(realmGet$ValidTo() != null ? realmGet$ValidTo() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{DocumentType:");
            stringBuilder.append(realmGet$DocumentType() != null ? realmGet$DocumentType() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{ImageBase64:");
            stringBuilder.append(realmGet$ImageBase64() != null ? realmGet$ImageBase64() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{NPRDetails:");
            // Printing only the class name keeps this from walking into the linked object's own
            // toString.
            stringBuilder.append(realmGet$NPRDetails() != null ? "NPRDetails" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to Realm internals; it is null until realm$injectObjectContext has
     * run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key with the usual 17 and 31 multipliers, so
     * proxies for the same row in the same file hash alike; the 64-bit key is folded by XOR of its
     * halves, so key 0x100000002 contributes 1 XOR 2 = 3.
     */
    @Override
    public int hashCode() {
        // Reads proxyState without a validity check, so the value is based on where the row lives,
        // not on its field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same Realm file, with the same frozen state and the same version; field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an unmanaged DocumentContract never equals a proxy, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy aDocumentContract = (com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDocumentContract.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions of the same Realm count as different, so a frozen snapshot and a live
        // object for one row are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDocumentContract.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key check comes last, after the cheaper Realm and table checks have already
        // ruled out most mismatches.
        if (proxyState.getRow$realm().getObjectKey() != aDocumentContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal schema name as a constant; it must stay equal to the "DocumentContract"
     * name used by the schema and column lookups in this class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DocumentContract";
    }
}
