package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * This is the module that lists every model class the mediator serves. Each model handled below
 * belongs to it, and the mediator answers only for those classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This holds the model classes served by this mediator and is returned as is by
     * getModelClasses. It is expected to hold the same 40 classes that the lookup chains below
     * handle.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * This maps each model class of this module to the simple name used for it. The mapping is by
     * exact class, so a subclass of a listed model falls through to the exception. Two models in
     * different packages share no name, and the strings must stay unique because getClazzImpl maps
     * them back.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The class is checked before any comparison, so input that checkClass rejects never
        // reaches the chain.
        checkClass(clazz);

        // This chain, the one in newInstance and the one in getClazzImpl list the same 40 classes
        // in the same order. A model added to one of them must be added to all three, and to
        // hasPrimaryKeyImpl if it has a primary key.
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
            return "AccessContracts";
        } else if (clazz.equals(com.galvanix.openitemsdk.data.syncable.Syncable.class)) {
            return "Syncable";
        } else {
            // Only a class that passed checkClass but is not one of the 40 listed here gets this
            // far.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The shared object context is filled before checkClass runs, so a class that checkClass
     * rejects still sets it. The finally block below clears it in every case, so a rejected class
     * leaves nothing behind for the next newInstance call.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Each proxy here is built with a no-argument constructor, so the realm, row, column
            // info, default-value flag and excluded fields can only reach it through this context.
            // Changing the order so that this call comes after construction would leave the proxy
            // looking at whatever the context held before.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class is checked inside the try block, so a failure here still runs the finally
            // clause and clears the context.
            checkClass(clazz);

            // Each branch pairs a model class with its proxy type. The proxy name is the fully
            // qualified model name with dots replaced by underscores and the suffix RealmProxy
            // added, so ListItem in helpers.communication becomes
            // com_galvanix_openitemsdk_helpers_communication_ListItemRealmProxy.
            if (clazz.equals(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class)) {
                // The cast is checked at run time against the requested class. It succeeds only
                // because each proxy is built for the branch whose model matched, so pairing a
                // proxy with the wrong branch would throw ClassCastException here.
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
                return clazz.cast(new com_galvanix_openitemsdk_data_syncable_SyncableRealmProxy());
            } else {
                // This exception is thrown inside the try block, so the context is still cleared
                // on the way out.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing runs on every exit: a normal return, the missing-proxy exception, or a
            // failure inside a proxy constructor. Without it the row and realm references from
            // this call would stay in the context and could be read by an unrelated later
            // construction.
            objectContext.clear();
        }
    }

    /**
     * The same set instance is returned on every call. Callers that change it would change it for
     * every other user of this mediator.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * This is the inverse of getSimpleClassNameImpl, and each string here must equal the string
     * returned there for the same class. The comparison is exact and case-sensitive, so "listitem"
     * does not match "ListItem", and an unknown name ends in the missing-proxy exception.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name is validated before the chain runs, so the equals calls below are not reached
        // with whatever input checkClassName rejects.
        checkClassName(className);

        // The branches compare against distinct literals, so at most one can match and their order
        // only affects how many comparisons a name costs. "Syncable", for example, is tried last
        // after 39 misses.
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
            return com.galvanix.openitemsdk.helpers.communication.RegularContract.class;
        } else if (className.equals("PrincipalContract")) {
            return com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class;
        } else if (className.equals("PossibleRegularContract")) {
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
            return com.galvanix.openitemsdk.data.syncable.Syncable.class;
        } else {
            // Reaching this branch means the name passed checkClassName but belongs to no model of
            // this module.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Unlike the other lookups, this uses isAssignableFrom rather than equals, so a subclass of
     * any listed model also counts as having a primary key. It also does not call checkClass, so a
     * class outside this module simply yields false instead of throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // TransactionContract is the only class of this module that does not appear in this list.
        // It therefore reports no primary key, while the 39 other model classes report one. Adding
        // or removing a primary key on a model means editing this expression to match.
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

}
