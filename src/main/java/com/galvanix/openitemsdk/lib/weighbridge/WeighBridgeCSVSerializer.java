/*
 * Converts a weighbridge ticket between a WeighbridgeContract and a single CSV line using opencsv.
 * serialize writes a fixed 21-column row with blank fields in the unused positions. deserialize
 * reads a 30-column row and takes the larger of its two weighings as gross and the smaller as
 * tare. Both methods record failures to Crashlytics instead of throwing, returning an empty string
 * or null, so callers must check the result.
 */
package com.galvanix.openitemsdk.lib.weighbridge;

import android.util.Log;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.WeighbridgeContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class WeighBridgeCSVSerializer {
    /**
     * Only columns 0, 3, 4, 7, 8, 9 and 20 carry data; every other column is written as an empty
     * field so that each value keeps its position. If writing fails, the method returns the empty
     * string it started with.
     */
    public String serialize(WeighbridgeContract scale) {
        String csv = "";

        StringWriter writer = new StringWriter();
        CSVWriter csvWriter = new CSVWriter(writer);
        try {
            csvWriter.writeNext(new String[]{
                    scale.VehicleRegNo, "", "", scale.TransporterId, scale.Customer, "", "", scale.ProductCode, scale.ProductName, scale.BookingReferenceNumber, "", "", "", "", "", "", "", "", "", "", scale.TicketNumber
            });
            csv = writer.toString();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        } finally {
            try {
                csvWriter.close();
                writer.close();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }

        Log.d("WeighBridgeCSV", csv);
        return csv;
    }

    /**
     * Returns null when the input is null or empty, does not parse to exactly one record, has
     * fewer than 30 fields, or has a non-numeric value in column 14, 21 or 25 (the exception is
     * caught below). It also returns null when the vehicle registration is empty.
     */
    public WeighbridgeContract deserialize(String csv) {
        if (csv == null)
            return null;
        StringReader reader = new StringReader(csv);
        CSVReader csvReader = new CSVReader(reader);

        WeighbridgeContract scale = null;

        try {
            if (!StringHelper.isNullOrEmpty(csv)) {
                List<String[]> myEntries = new ArrayList<>();
                myEntries = csvReader.readAll();
                if (myEntries.size() == 1) {
                    String[] scaleString = myEntries.get(0);

                    scale = new WeighbridgeContract();

                    scale.VehicleRegNo = scaleString[0];
                    String code = scaleString[1];
                    String description = scaleString[2];
                    scale.ClientId = code;
                    scale.ClientName = description;

                    scale.TransporterId = scaleString[3];
                    scale.Customer = scaleString[4];

                    scale.DestinationID = scaleString[5];
                    scale.DestinationName = scaleString[6];

                    scale.ProductCode = scaleString[7];
                    scale.ProductName = scaleString[8];
                    scale.PurchaseOrderNumber = scaleString[9];

                    scale.DeliveryNo = scaleString[10];

                    String orderNumber = scaleString[11];
                    String ticketNumber = scaleString[12];
                    String ticketType = scaleString[13];
                    // Columns 14 and 21 hold the two weighings as decimals; trim lets padded
                    // values such as " 12000.5" parse.
                    scale.Weight = Double.parseDouble(scaleString[14].trim());
                    String scaleId = scaleString[15];
                    String weightUnit = scaleString[16];
                    String weightMass = scaleString[17];
                    String userId = scaleString[18];
                    String userName = scaleString[19];
                    String dateTime = scaleString[20];
                    scale.WeightMass2 = Double.parseDouble(scaleString[21].trim());
                    String userId2 = scaleString[22];
                    String userName2 = scaleString[23];
                    String dateTime2 = scaleString[24];

                    // Example: Weight 12000.0 and WeightMass2 30500.0 give tare 12000 and gross
                    // 30500. Equal weights take the else branch, so both masses get the same
                    // value. The int casts drop any fraction, so 12000.9 becomes 12000.
                    if (scale.WeightMass2 > scale.Weight) {
                        //First weight is the tare
                        scale.TareMass = (int) scale.Weight;
                        scale.GrossMass = (int) scale.WeightMass2;
                    }
                    else {
                        scale.TareMass = (int) scale.WeightMass2;
                        scale.GrossMass = (int) scale.Weight;
                    }

                    // Nett mass is read from column 25 as an integer, not computed from gross
                    // minus tare.
                    scale.NettMass = Integer.parseInt(scaleString[25].trim());
                    String processed = scaleString[26];
                    String scaleNumber = scaleString[27];
                    String extraTicket = scaleString[28];
                    // A blank column 29 falls back to column 27's value, which is not trimmed.
                    scale.TicketNumber = !StringHelper.isNullOrEmpty(scaleString[29]) ? scaleString[29].trim() : scaleNumber;
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
            // Any parse or index failure discards the partly filled object, so the caller never
            // receives a half-read ticket.
            scale = null;
        } finally {
            reader.close();
            try {
                csvReader.close();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }
        // A row without a vehicle registration counts as no ticket.
        if (scale != null && !StringHelper.isNullOrEmpty(scale.VehicleRegNo))
            return scale;
        return null;
    }
}
