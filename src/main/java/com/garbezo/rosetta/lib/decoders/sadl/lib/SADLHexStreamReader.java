package com.garbezo.rosetta.lib.decoders.sadl.lib;

import android.util.Log;

import com.garbezo.rosetta.lib.utils.DataConverter;

import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads a card payload as a string of hex digits, so every byte becomes two characters and lengths
 * passed to read(int) count hex digits, not bytes.
 */
public class SADLHexStreamReader extends StringReader {

    /** SADLHexStreamReader(SADLByteStreamReader reader) Constructor*/
    public SADLHexStreamReader(SADLByteStreamReader reader) {
        super(reader.toString());
    }

    /** SADLHexStreamReader(byte[] bSADLData) Constructor*/
    public SADLHexStreamReader(byte[] bSADLData) {
        super(new String(DataConverter.bytesToHex(bSADLData)));

    }

    /** tag for logcat*/
    public static final String TAG = "SADLHexStreamReader";
    /** char value in decimal has 65 value */
    private static final char NO_DATA_N = 'A';


    /**
     * read(int iLength) This function read the data from starting point to the given length of the data.
     * @param iLength - length of bytes to get
     * @return string of received data with the given length.
     * @throws IOException -- IO Exception in case of failure
     * */
    public String read(int iLength) throws IOException{

        StringBuilder sbObj = new StringBuilder();
        int iTemp = read();

        // A leading 'A' is treated as a no-data marker and the field is skipped by returning null;
        // the character consumed here is not pushed back.
        if( iTemp == -1 || (char)iTemp == NO_DATA_N )//If the data doen't exist
            return null;

        for (int iPoint = 0; iPoint < iLength; iPoint++) {
            sbObj.append((char) iTemp);
            // The mark is moved before each read, so reset() below rewinds only the single
            // character read past the field end and the next call starts on it.
            mark(iLength + 1);
            iTemp = read();
        }
        reset();
        return sbObj.toString();
    }

    /**
     * readDateTime() - reading in our current format.
     *
     * @return Date() object
     * @throws IOException IO Exception in case of failure
     * */
    public Date readDateTime() throws IOException {
        // Eight hex digits are parsed as yyyyMMdd, e.g. "20240131"; a null field or an unparsable
        // one yields null rather than an exception.
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String sTmp = read(8);
        Date date = null;
        if (sTmp != null) {
            try {
                date = sdf.parse(sTmp);
            }
            catch(Exception eException)
            {
                Log.e(TAG,"Failed to Parse Datetime");
            }
        }

        return date;
    }


}
