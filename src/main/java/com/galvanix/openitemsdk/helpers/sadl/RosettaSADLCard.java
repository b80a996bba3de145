/*
 * Adapts a card decoded by the Rosetta SADL decoder to the app's SADLCardInfo interface. Most
 * getters forward to the wrapped card unchanged. Gender translates the decoder's numeric codes
 * into words, vehicleLicenses copies each entry into the app's SADLVehicleLicenses type, and
 * Permit copies into SADLPermit. FacialImage always returns null, so callers cannot count on a
 * photo from this source.
 */
package com.galvanix.openitemsdk.helpers.sadl;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.Date;

public class RosettaSADLCard implements SADLCardInfo {

    /**
     * Final and set only by the constructor, so every getter reads the same decoded card.
     */
    private final com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo mLicense;

    public RosettaSADLCard(com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo license) {
        mLicense = license;
    }

    @Override
    public String LastName() {
        return mLicense.LastName();
    }

    @Override
    public String Initials() {
        return mLicense.Initials();
    }

    @Override
    public String SADCCountry() {
        return mLicense.SADCCountry();
    }

    @Override
    public String IssuedPlace() {
        return mLicense.IssuedPlace();
    }

    @Override
    public String LicenceNo() {
        return mLicense.LicenceNo();
    }

    @Override
    public String IDNo() {
        return mLicense.IDNo();
    }

    @Override
    public String IDType() {
        return mLicense.IDType();
    }

    /**
     * Maps code "01" to "Male" and "02" to "Female". Null, empty or any other code gives "", never
     * null, so callers can't tell an unknown code from a missing one.
     */
    @Override
    public String Gender() {


        if(!StringHelper.isNullOrEmpty(mLicense.Gender())){
            if("01".equalsIgnoreCase(mLicense.Gender())){
                return "Male";
            }else if("02".equalsIgnoreCase(mLicense.Gender())){
                return "Female";
            }
        }

        return  "";
    }

    @Override
    public String Restrictions() {
        return mLicense.Restrictions();
    }

    @Override
    public String LicenceIssueNo() {
        return mLicense.LicenceIssueNo();
    }

    @Override
    public Date BirthDate() {
        return mLicense.BirthDate();
    }

    @Override
    public Date ValidDateFrom() {
        return mLicense.ValidDateFrom();
    }

    @Override
    public Date ValidDateTo() {
        return mLicense.ValidDateTo();
    }

    @Override
    public String LicenceType() {
        return mLicense.LicenceType();
    }

    @Override
    public String LicenceState() {
        return mLicense.LicenceState();
    }

    @Override
    public String Endorsement() {
        return mLicense.Endorsement();
    }

    /**
     * Unlike EXIDSADLCard, this does not skip null entries, so a null element in the decoder's
     * array throws NullPointerException. The result keeps the source order and length, and the
     * debug logs print that length under the "ScanHelper" tag.
     */
    @Override
    public SADLVehicleLicenses[] vehicleLicenses() {

        Log.d("ScanHelper", "Get Vehicle Licenses");
        com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo.SADLVehicleLicense[] vehicleLicenses = mLicense.vehicleLicenses();

        Log.d("ScanHelper", "---");

        SADLVehicleLicenses[] sadlVehicleLicenses = new SADLVehicleLicenses[vehicleLicenses.length];

        Log.d("ScanHelper", "Vehicle Licenses: " + sadlVehicleLicenses.length);

        for (int i=0; i< vehicleLicenses.length; i++) {
            com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo.SADLVehicleLicense vehicleLicens = vehicleLicenses[i];
            sadlVehicleLicenses[i] = new SADLVehicleLicenses();
            sadlVehicleLicenses[i].Code = vehicleLicens.Code;
            sadlVehicleLicenses[i].FirstIssueDate = vehicleLicens.FirstIssueDate;
            sadlVehicleLicenses[i].Restriction = vehicleLicens.Restriction;
        }
        return sadlVehicleLicenses;

    }

    /**
     * Builds a new SADLPermit on each call from the decoder permit's Categories and ExpiryDate;
     * this throws if the decoder returns no permit.
     */
    @Override
    public SADLPermit Permit() {
        com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo.SADLPermit permit = mLicense.Permit();
        SADLPermit sadlPermit = new SADLPermit();
        sadlPermit.Categories = permit.Categories;
        sadlPermit.ExpiryDate = permit.ExpiryDate;
        return sadlPermit;
    }

    /**
     * This adapter supplies no facial image, so callers must handle null.
     */
    @Override
    public byte[] FacialImage() {
        return null;
    }
}
