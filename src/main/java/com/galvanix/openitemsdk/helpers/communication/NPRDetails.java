package com.galvanix.openitemsdk.helpers.communication;

import com.google.gson.JsonObject;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted identity lookup result keyed by IdNumber; dates are kept as strings exactly as
 * received.
 */
public class NPRDetails extends RealmObject {

	@PrimaryKey
	public String IdNumber;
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

	public NPRDetails( ) {
	}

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
	 * Any field missing from the JSON keeps its default: null for strings, false for flags.
	 */
	public NPRDetails( JsonObject json ) {
		// reads each field of an NPR lookup response that is present
		if (json != null) {
			// One try covers all fields, so a single bad value stops reading the rest while the
			// fields already read stay set.
			try {
				if (json.has( "IdNumber" ))
					this.IdNumber = json.get( "IdNumber" ).getAsString();

				if (json.has( "LastEditDate" ))
					this.LastEditDate = json.get( "LastEditDate" ).getAsString();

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
				Crashlytics.getInstance().recordException( e );
			}
		}
	}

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

}
