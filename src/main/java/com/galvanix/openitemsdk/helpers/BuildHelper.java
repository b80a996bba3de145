/*
 * Answers device and platform questions from Build values, package lookups and SDK state. It
 * decides which handheld family the model string matches, which CPU ABIs are present, which
 * WebView and Google Play Services versions are installed, and whether SSL pinning should apply.
 * The device-model checks read Build.MODEL through getDeviceModel, so they compare against
 * StringHelper.capitalize(Build.MODEL) rather than the raw value. isSSLPinningRequired combines
 * the QA/test flag in OpenItemData, several model checks and isHuaweiOSDevice, which in turn
 * relies on isGooglePlayServicesSupported and an installed-package lookup. getDeviceDetails and
 * getPlatformDetails assemble the name and OS strings into text reports, and no state is kept
 * between calls, so every call reads the platform again.
 */
package com.galvanix.openitemsdk.helpers;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.http.VolleyRequestQueue;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.rscja.deviceapi.DeviceConfiguration;

import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

public class BuildHelper {

    private static final String TAG = BuildHelper.class.getSimpleName();

    /**
     * Codes returned by getArchitecture; ABI_UNKNOWN (0) is the result for any ABI string that is
     * not listed in its switch.
     */
    public static final int ABI_UNKNOWN = 0;
    public static final int ABI_ARMEABI = 1;
    public static final int ABI_ARMEABI_V7A = 2;
    public static final int ABI_ARMEABI_V7A_HARD = 3;
    public static final int ABI_ARM64_V8A = 4;
    public static final int ABI_X86 = 5;
    public static final int ABI_X86_64 = 6;
    public static final int ABI_MIPS = 7;
    public static final int ABI_MIPS64 = 8;

    public static final String c_SmartAccessBundle = "com.example.gateapp";
    public static final String c_OpenItemBundle = "com.example.mainapp";
    public static final String c_CloudKontrolBundle = "com.example.monitorapp";
    public static final String c_SmartAccessStudentLiving = "com.example.campusapp";

    public static final String c_Zimbali = "com.example.estateone";
    public static final String c_SysControl = "com.example.entrypass";
    public static final String c_MountEdgecombe = "com.example.estatetwo";
    public static final String c_SanLameer = "com.example.estatethree";

    /**
     * Always true, with no device or version check behind it.
     */
    public static boolean isGarbezoIDSupported() {
        return true;
    }

    /**
     * Replaces each backslash, slash, angle bracket, plus and space with an underscore, so a
     * Bluetooth name of "My Phone+1" becomes "My_Phone_1". The "N/A" placeholder passes through
     * unchanged, and a missing adapter or empty name gives an empty string.
     */
    public static String getSanitizedCustomDeviceName(Context context) {
        String deviceName = getCustomDeviceName(context);
        if (StringHelper.isNullOrEmpty(deviceName)) {
            return "";
        }

        return deviceName
                .replace("\\", "_")
                .replace("/", "_")
                .replace("<", "_")
                .replace(">", "_")
                .replace("+", "_")
                .replace(" ", "_");
    }

    /**
     * Below API 29 (Q) the hardware serial is used. From Q on, the DeviceToken field of the
     * contact lookup result held by OpenItemData is used instead, and the identifier stays empty
     * until that result contains the key.
     */
    public static String getDeviceIdentifer() {
        String identifier = "";
        try {
            if (getSDKVersion() < Build.VERSION_CODES.Q) {
                identifier = getDeviceSerial();
            } else {
                // Retrieve the device token that was generated
                if (OpenItemData.getInstance() != null &&
                        OpenItemData.getInstance().getContactByDeviceTokenResult() != null) {
                    if (OpenItemData.getInstance().getContactByDeviceTokenResult().has("DeviceToken")) {
                        identifier = OpenItemData.getInstance().getContactByDeviceTokenResult().getString("DeviceToken");
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // The result is empty when the token is absent or reading it throws, because the exception
        // is swallowed before any assignment on that path.
        return identifier;
    }

    /**
     * Reads the version name of the installed WebView package. A null context, or a failed lookup
     * such as a missing package, gives an empty string after logging.
     */
    public static String getWebViewVersion(Context context) {
        if (context != null) {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo("com.google.android.webview", 0);
                return pInfo.versionName;
            } catch (Exception e) {
                if (!StringHelper.isNullOrEmpty(e.getMessage())) {
                    Log.e(TAG, e.getMessage());
                } else {
                    Log.e(TAG, "Could not get WebView Version");
                }
                return "";
            }
        }
        return "";
    }

    /**
     * Returns false only when the installed WebView version equals one of the listed builds,
     * ignoring case. An empty or unreadable version matches none of them and so counts as
     * supported.
     */
    public static boolean isWebViewVersionSupported(Context context) {
        String webViewVersion = "";
        try {
            webViewVersion = getWebViewVersion(context);
            String[] unsupportedWebViewVersions = new String[] {
                    "89.0.4389.90",
                    "89.0.4389.100",
                    "89.0.4389.101",
                    "89.0.4389.102",
                    "89.0.4389.103",
                    "89.0.4389.104",
            };

            for (String webViewVersion1 : unsupportedWebViewVersions) {

                if (webViewVersion1.equalsIgnoreCase(webViewVersion)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            if (!StringHelper.isNullOrEmpty(e.getMessage())) {
                Log.e(TAG, e.getMessage());
            } else {
                Log.e(TAG, "Could not get isWebViewVersionSupported");
            }
            // Failures are reported through LogHelper with code 500 and whatever version was read,
            // and the method then falls through to return true.
            LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 500, "isWebViewVersionSupported", "WebView Version: " + webViewVersion + " " + e.getMessage());

            Log.d("UnsupportedWeb", "Unsupported Web View: " + webViewVersion);

        }
        return true;
    }

    /**
     * Returns the user given device name (the Bluetooth adapter name)
     */
    private static String getCustomDeviceName(Context context) {
        String deviceName = "";
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                // From API 31 (S), reading the adapter name needs the BLUETOOTH_CONNECT runtime
                // permission. Without it, getName is not called and the "N/A" placeholder is used
                // instead.
                if (getSDKVersion() >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                        deviceName = bluetoothAdapter.getName();
                    } else {
                        deviceName = "N/A";
                    }
                } else {
                    deviceName = bluetoothAdapter.getName();
                }
            }
        } catch (Exception e) {
            // Exceptions are recorded rather than thrown, so deviceName keeps its previous value,
            // which is empty unless already set.
            Crashlytics.getInstance().recordException(TAG, "[getCustomDeviceName] DeviceName Unavailable Exception: " + e.getMessage(), e);
        }

        // Turns a null from getName into an empty string, so callers never receive null.
        return StringHelper.isNullOrEmpty(deviceName) ? "" : deviceName;
    }

    /**
     * Returns the SDK version that the device is currently running
     */
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Checks if the current device is running BlackBerry OS
     */
    public static boolean isBlackBerryOS() {
        // Compares the JVM os.name property with qnx, ignoring case; a missing property gives
        // false, because equalsIgnoreCase(null) is false.
        return "qnx".equalsIgnoreCase(System.getProperty("os.name"));
    }

    /**
     * Returns whether is a debug device based on the serial
     */
    public static boolean isDebugDeviceSerial() {
        // Reads the serial once per comparison, ignoring case each time; an empty serial matches
        // neither value.
        return "ECH600106".equalsIgnoreCase(getDeviceSerial()) || "DCGA00325".equalsIgnoreCase(getDeviceSerial());
    }

    /**
     * Returns the device's serial number
     */
    public static String getDeviceSerial() {
        String serial = "";

        try {
            // From API 26 (O), Build.getSerial throws SecurityException when the app lacks the
            // required phone-state permission. The catch below leaves the serial empty in that
            // case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
        } catch (SecurityException ignore) {
        }
        return serial;
    }

    /**
     * True only for a non-null context for which GoogleApiAvailability reports SUCCESS. Any other
     * status, or an exception passed to ExceptionHelper, gives false.
     */
    public static boolean isGooglePlayServicesSupported(Context context) {
        try {
            if (context != null) {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
                    Log.d(TAG, "GooglePlayServiceSupported");
                    return true;
                }
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(context, e);
        }
        return false;
    }

    /**
     * Manufacturer or brand, with non-alphanumeric characters removed, must equal the literal
     * below ignoring case. Google Play Services must also be unavailable and the listed market
     * package installed, so matching hardware that has Play Services gives false.
     */
    public static boolean isHuaweiOSDevice(Context context) {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;

        if ((!StringHelper.isNullOrEmpty(manufacturer) && "Huawei".equalsIgnoreCase(StringHelper.removeNonAlphaNumericCharacters(manufacturer))) ||
                !StringHelper.isNullOrEmpty(brand) && "Huawei".equalsIgnoreCase(StringHelper.removeNonAlphaNumericCharacters(brand))) {
            if (context != null && !isGooglePlayServicesSupported(context)) {
                return isPackageInstalled("com.huawei.appmarket", context.getPackageManager());
            }
        }

        return false;
    }

    public static boolean isSSLPinningRequired(URL url) {
        if (url == null || url.getHost() == null) {
            return isSSLPinningRequired();
        }

        if (OpenItemData.getInstance().isUPLiveQAorTest()) {
            return false;
        }

        // Pinning only applies to the default API host; any other external host is not pinned
        if (url.getHost().toLowerCase().endsWith("api-vendor.example")) {
            return isSSLPinningRequired();
        }

        return false;
    }

    /**
     * The order of checks sets precedence. The QA/test flag beats everything, then a C4000 model
     * forces pinning on even where isHuaweiOSDevice would be true, then the B6000 check turns it
     * off. Only after these does the market-device check decide, using the SDK's stored context.
     */
    public static boolean isSSLPinningRequired() {

        // Check if it is forced off for testing and qa purposes
        if (OpenItemData.getInstance().isUPLiveQAorTest()) {
            return false;
        }

        // Chainway C4000 - Does not exclude SSL Pinning
        if (getDeviceModel().contains("C4000")) {
            return true;
        }

        // ALPS Handhelds, usually without Google Services do exclude this
        if (isAlpsB6000()) {
            return false;
        }

        // Huawei devices running on Huawei App Market (no Google Play Services)
        return !isHuaweiOSDevice(OpenItemSDK.getContext());
    }

    /**
     * Any package metadata found means the package is installed. Only NameNotFoundException maps
     * to false, and other exceptions reach the caller.
     */
    private static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the device model
     */
    public static String getDeviceName() {
        // When the raw model already starts with the raw manufacturer (case-sensitive), only the
        // capitalized model is returned. Otherwise the capitalized manufacturer, an underscore and
        // the raw model are joined, so manufacturer acme with model X1 gives the capitalized acme
        // followed by _X1.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return StringHelper.capitalize(model);
        } else {
            return StringHelper.capitalize(manufacturer) + "_" + model;
        }
    }

    public static String getDeviceManufacturer() {
        return StringHelper.capitalize(Build.MANUFACTURER);
    }

    /**
     * A substring test, so any model containing CT60, with or without a suffix, counts.
     */
    public static boolean isHoneywellNextGen() {
        String model = BuildHelper.getDeviceModel();
        // CT60 & CT60-PDA = Next Gen
        return (model.contains("CT60"));
    }

    /**
     * Case-sensitive substring tests on the capitalized model; every model that satisfies
     * isHoneywellNextGen also satisfies this check.
     */
    public static boolean isHoneywell() {
        String model = BuildHelper.getDeviceModel();
        return (model.contains("CT50") || model.contains("CT60") || model.contains("EDA50") || model.contains("EDA51"));
    }

    /**
     * Needs both an exact manufacturer match and an exact model match, each ignoring case, so a
     * model with any suffix fails.
     */
    public static boolean isAlpsB6000() {
        String manufacturer = Build.MANUFACTURER;
        String model = BuildHelper.getDeviceModel();

        return ("Alps".equalsIgnoreCase(manufacturer)) && ("B6000".equalsIgnoreCase(model));
    }

    public static boolean isChainwayC66() {
        String model = BuildHelper.getDeviceModel();
        return model.contains("C66");
    }

    /**
     * Mixes case-sensitive substring tests (both c70 and C70 are listed) with one whole-string
     * comparison against handheld that ignores case.
     */
    public static boolean isChainway() {
        String model = BuildHelper.getDeviceModel();
        return (model.contains("C4000") || model.contains("C6000") || model.contains("C66") || model.contains("c70") || model.contains("C70") || model.contains("C71") || model.contains("C72") || model.contains("C75") || model.contains("MC62") || "handheld".equalsIgnoreCase(model));
    }

    /**
     * Checks if the device is a ScannerPoint Mobile
     */
    public static boolean isScannerPointMobile() {
        String model = BuildHelper.getDeviceModel();
        // An exact match ignoring case, unlike the substring tests used for most other families.
        return "PM85".equalsIgnoreCase(model);
    }

    /**
     * Upper-cases the model before the substring test, so lower-case model strings still match the
     * upper-case literals.
     */
    public static boolean isEltaLia() {
        return isEltaLia(BuildHelper.getDeviceModel().toUpperCase());
    }

    /**
     * A null or empty argument falls back to the device's own upper-cased model. A supplied model
     * is tested as given, so it must already be upper-case to match.
     */
    public static boolean isEltaLia(String model) {
        if (StringHelper.isNullOrEmpty(model)) {
            model = BuildHelper.getDeviceModel().toUpperCase();
        }

        return (model.contains("RS31") || model.contains("RS35"));
    }

    public static boolean isSunmi() {
        return isSunmi(BuildHelper.getDeviceModel().toUpperCase());
    }

    /**
     * Uses the same fallback as isEltaLia(String); for example, an upper-cased model of P2MINI-X
     * contains P2MINI and matches.
     */
    public static boolean isSunmi(String model) {
        if (StringHelper.isNullOrEmpty(model)) {
            model = BuildHelper.getDeviceModel().toUpperCase();
        }

        return (model.contains("P2MINI") || model.contains("P2_SE") || model.contains("87766WB"));
    }

    public static boolean isSwell() {
        return isSwell(BuildHelper.getDeviceModel().toUpperCase());
    }

    /**
     * Same fallback rule: a non-empty argument is used as given, and V700 anywhere in it matches.
     */
    public static boolean isSwell(String model) {
        if (StringHelper.isNullOrEmpty(model)) {
            model = BuildHelper.getDeviceModel().toUpperCase();
        }

        return (model.contains("V700"));
    }

    public static boolean isPelnofen() {
        return isPelnofen(BuildHelper.getDeviceModel().toUpperCase());
    }

    /**
     * Same fallback rule; the literal includes a space, so the model must contain MARSHALL
     * followed by a space and 5.
     */
    public static boolean isPelnofen(String model) {
        if (StringHelper.isNullOrEmpty(model)) {
            model = BuildHelper.getDeviceModel().toUpperCase();
        }

        return (model.contains("MARSHALL 5"));
    }

    /**
     * 30 on the two models recognised by isConquestHardwareScanner, and 70 on every other device.
     */
    public static int defaultSoundVolume() {
        return isConquestHardwareScanner() ? 30 : 70;
    }

    public static boolean isConquestHardwareScanner() {
        String model = BuildHelper.getDeviceModel();

        return "ILA X2".equalsIgnoreCase(model) || "Conquest-S20".equalsIgnoreCase(model);
    }

    /**
     * Matches either the listed manufacturer with the model tablet, or the model P80 alone, all
     * ignoring case.
     */
    public static boolean isChainwayP80() {
        String manufacturer = BuildHelper.getDeviceManufacturer();
        String model = BuildHelper.getDeviceModel();
        return (("QUALCOMM".equalsIgnoreCase(manufacturer)) && ("tablet".equalsIgnoreCase(model))) || "P80".equalsIgnoreCase(model);
    }

    /**
     * Only models passing isChainway are examined. The device library's model must match exactly,
     * otherwise one specific serial is accepted, and any exception from the library leaves false.
     */
    public static boolean isTemperatureSupported() {
        boolean isSupported = false;
        try {
            if (isChainway()) {
                isSupported = "C70_6763".equalsIgnoreCase(DeviceConfiguration.getModel());
                if (!isSupported) {
                    isSupported = "HC700E200800063".equalsIgnoreCase(BuildHelper.getDeviceSerial());
                }
            }
        } catch (Exception ignored) {

        }

        return isSupported;
    }

    /**
     * A null serial becomes empty before upper-casing. The model test is case-sensitive, while the
     * serial prefix test is case-insensitive in effect.
     */
    public static boolean isHardwarePrinter() {
        String model = BuildHelper.getDeviceModel();
        String serial = BuildHelper.getDeviceSerial();
        if (serial == null) {
            serial = "";
        } else {
            serial = serial.toUpperCase();
        }

        return (model.contains("C75")) || (serial.startsWith("HC75"));
    }

    public static boolean isZebra() {
        return isZebra(BuildHelper.getDeviceModel());
    }

    /**
     * Matching is case-sensitive, unlike the EltaLia/Sunmi variants, which upper-case the model
     * first.
     */
    public static boolean isZebra(String model) {
        // There is no fallback to the device model here, so the argument must be non-null.
        return (model.contains("TC55") ||
                model.contains("TC25") ||
                model.contains("TC26") ||
                model.contains("TC15"));
    }

    public static boolean isUrovo() {
        return isUrovo(BuildHelper.getDeviceModel());
    }

    /**
     * A case-sensitive substring test with no fallback for an empty argument.
     */
    public static boolean isUrovo(String model) {
        return (model.contains("SQ51CW") || model.contains("DT50") || model.contains("DT50S"));
    }

    /**
     * The same DT50 tests as isUrovo, without SQ51CW, and always applied to the device's own
     * model.
     */
    public static boolean isUrovoDT50() {
        String model = BuildHelper.getDeviceModel();
        return (model.contains("DT50") || model.contains("DT50S"));
    }

    /**
     * The device-model checks in this class read Build.MODEL through here, so a change to
     * capitalization affects all of them.
     */
    public static String getDeviceModel() {
        return StringHelper.capitalize(Build.MODEL);
    }

    /**
     * Uses the board name, not the model.
     */
    public static String getDeviceExtendedModel() {
        return StringHelper.capitalize(Build.BOARD);
    }

    /**
     * Produces codename, release and SDK level separated by commas, such as REL,13,33 on a release
     * build of API 33; both branches format the same fields.
     */
    public static String getDeviceOSDetails() {
        String device;

        String codename;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            codename = Build.VERSION.CODENAME;
            // The SDK level is passed as a string so MessageFormat inserts it verbatim instead of
            // applying number formatting to it.
            device = MessageFormat.format("{0},{1},{2}", codename, Build.VERSION.RELEASE, "" + Build.VERSION.SDK_INT);
        } else {
            device = MessageFormat.format("{0},{1},{2}", Build.VERSION.CODENAME, Build.VERSION.RELEASE, "" + Build.VERSION.SDK_INT);
        }
        return device;
    }

    public static String getRadioVersion() {
        return Build.getRadioVersion();
    }

    /**
     * Build.SUPPORTED_ABIS lists ABIs in order of preference, so the first entry is the primary
     * ABI.
     */
    public static String getABI() {
        String[] abis = BuildHelper.getABIs();
        return abis[0];
    }

    public static String[] getABIs() {
        return Build.SUPPORTED_ABIS;
    }

    public static int getArchitecture() {
        return getArchitecture(getABI());
    }

    /**
     * Lower-cases the string before matching, so ARM64-V8A maps to ABI_ARM64_V8A (4). The argument
     * must be non-null.
     */
    public static int getArchitecture(String abi) {

        switch (abi.toLowerCase()) {
            case "armeabi":
                return ABI_ARMEABI;
            case "armeabi-v7a":
                return ABI_ARMEABI_V7A;
            case "armeabi-v7a-hard":
                return ABI_ARMEABI_V7A_HARD;
            case "arm64-v8a":
                return ABI_ARM64_V8A;
            case "x86":
                return ABI_X86;
            case "x86_64":
                return ABI_X86_64;
            case "mips":
                return ABI_MIPS;
            case "mips64":
                return ABI_MIPS64;
            default:
                return ABI_UNKNOWN;
        }
    }

    /**
     * One code per entry of Build.SUPPORTED_ABIS, in the same order and with duplicates kept; for
     * example, arm64-v8a, armeabi-v7a, armeabi gives [4, 2, 1].
     */
    public static List<Integer> getSupportedArchitectures() {
        String[] abis = BuildHelper.getABIs();
        List<Integer> architectureCodes = new ArrayList<>();

        for (String abi : abis) {
            architectureCodes.add(BuildHelper.getArchitecture(abi));
        }

        return architectureCodes;
    }

    /**
     * Full screen is refused only on models matching isZebra.
     */
    public static boolean canDisplayFullScreen() {
        return !isZebra();
    }

    /**
     * Maps a MediaRecorder audio source constant to its name. The values -1, 1998 and 1999 are
     * matched as raw numbers, and any other value becomes "unknown source N", for example "unknown
     * source 42".
     */
    public static String friendlyAudioSource(int audioSource) {
        String name;
        switch (audioSource) {
            // AUDIO_SOURCE_INVALID
            case -1:
                name = "AUDIO_SOURCE_INVALID";
                break;

            case MediaRecorder.AudioSource.CAMCORDER:
                name = "CAMCORDER";
                break;

            case MediaRecorder.AudioSource.MIC:
                name = "MIC";
                break;

            case MediaRecorder.AudioSource.REMOTE_SUBMIX:
                name = "REMOTE_SUBMIX";
                break;

            case MediaRecorder.AudioSource.UNPROCESSED:
                name = "UNPROCESSED";
                break;

            case MediaRecorder.AudioSource.VOICE_CALL:
                name = "VOICE_CALL";
                break;

            case MediaRecorder.AudioSource.VOICE_COMMUNICATION:
                name = "VOICE_COMMUNICATION";
                break;

            case MediaRecorder.AudioSource.VOICE_DOWNLINK:
                name = "VOICE_DOWNLINK";
                break;

            case MediaRecorder.AudioSource.VOICE_RECOGNITION:
                name = "VOICE_RECOGNITION";
                break;

            case MediaRecorder.AudioSource.VOICE_UPLINK:
                name = "VOICE_UPLINK";
                break;

            case MediaRecorder.AudioSource.DEFAULT:
                name = "DEFAULT";
                break;

            // HOTWORD
            case 1999:
                name = "HOTWORD";
                break;

            // RADIO_TUNER
            case 1998:
                name = "RADIO_TUNER";
                break;

            default:
                name = "unknown source " + audioSource;
                break;
        }
        return name;
    }

    /**
     * Builds a multi-line report: the Platform line, whether VolleyRequestQueue reports pinning
     * for this context, then the default TLS protocol list. If SSLContext.getDefault fails, only
     * the protocol line is dropped, while any other exception turns the whole report into an empty
     * string.
     */
    public static String getDeviceDetails(final Context context) {
        try {
            SSLParameters defaultSSLParams = null;
            try {
                defaultSSLParams = SSLContext.getDefault().getDefaultSSLParameters();
            } catch (NoSuchAlgorithmException ex) {
                Log.e(TAG, ex.getMessage(), ex);
            }

            StringBuilder strDetails = new StringBuilder();
            strDetails.append("Platform:");
            strDetails.append(MessageFormat.format("Android,{0},{1}", BuildHelper.getDeviceName(), BuildHelper.getDeviceOSDetails()));

            strDetails.append("\nSSL Pinning:");
            strDetails.append(VolleyRequestQueue.getInstance(context).isPinned());

            strDetails.append("\n");
            if (defaultSSLParams != null) {
                strDetails.append("SSL Protocols Supported:");
                strDetails.append(Arrays.toString(defaultSSLParams.getProtocols()));
            }
            return strDetails.toString();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
            return "";
        }
    }

    /**
     * The same Platform line as getDeviceDetails, ending in a newline, without the SSL parts.
     */
    public static String getPlatformDetails() {
        try {
            StringBuilder strDetails = new StringBuilder();
            strDetails.append("Platform:");
            strDetails.append(MessageFormat.format("Android,{0},{1}", BuildHelper.getDeviceName(), BuildHelper.getDeviceOSDetails()));
            strDetails.append("\n");

            return strDetails.toString();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
            return "";
        }
    }

    /**
     * @return Returns the version name current installed version of google play services
     */
    public static String getGooglePlayVersion(final Context context) {
        try {
            // A missing Play Services package is reported as the fixed text below rather than null
            // or an empty string.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return pInfo.versionName;
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
            return "Could not get Google Play Services Version";
        }

    }

    /**
     * @return Returns the version name current installed version of google play services
     */
    public static String getGooglePlayVersion(final FragmentActivity activity) {
        try {

            // The same lookup as the Context overload, done through the activity's package
            // manager.
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return pInfo.versionName;

        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
            return "Could not get Google Play Services Version";
        }

    }

    public static String getFirmwareVersion() {
        try {
            // Returns the build display string, with fallback text if reading it throws.
            return Build.DISPLAY;
        } catch (Exception e) {
            Log.e("DeviceInfoUtil", e.getMessage());
            return "Could not get Firmware Version";

        }
    }

    public static String getVersionName() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Exception e) {
            Log.e("DeviceInfoUtil", e.getMessage());
            return "Could not get Version Name";
        }
    }

    public static String getAppVersionName() {
        try {
            // Reads the host app's version name through the SDK's stored context; failures are
            // recorded and replaced by fallback text.
            return OpenItemSDK.getContext().getPackageManager().getPackageInfo(OpenItemSDK.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            return "Could not get App Version Name";
        }
    }
}
