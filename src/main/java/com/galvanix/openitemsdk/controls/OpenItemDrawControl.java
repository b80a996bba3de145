package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.galvanix.openitemsdk.R;

/**
 * A free-hand drawing (e.g. marking damage on a sketch): the signature control's pad, read out as
 * a Base64 image under this control's name.
 */
public class OpenItemDrawControl extends OpenItemSignatureControl {

    public OpenItemDrawControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearDrawing() {
        // The pad comes from the inherited layout. When it is absent, nothing is cleared.
        SignaturePad pad = findViewById(R.id.signature_pad);
        if (pad != null) {
            pad.clear();
        }
    }

    // "" while nothing is drawn.
    public String getDrawingBase64String() {
        // The pad is read exactly as a signature is.
        return getSignatureAsBase64String();
    }
}
