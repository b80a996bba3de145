/*
 * Binder contract for a scanner service across processes, with Stub as the service side and Proxy
 * as the client side. A Proxy method writes the interface token and arguments into a Parcel and
 * transacts synchronously; Stub.onTransact checks the token, reads the arguments in the same
 * order, calls the service's implementation and writes a no-exception header and any result.
 * Transaction codes follow the method order, so both sides must share the same method list and
 * argument order; booleans travel as ints, 1 for true.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * ScannerService's binder interface: another app starts and stops the device's hardware scanner,
 * passes it hardware key presses and hears scans through an IScannerListener. Written as the AIDL
 * compiler writes an interface:
 * <pre>
 * interface IScanner {
 *     void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString);
 *     void setScannerListener(IScannerListener scannerListener);
 *     void startScanner();
 *     void startScannerWithConfig(boolean enableBarcode, String rfidType, String barcodeInternalType, String nfcType, boolean enableSmartcard);
 *     void stopScanner();
 *     boolean onKeyDown(long downTime, long eventTime, int keyCode, int repeatCount);
 *     boolean onKeyUp(long downTime, long eventTime, int keyCode, int repeatCount);
 *     boolean isHardwareScanner();
 *     String getHardwareScannerConfig();
 * }
 * </pre>
 */
public interface IScanner extends IInterface {
    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException;

    /**
     * A null listener travels as a null binder, which Stub.asInterface turns back into null on the
     * service side.
     */
    void setScannerListener(IScannerListener scannerListener) throws RemoteException;

    void startScanner() throws RemoteException;

    void startScannerWithConfig(boolean enableBarcode, String rfidType, String barcodeInternalType, String nfcType, boolean enableSmartcard) throws RemoteException;

    void stopScanner() throws RemoteException;

    /**
     * Returns whether the service handled the key; onKeyUp works the same way.
     */
    boolean onKeyDown(long downTime, long eventTime, int keyCode, int repeatCount) throws RemoteException;

    boolean onKeyUp(long downTime, long eventTime, int keyCode, int repeatCount) throws RemoteException;

    boolean isHardwareScanner() throws RemoteException;

    String getHardwareScannerConfig() throws RemoteException;

    abstract class Stub extends Binder implements IScanner {
        /**
         * Both the token each proxy writes and the check in onTransact use this string, so it must
         * be identical in client and service.
         */
        private static final String DESCRIPTOR = "com.galvanix.openitemsdk.helpers.scanners.IScanner";
        /**
         * FIRST_CALL_TRANSACTION is 1, so the codes run from 1 to 9 in declaration order;
         * onTransact relies on them forming one unbroken range.
         */
        static final int TRANSACTION_basicTypes = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setScannerListener = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_startScanner = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_startScannerWithConfig = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_stopScanner = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onKeyDown = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onKeyUp = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_isHardwareScanner = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getHardwareScannerConfig = IBinder.FIRST_CALL_TRANSACTION + 8;

        public Stub() {
            // Registers this object under the descriptor so queryLocalInterface finds it when
            // caller and service share a process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IScanner asInterface(IBinder obj) {
            // In the same process the object itself is returned and calls are direct; otherwise
            // each call goes through a Proxy and Binder.
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IScanner) return (IScanner) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Asks which interface this binder implements and is answered with the descriptor,
            // with no token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 9 go to Binder's own handling, which is what lets the switch's
            // default reach only the config call.
            if (code < TRANSACTION_basicTypes || code > TRANSACTION_getHardwareScannerConfig) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller's token names another interface, before any
            // argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_basicTypes:
                    // Reads follow the proxy's write order exactly: int, long, boolean as int,
                    // float, double, String; any other order would shift every later value.
                    basicTypes(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                    reply.writeNoException();
                    break;
                case TRANSACTION_setScannerListener:
                    // The listener arrives as a binder and is wrapped, so the service's calls to
                    // it go back across Binder to the client.
                    setScannerListener(IScannerListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_startScanner:
                    startScanner();
                    reply.writeNoException();
                    break;
                case TRANSACTION_startScannerWithConfig:
                    startScannerWithConfig(data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case TRANSACTION_stopScanner:
                    stopScanner();
                    reply.writeNoException();
                    break;
                case TRANSACTION_onKeyDown:
                // Both key codes carry the same four values; the code alone picks the method.
                case TRANSACTION_onKeyUp: {
                    long downTime = data.readLong();
                    long eventTime = data.readLong();
                    int keyCode = data.readInt();
                    int repeatCount = data.readInt();
                    boolean handled = code == TRANSACTION_onKeyDown
                            ? onKeyDown(downTime, eventTime, keyCode, repeatCount)
                            : onKeyUp(downTime, eventTime, keyCode, repeatCount);
                    reply.writeNoException();
                    // The header goes before the result because the proxy reads the exception
                    // first, then the int.
                    reply.writeInt(handled ? 1 : 0);
                    break;
                }
                case TRANSACTION_isHardwareScanner: {
                    boolean hardware = isHardwareScanner();
                    reply.writeNoException();
                    reply.writeInt(hardware ? 1 : 0);
                    break;
                }
                // Only TRANSACTION_getHardwareScannerConfig reaches here after the range check
                // above.
                default: {
                    String config = getHardwareScannerConfig();
                    reply.writeNoException();
                    reply.writeString(config);
                }
            }
            // True tells Binder the call was handled and the reply is complete.
            return true;
        }

        private static class Proxy implements IScanner {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Every call starts with the token the stub's enforceInterface checks.
             */
            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /** Sends the call and returns the reply, past its exception header; the caller recycles it. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 make this a two-way call that blocks until the service has written
                    // its reply.
                    remote.transact(code, data, reply, 0);
                    // Rethrows here any exception the service's reply header reports.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    // On failure the reply never reaches the caller, so it is recycled here; on
                    // success the caller reads and recycles it.
                    reply.recycle();
                    throw e;
                } finally {
                    // The request parcel is always recycled here, so callers must not touch data
                    // after call.
                    data.recycle();
                }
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
                // The reply carries only the header, so it is recycled at once.
                call(TRANSACTION_basicTypes, data).recycle();
            }

            @Override
            public void setScannerListener(IScannerListener scannerListener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(scannerListener != null ? scannerListener.asBinder() : null);
                call(TRANSACTION_setScannerListener, data).recycle();
            }

            @Override
            public void startScanner() throws RemoteException {
                call(TRANSACTION_startScanner, start()).recycle();
            }

            @Override
            public void startScannerWithConfig(boolean enableBarcode, String rfidType, String barcodeInternalType, String nfcType, boolean enableSmartcard) throws RemoteException {
                Parcel data = start();
                data.writeInt(enableBarcode ? 1 : 0);
                data.writeString(rfidType);
                data.writeString(barcodeInternalType);
                data.writeString(nfcType);
                data.writeInt(enableSmartcard ? 1 : 0);
                call(TRANSACTION_startScannerWithConfig, data).recycle();
            }

            @Override
            public void stopScanner() throws RemoteException {
                call(TRANSACTION_stopScanner, start()).recycle();
            }

            /**
             * Shared by onKeyDown and onKeyUp, which differ only in the code; the reply holds the
             * handled flag as an int.
             */
            private boolean key(int code, long downTime, long eventTime, int keyCode, int repeatCount) throws RemoteException {
                Parcel data = start();
                data.writeLong(downTime);
                data.writeLong(eventTime);
                data.writeInt(keyCode);
                data.writeInt(repeatCount);
                Parcel reply = call(code, data);
                boolean handled = reply.readInt() != 0;
                reply.recycle();
                return handled;
            }

            @Override
            public boolean onKeyDown(long downTime, long eventTime, int keyCode, int repeatCount) throws RemoteException {
                return key(TRANSACTION_onKeyDown, downTime, eventTime, keyCode, repeatCount);
            }

            @Override
            public boolean onKeyUp(long downTime, long eventTime, int keyCode, int repeatCount) throws RemoteException {
                return key(TRANSACTION_onKeyUp, downTime, eventTime, keyCode, repeatCount);
            }

            @Override
            public boolean isHardwareScanner() throws RemoteException {
                Parcel reply = call(TRANSACTION_isHardwareScanner, start());
                boolean hardware = reply.readInt() != 0;
                reply.recycle();
                return hardware;
            }

            @Override
            public String getHardwareScannerConfig() throws RemoteException {
                Parcel reply = call(TRANSACTION_getHardwareScannerConfig, start());
                // Reads the string the stub wrote after the header; it is null when the service
                // returned null.
                String config = reply.readString();
                reply.recycle();
                return config;
            }
        }
    }
}
