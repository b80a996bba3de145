/*
 * Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which the registry does not serve.
 * There is no Epson printer on this host's network: a printer is there only when attach() (this
 * stand-in's own hook, standing for a printer on the network) hands it a target ("TCP:<address>")
 * and the state it reports. Connecting to any other target fails (ERR_CONNECT). Printing prints
 * nothing: sendData reports the attached printer's state to the receive listener (code 0 when it is
 * online without error).
 */
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.ConnectionListener;
import com.epson.epos2.Epos2Exception;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Printer {
    public static final int PARAM_DEFAULT = -2;
    public static final int ALIGN_CENTER = 1;
    public static final int CUT_FEED = 1;
    private static final int FALSE = 0;
    private static final int TRUE = 1;
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_ERR_FAILURE = 255;
    private static final Map<String, PrinterStatusInfo> ATTACHED = new ConcurrentHashMap<>();

    private final List<Object> commands = new ArrayList<>();
    private ConnectionListener connectionListener;
    private ReceiveListener receiveListener;
    private String connected;

    /**
     * Ignores its arguments, so nothing is checked; ePOS2 throws on an invalid series or language.
     */
    public Printer(int printerSeries, int lang, Context context) throws Epos2Exception {
    }

    public static void attach(String target, PrinterStatusInfo status) {
        if (status == null) ATTACHED.remove(target); else ATTACHED.put(target, status);
    }

    /** The addresses of the attached printers, for a discovery to find. */
    public static List<String> attachedAddresses() {
        List<String> addresses = new ArrayList<>();
        for (String target : ATTACHED.keySet()) addresses.add(target.substring(target.indexOf(':') + 1));
        return addresses;
    }

    public void setConnectionEventListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        this.receiveListener = listener;
    }

    public void connect(String target, int timeout) throws Epos2Exception {
        if (!ATTACHED.containsKey(target)) throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        connected = target;
    }

    public void disconnect() throws Epos2Exception {
        if (connected == null) throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        connected = null;
    }

    public PrinterStatusInfo getStatus() {
        PrinterStatusInfo status = connected == null ? null : ATTACHED.get(connected);
        return status != null ? status : new PrinterStatusInfo(FALSE, FALSE, 0, 0);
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
        if (connected == null) throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        PrinterStatusInfo status = getStatus();
        int code = status.getConnection() == TRUE && status.getOnline() == TRUE && status.getErrorStatus() == 0
                ? CODE_SUCCESS : CODE_ERR_FAILURE;
        ReceiveListener listener = receiveListener;
        if (listener != null) new Thread(() -> listener.onPtrReceive(this, code, status, "")).start();
    }
}
