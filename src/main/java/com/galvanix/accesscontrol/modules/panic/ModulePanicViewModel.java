/*
 * Reads the SOS phone numbers from the AppData singleton and works out from them which assistance
 * options the panic screen can offer. The getters turn missing values into empty strings, and the
 * supports and isPanicOnly checks test those strings.
 */
package com.galvanix.accesscontrol.modules.panic;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class ModulePanicViewModel extends ViewModel {
    private static final String TAG = "ModulePanicViewModel";

    /**
     * Medical needs more than a non-empty string: a lone "-" or any one-character value such as
     * "5" counts as unsupported, and only values of two or more characters pass.
     */
    public boolean supportsMedicalAssistance()
    {
        Log.d(TAG, "Medical Assistance: " + getMedicalAssistanceNumber());
        String medicalNumber = getMedicalAssistanceNumber();
        return !"-".equalsIgnoreCase(medicalNumber) && !StringHelper.isNullOrEmpty(medicalNumber) && medicalNumber.length() >= 2;
    }
    public boolean supportsRoadsideAssistance()
    {
        return !StringHelper.isNullOrEmpty(getRoadAssistanceNumber());
    }
    public boolean supportsPanicAssistance()
    {
        return !StringHelper.isNullOrEmpty(getPanicAssistanceNumber());
    }

    /**
     * Gives "" instead of null when nothing is configured, so callers can always test the result
     * for emptiness.
     */
    public String getMedicalAssistanceNumber() {
        return !StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSMedicalNumber()) ? AppData.getInstance().getMobileAppSOSMedicalNumber() : "";
    }
    public String getRoadAssistanceNumber() {
        return !StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSRoadsideNumber()) ? AppData.getInstance().getMobileAppSOSRoadsideNumber() : "";
    }
    /**
     * A configured emergency number takes priority; otherwise a fallback is chosen by client
     * config key. One key maps to "", which makes supportsPanicAssistance return false.
     */
    public String getPanicAssistanceNumber() {
        if(!TextUtils.isEmpty(AppData.getInstance().getMobileAppSOSEmergencyNumber()))
            return AppData.getInstance().getMobileAppSOSEmergencyNumber();
        else if("cw70".equalsIgnoreCase(AppData.getInstance().getClientConfigKey())) {
            return "0600000000";
        }
        else if("UANDS911295".equalsIgnoreCase(AppData.getInstance().getClientConfigKey())) {
            return "";
        }
        return "0700000000";
    }

    /**
     * Looks only at medical and roadside, so it returns true even when no panic number exists.
     */
    public boolean isPanicOnly() {
        return !supportsMedicalAssistance() && !supportsRoadsideAssistance();
    }
}
