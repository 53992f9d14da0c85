/*
 * STAND-IN for the POS device's printer service (Sunmi-type built-in printer, "V" printer). Not the
 * vendor's code: a plain in-process copy of the AIDL callback, with the vendor's names so the app's
 * util/posv/AidlUtil compiles unchanged against the real one. Only in-process binders are supported.
 */
package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Result callback passed with every printer call. */
public interface ICallback extends IInterface {

    /** The call was carried out (true) or refused (false). */
    void onRunResult(boolean isSuccess) throws RemoteException;

    /** Text returned by a call. */
    void onReturnString(String result) throws RemoteException;

    /** The call failed with a printer error code and message. */
    void onRaiseException(int code, String msg) throws RemoteException;

    /** Result of a buffered print job: code 0 = printed. */
    void onPrintResult(int code, String msg) throws RemoteException;

    abstract class Stub extends Binder implements ICallback {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.ICallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here; an AIDL-generated stub returns a proxy instead.
            return local instanceof ICallback ? (ICallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
