/*
 * Provides a form input where the user draws a signature on a SignaturePad, with a clear button
 * that appears once drawing starts. The pad's listener keeps the clear button, the validity
 * indicator and the input listener in step. Each finished signing or clear reports the signature
 * as a Base64 string, which is empty when the pad is blank. Validity requires a drawing only when
 * the control is required and not GONE.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.PhotoHelper;

public class OpenItemSignatureControl extends OpenItemInputControl {

    private Button bClearSignature;
    private SignaturePad signaturePad;
    private SignaturePad.OnSignedListener onSignedListener;

    public OpenItemSignatureControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before init so the pad callbacks, which pass self, have the control to report.
        self = this;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemSignatureControl, 0, 0);
        // Recycled straight away; no attribute is read from it.
        a.recycle();
        init(context);
    }

    @Override
    protected void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewRoot = layoutInflater.inflate(R.layout.openitem_signature, this, true);

        tvValueLabel = (TextView) viewRoot.findViewById(R.id.tv_value_label);
        tvValueValid = (TextView) viewRoot.findViewById(R.id.tv_value_tick);


        // Looked up from this control rather than viewRoot; with attachToRoot true both search the
        // same tree.
        bClearSignature = findViewById(R.id.button_clear_signature);
        signaturePad = findViewById(R.id.signature_pad);

        initAfterInflate();
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();
        if (bClearSignature != null) {
            // Hidden until onStartSigning shows it; onClear hides it again.
            bClearSignature.setVisibility(View.GONE);
            bClearSignature.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    signaturePad.clear();
                }
            });
        }
        if (signaturePad != null) {
            onSignedListener = new SignaturePad.OnSignedListener() {
                @Override
                public void onStartSigning() {
                    bClearSignature.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSigned() {
                    // tell the caller that the value has changed, and refresh
                    // the validity indicator
                    updateValidity();
                    if (openItemInputControlListener != null) {
                        // Sends the Base64 of the whole drawing so far, not only the latest
                        // stroke.
                        openItemInputControlListener.onOpenItemInputControlValueChanged(self, getSignatureAsBase64String(), true);
                    }
                }

                @Override
                public void onClear() {
                    // Clearing the pad refreshes validity and tells the caller the value is now empty.
                    bClearSignature.setVisibility(View.GONE);
                    updateValidity();
                    if (openItemInputControlListener != null) {
                        // The pad is blank here, so the reported value is an empty string.
                        openItemInputControlListener.onOpenItemInputControlValueChanged(self, getSignatureAsBase64String(), true);
                    }
                }
            };
            signaturePad.setOnSignedListener(onSignedListener);
        }
        // Enabled unconditionally, after the inherited setup has run.
        self.setEnabled(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public boolean isValid() {
        if (getVisibility() != GONE) {
            // INVISIBLE still counts as shown: a required, visible control with a blank pad gives
            // false, while an optional one always passes.
            return required ? !signaturePad.isEmpty() : true;
        }

        return true;
    }

    public String getSignatureAsBase64String() {
        // A blank pad yields an empty string instead of encoding an empty bitmap.
        if (signaturePad.isEmpty()) {
            return "";
        }

        Bitmap signature = signaturePad.getTransparentSignatureBitmap(true);
        return PhotoHelper.bitmapToBase64(signature);
    }

    public SignaturePad.OnSignedListener getOnSignedListener() {
        return onSignedListener;
    }

    public void setOnSignedListener(SignaturePad.OnSignedListener onSignedListener) {
        // Replaces the built-in listener on the pad, so the clear-button, validity and
        // value-change updates stop unless the new listener does them; signaturePad must already
        // exist.
        this.onSignedListener = onSignedListener;
        signaturePad.setOnSignedListener(onSignedListener);
    }
}
