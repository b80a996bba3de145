/*
 * Lays out in code a label above two equal columns, each holding a text and an image, and colours
 * the whole row light green or light red by its match flag. Callers fill the columns with setLeft,
 * setRight and the image setters. They then call setMatch() to compare the two texts, or
 * setMatch(boolean) to set the result directly. Images play no part in the comparison.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * One row of the entry/exit comparison: a label, what was recorded on entry (left) and on exit
 * (right), and whether they match (green) or not (red).
 */
public class ValueComparatorControl extends LinearLayout {

    private final TextView tvLabel;
    private final TextView tvLeft;
    private final TextView tvRight;
    private final ImageView ivLeft;
    private final ImageView ivRight;
    private boolean match;

    public ValueComparatorControl(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 8 dp of padding turned into pixels, e.g. 16 px at density 2.0.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        tvLabel = new TextView(context);
        addView(tvLabel);
        LinearLayout values = new LinearLayout(context);
        LinearLayout left = new LinearLayout(context);
        LinearLayout right = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        right.setOrientation(VERTICAL);
        tvLeft = new TextView(context);
        tvRight = new TextView(context);
        ivLeft = new ImageView(context);
        ivRight = new ImageView(context);
        ivLeft.setAdjustViewBounds(true);
        ivRight.setAdjustViewBounds(true);
        left.addView(tvLeft);
        left.addView(ivLeft);
        right.addView(tvRight);
        right.addView(ivRight);
        // Width 0 with weight 1 on both columns gives each one half the row, whatever the lengths
        // of the texts.
        values.addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        values.addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(values);
        // A new row counts as matching and starts green.
        setMatch(true);
    }

    public void setLabel(String label) { tvLabel.setText(label); }
    public void setLeft(String value) { tvLeft.setText(value); }
    public void setRight(String value) { tvRight.setText(value); }
    public String getLeftLabelText() { return tvLeft.getText().toString(); }
    public String getRightLabelText() { return tvRight.getText().toString(); }

    // Entry and exit match when both are empty, or equal ignoring case, spaces and URL encoding.
    public void setMatch() {
        String left = getLeftLabelText();
        String right = getRightLabelText();
        // Two empty sides match; in every other case StringHelper's comparison decides, including
        // one empty side against one filled side.
        setMatch((StringHelper.isNullOrEmpty(left) && StringHelper.isNullOrEmpty(right))
                || StringHelper.isEqualsIgnoreCaseAndWhiteSpaceAndEncoding(left, right));
    }

    public void setMatch(boolean match) {
        this.match = match;
        // The colour is set together with the flag, so the row's colour and getMatch always agree.
        setBackgroundColor(match ? Color.rgb(0xDD, 0xF5, 0xDD) : Color.rgb(0xFA, 0xDD, 0xDD));
    }

    public boolean getMatch() { return match; }

    public void setLeftImage(String image, Drawable placeholder) { setImage(ivLeft, image, placeholder); }
    public void setRightImage(String image, Drawable placeholder) { setImage(ivRight, image, placeholder); }

    // A photo as Base64 (as the server stores it) or as a URL.
    private void setImage(ImageView view, String image, Drawable placeholder) {
        // The placeholder goes in first, so a second call never leaves the previous picture
        // showing, and it stays when the image is empty.
        view.setImageDrawable(placeholder);
        if (StringHelper.isNullOrEmpty(image)) return;
        // Base64 text is decoded here on the calling thread; anything else goes to Glide as a URL
        // or path. If the decoded bytes are not an image, decodeByteArray returns null and the
        // view is left empty.
        if (StringHelper.isValidBase64(image)) {
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else {
            Glide.with(getContext()).load(image).placeholder(placeholder).into(view);
        }
    }
}
