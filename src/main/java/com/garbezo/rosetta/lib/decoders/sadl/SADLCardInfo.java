/*
 * Wraps a decoded DriversLicense and exposes its values through accessors that read the wrapped
 * model on every call. Vehicle licences and the professional permit are the exceptions: each is
 * assembled from several model arrays on first request and cached. Later calls return that cached
 * object even if the model has changed. The wrapped licence must be non-null, because every
 * accessor dereferences it.
 */
package com.garbezo.rosetta.lib.decoders.sadl;

import com.garbezo.rosetta.lib.decoders.sadl.model.DriversLicense;

import java.util.Date;

public class SADLCardInfo {

    private String mLastName = "";
    private String mInitials = "";
    private String mSADCCountry = "";
    private String mIssuedPlace = "";
    private String mLicenceNo = "";
    private String mIDNo = "";
    private String mIDType = "";
    private String mGender = "";
    private String mRestrictions = "";
    private String mLicenseIssueNo = "";
    private String mLicenseType = "";
    private String mLicenseState = "";
    private String mEndorsement = "";
    private Date mBirthDate = null;
    private Date mValidDateFrom = null;
    private Date mValidDateTo = null;
    /**
     * Null until vehicleLicenses() builds it, then reused.
     */
    private SADLVehicleLicense[] mVehicleLicenses;
    /**
     * Null until Permit() builds it, then reused.
     */
    private SADLPermit mPermit;
    private DriversLicense license;

    public SADLCardInfo(DriversLicense license) {
        this.license = license;
    }

    public String LastName() {
        return this.license.getPerson().getSurname();
    }

    public String Initials() {
        return this.license.getPerson().getInitials();
    }

    public String SADCCountry() {
        return this.license.getCountryOfIssueDrivers();
    }

    /**
     * Returns the same country value as SADCCountry.
     */
    public String IssuedPlace() {
        return this.license.getCountryOfIssueDrivers();
    }

    public String LicenceNo() {
        return this.license.getLicenseNumber();
    }

    public String IDNo() {
        return this.license.getPerson().getID();
    }

    public String IDType() {
        return this.license.getPerson().getIDNumberType();
    }

    public String Gender() {
        return this.license.getPerson().getGender();
    }

    /**
     * Joins the restrictions with commas, adding a comma before every element except the first.
     * For example, ["A","B"] gives "A,B", and an empty array gives "".
     */
    public String Restrictions() {
        int index = 0;
        String output = "";
        for (String restriction : this.license.getRestrictions()) {
            if (index == 0) {
                output += restriction;
            } else {
                output += "," + restriction;
            }
            index++;
        }

        return output;
    }

    public String LicenceIssueNo() {
        return this.license.getIssueNumber();
    }

    public Date BirthDate() {
        return this.license.getPerson().getDOB();
    }

    public Date ValidDateFrom() {
        return this.license.getDateValidFrom();
    }

    public Date ValidDateTo() {
        return this.license.getDateValidTo();
    }

    public String LicenceType() {
        return "Drivers";
    }

    public String LicenceState() {
        return "";
    }

    public String Endorsement() {
        return "";
    }

    /**
     * Builds one entry per vehicle class code and pairs issue dates and restrictions with codes by
     * index. Indices past the end of a shorter array leave that field null. For example, 4 codes
     * with 2 restrictions give entries 2 and 3 a null Restriction.
     */
    public SADLVehicleLicense[] vehicleLicenses() {
        if (this.mVehicleLicenses == null) {
            int index = 0;

            String[] codes = this.license.getVehicleClasses();
            this.mVehicleLicenses = new SADLVehicleLicense[codes.length];

            Date[] licenseIssueDates = this.license.getLicenseIssuesDates();
            String[] restrictions = this.license.getRestrictions();

            for (index = 0; index < codes.length; index++) {
                this.mVehicleLicenses[index] = new SADLVehicleLicense();

                if (index < licenseIssueDates.length)
                    this.mVehicleLicenses[index].FirstIssueDate = licenseIssueDates[index];

                if (index < codes.length)
                    this.mVehicleLicenses[index].Code = codes[index];

                if (index < restrictions.length)
                    this.mVehicleLicenses[index].Restriction = restrictions[index];
            }

        }

        return this.mVehicleLicenses;
    }

    /**
     * Copies the permit code and expiry date into a new holder on the first call. Every later call
     * returns that same holder.
     */
    public SADLPermit Permit() {
        if (this.mPermit == null) {
            this.mPermit = new SADLPermit();
            this.mPermit.Categories = this.license.getProfessionalDriversPermitCode();
            this.mPermit.ExpiryDate = this.license.getProfessionalDriversPermitExpiryDate();
        }
        return this.mPermit;
    }

    /**
     * One vehicle class, holding its code, its restriction and its first issue date.
     */
    public class SADLVehicleLicense {
        public String Code;
        public String Restriction;
        public Date FirstIssueDate;
    }

    /**
     * The professional driver's permit: its categories string and expiry date.
     */
    public class SADLPermit {
        public String Categories;
        public Date ExpiryDate;
    }
}
