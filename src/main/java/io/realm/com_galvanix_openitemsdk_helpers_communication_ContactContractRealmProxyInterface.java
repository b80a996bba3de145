/*
 * Declares the Realm accessor pairs for a stored contact record: names, numbers, photo and image
 * strings, customer details, an expiry date and two optional integers. Each column has one getter
 * and one setter.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface {
    public String realmGet$PhotoGuid();
    public void realmSet$PhotoGuid(String value);
    public String realmGet$ContactName();
    public void realmSet$ContactName(String value);
    public String realmGet$UserName();
    public void realmSet$UserName(String value);
    public String realmGet$ContactNumber();
    public void realmSet$ContactNumber(String value);
    public String realmGet$PersonIdentifier();
    public void realmSet$PersonIdentifier(String value);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date value);
    public String realmGet$ContactGuid();
    public void realmSet$ContactGuid(String value);
    public String realmGet$ImageBase64();
    public void realmSet$ImageBase64(String value);
    public String realmGet$CustomerID();
    public void realmSet$CustomerID(String value);
    public Date realmGet$ExpiryDate();
    public void realmSet$ExpiryDate(Date value);
    /**
     * Sequence and ContactTypeID are boxed Integers here, so, unlike the int Sequence in other
     * records, they accept and return null, and unboxing one without a check throws
     * NullPointerException.
     */
    public Integer realmGet$Sequence();
    public void realmSet$Sequence(Integer value);
    public Integer realmGet$ContactTypeID();
    public void realmSet$ContactTypeID(Integer value);
    public String realmGet$CustomerName();
    public void realmSet$CustomerName(String value);
    public String realmGet$CustomerAddress();
    public void realmSet$CustomerAddress(String value);
    public String realmGet$CustomerPhotoGuid();
    public void realmSet$CustomerPhotoGuid(String value);
    public String realmGet$EmailAddress();
    public void realmSet$EmailAddress(String value);
    public String realmGet$NPRPhotoGuid();
    public void realmSet$NPRPhotoGuid(String value);
}
