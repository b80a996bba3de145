/*
 * Records a temperature reading into a TemperaturePhotoContract kept as the selected item, labels
 * it by range, and checks the shown value against a min/max range. setTemperature adds the offset,
 * rounds to two decimals, picks a label and text colour, stamps the time, then passes the
 * formatted text to setValue and the contract to setDisplayItem. isValid reads the shown text back
 * through getValue, which strips the unit and turns a comma decimal separator into a point, and
 * stores the number in valueAsDouble as a side effect. init inflates the layout and then runs
 * initAfterInflate, which wires the scan image, the optional temperature button and the validation
 * message.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.TemperaturePhotoContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OpenItemScanTemperatureControl extends OpenItemScanInputControl {
    public final static String TAG = "OpenItemScanTempCtrl";
    private Button btnScanTemperature;
    private OnSoftScanButton onScanTemperature;
    private TextView tvDesc;
    private TextView tvTime;

    /**
     * Creates the contract only when nothing is selected yet; any existing selectedItem is assumed
     * to be a TemperaturePhotoContract by the cast.
     */
    private TemperaturePhotoContract getTemperaturePhotoContract() {
        if (selectedItem == null) {
            selectedItem = new TemperaturePhotoContract();
        }
        return (TemperaturePhotoContract) selectedItem;
    }

    /**
     * Both bounds at 0.0 mean no range is set; valueAsDouble holds the last number getValue parsed
     * successfully.
     */
    public double maxInput, minInput, valueAsDouble;

    public OpenItemScanTemperatureControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no XML attributes the range is 0 to 1000, so range checks are on by default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemScanTemperatureControl, 0, 0);
        // Load these values from the XML
        maxInput = a.getFloat(R.styleable.OpenItemScanTemperatureControl_maxTemperature, 1000.f);
        minInput = a.getFloat(R.styleable.OpenItemScanTemperatureControl_minTemperature, 0.f);
        a.recycle();
    }

    /**
     * On any parse failure this logs the exception and returns an empty string, leaving the
     * contract unchanged.
     */
    public String setTemperature(String scannedValue, double tempOffset) {
        try {
            double newValue = Double.parseDouble(scannedValue);
            return setTemperature(newValue, tempOffset);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[setTemperature] Exception Parsing Tempreture: " + e.getMessage(), e);
            return "";
        }
    }

    /**
     * Example: 36.456 with offset 0.3 gives 36.756, times 100 is 3675.6, rounded to 3676, so 36.76
     * is stored and the label is "Normal".
     */
    public String setTemperature(double scannedValue, double tempOffset) {
        TemperaturePhotoContract temperaturePhotoContract = getTemperaturePhotoContract();
        // Round to 2 DP
        temperaturePhotoContract.Temperature = Math.round((scannedValue + tempOffset) * 100.0) / 100.0;
        // The label and colour are set only when the value view exists; otherwise Metadata keeps
        // its earlier value.
        if (tvValue != null) {
            tvDesc.setVisibility(View.GONE);
            tvValue.setVisibility(View.VISIBLE);
            // Branch order decides the edges: exactly 0 is "Rejected", 35 itself falls under
            // "Hypothermia", and 37.5 or more is "Fever".
            if (temperaturePhotoContract.Temperature == 0) {
                temperaturePhotoContract.Metadata = "Rejected";
                tvValue.setTextColor(getResources().getColor(R.color.error_color));
            } else if (temperaturePhotoContract.Temperature <= 35) {
                temperaturePhotoContract.Metadata = "Hypothermia";
                tvValue.setTextColor(getResources().getColor(R.color.blue));
            } else if ((temperaturePhotoContract.Temperature >= 35) && (temperaturePhotoContract.Temperature < 37.5)) {
                temperaturePhotoContract.Metadata = "Normal";
                tvValue.setTextColor(getResources().getColor(R.color.success));
            } else {
                temperaturePhotoContract.Metadata = "Fever";
                tvValue.setTextColor(getResources().getColor(R.color.error_color));
            }
        }
        isValid();
        // The number uses the default locale, so it can read "36,76°C"; getValue converts that
        // comma back to a point.
        temperaturePhotoContract.PhotoText = String.format("%s°C", String.format(Locale.getDefault(), "%.2f", temperaturePhotoContract.Temperature));
        SimpleDateFormat dateFormat = DateHelper.getTimeOnlySecondsFormatter();
        temperaturePhotoContract.DateLogged = new Date();
        // tvTime is looked up in initAfterInflate, so this needs the layout to be inflated.
        tvTime.setText(dateFormat.format(temperaturePhotoContract.DateLogged));
        setValue(temperaturePhotoContract.PhotoText);
        setDisplayItem(temperaturePhotoContract);
        temperaturePhotoContract.temperatureOffset = tempOffset;
        return temperaturePhotoContract.Metadata;
    }

    /**
     * Returns an empty string when the display item is not a contract; instanceof also rules out
     * null.
     */
    public String getMetaData() {
        String retVal = "";
        if (getDisplayItem() instanceof TemperaturePhotoContract) {
            TemperaturePhotoContract temperaturePhotoContract = (TemperaturePhotoContract) getDisplayItem();
            if (temperaturePhotoContract != null) {
                retVal = temperaturePhotoContract.Metadata;
            }
        }
        return retVal;
    }

    /**
     * Matches the "Fever" label from setTemperature, ignoring case.
     */
    public boolean hasFever() {
        return "fever".equalsIgnoreCase(getMetaData());
    }

    protected void init(Context context) {
        Log.d(TAG, "init");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.openitem_scan_tempreture, this, true);
        // afterLayout runs on every global layout pass, not just once.
        self.getViewTreeObserver().addOnGlobalLayoutListener(() -> self.afterLayout());
        initAfterInflate();
    }

    public void initAfterInflate() {
        super.initAfterInflate();
        tvValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // TYPE_NULL keeps the soft keyboard from opening, so the value arrives from scans rather
        // than typing.
        tvValue.setInputType(InputType.TYPE_NULL);
        iv_scan = findViewById(R.id.iv_scan);
        if (iv_scan != null) {
            iv_scan.setOnClickListener(view -> {
                // The field is focused before the listener is told, so scanned input lands in it.
                boolean result = ((EditText) tvValue).requestFocusFromTouch();
                Crashlytics.getInstance().log(Log.DEBUG, TAG, toString() + " isFocused? " + (result ? "YES" : "NO"));
                if (openItemScanControlListener != null) {
                    openItemScanControlListener.onOpenItemScanControlScanClicked(this);
                }
            });
        }
        tvTime = findViewById(R.id.tv_expiry);
        if (tvTime != null) {
            tvTime.setVisibility(View.VISIBLE);
        }
        // The message is stored as the indicator's tag, and a custom validation string takes its
        // place; with default bounds it ends "between 0.0 and 1000.0".
        if (StringHelper.isNullOrEmpty(validation)) {
            if (minInput == 0.0 && maxInput == 0.0) {
                tvValueValid.setTag("Specify the " + valueLabel);
            } else {
                tvValueValid.setTag("Specify the " + valueLabel + ". Value must be between " + minInput + " and " + maxInput);
            }
        } else {
            tvValueValid.setTag(validation);
        }
        // For a field that is not required, the indicator stays disabled at first, because isValid
        // later treats enabled as invalid.
        if (self.required || minInput != 0.0 || maxInput != 0.0) {
            tvValueValid.setVisibility(View.VISIBLE);
            if (!self.required) {
                tvValueValid.setEnabled(false);
            }
        }
        tvDesc = findViewById(R.id.tvDescription);
        btnScanTemperature = findViewById(R.id.button_temperature);
        if (btnScanTemperature != null) {
            // The button is shown and wired only when temperature scanning is supported.
            btnScanTemperature.setVisibility(BuildHelper.isTemperatureSupported() ? View.VISIBLE : View.GONE);
            if (BuildHelper.isTemperatureSupported()) {
                btnScanTemperature.setOnClickListener(v -> {
                    if (onScanTemperature != null) {
                        onScanTemperature.onClick();
                    }
                });
            }
        }
    }

    public void setOnTemperatureScan(OnSoftScanButton proxyAPI) {
        onScanTemperature = proxyAPI;
    }

    public void afterLayoutOnce() {
        super.afterLayoutOnce();
        Log.d(TAG, "afterLayoutOnce");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadPhotoPlaceHolderResource();
        button_photo.setVisibility(View.GONE);
    }

    /**
     * The tag message is built in initAfterInflate, so changing the bounds afterwards does not
     * update it.
     */
    public void setMinInput(double min) {
        this.minInput = min;
    }

    public void setMaxInput(double max) {
        this.maxInput = max;
    }

    /**
     * Checks run only while the control is not GONE and a range or the required flag is set. When
     * the field is empty, getValue returns null and valueAsDouble keeps its previous number.
     */
    @Override
    public boolean isValid() {
        boolean result = true;
        if (tvValueValid != null) {
            // Only check valid if the value is required or a range is set...
            if (getVisibility() != GONE) {
                if (tvValue != null && (self.required || minInput != 0.0 || maxInput != 0.0)) {
                    getValue();
                    // With no range set, only an empty required field fails.
                    if (minInput == 0.0 && maxInput == 0.0) {
                        if (self.required && TextUtils.isEmpty(tvValue.getText())) {
                            result = false;
                        }
                    } else
                    if (valueAsDouble < minInput || valueAsDouble > maxInput || TextUtils.isEmpty(tvValue.getText()) && self.required) {
                        result = false;
                    }
                }
            }
        }
        if (tvValueValid != null) {
            // The indicator is enabled exactly when the value is invalid.
            tvValueValid.setEnabled(!result);
        }
        return result;
    }

    /**
     * Example: "36,76°C" becomes "36.76", which parses to 36.76. An empty field returns null, and
     * unparseable text is returned as the raw CharSequence.
     */
    public Object getValue() {
        String stringValue = tvValue.getText().toString().replace("°C", "").replace(",", ".");
        if (TextUtils.isEmpty(tvValue.getText())) {
            return null;
        }
        try {
            valueAsDouble = Double.parseDouble(stringValue);
            return valueAsDouble;
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }
        return tvValue.getText();
    }
}
