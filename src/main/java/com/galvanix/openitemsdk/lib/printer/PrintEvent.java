package com.galvanix.openitemsdk.lib.printer;

import com.galvanix.openitemsdk.lib.printer.interfaces.IPrinter;

/**
 * One step of a print job as its listener sees it: the printer, the kind of step (see
 * getEventMessage), a message and the error of a failed step.
 */
public class PrintEvent {
    private final IPrinter mPrinter;
    private final int mEvent;
    private final String mMessage;
    /**
     * Null for events built without an error, including every event from the three-argument
     * constructor.
     */
    private final Throwable mError;

    public PrintEvent(IPrinter printer, int event, String message) {
        this(printer, event, message, null);
    }

    public PrintEvent(IPrinter printer, int event, String message, Throwable error) {
        mPrinter = printer;
        mEvent = event;
        mMessage = message;
        mError = error;
    }

    public IPrinter getPrinter() {
        return mPrinter;
    }

    public int getEvent() {
        return mEvent;
    }

    /**
     * The name of the step.
     */
    public String getEventMessage() {
        // Code 2 and any unlisted code fall to the default. For example, 2 gives "Print Event 2".
        switch (mEvent) {
            case 1: return "Status";
            case 3: return "Failed";
            case 4: return "Disconnected";
            case 5: return "Connection Failed";
            case 6: return "Printing";
            case 7: return "Discovery";
            case 8: return "Printed";
            case 9: return "Disconnecting";
            default: return "Print Event " + mEvent;
        }
    }

    public String getMessage() {
        return mMessage;
    }

    public Throwable getError() {
        return mError;
    }
}
