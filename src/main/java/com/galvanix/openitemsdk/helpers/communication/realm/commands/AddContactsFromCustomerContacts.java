/*
 * For each stored customer-contact link, derives a per-customer contact record from the person's
 * base contact. The base contact is looked up by the link's ContactGuid and the derived one by its
 * CustomersContactGuid, both in bgRealm. If the base exists and the derived one does not, a new
 * contact is built from the link's customer fields plus the base's personal fields and saved
 * through AddContact. If both exist, only the derived contact's expiry date is synced. Links with
 * no base contact are skipped, and any exception stops the rest of the pass.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.commands;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.FindContactByGuid;
import com.galvanix.openitemsdk.helpers.communication.realm.queries.QueryAllCustomerContactContracts;

import io.realm.Realm;

import java.util.List;

public class AddContactsFromCustomerContacts implements Command {

    public static final String TAG = "AddContactsFromCustomer";

    @Override
    public void execute(Realm bgRealm) {
        RealmController controller = RealmController.getInstance();

        try {
            QueryAllCustomerContactContracts query = new QueryAllCustomerContactContracts();
            // The full list of links comes from the controller's query overload that takes no
            // Realm, unlike the per-link lookups below, which pass bgRealm.
            List<CustomerContactContract> allCustomerContacts = (List<CustomerContactContract>) controller.query(query);

            for (CustomerContactContract customerContact : allCustomerContacts) {
                FindContactByGuid findContactQuery = new FindContactByGuid(customerContact.realmGet$ContactGuid());
                // The base contact is looked up in bgRealm so that anything read from it belongs
                // to the same Realm that the writes below use.
                ContactContract contact = (ContactContract) controller.query(findContactQuery, bgRealm);

                if (contact != null) {
                    // The derived contact is keyed by the link's CustomersContactGuid, and whether
                    // it exists decides between the create branch and the update branch.
                    FindContactByGuid findCustomerContactQuery = new FindContactByGuid(customerContact.realmGet$CustomersContactGuid());
                    ContactContract contactContract = (ContactContract) controller.query(findCustomerContactQuery, bgRealm);
                    if (contactContract == null) {
                        // Create new
                        ContactContract newContactContract = new ContactContract();
                        // The new record takes its primary key and its customer fields (ID, name,
                        // address, sequence) from the link, not from the base contact.
                        newContactContract.realmSet$ContactGuid(customerContact.realmGet$CustomersContactGuid());
                        newContactContract.realmSet$CustomerID(StringHelper.trimStart(StringHelper.trimEnd(customerContact.realmGet$CustomerID())));
                        newContactContract.realmSet$CustomerName(customerContact.realmGet$CustomerName());
                        newContactContract.realmSet$CustomerAddress(customerContact.realmGet$CustomerAddress());

                        newContactContract.realmSet$Sequence(customerContact.realmGet$Sequence());

                        // From here on the fields come from the base contact, so the derived
                        // record starts as a copy of the person's details under a different GUID.
                        newContactContract.realmSet$ContactName(contact.realmGet$ContactName());
                        newContactContract.realmSet$ContactNumber(contact.realmGet$ContactNumber());
                        newContactContract.realmSet$CustomerPhotoGuid(contact.realmGet$CustomerPhotoGuid());

                        newContactContract.realmSet$PersonIdentifier(contact.realmGet$PersonIdentifier());
                        newContactContract.realmSet$ExpiryDate(contact.realmGet$ExpiryDate());
                        newContactContract.realmSet$LastEditDate(contact.realmGet$LastEditDate());

                        newContactContract.realmSet$ContactTypeID(contact.realmGet$ContactTypeID());
                        newContactContract.realmSet$EmailAddress(contact.realmGet$EmailAddress());
                        newContactContract.realmSet$PhotoGuid(contact.realmGet$PhotoGuid());
                        newContactContract.realmSet$NPRPhotoGuid(contact.realmGet$NPRPhotoGuid());

                        // AddContact opens and commits its own transaction on bgRealm, which only
                        // works because no transaction is open at this point.
                        controller.execute(new AddContact(newContactContract), bgRealm);
                        Log.d("LinkedResidences", "Contacted Created. " + newContactContract.realmGet$ContactGuid());
                    }
                    else {
                        // Only update expiry date on the existing contact
                        if (!DateHelper.isSameDay(contactContract.realmGet$ExpiryDate(), contact.realmGet$ExpiryDate())) {
                            Log.d("LinkedResidences", "Contacted Updated. " + contactContract.realmGet$ContactGuid());
                            // Setting a field on a managed object needs an open transaction on its
                            // Realm. Cancelling on failure keeps bgRealm from being left
                            // mid-transaction before the error is rethrown to the outer catch.
                            bgRealm.beginTransaction();
                            try {
                                contactContract.realmSet$ExpiryDate(contact.realmGet$ExpiryDate());
                                bgRealm.commitTransaction();
                            }
                            catch (Exception e) {
                                bgRealm.cancelTransaction();
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            // One failure ends the whole pass. Contacts created before it stay stored, because
            // each AddContact commits on its own.
            Logger.e("RealmController", "AddContactsFromCustomerContacts", ex, true );
        }
    }
}
