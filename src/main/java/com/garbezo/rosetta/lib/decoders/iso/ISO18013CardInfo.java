/*
 * Holds the decoded fields of a driving licence as plain mutable state. Parsers fill it through
 * setters and callers read it back through getters. Gender is the one field that is converted: it
 * is stored as an integer code parsed from text and turned back into a label when read. Apart from
 * the ID number, every field stays null until its setter is called.
 */
package com.garbezo.rosetta.lib.decoders.iso;

import java.util.Date;
import java.util.List;

public class ISO18013CardInfo {

    private String mSurname;
    private String mFullname;
    private String mInitials;
    /**
     * Defaults to the empty string, so getIdNo returns "" rather than null when no parser sets it.
     */
    private String mIDNo = "";
    private Date mDOB;
    /**
     * Integer code: 1 and 2 are the only values getGender maps to a label, and the default of 0
     * falls through to "N/A".
     */
    private int mGender;

    private Date      mIssuedDate;
    private Date      mExpiryDate;
    private String mCountryOfIssue;
    private String mIssuingAuthority;
    private String mLicenseNo;

    private List<ISO18013Restriction> mRestrictions;

    public void setSurname(String surname) {
        this.mSurname = surname;
    }

    public void setInitials(String value) {
        this.mInitials = value;
    }

    public void setDOB(Date dob) {this.mDOB = dob;}

    public void setDateIssued(Date date) {
        this.mIssuedDate = date;
    }

    public void setExpiryDate(Date date) {this.mExpiryDate = date; }

    public void setCountryOfIssue(String country) {this.mCountryOfIssue = country; }

    public void setIssuingAuthority(String authority) {this.mIssuingAuthority = authority; }

    /**
     * Integer.parseInt throws on null or non-numeric text, and the catch swallows it, so the
     * stored code keeps its current value. For example, "2" stores 2, while "X" leaves whatever
     * code was there before.
     */
    public void setGender(String value) {
        try {
            mGender = Integer.parseInt(value);
        } catch (Exception e) {
            //leave 0 (unknown)
        }
    }

    public void setIDNo(String value) {this.mIDNo = value; }
    public String getIdNo() {return this.mIDNo; }

    public void setFullName(String surname) {
        this.mFullname = surname;
    }
    public String getFullname() {return this.mFullname; }

    public void setLicenseNo(String value) {this.mLicenseNo = value; }

    public void setRestrictions(List<ISO18013Restriction> restrictions) {
        this.mRestrictions = restrictions;
    }

    public String getSurname() {
        return this.mSurname;
    }

    public String getInitials() {
        return this.mInitials;
    }

    public Date getDOB() {return this.mDOB; }

    public Date getDateIssued() {
        return this.mIssuedDate;
    }

    public Date getExpiryDate() {return this.mExpiryDate; }

    public String getLicenseNo() {return this.mLicenseNo; }

    public String getCountryOfIssue() {return this.mCountryOfIssue; }

    public String getIssueAuthority() {return this.mIssuingAuthority; }

    public List<ISO18013Restriction> getRestrictions() {
        return this.mRestrictions;
    }

    /**
     * Maps code 1 to "Male" and 2 to "Female". Any other code, including the unset 0 or a parsed
     * 7, falls through to "N/A".
     */
    public String getGender() {
        switch (mGender) {
            case 1:
                return "Male";
            case 2:
                return "Female";
        }
        return "N/A";
    }

    @Override
    public String toString() {
        return "";
    }

}
