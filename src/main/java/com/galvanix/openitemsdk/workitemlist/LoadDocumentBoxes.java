/*
 * Records an invoice number, a customer and a list of box barcodes for the current work item's
 * document, by scanning or typing. Every scan arrives in BarcodeProcessGeneric: while the invoice
 * tick is still enabled the scan becomes the invoice number. After that, each new barcode is
 * written into the last row, BoxDimensions is opened for that row, and a fresh empty row is
 * appended. The row list is the same object as the document's boxes, so edits go straight into the
 * work item. boxPosition remembers which row a launched sub-activity refers to, and the customer
 * is picked through GenericSelectionActivity.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.UsernameValidator;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

public class LoadDocumentBoxes extends ScanBaseActivity {
    /**
     * Request codes for the scanner and sub-activities. onActivityResult singles out only the
     * customer code; any other code returning RESULT_OK just redraws the rows.
     */
    public final static int REQUEST_CODE_SCAN_INVOICE = 14220;
    public final static int REQUEST_CODE_SCAN_BOX = 14221;
    public final static int REQUEST_CODE_SELECT_CUSTOMER = 14222;
    private TextView tvEnterInvoice;
    private TextView tvEnterInvoiceValid;
    private TextView tv_select_customer;
    private TextView tv_customer_tick;
    private BoxDimensionsAdapter mAdapter;
    private ArrayList<BoxDimensionsItem> mRows;
    ProgressDialog progressDialog;
    private boolean isRefreshViews = false;
    /**
     * Index into mRows of the row that the last box action or scan targeted. It must be set before
     * a sub-activity starts, because onActivityResult reads it on return.
     */
    private int boxPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            TAG = "LoadDocumentBoxes";
            // The layout is set before super.onCreate, so the base class's onCreate already runs
            // with these views inflated.
            setContentView(R.layout.activity_load_document_boxes);
            super.onCreate(savedInstanceState);
            tvEnterInvoice = findViewById(R.id.tv_enter_invoice);
            // Manual invoice entry, prefilled with the current invoice text; empty input is
            // ignored without any message.
            tvEnterInvoice.setOnClickListener( v -> {
                final EditText et = new EditText(this);
                et.setText(tvEnterInvoice.getText());
                new AlertDialog.Builder(this)
                        .setTitle("Enter Invoice")
                        .setMessage("Enter unique invoice number manually.")
                        .setView(et)
                        .setPositiveButton("OK", (dialog, which) -> {
                            String s = et.getText().toString();
                            if (!s.isEmpty()) {
                                // Spaces are stripped before validating, so "AB 12" is checked and
                                // stored as "AB12".
                                s = s.replace(" ", "");
                                if (new UsernameValidator().validate(s)) {
                                    // addInvoiceNumber disables the invoice tick, which switches
                                    // later scans into box mode.
                                    addInvoiceNumber(s);
                                } else {
                                    DialogHelper.showAlertDialog(_activity, "Invalid Invoice Number", "Please enter valid Invoice Number ( only alphanumeric )");
                                }
                            }
                        })
                        .setNegativeButton("Cancel", (dialog, which) -> {

                        })
                        .show();
            });
            // Keeps the soft keyboard hidden when the screen opens, since input is expected from
            // the scanner or the dialogs.
            InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tvEnterInvoice.getWindowToken(), 0);
            TextView btn_scan_invoice = findViewById(R.id.tv_invoice);
            btn_scan_invoice.setOnClickListener(v ->  scanInvoice());
            tvEnterInvoiceValid = findViewById(R.id.tv_invoice_tick);
            tvEnterInvoiceValid.setOnClickListener(v -> showTagInfoAlert((TextView)v));
            tv_select_customer = findViewById(R.id.tv_select_customer);
            tv_customer_tick = findViewById(R.id.tv_customer_tick);
            tv_select_customer.setOnClickListener(v -> selectCustomer());
            tv_customer_tick.setOnClickListener(v -> showTagInfoAlert((TextView)v));
            RecyclerView recyclerViewLoad = findViewById(R.id.recycler_load);
            recyclerViewLoad.setHasFixedSize(true);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerViewLoad.setLayoutManager(linearLayoutManager);
            // This is a reference to the work item's own list, not a copy, so rows added here
            // change the document directly.
            mRows =  OpenItemData.getInstance().currentWorkItem.document.boxes;
            mAdapter = new BoxDimensionsAdapter(mRows, new BoxDimensionsAdapter.BoxDimensionsItemListener() {
                @Override
                public void scanBoxOnClick(View view, int position) {
                    boxPosition = position;
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "scanBoxOnClick at position " + position);
                    startScannerWithRequestCode(REQUEST_CODE_SCAN_BOX);
                }

                @Override
                public void enterBoxOnClick(View view, int position) {
                    boxPosition = position;
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "enterBoxOnClick at position " + position);
                    DialogHelper.showAlertDialog(_activity, "TODO show enter manually.");
                }

                @Override
                public void boxDimensionsOnClick(View view, int position) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "boxDimensionsOnClick at position " + position);
                    boxPosition = position;
                    // Dimensions can only be entered for a box that already has a barcode. With a
                    // hardware scanner the user is asked to scan; otherwise the camera scanner
                    // starts for this row.
                    if (StringHelper.isNullOrEmpty(mRows.get(boxPosition).barcode)) {
                        if (ScanHelper.isHardwareScanner()) {
                            DialogHelper.showAlertDialog(_activity, "Please scan box barcode first.");
                        }  else {
                            startScannerWithRequestCode(REQUEST_CODE_SCAN_BOX);
                        }
                    } else {
                        Intent intent = new Intent(_activity, BoxDimensions.class);
                        intent.putExtra("BOX_POSITION", position);
                        // Request code 60 is not special-cased in onActivityResult; a RESULT_OK
                        // return falls into the branch that redraws the list.
                        startActivityForResult(intent, 60);
                    }
                }

                @Override
                public void enterBoxValidOnClick(View view, int position) {
                    boxPosition = position;
                    LoadDocumentBoxes.this.showTagInfoAlert((TextView)view);
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "enterBoxValidOnClick at position " + position);
                }
            });
            recyclerViewLoad.setAdapter(mAdapter);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate",ex);
            DialogHelper.showAlertDialog(_activity,"Error", "An error in onCreate.");
        }
    }

    private void selectCustomerCompleted(int requestCode, int resultCode, Intent data) {
        // The result code is not checked here; the presence of the selected extra alone decides
        // whether a customer was chosen.
        if ( data != null && data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED) ) {
            CustomerContract selected = (CustomerContract) data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
            if ( selected != null ) {
                // The work item is flagged as changed before the new customer replaces the old
                // one, then the label and tick are redrawn.
                OpenItemData.getInstance().currentWorkItem.setDataChanged();
                OpenItemData.getInstance().currentWorkItem.Customer = selected;
                refreshViews();
            }
        }
    }

    private void refreshViews() {
        if (!isRefreshViews) {
            try {
                tv_select_customer.setText(OpenItemData.getInstance().currentWorkItem.Customer != null ? OpenItemData.getInstance().currentWorkItem.Customer.CustomerName : "");
                // An enabled tick means "customer missing". It stays enabled when there is no
                // customer or the name is empty, and validate blocks on it.
                tv_customer_tick.setEnabled(OpenItemData.getInstance().currentWorkItem.Customer == null || TextUtils.isEmpty(OpenItemData.getInstance().currentWorkItem.Customer.CustomerName));
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Error in LoadDocumentBoxes refreshViews error: " + e.getMessage());
            } finally {
                isRefreshViews = false;
            }
        }
    }

    @Override
    protected boolean validate() {
        // Base validation runs first; if it passes, an enabled customer tick still fails
        // validation and shows its info alert.
        if (super.validate()) {
            if ( tv_customer_tick.isEnabled() ) {
                UIHelper.showTagInfoAlert(_activity, tv_customer_tick);
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    private void selectCustomer() {
        // No extras are passed; the chosen customer comes back as a serializable extra handled in
        // selectCustomerCompleted.
        startActivityForResult(new Intent(_activity, GenericSelectionActivity.class), REQUEST_CODE_SELECT_CUSTOMER);
    }

    private void scanInvoice() {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "scanInvoice");
        startScannerWithRequestCode(REQUEST_CODE_SCAN_INVOICE);
    }

    private boolean barcodeExists(String barcode) {
        // Blank or null barcodes never count as duplicates.
        if (StringHelper.isNullOrWhitespace(barcode))
            return false;
        for (BoxDimensionsItem item : mRows) {
            // The comparison ignores case, so "box1" matches an existing "BOX1".
            if (barcode.equalsIgnoreCase(item.barcode)) {
                return true;
            }
        }
        return false;
    }

    protected void addInvoiceNumber(String barcode) {
        // Disabling the invoice tick marks the invoice as set; BarcodeProcessGeneric checks this
        // flag to decide whether a scan is an invoice or a box.
        tvEnterInvoice.setText(barcode);
        tvEnterInvoiceValid.setEnabled(false);
        OpenItemData.getInstance().currentWorkItem.document.DocumentID=barcode;
        // Seeds one empty row so that the first box scan has a row to fill; existing rows are left
        // unchanged.
        if (mRows.isEmpty()) {
            mRows.add(new BoxDimensionsItem("",0,0,0,0,0));
            mAdapter.notifyDataSetChanged();
        }
    }

    // The first scan sets the invoice number; later scans fill box barcodes.
    @Override
    protected void BarcodeProcessGeneric(byte[] bytes, String barcode) {
        super.BarcodeProcessGeneric(bytes, barcode);
        try {
            // Any scan marks the work item changed, even a duplicate that is then rejected.
            OpenItemData.getInstance().currentWorkItem.setDataChanged();
            if (tvEnterInvoiceValid.isEnabled()) {
                addInvoiceNumber(barcode);
            } else if (mRows.isEmpty()) {
                mRows.add(new BoxDimensionsItem(barcode, 0, 0, 0, 0, 0));
                mAdapter.notifyDataSetChanged();
            } else if (barcode.equalsIgnoreCase(tvEnterInvoice.getText().toString())) {
                Toast.makeText(_activity, "Invoice : " + barcode + " already scanned", Toast.LENGTH_LONG).show();
            } else if (barcodeExists(barcode)) {
                Toast.makeText(_activity, "Box : " + barcode + " already scanned", Toast.LENGTH_LONG).show();
            } else {
                // The newest row is always the one to fill. For example, rows [""] after an
                // invoice: scanning B1 sets row 0 to B1, opens BoxDimensions for index 0 and
                // appends a blank row, giving [B1, ""]. The next scan, B2, then fills index 1.
                boxPosition = (mRows.size() - 1);
                if (boxPosition < 0)
                    boxPosition = 0;
                mRows.get(boxPosition).barcode = barcode;
                Intent intent = new Intent(_activity, BoxDimensions.class);
                intent.putExtra("BOX_POSITION", boxPosition);
                startActivityForResult(intent, 60);
                // startActivityForResult returns at once, so the blank row is already in the list
                // before BoxDimensions finishes.
                mRows.add(new BoxDimensionsItem("", 0, 0, 0, 0, 0));
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            Log.e(TAG, "BarcodeProcessGeneric", ex);
            DialogHelper.showAlertDialog(_activity,"Error", "An error occurred processing barcode.");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The customer result is handled whatever its result code. Any other request that returns
        // RESULT_OK refreshes the list, with boxPosition naming the affected row.
        if (requestCode == REQUEST_CODE_SELECT_CUSTOMER) {
            selectCustomerCompleted(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK) {
            BoxDimensionsItem boxDimensionsItem = mRows.get(boxPosition);
            Log.e(TAG, "BoxDimensionsItem" + boxDimensionsItem.toString());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * NFC being turned off needs no handling on this screen.
     */
    @Override
    public void onNfcDisabled() {

    }
}
