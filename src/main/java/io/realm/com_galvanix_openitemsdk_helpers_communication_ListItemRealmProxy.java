/*
 * Binds the ListItem model to a Realm table: a ListItem subclass whose getters and setters read
 * and write a native row, plus static helpers that build, copy, insert and detach ListItem
 * objects. ListItemColumnInfo resolves the twenty column keys once per schema, and every accessor
 * combines them with the row held in proxyState. A proxy works only after
 * realm$injectObjectContext has pulled the Realm, row and column info from the thread's
 * BaseRealm.objectContext, so each creation path sets that context, constructs, then clears it.
 * ListItemGuid is the primary key and drives every lookup.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.ListItem;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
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
 * Managed form of ListItem. It inherits the model type, so callers use it as an ordinary ListItem,
 * but no value is kept in Java fields: every read and write goes to the row in proxyState,
 * addressed by a column key from columnInfo. The warning suppression covers the many casts between
 * the model, the proxy interface and RealmObjectProxy used throughout the static helpers.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy
        extends ListItem implements RealmObjectProxy,
        com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface {

    /**
     * Maps each ListItem property to the native column key it has in the schema passed to the
     * constructor. Keys are looked up by name, so adding a property means a new field here, a new
     * addColumnDetails line and a new line in copy; otherwise the new field keeps its default of
     * 0.
     */
    static final class ListItemColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column. insert, insertOrUpdate, copyOrUpdate and
         * createOrUpdateUsingJsonObject all read it to search the table by ListItemGuid.
         */
        long ListItemGuidColKey;
        long PhotoGalleryGuidColKey;
        long TitleColKey;
        long SubTitleColKey;
        long DescriptionColKey;
        /**
         * Key of a required boolean column; PinToTop has no null state anywhere in this class.
         */
        long PinToTopColKey;
        /**
         * Longitude and Latitude are required double columns, written without any range check.
         */
        long LongitudeColKey;
        long LatitudeColKey;
        long AddressColKey;
        long KeywordsColKey;
        long LogoUrlColKey;
        long IconNameColKey;
        long IconTypeColKey;
        long IconColorColKey;
        long SystemUserNameColKey;
        /**
         * CreationDate and LastEditDate are optional date columns; their getters test for null
         * before reading.
         */
        long CreationDateColKey;
        long LastEditDateColKey;
        long ActiveColKey;
        long CustomerIdColKey;
        /**
         * Key of the last of the twenty columns; the order of fields here follows the order of the
         * properties in createExpectedObjectSchemaInfo.
         */
        long ConditionColKey;

        /**
         * Resolves every key from the "ListItem" class of the given schema. For each property the
         * Java name and the stored column name passed to addColumnDetails are the same string, so
         * no property is renamed in storage.
         */
        ListItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 20 matches the twenty addColumnDetails calls that follow.
            super(20);
            // The class name here is the same string returned by getSimpleClassName and held in
            // ClassNameHelper, and the one given to the schema builder below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ListItem");
            this.ListItemGuidColKey = addColumnDetails("ListItemGuid", "ListItemGuid", objectSchemaInfo);
            this.PhotoGalleryGuidColKey = addColumnDetails("PhotoGalleryGuid", "PhotoGalleryGuid", objectSchemaInfo);
            this.TitleColKey = addColumnDetails("Title", "Title", objectSchemaInfo);
            this.SubTitleColKey = addColumnDetails("SubTitle", "SubTitle", objectSchemaInfo);
            this.DescriptionColKey = addColumnDetails("Description", "Description", objectSchemaInfo);
            this.PinToTopColKey = addColumnDetails("PinToTop", "PinToTop", objectSchemaInfo);
            this.LongitudeColKey = addColumnDetails("Longitude", "Longitude", objectSchemaInfo);
            this.LatitudeColKey = addColumnDetails("Latitude", "Latitude", objectSchemaInfo);
            this.AddressColKey = addColumnDetails("Address", "Address", objectSchemaInfo);
            this.KeywordsColKey = addColumnDetails("Keywords", "Keywords", objectSchemaInfo);
            this.LogoUrlColKey = addColumnDetails("LogoUrl", "LogoUrl", objectSchemaInfo);
            this.IconNameColKey = addColumnDetails("IconName", "IconName", objectSchemaInfo);
            this.IconTypeColKey = addColumnDetails("IconType", "IconType", objectSchemaInfo);
            this.IconColorColKey = addColumnDetails("IconColor", "IconColor", objectSchemaInfo);
            this.SystemUserNameColKey = addColumnDetails("SystemUserName", "SystemUserName", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.ActiveColKey = addColumnDetails("Active", "Active", objectSchemaInfo);
            this.CustomerIdColKey = addColumnDetails("CustomerId", "CustomerId", objectSchemaInfo);
            this.ConditionColKey = addColumnDetails("Condition", "Condition", objectSchemaInfo);
        }

        /**
         * Builds a copy of another ListItemColumnInfo with the given mutability. The base
         * constructor copies what the base class holds; copy(src, this) then carries over the
         * twenty key fields, which the base class does not know about.
         */
        ListItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ListItemColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ListItemColumnInfo src = (ListItemColumnInfo) rawSrc;
            final ListItemColumnInfo dst = (ListItemColumnInfo) rawDst;
            dst.ListItemGuidColKey = src.ListItemGuidColKey;
            dst.PhotoGalleryGuidColKey = src.PhotoGalleryGuidColKey;
            dst.TitleColKey = src.TitleColKey;
            dst.SubTitleColKey = src.SubTitleColKey;
            dst.DescriptionColKey = src.DescriptionColKey;
            dst.PinToTopColKey = src.PinToTopColKey;
            dst.LongitudeColKey = src.LongitudeColKey;
            dst.LatitudeColKey = src.LatitudeColKey;
            dst.AddressColKey = src.AddressColKey;
            dst.KeywordsColKey = src.KeywordsColKey;
            dst.LogoUrlColKey = src.LogoUrlColKey;
            dst.IconNameColKey = src.IconNameColKey;
            dst.IconTypeColKey = src.IconTypeColKey;
            dst.IconColorColKey = src.IconColorColKey;
            dst.SystemUserNameColKey = src.SystemUserNameColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.ActiveColKey = src.ActiveColKey;
            dst.CustomerIdColKey = src.CustomerIdColKey;
            dst.ConditionColKey = src.ConditionColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo; it describes the table shape this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; each accessor dereferences it, so the proxy
     * cannot be used before injection.
     */
    private ListItemColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default-value flag and the excluded-field list for this
     * proxy, and whether construction has finished, which every setter checks first.
     */
    private ProxyState<ListItem> proxyState;

    /**
     * The body expects proxyState to exist already: realm$injectObjectContext must have run before
     * it, which is why each creation path in this class fills BaseRealm.objectContext before
     * calling new and clears it afterwards.
     */
    com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy() {
        // From this point the setters stop taking the under-construction branch and write to the
        // row as ordinary updates.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once when already bound, so a second call cannot swap the row or column info
        // of a proxy in use.
        if (this.proxyState != null) {
            return;
        }
        // The context is filled by the creating code just before new is called, as in
        // newProxyInstance, so this read must happen before that code clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with the ListItem column info; each creation
        // path here passes exactly that.
        this.columnInfo = (ListItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ListItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ListItemGuid() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the primary key straight from the row; with a null primary key stored, this
        // returns null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ListItemGuidColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$ListItemGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // The primary key of a managed object can never be changed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'ListItemGuid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$PhotoGalleryGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoGalleryGuidColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$PhotoGalleryGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // A write made during construction is dropped when defaults are not accepted, so the
            // row keeps whatever the creating code stored in it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Addresses the cell by table, column key and object key; the trailing true marks the
            // write as a default value.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhotoGalleryGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PhotoGalleryGuidColKey, row.getObjectKey(), value, true);
            return;
        }
        // Path for a finished proxy: validity is checked first, then the row is updated directly.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoGalleryGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PhotoGalleryGuidColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Title() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional string column, so the row may hand back null here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TitleColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$Title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TitleColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$SubTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SubTitleColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$SubTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SubTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SubTitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SubTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SubTitleColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DescriptionColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$Description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DescriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DescriptionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DescriptionColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$PinToTop() {
        proxyState.getRealm$realm().checkIfValid();
        // Required column, so the row always holds a value and no null test precedes the read.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.PinToTopColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$PinToTop(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the boolean is written as a default value only when
            // acceptDefaultValue is on.
            row.getTable().setBoolean(columnInfo.PinToTopColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.PinToTopColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$Longitude() {
        proxyState.getRealm$realm().checkIfValid();
        // Required double column, read with no null test, as for Latitude below.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.LongitudeColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$Longitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.LongitudeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.LongitudeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$Latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.LatitudeColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$Latitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.LatitudeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.LatitudeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AddressColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$Address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AddressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.AddressColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AddressColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AddressColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Keywords() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.KeywordsColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$Keywords(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.KeywordsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.KeywordsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.KeywordsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.KeywordsColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$LogoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LogoUrlColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$LogoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LogoUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.LogoUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LogoUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LogoUrlColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$IconName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IconNameColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$IconName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IconNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.IconNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IconNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IconNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$IconType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IconTypeColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$IconType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IconTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.IconTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IconTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IconTypeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$IconColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IconColorColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$IconColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IconColorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.IconColorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IconColorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IconColorColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$SystemUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SystemUserNameColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$SystemUserName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SystemUserNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SystemUserNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SystemUserNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SystemUserNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    @SuppressWarnings("cast")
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

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    @SuppressWarnings("cast")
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

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$Active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ActiveColKey);
    }

    @SuppressWarnings("cast")
    @Override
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
    @Override
    public String realmGet$CustomerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerIdColKey);
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$CustomerId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CustomerIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CustomerIdColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Condition() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ConditionColKey);
    }

    @SuppressWarnings("cast")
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
     * Describes the table shape this proxy expects: class "ListItem", not embedded, twenty
     * persisted and no computed properties. Each addPersistedProperty passes public name, internal
     * name, type, then the primary-key, indexed and required flags. ListItemGuid is the only
     * primary key; PinToTop, Longitude, Latitude and Active are the only required columns,
     * matching the setters without null branches and the JSON readers that reject null for those
     * four.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ListItem", false, 20, 0);
        // Primary key but not required, so a null ListItemGuid is allowed; the lookups elsewhere
        // use findFirstNull for that case.
        builder.addPersistedProperty("", "ListItemGuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "PhotoGalleryGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "SubTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Description", RealmFieldType.STRING, false, false, false);
        // Required flag true: the column cannot hold null, like the two doubles and Active.
        builder.addPersistedProperty("", "PinToTop", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "Longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "Latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "Address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Keywords", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "LogoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "IconName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "IconType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "IconColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "SystemUserName", RealmFieldType.STRING, false, false, false);
        // Both dates are optional, so they can be null in storage and in JSON input.
        builder.addPersistedProperty("", "CreationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "Active", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "CustomerId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Condition", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared description built once at class initialisation, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info for the given schema; the static helpers later cast
     * realm.getSchema().getColumnInfo(ListItem.class) back to this type.
     */
    public static ListItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ListItemColumnInfo(schemaInfo);
    }

    /**
     * Same name as the schema class and ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "ListItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ListItem";
    }

    /**
     * Applies a JSONObject to a managed ListItem. First it finds or creates the row by
     * ListItemGuid, then it copies each JSON key that is present, leaving absent keys untouched.
     * With update false, or when no row matches, a new object is created with the JSON primary
     * key.
     */
    public static ListItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        
            com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy obj = null;
            // Only with update true is an existing row searched.
            if (update) {
                Table table = realm.getTable(ListItem.class);
                long pkColumnKey = ((ListItemColumnInfo) realm.getSchema().getColumnInfo(ListItem.class)).ListItemGuidColKey;
                long rowIndex = Table.NO_MATCH;
                // JSONObject.isNull is true both for an explicit null and for a missing key, so an
                // object without ListItemGuid first searches for a null key here; the missing-key
                // error below is reached only when no such row exists.
                if (json.isNull("ListItemGuid")) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, json.getString("ListItemGuid"));
                }
                // On a match, the proxy is bound to the existing row through the thread's object
                // context; the finally block clears the context even if construction throws, so
                // later creations on this thread never see this row.
                if (rowIndex != Table.NO_MATCH) {
                    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                    try {
                        // acceptDefaultValue is false, so construction-time writes are dropped and
                        // the existing row keeps its values until the JSON fields are applied.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ListItem.class), false, Collections.<String> emptyList());
                        obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Reached when update is false or the search found nothing.
            if (obj == null) {
                // has is false only for a missing key: an explicit null primary key creates a row
                // with a null ListItemGuid, while a missing one throws IllegalArgumentException.
                if (json.has("ListItemGuid")) {
                    if (json.isNull("ListItemGuid")) {
                        obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy) realm.createObjectInternal(ListItem.class, null, true, excludeFields);
                    } else {
                        obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy) realm.createObjectInternal(ListItem.class, json.getString("ListItemGuid"), true, excludeFields);
                    }
                } else {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ListItemGuid'.");
                }
            }

        // From here the same setters serve both the new and the found object. ListItemGuid is not
        // set again, since it was already used to find or create the row.
        final com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) obj;
        // Pattern for every optional field: a missing key leaves the column as it is, JSON null
        // clears it, any other value is read with getString and written.
        if (json.has("PhotoGalleryGuid")) {
            if (json.isNull("PhotoGalleryGuid")) {
                objProxy.realmSet$PhotoGalleryGuid(null);
            } else {
                objProxy.realmSet$PhotoGalleryGuid((String) json.getString("PhotoGalleryGuid"));
            }
        }
        if (json.has("Title")) {
            if (json.isNull("Title")) {
                objProxy.realmSet$Title(null);
            } else {
                objProxy.realmSet$Title((String) json.getString("Title"));
            }
        }
        if (json.has("SubTitle")) {
            if (json.isNull("SubTitle")) {
                objProxy.realmSet$SubTitle(null);
            } else {
                objProxy.realmSet$SubTitle((String) json.getString("SubTitle"));
            }
        }
        if (json.has("Description")) {
            if (json.isNull("Description")) {
                objProxy.realmSet$Description(null);
            } else {
                objProxy.realmSet$Description((String) json.getString("Description"));
            }
        }
        // Required field: an explicit null throws IllegalArgumentException, while a missing key
        // leaves the stored value alone.
        if (json.has("PinToTop")) {
            if (json.isNull("PinToTop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'PinToTop' to null.");
            } else {
                objProxy.realmSet$PinToTop((boolean) json.getBoolean("PinToTop"));
            }
        }
        // For example "Longitude": 12.5 stores 12.5 and "Longitude": null throws; a missing key
        // changes nothing.
        if (json.has("Longitude")) {
            if (json.isNull("Longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Longitude' to null.");
            } else {
                objProxy.realmSet$Longitude((double) json.getDouble("Longitude"));
            }
        }
        if (json.has("Latitude")) {
            if (json.isNull("Latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Latitude' to null.");
            } else {
                objProxy.realmSet$Latitude((double) json.getDouble("Latitude"));
            }
        }
        // Address and the string fields after it use the same present/null/value handling as
        // PhotoGalleryGuid.
        if (json.has("Address")) {
            if (json.isNull("Address")) {
                objProxy.realmSet$Address(null);
            } else {
                objProxy.realmSet$Address((String) json.getString("Address"));
            }
        }
        if (json.has("Keywords")) {
            if (json.isNull("Keywords")) {
                objProxy.realmSet$Keywords(null);
            } else {
                objProxy.realmSet$Keywords((String) json.getString("Keywords"));
            }
        }
        if (json.has("LogoUrl")) {
            if (json.isNull("LogoUrl")) {
                objProxy.realmSet$LogoUrl(null);
            } else {
                objProxy.realmSet$LogoUrl((String) json.getString("LogoUrl"));
            }
        }
        if (json.has("IconName")) {
            if (json.isNull("IconName")) {
                objProxy.realmSet$IconName(null);
            } else {
                objProxy.realmSet$IconName((String) json.getString("IconName"));
            }
        }
        if (json.has("IconType")) {
            if (json.isNull("IconType")) {
                objProxy.realmSet$IconType(null);
            } else {
                objProxy.realmSet$IconType((String) json.getString("IconType"));
            }
        }
        if (json.has("IconColor")) {
            if (json.isNull("IconColor")) {
                objProxy.realmSet$IconColor(null);
            } else {
                objProxy.realmSet$IconColor((String) json.getString("IconColor"));
            }
        }
        if (json.has("SystemUserName")) {
            if (json.isNull("SystemUserName")) {
                objProxy.realmSet$SystemUserName(null);
            } else {
                objProxy.realmSet$SystemUserName((String) json.getString("SystemUserName"));
            }
        }
        // Dates accept two JSON forms: a string handed to JsonUtils.stringToDate, or a number read
        // as milliseconds since the epoch, so 0 gives the epoch start and 1000 one second after
        // it.
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                objProxy.realmSet$CreationDate(null);
            } else {
                // json.get returns the raw value so its type picks the branch; a value that is
                // neither string nor number makes getLong throw JSONException.
                Object timestamp = json.get("CreationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$CreationDate(new Date(json.getLong("CreationDate")));
                }
            }
        }
        // Same two forms as CreationDate; the two dates are read independently.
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
        // Required like PinToTop: null throws, a missing key keeps the stored flag.
        if (json.has("Active")) {
            if (json.isNull("Active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
            } else {
                objProxy.realmSet$Active((boolean) json.getBoolean("Active"));
            }
        }
        // CustomerId and Condition follow the optional string pattern.
        if (json.has("CustomerId")) {
            if (json.isNull("CustomerId")) {
                objProxy.realmSet$CustomerId(null);
            } else {
                objProxy.realmSet$CustomerId((String) json.getString("CustomerId"));
            }
        }
        if (json.has("Condition")) {
            if (json.isNull("Condition")) {
                objProxy.realmSet$Condition(null);
            } else {
                objProxy.realmSet$Condition((String) json.getString("Condition"));
            }
        }
        // Returns the managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged ListItem and hands it to
     * realm.copyToRealmOrUpdate, which either replaces the row with the same ListItemGuid or adds
     * a new one. If that call reaches update below, every column is written from the unmanaged
     * object, including fields absent from the JSON, which then carry the plain object's own
     * values.
     */
    @SuppressWarnings("cast")
    public static ListItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain ListItem, not the proxy, so these setters act on the Java object and touch no
        // row.
        final ListItem obj = new ListItem();
        final com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) obj;
        reader.beginObject();
        // Set when the key appears, even with a null value, so the check after the loop can reject
        // a stream that lacks it.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ListItemGuid")) {
                // peek lets a JSON null be consumed with skipValue, since nextString does not
                // accept a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ListItemGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ListItemGuid(null);
                }
                // Set after the value is read, so a null primary key still counts as present.
                foundPrimaryKey = true;
            } else if (name.equals("PhotoGalleryGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoGalleryGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoGalleryGuid(null);
                }
            } else if (name.equals("Title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Title(null);
                }
            } else if (name.equals("SubTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SubTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SubTitle(null);
                }
            } else if (name.equals("Description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Description(null);
                }
            } else if (name.equals("PinToTop")) {
                // Required field: the null token is consumed before throwing
                // IllegalArgumentException, leaving the reader just past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'PinToTop' to null.");
                } else {
                    objProxy.realmSet$PinToTop((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Longitude' to null.");
                } else {
                    objProxy.realmSet$Longitude((double) reader.nextDouble());
                }
            } else if (name.equals("Latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Latitude' to null.");
                } else {
                    objProxy.realmSet$Latitude((double) reader.nextDouble());
                }
            } else if (name.equals("Address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Address(null);
                }
            } else if (name.equals("Keywords")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Keywords((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Keywords(null);
                }
            } else if (name.equals("LogoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LogoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LogoUrl(null);
                }
            } else if (name.equals("IconName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IconName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IconName(null);
                }
            } else if (name.equals("IconType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IconType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IconType(null);
                }
            } else if (name.equals("IconColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IconColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IconColor(null);
                }
            } else if (name.equals("SystemUserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SystemUserName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SystemUserName(null);
                }
            } else if (name.equals("CreationDate")) {
                // Three token kinds: NULL clears the date, NUMBER is milliseconds since the epoch,
                // and anything else is read as a string for JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CreationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are stored; -1 or any smaller number is
                    // consumed but leaves CreationDate as it was on the plain object. For example
                    // 1000 becomes new Date(1000), while -5 is dropped.
                    if (timestamp > -1L) {
                        objProxy.realmSet$CreationDate(new Date(timestamp));
                    }
                } else {
                    // A token that is neither null, number nor string, such as an object, makes
                    // nextString throw IllegalStateException.
                    objProxy.realmSet$CreationDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as CreationDate: a negative number is consumed without setting
                    // LastEditDate.
                    if (timestamp > -1L) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Active")) {
                // Required like PinToTop: a null token is consumed, then IllegalArgumentException
                // is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
                } else {
                    objProxy.realmSet$Active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("CustomerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerId(null);
                }
            } else if (name.equals("Condition")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Condition((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Condition(null);
                }
            } else {
                // Unknown names are skipped with their whole value, nested ones included, so extra
                // JSON keys are tolerated.
                reader.skipValue();
            }
        }
        // endObject runs before the key check, so the whole object is consumed even when it is
        // then rejected.
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ListItemGuid'.");
        }
        // The return value is the managed result of the copy, not obj, which stays unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: fills the thread's object context with the row and the
     * ListItem column info, constructs, then clears the context; acceptDefaultValue is false and
     * no fields are excluded.
     */
    static com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ListItem.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns a ListItem into a managed object of realm. It returns the object itself when it is
     * already a live proxy of the same file, the cached result when this source was handled
     * earlier in the same operation, the result of update when update is true and a row with the
     * same ListItemGuid exists, and a new copy otherwise.
     */
    public static ListItem copyOrUpdate(Realm realm, ListItemColumnInfo columnInfo, ListItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go through the cache, update or copy path like
        // unmanaged ones, even when they come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live proxy from another thread is rejected before the path comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread: the object is already managed here, so it comes
                // back as is with no write.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Keyed by source object, so within one operation the same source maps to one managed
        // object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ListItem) cachedRealmObject;
        }

        io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy realmObject = null;
        // With update, the row is searched by the source's ListItemGuid; a null key searches for
        // the row whose key is null.
        if (update) {
            Table table = realm.getTable(ListItem.class);
            long pkColumnKey = columnInfo.ListItemGuidColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$ListItemGuid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has that key, so the call falls through to copy, which creates a new row.
                update = false;
            } else {
                try {
                    // Column info is passed in by the caller here rather than read from the schema
                    // as in newProxyInstance.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy();
                    // Cached before update runs, so later references to this source in the same
                    // operation reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update writes every field onto the found row; copy builds a new one.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all twenty values of newObject and returns a proxy for it.
     * OsObjectBuilder gathers the values first and createNewObject inserts them together, the
     * primary key among them; flags go straight to the builder.
     */
    public static ListItem copy(Realm realm, ListItemColumnInfo columnInfo, ListItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier result when the same source was already copied in this operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ListItem) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) newObject;

        Table table = realm.getTable(ListItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ListItemGuidColKey, realmObjectSource.realmGet$ListItemGuid());
        builder.addString(columnInfo.PhotoGalleryGuidColKey, realmObjectSource.realmGet$PhotoGalleryGuid());
        builder.addString(columnInfo.TitleColKey, realmObjectSource.realmGet$Title());
        builder.addString(columnInfo.SubTitleColKey, realmObjectSource.realmGet$SubTitle());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addBoolean(columnInfo.PinToTopColKey, realmObjectSource.realmGet$PinToTop());
        builder.addDouble(columnInfo.LongitudeColKey, realmObjectSource.realmGet$Longitude());
        builder.addDouble(columnInfo.LatitudeColKey, realmObjectSource.realmGet$Latitude());
        builder.addString(columnInfo.AddressColKey, realmObjectSource.realmGet$Address());
        builder.addString(columnInfo.KeywordsColKey, realmObjectSource.realmGet$Keywords());
        builder.addString(columnInfo.LogoUrlColKey, realmObjectSource.realmGet$LogoUrl());
        builder.addString(columnInfo.IconNameColKey, realmObjectSource.realmGet$IconName());
        builder.addString(columnInfo.IconTypeColKey, realmObjectSource.realmGet$IconType());
        builder.addString(columnInfo.IconColorColKey, realmObjectSource.realmGet$IconColor());
        builder.addString(columnInfo.SystemUserNameColKey, realmObjectSource.realmGet$SystemUserName());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addString(columnInfo.CustomerIdColKey, realmObjectSource.realmGet$CustomerId());
        builder.addString(columnInfo.ConditionColKey, realmObjectSource.realmGet$Condition());

        // The row is created only here; before this line nothing has been written to the table.
        Row row = builder.createNewObject();
        io.realm.com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after creation, so later references in the same operation get this proxy rather
        // than a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes a ListItem straight into the table without making a proxy and returns its object key.
     * A live object already in this file returns its own key. Otherwise ListItemGuid must be new:
     * an existing row with the same key, or a second null key, makes
     * throwDuplicatePrimaryKeyException throw.
     */
    public static long insert(Realm realm, ListItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ListItem.class);
        // The native pointer is fetched once and used by every static Table setter below.
        long tableNativePtr = table.getNativePtr();
        ListItemColumnInfo columnInfo = (ListItemColumnInfo) realm.getSchema().getColumnInfo(ListItem.class);
        long pkColumnKey = columnInfo.ListItemGuidColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$ListItemGuid();
        long rowIndex = Table.NO_MATCH;
        // A null primary key is searched with nativeFindFirstNull, so a second insert with a null
        // ListItemGuid hits the duplicate path.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row is created with its primary key already set; the other columns are
            // filled in afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written; the cache maps the source object to its row key
        // for the caller.
        cache.put(object, rowIndex);
        String realmGet$PhotoGalleryGuid = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$PhotoGalleryGuid();
        // Null strings are skipped rather than written, leaving the new row's cell at its initial
        // value.
        if (realmGet$PhotoGalleryGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGalleryGuidColKey, rowIndex, realmGet$PhotoGalleryGuid, false);
        }
        String realmGet$Title = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, rowIndex, realmGet$Title, false);
        }
        String realmGet$SubTitle = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$SubTitle();
        if (realmGet$SubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SubTitleColKey, rowIndex, realmGet$SubTitle, false);
        }
        String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        }
        // Required primitives are written unconditionally; the final false marks each as an
        // ordinary write, not a default.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.PinToTopColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$PinToTop(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Longitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Latitude(), false);
        String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
        }
        String realmGet$Keywords = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Keywords();
        if (realmGet$Keywords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.KeywordsColKey, rowIndex, realmGet$Keywords, false);
        }
        String realmGet$LogoUrl = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$LogoUrl();
        if (realmGet$LogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LogoUrlColKey, rowIndex, realmGet$LogoUrl, false);
        }
        String realmGet$IconName = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$IconName();
        if (realmGet$IconName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IconNameColKey, rowIndex, realmGet$IconName, false);
        }
        String realmGet$IconType = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$IconType();
        if (realmGet$IconType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IconTypeColKey, rowIndex, realmGet$IconType, false);
        }
        String realmGet$IconColor = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$IconColor();
        if (realmGet$IconColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IconColorColKey, rowIndex, realmGet$IconColor, false);
        }
        String realmGet$SystemUserName = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$SystemUserName();
        if (realmGet$SystemUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SystemUserNameColKey, rowIndex, realmGet$SystemUserName, false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            // Dates are stored as getTime(), milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Active(), false);
        String realmGet$CustomerId = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$CustomerId();
        if (realmGet$CustomerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIdColKey, rowIndex, realmGet$CustomerId, false);
        }
        String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Condition();
        if (realmGet$Condition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
        }
        // Returns the key of the newly created row.
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, with table, native pointer and column info
     * resolved once for the whole iterator. Objects already in the cache are skipped, so a source
     * repeated in the iterator is written once, and a live object of this file records its own key
     * instead of being written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ListItem.class);
        long tableNativePtr = table.getNativePtr();
        ListItemColumnInfo columnInfo = (ListItemColumnInfo) realm.getSchema().getColumnInfo(ListItem.class);
        long pkColumnKey = columnInfo.ListItemGuidColKey;
        // Each element is cast to ListItem, so an element of another model type throws
        // ClassCastException.
        ListItem object = null;
        while (objects.hasNext()) {
            object = (ListItem) objects.next();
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
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$ListItemGuid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Any key already in the table stops the loop with an exception, so elements after
                // it are not written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$PhotoGalleryGuid = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$PhotoGalleryGuid();
            if (realmGet$PhotoGalleryGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PhotoGalleryGuidColKey, rowIndex, realmGet$PhotoGalleryGuid, false);
            }
            String realmGet$Title = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Title();
            if (realmGet$Title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, rowIndex, realmGet$Title, false);
            }
            String realmGet$SubTitle = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$SubTitle();
            if (realmGet$SubTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SubTitleColKey, rowIndex, realmGet$SubTitle, false);
            }
            String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Description();
            if (realmGet$Description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.PinToTopColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$PinToTop(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Longitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Latitude(), false);
            String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Address();
            if (realmGet$Address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
            }
            String realmGet$Keywords = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Keywords();
            if (realmGet$Keywords != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.KeywordsColKey, rowIndex, realmGet$Keywords, false);
            }
            String realmGet$LogoUrl = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$LogoUrl();
            if (realmGet$LogoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LogoUrlColKey, rowIndex, realmGet$LogoUrl, false);
            }
            String realmGet$IconName = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$IconName();
            if (realmGet$IconName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IconNameColKey, rowIndex, realmGet$IconName, false);
            }
            String realmGet$IconType = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$IconType();
            if (realmGet$IconType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IconTypeColKey, rowIndex, realmGet$IconType, false);
            }
            String realmGet$IconColor = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$IconColor();
            if (realmGet$IconColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IconColorColKey, rowIndex, realmGet$IconColor, false);
            }
            String realmGet$SystemUserName = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$SystemUserName();
            if (realmGet$SystemUserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SystemUserNameColKey, rowIndex, realmGet$SystemUserName, false);
            }
            java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$CreationDate();
            if (realmGet$CreationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Active(), false);
            String realmGet$CustomerId = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$CustomerId();
            if (realmGet$CustomerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerIdColKey, rowIndex, realmGet$CustomerId, false);
            }
            String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Condition();
            if (realmGet$Condition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same ListItemGuid is reused instead of rejected,
     * and every optional column is written, using nativeSetNull for nulls, so no old value
     * survives on a reused row.
     */
    public static long insertOrUpdate(Realm realm, ListItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ListItem.class);
        long tableNativePtr = table.getNativePtr();
        ListItemColumnInfo columnInfo = (ListItemColumnInfo) realm.getSchema().getColumnInfo(ListItem.class);
        long pkColumnKey = columnInfo.ListItemGuidColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$ListItemGuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates a row only when no key matched; otherwise rowIndex already points at the row
            // to overwrite.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$PhotoGalleryGuid = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$PhotoGalleryGuid();
        if (realmGet$PhotoGalleryGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGalleryGuidColKey, rowIndex, realmGet$PhotoGalleryGuid, false);
        } else {
            // Explicit null write: on a reused row this clears a value the source no longer has.
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGalleryGuidColKey, rowIndex, false);
        }
        String realmGet$Title = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, rowIndex, realmGet$Title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TitleColKey, rowIndex, false);
        }
        String realmGet$SubTitle = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$SubTitle();
        if (realmGet$SubTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SubTitleColKey, rowIndex, realmGet$SubTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SubTitleColKey, rowIndex, false);
        }
        String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.PinToTopColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$PinToTop(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Longitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Latitude(), false);
        String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, rowIndex, false);
        }
        String realmGet$Keywords = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Keywords();
        if (realmGet$Keywords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.KeywordsColKey, rowIndex, realmGet$Keywords, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.KeywordsColKey, rowIndex, false);
        }
        String realmGet$LogoUrl = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$LogoUrl();
        if (realmGet$LogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LogoUrlColKey, rowIndex, realmGet$LogoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LogoUrlColKey, rowIndex, false);
        }
        String realmGet$IconName = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$IconName();
        if (realmGet$IconName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IconNameColKey, rowIndex, realmGet$IconName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IconNameColKey, rowIndex, false);
        }
        String realmGet$IconType = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$IconType();
        if (realmGet$IconType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IconTypeColKey, rowIndex, realmGet$IconType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IconTypeColKey, rowIndex, false);
        }
        String realmGet$IconColor = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$IconColor();
        if (realmGet$IconColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IconColorColKey, rowIndex, realmGet$IconColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IconColorColKey, rowIndex, false);
        }
        String realmGet$SystemUserName = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$SystemUserName();
        if (realmGet$SystemUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SystemUserNameColKey, rowIndex, realmGet$SystemUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SystemUserNameColKey, rowIndex, false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            // Dates also get an explicit null write when absent, so an old timestamp on a reused
            // row is cleared.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Active(), false);
        String realmGet$CustomerId = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$CustomerId();
        if (realmGet$CustomerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIdColKey, rowIndex, realmGet$CustomerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIdColKey, rowIndex, false);
        }
        String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Condition();
        if (realmGet$Condition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ConditionColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: resolves table and column info once, skips sources already in
     * the cache, records live objects of this file by their own key, and for the rest reuses or
     * creates the row by ListItemGuid and rewrites every column.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ListItem.class);
        long tableNativePtr = table.getNativePtr();
        ListItemColumnInfo columnInfo = (ListItemColumnInfo) realm.getSchema().getColumnInfo(ListItem.class);
        long pkColumnKey = columnInfo.ListItemGuidColKey;
        ListItem object = null;
        while (objects.hasNext()) {
            object = (ListItem) objects.next();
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
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$ListItemGuid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // No duplicate check here: a matching key means the row is updated in place.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$PhotoGalleryGuid = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$PhotoGalleryGuid();
            if (realmGet$PhotoGalleryGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PhotoGalleryGuidColKey, rowIndex, realmGet$PhotoGalleryGuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGalleryGuidColKey, rowIndex, false);
            }
            String realmGet$Title = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Title();
            if (realmGet$Title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, rowIndex, realmGet$Title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TitleColKey, rowIndex, false);
            }
            String realmGet$SubTitle = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$SubTitle();
            if (realmGet$SubTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SubTitleColKey, rowIndex, realmGet$SubTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SubTitleColKey, rowIndex, false);
            }
            String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Description();
            if (realmGet$Description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.PinToTopColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$PinToTop(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Longitude(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Latitude(), false);
            String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Address();
            if (realmGet$Address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, rowIndex, false);
            }
            String realmGet$Keywords = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Keywords();
            if (realmGet$Keywords != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.KeywordsColKey, rowIndex, realmGet$Keywords, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.KeywordsColKey, rowIndex, false);
            }
            String realmGet$LogoUrl = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$LogoUrl();
            if (realmGet$LogoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LogoUrlColKey, rowIndex, realmGet$LogoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LogoUrlColKey, rowIndex, false);
            }
            String realmGet$IconName = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$IconName();
            if (realmGet$IconName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IconNameColKey, rowIndex, realmGet$IconName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IconNameColKey, rowIndex, false);
            }
            String realmGet$IconType = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$IconType();
            if (realmGet$IconType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IconTypeColKey, rowIndex, realmGet$IconType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IconTypeColKey, rowIndex, false);
            }
            String realmGet$IconColor = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$IconColor();
            if (realmGet$IconColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IconColorColKey, rowIndex, realmGet$IconColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IconColorColKey, rowIndex, false);
            }
            String realmGet$SystemUserName = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$SystemUserName();
            if (realmGet$SystemUserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SystemUserNameColKey, rowIndex, realmGet$SystemUserName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SystemUserNameColKey, rowIndex, false);
            }
            java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$CreationDate();
            if (realmGet$CreationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Active(), false);
            String realmGet$CustomerId = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$CustomerId();
            if (realmGet$CustomerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerIdColKey, rowIndex, realmGet$CustomerId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIdColKey, rowIndex, false);
            }
            String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) object).realmGet$Condition();
            if (realmGet$Condition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ConditionColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged ListItem holding plain Java values read from the managed object's row.
     * The cache lets one call graph share copies and tracks the smallest depth at which each
     * object was copied.
     */
    public static ListItem createDetachedCopy(ListItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth guard: with maxDepth 0 the top object at depth 0 is copied, but a call at depth 1
        // returns null; a null input also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ListItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ListItem();
            // A new object is registered at the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so the cached copy is returned as is.
                return (ListItem) cachedObject.object;
            }
            // Seen before only at a greater depth, for example cached at depth 3 and met now at
            // depth 1: the same instance is refilled and minDepth lowered to 1.
            unmanagedObject = (ListItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Setters on the plain ListItem store into its own fields; each getter on the source reads
        // the live row.
        unmanagedCopy.realmSet$ListItemGuid(realmSource.realmGet$ListItemGuid());
        unmanagedCopy.realmSet$PhotoGalleryGuid(realmSource.realmGet$PhotoGalleryGuid());
        unmanagedCopy.realmSet$Title(realmSource.realmGet$Title());
        unmanagedCopy.realmSet$SubTitle(realmSource.realmGet$SubTitle());
        unmanagedCopy.realmSet$Description(realmSource.realmGet$Description());
        unmanagedCopy.realmSet$PinToTop(realmSource.realmGet$PinToTop());
        unmanagedCopy.realmSet$Longitude(realmSource.realmGet$Longitude());
        unmanagedCopy.realmSet$Latitude(realmSource.realmGet$Latitude());
        unmanagedCopy.realmSet$Address(realmSource.realmGet$Address());
        unmanagedCopy.realmSet$Keywords(realmSource.realmGet$Keywords());
        unmanagedCopy.realmSet$LogoUrl(realmSource.realmGet$LogoUrl());
        unmanagedCopy.realmSet$IconName(realmSource.realmGet$IconName());
        unmanagedCopy.realmSet$IconType(realmSource.realmGet$IconType());
        unmanagedCopy.realmSet$IconColor(realmSource.realmGet$IconColor());
        unmanagedCopy.realmSet$SystemUserName(realmSource.realmGet$SystemUserName());
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$Active(realmSource.realmGet$Active());
        unmanagedCopy.realmSet$CustomerId(realmSource.realmGet$CustomerId());
        unmanagedCopy.realmSet$Condition(realmSource.realmGet$Condition());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the row behind realmObject with the values of newObject, primary
     * key included, and returns realmObject. The values go into an OsObjectBuilder with the given
     * flags, and updateExistingTopLevelObject applies them together.
     */
    static ListItem update(Realm realm, ListItemColumnInfo columnInfo, ListItem realmObject, ListItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxyInterface) newObject;
        Table table = realm.getTable(ListItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is added first like any other value, so it must equal realmObject's key
        // for the update to target that row.
        builder.addString(columnInfo.ListItemGuidColKey, realmObjectSource.realmGet$ListItemGuid());
        builder.addString(columnInfo.PhotoGalleryGuidColKey, realmObjectSource.realmGet$PhotoGalleryGuid());
        builder.addString(columnInfo.TitleColKey, realmObjectSource.realmGet$Title());
        builder.addString(columnInfo.SubTitleColKey, realmObjectSource.realmGet$SubTitle());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addBoolean(columnInfo.PinToTopColKey, realmObjectSource.realmGet$PinToTop());
        builder.addDouble(columnInfo.LongitudeColKey, realmObjectSource.realmGet$Longitude());
        builder.addDouble(columnInfo.LatitudeColKey, realmObjectSource.realmGet$Latitude());
        builder.addString(columnInfo.AddressColKey, realmObjectSource.realmGet$Address());
        builder.addString(columnInfo.KeywordsColKey, realmObjectSource.realmGet$Keywords());
        builder.addString(columnInfo.LogoUrlColKey, realmObjectSource.realmGet$LogoUrl());
        builder.addString(columnInfo.IconNameColKey, realmObjectSource.realmGet$IconName());
        builder.addString(columnInfo.IconTypeColKey, realmObjectSource.realmGet$IconType());
        builder.addString(columnInfo.IconColorColKey, realmObjectSource.realmGet$IconColor());
        builder.addString(columnInfo.SystemUserNameColKey, realmObjectSource.realmGet$SystemUserName());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addString(columnInfo.CustomerIdColKey, realmObjectSource.realmGet$CustomerId());
        builder.addString(columnInfo.ConditionColKey, realmObjectSource.realmGet$Condition());
        // Nothing is written to the table until this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because each getter below runs checkIfValid and would fail on an invalid
        // object; such a proxy prints "Invalid object" instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ListItem = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("ListItemGuid:");
        // Each nullable getter is called twice, once for the test and once for the value, so every
        // optional field costs two row reads.
        stringBuilder.append(realmGet$ListItemGuid() != null ? realmGet$ListItemGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("PhotoGalleryGuid:");
        stringBuilder.append(realmGet$PhotoGalleryGuid() != null ? realmGet$PhotoGalleryGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("Title:");
        stringBuilder.append(realmGet$Title() != null ? realmGet$Title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("SubTitle:");
        stringBuilder.append(realmGet$SubTitle() != null ? realmGet$SubTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("Description:");
        stringBuilder.append(realmGet$Description() != null ? realmGet$Description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("PinToTop:");
        // Primitives are appended directly, giving text such as true or 12.5.
        stringBuilder.append(realmGet$PinToTop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("Longitude:");
        stringBuilder.append(realmGet$Longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("Latitude:");
        stringBuilder.append(realmGet$Latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("Address:");
        stringBuilder.append(realmGet$Address() != null ? realmGet$Address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("Keywords:");
        stringBuilder.append(realmGet$Keywords() != null ? realmGet$Keywords() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("LogoUrl:");
        stringBuilder.append(realmGet$LogoUrl() != null ? realmGet$LogoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("IconName:");
        stringBuilder.append(realmGet$IconName() != null ? realmGet$IconName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("IconType:");
        stringBuilder.append(realmGet$IconType() != null ? realmGet$IconType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("IconColor:");
        stringBuilder.append(realmGet$IconColor() != null ? realmGet$IconColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("SystemUserName:");
        stringBuilder.append(realmGet$SystemUserName() != null ? realmGet$SystemUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("CreationDate:");
        // Dates are appended through Date.toString.
        stringBuilder.append(realmGet$CreationDate() != null ? realmGet$CreationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("Active:");
        stringBuilder.append(realmGet$Active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("CustomerId:");
        stringBuilder.append(realmGet$CustomerId() != null ? realmGet$CustomerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("Condition:");
        stringBuilder.append(realmGet$Condition() != null ? realmGet$Condition() : "null");
        stringBuilder.append("}");
        // Closing bracket of the whole record; fields are separated by commas with no trailing
        // comma.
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
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Classic 17/31 fold. The 64-bit key is folded to 32 bits by XOR of its halves: objKey 5
        // gives 5, and objKey 0x100000003 gives 0x100000003 ^ 0x1 = 0x100000002, cast to int 2.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged ListItem never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy aListItem = (com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy)o;

        BaseRealm otherRealm = aListItem.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-tolerant path comparison: two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy of the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs must match too, so proxies from Realm instances at different versions differ
        // even on the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aListItem.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last test: the same object key in the same table.
        if (proxyState.getRow$realm().getObjectKey() != aListItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
