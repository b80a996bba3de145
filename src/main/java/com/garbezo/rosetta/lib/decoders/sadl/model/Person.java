/*
 * Holds the licence holder's identity fields as read from the card: initials, surname, identity
 * number, birth date, gender, the country that issued the identity number, and its type. As with
 * DriversLicense, the constructor is private and the nested Builder fills one instance field by
 * field. build returns that same instance, so setters used afterwards still change it.
 */
package com.garbezo.rosetta.lib.decoders.sadl.model;

import java.util.Date;

/** The licence holder as read from the card. */
public class Person {
    private String initials;
    private String surname;
    private String id;
    private Date dob;
    private String gender;
    private String countryOfIssueID;
    private String idNumberType;

    private Person() {
    }

    public String getInitials() {
        return initials;
    }

    public String getSurname() {
        return surname;
    }

    public String getID() {
        return id;
    }

    public Date getDOB() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getCountryOfIssueID() {
        return countryOfIssueID;
    }

    public String getIDNumberType() {
        return idNumberType;
    }

    /**
     * Each setter assigns one field and returns the builder for chaining; fields never set stay
     * null.
     */
    public static class Builder {
        private final Person person = new Person();

        public Builder setInitials(String initials) {
            person.initials = initials;
            return this;
        }

        public Builder setSurname(String surname) {
            person.surname = surname;
            return this;
        }

        public Builder setID(String id) {
            person.id = id;
            return this;
        }

        public Builder setDOB(Date dob) {
            person.dob = dob;
            return this;
        }

        public Builder setGender(String gender) {
            person.gender = gender;
            return this;
        }

        public Builder setCountryOfIssueID(String country) {
            person.countryOfIssueID = country;
            return this;
        }

        public Builder setIDNumberType(String type) {
            person.idNumberType = type;
            return this;
        }

        public Person build() {
            return person;
        }
    }
}
