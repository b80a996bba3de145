/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which the registry does not serve.
 * A printer's state: connected and online (1) or not (0), its error and recoverable error.
 */
package com.epson.epos2.printer;

public class PrinterStatusInfo {
    private final int connection;
    private final int online;
    private final int errorStatus;
    private final int autoRecoverError;

    public PrinterStatusInfo(int connection, int online, int errorStatus, int autoRecoverError) {
        this.connection = connection;
        this.online = online;
        this.errorStatus = errorStatus;
        this.autoRecoverError = autoRecoverError;
    }

    public int getConnection() {
        return connection;
    }

    public int getOnline() {
        return online;
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public int getAutoRecoverError() {
        return autoRecoverError;
    }
}
