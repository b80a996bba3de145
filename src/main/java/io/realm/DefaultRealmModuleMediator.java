/*
 * Routes Realm's per-model work for 41 fixed model classes to the static methods of each class's
 * proxy type. Most methods either take a model class or read it from an object, stepping up to the
 * superclass when the object is already a proxy. They then walk an if-chain in one shared class
 * order and call the single matching proxy; a class outside the set ends in the base class's
 * missing-proxy exception. The shared state is the static MODEL_CLASSES set, built once at class
 * load, and the per-thread object context that newInstance fills and clears.
 */
package io.realm;

import android.util.JsonReader;

import com.galvanix.openitemsdk.data.syncable.Syncable;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.BookingPin;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.DocumentContract;
import com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract;
import com.galvanix.openitemsdk.helpers.communication.FirearmContract;
import com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract;
import com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract;
import com.galvanix.openitemsdk.helpers.communication.Geofence;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.helpers.communication.ListItem;
import com.galvanix.openitemsdk.helpers.communication.ListItemCategory;
import com.galvanix.openitemsdk.helpers.communication.ListItemDetail;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.NPRDetails;
import com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;
import com.galvanix.openitemsdk.helpers.communication.PrincipalContract;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.helpers.communication.RemoteContract;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.helpers.communication.TombstoneContract;
import com.galvanix.openitemsdk.helpers.communication.TransactionContract;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;
import com.galvanix.openitemsdk.helpers.communication.WorkItemContract;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares this mediator as a Realm module. The classes it actually serves are decided by
 * MODEL_CLASSES and the dispatch chains below, which must list the same classes. A model added to
 * the set but not to a chain fails at run time in that one method with the missing-proxy
 * exception.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 41 model classes this mediator accepts. The set can't be changed once the static
     * block has finished. getModelClasses hands out this one instance, so every caller sees the
     * same membership.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 41 gives a backing table 64 buckets wide, with a resize threshold
        // of 48 at the default 0.75 load factor. All 41 additions therefore fit without a rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(41);
        // The add order matches the branch order used in every method below, but a HashSet keeps
        // no order. Nothing that iterates getModelClasses can rely on this sequence. A duplicate
        // add would be silently ignored and leave the set smaller than 41.
        modelClasses.add(RegularVisitorScheduleContract.class);
        modelClasses.add(RegularVisitorContract.class);
        modelClasses.add(WorkItemContract.class);
        modelClasses.add(VisitorTypeContract.class);
        modelClasses.add(VisitorScheduleContract.class);
        modelClasses.add(VisitorRealmContract.class);
        modelClasses.add(VehicleContract.class);
        modelClasses.add(UserContract.class);
        modelClasses.add(TransporterContract.class);
        modelClasses.add(TransactionContract.class);
        modelClasses.add(TombstoneContract.class);
        modelClasses.add(SupportTicket.class);
        modelClasses.add(SecurityCheckVisitorContract.class);
        modelClasses.add(RemoteContract.class);
        modelClasses.add(RegularContract.class);
        modelClasses.add(PrincipalContract.class);
        modelClasses.add(PossibleRegularContract.class);
        modelClasses.add(PhotoGalleryPhoto.class);
        modelClasses.add(NPRDetails.class);
        modelClasses.add(LookupItemContract.class);
        modelClasses.add(ListItemDetail.class);
        modelClasses.add(ListItemCategory.class);
        modelClasses.add(ListItem.class);
        modelClasses.add(InboxMessage.class);
        modelClasses.add(Geofence.class);
        modelClasses.add(FirearmTypeContract.class);
        modelClasses.add(FirearmStatusContract.class);
        modelClasses.add(FirearmContract.class);
        modelClasses.add(FingerPrintTemplateContract.class);
        modelClasses.add(DocumentContract.class);
        modelClasses.add(CustomerContract.class);
        modelClasses.add(CustomerContactContract.class);
        modelClasses.add(ContactContract.class);
        modelClasses.add(CheckPointContract.class);
        modelClasses.add(CaseContract.class);
        modelClasses.add(BookingPin.class);
        modelClasses.add(AssetContract.class);
        modelClasses.add(AdditionalListItemCategory.class);
        modelClasses.add(AccessEventContract.class);
        modelClasses.add(AccessContracts.class);
        // Syncable is the only class taken from the data.syncable package. The two RegularVisitor
        // classes come from models, and the other 38 come from helpers.communication.
        modelClasses.add(Syncable.class);
        // Because of the unmodifiable view, add or remove on the returned set throws
        // UnsupportedOperationException. The local modelClasses reference goes out of scope when
        // the block ends, so nothing can change the set behind the view.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call instead of caching one, so a caller can alter its copy
     * without affecting later calls. Each value comes from the matching proxy's static
     * getExpectedObjectSchemaInfo.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Uses the same sizing as the model set: 41 entries stay below the 48-entry resize
        // threshold of a 64-bucket table.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(41);
        // Keys are the model classes themselves, never proxy classes. A lookup must use
        // ListItem.class, not the runtime class of a managed ListItem.
        infoMap.put(RegularVisitorScheduleContract.class, com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RegularVisitorContract.class, com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WorkItemContract.class, com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VisitorTypeContract.class, com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VisitorScheduleContract.class, com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VisitorRealmContract.class, com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VehicleContract.class, com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserContract.class, com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TransporterContract.class, com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TransactionContract.class, com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TombstoneContract.class, com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SupportTicket.class, com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SecurityCheckVisitorContract.class, com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RemoteContract.class, com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RegularContract.class, com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PrincipalContract.class, com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PossibleRegularContract.class, com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PhotoGalleryPhoto.class, com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NPRDetails.class, com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LookupItemContract.class, com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ListItemDetail.class, com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ListItemCategory.class, com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ListItem.class, com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InboxMessage.class, com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Geofence.class, com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FirearmTypeContract.class, com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FirearmStatusContract.class, com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FirearmContract.class, com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FingerPrintTemplateContract.class, com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DocumentContract.class, com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CustomerContract.class, com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CustomerContactContract.class, com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ContactContract.class, com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CheckPointContract.class, com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CaseContract.class, com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BookingPin.class, com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AssetContract.class, com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AdditionalListItemCategory.class, com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AccessEventContract.class, com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.getExpectedObjectSchemaInfo());
        // AccessContracts and AccessEventContract are separate keys for separate classes. The
        // plural name belongs to the class itself, and put does not compare names.
        infoMap.put(AccessContracts.class, com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.getExpectedObjectSchemaInfo());
        // This last put brings the map to 41 entries, one per class in MODEL_CLASSES. A class in
        // the set but missing here would have no expected schema in the returned map.
        infoMap.put(Syncable.class, com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Builds the column lookup for one model class from the schema info the caller supplies. The
     * proxy's static createColumnInfo does the work; this method only selects which proxy runs.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class guard runs before the chain, so anything it rejects fails before any
        // proxy is touched.
        checkClass(clazz);

        // Class.equals compares identity, so only the exact model class matches. A proxy subclass
        // passed here would miss every branch and reach the exception at the end.
        // RegularVisitorScheduleContract.class matches on this first test.
        if (clazz.equals(RegularVisitorScheduleContract.class)) {
            return com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RegularVisitorContract.class)) {
            // RegularVisitorContract and RegularContract are distinct classes in different
            // packages. Each is matched by its own test and gets its own column info.
            return com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorkItemContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VisitorTypeContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VisitorScheduleContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VisitorRealmContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VehicleContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TransporterContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TransactionContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TombstoneContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SupportTicket.class)) {
            return com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SecurityCheckVisitorContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RemoteContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RegularContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PrincipalContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PossibleRegularContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PhotoGalleryPhoto.class)) {
            return com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NPRDetails.class)) {
            return com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LookupItemContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ListItemDetail.class)) {
            // ListItemDetail, ListItemCategory and ListItem share a name prefix but are distinct
            // classes. The tests compare class identity, not names, so the order of these three
            // tests cannot change which one matches.
            return com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ListItemCategory.class)) {
            return com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ListItem.class)) {
            // ListItem is the 23rd test, so its column info is reached after 22 failed equals
            // calls. Cost grows with a class's position in the chain, up to 41 comparisons for
            // Syncable.
            return com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InboxMessage.class)) {
            return com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Geofence.class)) {
            return com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FirearmTypeContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FirearmStatusContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FirearmContract.class)) {
            // FirearmTypeContract, FirearmStatusContract and FirearmContract are three different
            // classes tested one after another. Each exact match picks only its own proxy.
            return com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FingerPrintTemplateContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DocumentContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerContactContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContactContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CheckPointContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CaseContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BookingPin.class)) {
            return com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AssetContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AdditionalListItemCategory.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccessEventContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccessContracts.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Syncable.class)) {
            // Syncable is tested 41st and last. Past this point only classes outside the set
            // remain.
            return com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only by a class that passed the guard yet equals none of the 41. The base class
        // builds the exception object, which this method throws rather than returns.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to its short Realm class name. Each returned string equals the Java
     * simple name of the class. getClazzImpl must hold the same string for the reverse lookup, so
     * the two tables have to be edited together.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs the same base-class guard as createColumnInfo before any comparison.
        checkClass(clazz);

        // Here the class literals are written fully qualified, while other methods use the
        // imports. Both forms resolve to the same Class objects, so the branches agree.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            return "RegularVisitorScheduleContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            return "RegularVisitorContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return "WorkItemContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return "VisitorTypeContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return "VisitorScheduleContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            return "VisitorRealmContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            return "VehicleContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return "UserContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return "TransporterContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            return "TransactionContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return "TombstoneContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return "SupportTicket";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            return "SecurityCheckVisitorContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return "RemoteContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            return "RegularContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return "PrincipalContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return "PossibleRegularContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class)) {
            return "PhotoGalleryPhoto";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class)) {
            // Returns NPRDetails exactly as spelled. getClazzImpl compares this name
            // case-sensitively, so the spelling has to match character for character.
            return "NPRDetails";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return "LookupItemContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemDetail.class)) {
            return "ListItemDetail";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemCategory.class)) {
            return "ListItemCategory";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItem.class)) {
            return "ListItem";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            return "InboxMessage";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return "Geofence";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return "FirearmTypeContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return "FirearmStatusContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return "FirearmContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return "FingerPrintTemplateContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.DocumentContract.class)) {
            return "DocumentContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return "CustomerContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return "CustomerContactContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return "ContactContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return "CheckPointContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return "CaseContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            return "BookingPin";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return "AssetContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory.class)) {
            return "AdditionalListItemCategory";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return "AccessEventContract";
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            // AccessContracts keeps its trailing s, and the mapping is literal.
            // getClazzImpl("AccessContract") would therefore throw instead of returning this
            // class.
            return "AccessContracts";
        } else if (clazz.equals(com.galvanix.openitemsdk.data.syncable.Syncable.class)) {
            return "Syncable";
        } else {
            // An unknown class lands here. This else form behaves the same as the trailing throw
            // in createColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The annotation only silences compiler warnings for this method; it changes nothing at run
     * time.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetches the object context that BaseRealm keeps for the current thread. Because the slot
        // is shared by every newInstance call on that thread, the set and clear around the
        // construction must stay paired on every path.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Stores the realm, row, column info, default-value flag and excluded field names
            // before any proxy is built. Anything that reads the context while the proxy is
            // created then finds this call's values. Moving this line below the new expression
            // would let construction see an empty or earlier context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The guard runs after the context is filled. An argument it rejects still leaves
            // through the finally block, and the slot is cleared.
            checkClass(clazz);

            // Each branch pairs a model class with its proxy type. The proxy name is the fully
            // qualified model name with dots replaced by underscores and the suffix RealmProxy
            // added, so ListItem in helpers.communication becomes
            // com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.
            if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
                // The proxy constructor takes no arguments; its row binding comes from the context
                // set above. clazz.cast succeeds because the proxy is a subclass of the model
                // class. That is the same relation copyOrUpdate relies on when it recovers the
                // model class with getSuperclass.
                return clazz.cast(new com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemDetail.class)) {
                // Asking for ListItemDetail.class never yields a ListItem proxy. Each test is
                // exact, so only the class named in the argument matches.
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemCategory.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItem.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.DocumentContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
                return clazz.cast(new com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy());
            } else if (clazz.equals(com.galvanix.openitemsdk.data.syncable.Syncable.class)) {
                // Syncable is the last class that can be constructed. Any other class falls into
                // the else and throws.
                return clazz.cast(new com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy());
            } else {
                // An unknown class throws while still inside the try. The finally clear runs
                // before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit keeps one call's realm, row and column info from reaching the
            // next newInstance on the same thread.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set built in the static block, not a copy. Repeated
        // calls cost nothing and return the identical object.
        return MODEL_CLASSES;
    }

    /**
     * Does the reverse of getSimpleClassNameImpl: it turns a short class name back into the model
     * class.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The base-class name guard runs before any string comparison.
        checkClassName(className);

        // String.equals is exact and case-sensitive. "ListItem" returns ListItem.class, while
        // "listitem" or "ListItem " with a trailing space match nothing and reach the exception.
        if (className.equals("RegularVisitorScheduleContract")) {
            return com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class;
        } else if (className.equals("RegularVisitorContract")) {
            return com.galvanix.openitemsdk.models.RegularVisitorContract.class;
        } else if (className.equals("WorkItemContract")) {
            return com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class;
        } else if (className.equals("VisitorTypeContract")) {
            return com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class;
        } else if (className.equals("VisitorScheduleContract")) {
            return com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class;
        } else if (className.equals("VisitorRealmContract")) {
            return com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class;
        } else if (className.equals("VehicleContract")) {
            return com.galvanix.openitemsdk.helpers.communication.VehicleContract.class;
        } else if (className.equals("UserContract")) {
            return com.galvanix.openitemsdk.helpers.communication.UserContract.class;
        } else if (className.equals("TransporterContract")) {
            return com.galvanix.openitemsdk.helpers.communication.TransporterContract.class;
        } else if (className.equals("TransactionContract")) {
            return com.galvanix.openitemsdk.helpers.communication.TransactionContract.class;
        } else if (className.equals("TombstoneContract")) {
            return com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class;
        } else if (className.equals("SupportTicket")) {
            return com.galvanix.openitemsdk.helpers.communication.SupportTicket.class;
        } else if (className.equals("SecurityCheckVisitorContract")) {
            return com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class;
        } else if (className.equals("RemoteContract")) {
            return com.galvanix.openitemsdk.helpers.communication.RemoteContract.class;
        } else if (className.equals("RegularContract")) {
            // "RegularContract" matches only the whole string. Neither "PossibleRegularContract"
            // nor "RegularVisitorContract" can be caught by this test, whatever their order in the
            // chain.
            return com.galvanix.openitemsdk.helpers.communication.RegularContract.class;
        } else if (className.equals("PrincipalContract")) {
            return com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class;
        } else if (className.equals("PossibleRegularContract")) {
            // PossibleRegularContract is tested after RegularContract. Because equals compares
            // whole strings, reordering the two tests would not change any result.
            return com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class;
        } else if (className.equals("PhotoGalleryPhoto")) {
            return com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class;
        } else if (className.equals("NPRDetails")) {
            return com.galvanix.openitemsdk.helpers.communication.NPRDetails.class;
        } else if (className.equals("LookupItemContract")) {
            return com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class;
        } else if (className.equals("ListItemDetail")) {
            return com.galvanix.openitemsdk.helpers.communication.ListItemDetail.class;
        } else if (className.equals("ListItemCategory")) {
            return com.galvanix.openitemsdk.helpers.communication.ListItemCategory.class;
        } else if (className.equals("ListItem")) {
            return com.galvanix.openitemsdk.helpers.communication.ListItem.class;
        } else if (className.equals("InboxMessage")) {
            return com.galvanix.openitemsdk.helpers.communication.InboxMessage.class;
        } else if (className.equals("Geofence")) {
            return com.galvanix.openitemsdk.helpers.communication.Geofence.class;
        } else if (className.equals("FirearmTypeContract")) {
            return com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class;
        } else if (className.equals("FirearmStatusContract")) {
            return com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class;
        } else if (className.equals("FirearmContract")) {
            return com.galvanix.openitemsdk.helpers.communication.FirearmContract.class;
        } else if (className.equals("FingerPrintTemplateContract")) {
            return com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class;
        } else if (className.equals("DocumentContract")) {
            return com.galvanix.openitemsdk.helpers.communication.DocumentContract.class;
        } else if (className.equals("CustomerContract")) {
            return com.galvanix.openitemsdk.helpers.communication.CustomerContract.class;
        } else if (className.equals("CustomerContactContract")) {
            // "CustomerContactContract" and "ContactContract" differ only by a prefix.
            // Whole-string equality keeps them apart, so each name returns its own class.
            return com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class;
        } else if (className.equals("ContactContract")) {
            return com.galvanix.openitemsdk.helpers.communication.ContactContract.class;
        } else if (className.equals("CheckPointContract")) {
            return com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class;
        } else if (className.equals("CaseContract")) {
            return com.galvanix.openitemsdk.helpers.communication.CaseContract.class;
        } else if (className.equals("BookingPin")) {
            return com.galvanix.openitemsdk.helpers.communication.BookingPin.class;
        } else if (className.equals("AssetContract")) {
            return com.galvanix.openitemsdk.helpers.communication.AssetContract.class;
        } else if (className.equals("AdditionalListItemCategory")) {
            return com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory.class;
        } else if (className.equals("AccessEventContract")) {
            return com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class;
        } else if (className.equals("AccessContracts")) {
            return com.galvanix.openitemsdk.helpers.communication.AccessContracts.class;
        } else if (className.equals("Syncable")) {
            // Syncable is matched by its short name alone, just like the classes from the other
            // two packages. Short names must therefore be unique across all three packages, or one
            // name would stand for two classes.
            return com.galvanix.openitemsdk.data.syncable.Syncable.class;
        } else {
            // Unlike the class-based chains, this one passes the unmatched name string to the
            // exception helper instead of a Class.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Answers with isAssignableFrom rather than equals. A subclass of a listed type, including its
     * proxy class, also counts as having a primary key.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Only 40 of the 41 model classes appear in this disjunction; TransactionContract is not
        // among them. For TransactionContract.class the result is true only if that class is
        // assignable to one of the listed types. The || chain stops at the first true term. No
        // guard runs first, so a null clazz makes the first isAssignableFrom throw
        // NullPointerException.
        return com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.models.RegularVisitorContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.VehicleContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.UserContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.TransporterContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.SupportTicket.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.RemoteContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.RegularContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.NPRDetails.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.ListItemDetail.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.ListItemCategory.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.ListItem.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.InboxMessage.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.Geofence.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.FirearmContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.DocumentContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.CustomerContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.ContactContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.CaseContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.BookingPin.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.AssetContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.helpers.communication.AccessContracts.class.isAssignableFrom(clazz) ||
                com.galvanix.openitemsdk.data.syncable.Syncable.class.isAssignableFrom(clazz);
    }

    /**
     * Hands obj, the update flag, the cache and the import flags to the matching proxy's static
     * copyOrUpdate, then casts the proxy's result back to E. cache and flags are forwarded as they
     * arrive; what they change is decided inside the proxy.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original model type
        @SuppressWarnings("unchecked") final Class<E> clazz = (obj instanceof RealmObjectProxy)
                ? (Class<E>) obj.getClass().getSuperclass()
                : (Class<E>) obj.getClass();

        // The class is read from obj rather than passed in. A managed ListItem is a ListItem
        // proxy, and getSuperclass turns that back into ListItem.class, so managed and unmanaged
        // objects take the same branch. A null obj fails at obj.getClass() before any test.
        if (clazz.equals(RegularVisitorScheduleContract.class)) {
            // Fetches the column info for the model class from the realm's schema and casts it to
            // the proxy's nested ColumnInfo subtype before the call. An entry of another type
            // would raise ClassCastException here, before the proxy runs.
            return clazz.cast(com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.RegularVisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(RegularVisitorScheduleContract.class), (RegularVisitorScheduleContract) obj, update, cache, flags));
        } else if (clazz.equals(RegularVisitorContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.RegularVisitorContractColumnInfo) realm.getSchema().getColumnInfo(RegularVisitorContract.class), (RegularVisitorContract) obj, update, cache, flags));
        } else if (clazz.equals(WorkItemContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.WorkItemContractColumnInfo) realm.getSchema().getColumnInfo(WorkItemContract.class), (WorkItemContract) obj, update, cache, flags));
        } else if (clazz.equals(VisitorTypeContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.VisitorTypeContractColumnInfo) realm.getSchema().getColumnInfo(VisitorTypeContract.class), (VisitorTypeContract) obj, update, cache, flags));
        } else if (clazz.equals(VisitorScheduleContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.VisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(VisitorScheduleContract.class), (VisitorScheduleContract) obj, update, cache, flags));
        } else if (clazz.equals(VisitorRealmContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.VisitorRealmContractColumnInfo) realm.getSchema().getColumnInfo(VisitorRealmContract.class), (VisitorRealmContract) obj, update, cache, flags));
        } else if (clazz.equals(VehicleContract.class)) {
            // The column info is looked up from the realm argument on every call, not stored in
            // the mediator. The same mediator can therefore serve several open realms.
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.VehicleContractColumnInfo) realm.getSchema().getColumnInfo(VehicleContract.class), (VehicleContract) obj, update, cache, flags));
        } else if (clazz.equals(UserContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.UserContractColumnInfo) realm.getSchema().getColumnInfo(UserContract.class), (UserContract) obj, update, cache, flags));
        } else if (clazz.equals(TransporterContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.TransporterContractColumnInfo) realm.getSchema().getColumnInfo(TransporterContract.class), (TransporterContract) obj, update, cache, flags));
        } else if (clazz.equals(TransactionContract.class)) {
            // TransactionContract, which hasPrimaryKeyImpl leaves out, still copies through its
            // own proxy here. This dispatch does not depend on whether a class has a primary key.
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.TransactionContractColumnInfo) realm.getSchema().getColumnInfo(TransactionContract.class), (TransactionContract) obj, update, cache, flags));
        } else if (clazz.equals(TombstoneContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.TombstoneContractColumnInfo) realm.getSchema().getColumnInfo(TombstoneContract.class), (TombstoneContract) obj, update, cache, flags));
        } else if (clazz.equals(SupportTicket.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.SupportTicketColumnInfo) realm.getSchema().getColumnInfo(SupportTicket.class), (SupportTicket) obj, update, cache, flags));
        } else if (clazz.equals(SecurityCheckVisitorContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.SecurityCheckVisitorContractColumnInfo) realm.getSchema().getColumnInfo(SecurityCheckVisitorContract.class), (SecurityCheckVisitorContract) obj, update, cache, flags));
        } else if (clazz.equals(RemoteContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.RemoteContractColumnInfo) realm.getSchema().getColumnInfo(RemoteContract.class), (RemoteContract) obj, update, cache, flags));
        } else if (clazz.equals(RegularContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.RegularContractColumnInfo) realm.getSchema().getColumnInfo(RegularContract.class), (RegularContract) obj, update, cache, flags));
        } else if (clazz.equals(PrincipalContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.PrincipalContractColumnInfo) realm.getSchema().getColumnInfo(PrincipalContract.class), (PrincipalContract) obj, update, cache, flags));
        } else if (clazz.equals(PossibleRegularContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.PossibleRegularContractColumnInfo) realm.getSchema().getColumnInfo(PossibleRegularContract.class), (PossibleRegularContract) obj, update, cache, flags));
        } else if (clazz.equals(PhotoGalleryPhoto.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.PhotoGalleryPhotoColumnInfo) realm.getSchema().getColumnInfo(PhotoGalleryPhoto.class), (PhotoGalleryPhoto) obj, update, cache, flags));
        } else if (clazz.equals(NPRDetails.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.NPRDetailsColumnInfo) realm.getSchema().getColumnInfo(NPRDetails.class), (NPRDetails) obj, update, cache, flags));
        } else if (clazz.equals(LookupItemContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.LookupItemContractColumnInfo) realm.getSchema().getColumnInfo(LookupItemContract.class), (LookupItemContract) obj, update, cache, flags));
        } else if (clazz.equals(ListItemDetail.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.ListItemDetailColumnInfo) realm.getSchema().getColumnInfo(ListItemDetail.class), (ListItemDetail) obj, update, cache, flags));
        } else if (clazz.equals(ListItemCategory.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.ListItemCategoryColumnInfo) realm.getSchema().getColumnInfo(ListItemCategory.class), (ListItemCategory) obj, update, cache, flags));
        } else if (clazz.equals(ListItem.class)) {
            // The cast (ListItem) obj holds in both cases: an unmanaged ListItem is one directly,
            // and a managed one is a proxy that extends ListItem.
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.ListItemColumnInfo) realm.getSchema().getColumnInfo(ListItem.class), (ListItem) obj, update, cache, flags));
        } else if (clazz.equals(InboxMessage.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class), (InboxMessage) obj, update, cache, flags));
        } else if (clazz.equals(Geofence.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.GeofenceColumnInfo) realm.getSchema().getColumnInfo(Geofence.class), (Geofence) obj, update, cache, flags));
        } else if (clazz.equals(FirearmTypeContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.FirearmTypeContractColumnInfo) realm.getSchema().getColumnInfo(FirearmTypeContract.class), (FirearmTypeContract) obj, update, cache, flags));
        } else if (clazz.equals(FirearmStatusContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.FirearmStatusContractColumnInfo) realm.getSchema().getColumnInfo(FirearmStatusContract.class), (FirearmStatusContract) obj, update, cache, flags));
        } else if (clazz.equals(FirearmContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.FirearmContractColumnInfo) realm.getSchema().getColumnInfo(FirearmContract.class), (FirearmContract) obj, update, cache, flags));
        } else if (clazz.equals(FingerPrintTemplateContract.class)) {
            // clazz.cast checks at run time that the proxy's result is a
            // FingerPrintTemplateContract. A result of any other type would throw
            // ClassCastException here rather than reach the caller under the wrong type.
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.FingerPrintTemplateContractColumnInfo) realm.getSchema().getColumnInfo(FingerPrintTemplateContract.class), (FingerPrintTemplateContract) obj, update, cache, flags));
        } else if (clazz.equals(DocumentContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.DocumentContractColumnInfo) realm.getSchema().getColumnInfo(DocumentContract.class), (DocumentContract) obj, update, cache, flags));
        } else if (clazz.equals(CustomerContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.CustomerContractColumnInfo) realm.getSchema().getColumnInfo(CustomerContract.class), (CustomerContract) obj, update, cache, flags));
        } else if (clazz.equals(CustomerContactContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.CustomerContactContractColumnInfo) realm.getSchema().getColumnInfo(CustomerContactContract.class), (CustomerContactContract) obj, update, cache, flags));
        } else if (clazz.equals(ContactContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.ContactContractColumnInfo) realm.getSchema().getColumnInfo(ContactContract.class), (ContactContract) obj, update, cache, flags));
        } else if (clazz.equals(CheckPointContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.CheckPointContractColumnInfo) realm.getSchema().getColumnInfo(CheckPointContract.class), (CheckPointContract) obj, update, cache, flags));
        } else if (clazz.equals(CaseContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.CaseContractColumnInfo) realm.getSchema().getColumnInfo(CaseContract.class), (CaseContract) obj, update, cache, flags));
        } else if (clazz.equals(BookingPin.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.BookingPinColumnInfo) realm.getSchema().getColumnInfo(BookingPin.class), (BookingPin) obj, update, cache, flags));
        } else if (clazz.equals(AssetContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.AssetContractColumnInfo) realm.getSchema().getColumnInfo(AssetContract.class), (AssetContract) obj, update, cache, flags));
        } else if (clazz.equals(AdditionalListItemCategory.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.AdditionalListItemCategoryColumnInfo) realm.getSchema().getColumnInfo(AdditionalListItemCategory.class), (AdditionalListItemCategory) obj, update, cache, flags));
        } else if (clazz.equals(AccessEventContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.AccessEventContractColumnInfo) realm.getSchema().getColumnInfo(AccessEventContract.class), (AccessEventContract) obj, update, cache, flags));
        } else if (clazz.equals(AccessContracts.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.AccessContractsColumnInfo) realm.getSchema().getColumnInfo(AccessContracts.class), (AccessContracts) obj, update, cache, flags));
        } else if (clazz.equals(Syncable.class)) {
            // cache is passed by reference. Anything the proxy records in it stays visible to the
            // caller after the return, including across several copyOrUpdate calls that share one
            // map.
            return clazz.cast(com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.SyncableColumnInfo) realm.getSchema().getColumnInfo(Syncable.class), (Syncable) obj, update, cache, flags));
        } else {
            // Reached when obj's effective class is none of the 41. Nothing has been passed to any
            // proxy before the throw.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Picks the proxy for the model's class (the superclass for managed proxies) and delegates the insert to it.
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A raw Class is used here, so the casts below are not checked by generics. A managed
        // object is reduced to its model class exactly as in copyOrUpdate, and a null object fails
        // at getClass.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The long the proxy returns is passed straight back; this method adds no value of its
        // own.
        if (clazz.equals(RegularVisitorScheduleContract.class)) {
            return com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insert(realm, (RegularVisitorScheduleContract) object, cache);
        } else if (clazz.equals(RegularVisitorContract.class)) {
            return com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.insert(realm, (RegularVisitorContract) object, cache);
        } else if (clazz.equals(WorkItemContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.insert(realm, (WorkItemContract) object, cache);
        } else if (clazz.equals(VisitorTypeContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.insert(realm, (VisitorTypeContract) object, cache);
        } else if (clazz.equals(VisitorScheduleContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.insert(realm, (VisitorScheduleContract) object, cache);
        } else if (clazz.equals(VisitorRealmContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.insert(realm, (VisitorRealmContract) object, cache);
        } else if (clazz.equals(VehicleContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.insert(realm, (VehicleContract) object, cache);
        } else if (clazz.equals(UserContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.insert(realm, (UserContract) object, cache);
        } else if (clazz.equals(TransporterContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.insert(realm, (TransporterContract) object, cache);
        } else if (clazz.equals(TransactionContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.insert(realm, (TransactionContract) object, cache);
        } else if (clazz.equals(TombstoneContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.insert(realm, (TombstoneContract) object, cache);
        } else if (clazz.equals(SupportTicket.class)) {
            return com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.insert(realm, (SupportTicket) object, cache);
        } else if (clazz.equals(SecurityCheckVisitorContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.insert(realm, (SecurityCheckVisitorContract) object, cache);
        } else if (clazz.equals(RemoteContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.insert(realm, (RemoteContract) object, cache);
        } else if (clazz.equals(RegularContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.insert(realm, (RegularContract) object, cache);
        } else if (clazz.equals(PrincipalContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.insert(realm, (PrincipalContract) object, cache);
        } else if (clazz.equals(PossibleRegularContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.insert(realm, (PossibleRegularContract) object, cache);
        } else if (clazz.equals(PhotoGalleryPhoto.class)) {
            return com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.insert(realm, (PhotoGalleryPhoto) object, cache);
        } else if (clazz.equals(NPRDetails.class)) {
            return com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.insert(realm, (NPRDetails) object, cache);
        } else if (clazz.equals(LookupItemContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.insert(realm, (LookupItemContract) object, cache);
        } else if (clazz.equals(ListItemDetail.class)) {
            return com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.insert(realm, (ListItemDetail) object, cache);
        } else if (clazz.equals(ListItemCategory.class)) {
            return com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.insert(realm, (ListItemCategory) object, cache);
        } else if (clazz.equals(ListItem.class)) {
            // Passes cache, keyed by model objects, to the ListItem proxy. The map belongs to the
            // caller, who can hand the same map to several insert calls.
            return com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.insert(realm, (ListItem) object, cache);
        } else if (clazz.equals(InboxMessage.class)) {
            return com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.insert(realm, (InboxMessage) object, cache);
        } else if (clazz.equals(Geofence.class)) {
            return com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.insert(realm, (Geofence) object, cache);
        } else if (clazz.equals(FirearmTypeContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.insert(realm, (FirearmTypeContract) object, cache);
        } else if (clazz.equals(FirearmStatusContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.insert(realm, (FirearmStatusContract) object, cache);
        } else if (clazz.equals(FirearmContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.insert(realm, (FirearmContract) object, cache);
        } else if (clazz.equals(FingerPrintTemplateContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.insert(realm, (FingerPrintTemplateContract) object, cache);
        } else if (clazz.equals(DocumentContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.insert(realm, (DocumentContract) object, cache);
        } else if (clazz.equals(CustomerContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.insert(realm, (CustomerContract) object, cache);
        } else if (clazz.equals(CustomerContactContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.insert(realm, (CustomerContactContract) object, cache);
        } else if (clazz.equals(ContactContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.insert(realm, (ContactContract) object, cache);
        } else if (clazz.equals(CheckPointContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.insert(realm, (CheckPointContract) object, cache);
        } else if (clazz.equals(CaseContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.insert(realm, (CaseContract) object, cache);
        } else if (clazz.equals(BookingPin.class)) {
            return com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.insert(realm, (BookingPin) object, cache);
        } else if (clazz.equals(AssetContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.insert(realm, (AssetContract) object, cache);
        } else if (clazz.equals(AdditionalListItemCategory.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.insert(realm, (AdditionalListItemCategory) object, cache);
        } else if (clazz.equals(AccessEventContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insert(realm, (AccessEventContract) object, cache);
        } else if (clazz.equals(AccessContracts.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insert(realm, (AccessContracts) object, cache);
        } else if (clazz.equals(Syncable.class)) {
            return com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.insert(realm, (Syncable) object, cache);
        } else {
            // An object whose effective class is outside the set throws before any proxy is
            // called.
            throw getMissingProxyClassException(clazz);
        }
    }

    // The first model's class picks the proxy; that model is inserted alone, the rest of the collection in bulk.
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared. The first element is consumed here, and the
        // same iterator later hands only the remaining elements to the bulk insert.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache spans the whole collection and is sized to its element count. For 10 elements,
        // HashMap(10) gives 16 buckets with a resize threshold of 12.
        java.util.Map<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything: no proxy is called, nothing is thrown, and the new
        // cache is simply dropped.
        if (iterator.hasNext()) {
            // Only this first element decides the proxy. Later elements are never inspected here,
            // so the collection is expected to hold a single model class.
            RealmModel first = iterator.next();

            // Uses the same superclass step as the single insert. If the first element is a
            // managed proxy, the collection is dispatched by that element's model class.
            Class clazz = first instanceof RealmObjectProxy ? first.getClass().getSuperclass() : first.getClass();

            if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
                // The first element goes through the single-object insert with the shared cache
                // before any bulk work starts.
                com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
                com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.models.RegularVisitorContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.WorkItemContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.VehicleContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.UserContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.TransporterContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.TransactionContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.TombstoneContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
                com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.SupportTicket) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.RemoteContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.RegularContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.PrincipalContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class)) {
                com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class)) {
                com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.NPRDetails) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.LookupItemContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemDetail.class)) {
                com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.ListItemDetail) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemCategory.class)) {
                com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.ListItemCategory) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItem.class)) {
                // A collection that starts with a ListItem has its first element inserted by the
                // ListItem proxy here. The rest follow through the same proxy below.
                com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.ListItem) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
                com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.InboxMessage) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
                com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.Geofence) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.DocumentContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.DocumentContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.CustomerContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.ContactContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.CheckPointContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.CaseContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
                com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.BookingPin) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.AssetContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory.class)) {
                com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.AccessEventContract) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
                com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insert(realm, (com.galvanix.openitemsdk.helpers.communication.AccessContracts) first, cache);
            } else if (clazz.equals(com.galvanix.openitemsdk.data.syncable.Syncable.class)) {
                com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.insert(realm, (com.galvanix.openitemsdk.data.syncable.Syncable) first, cache);
            } else {
                // If the first element's class is unknown, the method throws before any element is
                // written. The whole call therefore fails without writing any element.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here, with its element already written and the bulk
            // path skipped. With three elements, the first goes singly and the iterator, now at
            // the second, carries two into the bulk call.
            if (iterator.hasNext()) {
                // The chain is repeated on the class already found, in the same test order as the
                // first chain. The branch taken here always names the same proxy as the one above.
                if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
                    // The bulk form receives the iterator, not the collection, so the proxy reads
                    // only the elements after the first.
                    com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
                    com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
                    com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class)) {
                    com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class)) {
                    com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemDetail.class)) {
                    com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemCategory.class)) {
                    com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItem.class)) {
                    com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
                    com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
                    com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.DocumentContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
                    com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory.class)) {
                    com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
                    com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.galvanix.openitemsdk.data.syncable.Syncable.class)) {
                    com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Works like insert but calls each proxy's insertOrUpdate, and returns the proxy's long
     * unchanged. A null object fails at getClass before any test.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, java.util.Map<RealmModel,Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original model type
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (object instanceof io.realm.internal.RealmObjectProxy)
            ? (Class<? extends RealmModel>) object.getClass().getSuperclass()
            : object.getClass();

        // A managed UserContract arrives as a proxy. The superclass step gives UserContract.class,
        // which matches the eighth test in this chain.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            return com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            return com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.models.RegularVisitorContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.WorkItemContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.VehicleContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.UserContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.TransporterContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            // TransactionContract dispatches here like every other class even though
            // hasPrimaryKeyImpl does not list it. What insert-or-update means for that class is
            // left to its proxy.
            return com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.TransactionContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.TombstoneContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.SupportTicket) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.RemoteContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.RegularContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.PrincipalContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class)) {
            return com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class)) {
            return com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.NPRDetails) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.LookupItemContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemDetail.class)) {
            return com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.ListItemDetail) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemCategory.class)) {
            return com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.ListItemCategory) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItem.class)) {
            return com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.ListItem) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            return com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.InboxMessage) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.Geofence) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.FirearmContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.DocumentContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.DocumentContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.CustomerContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.ContactContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.CheckPointContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.CaseContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            return com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.BookingPin) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.AssetContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.AccessEventContract) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.helpers.communication.AccessContracts) object, cache);
        } else if (clazz.equals(com.galvanix.openitemsdk.data.syncable.Syncable.class)) {
            return com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.insertOrUpdate(realm, (com.galvanix.openitemsdk.data.syncable.Syncable) object, cache);
        } else {
            // An unknown effective class throws before any proxy is reached.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same layout as the collection insert: the first
     * element is handled singly, the rest go through one bulk call, and both share one cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {

        // Because one iterator is shared between the single call and the bulk call, the first
        // element is not processed twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is local to this call and sized to the collection, so nothing recorded in it
        // outlives the call.
        java.util.Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());

        // An empty collection does nothing and throws nothing.
        if (iterator.hasNext()) {
            // The class of the first object selects the proxy used for the whole collection.
            RealmModel first = iterator.next();
            // The unchecked cast is needed for the getSuperclass path, whose static type is wider
            // than Class<? extends RealmModel>. It narrows the type only and changes no value.
            @SuppressWarnings("unchecked")
            Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (first instanceof RealmObjectProxy ? first.getClass().getSuperclass() : first.getClass());

            if (clazz.equals(RegularVisitorScheduleContract.class)) {
                com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insertOrUpdate(realm, (RegularVisitorScheduleContract) first, cache);
            } else if (clazz.equals(RegularVisitorContract.class)) {
                com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.insertOrUpdate(realm, (RegularVisitorContract) first, cache);
            } else if (clazz.equals(WorkItemContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.insertOrUpdate(realm, (WorkItemContract) first, cache);
            } else if (clazz.equals(VisitorTypeContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.insertOrUpdate(realm, (VisitorTypeContract) first, cache);
            } else if (clazz.equals(VisitorScheduleContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.insertOrUpdate(realm, (VisitorScheduleContract) first, cache);
            } else if (clazz.equals(VisitorRealmContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.insertOrUpdate(realm, (VisitorRealmContract) first, cache);
            } else if (clazz.equals(VehicleContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.insertOrUpdate(realm, (VehicleContract) first, cache);
            } else if (clazz.equals(UserContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.insertOrUpdate(realm, (UserContract) first, cache);
            } else if (clazz.equals(TransporterContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.insertOrUpdate(realm, (TransporterContract) first, cache);
            } else if (clazz.equals(TransactionContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.insertOrUpdate(realm, (TransactionContract) first, cache);
            } else if (clazz.equals(TombstoneContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.insertOrUpdate(realm, (TombstoneContract) first, cache);
            } else if (clazz.equals(SupportTicket.class)) {
                com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.insertOrUpdate(realm, (SupportTicket) first, cache);
            } else if (clazz.equals(SecurityCheckVisitorContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.insertOrUpdate(realm, (SecurityCheckVisitorContract) first, cache);
            } else if (clazz.equals(RemoteContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.insertOrUpdate(realm, (RemoteContract) first, cache);
            } else if (clazz.equals(RegularContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.insertOrUpdate(realm, (RegularContract) first, cache);
            } else if (clazz.equals(PrincipalContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.insertOrUpdate(realm, (PrincipalContract) first, cache);
            } else if (clazz.equals(PossibleRegularContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.insertOrUpdate(realm, (PossibleRegularContract) first, cache);
            } else if (clazz.equals(PhotoGalleryPhoto.class)) {
                com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.insertOrUpdate(realm, (PhotoGalleryPhoto) first, cache);
            } else if (clazz.equals(NPRDetails.class)) {
                com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.insertOrUpdate(realm, (NPRDetails) first, cache);
            } else if (clazz.equals(LookupItemContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.insertOrUpdate(realm, (LookupItemContract) first, cache);
            } else if (clazz.equals(ListItemDetail.class)) {
                com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.insertOrUpdate(realm, (ListItemDetail) first, cache);
            } else if (clazz.equals(ListItemCategory.class)) {
                com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.insertOrUpdate(realm, (ListItemCategory) first, cache);
            } else if (clazz.equals(ListItem.class)) {
                // When the first element is a ListItem, this single call and the bulk call below
                // both go to the ListItem proxy.
                com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.insertOrUpdate(realm, (ListItem) first, cache);
            } else if (clazz.equals(InboxMessage.class)) {
                com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.insertOrUpdate(realm, (InboxMessage) first, cache);
            } else if (clazz.equals(Geofence.class)) {
                com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.insertOrUpdate(realm, (Geofence) first, cache);
            } else if (clazz.equals(FirearmTypeContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.insertOrUpdate(realm, (FirearmTypeContract) first, cache);
            } else if (clazz.equals(FirearmStatusContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.insertOrUpdate(realm, (FirearmStatusContract) first, cache);
            } else if (clazz.equals(FirearmContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.insertOrUpdate(realm, (FirearmContract) first, cache);
            } else if (clazz.equals(FingerPrintTemplateContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.insertOrUpdate(realm, (FingerPrintTemplateContract) first, cache);
            } else if (clazz.equals(DocumentContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.insertOrUpdate(realm, (DocumentContract) first, cache);
            } else if (clazz.equals(CustomerContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.insertOrUpdate(realm, (CustomerContract) first, cache);
            } else if (clazz.equals(CustomerContactContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.insertOrUpdate(realm, (CustomerContactContract) first, cache);
            } else if (clazz.equals(ContactContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.insertOrUpdate(realm, (ContactContract) first, cache);
            } else if (clazz.equals(CheckPointContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.insertOrUpdate(realm, (CheckPointContract) first, cache);
            } else if (clazz.equals(CaseContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.insertOrUpdate(realm, (CaseContract) first, cache);
            } else if (clazz.equals(BookingPin.class)) {
                com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.insertOrUpdate(realm, (BookingPin) first, cache);
            } else if (clazz.equals(AssetContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.insertOrUpdate(realm, (AssetContract) first, cache);
            } else if (clazz.equals(AdditionalListItemCategory.class)) {
                com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.insertOrUpdate(realm, (AdditionalListItemCategory) first, cache);
            } else if (clazz.equals(AccessEventContract.class)) {
                com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insertOrUpdate(realm, (AccessEventContract) first, cache);
            } else if (clazz.equals(AccessContracts.class)) {
                com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insertOrUpdate(realm, (AccessContracts) first, cache);
            } else if (clazz.equals(Syncable.class)) {
                com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.insertOrUpdate(realm, (Syncable) first, cache);
            } else {
                // An unsupported first element throws before anything is written.
                throw getMissingProxyClassException(clazz);
            }
            // Bulk work happens only when at least two elements were supplied. A single element
            // has already been fully handled above.
            if (iterator.hasNext()) {
                if (clazz.equals(RegularVisitorScheduleContract.class)) {
                    // The bulk form receives the iterator, positioned after the first element,
                    // together with the cache the first call used.
                    com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RegularVisitorContract.class)) {
                    com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WorkItemContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VisitorTypeContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VisitorScheduleContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VisitorRealmContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VehicleContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TransporterContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TransactionContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TombstoneContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SupportTicket.class)) {
                    com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SecurityCheckVisitorContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RemoteContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RegularContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PrincipalContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PossibleRegularContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PhotoGalleryPhoto.class)) {
                    com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NPRDetails.class)) {
                    com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LookupItemContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ListItemDetail.class)) {
                    com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ListItemCategory.class)) {
                    com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ListItem.class)) {
                    com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InboxMessage.class)) {
                    com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Geofence.class)) {
                    com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FirearmTypeContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FirearmStatusContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FirearmContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FingerPrintTemplateContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DocumentContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomerContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomerContactContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ContactContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CheckPointContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CaseContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookingPin.class)) {
                    com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AssetContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdditionalListItemCategory.class)) {
                    com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AccessEventContract.class)) {
                    com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AccessContracts.class)) {
                    com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Syncable.class)) {
                    // Syncable is the last bulk branch; its proxy receives the shared iterator and
                    // cache like every other class.
                    com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of the requested class from a parsed JSONObject. The class
     * comes from the caller, not from the data, so JSON shaped for another class is still handed
     * to this class's proxy.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject obj, boolean update)
        throws JSONException {
        // The base-class guard runs before the chain, as in createColumnInfo.
        checkClass(clazz);

        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            // A JSONException from the proxy is not caught here; it reaches the caller through the
            // throws clause.
            return clazz.cast(com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemDetail.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemCategory.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItem.class)) {
            // For ListItem.class, the whole JSONObject and the update flag go to the ListItem
            // proxy, and its result is cast back to E.
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.DocumentContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else if (clazz.equals(com.galvanix.openitemsdk.data.syncable.Syncable.class)) {
            return clazz.cast(com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.createOrUpdateUsingJsonObject(realm, obj, update));
        } else {
            // An unknown class throws before the JSONObject is read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming version of the JSONObject path. The caller's reader is passed through, so whatever
     * the proxy reads is consumed from that stream.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The guard runs before any branch, so a rejected class never touches the reader.
        checkClass(clazz);

        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            // An IOException from the proxy is not caught here; it reaches the caller through the
            // throws clause.
            return clazz.cast(com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemDetail.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemCategory.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItem.class)) {
            // For ListItem.class, the ListItem proxy reads from the same JsonReader the caller
            // holds.
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.DocumentContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.galvanix.openitemsdk.data.syncable.Syncable.class)) {
            return clazz.cast(com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws before the reader is touched, so its position is unchanged.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy through the matching proxy's static createDetachedCopy. It passes 0
     * ahead of maxDepth and shares cache across the copy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Takes the superclass without the instanceof test used elsewhere, so realmObject is
        // expected to be a proxy instance. For a plain model object, getSuperclass gives that
        // class's parent type, which matches a branch only if the parent is itself one of the 41
        // classes.
        @SuppressWarnings("unchecked")  Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        // Each test is a separate if that returns, so this chain behaves exactly like the else-if
        // chains in the other methods.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.models.RegularVisitorContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.WorkItemContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.VehicleContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.UserContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.TransporterContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.TransactionContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.TombstoneContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.SupportTicket) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.RemoteContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.RegularContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.PrincipalContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_PhotoGalleryPhotoRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.NPRDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.LookupItemContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemDetail.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.ListItemDetail) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemCategory.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.ListItemCategory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItem.class)) {
            // A managed ListItem's proxy has ListItem.class as its superclass, so the ListItem
            // proxy copies it. The literal 0 is the same for every class.
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.ListItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.InboxMessage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.Geofence) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.FirearmContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.DocumentContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.DocumentContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.CustomerContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.ContactContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.CheckPointContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.CaseContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.BookingPin) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.AssetContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AdditionalListItemCategoryRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.AccessEventContract) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.AccessContracts) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.galvanix.openitemsdk.data.syncable.Syncable.class)) {
            return clazz.cast(com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.data.syncable.Syncable) realmObject, 0, maxDepth, cache));
        }
        // A superclass outside the set ends here, after all 41 tests.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports false for each of the 41 classes, so no model here is an embedded type. No guard
     * runs first, so a null clazz fails with NullPointerException at the first equals.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // A known class returns at its own test; Syncable needs all 41 comparisons before it gets
        // false.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.WorkItemContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.VehicleContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.UserContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransporterContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TransactionContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.TombstoneContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SupportTicket.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RemoteContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.RegularContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.NPRDetails.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.LookupItemContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemDetail.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItemCategory.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ListItem.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.InboxMessage.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.Geofence.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.DocumentContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.ContactContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CheckPointContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.CaseContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.BookingPin.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AssetContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessEventContract.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return false;
        }
        if (clazz.equals(com.galvanix.openitemsdk.data.syncable.Syncable.class)) {
            return false;
        }
        // A class outside the set gets an exception, not false. Callers therefore can't mistake an
        // unknown class for a non-embedded one.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Has no successful path: a known class throws the not-embedded exception, and any other class
     * throws the missing-proxy one.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // None of the model classes is embedded, so every known class is rejected.
        Class superclass = managedObject.getClass().getSuperclass();
        // Only managedObject's superclass is inspected, so managedObject must be a proxy for the
        // right branch to fire, and a null managedObject fails at getClass. Each message carries
        // the model's fully qualified name as a string literal, which must be edited if the class
        // moves.
        if (superclass.equals(RegularVisitorScheduleContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.models.RegularVisitorScheduleContract");
        }
        if (superclass.equals(RegularVisitorContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.models.RegularVisitorContract");
        }
        if (superclass.equals(WorkItemContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.WorkItemContract");
        }
        if (superclass.equals(VisitorTypeContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract");
        }
        if (superclass.equals(VisitorScheduleContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract");
        }
        if (superclass.equals(VisitorRealmContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract");
        }
        if (superclass.equals(VehicleContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.VehicleContract");
        }
        if (superclass.equals(UserContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.UserContract");
        }
        if (superclass.equals(TransporterContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.TransporterContract");
        }
        if (superclass.equals(TransactionContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.TransactionContract");
        }
        if (superclass.equals(TombstoneContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.TombstoneContract");
        }
        if (superclass.equals(SupportTicket.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.SupportTicket");
        }
        if (superclass.equals(SecurityCheckVisitorContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract");
        }
        if (superclass.equals(RemoteContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.RemoteContract");
        }
        if (superclass.equals(RegularContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.RegularContract");
        }
        if (superclass.equals(PrincipalContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.PrincipalContract");
        }
        if (superclass.equals(PossibleRegularContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract");
        }
        if (superclass.equals(PhotoGalleryPhoto.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.PhotoGalleryPhoto");
        }
        if (superclass.equals(NPRDetails.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.NPRDetails");
        }
        if (superclass.equals(LookupItemContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.LookupItemContract");
        }
        if (superclass.equals(ListItemDetail.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.ListItemDetail");
        }
        if (superclass.equals(ListItemCategory.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.ListItemCategory");
        }
        if (superclass.equals(ListItem.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.ListItem");
        }
        if (superclass.equals(InboxMessage.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.InboxMessage");
        }
        if (superclass.equals(Geofence.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.Geofence");
        }
        if (superclass.equals(FirearmTypeContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.FirearmTypeContract");
        }
        if (superclass.equals(FirearmStatusContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.FirearmStatusContract");
        }
        if (superclass.equals(FirearmContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.FirearmContract");
        }
        if (superclass.equals(FingerPrintTemplateContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract");
        }
        if (superclass.equals(DocumentContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.DocumentContract");
        }
        if (superclass.equals(CustomerContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.CustomerContract");
        }
        if (superclass.equals(CustomerContactContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.CustomerContactContract");
        }
        if (superclass.equals(ContactContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.ContactContract");
        }
        if (superclass.equals(CheckPointContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.CheckPointContract");
        }
        if (superclass.equals(CaseContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.CaseContract");
        }
        if (superclass.equals(BookingPin.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.BookingPin");
        }
        if (superclass.equals(AssetContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.AssetContract");
        }
        if (superclass.equals(AdditionalListItemCategory.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.AdditionalListItemCategory");
        }
        if (superclass.equals(AccessEventContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.AccessEventContract");
        }
        if (superclass.equals(AccessContracts.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.AccessContracts");
        }
        if (superclass.equals(Syncable.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.data.syncable.Syncable");
        }

        // A superclass outside the 41 gets the missing-proxy exception instead of the not-embedded
        // one.
        throw getMissingProxyClassException(superclass);

    }
	/**
	 * Returns a constant true, the same for every model class and realm.
	 */
	@Override
	public boolean transformerApplied() {return true;}
}
