/*
 * Shows the result of a vehicle or person lookup driven by a scan. The launching intent may carry
 * a registration number, a person identifier or barcode data, and a hardware scanner can deliver
 * more barcodes while the screen is open. Each scan goes through processInformation, which clears
 * the previous details, picks a route from its inputs and calls one of three lookup methods. Each
 * lookup sends an HTTP GET whose callback writes the shared detail fields and then calls
 * refreshView to redraw the text and photo from them. Phone buttons start monitored calls, and
 * onCallCompleted renames the recording before starting log and upload tasks.
 */
package com.galvanix.openitemsdk.scan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.MonitoredCallActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.sadl.SADLCardInfo;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.NfcStatusCallback;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.File;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONObject;

/**
 * Scanned barcodes reach this class through onBarcodeEvent and NFC state through onNfcDisabled.
 * Its onCallCompleted and refreshView overrides call the MonitoredCallActivity versions first,
 * then do their own work.
 */
public class ScanResultActivity extends MonitoredCallActivity implements ScannerEventListener.BarcodeScannedListener, NfcStatusCallback
{
	private static final String TAG = "ScanResultActivity";
	/**
	 * Kept so the lambdas and the anonymous Handler can pass the activity to the dialog and
	 * exception helpers without qualifying this.
	 */
	private Activity _activity = this;
	/**
	 * One progress dialog is shared by every lookup. Each lookup shows it, and its callback or
	 * error path dismisses it, so lookups that overlap share one spinner, and the first one to
	 * finish closes it.
	 */
	private ProgressDialog dialog;
	private APIHelper api;

	// Incoming Info
	private String scanRegNo = "";
	/**
	 * These scan fields are filled from the intent on every processInformation call. A barcode
	 * passed in by the hardware scanner replaces the intent's barcode text and raw bytes.
	 */
	private String scanPersonIdentifier = "";
	private String scanBarcode = "";
	private byte[] scanBarcodeRaw = null;
	/**
	 * lin_scan is the panel shown while waiting for a scan and sv_results is the results panel.
	 * Every place that changes one of them also switches the other, so exactly one is visible.
	 */
	private LinearLayout lin_scan = null;
	private ScrollView sv_results = null;

	// Scanner Var
	private ScannerBase hwScanner = null;
	/**
	 * Stays null when SADLHelper.getInstance throws in onCreate. getPersonDetails turns to it only
	 * when the barcode text does not parse as a credential.
	 */
	private SADLHelper sadl = null;

	//Member Info
	public static final String c_CustomerID = "CustomerID";
	/**
	 * These are keys read from the top level of each vehicle lookup result element. Each one fills
	 * its field only while that field is still empty.
	 */
	public static final String c_Comments = "Comments";
	public static final String c_CustomerName = "CustomerName";
	public static final String c_vehicleMake = "Make";
	public static final String c_vehicleModel = "Model";
	public static final String c_vehicleColour = "Colour";
	public static final String c_VehicleRegNo = "VehicleRegNo";

	//Outgoing Info
	private boolean isVehicle  = true;
	/**
	 * Base64 text of the facial image. It comes from a server response, or from SADL card bytes
	 * encoded in getPersonDetails. When it is empty, refreshView shows the placeholder portrait
	 * instead.
	 */
	private String photoData = "";

	private String visitorName = "";
	private String visitorPersonIdentifier = "";
	private String vehicleMake = "";
	private String vehicleModel = "";
	private String vehicleColour = "";
	private String vehicleDescription = "";
	private String vehicleRegNo = "";
	/**
	 * onCallCompleted compares a finished call's number with this value to label the recording
	 * Visitor or Resident.
	 */
	private String visitorContactNumber = "";
	/**
	 * Stays null until a lookup returns a CreationDate. While it is null, refreshView leaves the
	 * date text empty.
	 */
	private Date visitorDate = null;

	private String residentName = "";
	private String residentContactNumber = "";
	private String customerID = "";
	private String vehicleComments = "";

	/**
	 * Carries the identifier from getPersonDetails into getVisitorDetails. It is separate from
	 * visitorPersonIdentifier, which is the value refreshView shows.
	 */
	private String personIdentifier = "";

	// Controls
	private Button bPhoneVisitor, bPhoneResident, bDone;
	/**
	 * Looked up again on every refreshView call rather than once in onCreate.
	 */
	private TextView tvBody, tvResident;
	
	/**
	 * Sets up the screen, then either waits for a hardware scan or looks up the intent's data at
	 * once. Without a hardware scanner, processInformation runs once from the intent alone and no
	 * later scans arrive. Any exception from setup goes to ExceptionHelper instead of crashing the
	 * activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.scan_result_activity);

			// Retrieve info from incoming intent
			Intent intent = this.getIntent();

			api = new APIHelper(this, findViewById(android.R.id.content));

			// Get a reference to the SADL helper
			try
			{
				// A failure here is only logged, so the activity still opens, just without SADL
				// decoding.
				sadl = SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
			}
			catch (Exception ex)
			{
				Crashlytics.getInstance().log(Log.ERROR, TAG, "SADLHelper error: " + ex.getMessage());
				Crashlytics.getInstance().recordException(ex);
			}
			
			// Keep app awake
			try
			{
				findViewById(android.R.id.content).setKeepScreenOn(true);
			}
			catch (Exception ex)
			{
				Crashlytics.getInstance().recordException(ex);
			}
			
			// Set up progress dialog
			dialog = new ProgressDialog(ScanResultActivity.this);
			dialog.setIndeterminate(true);
			dialog.setCanceledOnTouchOutside(true);

			lin_scan = findViewById(R.id.lin_scan);
			sv_results = findViewById(R.id.sv_results);
			// Starts on the results panel. The hardware-scanner branch below may switch to the
			// scan panel.
			lin_scan.setVisibility(View.GONE);
			sv_results.setVisibility(View.VISIBLE);

			bDone = (Button)findViewById(R.id.button_done);
			// The caller always gets RESULT_OK. The ERROR extra tells success from failure: it is
			// false here and true when processInformation fails.
			bDone.setOnClickListener(view -> {
				Intent newIntent = new Intent();
				newIntent.putExtra("ERROR", false);
				setResult(Activity.RESULT_OK, newIntent);
				finish();
			});
			
			bPhoneVisitor = findViewById(R.id.button_phone_visitor);
			if (bPhoneVisitor != null)
				bPhoneVisitor.setOnClickListener(v -> {
					// The number is read when the button is clicked, so it reflects the latest
					// lookup rather than the state at setup.
					if (visitorContactNumber != null && !visitorContactNumber.isEmpty())
						startMonitoredCall(visitorContactNumber);
					else
						DialogHelper.showAlertDialog(_activity, "No Visitor Contact Number", "No number contact number was found for this visitor.");
				});
			
			bPhoneResident = (Button)findViewById(R.id.button_phone_resident);
			if (bPhoneResident != null)
				bPhoneResident.setOnClickListener(v -> {
					if (residentContactNumber != null && !residentContactNumber.isEmpty())
						startMonitoredCall(residentContactNumber);
					else
						DialogHelper.showAlertDialog(_activity, "No Resident Contact Number", "No number contact number was found for this resident.");					
				});

			// Calls are offered only when SIP is enabled or a SIM is present. Otherwise both phone
			// buttons are hidden.
			if (OpenItemData.getInstance().isSIPEnabled() || OpenItemData.getInstance().getHasSim())
			{
				if (bPhoneResident != null)
					bPhoneResident.setVisibility(View.VISIBLE);

				if (bPhoneVisitor != null)
					bPhoneVisitor.setVisibility(View.VISIBLE);
			}
			else
			{
				if (bPhoneResident != null)
					bPhoneResident.setVisibility(View.GONE);

				if (bPhoneVisitor != null)
					bPhoneVisitor.setVisibility(View.GONE);
			}

			// Enable hardware scanner if set up
			if (ScanHelper.isHardwareScanner())
			{
				if (ScanHelper.isHardwareScanner())
				{
					// These are static fields, so the beep sounds are set on ScanHelper as a whole
					// rather than for this screen alone.
					ScanHelper.BeepResource = R.raw.scanner_beep;
					ScanHelper.BeepFailedResource = R.raw.serror;
					// This activity is handed to the helper, and it implements both the barcode
					// listener and the NFC status callback interfaces.
					hwScanner = ScanHelper.getHardwareBarcodeScanner( this, _activity, lin_scan.getContext(), this);
				}

				// A registration number or person identifier from the launching intent is looked
				// up at once. With only empty extras, or none at all, the scan panel stays up
				// until onBarcodeEvent delivers a barcode.
				if (intent != null && (intent.hasExtra("SCAN_RESULT_EXTRA_REGNO") || intent.hasExtra("SCAN_RESULT_EXTRA_PERSONID")))
				{
					scanRegNo = intent.getStringExtra("SCAN_RESULT_EXTRA_REGNO");
					scanPersonIdentifier = intent.getStringExtra("SCAN_RESULT_EXTRA_PERSONID");

					if (StringHelper.isNullOrEmpty(scanRegNo) && StringHelper.isNullOrEmpty(scanPersonIdentifier))
					{	// Nothing could be scanned yet, so wait for result
						lin_scan.setVisibility(View.VISIBLE);
						sv_results.setVisibility(View.GONE);
					}
					else
						processInformation(null, null);
				}
				else
				{	// Nothing found, so wait for a scan
					lin_scan.setVisibility(View.VISIBLE);
					sv_results.setVisibility(View.GONE);
				}
			}
			else
				processInformation(null, null);
		}
		catch (Exception ex)
		{
			Crashlytics.getInstance().log(Log.ERROR, TAG,  "ScanResultActivity onCreate: " + ex.getMessage());
			ExceptionHelper.handleException(_activity, ex);
		}
	}
	
	/**
	 * Decides which lookup to run for one scan. The intent extras are read again on every call. A
	 * registration number or person identifier from the launching intent therefore still outranks
	 * a later hardware barcode, which picks the route only when both are empty. The lookups run
	 * asynchronously. An exception thrown here ends the activity with ERROR set to true.
	 */
	private void processInformation(String barcode, byte[] raw)
	{
		Intent intent = this.getIntent();
		
		try
		{
			lin_scan.setVisibility(View.GONE);
			sv_results.setVisibility(View.VISIBLE);

			// Clear details left from any earlier scan
			visitorName = visitorPersonIdentifier = vehicleMake = vehicleModel = vehicleColour = vehicleDescription = "";
			// This reset is needed because getVehicleDetails fills top-level fields only while
			// they are empty, and the other lookups set only what their response contains. Without
			// it, values from the previous scan would show alongside the new ones.
			vehicleRegNo = visitorContactNumber = residentName = residentContactNumber = customerID = vehicleComments = personIdentifier = photoData = "";
			visitorDate = null;

			// Retrieve info from incoming intent
			scanRegNo = intent.getStringExtra("SCAN_RESULT_EXTRA_REGNO");
			scanPersonIdentifier = intent.getStringExtra("SCAN_RESULT_EXTRA_PERSONID");
			scanBarcode = intent.getStringExtra("SCAN_RESULT_EXTRA_BARCODE");
			scanBarcodeRaw = intent.getByteArrayExtra("SCAN_RESULT_EXTRA_BARCODE_RAW");

			// The arguments come from the hardware scanner and replace the intent's barcode. Null
			// arguments keep the intent values, which is how onCreate calls this method.
			if (barcode != null)
			{
				scanBarcode = barcode;
			}

			if (raw != null)
			{
				scanBarcodeRaw = raw;
			}

			Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received scan result: Reg no = " + scanRegNo + "& Barcode = " + scanBarcode);

			// The barcode picks the route only when the intent has no reg no and no person id. A
			// barcode starting with "%" that SplitLicenseString reports as DocumentType ZAVL with
			// a RegNo goes to the vehicle lookup. A ZATDL with a PersonIdentifier goes to the
			// visitor lookup, using the name from the barcode. Anything else goes to
			// getPersonDetails, including every barcode that does not start with "%".
			if (TextUtils.isEmpty(scanRegNo) && TextUtils.isEmpty(scanPersonIdentifier) && !TextUtils.isEmpty(scanBarcode))
			{
				HashMap<String, String> data = null;
				if ( scanBarcode.startsWith("%") )
				{
					data = StringHelper.SplitLicenseString(scanBarcode);
				}

				if (data != null && "ZAVL".equalsIgnoreCase(data.get("DocumentType")) && !TextUtils.isEmpty(data.get("RegNo")))
				{
					isVehicle = true;
					// scanRegNo is empty in this branch, so the vehicle reaches the request only
					// through the barcode parameter.
					getVehicleDetails(scanRegNo, scanBarcode);
				}
				else if (data != null && "ZATDL".equalsIgnoreCase(data.get("DocumentType")) && !TextUtils.isEmpty(data.get("PersonIdentifier")))
				{
					isVehicle = false;
					visitorName = data.get("Name");
					visitorPersonIdentifier = data.get("PersonIdentifier");
					getVisitorDetails(visitorPersonIdentifier);
				}
				else
				{
					isVehicle = false;
					// The raw bytes are passed along so getPersonDetails can try SADL decoding or
					// send them to the server.
					getPersonDetails(scanBarcodeRaw, scanBarcode);
				}
			}
			else if (!TextUtils.isEmpty(scanRegNo))
			{
				// When the intent carries both values, the vehicle route wins over the person
				// route.
				getVehicleDetails(scanRegNo, scanBarcode);
			}
			else if (!TextUtils.isEmpty(scanPersonIdentifier))
			{
				getVisitorDetails(scanPersonIdentifier);
			}
		}
		catch (Exception ex)
		{
			Crashlytics.getInstance().log(Log.ERROR, TAG, "Error reading scan result.");
			Crashlytics.getInstance().recordException(ex);
			Log.e(TAG, "Error scan result.", ex);

			// Set the result and close
			Intent dataIntent = new Intent();
			dataIntent.putExtra("ERROR", true);
			setResult(Activity.RESULT_OK, dataIntent);
			finish();
		}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // ScanHelper sees each key event first. A key it consumes never reaches the default
        // activity handling.
        if (ScanHelper.onKeyDown(keyCode, event))
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

	/**
	 * Copies the raw bytes and the decoded text into a Bundle and posts them to barcodeHandler
	 * instead of calling processInformation directly. The UI work therefore runs on the handler's
	 * thread, whatever thread the scanner calls from.
	 */
	@Override
	public void onBarcodeEvent(ScannerBaseEventArgs eventArgs)
	{
		// Hand the bar code to the handler
		Bundle bundle = new Bundle();
		
		bundle.putByteArray("RAW", eventArgs.BarcodeRaw);
		bundle.putString("STR", eventArgs.BarcodeData);
		
    	Message msg = new Message();
    	msg.setData(bundle);
    	
    	barcodeHandler.sendMessage(msg);
	}

	/**
	 * Created with the no-argument constructor during field initialisation, so it is bound to the
	 * Looper of the thread that builds the activity, which is the main thread. It reads the Bundle
	 * using the same RAW and STR keys that onBarcodeEvent writes.
	 */
	protected Handler barcodeHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            
            Bundle b = msg.getData();
            
            if (b == null)
                return;
            
            byte[] raw = b.getByteArray("RAW");
            String bar = b.getString("STR");
            
            processInformation(bar, raw);
        }
    };

	@Override
    public void onResume()
	{
		try
		{
			super.onResume();
			
			Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: ScanResultActivity");
		}
		catch (Exception ex)
		{
			Crashlytics.getInstance().log(Log.ERROR, TAG, "ScanResultActivity onResume: " + ex.getMessage());
			ExceptionHelper.handleException(_activity, ex);
		}
	}

    @Override
    public void onDestroy()
    {
    	super.onDestroy();
	}

	/**
	 * Renames the call recording to show that it came from this screen and who was called, then
	 * saves logs and starts an upload. Example: filename /rec/call-1234.amr, with number 555 equal
	 * to visitorContactNumber, becomes /rec/call-VehicleLookup-Visitor-555.amr. The log name is
	 * then /call-VehicleLookup-Visitor-555, keeping its leading slash.
	 */
	@Override
	public void onCallCompleted(String number, String filename)
	{
		try
		{
			super.onCallCompleted(number, filename);
			
			File recordedFile = new File(filename);  
			// Any number that does not match the visitor's, ignoring case, is labelled Resident. A
			// null number throws here and ends up in the catch below.
			String type = (number.equalsIgnoreCase(visitorContactNumber)) ? "Visitor" : "Resident";
			// If the filename contains no "-", lastIndexOf returns -1 and substring throws. The
			// catch below reports that.
			String mfileName = filename.substring(0, filename.lastIndexOf("-")) + "-VehicleLookup-" + type + "-" + number + ".amr"; 
			
			recordedFile.renameTo(new File(mfileName));
			String logFileName = mfileName.substring(mfileName.lastIndexOf("/"), mfileName.lastIndexOf("."));
			
			// The log file is saved only when this check returns true. The upload below runs
			// either way.
			if (PermissionHelper.isPermissionGrantedAndRequest(this, this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
				new OpenItemSDK.SaveLogsToFileTask().execute(new String[] {logFileName + ".txt", number });
			
			// An empty number is passed to the upload as "unknown".
			String banumber = (StringHelper.isNullOrEmpty(number)) ? "unknown" : number;
			
			new OpenItemSDK.UploadFilesTask().execute(banumber);
		}
		catch (Exception ex)
		{
			Crashlytics.getInstance().log(Log.ERROR, TAG, "ScanResultActivity onResume: " + ex.getMessage());
			ExceptionHelper.handleException(_activity, ex);
		}
	}

    /**
     * Redraws the subject, date, vehicle text, resident text and photo from the detail fields. The
     * lookups call it after each result element, so it runs with whatever the fields hold at that
     * moment.
     */
    @Override
    public void refreshView()
    {
    	try
    	{
			super.refreshView();
			
			ImageView ivIcon = findViewById(R.id.iv_icon);
			TextView tvDate = findViewById(R.id.tv_date);
			TextView tvSubject = findViewById(R.id.tv_subject);
			
			tvBody = findViewById(R.id.tv_body);
			tvResident = (TextView) findViewById(R.id.tv_resident);
			
            // Fill the info
            tvSubject.setText(visitorPersonIdentifier + "\n" + visitorName + "\n" + visitorContactNumber);
            tvDate.setText((visitorDate != null) ? DateFormat.format("EEEE yyyy-MM-dd kk:mm", visitorDate) : "");
            
            // The registration line is always present. Make, model, colour, description and
            // comments are added only when they are non-empty.
            String deviceDetails = "Registration: " + vehicleRegNo + "\n";
            
            if (!StringHelper.isNullOrEmpty(vehicleMake))
        		deviceDetails += "Make: " + vehicleMake + "\n"; 
            
            if (!StringHelper.isNullOrEmpty(vehicleModel))
            	deviceDetails += "Model: " + vehicleModel + "\n"; 
            
            if (!StringHelper.isNullOrEmpty(vehicleColour))
            	deviceDetails += "Colour: " + vehicleColour + "\n"; 
            
            if (!StringHelper.isNullOrEmpty(vehicleDescription))
            	deviceDetails += "Description: " + vehicleDescription; 
            
            if (!StringHelper.isNullOrEmpty(vehicleComments))
            	deviceDetails += "Comments: " + vehicleComments; 
            
            tvBody.setText(deviceDetails);
            
            String svResident = "Residence: " + customerID + "\n";
    		svResident += "Resident Name: " + residentName + "\n";
    		svResident += "Resident Number: " + residentContactNumber + "\n";
    		
    		tvResident.setText(svResident);

			// The placeholder shows while decoded bytes load, and in place of any photo when
			// photoData is empty.
			int placeHolder = R.drawable.missing_profile_portrait;

			// Errors from Base64 decoding or from Glide are only logged. The text set above stays
			// on screen.
			try
			{
				if (!photoData.isEmpty())
				{
					byte[] imageBytes = Base64.decode(photoData, Base64.DEFAULT);

					Glide.with(ivIcon.getContext())
						.asBitmap()
						.load(imageBytes)
						.placeholder(placeHolder)
						.into(ivIcon);
				}
				else
				{
					Glide.with(ivIcon.getContext())
						.load(placeHolder)
						.into(ivIcon);
				}
			}
			catch (Exception error)
			{
				Crashlytics.getInstance().log(Log.ERROR, TAG, "refreshView error: " + error.getMessage());
			}
    	}
    	catch (Exception ex)
    	{
    		Crashlytics.getInstance().log(Log.ERROR, TAG, "ScanResultActivity refreshView: " + ex.getMessage());
    		ExceptionHelper.handleException(_activity, ex);
    	}
    }
	
	/**
	 * Performs Vehicle Lookup
	 * @param regNo
	 * @param barcode
	 */
	
	public void getVehicleDetails(String regNo, String barcode)
	{
		// Display progress dialog
		dialog.setMessage("Please wait...");
		// Sends one GET to Vehicle/LookupVehicle. The callback merges every returned element into
		// the detail fields and redraws after each one.
		dialog.show();
		
		try
		{
			// A null barcode makes URLEncoder.encode throw inside this try. The barcode parameter
			// is then sent empty.
			String encRaw = "";
			try
			{
				String raw = URLEncoder.encode(barcode, "UTF-8");
				if (raw != null)
					encRaw = raw;
			}
			catch (Exception ex)
			{
				Log.e("getVehicleDetails", "Failed to encode barcode for request.", ex);
			}

			// The number pattern rounds each coordinate to at most six decimals, so -26.2041237
			// becomes -26.204124. If getLocation() returns null, the outer catch shows the error
			// dialog and no request is sent.
			String lookupLink = MessageFormat.format("{0}Vehicle/LookupVehicle?vehicleRegNo={1}&ContactNumber={2}&barcode={3}&Latitude={4,number,###.######}&Longitude={5,number,###.######}",
				OpenItemData.getInstance().getBaseUrl(),
				StringHelper.UTF8URLEncode(regNo),
				StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()),
				encRaw,
				OpenItemSDK.getInstance().getLocation().getLatitude(),
				OpenItemSDK.getInstance().getLocation().getLongitude());
			
			Crashlytics.getInstance().log(Log.INFO, TAG, "LookupVehicle: " + lookupLink);
			
			HttpClientHelper.GET(lookupLink, result ->
			{
				try 
				{
					// An unknown host or a refused connection gets a connectivity message. Every
					// other transport error goes to ExceptionHelper.
					if (result.Error != null)
					{
						if (result.Error instanceof java.net.UnknownHostException || result.Error instanceof HttpHostConnectException)
						{
							DialogHelper.showAlertDialog(_activity, "Error", "Please check your internet connection.");
						}
						else
						{
							ExceptionHelper.handleException(_activity, result.Error); 		
						}	
					}
					else if (result.JSONArrayResult != null)
					{
						// Elements are merged in order. The nested VisitorContract,
						// VehicleLicenseDiskContract and CaseContract overwrite their fields.
						// Top-level keys fill a field only while it is empty, so the first element
						// that has a key wins. A failing element is reported, and the loop carries
						// on with the next one.
						for (int i = 0; i < result.JSONArrayResult.length(); i++)
						{
							try
							{
								JSONObject jsonObj = (JSONObject)result.JSONArrayResult.get(i);
								
								// A value whose text is "null" counts as absent, so a null
								// contract is skipped rather than parsed.
								if (jsonObj.has("VisitorContract") && !JSONHelper.getString(jsonObj, "VisitorContract").equalsIgnoreCase("null"))
								{
									JSONObject visitor = jsonObj.getJSONObject("VisitorContract");
									photoData = JSONHelper.getString(visitor, "FacialImage");
									visitorName = JSONHelper.getString(visitor, "VisitorName");
									visitorPersonIdentifier = JSONHelper.getString(visitor, "PersonIdentifier");
								}

								if (jsonObj.has("VehicleLicenseDiskContract") && !JSONHelper.getString(jsonObj, "VehicleLicenseDiskContract").equalsIgnoreCase("null"))
								{
									JSONObject vehicle = jsonObj.getJSONObject("VehicleLicenseDiskContract");
									vehicleMake = JSONHelper.getString(vehicle, "Make");
									vehicleModel = JSONHelper.getString(vehicle, "Model");
									vehicleColour = JSONHelper.getString(vehicle, "Colour");
									vehicleRegNo = JSONHelper.getString(vehicle, "RegNo");
									vehicleDescription = JSONHelper.getString(vehicle, "VehicleDescription");
								}

								if (jsonObj.has("VisitorContactNumber") && !JSONHelper.getString(jsonObj, "VisitorContactNumber").equalsIgnoreCase("null"))
								{
									visitorContactNumber = JSONHelper.getString(jsonObj, "VisitorContactNumber");
								}

								if (jsonObj.has("CreationDate") && !JSONHelper.getString(jsonObj, "CreationDate").equalsIgnoreCase("null"))
								{
									visitorDate = JSONHelper.getDate(jsonObj, "CreationDate");
								}

								// Example: if element 0 has Make X and element 1 has Make Y,
								// vehicleMake stays X. A VehicleLicenseDiskContract in element 1
								// would still overwrite it, because contracts are read before
								// these keys.
								if (StringHelper.isNullOrEmpty(customerID) && JSONHelper.hasStringNotNull(jsonObj, c_CustomerID))
								{
									customerID = JSONHelper.getString(jsonObj, c_CustomerID);
								}

								if (StringHelper.isNullOrEmpty(vehicleMake) && JSONHelper.hasStringNotNull(jsonObj, c_vehicleMake))
								{
									vehicleMake = JSONHelper.getString(jsonObj, c_vehicleMake);
								}

								if (StringHelper.isNullOrEmpty(vehicleModel) && JSONHelper.hasStringNotNull(jsonObj, c_vehicleModel))
								{
									vehicleModel = JSONHelper.getString(jsonObj, c_vehicleModel);
								}

								if (StringHelper.isNullOrEmpty(vehicleColour) && JSONHelper.hasStringNotNull(jsonObj, c_vehicleColour))
								{
									vehicleColour = JSONHelper.getString(jsonObj, c_vehicleColour);
								}

								if (StringHelper.isNullOrEmpty(vehicleRegNo) && JSONHelper.hasStringNotNull(jsonObj, c_VehicleRegNo))
								{
									vehicleRegNo = JSONHelper.getString(jsonObj, c_VehicleRegNo);
								}

								if (StringHelper.isNullOrEmpty(residentName) && JSONHelper.hasStringNotNull(jsonObj, c_CustomerName))
								{
									residentName = JSONHelper.getString(jsonObj, c_CustomerName);
								}

								if (StringHelper.isNullOrEmpty(vehicleComments) && JSONHelper.hasStringNotNull(jsonObj, c_Comments))
								{
									vehicleComments = JSONHelper.getString(jsonObj, c_Comments);
								}

								// This runs after the CustomerName key, so a CaseContract's
								// MembershipName replaces a resident name taken from that key.
								if (jsonObj.has("CaseContract") && !JSONHelper.getString(jsonObj, "CaseContract").equalsIgnoreCase("null"))
								{
									JSONObject member = jsonObj.getJSONObject("CaseContract");
									residentName = JSONHelper.getString(member, "MembershipName");
									residentContactNumber = JSONHelper.getString(member, "MembershipNumber");
								}
								refreshView();

							}
							catch (Exception ex)
							{
								ExceptionHelper.handleException(_activity, ex);
							}
						}

						// An empty array shows No Result and leaves the fields as
						// processInformation cleared them.
						if (result.JSONArrayResult.length() == 0)
						{
							DialogHelper.showAlertDialog(_activity, "No Result", "No match was found for the vehicle.");
						}
					}
					else
					{
						// A response without an array is treated as an error. If it has a
						// ReturnCode, the server's Message is shown; otherwise a generic error is
						// shown.
						if (result.JSONObjectResult != null && result.JSONObjectResult.has("ReturnCode"))
						{
							int returnCode = result.JSONObjectResult.getInt("ReturnCode");
							String msg = JSONHelper.getString(result.JSONObjectResult, "Message");

							// Display the message as error
							if (returnCode == APIHelper.RETURN_CODE_UNAUTHORISED)
							{
								Crashlytics.getInstance().log(Log.DEBUG, TAG, "702 > : " + msg);
								Crashlytics.getInstance().recordException(new Exception("702 > : " + msg));
								
								AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
								
						    	builder.setTitle("Error");
						    	builder.setMessage(msg);
						    	builder.setPositiveButton("OK", (dialog, which) ->
						    	{
						    		OpenItemSDK.getInstance().signOut();
						    	});

						    	builder.show();
							}
							else
							{
								DialogHelper.showAlertDialog(_activity, "Error", msg);	
							}
						}
						else
						{
							DialogHelper.showAlertDialog(_activity, "Error", "An error occurred while looking up the vehicle.");	
						}
					}
				} 
				catch (Exception ex) 
				{
					DialogHelper.showAlertDialog(_activity, "Error", "An error occurred while looking up the vehicle: " + regNo);
					Crashlytics.getInstance().log(Log.ERROR, TAG, "LookupVehicle: " + ex.getMessage());
					Log.e(TAG, "LookupVehicle", ex);
				}
				
				// Dismissal runs in its own try after every outcome, so a failure in the handling
				// above still closes the spinner.
				try
				{
					if (dialog != null && dialog.isShowing())
						dialog.dismiss();
				}
				catch (Exception err)
				{
					Log.e(TAG, "Dialog already dismissed.", err);
				}					
			});
		}
		catch (Exception ex)
		{
			Log.e(TAG, "LookupVehicle", ex);
			Crashlytics.getInstance().log(Log.ERROR, TAG, "LookupVehicle: " + ex.getMessage());
			
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
			
			DialogHelper.showAlertDialog(_activity, "Error", "An error occurred while looking up the vehicle: " + regNo);
		}
	}

	/**
	 * Performs Visitor Lookup
	 * @param personIdentifier
	 */
	
	public void getVisitorDetails(String personIdentifier)
	{
		// Display progress dialog
		dialog.setMessage("Please wait...");
		dialog.show();
			
		// Follows the same flow as getVehicleDetails but against Visitors/LookupPerson. The
		// identifier goes into the URL as given. The facial image replaces photoData only when it
		// is non-empty. CustomerID is overwritten per element rather than first-wins. Every
		// ReturnCode is logged before its dialog.
		try
		{
			String lookupLink = MessageFormat.format("{0}Visitors/LookupPerson?PersonIdentifier={1}&ContactNumber={2}",
				OpenItemData.getInstance().getBaseUrl(),
				personIdentifier,
				OpenItemData.getInstance().getMemberNumber());
		
			Crashlytics.getInstance().log(Log.INFO, TAG, "LookupPerson: " + lookupLink);

			HttpClientHelper.GET(lookupLink, result ->
			{
				try
				{
					if (result.Error != null)
					{
						if (result.Error instanceof java.net.UnknownHostException || result.Error instanceof HttpHostConnectException)
						{
							DialogHelper.showAlertDialog(_activity, "Error", "Please check your internet connection.");
						}
						else
						{
							ExceptionHelper.handleException(_activity, result.Error);
						}
					}
					else if (result.JSONArrayResult != null)
					{
						for (int i = 0; i < result.JSONArrayResult.length(); i++)
						{
							try
							{
								JSONObject jsonObj = (JSONObject) result.JSONArrayResult.get(i);
								
								if (jsonObj.has("VisitorContract") && !JSONHelper.getString(jsonObj, "VisitorContract").equalsIgnoreCase("null"))
								{
									JSONObject visitor = jsonObj.getJSONObject("VisitorContract");
									// Only a non-empty image replaces photoData, so an image
									// already decoded from a SADL card or returned by GetPerson
									// stays.
									String facialImage = JSONHelper.getStringHackNotNull(visitor, "FacialImage");

									if (!StringHelper.isNullOrEmpty(facialImage))
									{
										photoData = facialImage;
									}

									visitorName = JSONHelper.getString(visitor, "VisitorName");
									visitorPersonIdentifier = JSONHelper.getString(visitor, "PersonIdentifier");
								}

								if (jsonObj.has("VehicleLicenseDiskContract") && !JSONHelper.getString(jsonObj, "VehicleLicenseDiskContract").equalsIgnoreCase("null"))
								{
									JSONObject vehicle = jsonObj.getJSONObject("VehicleLicenseDiskContract");
									vehicleMake = JSONHelper.getString(vehicle, "Make");
									vehicleModel = JSONHelper.getString(vehicle, "Model");
									vehicleColour = JSONHelper.getString(vehicle, "Colour");
									vehicleRegNo = JSONHelper.getString(vehicle, "RegNo");
									vehicleDescription = JSONHelper.getString(vehicle, "VehicleDescription");
								}

								if (jsonObj.has("VisitorContactNumber") && !JSONHelper.getString(jsonObj, "VisitorContactNumber").equalsIgnoreCase("null"))
								{
									visitorContactNumber = JSONHelper.getString(jsonObj, "VisitorContactNumber");
								}

								if (jsonObj.has("CreationDate") && !JSONHelper.getString(jsonObj, "CreationDate").equalsIgnoreCase("null"))
								{
									visitorDate = JSONHelper.getDate(jsonObj, "CreationDate");
								}

								// Unlike the vehicle lookup, each element overwrites customerID,
								// so the last element that has it wins.
								if (jsonObj.has("CustomerID") && !JSONHelper.getString(jsonObj, "CustomerID").equalsIgnoreCase("null"))
								{
									customerID = JSONHelper.getString(jsonObj, "CustomerID");
								}

								if (jsonObj.has("CaseContract") && !JSONHelper.getString(jsonObj, "CaseContract").equalsIgnoreCase("null"))
								{
									JSONObject member = jsonObj.getJSONObject("CaseContract");
									residentName = JSONHelper.getString(member, "MembershipName");
									residentContactNumber = JSONHelper.getString(member, "MembershipNumber");
								}

								refreshView();
							}
							catch (Exception ex)
							{
								ExceptionHelper.handleException(_activity, ex);
							}
						}

						if (result.JSONArrayResult.length() == 0)
						{
							DialogHelper.showAlertDialog(_activity, "No Result", "No match was found for this person.");
						}
					}
					else
					{
						// Check for error message
						if (result.JSONObjectResult != null && result.JSONObjectResult.has("ReturnCode"))
						{
							int returnCode = result.JSONObjectResult.getInt("ReturnCode");
							String msg = JSONHelper.getString(result.JSONObjectResult, "Message");

							// Display the message as error
							Crashlytics.getInstance().log(Log.DEBUG, TAG, "702 > : " + msg);
							Crashlytics.getInstance().recordException(new Exception("702 > : " + msg));

							if (returnCode == APIHelper.RETURN_CODE_UNAUTHORISED)
							{
								AlertDialog.Builder builder = new AlertDialog.Builder(_activity);

								builder.setTitle("Error");
								builder.setMessage(msg);
								builder.setPositiveButton("OK", (dialog, which) ->
								{
									OpenItemSDK.getInstance().signOut();
								});

								builder.show();
							}
							else
							{
								DialogHelper.showAlertDialog(_activity, "Error", msg);	
							}
						}
						else
						{
							// Person lookup failures use a long toast instead of the alert dialog
							// that vehicle lookup failures get.
							DialogHelper.showLongToast(_activity, "An error occurred while looking up this person.");
						}
					}
				}
				catch (Exception ex)
				{
					DialogHelper.showLongToast(_activity, "An error occurred while looking up this person.");
					Log.e(TAG, "LookupPerson", ex);
					Crashlytics.getInstance().log(Log.ERROR, TAG, "LookupPerson: " + ex.getMessage());					
				}
				
				try
				{
					if (dialog != null && dialog.isShowing())
						dialog.dismiss();
				}
				catch (Exception err)
				{
					Log.e(TAG, "Dialog already dismissed.", err);
				}
			});
		}
		catch (Exception ex)
		{
			Log.e(TAG, "LookupPerson", ex);
			Crashlytics.getInstance().log(Log.ERROR, TAG, "LookupPerson: " + ex.getMessage());
			
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
			
			DialogHelper.showLongToast(_activity, "An error occurred while looking up this person.");
		}
	}

	/**
	 * Performs person lookup from a scanned barcode
	 * @param raw
	 * @param barcode
	 */

	public void getPersonDetails(byte[] raw, @SuppressWarnings("SameParameterValue") String barcode)
	{
		// Display progress dialog
		dialog.setMessage("Please wait...");
		dialog.show();

		// Tries three sources in order: a credential parsed from the barcode text, then SADL
		// decoding of the raw bytes, then the GetPerson service. The first two always go on to
		// getVisitorDetails for the remaining details. The service path does so only when its
		// response has a usable PersonIdentifier.
		try
		{
			boolean isReadable = false;

			CredentialBase credential = StringHelper.GetCredential(barcode);

			// Example: a credential with FirstNames null, Initials AB and LastName Doe gives
			// visitorName "AB Doe".
			if (credential != null)
			{
				// Use initials when there is no first name
				visitorName = ((credential.FirstNames == null) ? credential.Initials : credential.FirstNames) + " " + credential.LastName;

				if (!TextUtils.isEmpty(credential.PersonIdentificationNumber))
				{
					personIdentifier = credential.PersonIdentificationNumber;
				}

				isReadable = true;
			}
			else
			{
				// Check the SADL data
				if (!isReadable && sadl.isActive())
				{
					// Reached only when the text did not parse as a credential and the SADL helper
					// reports that it is active.
					SADLCardInfo cardInfo = sadl.decodeBarcode(raw);

					if (cardInfo != null)
					{
						visitorName = cardInfo.Initials() + " " + cardInfo.LastName();

						if (!TextUtils.isEmpty(cardInfo.IDNo()))
						{
							personIdentifier = cardInfo.IDNo();
						}

						byte[] data = cardInfo.FacialImage();

						if (data != null && data.length > 0)
						{
							// Card image bytes are stored as Base64 so that refreshView decodes
							// them the same way as server images.
							photoData = Base64.encodeToString(data, Base64.DEFAULT);
						}

						isReadable = true;
					}
				}
			}

			// refreshView shows the decoded name and photo straight away. If the source had no ID
			// number, personIdentifier stays empty and the visitor lookup is still sent with it.
			if (isReadable)
			{
				// Refresh static data and get remaining details from visitor control data
				refreshView();

				getVisitorDetails(personIdentifier);
			}
			else if (!isReadable)
			{
				// Look up the person on the server
				String encRaw = "";
				try
				{
					// The raw bytes are Base64-encoded and then URL-encoded, because Base64
					// DEFAULT output can contain +, /, = and line breaks. Null raw bytes throw
					// here, and ScanItemRaw is then sent empty.
					String raw64 = Base64.encodeToString(raw, Base64.DEFAULT);
					String raw64e = URLEncoder.encode(raw64, "UTF-8");
					if (raw64e != null)
						encRaw = raw64e;
				}
				catch (Exception ex)
				{
					Log.e("getPersonDetails", "Failed to encode barcode for request.", ex);
				}

				// ClientID is fixed at 0, and WorkItemGuid is empty when there is no current work
				// item. This request goes to getLicUrl() rather than the getBaseUrl() used by the
				// other two lookups.
				String lookupLink = MessageFormat.format("{0}API/GetPerson?ClientID=0&ClientConfigKey={1}&ContactNumber={2}&WorkItemGuid={3}&ScanItemRaw={4}",
					OpenItemData.getInstance().getLicUrl(),
					OpenItemData.getInstance().getClientConfigKey(),
					StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()),
					OpenItemData.getInstance().currentWorkItem != null ? OpenItemData.getInstance().currentWorkItem.workItemGuid.toString() : "",
					encRaw);

				Crashlytics.getInstance().log(Log.INFO, TAG, "GetPerson: " + lookupLink);

				HttpClientHelper.GET(lookupLink, (result) ->
				{
					// Becomes true only on a successful response, so the visitor lookup is chained
					// only in that case and only after the spinner is closed.
					boolean lookupVisitor = false;

					try
					{
						if (result.Error != null)
						{
							if (result.Error instanceof java.net.UnknownHostException || result.Error instanceof HttpHostConnectException)
							{
								DialogHelper.showAlertDialog(_activity, "Error", "Please check your internet connection.");
							}
							else
							{
								ExceptionHelper.handleException(_activity, result.Error);
							}
						}
						else if (result.JSONObjectResult != null)
						{
							JSONObject jsonObj = result.JSONObjectResult;

							// Check for error code
							if (jsonObj.has("ReturnCode") && !JSONHelper.getString(jsonObj, "ReturnCode").equalsIgnoreCase("null"))
							{
								int returnCode = jsonObj.getInt("ReturnCode");
								String msg = JSONHelper.getString(jsonObj, "Message");

								// Display the message as error
								Crashlytics.getInstance().log(Log.DEBUG, TAG, "702 > : " + msg);
								Crashlytics.getInstance().recordException(new Exception("702 > : " + msg));

								if (returnCode == APIHelper.RETURN_CODE_UNAUTHORISED)
								{
									AlertDialog.Builder builder = new AlertDialog.Builder(_activity);

									builder.setTitle("Error");
									builder.setMessage(msg);
									builder.setPositiveButton("OK", (dialog, which) ->
									{
										OpenItemSDK.getInstance().signOut();
									});

									builder.show();
								}
								else
								{
									DialogHelper.showAlertDialog(_activity, "Error", msg);
								}
							}
							else
							{
								String firstNames = JSONHelper.getString(jsonObj, "FirstName");
								String initials = JSONHelper.getString(jsonObj, "Initials");
								photoData = JSONHelper.getString(jsonObj, "FacialImage");

								// Uses the same initials fallback as the credential branch.
								// lookupVisitor is set only when the returned PersonIdentifier is
								// non-empty and not the text "null".
								visitorName = ((firstNames == null) ? initials : firstNames) + " " + JSONHelper.getString(jsonObj, "LastName");
								personIdentifier = JSONHelper.getString(jsonObj, "PersonIdentifier");

								lookupVisitor = (!personIdentifier.isEmpty() && !personIdentifier.equalsIgnoreCase("null"));
							}
						}
						else
						{
							DialogHelper.showLongToast(_activity, "An error occurred while looking up this person.");
						}
					}
					catch (Exception ex)
					{
						DialogHelper.showLongToast(_activity, "An error occurred while looking up this person.");
						Log.e(TAG, "GetPerson", ex);
					}

					try
					{
						if (dialog != null && dialog.isShowing())
							dialog.dismiss();
					}
					catch (Exception err)
					{
						Log.e(TAG, "Dialog already dismissed.", err);
					}

					// Refresh the view
					refreshView();
					// The dialog is dismissed before getVisitorDetails shows it again. The reverse
					// order would close the visitor lookup's spinner as soon as it opened.
					// refreshView runs after every outcome, errors included.
					if (lookupVisitor)
						getVisitorDetails(personIdentifier);
				});
			}
		}
		catch (Exception ex)
		{
			Log.e(TAG, "GetPerson", ex);

			if (dialog != null && dialog.isShowing())
				dialog.dismiss();

			DialogHelper.showLongToast(_activity, "An error occurred while looking up this person.");
		}
	}

    @Override
    public void onStart()
    {
        // The activity is about to become visible.
        super.onStart();
    }

    /**
     * Stops the hardware scanner, if one was created in onCreate, before the superclass stop.
     * hwScanner stays null when there is no hardware scanner.
     */
    @Override
    public void onStop()
    {
        // The activity is no longer visible.
    	
    	if (hwScanner != null)
        	hwScanner.onStop();
    	
        super.onStop();
    }

    /**
     * Pauses the hardware scanner, if one exists, before the superclass pause.
     */
    @Override
    public void onPause()
    {
        // Another activity is taking focus (this activity is about to be "paused").
    	
    	if (hwScanner != null)
        	hwScanner.onPause();

        super.onPause();
    }

    /**
     * runOnUiThread runs the dialog at once when already on the UI thread and posts it otherwise,
     * so a call from any thread is handled.
     */
    @Override
    public void onNfcDisabled() {
        runOnUiThread(() -> {
            DialogHelper.showNFCDisabledDialog(this);
        });
    }
}
