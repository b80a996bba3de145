/*
 * Decides, for one work item, whether facial enrolment and facial verification should run, and
 * records the prompt flags that stop them repeating. enroll combines the list item's enrolment,
 * verification and TMT settings, the prompted-enrolment flag, the override flag and the earlier
 * facial result. verify fetches an image from the source and asks the facial SDK whether that face
 * is enrolled. It then marks verification as prompted whenever it will not proceed. setState lets
 * the caller restore both prompt flags from a map.
 */
package com.galvanix.openitemsdk.lib.coms.biometrics;

import android.content.Context;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.WorkItem;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;
import com.garbezo.openitemcore.lib.coms.biometrics.IBiometricConfig;
import com.garbezo.openitemcore.lib.coms.biometrics.sources.IBiometricSource;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

public class FacialBiometricConfig implements IBiometricConfig {

    private final WorkItem wi;
    /**
     * Set through setOverride; forces enroll to true once the null and enrolment-enabled checks
     * have passed.
     */
    private boolean override;

    public FacialBiometricConfig(WorkItem wi) {
        this.wi = wi;
    }

    @Override
    public boolean enroll() {
        /*
         * Don't perform facial enrollment if:
         * - Work Item null
         * - Work Item List Item null
         * - Should not perform enrollment
         * - Has prompted enrollment, not overridden (forced) and not verifying face as tmt
         */
        if (wi == null
                || wi.workItemListItem == null
                || !wi.workItemListItem.shouldPerformFacialEnrolment()
                || (wi.hasPromptedFacialEnrollment && !override && !wi.workItemListItem.getTMTFacialVerification())
        ) {
            Log.i("FacialBiometricConfig", "enroll: false - conditions not met");
            return false;
        }

        // The override is checked only after the guard, so it cannot force enrolment when the item
        // is missing or enrolment is turned off.
        if (override) {
            return true;
        }


        // Perform Facial Enrollment if facial verification is enabled and we have a facial verification result with result code 5019
        if (wi != null && wi.workItemListItem != null
                && wi.workItemListItem.shouldPerformFacialEnrolment()
                && wi.workItemListItem.shouldPerformFacialVerification()) {
            return wi.facialResult != null && wi.facialResult.ResultCode == ScanHelper.RESULT_ENROLLMENT_EXCEPTION;
        }

        // Perform Facial Enrollment if the work item list item is tmt
        if (wi != null && wi.workItemListItem != null
                && wi.workItemListItem.shouldPerformFacialEnrolment()
                && wi.workItemListItem.getTMTFacialVerification()) {
            return true;
        }

        // Perform Facial Enrollment if facial verification is not enabled
        return wi.workItemListItem.shouldPerformFacialEnrolment() && !wi.workItemListItem.shouldPerformFacialVerification();
    }

    @Override
    public synchronized Single<Boolean> verify(Context context, IBiometricSource source) {
        // Computed once before the image is fetched. If wi or workItemListItem is null, this
        // evaluates to false.
        boolean perform = wi != null
                && !wi.hasPromptedFacialVerification
                && ((wi.Credential != null
                && wi.workItemListItem != null
                && wi.workItemListItem.shouldPerform2FactorFacialVerification())
                || (wi.Credential == null
                && wi.workItemListItem != null
                && wi.workItemListItem.shouldPerformFacialVerification()));
        return source.getData()
                .flatMap(facialVerificationImage -> {
                    if (wi != null && perform) {
                        // The image is stored on the work item only when verification will
                        // actually run.
                        wi.facialVerificationImage = facialVerificationImage;
                    }
                    return OpenItemFacialSDK.isEnrolled(context, facialVerificationImage);
                })
                .flatMap(b -> {
                    // Both conditions must hold. For example, an enrolled face with perform false
                    // still yields false and marks verification as prompted, so the next verify
                    // call computes perform as false.
                    if (b && perform) {
                        return Single.just(true);
                    }
                    if (wi != null) wi.hasPromptedFacialVerification = true;
                    return Single.just(false);
                });
    }

    @Override
    public void setState(Map<String, Object> map) {
        if (map == null) {
            return;
        }

        // A non-Boolean value throws ClassCastException, which is recorded and leaves the flag
        // unchanged; a null value is ignored. A missing key also leaves the current flag alone.
        if (map.containsKey("PROMPT_VERIFICATION")) {
            try {
                Object value = map.get("PROMPT_VERIFICATION");
                if (value != null) {
                    wi.hasPromptedFacialVerification = (Boolean) value;
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
        if (map.containsKey("PROMPT_ENROLLMENT")) {
            try {
                Object value = map.get("PROMPT_ENROLLMENT");
                if (value != null) {
                    wi.hasPromptedFacialEnrollment = (Boolean) value;
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void setOverride(boolean override) {
        this.override = override;
    }
}
