package com.garbezo.rosetta.lib.mrz.types;

import com.garbezo.rosetta.lib.mrz.MrzRecord;
import com.garbezo.rosetta.lib.mrz.records.FrenchIdCard;
import com.garbezo.rosetta.lib.mrz.records.MRP;
import com.garbezo.rosetta.lib.mrz.records.MrtdTd1;
import com.garbezo.rosetta.lib.mrz.records.MrtdTd2;

import java.util.function.Supplier;

/** The machine readable zone layouts (ICAO 9303 and national ones): rows, columns and record type. */
public enum MrzFormat {
    /**
     * Order matters: parse takes the first constant whose size matches. PASSPORT comes before
     * MRV_VISA_A, and FRENCH_ID before MRV_VISA_B and MRTD_TD2, so reordering changes which record
     * parse returns.
     */
    PASSPORT(2, 44, () -> new MRP(false)),
    MRTD_TD1(3, 30, () -> new MrtdTd1(false)),
    FRENCH_ID(2, 36, FrenchIdCard::new),
    BELGIAN_ID(3, 30, () -> new MrtdTd1(true)),
    MRV_VISA_B(2, 36, () -> new MrtdTd2(true)),
    MRTD_TD2(2, 36, () -> new MrtdTd2(false)),
    MRV_VISA_A(2, 44, () -> new MRP(true)),
    /** Recognised by its size; no record type reads it. */
    SLOVAK_ID_234(3, 34, null),
    /** Text that matched no layout. */
    BROKEN(0, 0, null);

    public final int rows;
    public final int columns;
    private final Supplier<MrzRecord> mRecord;

    MrzFormat(int rows, int columns, Supplier<MrzRecord> record) {
        this.rows = rows;
        this.columns = columns;
        this.mRecord = record;
    }

    /** A new empty record of this layout, or null when the layout has no record type. */
    public MrzRecord newRecord() {
        // Each call gives a new record, so records are never shared.
        return mRecord == null ? null : mRecord.get();
    }
}
