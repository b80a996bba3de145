package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.Iterator;

/**
 * This class maps each model class in the default module to its generated proxy. Every model class
 * handled below must have a proxy class with the matching name.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // The first model's class picks the proxy; that model is inserted alone, the rest of the collection in bulk.
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is shared by the single insert and the bulk insert. It maps models already
        // written to their Long value, so a model written once is looked up here rather than
        // written again within this call. It is sized to the collection's element count.
        java.util.Map<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything. Nothing is inserted, no exception is thrown, and
        // the empty cache is discarded.
        if (iterator.hasNext()) {
            // The element is taken from the iterator rather than read separately, so that the
            // iterator now sits after it. The bulk insert below relies on that position.
            RealmModel first = iterator.next();

            // A managed object is an instance of a generated subclass of the model, so its
            // superclass is taken as the model class. An unmanaged object is already the model
            // class. Without this step, managed objects would miss every branch and hit the
            // exception.
            Class clazz = first instanceof RealmObjectProxy ? first.getClass().getSuperclass() : first.getClass();

            // Each model class is compared with equals, so only an exact class match selects a
            // proxy. A subclass of a listed model is not routed to its parent's proxy. The order
            // of these branches does not change the result, because at most one exact match
            // exists.
            if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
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
                // This exception is thrown before anything else from the collection is touched.
                // When the first element's class has no branch here, the call inserts nothing.
                throw getMissingProxyClassException(clazz);
            }
            // Only the first element's class is checked. The remaining elements go through the
            // same class's bulk insert, so the collection is assumed to hold one model type.
            // Another type among them is never matched against this chain.
            if (iterator.hasNext()) {
                // This chain must list the same classes as the one above, in matching pairs. A
                // class present above but missing here would insert the first element and then
                // throw for the rest.
                if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
                    // The iterator has already passed the first element, so the bulk insert
                    // continues from the second one and the first is not written twice.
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
                    // This branch is reached only if this chain lacks a class that the first chain
                    // handled.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
