/*
 * Holds one asset record as a Realm-persisted object and implements IPhotoDisplayItem, supplying
 * id, display text, ordering and photo data for it. The JSON constructor fills fields from a
 * server object, skipping keys that are absent or empty, and records any parse failure instead of
 * throwing. The display methods build text from whichever fields are set. The photo methods build
 * an image URL from the configured base URL and keep image bytes as Base64 text in PhotoData. The
 * Realm accessor pairs at the end read and write the same public fields the other methods use
 * directly, so both paths share one state.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.util.Base64;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.DateHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements both the display-item contract and the Realm proxy interface; the proxy methods are
 * the accessor pairs at the bottom of the class.
 */
@SuppressWarnings({"unused","FieldCanBeLocal"})
public class AssetContract extends RealmObject implements IPhotoDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface {

    //region Constants
    private static final String TAG = "AssetContract";
    //endregion

    //region Fields
    @PrimaryKey
    public String AssetGuid;
    // Written by _set_display and shown first by _displaySelect; when it equals AssetGuid, the
    // selection text keeps only the barcode.
    public String AssetName;
    public String AssetDescription;
    public String RFID;
    public String SerialNumber;
    public String Barcode;
    public String Make;
    public String Model;
    public Date PurchaseDate;
    public Date ReturnedDate;

    public Date RegistrationDate;
    // Boxed so an absent price stays null; the JSON constructor parses it from the string form of
    // the value.
    public Double PurchasePrice;
    public Date CreationDate;
    public String CustomerID;
    public String PrincipalID;
    public String UserGuid;
    public String VehicleGuid;
    public String Type;
    public String Colour;
    public String Condition;
    // Any non-empty value here replaces the whole assembled text returned by _display. The JSON
    // constructor never sets this field, nor Condition, Location, LastEditDate, ServiceCode,
    // UserDisplayName or ContactNumber.
    public String DisplayName;
    public String Location;
    // Appended to both photo URL forms as a query parameter when non-null.
    public Date LastEditDate;
    public String ServiceCode;
    public String MajorCategory;
    public String MinorCategory;
    public String DriverContract;
    public String ReasonCode;

    public String UserDisplayName;
    public String ContactNumber;

    // Its presence alone decides hasImage, and it selects the asset photo URL over the user photo
    // URL.
    public String PhotoGuid;
    // Base64 text of the image; setImage and getImage encode and decode it with Base64.DEFAULT
    // flags.
    public String PhotoData;
    // Zero means none: the JSON constructor stores 0 for missing or non-positive values, and
    // _display omits the quantity line at zero.
    public int Quantity;
    public boolean Active;
    //endregion

    //region Overrides
    @Override
    public String _id() {
        // The barcode serves as the id whenever one is set; otherwise the primary key does.
        return !StringHelper.isNullOrEmpty(Barcode) ? Barcode : AssetGuid;
    }

    @Override
    public String _display() {
        String display = "";

        // A set DisplayName wins outright and none of the other fields are consulted.
        if (!StringHelper.isNullOrEmpty(DisplayName)) {
            display = DisplayName;
            return display;
        } else {
            // Each later non-empty field adds a line in this fixed order, prefixed with a line
            // break even when it is the first piece; for example, with only Condition Good and
            // Quantity 2 the text is a line break, Good, a line break, then Quantity: 2.
            if (!StringHelper.isNullOrEmpty(Barcode)) display += Barcode;
            if (!StringHelper.isNullOrEmpty(Condition)) display += ("\n" + Condition);
            if (!StringHelper.isNullOrEmpty(ServiceCode)) display += ("\n" + ServiceCode);
            if (!StringHelper.isNullOrEmpty(MajorCategory)) display += ("\n" + MajorCategory);
            if (!StringHelper.isNullOrEmpty(MinorCategory)) display += ("\n" + MinorCategory);
            if (!StringHelper.isNullOrEmpty(SerialNumber)) display += ("\n" + SerialNumber);
            if (!StringHelper.isNullOrEmpty(UserDisplayName)) display += ("\n" + UserDisplayName);
            if (!StringHelper.isNullOrEmpty(Make)) display += ("\n" + Make);
            if (!StringHelper.isNullOrEmpty(Model)) display += ("\n" + Model);
            if (!StringHelper.isNullOrEmpty(AssetDescription)) display += ("\n" + AssetDescription);
            if (!StringHelper.isNullOrEmpty(ContactNumber)) display += ("\n" + ContactNumber);
            if (!StringHelper.isNullOrEmpty(ReasonCode)) display += ("\n" + ReasonCode);
            if (Quantity > 0) display += ("\nQuantity: " + Quantity);
        }

        // Only the first piece can start with a line break, so stripping one character leaves Good
        // and Quantity: 2 on two lines in that example; with nothing set, the result is an empty
        // string.
        return display.startsWith("\n") ? display.substring(1) : display;
    }

    @Override
    public String _displaySelect() {
        String display = "";

        // Each part ends with a line break, which is removed once after both parts are added.
        if (!StringHelper.isNullOrEmpty(AssetName)) display += ("Name: " + AssetName + "\n");
        if (!StringHelper.isNullOrEmpty(Barcode)) {
            // When the name merely repeats AssetGuid, the name line is discarded and only the
            // barcode is kept; for example, name and guid both G with barcode B gives B, while
            // name N with barcode B gives Name: N, then B on the next line.
            if (!StringHelper.isNullOrEmpty(AssetName) && AssetName.equals(AssetGuid))
                display = Barcode + "\n";
            else display += Barcode + "\n";
        }

        // Drop the trailing line break
        if (!StringHelper.isNullOrEmpty(display)) display = display.substring(0, display.length() - 1);

        // Returns an empty string, not null, when neither AssetName nor Barcode is set.
        return display;
    }

    @Override
    public String _description() {
        return null;
    }

    @Override
    public String _category() {
        return MajorCategory;
    }

    @Override
    public String _type() {
        return null;
    }

    @Override
    public String _code() {
        return Barcode;
    }

    @Override
    public void _set_display(String s) {
        // Writes AssetName, not DisplayName, so _display output is unaffected while _displaySelect
        // picks up the new name.
        AssetName = s;
    }

    @Override
    public String getPhotoUrl() {
        String photoUrl = "";

        // A fresh SimpleDateFormat is made per call, so no instance of that non-thread-safe class
        // is shared. The asset photo takes precedence whenever PhotoGuid is set.
        if (!StringHelper.isNullOrEmpty(PhotoGuid))
            photoUrl = OpenItemData.getInstance().getBaseUrl() +
                    "Photos/Image?DrawImageType=Photo&PhotoGuid=" + PhotoGuid +
                    ((LastEditDate != null) ? "&LastEditDate=" + new SimpleDateFormat("yyyyMMddHHss", Locale.US).format(LastEditDate) : "");

        // Falls back to the user's facial photo only when no asset photo URL was built; if neither
        // guid is set, the method returns an empty string.
        if (StringHelper.isNullOrEmpty(photoUrl) && !StringHelper.isNullOrEmpty(UserGuid))
            photoUrl = OpenItemData.getInstance().getBaseUrl() +
                    "Photos/Image?DrawImageType=UserFacialPhoto&userid=" + UserGuid +
                    ((LastEditDate != null) ? "&LastEditDate=" + new SimpleDateFormat("yyyyMMddHHss", Locale.US).format(LastEditDate) : "");

        return photoUrl;
    }

    @Override
    public void setImageBase64(String base64) {
        // Stores the text as given, without checking that it decodes.
        PhotoData = base64;
    }

    @Override
    public void setImage(byte[] array) {
        // An encoding failure is recorded and leaves the previous PhotoData in place.
        try {
            PhotoData = Base64.encodeToString(array, Base64.DEFAULT);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public byte[] getImage() {
        byte[] result = null;

        // Returns null both when no data is stored and when decoding fails, so callers cannot tell
        // the two cases apart.
        if (!StringHelper.isNullOrEmpty(PhotoData)) {
            try {
                result = Base64.decode(PhotoData, Base64.DEFAULT);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        return result;
    }

    @Override
    public boolean hasImage() {
        // Checks the server photo reference, not local PhotoData, so an item with only locally set
        // bytes reports false.
        return !StringHelper.isNullOrEmpty(PhotoGuid);
    }

    @Override
    public int compareTo(IDisplayItem displayItem) {
        // This class's _displaySelect never returns null, so the fallback to _display happens only
        // when the other item's selection text is null. Both comparisons ignore case.
        return (_displaySelect() != null && displayItem._displaySelect() != null) ? _displaySelect().compareToIgnoreCase(displayItem._displaySelect()) : _display().compareToIgnoreCase(displayItem._display());
    }
    //endregion

    //region Methods
    public UserContract getUserUserContractBasic() {
        // Builds a new contract carrying only the user's name and guid; other UserContract fields
        // keep whatever its constructor gives them.
        UserContract contract = new UserContract();

        contract.DisplayName = UserDisplayName;
        contract.UserGuid = UserGuid;

        return contract;
    }
    //endregion

    //region Constructors
    public AssetContract() {
    }

    // Each key is copied only when present and non-empty, so absent keys leave fields null. All
    // reads share one try block: the first failure is recorded, the remaining keys are skipped and
    // their fields stay at defaults.
    public AssetContract(JSONObject from) {
        try {
            if (from.has("AssetGuid") && !StringHelper.isNullOrEmpty(from.getString("AssetGuid")))
                this.AssetGuid = from.getString("AssetGuid");

            if (from.has("AssetName") && !StringHelper.isNullOrEmpty(from.getString("AssetName")))
                this.AssetName = from.getString("AssetName");

            if (from.has("AssetDescription") && !StringHelper.isNullOrEmpty(from.getString("AssetDescription")))
                this.AssetDescription = from.getString("AssetDescription");

            if (from.has("RFID") && !StringHelper.isNullOrEmpty(from.getString("RFID")))
                this.RFID = from.getString("RFID");

            if (from.has("SerialNumber") && !StringHelper.isNullOrEmpty(from.getString("SerialNumber")))
                this.SerialNumber = from.getString("SerialNumber");

            if (from.has("Barcode") && !StringHelper.isNullOrEmpty(from.getString("Barcode")))
                this.Barcode = from.getString("Barcode");

            if (from.has("Make") && !StringHelper.isNullOrEmpty(from.getString("Make")))
                this.Make = from.getString("Make");

            if (from.has("Model") && !StringHelper.isNullOrEmpty(from.getString("Model")))
                this.Model = from.getString("Model");

            // Dates are converted from the JSON string form by DateHelper.parseJSONDate.
            if (from.has("PurchaseDate") && !StringHelper.isNullOrEmpty(from.getString("PurchaseDate")))
                this.PurchaseDate = DateHelper.parseJSONDate(from.getString("PurchaseDate"));

            if (from.has("ReturnedDate") && !StringHelper.isNullOrEmpty(from.getString("ReturnedDate")))
                this.ReturnedDate = DateHelper.parseJSONDate(from.getString("ReturnedDate"));

            if (from.has("RegistrationDate") && !StringHelper.isNullOrEmpty(from.getString("RegistrationDate")))
                this.RegistrationDate = DateHelper.parseJSONDate(from.getString("RegistrationDate"));

            // A non-numeric string makes parseDouble throw, which ends parsing through the shared
            // catch.
            if (from.has("PurchasePrice") && !StringHelper.isNullOrEmpty(from.getString("PurchasePrice")))
                this.PurchasePrice = Double.parseDouble(from.getString("PurchasePrice"));

            if (from.has("CreationDate") && !StringHelper.isNullOrEmpty(from.getString("CreationDate")))
                this.CreationDate = DateHelper.parseJSONDate(from.getString("CreationDate"));

            if (from.has("CustomerID") && !StringHelper.isNullOrEmpty(from.getString("CustomerID")))
                this.CustomerID = from.getString("CustomerID");

            if (from.has("PrincipalID") && !StringHelper.isNullOrEmpty(from.getString("PrincipalID")))
                this.PrincipalID = from.getString("PrincipalID");

            if (from.has("UserGuid") && !StringHelper.isNullOrEmpty(from.getString("UserGuid")))
                this.UserGuid = from.getString("UserGuid");

            if (from.has("VehicleGuid") && !StringHelper.isNullOrEmpty(from.getString("VehicleGuid")))
                this.VehicleGuid = from.getString("VehicleGuid");

            if (from.has("MajorCategory") && !StringHelper.isNullOrEmpty(from.getString("MajorCategory")))
                this.MajorCategory = from.getString("MajorCategory");

            if (from.has("MinorCategory") && !StringHelper.isNullOrEmpty(from.getString("MinorCategory")))
                this.MinorCategory = from.getString("MinorCategory");

            if (from.has("Type") && !StringHelper.isNullOrEmpty(from.getString("Type")))
                this.Type = from.getString("Type");

            if (from.has("Colour") && !StringHelper.isNullOrEmpty(from.getString("Colour")))
                this.Colour = from.getString("Colour");

            if (from.has("DriverContract") && !StringHelper.isNullOrEmpty(from.getString("DriverContract")))
                this.DriverContract = from.getString("DriverContract");

            if (from.has("PhotoGuid") && !StringHelper.isNullOrEmpty(from.getString("PhotoGuid")))
                this.PhotoGuid = from.getString("PhotoGuid");

            if (from.has("PhotoData") && !StringHelper.isNullOrEmpty(from.getString("PhotoData")))
                this.PhotoData = from.getString("PhotoData");

            if (from.has("ReasonCode") && !StringHelper.isNullOrEmpty(from.getString("ReasonCode")))
                this.ReasonCode = from.getString("ReasonCode");

            // getInt is read twice. A value that cannot convert to int throws and jumps to the
            // catch before Active is set.
            if (from.has("Quantity") && from.getInt("Quantity") > 0)
                this.Quantity = from.getInt("Quantity");
            else this.Quantity = 0;

            // parseBoolean yields true only for the text true in any letter case, and any other
            // non-empty value gives false. A missing or empty key defaults to true, but if an
            // earlier key failed, Active keeps Java's default of false.
            if (from.has("Active") && !StringHelper.isNullOrEmpty(from.getString("Active")))
                this.Active = Boolean.parseBoolean(from.getString("Active"));
            else this.Active = true;
        } catch (Exception e) {
            // Failures are reported, not rethrown, so a partly filled object is returned instead
            // of an exception.
            Crashlytics.getInstance().recordException(e);
        }
    }
    //endregion

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$AssetDescription() {
        return this.AssetDescription;
    }

    @Override
    public void realmSet$AssetDescription(String value) {
        this.AssetDescription = value;
    }

    @Override
    public String realmGet$PrincipalID() {
        return this.PrincipalID;
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        this.PrincipalID = value;
    }

    @Override
    public String realmGet$Barcode() {
        return this.Barcode;
    }

    @Override
    public void realmSet$Barcode(String value) {
        this.Barcode = value;
    }

    @Override
    public String realmGet$RFID() {
        return this.RFID;
    }

    @Override
    public void realmSet$RFID(String value) {
        this.RFID = value;
    }

    // Returns the boxed value, which is null when no price was set.
    @Override
    public Double realmGet$PurchasePrice() {
        return this.PurchasePrice;
    }

    @Override
    public void realmSet$PurchasePrice(Double value) {
        this.PurchasePrice = value;
    }

    @Override
    public Date realmGet$PurchaseDate() {
        return this.PurchaseDate;
    }

    @Override
    public void realmSet$PurchaseDate(Date value) {
        this.PurchaseDate = value;
    }

    @Override
    public String realmGet$Condition() {
        return this.Condition;
    }

    @Override
    public void realmSet$Condition(String value) {
        this.Condition = value;
    }

    @Override
    public String realmGet$ServiceCode() {
        return this.ServiceCode;
    }

    @Override
    public void realmSet$ServiceCode(String value) {
        this.ServiceCode = value;
    }

    @Override
    public String realmGet$PhotoGuid() {
        return this.PhotoGuid;
    }

    @Override
    public void realmSet$PhotoGuid(String value) {
        this.PhotoGuid = value;
    }

    // Holds Base64.DEFAULT output from setImage or raw text from setImageBase64 or the JSON
    // constructor.
    @Override
    public String realmGet$PhotoData() {
        return this.PhotoData;
    }

    @Override
    public void realmSet$PhotoData(String value) {
        this.PhotoData = value;
    }

    // LastEditDate changes only through this setter or direct field access, since the JSON
    // constructor does not read it; getPhotoUrl adds it to the URL.
    @Override
    public Date realmGet$LastEditDate() {
        return this.LastEditDate;
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        this.LastEditDate = value;
    }

    // The JSON constructor sets this field to true when the key is missing, so a stored false
    // comes from explicit input or from a parse failure earlier in that constructor.
    @Override
    public boolean realmGet$Active() {
        return this.Active;
    }

    @Override
    public void realmSet$Active(boolean value) {
        this.Active = value;
    }

    @Override
    public String realmGet$MinorCategory() {
        return this.MinorCategory;
    }

    @Override
    public void realmSet$MinorCategory(String value) {
        this.MinorCategory = value;
    }

    @Override
    public String realmGet$CustomerID() {
        return this.CustomerID;
    }

    @Override
    public void realmSet$CustomerID(String value) {
        this.CustomerID = value;
    }

    @Override
    public String realmGet$UserGuid() {
        return this.UserGuid;
    }

    @Override
    public void realmSet$UserGuid(String value) {
        this.UserGuid = value;
    }

    // Values at or below zero from JSON are stored as 0, but this setter accepts any int.
    @Override
    public int realmGet$Quantity() {
        return this.Quantity;
    }

    @Override
    public void realmSet$Quantity(int value) {
        this.Quantity = value;
    }

    @Override
    public String realmGet$Type() {
        return this.Type;
    }

    @Override
    public void realmSet$Type(String value) {
        this.Type = value;
    }

    @Override
    public String realmGet$AssetName() {
        return this.AssetName;
    }

    @Override
    public void realmSet$AssetName(String value) {
        this.AssetName = value;
    }

    @Override
    public String realmGet$VehicleGuid() {
        return this.VehicleGuid;
    }

    @Override
    public void realmSet$VehicleGuid(String value) {
        this.VehicleGuid = value;
    }

    // AssetGuid is the primary key, and _id falls back to it when Barcode is empty.
    @Override
    public String realmGet$AssetGuid() {
        return this.AssetGuid;
    }

    @Override
    public void realmSet$AssetGuid(String value) {
        this.AssetGuid = value;
    }

    @Override
    public String realmGet$ReasonCode() {
        return this.ReasonCode;
    }

    @Override
    public void realmSet$ReasonCode(String value) {
        this.ReasonCode = value;
    }

    @Override
    public Date realmGet$ReturnedDate() {
        return this.ReturnedDate;
    }

    @Override
    public void realmSet$ReturnedDate(Date value) {
        this.ReturnedDate = value;
    }

    @Override
    public String realmGet$Colour() {
        return this.Colour;
    }

    @Override
    public void realmSet$Colour(String value) {
        this.Colour = value;
    }

    @Override
    public String realmGet$Location() {
        return this.Location;
    }

    @Override
    public void realmSet$Location(String value) {
        this.Location = value;
    }

    @Override
    public String realmGet$Make() {
        return this.Make;
    }

    @Override
    public void realmSet$Make(String value) {
        this.Make = value;
    }

    @Override
    public Date realmGet$CreationDate() {
        return this.CreationDate;
    }

    @Override
    public void realmSet$CreationDate(Date value) {
        this.CreationDate = value;
    }

    @Override
    public Date realmGet$RegistrationDate() {
        return this.RegistrationDate;
    }

    @Override
    public void realmSet$RegistrationDate(Date value) {
        this.RegistrationDate = value;
    }

    @Override
    public String realmGet$SerialNumber() {
        return this.SerialNumber;
    }

    @Override
    public void realmSet$SerialNumber(String value) {
        this.SerialNumber = value;
    }

    @Override
    public String realmGet$Model() {
        return this.Model;
    }

    @Override
    public void realmSet$Model(String value) {
        this.Model = value;
    }

    @Override
    public String realmGet$UserDisplayName() {
        return this.UserDisplayName;
    }

    @Override
    public void realmSet$UserDisplayName(String value) {
        this.UserDisplayName = value;
    }

    @Override
    public String realmGet$DisplayName() {
        return this.DisplayName;
    }

    @Override
    public void realmSet$DisplayName(String value) {
        this.DisplayName = value;
    }

    @Override
    public String realmGet$DriverContract() {
        return this.DriverContract;
    }

    @Override
    public void realmSet$DriverContract(String value) {
        this.DriverContract = value;
    }

    @Override
    public String realmGet$ContactNumber() {
        return this.ContactNumber;
    }

    @Override
    public void realmSet$ContactNumber(String value) {
        this.ContactNumber = value;
    }

    // MajorCategory is also what _category reports and a line in the assembled _display text.
    @Override
    public String realmGet$MajorCategory() {
        return this.MajorCategory;
    }

    @Override
    public void realmSet$MajorCategory(String value) {
        this.MajorCategory = value;
    }
}
