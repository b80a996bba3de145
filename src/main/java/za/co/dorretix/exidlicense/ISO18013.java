/*
 * Parses an ISO 18013 driving-licence record through native code and exposes the decoded fields as
 * Java strings and dates. Decode passes the raw bytes to the native decoder. Only when that
 * returns 1 does it build an object, whose constructor pulls each field back through native
 * getters. The decoded data therefore lives on the native side between the static decode call and
 * the constructor, so the constructor is only meaningful right after a successful decode. Date
 * strings are turned into Date objects on the Java side by makeDate.
 */
package za.co.dorretix.exidlicense;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ISO18013{
    /**
     * Number of vehicle-category slots the constructor requests from native code, indexed 0 to 9.
     */
    public static int NO_VEHICLE_CODES = 10;

	/**
	 * Holder filled by native code: the public strings plus the private _issue and _expiry
	 * strings, which the constructor then converts into issue and expiry.
	 */
	public class vehicleCategory {
		public String code;
		public String category;
		public Date issue;
		public Date expiry;
        public String value;
        public String sign;

        private String _issue;
        private String _expiry;
	}

	private String surname = "";
	private String firstnames = "";
	private String fullname  = "";
	private String type =  "";
	private String state =  "";
	private String authority = "";
	private String gender = "";
	private String number = "";
	private String placeOfBirth = "";
	private String address = "";
	private String registerNumber = "";
	private String issuer = "";

	private vehicleCategory[] vehicleCategories = null;
	private Date dob;
	private Date valid;
	private Date expiry;
	/**
	 * Field initializers run before the constructor body, so this formatter is ready when the
	 * constructor calls makeDate.
	 */
	private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/MM/dd");

    public ISO18013() {
        surname = cppSurname();
        firstnames = cppFirstnames();
        fullname = cppFullname();
        type = cppType();
        dob = makeDate(cppDob());
        valid = makeDate(cppValid());
        expiry = makeDate(cppExpiry());
        state = cppState();
        authority = cppAuthority();
        gender = cppSex();
        number = cppNumber();
        placeOfBirth = cppPlaceOfBirth();
        address = cppAddress();
        registerNumber = cppRegisterNumber();
        issuer = cppIssuer();

        vehicleCategories = new vehicleCategory[NO_VEHICLE_CODES];
        // Class name in JNI form, with slashes and a $ for the nested class, so native code can
        // locate vehicleCategory.
        String className = "za/co/dorretix/exidlicense/ISO18013$vehicleCategory";
        for (int i = 0; i < NO_VEHICLE_CODES; i++){
            vehicleCategories[i] = cppGetVehicleCategory(i, className);
            // The raw date strings set natively are converted here, after the object is returned,
            // using the same rules as the licence dates.
            vehicleCategories[i].issue = makeDate(vehicleCategories[i]._issue);
            vehicleCategories[i].expiry = makeDate(vehicleCategories[i]._expiry);
        }
    }	
    
	public String getLastName() {
		return surname;
	}

    public String getFirstName() {
        return firstnames;
    }

    public String getFullName() {
        return fullname;
    }

    public String getDocumentType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public String getAuthority() {
        return authority;
    }

    public String getGender() {
        return gender;
    }

    public String getDocumentNumber() {
        return number;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getAddress() {
        return address;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getIssuer() {
        return issuer;
    }

	public Date getDateOfBirth() {
		return dob;
	}

    /**
     * Backed by the expiry field, while getValidFrom below is backed by valid.
     */
    public Date getValidTo() {
        return expiry;
    }

    public Date getValidFrom() {
        return valid;
    }

	public vehicleCategory[] getVehicleCategories() {
		return vehicleCategories;
	}

	/**
	 * A null, empty or "-" string becomes the placeholder 1901/1/1 instead of null, so only text
	 * that fails to parse yields null. For example, "2020/03/15" gives 15 March 2020, and "-"
	 * gives 1 January 1901.
	 */
	private Date makeDate(String theString){
        String inputString = "1901/1/1";
        if (!TextUtils.isEmpty(theString) && !("-".equalsIgnoreCase(theString))){
            inputString = theString;
        }

        try {
            Date returnDate = dateFormatter.parse(inputString);
            return returnDate;
        }
        catch (ParseException e) {
            return(null);
        }
	}

    /**
     * Returns null unless the native decoder reports 1. On success, the new object reads whatever
     * state that decode left on the native side.
     */
    public static ISO18013 Decode(byte[] data) {
        int result = cppDecodeISO18013(data); // try decode
        if (result == 1){
            ISO18013 newObject = new ISO18013(); // if decoded, then return object for accessing
            return newObject;
        } else {
            return null;
        }
    }

    private static native int cppDecodeISO18013(byte[] data);

	private native String cppAuthority();		
	private native String cppFullname();
    private native String cppFirstnames();
	private native String cppSurname();
	private native String cppDob();
    private native String cppValid();
    private native String cppExpiry();
    private native String cppType();
    private native String cppState();
    private native String cppSex();
    private native String cppNumber();
    private native String cppPlaceOfBirth();
    private native String cppAddress();
    private native String cppRegisterNumber();
    private native String cppIssuer();
	private native vehicleCategory cppGetVehicleCategory(int index, String className);	
}
