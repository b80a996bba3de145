package com.galvanix.openitemsdk.helpers.communication;

import java.util.UUID;

/**
 * One refuelling captured by RefuelActivity: the vehicle and driver, the odometer and the pump's
 * meter readings (or the litres), the customer and order, where it happened, the signature and the
 * reasons given when a reading failed a check.
 */
public class RefuelContract {
    public UUID RefuelingGuid;
    public String VehicleCode;
    public String VehicleRegNo;
    public String DriverUserName;
    public String DriverPersonIdentifier;
    public String CustomerID;
    public String OrderNumber;
    public int PreviousOdometerReading;
    public int OdometerReading;
    /**
     * These are boxed so that null can mean no meter readings were taken. getNetLitres relies on
     * NetMeterReading being null in that case.
     */
    public Double PreMeterReading;
    public Double PostMeterReading;
    public Double NetMeterReading;
    public float Litres;
    public int ConsumptionStandardID;
    public String ConsumptionStandardName;
    public double Latitude;
    public double Longitude;
    public float LocationAccuracy;
    public String SignatureBy;
    public String SignatureData;
    public String ValidationReason;
    public String MeterReadingValidationReason;

    /**
     * The litres dispensed: the pump's net meter reading where the screen records meter readings,
     * otherwise the litres entered.
     */
    public double getNetLitres() {
        // For example, NetMeterReading 41.5 gives 41.5 even if Litres is 40. When it is null,
        // Litres (a float) is widened to double.
        return NetMeterReading != null ? NetMeterReading : Litres;
    }
}
