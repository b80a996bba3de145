/*
 * Binder contract for the callback the scanner service calls in its client, split into Stub and
 * Proxy as in IScanner. The service calls a Proxy method, which sends the event string to the
 * client's Stub; onTransact reads it and calls the client's onBarcodeEvent or onTagEvent. No
 * method returns a value, so each reply holds only the exception header.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The callback a client of ScannerService hands it: each barcode and each tag scanned. Written as
 * the AIDL compiler writes an interface:
 * <pre>
 * interface IScannerListener {
 *     void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString);
 *     void onBarcodeEvent(String barcode);
 *     void onTagEvent(String tag);
 * }
 * </pre>
 */
public interface IScannerListener extends IInterface {
    /**
     * Its arguments travel in the same order as IScanner's basicTypes.
     */
    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException;

    void onBarcodeEvent(String barcode) throws RemoteException;

    void onTagEvent(String tag) throws RemoteException;

    abstract class Stub extends Binder implements IScannerListener {
        private static final String DESCRIPTOR = "com.galvanix.openitemsdk.helpers.scanners.IScannerListener";
        /**
         * Codes 1 to 3 in declaration order; onTransact relies on them forming one unbroken range.
         */
        static final int TRANSACTION_basicTypes = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onBarcodeEvent = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onTagEvent = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Lets asInterface return this object directly when the service runs in the same
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IScannerListener asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IScannerListener) return (IScannerListener) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 3 go to Binder's own handling, so the final else below can only
            // be onTagEvent.
            if (code < TRANSACTION_basicTypes || code > TRANSACTION_onTagEvent) {
                return super.onTransact(code, data, reply, flags);
            }
            // A caller whose token names another interface gets SecurityException before anything
            // is read.
            data.enforceInterface(DESCRIPTOR);
            if (code == TRANSACTION_basicTypes) {
                basicTypes(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
            } else if (code == TRANSACTION_onBarcodeEvent) {
                onBarcodeEvent(data.readString());
            } else {
                onTagEvent(data.readString());
            }
            // Written after the handler returns, so an event is acknowledged only once the client
            // has handled it.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IScannerListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends synchronously with flags 0, so the service waits for the client's handler;
             * both parcels are recycled here whether the call succeeds or throws, since nothing is
             * read back beyond the header.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private Parcel start() {
                // Writes the token the client's enforceInterface checks.
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
                Parcel data = start();
                data.writeInt(anInt);
                data.writeLong(aLong);
                data.writeInt(aBoolean ? 1 : 0);
                data.writeFloat(aFloat);
                data.writeDouble(aDouble);
                data.writeString(aString);
                call(TRANSACTION_basicTypes, data);
            }

            @Override
            public void onBarcodeEvent(String barcode) throws RemoteException {
                Parcel data = start();
                // A null barcode travels as a null string and reaches the client's onBarcodeEvent
                // as null.
                data.writeString(barcode);
                call(TRANSACTION_onBarcodeEvent, data);
            }

            @Override
            public void onTagEvent(String tag) throws RemoteException {
                Parcel data = start();
                data.writeString(tag);
                call(TRANSACTION_onTagEvent, data);
            }
        }
    }
}
