/*
 * Plain holder for a signature on a work item: who signed, when, and the signature as a URL or
 * Base64 text, each with a getter and setter.
 */
package com.galvanix.openitemsdk.helpers.communication;

public class Signature {
    protected String SignatureGuid;
    protected String WorkItemGuid;
    protected String SignatureBy;
    /**
     * Kept as a string, so no date parsing or format check happens here.
     */
    protected String SignedDate;
    /**
     * Both the URL and the Base64 fields can be set independently; nothing here keeps them in
     * step.
     */
    protected String SignatureUrl;
    protected String SignatureBase64;

    public String getSignatureGuid() {
        return SignatureGuid;
    }
    public void setSignatureGuid(String value) { SignatureGuid = value; }
    public String getWorkItemGuid() {
        return WorkItemGuid;
    }
    public void setWorkItemGuid(String value) {
        WorkItemGuid = value;
    }

    public String getSignatureBy() {
        return SignatureBy;
    }
    public void setSignatureBy(String value) {
        SignatureBy = value;
    }

    public String getSignedDate() {
        return SignedDate;
    }
    public void setSignedDate(String value) {
        SignedDate = value;
    }

    public String getSignatureUrl() {
        return SignatureUrl;
    }
    public void setSignatureUrl(String value) {
        SignatureUrl = value;
    }

    public String getSignatureBase64() {
        return SignatureBase64;
    }
    public void setSignatureBase64(String value) {
        SignatureBase64 = value;
    }
}
