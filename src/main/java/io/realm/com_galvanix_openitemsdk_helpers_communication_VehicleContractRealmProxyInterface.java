/*
 * Declares accessors for a stored vehicle. It holds identity and registration, its transporter,
 * make and model, capacities, three RFID strings, validity and block flags, and descriptive text.
 * Each getter has a setter of the same type, in the same order.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface {
    public String realmGet$VehicleGuid();
    public String realmGet$PrincipalID();
    public Date realmGet$LastEditDate();
    /**
     * TransporterID and TransporterName are plain Strings rather than a link to a transporter
     * object, so nothing in the stored type keeps them in step with a transporter record.
     */
    public String realmGet$TransporterID();
    public String realmGet$VehicleDescription();
    public String realmGet$TransporterName();
    public String realmGet$VehicleRegNo();
    /**
     * VehicleTypeID is an Integer and can be null, while OdometerReading and ClientID below are
     * primitive ints that cannot be.
     */
    public Integer realmGet$VehicleTypeID();
    public String realmGet$VIN();
    public String realmGet$SIM();
    /**
     * ValidUntil is text, and ValidUntilDate further down is a Date. They are two separate fields,
     * and nothing here keeps them in step.
     */
    public String realmGet$ValidUntil();
    public String realmGet$Make();
    public String realmGet$Model();
    public int realmGet$OdometerReading();
    public String realmGet$Color();
    public String realmGet$Barcode();
    public int realmGet$ClientID();
    public String realmGet$MinClassCode();
    /**
     * Capacity and LoadCapacity are Double, so either can be null, and unboxing a null into a
     * double throws NullPointerException.
     */
    public Double realmGet$Capacity();
    public Double realmGet$LoadCapacity();
    public String realmGet$RFID();
    public String realmGet$RFID1();
    public String realmGet$RFID2();
    public Date realmGet$ValidUntilDate();
    /**
     * Active and Blocked are primitive booleans, while Valid and Undesired between them are
     * Boolean and can be null.
     */
    public boolean realmGet$Active();
    public Boolean realmGet$Valid();
    public boolean realmGet$Blocked();
    public Boolean realmGet$Undesired();
    public String realmGet$TempVehicleRegNo();
    public String realmGet$ConsumptionStandardID();
    public String realmGet$Comments();
    public String realmGet$DisplayName();
    public void realmSet$VehicleGuid(String value);
    public void realmSet$PrincipalID(String value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$TransporterID(String value);
    public void realmSet$VehicleDescription(String value);
    public void realmSet$TransporterName(String value);
    public void realmSet$VehicleRegNo(String value);
    public void realmSet$VehicleTypeID(Integer value);
    public void realmSet$VIN(String value);
    public void realmSet$SIM(String value);
    public void realmSet$ValidUntil(String value);
    public void realmSet$Make(String value);
    public void realmSet$Model(String value);
    public void realmSet$OdometerReading(int value);
    public void realmSet$Color(String value);
    public void realmSet$Barcode(String value);
    public void realmSet$ClientID(int value);
    public void realmSet$MinClassCode(String value);
    public void realmSet$Capacity(Double value);
    public void realmSet$LoadCapacity(Double value);
    public void realmSet$RFID(String value);
    public void realmSet$RFID1(String value);
    public void realmSet$RFID2(String value);
    public void realmSet$ValidUntilDate(Date value);
    public void realmSet$Active(boolean value);
    public void realmSet$Valid(Boolean value);
    public void realmSet$Blocked(boolean value);
    public void realmSet$Undesired(Boolean value);
    public void realmSet$TempVehicleRegNo(String value);
    public void realmSet$ConsumptionStandardID(String value);
    public void realmSet$Comments(String value);
    public void realmSet$DisplayName(String value);
}
