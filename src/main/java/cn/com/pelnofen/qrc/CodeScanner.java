package cn.com.pelnofen.qrc;

import android.content.Context;

import cn.com.pelnofen.dev.Terminal;
import cn.com.pelnofen.util.Result;

/**
 * 1D/2D BarCode Scanner.
 */
public class CodeScanner {

	static {
		// Loads the device and USB libraries before the QR library that depends on them, once per
		// class load.
		System.loadLibrary("xml2");
		System.loadLibrary("usb-1.0");
		System.loadLibrary("AraBMApiDev");
		System.loadLibrary("AraBMApiQrc");
	}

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
  /**
   * Device is not open.
   */
  public static final int DEVICE_NOT_OPEN = -1003;
  /**
   * Timeout occurred while waiting for command execution to complete or data
   * transfer to finish.
   */
	public static final int TIMEOUT = -1004;
  /**
   * Not having permission.
   */
  public static final int NO_PERMISSION = -1005;
  /**
   * One or more parameters are wrong.
   */
	public static final int WRONG_PARAMETER = -1006;
	/**
	 * Error reading code.
	 */
	public static final int DECODE_ERROR = -1007;
	/**
	 * Error during initialization of sensor.
	 */
	public static final int INIT_FAIL = -1008;
  /**
   * Reserved error.
   */
	public static final int UNKNOWN_ERROR = -1009;
  /**
   * Sensor module not support.
   */
	public static final int NOT_SUPPORT = -1010;
  /**
   * Not enough memory for data process.
   */
  public static final int NOT_ENOUGH_MEMORY = -1011;
  /**
   * Sensor module not found on USB bus.
   */
  public static final int DEVICE_NOT_FOUND = -1012;
  /**
   * Device can not be open because it is already open or it is opened by another application.
   */
  public static final int DEVICE_REOPEN = -1013;

	
	/**
	 * Set by the first getInstance call and kept for the life of the process. Access is not
	 * synchronized.
	 */
	protected static CodeScanner scanner;

	/**
	 * The first call creates the instance and initializes Terminal with this context. Later calls
	 * return the same instance and ignore their context.
	 */
	public static CodeScanner getInstance(Context context) {
		if (scanner != null)
			return scanner;
		scanner = new CodeScanner(context);
		return scanner;
	}

  @Deprecated
  public static CodeScanner getInstance() {
    // Passes a null context to Terminal.initialize if this is the first call.
    return getInstance(null);
  }

	public native int open();

	public native int powerOn();

	public native Result scan();
	
	public native int powerOff();
	
	public native int close();

  @Deprecated
	public Result read() {
		// Same as scan().
		return scan();
	}

  @Deprecated
	public Result getDriverVersion() {
		// Returns the firmware version, not a separate driver version.
		return getFirmwareVersion();
	}

  public Result getSN() {
    return getSerial();
  }

	/** return firmware version */
	public native Result getFirmwareVersion();

  /** return SN */
  public native Result getSerial();

  protected CodeScanner(Context context) {
    // Terminal must be initialized before any native call on this scanner.
    Terminal.initialize(context);
  }
}
