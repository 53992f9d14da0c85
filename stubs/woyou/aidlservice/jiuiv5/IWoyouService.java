/*
 * STAND-IN for the POS device's printer service (Sunmi-type built-in printer, "V" printer). Not the
 * vendor's code: an in-process interface written from the calls that util/posv/AidlUtil makes,
 * named after the device service it binds. The service behind it is WoyouService in this
 * package. asInterface returns null for a binder from another process (no proxy), which AidlUtil
 * treats as "no printer".
 */
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {

    /** Resets alignment and styles to their defaults. */
    void printerInit(ICallback callback) throws RemoteException;

    /** Feeds n empty lines. */
    void lineWrap(int n, ICallback callback) throws RemoteException;

    /** Raw ESC/POS bytes; the stand-in understands bold (ESC E n) and underline (ESC - n). */
    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    /** 0 left, 1 centre, 2 right; applies to what is printed afterwards. */
    void setAlignment(int alignment, ICallback callback) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontsize, ICallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException;

    /** symbology 0 UPC-A, 1 UPC-E, 2 EAN13, 3 EAN8, 4 CODE39, 5 ITF, 6 CODABAR, 7 CODE93, 8 CODE128. */
    void printBarCode(String data, int symbology, int height, int width, int textposition, ICallback callback) throws RemoteException;

    void printQRCode(String data, int modulesize, int errorlevel, ICallback callback) throws RemoteException;

    /**
     * 1 normal, 2 preparing, 3 communication error, 4 out of paper, 5 overheated, 6 cover open,
     * 7 cutter error, 505 no printer.
     */
    int updatePrinterState() throws RemoteException;

    /**
     * Without onTransact, calls arriving from another process are not dispatched to these methods,
     * as AIDL-generated stubs do.
     */
    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWoyouService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, where an AIDL-generated stub returns a
            // cross-process proxy.
            return local instanceof IWoyouService ? (IWoyouService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
