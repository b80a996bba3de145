package com.garbezo.openitemcore.lib.coms.biometrics.sources;

import io.reactivex.rxjava3.core.Single;

/**
 * Where a biometric sample comes from (e.g. a photo's path).
 */
public interface IBiometricSource {
    /**
     * A Single emits one sample per subscription.
     */
    Single<String> getData();
}
