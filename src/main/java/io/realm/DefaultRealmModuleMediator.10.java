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
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * This method never returns normally. Every path ends in a throw, so callers reach it only by
     * mistake, and it reports why. For a listed model class the error is that the class is not
     * embedded. For any other class it is that no proxy exists.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // None of the model classes is embedded, so every known class is rejected.
        Class superclass = managedObject.getClass().getSuperclass();
        // The exact class is compared with equals, not isAssignableFrom. A subclass of a listed
        // model therefore matches only if its own immediate superclass is listed. The order of
        // these checks has no effect on the outcome, because at most one equals test can match a
        // given superclass.
        if (superclass.equals(RegularVisitorScheduleContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.models.RegularVisitorScheduleContract");
        }
        // Each branch passes the fully qualified name as a string literal. If a model class is
        // renamed or moved, the matching literal must be changed by hand, or the error message
        // will name the old class.
        if (superclass.equals(RegularVisitorContract.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.models.RegularVisitorContract");
        }
        // When a new model class is added to the schema, it needs a branch of its own here.
        // Without one, the call falls through to the missing-proxy exception, and that misreports
        // a known class as unknown.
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
        // AccessContracts is checked as its own class. Its name differs from AccessEventContract
        // only slightly, so keep both branches distinct when editing.
        if (superclass.equals(AccessContracts.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.helpers.communication.AccessContracts");
        }
        // Syncable lives in a different package from the other model types. It is still matched
        // only when the managed object's class directly extends it, not when it extends some class
        // that in turn extends Syncable.
        if (superclass.equals(Syncable.class)) {
            throw getNotEmbeddedClassException("com.galvanix.openitemsdk.data.syncable.Syncable");
        }

        // This is reached for any superclass not listed above, including plain Object. That
        // happens when the managed object's class is not a generated proxy, so its superclass is
        // not a model type. The thrown exception carries the superclass itself rather than a name
        // string.
        throw getMissingProxyClassException(superclass);

    }
	/**
	 * Returning true reports that the Realm bytecode transformer has run over this module's
	 * classes. Realm may rely on this when it handles field access on the model types.
	 */
	@Override
	public boolean transformerApplied() {return true;}

}
