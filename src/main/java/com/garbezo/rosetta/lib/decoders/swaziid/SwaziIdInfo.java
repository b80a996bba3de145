/*
 * A mutable holder for the two values taken from an Eswatini identity card barcode, the document
 * number and the identification number; both start null until their setters are called.
 */
package com.garbezo.rosetta.lib.decoders.swaziid;

/** A decoded Eswatini identity card barcode. */
public class SwaziIdInfo {
    private String mDocumentNumber;
    private String mIdentificationNo;

    public String getDocumentNumber() {
        return mDocumentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        mDocumentNumber = documentNumber;
    }

    public String getIdentificationNo() {
        return mIdentificationNo;
    }

    public void setIdentificationNo(String identificationNo) {
        mIdentificationNo = identificationNo;
    }
}
