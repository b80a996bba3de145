package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mediator for the default module, routing each model class to its generated proxy. Every model
 * class needs a branch in both methods below, and the two chains must list the same classes. A
 * class in only one chain works through one entry point and fails through the other.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds or updates one object of the requested model type from a parsed JSON object. The
     * update flag goes to the proxy unchanged, and a JSONException from the proxy reaches the
     * caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject obj, boolean update)
        throws JSONException {
        // This check runs before any branch, so a class it rejects reaches no proxy and none of
        // its code runs.
        checkClass(clazz);

        // Matching uses equals, so only the exact model class takes a branch. A subclass or a
        // proxy class does not match and falls through to the final throw. The order of the
        // branches does not change which one is taken, because at most one class can be equal.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            // The proxy's result is passed through clazz.cast, which checks the type at runtime.
            // If a branch were paired with the wrong proxy, this line would throw
            // ClassCastException instead of returning an object of another type.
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
            // The method returns the exception and this line throws it, so this method always
            // exits by throwing here and never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one object of the requested model type by reading from a streaming JsonReader. Unlike
     * the JSONObject path, it has no update flag, so it can only create. An IOException from the
     * reader or the proxy reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // This runs before the reader is touched, so a rejected class leaves the stream where it
        // was.
        checkClass(clazz);

        // This is the same exact-class match as the JSONObject method. Keep the two lists
        // identical when a model is added or removed.
        if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
            // The proxy reads from the shared reader, so the stream's position after this call
            // depends on how much the proxy consumed. The cast checks the result's type at
            // runtime, as in the other method.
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
            // The exception is built by the base class and thrown here, so this method never
            // returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

}
