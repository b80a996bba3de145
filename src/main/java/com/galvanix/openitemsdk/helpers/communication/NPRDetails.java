/*
 * A Realm-stored identity lookup record keyed by IdNumber, holding name, birthplace, block status,
 * registry flags and a photo URL. It is built empty for Realm, with all eleven values through the
 * full constructor, or from a Gson JsonObject response. The bean getters and setters and the Realm
 * accessors all read and write the same public fields, so any of them sees the others' changes.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.google.gson.JsonObject;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface;

public class NPRDetails extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_NPRDetailsRealmProxyInterface {

	/**
	 * Primary key; the JSON constructor leaves it null when the response has no IdNumber key.
	 */
	@PrimaryKey
	public String IdNumber;
	/**
	 * Kept as the raw string from the response, so no date parsing or time-zone conversion happens
	 * here.
	 */
	public String LastEditDate;
	public boolean SmartCardIssued;
	public String Name;
	public String Surname;
	public String BirthPlaceCountryCode;
	public String BirthPlaceCountry;
	public boolean IdBlocked;
	public boolean OnNpr;
	public boolean OnHanis;
	public String PhotoUrl;

	/**
	 * Realm needs a public no-argument constructor to create instances.
	 */
	public NPRDetails( ) {
	}

	/**
	 * The four booleans sit at positions 3, 8, 9 and 10, so swapping two of them still compiles
	 * and silently stores wrong flags.
	 */
	public NPRDetails( String idNumber, String lastEditDate, boolean smartCardIssued, String name, String surname, String birthPlaceCountryCode, String birthPlaceCountry, boolean idBlocked, boolean onNpr, boolean onHanis, String photoUrl ) {
		this.IdNumber = idNumber;
		this.LastEditDate = lastEditDate;
		this.SmartCardIssued = smartCardIssued;
		this.Name = name;
		this.Surname = surname;
		this.BirthPlaceCountryCode = birthPlaceCountryCode;
		this.BirthPlaceCountry = birthPlaceCountry;
		this.IdBlocked = idBlocked;
		this.OnNpr = onNpr;
		this.OnHanis = onHanis;
		this.PhotoUrl = photoUrl;
	}

	/**
	 * A null json leaves every field at its default: null strings and false flags. A missing key
	 * also leaves that field at its default.
	 */
	public NPRDetails( JsonObject json ) {
		// reads each field of an NPR lookup response that is present
		if (json != null) {
			// One try covers every field, so the first failure stops reading. For example,
			// {"IdNumber":"x","Name":null,"Surname":"y"} sets IdNumber, then Name throws because
			// has() is true for a JSON null and JsonNull has no string value, and Surname and all
			// later fields stay unset.
			try {
				if (json.has( "IdNumber" ))
					this.IdNumber = json.get( "IdNumber" ).getAsString();

				if (json.has( "LastEditDate" ))
					this.LastEditDate = json.get( "LastEditDate" ).getAsString();

				// Gson reads a string value here by parsing it as a boolean, so "true" gives true
				// and any other text, such as "yes", gives false without an exception.
				if (json.has( "SmartCardIssued" ))
					this.SmartCardIssued = json.get( "SmartCardIssued" ).getAsBoolean();

				if (json.has( "Name" ))
					this.Name = json.get( "Name" ).getAsString();

				if (json.has( "Surname" ))
					this.Surname = json.get( "Surname" ).getAsString();

				if (json.has( "BirthPlaceCountryCode" ))
					this.BirthPlaceCountryCode = json.get( "BirthPlaceCountryCode" ).getAsString();

				if (json.has( "BirthPlaceCountry" ))
					this.BirthPlaceCountry = json.get( "BirthPlaceCountry" ).getAsString();

				if (json.has( "IdBlocked" ))
					this.IdBlocked = json.get( "IdBlocked" ).getAsBoolean();

				if (json.has( "OnNpr" ))
					this.OnNpr = json.get( "OnNpr" ).getAsBoolean();

				if (json.has( "OnHanis" ))
					this.OnHanis = json.get( "OnHanis" ).getAsBoolean();

				if (json.has( "PhotoUrl" ))
					this.PhotoUrl = json.get( "PhotoUrl" ).getAsString();

			} catch (Exception e) {
				// The failure is reported and the constructor returns normally, so callers get a
				// partly filled object.
				Crashlytics.getInstance().recordException( e );
			}
		}
	}

	/**
	 * These accessors read and write the same public fields that Realm persists.
	 */
	public String getIdNumber( ) {
		return IdNumber;
	}

	public void setIdNumber( String idNumber ) {
		this.IdNumber = idNumber;
	}

	public String getLastEditDate( ) {
		return LastEditDate;
	}

	public void setLastEditDate( String lastEditDate ) {
		this.LastEditDate = lastEditDate;
	}

	public boolean isSmartCardIssued( ) {
		return SmartCardIssued;
	}

	public void setSmartCardIssued( boolean smartCardIssued ) {
		this.SmartCardIssued = smartCardIssued;
	}

	public String getName( ) {
		return Name;
	}

	public void setName( String name ) {
		this.Name = name;
	}

	public String getSurname( ) {
		return Surname;
	}

	public void setSurname( String surname ) {
		this.Surname = surname;
	}

	public String getBirthPlaceCountryCode( ) {
		return BirthPlaceCountryCode;
	}

	public void setBirthPlaceCountryCode( String birthPlaceCountryCode ) {
		this.BirthPlaceCountryCode = birthPlaceCountryCode;
	}

	public String getBirthPlaceCountry( ) {
		return BirthPlaceCountry;
	}

	public void setBirthPlaceCountry( String birthPlaceCountry ) {
		this.BirthPlaceCountry = birthPlaceCountry;
	}

	public boolean isIdBlocked( ) {
		return IdBlocked;
	}

	public void setIdBlocked( boolean idBlocked ) {
		this.IdBlocked = idBlocked;
	}

	public boolean isOnNpr( ) {
		return OnNpr;
	}

	public void setOnNpr( boolean onNpr ) {
		this.OnNpr = onNpr;
	}

	public boolean isOnHanis( ) {
		return OnHanis;
	}

	public void setOnHanis( boolean onHanis ) {
		this.OnHanis = onHanis;
	}

	public String getPhotoUrl( ) {
		return PhotoUrl;
	}

	public void setPhotoUrl( String photoUrl ) {
		this.PhotoUrl = photoUrl;
	}

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$IdNumber() {
        return this.IdNumber;
    }

    @Override
    public void realmSet$IdNumber(String value) {
        this.IdNumber = value;
    }

    @Override
    public String realmGet$Surname() {
        return this.Surname;
    }

    @Override
    public void realmSet$Surname(String value) {
        this.Surname = value;
    }

    @Override
    public String realmGet$Name() {
        return this.Name;
    }

    @Override
    public void realmSet$Name(String value) {
        this.Name = value;
    }

    @Override
    public String realmGet$PhotoUrl() {
        return this.PhotoUrl;
    }

    @Override
    public void realmSet$PhotoUrl(String value) {
        this.PhotoUrl = value;
    }

    @Override
    public boolean realmGet$IdBlocked() {
        return this.IdBlocked;
    }

    @Override
    public void realmSet$IdBlocked(boolean value) {
        this.IdBlocked = value;
    }

    @Override
    public boolean realmGet$SmartCardIssued() {
        return this.SmartCardIssued;
    }

    @Override
    public void realmSet$SmartCardIssued(boolean value) {
        this.SmartCardIssued = value;
    }

    @Override
    public boolean realmGet$OnHanis() {
        return this.OnHanis;
    }

    @Override
    public void realmSet$OnHanis(boolean value) {
        this.OnHanis = value;
    }

    @Override
    public boolean realmGet$OnNpr() {
        return this.OnNpr;
    }

    @Override
    public void realmSet$OnNpr(boolean value) {
        this.OnNpr = value;
    }

    @Override
    public String realmGet$LastEditDate() {
        return this.LastEditDate;
    }

    @Override
    public void realmSet$LastEditDate(String value) {
        this.LastEditDate = value;
    }

    @Override
    public String realmGet$BirthPlaceCountryCode() {
        return this.BirthPlaceCountryCode;
    }

    @Override
    public void realmSet$BirthPlaceCountryCode(String value) {
        this.BirthPlaceCountryCode = value;
    }

    @Override
    public String realmGet$BirthPlaceCountry() {
        return this.BirthPlaceCountry;
    }

    @Override
    public void realmSet$BirthPlaceCountry(String value) {
        this.BirthPlaceCountry = value;
    }
}
