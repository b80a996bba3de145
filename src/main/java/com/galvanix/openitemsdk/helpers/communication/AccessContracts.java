/*
 * Holds one access checkpoint as a Realm-stored object, filled either from a JSON response object
 * by Parse or in code through the nested Builder. Parse calls the setters in a fixed order,
 * because setImage reads the type and direction already stored when it has to pick a default
 * picture. Checkpoints are sorted by comparing CheckpointType against the constant type lists:
 * pedestrian, Bluetooth and online checks drive the default image, BLE handling and the Active
 * flag. The realmGet$/realmSet$ accessors read and write the same public fields as the ordinary
 * getters and setters, but without their extra logic.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONObject;

/**
 * Used for getting the Access Contract from API responses.
 */
public class AccessContracts extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface {

    /**
     * Simple class name, used as the tag for debug logging and for the Crashlytics exception
     * report in Parse.
     */
    private static final String TAG = AccessContracts.class.getSimpleName();
    /**
     * Constants
     */
    public static final String FIELD_CHECKPOINT_NAME = "CheckpointName";
    /**
     * These values are this class's own field names, not JSON keys. For example,
     * FIELD_SIGNAL_THRESHOLD is "SignalThreshold" while the JSON key for the same value is
     * "BTSignalThreshold".
     */
    public static final String FIELD_CHECKPOINT_TYPE = "CheckpointType";
    public static final String FIELD_BARCODE = "Barcode";
    public static final String FIELD_LAST_SEEN = "LastSeen";
    public static final String FIELD_AUTO_SIGNAL_THRESHOLD = "AutoTriggerThreshold";
    public static final String FIELD_VISIBLE = "Visible";
    public static final String FIELD_SIGNAL_THRESHOLD = "SignalThreshold";
    public static final String FIELD_DESCRIPTION = "Description";
    public static final String FIELD_IS_ACTIVE = "Active";
    public static final String FIELD_LATITUDE = "Latitude";
    public static final String FIELD_LONGITUDE = "Longitude";

    public static final String CHECKPOINT_TYPE_GATEMAGICGATE = "GateMagicGate";
    public static final String CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN = "GateMagicPedestrian";

    public static final String CHECKPOINT_TYPE_GC_GATE_BT = "gc_GateBT";
    public static final String CHECKPOINT_TYPE_GC_GATE_PRE_ENTER_BT = "gc_Gate_PreEnterBT";
    public static final String CHECKPOINT_TYPE_GC_GATE_PEDESTRAIN_BT = "gc_Gate_PedestrianBT";
    public static final String CHECKPOINT_TYPE_GC_INTERNAL_BT = "gc_Gate_InternalBT";

    public static final String CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN_BT = "GateMagicPedestrianBT";
    public static final String CHECKPOINT_TYPE_GATEMAGIC_BT = "GateMagicBT";
    public static final String CHECKPOINT_TYPE_GATEMAGIC_BT_INTERNAL = "GateMagicBTInternal";
    public static final String CHECKPOINT_TYPE_GATEMAGIC_BT_ONLY = "GateMagicBTOnly";
    public static final String CHECKPOINT_TYPE_GATEMAGIC_PreEnterBT = "GateMagic_PreEnterBT";

    public static final String CHECKPOINT_TYPE_CLOCK_IN = "ClockIn";
    public static final String CHECKPOINT_TYPE_CLOCK_OUT = "ClockOut";


    /**
     * Nine type strings counted as Bluetooth checkpoints by isBLEBasedCheckpoint, which matches
     * them with List.contains and so respects case: "gatemagicbt" does not match.
     * GateMagicPedestrianBT and gc_Gate_PedestrianBT also appear in PEDESTRIAN_CHECKPOINT.
     */
    public static final String[] BT_CHECKPOINT_TYPES = {
            CHECKPOINT_TYPE_GATEMAGIC_BT,
            CHECKPOINT_TYPE_GATEMAGIC_BT_INTERNAL,
            CHECKPOINT_TYPE_GATEMAGIC_BT_ONLY,
            CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN_BT,
            CHECKPOINT_TYPE_GC_GATE_BT,
            CHECKPOINT_TYPE_GC_GATE_PEDESTRAIN_BT,
            CHECKPOINT_TYPE_GC_INTERNAL_BT,
            CHECKPOINT_TYPE_GC_GATE_PRE_ENTER_BT,
            CHECKPOINT_TYPE_GATEMAGIC_PreEnterBT
    };

    /**
     * Types treated as pedestrian by isPedestrianCheckpoint, compared ignoring case. Membership
     * here picks the pedestrian default images in setImage.
     */
    public static final String[] PEDESTRIAN_CHECKPOINT = {
            CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN_BT,
            CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN,
            CHECKPOINT_TYPE_GC_GATE_PEDESTRAIN_BT
    };


    /**
     * Holds the same two types that isOnlineCheckpoint tests directly; their Bluetooth variants
     * are not included.
     */
    public static final String[] ONLINE_CHECKPOINT_TYPES = {
            CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN,
            CHECKPOINT_TYPE_GATEMAGICGATE
    };

    /**
     * setImage compares against Pedestrian and Vehicle, which are the two values getType can
     * yield.
     */
    public enum CheckPointType {Pedestrian, Vehicle, Barcode}

    ;


    /**
     * JSON fields
     */
    public static final String JSON_FIELD_CHECKPOINT_ID = "CheckpointID";
    /**
     * Keys Parse reads from the response object. BarcodeHash, StartDate, EndDate, MacAddress and
     * the weekday time codes are read by literal keys inside Parse instead.
     */
    public static final String JSON_FIELD_CHECKPOINT_NAME = "CheckpointName";
    public static final String JSON_FIELD_CHECKPOINT_TYPE = "CheckpointType";
    public static final String JSON_FIELD_BARCODE = "Barcode";
    public static final String JSON_FIELD_SHORTNAME = "ShortName";
    public static final String JSON_FIELD_LATITUDE = "Latitude";
    public static final String JSON_FIELD_LONGITUDE = "Longitude";
    public static final String JSON_FIELD_DIRECTION = "Direction";
    public static final String JSON_FIELD_IMAGE = "Image";
    public static final String JSON_FIELD_VISIBLE = "Visible";
    public static final String JSON_FIELD_SIGNAL_THRESHHOLD = "BTSignalThreshold";
    public static final String JSON_FIELD_STRICT = "BTStrict";
    public static final String JSON_FIELD_AUTO_SIGNAL_THRESHOLD = "BTSignalTriggerThreshold";
    /**
     * Parse reads the MAC from the "MacAddress" key and stores it in the Address field; this
     * constant holds the field's name.
     */
    public static final String JSON_FIELD_ADDRESS = "Address";

    // Gives every field a default so a fresh instance holds no null strings
    public AccessContracts() {
        // AutoTriggerThreshold is not set here and keeps Java's default 0, so a fresh or
        // Builder-made instance is auto-trigger-able. Parse writes -100 instead when the key is
        // missing.
        setCheckpointID("");
        setCheckpointName("");
        setBarcode("");
        setCheckpointType("");
        setShortName("");
        setBarcodeHash("");
        setStartDate("");
        setEndDate("");
        setMondayTimeCode("");
        setTuesdayTimeCode("");
        setWednesdayTimeCode("");
        setThursdayTimeCode("");
        setFridayTimeCode("");
        setSaturdayTimeCode("");
        setSundayTimeCode("");
        setVisible(false);
        setSignalThreshold(0);
        setStrict(false);
        setDescription("");
        // Direction and CheckpointType must be set before setImage, which reads them. With both
        // empty here, getType gives Vehicle, the direction matches neither "Enter" nor "Exit", and
        // Image starts as "enter_barcode".
        setDirection("");
        setImage("");
        setMacAddress("");
        setLatitude(0.0);
        setLongitude(0.0);
        setRssi(0);
    }

    public String getImage() {
        return Image;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }


    public void setCheckpointID(String CheckpointID) {
        this.CheckpointID = CheckpointID;
    }

    public void setCheckpointName(String CheckpointName) {
        this.CheckpointName = CheckpointName;
    }

    public void setCheckpointType(String CheckpointType) {
        this.CheckpointType = CheckpointType;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public void setBarcodeHash(String BarcodeHash) {
        this.BarcodeHash = BarcodeHash;
    }

    public void setExtraData(String ExtraData) {
        this.ExtraData = ExtraData;
    }


    public void setAutoTriggerThreshold(int AutoTriggerThreshold) {
        this.AutoTriggerThreshold = AutoTriggerThreshold;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }


    public int getAutoTriggerThreshold() {
        return this.AutoTriggerThreshold;
    }

    /**
     * -100 is the value Parse stores when the response has no BTSignalTriggerThreshold, so a
     * missing key gives false. A stored -80 gives true, and -100 or anything lower gives false.
     */
    public boolean isAutoTriggerAble() {
        return AutoTriggerThreshold > -100;
    }

    /**
     * A non-empty image name is stored unchanged. An empty or null one is replaced by a default
     * chosen from getType and the current Direction, compared ignoring case. For example, type
     * "GateMagicPedestrianBT" with direction "exit" gives "exit_pedestrian", and type
     * "GateMagicBT" with direction "ENTER" gives "enter_vehicle". A direction that is neither
     * Enter nor Exit falls back to "enter_barcode".
     */
    public void setImage(String Image) {
        if (!StringHelper.isNullOrEmpty(Image)) {
            this.Image = Image;
        } else {
            if (CheckPointType.Pedestrian == getType()) {
                if ("Enter".equalsIgnoreCase(getDirection())) {
                    this.Image = "enter_pedestrian";
                } else if ("Exit".equalsIgnoreCase(getDirection())) {
                    this.Image = "exit_pedestrian";
                } else {
                    this.Image = "enter_barcode";
                }
            } else if (CheckPointType.Vehicle == getType()) {
                if ("Enter".equalsIgnoreCase(getDirection())) {
                    this.Image = "enter_vehicle";
                } else if ("Exit".equalsIgnoreCase(getDirection())) {
                    this.Image = "exit_vehicle";
                } else {
                    this.Image = "enter_barcode";
                }
            } else {
                this.Image = "enter_barcode";
            }
        }
    }

    public String getDirection() {
        return this.Direction;
    }

    /**
     * Compares the stored type against every entry of PEDESTRIAN_CHECKPOINT ignoring case. A null
     * or empty type matches none and gives false.
     */
    public boolean isPedestrianCheckpoint() {
        for (String p : PEDESTRIAN_CHECKPOINT) {
            if (p.equalsIgnoreCase(getRemoteType())) return true;
        }
        return false;
    }

    /**
     * Any type outside the pedestrian list counts as Vehicle, including unknown, empty and
     * Bluetooth-only types such as GateMagicBTOnly.
     */
    private CheckPointType getType() {
        if (isPedestrianCheckpoint()) return CheckPointType.Pedestrian;
        return CheckPointType.Vehicle;
    }


    public void setStartDate(String StartDate) {
        // The string is converted by DateHelper.parseJSONDate before storing, so the field holds a
        // Date and never the raw text. The constructor and Parse pass "" when there is no value.
        this.StartDate = DateHelper.parseJSONDate(StartDate);
    }

    public void setEndDate(String EndDate) {
        this.EndDate = DateHelper.parseJSONDate(EndDate);
    }

    public void setMondayTimeCode(String MondayTimeCode) {
        this.MondayTimeCode = MondayTimeCode;
    }

    public void setTuesdayTimeCode(String TuesdayTimeCode) {
        this.TuesdayTimeCode = TuesdayTimeCode;
    }

    public void setWednesdayTimeCode(String WednesdayTimeCode) {
        this.WednesdayTimeCode = WednesdayTimeCode;
    }

    public void setThursdayTimeCode(String ThursdayTimeCode) {
        this.ThursdayTimeCode = ThursdayTimeCode;
    }

    public void setFridayTimeCode(String FridayTimeCode) {
        this.FridayTimeCode = FridayTimeCode;
    }

    public void setSaturdayTimeCode(String SaturdayTimeCode) {
        this.SaturdayTimeCode = SaturdayTimeCode;
    }

    public void setSundayTimeCode(String SundayTimeCode) {
        this.SundayTimeCode = SundayTimeCode;
    }

    public void setActive(boolean Active) {
        this.Active = Active;
    }

    public void setVisible(boolean Visible) {
        this.Visible = Visible;
    }

    public void setSignalThreshold(int SignalThreshold) {
        this.SignalThreshold = SignalThreshold;
    }

    public void setStrict(boolean Strict) {
        this.Strict = Strict;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }


    /**
     * Builder Pattern for this class
     */
    @SuppressWarnings("unused")
    public static class Builder {

        /**
         * Every setter writes into this single instance, and build returns that same object rather
         * than a copy. Calling a setter after build therefore changes an object already handed
         * out.
         */
        private final AccessContracts mInstance = new AccessContracts();

        public Builder(String id) {
            mInstance.setCheckpointID(id);
        }

        public Builder setType(String type) {
            mInstance.setCheckpointType(type);
            return this;
        }

        public Builder setImage(String image) {
            // The Builder cannot set a direction, so Direction stays "" and any blank image given
            // here resolves to "enter_barcode", whatever the type. A non-blank name is kept as
            // given.
            mInstance.setImage(image);
            return this;
        }

        public Builder setName(String name) {
            mInstance.setCheckpointName(name);
            return this;
        }


        public Builder setBarcode(String barcode) {
            mInstance.setBarcode(barcode);
            return this;
        }

        public Builder setRssi(int rssi) {
            mInstance.setRssi(rssi);
            return this;
        }

        public AccessContracts build() {
            return mInstance;
        }
    }

    /**
     * Parse the Access Contract from JSON
     *
     * @param rawContract - JSON object from the response
     * @return AccessContract taken from the response, or null if parsing failed
     */
    public static
    AccessContracts Parse(JSONObject rawContract) {
        // Any exception inside this block, including a null argument or a value that cannot be
        // read as the requested string, boolean, int or double, is reported to Crashlytics, and
        // the method returns null. Callers must check for null.
        try {
            AccessContracts contract = new AccessContracts();

            // Missing string keys fall back to "", the same value the constructor already set.
            contract.setCheckpointID(rawContract.has(JSON_FIELD_CHECKPOINT_ID) ? rawContract.getString(JSON_FIELD_CHECKPOINT_ID) : "");
            contract.setCheckpointName(rawContract.has(JSON_FIELD_CHECKPOINT_NAME) ? rawContract.getString(JSON_FIELD_CHECKPOINT_NAME) : "");
            contract.setCheckpointType(rawContract.has(JSON_FIELD_CHECKPOINT_TYPE) ? rawContract.getString(JSON_FIELD_CHECKPOINT_TYPE) : "");
            contract.setBarcode(rawContract.has(JSON_FIELD_BARCODE) ? rawContract.getString(JSON_FIELD_BARCODE) : "");
            contract.setShortName(rawContract.has(JSON_FIELD_SHORTNAME) ? rawContract.getString(JSON_FIELD_SHORTNAME) : "");
            contract.setBarcodeHash(rawContract.has("BarcodeHash") ? rawContract.getString("BarcodeHash") : "");
            contract.setStartDate(rawContract.has("StartDate") ? rawContract.getString("StartDate") : "");
            contract.setEndDate(rawContract.has("EndDate") ? rawContract.getString("EndDate") : "");
            contract.setMondayTimeCode(rawContract.has("MondayTimeCode") ? rawContract.getString("MondayTimeCode") : "");
            contract.setTuesdayTimeCode(rawContract.has("TuesdayTimeCode") ? rawContract.getString("TuesdayTimeCode") : "");
            contract.setWednesdayTimeCode(rawContract.has("WednesdayTimeCode") ? rawContract.getString("WednesdayTimeCode") : "");
            contract.setThursdayTimeCode(rawContract.has("ThursdayTimeCode") ? rawContract.getString("ThursdayTimeCode") : "");
            contract.setFridayTimeCode(rawContract.has("FridayTimeCode") ? rawContract.getString("FridayTimeCode") : "");
            contract.setSaturdayTimeCode(rawContract.has("SaturdayTimeCode") ? rawContract.getString("SaturdayTimeCode") : "");
            contract.setSundayTimeCode(rawContract.has("SundayTimeCode") ? rawContract.getString("SundayTimeCode") : "");

            // The MAC is copied only when present and non-empty; otherwise the constructor's ""
            // stays.
            if (rawContract.has("MacAddress") && !StringHelper.isNullOrEmpty(rawContract.getString("MacAddress"))) {
                contract.setMacAddress(rawContract.getString("MacAddress"));
            }

            // Three cases. A missing key or a JSON null leaves the constructor's 0.0. A value
            // whose text StringHelper reports as empty stores 0.0. Anything else goes through
            // getDouble, so "12.5" or 12.5 store 12.5, while "abc" throws and makes Parse return
            // null.
            if (rawContract.has(AccessContracts.JSON_FIELD_LONGITUDE)) {
                if (!rawContract.isNull(AccessContracts.JSON_FIELD_LONGITUDE)) {
                    if (!StringHelper.isNullOrEmpty(rawContract.get(AccessContracts.JSON_FIELD_LONGITUDE) + "")) {
                        contract.setLongitude(rawContract.getDouble(AccessContracts.JSON_FIELD_LONGITUDE));
                    } else {
                        contract.setLongitude(0.0);
                    }
                }
            }

            if (rawContract.has(AccessContracts.JSON_FIELD_LATITUDE)) {
                if (!rawContract.isNull(AccessContracts.JSON_FIELD_LATITUDE)) {
                    if (!StringHelper.isNullOrEmpty(rawContract.get(AccessContracts.JSON_FIELD_LATITUDE) + "")) {
                        contract.setLatitude(rawContract.getDouble(AccessContracts.JSON_FIELD_LATITUDE));
                    } else {
                        contract.setLatitude(0.0);
                    }
                }
            }

            // getBoolean and getInt throw on values they cannot convert, which ends the parse with
            // a null result rather than a partly filled contract.
            contract.setVisible(rawContract.has(JSON_FIELD_VISIBLE) ? rawContract.getBoolean(JSON_FIELD_VISIBLE) : false);
            contract.setSignalThreshold(rawContract.has(JSON_FIELD_SIGNAL_THRESHHOLD) ? rawContract.getInt(JSON_FIELD_SIGNAL_THRESHHOLD) : 0);
            contract.setStrict(rawContract.has(JSON_FIELD_STRICT) ? rawContract.getBoolean(JSON_FIELD_STRICT) : false);
            // Direction, like CheckpointType earlier, must be stored before setImage on the next
            // line, which uses both to choose a default image when "Image" is missing or blank.
            contract.setDirection(rawContract.has(JSON_FIELD_DIRECTION) ? rawContract.getString(JSON_FIELD_DIRECTION) : "");
            contract.setImage(rawContract.has(JSON_FIELD_IMAGE) ? rawContract.getString(JSON_FIELD_IMAGE) : "");
            // -100 marks "no auto-trigger", since isAutoTriggerAble needs a value above -100.
            contract.setAutoTriggerThreshold(rawContract.has(JSON_FIELD_AUTO_SIGNAL_THRESHOLD) ? rawContract.getInt(JSON_FIELD_AUTO_SIGNAL_THRESHOLD) : -100);

            // Active is derived from the type rather than read from the response: only
            // GateMagicGate and GateMagicPedestrian, in any case, become active.
            if (contract.isOnlineCheckpoint()) {
                contract.setActive(true);
            } else {
                contract.setActive(false);
            }

            return contract;
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[Parse] JSON Exception: " + ex.getMessage(), ex);
        }

        return null;
    }

    /**
     * Check to see if the checkpoint type is one of the Bluetooth based types
     *
     * @param checkpointType - type to check
     * @param checkpointName - only used for logging
     * @return true if the type is a Bluetooth type otherwise false
     */
    public static boolean isBLEBasedCheckpoint(String checkpointType, String checkpointName) {
        // Logs every check at debug level. The lookup respects case, unlike isBLEOnlyCheckpoint
        // and isOnlineCheckpoint, so "gatemagicbtonly" is not BLE-based here yet is BLE-only
        // there.
        Log.d(TAG, "CheckpointType: " + checkpointType + " " + checkpointName);
        return !StringHelper.isNullOrEmpty(checkpointType) && Arrays.asList(BT_CHECKPOINT_TYPES).contains(checkpointType);
    }

    public void setMacAddress(String macAddress) {
        Address = macAddress;
    }

    public String getMacAddress() {
        return this.Address;
    }

    public boolean isActive() {
        return this.Active;
    }

    public boolean isBLECheckPoint() {
        return isBLEBasedCheckpoint(this.CheckpointType, this.CheckpointName);
    }


    public boolean isBLEOnlyCheckpoint() {
        // Ignores case, so "gatemagicbtonly" matches.
        return CHECKPOINT_TYPE_GATEMAGIC_BT_ONLY.equalsIgnoreCase(CheckpointType);
    }

    public String getShortName() {
        return ShortName;
    }

    // Call this method when we have a barcode
    //TODO proper pattern matching for split
    public int getRelay() {
        Log.d(TAG, "Relay: " + this.Barcode);
        // The barcode is split on a literal dot, and exactly two parts are needed. "123.4" gives
        // relay 4, while "1.2.3", "123" and "123." (the trailing empty part is dropped by split)
        // all give -1. A non-numeric second part, as in "123.x", makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        String[] blocks = !StringHelper.isNullOrEmpty(Barcode) ? Barcode.split("\\.") : null;

        if(blocks != null && blocks.length == 2) {
            return Integer.parseInt(blocks[1]);
        }
        return -1;
    }

    public String getSerialNo() {
        // Uses the same split rule as getRelay: "123.4" gives "123", and any barcode that does not
        // split into exactly two parts gives "".
        String[] blocks = !StringHelper.isNullOrEmpty(Barcode) ? Barcode.split("\\.") : null;

        if(blocks != null && blocks.length == 2) {
            return blocks[0];
        }
        return "";
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getExtraData() {
        return ExtraData;
    }

    public String getBarcodeHash() {
        return BarcodeHash;
    }

    public String getCheckpointName() {
        return CheckpointName;
    }

    public String getBarcode() {
        return Barcode;
    }

    public String getCheckpointType() {
        return CheckpointType;
    }

    public String getDescription() {
        return Description;
    }

    public boolean isOnlineCheckpoint() {
        // Compares ignoring case against the two types of ONLINE_CHECKPOINT_TYPES. Parse uses the
        // result to set Active.
        return CHECKPOINT_TYPE_GATEMAGICGATE.equalsIgnoreCase(getCheckpointType())
                || CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN.equalsIgnoreCase(getCheckpointType());
    }

    /**
     * Returns the same field as getCheckpointType; isPedestrianCheckpoint reads the type through
     * this method.
     */
    public String getRemoteType() {
        return CheckpointType;
    }

    public int getSignalThreshold() {
        return SignalThreshold;
    }

    public boolean getStrict() {
        return Strict;
    }

    public void setLastSeen(long lastSeen) {
        // Negative times are stored as 0, so -5 becomes 0 and 1000 stays 1000.
        this.LastSeen = (lastSeen < 0) ? 0 : lastSeen;
    }

    public long getLastSeen() {
        return this.LastSeen;
    }

    public void setRssi(int rssi) {
        this.RSSI = rssi;
    }

    public int getRSSI() {
        return this.RSSI;
    }

    public void setToleranceInMeters(int meters) {
        this.ToleranceInMeters = meters;
    }

    public int getToleranceInMeters() {
        return this.ToleranceInMeters;
    }

    /**
     * Realm's primary key, so each stored checkpoint needs its own ID. It defaults to "" in the
     * constructor and is set by the Builder's constructor or by Parse.
     */
    @PrimaryKey
    public String CheckpointID;
    public String CheckpointName;
    public String CheckpointType;
    public String Barcode;
    public String ShortName;
    /**
     * Holds the result of DateHelper.parseJSONDate, not the response text.
     */
    public Date StartDate;
    public Date EndDate;
    public String MondayTimeCode;
    public String TuesdayTimeCode;
    public String WednesdayTimeCode;
    public String ThursdayTimeCode;
    public String FridayTimeCode;
    public String SaturdayTimeCode;
    public String SundayTimeCode;
    /**
     * Derived in Parse from isOnlineCheckpoint rather than read from JSON.
     */
    public boolean Active;
    public boolean Visible;
    public double Latitude;
    public double Longitude;
    public String Description;
    public String BarcodeHash;
    public String Direction;
    public String ExtraData;
    public int SignalThreshold;
    public boolean Strict;
    /**
     * Values above -100 enable auto-triggering; Parse writes -100 when the response has no value.
     */
    public int AutoTriggerThreshold;
    /**
     * Holds the MAC address written by setMacAddress and read by getMacAddress.
     */
    public String Address;
    public String Image;
    public int RSSI;
    public int ToleranceInMeters;
    /**
     * Kept at 0 or above by setLastSeen.
     */
    public long LastSeen;

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$ShortName() {
        return this.ShortName;
    }

    @Override
    public void realmSet$ShortName(String value) {
        this.ShortName = value;
    }

    @Override
    public String realmGet$CheckpointName() {
        return this.CheckpointName;
    }

    @Override
    public void realmSet$CheckpointName(String value) {
        this.CheckpointName = value;
    }

    @Override
    public String realmGet$Direction() {
        return this.Direction;
    }

    @Override
    public void realmSet$Direction(String value) {
        this.Direction = value;
    }

    @Override
    public Date realmGet$StartDate() {
        return this.StartDate;
    }

    /**
     * Takes a Date directly and skips the DateHelper conversion that setStartDate performs.
     */
    @Override
    public void realmSet$StartDate(Date value) {
        this.StartDate = value;
    }

    @Override
    public Date realmGet$EndDate() {
        return this.EndDate;
    }

    @Override
    public void realmSet$EndDate(Date value) {
        this.EndDate = value;
    }

    @Override
    public String realmGet$MondayTimeCode() {
        return this.MondayTimeCode;
    }

    @Override
    public void realmSet$MondayTimeCode(String value) {
        this.MondayTimeCode = value;
    }

    @Override
    public String realmGet$TuesdayTimeCode() {
        return this.TuesdayTimeCode;
    }

    @Override
    public void realmSet$TuesdayTimeCode(String value) {
        this.TuesdayTimeCode = value;
    }

    @Override
    public String realmGet$WednesdayTimeCode() {
        return this.WednesdayTimeCode;
    }

    @Override
    public void realmSet$WednesdayTimeCode(String value) {
        this.WednesdayTimeCode = value;
    }

    @Override
    public String realmGet$ThursdayTimeCode() {
        return this.ThursdayTimeCode;
    }

    @Override
    public void realmSet$ThursdayTimeCode(String value) {
        this.ThursdayTimeCode = value;
    }

    @Override
    public String realmGet$FridayTimeCode() {
        return this.FridayTimeCode;
    }

    @Override
    public void realmSet$FridayTimeCode(String value) {
        this.FridayTimeCode = value;
    }

    @Override
    public String realmGet$SaturdayTimeCode() {
        return this.SaturdayTimeCode;
    }

    @Override
    public void realmSet$SaturdayTimeCode(String value) {
        this.SaturdayTimeCode = value;
    }

    @Override
    public String realmGet$SundayTimeCode() {
        return this.SundayTimeCode;
    }

    @Override
    public void realmSet$SundayTimeCode(String value) {
        this.SundayTimeCode = value;
    }

    @Override
    public String realmGet$CheckpointID() {
        return this.CheckpointID;
    }

    @Override
    public void realmSet$CheckpointID(String value) {
        this.CheckpointID = value;
    }

    @Override
    public String realmGet$CheckpointType() {
        return this.CheckpointType;
    }

    /**
     * Changing the type here does not recompute Active, which Parse derives once from the type.
     */
    @Override
    public void realmSet$CheckpointType(String value) {
        this.CheckpointType = value;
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
    public String realmGet$Image() {
        return this.Image;
    }

    /**
     * Stores the value as given, so an empty string stays empty instead of getting the default
     * that setImage would pick.
     */
    @Override
    public void realmSet$Image(String value) {
        this.Image = value;
    }

    @Override
    public boolean realmGet$Visible() {
        return this.Visible;
    }

    @Override
    public void realmSet$Visible(boolean value) {
        this.Visible = value;
    }

    @Override
    public double realmGet$Latitude() {
        return this.Latitude;
    }

    @Override
    public void realmSet$Latitude(double value) {
        this.Latitude = value;
    }

    @Override
    public double realmGet$Longitude() {
        return this.Longitude;
    }

    @Override
    public void realmSet$Longitude(double value) {
        this.Longitude = value;
    }

    @Override
    public int realmGet$ToleranceInMeters() {
        return this.ToleranceInMeters;
    }

    @Override
    public void realmSet$ToleranceInMeters(int value) {
        this.ToleranceInMeters = value;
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
    public String realmGet$BarcodeHash() {
        return this.BarcodeHash;
    }

    @Override
    public void realmSet$BarcodeHash(String value) {
        this.BarcodeHash = value;
    }

    @Override
    public boolean realmGet$Strict() {
        return this.Strict;
    }

    @Override
    public void realmSet$Strict(boolean value) {
        this.Strict = value;
    }

    @Override
    public int realmGet$AutoTriggerThreshold() {
        return this.AutoTriggerThreshold;
    }

    @Override
    public void realmSet$AutoTriggerThreshold(int value) {
        this.AutoTriggerThreshold = value;
    }

    @Override
    public boolean realmGet$Active() {
        return this.Active;
    }

    @Override
    public void realmSet$Active(boolean value) {
        this.Active = value;
    }

    @Override
    public String realmGet$Address() {
        return this.Address;
    }

    /**
     * Writes the same field as setMacAddress.
     */
    @Override
    public void realmSet$Address(String value) {
        this.Address = value;
    }

    @Override
    public int realmGet$SignalThreshold() {
        return this.SignalThreshold;
    }

    @Override
    public void realmSet$SignalThreshold(int value) {
        this.SignalThreshold = value;
    }

    @Override
    public int realmGet$RSSI() {
        return this.RSSI;
    }

    @Override
    public void realmSet$RSSI(int value) {
        this.RSSI = value;
    }

    @Override
    public long realmGet$LastSeen() {
        return this.LastSeen;
    }

    /**
     * Stores the value as given, so a negative time is not clamped to 0 as setLastSeen would do.
     */
    @Override
    public void realmSet$LastSeen(long value) {
        this.LastSeen = value;
    }

    @Override
    public String realmGet$ExtraData() {
        return this.ExtraData;
    }

    @Override
    public void realmSet$ExtraData(String value) {
        this.ExtraData = value;
    }
}
