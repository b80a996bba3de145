package com.galvanix.openitemsdk.helpers.sadl;

import java.util.Date;

/** The professional driving permit on a driving licence. */
public class SADLPermit {
    /**
     * All permit categories as one text, as the decoder gives them.
     */
    public String Categories;
    public Date ExpiryDate;
}
