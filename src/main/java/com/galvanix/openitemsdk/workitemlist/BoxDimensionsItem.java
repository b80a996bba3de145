package com.galvanix.openitemsdk.workitemlist;

import android.text.TextUtils;

public class BoxDimensionsItem {
    public String barcode;
    public int width;
    public int height;
    public int length;
    public int kilos;
    public int grams;

    /**
     * Grams are padded to three digits, so 1 kg 50 g reads "1.050" and 1 kg 5 g reads "1.005".
     */
    public String getWeight() {
        return kilos + "." + (grams < 10 ? "00" : grams < 100 ? "0" : "") + grams;
    }

    public BoxDimensionsItem(String barcode, int width, int height, int length, int kilos, int grams) {
        this.barcode = barcode;
        this.width = width;
        this.height = height;
        this.length = length;
        this.kilos = kilos;
        this.grams = grams;
    }

    /**
     * int multiplication can overflow for very large sides.
     */
    public int getVolume() {
        return width * height * length;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Height comes first here, so width 10, height 20, length 30, 2 kg 5 g gives "20x10x30,
        // 2.005kg".
        sb.append(height).append("x")
                .append(width).append("x").append(length)
                .append(", ").append(getWeight()).append("kg");

        return sb.toString();
    }

    public boolean isValid() {
        // Grams are not checked, so an item needs at least one whole kilo to be valid.
        if (TextUtils.isEmpty(barcode) || (width <= 0) || (height <= 0) || (length <= 0) || (kilos <= 0)) {
            return false;
        }
        return true;
    }
}
