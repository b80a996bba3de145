/*
 * A Realm-stored document record: ID is its primary key, ValidFrom and ValidTo bound a validity
 * window, the content is carried as strings, and NPRDetails links a related object. The realm
 * accessors implement Realm's proxy interface so Realm can read and write these public fields, and
 * they add no logic of their own, so a value set through either path is the one read back.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface;

import java.util.Date;

public class DocumentContract extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_DocumentContractRealmProxyInterface {
    /**
     * Realm keys stored records by ID, so two DocumentContract objects with the same ID cannot
     * both be kept; storing a second one either replaces or clashes with the first, depending on
     * the Realm call used.
     */
    @PrimaryKey
    public String ID;
    /**
     * Either date may be null, and nothing here checks that ValidFrom comes before ValidTo.
     */
    public Date ValidFrom;
    public Date ValidTo;
    public String Type;
    public String Document;
    public String DocumentType;
    public String ImageBase64;
    public NPRDetails NPRDetails;

    /**
     * Known values for Type; nothing in this class checks that Type holds one of them, and any
     * match against them is an exact, case-sensitive string compare.
     */
    public static final String TYPE_CERTIFICATE = "Certificate";
    public static final String TYPE_CREDENTIAL = "Credential";

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$Type() {
        return this.Type;
    }

    @Override
    public void realmSet$Type(String value) {
        this.Type = value;
    }

    @Override
    public NPRDetails realmGet$NPRDetails() {
        return this.NPRDetails;
    }

    @Override
    public void realmSet$NPRDetails(NPRDetails value) {
        this.NPRDetails = value;
    }

    @Override
    public String realmGet$ID() {
        return this.ID;
    }

    @Override
    public void realmSet$ID(String value) {
        this.ID = value;
    }

    @Override
    public String realmGet$ImageBase64() {
        return this.ImageBase64;
    }

    @Override
    public void realmSet$ImageBase64(String value) {
        this.ImageBase64 = value;
    }

    @Override
    public String realmGet$DocumentType() {
        return this.DocumentType;
    }

    @Override
    public void realmSet$DocumentType(String value) {
        this.DocumentType = value;
    }

    @Override
    public Date realmGet$ValidTo() {
        return this.ValidTo;
    }

    @Override
    public void realmSet$ValidTo(Date value) {
        this.ValidTo = value;
    }

    @Override
    public Date realmGet$ValidFrom() {
        return this.ValidFrom;
    }

    @Override
    public void realmSet$ValidFrom(Date value) {
        this.ValidFrom = value;
    }

    @Override
    public String realmGet$Document() {
        return this.Document;
    }

    @Override
    public void realmSet$Document(String value) {
        this.Document = value;
    }
}
