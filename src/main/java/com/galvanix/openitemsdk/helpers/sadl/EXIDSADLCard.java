/*
 * Adapts a decoded card from the exidlicense library to the app's own SADLCardInfo interface, so
 * callers don't depend on that library's types. Most getters forward directly to the wrapped card.
 * vehicleLicenses and Permit instead copy the library's nested objects into the app's
 * SADLVehicleLicenses and SADLPermit types, building new objects on each call. Every getter
 * dereferences the wrapped card, so any call throws NullPointerException if the card given to the
 * constructor was null.
 */
package com.galvanix.openitemsdk.helpers.sadl;

import java.util.Date;

public class EXIDSADLCard implements SADLCardInfo {

    /**
     * The single wrapped card that every getter reads from; it is also returned unchanged by
     * getExidCard.
     */
    private za.co.dorretix.exidlicense.SADLCardInfo license;

    public EXIDSADLCard(za.co.dorretix.exidlicense.SADLCardInfo license){
        this.license = license;
    }

    @Override
    public String LastName() {
        return license.LastName();
    }

    @Override
    public String Initials() {
        return license.Initials();
    }

    @Override
    public String SADCCountry() {
        return license.SADCCountry();
    }

    @Override
    public String IssuedPlace() {
        return license.IssuedPlace();
    }

    @Override
    public String LicenceNo() {
        return license.LicenceNo();
    }

    @Override
    public String IDNo() {
        return license.IDNo();
    }

    @Override
    public String IDType() {
        return license.IDType();
    }

    @Override
    public String Gender() {
        return license.Gender();
    }

    @Override
    public String Restrictions() {
        return license.Restrictions();
    }

    @Override
    public String LicenceIssueNo() {
        return license.LicenceIssueNo();
    }

    @Override
    public Date BirthDate() {
        return license.BirthDate();
    }

    @Override
    public Date ValidDateFrom() {
        return license.ValidDateFrom();
    }

    @Override
    public Date ValidDateTo() {
        return license.ValidDateTo();
    }

    @Override
    public String LicenceType() {
        return license.LicenceType();
    }

    @Override
    public String LicenceState() {
        return license.LicenceState();
    }

    @Override
    public String Endorsement() {
        return license.Endorsement();
    }

    /**
     * The returned array has the same length as the library's array. A null entry stays null at
     * the same index, so callers must null-check each element. For example, the source [lic, null,
     * lic] becomes [copy, null, copy].
     */
    @Override
    public SADLVehicleLicenses[] vehicleLicenses() {
        za.co.dorretix.exidlicense.SADLCardInfo.SADLVehicleLicenses[] vehicleLicenses = this.license.vehicleLicenses();
        SADLVehicleLicenses[] vehicleLicensesRneturn = new SADLVehicleLicenses[vehicleLicenses.length];

        for (int i=0; i< vehicleLicenses.length; i++) {
            if(vehicleLicenses[i] !=null){
                vehicleLicensesRneturn[i] = new SADLVehicleLicenses();
                vehicleLicensesRneturn[i].Code = vehicleLicenses[i].Code;
                vehicleLicensesRneturn[i].FirstIssueDate = vehicleLicenses[i].FirstIssueDate;
                vehicleLicensesRneturn[i].Restriction = vehicleLicenses[i].Restriction;
            }
        }
        return vehicleLicensesRneturn;
    }

    /**
     * Builds a fresh SADLPermit from the library permit's Categories and ExpiryDate; this throws
     * if the library returns no permit.
     */
    @Override
    public SADLPermit Permit() {
        za.co.dorretix.exidlicense.SADLCardInfo.SADLPermit permit = this.license.Permit();
        SADLPermit sadlPermit = new SADLPermit();
        sadlPermit.Categories = permit.Categories;
        sadlPermit.ExpiryDate = permit.ExpiryDate;
        return sadlPermit;
    }

    @Override
    public byte[] FacialImage() {
        return license.FacialImage();
    }

    /**
     * Gives access to the underlying library object for callers that need fields this interface
     * doesn't expose.
     */
    public za.co.dorretix.exidlicense.SADLCardInfo getExidCard(){
        return this.license;
    }
}
