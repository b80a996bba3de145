/*
 * A list of fingerprint templates that rejects null entries and templates whose id is null or
 * already present, ignoring case. When ids clash, the first template added is kept.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import java.util.ArrayList;

public class FingerprintTemplateArray extends ArrayList<FingerprintTemplate> {
    public FingerprintTemplateArray()
    {
        super();
    }

    public void addFingerPrints(FingerprintTemplate[] prints)
    {
        if (prints == null)
            return;
        for (FingerprintTemplate fp: prints)
        {
            if (fp != null)
                this.addFingerPrint(fp);
        }
    }

    /**
     * Scans every stored entry, so each add takes time proportional to the list size.
     */
    public void addFingerPrint(FingerprintTemplate fp)
    {
        for (FingerprintTemplate ref : this)
        {
                // With "ab" stored, "AB" is rejected; stored entries with a null id never match.
                if (fp.getID() == null || (ref.getID() != null && ref.getID().equalsIgnoreCase(fp.getID())))
                    return;
        }

        this.add(fp);
    }

    public FingerprintTemplate[] toFingerPrintTemplateArray()
    {
        // A correctly sized array lets toArray fill and return it directly.
        return this.toArray(new FingerprintTemplate[this.size()]);
    }
}
