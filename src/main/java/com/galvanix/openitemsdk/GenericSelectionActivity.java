/*
 * Shows a titled list and hands the caller a result when it closes, using the PROPERTY_ extra keys
 * in both directions. onCreate binds the views and reads the title, key filter, other key, control
 * id and control name from the intent. When a subclass turns on hardware scanning and a scanner is
 * present, barcode events go through barcodeHandler onto the main thread and are put into the
 * search field. The row touch listener returns the item under a tap with RESULT_OK, first asking
 * for a typed value when the item's id equals the other key. The back button and back press finish
 * with RESULT_CANCELED and ERROR set to true.
 */
package com.galvanix.openitemsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.fingerprints.ScannerHelper;
import com.galvanix.openitemsdk.helpers.layout.AutoResizeTextView;
import com.galvanix.openitemsdk.helpers.scanners.NfcStatusCallback;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.GenericSelectionAdapter;

import java.util.ArrayList;

/**
 * Class for Generic Selection.
 *
 */
public class GenericSelectionActivity extends Activity implements ScannerEventListener.BarcodeScannedListener,
        NfcStatusCallback {
    /**
     * Extra key names shared with callers: onCreate reads the title, key filter, other key,
     * control id and control name, and result intents write the selected item, control id and
     * control name under these names.
     */
    public static String PROPERTY_TITLE = "GENERICSELECTION_TITLE";
    public static String PROPERTY_LIST_OBJECT = "GENERICSELECTION_LIST_OBJECT";
    public static String PROPERTY_SELECTED = "GENERICSELECTION_SELECTED";
    public static String PROPERTY_KEY_FILTER = "PROPERTY_KEY_FILTER";
    public static String PROPERTY_OTHER_KEY = "PROPERTY_OTHER_KEY";
    public static String PROPERTY_FILTER = "PROPERTY_FILTER";
    public static String PROPERTY_CONTROL_ID = "PROPERTY_CONTROL_ID";
    public static String PROPERTY_CONTROL_NAME = "PROPERTY_CONTROL_NAME";
    public static String PROPERTY_SORT_KEY = "PROPERTY_SORT_KEY";
    public static String PROPERTY_URL_FILTER = "PROPERTY_URL_FILTER";
    public static String PROPERTY_TYPE_FILTER = "PROPERTY_TYPE_FILTER";
    public static String PROPERTY_GROUPNAME = "PROPERTY_GROUPNAME";
    public static final String TAG = "GenericSelection";
    /**
     * Static, so its value is kept across instances of this activity within the process; search()
     * sets it and updateViewForSearchMode reads it.
     */
    private static boolean isSearchMode = false;
    public SwipeRefreshLayout swipeContainer;
    /**
     * Key value of other element.
     */
    private String otherKey = null;
    /**
     * Control ID.
     */
    protected int controlId = -1;
    /**
     * Returned control name.
     */
    protected String returnControlName = "";
    /**
     * Hidden whenever a pull-to-refresh gesture fires.
     */
    private ProgressBar loading;
    /**
     * Input ET for search text.
     */
    private EditText etSearch = null;
    /**
     * Search button for toggling search.
     */
    private Button bSearch = null;
    /**
     * TextView for title.
     */
    private AutoResizeTextView tvGenericSelectionTitle = null;
    /**
     * Generic recycler view.
     */
    private RecyclerView recycler_generic = null;
    /**
     * Hardware Scanner.
     */
    protected ScannerBase hwScanner = null;

    private final GenericSelectionAdapter mAdapter = null;
    /**
     * Holds the ids from PROPERTY_KEY_FILTER in lower case; when empty, keyFilterSelectionList
     * returns its input unfiltered.
     */
    ArrayList<String> keyFilter = new ArrayList<>();

    /**
     * Handler to receive messages from threads.
     */
    @SuppressLint("HandlerLeak")
    protected Handler barcodeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the main looper, so BarcodeProcessGeneric may touch views. The bundle is the
            // one built in onBarcodeEvent, and only its STR string is used here.
            Bundle bundle = msg.getData();
            if (bundle == null) {
                return;
            }

            String readerBarcode = bundle.getString("STR");
            BarcodeProcessGeneric(readerBarcode);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.activity_generic_selection);

        this.tvGenericSelectionTitle = findViewById(R.id.tvGenericSelectionTitle);
        this.recycler_generic = findViewById(R.id.recycler_generic);

        Button btnBack = findViewById(R.id.btnback);

        // The layout's et_search is the SearchView of GenericRealmSelectionTemplateActivity: its text field
        androidx.appcompat.widget.SearchView searchView = findViewById(R.id.et_search);
        searchView.setIconifiedByDefault(false);
        // The SearchView's inner text field is what the text watcher observes and what a scanned
        // barcode is written into.
        this.etSearch = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        this.bSearch = findViewById(R.id.button_search);

        this.swipeContainer = findViewById(R.id.swipe_refresh_container);
        this.loading = findViewById(R.id.progress_loading);
        // A refresh gesture only stops the spinner and hides the progress bar; no data is loaded
        // here.
        this.swipeContainer.setOnRefreshListener(() -> {
            swipeContainer.setRefreshing(false);
            loading.setVisibility(View.GONE);
        });

        this.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each text change is logged, including changes made by a barcode scan.
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Search: " + s.toString());
                if(mAdapter != null && mAdapter.getFilter() != null) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Cancels with ERROR set to true; unlike onBackPressed, no control id or control name is
        // put on this result.
        btnBack.setOnClickListener(v -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("ERROR", true);
            GenericSelectionActivity.this.setResult(Activity.RESULT_CANCELED, returnIntent);
            GenericSelectionActivity.this.finish();
        });

        this.bSearch.setOnClickListener(v -> search());

        LinearLayoutManager llmanager = new LinearLayoutManager(this);

        this.recycler_generic.setLayoutManager(llmanager);

        //-- Get data passed in the intent
        Intent passedIntent = getIntent();
        // The title is set only when the extra is present; otherwise the layout's own text stays.
        if (passedIntent != null && passedIntent.hasExtra(PROPERTY_TITLE)) {
            String titleText = passedIntent.getStringExtra(PROPERTY_TITLE);
            tvGenericSelectionTitle.setText(titleText);
        }

        //-- Enable hardware scanning
        if (enableHardwareScanning()) {

            // Reached only when a subclass overrides enableHardwareScanning to return true. A
            // scanner also needs a hardware scanner to be detected and the title view to exist,
            // since its context is passed to the scanner.
            if (ScanHelper.isHardwareScanner() && tvGenericSelectionTitle != null) {
                // These beep sounds are static on ScanHelper, so they are set before the scanner
                // is created and apply beyond this screen.
                ScanHelper.BeepResource = R.raw.scanner_beep;
                ScanHelper.BeepFailedResource = R.raw.serror;

                // The scan settings come from the current work item in the OpenItemData singleton,
                // which must already hold a work item with a list item when scanning is enabled.
                IFingerprintScanner scanner = ScannerHelper.detectScanner(this,
                        OpenItemData.getInstance().currentWorkItem.workItemListItem.scanFingerprintType());

                ScannerBase _hwScanner = ScanHelper.getHardwareScanner(this,
                        this,
                        tvGenericSelectionTitle.getContext(),
                        OpenItemData.getInstance().currentWorkItem.workItemListItem.scanBarcodeEnabled(),
                        OpenItemData.getInstance().currentWorkItem.workItemListItem.scanRFIDType(),
                        OpenItemData.getInstance().currentWorkItem.workItemListItem.scanNfcType(),
                        scanner,
                        OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldDoTemperatureScan(),
                        this);

                this.hwScanner = _hwScanner;
                if (this.hwScanner != null) {
                    // Resumed right after creation; onResume resumes it again each time the screen
                    // comes to the foreground.
                    this.hwScanner.onResume(this.getApplicationContext());
                }
            }
        }

        if (passedIntent != null && passedIntent.hasExtra(PROPERTY_KEY_FILTER)) {
            ArrayList<String> _keyFilter = passedIntent.getStringArrayListExtra(PROPERTY_KEY_FILTER);

            //-- lower case everything
            if (_keyFilter != null) {
                for (int i = 0; i < _keyFilter.size(); i++) {
                    // Ids are stored in lower case so the check in keyFilterSelectionList ignores
                    // case, for example "ABC" is stored as "abc" and matches an item id of "Abc".
                    this.keyFilter.add(_keyFilter.get(i).toLowerCase());
                }
            }
        }

        if (passedIntent != null && passedIntent.hasExtra(PROPERTY_OTHER_KEY)) {
            otherKey = passedIntent.getStringExtra(PROPERTY_OTHER_KEY);
        }

        if (passedIntent != null && passedIntent.hasExtra(PROPERTY_CONTROL_ID)) {
            // Stays -1 if the extra is missing or not an int.
            controlId = passedIntent.getIntExtra(PROPERTY_CONTROL_ID, -1);
        }

        if (passedIntent != null && passedIntent.hasExtra(PROPERTY_CONTROL_NAME)) {
            returnControlName = passedIntent.getStringExtra(PROPERTY_CONTROL_NAME);
        }

        if (mAdapter != null) {
            recycler_generic.setAdapter(mAdapter);
        }

        // Selection is handled here rather than in the adapter; the listener looks at each touch
        // on the list and always returns false, so scrolling still works.
        this.recycler_generic.addOnItemTouchListener(
                new RecyclerView.OnItemTouchListener() {
                    /**
                     * Gesture detector.
                     */
                    final GestureDetector mGestureDetector;

                    {
                        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onSingleTapUp(MotionEvent e) {
                                // Returning true makes GestureDetector.onTouchEvent report true on
                                // the up event of a single tap, which onInterceptTouchEvent uses
                                // as its tap signal.
                                return true;
                            }

                            @Override
                            public void onLongPress(MotionEvent e) {
                                // A long press only logs the adapter position; it selects nothing.
                                View child = recycler_generic.findChildViewUnder(e.getX(), e.getY());
                                int pos = 0;
                                if (child != null) {
                                    pos = recycler_generic.getChildAdapterPosition(child);
                                }

                                if (child != null) {
                                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Long press at position: " + pos);
                                }
                            }
                        };
                        mGestureDetector = new GestureDetector(GenericSelectionActivity.this, simpleOnGestureListener);
                    }

                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                        // pos defaults to 0 when no row is under the finger, but selection below
                        // goes ahead only when a row was found.
                        View child = view.findChildViewUnder(e.getX(), e.getY());
                        int pos = 0;
                        if (child != null) {
                            pos = view.getChildAdapterPosition(child);
                        }

                        // Focus leaves the search field on every touch in the list.
                        etSearch.clearFocus();

                        // Because of short-circuit evaluation, the gesture detector is only fed
                        // events that land on a row.
                        if (child != null && mGestureDetector.onTouchEvent(e)) {
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Single tap at position: " + pos);
                            try {
                                if (mAdapter != null) {
                                    IDisplayItem dni = mAdapter.genericList.get(pos);

                                    // The id is compared to the other key ignoring case. On a
                                    // match the user is asked for a custom value, with the field
                                    // prefilled with the current search text.
                                    if (otherKey != null && otherKey.equalsIgnoreCase(dni._id())) {
                                        //-- ask the user for a custom value for the "other" item
                                        final EditText edittext = new EditText(GenericSelectionActivity.this);
                                        if (!TextUtils.isEmpty(etSearch.getText())) {
                                            edittext.setText(etSearch.getText());
                                        }
                                        new AlertDialog.Builder(GenericSelectionActivity.this)
                                                .setTitle(tvGenericSelectionTitle.getText())
                                                .setMessage("Please specify value for " + dni._display())
                                                .setView(edittext)
                                                .setPositiveButton(getString(R.string.ok), (dialog, whichButton) -> {
                                                    String result = edittext.getText().toString();
                                                    // An empty entry closes the dialog without
                                                    // finishing, so the user stays on the list.
                                                    if (!result.isEmpty()) {
                                                        // The typed text replaces the item's display value
                                                        // before the item is returned.
                                                        dni._set_display(result);
                                                        Intent intent = new Intent();
                                                        intent.putExtra("ERROR", false);
                                                        intent.putExtra(PROPERTY_SELECTED, dni);

                                                        intent.putExtra(PROPERTY_CONTROL_ID, controlId);
                                                        intent.putExtra(PROPERTY_CONTROL_NAME, returnControlName);

                                                        GenericSelectionActivity.this.setResult(RESULT_OK, intent);
                                                        GenericSelectionActivity.this.finish();
                                                    }
                                                })
                                                .setNegativeButton(getString(R.string.cancel), (dialog, whichButton) -> {
                                                })
                                                .show();
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("ERROR", false);
                                        intent.putExtra(PROPERTY_SELECTED, dni);

                                        //-- make sure we also return this.
                                        intent.putExtra(PROPERTY_CONTROL_ID, controlId);
                                        intent.putExtra(PROPERTY_CONTROL_NAME, returnControlName);

                                        GenericSelectionActivity.this.setResult(RESULT_OK, intent);
                                        GenericSelectionActivity.this.finish();
                                    }
                                    // Logged after the dialog is shown or finish is requested,
                                    // since finish does not stop the code that follows.
                                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Generic Item: " + dni._displaySelect());
                                }
                            } catch (Exception e1) {
                                // Any failure, such as a position outside the list, is only
                                // logged, and the touch is still not consumed.
                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Generic Item: " + e1.toString());
                            }
                        }
                        // Events always pass on to the RecyclerView and its children.
                        return false;
                    }

                    @Override
                    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                    }
                }
        );
    }

    /**
     * Method for handling of the search button.
     */
    protected void search() {
        // The mode follows the button's current label. A label equal to "Search", ignoring case,
        // enters search mode; any other label, such as the cancel text set by
        // updateViewForSearchMode, clears the search text and leaves search mode.
        if (this.bSearch.getText().toString().equalsIgnoreCase("Search")) {
            isSearchMode = true;
        } else {
            this.etSearch.setText("");
            isSearchMode = false;
        }

        this.updateViewForSearchMode();
    }

    /**
     * Returns a new list holding only the items whose lower-cased id is in keyFilter, keeping
     * their order. For example, with a filter of ["a1"] and ids "A1" and "B2", only "A1" is kept.
     * An empty filter returns the same list instance.
     */
    private ArrayList<IDisplayItem> keyFilterSelectionList(ArrayList<IDisplayItem> list) {
        if (this.keyFilter != null && !this.keyFilter.isEmpty()) {
            ArrayList<IDisplayItem> newlist = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                IDisplayItem li = list.get(i);
                if (this.keyFilter.contains(li._id().toLowerCase())) {
                    newlist.add(li);
                }
            }
            return newlist;
        } else {
            return list;
        }
    }

    /**
     * Method for updating view for search mode.
     */
    private void updateViewForSearchMode() {
        // Toggle search mode.
        if (isSearchMode) {
            // In search mode the button reads cancel, the search field shows and the title is
            // hidden so the field takes its place.
            this.bSearch.setText(R.string.cancel);
            this.etSearch.setVisibility(View.VISIBLE);

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this.etSearch, InputMethodManager.SHOW_IMPLICIT);
            this.tvGenericSelectionTitle.setVisibility(View.INVISIBLE);
        } else {
            this.bSearch.setText(R.string.search_hint);
            this.etSearch.setVisibility(View.INVISIBLE);
            InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the search field's window token before the title is
            // shown again.
            imm1.hideSoftInputFromWindow(this.etSearch.getWindowToken(), 0);
            this.tvGenericSelectionTitle.setVisibility(View.VISIBLE);
        }

        if (mAdapter != null) {
            mAdapter.refreshWithSearchMode(isSearchMode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ScanHelper sees key presses first; a key it handles is consumed and not passed to the
        // superclass.
        if (ScanHelper.onKeyDown(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBarcodeEvent(ScannerBaseEventArgs eventArgs) {
        // Scanner events are repackaged into a message so barcodeHandler processes them on the
        // main looper; the raw bytes are included but the handler reads only the string.
        Bundle bundle = new Bundle();
        bundle.putByteArray("RAW", eventArgs.BarcodeRaw);
        bundle.putString("STR", eventArgs.BarcodeData);

        Message msg = new Message();
        msg.setData(bundle);
        barcodeHandler.sendMessage(msg);
    }

    /**
     * Method for processing generic barcode scan.
     * @param readerBarcode Barcode string.
     */
    protected void BarcodeProcessGeneric(String readerBarcode) {
        try {
            // Null or empty strings and strings of 100 or more characters are ignored; for
            // example, a 99-character barcode is accepted.
            if (!StringHelper.isNullOrEmpty(readerBarcode) && readerBarcode.length() < 100) {
                this.etSearch.setText(readerBarcode);
                // search() runs after the text is set. From the Search label it enters search mode
                // with the scanned text; from any other label it clears that text and leaves
                // search mode.
                this.search();
            }
        } catch (Exception ex) {
            Log.e(TAG, "BarcodeProcessGeneric", ex);
            // A failure is logged and shown to the user in an alert instead of being thrown.
            DialogHelper.showAlertDialog(this, "Error", "An error occurred processing barcode.");
        }
    }

    /**
     * Method for resuming.
     */
    @Override
    public void onResume() {
        super.onResume();

        // hwScanner is null when scanning is off or no scanner was created, so nothing is resumed
        // then.
        if (this.hwScanner != null) {
            this.hwScanner.onResume(this.getApplicationContext());
        }
    }

    /**
     * Method for handling of the back press.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ERROR", true);

        // Unlike the back button, a back press also returns the control id and name.
        returnIntent.putExtra(PROPERTY_CONTROL_ID, controlId);
        returnIntent.putExtra(PROPERTY_CONTROL_NAME, returnControlName);

        this.setResult(Activity.RESULT_CANCELED, returnIntent);
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //-- Power off the hardware scanner on destroy.
        if (ScanHelper.isHardwareScanner()) {
            // Powers off the scanner and drops it when the activity is destroyed.
            if (hwScanner != null) {
                // The reference is cleared after power-off so no later call reaches the
                // powered-down scanner.
                hwScanner.powerOff();
                hwScanner = null;
            }
        }
    }

    /**
     * Method for handling of the NFC disabled.
     */
    @Override
    public void onNfcDisabled() {
        // The callback may come from outside the UI thread, so the dialog is posted to it.
        this.runOnUiThread(() -> DialogHelper.showNFCDisabledDialog(GenericSelectionActivity.this));
    }

    /*****************************************
     * Overridable scanner settings
     *****************************************/
    /**
     * Return if hardware scanning is enabled.
     * @return boolean value.
     */
    protected boolean enableHardwareScanning() {
        // Subclasses override this to return true, which turns on scanner setup in onCreate.
        return false;
    }
}
