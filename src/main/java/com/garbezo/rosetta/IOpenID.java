package com.garbezo.rosetta;

import com.garbezo.rosetta.lib.decoders.iso.ISO18013CardInfo;
import com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo;

import io.reactivex.rxjava3.core.Single;

/** The decoders Rosetta offers: the SA driving licence barcode and ISO 18013 cards. */
public interface IOpenID {
    /**
     * Both take the raw bytes of one scanned barcode and emit the decoded card.
     */
    Single<SADLCardInfo> decode(byte[] scan);

    Single<ISO18013CardInfo> decodeISO(byte[] scan);
}
