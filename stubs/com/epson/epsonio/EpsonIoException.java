/*
 * Stand-in for the Epson ePOS-Print I/O library (com.epson.epsonio), which the registry does not serve.
 */
package com.epson.epsonio;

public class EpsonIoException extends Exception {
    private final int status;

    public EpsonIoException(int status) {
        super("EpsonIo error " + status);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
