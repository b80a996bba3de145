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
import java.util.Map;

/**
 * The module annotation marks this class as the schema holder, so every model class handled here
 * must also be covered by a branch in each of the mediator's dispatch methods. A model missing
 * from any one of them fails only when that path is used.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Picks the proxy for the model's class (the superclass for managed proxies) and delegates the insert to it.
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A managed object is an instance of a proxy subclass, so its own class would match none
        // of the model classes below; stepping up one level to the superclass gives the model
        // class the proxy was made for. An unmanaged object is a plain model instance and is used
        // as is. This assumes every proxy extends its model class directly, with no class in
        // between.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The match is on exact class equality, not instanceof, so a subclass of a model never
        // falls into its parent's branch. Because no model can equal two classes, the order of the
        // branches does not change the result.
        if (clazz.equals(RegularVisitorScheduleContract.class)) {
            // The cast cannot fail, because the branch is only reached when the class is exactly
            // this model or its proxy's superclass. The same cache map is passed through so that
            // an object reached twice during one insert is written only once, and the id already
            // stored for it is returned.
            return com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insert(realm, (RegularVisitorScheduleContract) object, cache);
        } else if (clazz.equals(RegularVisitorContract.class)) {
            // RegularVisitorContract and RegularVisitorScheduleContract come from a different
            // package than the other models, but they are handled exactly like them. A move of
            // either class needs a matching change to its proxy's name.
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
            // ListItem, ListItemCategory, ListItemDetail and AdditionalListItemCategory are
            // distinct classes, so matching on equality keeps each one with its own proxy even
            // though their names overlap.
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
            // AccessEventContract and AccessContracts have close names but are separate models
            // with their own proxies, so each needs its own branch. Merging their branches would
            // send one model's objects to the other's proxy.
            return com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy.insert(realm, (AccessEventContract) object, cache);
        } else if (clazz.equals(AccessContracts.class)) {
            return com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy.insert(realm, (AccessContracts) object, cache);
        } else if (clazz.equals(Syncable.class)) {
            // The returned long is whatever the proxy's insert reports for the object. Every
            // branch returns directly, so the value is never changed on the way back to the
            // caller.
            return com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy.insert(realm, (Syncable) object, cache);
        } else {
            // Any class not listed above ends here, so the caller gets an exception rather than a
            // silently skipped insert. A model added to the schema without a matching branch fails
            // at this point at runtime.
            throw getMissingProxyClassException(clazz);
        }
    }

}
