/*
 * A photo record shown as an IPhotoDisplayItem, with the image held only as base64 text in
 * PhotoData and its server location built from PhotoGuid and LastEditDate. setImageBase64 writes
 * PhotoData, and hasImage reads it.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.Date;

public class PhotoContract implements IPhotoDisplayItem {

	public static final int PORTRAIT = 0;
	public static final int LANDSCAPE = 1;

	public String PhotoGuid;
	public String CountryCode;
	public String UserName;
	public String FileName;
	public String PhotoData;
	public String PhotoText;
	public String PhotoOCRText;
	public String Metadata;
	public String WorkItemGuid;
	public int ConfidenceLevel;
	public int RecognitionTime;
	public int Rotation;
	public Date CreationDate;
	public Date DateLogged;
	public Date LastEditDate;

	@Override
	public byte[] getImage( ){
		return new byte[0];
	}

	@Override
	public void setImage( byte[] imageData ) {

	}

	@Override
	public void setImageBase64( String base64ImageData ) {
		this.PhotoData = base64ImageData;
	}

	@Override
	public boolean hasImage( ){
		// True once any non-empty base64 text has been set; the text itself is not checked.
		return !StringHelper.isNullOrEmpty(PhotoData);
	}

	@Override
	public String getPhotoUrl( ) {
		// Returns an empty string when PhotoGuid is null or empty. The base URL is put directly
		// before "Photos/", so it must end with a slash. Because the formatted LastEditDate is
		// part of the query, a later edit gives a different URL.
		return !StringHelper.isNullOrEmpty( this.PhotoGuid ) ? String
				.format( "%sPhotos/Image?DrawImageType=Photo&PhotoGuid=%s&LastEditDate=%s",
						OpenItemData.getInstance().getBaseUrl(), this.PhotoGuid,
						DateHelper.getDateTimeFileNameFormatted( this.LastEditDate ) ) : "";
	}

	@Override
	public String _id( ) {
		return this.PhotoGuid;
	}

	@Override
	public String _displaySelect( ) {
		return this.PhotoText;
	}

	/**
	 * Both display methods return PhotoText, which can be null.
	 */
	@Override
	public String _display( ) {
		return this.PhotoText;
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
	public String _description( ) {
		return null;
	}

	@Override
	public void _set_display( String value ) {

	}

	@Override
	public String _type( ) {
		return null;
	}

	@Override
	public int compareTo( IDisplayItem other ) {
		return 0;
	}

}
