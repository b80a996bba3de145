package com.garbezo.rosetta.lib.mrz;

import com.garbezo.rosetta.lib.mrz.types.MrzFormat;

/** Recognised text that looks like an MRZ of the given layout, not yet checked. */
public class FuzzyMRZRecord {
    public final MrzFormat format;
    public final String mrz;

    public FuzzyMRZRecord(MrzFormat format, String mrz) {
        this.format = format;
        this.mrz = mrz;
    }

    /** The record read from the text, or null when its layout has no record type or it does not read. */
    public MrzRecord getMrzRecord() {
        MrzRecord record = format.newRecord();
        // BROKEN and SLOVAK_ID_234 have no record type, so they always give null here.
        if (record == null || mrz == null) {
            return null;
        }
        try {
            record.fromMrz(mrz);
            return record;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return format + ": " + mrz;
    }
}
