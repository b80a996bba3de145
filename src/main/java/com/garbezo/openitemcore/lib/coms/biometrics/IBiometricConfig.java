package com.garbezo.openitemcore.lib.coms.biometrics;

import android.content.Context;

import com.garbezo.openitemcore.lib.coms.biometrics.sources.IBiometricSource;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

/**
 * Decides whether a biometric enrollment or verification is to be made for one transaction.
 */
public interface IBiometricConfig {
    /**
     * Answers at once, unlike verify, which answers asynchronously.
     */
    boolean enroll();

    /**
     * Emits whether the person's biometric from the source is to be verified.
     */
    Single<Boolean> verify(Context context, IBiometricSource source);

    /**
     * Applies the prompt flags (PROMPT_VERIFICATION, PROMPT_ENROLLMENT).
     */
    void setState(Map<String, Object> map);

    /**
     * Forces enrollment once its basic conditions hold.
     */
    void setOverride(boolean override);
}
