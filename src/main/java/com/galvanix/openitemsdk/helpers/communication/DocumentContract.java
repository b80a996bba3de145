package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class DocumentContract extends RealmObject {
    @PrimaryKey
    public String ID;
    public Date ValidFrom;
    public Date ValidTo;
    public String Type;
    public String Document;
    public String DocumentType;
    public String ImageBase64;
    public NPRDetails NPRDetails;

    /**
     * Type is a plain string, so these constants are the values code compares it against; a typo
     * in either never matches.
     */
    public static final String TYPE_CERTIFICATE = "Certificate";
    public static final String TYPE_CREDENTIAL = "Credential";
}
