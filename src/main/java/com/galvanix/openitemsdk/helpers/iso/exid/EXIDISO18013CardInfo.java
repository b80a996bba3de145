/*
 * Adapts a licence decoded by the exidlicense ISO18013 class to the shared ISO18013CardInfo
 * interface, mostly by passing each getter straight through to the wrapped card under the
 * interface's names. Initials are derived from the first name, and vehicle categories become
 * EXID18013Restriction objects. isValid is the gate for garbled reads: it rejects a null card or
 * one whose key text fields hold the Unicode replacement character.
 */
package com.galvanix.openitemsdk.helpers.iso.exid;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.iso.ISO18013CardInfo;
import com.galvanix.openitemsdk.helpers.iso.ISO18013Restriction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.co.dorretix.exidlicense.ISO18013;

public class EXIDISO18013CardInfo implements ISO18013CardInfo {

    private ISO18013 mCard;
    public EXIDISO18013CardInfo(ISO18013 card) {
        this.mCard = card;
    }

    @Override
    public String getSurname() {
        return mCard.getLastName();
    }

    @Override
    public String getInitials() {
        // The first name is split on single spaces, so repeated spaces give empty tokens that the
        // loop skips; "jan  piet" gives "JP".
        String[] tokens = mCard.getFirstName().split(" ");
        String initials = "";
        for (int i=0; i<tokens.length; i++) {
            if(StringHelper.isNullOrEmpty(tokens[i]))
                continue;

            initials += tokens[i].charAt(0);
        }

        // Upper-casing after collecting the letters means lower-case names still give capital
        // initials.
        return initials.toUpperCase();
    }

    @Override
    public String getFullName() {
        return mCard.getFullName();
    }

    @Override
    public String getState() {
        return mCard.getState();
    }

    @Override
    public Date getExpiryDate() {
        return mCard.getValidTo();
    }

    @Override
    public Date getIssueDate() {
        return mCard.getValidFrom();
    }

    @Override
    public Date getDOB() {
        return mCard.getDateOfBirth();
    }

    @Override
    public String getIssuingAuthority() {
        return mCard.getAuthority();
    }

    @Override
    public String getLicenseNo() {
        return mCard.getRegisterNumber();
    }

    @Override
    public List<ISO18013Restriction> getRestrictions() {
        // Each vehicle category becomes one restriction, in card order, and a new list is built on
        // every call.
        ISO18013.vehicleCategory[] restrictions = mCard.getVehicleCategories();
        List<ISO18013Restriction> to = new ArrayList<>();
        for (int i=0;i<restrictions.length;i++) {
            to.add(new EXID18013Restriction(restrictions[i]));
        }
        return to;
    }

    @Override
    public String getDocumentNo() {
        return mCard.getDocumentNumber();
    }

    @Override
    public String getGender() {
        return mCard.getGender();
    }

    @Override
    public String getFirstName() {
        return mCard.getFirstName();
    }

    @Override
    public boolean isValid() {
        // There's always something we want to check for embedded understanding of weird binary.....


        if(mCard != null) {
            // U+FFFD is the Unicode replacement character a decoder puts in place of bytes it
            // cannot map. Finding it in the surname, document number, document type or register
            // number marks the read as garbled.
            if(!StringHelper.isNullOrEmpty(mCard.getLastName()) && mCard.getLastName().contains("\uFFFD")) {
                return false;
            }
        }

        if(mCard != null) {
            if(!StringHelper.isNullOrEmpty(mCard.getDocumentNumber()) && mCard.getDocumentNumber().contains("\uFFFD")) {
                return false;
            }
        }

        if(mCard != null) {
            if(!StringHelper.isNullOrEmpty(mCard.getDocumentType()) && mCard.getDocumentType().contains("\uFFFD")) {
                return false;
            }
        }

        if(mCard != null) {
            if(!StringHelper.isNullOrEmpty(mCard.getRegisterNumber()) && mCard.getRegisterNumber().contains("\uFFFD")) {
                return false;
            }
        }

        // This is reached only when none of the four fields is garbled, and a null card is still
        // reported invalid here.
        return mCard != null;
    }
}
