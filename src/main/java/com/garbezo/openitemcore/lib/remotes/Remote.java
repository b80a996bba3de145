/*
 * Holds one remote's barcode, address, short name, free-form extras and trigger flags, and runs a
 * trigger by handing an event to a supplied strategy. The trigger wraps the strategy's Single to
 * record elapsed time and to mark the event failed on error or OK on success. The barcode is read
 * as two dot-separated parts: a serial number and a relay number. Static helpers classify BLE
 * names by the first letter of a 13-character name, with letter case separating version 1 from
 * version 2.
 */
package com.garbezo.openitemcore.lib.remotes;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.polidea.rxandroidble2.RxBleDevice;
import com.garbezo.openitemcore.lib.remotes.events.IRemoteTriggerEvent;
import com.garbezo.openitemcore.lib.remotes.events.RemoteTriggerEvent;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Remote implements IRemote {

    /**
     * Starts empty so that addTag appends to "" instead of to "null".
     */
    protected String RemoteName = "";

    protected String Barcode;
    protected String Address;
    protected String ShortName;
    /**
     * A repeated tag in putExtra replaces the earlier value.
     */
    protected Map<String, Object> Extras = new HashMap<>();
    protected boolean isAutoTriggerable;
    /**
     * Marked transient, so Java serialization leaves the callback out; isAuthenticationRequired
     * depends only on whether it is set.
     */
    protected transient AuthenticationRequiredCallback mAuthenticationRequiredCallback;

    @Override
    public IRemote putExtra(String tag, Object val) {
        Extras.put(tag, val);
        return this;
    }

    @Override
    public Object getExtra(String strExtra) {
        return Extras.get(strExtra);
    }

    @Override
    public Single<IRemoteTriggerEvent> trigger(Context context, ITriggerStrategy strategy, IRemoteTriggerEvent triggerEvent) {

        // The time is taken when trigger is called, not on subscription, so any delay before
        // subscribing counts toward the duration.
        long startTimeMillis = System.currentTimeMillis();

        // doFinally runs after either success or error, so the duration is always set. The failure
        // result goes on the passed-in event, while the OK result goes on whichever event the
        // strategy emits.
        return strategy.trigger(context, triggerEvent)
                .doFinally(() -> triggerEvent.setDuration(System.currentTimeMillis() - startTimeMillis))
                .doOnError(error -> {
                    triggerEvent.log("[Remote][EXCEPTION]", "Remote Trigger Exception - ", error.toString());
                    triggerEvent.setResult(IRemoteTriggerEvent.EventResult.RESULT_FAIL);
                })
                .doOnSuccess(success -> {
                    success.log("[Remote][TRIGGER]", "Remote Successfully Triggered...", "(" + getBarcode() + ")");
                    success.setResult(IRemoteTriggerEvent.EventResult.RESULT_OK);
                });
    }

    @Override
    public Single<IRemoteTriggerEvent> trigger(Context context, ITriggerStrategy strategy) {
        // Builds a fresh event bound to this remote for each call.
        return trigger(context, strategy, new RemoteTriggerEvent(this));
    }

    @Override
    public int getRelay() {
        // The dot is escaped because split takes a regex, and a bare "." would match every
        // character.
        final String delimiter = "\\.";
        try {
            String[] barcodeParts = null;
            if (!StringHelper.isNullOrEmpty(Barcode)) {
                barcodeParts = Barcode.split(delimiter);
            }
            // "ABC123.4" splits into ["ABC123","4"] and returns 4; "ABC123" or "A.B.C" falls
            // through to -1. A non-numeric part such as "ABC.x" throws NumberFormatException,
            // which is caught and logged, so the result is also -1.
            if (barcodeParts != null && barcodeParts.length == 2) {
                return Integer.parseInt(barcodeParts[1]);
            }
        } catch (Exception e) {
            Log.e("Remote", "Failed to parse relay from barcode: " + Barcode + " " + e + " " + e.getMessage() + " " + e.getLocalizedMessage() + " " + e.getCause() + " " + Arrays.toString(e.getStackTrace()) + " " + Arrays.toString(e.getSuppressed()) + " " + Arrays.toString(e.getStackTrace()));
        }

        return -1;
    }

    @Override
    public String getSerialNo() {
        final String delimiter = "\\.";
        String[] barcodeParts = null;
        if (!StringHelper.isNullOrEmpty(Barcode)) {
            barcodeParts = Barcode.split(delimiter);
        }
        // Uses the same two-part rule as getRelay, so a barcode with no dot or with extra dots
        // gives "".
        if (barcodeParts != null && barcodeParts.length == 2) {
            return barcodeParts[0];
        }
        return "";
    }

    @Override
    public String getBarcode() {
        return Barcode;
    }

    @Override
    public IRemote setBarcode(String barcode) {
        Barcode = barcode;
        return this;
    }

    @Override
    public String getAddress() {
        return Address;
    }

    @Override
    public IRemote setAddress(String address) {
        Address = address;
        return this;
    }

    @Override
    public String getShortName() {
        return ShortName;
    }

    @Override
    public IRemote setShortName(String shortName) {
        ShortName = shortName;
        return this;
    }

    @Override
    public IRemote addTag(String strTag) {
        this.RemoteName += strTag;
        return this;
    }

    @Override
    public Location getLocation() {
        return null;
    }

    @Override
    public IRemote setLocation(Location l) {
        return this;
    }

    @Override
    public boolean isAutoTriggerable() {
        return this.isAutoTriggerable;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Passing null to isAuthenticationRequired(callback) clears the requirement.
        return mAuthenticationRequiredCallback != null;
    }

    @Override
    public void isAutoTriggerable(boolean autoTriggerable) {
        this.isAutoTriggerable = autoTriggerable;
    }

    @Override
    public void isAuthenticationRequired(AuthenticationRequiredCallback callback) {
        this.mAuthenticationRequiredCallback = callback;
    }

    public boolean isBLEv2Remote() {
        return isShortNameBLEv2(getShortName());
    }

    /**
     * Determine if the short name resembles that of a BLE device
     *
     * @param shortname The short name to check
     * @return true if the string resembles BLE, false otherwise.
     */
    public static boolean isShortNameBLE(String shortname) {

        // A null name throws NullPointerException, and an empty name throws from charAt(0). No
        // length check is made, and either letter case matches.
        String c = "" + Objects.requireNonNull(shortname).charAt(0);

        return "c".equalsIgnoreCase(c)
                || "m".equalsIgnoreCase(c);
    }

    /**
     * Determine if the short name or MAC address resembles that of a BLE device
     *
     * @param rxDevice The RXBLE device
     * @return true if the string resembles BLE, false otherwise.
     */
    public static boolean isShortNameOrHasMacBLE(RxBleDevice rxDevice) {

        // A device with no name but with a MAC address counts as BLE.
        if (StringHelper.isNullOrEmpty(rxDevice.getName()) && !StringHelper.isNullOrEmpty(rxDevice.getMacAddress())) {
            return true;
        } else {
            String c = "";
            // Only names of exactly 13 characters are examined; otherwise c stays "" and matches
            // neither letter.
            if (rxDevice.getName() != null && rxDevice.getName().length() == 13) {
                c = "" + rxDevice.getName().charAt(0);
            }

            return "c".equalsIgnoreCase(c) || "m".equalsIgnoreCase(c);
        }
    }

    /**
     * Determine if the short name resembles that of a BLE Version 2.0 device
     *
     * @param shortname The short name to check
     * @return true if the string resembles BLE, false otherwise.
     */
    public static boolean isShortNameBLEv2(String shortname) {

        if (!StringHelper.isNullOrEmpty(shortname) && shortname.length() == 13) {
            String c = "" + shortname.charAt(0);
            // Case-sensitive lowercase check, so "cABCDEFGHIJKL" is version 2 while
            // "CABCDEFGHIJKL" is not.
            return "c".equals(c) || "m".equals(c);
        }

        return false;
    }

    /**
     * Determine if the short name resembles that of a BLE Version 1.0 device
     *
     * @param shortname The short name to check
     * @return true if the string resembles BLE, false otherwise.
     */
    public static boolean isShortNameBLEv1(String shortname) {

        if (!StringHelper.isNullOrEmpty(shortname) && shortname.length() == 13) {
            String c = "" + shortname.charAt(0);
            // Uppercase mirror of the version 2 check, so a name passes at most one of the two.
            return "C".equals(c) || "M".equals(c);
        }

        return false;
    }
}
