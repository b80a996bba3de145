/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which the registry does not serve.
 * There is no Epson printer on this host's network: connecting fails (ERR_CONNECT), the status is
 * "not connected", and commands only fill the buffer that sendData would have sent.
 */
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.ConnectionListener;
import com.epson.epos2.Epos2Exception;

import java.util.ArrayList;
import java.util.List;

public class Printer {
    public static final int PARAM_DEFAULT = -2;
    public static final int ALIGN_CENTER = 1;
    public static final int CUT_FEED = 1;
    private static final int FALSE = 0;

    private final List<Object> commands = new ArrayList<>();
    private ConnectionListener connectionListener;
    private ReceiveListener receiveListener;

    public Printer(int printerSeries, int lang, Context context) throws Epos2Exception {
    }

    public void setConnectionEventListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        this.receiveListener = listener;
    }

    public void connect(String target, int timeout) throws Epos2Exception {
        throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
    }

    public void disconnect() throws Epos2Exception {
        throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
    }

    public PrinterStatusInfo getStatus() {
        return new PrinterStatusInfo(FALSE, FALSE, 0, 0);
    }

    public void clearCommandBuffer() {
        commands.clear();
    }

    public void addTextAlign(int align) throws Epos2Exception {
        commands.add(align);
    }

    public void addTextSize(int width, int height) throws Epos2Exception {
        commands.add(width + "x" + height);
    }

    public void addText(String text) throws Epos2Exception {
        commands.add(text);
    }

    public void addFeedLine(int line) throws Epos2Exception {
        commands.add(line);
    }

    public void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode, int halftone,
                         double brightness, int compress) throws Epos2Exception {
        commands.add(data);
    }

    public void addCut(int type) throws Epos2Exception {
        commands.add(type);
    }

    public void sendData(int timeout) throws Epos2Exception {
        throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
    }
}
