/*
 * Maps the VisitorRealmContract model onto a Realm table: a nested column-info class resolves one
 * column key per property by name from the open schema, and the proxy's realmGet$/realmSet$
 * accessors read and write the bound Row through those keys after checking that the Realm is still
 * valid. A proxy is bound to its Realm, row and column info only through
 * realm$injectObjectContext. That method reads them from the shared object context, which
 * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill just before calling the
 * constructor and clear right after. Static entry points bring data in from JSON objects, JSON
 * streams, unmanaged instances (copy, copyOrUpdate, update) and bulk native writes (insert,
 * insertOrUpdate), and all of them match rows on the VisitorGuid primary key. createDetachedCopy
 * goes the other way, filling an unmanaged instance from a managed one, while equals and hashCode
 * identify a proxy by Realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;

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
 * Each instance stands for one row of the VisitorRealmContract table in one Realm. It stores no
 * property values of its own, only proxyState and the column keys, so every getter reflects what
 * the row holds at the moment of the call.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy extends com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface {

    /**
     * Caches the long column key of each of the 29 persisted properties, so accessors index the
     * row directly instead of looking columns up by name. Instances are built per schema and can
     * be copied into mutable or immutable snapshots through the ColumnInfo base.
     */
    static final class VisitorRealmContractColumnInfo extends ColumnInfo {
        /**
         * Key of the VisitorGuid primary-key column. Every lookup path (JSON object, copyOrUpdate,
         * insert, insertOrUpdate) searches this column to decide between binding an existing row
         * and creating a new one.
         */
        long VisitorGuidColKey;
        /**
         * Key of a nullable string column. Like every key field here it holds 0 until the schema
         * constructor or copy assigns it, because Java zero-initialises long fields.
         */
        long CommentsColKey;
        long ContactNumberColKey;
        long VisitorNameColKey;
        long PersonIdentifierColKey;
        long PersonIdentifierTypeColKey;
        long ParentVisitorGuidColKey;
        long FacialImageColKey;
        long ExternalIDColKey;
        long GenderColKey;
        long CountryCodeColKey;
        long CompanyColKey;
        long DocumentTypeColKey;
        long PhotoUrlColKey;
        /**
         * Nullable boolean column, so its getter must test isNull before calling getBoolean in
         * order to report null instead of a primitive value.
         */
        long VaccinatedColKey;
        /**
         * Nullable date column; the native insert paths store it as epoch milliseconds taken from
         * Date.getTime.
         */
        long PermitExpiryDateColKey;
        /**
         * Required boolean column, read and written as a primitive with no null branch in any
         * path.
         */
        long FacialTemplateColKey;
        long VisitorTypeNameColKey;
        long NPRPhotoGuidColKey;
        long FacialTemplatePhotoGuidColKey;
        /**
         * Nullable integer column stored as a long and exposed as an Integer.
         */
        long PhotoConfidenceLevelColKey;
        long FingerPrintTemplateGuidColKey;
        /**
         * Unlike the other names, this one starts with a lowercase letter. The literal in the
         * constructor, in the schema builder and in both JSON matchers must stay exactly the same
         * for the column to be found.
         */
        long imageBase64ColKey;
        /**
         * Nullable date column, handled exactly like PermitExpiryDate in every path of this class.
         */
        long LastEditDateColKey;
        long UndesiredColKey;
        long BlockedColKey;
        long HasFacialImageColKey;
        /**
         * Required integer column, exposed as a primitive int and never null.
         */
        long VisitorTypeIDColKey;
        /**
         * Required integer column, exposed as a primitive int in the same way as
         * VisitorTypeIDColKey.
         */
        long EnumVisitorTypeColKey;

        /**
         * Resolves every key from the VisitorRealmContract object schema. Each addColumnDetails
         * call passes the property name twice and returns the key found for it. super(29) sizes
         * the base for exactly the 29 calls below, so adding a property means raising that count,
         * adding a field, and extending copy and createExpectedObjectSchemaInfo as well.
         */
        VisitorRealmContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(29);
            // The schema is looked up by the same class name that getSimpleClassName and
            // ClassNameHelper expose, so all three literals must match.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VisitorRealmContract");
            this.VisitorGuidColKey = addColumnDetails("VisitorGuid", "VisitorGuid", objectSchemaInfo);
            this.CommentsColKey = addColumnDetails("Comments", "Comments", objectSchemaInfo);
            this.ContactNumberColKey = addColumnDetails("ContactNumber", "ContactNumber", objectSchemaInfo);
            this.VisitorNameColKey = addColumnDetails("VisitorName", "VisitorName", objectSchemaInfo);
            this.PersonIdentifierColKey = addColumnDetails("PersonIdentifier", "PersonIdentifier", objectSchemaInfo);
            this.PersonIdentifierTypeColKey = addColumnDetails("PersonIdentifierType", "PersonIdentifierType", objectSchemaInfo);
            this.ParentVisitorGuidColKey = addColumnDetails("ParentVisitorGuid", "ParentVisitorGuid", objectSchemaInfo);
            this.FacialImageColKey = addColumnDetails("FacialImage", "FacialImage", objectSchemaInfo);
            this.ExternalIDColKey = addColumnDetails("ExternalID", "ExternalID", objectSchemaInfo);
            this.GenderColKey = addColumnDetails("Gender", "Gender", objectSchemaInfo);
            this.CountryCodeColKey = addColumnDetails("CountryCode", "CountryCode", objectSchemaInfo);
            this.CompanyColKey = addColumnDetails("Company", "Company", objectSchemaInfo);
            this.DocumentTypeColKey = addColumnDetails("DocumentType", "DocumentType", objectSchemaInfo);
            this.PhotoUrlColKey = addColumnDetails("PhotoUrl", "PhotoUrl", objectSchemaInfo);
            this.VaccinatedColKey = addColumnDetails("Vaccinated", "Vaccinated", objectSchemaInfo);
            this.PermitExpiryDateColKey = addColumnDetails("PermitExpiryDate", "PermitExpiryDate", objectSchemaInfo);
            this.FacialTemplateColKey = addColumnDetails("FacialTemplate", "FacialTemplate", objectSchemaInfo);
            this.VisitorTypeNameColKey = addColumnDetails("VisitorTypeName", "VisitorTypeName", objectSchemaInfo);
            this.NPRPhotoGuidColKey = addColumnDetails("NPRPhotoGuid", "NPRPhotoGuid", objectSchemaInfo);
            this.FacialTemplatePhotoGuidColKey = addColumnDetails("FacialTemplatePhotoGuid", "FacialTemplatePhotoGuid", objectSchemaInfo);
            this.PhotoConfidenceLevelColKey = addColumnDetails("PhotoConfidenceLevel", "PhotoConfidenceLevel", objectSchemaInfo);
            this.FingerPrintTemplateGuidColKey = addColumnDetails("FingerPrintTemplateGuid", "FingerPrintTemplateGuid", objectSchemaInfo);
            this.imageBase64ColKey = addColumnDetails("imageBase64", "imageBase64", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.UndesiredColKey = addColumnDetails("Undesired", "Undesired", objectSchemaInfo);
            this.BlockedColKey = addColumnDetails("Blocked", "Blocked", objectSchemaInfo);
            this.HasFacialImageColKey = addColumnDetails("HasFacialImage", "HasFacialImage", objectSchemaInfo);
            this.VisitorTypeIDColKey = addColumnDetails("VisitorTypeID", "VisitorTypeID", objectSchemaInfo);
            this.EnumVisitorTypeColKey = addColumnDetails("EnumVisitorType", "EnumVisitorType", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of src with the requested mutability. The base constructor handles the
         * shared details, and copy(src, this) then carries over the 29 keys this subclass adds.
         */
        VisitorRealmContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance with the same keys, differing from this one only by the mutable
         * flag passed in.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VisitorRealmContractColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so column info belonging to another model
         * class makes it throw ClassCastException. A key field left out of this list would stay 0
         * in the copy and point its accessors at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VisitorRealmContractColumnInfo src = (VisitorRealmContractColumnInfo) rawSrc;
            final VisitorRealmContractColumnInfo dst = (VisitorRealmContractColumnInfo) rawDst;
            dst.VisitorGuidColKey = src.VisitorGuidColKey;
            dst.CommentsColKey = src.CommentsColKey;
            dst.ContactNumberColKey = src.ContactNumberColKey;
            dst.VisitorNameColKey = src.VisitorNameColKey;
            dst.PersonIdentifierColKey = src.PersonIdentifierColKey;
            dst.PersonIdentifierTypeColKey = src.PersonIdentifierTypeColKey;
            dst.ParentVisitorGuidColKey = src.ParentVisitorGuidColKey;
            dst.FacialImageColKey = src.FacialImageColKey;
            dst.ExternalIDColKey = src.ExternalIDColKey;
            dst.GenderColKey = src.GenderColKey;
            dst.CountryCodeColKey = src.CountryCodeColKey;
            dst.CompanyColKey = src.CompanyColKey;
            dst.DocumentTypeColKey = src.DocumentTypeColKey;
            dst.PhotoUrlColKey = src.PhotoUrlColKey;
            dst.VaccinatedColKey = src.VaccinatedColKey;
            dst.PermitExpiryDateColKey = src.PermitExpiryDateColKey;
            dst.FacialTemplateColKey = src.FacialTemplateColKey;
            dst.VisitorTypeNameColKey = src.VisitorTypeNameColKey;
            dst.NPRPhotoGuidColKey = src.NPRPhotoGuidColKey;
            dst.FacialTemplatePhotoGuidColKey = src.FacialTemplatePhotoGuidColKey;
            dst.PhotoConfidenceLevelColKey = src.PhotoConfidenceLevelColKey;
            dst.FingerPrintTemplateGuidColKey = src.FingerPrintTemplateGuidColKey;
            dst.imageBase64ColKey = src.imageBase64ColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.UndesiredColKey = src.UndesiredColKey;
            dst.BlockedColKey = src.BlockedColKey;
            dst.HasFacialImageColKey = src.HasFacialImageColKey;
            dst.VisitorTypeIDColKey = src.VisitorTypeIDColKey;
            dst.EnumVisitorTypeColKey = src.EnumVisitorTypeColKey;
        }
    }

    /**
     * Passed as the first argument to the schema builder and to every addPersistedProperty call
     * below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the context's column info. Every accessor
     * reads its column keys from here.
     */
    private VisitorRealmContractColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then carries the Realm, the Row, the
     * default-value flag and the exclusion list that every accessor consults.
     */
    private ProxyState<com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract> proxyState;

    /**
     * Expects realm$injectObjectContext to have filled proxyState already. Marking construction
     * finished switches every setter from the under-construction branch to the normal validated
     * write through the Row.
     */
    com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once when proxyState is already set, so a second call never rebinds a proxy to a
     * different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that callers fill with set(...) just before constructing a proxy. The
        // values are copied into this proxy's own fields here, which is why those callers can
        // clear the context right after the constructor returns and the proxy stays bound.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VisitorRealmContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called while the proxy is still under construction write to the
        // row or are ignored. The lookup paths and newProxyInstance pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every accessor in this class calls checkIfValid before touching the row, so a read through a
     * proxy whose Realm is no longer valid fails there instead of reading the row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$VisitorGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorGuidColKey);
    }

    /**
     * Any value passed while the proxy is under construction is dropped without error. After
     * construction, every call throws RealmException once the validity check passes, even when the
     * value equals the stored key, so the key can only be set at creation (copy,
     * createObjectInternal, insert).
     */
    @Override
    public void realmSet$VisitorGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to change.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'VisitorGuid' cannot be changed after object was created.");
    }

    /**
     * String columns are returned straight from getString with no isNull test, unlike the Boolean,
     * Date and Integer getters further down.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$Comments() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CommentsColKey);
    }

    /**
     * Writes in one of two ways. While the proxy is under construction, the value goes through the
     * row's table using the row's object key, and only when the context allowed default values.
     * Afterwards it goes through the Row once the Realm is confirmed valid. In both cases null is
     * stored as an explicit null, because the column is nullable.
     */
    @Override
    public void realmSet$Comments(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as set by the lookup paths and newProxyInstance,
            // setter calls made during construction are dropped and the existing row is left
            // untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Null has its own branch because setString is given only non-null values here. For
            // example, realmSet$Comments(null) after construction ends up in setNull on the Row.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CommentsColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.CommentsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // Outside construction, the validity check always comes before the write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CommentsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CommentsColKey, value);
    }

    /**
     * Returns the stored string as is, so an empty string and null are reported differently.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$ContactNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNumberColKey);
    }

    /**
     * Same two-path write as realmSet$Comments, aimed at the ContactNumber column.
     * createOrUpdateUsingJsonObject calls it with null when the JSON holds "ContactNumber": null.
     */
    @Override
    public void realmSet$ContactNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ContactNumberColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.ContactNumberColKey, row$realm.getObjectKey(), value, true);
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
     * Reads the VisitorName string column; it needs no conversion because the column type and the
     * return type match.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$VisitorName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorNameColKey);
    }

    /**
     * Same construction and post-construction branches as the other string setters. Passing null
     * clears the VisitorName cell rather than leaving the old value.
     */
    @Override
    public void realmSet$VisitorName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VisitorNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.VisitorNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VisitorNameColKey, value);
    }

    /**
     * Reads the PersonIdentifier string column through the key resolved at bind time.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$PersonIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonIdentifierColKey);
    }

    /**
     * Writes PersonIdentifier using the usual pattern: dropped during construction unless defaults
     * are accepted, otherwise written after the validity check, with null stored as null.
     */
    @Override
    public void realmSet$PersonIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.PersonIdentifierColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.PersonIdentifierColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonIdentifierColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PersonIdentifierColKey, value);
    }

    /**
     * Reads the PersonIdentifierType string column after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$PersonIdentifierType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonIdentifierTypeColKey);
    }

    /**
     * Same two-path string write, targeting PersonIdentifierType. The null branch returns before
     * setString is reached.
     */
    @Override
    public void realmSet$PersonIdentifierType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.PersonIdentifierTypeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.PersonIdentifierTypeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonIdentifierTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PersonIdentifierTypeColKey, value);
    }

    /**
     * Reads ParentVisitorGuid as a plain string column; the schema gives it neither the
     * primary-key nor the index flag.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$ParentVisitorGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ParentVisitorGuidColKey);
    }

    /**
     * Same two-path string write, aimed at ParentVisitorGuid. Nothing here checks that the value
     * matches any VisitorGuid in the table.
     */
    @Override
    public void realmSet$ParentVisitorGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ParentVisitorGuidColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.ParentVisitorGuidColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ParentVisitorGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ParentVisitorGuidColKey, value);
    }

    /**
     * Reads FacialImage as a plain string column, with no decoding done here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$FacialImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FacialImageColKey);
    }

    /**
     * Stores FacialImage as given, using the same construction and post-construction branches as
     * the other string setters.
     */
    @Override
    public void realmSet$FacialImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.FacialImageColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.FacialImageColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FacialImageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FacialImageColKey, value);
    }

    /**
     * Reads ExternalID as a plain nullable string column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$ExternalID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ExternalIDColKey);
    }

    /**
     * Same two-path string write for ExternalID; null is stored as an explicit null.
     */
    @Override
    public void realmSet$ExternalID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ExternalIDColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.ExternalIDColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExternalIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ExternalIDColKey, value);
    }

    /**
     * Reads Gender as free text; nothing here limits it to a fixed set of values.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$Gender() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GenderColKey);
    }

    /**
     * Same two-path write for Gender. Whatever string arrives is stored unchanged.
     */
    @Override
    public void realmSet$Gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.GenderColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.GenderColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.GenderColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.GenderColKey, value);
    }

    /**
     * Reads CountryCode as a plain string, with no format check on read.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$CountryCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CountryCodeColKey);
    }

    /**
     * Same two-path write for CountryCode; values are stored without validation.
     */
    @Override
    public void realmSet$CountryCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CountryCodeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.CountryCodeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CountryCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CountryCodeColKey, value);
    }

    /**
     * Reads the Company string column after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$Company() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CompanyColKey);
    }

    /**
     * Same two-path string write, aimed at the Company column.
     */
    @Override
    public void realmSet$Company(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CompanyColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.CompanyColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CompanyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CompanyColKey, value);
    }

    /**
     * Reads DocumentType as a plain nullable string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$DocumentType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DocumentTypeColKey);
    }

    /**
     * Same two-path string write for DocumentType; null clears the cell.
     */
    @Override
    public void realmSet$DocumentType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.DocumentTypeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.DocumentTypeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DocumentTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DocumentTypeColKey, value);
    }

    /**
     * Reads PhotoUrl as a plain string; nothing here parses it or checks its form.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$PhotoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoUrlColKey);
    }

    /**
     * Same two-path string write for PhotoUrl; the value is stored verbatim.
     */
    @Override
    public void realmSet$PhotoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.PhotoUrlColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.PhotoUrlColKey, row$realm.getObjectKey(), value, true);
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
     * The isNull test must come before getBoolean, because getBoolean yields a primitive that
     * cannot express a missing value. A null cell therefore comes back as null, not false.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$Vaccinated() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.VaccinatedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.VaccinatedColKey);
    }

    /**
     * value is auto-unboxed when passed to setBoolean, so the null branch has to return before
     * that call. Calling realmSet$Vaccinated(null) stores a null, while Boolean.TRUE stores true.
     */
    @Override
    public void realmSet$Vaccinated(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VaccinatedColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.VaccinatedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VaccinatedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.VaccinatedColKey, value);
    }

    /**
     * Nullable date: the isNull test runs first, so a missing value comes back as null instead of
     * a date read from an empty cell.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$PermitExpiryDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PermitExpiryDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.PermitExpiryDateColKey);
    }

    /**
     * Date values go straight to the table or Row setters. Null takes the setNull branch in both
     * the construction path and the normal path.
     */
    @Override
    public void realmSet$PermitExpiryDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.PermitExpiryDateColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setDate(columnInfo.PermitExpiryDateColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PermitExpiryDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.PermitExpiryDateColKey, value);
    }

    /**
     * FacialTemplate is required in the schema, so the value is read as a primitive without any
     * null check.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$FacialTemplate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.FacialTemplateColKey);
    }

    /**
     * Takes a primitive, so this setter has no null branch; JSON nulls for this field are rejected
     * before it is ever called.
     */
    @Override
    public void realmSet$FacialTemplate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.FacialTemplateColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.FacialTemplateColKey, value);
    }

    /**
     * Reads the VisitorTypeName string; nothing here ties it to VisitorTypeID or EnumVisitorType.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$VisitorTypeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorTypeNameColKey);
    }

    /**
     * Same two-path string write for VisitorTypeName. It is set on its own, independently of the
     * numeric type fields.
     */
    @Override
    public void realmSet$VisitorTypeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VisitorTypeNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.VisitorTypeNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorTypeNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VisitorTypeNameColKey, value);
    }

    /**
     * Reads the NPRPhotoGuid string column as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$NPRPhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NPRPhotoGuidColKey);
    }

    /**
     * Same two-path string write for NPRPhotoGuid; null clears the cell.
     */
    @Override
    public void realmSet$NPRPhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.NPRPhotoGuidColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.NPRPhotoGuidColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NPRPhotoGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NPRPhotoGuidColKey, value);
    }

    /**
     * Reads the FacialTemplatePhotoGuid string column; it is independent of the FacialTemplate
     * boolean.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$FacialTemplatePhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FacialTemplatePhotoGuidColKey);
    }

    /**
     * Same two-path string write for FacialTemplatePhotoGuid.
     */
    @Override
    public void realmSet$FacialTemplatePhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.FacialTemplatePhotoGuidColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.FacialTemplatePhotoGuidColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FacialTemplatePhotoGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FacialTemplatePhotoGuidColKey, value);
    }

    /**
     * The column stores a long and the getter narrows it with an int cast. For example, a stored
     * 87 returns 87, while a stored 4294967301 would return 5, because only the low 32 bits
     * survive. A null cell returns null because isNull is tested first.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$PhotoConfidenceLevel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PhotoConfidenceLevelColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.PhotoConfidenceLevelColKey);
    }

    /**
     * value.longValue() widens the Integer into the column's long storage, so 87 is stored as 87L.
     * The null branch must come first, because calling longValue on a null value would throw.
     */
    @Override
    public void realmSet$PhotoConfidenceLevel(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.PhotoConfidenceLevelColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.PhotoConfidenceLevelColKey, row$realm.getObjectKey(), value.longValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoConfidenceLevelColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.PhotoConfidenceLevelColKey, value.longValue());
    }

    /**
     * Reads the FingerPrintTemplateGuid string column after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$FingerPrintTemplateGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FingerPrintTemplateGuidColKey);
    }

    /**
     * Same two-path string write for FingerPrintTemplateGuid.
     */
    @Override
    public void realmSet$FingerPrintTemplateGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.FingerPrintTemplateGuidColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.FingerPrintTemplateGuidColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FingerPrintTemplateGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FingerPrintTemplateGuidColKey, value);
    }

    /**
     * Returns the stored string unchanged; this class never decodes the content.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$imageBase64() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageBase64ColKey);
    }

    /**
     * Stores the string exactly as passed, using the same construction and post-construction
     * branches as the other string setters.
     */
    @Override
    public void realmSet$imageBase64(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.imageBase64ColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.imageBase64ColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageBase64ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageBase64ColKey, value);
    }

    /**
     * Nullable date with the same isNull-first read as PermitExpiryDate.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    /**
     * Same date write as realmSet$PermitExpiryDate, aimed at LastEditDate. Nothing here sets it
     * automatically when other fields change.
     */
    @Override
    public void realmSet$LastEditDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.LastEditDateColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setDate(columnInfo.LastEditDateColKey, row$realm.getObjectKey(), value, true);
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
     * Nullable boolean: returns null for a missing value, otherwise the stored flag boxed.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$Undesired() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.UndesiredColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.UndesiredColKey);
    }

    /**
     * Like realmSet$Vaccinated, the null branch must return before value is unboxed for
     * setBoolean.
     */
    @Override
    public void realmSet$Undesired(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.UndesiredColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.UndesiredColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UndesiredColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.UndesiredColKey, value);
    }

    /**
     * Nullable boolean read with the isNull test before getBoolean.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$Blocked() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.BlockedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.BlockedColKey);
    }

    /**
     * Same nullable boolean write as the other Boolean setters, aimed at Blocked.
     */
    @Override
    public void realmSet$Blocked(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.BlockedColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.BlockedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BlockedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.BlockedColKey, value);
    }

    /**
     * Nullable boolean read; it is independent of the FacialImage string, so the two can disagree.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$HasFacialImage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.HasFacialImageColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.HasFacialImageColKey);
    }

    /**
     * Same nullable boolean write, aimed at HasFacialImage; nothing here derives it from
     * FacialImage.
     */
    @Override
    public void realmSet$HasFacialImage(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.HasFacialImageColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.HasFacialImageColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.HasFacialImageColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.HasFacialImageColKey, value);
    }

    /**
     * Required integer stored as a long and narrowed with an int cast. A stored 12 returns 12, and
     * only values that fit in an int round-trip unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$VisitorTypeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.VisitorTypeIDColKey);
    }

    /**
     * The int is widened to long implicitly, so every value the setter accepts round-trips through
     * the getter unchanged.
     */
    @Override
    public void realmSet$VisitorTypeID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.VisitorTypeIDColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.VisitorTypeIDColKey, value);
    }

    /**
     * Required integer returned as a raw int; this class maps it to no named constant.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$EnumVisitorType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.EnumVisitorTypeColKey);
    }

    /**
     * Same primitive long write as realmSet$VisitorTypeID, with no null branch.
     */
    @Override
    public void realmSet$EnumVisitorType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.EnumVisitorTypeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.EnumVisitorTypeColKey, value);
    }

    /**
     * Describes the table this model expects. The 29 given to the builder matches the number of
     * addPersistedProperty calls below. VisitorGuid is the only property with the primary-key
     * flag, none is indexed, and only FacialTemplate, VisitorTypeID and EnumVisitorType are
     * required, which matches the three accessors that use primitive types.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Flags per property: isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "VisitorRealmContract", false, 29, 0);
        // Primary key with the required flag off, so the key column allows null. That is why every
        // lookup path also has a findFirstNull branch.
        builder.addPersistedProperty(NO_ALIAS, "VisitorGuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Comments", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ContactNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "VisitorName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "PersonIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "PersonIdentifierType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ParentVisitorGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "FacialImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ExternalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Gender", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "CountryCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Company", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "DocumentType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "PhotoUrl", RealmFieldType.STRING, false, false, false);
        // Boolean with the required flag off, which is what lets the Boolean accessors store and
        // return null.
        builder.addPersistedProperty(NO_ALIAS, "Vaccinated", RealmFieldType.BOOLEAN, false, false, false);
        // Date with the required flag off, so the date getters must test isNull.
        builder.addPersistedProperty(NO_ALIAS, "PermitExpiryDate", RealmFieldType.DATE, false, false, false);
        // Required boolean. Both JSON paths reject a null for it with IllegalArgumentException.
        builder.addPersistedProperty(NO_ALIAS, "FacialTemplate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "VisitorTypeName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "NPRPhotoGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "FacialTemplatePhotoGuid", RealmFieldType.STRING, false, false, false);
        // INTEGER with the required flag off, so the value is exposed as Integer and can be null.
        builder.addPersistedProperty(NO_ALIAS, "PhotoConfidenceLevel", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "FingerPrintTemplateGuid", RealmFieldType.STRING, false, false, false);
        // The property name here must match the field name used in the column info, letter case
        // included.
        builder.addPersistedProperty(NO_ALIAS, "imageBase64", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Undesired", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Blocked", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "HasFacialImage", RealmFieldType.BOOLEAN, false, false, false);
        // Required INTEGER, matching the primitive int accessors. A JSON null for it throws
        // instead of being stored.
        builder.addPersistedProperty(NO_ALIAS, "VisitorTypeID", RealmFieldType.INTEGER, false, false, true);
        // Required INTEGER like VisitorTypeID, also rejected when the JSON gives null.
        builder.addPersistedProperty(NO_ALIAS, "EnumVisitorType", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialisation, so every caller shares the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh keys for the given schema. The schema must contain the VisitorRealmContract
     * class, because the constructor looks it up by that name.
     */
    public static VisitorRealmContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VisitorRealmContractColumnInfo(schemaInfo);
    }

    /**
     * Same literal used for the schema lookup in the column-info constructor and in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "VisitorRealmContract";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VisitorRealmContract";
    }

    /**
     * Chooses the target row first, then applies only the keys present in json. With update true
     * it looks for an existing row by VisitorGuid and binds a proxy to it; otherwise, or when
     * nothing matches, createObjectInternal creates a row with that key. Absent keys leave stored
     * values alone, an explicit JSON null clears nullable fields, and a null for a required field
     * throws.
     */
    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract obj = null;
        if (update) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
            VisitorRealmContractColumnInfo columnInfo = (VisitorRealmContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
            long pkColumnKey = columnInfo.VisitorGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key. A json
            // without VisitorGuid therefore searches for a row whose key is null, and if none
            // exists the has check below then throws.
            if (json.isNull("VisitorGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("VisitorGuid"));
            }
            // NO_MATCH means no row holds this key, so obj stays null and the creation branch runs
            // instead.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so setters run while this proxy is
                    // constructed leave the existing row untouched. The finally block clears the
                    // shared context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class), false, Collections.<String> emptyList());
                    obj = new com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched, and the key is mandatory for
            // creating a row. For example, {"Comments":"x"} with update false throws here before
            // any row exists.
            if (!json.has("VisitorGuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorGuid'.");
            }
            if (json.isNull("VisitorGuid")) {
                // The result is cast to this proxy class, so the object returned for this model
                // must be an instance of it.
                obj = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class, null, true, excludeFields);
            } else {
                obj = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class, json.getString("VisitorGuid"), true, excludeFields);
            }
        }
        // All field writes below go through the proxy interface. For the proxy built in the update
        // branch, construction has already finished, so each call takes the validated Row path.
        final com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) obj;
        // Same three-way rule for every nullable property. With {"Comments":null} Comments is
        // cleared, with {"Comments":"hi"} it becomes hi, and with {} the stored value stays as it
        // was.
        if (json.has("Comments")) {
            if (json.isNull("Comments")) {
                objProxy.realmSet$Comments(null);
            } else {
                objProxy.realmSet$Comments((String) json.getString("Comments"));
            }
        }
        if (json.has("ContactNumber")) {
            if (json.isNull("ContactNumber")) {
                objProxy.realmSet$ContactNumber(null);
            } else {
                objProxy.realmSet$ContactNumber((String) json.getString("ContactNumber"));
            }
        }
        if (json.has("VisitorName")) {
            if (json.isNull("VisitorName")) {
                objProxy.realmSet$VisitorName(null);
            } else {
                objProxy.realmSet$VisitorName((String) json.getString("VisitorName"));
            }
        }
        if (json.has("PersonIdentifier")) {
            if (json.isNull("PersonIdentifier")) {
                objProxy.realmSet$PersonIdentifier(null);
            } else {
                objProxy.realmSet$PersonIdentifier((String) json.getString("PersonIdentifier"));
            }
        }
        if (json.has("PersonIdentifierType")) {
            if (json.isNull("PersonIdentifierType")) {
                objProxy.realmSet$PersonIdentifierType(null);
            } else {
                objProxy.realmSet$PersonIdentifierType((String) json.getString("PersonIdentifierType"));
            }
        }
        if (json.has("ParentVisitorGuid")) {
            if (json.isNull("ParentVisitorGuid")) {
                objProxy.realmSet$ParentVisitorGuid(null);
            } else {
                objProxy.realmSet$ParentVisitorGuid((String) json.getString("ParentVisitorGuid"));
            }
        }
        if (json.has("FacialImage")) {
            if (json.isNull("FacialImage")) {
                objProxy.realmSet$FacialImage(null);
            } else {
                objProxy.realmSet$FacialImage((String) json.getString("FacialImage"));
            }
        }
        if (json.has("ExternalID")) {
            if (json.isNull("ExternalID")) {
                objProxy.realmSet$ExternalID(null);
            } else {
                objProxy.realmSet$ExternalID((String) json.getString("ExternalID"));
            }
        }
        if (json.has("Gender")) {
            if (json.isNull("Gender")) {
                objProxy.realmSet$Gender(null);
            } else {
                objProxy.realmSet$Gender((String) json.getString("Gender"));
            }
        }
        if (json.has("CountryCode")) {
            if (json.isNull("CountryCode")) {
                objProxy.realmSet$CountryCode(null);
            } else {
                objProxy.realmSet$CountryCode((String) json.getString("CountryCode"));
            }
        }
        if (json.has("Company")) {
            if (json.isNull("Company")) {
                objProxy.realmSet$Company(null);
            } else {
                objProxy.realmSet$Company((String) json.getString("Company"));
            }
        }
        if (json.has("DocumentType")) {
            if (json.isNull("DocumentType")) {
                objProxy.realmSet$DocumentType(null);
            } else {
                objProxy.realmSet$DocumentType((String) json.getString("DocumentType"));
            }
        }
        if (json.has("PhotoUrl")) {
            if (json.isNull("PhotoUrl")) {
                objProxy.realmSet$PhotoUrl(null);
            } else {
                objProxy.realmSet$PhotoUrl((String) json.getString("PhotoUrl"));
            }
        }
        if (json.has("Vaccinated")) {
            if (json.isNull("Vaccinated")) {
                objProxy.realmSet$Vaccinated(null);
            } else {
                // getBoolean reads the JSON value and the result is boxed to call the Boolean
                // setter.
                objProxy.realmSet$Vaccinated((boolean) json.getBoolean("Vaccinated"));
            }
        }
        if (json.has("PermitExpiryDate")) {
            if (json.isNull("PermitExpiryDate")) {
                objProxy.realmSet$PermitExpiryDate(null);
            } else {
                // Dates accept two encodings. A string is parsed by JsonUtils.stringToDate, and
                // anything else is read with getLong as epoch milliseconds, so 0 becomes the epoch
                // instant and -1 one millisecond before it.
                Object timestamp = json.get("PermitExpiryDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$PermitExpiryDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$PermitExpiryDate(new Date(json.getLong("PermitExpiryDate")));
                }
            }
        }
        // A null for this required field throws IllegalArgumentException. By then the row already
        // exists and every field above it in this method has been written.
        if (json.has("FacialTemplate")) {
            if (json.isNull("FacialTemplate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'FacialTemplate' to null.");
            } else {
                objProxy.realmSet$FacialTemplate((boolean) json.getBoolean("FacialTemplate"));
            }
        }
        if (json.has("VisitorTypeName")) {
            if (json.isNull("VisitorTypeName")) {
                objProxy.realmSet$VisitorTypeName(null);
            } else {
                objProxy.realmSet$VisitorTypeName((String) json.getString("VisitorTypeName"));
            }
        }
        if (json.has("NPRPhotoGuid")) {
            if (json.isNull("NPRPhotoGuid")) {
                objProxy.realmSet$NPRPhotoGuid(null);
            } else {
                objProxy.realmSet$NPRPhotoGuid((String) json.getString("NPRPhotoGuid"));
            }
        }
        if (json.has("FacialTemplatePhotoGuid")) {
            if (json.isNull("FacialTemplatePhotoGuid")) {
                objProxy.realmSet$FacialTemplatePhotoGuid(null);
            } else {
                objProxy.realmSet$FacialTemplatePhotoGuid((String) json.getString("FacialTemplatePhotoGuid"));
            }
        }
        if (json.has("PhotoConfidenceLevel")) {
            if (json.isNull("PhotoConfidenceLevel")) {
                objProxy.realmSet$PhotoConfidenceLevel(null);
            } else {
                // getInt reads the number and autoboxes it into the Integer setter; a JSON null
                // goes through the null branch instead.
                objProxy.realmSet$PhotoConfidenceLevel((int) json.getInt("PhotoConfidenceLevel"));
            }
        }
        if (json.has("FingerPrintTemplateGuid")) {
            if (json.isNull("FingerPrintTemplateGuid")) {
                objProxy.realmSet$FingerPrintTemplateGuid(null);
            } else {
                objProxy.realmSet$FingerPrintTemplateGuid((String) json.getString("FingerPrintTemplateGuid"));
            }
        }
        if (json.has("imageBase64")) {
            if (json.isNull("imageBase64")) {
                objProxy.realmSet$imageBase64(null);
            } else {
                objProxy.realmSet$imageBase64((String) json.getString("imageBase64"));
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                // Same two-encoding rule as PermitExpiryDate: a string is parsed, anything else is
                // read as epoch milliseconds.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        if (json.has("Undesired")) {
            if (json.isNull("Undesired")) {
                objProxy.realmSet$Undesired(null);
            } else {
                objProxy.realmSet$Undesired((boolean) json.getBoolean("Undesired"));
            }
        }
        if (json.has("Blocked")) {
            if (json.isNull("Blocked")) {
                objProxy.realmSet$Blocked(null);
            } else {
                objProxy.realmSet$Blocked((boolean) json.getBoolean("Blocked"));
            }
        }
        if (json.has("HasFacialImage")) {
            if (json.isNull("HasFacialImage")) {
                objProxy.realmSet$HasFacialImage(null);
            } else {
                objProxy.realmSet$HasFacialImage((boolean) json.getBoolean("HasFacialImage"));
            }
        }
        // Required integer: a null throws after the fields above have already been written, and an
        // absent key leaves the stored value unchanged.
        if (json.has("VisitorTypeID")) {
            if (json.isNull("VisitorTypeID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'VisitorTypeID' to null.");
            } else {
                objProxy.realmSet$VisitorTypeID((int) json.getInt("VisitorTypeID"));
            }
        }
        if (json.has("EnumVisitorType")) {
            if (json.isNull("EnumVisitorType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'EnumVisitorType' to null.");
            } else {
                objProxy.realmSet$EnumVisitorType((int) json.getInt("EnumVisitorType"));
            }
        }
        // Returns the managed proxy, whether it was found by key or newly created.
        return obj;
    }

    /**
     * Reads the whole JSON object into a new unmanaged VisitorRealmContract, then hands it to
     * realm.copyToRealmOrUpdate, so the row is chosen or created by primary key only after
     * parsing. Unknown names are skipped. VisitorGuid must be present, even as null, or an
     * IllegalArgumentException follows once the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not this proxy class, so the realmSet$ calls below do not reach
        // the row-writing setters in this file and nothing touches the Realm until the final copy.
        final com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract obj = new com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract();
        final com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasPrimaryKey = false;
        // Fields may arrive in any order; each name is matched against the literals below and a
        // later duplicate overwrites the earlier value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("VisitorGuid")) {
                // peek tells a JSON null apart from a value. The null still has to be consumed
                // with skipValue so that the reader moves past it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorGuid(null);
                }
                // Set for a string key and for a null key alike, so only a VisitorGuid that is
                // missing altogether fails the check after the loop.
                hasPrimaryKey = true;
            } else if (name.equals("Comments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Comments((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Comments(null);
                }
            } else if (name.equals("ContactNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactNumber(null);
                }
            } else if (name.equals("VisitorName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorName(null);
                }
            } else if (name.equals("PersonIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonIdentifier(null);
                }
            } else if (name.equals("PersonIdentifierType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonIdentifierType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonIdentifierType(null);
                }
            } else if (name.equals("ParentVisitorGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ParentVisitorGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ParentVisitorGuid(null);
                }
            } else if (name.equals("FacialImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FacialImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FacialImage(null);
                }
            } else if (name.equals("ExternalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ExternalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ExternalID(null);
                }
            } else if (name.equals("Gender")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Gender((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Gender(null);
                }
            } else if (name.equals("CountryCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CountryCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CountryCode(null);
                }
            } else if (name.equals("Company")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Company((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Company(null);
                }
            } else if (name.equals("DocumentType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DocumentType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DocumentType(null);
                }
            } else if (name.equals("PhotoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoUrl(null);
                }
            } else if (name.equals("Vaccinated")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean consumes the token and the result is boxed for the Boolean
                    // setter.
                    objProxy.realmSet$Vaccinated((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Vaccinated(null);
                }
            } else if (name.equals("PermitExpiryDate")) {
                // Accepts three shapes: null clears the date, a number is read as epoch
                // milliseconds, and anything else is read as a string and parsed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PermitExpiryDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are applied. For example, -1 is consumed but
                    // ignored, leaving the field as the new instance had it, while the JSON-object
                    // path would turn the same -1 into a Date.
                    if (timestamp > -1) {
                        objProxy.realmSet$PermitExpiryDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$PermitExpiryDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("FacialTemplate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue runs before the throw, so the null token is consumed before the
                    // exception leaves the method.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'FacialTemplate' to null.");
                } else {
                    objProxy.realmSet$FacialTemplate((boolean) reader.nextBoolean());
                }
            } else if (name.equals("VisitorTypeName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorTypeName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorTypeName(null);
                }
            } else if (name.equals("NPRPhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$NPRPhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$NPRPhotoGuid(null);
                }
            } else if (name.equals("FacialTemplatePhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FacialTemplatePhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FacialTemplatePhotoGuid(null);
                }
            } else if (name.equals("PhotoConfidenceLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt reads the number, and the cast makes the int explicit before it is
                    // boxed into the Integer setter.
                    objProxy.realmSet$PhotoConfidenceLevel((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoConfidenceLevel(null);
                }
            } else if (name.equals("FingerPrintTemplateGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FingerPrintTemplateGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FingerPrintTemplateGuid(null);
                }
            } else if (name.equals("imageBase64")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageBase64((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageBase64(null);
                }
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same non-negative rule as PermitExpiryDate: 0 becomes the epoch instant, and
                    // negative numbers are dropped.
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("Undesired")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Undesired((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Undesired(null);
                }
            } else if (name.equals("Blocked")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Blocked((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Blocked(null);
                }
            } else if (name.equals("HasFacialImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$HasFacialImage((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$HasFacialImage(null);
                }
            } else if (name.equals("VisitorTypeID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Required integer: a null is consumed and then rejected, and the exception
                    // abandons the rest of the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'VisitorTypeID' to null.");
                } else {
                    objProxy.realmSet$VisitorTypeID((int) reader.nextInt());
                }
            } else if (name.equals("EnumVisitorType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'EnumVisitorType' to null.");
                } else {
                    objProxy.realmSet$EnumVisitorType((int) reader.nextInt());
                }
            } else {
                // Unrecognised names are skipped together with their whole value, whether it is a
                // scalar, an array or a nested object.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs only after endObject, so a missing key is reported after the entire
        // object has been read.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorGuid'.");
        }
        // copyToRealmOrUpdate matches on VisitorGuid, so a stream whose key already exists
        // overwrites that row instead of failing.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. It stages the Realm, the row and the column info in the
     * shared context, constructs the proxy, then clears the context. The proxy copies those values
     * while it is being constructed, so it stays bound after the clear.
     */
    static com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class), false, Collections.<String> emptyList());
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings an object under this Realm. A live managed object already in a Realm at the same path
     * is returned unchanged, and one from a Realm on another thread is rejected. Otherwise the
     * cache returns any copy made earlier in this operation; with update true, an existing row
     * with the same VisitorGuid is bound and overwritten through update, and in every other case
     * copy creates a new row.
     */
    public static com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract copyOrUpdate(Realm realm, VisitorRealmContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and fall through to the cache and key lookup, even when
        // they come from this same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread identity is compared before the path, so an object from the same file but
                // owned by another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already managed here, so no copy
                // is made. A managed object from a different file falls through and is copied like
                // an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies created earlier in this operation, so the same
        // source reached twice is written only once.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) cachedRealmObject;
        }

        com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
            long pkColumnKey = columnInfo.VisitorGuidColKey;
            // Reads the key through the proxy interface, so for a managed source from another file
            // this is a row read.
            String value = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorGuid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy();
                    // The proxy is cached before update runs, so any later occurrence of the same
                    // source within this operation maps to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row holds this key, so creation falls back to copy even though the caller
                // asked for an update.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a row holding every property of newObject, the primary key included. Values are
     * collected into an OsObjectBuilder and the object is created in one step, and a proxy for the
     * new row is then bound and cached. A source already present in the cache returns its earlier
     * copy instead.
     */
    public static com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract copy(Realm realm, VisitorRealmContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) newObject;

        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
        // flags are passed to the builder unchanged; this method does not inspect them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.VisitorGuidColKey, realmObjectSource.realmGet$VisitorGuid());
        // Nullable values are passed as they are, null included, so the builder receives one value
        // for every column.
        builder.addString(columnInfo.CommentsColKey, realmObjectSource.realmGet$Comments());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.VisitorNameColKey, realmObjectSource.realmGet$VisitorName());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.PersonIdentifierTypeColKey, realmObjectSource.realmGet$PersonIdentifierType());
        builder.addString(columnInfo.ParentVisitorGuidColKey, realmObjectSource.realmGet$ParentVisitorGuid());
        builder.addString(columnInfo.FacialImageColKey, realmObjectSource.realmGet$FacialImage());
        builder.addString(columnInfo.ExternalIDColKey, realmObjectSource.realmGet$ExternalID());
        builder.addString(columnInfo.GenderColKey, realmObjectSource.realmGet$Gender());
        builder.addString(columnInfo.CountryCodeColKey, realmObjectSource.realmGet$CountryCode());
        builder.addString(columnInfo.CompanyColKey, realmObjectSource.realmGet$Company());
        builder.addString(columnInfo.DocumentTypeColKey, realmObjectSource.realmGet$DocumentType());
        builder.addString(columnInfo.PhotoUrlColKey, realmObjectSource.realmGet$PhotoUrl());
        // The Boolean and Integer getters may return null, and they are passed to the builder
        // without unboxing.
        builder.addBoolean(columnInfo.VaccinatedColKey, realmObjectSource.realmGet$Vaccinated());
        builder.addDate(columnInfo.PermitExpiryDateColKey, realmObjectSource.realmGet$PermitExpiryDate());
        // Primitive results from the required-field getters are boxed when passed to the builder.
        builder.addBoolean(columnInfo.FacialTemplateColKey, realmObjectSource.realmGet$FacialTemplate());
        builder.addString(columnInfo.VisitorTypeNameColKey, realmObjectSource.realmGet$VisitorTypeName());
        builder.addString(columnInfo.NPRPhotoGuidColKey, realmObjectSource.realmGet$NPRPhotoGuid());
        builder.addString(columnInfo.FacialTemplatePhotoGuidColKey, realmObjectSource.realmGet$FacialTemplatePhotoGuid());
        builder.addInteger(columnInfo.PhotoConfidenceLevelColKey, realmObjectSource.realmGet$PhotoConfidenceLevel());
        builder.addString(columnInfo.FingerPrintTemplateGuidColKey, realmObjectSource.realmGet$FingerPrintTemplateGuid());
        builder.addString(columnInfo.imageBase64ColKey, realmObjectSource.realmGet$imageBase64());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.UndesiredColKey, realmObjectSource.realmGet$Undesired());
        builder.addBoolean(columnInfo.BlockedColKey, realmObjectSource.realmGet$Blocked());
        builder.addBoolean(columnInfo.HasFacialImageColKey, realmObjectSource.realmGet$HasFacialImage());
        builder.addInteger(columnInfo.VisitorTypeIDColKey, realmObjectSource.realmGet$VisitorTypeID());
        builder.addInteger(columnInfo.EnumVisitorTypeColKey, realmObjectSource.realmGet$EnumVisitorType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is bound to the freshly created row, so later reads go to the Realm and not to
        // newObject.
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without creating a proxy, and returns its
     * object key. A live managed object already in a Realm at this path returns its own key.
     * Otherwise a row is created for its VisitorGuid, and a key already in the table makes the
     * call throw through throwDuplicatePrimaryKeyException. Nullable values that are null are not
     * written, while required columns are always written.
     */
    public static long insert(Realm realm, com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only the path is compared here; this method has no thread check.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
        // The native pointer is fetched once and reused for every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        VisitorRealmContractColumnInfo columnInfo = (VisitorRealmContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
        long pkColumnKey = columnInfo.VisitorGuidColKey;
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object;
        String primaryKeyValue = objProxy.realmGet$VisitorGuid();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up with nativeFindFirstNull, since the key column accepts null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Insert never updates: a new key creates a row, and an existing key throws before any
        // field of this object is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source and its new key in cache before the fields are written, so callers
        // can find the row for each inserted object.
        cache.put(object, rowIndex);
        String realmGet$Comments = objProxy.realmGet$Comments();
        // Nullable fields are written only when non-null; otherwise the cell stays as the freshly
        // created row has it.
        if (realmGet$Comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
        }
        String realmGet$ContactNumber = objProxy.realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        }
        String realmGet$VisitorName = objProxy.realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        }
        String realmGet$PersonIdentifier = objProxy.realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        }
        String realmGet$PersonIdentifierType = objProxy.realmGet$PersonIdentifierType();
        if (realmGet$PersonIdentifierType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, realmGet$PersonIdentifierType, false);
        }
        String realmGet$ParentVisitorGuid = objProxy.realmGet$ParentVisitorGuid();
        if (realmGet$ParentVisitorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ParentVisitorGuidColKey, rowIndex, realmGet$ParentVisitorGuid, false);
        }
        String realmGet$FacialImage = objProxy.realmGet$FacialImage();
        if (realmGet$FacialImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, realmGet$FacialImage, false);
        }
        String realmGet$ExternalID = objProxy.realmGet$ExternalID();
        if (realmGet$ExternalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, realmGet$ExternalID, false);
        }
        String realmGet$Gender = objProxy.realmGet$Gender();
        if (realmGet$Gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
        }
        String realmGet$CountryCode = objProxy.realmGet$CountryCode();
        if (realmGet$CountryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CountryCodeColKey, rowIndex, realmGet$CountryCode, false);
        }
        String realmGet$Company = objProxy.realmGet$Company();
        if (realmGet$Company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
        }
        String realmGet$DocumentType = objProxy.realmGet$DocumentType();
        if (realmGet$DocumentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
        }
        String realmGet$PhotoUrl = objProxy.realmGet$PhotoUrl();
        if (realmGet$PhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
        }
        Boolean realmGet$Vaccinated = objProxy.realmGet$Vaccinated();
        if (realmGet$Vaccinated != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.VaccinatedColKey, rowIndex, realmGet$Vaccinated, false);
        }
        Date realmGet$PermitExpiryDate = objProxy.realmGet$PermitExpiryDate();
        if (realmGet$PermitExpiryDate != null) {
            // Dates are stored as the epoch milliseconds from getTime, through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PermitExpiryDateColKey, rowIndex, realmGet$PermitExpiryDate.getTime(), false);
        }
        // FacialTemplate is required, so it is written unconditionally with no null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.FacialTemplateColKey, rowIndex, objProxy.realmGet$FacialTemplate(), false);
        String realmGet$VisitorTypeName = objProxy.realmGet$VisitorTypeName();
        if (realmGet$VisitorTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, realmGet$VisitorTypeName, false);
        }
        String realmGet$NPRPhotoGuid = objProxy.realmGet$NPRPhotoGuid();
        if (realmGet$NPRPhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
        }
        String realmGet$FacialTemplatePhotoGuid = objProxy.realmGet$FacialTemplatePhotoGuid();
        if (realmGet$FacialTemplatePhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
        }
        // Read through Number so that longValue widens it; for example, an Integer 42 is stored as
        // 42L.
        Number realmGet$PhotoConfidenceLevel = objProxy.realmGet$PhotoConfidenceLevel();
        if (realmGet$PhotoConfidenceLevel != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.PhotoConfidenceLevelColKey, rowIndex, realmGet$PhotoConfidenceLevel.longValue(), false);
        }
        String realmGet$FingerPrintTemplateGuid = objProxy.realmGet$FingerPrintTemplateGuid();
        if (realmGet$FingerPrintTemplateGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FingerPrintTemplateGuidColKey, rowIndex, realmGet$FingerPrintTemplateGuid, false);
        }
        String realmGet$imageBase64 = objProxy.realmGet$imageBase64();
        if (realmGet$imageBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageBase64ColKey, rowIndex, realmGet$imageBase64, false);
        }
        Date realmGet$LastEditDate = objProxy.realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        Boolean realmGet$Undesired = objProxy.realmGet$Undesired();
        if (realmGet$Undesired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, realmGet$Undesired, false);
        }
        Boolean realmGet$Blocked = objProxy.realmGet$Blocked();
        if (realmGet$Blocked != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, realmGet$Blocked, false);
        }
        Boolean realmGet$HasFacialImage = objProxy.realmGet$HasFacialImage();
        if (realmGet$HasFacialImage != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.HasFacialImageColKey, rowIndex, realmGet$HasFacialImage, false);
        }
        // Both required integers are always written, with the int widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.VisitorTypeIDColKey, rowIndex, objProxy.realmGet$VisitorTypeID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.EnumVisitorTypeColKey, rowIndex, objProxy.realmGet$EnumVisitorType(), false);
        return rowIndex;
    }

    /**
     * Applies the single-object insert to every element of the iterator, with the table, native
     * pointer and column keys resolved once before the loop. Objects already in cache are skipped
     * entirely, and a live managed object from this Realm path is only recorded with its existing
     * key. A duplicate primary key throws partway through, after the earlier elements have been
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorRealmContractColumnInfo columnInfo = (VisitorRealmContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
        long pkColumnKey = columnInfo.VisitorGuidColKey;
        com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract object = null;
        while (objects.hasNext()) {
            // Every element is cast to this model; an element of another model type throws
            // ClassCastException.
            object =(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) objects.next();
            // Skips objects already written or recorded in this call or by the caller, so an
            // object that appears twice in the iterator is written once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            // A managed object from this Realm path is only recorded, and the
                            // continue skips all field writes for it.
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object;
                String primaryKeyValue = objProxy.realmGet$VisitorGuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A key already present in the table aborts the loop here; rows created for
                    // earlier elements remain.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Comments = objProxy.realmGet$Comments();
                if (realmGet$Comments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
                }
                String realmGet$ContactNumber = objProxy.realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                }
                String realmGet$VisitorName = objProxy.realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
                }
                String realmGet$PersonIdentifier = objProxy.realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                }
                String realmGet$PersonIdentifierType = objProxy.realmGet$PersonIdentifierType();
                if (realmGet$PersonIdentifierType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, realmGet$PersonIdentifierType, false);
                }
                String realmGet$ParentVisitorGuid = objProxy.realmGet$ParentVisitorGuid();
                if (realmGet$ParentVisitorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ParentVisitorGuidColKey, rowIndex, realmGet$ParentVisitorGuid, false);
                }
                String realmGet$FacialImage = objProxy.realmGet$FacialImage();
                if (realmGet$FacialImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, realmGet$FacialImage, false);
                }
                String realmGet$ExternalID = objProxy.realmGet$ExternalID();
                if (realmGet$ExternalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, realmGet$ExternalID, false);
                }
                String realmGet$Gender = objProxy.realmGet$Gender();
                if (realmGet$Gender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
                }
                String realmGet$CountryCode = objProxy.realmGet$CountryCode();
                if (realmGet$CountryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CountryCodeColKey, rowIndex, realmGet$CountryCode, false);
                }
                String realmGet$Company = objProxy.realmGet$Company();
                if (realmGet$Company != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
                }
                String realmGet$DocumentType = objProxy.realmGet$DocumentType();
                if (realmGet$DocumentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
                }
                String realmGet$PhotoUrl = objProxy.realmGet$PhotoUrl();
                if (realmGet$PhotoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
                }
                Boolean realmGet$Vaccinated = objProxy.realmGet$Vaccinated();
                if (realmGet$Vaccinated != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.VaccinatedColKey, rowIndex, realmGet$Vaccinated, false);
                }
                Date realmGet$PermitExpiryDate = objProxy.realmGet$PermitExpiryDate();
                if (realmGet$PermitExpiryDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.PermitExpiryDateColKey, rowIndex, realmGet$PermitExpiryDate.getTime(), false);
                }
                // The required boolean is written for every element, even when the getter returns
                // false.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.FacialTemplateColKey, rowIndex, objProxy.realmGet$FacialTemplate(), false);
                String realmGet$VisitorTypeName = objProxy.realmGet$VisitorTypeName();
                if (realmGet$VisitorTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, realmGet$VisitorTypeName, false);
                }
                String realmGet$NPRPhotoGuid = objProxy.realmGet$NPRPhotoGuid();
                if (realmGet$NPRPhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
                }
                String realmGet$FacialTemplatePhotoGuid = objProxy.realmGet$FacialTemplatePhotoGuid();
                if (realmGet$FacialTemplatePhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
                }
                Number realmGet$PhotoConfidenceLevel = objProxy.realmGet$PhotoConfidenceLevel();
                if (realmGet$PhotoConfidenceLevel != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.PhotoConfidenceLevelColKey, rowIndex, realmGet$PhotoConfidenceLevel.longValue(), false);
                }
                String realmGet$FingerPrintTemplateGuid = objProxy.realmGet$FingerPrintTemplateGuid();
                if (realmGet$FingerPrintTemplateGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FingerPrintTemplateGuidColKey, rowIndex, realmGet$FingerPrintTemplateGuid, false);
                }
                String realmGet$imageBase64 = objProxy.realmGet$imageBase64();
                if (realmGet$imageBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageBase64ColKey, rowIndex, realmGet$imageBase64, false);
                }
                Date realmGet$LastEditDate = objProxy.realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                }
                Boolean realmGet$Undesired = objProxy.realmGet$Undesired();
                if (realmGet$Undesired != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, realmGet$Undesired, false);
                }
                Boolean realmGet$Blocked = objProxy.realmGet$Blocked();
                if (realmGet$Blocked != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, realmGet$Blocked, false);
                }
                Boolean realmGet$HasFacialImage = objProxy.realmGet$HasFacialImage();
                if (realmGet$HasFacialImage != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.HasFacialImageColKey, rowIndex, realmGet$HasFacialImage, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.VisitorTypeIDColKey, rowIndex, objProxy.realmGet$VisitorTypeID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.EnumVisitorTypeColKey, rowIndex, objProxy.realmGet$EnumVisitorType(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same VisitorGuid is reused instead of
     * rejected, and every nullable column is written, with an explicit null when the source holds
     * null. If the stored row has Comments "old" and the source has null Comments, the row ends
     * with null.
     */
    public static long insertOrUpdate(Realm realm, com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorRealmContractColumnInfo columnInfo = (VisitorRealmContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
        long pkColumnKey = columnInfo.VisitorGuidColKey;
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object;
        String primaryKeyValue = objProxy.realmGet$VisitorGuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a matching key falls through and overwrites that row's
        // fields.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The cache records the key whether the row was found or created.
        cache.put(object, rowIndex);
        String realmGet$Comments = objProxy.realmGet$Comments();
        if (realmGet$Comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
        } else {
            // The explicit null clears whatever value the reused row held for this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.CommentsColKey, rowIndex, false);
        }
        String realmGet$ContactNumber = objProxy.realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
        }
        String realmGet$VisitorName = objProxy.realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
        }
        String realmGet$PersonIdentifier = objProxy.realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
        }
        String realmGet$PersonIdentifierType = objProxy.realmGet$PersonIdentifierType();
        if (realmGet$PersonIdentifierType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, realmGet$PersonIdentifierType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, false);
        }
        String realmGet$ParentVisitorGuid = objProxy.realmGet$ParentVisitorGuid();
        if (realmGet$ParentVisitorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ParentVisitorGuidColKey, rowIndex, realmGet$ParentVisitorGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ParentVisitorGuidColKey, rowIndex, false);
        }
        String realmGet$FacialImage = objProxy.realmGet$FacialImage();
        if (realmGet$FacialImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, realmGet$FacialImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, false);
        }
        String realmGet$ExternalID = objProxy.realmGet$ExternalID();
        if (realmGet$ExternalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, realmGet$ExternalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, false);
        }
        String realmGet$Gender = objProxy.realmGet$Gender();
        if (realmGet$Gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GenderColKey, rowIndex, false);
        }
        String realmGet$CountryCode = objProxy.realmGet$CountryCode();
        if (realmGet$CountryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CountryCodeColKey, rowIndex, realmGet$CountryCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CountryCodeColKey, rowIndex, false);
        }
        String realmGet$Company = objProxy.realmGet$Company();
        if (realmGet$Company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CompanyColKey, rowIndex, false);
        }
        String realmGet$DocumentType = objProxy.realmGet$DocumentType();
        if (realmGet$DocumentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, false);
        }
        String realmGet$PhotoUrl = objProxy.realmGet$PhotoUrl();
        if (realmGet$PhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, false);
        }
        Boolean realmGet$Vaccinated = objProxy.realmGet$Vaccinated();
        if (realmGet$Vaccinated != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.VaccinatedColKey, rowIndex, realmGet$Vaccinated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VaccinatedColKey, rowIndex, false);
        }
        Date realmGet$PermitExpiryDate = objProxy.realmGet$PermitExpiryDate();
        if (realmGet$PermitExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PermitExpiryDateColKey, rowIndex, realmGet$PermitExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PermitExpiryDateColKey, rowIndex, false);
        }
        // The required boolean is written unconditionally, in the same way as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.FacialTemplateColKey, rowIndex, objProxy.realmGet$FacialTemplate(), false);
        String realmGet$VisitorTypeName = objProxy.realmGet$VisitorTypeName();
        if (realmGet$VisitorTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, realmGet$VisitorTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, false);
        }
        String realmGet$NPRPhotoGuid = objProxy.realmGet$NPRPhotoGuid();
        if (realmGet$NPRPhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, false);
        }
        String realmGet$FacialTemplatePhotoGuid = objProxy.realmGet$FacialTemplatePhotoGuid();
        if (realmGet$FacialTemplatePhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, false);
        }
        Number realmGet$PhotoConfidenceLevel = objProxy.realmGet$PhotoConfidenceLevel();
        if (realmGet$PhotoConfidenceLevel != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.PhotoConfidenceLevelColKey, rowIndex, realmGet$PhotoConfidenceLevel.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoConfidenceLevelColKey, rowIndex, false);
        }
        String realmGet$FingerPrintTemplateGuid = objProxy.realmGet$FingerPrintTemplateGuid();
        if (realmGet$FingerPrintTemplateGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FingerPrintTemplateGuidColKey, rowIndex, realmGet$FingerPrintTemplateGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FingerPrintTemplateGuidColKey, rowIndex, false);
        }
        String realmGet$imageBase64 = objProxy.realmGet$imageBase64();
        if (realmGet$imageBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageBase64ColKey, rowIndex, realmGet$imageBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageBase64ColKey, rowIndex, false);
        }
        Date realmGet$LastEditDate = objProxy.realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        Boolean realmGet$Undesired = objProxy.realmGet$Undesired();
        if (realmGet$Undesired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, realmGet$Undesired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, false);
        }
        Boolean realmGet$Blocked = objProxy.realmGet$Blocked();
        if (realmGet$Blocked != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, realmGet$Blocked, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BlockedColKey, rowIndex, false);
        }
        Boolean realmGet$HasFacialImage = objProxy.realmGet$HasFacialImage();
        if (realmGet$HasFacialImage != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.HasFacialImageColKey, rowIndex, realmGet$HasFacialImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.HasFacialImageColKey, rowIndex, false);
        }
        // Required integers are written for every object, replacing the reused row's values.
        Table.nativeSetLong(tableNativePtr, columnInfo.VisitorTypeIDColKey, rowIndex, objProxy.realmGet$VisitorTypeID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.EnumVisitorTypeColKey, rowIndex, objProxy.realmGet$EnumVisitorType(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the table, pointer and keys resolved once before the loop.
     * Each uncached object either reuses the row holding its key or gets a new one, and all
     * columns are then overwritten, nulls included. Unlike the bulk insert, a repeated key does
     * not throw: a later element simply overwrites the row written by an earlier one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorRealmContractColumnInfo columnInfo = (VisitorRealmContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
        long pkColumnKey = columnInfo.VisitorGuidColKey;
        com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract object = null;
        while (objects.hasNext()) {
            object =(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) objects.next();
            // Objects already in the cache are skipped, so the first occurrence of a given object
            // decides what is written.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            // A managed object from this Realm path is only recorded with its
                            // existing key; its fields are not rewritten.
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object;
                String primaryKeyValue = objProxy.realmGet$VisitorGuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // A key already present, whether written earlier in this loop or already stored,
                // reuses that row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Comments = objProxy.realmGet$Comments();
                if (realmGet$Comments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
                } else {
                    // Clears the column on a reused row when the source holds null, so no stale
                    // value survives.
                    Table.nativeSetNull(tableNativePtr, columnInfo.CommentsColKey, rowIndex, false);
                }
                String realmGet$ContactNumber = objProxy.realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
                }
                String realmGet$VisitorName = objProxy.realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
                }
                String realmGet$PersonIdentifier = objProxy.realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
                }
                String realmGet$PersonIdentifierType = objProxy.realmGet$PersonIdentifierType();
                if (realmGet$PersonIdentifierType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, realmGet$PersonIdentifierType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, false);
                }
                String realmGet$ParentVisitorGuid = objProxy.realmGet$ParentVisitorGuid();
                if (realmGet$ParentVisitorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ParentVisitorGuidColKey, rowIndex, realmGet$ParentVisitorGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ParentVisitorGuidColKey, rowIndex, false);
                }
                String realmGet$FacialImage = objProxy.realmGet$FacialImage();
                if (realmGet$FacialImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, realmGet$FacialImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, false);
                }
                String realmGet$ExternalID = objProxy.realmGet$ExternalID();
                if (realmGet$ExternalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, realmGet$ExternalID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, false);
                }
                String realmGet$Gender = objProxy.realmGet$Gender();
                if (realmGet$Gender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GenderColKey, rowIndex, false);
                }
                String realmGet$CountryCode = objProxy.realmGet$CountryCode();
                if (realmGet$CountryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CountryCodeColKey, rowIndex, realmGet$CountryCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CountryCodeColKey, rowIndex, false);
                }
                String realmGet$Company = objProxy.realmGet$Company();
                if (realmGet$Company != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CompanyColKey, rowIndex, false);
                }
                String realmGet$DocumentType = objProxy.realmGet$DocumentType();
                if (realmGet$DocumentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, false);
                }
                String realmGet$PhotoUrl = objProxy.realmGet$PhotoUrl();
                if (realmGet$PhotoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, false);
                }
                Boolean realmGet$Vaccinated = objProxy.realmGet$Vaccinated();
                if (realmGet$Vaccinated != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.VaccinatedColKey, rowIndex, realmGet$Vaccinated, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VaccinatedColKey, rowIndex, false);
                }
                Date realmGet$PermitExpiryDate = objProxy.realmGet$PermitExpiryDate();
                if (realmGet$PermitExpiryDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.PermitExpiryDateColKey, rowIndex, realmGet$PermitExpiryDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PermitExpiryDateColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.FacialTemplateColKey, rowIndex, objProxy.realmGet$FacialTemplate(), false);
                String realmGet$VisitorTypeName = objProxy.realmGet$VisitorTypeName();
                if (realmGet$VisitorTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, realmGet$VisitorTypeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, false);
                }
                String realmGet$NPRPhotoGuid = objProxy.realmGet$NPRPhotoGuid();
                if (realmGet$NPRPhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, false);
                }
                String realmGet$FacialTemplatePhotoGuid = objProxy.realmGet$FacialTemplatePhotoGuid();
                if (realmGet$FacialTemplatePhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, false);
                }
                Number realmGet$PhotoConfidenceLevel = objProxy.realmGet$PhotoConfidenceLevel();
                if (realmGet$PhotoConfidenceLevel != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.PhotoConfidenceLevelColKey, rowIndex, realmGet$PhotoConfidenceLevel.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoConfidenceLevelColKey, rowIndex, false);
                }
                String realmGet$FingerPrintTemplateGuid = objProxy.realmGet$FingerPrintTemplateGuid();
                if (realmGet$FingerPrintTemplateGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FingerPrintTemplateGuidColKey, rowIndex, realmGet$FingerPrintTemplateGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FingerPrintTemplateGuidColKey, rowIndex, false);
                }
                String realmGet$imageBase64 = objProxy.realmGet$imageBase64();
                if (realmGet$imageBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageBase64ColKey, rowIndex, realmGet$imageBase64, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageBase64ColKey, rowIndex, false);
                }
                Date realmGet$LastEditDate = objProxy.realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
                Boolean realmGet$Undesired = objProxy.realmGet$Undesired();
                if (realmGet$Undesired != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, realmGet$Undesired, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, false);
                }
                Boolean realmGet$Blocked = objProxy.realmGet$Blocked();
                if (realmGet$Blocked != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, realmGet$Blocked, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BlockedColKey, rowIndex, false);
                }
                Boolean realmGet$HasFacialImage = objProxy.realmGet$HasFacialImage();
                if (realmGet$HasFacialImage != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.HasFacialImageColKey, rowIndex, realmGet$HasFacialImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.HasFacialImageColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.VisitorTypeIDColKey, rowIndex, objProxy.realmGet$VisitorTypeID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.EnumVisitorTypeColKey, rowIndex, objProxy.realmGet$EnumVisitorType(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, copying every property through the proxy
     * getters. Depth limits how far copying goes: a null source or a currentDepth above maxDepth
     * returns null, so maxDepth 0 copies only the top object at depth 0. The cache keeps one
     * unmanaged copy per source, together with the shallowest depth at which it was reached.
     */
    public static com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract createDetachedCopy(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract();
            // The new copy is cached before its fields are filled, so a source reached again
            // during the same call maps to this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract)cachedObject.object;
            }
            unmanagedObject = (com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both sides are used through the proxy interface; the target is the plain model instance,
        // so its setters are not the row-writing ones in this class.
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // The primary key is copied like any other field. The call goes through the unmanaged
        // object, not through this proxy's setter, which rejects key changes.
        unmanagedCopy.realmSet$VisitorGuid(realmSource.realmGet$VisitorGuid());
        unmanagedCopy.realmSet$Comments(realmSource.realmGet$Comments());
        unmanagedCopy.realmSet$ContactNumber(realmSource.realmGet$ContactNumber());
        unmanagedCopy.realmSet$VisitorName(realmSource.realmGet$VisitorName());
        unmanagedCopy.realmSet$PersonIdentifier(realmSource.realmGet$PersonIdentifier());
        unmanagedCopy.realmSet$PersonIdentifierType(realmSource.realmGet$PersonIdentifierType());
        unmanagedCopy.realmSet$ParentVisitorGuid(realmSource.realmGet$ParentVisitorGuid());
        unmanagedCopy.realmSet$FacialImage(realmSource.realmGet$FacialImage());
        unmanagedCopy.realmSet$ExternalID(realmSource.realmGet$ExternalID());
        unmanagedCopy.realmSet$Gender(realmSource.realmGet$Gender());
        unmanagedCopy.realmSet$CountryCode(realmSource.realmGet$CountryCode());
        unmanagedCopy.realmSet$Company(realmSource.realmGet$Company());
        unmanagedCopy.realmSet$DocumentType(realmSource.realmGet$DocumentType());
        unmanagedCopy.realmSet$PhotoUrl(realmSource.realmGet$PhotoUrl());
        // Nullable Boolean, Date and Integer values pass through boxed, so null survives the copy.
        unmanagedCopy.realmSet$Vaccinated(realmSource.realmGet$Vaccinated());
        unmanagedCopy.realmSet$PermitExpiryDate(realmSource.realmGet$PermitExpiryDate());
        // Required fields pass as primitives, so the copy always holds a concrete value for them.
        unmanagedCopy.realmSet$FacialTemplate(realmSource.realmGet$FacialTemplate());
        unmanagedCopy.realmSet$VisitorTypeName(realmSource.realmGet$VisitorTypeName());
        unmanagedCopy.realmSet$NPRPhotoGuid(realmSource.realmGet$NPRPhotoGuid());
        unmanagedCopy.realmSet$FacialTemplatePhotoGuid(realmSource.realmGet$FacialTemplatePhotoGuid());
        unmanagedCopy.realmSet$PhotoConfidenceLevel(realmSource.realmGet$PhotoConfidenceLevel());
        unmanagedCopy.realmSet$FingerPrintTemplateGuid(realmSource.realmGet$FingerPrintTemplateGuid());
        unmanagedCopy.realmSet$imageBase64(realmSource.realmGet$imageBase64());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$Undesired(realmSource.realmGet$Undesired());
        unmanagedCopy.realmSet$Blocked(realmSource.realmGet$Blocked());
        unmanagedCopy.realmSet$HasFacialImage(realmSource.realmGet$HasFacialImage());
        unmanagedCopy.realmSet$VisitorTypeID(realmSource.realmGet$VisitorTypeID());
        unmanagedCopy.realmSet$EnumVisitorType(realmSource.realmGet$EnumVisitorType());
        return unmanagedObject;
    }

    /**
     * Overwrites the row bound to realmObject with every property of newObject, the key included.
     * All values are staged in an OsObjectBuilder and applied with updateExistingTopLevelObject.
     * It returns realmObject, the managed target, and not newObject.
     */
    static com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract update(Realm realm, VisitorRealmContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract realmObject, com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // VisitorGuid is staged as well; the row was found by this same key, so the stored key
        // value does not change.
        builder.addString(columnInfo.VisitorGuidColKey, realmObjectSource.realmGet$VisitorGuid());
        builder.addString(columnInfo.CommentsColKey, realmObjectSource.realmGet$Comments());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.VisitorNameColKey, realmObjectSource.realmGet$VisitorName());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.PersonIdentifierTypeColKey, realmObjectSource.realmGet$PersonIdentifierType());
        builder.addString(columnInfo.ParentVisitorGuidColKey, realmObjectSource.realmGet$ParentVisitorGuid());
        builder.addString(columnInfo.FacialImageColKey, realmObjectSource.realmGet$FacialImage());
        builder.addString(columnInfo.ExternalIDColKey, realmObjectSource.realmGet$ExternalID());
        builder.addString(columnInfo.GenderColKey, realmObjectSource.realmGet$Gender());
        builder.addString(columnInfo.CountryCodeColKey, realmObjectSource.realmGet$CountryCode());
        builder.addString(columnInfo.CompanyColKey, realmObjectSource.realmGet$Company());
        builder.addString(columnInfo.DocumentTypeColKey, realmObjectSource.realmGet$DocumentType());
        builder.addString(columnInfo.PhotoUrlColKey, realmObjectSource.realmGet$PhotoUrl());
        // Null values are staged as null, so after the update a property that is null in newObject
        // is null in the row too.
        builder.addBoolean(columnInfo.VaccinatedColKey, realmObjectSource.realmGet$Vaccinated());
        builder.addDate(columnInfo.PermitExpiryDateColKey, realmObjectSource.realmGet$PermitExpiryDate());
        builder.addBoolean(columnInfo.FacialTemplateColKey, realmObjectSource.realmGet$FacialTemplate());
        builder.addString(columnInfo.VisitorTypeNameColKey, realmObjectSource.realmGet$VisitorTypeName());
        builder.addString(columnInfo.NPRPhotoGuidColKey, realmObjectSource.realmGet$NPRPhotoGuid());
        builder.addString(columnInfo.FacialTemplatePhotoGuidColKey, realmObjectSource.realmGet$FacialTemplatePhotoGuid());
        builder.addInteger(columnInfo.PhotoConfidenceLevelColKey, realmObjectSource.realmGet$PhotoConfidenceLevel());
        builder.addString(columnInfo.FingerPrintTemplateGuidColKey, realmObjectSource.realmGet$FingerPrintTemplateGuid());
        builder.addString(columnInfo.imageBase64ColKey, realmObjectSource.realmGet$imageBase64());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.UndesiredColKey, realmObjectSource.realmGet$Undesired());
        builder.addBoolean(columnInfo.BlockedColKey, realmObjectSource.realmGet$Blocked());
        builder.addBoolean(columnInfo.HasFacialImageColKey, realmObjectSource.realmGet$HasFacialImage());
        builder.addInteger(columnInfo.VisitorTypeIDColKey, realmObjectSource.realmGet$VisitorTypeID());
        builder.addInteger(columnInfo.EnumVisitorTypeColKey, realmObjectSource.realmGet$EnumVisitorType());
        // Applies all staged values to the existing row in one step, instead of writing through
        // the setters one by one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the object is no longer valid, without reading the row.
     * Otherwise every property is printed as {Name:value} inside "VisitorRealmContract =
     * proxy[...]", with nullable values shown as the text null. For example, a row with key abc
     * and no comments starts "VisitorRealmContract = proxy[{VisitorGuid:abc},{Comments:null},".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VisitorRealmContract = proxy[");
        stringBuilder.append("{VisitorGuid:");
        // Each nullable getter is called twice, once for the test and once for the value, and each
        // call repeats the validity check.
        stringBuilder.append(realmGet$VisitorGuid() != null ? realmGet$VisitorGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Comments:");
        stringBuilder.append(realmGet$Comments() != null ? realmGet$Comments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactNumber:");
        stringBuilder.append(realmGet$ContactNumber() != null ? realmGet$ContactNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorName:");
        stringBuilder.append(realmGet$VisitorName() != null ? realmGet$VisitorName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonIdentifier:");
        stringBuilder.append(realmGet$PersonIdentifier() != null ? realmGet$PersonIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonIdentifierType:");
        stringBuilder.append(realmGet$PersonIdentifierType() != null ? realmGet$PersonIdentifierType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ParentVisitorGuid:");
        stringBuilder.append(realmGet$ParentVisitorGuid() != null ? realmGet$ParentVisitorGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FacialImage:");
        stringBuilder.append(realmGet$FacialImage() != null ? realmGet$FacialImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExternalID:");
        stringBuilder.append(realmGet$ExternalID() != null ? realmGet$ExternalID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Gender:");
        stringBuilder.append(realmGet$Gender() != null ? realmGet$Gender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CountryCode:");
        stringBuilder.append(realmGet$CountryCode() != null ? realmGet$CountryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Company:");
        stringBuilder.append(realmGet$Company() != null ? realmGet$Company() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DocumentType:");
        stringBuilder.append(realmGet$DocumentType() != null ? realmGet$DocumentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoUrl:");
        stringBuilder.append(realmGet$PhotoUrl() != null ? realmGet$PhotoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Vaccinated:");
        stringBuilder.append(realmGet$Vaccinated() != null ? realmGet$Vaccinated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PermitExpiryDate:");
        stringBuilder.append(realmGet$PermitExpiryDate() != null ? realmGet$PermitExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FacialTemplate:");
        // FacialTemplate is required, so its primitive is appended directly, without a null test.
        stringBuilder.append(realmGet$FacialTemplate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorTypeName:");
        stringBuilder.append(realmGet$VisitorTypeName() != null ? realmGet$VisitorTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NPRPhotoGuid:");
        stringBuilder.append(realmGet$NPRPhotoGuid() != null ? realmGet$NPRPhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FacialTemplatePhotoGuid:");
        stringBuilder.append(realmGet$FacialTemplatePhotoGuid() != null ? realmGet$FacialTemplatePhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoConfidenceLevel:");
        stringBuilder.append(realmGet$PhotoConfidenceLevel() != null ? realmGet$PhotoConfidenceLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FingerPrintTemplateGuid:");
        stringBuilder.append(realmGet$FingerPrintTemplateGuid() != null ? realmGet$FingerPrintTemplateGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageBase64:");
        stringBuilder.append(realmGet$imageBase64() != null ? realmGet$imageBase64() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Undesired:");
        stringBuilder.append(realmGet$Undesired() != null ? realmGet$Undesired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Blocked:");
        stringBuilder.append(realmGet$Blocked() != null ? realmGet$Blocked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{HasFacialImage:");
        stringBuilder.append(realmGet$HasFacialImage() != null ? realmGet$HasFacialImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorTypeID:");
        stringBuilder.append(realmGet$VisitorTypeID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EnumVisitorType:");
        stringBuilder.append(realmGet$EnumVisitorType());
        stringBuilder.append("}");
        // The closing bracket pairs with the opening "proxy[" and has no trailing comma before it.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding to code outside the instance; copyOrUpdate, insert and insertOrUpdate
     * read the Realm and row of other proxies through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the usual 17/31 scheme. These are a
     * subset of what equals compares, so equal proxies always hash alike. Calling it requires a
     * bound proxyState.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves. Key 5 gives 5, and
        // key 4294967297 (high half 1, low half 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class and share Realm path, frozen
     * state, Realm version, table name and object key. Because of the getClass check, an unmanaged
     * VisitorRealmContract never equals a proxy, even when its fields match the row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so a subclass instance never equals this proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy aVisitorRealmContract = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy)o;

        BaseRealm otherRealm = aVisitorRealmContract.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // A null path equals only another null path; otherwise the comparison is by string value.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        // A live proxy and a frozen proxy of the same row are never equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different Realm versions make proxies unequal, for example two frozen snapshots of one
        // row taken at different versions.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aVisitorRealmContract.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The final test is the row's object key; everything before it narrows down to the same
        // table in the same Realm state.
        if (proxyState.getRow$realm().getObjectKey() != aVisitorRealmContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
