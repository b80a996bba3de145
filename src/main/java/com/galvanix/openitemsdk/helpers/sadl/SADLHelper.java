/*
 * Wraps the ExIdLicense offline decoder. It checks whether the device CPU is supported, runs
 * licence registration through ExIdLicenseStartupActivity, and decodes SADL, Swazi ID and ISO18013
 * barcodes once the licence is authenticated. getInstance creates one shared helper lazily, and
 * only below Android Q. Creating it runs init, which sets the registration credentials, starts the
 * startup activity, and marks the static isInitDone flag. The decode methods return null when the
 * device is unsupported or the licence is not authenticated. IsVehicleAndDriversLicenseClassCode
 * is a standalone static check that compares licence class codes.
 */
package com.galvanix.openitemsdk.helpers.sadl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.EnumVehicleClassCodes;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import za.co.dorretix.exidlicense.ExIdLicense;
import za.co.dorretix.exidlicense.ExIdLicenseStartupActivity;
import za.co.dorretix.exidlicense.ISO18013;
import za.co.dorretix.exidlicense.SwaziId;
import za.co.dorretix.exidlicense.SwaziIdInfo;

public class SADLHelper {
    private static final String TAG = SADLHelper.class.getSimpleName();
    /**
     * Held weakly so the helper does not keep a finished activity alive; getActivity falls back to
     * OpenItemSDK.getMainActivity when the reference is cleared.
     */
    private WeakReference<Activity> _activity = null;
    private static SADLHelper instance = null;
    /**
     * Static and shared by every instance. It becomes true only after the startup activity has
     * actually been started, so an attempt with no usable activity is retried on the next init.
     */
    static boolean isInitDone = false;
    // Architecture ids as reported by BuildHelper.getSupportedArchitectures()
    private static final List<Integer> supportedArchitectures = Arrays.asList(1, 2, 3);

    /**
     * Only ever set to true and never cleared, so once one check succeeds, later calls to
     * isSADLSupported return true.
     */
    private static boolean isSADLSupported = false;

    public SADLHelper(Activity activity, ExIdLicense.ExIdLicenseInitCallbacks callbacks){
        this._activity = new WeakReference<>(activity);
        init(callbacks);
    }

    private Activity getActivity() {
        if(this._activity != null && this._activity.get() != null ) {
            return this._activity.get();
        } else {
            return OpenItemSDK.getMainActivity();
        }
    }

    /**
     * Keeps the supported ids that the device also reports. For example, device ids [2, 5] leave
     * [2], so the result is true. Device ids [5] leave an empty list: the device ABIs are logged
     * and the cached flag is returned.
     */
    public static boolean isSADLSupported(){

        List<Integer> deviceArchitectures = BuildHelper.getSupportedArchitectures();

        List<Integer> newList = Stream
                .of(supportedArchitectures)
                .filter(deviceArchitectures::contains)
                .collect(Collectors.toList());

        if(newList.isEmpty()){
            Logger.w(TAG, "SADL does not support " + TextUtils.join(",",BuildHelper.getABIs()));
        }else{
            isSADLSupported = true;
        }
        return isSADLSupported;
    }

    /**
     * Active means the CPU is supported, the licence singleton exists, and it reports itself
     * authenticated.
     */
    public boolean isActive(){
        if(!isSADLSupported())
            return false;

        if(ExIdLicense.getInstance() == null)
            return false;

        return ExIdLicense.getInstance().IsAuthenticated();
    }

    /**
     * Callbacks are registered only before the first successful start. Registration runs again
     * whenever the licence is still unauthenticated, even after an earlier init. All exceptions go
     * to Crashlytics and are not rethrown, so constructing the helper does not fail because of
     * licence setup.
     */
    private void init(ExIdLicense.ExIdLicenseInitCallbacks callbacks){
        try{
            if(isSADLSupported()){

                if(callbacks != null && !isInitDone)
                    ExIdLicense.getInstance().setExIdLicenseInitCallbacks(callbacks);

                if(!isInitDone || !ExIdLicense.getInstance().IsAuthenticated()) {
                    ExIdLicense.getInstance().isAutoAcquireLicense = false;
                    ExIdLicense.getInstance().registerAccount = "YOUR_EXID_ACCOUNT";
                    ExIdLicense.getInstance().registerPass = "YOUR_EXID_PASSWORD";
                    ExIdLicense.getInstance().registerUser = "YOUR_EXID_USER";

                    Activity currentActivity = getActivity();

                    if (currentActivity != null && !UIHelper.isFinishingOrNull(currentActivity.getApplicationContext())) {
                        currentActivity.startActivity(new Intent(currentActivity.getApplicationContext(), ExIdLicenseStartupActivity.class));

                        isInitDone = true;
                    }
                }
            }
            else{
               showUnsupportedMessage();
            }
        }catch (Exception ex){
            Crashlytics.getInstance().recordException(TAG, "[init] Exception: " + ex.getMessage(), ex);
        }
    }

    /**
     * The dialog is shown on getActivity(), so it uses the main activity when the weak reference
     * has been cleared.
     */
    private void showUnsupportedMessage() {
        String sadlUnsupportedTitle = "SADL Unsupported";
        String sadlUnsupportedMessage = "Device CPU doesn't support SADL Library";

        DialogHelper.showAlertDialog(getActivity(), sadlUnsupportedTitle, sadlUnsupportedMessage);
    }

    /**
     * Runs init first, which may already start the startup activity. It then swaps in the
     * force-registration password, registers the callbacks unconditionally, and starts the startup
     * activity again with FORCE_REGISTER set to true.
     */
    public void ForceLicenseAcquire(ExIdLicense.ExIdLicenseInitCallbacks callbacks){
        init(callbacks);

        if(isSADLSupported()) {
            ExIdLicense.getInstance().isAutoAcquireLicense = false;
            ExIdLicense.getInstance().registerAccount = "YOUR_EXID_ACCOUNT";
            ExIdLicense.getInstance().registerPass = "YOUR_EXID_FORCE_PASSWORD";
            ExIdLicense.getInstance().registerUser = "YOUR_EXID_USER";

            if(callbacks != null)
                ExIdLicense.getInstance().setExIdLicenseInitCallbacks(callbacks);

            Intent iForceRegister = new Intent(getActivity(), ExIdLicenseStartupActivity.class);
            iForceRegister.putExtra(ExIdLicenseStartupActivity.FORCE_REGISTER, true);
            getActivity().startActivity(iForceRegister);
        }
        else{
            showUnsupportedMessage();
        }
    }

    /**
     * Returns null when the CPU is unsupported, when the licence is unauthenticated, or when
     * decoding throws. For the first two cases it records a reason in the current work item's
     * exceptions map, if a work item and map exist. A null decode result is only recorded, and is
     * still returned inside an EXIDSADLCard wrapper.
     */
    public SADLCardInfo decodeBarcode(byte[] barcode){

        if(!isSADLSupported()){
            if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.exceptions != null)
                OpenItemData.getInstance().currentWorkItem.exceptions.put("SADLHelper.decodeBarcode.isSADLSupported", "isSADLSupported is not supported");

            return  null;
        }

        if(ExIdLicense.getInstance() == null ||  !ExIdLicense.getInstance().IsAuthenticated()){

            if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.exceptions != null)
                OpenItemData.getInstance().currentWorkItem.exceptions.put("SADLHelper.decodeBarcode.IsAuthenticated", "Is not Authenticated or Instance is Null");

            return null;
        }

        try {
            za.co.dorretix.exidlicense.SADLCardInfo sadlCard = ExIdLicense.getInstance().DecodeBarcode(barcode);

            if(sadlCard == null && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.exceptions != null)
                OpenItemData.getInstance().currentWorkItem.exceptions.put("SADLHelper.decodeBarcode.null", "SADLCard was empty for barcode with Length: " + barcode.length);

            return new EXIDSADLCard(sadlCard);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG,OpenItemData.getInstance().currentWorkItem, "SADLHelper.decodeBarcode.Exception",e.getMessage(), e);
        }

        return null;
    }

    /**
     * Same support and authentication gate as decodeBarcode, but nothing is recorded on the work
     * item. Decode errors are only logged at ERROR level, and the method returns null.
     */
    public SwaziIdInfo decodeBarcodeSwaziIdInfo(byte[] barcode){

        if(!isSADLSupported()){
            return  null;
        }

        if( ExIdLicense.getInstance() != null && ExIdLicense.getInstance().IsAuthenticated()) {
            try {
                return SwaziId.Decode(barcode);
            } catch (Exception ex){
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[decodeBarcodeSwaziIdInfo] Exception: " + ex.getMessage());
            }
        }

        return null;
    }

    /**
     * Same gating and null-on-failure behaviour as decodeBarcodeSwaziIdInfo, applied to the
     * ISO18013 decoder.
     */
    public ISO18013 decodeBarcodeISO18013(byte[] barcode){

        if(!isSADLSupported()){
            return  null;
        }
        if( ExIdLicense.getInstance() != null && ExIdLicense.getInstance().IsAuthenticated()) {
            try {
                return ISO18013.Decode(barcode);
            } catch (Exception ex){
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[decodeBarcodeISO18013] Decode Exception: " + ex.getMessage());
            }
        }

        return null;
    }

    /**
     * The instance can only be created below Android Q, so from Q onward this always returns null.
     * After the first creation, later activity and callbacks arguments are ignored. If the
     * constructor throws, instance stays null and the next call tries again.
     */
    public static SADLHelper getInstance(Activity activity, ExIdLicense.ExIdLicenseInitCallbacks callbacks){
        if(BuildHelper.getSDKVersion() < Build.VERSION_CODES.Q) {
            if(instance == null && isSADLSupported() && OpenItemData.getInstance().shouldTryOfflineExID()){
                try {
                    instance = new SADLHelper(activity, callbacks);
                } catch(Exception ex){
                    Crashlytics.getInstance().recordException(TAG, "[getInstance] Init Exception: " + ex.getMessage(), ex);
                }
            }
        }

        return instance;
    }

    /**
     * Returns whether the vehicle class code is covered by the driver's licence class. When either
     * code is null or empty, the check passes.
     */
    public static boolean IsVehicleAndDriversLicenseClassCode(String vehicleLicenseCode, String driverLicenseCode){

        if(StringHelper.isNullOrEmpty(driverLicenseCode) || StringHelper.isNullOrEmpty(vehicleLicenseCode))
            return true;

        // Normalises the vehicle code into a comma-separated list: spaces become commas, and dots
        // and hyphens are removed, so "EC1 - C" becomes "EC1,,C".
        vehicleLicenseCode = StringHelper.UTF8URLEncode(vehicleLicenseCode.trim()).trim().replace(" ", ",").replace(".","").replace(",-","").replace("-","");
        driverLicenseCode = StringHelper.UTF8URLEncode(driverLicenseCode.trim());

        //Check if lic is A
        if(StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("A", driverLicenseCode) && !vehicleLicenseCode.contains("A")){
            return false;
        }

        // With several codes, picks the greatest by reverse string order. For example, "B,EB,C1"
        // sorts to EB, C1, B, so EB is compared.
        if( vehicleLicenseCode.indexOf(",") > 0){
            String[] vLicCodes = vehicleLicenseCode.split( ",");
            Arrays.sort(vLicCodes, Collections.<String>reverseOrder());

            vehicleLicenseCode = vLicCodes[0];
            if(StringHelper.isNullOrEmpty(vehicleLicenseCode)){
                vehicleLicenseCode = vLicCodes[1];
            }
        }

        if(vehicleLicenseCode.indexOf("-") > 0){
            vehicleLicenseCode = (String)vehicleLicenseCode.subSequence(0, vehicleLicenseCode.indexOf("-") -1);
        }

        // Special pairs are decided before the enum ranking: A1 against A fails, EC1 against EC
        // fails, EC against EC1 passes, and identical codes pass.
        if(StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("A1", vehicleLicenseCode) && StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("A", driverLicenseCode)){
            return false;
        }else if(StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("EC1", vehicleLicenseCode) && StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("EC", driverLicenseCode)){
            return false;
        }else if(StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("EC", vehicleLicenseCode) && StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding("EC1", driverLicenseCode)){
            return true;
        }else if(StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding(vehicleLicenseCode, driverLicenseCode)){
            return true;
        }

        // Both codes must be EnumVehicleClassCodes constant names. A vehicle code with a lower int
        // value than the driver's code fails, and otherwise the check passes.
        try{
            EnumVehicleClassCodes licCode = EnumVehicleClassCodes.valueOf(vehicleLicenseCode);
            EnumVehicleClassCodes driverLicCode = EnumVehicleClassCodes.valueOf(driverLicenseCode);

            if(licCode.getIntValue() < driverLicCode.getIntValue()){
                return false;
            }
        }catch (Exception e){
            Logger.e(TAG, "SADLHelper.IsVehicleAndDriversLicenseClassCode -> EnumVehicleClassCodes", e);
            // When either name is not an enum constant, the check falls back to string order:
            // vehicle "C" against driver "B" gives a positive compareTo, so it passes.
            if(StringHelper.UTF8URLEncode(vehicleLicenseCode).compareTo(StringHelper.UTF8URLEncode(driverLicenseCode)) > 0){
                return true;
            }
            return false;
        }

        return true;
    }
}
