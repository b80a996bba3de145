/*
 * Carries one weighbridge record, mapped to XML by the Simple framework, and presents it as an
 * IDisplayItem. The annotated attributes are optional, so a missing one leaves the Java default:
 * null, 0 or 0.0. Display, selection and sort text all come from _displayFull, which stacks
 * vehicle registration, person identifier, person name and customer on separate lines, and
 * WeighbridgeGuid serves as the id.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.Date;

import org.simpleframework.xml.Attribute;

public class WeighbridgeContract implements IDisplayItem {

    public String WorkItemTemplateGuid;
    public String ShippingReferenceNumber;
    public String PurchaseOrderNumber;
    public String TransporterId;
    public String ClientId;
    public String ClientName;
    public String DestinationID;
    public String DestinationName;
    public String BookingReferenceNumber;
    public String DeliveryNo;
    public Date WeighBridgeInDateTime;

    /**
     * required = false lets input without this attribute still load; primitive fields such as the
     * masses then stay 0.
     */
    @Attribute(required = false)
    public String ValidationReason;
    @Attribute(required = false)
    public String WorkItemGuid;
    @Attribute(required = false)
    public String VehicleRegNo;
    @Attribute(required = false)
    public int OdometerReading;
    @Attribute(required = false)
    public String TicketData;
    @Attribute(required = false)
    public Date GrossDate;
    @Attribute(required = false)
    public int GrossMass;
    @Attribute(required = false)
    public Date TareDate;
    @Attribute(required = false)
    public int TareMass;
    @Attribute(required = false)
    public Date CreationDate;
    @Attribute(required = false)
    public String ProductCode;

    @Attribute(required = false)
    public int CustomerVisitTypeID;
    @Attribute(required = false)
    public String CustomerVisitTypeName;
    @Attribute(required = false)
    public Date DateCompleted;
    @Attribute(required = false)
    public String TicketNumber;
    @Attribute(required = false)
    public String WeighbridgeGuid;
    @Attribute(required = false)
    public String Trailer1RegNo;
    @Attribute(required = false)
    public String Trailer2RegNo;
    @Attribute(required = false)
    public double Weight;
    @Attribute(required = false)
    public String Customer;
    @Attribute(required = false)
    public String PersonIdentifier;
    @Attribute(required = false)
    public String PersonIdentifierName;
    @Attribute(required = false)
    public String ProductName;
    @Attribute(required = false)
    public double WeightMass2;
    @Attribute(required = false)
    public int NettMass;
    @Attribute(required = false)
    public double WeightMass3;

    public WeighbridgeContract() {
    }

    @Override
    public int compareTo(IDisplayItem iDisplayItem) {
        // This item's own _displaySelect is never null because _displayFull always builds a
        // string, so the else branch runs only when the other item's selection text is null. Both
        // branches compare ignoring case.
        if (_displaySelect() != null && iDisplayItem._displaySelect() != null)
            return _displaySelect().compareToIgnoreCase(iDisplayItem._displaySelect());
        else
            return _display().compareToIgnoreCase(iDisplayItem._display());
    }

    @Override
    public String _id() {
        return WeighbridgeGuid;
    }

    @Override
    public String _code() {
        return null;
    }

    @Override
    public String _type() {
        return null;
    }

    /**
     * Search matches against the multi-line display text and WeighbridgeGuid; the id entry is null
     * when no guid is set.
     */
    public String[] _searchables() {
        return new String[]
                {
                        _displaySelect(),
                        _id()
                };
    }

    @Override
    public String _description() {
        return null;
    }

    @Override
    public String _category() {
        return null;
    }

    @Override
    public String _displaySelect() {
        return _display();
    }

    @Override
    public String _display() {
        return _displayFull();
    }

    /**
     * Each non-empty value is followed by CRLF, so the text ends with a line break. VehicleRegNo
     * "AB12" and Customer "Delta" with the rest empty gives "AB12\r\nDelta\r\n", and all fields
     * empty gives "".
     */
    public String _displayFull() {

        String result = "";

        result += StringHelper.isNullOrEmpty(VehicleRegNo) ? "" : VehicleRegNo + "\r\n";
        result += StringHelper.isNullOrEmpty(PersonIdentifier) ? "" : PersonIdentifier + "\r\n";
        result += StringHelper.isNullOrEmpty(PersonIdentifierName) ? "" : PersonIdentifierName + "\r\n";
        result += StringHelper.isNullOrEmpty(Customer) ? "" : Customer + "\r\n";

        return result;
    }

    /**
     * Display text is computed from fields, so this setter does nothing.
     */
    @Override
    public void _set_display(String displayName) {

    }
}
