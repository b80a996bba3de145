/*
 * Stand-in for the Dorretix ExID licence SDK (za.co.dorretix.exidlicense), which the registry does not
 * serve.
 * A decoded South African driving licence, as the licensed decoder returns it.
 */
package za.co.dorretix.exidlicense;

import java.util.Date;

public class SADLCardInfo {
    private String lastName;
    private String initials;
    private String sadcCountry;
    private String issuedPlace;
    private String licenceNo;
    private String idNo;
    private String idType;
    private String gender;
    private String restrictions;
    private String licenceIssueNo;
    private Date birthDate;
    private Date validDateFrom;
    private Date validDateTo;
    private String licenceType;
    private String licenceState;
    private String endorsement;
    private SADLVehicleLicenses[] vehicleLicenses = new SADLVehicleLicenses[0];
    private SADLPermit permit;
    private byte[] facialImage;

    public class SADLVehicleLicenses {
        public String Code;
        public Date FirstIssueDate;
        public String Restriction;
    }

    public class SADLPermit {
        public String Categories;
        public Date ExpiryDate;
    }

    public String LastName() {
        return lastName;
    }

    public String Initials() {
        return initials;
    }

    public String SADCCountry() {
        return sadcCountry;
    }

    public String IssuedPlace() {
        return issuedPlace;
    }

    public String LicenceNo() {
        return licenceNo;
    }

    public String IDNo() {
        return idNo;
    }

    public String IDType() {
        return idType;
    }

    public String Gender() {
        return gender;
    }

    public String Restrictions() {
        return restrictions;
    }

    public String LicenceIssueNo() {
        return licenceIssueNo;
    }

    public Date BirthDate() {
        return birthDate;
    }

    public Date ValidDateFrom() {
        return validDateFrom;
    }

    public Date ValidDateTo() {
        return validDateTo;
    }

    public String LicenceType() {
        return licenceType;
    }

    public String LicenceState() {
        return licenceState;
    }

    public String Endorsement() {
        return endorsement;
    }

    public SADLVehicleLicenses[] vehicleLicenses() {
        return vehicleLicenses;
    }

    public SADLPermit Permit() {
        return permit;
    }

    public byte[] FacialImage() {
        return facialImage;
    }
}
