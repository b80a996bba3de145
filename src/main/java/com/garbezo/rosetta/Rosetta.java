/*
 * Holds one process-wide decoder that init prepares by loading the native library, initialising
 * LicenseManager and saving the two init strings to AppPreferences. An instance exists only after
 * init succeeds, and getInstance throws until then. decode checks the scan length, reads the saved
 * config key and device identifier, gets the license path from LicenseManager, loads keys
 * natively, then decrypts and parses. decodeISO tries the ISO parser and falls back to the MOZDL
 * parser. getState, enable and disable share one preference flag.
 */
package com.garbezo.rosetta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.garbezo.rosetta.lib.decoders.iso.ISO18013CardInfo;
import com.garbezo.rosetta.lib.decoders.iso.ISO18013Parser;
import com.garbezo.rosetta.lib.decoders.mozdl.MOZDLParser;
import com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo;
import com.garbezo.rosetta.lib.decoders.sadl.SADLParser;
import com.garbezo.rosetta.lib.decoders.sadl.model.DriversLicense;
import com.garbezo.rosetta.lib.exceptions.InitializationException;
import com.garbezo.rosetta.lib.exceptions.InvalidBarcodeException;
import com.garbezo.rosetta.lib.exceptions.InvalidConfigurationKeyException;
import com.garbezo.rosetta.lib.exceptions.MissingLibraryException;
import com.garbezo.rosetta.lib.exceptions.SADLFormatException;
import com.garbezo.rosetta.lib.license.LicenseManager;
import com.garbezo.rosetta.lib.license.repository.LicenseRepository;
import com.garbezo.rosetta.lib.passport.CameraActivity;
import com.garbezo.rosetta.lib.utils.AppPreferences;
import com.garbezo.rosetta.lib.utils.BuildHelper;
import com.garbezo.rosetta.lib.utils.DataConverter;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

public class Rosetta implements IOpenID {

    /**
     * Public intent extra key names, each equal to its constant's name; nothing in this class
     * reads or writes them.
     */
    public static final String EXTRA_OPTIONAL = "EXTRA_OPTIONAL";
    public static final String EXTRA_OPTIONAL2 = "EXTRA_OPTIONAL2";
    public static final String EXTRA_PASSPORT_RESULT = "EXTRA_PASSPORT_RESULT";
    public static final String EXTRA_PASSPORT_IMAGE_PATH = "EXTRA_PASSPORT_IMAGE_PATH";
    public static final String EXTRA_DOCUMENT_NUMBER = "EXTRA_DOCUMENT_NUMBER";
    public static final String EXTRA_NATIONALITY = "EXTRA_NATIONALITY";
    public static final String EXTRA_DATE_OF_BIRTH = "EXTRA_DATE_OF_BIRTH";
    public static final String EXTRA_SEX = "EXTRA_SEX";
    public static final String EXTRA_EXPIRATION_DATE = "EXTRA_EXPIRATION_DATE";
    public static final String EXTRA_PERSON_IDENTIFIER = "EXTRA_PERSON_IDENTIFIER";
    public static final String EXTRA_SURNAME = "EXTRA_SURNAME";
    public static final String EXTRA_GIVEN_NAMES = "EXTRA_GIVEN_NAMES";
    public static final String EXTRA_PASSPORT_RAW_DATA = "EXTRA_PASSPORT_RAW_DATA";

    private static final String TAG = "OpenID";
    /**
     * Set by the first init that succeeds and never cleared here, so later init and getInstance
     * calls return the same object.
     */
    private static Rosetta mInstance;
    private static final String c_OpenIdDisabled = "OpenIdDisabled";
    private static final String c_OpenIdClientConfigKey = "OpenIdClientConfigKey";
    private static final String c_OpenIdDeviceIdentifier = "OpenIdDeviceIdentifier";

    /**
     * Always the application context, so the singleton holds no reference to the caller's
     * Activity.
     */
    private Context mCtx;

    /**
     * Only the first successful call uses ctx, meths and key; later calls ignore them. Any
     * Exception or UnsatisfiedLinkError, from the library load or the constructor, becomes
     * MissingLibraryException, and mInstance stays null, so a later call tries again.
     */
    public static Rosetta init(Context ctx, String meths, String key) throws MissingLibraryException {
        try {
            if (mInstance == null) {
                System.loadLibrary("librosetta");

                mInstance = new Rosetta(ctx.getApplicationContext(), meths, key);
            }
            return mInstance;
        } catch (Exception | UnsatisfiedLinkError e) {
            System.out.println("OpenID Missing Library Exception");
            throw new MissingLibraryException();
        }
    }

    public static Rosetta getInstance() throws InitializationException {
        if (mInstance == null) {
            throw new InitializationException();
        }
        return mInstance;
    }


    /**
     * The strings go into preferences rather than fields; getConfigKey and getDeviceIdentifier
     * read them back on every decode.
     */
    private Rosetta(Context ctx, String meths, String key) {
        LicenseManager.init(new LicenseRepository());

        AppPreferences.getInstance(ctx).putString(c_OpenIdClientConfigKey, meths);
        AppPreferences.getInstance(ctx).putString(c_OpenIdDeviceIdentifier, key);

        mCtx = ctx.getApplicationContext();
    }

    /**
     * Only getState reads this flag; decode, decodeISO and activate do not check it.
     */
    public void disable() {
        AppPreferences.getInstance(mCtx).putBoolean(c_OpenIdDisabled, true);
    }

    public void enable() {
        AppPreferences.getInstance(mCtx).putBoolean(c_OpenIdDisabled, false);
    }

    /**
     * A missing key throws InvalidConfigurationKeyException, which decode returns as a Single
     * error through its general catch.
     */
    private String getConfigKey(Context ctx) throws InvalidConfigurationKeyException {
        String id = AppPreferences.getInstance(ctx).getString(c_OpenIdClientConfigKey, null);

        if (id == null) {
            throw new InvalidConfigurationKeyException();
        }

        return id;
    }

    /**
     * Null when no identifier was stored; decode passes that null to loadKeys unchanged.
     */
    private String getDeviceIdentifier(Context ctx) {
        String did = AppPreferences.getInstance(ctx).getString(c_OpenIdDeviceIdentifier, null);

        if (did != null) {
            return did;
        }

        return null;
    }

    /**
     * Checks run in order and the first match wins. A device above Lollipop with the flag set
     * returns DISABLED even with a valid license for id. A Lollipop or older device returns
     * NOT_SUPPORTED without reading preferences or the license.
     */
    public static State getState(Context ctx, String id) throws InitializationException {

        if (BuildHelper.getSDKVersion() <= Build.VERSION_CODES.LOLLIPOP) {
            return State.NOT_SUPPORTED;
        }

        if (AppPreferences.getInstance(ctx).getBoolean(c_OpenIdDisabled, false)) {
            return State.DISABLED;
        }

        if (LicenseManager.getInstance().isLicenseValid(ctx, id)) {
            return State.ACTIVE;
        }

        return State.INACTIVE;
    }

    /**
     * reqCode is written to the private "requestcode" preferences file before CameraActivity
     * starts. A failed write is only logged, and the activity still starts.
     */
    public static void launchPassportOCR(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, CameraActivity.class);

        try {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("requestcode", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("requestcode", reqCode);
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "Error: " + e.getMessage());
        }

        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Takes the same steps as launchPassportOCR, storing reqCode and starting CameraActivity for a
     * result.
     */
    public static void launchIdentityCardOCR(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, CameraActivity.class);

        try {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("requestcode", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("requestcode", reqCode);
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "Error: " + e.getMessage());
        }

        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * All work runs synchronously when decode is called; the returned Single only carries the
     * finished result or error.
     */
    @Override
    public Single<SADLCardInfo> decode(byte[] scan) {
        try {
            // Any other length fails with SADLFormatException before the config key or license is
            // read. A null scan throws NullPointerException here, which the general catch returns
            // as an error.
            if (scan.length != 720 && scan.length != 722) {
                return Single.error(new SADLFormatException());
            }

            // Keys are reloaded on every call from the current license path, device identifier and
            // config key, before decryptSADL gets the scan.
            String configKey = getConfigKey(mCtx);
            String licensePath = LicenseManager.getInstance().getLicensePath(mCtx, configKey);
            String deviceIdentifier = getDeviceIdentifier(mCtx);

            loadKeys(licensePath, deviceIdentifier, configKey);
            byte[] decryptedData = decryptSADL(scan);
            DriversLicense dl = SADLParser.getInstance().parse(decryptedData);

            return Single.just(new SADLCardInfo(dl));
        } catch (IOException ioe) {
            Log.e(TAG, "" + ioe.toString());
            return Single.error(new InvalidBarcodeException());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /**
     * Runs synchronously at call time. An exception from the ISO parser ends the call with an
     * error without trying MOZDLParser. Only a null result, or one ISO18013Parser.isEmpty reports
     * as empty, sends the same bytes to MOZDLParser.
     */
    @Override
    public Single<ISO18013CardInfo> decodeISO(byte[] scan) {
        System.out.println("OpenID " + DataConverter.bytesToHex(scan));

        ISO18013CardInfo cardInfo;

        try {
            cardInfo = ISO18013Parser.Parse(scan);
        } catch (Exception e) {
            return Single.error(e);
        }

        if (cardInfo == null || ISO18013Parser.isEmpty(cardInfo)) {
            try {
                cardInfo = MOZDLParser.getInstance().parse(scan);
            } catch (Exception e) {
                return Single.error(e);
            }
        }

        return Single.just(cardInfo);
    }

    /**
     * With a valid license for id, nothing is sent and true is emitted; otherwise LicenseManager's
     * Single is returned as is. Exceptions thrown while checking or starting activation come back
     * as errors.
     */
    public Single<Boolean> activate(Context ctx, String deviceCode, String id, String referenceNumber) {
        try {
            if (!LicenseManager.getInstance().isLicenseValid(ctx, id)) {
                return LicenseManager.getInstance().activate(ctx, deviceCode, id, referenceNumber);
            }

            return Single.just(true);
        } catch (Exception e) {
            return Single.error(e);
        }
    }


    public enum State {
        DISABLED,
        NOT_SUPPORTED,
        ACTIVE,
        INACTIVE,
        VERIFIED
    }

    /**
     * Implemented in the library that init loads before constructing the instance, so they are
     * only reachable after that load succeeds.
     */
    private native boolean loadKeys(String licensePath, String deviceIdentifier, String config);

    private native byte[] decryptSADL(byte[] scan);
}
