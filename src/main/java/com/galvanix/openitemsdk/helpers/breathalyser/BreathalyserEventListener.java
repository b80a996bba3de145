package com.galvanix.openitemsdk.helpers.breathalyser;

/**
 * Listener for a breathalyser's feedback: its state, and with RESULT the alcohol reading.
 */
public class BreathalyserEventListener {
    public interface BreathalyserResultListener {
        /**
         * Called once for each event, whatever its type.
         */
        void onBreathalyserFeedback(BreathalyserEventType eventType, double value);
    }
}
