/*
 * Declares the Realm accessor pairs for a stored document record, mixing string and date columns
 * with one field that holds an NPRDetails object.
 */
package io.realm;

import com.galvanix.openitemsdk.helpers.communication.NPRDetails;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface {
    public String realmGet$Type();
    public void realmSet$Type(String value);
    /**
     * NPRDetails is an object reference, not a scalar, so the getter returns the object the row
     * points to, or null when none is set.
     */
    public NPRDetails realmGet$NPRDetails();
    public void realmSet$NPRDetails(NPRDetails value);
    public String realmGet$ID();
    public void realmSet$ID(String value);
    public String realmGet$ImageBase64();
    public void realmSet$ImageBase64(String value);
    public String realmGet$DocumentType();
    public void realmSet$DocumentType(String value);
    public Date realmGet$ValidTo();
    public void realmSet$ValidTo(Date value);
    public Date realmGet$ValidFrom();
    public void realmSet$ValidFrom(Date value);
    public String realmGet$Document();
    public void realmSet$Document(String value);
}
