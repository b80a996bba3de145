package cn.com.pelnofen.fp;

import android.content.Context;

import cn.com.pelnofen.dev.Terminal;
import cn.com.pelnofen.util.Result;

public class FingerprintScanner {

  static {
    // The native libraries load once when the class is first used, before any native method can be
    // called, and in this order so that each library's dependencies are already loaded.
    System.loadLibrary("xml2");
    System.loadLibrary("usb-1.0");
    System.loadLibrary("AraBMApiDev");
    System.loadLibrary("ftrScanAPI");
    System.loadLibrary("opencv_java3");
    System.loadLibrary("ncnn");
    System.loadLibrary("AraBMApiFpAlgorithm");
    System.loadLibrary("AraBione");
    System.loadLibrary("WSQ_library_android");
    System.loadLibrary("AraBMApiFp");
  }

  /**
   * Set by the first getInstance call and kept for the life of the process. getInstance is not
   * synchronized, so the first calls must not race from several threads.
   */
  protected static FingerprintScanner scanner; // single instance

  // Module LED symbolics.
  /** Red LED */
  public static final int LIGHT_ID_RED = 0;
  /** Green LED */
  public static final int LIGHT_ID_GREEN = 1;
  /** Blue LED */
  public static final int LIGHT_ID_BLUE = 2;

  // lfd level
  public static final int LFD_LEVEL_OFF = 0;
  /**
   * Levels run from 0 (off) to 5 (ultra high) and are the values passed to setLfdLevel.
   */
  public static final int LFD_LEVEL_EXTRA_LOW = 1;
  public static final int LFD_LEVEL_LOW = 2;
  public static final int LFD_LEVEL_MEDIUM = 3;
  public static final int LFD_LEVEL_HIGH = 4;
  public static final int LFD_LEVEL_ULTRA_HIGH = 5;

  // error codes
  /** Method successfully executed. */
  public static final int RESULT_OK = 0;
  /** Method failed to execute. */
  public static final int RESULT_FAIL = -1000;
  /**
   * A connection to device could not be established.
   */
  public static final int WRONG_CONNECTION = -1001;
  /**
   * Device can not perform desired action due its current state. This error
   * would be raised, if program tries to read from device while async capture
   * is in progress.
   */
  public static final int DEVICE_BUSY = -1002;
  /** Device is not open. */
  public static final int DEVICE_NOT_OPEN = -1003;
  /**
   * Timeout occurred while waiting for command execution to complete or data
   * transfer to finish.
   */
  public static final int TIMEOUT = -1004;
  /** Not having permission. */
  public static final int NO_PERMISSION = -1005;
  /** One or more parameters are wrong. */
  public static final int WRONG_PARAMETER = -1006;
  /** Error converting fingerprint image into minutiae template. */
  public static final int DECODE_ERROR = -1007;
  /** Error during initialization of capture module. */
  public static final int INIT_FAIL = -1008;
  /** Unknown or reserved error. */
  public static final int UNKNOWN_ERROR = -1009;
  /** Operation not supported. */
  public static final int NOT_SUPPORT = -1010;
  /** Not enough memory for data process. */
  public static final int NOT_ENOUGH_MEMORY = -1011;
  /** Capture module not found on USB bus. */
  public static final int DEVICE_NOT_FOUND = -1012;
  /**
   * Device can not be open because it is already open or it is opened by
   * another application.
   */
  public static final int DEVICE_REOPEN = -1013;

  // capture module error codes
  /** No finger on sensor detected. */
  public static final int NO_FINGER = -2005;
  /** A fake finger is placed on sensor. */
  public static final int FAKE_FINGER = -2009;

  /**
   * The first call creates the instance and initializes Terminal with this context. Later calls
   * return that same instance and ignore their context.
   */
  public static FingerprintScanner getInstance(Context context) {
    if (scanner != null)
      return scanner;
    scanner = new FingerprintScanner(context);
    return scanner;
  }

  @Deprecated
  public static FingerprintScanner getInstance() {
    // Passes a null context to Terminal.initialize if this is the first call.
    return getInstance(null);
  }

  // Public API
  // Initialization
  public native int open();

  @Deprecated
  public native Result getDriverVersion();

  @Deprecated
  public Result getSensorName() {
    return getModel();
  }

  @Deprecated
  public Result getSN() {
    return getSerial();
  }

  public native Result getModel();

  public native Result getSerial();

  public native Result getFirmwareVersion();

  // Capture
  public native int powerOn();

  public native int prepare();

  public native Result capture();

  public native int finish();

  public native int powerOff();

  public native int close();

  public Result captureAndGetFeature() {
    // Type 1 selects the default feature format and type 2 the ISO format. The level argument is
    // always 0 here.
    return captureAndGetFeature(1, 0);
  }

  public Result captureAndGetIsoFeature() {
    // Same capture as captureAndGetFeature, but type 2 asks for an ISO feature.
    return captureAndGetFeature(2, 0);
  }

  // On-Chip
  public native Result identifyOnChip(int fid);

  public native int enrollOnChip(int id, int fid, int compression);

  public Result getFeatureFromChip(int id, int fid) {
    // Type 1 reads the default-format feature stored on the chip under this id and fid.
    return getFeatureFromChip(1, id, fid);
  }

  public Result getIsoFeatureFromChip(int id, int fid) {
    // Type 2 reads the stored feature in ISO format.
    return getFeatureFromChip(2, id, fid);
  }

  public native Result getEnrolledListFromChip();

  public native int getCapacityOfChip();

  public native int deleteTemplateFromChip(int id);

  public native int clearDatabaseOfChip();

  public native int getEnrolledCountOnChip();

  public native Result verifyOnChip(int id, int fid);

  // Utilities
  public native int setLightBrightness(int color, int brightness);

  @Deprecated
  public native Result hasFinger();

  public native int setLfdLevel(int level);

  // native method
  private native Result captureAndGetFeature(int type, int level);

  private native int downloadTemplateAndStoreOnChip(int type, int id, byte[] feature, byte[] image, byte[] rawImage);

  public int downloadTemplateAndStoreOnChip(int id, byte[] feature, byte[] image, byte[] rawImage) {
    // Type 1 stores a default-format template. The feature, image and raw arrays go to native code
    // unchanged.
    return downloadTemplateAndStoreOnChip(1, id, feature, image, rawImage);
  }

  public int downloadIsoTemplateAndStoreOnChip(int id, byte[] feature, byte[] image, byte[] rawImage) {
    // Type 2 stores an ISO-format template under this id.
    return downloadTemplateAndStoreOnChip(2, id, feature, image, rawImage);
  }

  private native Result getFeatureFromChip(int type, int id, int fid);

  private native Result downloadFeatureAndVerifyOnChip(int type, byte[] feature, int id);

  public Result downloadFeatureAndVerifyOnChip(byte[] feature, int id) {
    // The caller's feature must be in the default format, because type 1 is passed.
    return downloadFeatureAndVerifyOnChip(1, feature, id);
  }

  public Result downloadIsoFeatureAndVerifyOnChip(byte[] feature, int id) {
    // The caller's feature must be in the ISO format, because type 2 is passed.
    return downloadFeatureAndVerifyOnChip(2, feature, id);
  }

  private native Result downloadFeatureAndIdentifyOnChip(int type, byte[] feature);

  public Result downloadFeatureAndIdentifyOnChip(byte[] feature) {
    // Type 1 identifies a default-format feature against the templates on the chip.
    return downloadFeatureAndIdentifyOnChip(1, feature);
  }

  public Result downloadIsoFeatureAndIdentifyOnChip(byte[] feature) {
    // Type 2 identifies an ISO-format feature.
    return downloadFeatureAndIdentifyOnChip(2, feature);
  }

  private native Result extractFeatureOnChip(int type, byte[] rawImage, int width, int height, int resolution);

  private Result extractFeatureOnChip(int type, FingerprintImage image) {
    // This private overload is not used by the public wrappers, which pass the image fields
    // directly. A null image throws NullPointerException.
    return extractFeatureOnChip(type, image.raw, image.width, image.height, image.dpi);
  }

  public Result extractFeatureOnChip(FingerprintImage image) {
    // A null image throws NullPointerException before native code runs.
    return extractFeatureOnChip(1, image.raw, image.width, image.height, image.dpi);
  }

  public Result extractIsoFeatureOnChip(FingerprintImage image) {
    return extractFeatureOnChip(2, image.raw, image.width, image.height, image.dpi);
  }

  protected FingerprintScanner(Context context){
    // Terminal must be initialized before any native call. This constructor is reached only
    // through getInstance.
    Terminal.initialize(context);
  }
}
