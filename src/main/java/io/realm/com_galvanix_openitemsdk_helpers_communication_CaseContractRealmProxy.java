/*
 * Backs CaseContract objects with rows of a Realm table named "CaseContract", which has 40 columns
 * keyed by the string primary key CaseID. An instance takes its Realm, row and column keys from
 * the thread-local object context in realm$injectObjectContext. From then on, each realmGet$ or
 * realmSet$ accessor checks that the Realm is still valid and then reads or writes one column of
 * that row. Static helpers describe the expected schema, resolve column keys, build or update rows
 * from a JSONObject or a JsonReader stream, copy unmanaged objects in through OsObjectBuilder,
 * bulk insert through native table calls, and make detached unmanaged copies. Lookups by CaseID
 * decide whether a row is created, updated, or rejected as a duplicate.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.CaseContract;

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
 * Managed subclass of CaseContract. Its accessors implement the proxy interface so that each read
 * and write goes to the bound database row held in proxyState, using the column keys in
 * columnInfo. An instance is useful only after realm$injectObjectContext has bound it. Every
 * accessor calls checkIfValid first, so using an object whose Realm was closed, or using it from
 * another thread, fails before any column is touched.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy extends CaseContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface {

    /**
     * Maps each CaseContract property to its column key in the opened schema. The keys are looked
     * up once by name and then shared by every accessor and static helper that works with the same
     * Realm. Instances are obtained through realm.getSchema().getColumnInfo(CaseContract.class)
     * rather than built per call.
     */
    static final class CaseContractColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary key. Besides the accessor, every lookup of an existing row
         * uses it: findFirstString and findFirstNull in the Java paths, and nativeFindFirstString
         * and nativeFindFirstNull in the insert paths.
         */
        long CaseIDColKey;
        /**
         * Keys of the nullable STRING columns. Their setters clear the column with setNull when
         * given null instead of passing null to setString.
         */
        long CaseNumberColKey;
        long StatusCodeColKey;
        long TitleColKey;
        long CommentsColKey;
        long CustomerIDColKey;
        long PrincipalIDColKey;
        long ContactGuidColKey;
        long ExternalIDColKey;
        long ExternalStatusColKey;
        long CustomerNameColKey;
        long CompanyColKey;
        long CellphoneColKey;
        long MembershipNameColKey;
        long VehicleRegNoColKey;
        long PhotoGuidColKey;
        /**
         * Key of DayID, one of the four required INTEGER columns. The accessors convert between
         * the stored long and a Java int.
         */
        long DayIDColKey;
        long SymptomColKey;
        long MembershipNumberColKey;
        long ValidationMessageColKey;
        long TokenColKey;
        /**
         * Keys of the five nullable DATE columns, StartDate through EventTime. The native insert
         * paths store these as millisecond timestamps taken from Date.getTime.
         */
        long StartDateColKey;
        long EndDateColKey;
        long LastEditDateColKey;
        long CreationDateColKey;
        long EventTimeColKey;
        long PurposeOfVisitColKey;
        long ReasonColKey;
        long DescriptionColKey;
        long AddressColKey;
        long MessageBodyColKey;
        long PersonIdentifierColKey;
        /**
         * Key of another required INTEGER column, so JSON input that sets it to null is rejected
         * rather than stored.
         */
        long CheckoutDurationMinutesColKey;
        /**
         * Key of the only DOUBLE column. It is nullable, which is why its accessors use the boxed
         * Double type.
         */
        long AmountColKey;
        long AmountDescriptionColKey;
        /**
         * Keys of the two required BOOLEAN columns, RequireTag and Offline. No null can be stored
         * in either.
         */
        long RequireTagColKey;
        long OfflineColKey;
        long TagBarcodeColKey;
        /**
         * Keys of the last two required INTEGER columns. Every write path stores them
         * unconditionally.
         */
        long NumberOfKeysIssuedColKey;
        long NumberOfKeysReturnedColKey;

        /**
         * Resolves every key from the "CaseContract" object schema by property name. super(40)
         * sizes the base class's map for the 40 columns registered below. Adding a property
         * therefore means raising this count, adding a field, adding a line here and adding a line
         * in copy(ColumnInfo, ColumnInfo).
         */
        CaseContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(40);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CaseContract");
            // addColumnDetails records the name-to-key mapping in the base class and also returns
            // the key, which this field keeps for fast access.
            this.CaseIDColKey = addColumnDetails("CaseID", "CaseID", objectSchemaInfo);
            this.CaseNumberColKey = addColumnDetails("CaseNumber", "CaseNumber", objectSchemaInfo);
            this.StatusCodeColKey = addColumnDetails("StatusCode", "StatusCode", objectSchemaInfo);
            this.TitleColKey = addColumnDetails("Title", "Title", objectSchemaInfo);
            this.CommentsColKey = addColumnDetails("Comments", "Comments", objectSchemaInfo);
            this.CustomerIDColKey = addColumnDetails("CustomerID", "CustomerID", objectSchemaInfo);
            this.PrincipalIDColKey = addColumnDetails("PrincipalID", "PrincipalID", objectSchemaInfo);
            this.ContactGuidColKey = addColumnDetails("ContactGuid", "ContactGuid", objectSchemaInfo);
            this.ExternalIDColKey = addColumnDetails("ExternalID", "ExternalID", objectSchemaInfo);
            this.ExternalStatusColKey = addColumnDetails("ExternalStatus", "ExternalStatus", objectSchemaInfo);
            this.CustomerNameColKey = addColumnDetails("CustomerName", "CustomerName", objectSchemaInfo);
            this.CompanyColKey = addColumnDetails("Company", "Company", objectSchemaInfo);
            this.CellphoneColKey = addColumnDetails("Cellphone", "Cellphone", objectSchemaInfo);
            this.MembershipNameColKey = addColumnDetails("MembershipName", "MembershipName", objectSchemaInfo);
            this.VehicleRegNoColKey = addColumnDetails("VehicleRegNo", "VehicleRegNo", objectSchemaInfo);
            this.PhotoGuidColKey = addColumnDetails("PhotoGuid", "PhotoGuid", objectSchemaInfo);
            this.DayIDColKey = addColumnDetails("DayID", "DayID", objectSchemaInfo);
            this.SymptomColKey = addColumnDetails("Symptom", "Symptom", objectSchemaInfo);
            this.MembershipNumberColKey = addColumnDetails("MembershipNumber", "MembershipNumber", objectSchemaInfo);
            this.ValidationMessageColKey = addColumnDetails("ValidationMessage", "ValidationMessage", objectSchemaInfo);
            this.TokenColKey = addColumnDetails("Token", "Token", objectSchemaInfo);
            this.StartDateColKey = addColumnDetails("StartDate", "StartDate", objectSchemaInfo);
            this.EndDateColKey = addColumnDetails("EndDate", "EndDate", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.EventTimeColKey = addColumnDetails("EventTime", "EventTime", objectSchemaInfo);
            this.PurposeOfVisitColKey = addColumnDetails("PurposeOfVisit", "PurposeOfVisit", objectSchemaInfo);
            this.ReasonColKey = addColumnDetails("Reason", "Reason", objectSchemaInfo);
            this.DescriptionColKey = addColumnDetails("Description", "Description", objectSchemaInfo);
            this.AddressColKey = addColumnDetails("Address", "Address", objectSchemaInfo);
            this.MessageBodyColKey = addColumnDetails("MessageBody", "MessageBody", objectSchemaInfo);
            this.PersonIdentifierColKey = addColumnDetails("PersonIdentifier", "PersonIdentifier", objectSchemaInfo);
            this.CheckoutDurationMinutesColKey = addColumnDetails("CheckoutDurationMinutes", "CheckoutDurationMinutes", objectSchemaInfo);
            this.AmountColKey = addColumnDetails("Amount", "Amount", objectSchemaInfo);
            this.AmountDescriptionColKey = addColumnDetails("AmountDescription", "AmountDescription", objectSchemaInfo);
            this.RequireTagColKey = addColumnDetails("RequireTag", "RequireTag", objectSchemaInfo);
            this.OfflineColKey = addColumnDetails("Offline", "Offline", objectSchemaInfo);
            this.TagBarcodeColKey = addColumnDetails("TagBarcode", "TagBarcode", objectSchemaInfo);
            this.NumberOfKeysIssuedColKey = addColumnDetails("NumberOfKeysIssued", "NumberOfKeysIssued", objectSchemaInfo);
            this.NumberOfKeysReturnedColKey = addColumnDetails("NumberOfKeysReturned", "NumberOfKeysReturned", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). super copies what the base class holds, and
         * copy(src, this) then fills the 40 key fields that belong only to this subclass.
         */
        CaseContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance whose keys equal this one's, with the requested mutability, built
         * through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CaseContractColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key field of rawDst with the matching value from rawSrc. Both arguments
         * must be CaseContractColumnInfo, or the casts throw ClassCastException. A key left out of
         * this list would keep Java's default of 0 in copies instead of the real key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CaseContractColumnInfo src = (CaseContractColumnInfo) rawSrc;
            final CaseContractColumnInfo dst = (CaseContractColumnInfo) rawDst;
            dst.CaseIDColKey = src.CaseIDColKey;
            dst.CaseNumberColKey = src.CaseNumberColKey;
            dst.StatusCodeColKey = src.StatusCodeColKey;
            dst.TitleColKey = src.TitleColKey;
            dst.CommentsColKey = src.CommentsColKey;
            dst.CustomerIDColKey = src.CustomerIDColKey;
            dst.PrincipalIDColKey = src.PrincipalIDColKey;
            dst.ContactGuidColKey = src.ContactGuidColKey;
            dst.ExternalIDColKey = src.ExternalIDColKey;
            dst.ExternalStatusColKey = src.ExternalStatusColKey;
            dst.CustomerNameColKey = src.CustomerNameColKey;
            dst.CompanyColKey = src.CompanyColKey;
            dst.CellphoneColKey = src.CellphoneColKey;
            dst.MembershipNameColKey = src.MembershipNameColKey;
            dst.VehicleRegNoColKey = src.VehicleRegNoColKey;
            dst.PhotoGuidColKey = src.PhotoGuidColKey;
            dst.DayIDColKey = src.DayIDColKey;
            dst.SymptomColKey = src.SymptomColKey;
            dst.MembershipNumberColKey = src.MembershipNumberColKey;
            dst.ValidationMessageColKey = src.ValidationMessageColKey;
            dst.TokenColKey = src.TokenColKey;
            dst.StartDateColKey = src.StartDateColKey;
            dst.EndDateColKey = src.EndDateColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.EventTimeColKey = src.EventTimeColKey;
            dst.PurposeOfVisitColKey = src.PurposeOfVisitColKey;
            dst.ReasonColKey = src.ReasonColKey;
            dst.DescriptionColKey = src.DescriptionColKey;
            dst.AddressColKey = src.AddressColKey;
            dst.MessageBodyColKey = src.MessageBodyColKey;
            dst.PersonIdentifierColKey = src.PersonIdentifierColKey;
            dst.CheckoutDurationMinutesColKey = src.CheckoutDurationMinutesColKey;
            dst.AmountColKey = src.AmountColKey;
            dst.AmountDescriptionColKey = src.AmountDescriptionColKey;
            dst.RequireTagColKey = src.RequireTagColKey;
            dst.OfflineColKey = src.OfflineColKey;
            dst.TagBarcodeColKey = src.TagBarcodeColKey;
            dst.NumberOfKeysIssuedColKey = src.NumberOfKeysIssuedColKey;
            dst.NumberOfKeysReturnedColKey = src.NumberOfKeysReturnedColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the Realm this object belongs to, taken from the object context. It stays
     * null until realm$injectObjectContext runs.
     */
    private CaseContractColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this object. It is null
     * until realm$injectObjectContext runs, and the injector checks that null to avoid binding
     * twice.
     */
    private ProxyState<CaseContract> proxyState;

    /**
     * Callers in this class construct the proxy only while BaseRealm.objectContext holds a Realm,
     * row and column info for this thread. proxyState must already be set when this body runs,
     * which means realm$injectObjectContext must have been called earlier in construction;
     * otherwise this line throws NullPointerException. After setConstructionFinished, the setters
     * no longer treat assignments as default values.
     */
    @SuppressWarnings("generated")
    com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the context pending on the current thread. It copies the column info,
     * Realm, row, default-value flag and excluded fields into a new ProxyState. A second call
     * returns at once, so the first binding is kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // objectContext is thread-local, so the values read here are the ones the constructing
        // code set on this same thread just before construction. Values set by another thread are
        // not visible.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CaseContractColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<CaseContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row. checkIfValid runs first, so a read on a closed Realm
     * fails before the row is touched. A null result is possible because the schema does not mark
     * CaseID as required.
     */
    @SuppressWarnings("cast")
    public String realmGet$CaseID() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.CaseIDColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction any assignment, such as
     * one from the superclass, is ignored. Afterwards every call fails with RealmException, even
     * when the value is unchanged, although a closed Realm is reported first by checkIfValid. New
     * keys are set only by createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey in the
     * helpers below.
     */
    public void realmSet$CaseID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // cannot change the value of primaryKey field 'CaseID'
        throw new RealmException("Primary key field 'CaseID' cannot be changed after object was created.");
    }

    /**
     * Returns CaseNumber exactly as stored, or null when the nullable column holds null. The cast
     * does not change the value.
     */
    @SuppressWarnings("cast")
    public String realmGet$CaseNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.CaseNumberColKey);
    }

    /**
     * Writes CaseNumber by one of two paths. During construction with acceptDefaultValue set, the
     * value goes through the Table with the trailing true flag, which marks it as a default value
     * rather than a user change. With the flag clear, the superclass initializer's value is
     * dropped and the row keeps what it already has. After construction the Realm is validated and
     * the value is written through the Row, with null becoming setNull because the column is
     * nullable.
     */
    public void realmSet$CaseNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            // Row is read once so that its table and object key address the same object in the
            // call below.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CaseNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CaseNumberColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // From here on the object is fully built, so the write is an ordinary change and Realm
        // requires it to happen inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CaseNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CaseNumberColKey, value);
        }
    }

    /**
     * Reads StatusCode from the bound row. Null means the column is null, because the value is
     * returned unconverted.
     */
    @SuppressWarnings("cast")
    public String realmGet$StatusCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.StatusCodeColKey);
    }

    /**
     * Writes StatusCode with the same two-phase logic as realmSet$CaseNumber.
     * createOrUpdateUsingJsonObject calls it with null for a JSON null and with the text
     * otherwise, so both cases reach the row directly once construction is done.
     */
    public void realmSet$StatusCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.StatusCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.StatusCodeColKey, value);
        }
    }

    /**
     * Validity check followed by a direct column read. Nothing is cached in the proxy, so each
     * call sees the row's value in the Realm's current version.
     */
    @SuppressWarnings("cast")
    public String realmGet$Title() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.TitleColKey);
    }

    /**
     * Writes Title. With acceptDefaultValue false during construction, the argument is discarded.
     * For example, a Title assigned in the superclass constructor never reaches a row that
     * copyOrUpdate found by primary key. Outside construction, null clears the column and any
     * other string replaces it.
     */
    public void realmSet$Title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.TitleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TitleColKey, value);
        }
    }

    /**
     * Returns Comments exactly as stored, with no trimming or defaulting.
     */
    @SuppressWarnings("cast")
    public String realmGet$Comments() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.CommentsColKey);
    }

    /**
     * Writes Comments. The construction branch addresses the row through its Table and object key
     * rather than the Row methods used later, because only the Table calls take the default-value
     * flag.
     */
    public void realmSet$Comments(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CommentsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CommentsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CommentsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CommentsColKey, value);
        }
    }

    /**
     * Reads CustomerID. checkIfValid throws first if the Realm is closed or is used from a thread
     * other than its own.
     */
    @SuppressWarnings("cast")
    public String realmGet$CustomerID() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.CustomerIDColKey);
    }

    /**
     * Writes CustomerID. A JSON null under this key reaches here as null and clears the column,
     * while an absent key never calls this setter and leaves the old value.
     */
    public void realmSet$CustomerID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CustomerIDColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CustomerIDColKey, value);
        }
    }

    /**
     * Reads PrincipalID using the key resolved for the schema of this object's Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$PrincipalID() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.PrincipalIDColKey);
    }

    /**
     * Writes PrincipalID. insert and insertOrUpdate write this column natively without calling the
     * setter, so checks added here do not cover those paths.
     */
    public void realmSet$PrincipalID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PrincipalIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PrincipalIDColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PrincipalIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PrincipalIDColKey, value);
        }
    }

    /**
     * Reads ContactGuid. copy, update, insert and createDetachedCopy reach this getter when their
     * source object is a managed proxy.
     */
    @SuppressWarnings("cast")
    public String realmGet$ContactGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.ContactGuidColKey);
    }

    /**
     * Writes ContactGuid. The text is stored as given, with no format check.
     */
    public void realmSet$ContactGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContactGuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ContactGuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContactGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ContactGuidColKey, value);
        }
    }

    /**
     * Returns ExternalID, or null where the row holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$ExternalID() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.ExternalIDColKey);
    }

    /**
     * Writes ExternalID. Only this column of the bound row changes, and writing the same value
     * again leaves other columns untouched.
     */
    public void realmSet$ExternalID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExternalIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ExternalIDColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExternalIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ExternalIDColKey, value);
        }
    }

    /**
     * Reads ExternalStatus as a plain string, unrelated to StatusCode in this code.
     */
    @SuppressWarnings("cast")
    public String realmGet$ExternalStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.ExternalStatusColKey);
    }

    /**
     * Writes ExternalStatus. While the object is under construction, a write with
     * acceptDefaultValue set is stored as a default through the Table, not as a normal row change.
     */
    public void realmSet$ExternalStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExternalStatusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ExternalStatusColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExternalStatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ExternalStatusColKey, value);
        }
    }

    /**
     * Reads CustomerName from the row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$CustomerName() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.CustomerNameColKey);
    }

    /**
     * Writes CustomerName. The null branch is required because setString is not called with null
     * for these nullable columns anywhere in this class.
     */
    public void realmSet$CustomerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CustomerNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CustomerNameColKey, value);
        }
    }

    /**
     * Reads Company. The value comes straight from the row with no conversion.
     */
    @SuppressWarnings("cast")
    public String realmGet$Company() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.CompanyColKey);
    }

    /**
     * Writes Company. As with the other string setters, a call made before
     * realm$injectObjectContext has run would hit a null proxyState and throw
     * NullPointerException.
     */
    public void realmSet$Company(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CompanyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CompanyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CompanyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CompanyColKey, value);
        }
    }

    /**
     * Reads Cellphone. It is stored as text, so any leading zeros or symbols are returned exactly
     * as written.
     */
    @SuppressWarnings("cast")
    public String realmGet$Cellphone() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.CellphoneColKey);
    }

    /**
     * Writes Cellphone with no normalisation. Null clears the column after construction, and is
     * written as a default only during construction with acceptDefaultValue set.
     */
    public void realmSet$Cellphone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CellphoneColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CellphoneColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CellphoneColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CellphoneColKey, value);
        }
    }

    /**
     * Reads MembershipName from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$MembershipName() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.MembershipNameColKey);
    }

    /**
     * Writes MembershipName. This setter is the path used by createOrUpdateUsingJsonObject,
     * whereas createUsingJsonStream fills a plain CaseContract and never calls it.
     */
    public void realmSet$MembershipName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MembershipNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.MembershipNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MembershipNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.MembershipNameColKey, value);
        }
    }

    /**
     * Reads VehicleRegNo as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$VehicleRegNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.VehicleRegNoColKey);
    }

    /**
     * Writes VehicleRegNo. The value is stored verbatim, so differences in case or spacing produce
     * different stored values.
     */
    public void realmSet$VehicleRegNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VehicleRegNoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.VehicleRegNoColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleRegNoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VehicleRegNoColKey, value);
        }
    }

    /**
     * Reads PhotoGuid, a nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$PhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.PhotoGuidColKey);
    }

    /**
     * Writes PhotoGuid. Any string is accepted, since the column is an ordinary string with no
     * uniqueness rule in the schema.
     */
    public void realmSet$PhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhotoGuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PhotoGuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PhotoGuidColKey, value);
        }
    }

    /**
     * Reads the required INTEGER column as a long and narrows it to int. A value outside the int
     * range would wrap; for example, a stored 4294967301 reads back as 5, because 2^32 + 5 keeps
     * only its low 32 bits.
     */
    public int realmGet$DayID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.DayIDColKey);
    }

    /**
     * Writes DayID. There is no null branch because the column is required; a JSON null for DayID
     * is rejected earlier with IllegalArgumentException. The int widens to long for setLong, so -1
     * is stored as -1.
     */
    public void realmSet$DayID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.DayIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.DayIDColKey, value);
    }

    /**
     * Reads Symptom from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$Symptom() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.SymptomColKey);
    }

    /**
     * Writes Symptom with the usual two phases: a default write during construction when allowed,
     * otherwise a validated Row write that maps null to setNull.
     */
    public void realmSet$Symptom(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SymptomColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SymptomColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SymptomColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SymptomColKey, value);
        }
    }

    /**
     * Reads MembershipNumber as text, so it is not limited to digits.
     */
    @SuppressWarnings("cast")
    public String realmGet$MembershipNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.MembershipNumberColKey);
    }

    /**
     * Writes MembershipNumber. The JSON object path reads it with getString, and the stream path
     * reads it with nextString.
     */
    public void realmSet$MembershipNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MembershipNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.MembershipNumberColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MembershipNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.MembershipNumberColKey, value);
        }
    }

    /**
     * Reads ValidationMessage from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$ValidationMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.ValidationMessageColKey);
    }

    /**
     * Writes ValidationMessage. Null clears the stored text; any string replaces it in full.
     */
    public void realmSet$ValidationMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ValidationMessageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ValidationMessageColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ValidationMessageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ValidationMessageColKey, value);
        }
    }

    /**
     * Reads Token as stored in the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$Token() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.TokenColKey);
    }

    /**
     * Writes Token as an ordinary nullable string. The value is persisted in the Realm file like
     * every other column.
     */
    public void realmSet$Token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TokenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.TokenColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TokenColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TokenColKey, value);
        }
    }

    /**
     * StartDate is nullable, so the row is checked with isNull first and null is returned without
     * calling getDate. Otherwise the stored timestamp comes back as a Date.
     */
    @SuppressWarnings("cast")
    public Date realmGet$StartDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.StartDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.StartDateColKey);
    }

    /**
     * Writes StartDate. A non-null Date goes to setDate, and null takes the setNull branch in both
     * the construction and the normal phase.
     */
    public void realmSet$StartDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StartDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.StartDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StartDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.StartDateColKey, value);
        }
    }

    /**
     * Reads EndDate, returning null for an empty column instead of asking getDate for a missing
     * value.
     */
    @SuppressWarnings("cast")
    public Date realmGet$EndDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.EndDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.EndDateColKey);
    }

    /**
     * Writes EndDate. This code does not check its order relative to StartDate; each date column
     * is written on its own.
     */
    public void realmSet$EndDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EndDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.EndDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EndDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.EndDateColKey, value);
        }
    }

    /**
     * Reads LastEditDate, returning null when the column is empty.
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
     * Writes LastEditDate. Only this setter changes it; the other setters do not touch this
     * column.
     */
    public void realmSet$LastEditDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastEditDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.LastEditDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastEditDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.LastEditDateColKey, value);
        }
    }

    /**
     * Reads CreationDate, or null when none is stored.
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
     * Writes CreationDate. Like every date column it stays nullable, so null is accepted and
     * stored.
     */
    public void realmSet$CreationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CreationDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.CreationDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CreationDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.CreationDateColKey, value);
        }
    }

    /**
     * Reads EventTime with the same null check as the other date getters.
     */
    @SuppressWarnings("cast")
    public Date realmGet$EventTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.EventTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.EventTimeColKey);
    }

    /**
     * Writes EventTime. The Date is passed to the row as given; any time zone applies only when
     * the Date is later displayed, since a Date holds an instant.
     */
    public void realmSet$EventTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EventTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.EventTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EventTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.EventTimeColKey, value);
        }
    }

    /**
     * Reads PurposeOfVisit from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$PurposeOfVisit() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.PurposeOfVisitColKey);
    }

    /**
     * Writes PurposeOfVisit. Null clears the column; any other string is stored as given.
     */
    public void realmSet$PurposeOfVisit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PurposeOfVisitColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PurposeOfVisitColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PurposeOfVisitColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PurposeOfVisitColKey, value);
        }
    }

    /**
     * Reads Reason as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$Reason() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.ReasonColKey);
    }

    /**
     * Writes Reason through the construction-time default path or the validated Row path,
     * depending on whether construction has finished.
     */
    public void realmSet$Reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReasonColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ReasonColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ReasonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ReasonColKey, value);
        }
    }

    /**
     * Reads Description from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$Description() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.DescriptionColKey);
    }

    /**
     * Writes Description. There is no length limit in this code.
     */
    public void realmSet$Description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DescriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DescriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DescriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DescriptionColKey, value);
        }
    }

    /**
     * Reads Address as one stored string.
     */
    @SuppressWarnings("cast")
    public String realmGet$Address() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.AddressColKey);
    }

    /**
     * Writes Address as a single string column.
     */
    public void realmSet$Address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AddressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.AddressColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AddressColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AddressColKey, value);
        }
    }

    /**
     * Reads MessageBody from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$MessageBody() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.MessageBodyColKey);
    }

    /**
     * Writes MessageBody. Null and non-null values are handled as for the other nullable strings.
     */
    public void realmSet$MessageBody(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MessageBodyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.MessageBodyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MessageBodyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.MessageBodyColKey, value);
        }
    }

    /**
     * Reads PersonIdentifier as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$PersonIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.PersonIdentifierColKey);
    }

    /**
     * Writes PersonIdentifier. Nothing in the schema makes it unique, so several rows may share a
     * value.
     */
    public void realmSet$PersonIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PersonIdentifierColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PersonIdentifierColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonIdentifierColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PersonIdentifierColKey, value);
        }
    }

    /**
     * Reads the required CheckoutDurationMinutes column, narrowing long to int as realmGet$DayID
     * does.
     */
    public int realmGet$CheckoutDurationMinutes() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.CheckoutDurationMinutesColKey);
    }

    /**
     * Writes CheckoutDurationMinutes. Any int is stored, negative values included, because this
     * code applies no range check.
     */
    public void realmSet$CheckoutDurationMinutes(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.CheckoutDurationMinutesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.CheckoutDurationMinutesColKey, value);
    }

    /**
     * Checks isNull before getDouble, because a primitive read cannot express null. The double is
     * then boxed, so a stored 12.5 returns Double 12.5 and a null column returns null.
     */
    @SuppressWarnings("cast")
    public Double realmGet$Amount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.AmountColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.AmountColKey);
    }

    /**
     * Writes Amount. The Double is unboxed for setDouble only after the null test, so a null
     * argument clears the column instead of throwing NullPointerException.
     */
    public void realmSet$Amount(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AmountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.AmountColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AmountColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.AmountColKey, value);
        }
    }

    /**
     * Reads AmountDescription, a nullable string kept separately from Amount.
     */
    @SuppressWarnings("cast")
    public String realmGet$AmountDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.AmountDescriptionColKey);
    }

    /**
     * Writes AmountDescription. Nothing here ties it to Amount; either may be null on its own.
     */
    public void realmSet$AmountDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AmountDescriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.AmountDescriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AmountDescriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AmountDescriptionColKey, value);
        }
    }

    /**
     * Reads the required RequireTag column. It cannot hold null, so there is no isNull check.
     */
    public boolean realmGet$RequireTag() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.RequireTagColKey);
    }

    /**
     * Writes RequireTag. Both phases take a primitive, so there is no null branch.
     */
    public void realmSet$RequireTag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.RequireTagColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.RequireTagColKey, value);
    }

    /**
     * Reads the required Offline flag.
     */
    public boolean realmGet$Offline() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.OfflineColKey);
    }

    /**
     * Writes Offline. Required like RequireTag, so JSON null for it is rejected before this setter
     * is reached.
     */
    public void realmSet$Offline(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.OfflineColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.OfflineColKey, value);
    }

    /**
     * Reads TagBarcode, a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$TagBarcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.TagBarcodeColKey);
    }

    /**
     * Writes TagBarcode. This code does not tie its value to RequireTag.
     */
    public void realmSet$TagBarcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TagBarcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.TagBarcodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TagBarcodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TagBarcodeColKey, value);
        }
    }

    /**
     * Reads NumberOfKeysIssued, narrowing the stored long to int.
     */
    public int realmGet$NumberOfKeysIssued() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.NumberOfKeysIssuedColKey);
    }

    /**
     * Writes NumberOfKeysIssued. No check against NumberOfKeysReturned is made; each counter is
     * stored independently.
     */
    public void realmSet$NumberOfKeysIssued(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.NumberOfKeysIssuedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.NumberOfKeysIssuedColKey, value);
    }

    /**
     * Reads NumberOfKeysReturned, narrowing the stored long to int.
     */
    public int realmGet$NumberOfKeysReturned() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.NumberOfKeysReturnedColKey);
    }

    /**
     * Writes NumberOfKeysReturned, a required integer, with no null branch.
     */
    public void realmSet$NumberOfKeysReturned(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value of the field is used
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.NumberOfKeysReturnedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.NumberOfKeysReturnedColKey, value);
    }

    /**
     * Describes the table this code expects: 40 persisted properties and no computed ones. The
     * three flags after each type mark primary key, indexed and required. Only CaseID is a primary
     * key. The four INTEGER columns and two BOOLEAN columns are required, which matches the
     * accessors that have no null branch and the JSON helpers that reject null for them. Names and
     * types here must agree with CaseContractColumnInfo and the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CaseContract", false, 40, 0);
        builder.addPersistedProperty("", "CaseID", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "CaseNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "StatusCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Comments", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "CustomerID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "PrincipalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ContactGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ExternalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ExternalStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "CustomerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Company", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Cellphone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "MembershipName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "VehicleRegNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "PhotoGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "DayID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "Symptom", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "MembershipNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ValidationMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Token", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "StartDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "EndDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "CreationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "EventTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "PurposeOfVisit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "MessageBody", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "PersonIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "CheckoutDurationMinutes", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "Amount", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "AmountDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "RequireTag", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "Offline", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "TagBarcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "NumberOfKeysIssued", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "NumberOfKeysReturned", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared schema description built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the name-to-key map that the accessors and static helpers use for the given opened
     * schema.
     */
    public static CaseContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CaseContractColumnInfo(schemaInfo);
    }

    /**
     * Returns the class name, which is also the object schema name looked up in
     * CaseContractColumnInfo.
     */
    public static String getSimpleClassName() {
        return "CaseContract";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CaseContract";
    }

    /**
     * Creates or updates a managed CaseContract from a JSONObject. With update true, it first
     * looks for an existing row by CaseID and binds a proxy to it. Otherwise, or when nothing
     * matches, it creates a row whose primary key is the JSON CaseID. Each known key present in
     * the JSON is then copied through the proxy setters, and absent keys leave the column
     * unchanged. A JSON null on a required column throws IllegalArgumentException after earlier
     * fields have already been written.
     */
    @SuppressWarnings("cast")
    public static CaseContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CaseContract.class);
            // Column keys come from the schema of this Realm rather than a static, because keys
            // belong to the opened file.
            final CaseContractColumnInfo columnInfo = (CaseContractColumnInfo) realm.getSchema().getColumnInfo(CaseContract.class);
            long pkColumnKey = columnInfo.CaseIDColKey;
            long objKey = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing key. A JSON object
            // without CaseID therefore searches for a row whose key is null, and if one exists,
            // the update proceeds on it.
            if (json.isNull("CaseID")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("CaseID"));
            }
            // A match is wrapped in a proxy while the thread-local context points at that row.
            // acceptDefaultValue false keeps field initializers from overwriting stored values,
            // and the finally block clears the context even if construction throws.
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // getUncheckedRow is used because objKey was just returned by the search on
                    // this same table.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(CaseContract.class), false, Collections.emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Here the key must be present: a JSON
        // null creates a row with a null primary key, a string creates a row with that key, and a
        // missing key throws IllegalArgumentException before any row is made.
        if (obj == null) {
            if (json.has("CaseID")) {
                if (json.isNull("CaseID")) {
                    // The true argument lets the superclass field initializers be stored as
                    // defaults while the new proxy is being constructed.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy) realm.createObjectInternal(CaseContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy) realm.createObjectInternal(CaseContract.class, json.getString("CaseID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CaseID'.");
            }
        }

        // The setters are called through the interface on this proxy type, so each call writes to
        // the row. Construction has finished by now, so these writes are not treated as defaults.
        final com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) obj;
        // Every optional field below follows this pattern: an absent key means no change, a JSON
        // null means set null, and any other value is read with getString and stored.
        if (json.has("CaseNumber")) {
            if (json.isNull("CaseNumber")) {
                objProxy.realmSet$CaseNumber(null);
            } else {
                objProxy.realmSet$CaseNumber((String) json.getString("CaseNumber"));
            }
        }
        if (json.has("StatusCode")) {
            if (json.isNull("StatusCode")) {
                objProxy.realmSet$StatusCode(null);
            } else {
                objProxy.realmSet$StatusCode((String) json.getString("StatusCode"));
            }
        }
        if (json.has("Title")) {
            if (json.isNull("Title")) {
                objProxy.realmSet$Title(null);
            } else {
                objProxy.realmSet$Title((String) json.getString("Title"));
            }
        }
        if (json.has("Comments")) {
            if (json.isNull("Comments")) {
                objProxy.realmSet$Comments(null);
            } else {
                objProxy.realmSet$Comments((String) json.getString("Comments"));
            }
        }
        if (json.has("CustomerID")) {
            if (json.isNull("CustomerID")) {
                objProxy.realmSet$CustomerID(null);
            } else {
                objProxy.realmSet$CustomerID((String) json.getString("CustomerID"));
            }
        }
        if (json.has("PrincipalID")) {
            if (json.isNull("PrincipalID")) {
                objProxy.realmSet$PrincipalID(null);
            } else {
                objProxy.realmSet$PrincipalID((String) json.getString("PrincipalID"));
            }
        }
        if (json.has("ContactGuid")) {
            if (json.isNull("ContactGuid")) {
                objProxy.realmSet$ContactGuid(null);
            } else {
                objProxy.realmSet$ContactGuid((String) json.getString("ContactGuid"));
            }
        }
        if (json.has("ExternalID")) {
            if (json.isNull("ExternalID")) {
                objProxy.realmSet$ExternalID(null);
            } else {
                objProxy.realmSet$ExternalID((String) json.getString("ExternalID"));
            }
        }
        if (json.has("ExternalStatus")) {
            if (json.isNull("ExternalStatus")) {
                objProxy.realmSet$ExternalStatus(null);
            } else {
                objProxy.realmSet$ExternalStatus((String) json.getString("ExternalStatus"));
            }
        }
        if (json.has("CustomerName")) {
            if (json.isNull("CustomerName")) {
                objProxy.realmSet$CustomerName(null);
            } else {
                objProxy.realmSet$CustomerName((String) json.getString("CustomerName"));
            }
        }
        if (json.has("Company")) {
            if (json.isNull("Company")) {
                objProxy.realmSet$Company(null);
            } else {
                objProxy.realmSet$Company((String) json.getString("Company"));
            }
        }
        if (json.has("Cellphone")) {
            if (json.isNull("Cellphone")) {
                objProxy.realmSet$Cellphone(null);
            } else {
                objProxy.realmSet$Cellphone((String) json.getString("Cellphone"));
            }
        }
        if (json.has("MembershipName")) {
            if (json.isNull("MembershipName")) {
                objProxy.realmSet$MembershipName(null);
            } else {
                objProxy.realmSet$MembershipName((String) json.getString("MembershipName"));
            }
        }
        if (json.has("VehicleRegNo")) {
            if (json.isNull("VehicleRegNo")) {
                objProxy.realmSet$VehicleRegNo(null);
            } else {
                objProxy.realmSet$VehicleRegNo((String) json.getString("VehicleRegNo"));
            }
        }
        if (json.has("PhotoGuid")) {
            if (json.isNull("PhotoGuid")) {
                objProxy.realmSet$PhotoGuid(null);
            } else {
                objProxy.realmSet$PhotoGuid((String) json.getString("PhotoGuid"));
            }
        }
        // DayID is required. A JSON null throws, and a present value is read with getInt. With the
        // key absent, the column keeps its current or default value.
        if (json.has("DayID")) {
            if (json.isNull("DayID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DayID' to null.");
            } else {
                objProxy.realmSet$DayID((int) json.getInt("DayID"));
            }
        }
        if (json.has("Symptom")) {
            if (json.isNull("Symptom")) {
                objProxy.realmSet$Symptom(null);
            } else {
                objProxy.realmSet$Symptom((String) json.getString("Symptom"));
            }
        }
        if (json.has("MembershipNumber")) {
            if (json.isNull("MembershipNumber")) {
                objProxy.realmSet$MembershipNumber(null);
            } else {
                objProxy.realmSet$MembershipNumber((String) json.getString("MembershipNumber"));
            }
        }
        if (json.has("ValidationMessage")) {
            if (json.isNull("ValidationMessage")) {
                objProxy.realmSet$ValidationMessage(null);
            } else {
                objProxy.realmSet$ValidationMessage((String) json.getString("ValidationMessage"));
            }
        }
        if (json.has("Token")) {
            if (json.isNull("Token")) {
                objProxy.realmSet$Token(null);
            } else {
                objProxy.realmSet$Token((String) json.getString("Token"));
            }
        }
        // Dates accept two encodings. A string is parsed by JsonUtils.stringToDate, and any other
        // value is read with getLong as milliseconds since the epoch; for example, 86400000 gives
        // one day after the epoch.
        if (json.has("StartDate")) {
            if (json.isNull("StartDate")) {
                objProxy.realmSet$StartDate(null);
            } else {
                Object timestamp = json.get("StartDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$StartDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Negative numbers are not filtered here, unlike in createUsingJsonStream, so
                    // -1 becomes a Date one millisecond before the epoch.
                    objProxy.realmSet$StartDate(new Date(json.getLong("StartDate")));
                }
            }
        }
        if (json.has("EndDate")) {
            if (json.isNull("EndDate")) {
                objProxy.realmSet$EndDate(null);
            } else {
                Object timestamp = json.get("EndDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$EndDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$EndDate(new Date(json.getLong("EndDate")));
                }
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                objProxy.realmSet$CreationDate(null);
            } else {
                Object timestamp = json.get("CreationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$CreationDate(new Date(json.getLong("CreationDate")));
                }
            }
        }
        if (json.has("EventTime")) {
            if (json.isNull("EventTime")) {
                objProxy.realmSet$EventTime(null);
            } else {
                Object timestamp = json.get("EventTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$EventTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$EventTime(new Date(json.getLong("EventTime")));
                }
            }
        }
        if (json.has("PurposeOfVisit")) {
            if (json.isNull("PurposeOfVisit")) {
                objProxy.realmSet$PurposeOfVisit(null);
            } else {
                objProxy.realmSet$PurposeOfVisit((String) json.getString("PurposeOfVisit"));
            }
        }
        if (json.has("Reason")) {
            if (json.isNull("Reason")) {
                objProxy.realmSet$Reason(null);
            } else {
                objProxy.realmSet$Reason((String) json.getString("Reason"));
            }
        }
        if (json.has("Description")) {
            if (json.isNull("Description")) {
                objProxy.realmSet$Description(null);
            } else {
                objProxy.realmSet$Description((String) json.getString("Description"));
            }
        }
        if (json.has("Address")) {
            if (json.isNull("Address")) {
                objProxy.realmSet$Address(null);
            } else {
                objProxy.realmSet$Address((String) json.getString("Address"));
            }
        }
        if (json.has("MessageBody")) {
            if (json.isNull("MessageBody")) {
                objProxy.realmSet$MessageBody(null);
            } else {
                objProxy.realmSet$MessageBody((String) json.getString("MessageBody"));
            }
        }
        if (json.has("PersonIdentifier")) {
            if (json.isNull("PersonIdentifier")) {
                objProxy.realmSet$PersonIdentifier(null);
            } else {
                objProxy.realmSet$PersonIdentifier((String) json.getString("PersonIdentifier"));
            }
        }
        // CheckoutDurationMinutes is required like DayID. A null throws and leaves this object's
        // earlier fields already written.
        if (json.has("CheckoutDurationMinutes")) {
            if (json.isNull("CheckoutDurationMinutes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'CheckoutDurationMinutes' to null.");
            } else {
                objProxy.realmSet$CheckoutDurationMinutes((int) json.getInt("CheckoutDurationMinutes"));
            }
        }
        // Amount is nullable, so null clears it. Otherwise getDouble reads the number; for
        // example, 7 is stored as 7.0.
        if (json.has("Amount")) {
            if (json.isNull("Amount")) {
                objProxy.realmSet$Amount(null);
            } else {
                objProxy.realmSet$Amount((java.lang.Double) json.getDouble("Amount"));
            }
        }
        if (json.has("AmountDescription")) {
            if (json.isNull("AmountDescription")) {
                objProxy.realmSet$AmountDescription(null);
            } else {
                objProxy.realmSet$AmountDescription((String) json.getString("AmountDescription"));
            }
        }
        // RequireTag and Offline are required booleans. A null throws, and getBoolean reads the
        // value.
        if (json.has("RequireTag")) {
            if (json.isNull("RequireTag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RequireTag' to null.");
            } else {
                objProxy.realmSet$RequireTag((boolean) json.getBoolean("RequireTag"));
            }
        }
        if (json.has("Offline")) {
            if (json.isNull("Offline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Offline' to null.");
            } else {
                objProxy.realmSet$Offline((boolean) json.getBoolean("Offline"));
            }
        }
        if (json.has("TagBarcode")) {
            if (json.isNull("TagBarcode")) {
                objProxy.realmSet$TagBarcode(null);
            } else {
                objProxy.realmSet$TagBarcode((String) json.getString("TagBarcode"));
            }
        }
        // Both key counters are required integers, read with getInt and rejected when null.
        if (json.has("NumberOfKeysIssued")) {
            if (json.isNull("NumberOfKeysIssued")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'NumberOfKeysIssued' to null.");
            } else {
                objProxy.realmSet$NumberOfKeysIssued((int) json.getInt("NumberOfKeysIssued"));
            }
        }
        if (json.has("NumberOfKeysReturned")) {
            if (json.isNull("NumberOfKeysReturned")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'NumberOfKeysReturned' to null.");
            } else {
                objProxy.realmSet$NumberOfKeysReturned((int) json.getInt("NumberOfKeysReturned"));
            }
        }
        // Returns the proxy bound to the row that was found or created, with every supplied field
        // applied.
        return obj;
    }

    /**
     * Parses one JSON object from a JsonReader into an unmanaged CaseContract, then hands it to
     * realm.copyToRealmOrUpdate, so a row with the same CaseID is updated and otherwise one is
     * created. Names are matched exactly, unknown names are skipped, and a repeated name
     * overwrites the earlier value. CaseID must appear but may be null. The reader must be
     * positioned at an object, and it is left just past that object's closing brace.
     */
    @SuppressWarnings("cast")
    public static CaseContract createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object is a plain CaseContract, not this proxy, so its setters are the superclass
        // ones. In particular, realmSet$CaseID does not throw here.
        final CaseContract obj = new CaseContract();
        final com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) obj;
        // Tracks whether CaseID was seen, because a missing primary key can only be detected after
        // the whole object has been read.
        boolean hasCaseID = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("CaseID")) {
                // peek chooses between reading a value and consuming a JSON null with skipValue.
                // The null must still be consumed so the reader stays in step for the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CaseID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CaseID(null);
                }
                hasCaseID = true;
            } else if (name.equals("CaseNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CaseNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CaseNumber(null);
                }
            } else if (name.equals("StatusCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StatusCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StatusCode(null);
                }
            } else if (name.equals("Title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Title(null);
                }
            } else if (name.equals("Comments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Comments((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Comments(null);
                }
            } else if (name.equals("CustomerID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerID(null);
                }
            } else if (name.equals("PrincipalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PrincipalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalID(null);
                }
            } else if (name.equals("ContactGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactGuid(null);
                }
            } else if (name.equals("ExternalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ExternalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ExternalID(null);
                }
            } else if (name.equals("ExternalStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ExternalStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ExternalStatus(null);
                }
            } else if (name.equals("CustomerName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerName(null);
                }
            } else if (name.equals("Company")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Company((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Company(null);
                }
            } else if (name.equals("Cellphone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Cellphone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Cellphone(null);
                }
            } else if (name.equals("MembershipName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MembershipName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MembershipName(null);
                }
            } else if (name.equals("VehicleRegNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VehicleRegNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleRegNo(null);
                }
            } else if (name.equals("PhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoGuid(null);
                }
            } else if (name.equals("DayID")) {
                // DayID is required, so a JSON null is consumed and rejected with
                // IllegalArgumentException. nextInt also fails for a value that is not an int,
                // such as 1.5.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DayID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DayID' to null.");
                }
            } else if (name.equals("Symptom")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Symptom((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Symptom(null);
                }
            } else if (name.equals("MembershipNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MembershipNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MembershipNumber(null);
                }
            } else if (name.equals("ValidationMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ValidationMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ValidationMessage(null);
                }
            } else if (name.equals("Token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Token(null);
                }
            } else if (name.equals("StartDate")) {
                // Dates: a null clears the field, a NUMBER is read as milliseconds, and any other
                // token is read as a string and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$StartDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are applied. A negative number is read and
                    // dropped, leaving the field unchanged; for example, -5 changes nothing, while
                    // 0 sets the epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$StartDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$StartDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("EndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$EndDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$EndDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$EndDate(JsonUtils.stringToDate(reader.nextString()));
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
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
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
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("EventTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$EventTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$EventTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$EventTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("PurposeOfVisit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PurposeOfVisit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PurposeOfVisit(null);
                }
            } else if (name.equals("Reason")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Reason((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Reason(null);
                }
            } else if (name.equals("Description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Description(null);
                }
            } else if (name.equals("Address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Address(null);
                }
            } else if (name.equals("MessageBody")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MessageBody((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MessageBody(null);
                }
            } else if (name.equals("PersonIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonIdentifier(null);
                }
            } else if (name.equals("CheckoutDurationMinutes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CheckoutDurationMinutes((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CheckoutDurationMinutes' to null.");
                }
            } else if (name.equals("Amount")) {
                // Amount is nullable. nextDouble reads a number token and also parses a numeric
                // string.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Amount((java.lang.Double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Amount(null);
                }
            } else if (name.equals("AmountDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AmountDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AmountDescription(null);
                }
            } else if (name.equals("RequireTag")) {
                // Required boolean: nextBoolean reads true or false, and a null is consumed and
                // then rejected.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RequireTag((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RequireTag' to null.");
                }
            } else if (name.equals("Offline")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Offline((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Offline' to null.");
                }
            } else if (name.equals("TagBarcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TagBarcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TagBarcode(null);
                }
            } else if (name.equals("NumberOfKeysIssued")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$NumberOfKeysIssued((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'NumberOfKeysIssued' to null.");
                }
            } else if (name.equals("NumberOfKeysReturned")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$NumberOfKeysReturned((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'NumberOfKeysReturned' to null.");
                }
            } else {
                // Any other name is consumed together with its value, so unknown keys do not break
                // parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing CaseID is reported only once the whole object has
        // been read.
        if (!hasCaseID) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CaseID'.");
        }
        // Copies the unmanaged object into the Realm, updating the row with the same CaseID if one
        // exists.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. Just before construction, the context is set with
     * acceptDefaultValue false and no excluded fields, so the proxy binds to the row and keeps its
     * stored values. The context is cleared afterwards so a later construction on this thread
     * cannot pick it up.
     */
    static com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CaseContract.class), false, Collections.emptyList());
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings object into realm and returns the managed result. A live proxy of this same Realm
     * file is returned unchanged, and one from a Realm on another thread is rejected; frozen
     * objects and proxies of other files are copied. The cache maps sources to results already
     * produced in this operation. When update is true and a row with the object's CaseID exists,
     * update overwrites that row; otherwise copy creates a new row.
     */
    public static CaseContract copyOrUpdate(Realm realm, CaseContractColumnInfo columnInfo, CaseContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Realm objects are confined to their thread, so this check runs before any value
                // is read from the other object.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed here, so no copy
                // is made and update has no effect on it.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the earlier result when this source object was already handled, so one source
        // yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CaseContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CaseContract.class);
            long pkColumnKey = columnInfo.CaseIDColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseID();
            long objKey = Table.NO_MATCH;
            // A null CaseID is looked up with findFirstNull, because the primary key column may
            // hold null.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No existing row, so the method falls back to copy, which creates a new row.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The proxy is cached before update runs, so a repeat visit of the same source
                // object returns this proxy.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, with update true and CaseID "A1" already stored, update overwrites that
        // row; with update false, or with "A1" not stored, copy creates a row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values. All 40 columns, CaseID included, are staged in an
     * OsObjectBuilder and written by createNewObject in one step. The new row is then wrapped by
     * newProxyInstance and cached under the source object.
     */
    public static CaseContract copy(Realm realm, CaseContractColumnInfo columnInfo, CaseContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CaseContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) newObject;

        Table table = realm.getTable(CaseContract.class);
        // The caller's import flags go to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.CaseIDColKey, realmObjectSource.realmGet$CaseID());
        builder.addString(columnInfo.CaseNumberColKey, realmObjectSource.realmGet$CaseNumber());
        builder.addString(columnInfo.StatusCodeColKey, realmObjectSource.realmGet$StatusCode());
        builder.addString(columnInfo.TitleColKey, realmObjectSource.realmGet$Title());
        builder.addString(columnInfo.CommentsColKey, realmObjectSource.realmGet$Comments());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.ContactGuidColKey, realmObjectSource.realmGet$ContactGuid());
        builder.addString(columnInfo.ExternalIDColKey, realmObjectSource.realmGet$ExternalID());
        builder.addString(columnInfo.ExternalStatusColKey, realmObjectSource.realmGet$ExternalStatus());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.CompanyColKey, realmObjectSource.realmGet$Company());
        builder.addString(columnInfo.CellphoneColKey, realmObjectSource.realmGet$Cellphone());
        builder.addString(columnInfo.MembershipNameColKey, realmObjectSource.realmGet$MembershipName());
        builder.addString(columnInfo.VehicleRegNoColKey, realmObjectSource.realmGet$VehicleRegNo());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        // Values are staged as read from the source, including null for the nullable columns, and
        // the four integers and two booleans as primitives.
        builder.addInteger(columnInfo.DayIDColKey, realmObjectSource.realmGet$DayID());
        builder.addString(columnInfo.SymptomColKey, realmObjectSource.realmGet$Symptom());
        builder.addString(columnInfo.MembershipNumberColKey, realmObjectSource.realmGet$MembershipNumber());
        builder.addString(columnInfo.ValidationMessageColKey, realmObjectSource.realmGet$ValidationMessage());
        builder.addString(columnInfo.TokenColKey, realmObjectSource.realmGet$Token());
        builder.addDate(columnInfo.StartDateColKey, realmObjectSource.realmGet$StartDate());
        builder.addDate(columnInfo.EndDateColKey, realmObjectSource.realmGet$EndDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.EventTimeColKey, realmObjectSource.realmGet$EventTime());
        builder.addString(columnInfo.PurposeOfVisitColKey, realmObjectSource.realmGet$PurposeOfVisit());
        builder.addString(columnInfo.ReasonColKey, realmObjectSource.realmGet$Reason());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addString(columnInfo.AddressColKey, realmObjectSource.realmGet$Address());
        builder.addString(columnInfo.MessageBodyColKey, realmObjectSource.realmGet$MessageBody());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addInteger(columnInfo.CheckoutDurationMinutesColKey, realmObjectSource.realmGet$CheckoutDurationMinutes());
        builder.addDouble(columnInfo.AmountColKey, realmObjectSource.realmGet$Amount());
        builder.addString(columnInfo.AmountDescriptionColKey, realmObjectSource.realmGet$AmountDescription());
        builder.addBoolean(columnInfo.RequireTagColKey, realmObjectSource.realmGet$RequireTag());
        builder.addBoolean(columnInfo.OfflineColKey, realmObjectSource.realmGet$Offline());
        builder.addString(columnInfo.TagBarcodeColKey, realmObjectSource.realmGet$TagBarcode());
        builder.addInteger(columnInfo.NumberOfKeysIssuedColKey, realmObjectSource.realmGet$NumberOfKeysIssued());
        builder.addInteger(columnInfo.NumberOfKeysReturnedColKey, realmObjectSource.realmGet$NumberOfKeysReturned());

        // createNewObject inserts the row. The proxy wrapping it is cached so later references to
        // newObject in the same operation reuse it.
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts object as a new row without creating a proxy and returns the row's object key. A
     * live proxy from the same Realm file just returns its own key. Otherwise CaseID is searched
     * natively: no match creates the row, and a match throws the duplicate-key exception, so
     * insert never overwrites. Only non-null nullable values are written; the required ints and
     * booleans are written unconditionally.
     */
    public static long insert(Realm realm, CaseContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CaseContract.class);
        // The native table pointer lets the column writes below skip the Java Table wrappers.
        long tableNativePtr = table.getNativePtr();
        CaseContractColumnInfo columnInfo = (CaseContractColumnInfo) realm.getSchema().getColumnInfo(CaseContract.class);
        long pkColumnKey = columnInfo.CaseIDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseID();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            // Creates the row with its primary key set in the same call. objKey then addresses
            // that row for every column write below.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Stops the insert before any column is written or the cache is updated.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the key for this source object. The bulk insert uses the same map to skip
        // objects it has already seen.
        cache.put(object, objKey);
        // Null values are skipped rather than written, leaving the column as the freshly created
        // row holds it.
        String realmGet$CaseNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseNumber();
        if (realmGet$CaseNumber != null) {
            // The trailing false marks these as ordinary writes, not default values.
            Table.nativeSetString(tableNativePtr, columnInfo.CaseNumberColKey, objKey, realmGet$CaseNumber, false);
        }
        String realmGet$StatusCode = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StatusCode();
        if (realmGet$StatusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, objKey, realmGet$StatusCode, false);
        }
        String realmGet$Title = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, objKey, realmGet$Title, false);
        }
        String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Comments();
        if (realmGet$Comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, objKey, realmGet$Comments, false);
        }
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, objKey, realmGet$CustomerID, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, objKey, realmGet$PrincipalID, false);
        }
        String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ContactGuid();
        if (realmGet$ContactGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, objKey, realmGet$ContactGuid, false);
        }
        String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalID();
        if (realmGet$ExternalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, objKey, realmGet$ExternalID, false);
        }
        String realmGet$ExternalStatus = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalStatus();
        if (realmGet$ExternalStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalStatusColKey, objKey, realmGet$ExternalStatus, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, objKey, realmGet$CustomerName, false);
        }
        String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Company();
        if (realmGet$Company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, objKey, realmGet$Company, false);
        }
        String realmGet$Cellphone = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Cellphone();
        if (realmGet$Cellphone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CellphoneColKey, objKey, realmGet$Cellphone, false);
        }
        String realmGet$MembershipName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipName();
        if (realmGet$MembershipName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MembershipNameColKey, objKey, realmGet$MembershipName, false);
        }
        String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, objKey, realmGet$VehicleRegNo, false);
        }
        String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, objKey, realmGet$PhotoGuid, false);
        }
        // DayID is required, so it is written without a null check, and the int widens to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.DayIDColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$DayID(), false);
        String realmGet$Symptom = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Symptom();
        if (realmGet$Symptom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SymptomColKey, objKey, realmGet$Symptom, false);
        }
        String realmGet$MembershipNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipNumber();
        if (realmGet$MembershipNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MembershipNumberColKey, objKey, realmGet$MembershipNumber, false);
        }
        String realmGet$ValidationMessage = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ValidationMessage();
        if (realmGet$ValidationMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ValidationMessageColKey, objKey, realmGet$ValidationMessage, false);
        }
        String realmGet$Token = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Token();
        if (realmGet$Token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, objKey, realmGet$Token, false);
        }
        java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            // Dates are stored as millisecond timestamps from getTime; for example, new Date(1000)
            // writes 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, objKey, realmGet$StartDate.getTime(), false);
        }
        java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, objKey, realmGet$EndDate.getTime(), false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, objKey, realmGet$LastEditDate.getTime(), false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, objKey, realmGet$CreationDate.getTime(), false);
        }
        java.util.Date realmGet$EventTime = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$EventTime();
        if (realmGet$EventTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EventTimeColKey, objKey, realmGet$EventTime.getTime(), false);
        }
        String realmGet$PurposeOfVisit = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PurposeOfVisit();
        if (realmGet$PurposeOfVisit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PurposeOfVisitColKey, objKey, realmGet$PurposeOfVisit, false);
        }
        String realmGet$Reason = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Reason();
        if (realmGet$Reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonColKey, objKey, realmGet$Reason, false);
        }
        String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, objKey, realmGet$Description, false);
        }
        String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, objKey, realmGet$Address, false);
        }
        String realmGet$MessageBody = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MessageBody();
        if (realmGet$MessageBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MessageBodyColKey, objKey, realmGet$MessageBody, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, objKey, realmGet$PersonIdentifier, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.CheckoutDurationMinutesColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CheckoutDurationMinutes(), false);
        Double realmGet$Amount = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Amount();
        if (realmGet$Amount != null) {
            // Amount is unboxed only after the null test, so a null Double is never passed on.
            Table.nativeSetDouble(tableNativePtr, columnInfo.AmountColKey, objKey, realmGet$Amount, false);
        }
        String realmGet$AmountDescription = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$AmountDescription();
        if (realmGet$AmountDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AmountDescriptionColKey, objKey, realmGet$AmountDescription, false);
        }
        // Both booleans are required and written directly.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RequireTagColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$RequireTag(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.OfflineColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Offline(), false);
        String realmGet$TagBarcode = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$TagBarcode();
        if (realmGet$TagBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TagBarcodeColKey, objKey, realmGet$TagBarcode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.NumberOfKeysIssuedColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$NumberOfKeysIssued(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.NumberOfKeysReturnedColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$NumberOfKeysReturned(), false);
        return objKey;
    }

    /**
     * Bulk form of insert over an iterator. The table, its pointer and the column info are
     * resolved once, before the loop. Objects already in cache are skipped, live proxies of this
     * Realm file only record their key, and every other object gets a new row. A CaseID that
     * already exists throws and ends the loop part-way; rows inserted before the failure are not
     * removed here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CaseContract.class);
        long tableNativePtr = table.getNativePtr();
        CaseContractColumnInfo columnInfo = (CaseContractColumnInfo) realm.getSchema().getColumnInfo(CaseContract.class);
        long pkColumnKey = columnInfo.CaseIDColKey;
        CaseContract object = null;
        while (objects.hasNext()) {
            object = (CaseContract) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator is
            // inserted once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Such an object needs no new row. Its key is cached so that later occurrences
                    // are skipped by the check above.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = Table.NO_MATCH;
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseID();
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Same duplicate rule as the single insert: an existing CaseID throws instead of
                // updating.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$CaseNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseNumber();
            if (realmGet$CaseNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CaseNumberColKey, objKey, realmGet$CaseNumber, false);
            }
            String realmGet$StatusCode = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StatusCode();
            if (realmGet$StatusCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, objKey, realmGet$StatusCode, false);
            }
            String realmGet$Title = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Title();
            if (realmGet$Title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, objKey, realmGet$Title, false);
            }
            String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Comments();
            if (realmGet$Comments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, objKey, realmGet$Comments, false);
            }
            String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerID();
            if (realmGet$CustomerID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, objKey, realmGet$CustomerID, false);
            }
            String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PrincipalID();
            if (realmGet$PrincipalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, objKey, realmGet$PrincipalID, false);
            }
            String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ContactGuid();
            if (realmGet$ContactGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, objKey, realmGet$ContactGuid, false);
            }
            String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalID();
            if (realmGet$ExternalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, objKey, realmGet$ExternalID, false);
            }
            String realmGet$ExternalStatus = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalStatus();
            if (realmGet$ExternalStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ExternalStatusColKey, objKey, realmGet$ExternalStatus, false);
            }
            String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerName();
            if (realmGet$CustomerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, objKey, realmGet$CustomerName, false);
            }
            String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Company();
            if (realmGet$Company != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, objKey, realmGet$Company, false);
            }
            String realmGet$Cellphone = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Cellphone();
            if (realmGet$Cellphone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CellphoneColKey, objKey, realmGet$Cellphone, false);
            }
            String realmGet$MembershipName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipName();
            if (realmGet$MembershipName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MembershipNameColKey, objKey, realmGet$MembershipName, false);
            }
            String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$VehicleRegNo();
            if (realmGet$VehicleRegNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, objKey, realmGet$VehicleRegNo, false);
            }
            String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PhotoGuid();
            if (realmGet$PhotoGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, objKey, realmGet$PhotoGuid, false);
            }
            // Required integer, written as is for every object.
            Table.nativeSetLong(tableNativePtr, columnInfo.DayIDColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$DayID(), false);
            String realmGet$Symptom = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Symptom();
            if (realmGet$Symptom != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SymptomColKey, objKey, realmGet$Symptom, false);
            }
            String realmGet$MembershipNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipNumber();
            if (realmGet$MembershipNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MembershipNumberColKey, objKey, realmGet$MembershipNumber, false);
            }
            String realmGet$ValidationMessage = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ValidationMessage();
            if (realmGet$ValidationMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ValidationMessageColKey, objKey, realmGet$ValidationMessage, false);
            }
            String realmGet$Token = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Token();
            if (realmGet$Token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, objKey, realmGet$Token, false);
            }
            java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StartDate();
            if (realmGet$StartDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, objKey, realmGet$StartDate.getTime(), false);
            }
            java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$EndDate();
            if (realmGet$EndDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, objKey, realmGet$EndDate.getTime(), false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, objKey, realmGet$LastEditDate.getTime(), false);
            }
            java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CreationDate();
            if (realmGet$CreationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, objKey, realmGet$CreationDate.getTime(), false);
            }
            java.util.Date realmGet$EventTime = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$EventTime();
            if (realmGet$EventTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.EventTimeColKey, objKey, realmGet$EventTime.getTime(), false);
            }
            String realmGet$PurposeOfVisit = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PurposeOfVisit();
            if (realmGet$PurposeOfVisit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PurposeOfVisitColKey, objKey, realmGet$PurposeOfVisit, false);
            }
            String realmGet$Reason = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Reason();
            if (realmGet$Reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ReasonColKey, objKey, realmGet$Reason, false);
            }
            String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Description();
            if (realmGet$Description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, objKey, realmGet$Description, false);
            }
            String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Address();
            if (realmGet$Address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, objKey, realmGet$Address, false);
            }
            String realmGet$MessageBody = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MessageBody();
            if (realmGet$MessageBody != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MessageBodyColKey, objKey, realmGet$MessageBody, false);
            }
            String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PersonIdentifier();
            if (realmGet$PersonIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, objKey, realmGet$PersonIdentifier, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.CheckoutDurationMinutesColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CheckoutDurationMinutes(), false);
            Double realmGet$Amount = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Amount();
            if (realmGet$Amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.AmountColKey, objKey, realmGet$Amount, false);
            }
            String realmGet$AmountDescription = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$AmountDescription();
            if (realmGet$AmountDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AmountDescriptionColKey, objKey, realmGet$AmountDescription, false);
            }
            // Required booleans, written for every object, with false when the source holds false.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.RequireTagColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$RequireTag(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.OfflineColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Offline(), false);
            String realmGet$TagBarcode = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$TagBarcode();
            if (realmGet$TagBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TagBarcodeColKey, objKey, realmGet$TagBarcode, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.NumberOfKeysIssuedColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$NumberOfKeysIssued(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.NumberOfKeysReturnedColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$NumberOfKeysReturned(), false);
        }
    }

    /**
     * Works like insert, except that an existing row with the same CaseID is reused and
     * overwritten instead of raising an error. Every column except CaseID is written, and null
     * values are cleared explicitly with nativeSetNull, so the row ends up matching object instead
     * of keeping stale values. Returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, CaseContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CaseContract.class);
        long tableNativePtr = table.getNativePtr();
        CaseContractColumnInfo columnInfo = (CaseContractColumnInfo) realm.getSchema().getColumnInfo(CaseContract.class);
        long pkColumnKey = columnInfo.CaseIDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseID();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing CaseID creates a row; there is no duplicate branch here.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);
        String realmGet$CaseNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseNumber();
        if (realmGet$CaseNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CaseNumberColKey, objKey, realmGet$CaseNumber, false);
        } else {
            // Null is written explicitly here, unlike in insert, because the row may be an
            // existing one that still holds an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.CaseNumberColKey, objKey, false);
        }
        String realmGet$StatusCode = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StatusCode();
        if (realmGet$StatusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, objKey, realmGet$StatusCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusCodeColKey, objKey, false);
        }
        String realmGet$Title = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, objKey, realmGet$Title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TitleColKey, objKey, false);
        }
        String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Comments();
        if (realmGet$Comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, objKey, realmGet$Comments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CommentsColKey, objKey, false);
        }
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, objKey, realmGet$CustomerID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, objKey, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, objKey, realmGet$PrincipalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, objKey, false);
        }
        String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ContactGuid();
        if (realmGet$ContactGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, objKey, realmGet$ContactGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactGuidColKey, objKey, false);
        }
        String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalID();
        if (realmGet$ExternalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, objKey, realmGet$ExternalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExternalIDColKey, objKey, false);
        }
        String realmGet$ExternalStatus = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalStatus();
        if (realmGet$ExternalStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalStatusColKey, objKey, realmGet$ExternalStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExternalStatusColKey, objKey, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, objKey, realmGet$CustomerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, objKey, false);
        }
        String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Company();
        if (realmGet$Company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, objKey, realmGet$Company, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CompanyColKey, objKey, false);
        }
        String realmGet$Cellphone = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Cellphone();
        if (realmGet$Cellphone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CellphoneColKey, objKey, realmGet$Cellphone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CellphoneColKey, objKey, false);
        }
        String realmGet$MembershipName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipName();
        if (realmGet$MembershipName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MembershipNameColKey, objKey, realmGet$MembershipName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MembershipNameColKey, objKey, false);
        }
        String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, objKey, realmGet$VehicleRegNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, objKey, false);
        }
        String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, objKey, realmGet$PhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, objKey, false);
        }
        // Required integer, overwritten on both new and existing rows.
        Table.nativeSetLong(tableNativePtr, columnInfo.DayIDColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$DayID(), false);
        String realmGet$Symptom = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Symptom();
        if (realmGet$Symptom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SymptomColKey, objKey, realmGet$Symptom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SymptomColKey, objKey, false);
        }
        String realmGet$MembershipNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipNumber();
        if (realmGet$MembershipNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MembershipNumberColKey, objKey, realmGet$MembershipNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MembershipNumberColKey, objKey, false);
        }
        String realmGet$ValidationMessage = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ValidationMessage();
        if (realmGet$ValidationMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ValidationMessageColKey, objKey, realmGet$ValidationMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ValidationMessageColKey, objKey, false);
        }
        String realmGet$Token = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Token();
        if (realmGet$Token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, objKey, realmGet$Token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TokenColKey, objKey, false);
        }
        java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, objKey, realmGet$StartDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, objKey, false);
        }
        java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, objKey, realmGet$EndDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, objKey, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, objKey, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, objKey, false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, objKey, realmGet$CreationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, objKey, false);
        }
        java.util.Date realmGet$EventTime = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$EventTime();
        if (realmGet$EventTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EventTimeColKey, objKey, realmGet$EventTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EventTimeColKey, objKey, false);
        }
        String realmGet$PurposeOfVisit = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PurposeOfVisit();
        if (realmGet$PurposeOfVisit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PurposeOfVisitColKey, objKey, realmGet$PurposeOfVisit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PurposeOfVisitColKey, objKey, false);
        }
        String realmGet$Reason = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Reason();
        if (realmGet$Reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonColKey, objKey, realmGet$Reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReasonColKey, objKey, false);
        }
        String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, objKey, realmGet$Description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, objKey, false);
        }
        String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, objKey, realmGet$Address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, objKey, false);
        }
        String realmGet$MessageBody = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MessageBody();
        if (realmGet$MessageBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MessageBodyColKey, objKey, realmGet$MessageBody, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MessageBodyColKey, objKey, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, objKey, realmGet$PersonIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.CheckoutDurationMinutesColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CheckoutDurationMinutes(), false);
        Double realmGet$Amount = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Amount();
        if (realmGet$Amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.AmountColKey, objKey, realmGet$Amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AmountColKey, objKey, false);
        }
        String realmGet$AmountDescription = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$AmountDescription();
        if (realmGet$AmountDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AmountDescriptionColKey, objKey, realmGet$AmountDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AmountDescriptionColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RequireTagColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$RequireTag(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.OfflineColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Offline(), false);
        String realmGet$TagBarcode = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$TagBarcode();
        if (realmGet$TagBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TagBarcodeColKey, objKey, realmGet$TagBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TagBarcodeColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.NumberOfKeysIssuedColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$NumberOfKeysIssued(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.NumberOfKeysReturnedColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$NumberOfKeysReturned(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. Lookups, column info and the native pointer are set up once,
     * and each object is then created or overwritten by CaseID. Cached objects are skipped, and
     * live proxies of this Realm file only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CaseContract.class);
        long tableNativePtr = table.getNativePtr();
        CaseContractColumnInfo columnInfo = (CaseContractColumnInfo) realm.getSchema().getColumnInfo(CaseContract.class);
        long pkColumnKey = columnInfo.CaseIDColKey;
        CaseContract object = null;
        while (objects.hasNext()) {
            object = (CaseContract) objects.next();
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
            long objKey = Table.NO_MATCH;
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseID();
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Existing rows are reused. An iterator holding two different unmanaged objects with
            // the same CaseID therefore ends with one row carrying the later object's values.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // The key is cached before the columns are written, so a later occurrence of the same
            // object is skipped even if a column write below throws.
            cache.put(object, objKey);
            String realmGet$CaseNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseNumber();
            if (realmGet$CaseNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CaseNumberColKey, objKey, realmGet$CaseNumber, false);
            } else {
                // Clears any previous CaseNumber when the source holds null, so rows that are
                // reused do not keep old text.
                Table.nativeSetNull(tableNativePtr, columnInfo.CaseNumberColKey, objKey, false);
            }
            String realmGet$StatusCode = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StatusCode();
            if (realmGet$StatusCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, objKey, realmGet$StatusCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StatusCodeColKey, objKey, false);
            }
            String realmGet$Title = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Title();
            if (realmGet$Title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, objKey, realmGet$Title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TitleColKey, objKey, false);
            }
            String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Comments();
            if (realmGet$Comments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, objKey, realmGet$Comments, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CommentsColKey, objKey, false);
            }
            String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerID();
            if (realmGet$CustomerID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, objKey, realmGet$CustomerID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, objKey, false);
            }
            String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PrincipalID();
            if (realmGet$PrincipalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, objKey, realmGet$PrincipalID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, objKey, false);
            }
            String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ContactGuid();
            if (realmGet$ContactGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, objKey, realmGet$ContactGuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ContactGuidColKey, objKey, false);
            }
            String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalID();
            if (realmGet$ExternalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, objKey, realmGet$ExternalID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ExternalIDColKey, objKey, false);
            }
            String realmGet$ExternalStatus = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalStatus();
            if (realmGet$ExternalStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ExternalStatusColKey, objKey, realmGet$ExternalStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ExternalStatusColKey, objKey, false);
            }
            String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerName();
            if (realmGet$CustomerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, objKey, realmGet$CustomerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, objKey, false);
            }
            String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Company();
            if (realmGet$Company != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, objKey, realmGet$Company, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CompanyColKey, objKey, false);
            }
            String realmGet$Cellphone = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Cellphone();
            if (realmGet$Cellphone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CellphoneColKey, objKey, realmGet$Cellphone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CellphoneColKey, objKey, false);
            }
            String realmGet$MembershipName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipName();
            if (realmGet$MembershipName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MembershipNameColKey, objKey, realmGet$MembershipName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MembershipNameColKey, objKey, false);
            }
            String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$VehicleRegNo();
            if (realmGet$VehicleRegNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, objKey, realmGet$VehicleRegNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, objKey, false);
            }
            String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PhotoGuid();
            if (realmGet$PhotoGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, objKey, realmGet$PhotoGuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.DayIDColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$DayID(), false);
            String realmGet$Symptom = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Symptom();
            if (realmGet$Symptom != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SymptomColKey, objKey, realmGet$Symptom, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SymptomColKey, objKey, false);
            }
            String realmGet$MembershipNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipNumber();
            if (realmGet$MembershipNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MembershipNumberColKey, objKey, realmGet$MembershipNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MembershipNumberColKey, objKey, false);
            }
            String realmGet$ValidationMessage = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ValidationMessage();
            if (realmGet$ValidationMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ValidationMessageColKey, objKey, realmGet$ValidationMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ValidationMessageColKey, objKey, false);
            }
            String realmGet$Token = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Token();
            if (realmGet$Token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, objKey, realmGet$Token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TokenColKey, objKey, false);
            }
            java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StartDate();
            if (realmGet$StartDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, objKey, realmGet$StartDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, objKey, false);
            }
            java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$EndDate();
            if (realmGet$EndDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, objKey, realmGet$EndDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, objKey, false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, objKey, realmGet$LastEditDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, objKey, false);
            }
            java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CreationDate();
            if (realmGet$CreationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, objKey, realmGet$CreationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, objKey, false);
            }
            java.util.Date realmGet$EventTime = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$EventTime();
            if (realmGet$EventTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.EventTimeColKey, objKey, realmGet$EventTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.EventTimeColKey, objKey, false);
            }
            String realmGet$PurposeOfVisit = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PurposeOfVisit();
            if (realmGet$PurposeOfVisit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PurposeOfVisitColKey, objKey, realmGet$PurposeOfVisit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PurposeOfVisitColKey, objKey, false);
            }
            String realmGet$Reason = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Reason();
            if (realmGet$Reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ReasonColKey, objKey, realmGet$Reason, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ReasonColKey, objKey, false);
            }
            String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Description();
            if (realmGet$Description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, objKey, realmGet$Description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, objKey, false);
            }
            String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Address();
            if (realmGet$Address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, objKey, realmGet$Address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, objKey, false);
            }
            String realmGet$MessageBody = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MessageBody();
            if (realmGet$MessageBody != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MessageBodyColKey, objKey, realmGet$MessageBody, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MessageBodyColKey, objKey, false);
            }
            String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PersonIdentifier();
            if (realmGet$PersonIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, objKey, realmGet$PersonIdentifier, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.CheckoutDurationMinutesColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CheckoutDurationMinutes(), false);
            Double realmGet$Amount = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Amount();
            if (realmGet$Amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.AmountColKey, objKey, realmGet$Amount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AmountColKey, objKey, false);
            }
            String realmGet$AmountDescription = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$AmountDescription();
            if (realmGet$AmountDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AmountDescriptionColKey, objKey, realmGet$AmountDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AmountDescriptionColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.RequireTagColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$RequireTag(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.OfflineColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Offline(), false);
            String realmGet$TagBarcode = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$TagBarcode();
            if (realmGet$TagBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TagBarcodeColKey, objKey, realmGet$TagBarcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TagBarcodeColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.NumberOfKeysIssuedColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$NumberOfKeysIssued(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.NumberOfKeysReturnedColKey, objKey, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$NumberOfKeysReturned(), false);
        }
    }

    /**
     * Builds an unmanaged CaseContract that holds the current values of a managed one. Returns
     * null when realmObject is null or currentDepth exceeds maxDepth. The cache maps each managed
     * source to its copy and the smallest depth at which it was copied. A cached copy is returned
     * when the current depth is not smaller; otherwise it is refilled and its minDepth lowered.
     * For example, with maxDepth 0, currentDepth 0 copies all fields, while currentDepth 1 returns
     * null.
     */
    public static CaseContract createDetachedCopy(CaseContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CaseContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CaseContract();
            // The copy is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, an object copied first at depth 2 and met again at depth 1 fails the
            // test, since 1 >= 2 is false, so the same copy is refilled and minDepth becomes 1.
            // Met again at depth 3, it is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (CaseContract)cachedObject.object;
            }
            unmanagedObject = (CaseContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Fields are read through this proxy's getters, each of which checks the Realm, and
        // written through the plain CaseContract setters, so setting CaseID does not throw here.
        unmanagedCopy.realmSet$CaseID(realmSource.realmGet$CaseID());
        unmanagedCopy.realmSet$CaseNumber(realmSource.realmGet$CaseNumber());
        unmanagedCopy.realmSet$StatusCode(realmSource.realmGet$StatusCode());
        unmanagedCopy.realmSet$Title(realmSource.realmGet$Title());
        unmanagedCopy.realmSet$Comments(realmSource.realmGet$Comments());
        unmanagedCopy.realmSet$CustomerID(realmSource.realmGet$CustomerID());
        unmanagedCopy.realmSet$PrincipalID(realmSource.realmGet$PrincipalID());
        unmanagedCopy.realmSet$ContactGuid(realmSource.realmGet$ContactGuid());
        unmanagedCopy.realmSet$ExternalID(realmSource.realmGet$ExternalID());
        unmanagedCopy.realmSet$ExternalStatus(realmSource.realmGet$ExternalStatus());
        unmanagedCopy.realmSet$CustomerName(realmSource.realmGet$CustomerName());
        unmanagedCopy.realmSet$Company(realmSource.realmGet$Company());
        unmanagedCopy.realmSet$Cellphone(realmSource.realmGet$Cellphone());
        unmanagedCopy.realmSet$MembershipName(realmSource.realmGet$MembershipName());
        unmanagedCopy.realmSet$VehicleRegNo(realmSource.realmGet$VehicleRegNo());
        unmanagedCopy.realmSet$PhotoGuid(realmSource.realmGet$PhotoGuid());
        unmanagedCopy.realmSet$DayID(realmSource.realmGet$DayID());
        unmanagedCopy.realmSet$Symptom(realmSource.realmGet$Symptom());
        unmanagedCopy.realmSet$MembershipNumber(realmSource.realmGet$MembershipNumber());
        unmanagedCopy.realmSet$ValidationMessage(realmSource.realmGet$ValidationMessage());
        unmanagedCopy.realmSet$Token(realmSource.realmGet$Token());
        unmanagedCopy.realmSet$StartDate(realmSource.realmGet$StartDate());
        unmanagedCopy.realmSet$EndDate(realmSource.realmGet$EndDate());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());
        unmanagedCopy.realmSet$EventTime(realmSource.realmGet$EventTime());
        unmanagedCopy.realmSet$PurposeOfVisit(realmSource.realmGet$PurposeOfVisit());
        unmanagedCopy.realmSet$Reason(realmSource.realmGet$Reason());
        unmanagedCopy.realmSet$Description(realmSource.realmGet$Description());
        unmanagedCopy.realmSet$Address(realmSource.realmGet$Address());
        unmanagedCopy.realmSet$MessageBody(realmSource.realmGet$MessageBody());
        unmanagedCopy.realmSet$PersonIdentifier(realmSource.realmGet$PersonIdentifier());
        unmanagedCopy.realmSet$CheckoutDurationMinutes(realmSource.realmGet$CheckoutDurationMinutes());
        unmanagedCopy.realmSet$Amount(realmSource.realmGet$Amount());
        unmanagedCopy.realmSet$AmountDescription(realmSource.realmGet$AmountDescription());
        unmanagedCopy.realmSet$RequireTag(realmSource.realmGet$RequireTag());
        unmanagedCopy.realmSet$Offline(realmSource.realmGet$Offline());
        unmanagedCopy.realmSet$TagBarcode(realmSource.realmGet$TagBarcode());
        unmanagedCopy.realmSet$NumberOfKeysIssued(realmSource.realmGet$NumberOfKeysIssued());
        unmanagedCopy.realmSet$NumberOfKeysReturned(realmSource.realmGet$NumberOfKeysReturned());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject and returns realmObject.
     * The values are staged in an OsObjectBuilder and applied by updateExistingTopLevelObject.
     * CaseID is staged too; copyOrUpdate found realmObject by that same key, so its value does not
     * change.
     */
    static CaseContract update(Realm realm, CaseContractColumnInfo columnInfo, CaseContract realmObject, CaseContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) newObject;
        Table table = realm.getTable(CaseContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.CaseIDColKey, realmObjectSource.realmGet$CaseID());
        builder.addString(columnInfo.CaseNumberColKey, realmObjectSource.realmGet$CaseNumber());
        builder.addString(columnInfo.StatusCodeColKey, realmObjectSource.realmGet$StatusCode());
        builder.addString(columnInfo.TitleColKey, realmObjectSource.realmGet$Title());
        builder.addString(columnInfo.CommentsColKey, realmObjectSource.realmGet$Comments());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.ContactGuidColKey, realmObjectSource.realmGet$ContactGuid());
        builder.addString(columnInfo.ExternalIDColKey, realmObjectSource.realmGet$ExternalID());
        builder.addString(columnInfo.ExternalStatusColKey, realmObjectSource.realmGet$ExternalStatus());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.CompanyColKey, realmObjectSource.realmGet$Company());
        builder.addString(columnInfo.CellphoneColKey, realmObjectSource.realmGet$Cellphone());
        builder.addString(columnInfo.MembershipNameColKey, realmObjectSource.realmGet$MembershipName());
        builder.addString(columnInfo.VehicleRegNoColKey, realmObjectSource.realmGet$VehicleRegNo());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        builder.addInteger(columnInfo.DayIDColKey, realmObjectSource.realmGet$DayID());
        builder.addString(columnInfo.SymptomColKey, realmObjectSource.realmGet$Symptom());
        builder.addString(columnInfo.MembershipNumberColKey, realmObjectSource.realmGet$MembershipNumber());
        builder.addString(columnInfo.ValidationMessageColKey, realmObjectSource.realmGet$ValidationMessage());
        builder.addString(columnInfo.TokenColKey, realmObjectSource.realmGet$Token());
        builder.addDate(columnInfo.StartDateColKey, realmObjectSource.realmGet$StartDate());
        builder.addDate(columnInfo.EndDateColKey, realmObjectSource.realmGet$EndDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.EventTimeColKey, realmObjectSource.realmGet$EventTime());
        builder.addString(columnInfo.PurposeOfVisitColKey, realmObjectSource.realmGet$PurposeOfVisit());
        builder.addString(columnInfo.ReasonColKey, realmObjectSource.realmGet$Reason());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addString(columnInfo.AddressColKey, realmObjectSource.realmGet$Address());
        builder.addString(columnInfo.MessageBodyColKey, realmObjectSource.realmGet$MessageBody());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addInteger(columnInfo.CheckoutDurationMinutesColKey, realmObjectSource.realmGet$CheckoutDurationMinutes());
        builder.addDouble(columnInfo.AmountColKey, realmObjectSource.realmGet$Amount());
        builder.addString(columnInfo.AmountDescriptionColKey, realmObjectSource.realmGet$AmountDescription());
        builder.addBoolean(columnInfo.RequireTagColKey, realmObjectSource.realmGet$RequireTag());
        builder.addBoolean(columnInfo.OfflineColKey, realmObjectSource.realmGet$Offline());
        builder.addString(columnInfo.TagBarcodeColKey, realmObjectSource.realmGet$TagBarcode());
        builder.addInteger(columnInfo.NumberOfKeysIssuedColKey, realmObjectSource.realmGet$NumberOfKeysIssued());
        builder.addInteger(columnInfo.NumberOfKeysReturnedColKey, realmObjectSource.realmGet$NumberOfKeysReturned());
        // Applies all staged values to the existing row in one step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Gives helpers access to this object's Realm and row. It returns null before
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, table name and object key with the usual 17 and 31 scheme. The
     * hash therefore follows row identity rather than field values, and proxies of the same row in
     * the same file hash alike. The Realm version is not part of the hash, although equals
     * compares it.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; for example, key 5
        // contributes 5, because 5 >>> 32 is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they come from the same Realm file, share frozen state and
     * version, and point at the same table and object key; field values are not compared. An
     * object of any other class, including an unmanaged CaseContract, is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy aCaseContract = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy)o;

        BaseRealm otherRealm = ((RealmObjectProxy)o).realmGet$proxyState().getRealm$realm();
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions of the same row compare unequal; for example, two frozen snapshots
        // taken before and after a write.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCaseContract.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, once file, state, version and table are known to match.
        if (this.proxyState.getRow$realm().getObjectKey() != aCaseContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
