/*
 * Turns an IPrint into a CPCL label as bytes: header, body and QR barcode are appended in that
 * order, each placed at the running page height, and the start line carrying the final height is
 * prepended last because the height is only known then.
 */
package com.galvanix.openitemsdk.lib.printer.formats;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrint;

import java.util.Stack;

public class ZebraCPCL
        implements IPrintFormat {

    private static final String TAG = "ZebraCPCL";
    private String mFont = "0";

    /**
     * Splits on newlines; null or empty text yields an empty array rather than one blank line.
     */
    private String[] formatText(String text) {
        if (!StringHelper.isNullOrEmpty(text)) {
            return text.split("\n");
        } else {
            return new String[0];
        }
    }

    @Override
    public Object format(IPrint print) {
        try {
            Stack<String> stack = new Stack<>();
            stack.push("PRINT\r\n");
            String header = print.getHeader();
            String barcode = print.getBarcode();
            String body = print.getBody();
            String command = "CENTER\r\n";
            int heightMinimum = 50;
            int pageHeight = 50;


            String[] bodyLines = formatText(body);
            String[] headerLines = formatText(header);

            if (!StringHelper.isNullOrEmpty(header)) {
                // Reserves 50 dots per header line plus 50 more; a two-line header moves the body
                // to y = 200.
                pageHeight += (headerLines.length * 50) + 50;
                // The header block starts the command and is always placed at y = 50
                command = "CENTER\r\nML 47\r\nTEXT 0 6 0 50\r\n";
                for (String line : headerLines) {
                    command = command + line + "\r\n";
                }
                command = command + "ENDML\r\n";
            }
            if (!StringHelper.isNullOrEmpty(body)) {
                Log.d(TAG, "Body Lines: " + bodyLines.length);
                // Without a header the command is just CENTER and the body starts at y = 50.
                command = command + ("ML 47\r\nTEXT 0 5 0 " + pageHeight + "\r\n");
                for (String line : bodyLines) {
                    command = command + line + "\r\n";
                }
                command = command + "ENDML\r\n";
                // Three body lines starting at 200 advance the height by 150 plus the 50 minimum,
                // to 400.
                pageHeight += bodyLines.length * 50;
                pageHeight += heightMinimum;
            }
            if (!StringHelper.isNullOrEmpty(barcode)) {
                int side = print.getBarcodeSize();
                int qrCodeSize = side;
                int start_x = 20;
                int param = 4;
                // Sizes of 100 or less switch to a fixed layout with x = 100, param 10 and 300
                // reserved; larger sizes use x = 20, param 4 and reserve the size itself.
                if (side <= 100) {
                    start_x = 100;
                    param = 10;
                    qrCodeSize = 300;
                }
                command = command + "B QR " + start_x + " " + pageHeight + " M 2 U " + param + "\r\n";
                command = command + "MQ," + barcode + "\r\n";
                command = command + "ENDQR\r\n";
                pageHeight += qrCodeSize;
            }
            pageHeight += 100;
            command = command + "PRINT\r\n";

            command = "! 0 " + print.getHorizontalOffset() + " " + print.getVerticalOffset() + " " + pageHeight + " 1\r\n" + command;
            Log.d(TAG, "COMMAND: " + command);
            return command.getBytes();
        } catch (Exception exc) {
            Log.d(TAG, "Exception: " + exc.toString());
        }
        return new byte[0];
    }
}
