/*
 * Adapts a licence decoded by Rosetta's ISO18013CardInfo to the app's own ISO18013CardInfo
 * interface, forwarding most getters directly. Some fields are mapped across: initials are
 * returned as the first name, the licence number also serves as the document number, and the
 * country of issue is reported as the state. isValid rejects null cards, cards lacking all
 * identifying text, and cards whose text fields StringHelper.containsWeirdBinaryChar flags.
 */
package com.galvanix.openitemsdk.helpers.iso.wyobiid;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.iso.ISO18013CardInfo;
import com.galvanix.openitemsdk.helpers.iso.ISO18013Restriction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GarbezoIDISO18013CardInfo implements ISO18013CardInfo {

    private com.garbezo.rosetta.lib.decoders.iso.ISO18013CardInfo mCard;
    public GarbezoIDISO18013CardInfo(com.garbezo.rosetta.lib.decoders.iso.ISO18013CardInfo card) {
        this.mCard = card;
    }

    @Override
    public String getSurname() {
        return mCard.getSurname();
    }

    @Override
    public String getInitials() {
        return mCard.getInitials();
    }

    @Override
    public String getFullName() {
        // When the card has no full name, initials and surname are joined with a space instead;
        // initials "JP" and surname "Smith" give "JP Smith". A null card gives an empty string.
        if(mCard!=null) {
            String name = mCard.getFullname();
            if(!StringHelper.isNullOrEmpty(name)) {
                return name;
            } else {
                return mCard.getInitials() + " " + mCard.getSurname();
            }
        } else {
            return "";
        }
    }

    @Override
    public String getFirstName() {
        return mCard.getInitials();
    }

    @Override
    public String getState() {
        return mCard.getCountryOfIssue();
    }

    @Override
    public Date getExpiryDate() {
        return mCard.getExpiryDate();
    }

    @Override
    public Date getIssueDate() {
        return mCard.getDateIssued();
    }

    @Override
    public Date getDOB() {
        return mCard.getDOB();
    }

    @Override
    public String getIssuingAuthority() {
        return mCard.getIssueAuthority();
    }

    @Override
    public String getLicenseNo() {
        return mCard.getLicenseNo();
    }

    @Override
    public List<ISO18013Restriction> getRestrictions() {
        // Each Rosetta restriction is wrapped in a GarbezoIDISO18013Restriction, keeping list
        // order, and a new list is returned on every call.
        List<com.garbezo.rosetta.lib.decoders.iso.ISO18013Restriction> originalRestrictions = mCard.getRestrictions();

        List<ISO18013Restriction> to = new ArrayList<>();

        for (com.garbezo.rosetta.lib.decoders.iso.ISO18013Restriction restriction : originalRestrictions) {
            to.add(new GarbezoIDISO18013Restriction(restriction));
        }

        return to;
    }

    @Override
    public String getDocumentNo() {
        return mCard.getLicenseNo();
    }

    @Override
    public String getGender() {
        return mCard.getGender();
    }

    @Override
    public boolean isValid() {
        // Every check below reads from this one local reference to the card.
        com.garbezo.rosetta.lib.decoders.iso.ISO18013CardInfo card = mCard;
        if(card == null) {
            return false;
        }

        // Invalid when surname, country of issue and issuing authority are all missing
        if(StringHelper.isNullOrEmpty(card.getSurname()) && StringHelper.isNullOrEmpty(card.getCountryOfIssue()) && StringHelper.isNullOrEmpty(card.getIssueAuthority()) ) {
            return false;
        }

        // A flagged surname, country of issue, initials or issuing authority each makes the card
        // invalid on its own, even when the other fields are fine.
        if(StringHelper.containsWeirdBinaryChar(card.getSurname())) {
            return false;
        }

        if(StringHelper.containsWeirdBinaryChar(card.getCountryOfIssue())) {
            return false;
        }

        if(StringHelper.containsWeirdBinaryChar(card.getInitials())) {
            return false;
        }

        if(StringHelper.containsWeirdBinaryChar(card.getIssueAuthority())) {
            return false;
        }

        return !StringHelper.containsWeirdBinaryChar(card.getIssueAuthority());
    }
}
