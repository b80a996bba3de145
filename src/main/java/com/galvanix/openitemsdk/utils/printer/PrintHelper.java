/*
 * Finds a receipt printer and prints on it through the Epson ePOS2 SDK, returning RxJava Singles.
 * canPrint picks the target: the built-in printer when the build reports one. Otherwise it probes
 * the work item's default printer address, and falls back to a broadcast discovery when that probe
 * fails or times out. Each network printer found is wrapped as a NetworkedPrinterInfo. A Printable
 * pairing that info with a Print is what Print consumes: it builds the command buffer, connects
 * over TCP, sends, and completes from the printer's receive callback. Each step is also recorded
 * as a scan item on the current work item through addPrintLog.
 */
package com.galvanix.openitemsdk.utils.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Base64;
import android.util.Log;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epsonio.DeviceInfo;
import com.epson.epsonio.EpsonIoException;
import com.epson.epsonio.Finder;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class PrintHelper {

    private static final String TAG = "PrintHelper";

    /**
     * Uses the epsonio Finder's device list and returns its first entry as a network printer,
     * because the loop returns on its first pass. With no list it falls back to the work item's
     * default printer address, and otherwise throws PrinterNotFoundException. An EpsonIoException
     * is rethrown as a PrinterStatusException carrying its status.
     */
    private static PrinterInfo getDeviceInfo() throws PrinterNotFoundException, PrinterStatusException {
        try {
            DeviceInfo[] deviceList = Finder.getDeviceInfoList(-2);
            if (deviceList != null && deviceList.length > 0) {
                for (DeviceInfo device : deviceList) {
                    Log.d("Printer", "Device Name: " + device.getDeviceName());
                    Log.d("Printer", "Printer Name: " + device.getPrinterName());
                    Log.d("Printer", "Device Type: " + device.getDeviceType());

                    return new NetworkedPrinterInfo(PrinterInfo.Device.EpsonTM20lll, device.getIpAddress());
                }
            } else if (OpenItemData.getInstance().currentWorkItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress())) {
                return new NetworkedPrinterInfo(PrinterInfo.Device.EpsonTM20lll, OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress(), false);
            } else {
                Log.d(TAG, "[Discover] Printer Not Found Exception");
                throw new PrinterNotFoundException();
            }

        } catch (EpsonIoException e) {
            throw new PrinterStatusException(e.getStatus());
        }
        return null;
    }

    /**
     * Broadcasts an ePOS2 discovery and resolves with the first printer that answers, or fails
     * with a TimeoutException after timeout milliseconds. A null context gives an immediate error
     * Single instead.
     */
    private static Single<PrinterInfo> discover(Context context, long timeout) {
        if (context != null) {
            try {
                // A discovery still running from an earlier call is stopped before a new one
                // starts. A stop failure is only reported to Crashlytics and never propagated.
                Discovery.stop();
            } catch (Epos2Exception e) {
                Crashlytics.getInstance().recordException(TAG, "[PrinterDiscovery]" + e.getMessage(), e);
            }

            FilterOption option = new FilterOption();
            option.setDeviceType(0);
            option.setDeviceModel(1);
            option.setPortType(1);
            option.setEpsonFilter(1);
            // The all-ones broadcast address reaches every host on the local subnet.
            option.setBroadcast("255.255.255.255");

            try {
                Discovery.stop();
            } catch (Epos2Exception e) {
                Crashlytics.getInstance().recordException(TAG, "[PrinterDiscovery]" + e.getMessage(), e);
            }
            // Discovery starts only when the Single is subscribed. firstOrError keeps the first
            // emitted printer and ends the stream, and timeout turns silence into a
            // TimeoutException. The running discovery is stopped only by the Discovery.stop calls
            // at the start of the next discover or isAvailable.
            return Observable.<PrinterInfo>create(emitter -> {
                Log.d(TAG, "[Printer] Start Printer Discovery...");
                try {
                    Discovery.start(context, option, mDeviceInfo -> {
                        Log.d("Printer", "Device Name: " + mDeviceInfo.getDeviceName());
                        Log.d("Printer", "Device Type: " + mDeviceInfo.getDeviceType());
                        emitter.onNext(new NetworkedPrinterInfo(PrinterInfo.Device.EpsonTM20lll, mDeviceInfo.getIpAddress()));
                    });
                } catch (Epos2Exception ex) {
                    // A start failure is only logged, so the Single then ends by timeout rather
                    // than with this error.
                    Log.d(TAG, "Discovery Exception: " + ex.getErrorStatus());
                }
            }).firstOrError().timeout(timeout, TimeUnit.MILLISECONDS);

        } else {
            return Single.error(new Exception("NullContextException"));
        }
    }

    /**
     * Probes one known address by aiming the discovery filter at it instead of at the broadcast
     * address. Resolves with the printer if it answers within timeout milliseconds, else fails
     * with a TimeoutException.
     */
    private static Single<PrinterInfo> isAvailable(Context context, String address, long timeout) {
        if (context != null) {
            Log.d(TAG, "[Printer] Start Default Printer Discovery: " + address);

            FilterOption option = new FilterOption();
            option.setDeviceType(0);
            option.setDeviceModel(1);
            option.setPortType(1);
            option.setEpsonFilter(1);
            // Using the printer's own address as the broadcast target limits replies to that
            // single host.
            option.setBroadcast(address);

            try {
                Discovery.stop();
            } catch (Epos2Exception e) {
                Crashlytics.getInstance().recordException(TAG, "[PrinterDiscovery]" + e.getMessage(), e);
            }
            return Observable.<PrinterInfo>create(emitter -> {
                try {
                    Discovery.start(context, option, mDeviceInfo -> {
                        Log.d("Printer", "Default Printer Found");
                        Log.d("Printer", "Device Name: " + mDeviceInfo.getDeviceName());
                        Log.d("Printer", "Device Type: " + mDeviceInfo.getDeviceType());
                        emitter.onNext(new NetworkedPrinterInfo(PrinterInfo.Device.EpsonTM20lll, mDeviceInfo.getIpAddress()));
                    });
                } catch (Epos2Exception ex) {
                    // As in discover, a start failure surfaces only as the later timeout.
                    Log.d(TAG, "Discovery Exception: " + ex.getErrorStatus());
                }
            }).firstOrError().timeout(timeout, TimeUnit.MILLISECONDS);


        } else {
            return Single.error(new Exception("[PrintHelper] Context Null Exception"));
        }
    }

    /**
     * Resolves with the printer a job should target. Example: with a current work item and a
     * default address, that address is probed for 10000 ms. On a TimeoutException a full discovery
     * runs for another 10000 ms, so failure can take about 20 seconds.
     */
    public static Single<PrinterInfo> canPrint(Context context) {

        if (PrintHelper.isHardwarePrinter()) {
            // The built-in printer needs no network lookup, so the Single completes at once.
            return Single.just(new PrinterInfo(PrinterInfo.Device.ChainwayC75));
        } else {

            if (OpenItemData.getInstance().currentWorkItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress())) {
                Log.d(TAG, "[Printer] Default Printer Availability");
                return PrintHelper.isAvailable(context, OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress(), 10000)
                        .onErrorResumeNext(throwable -> {
                            // Only these three error types fall through to discovery. Any other
                            // error, such as the null-context one, is passed on unchanged.
                            if (throwable instanceof PrinterNotFoundException || throwable instanceof PrinterStatusException || throwable instanceof java.util.concurrent.TimeoutException) {
                                //Proceed to Discovery
                                Log.d(TAG, "[Printer] Failed to Find Default Printer: Discover");
                                return discover(context, 10000);
                            } else {
                                return Single.error(throwable);
                            }
                        });
            } else {
                Log.d(TAG, "[Printer] No Default Printer: Discover");
                return discover(context, 10000);
            }
        }
    }

    /**
     * Records a print step as a scan item, with both numeric fields set to 0, on the current work
     * item if one exists. Any failure is logged and swallowed, so logging can never interrupt a
     * print job.
     */
    private static void addPrintLog(String title, String value, String source) {
        try {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem(title, value, source, 0, 0);
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
    }

    /**
     * Sends one job to the network printer named in spec. Completes with the PrinterStatusInfo
     * from the receive callback, or errors with a message chosen from the failure code. Only
     * EpsonTM20lll gets a Single; every other device returns null. The result comes asynchronously
     * from the listener, not from sendData.
     */
    public static Single<PrinterStatusInfo> Print(Context context, Printable spec) {
        Print print = spec.getPrint();

        if (spec != null) {
            switch (spec.getDevice()) {
                default:
                    return null;
                case EpsonTM20lll:
                    return Single.create(emitter -> {
                        WifiInfo wi = null;

                        // The cast expects a NetworkedPrinterInfo, as canPrint's network branches
                        // produce. A plain PrinterInfo here throws ClassCastException inside the
                        // Single.
                        String ipAddress = ((NetworkedPrinterInfo) spec.getPrinterInfo()).getIPAddress();

                        //Get SSID
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        if (wifiManager != null) {
                            wi = wifiManager.getConnectionInfo();
                        }

                        // The SSID stays empty when there is no Wi-Fi service or connection info.
                        // It is used only in log text.
                        String ssid = "";

                        if (wi != null) {
                            ssid = wi.getSSID();
                        }


                        Printer printer = new Printer(6, 0, context);

                        try {


                            Log.d(TAG, String.format("IP Address: %s SSID: %s", ipAddress, ssid));

                            addPrintLog(
                                    "Printing...",
                                    String.format("Network Based Printing (%s) - Wifi SSID: %s", ipAddress, ssid),
                                    print.getBody()
                            );


                            Log.d(TAG, "[Print] Setup Printer Event Listener");
                            // Runs once the printer has handled the sent job. The buffer is
                            // cleared and the connection closed before the result is emitted, so a
                            // later job starts from an empty buffer.
                            printer.setReceiveEventListener((printerObj, code, status, printJobId) -> {

                                Log.d(TAG, "Printer Connection Status: " + status.getConnection());
                                Log.d(TAG, "Printer Online Status: " + status.getOnline());

                                addPrintLog("Print Callback", "Code: " + code + "" + "Print Job ID: " + printJobId, "");

                                try {
                                    try {
                                        printerObj.clearCommandBuffer();
                                        printerObj.disconnect();

                                    } catch (Epos2Exception e1) {
                                        Log.d(TAG, "Unable to disconnect printer: " + e1);
                                        // After this error the emitter is already terminated. The
                                        // tryOnError calls below then drop their errors quietly,
                                        // and onSuccess is ignored.
                                        emitter.onError(new Exception("Printer Disconnection Exception: " + e1.getMessage()));
                                    }
                                } finally {


                                    // Code 0 is success. The other listed codes map to the
                                    // messages in their exceptions, and any unlisted code reports
                                    // the raw number.
                                    switch (code) {
                                        case 0:
                                            emitter.onSuccess(status);
                                            break;
                                        case 4:
                                            emitter.tryOnError(new Exception("Printer Cover Open Exception"));
                                            break;
                                        case 33:
                                            emitter.tryOnError(new Exception("Device Busy Exception. Please Retry"));
                                            break;
                                        default:
                                            emitter.tryOnError(new Exception("Printing Exception: Code - " + code));
                                            break;


                                    }
                                    if (code != 0) {
                                        Log.d(TAG, "Code: " + code);
                                    }
                                }
                            });

                            // Connection events go only to the work item log and never complete
                            // the Single.
                            printer.setConnectionEventListener((connectionType, eventType) -> {
                                String connection;
                                switch (eventType) {
                                    case 0:
                                        connection = "Reconnecting";
                                        break;
                                    case 1:
                                        connection = "Reconnected";
                                        break;
                                    case 2:
                                        connection = "Disconnected";
                                        break;
                                    default:
                                        connection = "Unknown";
                                        break;
                                }

                                addPrintLog("Print Connection Event", "Event: " + connection, "");

                            });

                            String barcode = print.getBarcode();
                            String logo = print.getLogo();


                            String body = print.getBody();
                            String header = print.getHeader();
                            String footer = print.getFooter();

                            Log.d(TAG, "Header: " + header);

                            Log.d(TAG, "Body: " + body);
                            Log.d(TAG, "Footer: " + footer);

                            // Sections are queued in the order header, body, barcode image,
                            // footer, logo, then a cut, and empty ones are skipped. Header and
                            // body print at double size, the footer at normal size.
                            if (!StringHelper.isNullOrEmpty(print.getHeader())) {
                                printer.addTextAlign(Printer.ALIGN_CENTER);
                                printer.addTextSize(2, 2);
                                printer.addText(print.getHeader());
                                printer.addFeedLine(1);
                            }
                            if (!StringHelper.isNullOrEmpty(print.getBody())) {
                                printer.addTextAlign(Printer.ALIGN_CENTER);
                                printer.addTextSize(2, 2);
                                printer.addText(print.getBody());

                            }
                            if (!StringHelper.isNullOrEmpty(barcode)) {
                                printer.addTextAlign(Printer.ALIGN_CENTER);
                                printer.addFeedLine(1);

                                // The barcode arrives as Base64 image bytes decoded to a Bitmap.
                                // It is added without the local try block and null check that the
                                // logo gets.
                                byte[] imageData = Base64.decode(barcode, Base64.DEFAULT);
                                Bitmap logoImage = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

                                printer.addImage(logoImage, 0, 0, print.getImageBlockSize(), print.getImageBlockSize(), Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, 3.0, Printer.PARAM_DEFAULT);

                                printer.addFeedLine(1);
                            }
                            if (!StringHelper.isNullOrEmpty(footer)) {
                                printer.addTextAlign(Printer.ALIGN_CENTER);
                                printer.addTextSize(1, 1);
                                printer.addText(print.getFooter());
                            }

                            // Any failure while adding the logo is logged and skipped, so the
                            // receipt still prints without it.
                            try {
                                if (!StringHelper.isNullOrEmpty(logo)) {
                                    printer.addFeedLine(1);
                                    printer.addTextAlign(Printer.ALIGN_CENTER);
                                    printer.addFeedLine(1);

                                    byte[] imageData = Base64.decode(logo, Base64.DEFAULT);
                                    Bitmap logoImage = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                                    if (logoImage != null) {
                                        printer.addImage(logoImage, 0, 0, print.getImageBlockSize(), print.getImageBlockSize(), Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, 3.0, Printer.PARAM_DEFAULT);
                                    }

                                    printer.addFeedLine(1);
                                }

                            } catch (Exception ex) {
                                Log.d(TAG, "" + ex);
                            }


                            // The cut is queued last so it follows every section.
                            printer.addCut(Printer.CUT_FEED);

                            Log.d(TAG, "Connecting... " + ipAddress);
                            addPrintLog("Connecting", String.format("Network Based Printing (%s) - Wifi SSID: %s", ipAddress, ssid), "");
                            // The connection opens only after the whole buffer is built. An
                            // Epos2Exception from here on goes to the catch below.
                            printer.connect("TCP:" + ipAddress, Printer.PARAM_DEFAULT);

                            Log.d(TAG, "Connected... " + ipAddress);
                            addPrintLog("Connected", String.format("Network Based Printing (%s) - Wifi SSID: %s", ipAddress, ssid), "");

                            // Status is read right after connecting and only logged; it does not
                            // stop the send.
                            PrinterStatusInfo status = printer.getStatus();
                            addPrintLog("Printer Status", "{Connection:" + status.getConnection() + ",\n" +
                                    "errorStatus: " + status.getErrorStatus() + ",\n" +
                                    "autoRecoveryError: " + status.getAutoRecoverError() + ",\n" +
                                    " }", "");

                            // The outcome of this send comes back through the receive listener set
                            // above.
                            printer.sendData(Printer.PARAM_DEFAULT);
                            addPrintLog("Send Data...", String.format("Network Based Printing (%s) - Wifi SSID: %s", ipAddress, ssid), "");
                            Log.d(TAG, "Send Data... " + ipAddress);


                        } catch (Epos2Exception e) {
                            Log.d(TAG, "On Error" + e + " " + e.getMessage() + e.getErrorStatus());
                            // For every status except connection failure, the buffer is cleared
                            // and the printer disconnected here. The connection-failure case does
                            // this itself below and reports any failure to Crashlytics.
                            if (e.getErrorStatus() != 2) {
                                try {
                                    printer.clearCommandBuffer();
                                    printer.disconnect();
                                } catch (Exception ex) {
                                    Log.d(TAG, "Unable to disconnect printer: " + ex);
                                }
                            }
                            switch (e.getErrorStatus()) {
                                case 1:
                                    emitter.onError(new Exception("An Invalid Parameter was sent to Printer"));
                                    break;
                                case 2://Connection Failed
                                    try {
                                        printer.clearCommandBuffer();
                                        printer.disconnect();
                                    } catch (Exception ex) {
                                        Crashlytics.getInstance().recordException(TAG, "[DisconnectingPrinter]" + ex.getMessage(), ex);
                                    } finally {
                                        emitter.onError(new Exception("Failed to Establish Connection: " + e.getMessage()));
                                    }
                                    break;
                                case 3: //Timeout Exception
                                    emitter.onError(new Exception("Timeout Exception"));
                                    break;
                                case 4:
                                    emitter.onError(new Exception("Out of Memory Exception"));
                                    break;
                                case 6:
                                    emitter.onError(new Exception("Processing Error"));
                                    break;
                                case 7:
                                    emitter.onError(new Exception("Printer Not Found"));
                                    break;
                                // This status retries the whole job after 2000 ms by calling Print
                                // again and forwarding its result to this emitter. Retries repeat
                                // for as long as the same status keeps coming back.
                                case 8:
                                    // Retry the print job after a short delay
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            PrintHelper.Print(context, spec).subscribe(emitter::onSuccess, emitter::onError);
                                            cancel();
                                        }
                                    }, 2000);
                                    break;
                                default:
                                    // Unlisted statuses are reported as a plain Throwable carrying
                                    // the raw status.
                                    emitter.onError(new Throwable("Unknown Exception: " + e.getErrorStatus()));
                                    break;
                            }
                        }
                    });
            }
        }
        return null;
    }

    /**
     * Delegates to the build configuration. canPrint uses the result to skip network lookup
     * entirely.
     */
    public static boolean isHardwarePrinter() {
        return BuildHelper.isHardwarePrinter();
    }


}
