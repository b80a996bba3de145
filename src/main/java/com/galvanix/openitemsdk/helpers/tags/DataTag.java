/*
 * Holds one RFID tag read as hex text: its ID, plus data blocks kept both in a map keyed by block
 * and sector and appended to one raw string in the order they are set. The constructor uses the
 * tag ID as the inherited serial number when none is set yet, and subclasses decode from these
 * same stores.
 */
package com.galvanix.openitemsdk.helpers.tags;

import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.HashMap;

//Основной RFID тэг с сырыми данными.
public class DataTag extends CredentialBase {

    protected String tagIdHex = "";

    public String tagType = "";

    public String dataRaw = "";
    /**
     * Each lookup builds a fresh DataTagBlock key, so an entry is found only if that type treats
     * equal block and sector values as equal keys.
     */
    protected HashMap<DataTagBlock, String> hexData = new HashMap<DataTagBlock, String>();

    public DataTag(String tagIdHex) {
        this.tagIdHex = tagIdHex;

        if( StringHelper.isNullOrEmpty( SerialNumber))
            SerialNumber = tagIdHex;
    }

    public String getTagIdHex(){
        return tagIdHex;
    }

    public String getTagIdDec(){
        // The hex ID is returned as its decimal value in text, e.g. "1F" gives "31".
        return String.valueOf( BinUtils.hexToDecimal( tagIdHex));
    }

    public void setHexData( int block, int sector, String data) {
        if (this.hexData == null)
            this.hexData = new HashMap<DataTagBlock, String>();

        this.hexData.put(new DataTagBlock(block, sector), data);
        dataRaw += data;
    }

    public String getHexData(int block, int sector) {
        if (this.hexData == null)
            this.hexData = new HashMap<DataTagBlock, String>();

        return this.hexData.get(new DataTagBlock(block, sector));
    }

    @Override
    public String toString() {
        return "TagID(16) = " + getTagIdHex() + "; data = " + rawData();
    }

    public String rawData(){
        return dataRaw;
    }
}
