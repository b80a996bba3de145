package io.realm;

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
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The set of every model type this module handles. It holds 41 classes and must list exactly
     * the same types as the schema map and the createColumnInfo chain. A type that is present in
     * one list but missing from another is registered in one place and unsupported in another.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 41 keeps the default 0.75 load factor from forcing a rehash
        // while the 41 classes are added. Java rounds 41 up to a table of 64, which allows 48
        // entries before it grows. If many more models are added, raise this number as well, or
        // the set will resize once during class initialisation.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(41);
        // The two models in the models package come first here, then the communication types in
        // reverse alphabetical order, then Syncable. Keep this order when adding entries so the
        // three lists are easy to compare line by line. A set does not depend on insertion order.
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
        // Syncable comes from a different package than the other models, but it is registered the
        // same way and needs a matching entry in the schema map and the column-info chain.
        modelClasses.add(Syncable.class);
        // The set is wrapped as unmodifiable, so callers that receive MODEL_CLASSES cannot add or
        // remove model types at runtime. The temporary set is not kept anywhere else, so nothing
        // else can change the contents afterwards.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, with one expected schema entry for each model class. The
     * returned map is mutable and is not cached, so a caller that changes it affects only its own
     * copy. Each value comes from the static method of that model's matching proxy class.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 41 matches the model count for the same reason as in the set: 41 entries
        // fit under the threshold of 48 for a table of 64. Keep it in step if models are added.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(41);
        // Each key must be paired with the proxy generated for that same class. If a key is paired
        // with another class's proxy, that model gets the wrong expected schema without any error
        // being raised here.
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
        infoMap.put(AccessContracts.class, com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.getExpectedObjectSchemaInfo());
        // Syncable uses a proxy named after the data.syncable package, not the
        // helpers.communication prefix that most entries share. Copying a neighbouring line for a
        // new model needs the package part of the proxy name checked.
        infoMap.put(Syncable.class, com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column info for one registered model, built from the schema info that the caller
     * passes in. schemaInfo is forwarded unchanged to the proxy, so whatever the proxy requires of
     * it applies here as well.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any comparison so the base class's own validation of the argument applies
        // first. The per-class branches below then assume they receive one of the registered model
        // types.
        checkClass(clazz);

        // Matching uses Class.equals, which for Class objects is identity, so only the exact model
        // class hits a branch. A subclass of a listed type, such as a class extending Syncable,
        // falls through to the exception below rather than reusing its parent's column info. The
        // branch order does not change results, because no two classes in this chain are equal.
        if (clazz.equals(RegularVisitorScheduleContract.class)) {
            // The two models from the models package use proxies whose names carry that package
            // path, unlike the communication types that follow. Each branch has to name the proxy
            // for its own class.
            return com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RegularVisitorContract.class)) {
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
            return com_galvanix_openitemsdk_helpers_communication_ListItemDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ListItemCategory.class)) {
            return com_galvanix_openitemsdk_helpers_communication_ListItemCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ListItem.class)) {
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
            // This is the last branch, and a request for any class outside this chain reaches the
            // throw that follows it.
            return com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached for any class that has no branch above. The helper builds the exception and this
        // line throws it, so the method never returns null. Adding a model to MODEL_CLASSES or the
        // schema map without adding a branch here leaves that model failing at this point.
        throw getMissingProxyClassException(clazz);
    }

}
