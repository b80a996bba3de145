/*
 * A Realm-stored lookup entry whose Description text decides both how it is shown and which form
 * control it stands for. Description is parsed lazily in two ways: getTagInfo passes it to
 * StringHelper for the TagInfo that isRequired and isReadOnly read, and getTagInfoXmlMap passes it
 * to XmlHelper for the key/value map that minInput and maxInput read. The control checks are
 * case-insensitive substring tests on Description, and more than one can be true for the same
 * entry. The IDisplayItem methods map Code to id and code, Name to display text and Sequence to
 * ordering.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.text.TextUtils;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.XmlHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class LookupItemContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface {

	/**
	 * Realm primary key; note that _id() returns Code, not this value.
	 */
	@PrimaryKey
	public String							LookupItemID;
	public String							Code;
	public String							Name;
	public String							Action;
	public Date								LastEditDate;
	public Integer							Sequence;
	public String							Description;
	public Boolean							Active;
	public String							GroupName;
	public String							Category;
	public String							Type;

	@Ignore
	private transient TagInfo				tagInfo;

	/**
	 * Once built, this map and tagInfo are kept even if Description is changed later, so set
	 * Description before the first call to either getter.
	 */
	@Ignore
	private transient HashMap<String, String>	tagInfoXmlMap;

	/**
	 * On the first call this rewrites Description in place, turning every "Required=" into
	 * "Compulsory=" (so "Required=true" becomes "Compulsory=true") before parsing.
	 * getTagInfoXmlMap later sees the rewritten text too. If StringHelper returns null, nothing is
	 * cached and the parse runs again on the next call.
	 */
	public TagInfo getTagInfo( ) {
		if (tagInfo == null) {

			if (!TextUtils.isEmpty( this.Description ))
				this.Description = this.Description.replace( "Required=", "Compulsory=" );

			tagInfo = StringHelper.getTagInfo( this.Description );
		}
		return tagInfo;
	}

	/**
	 * A parse failure is sent to Crashlytics and leaves the map null, so each later call parses,
	 * logs and reports again. String.valueOf makes a null Description log as "null" rather than
	 * throw.
	 */
	public HashMap<String, String> getTagInfoXmlMap( ) {
		if (tagInfoXmlMap == null) {
			Log.d( "LookupItem", String.valueOf( this.Description ) );
			try {
				tagInfoXmlMap = XmlHelper.convertStringToHashMap( this.Description );
			} catch (Exception e) {
				Crashlytics.getInstance().recordException( e );
			}
		}
		return tagInfoXmlMap;
	}

	/**
	 * _id and _code both return Code, and toString does too, so lists and searches key on Code.
	 */
	@Override
	public String _id( ) {
		return Code;
	}

	@Override
	public String _display( ) {
		return ( Name );
	}

	@Override
	public String _category( ) {
		return Category;
	}

	@Override
	public String _type( ) {
		return Type;
	}

	@Override
	public String _code( ) {
		return Code;
	}

	@Override
	public String _displaySelect( ) {
		return Name;
	}

	@Override
	public String _description( ) {
		return Description;
	}

	@Override
	public void _set_display( String value ) {
		this.Name = value;
	}

	/**
	 * Orders by Sequence only between two LookupItemContracts; a null Sequence on either item or
	 * another item type compares as equal.
	 */
	@Override
	public int compareTo( IDisplayItem item ) {
		// isAssignableFrom also accepts subclasses. For example, Sequence 2 against 5 gives a
		// negative result, so the item with 2 sorts first.
		if (Sequence != null && item != null && LookupItemContract.class.isAssignableFrom( item.getClass() )) {
			LookupItemContract other = (LookupItemContract) item;
			// When only the other Sequence is null, the items compare as equal, matching the
			// case where this Sequence is null.
			if (other.Sequence == null)
				return 0;
			else
				return Sequence.compareTo( other.Sequence );
		}
		return 0;
	}

	/**
	 * Holds Name first, then Code; either entry can be null.
	 */
	public String[] _searchables( ) {
		return new String[] { this._displaySelect(), this._id() };
	}

	@Override
	public String toString( ) {
		return Code;
	}

	/**
	 * Unlike the other checks, this one is true when Description is null or empty, and a
	 * Description containing the CheckBox marker also counts. Both sides are lower-cased, so the
	 * match ignores case.
	 */
	public boolean isRadioButton( ) {
		return StringHelper.isNullOrEmpty( this.Description ) ||
				this.Description.toLowerCase().contains( "System.Windows.Forms.CheckBox".toLowerCase() ) ||
				this.Description.toLowerCase().contains( "OpenItemRadioButton".toLowerCase() );
	}

	public boolean isLookupItemControl( ) {
		return !StringHelper.isNullOrEmpty( this.Description ) &&
				( this.Description.toLowerCase().contains( "System.Windows.Forms.ComboBox".toLowerCase() )
						|| this.Description.toLowerCase().contains( "OpenItemLookupItemControl".toLowerCase() ) );
	}

	public boolean isNumericInput( ) {
		return !StringHelper.isNullOrEmpty( this.Description ) &&
				this.Description.toLowerCase().contains( "OpenItemNumericInput".toLowerCase() );
	}

	/**
	 * Any one of three markers is enough: the Spinner or NumericUpDown class name, or the
	 * OpenItemNumericLookup tag.
	 */
	public boolean isNumericLookup( ) {
		return !StringHelper.isNullOrEmpty( this.Description ) &&
				( this.Description.toLowerCase().contains( "System.Windows.Forms.Spinner".toLowerCase() ) || this.Description
						.toLowerCase()
						.contains( "System.Windows.Forms.NumericUpDown".toLowerCase() ) || this.Description.toLowerCase()
						.contains( "OpenItemNumericLookup".toLowerCase() ) );
	}

	public boolean isDateInput( ) {
		return !StringHelper.isNullOrEmpty( this.Description ) &&
				this.Description.toLowerCase().contains( "OpenItemDateInput".toLowerCase() );
	}

	public boolean isInputControl( ) {
		return !StringHelper.isNullOrEmpty( this.Description ) &&
				( this.Description.toLowerCase().contains( "System.Windows.Forms.TextBox".toLowerCase() ) ||
						this.Description.toLowerCase().contains( "OpenItemInputControl".toLowerCase() ) );
	}

	/**
	 * "OpenItemScanInputControl" does not contain "OpenItemInputControl", and
	 * "BarcodeScannerTextBox" does not contain "System.Windows.Forms.TextBox", so these markers
	 * alone do not also make isInputControl true.
	 */
	public boolean isScanInputControl( ) {
		return !StringHelper.isNullOrEmpty( this.Description ) &&
				( this.Description.toLowerCase().contains( "BarcodeScannerTextBox".toLowerCase() ) || this.Description
						.toLowerCase()
						.contains( "OpenItemScanInputControl".toLowerCase() ) );
	}

	public boolean isPhotoControl( ) {
		return !StringHelper.isNullOrEmpty( this.Description ) &&
				this.Description.toLowerCase().contains( "OpenItemPhotoControl".toLowerCase() );
	}

	public boolean isDocumentScanControl( ) {
		return !StringHelper.isNullOrEmpty( this.Description ) &&
				this.Description.toLowerCase().contains( "OpenItemDocumentScanControl".toLowerCase() );
	}

	/**
	 * Returns 0 when the map is null, the key is absent, or the value is not a whole number; "5"
	 * gives 5, while "5.5" throws, is reported, and gives 0. requireNonNull turns a null value for
	 * the key into an exception that is handled the same way.
	 */
	public long minInput( ) {
		HashMap<String, String> xml = getTagInfoXmlMap();
		long value = 0;
		if (xml != null && xml.containsKey( "MinValue" )) {
			try {
				value = Long.parseLong( Objects.requireNonNull( xml.get( "MinValue" ) ) );
			} catch (Exception e) {
				Crashlytics.getInstance().recordException( e );
			}
		}
		return value;
	}

	/**
	 * Defaults to 10000 under the same conditions as minInput. The three getter calls parse only
	 * once, provided the first parse succeeds.
	 */
	public long maxInput( ) {
		long value = 10000;
		if (getTagInfoXmlMap() != null && getTagInfoXmlMap().containsKey( "MaxValue" )) {
			try {
				value = Long.parseLong( Objects
						.requireNonNull( getTagInfoXmlMap().get( "MaxValue" ) ) );
			} catch (Exception e) {
				Crashlytics.getInstance().recordException( e );
			}
		}
		return value;
	}

	/**
	 * With no tag info the item counts as required.
	 */
	public boolean isRequired( ) {
		if (getTagInfo() == null)
			return true;
		return getTagInfo().required;
	}

	/**
	 * With no tag info the item is not read-only.
	 */
	public boolean isReadOnly( ) {
		// ReadOnly is taken from the tag info (description)
		if (getTagInfo() == null)
			return false;
		return getTagInfo().readonly;
	}

	/**
	 * Maps a null Sequence to 0, whereas compareTo treats a null Sequence as equal to everything.
	 */
	public int getSequence( ) {
		return Sequence == null ? 0 : Sequence;
	}

	/**
	 * True when Code and Name both match ignoring case and this side's Code and Name are
	 * non-empty; for example Code "ab", Name "X" equals Code "AB", Name "x". Otherwise it defers
	 * to RealmObject.equals.
	 */
	public boolean equals( Object i ) {
		if (i != null && i instanceof LookupItemContract) {
			LookupItemContract item = (LookupItemContract) i;
			if (!( StringHelper.isNullOrEmpty( this.Code ) )
					&& this.Code.equalsIgnoreCase( item.Code )
					&& !( StringHelper.isNullOrEmpty( this.Name ) )
					&& this.Name.equalsIgnoreCase( item.Name ))
				return true;
		}
		return super.equals( i );
	}

	public String getCode( ) {
		return Code;
	}

	public String getName( ) {
		return Name;
	}

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$LookupItemID() {
        return this.LookupItemID;
    }

    @Override
    public void realmSet$LookupItemID(String value) {
        this.LookupItemID = value;
    }

    @Override
    public String realmGet$Code() {
        return this.Code;
    }

    @Override
    public void realmSet$Code(String value) {
        this.Code = value;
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
    public String realmGet$Action() {
        return this.Action;
    }

    @Override
    public void realmSet$Action(String value) {
        this.Action = value;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return this.LastEditDate;
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        this.LastEditDate = value;
    }

    @Override
    public Integer realmGet$Sequence() {
        return this.Sequence;
    }

    @Override
    public void realmSet$Sequence(Integer value) {
        this.Sequence = value;
    }

    @Override
    public String realmGet$Description() {
        return this.Description;
    }

    @Override
    public void realmSet$Description(String value) {
        this.Description = value;
    }

    @Override
    public Boolean realmGet$Active() {
        return this.Active;
    }

    @Override
    public void realmSet$Active(Boolean value) {
        this.Active = value;
    }

    @Override
    public String realmGet$GroupName() {
        return this.GroupName;
    }

    @Override
    public void realmSet$GroupName(String value) {
        this.GroupName = value;
    }

    @Override
    public String realmGet$Category() {
        return this.Category;
    }

    @Override
    public void realmSet$Category(String value) {
        this.Category = value;
    }

    @Override
    public String realmGet$Type() {
        return this.Type;
    }

    @Override
    public void realmSet$Type(String value) {
        this.Type = value;
    }
}
