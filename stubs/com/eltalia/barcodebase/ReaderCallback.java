/*
 * Stand-in for the Eltalia barcode SDK (com.eltalia), which the registry does not serve.
 * The reader service's callback interface (an AIDL interface there).
 */
package com.eltalia.barcodebase;

import android.os.IInterface;
import android.os.RemoteException;

public interface ReaderCallback extends IInterface {
    void onDecodeComplete(String data) throws RemoteException;
}
