/*
 * STAND-IN for the POS device's printer service (iPos "Q" printer). Not the vendor's code: a plain
 * in-process copy of the AIDL callback the app compiles against, so the app and its tests run
 * without the device. Only in-process binders are supported (no cross-process proxy).
 */
package com.iposprinter.iposprinterservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Result callback the app passes with every printer call. */
public interface IPosPrinterCallback extends IInterface {

    /** Called once per printer call: true when the call was carried out. */
    void onRunResult(boolean isSuccess) throws RemoteException;

    /** Called when a call returns text (e.g. a status description). */
    void onReturnString(String result) throws RemoteException;

    /** Base class the app extends with {@code object : IPosPrinterCallback.Stub()}. */
    abstract class Stub extends Binder implements IPosPrinterCallback {
        private static final String DESCRIPTOR = "com.iposprinter.iposprinterservice.IPosPrinterCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local callback behind the binder, or null for a binder from another process. */
        public static IPosPrinterCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here, where an AIDL-generated stub wraps it
            // in a proxy.
            return local instanceof IPosPrinterCallback ? (IPosPrinterCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
