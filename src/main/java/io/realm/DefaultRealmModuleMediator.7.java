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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Routes realm model objects to their generated proxy classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes every object in the collection, inserting new rows or updating existing ones, through
     * the proxy of a single model class. Every element must have the same model class as the first
     * element. Only the first element decides which proxy runs, and the rest are handed to that
     * proxy without any per-element check.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {

        // One iterator serves both stages, and its position after the first next() is what hands
        // the remaining elements to the bulk proxy call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // This single cache is shared by the first-element call and the remaining-elements call.
        // An object reached more than once, whether listed twice or referenced from several
        // elements, is then mapped to one row index instead of being written again. It is presized
        // to the collection size because each top-level element adds at least one entry.
        java.util.Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());

        // An empty collection writes nothing and raises no exception, and no class lookup happens,
        // because there is no element to take a class from.
        if (iterator.hasNext()) {
            // The class of the first object selects the proxy used for the whole collection.
            RealmModel first = iterator.next();
            // Managed objects are instances of a generated subclass that implements
            // RealmObjectProxy, so the superclass is taken to get the model class itself. Without
            // this, every managed object would fail all the equals checks below and reach the
            // missing-proxy exception.
            @SuppressWarnings("unchecked")
            Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (first instanceof RealmObjectProxy ? first.getClass().getSuperclass() : first.getClass());

            // Each branch uses exact class equality, not instanceof, so a subclass of a listed
            // model does not match and falls through to the exception. For the same reason the
            // order of the branches does not change which proxy is chosen.
            if (clazz.equals(RegularVisitorScheduleContract.class)) {
                // This cast cannot fail because the branch is taken only when the unwrapped class
                // equals the target type. The first element is written on its own here and is then
                // recorded in the shared cache.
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
                // An unlisted class throws before any element has been written, so no part of the
                // collection is stored.
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already been advanced past the first element, so the bulk call
            // below starts at the second element and the first is not written twice. With a
            // one-element collection this check fails and nothing further happens.
            if (iterator.hasNext()) {
                // This chain has to list exactly the same classes as the first-element chain
                // above. A model class added to only one of the two chains would either write just
                // the first element or throw after that element has already been written.
                if (clazz.equals(RegularVisitorScheduleContract.class)) {
                    // The proxy reads the remaining elements straight from the shared iterator and
                    // consumes it to the end.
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
                    com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
