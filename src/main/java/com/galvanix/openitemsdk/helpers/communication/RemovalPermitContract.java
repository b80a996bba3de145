/*
 * Plain data holder for a removal permit: its transaction number, barcode, requester and a
 * growable array of assets.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.annotations.PrimaryKey;

public class RemovalPermitContract {

    @PrimaryKey
    public String RemovalPermitTransactionNumber;
    public String Barcode;
    public String RequesterName;
    public AssetContract[] Assets;

    /**
     * Uses the barcode as the identity when it is non-empty, and otherwise falls back to the
     * transaction number.
     */
    public String _id() { return StringHelper.isNullOrEmpty(Barcode) ? RemovalPermitTransactionNumber : Barcode; }

    /**
     * Appends by copying into a new array one slot longer; a null array starts as a single
     * element.
     */
    public void addAsset(AssetContract assetContract) {
        if (this.Assets != null) {
            int length = this.Assets.length;
            AssetContract[] tmp = new AssetContract[length + 1];
            for (int i = 0; i < this.Assets.length; i++)
                tmp[i] = this.Assets[i];
            tmp[length] = assetContract;
            this.Assets = tmp;
        } else {
            this.Assets = new AssetContract[1];
            this.Assets[0] = assetContract;
        }
    }
}
