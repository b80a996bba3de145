package com.galvanix.openitemsdk.helpers.ocr;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.text.TextRecognizer;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.ocr.components.CameraSource;
import com.galvanix.openitemsdk.helpers.ocr.components.CameraSourcePreview;
import com.galvanix.openitemsdk.helpers.ocr.components.GraphicOverlay;
import com.galvanix.openitemsdk.helpers.ocr.components.OCRMatch;
import com.galvanix.openitemsdk.helpers.ocr.components.OcrDetectorProcessor;
import com.galvanix.openitemsdk.helpers.ocr.components.OcrGraphic;

import java.io.IOException;
import java.math.BigInteger;

import org.apache.commons.lang3.StringUtils;

/**
 * Activity that detects text with the rear facing camera and captures a picture once the
 * recognized text satisfies the requested match type.
 */
public class OCRCaptureActivity extends AppCompatActivity {
  private static final String TAG = "OcrCaptureActivity";

  // Intent request code to handle updating play services if needed.
  private static final int RC_HANDLE_GMS = 9001;
  public static final String Rotation = "Rotation";
  public int rotation = 0;

  // Permission request codes need to be < 256
  private static final int RC_HANDLE_CAMERA_PERM = 2;

  // Constants used to pass extra data in the intent
  public static final String AutoFocus = "AutoFocus";
  public static final String UseFlash = "UseFlash";
  public static final String TextBlockObject = "String";
  public static final String MatchText = "MatchText";
  public static final String RequestType = "RequestType";

  public static final String OCR_URI_STRING = "OCR_URI_STRING";
  public static final String OCR_TEXT_STRING = "OCR_TEXT_STRING";
  public static final String OCR_MANUAL_CAPTURE = "OCR_MANUAL_CAPTURE";
  public static final String OCR_ROTATION = "OCR_ROTATION";
  public static final String OCR_CONFIDENCE_LEVEL = "OCR_CONFIDENCE_LEVEL";
  public static final String OCR_RECOGNITION_TIME = "OCR_RECOGNITION_TIME";

  private CameraSource mCameraSource;
  private CameraSourcePreview mPreview;
  private GraphicOverlay<OcrGraphic> mGraphicOverlay;
  private GestureDetector gestureDetector;
  private ScaleGestureDetector scaleGestureDetector;
  private Button btnOcrFlash;
  private Button btnOcrOrientation;
  private String textString;
  private int ocrMatchTypeRequest;
  private Activity activity;
  private boolean flash;
  private boolean takePicture = true;
  private boolean manualCapture = false;
  private boolean matchFound = false;
  private long startTime;
  private CameraManager camManager;

  private VehicleContract vehicleContract = null;
  private int confidenceLevel = -1;
  private String compareString = null;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_ocr_capture);
    // The recognition time reported in the result is measured from here to the moment the picture
    // arrives, so it includes permission prompts and startup.
    startTime = System.currentTimeMillis(); //set start time

    mPreview = findViewById(R.id.preview);
    mGraphicOverlay = (GraphicOverlay<OcrGraphic>) findViewById(R.id.graphicOverlay);
    Button btnOcrManualCapture = findViewById(R.id.ocrManualCapture);
    btnOcrManualCapture.setOnClickListener(v -> {
      // takePicture is the single guard shared by manual and automatic capture, so at most one
      // picture is requested per activity instance.
      if(takePicture && mCameraSource != null) {
        takePicture = false;
        manualCapture = true;
        // manualCapture goes into the result so callers can tell a button capture from a
        // recognized one.
        mCameraSource.takePicture(null, mPicture);
      }
    });

    //Flash
    flash = false;
    btnOcrFlash = findViewById(R.id.ocrFlashToggle);
    btnOcrFlash.setOnClickListener(v -> {
      if (flash) {
        flash = false;
        // Turning the flash off is skipped when the camera source is null, yet turning it on does
        // not check for null.
        if(mCameraSource != null) {
          mCameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
          btnOcrFlash.setText("Flash (Off)");
          turnFlashlightOff();
        }
      } else {
        flash = true;
        btnOcrFlash.setText("Flash (On)");
        turnFlashlightOn();
      }
    });

    //Orientation
    btnOcrOrientation = findViewById(R.id.ocrOrientationToggle);
    btnOcrOrientation.setOnClickListener(v -> {
      if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        rotation = 1;
        btnOcrOrientation.setText("Set Portrait");
      }
      else {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rotation = 0;
        btnOcrOrientation.setText("Set Landscape");
      }
    });

    //On-Screen Display Text
    TextView ocrTextToMatch = findViewById(R.id.ocrTextToMatch);
    // The request type defaults to 0, which matches no branch, so only manual capture can finish
    // the activity.
    ocrMatchTypeRequest = getIntent().getIntExtra(RequestType, 0);
    // Types 15036 and 15037 pass a regex as MatchText, so it is not shown to the user.
    if(StringHelper.isNullOrEmpty(getIntent().getStringExtra(MatchText)) || ocrMatchTypeRequest == 15036 || ocrMatchTypeRequest == 15037) {
      ocrTextToMatch.setVisibility(View.INVISIBLE);
    } else {
      ocrTextToMatch.setText( getIntent().getStringExtra(MatchText));
    }

    activity = OCRCaptureActivity.this;
    boolean autoFocus = getIntent().getBooleanExtra(AutoFocus, true);
    boolean useFlash = getIntent().getBooleanExtra(UseFlash, false);

    // Check for the camera permission before accessing the camera.  If the
    // permission is not granted yet, request permission.
    int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
    if (rc == PackageManager.PERMISSION_GRANTED) {
      createCameraSource(autoFocus, useFlash);
    } else {
      requestCameraPermission();
    }

    // helper objects for detecting taps and pinches
    gestureDetector = new GestureDetector(this, new CaptureGestureListener());
    scaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());

    //Check if restricted to landscape
    if(!StringHelper.isNullOrEmpty(getIntent().getStringExtra(Rotation))){
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      rotation = 1;
      btnOcrOrientation.setText("Set Portrait");
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    //Check landscape
    if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
      int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
      if (rc == PackageManager.PERMISSION_GRANTED) {
        if(mCameraSource != null) {
          // Only the reference is dropped; the preview stop and release below free the running
          // camera.
          mCameraSource = null;
        }
        if (mPreview != null) {
          mPreview.stop();
          mPreview.release();
        }

        createCameraSource(true, false);
        startCameraSource();
      } else {
        requestCameraPermission();
      }
    }
    //Check portrait
    else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
      if (rc == PackageManager.PERMISSION_GRANTED) {
        if(mCameraSource != null) {
          mCameraSource = null;
        }
        if (mPreview != null) {
          mPreview.stop();
          mPreview.release();
        }

        createCameraSource(true, false);
        startCameraSource();
      } else {
        requestCameraPermission();
      }
    }
  }

  private void turnFlashlightOff() {
    try {
      // Any failure here falls back to the camera2 torch on API 23 and above, using the first
      // camera id the system lists.
      mCameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }
    catch (Exception e) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        try {
          camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

          if (camManager != null) {
            String cameraId = camManager.getCameraIdList()[0];
            camManager.setTorchMode(cameraId, false);
          }
        } catch (CameraAccessException e2) {
          Logger.e(TAG, "turnFlashlightOff (>=API 23) CameraAccessException", e2, true);
        } catch (Exception e2) {
          Logger.e(TAG, "turnFlashlightOff (>=API 23)", e2, true);
        }
      }
      else {
        Logger.e(TAG, "turnFlashlightOff (<API 23)", e, true);
      }
    }
  }

  private void turnFlashlightOn() {
    try {
      // A null camera source throws here and so also lands in the camera2 torch fallback.
      mCameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    } catch (Exception e) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        try {
          camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

          if (camManager != null) {
            String cameraId = camManager.getCameraIdList()[0];

            //Verify if flash is available
            CameraCharacteristics characteristics = camManager.getCameraCharacteristics(cameraId);
            Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

            // The torch is only switched on when the first listed camera reports a flash unit.
            if (flashAvailable != null && flashAvailable == true) {
              camManager.setTorchMode(cameraId, true);
            }
          }
        } catch (CameraAccessException e2) {
          Logger.e(TAG, "turnFlashlightOn (>=API 23) CameraAccessException", e2, true);
        } catch (Exception e2) {
          Logger.e(TAG, "turnFlashlightOn (>=API 23)", e2, true);
        }
      }
      else {
        Logger.e(TAG, "turnFlashlightOn (<API 23)", e, true);
      }
    }
  }

  /**
   * Handles the requesting of the camera permission.
   */
  private void requestCameraPermission() {
    Log.w(TAG, "Camera permission is not granted. Requesting permission");

    final String[] permissions = new String[]{Manifest.permission.CAMERA};

    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
            Manifest.permission.CAMERA)) {
      ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
      return;
    }
    ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    // Both detectors always see every event, so no short-circuit between them.
    boolean b = scaleGestureDetector.onTouchEvent(e);

    boolean c = gestureDetector.onTouchEvent(e);

    return b || c || super.onTouchEvent(e);
  }

  private class CaptureGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      return false;
    }
  }

  private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Responds to scaling events for a gesture in progress.
     * Reported by pointer motion.
     *
     * @param detector The detector reporting the event - use this to
     *                 retrieve extended info about event state.
     * @return Whether or not the detector should consider this event
     *         as handled. If an event was not handled, the detector
     *         will continue to accumulate movement until an event is
     *         handled. This can be useful if an application, for example,
     *         only wants to update scaling factors if the change is
     *         greater than 0.01.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      return false;
    }

    /**
     * Responds to the beginning of a scaling gesture. Reported by
     * new pointers going down.
     *
     * @param detector The detector reporting the event - use this to
     *                 retrieve extended info about event state.
     * @return Whether or not the detector should continue recognizing
     *         this gesture. For example, if a gesture is beyond a
     *         certain angle or distance, the detector can let the view
     *         know that the gesture should be ignored.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      return true;
    }

    /**
     * Responds to the end of a scale gesture. Reported by existing
     * pointers going up.
     * <p>
     * Once a scale has ended, {@link ScaleGestureDetector#getFocusX()}
     * and {@link ScaleGestureDetector#getFocusY()} will return focal point
     * of the pointers remaining on the screen.
     *
     * @param detector The detector reporting the event - use this to
     *                 retrieve extended info about event state.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
      // The zoom is applied once, with the final scale factor, when the pinch ends.
      if (mCameraSource != null) {
        mCameraSource.doZoom(detector.getScaleFactor());
      }
    }
  }

  /**
   * Creates the camera.  Note that this uses a higher resolution in comparison
   * to other detection examples to enable the ocr detector to detect small text samples
   * at long distances.
   */
  @SuppressLint("InlinedApi")
  private void createCameraSource(boolean autoFocus, boolean useFlash) {
    Context context = getApplicationContext();

    // A text recognizer is created to find text.  The processor receives the text
    // recognition results and decides when a picture is taken.
    TextRecognizer textRecognizer = new TextRecognizer.Builder(context).build();
    // Request type 15037 gets its own listener that scores keywords; every other type goes through
    // the branch chain in the second listener.
    if(ocrMatchTypeRequest == 15037) {
      textRecognizer.setProcessor(new OcrDetectorProcessor(ocrMatchTypeRequest, mGraphicOverlay,
        new OcrDetectorProcessor.OnOcrMatchListener() {
          @Override
          public void onOcrMatch(String string) {
          textString = string;

          String matchText = getIntent().getStringExtra(MatchText);
          // String.matches tests the whole string against MatchText as a regex, so a missing
          // MatchText extra makes this throw before any keyword is counted.
          boolean matches = textString.matches(matchText);

          //Get other matches
          String textStringLowerCase = textString.toLowerCase();
          int textMatchCount = 0;
          boolean containsDriverLicense = textStringLowerCase.contains("driverlicense");
          if(containsDriverLicense) {
            textMatchCount += 1;
          }
          boolean containsRepublicOfKenya = textStringLowerCase.contains("republicofkenya");
          if(containsRepublicOfKenya) {
            textMatchCount += 1;
          }
          boolean containsFullName = textStringLowerCase.contains("fullname");
          if(containsFullName) {
            textMatchCount += 1;
          }
          boolean containsDateOfBirth = textStringLowerCase.contains("dateofbirth");
          if(containsDateOfBirth) {
            textMatchCount += 1;
          }
          boolean containsClassOf = textStringLowerCase.contains("classof");
          if(containsClassOf) {
            textMatchCount += 1;
          }
          boolean containsDateOfIssue = textStringLowerCase.contains("dateofissue");
          if(containsDateOfIssue) {
            textMatchCount += 1;
          }
          boolean containsDateofExpiry = textStringLowerCase.contains("dateofexpiry");
          if(containsDateofExpiry) {
            textMatchCount += 1;
          }
          boolean containsNationIdNo = textStringLowerCase.contains("nationalidno");
          if(containsNationIdNo) {
            textMatchCount += 1;
          }
          boolean containsLicenceNo = textStringLowerCase.contains("licenceno");
          if(containsLicenceNo) {
            textMatchCount += 1;
          }
          boolean containsNationality = textStringLowerCase.contains("nationality");
          if(containsNationality) {
            textMatchCount += 1;
          }
          boolean containsResidence = textStringLowerCase.contains("residence");
          if(containsResidence) {
            textMatchCount += 1;
          }
            // A capture happens either when the whole text matches the MatchText regex or when
            // more than seven of the eleven keywords above are present, e.g. eight keywords found
            // with no regex match still captures.
            if (takePicture && (matches || textMatchCount > 7)) {
              takePicture = false;
              mCameraSource.takePicture(null, mPicture);
            } else {
              Log.d(TAG, "onOcrMatch: textString: " + textString + " does not match regex: " + matchText + " or score is: " + textMatchCount);
            }
        }
    }));
    } else{
      textRecognizer.setProcessor(new OcrDetectorProcessor(ocrMatchTypeRequest, mGraphicOverlay,
    new OcrDetectorProcessor.OnOcrMatchListener() {
      @Override
      public void onOcrMatch(String string) {
        textString = string;
        //Text Matching
        if(ocrMatchTypeRequest == 15015 || ocrMatchTypeRequest == 15018) {
          compareString = getIntent().getStringExtra(MatchText);
          // matchFound stops repeat captures once one frame contained the expected text, even if
          // takePicture is reset later.
          if(compareString != null && textString.contains(compareString) && !matchFound) {
            matchFound = true;
            if(takePicture) {
              takePicture = false;
              mCameraSource.takePicture(null, mPicture);
            }
          }
        } else if(ocrMatchTypeRequest == 15017 || ocrMatchTypeRequest == 15030) {
          compareString = getIntent().getStringExtra(MatchText);
          compareString = StringHelper.removeLeadingZeros(compareString);
          // Both sides are reduced the same way (leading zeros removed, digits only, dots dropped)
          // so formatting differences do not block a match. The compare side strips zeros before
          // digits are extracted, while the OCR side strips them after.
          compareString = StringHelper.toDigitsOnly(compareString).replace(".", "");

          String cleanedTextString = StringHelper.removeLeadingZeros(StringHelper.toDigitsOnly(textString).replace(".", ""));
          // The stored OCR text is replaced by the cleaned digits so the result extra and the
          // confidence score compare digits with digits.
          if(!StringHelper.isNullOrEmpty(cleanedTextString) && cleanedTextString.contains(compareString)) {
            textString = cleanedTextString;
            if (takePicture) {
              takePicture = false;
              mCameraSource.takePicture(null, mPicture);
            }
          }
        }
        //Custom Text Matching
        else if(ocrMatchTypeRequest == 15016) {
          String ocrString = StringHelper.toDigitsOnly(textString).replace(".", "");
          compareString = StringHelper.removeLeadingZeros(getIntent().getStringExtra(MatchText));

          ocrString = StringHelper.removeLeadingZeros(ocrString);
          // An all-zero reading is rejected here before the odometer comparison.
          if(!StringHelper.isNullOrEmpty(ocrString) && new BigInteger(ocrString).signum() != 0) {
            if(OCRMatch.odoMatch(textString, compareString)) {
              // Only the cleaned digits are kept, but the raw text is what is passed to odoMatch
              // above.
              textString = ocrString;
              if(takePicture) {
                takePicture = false;
                mCameraSource.takePicture(null, mPicture);
              }
            }
          }
        }
        else if(ocrMatchTypeRequest == 15021) {
          if(!StringHelper.isNullOrEmpty(textString) && takePicture) {
              takePicture = false;
              mCameraSource.takePicture(null, mPicture);
          }
        }
        else if(ocrMatchTypeRequest == 15020) {
          if(takePicture) {
            takePicture = false;
            mCameraSource.takePicture(null, mPicture);
          }
        }
        else if(ocrMatchTypeRequest == 15014) {
          // The lookup answers through a callback, so takePicture is checked again inside it.
          // Several frames can start lookups before the first one answers.
          RealmHelper.findVehicleByVehicleRegOrBarcodeOrVIN(StringHelper.cleanLicensePlate(textString), new RealmHelper.VehicleExactSearchListener() {
            @Override
            public void onSearchExactResult(VehicleContract vehicleContract) {
              if(takePicture) {
                takePicture = false;
                OCRCaptureActivity.this.vehicleContract = vehicleContract;
                // A registration number of exactly 17 characters is moved into the VIN field and
                // the registration number is cleared.
                if(vehicleContract != null && !StringHelper.isNullOrEmpty(vehicleContract.realmGet$VehicleRegNo()) && vehicleContract.realmGet$VehicleRegNo().length() == 17){
                  vehicleContract.realmSet$VIN(vehicleContract.realmGet$VehicleRegNo());
                  vehicleContract.realmSet$VehicleRegNo("");
                }
                mCameraSource.takePicture(null, mPicture);
              }
            }
          });
        }
        else if(ocrMatchTypeRequest == 15026) {
          compareString = getIntent().getStringExtra(MatchText);
          String currentString = StringHelper.getValidTemperature(textString);
          // A temperature frame captures when it parses as valid and either no expected value was
          // given or the extracted value equals it, ignoring case.
          if(takePicture
              && StringHelper.isValidTemperature(textString)
              && (StringHelper.isNullOrEmpty(compareString) || compareString.equalsIgnoreCase(currentString))
              ) {
            takePicture = false;
            textString = StringHelper.getValidTemperature(textString);
            mCameraSource.takePicture(null, mPicture);
          }
        }
        else if(ocrMatchTypeRequest == 15036) {
          String matchText = getIntent().getStringExtra(MatchText);
          // Type 15036 captures on a full regex match against MatchText. The on-screen hint is
          // hidden for this type and for 15037.
          if(takePicture && textString.matches(matchText)) {
            takePicture = false;
            mCameraSource.takePicture(null, mPicture);
          } else {
            Log.d(TAG, "onOcrMatch: textString: " + textString + " does not match regex: " + matchText);
          }
        }
      }
    }));
    }

    if (!textRecognizer.isOperational()) {
      // Note: The first time that an app using a Vision API is installed on a
      // device, GMS will download a native libraries to the device in order to do detection.
      // Usually this completes before the app is run for the first time.  But if that
      // download has not yet completed, then the above call will not detect any text,
      // barcodes, or faces.
      //
      // isOperational() can be used to check if the required native libraries are currently
      // available.  The detectors will automatically become operational once the library
      // downloads complete on device.
      Log.w(TAG, "Detector dependencies are not yet available.");
    }

    // Creates the camera.  Note that this uses a higher resolution in comparison
    // to other detection examples to enable the text recognizer to detect small pieces of text.
    mCameraSource =
        new CameraSource.Builder(getApplicationContext(), textRecognizer)
            .setFacing(0)
            .setRequestedPreviewSize(1280, 1024)
            .setRequestedFps(2.0f)
            .setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null)
            .setFocusMode(autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null)
            .build();
  }

  /**
   * Restarts the camera.
   */
  @Override
  protected void onResume() {
    super.onResume();
    startCameraSource();
  }

  /**
   * Stops the camera.
   */
  @Override
  protected void onPause() {
    super.onPause();
    if (mPreview != null) {
      mPreview.stop();
    }
  }

  /**
   * Releases the resources associated with the camera source, the associated detectors, and the
   * rest of the processing pipeline.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mPreview != null) {
      mPreview.release();
    }
  }

  /**
   * Callback for the result from requesting permissions. This method
   * is invoked for every call on {@link #requestPermissions(String[], int)}.
   * <p>
   * <strong>Note:</strong> It is possible that the permissions request interaction
   * with the user is interrupted. In this case you will receive empty permissions
   * and results arrays which should be treated as a cancellation.
   * </p>
   *
   * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}.
   * @param permissions  The requested permissions. Never null.
   * @param grantResults The grant results for the corresponding permissions
   *                     which is either {@link PackageManager#PERMISSION_GRANTED}
   *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
   * @see #requestPermissions(String[], int)
   */
  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    if (requestCode != RC_HANDLE_CAMERA_PERM) {
      Log.d(TAG, "Got unexpected permission result: " + requestCode);
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      return;
    }

    if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      Log.d(TAG, "Camera permission granted - initialize the camera source");
      // We have permission, so create the camerasource
      boolean autoFocus = getIntent().getBooleanExtra(AutoFocus,true);
      boolean useFlash = getIntent().getBooleanExtra(UseFlash, false);
      // The source is only created here; it starts on the next onResume call.
      createCameraSource(autoFocus, useFlash);
      return;
    }

    Log.e(TAG, "Permission not granted: results len = " + grantResults.length +
            " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));
  }

  //==============================================================================================
  // Camera Source Preview
  //==============================================================================================

  /**
   * Starts or restarts the camera source, if it exists.  If the camera source doesn't exist yet
   * (e.g., because onResume was called before the camera source was created), this will be called
   * again when the camera source is created.
   */
  @RequiresPermission(Manifest.permission.CAMERA)
  private void startCameraSource() throws SecurityException {
    // check that the device has play services available.
    int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            getApplicationContext());
    if (code != ConnectionResult.SUCCESS) {
      // The Play Services error dialog is suppressed on devices flagged by BuildHelper, but the
      // camera is still not started.
      if(!BuildHelper.isAlpsB6000()) {
        Dialog dlg =
                GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
        if (dlg != null) {
          dlg.show();
        }
      }
      return;
    }

    if (mCameraSource != null) {
      try {
        // The request type is also passed to the preview, which may change how it lays out for
        // that type.
        mPreview.start(mCameraSource, mGraphicOverlay, ocrMatchTypeRequest);
      } catch (IOException e) {
        Log.e(TAG, "Unable to start camera source.", e);
        // On failure the source is released and cleared, so later resumes do nothing until it is
        // rebuilt by permission or orientation handling.
        mCameraSource.release();
        mCameraSource = null;
      }
    }
  }

  private final CameraSource.PictureCallback mPicture = new CameraSource.PictureCallback() {

    @Override
    public void onPictureTaken(byte[] data) {
      try {
        long finish = System.currentTimeMillis();
        long recognitionDuration = finish - startTime;
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ERROR", false);
        PhotoHelper photoHelper = new PhotoHelper(activity, null);
        // The image is saved before the URI is read, and the URI extra is only added when saving
        // produced one.
        photoHelper.saveImage(data);

        resultIntent.putExtra(OCR_TEXT_STRING, textString);

        if(photoHelper.getImageUri() != null) {
          resultIntent.putExtra(OCR_URI_STRING, photoHelper.getImageUri().toString());
        }

        resultIntent.putExtra(OCR_RECOGNITION_TIME, recognitionDuration);
        // vehicleContract is only set for type 15014 and is null for all other types.
        resultIntent.putExtra(GenericSelectionActivity.PROPERTY_SELECTED,  vehicleContract);
        resultIntent.putExtra(OCR_MANUAL_CAPTURE, manualCapture);
        resultIntent.putExtra(OCR_ROTATION, rotation);

        if(!StringHelper.isNullOrEmpty(getIntent().getStringExtra(MatchText))) {
          resultIntent.putExtra(MatchText, getIntent().getStringExtra(MatchText));
        }
        //Compute confidence
        if(!StringHelper.isNullOrEmpty(compareString)) {
          // Confidence is 100 minus the edit distance as a percentage of the expected length, e.g.
          // expected "12345", read "12845" gives distance 1, so 100 - (1*100)/5 = 80. Integer
          // division truncates, and the value goes negative when the distance exceeds the expected
          // length. It stays -1 when no compare string was set for this request type.
          // For the text-contains types the expected text itself is scored when the frame holds it.
          String scoredText = (ocrMatchTypeRequest == 15015 || ocrMatchTypeRequest == 15018)
              && textString != null && textString.contains(compareString) ? compareString : textString;
          confidenceLevel = 100-((StringUtils.getLevenshteinDistance(scoredText, compareString) * 100) / compareString.length());
        }

        resultIntent.putExtra(OCR_CONFIDENCE_LEVEL, confidenceLevel);

        setResult(RESULT_OK, resultIntent);
      } catch (Exception ex) {
        // Errors are handled here, but the activity still finishes below without having set a
        // result.
        ExceptionHelper.handleException(getApplicationContext(), ex);
      }
      activity.finish();
    }
  };
}
