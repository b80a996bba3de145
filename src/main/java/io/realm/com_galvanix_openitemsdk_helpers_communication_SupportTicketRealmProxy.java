/*
 * Maps the SupportTicket model onto a Realm table of fourteen columns whose primary key is the
 * nullable string ticketGUID. Instances are proxies: each accessor checks the Realm, then reads or
 * writes the bound row through ProxyState, using column keys cached in SupportTicketColumnInfo.
 * The static methods bring data in and take it out again. Data comes in from a JSONObject, from a
 * streaming JsonReader, from an unmanaged object via copyOrUpdate, copy and update, or straight
 * into the table via insert and insertOrUpdate; createDetachedCopy takes it back out. Proxy
 * construction depends on a thread-local object context that the factory paths fill just before
 * calling the constructor and clear right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.SupportTicket;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

public class com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy extends SupportTicket
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface {

    /**
     * Holds the column key of every persisted SupportTicket property as resolved in the open
     * schema, so accessors and importers never look columns up by name. Proxies receive their
     * instance from the object context in realm$injectObjectContext, while the static import
     * helpers fetch it from realm.getSchema().
     */
    static final class SupportTicketColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; copyOrUpdate, insert, insertOrUpdate and
         * createOrUpdateUsingJsonObject search this column to decide between reusing a row and
         * creating one.
         */
        long ticketGUIDColKey;
        long queryTypeColKey;
        long descriptionColKey;
        long creationDateColKey;
        long contactNameColKey;
        long contactGuidColKey;
        long customerIDColKey;
        long stateColKey;
        long stateIdColKey;
        long stateColorColKey;
        long photoGUIDColKey;
        long replyColKey;
        long supportTicketFeedbackTypeCodeColKey;
        long customerSatisfactionRatingColKey;

        /**
         * Resolves each key from the "SupportTicket" entry of the schema; every property is
         * registered with the same name in both name positions.
         */
        SupportTicketColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the fourteen addColumnDetails calls below. Adding a property means adding
            // a call here, a field above, a line in copy(ColumnInfo, ColumnInfo) and a property in
            // createExpectedObjectSchemaInfo.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SupportTicket");
            this.ticketGUIDColKey = addColumnDetails("ticketGUID", "ticketGUID", objectSchemaInfo);
            this.queryTypeColKey = addColumnDetails("queryType", "queryType", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.creationDateColKey = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.contactNameColKey = addColumnDetails("contactName", "contactName", objectSchemaInfo);
            this.contactGuidColKey = addColumnDetails("contactGuid", "contactGuid", objectSchemaInfo);
            this.customerIDColKey = addColumnDetails("customerID", "customerID", objectSchemaInfo);
            this.stateColKey = addColumnDetails("state", "state", objectSchemaInfo);
            this.stateIdColKey = addColumnDetails("stateId", "stateId", objectSchemaInfo);
            this.stateColorColKey = addColumnDetails("stateColor", "stateColor", objectSchemaInfo);
            this.photoGUIDColKey = addColumnDetails("photoGUID", "photoGUID", objectSchemaInfo);
            this.replyColKey = addColumnDetails("reply", "reply", objectSchemaInfo);
            this.supportTicketFeedbackTypeCodeColKey = addColumnDetails("supportTicketFeedbackTypeCode", "supportTicketFeedbackTypeCode", objectSchemaInfo);
            this.customerSatisfactionRatingColKey = addColumnDetails("customerSatisfactionRating", "customerSatisfactionRating", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class takes over the source's state with the given
         * mutability, then copy(src, this) transfers the fourteen keys, which would otherwise stay
         * at the long default of 0.
         */
        SupportTicketColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance holding the same keys; mutable is forwarded unchanged to
            // the base class.
            return new SupportTicketColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SupportTicketColumnInfo src = (SupportTicketColumnInfo) rawSrc;
            final SupportTicketColumnInfo dst = (SupportTicketColumnInfo) rawDst;
            dst.ticketGUIDColKey = src.ticketGUIDColKey;
            dst.queryTypeColKey = src.queryTypeColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.creationDateColKey = src.creationDateColKey;
            dst.contactNameColKey = src.contactNameColKey;
            dst.contactGuidColKey = src.contactGuidColKey;
            dst.customerIDColKey = src.customerIDColKey;
            dst.stateColKey = src.stateColKey;
            dst.stateIdColKey = src.stateIdColKey;
            dst.stateColorColKey = src.stateColorColKey;
            dst.photoGUIDColKey = src.photoGUIDColKey;
            dst.replyColKey = src.replyColKey;
            dst.supportTicketFeedbackTypeCodeColKey = src.supportTicketFeedbackTypeCodeColKey;
            dst.customerSatisfactionRatingColKey = src.customerSatisfactionRatingColKey;
        }
    }

    /**
     * Passed as the first argument of every builder call in createExpectedObjectSchemaInfo; it is
     * declared before expectedObjectSchemaInfo, so it is in place when that static initializer
     * runs.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out as the same instance by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so a proxy used
     * before injection fails with NullPointerException.
     */
    private SupportTicketColumnInfo columnInfo;
    /**
     * Doubles as the injection guard: realm$injectObjectContext does nothing once this is
     * non-null, so the first binding to a realm and row is kept for the life of the proxy.
     */
    private ProxyState<SupportTicket> proxyState;

    /**
     * Relies on proxyState already being set when this body runs; inside this class only
     * realm$injectObjectContext assigns it. Marking construction finished moves every setter from
     * its under-construction branch, which writes defaults or ignores the call, to its normal
     * branch, which validates the Realm and writes the row.
     */
    com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The cast below assumes the context was set with SupportTicket column info, as every
        // objectContext.set call in this class does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SupportTicketColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SupportTicket>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$ticketGUID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ticketGUIDColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$ticketGUID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Thrown for any value, including the one already stored. copy and update pass the key
        // through OsObjectBuilder instead of this setter, which is how they avoid this exception.
        throw new RealmException("Primary key field 'ticketGUID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$queryType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.queryTypeColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$queryType(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops the value without error, so a constructor-time assignment
            // leaves the column as the row was created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null test must come before setString, because null is stored by clearing the
            // column rather than as a string value.
            if (value == null) {
                row.getTable().setNull(columnInfo.queryTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.queryTypeColKey, row.getObjectKey(), value, true);
        } else {
            // The branch createOrUpdateUsingJsonObject relies on, since its object is fully
            // constructed before any field is set.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.queryTypeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.queryTypeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$description() {
        // Read by toString, createDetachedCopy, copy, update and the insert helpers whenever the
        // source is a proxy, so a closed Realm surfaces here first.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for a cleared date column before getDate is asked for a value.
        if (proxyState.getRow$realm().isNull(columnInfo.creationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.creationDateColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$creationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creationDateColKey, row.getObjectKey(), true);
                return;
            }
            // The Date goes to Table.setDate as a whole, whereas insert and insertOrUpdate store
            // its getTime value through nativeSetTimestamp.
            row.getTable().setDate(columnInfo.creationDateColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.creationDateColKey);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.creationDateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$contactName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contactNameColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$contactName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contactNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.contactNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.contactNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.contactNameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$contactGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contactGuidColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$contactGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contactGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.contactGuidColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.contactGuidColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.contactGuidColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$customerID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerIDColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$customerID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.customerIDColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.customerIDColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.customerIDColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.stateColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.stateColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.stateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$stateId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stateIdColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$stateId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stateIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.stateIdColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$stateColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateColorColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$stateColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateColorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.stateColorColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.stateColorColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.stateColorColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$photoGUID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoGUIDColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$photoGUID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoGUIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.photoGUIDColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.photoGUIDColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.photoGUIDColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$reply() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replyColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$reply(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.replyColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.replyColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.replyColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$supportTicketFeedbackTypeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.supportTicketFeedbackTypeCodeColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$supportTicketFeedbackTypeCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.supportTicketFeedbackTypeCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.supportTicketFeedbackTypeCodeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.supportTicketFeedbackTypeCodeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.supportTicketFeedbackTypeCodeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$customerSatisfactionRating() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerSatisfactionRatingColKey);
    }

    @SuppressWarnings("cast")
    public void realmSet$customerSatisfactionRating(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerSatisfactionRatingColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.customerSatisfactionRatingColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.customerSatisfactionRatingColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.customerSatisfactionRatingColKey, value);
        }
    }

    /**
     * Describes the table this class expects: class name "SupportTicket", not embedded, room for
     * fourteen persisted and no computed properties. Order and types here must agree with
     * SupportTicketColumnInfo and the accessors. ticketGUID is the primary key but not REQUIRED,
     * so a null key is allowed, and stateId is the only REQUIRED column, matching its primitive
     * int field.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SupportTicket", false, 14, 0);
        builder.addPersistedProperty(NO_ALIAS, "ticketGUID", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "queryType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "creationDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "contactName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "contactGuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "customerID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "state", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Required because the model field is an int; both JSON importers throw on a null instead
        // of writing one.
        builder.addPersistedProperty(NO_ALIAS, "stateId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "stateColor", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "photoGUID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "reply", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "supportTicketFeedbackTypeCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "customerSatisfactionRating", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the instance built at class load; no copy is made.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the keys afresh from the given schema on each call.
     */
    public static SupportTicketColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SupportTicketColumnInfo(schemaInfo);
    }

    /**
     * Same name the schema entry and ClassNameHelper use.
     */
    public static String getSimpleClassName() {
        return "SupportTicket";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SupportTicket";
    }

    /**
     * Writes one JSON object into the Realm and returns the managed SupportTicket. With update
     * true it first looks for a row whose ticketGUID matches and reuses it. When update is false,
     * or nothing matches, it requires a ticketGUID key and creates a row with that key. It then
     * applies only the keys present in the JSON, so for {"ticketGUID":"A1","stateId":3} against an
     * existing A1 row only stateId changes.
     */
    public static com.galvanix.openitemsdk.helpers.communication.SupportTicket createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty, so createObjectInternal receives no fields to skip.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.galvanix.openitemsdk.helpers.communication.SupportTicket obj = null;
        if (update) {
            // Table and column info are fetched only here, because only the update lookup needs
            // them directly.
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
            SupportTicketColumnInfo columnInfo = (SupportTicketColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
            long pkColumnKey = columnInfo.ticketGUIDColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so in update mode an object
            // without ticketGUID is matched against a row whose key is null.
            if (json.isNull("ticketGUID")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("ticketGUID"));
            }
            // Only a match builds a proxy here; with no match obj stays null and the creation
            // branch below runs even though update was requested.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled with acceptDefaultValue false and no excluded fields.
                    // It is cleared in finally so a failing constructor cannot leave this row in
                    // the thread-local context for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; the presence check sits here because
            // only creation needs the key in the JSON.
            if (!json.has("ticketGUID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketGUID'.");
            }
            // A JSON null key creates a row with a null primary key, which the schema allows.
            if (json.isNull("ticketGUID")) {
                // createObjectInternal is asked to accept default values and is given the key, so
                // the new row carries its ticketGUID before any field below is set.
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class, json.getString("ticketGUID"), true, excludeFields);
            }
        }
        // Every setter call below runs on a finished proxy, so each one writes straight to the row
        // after a validity check.
        final com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) obj;
        // Each optional field follows the same rule: an absent key leaves the column untouched, an
        // explicit null clears it, and anything else is read with getString.
        if (json.has("queryType")) {
            if (json.isNull("queryType")) {
                objProxy.realmSet$queryType(null);
            } else {
                objProxy.realmSet$queryType((String) json.getString("queryType"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                objProxy.realmSet$creationDate(null);
            } else {
                // The raw value decides the format: a String goes through JsonUtils.stringToDate,
                // and any other value is read with getLong as milliseconds, so 1000 becomes new
                // Date(1000).
                Object timestamp = json.get("creationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$creationDate(new Date(json.getLong("creationDate")));
                }
            }
        }
        if (json.has("contactName")) {
            if (json.isNull("contactName")) {
                objProxy.realmSet$contactName(null);
            } else {
                objProxy.realmSet$contactName((String) json.getString("contactName"));
            }
        }
        if (json.has("contactGuid")) {
            if (json.isNull("contactGuid")) {
                objProxy.realmSet$contactGuid(null);
            } else {
                objProxy.realmSet$contactGuid((String) json.getString("contactGuid"));
            }
        }
        if (json.has("customerID")) {
            if (json.isNull("customerID")) {
                objProxy.realmSet$customerID(null);
            } else {
                objProxy.realmSet$customerID((String) json.getString("customerID"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                objProxy.realmSet$state((String) json.getString("state"));
            }
        }
        // stateId cannot hold null, so an explicit null aborts the import with
        // IllegalArgumentException after the earlier fields were already written; an absent key
        // keeps the current value.
        if (json.has("stateId")) {
            if (json.isNull("stateId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stateId' to null.");
            } else {
                // getInt also accepts numeric strings and truncates fractional numbers; other
                // values throw JSONException.
                objProxy.realmSet$stateId((int) json.getInt("stateId"));
            }
        }
        if (json.has("stateColor")) {
            if (json.isNull("stateColor")) {
                objProxy.realmSet$stateColor(null);
            } else {
                objProxy.realmSet$stateColor((String) json.getString("stateColor"));
            }
        }
        if (json.has("photoGUID")) {
            if (json.isNull("photoGUID")) {
                objProxy.realmSet$photoGUID(null);
            } else {
                objProxy.realmSet$photoGUID((String) json.getString("photoGUID"));
            }
        }
        if (json.has("reply")) {
            if (json.isNull("reply")) {
                objProxy.realmSet$reply(null);
            } else {
                objProxy.realmSet$reply((String) json.getString("reply"));
            }
        }
        if (json.has("supportTicketFeedbackTypeCode")) {
            if (json.isNull("supportTicketFeedbackTypeCode")) {
                objProxy.realmSet$supportTicketFeedbackTypeCode(null);
            } else {
                objProxy.realmSet$supportTicketFeedbackTypeCode((String) json.getString("supportTicketFeedbackTypeCode"));
            }
        }
        if (json.has("customerSatisfactionRating")) {
            if (json.isNull("customerSatisfactionRating")) {
                objProxy.realmSet$customerSatisfactionRating(null);
            } else {
                objProxy.realmSet$customerSatisfactionRating((String) json.getString("customerSatisfactionRating"));
            }
        }
        // Returns the managed proxy, whether it was reused or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged SupportTicket, then passes it to
     * realm.copyToRealmOrUpdate, so an existing row with the same ticketGUID receives the copied
     * values. Unlike the JSONObject path, fields missing from the stream are not left alone: they
     * are copied with whatever value the new object starts with.
     */
    public static com.galvanix.openitemsdk.helpers.communication.SupportTicket createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The target is a new object bound to no row; its values reach the Realm only through the
        // copy at the end.
        com.galvanix.openitemsdk.helpers.communication.SupportTicket obj = new com.galvanix.openitemsdk.helpers.communication.SupportTicket();
        final com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) obj;
        reader.beginObject();
        // Set as soon as the name is seen, even when its value is null, so a null key passes the
        // check at the end.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ticketGUID")) {
                // peek decides between reading a value and skipping the null token. Exactly one
                // value must be consumed per name, or the next nextName call fails.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ticketGUID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ticketGUID(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("queryType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$queryType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$queryType(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("creationDate")) {
                // Three forms are accepted: JSON null, a number read as milliseconds, and any
                // other token read as a string for JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are stored. A value of -1 or lower is consumed but
                    // leaves creationDate unset, while 0 becomes new Date(0).
                    if (timestamp > -1) {
                        objProxy.realmSet$creationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("contactName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contactName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contactName(null);
                }
            } else if (name.equals("contactGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contactGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contactGuid(null);
                }
            } else if (name.equals("customerID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerID(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$state((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                }
            } else if (name.equals("stateId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a value that does not fit an int.
                    objProxy.realmSet$stateId((int) reader.nextInt());
                } else {
                    // The null token is consumed first, then the import stops, so the object is
                    // never copied into the Realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stateId' to null.");
                }
            } else if (name.equals("stateColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stateColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stateColor(null);
                }
            } else if (name.equals("photoGUID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoGUID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoGUID(null);
                }
            } else if (name.equals("reply")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reply((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reply(null);
                }
            } else if (name.equals("supportTicketFeedbackTypeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$supportTicketFeedbackTypeCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$supportTicketFeedbackTypeCode(null);
                }
            } else if (name.equals("customerSatisfactionRating")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerSatisfactionRating((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerSatisfactionRating(null);
                }
            } else {
                // An unknown name is skipped together with its whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported once the whole object has
        // been read.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketGUID'.");

        }
        // The returned object is the managed result, not obj itself.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy with default values refused and no excluded fields. The
     * context is cleared right after construction so the next proxy built on this thread starts
     * clean.
     */
    static com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed SupportTicket for object. A live proxy from a Realm with the same path
     * is returned as it is, and one from another thread is rejected. Otherwise, with update true
     * and a row holding the same ticketGUID, update() overwrites that row; with no match, or
     * update false, copy() creates a new row. For example, update true with key "T9" absent from
     * the table ends in copy().
     */
    public static com.galvanix.openitemsdk.helpers.communication.SupportTicket copyOrUpdate(Realm realm, SupportTicketColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.SupportTicket object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are treated as plain value sources below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Compared before the paths, so a proxy from another thread fails even when it
                // points at this same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object for one copy operation, so an object reached
        // twice maps to one managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.SupportTicket) cachedRealmObject;
        }

        com.galvanix.openitemsdk.helpers.communication.SupportTicket realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
            long pkColumnKey = columnInfo.ticketGUIDColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$ticketGUID();
            // A null key is looked up with findFirstNull, matching the nullable primary-key
            // column.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row to update, so control falls through to copy(), with update still passed
                // on.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy();
                    // Cached before update() runs, so any later lookup of the same source during
                    // this operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every value of newObject in one OsObjectBuilder call and returns a
     * proxy for it. copyOrUpdate routes here only when update was false or no row with the same
     * ticketGUID was found.
     */
    public static com.galvanix.openitemsdk.helpers.communication.SupportTicket copy(Realm realm, SupportTicketColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.SupportTicket newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returning the cached result keeps one managed copy per source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.SupportTicket) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) newObject;

        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
        // The flags come from the caller and go to the builder that writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ticketGUIDColKey, unmanagedSource.realmGet$ticketGUID());
        builder.addString(columnInfo.queryTypeColKey, unmanagedSource.realmGet$queryType());
        builder.addString(columnInfo.descriptionColKey, unmanagedSource.realmGet$description());
        builder.addDate(columnInfo.creationDateColKey, unmanagedSource.realmGet$creationDate());
        builder.addString(columnInfo.contactNameColKey, unmanagedSource.realmGet$contactName());
        builder.addString(columnInfo.contactGuidColKey, unmanagedSource.realmGet$contactGuid());
        builder.addString(columnInfo.customerIDColKey, unmanagedSource.realmGet$customerID());
        builder.addString(columnInfo.stateColKey, unmanagedSource.realmGet$state());
        // stateId is a primitive and is added every time; the string and date additions take null
        // for their nullable columns. SupportTicket has no link fields, so these fourteen
        // additions make up the whole row.
        builder.addInteger(columnInfo.stateIdColKey, unmanagedSource.realmGet$stateId());
        builder.addString(columnInfo.stateColorColKey, unmanagedSource.realmGet$stateColor());
        builder.addString(columnInfo.photoGUIDColKey, unmanagedSource.realmGet$photoGUID());
        builder.addString(columnInfo.replyColKey, unmanagedSource.realmGet$reply());
        builder.addString(columnInfo.supportTicketFeedbackTypeCodeColKey, unmanagedSource.realmGet$supportTicketFeedbackTypeCode());
        builder.addString(columnInfo.customerSatisfactionRatingColKey, unmanagedSource.realmGet$customerSatisfactionRating());

        // Create the underlying object and cache it
        com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the unmanaged source, so the check at the top returns this proxy if the same
        // object comes up again in this operation.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table through native calls without creating a proxy, and
     * returns the row's object key. A live proxy already in a Realm with this path returns its own
     * key with no write. A ticketGUID that already exists makes throwDuplicatePrimaryKeyException
     * throw, so insert never overwrites a row.
     */
    public static long insert(Realm realm, com.galvanix.openitemsdk.helpers.communication.SupportTicket object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Compared by path only; unlike copyOrUpdate there is no thread check here.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
        // The native table pointer is read once and reused by every field write below.
        long tableNativePtr = table.getNativePtr();
        SupportTicketColumnInfo columnInfo = (SupportTicketColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
        long pkColumnKey = columnInfo.ticketGUIDColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$ticketGUID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row is created with the primary key already set, so ticketGUID is not
            // written again among the fields.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source object to its row for the caller before any field is written.
        cache.put(object, rowIndex);
        // Null fields are skipped rather than cleared, so on the freshly created row they keep the
        // state the row was created with. The trailing false marks each write as not a default
        // value.
        String realmGet$queryType = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$queryType();
        if (realmGet$queryType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.queryTypeColKey, rowIndex, realmGet$queryType, false);
        }
        String realmGet$description = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // Dates are stored as their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
        }
        String realmGet$contactName = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$contactName();
        if (realmGet$contactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactNameColKey, rowIndex, realmGet$contactName, false);
        }
        String realmGet$contactGuid = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$contactGuid();
        if (realmGet$contactGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactGuidColKey, rowIndex, realmGet$contactGuid, false);
        }
        String realmGet$customerID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$customerID();
        if (realmGet$customerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerIDColKey, rowIndex, realmGet$customerID, false);
        }
        String realmGet$state = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
        }
        // Written unconditionally because an int cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIdColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$stateId(), false);
        String realmGet$stateColor = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$stateColor();
        if (realmGet$stateColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColorColKey, rowIndex, realmGet$stateColor, false);
        }
        String realmGet$photoGUID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$photoGUID();
        if (realmGet$photoGUID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoGUIDColKey, rowIndex, realmGet$photoGUID, false);
        }
        String realmGet$reply = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$reply();
        if (realmGet$reply != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyColKey, rowIndex, realmGet$reply, false);
        }
        String realmGet$supportTicketFeedbackTypeCode = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$supportTicketFeedbackTypeCode();
        if (realmGet$supportTicketFeedbackTypeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportTicketFeedbackTypeCodeColKey, rowIndex, realmGet$supportTicketFeedbackTypeCode, false);
        }
        String realmGet$customerSatisfactionRating = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$customerSatisfactionRating();
        if (realmGet$customerSatisfactionRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerSatisfactionRatingColKey, rowIndex, realmGet$customerSatisfactionRating, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its pointer and the column info are fetched once for all
     * objects. Objects already in cache are skipped, so the same instance listed twice is written
     * once, while two distinct instances with one ticketGUID make the second throw a duplicate-key
     * error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
        long tableNativePtr = table.getNativePtr();
        SupportTicketColumnInfo columnInfo = (SupportTicketColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
        long pkColumnKey = columnInfo.ticketGUIDColKey;
        com.galvanix.openitemsdk.helpers.communication.SupportTicket object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.SupportTicket) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    // A live proxy of a Realm with this path is only recorded in the cache, not
                    // written.
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$ticketGUID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A key already present stops the batch at this object; objects earlier in the
                    // iterator have been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$queryType = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$queryType();
                if (realmGet$queryType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.queryTypeColKey, rowIndex, realmGet$queryType, false);
                }
                String realmGet$description = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                }
                Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
                }
                String realmGet$contactName = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$contactName();
                if (realmGet$contactName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contactNameColKey, rowIndex, realmGet$contactName, false);
                }
                String realmGet$contactGuid = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$contactGuid();
                if (realmGet$contactGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contactGuidColKey, rowIndex, realmGet$contactGuid, false);
                }
                String realmGet$customerID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$customerID();
                if (realmGet$customerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerIDColKey, rowIndex, realmGet$customerID, false);
                }
                String realmGet$state = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stateIdColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$stateId(), false);
                String realmGet$stateColor = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$stateColor();
                if (realmGet$stateColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateColorColKey, rowIndex, realmGet$stateColor, false);
                }
                String realmGet$photoGUID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$photoGUID();
                if (realmGet$photoGUID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoGUIDColKey, rowIndex, realmGet$photoGUID, false);
                }
                String realmGet$reply = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$reply();
                if (realmGet$reply != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyColKey, rowIndex, realmGet$reply, false);
                }
                String realmGet$supportTicketFeedbackTypeCode = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$supportTicketFeedbackTypeCode();
                if (realmGet$supportTicketFeedbackTypeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.supportTicketFeedbackTypeCodeColKey, rowIndex, realmGet$supportTicketFeedbackTypeCode, false);
                }
                String realmGet$customerSatisfactionRating = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$customerSatisfactionRating();
                if (realmGet$customerSatisfactionRating != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerSatisfactionRatingColKey, rowIndex, realmGet$customerSatisfactionRating, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same ticketGUID is reused instead of rejected, and
     * every column is written, with null values clearing their columns. So if the stored row has
     * reply "ok" and the source has reply null, reply ends up cleared and the row mirrors the
     * source.
     */
    public static long insertOrUpdate(Realm realm, com.galvanix.openitemsdk.helpers.communication.SupportTicket object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
        long tableNativePtr = table.getNativePtr();
        SupportTicketColumnInfo columnInfo = (SupportTicketColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
        long pkColumnKey = columnInfo.ticketGUIDColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$ticketGUID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is written in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$queryType = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$queryType();
        if (realmGet$queryType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.queryTypeColKey, rowIndex, realmGet$queryType, false);
        } else {
            // Clearing instead of skipping is what makes an update drop values the source no
            // longer has.
            Table.nativeSetNull(tableNativePtr, columnInfo.queryTypeColKey, rowIndex, false);
        }
        String realmGet$description = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColKey, rowIndex, false);
        }
        String realmGet$contactName = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$contactName();
        if (realmGet$contactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactNameColKey, rowIndex, realmGet$contactName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactNameColKey, rowIndex, false);
        }
        String realmGet$contactGuid = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$contactGuid();
        if (realmGet$contactGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactGuidColKey, rowIndex, realmGet$contactGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactGuidColKey, rowIndex, false);
        }
        String realmGet$customerID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$customerID();
        if (realmGet$customerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerIDColKey, rowIndex, realmGet$customerID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerIDColKey, rowIndex, false);
        }
        String realmGet$state = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, rowIndex, false);
        }
        // Written unconditionally, overwriting the stored number even when the source holds the
        // int default of 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIdColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$stateId(), false);
        String realmGet$stateColor = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$stateColor();
        if (realmGet$stateColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColorColKey, rowIndex, realmGet$stateColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColorColKey, rowIndex, false);
        }
        String realmGet$photoGUID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$photoGUID();
        if (realmGet$photoGUID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoGUIDColKey, rowIndex, realmGet$photoGUID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoGUIDColKey, rowIndex, false);
        }
        String realmGet$reply = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$reply();
        if (realmGet$reply != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyColKey, rowIndex, realmGet$reply, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyColKey, rowIndex, false);
        }
        String realmGet$supportTicketFeedbackTypeCode = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$supportTicketFeedbackTypeCode();
        if (realmGet$supportTicketFeedbackTypeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportTicketFeedbackTypeCodeColKey, rowIndex, realmGet$supportTicketFeedbackTypeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportTicketFeedbackTypeCodeColKey, rowIndex, false);
        }
        String realmGet$customerSatisfactionRating = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$customerSatisfactionRating();
        if (realmGet$customerSatisfactionRating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerSatisfactionRatingColKey, rowIndex, realmGet$customerSatisfactionRating, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerSatisfactionRatingColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules. The cache check writes each
     * instance once, and two distinct instances with one key both write the same row, the later
     * one's values remaining.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
        long tableNativePtr = table.getNativePtr();
        SupportTicketColumnInfo columnInfo = (SupportTicketColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
        long pkColumnKey = columnInfo.ticketGUIDColKey;
        com.galvanix.openitemsdk.helpers.communication.SupportTicket object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.SupportTicket) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$ticketGUID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // If an earlier object in this batch had the same key, its row is found here and
                // overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$queryType = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$queryType();
                if (realmGet$queryType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.queryTypeColKey, rowIndex, realmGet$queryType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.queryTypeColKey, rowIndex, false);
                }
                String realmGet$description = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }
                Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColKey, rowIndex, false);
                }
                String realmGet$contactName = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$contactName();
                if (realmGet$contactName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contactNameColKey, rowIndex, realmGet$contactName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contactNameColKey, rowIndex, false);
                }
                String realmGet$contactGuid = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$contactGuid();
                if (realmGet$contactGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contactGuidColKey, rowIndex, realmGet$contactGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contactGuidColKey, rowIndex, false);
                }
                String realmGet$customerID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$customerID();
                if (realmGet$customerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerIDColKey, rowIndex, realmGet$customerID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerIDColKey, rowIndex, false);
                }
                String realmGet$state = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stateIdColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$stateId(), false);
                String realmGet$stateColor = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$stateColor();
                if (realmGet$stateColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateColorColKey, rowIndex, realmGet$stateColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateColorColKey, rowIndex, false);
                }
                String realmGet$photoGUID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$photoGUID();
                if (realmGet$photoGUID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.photoGUIDColKey, rowIndex, realmGet$photoGUID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.photoGUIDColKey, rowIndex, false);
                }
                String realmGet$reply = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$reply();
                if (realmGet$reply != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyColKey, rowIndex, realmGet$reply, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replyColKey, rowIndex, false);
                }
                String realmGet$supportTicketFeedbackTypeCode = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$supportTicketFeedbackTypeCode();
                if (realmGet$supportTicketFeedbackTypeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.supportTicketFeedbackTypeCodeColKey, rowIndex, realmGet$supportTicketFeedbackTypeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.supportTicketFeedbackTypeCodeColKey, rowIndex, false);
                }
                String realmGet$customerSatisfactionRating = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$customerSatisfactionRating();
                if (realmGet$customerSatisfactionRating != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerSatisfactionRatingColKey, rowIndex, realmGet$customerSatisfactionRating, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerSatisfactionRatingColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged SupportTicket filled from the managed one, or null when currentDepth
     * exceeds maxDepth or the input is null. The cache maps each managed object to the copy made
     * for it and the shallowest depth it was met at. With maxDepth 0, a call at depth 0 copies
     * while a call at depth 1 returns null.
     */
    public static com.galvanix.openitemsdk.helpers.communication.SupportTicket createDetachedCopy(com.galvanix.openitemsdk.helpers.communication.SupportTicket realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvanix.openitemsdk.helpers.communication.SupportTicket unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galvanix.openitemsdk.helpers.communication.SupportTicket();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth is returned without refilling.
                return (com.galvanix.openitemsdk.helpers.communication.SupportTicket)cachedObject.object;
            }

            // Met again at a shallower depth: the same instance is refilled below and its recorded
            // depth lowered, so earlier references to it see the refreshed values.
            unmanagedObject = (com.galvanix.openitemsdk.helpers.communication.SupportTicket)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each field is read through the managed getters, which validate the Realm, so detaching
        // from a closed Realm throws here; the setters called are those of the plain
        // SupportTicket.
        unmanagedCopy.realmSet$ticketGUID(realmSource.realmGet$ticketGUID());
        unmanagedCopy.realmSet$queryType(realmSource.realmGet$queryType());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$creationDate(realmSource.realmGet$creationDate());
        unmanagedCopy.realmSet$contactName(realmSource.realmGet$contactName());
        unmanagedCopy.realmSet$contactGuid(realmSource.realmGet$contactGuid());
        unmanagedCopy.realmSet$customerID(realmSource.realmGet$customerID());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$stateId(realmSource.realmGet$stateId());
        unmanagedCopy.realmSet$stateColor(realmSource.realmGet$stateColor());
        unmanagedCopy.realmSet$photoGUID(realmSource.realmGet$photoGUID());
        unmanagedCopy.realmSet$reply(realmSource.realmGet$reply());
        unmanagedCopy.realmSet$supportTicketFeedbackTypeCode(realmSource.realmGet$supportTicketFeedbackTypeCode());
        unmanagedCopy.realmSet$customerSatisfactionRating(realmSource.realmGet$customerSatisfactionRating());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the row behind realmObject with the values of newObject and
     * returns realmObject. The builder gets all fourteen values, including the key copyOrUpdate
     * matched on, and updateExistingTopLevelObject writes them into that object. As in
     * insertOrUpdate, nulls in newObject clear their columns.
     */
    static com.galvanix.openitemsdk.helpers.communication.SupportTicket update(Realm realm, SupportTicketColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.SupportTicket realmObject, com.galvanix.openitemsdk.helpers.communication.SupportTicket newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.ticketGUIDColKey, realmObjectSource.realmGet$ticketGUID());
        builder.addString(columnInfo.queryTypeColKey, realmObjectSource.realmGet$queryType());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addDate(columnInfo.creationDateColKey, realmObjectSource.realmGet$creationDate());
        builder.addString(columnInfo.contactNameColKey, realmObjectSource.realmGet$contactName());
        builder.addString(columnInfo.contactGuidColKey, realmObjectSource.realmGet$contactGuid());
        builder.addString(columnInfo.customerIDColKey, realmObjectSource.realmGet$customerID());
        builder.addString(columnInfo.stateColKey, realmObjectSource.realmGet$state());
        builder.addInteger(columnInfo.stateIdColKey, realmObjectSource.realmGet$stateId());
        builder.addString(columnInfo.stateColorColKey, realmObjectSource.realmGet$stateColor());
        builder.addString(columnInfo.photoGUIDColKey, realmObjectSource.realmGet$photoGUID());
        builder.addString(columnInfo.replyColKey, realmObjectSource.realmGet$reply());
        builder.addString(columnInfo.supportTicketFeedbackTypeCodeColKey, realmObjectSource.realmGet$supportTicketFeedbackTypeCode());
        builder.addString(columnInfo.customerSatisfactionRatingColKey, realmObjectSource.realmGet$customerSatisfactionRating());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SupportTicket = proxy[");

        stringBuilder.append("{ticketGUID:");
        stringBuilder.append(realmGet$ticketGUID() != null ? realmGet$ticketGUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{queryType:");
        stringBuilder.append(realmGet$queryType() != null ? realmGet$queryType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{contactName:");
        stringBuilder.append(realmGet$contactName() != null ? realmGet$contactName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{contactGuid:");
        stringBuilder.append(realmGet$contactGuid() != null ? realmGet$contactGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{customerID:");
        stringBuilder.append(realmGet$customerID() != null ? realmGet$customerID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{stateId:");
        // stateId is a primitive, so it is appended directly without a null test.
        stringBuilder.append(realmGet$stateId());
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{stateColor:");
        stringBuilder.append(realmGet$stateColor() != null ? realmGet$stateColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{photoGUID:");
        stringBuilder.append(realmGet$photoGUID() != null ? realmGet$photoGUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{reply:");
        stringBuilder.append(realmGet$reply() != null ? realmGet$reply() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{supportTicketFeedbackTypeCode:");
        stringBuilder.append(realmGet$supportTicketFeedbackTypeCode() != null ? realmGet$supportTicketFeedbackTypeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");

        stringBuilder.append("{customerSatisfactionRating:");
        stringBuilder.append(realmGet$customerSatisfactionRating() != null ? realmGet$customerSatisfactionRating() : "null");
        stringBuilder.append("}");
        // The last field closes the bracket instead of adding a comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a plain SupportTicket is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy aSupportTicket = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSupportTicket.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal, while one null path does not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Even with matching path and frozen state, proxies whose Realms are at different versions
        // compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSupportTicket.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Compared last, after the Realm and table have been shown to match, since an object key
        // only identifies a row within one table.
        if (proxyState.getRow$realm().getObjectKey() != aSupportTicket.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
