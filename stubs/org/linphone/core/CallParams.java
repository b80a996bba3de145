/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * The parameters of a call.
 */
package org.linphone.core;

public class CallParams {
    private boolean videoEnabled;
    private String recordFile;
    private PayloadType usedAudioPayloadType;

    public void enableVideo(boolean enabled) {
        this.videoEnabled = enabled;
    }

    public void setRecordFile(String path) {
        this.recordFile = path;
    }

    /**
     * Never set here, so always null.
     */
    public PayloadType getUsedAudioPayloadType() {
        return usedAudioPayloadType;
    }
}
