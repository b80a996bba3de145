/*
 * Backs the AssetContract model with one Realm table row: each realmGet$ and realmSet$ method
 * reads or writes one of 34 columns through the row in proxyState, using column keys held in
 * AssetContractColumnInfo. Static methods fill that table from JSON objects, JSON streams and
 * plain objects (copy, update, insert, insertOrUpdate) and copy rows back out through
 * createDetachedCopy. AssetGuid is the primary key, so each write path first looks up a row by
 * that string, or by null, before creating, updating or rejecting. Each place here that builds a
 * proxy sets the per-thread object context first, since realm$injectObjectContext reads realm, row
 * and column info from it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Subclasses the model so a managed instance can be handed out wherever AssetContract is expected,
 * while each field access goes to the database row instead of Java fields. The static methods
 * reach both managed proxies and plain model objects through casts to the proxy interface, so
 * those casts rely on AssetContract itself implementing that interface; a plain object that did
 * not would fail with ClassCastException.
 */
public class com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy extends com.galvanix.openitemsdk.helpers.communication.AssetContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface {

    /**
     * Holds one column key per persisted field, resolved against the schema of the open realm, so
     * accessors address columns by key instead of by name. Its field set must match the 34
     * properties declared in createExpectedObjectSchemaInfo, the count passed to super, and both
     * copy methods; a field added in one place and not the others leaves a key that is never
     * filled or never copied.
     */
    static final class AssetContractColumnInfo extends ColumnInfo {
        long AssetGuidColKey;
        long AssetNameColKey;
        long AssetDescriptionColKey;
        long BarcodeColKey;
        long ColourColKey;
        long CustomerIDColKey;
        long ContactNumberColKey;
        long ConditionColKey;
        long DisplayNameColKey;
        long DriverContractColKey;
        long LocationColKey;
        long MakeColKey;
        long MajorCategoryColKey;
        long MinorCategoryColKey;
        long ModelColKey;
        long PhotoDataColKey;
        long PhotoGuidColKey;
        long PrincipalIDColKey;
        long PurchasePriceColKey;
        long RFIDColKey;
        long SerialNumberColKey;
        long ServiceCodeColKey;
        long TypeColKey;
        long UserDisplayNameColKey;
        long UserGuidColKey;
        long VehicleGuidColKey;
        long CreationDateColKey;
        long LastEditDateColKey;
        long PurchaseDateColKey;
        long ReturnedDateColKey;
        long RegistrationDateColKey;
        long ActiveColKey;
        long ReasonCodeColKey;
        long QuantityColKey;

        /**
         * Resolves each key from the AssetContract object schema. Each addColumnDetails call maps
         * a Java field name to its column name, identical here, and returns the key stored in the
         * matching field. The 34 passed to super matches the number of calls below.
         */
        AssetContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(34);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AssetContract");
            this.AssetGuidColKey = addColumnDetails("AssetGuid", "AssetGuid", objectSchemaInfo);
            this.AssetNameColKey = addColumnDetails("AssetName", "AssetName", objectSchemaInfo);
            this.AssetDescriptionColKey = addColumnDetails("AssetDescription", "AssetDescription", objectSchemaInfo);
            this.BarcodeColKey = addColumnDetails("Barcode", "Barcode", objectSchemaInfo);
            this.ColourColKey = addColumnDetails("Colour", "Colour", objectSchemaInfo);
            this.CustomerIDColKey = addColumnDetails("CustomerID", "CustomerID", objectSchemaInfo);
            this.ContactNumberColKey = addColumnDetails("ContactNumber", "ContactNumber", objectSchemaInfo);
            this.ConditionColKey = addColumnDetails("Condition", "Condition", objectSchemaInfo);
            this.DisplayNameColKey = addColumnDetails("DisplayName", "DisplayName", objectSchemaInfo);
            this.DriverContractColKey = addColumnDetails("DriverContract", "DriverContract", objectSchemaInfo);
            this.LocationColKey = addColumnDetails("Location", "Location", objectSchemaInfo);
            this.MakeColKey = addColumnDetails("Make", "Make", objectSchemaInfo);
            this.MajorCategoryColKey = addColumnDetails("MajorCategory", "MajorCategory", objectSchemaInfo);
            this.MinorCategoryColKey = addColumnDetails("MinorCategory", "MinorCategory", objectSchemaInfo);
            this.ModelColKey = addColumnDetails("Model", "Model", objectSchemaInfo);
            this.PhotoDataColKey = addColumnDetails("PhotoData", "PhotoData", objectSchemaInfo);
            this.PhotoGuidColKey = addColumnDetails("PhotoGuid", "PhotoGuid", objectSchemaInfo);
            this.PrincipalIDColKey = addColumnDetails("PrincipalID", "PrincipalID", objectSchemaInfo);
            this.PurchasePriceColKey = addColumnDetails("PurchasePrice", "PurchasePrice", objectSchemaInfo);
            this.RFIDColKey = addColumnDetails("RFID", "RFID", objectSchemaInfo);
            this.SerialNumberColKey = addColumnDetails("SerialNumber", "SerialNumber", objectSchemaInfo);
            this.ServiceCodeColKey = addColumnDetails("ServiceCode", "ServiceCode", objectSchemaInfo);
            this.TypeColKey = addColumnDetails("Type", "Type", objectSchemaInfo);
            this.UserDisplayNameColKey = addColumnDetails("UserDisplayName", "UserDisplayName", objectSchemaInfo);
            this.UserGuidColKey = addColumnDetails("UserGuid", "UserGuid", objectSchemaInfo);
            this.VehicleGuidColKey = addColumnDetails("VehicleGuid", "VehicleGuid", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.PurchaseDateColKey = addColumnDetails("PurchaseDate", "PurchaseDate", objectSchemaInfo);
            this.ReturnedDateColKey = addColumnDetails("ReturnedDate", "ReturnedDate", objectSchemaInfo);
            this.RegistrationDateColKey = addColumnDetails("RegistrationDate", "RegistrationDate", objectSchemaInfo);
            this.ActiveColKey = addColumnDetails("Active", "Active", objectSchemaInfo);
            this.ReasonCodeColKey = addColumnDetails("ReasonCode", "ReasonCode", objectSchemaInfo);
            this.QuantityColKey = addColumnDetails("Quantity", "Quantity", objectSchemaInfo);
        }

        /**
         * Copying constructor: super records the mutable flag and base state, then copy(src, this)
         * moves the 34 keys across, so the new instance resolves the same columns as src.
         */
        AssetContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh AssetContractColumnInfo with the same keys, forwarding the mutable flag
         * to the copying constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AssetContractColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AssetContractColumnInfo src = (AssetContractColumnInfo) rawSrc;
            final AssetContractColumnInfo dst = (AssetContractColumnInfo) rawDst;
            dst.AssetGuidColKey = src.AssetGuidColKey;
            dst.AssetNameColKey = src.AssetNameColKey;
            dst.AssetDescriptionColKey = src.AssetDescriptionColKey;
            dst.BarcodeColKey = src.BarcodeColKey;
            dst.ColourColKey = src.ColourColKey;
            dst.CustomerIDColKey = src.CustomerIDColKey;
            dst.ContactNumberColKey = src.ContactNumberColKey;
            dst.ConditionColKey = src.ConditionColKey;
            dst.DisplayNameColKey = src.DisplayNameColKey;
            dst.DriverContractColKey = src.DriverContractColKey;
            dst.LocationColKey = src.LocationColKey;
            dst.MakeColKey = src.MakeColKey;
            dst.MajorCategoryColKey = src.MajorCategoryColKey;
            dst.MinorCategoryColKey = src.MinorCategoryColKey;
            dst.ModelColKey = src.ModelColKey;
            dst.PhotoDataColKey = src.PhotoDataColKey;
            dst.PhotoGuidColKey = src.PhotoGuidColKey;
            dst.PrincipalIDColKey = src.PrincipalIDColKey;
            dst.PurchasePriceColKey = src.PurchasePriceColKey;
            dst.RFIDColKey = src.RFIDColKey;
            dst.SerialNumberColKey = src.SerialNumberColKey;
            dst.ServiceCodeColKey = src.ServiceCodeColKey;
            dst.TypeColKey = src.TypeColKey;
            dst.UserDisplayNameColKey = src.UserDisplayNameColKey;
            dst.UserGuidColKey = src.UserGuidColKey;
            dst.VehicleGuidColKey = src.VehicleGuidColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.PurchaseDateColKey = src.PurchaseDateColKey;
            dst.ReturnedDateColKey = src.ReturnedDateColKey;
            dst.RegistrationDateColKey = src.RegistrationDateColKey;
            dst.ActiveColKey = src.ActiveColKey;
            dst.ReasonCodeColKey = src.ReasonCodeColKey;
            dst.QuantityColKey = src.QuantityColKey;
        }
    }

    /**
     * Passed as the alias argument for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the realm this proxy belongs to; assigned only in realm$injectObjectContext
     * and read by every accessor, toString included through those accessors.
     */
    private AssetContractColumnInfo columnInfo;
    /**
     * Links this proxy to its realm, row, default-value policy and excluded fields. It stays null
     * until realm$injectObjectContext runs, and the construction flag inside it decides which
     * branch each setter takes.
     */
    private ProxyState<com.galvanix.openitemsdk.helpers.communication.AssetContract> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * before this line runs; otherwise construction ends in a NullPointerException. A setter call
     * made before setConstructionFinished takes the under-construction branch, and calls made
     * after it write through the row.
     */
    com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Guards against injecting twice: once proxyState exists, a later call keeps the original
        // realm, row and column info instead of reading whatever the per-thread context holds at
        // that moment.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that the factory methods in this class set just before
        // constructing a proxy and clear right after, so the values taken here belong to the row
        // that factory chose.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this model's column info; column info for
        // another class would fail here with ClassCastException.
        this.columnInfo = (AssetContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galvanix.openitemsdk.helpers.communication.AssetContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied so that setters called while the proxy is still under construction know whether
        // to write their values to the row; each place in this class that sets the context passes
        // false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. checkIfValid runs before the row is touched, so a read on a realm
     * that can no longer be used fails at that check rather than inside the row access.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$AssetGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AssetGuidColKey);
    }

    /**
     * The primary key is written only when the row is created, through createObjectInternal,
     * OsObjectBuilder or createRowWithPrimaryKey, so this setter never writes. During construction
     * it returns quietly whatever the value; afterwards it throws RealmException even when the new
     * value equals the stored one, so setting AssetGuid to A on an object whose key is already A
     * still fails.
     */
    @Override
    public void realmSet$AssetGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // The primary key can only be set while the object is being constructed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'AssetGuid' cannot be changed after object was created.");
    }

    /**
     * Returns AssetName through its column key; the value is read from the row on each call and
     * not kept in this object.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$AssetName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AssetNameColKey);
    }

    /**
     * Writes AssetName in one of two modes. While the proxy is under construction the value goes
     * through the Table with a trailing true flag, and only if default values are accepted; once
     * construction has finished it goes through the Row setters after checkIfValid. In both modes
     * a null value clears the cell, which the nullable schema entry for this column permits.
     */
    @Override
    public void realmSet$AssetName(String value) {
        if (proxyState.isUnderConstruction()) {
            // With default values refused, a value assigned during construction is dropped without
            // error, so whatever the row already holds is kept.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the row is reached through its table and object key rather than
            // the Row setters, and no checkIfValid call is made on this path.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AssetNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.AssetNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the realm is checked before any write, so a write on a realm that
        // can no longer be used fails before the row changes.
        proxyState.getRealm$realm().checkIfValid();
        // Null is routed to setNull rather than to setString, so assigning null clears AssetName;
        // createOrUpdateUsingJsonObject, for example, calls this with null when the JSON holds
        // AssetName: null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AssetNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AssetNameColKey, value);
    }

    /**
     * Reads AssetDescription; like the other getters it validates the realm first and goes to the
     * row on every call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$AssetDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AssetDescriptionColKey);
    }

    /**
     * Writes AssetDescription under the same two modes as realmSet$AssetName; a value assigned
     * while the proxy is under construction lands in the row only when the context allowed default
     * values.
     */
    @Override
    public void realmSet$AssetDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AssetDescriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.AssetDescriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AssetDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AssetDescriptionColKey, value);
    }

    /**
     * Reads Barcode from the row by its column key after the realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Barcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BarcodeColKey);
    }

    /**
     * Both JSON readers call this with null for a JSON null, and the nullable schema entry lets
     * that clear the Barcode column instead of failing.
     */
    @Override
    public void realmSet$Barcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BarcodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.BarcodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BarcodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BarcodeColKey, value);
    }

    /**
     * Reads Colour; each call returns the row's current value, so a change made elsewhere in the
     * same realm is visible on the next read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Colour() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ColourColKey);
    }

    /**
     * Dropped silently when called during construction with default values refused, which is the
     * setting each factory in this class uses; after construction each call writes straight to the
     * row.
     */
    @Override
    public void realmSet$Colour(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ColourColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ColourColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ColourColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ColourColKey, value);
    }

    /**
     * Reads CustomerID from the backing row after checkIfValid.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerIDColKey);
    }

    /**
     * The bulk insert paths do not go through this setter: insert and insertOrUpdate write
     * CustomerID with Table.nativeSetString. It serves code holding a live proxy and the JSON
     * object reader.
     */
    @Override
    public void realmSet$CustomerID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CustomerIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CustomerIDColKey, value);
    }

    /**
     * Reads ContactNumber by its column key; no conversion is applied to the stored string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContactNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNumberColKey);
    }

    /**
     * checkIfValid guards both the null and the non-null write, so clearing ContactNumber on a
     * realm that can no longer be used fails just like setting it.
     */
    @Override
    public void realmSet$ContactNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContactNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ContactNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContactNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ContactNumberColKey, value);
    }

    /**
     * Reads Condition from the row after the realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Condition() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ConditionColKey);
    }

    /**
     * During construction the write goes through row.getTable() with the object key, bypassing the
     * Row setters used once construction has finished.
     */
    @Override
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
     * Reads DisplayName through its column key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$DisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DisplayNameColKey);
    }

    /**
     * Writes DisplayName; null maps to setNull in both modes, matching the nullable STRING entry
     * declared for it in the schema.
     */
    @Override
    public void realmSet$DisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DisplayNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DisplayNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DisplayNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DisplayNameColKey, value);
    }

    /**
     * Reads DriverContract through its column key after validating the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$DriverContract() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DriverContractColKey);
    }

    /**
     * Writes DriverContract; the string is stored as given, with no trimming or checks, and null
     * clears the cell.
     */
    @Override
    public void realmSet$DriverContract(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DriverContractColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DriverContractColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DriverContractColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DriverContractColKey, value);
    }

    /**
     * Reads Location from the row on each call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Location() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LocationColKey);
    }

    /**
     * Writes Location; after construction a null goes to Row.setNull and any other value to
     * Row.setString, both after checkIfValid.
     */
    @Override
    public void realmSet$Location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LocationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.LocationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LocationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LocationColKey, value);
    }

    /**
     * Reads Make after the realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Make() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MakeColKey);
    }

    /**
     * Writes Make. The construction-time branch and the normal branch differ only in how the row
     * is reached and in whether the realm is checked; the null handling is the same.
     */
    @Override
    public void realmSet$Make(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MakeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MakeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MakeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MakeColKey, value);
    }

    /**
     * Reads MajorCategory through its column key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$MajorCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MajorCategoryColKey);
    }

    /**
     * Writes MajorCategory; it is independent of MinorCategory, and nothing here keeps the two
     * consistent with each other.
     */
    @Override
    public void realmSet$MajorCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MajorCategoryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MajorCategoryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MajorCategoryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MajorCategoryColKey, value);
    }

    /**
     * Reads MinorCategory from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$MinorCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MinorCategoryColKey);
    }

    /**
     * Writes MinorCategory; during construction it is written only when the context accepts
     * default values.
     */
    @Override
    public void realmSet$MinorCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MinorCategoryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MinorCategoryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MinorCategoryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MinorCategoryColKey, value);
    }

    /**
     * Reads Model through its column key after the realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Model() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ModelColKey);
    }

    /**
     * Writes Model; the JSON object reader reaches this through getString, so a numeric JSON value
     * arrives here already turned into text.
     */
    @Override
    public void realmSet$Model(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ModelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ModelColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ModelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ModelColKey, value);
    }

    /**
     * Reads PhotoData as a string from its column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PhotoData() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoDataColKey);
    }

    /**
     * PhotoData is an ordinary nullable string column here with no size handling of its own;
     * whatever the caller passes goes straight to setString.
     */
    @Override
    public void realmSet$PhotoData(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhotoDataColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PhotoDataColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoDataColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PhotoDataColKey, value);
    }

    /**
     * Reads PhotoGuid through its column key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoGuidColKey);
    }

    /**
     * Writes PhotoGuid; unlike AssetGuid it is not a key, so it can be changed or cleared at any
     * time after construction.
     */
    @Override
    public void realmSet$PhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhotoGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PhotoGuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PhotoGuidColKey, value);
    }

    /**
     * Reads PrincipalID from the row after checkIfValid.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PrincipalID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PrincipalIDColKey);
    }

    /**
     * Writes PrincipalID; a null clears the cell, and any non-null string, including an empty one,
     * is stored as given.
     */
    @Override
    public void realmSet$PrincipalID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PrincipalIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PrincipalIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PrincipalIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PrincipalIDColKey, value);
    }

    /**
     * Returns null for an empty cell instead of asking getDouble for a number; the isNull test
     * must come first because getDouble returns a primitive double. A stored 12.5 comes back boxed
     * as 12.5.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$PurchasePrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PurchasePriceColKey)) {
            return null;
        }
        // The primitive result is autoboxed into the Double return type.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.PurchasePriceColKey);
    }

    /**
     * Takes a boxed Double so null can clear the nullable PurchasePrice column; a non-null value
     * is unboxed into setDouble.
     */
    @Override
    public void realmSet$PurchasePrice(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PurchasePriceColKey, row.getObjectKey(), true);
                return;
            }
            // The value is unboxed here; the null branch just above keeps a null from being
            // unboxed, which would throw NullPointerException.
            row.getTable().setDouble(columnInfo.PurchasePriceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PurchasePriceColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.PurchasePriceColKey, value);
    }

    /**
     * Reads RFID through its column key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$RFID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RFIDColKey);
    }

    /**
     * Writes RFID; after construction the realm check comes before either the null or the string
     * write.
     */
    @Override
    public void realmSet$RFID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RFIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.RFIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RFIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RFIDColKey, value);
    }

    /**
     * Reads SerialNumber from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$SerialNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SerialNumberColKey);
    }

    /**
     * Writes SerialNumber; no uniqueness is enforced by this setter, since only AssetGuid is
     * declared as a primary key.
     */
    @Override
    public void realmSet$SerialNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SerialNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SerialNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SerialNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SerialNumberColKey, value);
    }

    /**
     * Reads ServiceCode after validating the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ServiceCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ServiceCodeColKey);
    }

    /**
     * Writes ServiceCode; a construction-time value is kept only when default values are accepted.
     */
    @Override
    public void realmSet$ServiceCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ServiceCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ServiceCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ServiceCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ServiceCodeColKey, value);
    }

    /**
     * Reads Type through its column key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TypeColKey);
    }

    /**
     * Writes Type; null clears the cell in both modes.
     */
    @Override
    public void realmSet$Type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TypeColKey, value);
    }

    /**
     * Reads UserDisplayName from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$UserDisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UserDisplayNameColKey);
    }

    /**
     * Writes UserDisplayName; it is stored separately from UserGuid, and nothing here ties the two
     * together.
     */
    @Override
    public void realmSet$UserDisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UserDisplayNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.UserDisplayNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UserDisplayNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UserDisplayNameColKey, value);
    }

    /**
     * Reads UserGuid through its column key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$UserGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UserGuidColKey);
    }

    /**
     * Writes UserGuid; this is a plain nullable string column, not a link to another table.
     */
    @Override
    public void realmSet$UserGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UserGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.UserGuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UserGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UserGuidColKey, value);
    }

    /**
     * Reads VehicleGuid after checkIfValid.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VehicleGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VehicleGuidColKey);
    }

    /**
     * Writes VehicleGuid; like the other GUID-named fields apart from AssetGuid, it can be changed
     * freely after construction.
     */
    @Override
    public void realmSet$VehicleGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VehicleGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VehicleGuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VehicleGuidColKey, value);
    }

    /**
     * Same null guard as PurchasePrice: isNull is checked first so an empty CreationDate comes
     * back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    /**
     * Writes CreationDate; null clears the date column and a Date is passed whole to setDate.
     */
    @Override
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
     * Reads LastEditDate, returning null for an empty cell before getDate is called.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    /**
     * Writes LastEditDate; the value is stored as given, and this setter does not touch it on
     * writes to other fields.
     */
    @Override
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
     * Reads PurchaseDate with the isNull guard shared by the date getters.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$PurchaseDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PurchaseDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.PurchaseDateColKey);
    }

    /**
     * Writes PurchaseDate; nothing here relates it to PurchasePrice or to the other dates.
     */
    @Override
    public void realmSet$PurchaseDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PurchaseDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.PurchaseDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PurchaseDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.PurchaseDateColKey, value);
    }

    /**
     * Reads ReturnedDate; an unset return date reads as null.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$ReturnedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ReturnedDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.ReturnedDateColKey);
    }

    /**
     * Writes ReturnedDate; passing null clears a previously stored date.
     */
    @Override
    public void realmSet$ReturnedDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReturnedDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.ReturnedDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ReturnedDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.ReturnedDateColKey, value);
    }

    /**
     * Reads RegistrationDate, null when the cell is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$RegistrationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.RegistrationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.RegistrationDateColKey);
    }

    /**
     * Writes RegistrationDate under the same construction and null rules as the other date
     * setters.
     */
    @Override
    public void realmSet$RegistrationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RegistrationDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.RegistrationDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RegistrationDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.RegistrationDateColKey, value);
    }

    /**
     * Active is a required column, so there is no isNull check and the result is a primitive
     * boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$Active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ActiveColKey);
    }

    /**
     * Takes a primitive, so there is no null branch; both JSON readers reject a null Active before
     * ever calling this.
     */
    @Override
    public void realmSet$Active(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction-time write still honours the default-value setting checked just
            // above.
            row.getTable().setBoolean(columnInfo.ActiveColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ActiveColKey, value);
    }

    /**
     * Reads ReasonCode through its column key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ReasonCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ReasonCodeColKey);
    }

    /**
     * ReasonCode follows the nullable string pattern even though it sits after Active in the
     * schema; column order plays no part in how the setter finds its key.
     */
    @Override
    public void realmSet$ReasonCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReasonCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ReasonCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ReasonCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ReasonCodeColKey, value);
    }

    /**
     * Reads the 64-bit integer column and narrows it with an int cast, which keeps only the low 32
     * bits: a stored 4294967301 would come back as 5. Values written through realmSet$Quantity are
     * ints widened to long, so they round-trip unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$Quantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.QuantityColKey);
    }

    /**
     * The int is widened to long for setLong, so every int value, negative ones included, is
     * stored exactly.
     */
    @Override
    public void realmSet$Quantity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.QuantityColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.QuantityColKey, value);
    }

    /**
     * Declares the expected shape of the AssetContract table: 34 persisted properties and 0
     * computed ones, listed in the same order as the column info fields. AssetGuid is the only
     * primary key, no property is indexed, and only Active and Quantity are required, which
     * matches the primitive boolean and int accessors and the null checks in the JSON readers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AssetContract", false, 34, 0);
        // Flags: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "AssetGuid", RealmFieldType.STRING, true, false, false);
        // From here on the string properties are nullable and unindexed, which is why their
        // setters accept null.
        builder.addPersistedProperty(NO_ALIAS, "AssetName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "AssetDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Barcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Colour", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "CustomerID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ContactNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Condition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "DisplayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "DriverContract", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Make", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "MajorCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "MinorCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Model", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "PhotoData", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "PhotoGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "PrincipalID", RealmFieldType.STRING, false, false, false);
        // PurchasePrice is a nullable DOUBLE, so its accessors use a boxed Double and a null
        // check.
        builder.addPersistedProperty(NO_ALIAS, "PurchasePrice", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "RFID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "SerialNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ServiceCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "UserDisplayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "UserGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "VehicleGuid", RealmFieldType.STRING, false, false, false);
        // The five DATE properties are nullable; their getters check isNull before calling
        // getDate.
        builder.addPersistedProperty(NO_ALIAS, "CreationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "PurchaseDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ReturnedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "RegistrationDate", RealmFieldType.DATE, false, false, false);
        // Active is required, so a null for it in JSON raises IllegalArgumentException instead of
        // reaching the column.
        builder.addPersistedProperty(NO_ALIAS, "Active", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "ReasonCode", RealmFieldType.STRING, false, false, false);
        // Quantity is a required INTEGER column; the row keeps it as a long and realmGet$Quantity
        // narrows it to int.
        builder.addPersistedProperty(NO_ALIAS, "Quantity", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared schema built at class initialization; callers receive the same object
     * each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a new set of column keys against the given schema; each call builds a separate
     * instance.
     */
    public static AssetContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssetContractColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same string as ClassNameHelper.INTERNAL_CLASS_NAME and
     * the one looked up in the column info constructor.
     */
    public static String getSimpleClassName() {
        return "AssetContract";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AssetContract";
    }

    /**
     * Writes one JSONObject into the realm and returns the managed object. With update true it
     * first looks for a row whose AssetGuid matches and, if found, edits that row; otherwise it
     * creates a new object carrying the key from the JSON. Only keys present in the JSON are
     * applied, in a fixed field order, and a JSON null clears nullable fields but throws for
     * Active and Quantity. Fields applied before a throw have already been written to the row.
     */
    public static com.galvanix.openitemsdk.helpers.communication.AssetContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Used only by the create branch; the update branch passes its own empty list when it sets
        // the context.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.galvanix.openitemsdk.helpers.communication.AssetContract obj = null;
        if (update) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
            // Column keys come from the realm's schema here, because no proxy exists yet to supply
            // them.
            AssetContractColumnInfo columnInfo = (AssetContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
            long pkColumnKey = columnInfo.AssetGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a JSON null and for a missing key, so an update with no
            // AssetGuid searches for the row whose key is null; if no such row exists, the create
            // branch below rejects the missing key.
            if (json.isNull("AssetGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // getString coerces a non-string value to its text, so a numeric key of 42 is
                // searched for as 42 in string form.
                rowIndex = table.findFirstString(pkColumnKey, json.getString("AssetGuid"));
            }
            // Table.NO_MATCH marks a failed search; any other value is the key of the row to edit.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context has to be set before the constructor runs because the proxy
                    // reads it while being built; default values are refused and no fields are
                    // excluded.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.AssetContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy();
                } finally {
                    // Cleared in finally so that an exception from the constructor does not leave
                    // this row in the per-thread context for the next proxy built on the thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or the lookup found nothing.
        if (obj == null) {
            if (json.has("AssetGuid")) {
                if (json.isNull("AssetGuid")) {
                    // An explicit JSON null creates an object whose primary key is null.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.AssetContract.class, null, true, excludeFields);
                } else {
                    // The key is passed to createObjectInternal so it is set when the row is
                    // created; realmSet$AssetGuid would reject it afterward.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.AssetContract.class, json.getString("AssetGuid"), true, excludeFields);
                }
            } else {
                // A missing AssetGuid is rejected before any row is created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AssetGuid'.");
            }
        }
        // Each setter below runs on a proxy whose construction has finished, so it writes through
        // the row after checkIfValid.
        final com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) obj;
        // Each field follows the same pattern: a key absent from the JSON leaves the column
        // untouched, which in update mode keeps the old value, and a JSON null clears it.
        if (json.has("AssetName")) {
            if (json.isNull("AssetName")) {
                objProxy.realmSet$AssetName(null);
            } else {
                // getString coerces other JSON values, so an AssetName given as the number 7 is
                // stored as the text 7.
                objProxy.realmSet$AssetName((String) json.getString("AssetName"));
            }
        }
        if (json.has("AssetDescription")) {
            if (json.isNull("AssetDescription")) {
                objProxy.realmSet$AssetDescription(null);
            } else {
                objProxy.realmSet$AssetDescription((String) json.getString("AssetDescription"));
            }
        }
        if (json.has("Barcode")) {
            if (json.isNull("Barcode")) {
                objProxy.realmSet$Barcode(null);
            } else {
                objProxy.realmSet$Barcode((String) json.getString("Barcode"));
            }
        }
        if (json.has("Colour")) {
            if (json.isNull("Colour")) {
                objProxy.realmSet$Colour(null);
            } else {
                objProxy.realmSet$Colour((String) json.getString("Colour"));
            }
        }
        if (json.has("CustomerID")) {
            if (json.isNull("CustomerID")) {
                objProxy.realmSet$CustomerID(null);
            } else {
                objProxy.realmSet$CustomerID((String) json.getString("CustomerID"));
            }
        }
        if (json.has("ContactNumber")) {
            if (json.isNull("ContactNumber")) {
                objProxy.realmSet$ContactNumber(null);
            } else {
                objProxy.realmSet$ContactNumber((String) json.getString("ContactNumber"));
            }
        }
        if (json.has("Condition")) {
            if (json.isNull("Condition")) {
                objProxy.realmSet$Condition(null);
            } else {
                objProxy.realmSet$Condition((String) json.getString("Condition"));
            }
        }
        if (json.has("DisplayName")) {
            if (json.isNull("DisplayName")) {
                objProxy.realmSet$DisplayName(null);
            } else {
                objProxy.realmSet$DisplayName((String) json.getString("DisplayName"));
            }
        }
        if (json.has("DriverContract")) {
            if (json.isNull("DriverContract")) {
                objProxy.realmSet$DriverContract(null);
            } else {
                objProxy.realmSet$DriverContract((String) json.getString("DriverContract"));
            }
        }
        if (json.has("Location")) {
            if (json.isNull("Location")) {
                objProxy.realmSet$Location(null);
            } else {
                objProxy.realmSet$Location((String) json.getString("Location"));
            }
        }
        if (json.has("Make")) {
            if (json.isNull("Make")) {
                objProxy.realmSet$Make(null);
            } else {
                objProxy.realmSet$Make((String) json.getString("Make"));
            }
        }
        if (json.has("MajorCategory")) {
            if (json.isNull("MajorCategory")) {
                objProxy.realmSet$MajorCategory(null);
            } else {
                objProxy.realmSet$MajorCategory((String) json.getString("MajorCategory"));
            }
        }
        if (json.has("MinorCategory")) {
            if (json.isNull("MinorCategory")) {
                objProxy.realmSet$MinorCategory(null);
            } else {
                objProxy.realmSet$MinorCategory((String) json.getString("MinorCategory"));
            }
        }
        if (json.has("Model")) {
            if (json.isNull("Model")) {
                objProxy.realmSet$Model(null);
            } else {
                objProxy.realmSet$Model((String) json.getString("Model"));
            }
        }
        if (json.has("PhotoData")) {
            if (json.isNull("PhotoData")) {
                objProxy.realmSet$PhotoData(null);
            } else {
                objProxy.realmSet$PhotoData((String) json.getString("PhotoData"));
            }
        }
        if (json.has("PhotoGuid")) {
            if (json.isNull("PhotoGuid")) {
                objProxy.realmSet$PhotoGuid(null);
            } else {
                objProxy.realmSet$PhotoGuid((String) json.getString("PhotoGuid"));
            }
        }
        if (json.has("PrincipalID")) {
            if (json.isNull("PrincipalID")) {
                objProxy.realmSet$PrincipalID(null);
            } else {
                objProxy.realmSet$PrincipalID((String) json.getString("PrincipalID"));
            }
        }
        if (json.has("PurchasePrice")) {
            if (json.isNull("PurchasePrice")) {
                objProxy.realmSet$PurchasePrice(null);
            } else {
                // getDouble accepts numbers and numeric strings, so 12.5 given either way stores
                // 12.5; a non-numeric string throws JSONException.
                objProxy.realmSet$PurchasePrice((double) json.getDouble("PurchasePrice"));
            }
        }
        if (json.has("RFID")) {
            if (json.isNull("RFID")) {
                objProxy.realmSet$RFID(null);
            } else {
                objProxy.realmSet$RFID((String) json.getString("RFID"));
            }
        }
        if (json.has("SerialNumber")) {
            if (json.isNull("SerialNumber")) {
                objProxy.realmSet$SerialNumber(null);
            } else {
                objProxy.realmSet$SerialNumber((String) json.getString("SerialNumber"));
            }
        }
        if (json.has("ServiceCode")) {
            if (json.isNull("ServiceCode")) {
                objProxy.realmSet$ServiceCode(null);
            } else {
                objProxy.realmSet$ServiceCode((String) json.getString("ServiceCode"));
            }
        }
        if (json.has("Type")) {
            if (json.isNull("Type")) {
                objProxy.realmSet$Type(null);
            } else {
                objProxy.realmSet$Type((String) json.getString("Type"));
            }
        }
        if (json.has("UserDisplayName")) {
            if (json.isNull("UserDisplayName")) {
                objProxy.realmSet$UserDisplayName(null);
            } else {
                objProxy.realmSet$UserDisplayName((String) json.getString("UserDisplayName"));
            }
        }
        if (json.has("UserGuid")) {
            if (json.isNull("UserGuid")) {
                objProxy.realmSet$UserGuid(null);
            } else {
                objProxy.realmSet$UserGuid((String) json.getString("UserGuid"));
            }
        }
        if (json.has("VehicleGuid")) {
            if (json.isNull("VehicleGuid")) {
                objProxy.realmSet$VehicleGuid(null);
            } else {
                objProxy.realmSet$VehicleGuid((String) json.getString("VehicleGuid"));
            }
        }
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                objProxy.realmSet$CreationDate(null);
            } else {
                // Dates accept two encodings: a string is parsed by JsonUtils.stringToDate,
                // anything else is read with getLong as milliseconds since the epoch, so 1000
                // becomes one second after the epoch.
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
                // LastEditDate gets the same string-or-number handling as CreationDate.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        if (json.has("PurchaseDate")) {
            if (json.isNull("PurchaseDate")) {
                objProxy.realmSet$PurchaseDate(null);
            } else {
                Object timestamp = json.get("PurchaseDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$PurchaseDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$PurchaseDate(new Date(json.getLong("PurchaseDate")));
                }
            }
        }
        if (json.has("ReturnedDate")) {
            if (json.isNull("ReturnedDate")) {
                objProxy.realmSet$ReturnedDate(null);
            } else {
                Object timestamp = json.get("ReturnedDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$ReturnedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$ReturnedDate(new Date(json.getLong("ReturnedDate")));
                }
            }
        }
        if (json.has("RegistrationDate")) {
            if (json.isNull("RegistrationDate")) {
                objProxy.realmSet$RegistrationDate(null);
            } else {
                Object timestamp = json.get("RegistrationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$RegistrationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$RegistrationDate(new Date(json.getLong("RegistrationDate")));
                }
            }
        }
        // Active is required, so a JSON null throws; fields earlier in this method have already
        // been written to the row by then.
        if (json.has("Active")) {
            if (json.isNull("Active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
            } else {
                objProxy.realmSet$Active((boolean) json.getBoolean("Active"));
            }
        }
        if (json.has("ReasonCode")) {
            if (json.isNull("ReasonCode")) {
                objProxy.realmSet$ReasonCode(null);
            } else {
                objProxy.realmSet$ReasonCode((String) json.getString("ReasonCode"));
            }
        }
        // Quantity is required as well; a JSON null throws IllegalArgumentException, and any other
        // value is read with getInt.
        if (json.has("Quantity")) {
            if (json.isNull("Quantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Quantity' to null.");
            } else {
                objProxy.realmSet$Quantity((int) json.getInt("Quantity"));
            }
        }
        // obj is a managed proxy in both branches: one wrapping the found row, or the one returned
        // by createObjectInternal.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new plain AssetContract, then stores it with
     * copyToRealmOrUpdate, so a row with the same AssetGuid is updated instead of duplicated. Keys
     * may arrive in any order, unknown keys are skipped, and the presence of the primary key is
     * checked only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.helpers.communication.AssetContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, collects the values; nothing touches the realm
        // until the final copyToRealmOrUpdate.
        final com.galvanix.openitemsdk.helpers.communication.AssetContract obj = new com.galvanix.openitemsdk.helpers.communication.AssetContract();
        final com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether AssetGuid appeared at all, since a null key is allowed but a missing one
        // is not.
        boolean hasAssetGuid = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("AssetGuid")) {
                // peek tells a value apart from JSON null without consuming the token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AssetGuid((String) reader.nextString());
                } else {
                    // The null token must be consumed with skipValue; otherwise the next nextName
                    // call would find a value instead of a name and throw.
                    reader.skipValue();
                    objProxy.realmSet$AssetGuid(null);
                }
                // Set in both branches, so AssetGuid given as null counts as present and produces
                // an object with a null key.
                hasAssetGuid = true;
            } else if (name.equals("AssetName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AssetName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AssetName(null);
                }
            } else if (name.equals("AssetDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AssetDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AssetDescription(null);
                }
            } else if (name.equals("Barcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Barcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Barcode(null);
                }
            } else if (name.equals("Colour")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Colour((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Colour(null);
                }
            } else if (name.equals("CustomerID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerID(null);
                }
            } else if (name.equals("ContactNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactNumber(null);
                }
            } else if (name.equals("Condition")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Condition((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Condition(null);
                }
            } else if (name.equals("DisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DisplayName(null);
                }
            } else if (name.equals("DriverContract")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DriverContract((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DriverContract(null);
                }
            } else if (name.equals("Location")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Location((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Location(null);
                }
            } else if (name.equals("Make")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Make((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Make(null);
                }
            } else if (name.equals("MajorCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MajorCategory((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MajorCategory(null);
                }
            } else if (name.equals("MinorCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MinorCategory((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MinorCategory(null);
                }
            } else if (name.equals("Model")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Model((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Model(null);
                }
            } else if (name.equals("PhotoData")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoData((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoData(null);
                }
            } else if (name.equals("PhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoGuid(null);
                }
            } else if (name.equals("PrincipalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PrincipalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalID(null);
                }
            } else if (name.equals("PurchasePrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble also accepts a quoted numeric string, parsing it as a double.
                    objProxy.realmSet$PurchasePrice((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PurchasePrice(null);
                }
            } else if (name.equals("RFID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RFID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RFID(null);
                }
            } else if (name.equals("SerialNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SerialNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SerialNumber(null);
                }
            } else if (name.equals("ServiceCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ServiceCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ServiceCode(null);
                }
            } else if (name.equals("Type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Type(null);
                }
            } else if (name.equals("UserDisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UserDisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UserDisplayName(null);
                }
            } else if (name.equals("UserGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UserGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UserGuid(null);
                }
            } else if (name.equals("VehicleGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VehicleGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleGuid(null);
                }
            } else if (name.equals("CreationDate")) {
                // Dates come as null, a number of milliseconds, or a string for
                // JsonUtils.stringToDate; the token type from peek picks the branch.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CreationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers set the field: a value such as -5 is read and
                    // dropped, so the date keeps whatever the new plain object started with, while
                    // 0 is accepted.
                    if (timestamp > -1) {
                        objProxy.realmSet$CreationDate(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read with nextString, so a
                    // boolean here throws rather than being skipped.
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as CreationDate: a number below 0 is consumed without being
                    // stored.
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("PurchaseDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PurchaseDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$PurchaseDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$PurchaseDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("ReturnedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ReturnedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$ReturnedDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$ReturnedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("RegistrationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$RegistrationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$RegistrationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$RegistrationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Active")) {
                // skipValue consumes the null before the throw, but the exception still abandons
                // the whole object; nothing has been written to the realm at this point.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
                } else {
                    objProxy.realmSet$Active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ReasonCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ReasonCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ReasonCode(null);
                }
            } else if (name.equals("Quantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Quantity' to null.");
                } else {
                    // nextInt throws NumberFormatException for a number that cannot be held
                    // exactly in an int, such as 3000000000 or 2.5.
                    objProxy.realmSet$Quantity((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace so the caller's reader ends up positioned after
        // this object.
        reader.endObject();
        // Checked after the loop, so a missing key is reported only once every field has been
        // read.
        if (!hasAssetGuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AssetGuid'.");
        }
        // Returns the managed object; the plain obj built above is not itself attached to the
        // realm.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row of otherRealm in a new proxy: the per-thread context is filled with
     * that realm, row and column info, the constructor picks them up, and the context is cleared
     * for the next caller. Default values are refused, so setters called during construction do
     * not overwrite the row.
     */
    static com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.AssetContract.class), false, Collections.<String> emptyList());
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed AssetContract for object, choosing among four outcomes: object itself when
     * this realm already manages it, a proxy already recorded in cache, an update of the row with
     * the same AssetGuid when update is true and such a row exists, or a new row made by copy.
     * cache maps each source object to its managed result, so the same source met twice in one
     * operation yields one row.
     */
    public static com.galvanix.openitemsdk.helpers.communication.AssetContract copyOrUpdate(Realm realm, AssetContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.AssetContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are treated like plain objects: served from cache,
        // used to update, or copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a realm on another thread is rejected before any lookup or
                // write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, so nothing is
                // copied or written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the earlier result without reading the source again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.AssetContract) cachedRealmObject;
        }

        com.galvanix.openitemsdk.helpers.communication.AssetContract realmObject = null;
        // canUpdate starts as update and drops to false when no row with this key exists, which
        // sends the call to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
            long pkColumnKey = columnInfo.AssetGuidColKey;
            // The key is read through the proxy interface, which works for plain and managed
            // sources alike.
            String value = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetGuid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                // A null key is looked up as the row whose primary key is null.
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built with the context set, then cached under
                    // the source before update writes to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a failing constructor does not leave this row in the
                    // thread's context.
                    objectContext.clear();
                }
            }
        }

        // copy receives the update flag as well, though it is reached only when update was false
        // or no matching row was found.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's 34 field values in one OsObjectBuilder pass, wraps it in
     * a proxy and records it in cache. The builder carries the primary key among its values, so
     * the key is set when the row is created rather than through realmSet$AssetGuid.
     */
    public static com.galvanix.openitemsdk.helpers.communication.AssetContract copy(Realm realm, AssetContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.AssetContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier result if this source was already copied during the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.AssetContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) newObject;

        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
        // The import flags are handed to the builder, which applies them when it writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all fields
        builder.addString(columnInfo.AssetGuidColKey, realmObjectSource.realmGet$AssetGuid());
        builder.addString(columnInfo.AssetNameColKey, realmObjectSource.realmGet$AssetName());
        builder.addString(columnInfo.AssetDescriptionColKey, realmObjectSource.realmGet$AssetDescription());
        builder.addString(columnInfo.BarcodeColKey, realmObjectSource.realmGet$Barcode());
        builder.addString(columnInfo.ColourColKey, realmObjectSource.realmGet$Colour());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.ConditionColKey, realmObjectSource.realmGet$Condition());
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        builder.addString(columnInfo.DriverContractColKey, realmObjectSource.realmGet$DriverContract());
        builder.addString(columnInfo.LocationColKey, realmObjectSource.realmGet$Location());
        builder.addString(columnInfo.MakeColKey, realmObjectSource.realmGet$Make());
        builder.addString(columnInfo.MajorCategoryColKey, realmObjectSource.realmGet$MajorCategory());
        builder.addString(columnInfo.MinorCategoryColKey, realmObjectSource.realmGet$MinorCategory());
        builder.addString(columnInfo.ModelColKey, realmObjectSource.realmGet$Model());
        builder.addString(columnInfo.PhotoDataColKey, realmObjectSource.realmGet$PhotoData());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        // addDouble receives the boxed PurchasePrice, null included, so a null price is passed on
        // as null rather than unboxed.
        builder.addDouble(columnInfo.PurchasePriceColKey, realmObjectSource.realmGet$PurchasePrice());
        builder.addString(columnInfo.RFIDColKey, realmObjectSource.realmGet$RFID());
        builder.addString(columnInfo.SerialNumberColKey, realmObjectSource.realmGet$SerialNumber());
        builder.addString(columnInfo.ServiceCodeColKey, realmObjectSource.realmGet$ServiceCode());
        builder.addString(columnInfo.TypeColKey, realmObjectSource.realmGet$Type());
        builder.addString(columnInfo.UserDisplayNameColKey, realmObjectSource.realmGet$UserDisplayName());
        builder.addString(columnInfo.UserGuidColKey, realmObjectSource.realmGet$UserGuid());
        builder.addString(columnInfo.VehicleGuidColKey, realmObjectSource.realmGet$VehicleGuid());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.PurchaseDateColKey, realmObjectSource.realmGet$PurchaseDate());
        builder.addDate(columnInfo.ReturnedDateColKey, realmObjectSource.realmGet$ReturnedDate());
        builder.addDate(columnInfo.RegistrationDateColKey, realmObjectSource.realmGet$RegistrationDate());
        // Active and Quantity come from primitive getters, so they are never null here.
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addString(columnInfo.ReasonCodeColKey, realmObjectSource.realmGet$ReasonCode());
        builder.addInteger(columnInfo.QuantityColKey, realmObjectSource.realmGet$Quantity());

        // Create the underlying object and cache its proxy
        Row row = builder.createNewObject();
        // newProxyInstance sets and clears the per-thread context around the proxy constructor.
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so a second copyOrUpdate of the same source in this
        // operation returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without keeping a proxy and returns the row's object key. An object this
     * realm already manages, and that is not frozen, is not inserted again; its own key is
     * returned. When a row already holds the same AssetGuid, the call goes to
     * Table.throwDuplicatePrimaryKeyException instead of creating a row.
     */
    public static long insert(Realm realm, com.galvanix.openitemsdk.helpers.communication.AssetContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
        // The native table pointer is fetched once and passed to each static Table.native call
        // below.
        long tableNativePtr = table.getNativePtr();
        AssetContractColumnInfo columnInfo = (AssetContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
        long pkColumnKey = columnInfo.AssetGuidColKey;
        long rowIndex = Table.NO_MATCH;
        // Held as Object because createRowWithPrimaryKey and throwDuplicatePrimaryKeyException
        // take the key untyped.
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetGuid();
        if (primaryKeyValue == null) {
            // A null key searches for a row whose AssetGuid is null, so a second object with a
            // null key counts as a duplicate.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row is created with its primary key already set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written, keyed by the source object.
        cache.put(object, rowIndex);
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object;
        String realmGet$AssetName = objProxy.realmGet$AssetName();
        // Null fields are skipped here because the row was just created and has no older value to
        // clear; insertOrUpdate writes explicit nulls instead.
        if (realmGet$AssetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AssetNameColKey, rowIndex, realmGet$AssetName, false);
        }
        String realmGet$AssetDescription = objProxy.realmGet$AssetDescription();
        if (realmGet$AssetDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AssetDescriptionColKey, rowIndex, realmGet$AssetDescription, false);
        }
        String realmGet$Barcode = objProxy.realmGet$Barcode();
        if (realmGet$Barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
        }
        String realmGet$Colour = objProxy.realmGet$Colour();
        if (realmGet$Colour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColourColKey, rowIndex, realmGet$Colour, false);
        }
        String realmGet$CustomerID = objProxy.realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        }
        String realmGet$ContactNumber = objProxy.realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        }
        String realmGet$Condition = objProxy.realmGet$Condition();
        if (realmGet$Condition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
        }
        String realmGet$DisplayName = objProxy.realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        }
        String realmGet$DriverContract = objProxy.realmGet$DriverContract();
        if (realmGet$DriverContract != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DriverContractColKey, rowIndex, realmGet$DriverContract, false);
        }
        String realmGet$Location = objProxy.realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
        }
        String realmGet$Make = objProxy.realmGet$Make();
        if (realmGet$Make != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
        }
        String realmGet$MajorCategory = objProxy.realmGet$MajorCategory();
        if (realmGet$MajorCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MajorCategoryColKey, rowIndex, realmGet$MajorCategory, false);
        }
        String realmGet$MinorCategory = objProxy.realmGet$MinorCategory();
        if (realmGet$MinorCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MinorCategoryColKey, rowIndex, realmGet$MinorCategory, false);
        }
        String realmGet$Model = objProxy.realmGet$Model();
        if (realmGet$Model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
        }
        String realmGet$PhotoData = objProxy.realmGet$PhotoData();
        if (realmGet$PhotoData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoDataColKey, rowIndex, realmGet$PhotoData, false);
        }
        String realmGet$PhotoGuid = objProxy.realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
        }
        String realmGet$PrincipalID = objProxy.realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        }
        Double realmGet$PurchasePrice = objProxy.realmGet$PurchasePrice();
        if (realmGet$PurchasePrice != null) {
            // PurchasePrice is unboxed only after its null check, so a null price is skipped
            // rather than throwing.
            Table.nativeSetDouble(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, realmGet$PurchasePrice, false);
        }
        String realmGet$RFID = objProxy.realmGet$RFID();
        if (realmGet$RFID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
        }
        String realmGet$SerialNumber = objProxy.realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
        }
        String realmGet$ServiceCode = objProxy.realmGet$ServiceCode();
        if (realmGet$ServiceCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ServiceCodeColKey, rowIndex, realmGet$ServiceCode, false);
        }
        String realmGet$Type = objProxy.realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
        }
        String realmGet$UserDisplayName = objProxy.realmGet$UserDisplayName();
        if (realmGet$UserDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, realmGet$UserDisplayName, false);
        }
        String realmGet$UserGuid = objProxy.realmGet$UserGuid();
        if (realmGet$UserGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserGuidColKey, rowIndex, realmGet$UserGuid, false);
        }
        String realmGet$VehicleGuid = objProxy.realmGet$VehicleGuid();
        if (realmGet$VehicleGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleGuidColKey, rowIndex, realmGet$VehicleGuid, false);
        }
        Date realmGet$CreationDate = objProxy.realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            // Dates are stored through nativeSetTimestamp as their getTime() milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        }
        Date realmGet$LastEditDate = objProxy.realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        Date realmGet$PurchaseDate = objProxy.realmGet$PurchaseDate();
        if (realmGet$PurchaseDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, realmGet$PurchaseDate.getTime(), false);
        }
        Date realmGet$ReturnedDate = objProxy.realmGet$ReturnedDate();
        if (realmGet$ReturnedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.ReturnedDateColKey, rowIndex, realmGet$ReturnedDate.getTime(), false);
        }
        Date realmGet$RegistrationDate = objProxy.realmGet$RegistrationDate();
        if (realmGet$RegistrationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.RegistrationDateColKey, rowIndex, realmGet$RegistrationDate.getTime(), false);
        }
        // Active and Quantity are primitives backed by required columns, so they are written with
        // no null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, objProxy.realmGet$Active(), false);
        String realmGet$ReasonCode = objProxy.realmGet$ReasonCode();
        if (realmGet$ReasonCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonCodeColKey, rowIndex, realmGet$ReasonCode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.QuantityColKey, rowIndex, objProxy.realmGet$Quantity(), false);
        // Returns the key of the row just created.
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are fetched once, then each
     * object goes through the same lookup, create and field writes. Objects already in cache are
     * skipped, so a source repeated in the iterator is inserted once, and managed objects of this
     * realm are only recorded in cache. A duplicate key goes to throwDuplicatePrimaryKeyException
     * for that object, after the objects before it have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
        long tableNativePtr = table.getNativePtr();
        AssetContractColumnInfo columnInfo = (AssetContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
        long pkColumnKey = columnInfo.AssetGuidColKey;
        com.galvanix.openitemsdk.helpers.communication.AssetContract object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.AssetContract) objects.next();
            // A source already handled in this batch, or in an earlier call sharing the same
            // cache, is not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is recorded with its existing key so later
                    // references resolve to it, and nothing is written for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            // A null primary key is looked up with nativeFindFirstNull, as in the single-object
            // insert.
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetGuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object;
            String realmGet$AssetName = objProxy.realmGet$AssetName();
            if (realmGet$AssetName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AssetNameColKey, rowIndex, realmGet$AssetName, false);
            }
            String realmGet$AssetDescription = objProxy.realmGet$AssetDescription();
            if (realmGet$AssetDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AssetDescriptionColKey, rowIndex, realmGet$AssetDescription, false);
            }
            String realmGet$Barcode = objProxy.realmGet$Barcode();
            if (realmGet$Barcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
            }
            String realmGet$Colour = objProxy.realmGet$Colour();
            if (realmGet$Colour != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ColourColKey, rowIndex, realmGet$Colour, false);
            }
            String realmGet$CustomerID = objProxy.realmGet$CustomerID();
            if (realmGet$CustomerID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
            }
            String realmGet$ContactNumber = objProxy.realmGet$ContactNumber();
            if (realmGet$ContactNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
            }
            String realmGet$Condition = objProxy.realmGet$Condition();
            if (realmGet$Condition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
            }
            String realmGet$DisplayName = objProxy.realmGet$DisplayName();
            if (realmGet$DisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
            }
            String realmGet$DriverContract = objProxy.realmGet$DriverContract();
            if (realmGet$DriverContract != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DriverContractColKey, rowIndex, realmGet$DriverContract, false);
            }
            String realmGet$Location = objProxy.realmGet$Location();
            if (realmGet$Location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
            }
            String realmGet$Make = objProxy.realmGet$Make();
            if (realmGet$Make != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
            }
            String realmGet$MajorCategory = objProxy.realmGet$MajorCategory();
            if (realmGet$MajorCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MajorCategoryColKey, rowIndex, realmGet$MajorCategory, false);
            }
            String realmGet$MinorCategory = objProxy.realmGet$MinorCategory();
            if (realmGet$MinorCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MinorCategoryColKey, rowIndex, realmGet$MinorCategory, false);
            }
            String realmGet$Model = objProxy.realmGet$Model();
            if (realmGet$Model != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
            }
            String realmGet$PhotoData = objProxy.realmGet$PhotoData();
            if (realmGet$PhotoData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PhotoDataColKey, rowIndex, realmGet$PhotoData, false);
            }
            String realmGet$PhotoGuid = objProxy.realmGet$PhotoGuid();
            if (realmGet$PhotoGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
            }
            String realmGet$PrincipalID = objProxy.realmGet$PrincipalID();
            if (realmGet$PrincipalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
            }
            Double realmGet$PurchasePrice = objProxy.realmGet$PurchasePrice();
            if (realmGet$PurchasePrice != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, realmGet$PurchasePrice, false);
            }
            String realmGet$RFID = objProxy.realmGet$RFID();
            if (realmGet$RFID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
            }
            String realmGet$SerialNumber = objProxy.realmGet$SerialNumber();
            if (realmGet$SerialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
            }
            String realmGet$ServiceCode = objProxy.realmGet$ServiceCode();
            if (realmGet$ServiceCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ServiceCodeColKey, rowIndex, realmGet$ServiceCode, false);
            }
            String realmGet$Type = objProxy.realmGet$Type();
            if (realmGet$Type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
            }
            String realmGet$UserDisplayName = objProxy.realmGet$UserDisplayName();
            if (realmGet$UserDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, realmGet$UserDisplayName, false);
            }
            String realmGet$UserGuid = objProxy.realmGet$UserGuid();
            if (realmGet$UserGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UserGuidColKey, rowIndex, realmGet$UserGuid, false);
            }
            String realmGet$VehicleGuid = objProxy.realmGet$VehicleGuid();
            if (realmGet$VehicleGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VehicleGuidColKey, rowIndex, realmGet$VehicleGuid, false);
            }
            Date realmGet$CreationDate = objProxy.realmGet$CreationDate();
            if (realmGet$CreationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
            }
            Date realmGet$LastEditDate = objProxy.realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            }
            Date realmGet$PurchaseDate = objProxy.realmGet$PurchaseDate();
            if (realmGet$PurchaseDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, realmGet$PurchaseDate.getTime(), false);
            }
            Date realmGet$ReturnedDate = objProxy.realmGet$ReturnedDate();
            if (realmGet$ReturnedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.ReturnedDateColKey, rowIndex, realmGet$ReturnedDate.getTime(), false);
            }
            Date realmGet$RegistrationDate = objProxy.realmGet$RegistrationDate();
            if (realmGet$RegistrationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.RegistrationDateColKey, rowIndex, realmGet$RegistrationDate.getTime(), false);
            }
            // The required columns are set for each object in the batch, whatever their value.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, objProxy.realmGet$Active(), false);
            String realmGet$ReasonCode = objProxy.realmGet$ReasonCode();
            if (realmGet$ReasonCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ReasonCodeColKey, rowIndex, realmGet$ReasonCode, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.QuantityColKey, rowIndex, objProxy.realmGet$Quantity(), false);
        }
    }

    /**
     * Like the single-object insert, but a row that already has this AssetGuid is reused and
     * overwritten instead of raising a duplicate error. Each column is written, nulls included, so
     * after the call the row mirrors the source: a field that is null in the source is cleared in
     * the row even if it held a value before.
     */
    public static long insertOrUpdate(Realm realm, com.galvanix.openitemsdk.helpers.communication.AssetContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
        long tableNativePtr = table.getNativePtr();
        AssetContractColumnInfo columnInfo = (AssetContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
        long pkColumnKey = columnInfo.AssetGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // The row is created only when the key is absent; an existing row is reused as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object;
        String realmGet$AssetName = objProxy.realmGet$AssetName();
        if (realmGet$AssetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AssetNameColKey, rowIndex, realmGet$AssetName, false);
        } else {
            // Explicit null: with a reused row, skipping this write would leave the old AssetName
            // in place, for example Drill staying after the source set the name to null.
            Table.nativeSetNull(tableNativePtr, columnInfo.AssetNameColKey, rowIndex, false);
        }
        String realmGet$AssetDescription = objProxy.realmGet$AssetDescription();
        if (realmGet$AssetDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AssetDescriptionColKey, rowIndex, realmGet$AssetDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AssetDescriptionColKey, rowIndex, false);
        }
        String realmGet$Barcode = objProxy.realmGet$Barcode();
        if (realmGet$Barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, false);
        }
        String realmGet$Colour = objProxy.realmGet$Colour();
        if (realmGet$Colour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColourColKey, rowIndex, realmGet$Colour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ColourColKey, rowIndex, false);
        }
        String realmGet$CustomerID = objProxy.realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
        }
        String realmGet$ContactNumber = objProxy.realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
        }
        String realmGet$Condition = objProxy.realmGet$Condition();
        if (realmGet$Condition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ConditionColKey, rowIndex, false);
        }
        String realmGet$DisplayName = objProxy.realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, false);
        }
        String realmGet$DriverContract = objProxy.realmGet$DriverContract();
        if (realmGet$DriverContract != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DriverContractColKey, rowIndex, realmGet$DriverContract, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DriverContractColKey, rowIndex, false);
        }
        String realmGet$Location = objProxy.realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LocationColKey, rowIndex, false);
        }
        String realmGet$Make = objProxy.realmGet$Make();
        if (realmGet$Make != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MakeColKey, rowIndex, false);
        }
        String realmGet$MajorCategory = objProxy.realmGet$MajorCategory();
        if (realmGet$MajorCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MajorCategoryColKey, rowIndex, realmGet$MajorCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MajorCategoryColKey, rowIndex, false);
        }
        String realmGet$MinorCategory = objProxy.realmGet$MinorCategory();
        if (realmGet$MinorCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MinorCategoryColKey, rowIndex, realmGet$MinorCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MinorCategoryColKey, rowIndex, false);
        }
        String realmGet$Model = objProxy.realmGet$Model();
        if (realmGet$Model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ModelColKey, rowIndex, false);
        }
        String realmGet$PhotoData = objProxy.realmGet$PhotoData();
        if (realmGet$PhotoData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoDataColKey, rowIndex, realmGet$PhotoData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoDataColKey, rowIndex, false);
        }
        String realmGet$PhotoGuid = objProxy.realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, false);
        }
        String realmGet$PrincipalID = objProxy.realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
        }
        Double realmGet$PurchasePrice = objProxy.realmGet$PurchasePrice();
        if (realmGet$PurchasePrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, realmGet$PurchasePrice, false);
        } else {
            // A null PurchasePrice clears the stored price rather than leaving the previous one.
            Table.nativeSetNull(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, false);
        }
        String realmGet$RFID = objProxy.realmGet$RFID();
        if (realmGet$RFID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RFIDColKey, rowIndex, false);
        }
        String realmGet$SerialNumber = objProxy.realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, false);
        }
        String realmGet$ServiceCode = objProxy.realmGet$ServiceCode();
        if (realmGet$ServiceCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ServiceCodeColKey, rowIndex, realmGet$ServiceCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ServiceCodeColKey, rowIndex, false);
        }
        String realmGet$Type = objProxy.realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, rowIndex, false);
        }
        String realmGet$UserDisplayName = objProxy.realmGet$UserDisplayName();
        if (realmGet$UserDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, realmGet$UserDisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, false);
        }
        String realmGet$UserGuid = objProxy.realmGet$UserGuid();
        if (realmGet$UserGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserGuidColKey, rowIndex, realmGet$UserGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UserGuidColKey, rowIndex, false);
        }
        String realmGet$VehicleGuid = objProxy.realmGet$VehicleGuid();
        if (realmGet$VehicleGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleGuidColKey, rowIndex, realmGet$VehicleGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleGuidColKey, rowIndex, false);
        }
        Date realmGet$CreationDate = objProxy.realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        } else {
            // A null CreationDate clears the stored timestamp of a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
        }
        Date realmGet$LastEditDate = objProxy.realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        Date realmGet$PurchaseDate = objProxy.realmGet$PurchaseDate();
        if (realmGet$PurchaseDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, realmGet$PurchaseDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, false);
        }
        Date realmGet$ReturnedDate = objProxy.realmGet$ReturnedDate();
        if (realmGet$ReturnedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.ReturnedDateColKey, rowIndex, realmGet$ReturnedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReturnedDateColKey, rowIndex, false);
        }
        Date realmGet$RegistrationDate = objProxy.realmGet$RegistrationDate();
        if (realmGet$RegistrationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.RegistrationDateColKey, rowIndex, realmGet$RegistrationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RegistrationDateColKey, rowIndex, false);
        }
        // Required primitive columns need no null branch and are overwritten on every call.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, objProxy.realmGet$Active(), false);
        String realmGet$ReasonCode = objProxy.realmGet$ReasonCode();
        if (realmGet$ReasonCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonCodeColKey, rowIndex, realmGet$ReasonCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReasonCodeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.QuantityColKey, rowIndex, objProxy.realmGet$Quantity(), false);
        // Returns the key of the found or newly created row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: fetches table and column info once, skips sources already in
     * cache, records managed objects of this realm without writing, and for each other object
     * reuses or creates the row with its AssetGuid and writes each column, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
        long tableNativePtr = table.getNativePtr();
        AssetContractColumnInfo columnInfo = (AssetContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
        long pkColumnKey = columnInfo.AssetGuidColKey;
        com.galvanix.openitemsdk.helpers.communication.AssetContract object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.AssetContract) objects.next();
            // Prevents writing the same source twice when it occurs more than once in objects.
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
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetGuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // No duplicate check here: two sources with the same AssetGuid in one batch end up as
            // one row holding the later source's values.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object;
            String realmGet$AssetName = objProxy.realmGet$AssetName();
            if (realmGet$AssetName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AssetNameColKey, rowIndex, realmGet$AssetName, false);
            } else {
                // Null fields are cleared explicitly, as in the single-object insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.AssetNameColKey, rowIndex, false);
            }
            String realmGet$AssetDescription = objProxy.realmGet$AssetDescription();
            if (realmGet$AssetDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AssetDescriptionColKey, rowIndex, realmGet$AssetDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AssetDescriptionColKey, rowIndex, false);
            }
            String realmGet$Barcode = objProxy.realmGet$Barcode();
            if (realmGet$Barcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, false);
            }
            String realmGet$Colour = objProxy.realmGet$Colour();
            if (realmGet$Colour != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ColourColKey, rowIndex, realmGet$Colour, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ColourColKey, rowIndex, false);
            }
            String realmGet$CustomerID = objProxy.realmGet$CustomerID();
            if (realmGet$CustomerID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
            }
            String realmGet$ContactNumber = objProxy.realmGet$ContactNumber();
            if (realmGet$ContactNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
            }
            String realmGet$Condition = objProxy.realmGet$Condition();
            if (realmGet$Condition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ConditionColKey, rowIndex, false);
            }
            String realmGet$DisplayName = objProxy.realmGet$DisplayName();
            if (realmGet$DisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, false);
            }
            String realmGet$DriverContract = objProxy.realmGet$DriverContract();
            if (realmGet$DriverContract != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DriverContractColKey, rowIndex, realmGet$DriverContract, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DriverContractColKey, rowIndex, false);
            }
            String realmGet$Location = objProxy.realmGet$Location();
            if (realmGet$Location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LocationColKey, rowIndex, false);
            }
            String realmGet$Make = objProxy.realmGet$Make();
            if (realmGet$Make != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MakeColKey, rowIndex, false);
            }
            String realmGet$MajorCategory = objProxy.realmGet$MajorCategory();
            if (realmGet$MajorCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MajorCategoryColKey, rowIndex, realmGet$MajorCategory, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MajorCategoryColKey, rowIndex, false);
            }
            String realmGet$MinorCategory = objProxy.realmGet$MinorCategory();
            if (realmGet$MinorCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MinorCategoryColKey, rowIndex, realmGet$MinorCategory, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MinorCategoryColKey, rowIndex, false);
            }
            String realmGet$Model = objProxy.realmGet$Model();
            if (realmGet$Model != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ModelColKey, rowIndex, false);
            }
            String realmGet$PhotoData = objProxy.realmGet$PhotoData();
            if (realmGet$PhotoData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PhotoDataColKey, rowIndex, realmGet$PhotoData, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PhotoDataColKey, rowIndex, false);
            }
            String realmGet$PhotoGuid = objProxy.realmGet$PhotoGuid();
            if (realmGet$PhotoGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, false);
            }
            String realmGet$PrincipalID = objProxy.realmGet$PrincipalID();
            if (realmGet$PrincipalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
            }
            Double realmGet$PurchasePrice = objProxy.realmGet$PurchasePrice();
            if (realmGet$PurchasePrice != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, realmGet$PurchasePrice, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, false);
            }
            String realmGet$RFID = objProxy.realmGet$RFID();
            if (realmGet$RFID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RFIDColKey, rowIndex, false);
            }
            String realmGet$SerialNumber = objProxy.realmGet$SerialNumber();
            if (realmGet$SerialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, false);
            }
            String realmGet$ServiceCode = objProxy.realmGet$ServiceCode();
            if (realmGet$ServiceCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ServiceCodeColKey, rowIndex, realmGet$ServiceCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ServiceCodeColKey, rowIndex, false);
            }
            String realmGet$Type = objProxy.realmGet$Type();
            if (realmGet$Type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, rowIndex, false);
            }
            String realmGet$UserDisplayName = objProxy.realmGet$UserDisplayName();
            if (realmGet$UserDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, realmGet$UserDisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, false);
            }
            String realmGet$UserGuid = objProxy.realmGet$UserGuid();
            if (realmGet$UserGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UserGuidColKey, rowIndex, realmGet$UserGuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UserGuidColKey, rowIndex, false);
            }
            String realmGet$VehicleGuid = objProxy.realmGet$VehicleGuid();
            if (realmGet$VehicleGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VehicleGuidColKey, rowIndex, realmGet$VehicleGuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.VehicleGuidColKey, rowIndex, false);
            }
            Date realmGet$CreationDate = objProxy.realmGet$CreationDate();
            if (realmGet$CreationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
            }
            Date realmGet$LastEditDate = objProxy.realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
            }
            Date realmGet$PurchaseDate = objProxy.realmGet$PurchaseDate();
            if (realmGet$PurchaseDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, realmGet$PurchaseDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, false);
            }
            Date realmGet$ReturnedDate = objProxy.realmGet$ReturnedDate();
            if (realmGet$ReturnedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.ReturnedDateColKey, rowIndex, realmGet$ReturnedDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ReturnedDateColKey, rowIndex, false);
            }
            Date realmGet$RegistrationDate = objProxy.realmGet$RegistrationDate();
            if (realmGet$RegistrationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.RegistrationDateColKey, rowIndex, realmGet$RegistrationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RegistrationDateColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, objProxy.realmGet$Active(), false);
            String realmGet$ReasonCode = objProxy.realmGet$ReasonCode();
            if (realmGet$ReasonCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ReasonCodeColKey, rowIndex, realmGet$ReasonCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ReasonCodeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.QuantityColKey, rowIndex, objProxy.realmGet$Quantity(), false);
        }
    }

    /**
     * Builds a plain AssetContract holding the values of a managed one. currentDepth and maxDepth
     * bound how deep the copy goes, and cache remembers each source with the shallowest depth it
     * was copied at, so repeated sources share one plain object.
     */
    public static com.galvanix.openitemsdk.helpers.communication.AssetContract createDetachedCopy(com.galvanix.openitemsdk.helpers.communication.AssetContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, nothing is copied and null is returned: with
        // maxDepth 0, a call at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.galvanix.openitemsdk.helpers.communication.AssetContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galvanix.openitemsdk.helpers.communication.AssetContract();
            // Cached before the fields are filled, together with the depth at which it was first
            // reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A source already copied at the same or a shallower depth is reused as it is: cached
            // at minDepth 1, a call at depth 2 returns the cached object, while a call at depth 0
            // refills that same object and lowers minDepth to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvanix.openitemsdk.helpers.communication.AssetContract) cachedObject.object;
            }
            unmanagedObject = (com.galvanix.openitemsdk.helpers.communication.AssetContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Values move from getter to setter through the proxy interface on both sides, one field
        // at a time.
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of AssetGuid
        unmanagedCopy.realmSet$AssetGuid(realmSource.realmGet$AssetGuid());

        // Deep copy of AssetName
        unmanagedCopy.realmSet$AssetName(realmSource.realmGet$AssetName());

        // Deep copy of AssetDescription
        unmanagedCopy.realmSet$AssetDescription(realmSource.realmGet$AssetDescription());

        // Deep copy of Barcode
        unmanagedCopy.realmSet$Barcode(realmSource.realmGet$Barcode());

        // Deep copy of Colour
        unmanagedCopy.realmSet$Colour(realmSource.realmGet$Colour());

        // Deep copy of CustomerID
        unmanagedCopy.realmSet$CustomerID(realmSource.realmGet$CustomerID());

        // Deep copy of ContactNumber
        unmanagedCopy.realmSet$ContactNumber(realmSource.realmGet$ContactNumber());

        // Deep copy of Condition
        unmanagedCopy.realmSet$Condition(realmSource.realmGet$Condition());

        // Deep copy of DisplayName
        unmanagedCopy.realmSet$DisplayName(realmSource.realmGet$DisplayName());

        // Deep copy of DriverContract
        unmanagedCopy.realmSet$DriverContract(realmSource.realmGet$DriverContract());

        // Deep copy of Location
        unmanagedCopy.realmSet$Location(realmSource.realmGet$Location());

        // Deep copy of Make
        unmanagedCopy.realmSet$Make(realmSource.realmGet$Make());

        // Deep copy of MajorCategory
        unmanagedCopy.realmSet$MajorCategory(realmSource.realmGet$MajorCategory());

        // Deep copy of MinorCategory
        unmanagedCopy.realmSet$MinorCategory(realmSource.realmGet$MinorCategory());

        // Deep copy of Model
        unmanagedCopy.realmSet$Model(realmSource.realmGet$Model());

        // Deep copy of PhotoData
        unmanagedCopy.realmSet$PhotoData(realmSource.realmGet$PhotoData());

        // Deep copy of PhotoGuid
        unmanagedCopy.realmSet$PhotoGuid(realmSource.realmGet$PhotoGuid());

        // Deep copy of PrincipalID
        unmanagedCopy.realmSet$PrincipalID(realmSource.realmGet$PrincipalID());

        // Deep copy of PurchasePrice
        unmanagedCopy.realmSet$PurchasePrice(realmSource.realmGet$PurchasePrice());

        // Deep copy of RFID
        unmanagedCopy.realmSet$RFID(realmSource.realmGet$RFID());

        // Deep copy of SerialNumber
        unmanagedCopy.realmSet$SerialNumber(realmSource.realmGet$SerialNumber());

        // Deep copy of ServiceCode
        unmanagedCopy.realmSet$ServiceCode(realmSource.realmGet$ServiceCode());

        // Deep copy of Type
        unmanagedCopy.realmSet$Type(realmSource.realmGet$Type());

        // Deep copy of UserDisplayName
        unmanagedCopy.realmSet$UserDisplayName(realmSource.realmGet$UserDisplayName());

        // Deep copy of UserGuid
        unmanagedCopy.realmSet$UserGuid(realmSource.realmGet$UserGuid());

        // Deep copy of VehicleGuid
        unmanagedCopy.realmSet$VehicleGuid(realmSource.realmGet$VehicleGuid());

        // Deep copy of CreationDate
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());

        // Deep copy of LastEditDate
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());

        // Deep copy of PurchaseDate
        unmanagedCopy.realmSet$PurchaseDate(realmSource.realmGet$PurchaseDate());

        // Deep copy of ReturnedDate
        unmanagedCopy.realmSet$ReturnedDate(realmSource.realmGet$ReturnedDate());

        // Deep copy of RegistrationDate
        unmanagedCopy.realmSet$RegistrationDate(realmSource.realmGet$RegistrationDate());

        // Deep copy of Active
        unmanagedCopy.realmSet$Active(realmSource.realmGet$Active());

        // Deep copy of ReasonCode
        unmanagedCopy.realmSet$ReasonCode(realmSource.realmGet$ReasonCode());

        // Deep copy of Quantity
        unmanagedCopy.realmSet$Quantity(realmSource.realmGet$Quantity());

        // The same plain instance stored in cache is returned, so callers and later lookups share
        // it.
        return unmanagedObject;
    }

    /**
     * Overwrites each column of an existing managed row with newObject's values. The values are
     * gathered in an OsObjectBuilder with the import flags, then applied in one
     * updateExistingTopLevelObject call, and realmObject, the proxy for that row, is returned as
     * the result.
     */
    static com.galvanix.openitemsdk.helpers.communication.AssetContract update(Realm realm, AssetContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.AssetContract realmObject, com.galvanix.openitemsdk.helpers.communication.AssetContract newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.AssetContract.class);
        // Same builder setup as copy, so field values and flags are handled the same way; only the
        // final call differs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all fields
        builder.addString(columnInfo.AssetGuidColKey, realmObjectSource.realmGet$AssetGuid());
        builder.addString(columnInfo.AssetNameColKey, realmObjectSource.realmGet$AssetName());
        builder.addString(columnInfo.AssetDescriptionColKey, realmObjectSource.realmGet$AssetDescription());
        builder.addString(columnInfo.BarcodeColKey, realmObjectSource.realmGet$Barcode());
        builder.addString(columnInfo.ColourColKey, realmObjectSource.realmGet$Colour());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.ConditionColKey, realmObjectSource.realmGet$Condition());
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        builder.addString(columnInfo.DriverContractColKey, realmObjectSource.realmGet$DriverContract());
        builder.addString(columnInfo.LocationColKey, realmObjectSource.realmGet$Location());
        builder.addString(columnInfo.MakeColKey, realmObjectSource.realmGet$Make());
        builder.addString(columnInfo.MajorCategoryColKey, realmObjectSource.realmGet$MajorCategory());
        builder.addString(columnInfo.MinorCategoryColKey, realmObjectSource.realmGet$MinorCategory());
        builder.addString(columnInfo.ModelColKey, realmObjectSource.realmGet$Model());
        builder.addString(columnInfo.PhotoDataColKey, realmObjectSource.realmGet$PhotoData());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addDouble(columnInfo.PurchasePriceColKey, realmObjectSource.realmGet$PurchasePrice());
        builder.addString(columnInfo.RFIDColKey, realmObjectSource.realmGet$RFID());
        builder.addString(columnInfo.SerialNumberColKey, realmObjectSource.realmGet$SerialNumber());
        builder.addString(columnInfo.ServiceCodeColKey, realmObjectSource.realmGet$ServiceCode());
        builder.addString(columnInfo.TypeColKey, realmObjectSource.realmGet$Type());
        builder.addString(columnInfo.UserDisplayNameColKey, realmObjectSource.realmGet$UserDisplayName());
        builder.addString(columnInfo.UserGuidColKey, realmObjectSource.realmGet$UserGuid());
        builder.addString(columnInfo.VehicleGuidColKey, realmObjectSource.realmGet$VehicleGuid());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.PurchaseDateColKey, realmObjectSource.realmGet$PurchaseDate());
        builder.addDate(columnInfo.ReturnedDateColKey, realmObjectSource.realmGet$ReturnedDate());
        builder.addDate(columnInfo.RegistrationDateColKey, realmObjectSource.realmGet$RegistrationDate());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addString(columnInfo.ReasonCodeColKey, realmObjectSource.realmGet$ReasonCode());
        builder.addInteger(columnInfo.QuantityColKey, realmObjectSource.realmGet$Quantity());

        // Applies the collected values to the existing object instead of creating one, which is
        // the difference from createNewObject in copy.
        builder.updateExistingTopLevelObject();
        // The target proxy is returned, so callers keep using the one copyOrUpdate already cached.
        return realmObject;
    }

    /**
     * Lists each field in declaration order as Name:value pairs in braces, for example
     * AssetContract = proxy[{AssetGuid:A1},{AssetName:null},...,{Quantity:3}]. Nullable fields
     * print the word null when empty, while Active and Quantity print their primitive values.
     */
    @Override
    public String toString() {
        // An object that is no longer valid prints a fixed text instead of calling getters that
        // would fail their realm check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssetContract = proxy[");
        stringBuilder.append("{AssetGuid:");
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // each field costs two row reads.
        stringBuilder.append(realmGet$AssetGuid() != null ? realmGet$AssetGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AssetName:");
        stringBuilder.append(realmGet$AssetName() != null ? realmGet$AssetName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AssetDescription:");
        stringBuilder.append(realmGet$AssetDescription() != null ? realmGet$AssetDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Barcode:");
        stringBuilder.append(realmGet$Barcode() != null ? realmGet$Barcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Colour:");
        stringBuilder.append(realmGet$Colour() != null ? realmGet$Colour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerID:");
        stringBuilder.append(realmGet$CustomerID() != null ? realmGet$CustomerID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactNumber:");
        stringBuilder.append(realmGet$ContactNumber() != null ? realmGet$ContactNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Condition:");
        stringBuilder.append(realmGet$Condition() != null ? realmGet$Condition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DisplayName:");
        stringBuilder.append(realmGet$DisplayName() != null ? realmGet$DisplayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DriverContract:");
        stringBuilder.append(realmGet$DriverContract() != null ? realmGet$DriverContract() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Location:");
        stringBuilder.append(realmGet$Location() != null ? realmGet$Location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Make:");
        stringBuilder.append(realmGet$Make() != null ? realmGet$Make() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MajorCategory:");
        stringBuilder.append(realmGet$MajorCategory() != null ? realmGet$MajorCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MinorCategory:");
        stringBuilder.append(realmGet$MinorCategory() != null ? realmGet$MinorCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Model:");
        stringBuilder.append(realmGet$Model() != null ? realmGet$Model() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoData:");
        stringBuilder.append(realmGet$PhotoData() != null ? realmGet$PhotoData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoGuid:");
        stringBuilder.append(realmGet$PhotoGuid() != null ? realmGet$PhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PrincipalID:");
        stringBuilder.append(realmGet$PrincipalID() != null ? realmGet$PrincipalID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PurchasePrice:");
        stringBuilder.append(realmGet$PurchasePrice() != null ? realmGet$PurchasePrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RFID:");
        stringBuilder.append(realmGet$RFID() != null ? realmGet$RFID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SerialNumber:");
        stringBuilder.append(realmGet$SerialNumber() != null ? realmGet$SerialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ServiceCode:");
        stringBuilder.append(realmGet$ServiceCode() != null ? realmGet$ServiceCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Type:");
        stringBuilder.append(realmGet$Type() != null ? realmGet$Type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserDisplayName:");
        stringBuilder.append(realmGet$UserDisplayName() != null ? realmGet$UserDisplayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserGuid:");
        stringBuilder.append(realmGet$UserGuid() != null ? realmGet$UserGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VehicleGuid:");
        stringBuilder.append(realmGet$VehicleGuid() != null ? realmGet$VehicleGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CreationDate:");
        // Dates are appended through their own toString.
        stringBuilder.append(realmGet$CreationDate() != null ? realmGet$CreationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PurchaseDate:");
        stringBuilder.append(realmGet$PurchaseDate() != null ? realmGet$PurchaseDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ReturnedDate:");
        stringBuilder.append(realmGet$ReturnedDate() != null ? realmGet$ReturnedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RegistrationDate:");
        stringBuilder.append(realmGet$RegistrationDate() != null ? realmGet$RegistrationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Active:");
        stringBuilder.append(realmGet$Active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ReasonCode:");
        stringBuilder.append(realmGet$ReasonCode() != null ? realmGet$ReasonCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Quantity:");
        stringBuilder.append(realmGet$Quantity());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state the static methods use to reach this object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, the same identity that equals compares,
     * with the usual 17 and 31 scheme. For path p, table t and key 5 the result is 31 * (31 * (31
     * * 17 + hash(p)) + hash(t)) + 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORs the high 32 bits of the key into the low ones before the int cast, so keys that
        // differ only above bit 31 still hash differently: key 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key of the same table in the same
     * realm file, seen at the same version and with the same frozen state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a plain AssetContract never equals a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy otherAssetContract = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy)o;

        BaseRealm otherRealm = otherAssetContract.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String thisRealmPath = thisRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (otherRealmPath == null ? thisRealmPath != null : !otherRealmPath.equals(thisRealmPath)) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Proxies of the same file seen at different versions are not equal, even for the same
        // row.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherAssetContract.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, like the paths above.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last check: the object key within the table.
        if (proxyState.getRow$realm().getObjectKey() != otherAssetContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
