/*
 * Maps the NPRDetails model onto a row of the "NPRDetails" Realm table. The proxy subclass sends
 * each of the eleven field getters and setters to a column, using column keys held in
 * NPRDetailsColumnInfo. A proxy is built in three steps: fill the thread-local
 * BaseRealm.objectContext, construct the proxy (its realm$injectObjectContext copies realm, row
 * and column info out of that context), then clear the context. The static helpers turn unmanaged
 * objects or JSON into rows (copy, copyOrUpdate, update, the two JSON creators, insert and
 * insertOrUpdate) and turn a managed row back into a plain object (createDetachedCopy). IdNumber
 * is the string primary key, so each path that writes a row first searches that column to decide
 * whether to create a row, update one or reject a duplicate.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.NPRDetails;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one NPRDetails row. Each overridden accessor reads or writes the stored row
 * rather than the superclass's own fields, so the object works only while its Realm instance
 * passes checkIfValid.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy extends com.galvanix.openitemsdk.helpers.communication.NPRDetails
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface {

    private static final String NO_ALIAS = "";

    /**
     * Holds the column key of each NPRDetails property as resolved against the schema that is
     * actually open. Accessors read a key from here instead of resolving the property name on
     * every call.
     */
    static final class NPRDetailsColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property. The schema constructor fills all eleven, and copy
         * carries them over.
         */
        long IdNumberColKey;
        long LastEditDateColKey;
        long NameColKey;
        long SurnameColKey;
        long BirthPlaceCountryCodeColKey;
        long BirthPlaceCountryColKey;
        long IdBlockedColKey;
        long SmartCardIssuedColKey;
        long PhotoUrlColKey;
        long OnNprColKey;
        long OnHanisColKey;

        /**
         * Resolves every key from the opened schema by property name.
         */
        NPRDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 11 matches the eleven addColumnDetails calls below. Their order
            // differs from the field order, but each key is looked up by its property name.
            super(11);
            // The class name must match getSimpleClassName and the name passed to the builder in
            // createExpectedObjectSchemaInfo, or the lookup targets a different class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NPRDetails");
            this.IdNumberColKey = addColumnDetails("IdNumber", "IdNumber", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.SmartCardIssuedColKey = addColumnDetails("SmartCardIssued", "SmartCardIssued", objectSchemaInfo);
            this.NameColKey = addColumnDetails("Name", "Name", objectSchemaInfo);
            this.SurnameColKey = addColumnDetails("Surname", "Surname", objectSchemaInfo);
            this.BirthPlaceCountryCodeColKey = addColumnDetails("BirthPlaceCountryCode", "BirthPlaceCountryCode", objectSchemaInfo);
            this.BirthPlaceCountryColKey = addColumnDetails("BirthPlaceCountry", "BirthPlaceCountry", objectSchemaInfo);
            this.IdBlockedColKey = addColumnDetails("IdBlocked", "IdBlocked", objectSchemaInfo);
            this.OnNprColKey = addColumnDetails("OnNpr", "OnNpr", objectSchemaInfo);
            this.OnHanisColKey = addColumnDetails("OnHanis", "OnHanis", objectSchemaInfo);
            this.PhotoUrlColKey = addColumnDetails("PhotoUrl", "PhotoUrl", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes over its own state first,
         * then copy(src, this) transfers the eleven column keys.
         */
        NPRDetailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance with the requested mutability, filled from this one through
            // the copy constructor above.
            return new NPRDetailsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NPRDetailsColumnInfo src = (NPRDetailsColumnInfo) rawSrc;
            final NPRDetailsColumnInfo dst = (NPRDetailsColumnInfo) rawDst;
            dst.IdNumberColKey = src.IdNumberColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.SmartCardIssuedColKey = src.SmartCardIssuedColKey;
            dst.NameColKey = src.NameColKey;
            dst.SurnameColKey = src.SurnameColKey;
            dst.BirthPlaceCountryCodeColKey = src.BirthPlaceCountryCodeColKey;
            dst.BirthPlaceCountryColKey = src.BirthPlaceCountryColKey;
            dst.IdBlockedColKey = src.IdBlockedColKey;
            dst.OnNprColKey = src.OnNprColKey;
            dst.OnHanisColKey = src.OnHanisColKey;
            dst.PhotoUrlColKey = src.PhotoUrlColKey;
        }
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands back the same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences them
     * without a null check.
     */
    private NPRDetailsColumnInfo columnInfo;
    private ProxyState<com.galvanix.openitemsdk.helpers.communication.NPRDetails> proxyState;

    /**
     * This body dereferences proxyState, so realm$injectObjectContext must already have run by the
     * time it executes. Marking construction as finished moves every setter from its construction
     * branch to its normal branch.
     */
    com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when the proxy is already set up, so a second call cannot swap the row or
        // column info of a live proxy.
        if (this.proxyState != null) {
            return;
        }

        // Reads the values that newProxyInstance, copyOrUpdate or createOrUpdateUsingJsonObject
        // put into the thread-local context. Those callers clear the context right after
        // construction, so this must run inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NPRDetailsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galvanix.openitemsdk.helpers.communication.NPRDetails>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether values assigned during construction reach the row.
        // Every context set in this class passes false, so those values are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded-field list is stored as given. Every caller in this class passes an empty
        // list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$IdNumber() {
        // Validity is checked before the native row is read, so a closed or unusable Realm fails
        // here instead of inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for a row whose key is null, which the schema allows because IdNumber is
        // not marked required.
        return proxyState.getRow$realm().getString(columnInfo.IdNumberColKey);
    }

    @Override
    public void realmSet$IdNumber(String value) {
        // During construction the call is ignored, because the row already received its key when
        // it was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction any call throws, even one passing the current value. Validity is
        // checked first, so a closed Realm reports that state instead of this message.
        throw new RealmException("Primary key field 'IdNumber' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$LastEditDate() {
        // Returns null when the column holds null, since the string columns are nullable.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LastEditDateColKey);
    }

    @Override
    public void realmSet$LastEditDate(String value) {
        // Under construction the value is written straight to the table with the trailing flag
        // true, and only when acceptDefaultValue allows it. Otherwise the value is discarded.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value has to go through setNull, because setString takes a value.
            if (value == null) {
                row.getTable().setNull(columnInfo.LastEditDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LastEditDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction the write goes through the row, so it must happen inside a write
        // transaction of that Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastEditDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LastEditDateColKey, value);
        }
    }

    @Override
    public boolean realmGet$SmartCardIssued() {
        proxyState.getRealm$realm().checkIfValid();
        // Boolean columns are required, so a stored null is not a possible result here.
        return proxyState.getRow$realm().getBoolean(columnInfo.SmartCardIssuedColKey);
    }

    @Override
    public void realmSet$SmartCardIssued(boolean value) {
        // Same construction rule as the string setters. There is no null branch because the column
        // is required and a primitive cannot be null.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.SmartCardIssuedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Writes through the row after the validity check, like the string setters.
        proxyState.getRow$realm().setBoolean(columnInfo.SmartCardIssuedColKey, value);
    }

    @Override
    public String realmGet$Name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.NameColKey);
    }

    @Override
    public void realmSet$Name(String value) {
        // Follows the same construction and null rules as realmSet$LastEditDate, applied to the
        // Name column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.NameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column, and any other value replaces it.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.NameColKey, value);
        }
    }

    @Override
    public String realmGet$Surname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SurnameColKey);
    }

    @Override
    public void realmSet$Surname(String value) {
        // Same pattern for Surname: during construction the write happens only if defaults are
        // accepted, and afterwards it is a checked write through the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SurnameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SurnameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SurnameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SurnameColKey, value);
        }
    }

    @Override
    public String realmGet$BirthPlaceCountryCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BirthPlaceCountryCodeColKey);
    }

    @Override
    public void realmSet$BirthPlaceCountryCode(String value) {
        // Same pattern for BirthPlaceCountryCode. The value is stored as given, with no format
        // check.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BirthPlaceCountryCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.BirthPlaceCountryCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BirthPlaceCountryCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.BirthPlaceCountryCodeColKey, value);
        }
    }

    @Override
    public String realmGet$BirthPlaceCountry() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BirthPlaceCountryColKey);
    }

    @Override
    public void realmSet$BirthPlaceCountry(String value) {
        // Same pattern for BirthPlaceCountry. The column is independent of BirthPlaceCountryCode,
        // and neither setter updates the other.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BirthPlaceCountryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.BirthPlaceCountryColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BirthPlaceCountryColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.BirthPlaceCountryColKey, value);
        }
    }

    @Override
    public boolean realmGet$IdBlocked() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.IdBlockedColKey);
    }

    @Override
    public void realmSet$IdBlocked(boolean value) {
        // Same construction rule as realmSet$SmartCardIssued, applied to IdBlocked.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.IdBlockedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IdBlockedColKey, value);
    }

    @Override
    public boolean realmGet$OnNpr() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.OnNprColKey);
    }

    @Override
    public void realmSet$OnNpr(boolean value) {
        // Same pattern for the required OnNpr column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.OnNprColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.OnNprColKey, value);
    }

    @Override
    public boolean realmGet$OnHanis() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.OnHanisColKey);
    }

    @Override
    public void realmSet$OnHanis(boolean value) {
        // Same pattern for the required OnHanis column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.OnHanisColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.OnHanisColKey, value);
    }

    @Override
    public String realmGet$PhotoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PhotoUrlColKey);
    }

    @Override
    public void realmSet$PhotoUrl(String value) {
        // Same pattern for PhotoUrl. The string is stored as given, with no check of its contents.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhotoUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PhotoUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PhotoUrlColKey, value);
        }
    }

    /**
     * Describes the schema this proxy expects: eleven persisted properties, IdNumber as the
     * primary key, the four booleans required and the seven strings nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Property flags: isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NPRDetails", false, 11, 0);
        // IdNumber is the primary key but is not required, so null is a legal key. That is why
        // every lookup below has a findFirstNull branch.
        builder.addPersistedProperty("", "IdNumber", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "LastEditDate", RealmFieldType.STRING, false, false, false);
        // isRequired is true here, so null is rejected. This matches the IllegalArgumentException
        // that both JSON readers throw for a null boolean.
        builder.addPersistedProperty("", "SmartCardIssued", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "Name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Surname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "BirthPlaceCountryCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "BirthPlaceCountry", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "IdBlocked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "OnNpr", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "OnHanis", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "PhotoUrl", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys depend on the schema actually opened, so they are resolved at runtime through
     * this call rather than kept as constants.
     */
    public static NPRDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NPRDetailsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Must stay equal to the name used in NPRDetailsColumnInfo and
        // createExpectedObjectSchemaInfo.
        return "NPRDetails";
    }

    public static final class ClassNameHelper {
        /**
         * Same class name as getSimpleClassName, exposed as a constant.
         */
        public static final String INTERNAL_CLASS_NAME = "NPRDetails";
    }

    /**
     * With update true, reuses the row whose IdNumber equals the JSON value. When update is false
     * or no row matches, a row with that key is created. Afterwards only the properties present in
     * the JSON are written, so absent keys keep the row's current or initial values.
     */
    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.helpers.communication.NPRDetails createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when creating a row from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.galvanix.openitemsdk.helpers.communication.NPRDetails obj = null;
        if (update) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
            NPRDetailsColumnInfo columnInfo = (NPRDetailsColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
            long pkColumnKey = columnInfo.IdNumberColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key. So a JSON
            // without IdNumber searches here for the row with a null key, and if one exists that
            // row is updated.
            if (json.isNull("IdNumber")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("IdNumber"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The row is wrapped through the thread-local context. Clearing it in finally
                // keeps a failed construction from leaving this row behind for the next proxy on
                // the thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Checked only when no existing row was reused. A JSON lacking IdNumber fails here,
            // while {"IdNumber": null} creates a row with a null key.
            if (!json.has("IdNumber")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'IdNumber'.");
            }
            if (json.isNull("IdNumber")) {
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class, json.getString("IdNumber"), true, excludeFields);
            }
        }

        // The interface cast lets the same setter calls serve both a reused proxy and a freshly
        // created one.
        final com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) obj;
        // Pattern for each property: a missing key leaves the column untouched, a JSON null clears
        // a nullable string, and any other value is written.
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                objProxy.realmSet$LastEditDate((String) json.getString("LastEditDate"));
            }
        }
        // Booleans are required. A JSON null throws IllegalArgumentException, and properties
        // handled earlier in this method have already been written to the row by then.
        if (json.has("SmartCardIssued")) {
            if (json.isNull("SmartCardIssued")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SmartCardIssued' to null.");
            } else {
                objProxy.realmSet$SmartCardIssued((boolean) json.getBoolean("SmartCardIssued"));
            }
        }
        if (json.has("Name")) {
            if (json.isNull("Name")) {
                objProxy.realmSet$Name(null);
            } else {
                objProxy.realmSet$Name((String) json.getString("Name"));
            }
        }
        if (json.has("Surname")) {
            if (json.isNull("Surname")) {
                objProxy.realmSet$Surname(null);
            } else {
                objProxy.realmSet$Surname((String) json.getString("Surname"));
            }
        }
        if (json.has("BirthPlaceCountryCode")) {
            if (json.isNull("BirthPlaceCountryCode")) {
                objProxy.realmSet$BirthPlaceCountryCode(null);
            } else {
                objProxy.realmSet$BirthPlaceCountryCode((String) json.getString("BirthPlaceCountryCode"));
            }
        }
        if (json.has("BirthPlaceCountry")) {
            if (json.isNull("BirthPlaceCountry")) {
                objProxy.realmSet$BirthPlaceCountry(null);
            } else {
                objProxy.realmSet$BirthPlaceCountry((String) json.getString("BirthPlaceCountry"));
            }
        }
        // Same required-boolean rule as SmartCardIssued, applied to IdBlocked.
        if (json.has("IdBlocked")) {
            if (json.isNull("IdBlocked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IdBlocked' to null.");
            } else {
                objProxy.realmSet$IdBlocked((boolean) json.getBoolean("IdBlocked"));
            }
        }
        if (json.has("OnNpr")) {
            if (json.isNull("OnNpr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'OnNpr' to null.");
            } else {
                objProxy.realmSet$OnNpr((boolean) json.getBoolean("OnNpr"));
            }
        }
        if (json.has("OnHanis")) {
            if (json.isNull("OnHanis")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'OnHanis' to null.");
            } else {
                objProxy.realmSet$OnHanis((boolean) json.getBoolean("OnHanis"));
            }
        }
        if (json.has("PhotoUrl")) {
            if (json.isNull("PhotoUrl")) {
                objProxy.realmSet$PhotoUrl(null);
            } else {
                objProxy.realmSet$PhotoUrl((String) json.getString("PhotoUrl"));
            }
        }
        // Returns the managed proxy, so later changes to it go straight to the row.
        return obj;
    }

    /**
     * Reads into an unmanaged NPRDetails first, because a row cannot be created until the primary
     * key is known and JSON names may arrive in any order. copyToRealmOrUpdate then inserts the
     * object or overwrites the row that has the same IdNumber.
     */
    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.helpers.communication.NPRDetails createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The plain model class is used here, so its own setters run and IdNumber can be assigned
        // freely before storage.
        final com.galvanix.openitemsdk.helpers.communication.NPRDetails obj = new com.galvanix.openitemsdk.helpers.communication.NPRDetails();
        final com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) obj;
        reader.beginObject();
        // Records that IdNumber appeared at all, a null value included. After parsing, a null key
        // on the unmanaged object looks the same as a missing one, so the final check needs this
        // flag.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("IdNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IdNumber((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader reaches the next name before
                    // the field is cleared.
                    reader.skipValue();
                    objProxy.realmSet$IdNumber(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LastEditDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                }
            } else if (name.equals("SmartCardIssued")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SmartCardIssued((boolean) reader.nextBoolean());
                } else {
                    // The null is consumed before the throw. Nothing is stored, because the row is
                    // created only after the whole object has been read.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'SmartCardIssued' to null.");
                }
            } else if (name.equals("Name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Name(null);
                }
            } else if (name.equals("Surname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Surname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Surname(null);
                }
            } else if (name.equals("BirthPlaceCountryCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BirthPlaceCountryCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BirthPlaceCountryCode(null);
                }
            } else if (name.equals("BirthPlaceCountry")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BirthPlaceCountry((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BirthPlaceCountry(null);
                }
            } else if (name.equals("IdBlocked")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IdBlocked((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IdBlocked' to null.");
                }
            } else if (name.equals("OnNpr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$OnNpr((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'OnNpr' to null.");
                }
            } else if (name.equals("OnHanis")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$OnHanis((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'OnHanis' to null.");
                }
            } else if (name.equals("PhotoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoUrl(null);
                }
            } else {
                // Unknown names are skipped along with their whole value, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        // Requires the object to be fully consumed before the primary-key check below.
        reader.endObject();
        // Example: {"Name":"A"} is read completely and then rejected here, and no row is created.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'IdNumber'.");
        }
        // Properties missing from the JSON are stored with whatever the unmanaged object holds for
        // them. This differs from createOrUpdateUsingJsonObject, which leaves such columns alone.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row. The context is filled so the proxy constructor can pick it up, then
     * cleared so later constructions on this thread cannot reuse it.
     */
    static com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class), false, Collections.<String> emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed NPRDetails for object. An existing proxy in this Realm is returned as is,
     * a cached result is reused, a row with the same key is updated when update is true, and
     * otherwise a new row is copied in.
     */
    public static com.galvanix.openitemsdk.helpers.communication.NPRDetails copyOrUpdate(Realm realm, NPRDetailsColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.NPRDetails object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object is never copied. One from another thread is rejected, and one
        // already in a Realm with the same path is returned unchanged. Frozen objects skip this
        // check and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed result, so an object reached twice during
        // one call yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.NPRDetails) cachedRealmObject;
        }

        com.galvanix.openitemsdk.helpers.communication.NPRDetails realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
            long pkColumnKey = columnInfo.IdNumberColKey;
            // The primary key is read from the source through the interface, so this works for
            // both unmanaged objects and proxies.
            String value = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$IdNumber();
            long rowIndex = Table.NO_MATCH;
            // A null key matches the row whose key is null, since the key column is nullable.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row holds this key, so the flow falls through to copy, which creates one.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy();
                    // Cached before update runs, so a later reference to the same source resolves
                    // to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row, and copy inserts a new one. The original update flag is
        // still passed to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject in one builder call, with IdNumber among the
     * values, then wraps the row in a proxy and caches it under the source object.
     */
    public static com.galvanix.openitemsdk.helpers.communication.NPRDetails copy(Realm realm, NPRDetailsColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.NPRDetails newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this pass returns its earlier proxy, and no second row is
        // made.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.NPRDetails) cachedRealmObject;
        }
        com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
        // The import flags are handed to the builder, which applies them when the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.IdNumberColKey, realmObjectSource.realmGet$IdNumber());
        builder.addString(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.SmartCardIssuedColKey, realmObjectSource.realmGet$SmartCardIssued());
        builder.addString(columnInfo.NameColKey, realmObjectSource.realmGet$Name());
        builder.addString(columnInfo.SurnameColKey, realmObjectSource.realmGet$Surname());
        builder.addString(columnInfo.BirthPlaceCountryCodeColKey, realmObjectSource.realmGet$BirthPlaceCountryCode());
        builder.addString(columnInfo.BirthPlaceCountryColKey, realmObjectSource.realmGet$BirthPlaceCountry());
        builder.addBoolean(columnInfo.IdBlockedColKey, realmObjectSource.realmGet$IdBlocked());
        builder.addBoolean(columnInfo.OnNprColKey, realmObjectSource.realmGet$OnNpr());
        builder.addBoolean(columnInfo.OnHanisColKey, realmObjectSource.realmGet$OnHanis());
        builder.addString(columnInfo.PhotoUrlColKey, realmObjectSource.realmGet$PhotoUrl());

        // createNewObject returns the new row, and newProxyInstance wraps it through the
        // thread-local context.
        io.realm.com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object without building a proxy and returns the row's object key. Unlike
     * insertOrUpdate, it refuses an existing primary key: throwDuplicatePrimaryKeyException is
     * called when a row already holds the same IdNumber.
     */
    public static long insert(Realm realm, com.galvanix.openitemsdk.helpers.communication.NPRDetails object, Map<RealmModel, Long> cache) {
        // An unfrozen object already managed by a Realm with this path is not written again. Its
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
        // The native table pointer lets the static native setters below write columns directly,
        // with no proxy in between.
        long tableNativePtr = table.getNativePtr();
        NPRDetailsColumnInfo columnInfo = (NPRDetailsColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
        long pkColumnKey = columnInfo.IdNumberColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$IdNumber();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, which is why realmSet$IdNumber can
            // ignore the key during construction.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded so later lookups in the same pass find this object's row.
        cache.put(object, rowIndex);
        String realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$LastEditDate();
        // Null strings are skipped, because the row was just created and holds nothing to clear.
        // insertOrUpdate writes the null explicitly instead.
        if (realmGet$LastEditDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate, false);
        }
        // Booleans are written unconditionally, because a primitive getter always yields a value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SmartCardIssuedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$SmartCardIssued(), false);
        String realmGet$Name = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
        }
        String realmGet$Surname = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$Surname();
        if (realmGet$Surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SurnameColKey, rowIndex, realmGet$Surname, false);
        }
        String realmGet$BirthPlaceCountryCode = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$BirthPlaceCountryCode();
        if (realmGet$BirthPlaceCountryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BirthPlaceCountryCodeColKey, rowIndex, realmGet$BirthPlaceCountryCode, false);
        }
        String realmGet$BirthPlaceCountry = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$BirthPlaceCountry();
        if (realmGet$BirthPlaceCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BirthPlaceCountryColKey, rowIndex, realmGet$BirthPlaceCountry, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IdBlockedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$IdBlocked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.OnNprColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$OnNpr(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.OnHanisColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$OnHanis(), false);
        String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$PhotoUrl();
        if (realmGet$PhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table, pointer and column info once for the whole iterator, then applies the
     * single-object insert steps to each element. An instance already in the cache is skipped, so
     * one instance listed twice is written once. Two different instances with the same IdNumber
     * throw on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
        long tableNativePtr = table.getNativePtr();
        NPRDetailsColumnInfo columnInfo = (NPRDetailsColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
        long pkColumnKey = columnInfo.IdNumberColKey;
        com.galvanix.openitemsdk.helpers.communication.NPRDetails object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.NPRDetails) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // Already managed in this Realm: only the existing key is recorded, and the
                    // loop moves on to the next element.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$IdNumber();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Raised mid-iteration, so rows written for earlier elements in this call are
                    // already in the table.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.SmartCardIssuedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$SmartCardIssued(), false);
                String realmGet$Name = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$Name();
                if (realmGet$Name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
                }
                String realmGet$Surname = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$Surname();
                if (realmGet$Surname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SurnameColKey, rowIndex, realmGet$Surname, false);
                }
                String realmGet$BirthPlaceCountryCode = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$BirthPlaceCountryCode();
                if (realmGet$BirthPlaceCountryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BirthPlaceCountryCodeColKey, rowIndex, realmGet$BirthPlaceCountryCode, false);
                }
                String realmGet$BirthPlaceCountry = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$BirthPlaceCountry();
                if (realmGet$BirthPlaceCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BirthPlaceCountryColKey, rowIndex, realmGet$BirthPlaceCountry, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IdBlockedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$IdBlocked(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.OnNprColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$OnNpr(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.OnHanisColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$OnHanis(), false);
                String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$PhotoUrl();
                if (realmGet$PhotoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
                }
            }
        }
    }

    /**
     * Uses the same lookup as insert, but a row that already holds the same IdNumber is reused and
     * overwritten instead of rejected. Returns the object key of the written row.
     */
    public static long insertOrUpdate(Realm realm, com.galvanix.openitemsdk.helpers.communication.NPRDetails object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
        long tableNativePtr = table.getNativePtr();
        NPRDetailsColumnInfo columnInfo = (NPRDetailsColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
        long pkColumnKey = columnInfo.IdNumberColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$IdNumber();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A row is created only when the key is absent. Otherwise the found row receives every
        // column below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$LastEditDate();
        // Null is written explicitly because the row may already exist. For example, a stored
        // LastEditDate "A" with an incoming null ends up null rather than staying "A".
        if (realmGet$LastEditDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SmartCardIssuedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$SmartCardIssued(), false);
        String realmGet$Name = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
        } else {
            // Same explicit clearing for Name, so an incoming null replaces any stored value.
            Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, rowIndex, false);
        }
        String realmGet$Surname = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$Surname();
        if (realmGet$Surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SurnameColKey, rowIndex, realmGet$Surname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SurnameColKey, rowIndex, false);
        }
        String realmGet$BirthPlaceCountryCode = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$BirthPlaceCountryCode();
        if (realmGet$BirthPlaceCountryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BirthPlaceCountryCodeColKey, rowIndex, realmGet$BirthPlaceCountryCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BirthPlaceCountryCodeColKey, rowIndex, false);
        }
        String realmGet$BirthPlaceCountry = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$BirthPlaceCountry();
        if (realmGet$BirthPlaceCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BirthPlaceCountryColKey, rowIndex, realmGet$BirthPlaceCountry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BirthPlaceCountryColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IdBlockedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$IdBlocked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.OnNprColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$OnNpr(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.OnHanisColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$OnHanis(), false);
        String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$PhotoUrl();
        if (realmGet$PhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It shares one table lookup and skips instances already in the
     * cache, and each key either finds its row or creates one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
        long tableNativePtr = table.getNativePtr();
        NPRDetailsColumnInfo columnInfo = (NPRDetailsColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
        long pkColumnKey = columnInfo.IdNumberColKey;
        com.galvanix.openitemsdk.helpers.communication.NPRDetails object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.NPRDetails) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$IdNumber();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Two instances with the same IdNumber both land on one row, and the later
                    // one's values win.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.SmartCardIssuedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$SmartCardIssued(), false);
                String realmGet$Name = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$Name();
                if (realmGet$Name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, rowIndex, false);
                }
                String realmGet$Surname = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$Surname();
                if (realmGet$Surname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SurnameColKey, rowIndex, realmGet$Surname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SurnameColKey, rowIndex, false);
                }
                String realmGet$BirthPlaceCountryCode = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$BirthPlaceCountryCode();
                if (realmGet$BirthPlaceCountryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BirthPlaceCountryCodeColKey, rowIndex, realmGet$BirthPlaceCountryCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BirthPlaceCountryCodeColKey, rowIndex, false);
                }
                String realmGet$BirthPlaceCountry = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$BirthPlaceCountry();
                if (realmGet$BirthPlaceCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BirthPlaceCountryColKey, rowIndex, realmGet$BirthPlaceCountry, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BirthPlaceCountryColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IdBlockedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$IdBlocked(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.OnNprColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$OnNpr(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.OnHanisColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$OnHanis(), false);
                String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) object).realmGet$PhotoUrl();
                if (realmGet$PhotoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged NPRDetails holding the current values of a managed one. The cache, keyed
     * by the managed object, keeps one copy per source across a detach pass. A null source, or a
     * depth past maxDepth, yields null.
     */
    public static com.galvanix.openitemsdk.helpers.communication.NPRDetails createDetachedCopy(com.galvanix.openitemsdk.helpers.communication.NPRDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example: a source first copied at depth 2 and met again at depth 1 has its cached copy
        // refilled and minDepth lowered to 1. Met again at depth 3, the cached copy is returned
        // unchanged.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvanix.openitemsdk.helpers.communication.NPRDetails unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galvanix.openitemsdk.helpers.communication.NPRDetails();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvanix.openitemsdk.helpers.communication.NPRDetails)cachedObject.object;
            }
            unmanagedObject = (com.galvanix.openitemsdk.helpers.communication.NPRDetails)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) realmObject;
        // The source's Realm is looked up, but every value below is read through the source's own
        // getters.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // These are the model class's own setters on the unmanaged copy, so IdNumber can be
        // assigned here, unlike on a proxy.
        unmanagedCopy.realmSet$IdNumber(realmSource.realmGet$IdNumber());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$SmartCardIssued(realmSource.realmGet$SmartCardIssued());
        unmanagedCopy.realmSet$Name(realmSource.realmGet$Name());
        unmanagedCopy.realmSet$Surname(realmSource.realmGet$Surname());
        unmanagedCopy.realmSet$BirthPlaceCountryCode(realmSource.realmGet$BirthPlaceCountryCode());
        unmanagedCopy.realmSet$BirthPlaceCountry(realmSource.realmGet$BirthPlaceCountry());
        unmanagedCopy.realmSet$IdBlocked(realmSource.realmGet$IdBlocked());
        unmanagedCopy.realmSet$OnNpr(realmSource.realmGet$OnNpr());
        unmanagedCopy.realmSet$OnHanis(realmSource.realmGet$OnHanis());
        unmanagedCopy.realmSet$PhotoUrl(realmSource.realmGet$PhotoUrl());

        return unmanagedObject;
    }

    /**
     * Collects every field of newObject, IdNumber included, and applies them to the existing
     * object through updateExistingTopLevelObject. realmObject itself is returned, because it is
     * the same proxy and it reads the row live.
     */
    static com.galvanix.openitemsdk.helpers.communication.NPRDetails update(Realm realm, NPRDetailsColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.NPRDetails realmObject, NPRDetails newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class);
        // The import flags travel with the builder, as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.IdNumberColKey, realmObjectSource.realmGet$IdNumber());
        builder.addString(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.SmartCardIssuedColKey, realmObjectSource.realmGet$SmartCardIssued());
        builder.addString(columnInfo.NameColKey, realmObjectSource.realmGet$Name());
        builder.addString(columnInfo.SurnameColKey, realmObjectSource.realmGet$Surname());
        builder.addString(columnInfo.BirthPlaceCountryCodeColKey, realmObjectSource.realmGet$BirthPlaceCountryCode());
        builder.addString(columnInfo.BirthPlaceCountryColKey, realmObjectSource.realmGet$BirthPlaceCountry());
        builder.addBoolean(columnInfo.IdBlockedColKey, realmObjectSource.realmGet$IdBlocked());
        builder.addBoolean(columnInfo.OnNprColKey, realmObjectSource.realmGet$OnNpr());
        builder.addBoolean(columnInfo.OnHanisColKey, realmObjectSource.realmGet$OnHanis());
        builder.addString(columnInfo.PhotoUrlColKey, realmObjectSource.realmGet$PhotoUrl());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text for an invalid object instead of reading a row that can no longer
        // be used.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: NPRDetails =
        // proxy[{IdNumber:A1},{LastEditDate:null},{SmartCardIssued:false},...,{PhotoUrl:null}],
        // with null strings printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("NPRDetails = proxy[");
        stringBuilder.append("{IdNumber:");
        stringBuilder.append(realmGet$IdNumber() != null ? realmGet$IdNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SmartCardIssued:");
        stringBuilder.append(realmGet$SmartCardIssued());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Name:");
        stringBuilder.append(realmGet$Name() != null ? realmGet$Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Surname:");
        stringBuilder.append(realmGet$Surname() != null ? realmGet$Surname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BirthPlaceCountryCode:");
        stringBuilder.append(realmGet$BirthPlaceCountryCode() != null ? realmGet$BirthPlaceCountryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BirthPlaceCountry:");
        stringBuilder.append(realmGet$BirthPlaceCountry() != null ? realmGet$BirthPlaceCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IdBlocked:");
        stringBuilder.append(realmGet$IdBlocked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OnNpr:");
        stringBuilder.append(realmGet$OnNpr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OnHanis:");
        stringBuilder.append(realmGet$OnHanis());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoUrl:");
        stringBuilder.append(realmGet$PhotoUrl() != null ? realmGet$PhotoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the state that copyOrUpdate, insert and equals use to find this proxy's Realm
        // and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, the table name and the object key with the usual 17 and 31
        // scheme. The Realm version is left out, which keeps proxies that equals accepts at the
        // same hash, since equals also demands matching path, table and key.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 5 contributes 5, and key 4294967297 (2^32 + 1)
        // becomes 2^32 after the xor, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged NPRDetails never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy aNPRDetails = (com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy)o;

        // Here otherRealm is this proxy's Realm and thisRealm is the argument's. The comparisons
        // are symmetric, so the naming does not change the result.
        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aNPRDetails.proxyState.getRealm$realm();
        String path1 = otherRealm.getPath();
        String path2 = thisRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy for the same row are unequal.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Views of the same row at different Realm versions compare unequal, for example a frozen
        // snapshot and one taken after a later commit.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aNPRDetails.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Field values are never compared. Identity comes only from the Realm path, the state, the
        // version, the table and this object key.
        if (proxyState.getRow$realm().getObjectKey() != aNPRDetails.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
