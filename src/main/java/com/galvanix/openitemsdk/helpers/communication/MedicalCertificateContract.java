/*
 * Holds a person's medical and induction certificate details read from optional XML attributes
 * through Simple XML, shows them as an IDisplayItem, and reports expiry. Each expiry check
 * compares a date with the current time and counts a missing date as expired. getValidationMessage
 * builds its lines from these checks and from the date getters, which share one static formatter.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.simpleframework.xml.Attribute;

public class MedicalCertificateContract implements IDisplayItem {

	@Attribute (required = false)
	public String PersonIdentifier;
	@Attribute (required = false)
	public String PersonIdentifierName;
	@Attribute (required = false)
	public Date MedicalExpiryDate;
	@Attribute (required = false)
	public Date InductionExpiryDate;
	@Attribute (required = false)
	public Date PDPExpiryDate;
	@Attribute (required = false)
	public String EmployeeNumber;
	@Attribute (required = false)
	public String CertificateNumber;
	@Attribute (required = false)
	public String DisplayName;

	/**
	 * Shared by every instance and created on first use by either date getter; it prints dates as
	 * year-month-day with zero padding.
	 */
	private static SimpleDateFormat dateFormat = null;

	public String getMedicalExpiryDateString( ){
		if (MedicalExpiryDate ==  null)
			return "No Medical";
		if (dateFormat == null)
			dateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
		return dateFormat.format( MedicalExpiryDate );
	}

	public String getInductionExpiryDateString( ){
		if (InductionExpiryDate ==  null)
			return "No Induction";
		if (dateFormat == null)
			dateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
		return dateFormat.format( InductionExpiryDate );
	}

	/**
	 * Expired means strictly before the current instant, so a date stamped at midnight counts as
	 * expired later that same day.
	 */
	public boolean isMedicalExpiryDateExpired( ){
		if (MedicalExpiryDate ==  null)
			return true;
		Date date = new Date();
		if (MedicalExpiryDate.before( date ))
			return true;
		return false;
	}

	public boolean isInductionExpiryDateExpired( ){
		if (InductionExpiryDate ==  null)
			return true;
		Date date = new Date();
		if (InductionExpiryDate.before( date ))
			return true;
		return false;
	}

	@Override
	public String _category( ) {
		return null;
	}

	@Override
	public String _code( ) {
		return null;
	}

	@Override
	public String _id( ) {
		// Prefers CertificateNumber and uses PersonIdentifier only when the certificate number is
		// null or empty.
		if (!StringHelper.isNullOrEmpty(CertificateNumber))
			return CertificateNumber;
		return PersonIdentifier;
	}

	@Override
	public String _display( ) {
		// Without a DisplayName, the text is PersonIdentifier, plus the name on a second line when
		// one is set.
		if (!StringHelper.isNullOrEmpty(DisplayName))
			return DisplayName;
		String result = PersonIdentifier;
		if (!StringHelper.isNullOrEmpty(PersonIdentifierName))
			result += "\n" + PersonIdentifierName;
		return result;
	}

	@Override
	public String _displaySelect( ) {
		return _display();
	}

	@Override
	public String _description( ) {
		return null;
	}

	@Override
	public String _type( ) {
		return null;
	}

	@Override
	public void _set_display( String value ) {
		this.DisplayName = value;
	}

	/**
	 * Returns an empty string when both certificates are present and current; each problem adds
	 * one line ending in a newline. The else-if keeps a missing date from being reported twice.
	 */
	public String getValidationMessage( ){
		String validationMessage = "";
		if (MedicalExpiryDate ==  null)
			validationMessage += "No Medical" + "\n";
		else if (isMedicalExpiryDateExpired())
			validationMessage += "Medical Expired on : " + getMedicalExpiryDateString() + "\n";

		if (InductionExpiryDate ==  null)
			validationMessage += "No Induction" + "\n";
		else if (isInductionExpiryDateExpired())
			validationMessage += "Induction Expired on : " + getInductionExpiryDateString() + "\n";

		return validationMessage;
	}

	@Override
	public int compareTo( IDisplayItem other ) {
		// Falls back to _display when either side's _displaySelect is null, which matters only for
		// other IDisplayItem types, since here the two methods return the same text.
		if (this._displaySelect() != null && other._displaySelect() != null)
			return _displaySelect().compareToIgnoreCase( other._displaySelect() );
		else
			return _display().compareToIgnoreCase( other._display() );
	}

}
