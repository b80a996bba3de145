/*
 * Holds one decoded driving licence card: the holder as a Person, the licence number, the
 * restriction and vehicle class lists, the issue details, and the validity and permit dates.
 * Instances come only from the nested Builder, because the constructor is private. Each setter
 * writes straight into one DriversLicense object, which build then hands out. The getters return
 * the stored references themselves, so the arrays and dates are shared with whoever set them.
 */
package com.garbezo.rosetta.lib.decoders.sadl.model;

import java.util.Date;

/** A decoded SA driving licence card. */
public class DriversLicense {
    private Person person;
    private String licenseNumber;
    /**
     * The three string arrays and the issue date array start empty rather than null, so a licence
     * built without them still yields length-zero arrays. A setter given null replaces the empty
     * array with null.
     */
    private String[] restrictions = new String[0];
    private String[] vehicleClasses = new String[0];
    private String[] vehicleRestrictions = new String[0];
    private String countryOfIssueDrivers;
    private String issueNumber;
    /**
     * Dates and string fields that are never set stay null.
     */
    private Date dateValidFrom;
    private Date dateValidTo;
    private Date professionalDriversPermitExpiryDate;
    private String professionalDriversPermitCode;
    private Date[] licenseIssueDates = new Date[0];

    private DriversLicense() {
    }

    public Person getPerson() {
        return person;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String[] getRestrictions() {
        return restrictions;
    }

    public String[] getVehicleClasses() {
        return vehicleClasses;
    }

    public String[] getVehicleRestrictions() {
        return vehicleRestrictions;
    }

    public String getCountryOfIssueDrivers() {
        return countryOfIssueDrivers;
    }

    public String getIssueNumber() {
        return issueNumber;
    }

    public Date getDateValidFrom() {
        return dateValidFrom;
    }

    public Date getDateValidTo() {
        return dateValidTo;
    }

    public Date getProfessionalDriversPermitExpiryDate() {
        return professionalDriversPermitExpiryDate;
    }

    public String getProfessionalDriversPermitCode() {
        return professionalDriversPermitCode;
    }

    public Date[] getLicenseIssuesDates() {
        return licenseIssueDates;
    }

    /**
     * Wraps a single DriversLicense that is created up front. Each setter assigns one field and
     * returns this so calls can be chained, and setting a field twice keeps the last value.
     */
    public static class Builder {
        private final DriversLicense license = new DriversLicense();

        public Builder setPerson(Person person) {
            license.person = person;
            return this;
        }

        public Builder setLicenseNumber(String number) {
            license.licenseNumber = number;
            return this;
        }

        public Builder setRestrictions(String[] restrictions) {
            license.restrictions = restrictions;
            return this;
        }

        public Builder setVehicleClasses(String[] classes) {
            license.vehicleClasses = classes;
            return this;
        }

        public Builder setVehicleRestrictions(String[] restrictions) {
            license.vehicleRestrictions = restrictions;
            return this;
        }

        public Builder setCountryOfIssueDrivers(String country) {
            license.countryOfIssueDrivers = country;
            return this;
        }

        public Builder setIssueNumber(String issueNumber) {
            license.issueNumber = issueNumber;
            return this;
        }

        public Builder setDateValidFrom(Date date) {
            license.dateValidFrom = date;
            return this;
        }

        public Builder setDateValidTo(Date date) {
            license.dateValidTo = date;
            return this;
        }

        public Builder setProfessionalDriversPermitExpiryDate(Date date) {
            license.professionalDriversPermitExpiryDate = date;
            return this;
        }

        public Builder setProfressionalDriversPermitCode(String code) {
            license.professionalDriversPermitCode = code;
            return this;
        }

        public Builder setLicenseIssueDates(Date[] dates) {
            license.licenseIssueDates = dates;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy. Setters called after build still
         * change the licence already returned, and a second build returns the same object.
         */
        public DriversLicense build() {
            return license;
        }
    }
}
