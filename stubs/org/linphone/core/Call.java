/*
 * Stand-in for the Linphone SDK (org.linphone), which the registry does not serve.
 * A call: none is ever placed here, so this type is only named by the listener's events.
 */
package org.linphone.core;

public class Call {
    public enum State {
        Idle, IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, Connected, StreamsRunning,
        Paused, Error, End, Referred, Released
    }

    private final CallParams params = new CallParams();
    private final Player player = new Player();
    private final ErrorInfo errorInfo = new ErrorInfo(Reason.None);
    private boolean recording;

    Call() {
    }

    public CallParams getCurrentParams() {
        return params;
    }

    public int getDuration() {
        return 0;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public String getRemoteUserAgent() {
        return "";
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecording() {
        recording = true;
    }

    public void stopRecording() {
        recording = false;
    }

    public void sendDtmf(char dtmf) {
    }

    /**
     * Does nothing and gives 0, where Linphone ends the call.
     */
    public int terminate() {
        return 0;
    }
}
