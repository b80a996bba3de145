/*
 * Decodes a percent-separated vehicle-licence barcode string into its named fields. The
 * constructor stores the input and runs Decode, which walks the split fields in a fixed order
 * using parsePos, advancing through inccheck. Decode stops silently with isValid false if the
 * marker, the length check or the field count fails. A NumberFormatException from a numeric field
 * is caught by the constructor, which also leaves isValid false.
 */
package za.co.dorretix.exidlicense;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SAVLInfo{
    private String raw;

    /**
     * Index into parseFields of the field being read, shared between Decode and inccheck.
     */
    private int parsePos = 0;
    private String[] parseFields = null;

    private String natisUserNum = "";
    private int barcodeVersion = 0;
    private String documentNumber = "";
    private String registrationNumber = "";// VEHICLE REGISTRATION NUMBER
    private String registerNumber = ""; //  NATIONALISARY NUMBER OF VEHICLE
    private String description = "";
    private String make = "";
    private String model = "";
    private String color = "";
    private String vinOrChassisNumber = "";
    private String engineNumber = "";
    private Date expiry = null;
    private String expiryString = "";
    private boolean isValid = false;

    public SAVLInfo(String input){
        raw = input;
        try{
            Decode();
        }
        catch (NumberFormatException e){
            isValid = false;
        }
    }

    public String NatisUserNum() { return(natisUserNum); }
    public int BarcodeVersion() { return(barcodeVersion); }
    public String DocumentNumber() { return(documentNumber); }
    public String RegistrationNumber() { return(registrationNumber); }
    public String RegisterNumber() { return(registerNumber); }
    public String Description() { return(description); }
    public String Make() { return(make); }
    public String Model() { return(model); }
    public String Color() { return(color); }
    public String VinOrChassisNumber() { return(vinOrChassisNumber); }
    public String EngineNumber() { return(engineNumber); }
    public Date Expiry() { return(expiry); }
    public String ExpiryString() { return(expiryString); }
    public boolean IsValid() { return(isValid); }

    /**
     * Advances only if a next field exists. With 3 fields and parsePos 1, 3 < 3 is false, so
     * parsePos becomes 2. On the next call, 3 < 4 is true, so it returns false without moving.
     */
    private boolean inccheck(){
        if (parseFields.length < parsePos+2){
            return false;
        }
        parsePos += 1;
        return true;
    }

    private void Decode(){
        // Starts at 1 because field 0 is the text before the leading %, which is empty for a
        // well-formed input.
        parsePos = 1;
        isValid = false;
        if (raw == null || raw.isEmpty()){
            isValid = false;
            return;
        }
        raw = raw.trim();
        if (raw.isEmpty()){
            isValid = false;
            return;            
        }

        // String.split drops trailing empty strings, so a final % adds no field.
        parseFields = raw.split("\\%");
        if (parseFields.length <= parsePos){ // 1. starts with %
            isValid = false;
            return;
        }
        if (!parseFields[parsePos].startsWith("MVL")){
            isValid = false;
            return;
        }
        if (!inccheck()) { return; }
        // The second field must equal the length of the trimmed input. For "%MVL1%30%..." the
        // field "30" passes only if the trimmed string is exactly 30 characters.
        if (Integer.parseInt(parseFields[parsePos]) != raw.length()){
            isValid = false;
            return;
        }
        if (!inccheck()) { return;}
        natisUserNum = parseFields[parsePos];
        if (!inccheck()) { return;} 
        // A non-numeric version throws NumberFormatException, which ends decoding. The fields read
        // so far are kept.
        barcodeVersion = Integer.parseInt(parseFields[parsePos]);
        if (!inccheck()) { return;} 
        documentNumber = parseFields[parsePos];
        if (!inccheck()) { return;} 
        registrationNumber = parseFields[parsePos];
        if (!inccheck()) { return;} 
        registerNumber = parseFields[parsePos];
        if (!inccheck()) { return;} 
        description = parseFields[parsePos];
        if (!inccheck()) { return;} 
        make = parseFields[parsePos];
        if (!inccheck()) { return;} 
        model = parseFields[parsePos];
        if (!inccheck()) { return;} 
        color = parseFields[parsePos];
        if (!inccheck()) { return;} 
        vinOrChassisNumber = parseFields[parsePos];
        if (!inccheck()) { return;}         
        engineNumber = parseFields[parsePos];
        if (!inccheck()) { return;} 
        expiryString = parseFields[parsePos];       
        // A bad expiry date clears expiry and expiryString but still leaves the record marked
        // valid.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try{
          expiry = df.parse(expiryString);
        }
        catch (ParseException e){
          expiry = null;
          expiryString = "";
          e.printStackTrace();
        }
        isValid = true;
    }
}
