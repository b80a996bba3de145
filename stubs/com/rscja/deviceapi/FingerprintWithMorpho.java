/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * The Morpho fingerprint module makes no readings: placeFinger() (this stand-in's own hook, standing
 * for a finger on the sensor) hands it the template the sensor would read; without one a capture or
 * verify completes unsuccessfully. A verify succeeds when the finger's template is the one given.
 * init() succeeds on the models the app names for this module (DeviceConfiguration.getModel(), here
 * Build.MODEL) and fails on any other: no module is wired to those.
 */
package com.rscja.deviceapi;

import com.rscja.deviceapi.exception.ConfigurationException;

import java.util.Arrays;

public class FingerprintWithMorpho {
    private static final FingerprintWithMorpho INSTANCE = new FingerprintWithMorpho();
    private static volatile byte[] finger;
    private PtCaptureCallBack captureCallBack;
    private TemplateVerifyCallBack verifyCallBack;
    private int timeOut;

    public interface PtCaptureCallBack {
        void messageInfo(String message, int code);

        void onComplete(boolean result, byte[] template, int size);
    }

    public interface TemplateVerifyCallBack {
        void messageInfo(String message, int code);

        void onComplete(boolean result, int user);
    }

    public interface EnrollCallBack {
        void messageInfo(String message, int code);

        void onComplete(boolean result, int user);
    }

    public static FingerprintWithMorpho getInstance() throws ConfigurationException {
        return INSTANCE;
    }

    public static void placeFinger(byte[] template) {
        finger = template == null ? null : template.clone();
    }

    public boolean init() {
        return Arrays.asList("C70_6735", "C71_6763", "C71", "P80_8953").contains(DeviceConfiguration.getModel());
    }

    public boolean free() {
        return true;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setPtCaptureCallBack(PtCaptureCallBack callBack) {
        this.captureCallBack = callBack;
    }

    public void setTemplateVerifyCallBack(TemplateVerifyCallBack callBack) {
        this.verifyCallBack = callBack;
    }

    public void startPtCapturePKComp(boolean withImage) {
        byte[] read = finger;
        if (captureCallBack == null) return;
        if (read == null) captureCallBack.onComplete(false, null, 0);
        else captureCallBack.onComplete(true, read.clone(), read.length);
    }

    public void startTemplateVerify(byte[] template, int user) {
        byte[] read = finger;
        if (verifyCallBack != null) verifyCallBack.onComplete(read != null && Arrays.equals(read, template), user);
    }
}
