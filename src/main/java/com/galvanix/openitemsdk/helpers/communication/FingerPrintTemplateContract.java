/*
 * A Realm-stored fingerprint template keyed by its guid and shown under the Person name. The
 * template arrives as text in FingerPrintTemplateData; getFingerPrintTemplateDataBytes turns that
 * text into bytes. toFingerprintTemplate then wraps those bytes in a FingerprintTemplate, and
 * gives null when there is no data.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.util.Base64;

import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class FingerPrintTemplateContract extends RealmObject implements IDisplayItem
{
    @PrimaryKey
    public String FingerPrintTemplateGuid;
    public String Person;
    public Date  LastEditDate;
    public String FingerType;
    public String FingerTemplateType;
    public String FingerPrintTemplateData;

    public final static String c_TableName  = "FingerPrintTemplates";

    @Override
    public String _id()
    {
        return FingerPrintTemplateGuid;
    }

    @Override
    public String _display()
    {
        return Person;
    }

    @Override
    public void _set_display(String value)
    {
        // Writes Person, so renaming the item also renames the person the template is shown under.
        Person = value;
    }

    @Override
    public String _description()
    {
        return null;
    }
    @Override
    public String _code()
    {
        return null;
    }
    @Override
    public String _type()
    {
        return null;
    }
    @Override
    public String _category()
    {
        return null;
    }

    @Override
    public int compareTo(IDisplayItem arg0)
    {
        return 0;
    }

    @Override
    public String _displaySelect()
    {
        return Person;
    }

    /**
     * Returns null when there is no data. Data of hex digit pairs is read as hex; other data is tried
     * as Base64, and any decode failure falls back to reading the string as hex.
     */
    public byte[] getFingerPrintTemplateDataBytes()
    {
        byte[] bytes = null;
        if ( !StringHelper.isNullOrEmpty(this.FingerPrintTemplateData))
        {
            try
            {
                // The pattern must match the whole string, so the text needs an even count of hex
                // digits; "0AFF" becomes two bytes. Text such as "ABCD" is also valid Base64, but
                // the hex test runs first and wins.
                bytes = this.FingerPrintTemplateData.matches("([0-9A-Fa-f]{2})+") ? BinUtils.hexStringToByteArray(this.FingerPrintTemplateData) : Base64.decode(this.FingerPrintTemplateData, Base64.DEFAULT);
            }
            catch (Exception ex)
            {
                // Reached when Base64.decode throws IllegalArgumentException on malformed input;
                // the same text is then handed to the hex parser.
                bytes = BinUtils.hexStringToByteArray(this.FingerPrintTemplateData);
            }
        }
        return bytes;
    }

    public FingerprintTemplate toFingerprintTemplate()
    {
        FingerprintTemplate fingerprintTemplate = null;
        byte[] bytes = this.getFingerPrintTemplateDataBytes();
        // The id is the guid with "0_" in front. The finger and template kinds are fixed to an
        // unknown finger and Morpho_PkCompV2, whatever the FingerType and FingerTemplateType
        // strings hold.
        if ( bytes != null )
        {
            // Fully qualified because the fields FingerType and FingerTemplateType hide the enum names
            fingerprintTemplate =
                new FingerprintTemplate(
                    "0_" + this.FingerPrintTemplateGuid,
                    bytes,
                    com.galvanix.openitemsdk.helpers.fingerprints.FingerType.UNKNOWN_FINGER,
                    com.galvanix.openitemsdk.helpers.fingerprints.FingerTemplateType.Morpho_PkCompV2);
        }
        return fingerprintTemplate;
    }
}
