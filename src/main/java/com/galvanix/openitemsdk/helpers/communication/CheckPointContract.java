/*
 * Represents a gate or access checkpoint stored in Realm under CheckpointID, shown as a display
 * item named by CheckpointName and identified by Barcode. Barcode holds a serial number and an
 * optional relay number separated by a dot, which getSerialNo and getRelay split apart.
 * CheckpointType drives the classification methods; most test a lowercase prefix, and the BLE
 * decision is left to AccessContracts.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class CheckPointContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface {

    public static final String c_GateInternalCheckIn = "GateInternalCheckIn";

    /**
     * CheckpointID is the stored key, while _id returns Barcode instead.
     */
    @PrimaryKey
    public int CheckpointID;
    public String CheckpointName;
    public String CheckpointType;
    public String Direction;
    public Date LastEditDate;
    public String Barcode;
    public String BarcodeHash;
    public String Url;
    public String ShortName;


    public CheckPointContract() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String _id() {
        return realmGet$Barcode();
    }

    @Override
    public String _code() {
        return null;
    }

    @Override
    public String _category() {
        return null;
    }

    @Override
    public String _type() {
        return null;
    }

    @Override
    public String _description() {
        return null;
    }

    @Override
    public String _display() {
        return realmGet$CheckpointName();
    }

    /**
     * Renaming the display text writes through to CheckpointName.
     */
    @Override
    public void _set_display(String display) {
        realmSet$CheckpointName(display);
    }

    /**
     * Name first, then the barcode on a new line when it is non-empty and differs from the name
     * ignoring case, so "Main Gate" with "A1F3.2" gives "Main Gate\nA1F3.2"; with no name only the
     * barcode remains, and with neither the result is an empty string, never null.
     */
    @Override
    public String _displaySelect() {
        String displayText = "";

        if (!StringHelper.isNullOrEmpty(realmGet$CheckpointName())) {
            displayText += realmGet$CheckpointName();
        }
        if (!StringHelper.isNullOrEmpty(realmGet$Barcode()) && !realmGet$Barcode().equalsIgnoreCase(realmGet$CheckpointName())) {
            if (!StringHelper.isNullOrEmpty(displayText) && displayText.length() > 0)
                displayText += "\n";
            displayText += realmGet$Barcode();
        }

        return displayText;
    }

    public String[] _searchables() {
        return new String[]{_displaySelect(), _id()};
    }

    /**
     * This side never gets null from _displaySelect, but the other item may, in which case both
     * are compared by _display instead.
     */
    @Override
    public int compareTo(IDisplayItem o) {

        if (_displaySelect() != null && o._displaySelect() != null) {
            return _displaySelect().compareToIgnoreCase(o._displaySelect());
        }
        return _display().compareToIgnoreCase(o._display());
    }

    /**
     * Prefix test on the lowercased type, so "GC_Gate_North" matches and a null type does not.
     */
    public boolean isGCGate() {

        return realmGet$CheckpointType() != null && realmGet$CheckpointType().toLowerCase().startsWith("gc_gate");
    }

    public String getKey() {
        return realmGet$BarcodeHash();
    }

    /**
     * Splits on a literal dot (escaped because split takes a regex), so "A1F3.2.9" gives relay 2;
     * with no dot or no barcode the relay is 0. The part after the first dot must be a decimal
     * integer, or parseInt throws NumberFormatException.
     */
    public int getRelay() {
        if (!StringHelper.isNullOrEmpty(realmGet$Barcode())) {
            String[] parts = realmGet$Barcode().split("\\.");
            if (parts.length > 1) {
                return Integer.parseInt(parts[1]);
            }
        }
        return 0;
    }

    /**
     * Returns the text before the first dot, or the whole barcode when it has none; an empty
     * barcode gives "".
     */
    public String getSerialNo() {
        if (!StringHelper.isNullOrEmpty(realmGet$Barcode())) {
            String[] parts = realmGet$Barcode().split("\\.");
            return parts[0];
        }
        return "";
    }

    public boolean isTag() {
        return realmGet$CheckpointType() != null && (realmGet$CheckpointType().toLowerCase().startsWith("tag"));
    }

    /**
     * A gatemagic-prefixed type that AccessContracts does not class as BLE-based.
     */
    public boolean isGateMagicWihtoutBT() {
        return !StringHelper.isNullOrEmpty(realmGet$CheckpointType()) && realmGet$CheckpointType().toLowerCase().startsWith("gatemagic") && !isBLEBasedCheckpoint();
    }

    //    check it is a BLE based checkpoint
    public boolean isBLEBasedCheckpoint() {
        return AccessContracts.isBLEBasedCheckpoint(realmGet$CheckpointType(), realmGet$CheckpointName());
    }

    /**
     * Exact match ignoring case, unlike the prefix tests around it.
     */
    public boolean isBLEOnlyCheckpoint(){
        return !StringHelper.isNullOrEmpty(realmGet$CheckpointType()) && realmGet$CheckpointType().equalsIgnoreCase("GateMagicBTOnly");
    }

    public boolean isImproBasedCheckpoint() {
        return !StringHelper.isNullOrEmpty(realmGet$CheckpointType()) && realmGet$CheckpointType().toLowerCase().startsWith("Impro".toLowerCase());
    }

    /**
     * Same test as isImproBasedCheckpoint.
     */
    public boolean isImproGate() {
        return !StringHelper.isNullOrEmpty(realmGet$CheckpointType()) && realmGet$CheckpointType().toLowerCase().startsWith("Impro".toLowerCase());
    }

    /**
     * Exact match against c_GateInternalCheckIn, ignoring case.
     */
    public boolean isGateCheckIn() {
        return !StringHelper.isNullOrEmpty(realmGet$CheckpointType()) && c_GateInternalCheckIn.equalsIgnoreCase(realmGet$CheckpointType());
    }

    /**
     * These accessors read and write the public fields directly; a managed Realm proxy overrides
     * them to use the database.
     */
    @Override
    public String realmGet$Barcode() {
        return Barcode;
    }

    @Override
    public String realmGet$BarcodeHash() {
        return BarcodeHash;
    }

    @Override
    public int realmGet$CheckpointID() {
        return CheckpointID;
    }

    @Override
    public String realmGet$CheckpointName() {
        return CheckpointName;
    }

    @Override
    public String realmGet$CheckpointType() {
        return CheckpointType;
    }

    @Override
    public String realmGet$Direction() {
        return Direction;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    @Override
    public String realmGet$ShortName() {
        return ShortName;
    }

    @Override
    public String realmGet$Url() {
        return Url;
    }

    @Override
    public void realmSet$Barcode(String value) {
        Barcode = value;
    }

    @Override
    public void realmSet$BarcodeHash(String value) {
        BarcodeHash = value;
    }

    @Override
    public void realmSet$CheckpointID(int value) {
        CheckpointID = value;
    }

    @Override
    public void realmSet$CheckpointName(String value) {
        CheckpointName = value;
    }

    @Override
    public void realmSet$CheckpointType(String value) {
        CheckpointType = value;
    }

    @Override
    public void realmSet$Direction(String value) {
        Direction = value;
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        LastEditDate = value;
    }

    @Override
    public void realmSet$ShortName(String value) {
        ShortName = value;
    }

    @Override
    public void realmSet$Url(String value) {
        Url = value;
    }
}
