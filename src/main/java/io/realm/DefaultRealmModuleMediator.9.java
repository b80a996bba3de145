package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Every model class this mediator handles must appear both in createDetachedCopy and in
 * isEmbedded. Keep the two lists in step when a model is added or removed.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns a copy of realmObject that is independent of its proxy, descending into linked
     * objects up to maxDepth levels. The result is cast back to E, so the caller gets the model
     * type rather than the proxy type.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The runtime class is expected to be a proxy subclass of the model, so its direct
        // superclass is the model class that the checks below compare against. An instance of the
        // model class itself yields its own parent instead, matches none of the checks, and ends
        // in the exception at the bottom.
        @SuppressWarnings("unchecked")  Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        // Matching uses equals on the exact class, not instanceof, so a subclass of a listed model
        // is not routed here unless it is listed itself.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            // The 0 passed before maxDepth is the starting depth of the copy, so the root object
            // sits at depth 0 and nesting is counted from there against maxDepth.
            return clazz.cast(com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) realmObject, 0, maxDepth, cache));
        }
        // Same pattern as the branch above. The cast to this model type holds because its class
        // was matched exactly.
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
        // Same pattern for NPRDetails, using the name exactly as it stands.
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
        // Same pattern for BookingPin. The cache and depth are shared with every other branch.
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
        // AccessContracts is matched as its own class, separate from AccessEventContract above it.
        if (clazz.equals(com.galvanix.openitemsdk.helpers.communication.AccessContracts.class)) {
            return clazz.cast(com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.helpers.communication.AccessContracts) realmObject, 0, maxDepth, cache));
        }
        // Syncable is compared last. Since equals matches exact classes only, its position does
        // not change which branch a model takes, but each added model class needs its own branch
        // here.
        if (clazz.equals(com.galvanix.openitemsdk.data.syncable.Syncable.class)) {
            return clazz.cast(com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.createDetachedCopy((com.galvanix.openitemsdk.data.syncable.Syncable) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass of the passed object is not one of the model classes listed
        // above. The caller gets the exception instead of a null copy.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports whether a model class is stored as an embedded object. Every class listed here
     * answers false, so none of them is treated as embedded.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The order of these checks only affects how many comparisons run before a match. Each
        // returns the same answer.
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
        // A Syncable is reported as not embedded, like every other listed class.
        if (clazz.equals(com.galvanix.openitemsdk.data.syncable.Syncable.class)) {
            return false;
        }
        // A class outside the listed models gets an exception, not a default of false. A caller
        // can therefore tell an unknown class apart from a class that is simply not embedded.
        throw getMissingProxyClassException(clazz);
    }

}
