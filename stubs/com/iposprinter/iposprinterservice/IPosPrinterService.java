/*
 * STAND-IN for the POS device's printer service (iPos "Q" printer). Not the vendor's code: a plain
 * in-process interface written from the calls the app makes (PosQPrintActivity,
 * util/posq/Printer.kt). The service behind it is IPosPrintService in this
 * package. Only in-process binders are supported: asInterface returns null for a binder from
 * another process.
 */
package com.iposprinter.iposprinterservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPosPrinterService extends IInterface {

    /**
     * Printer status: 0 normal (ready), 1 out of paper, 2 print head too hot, 3 motor too hot,
     * 4 busy, 5 unknown error.
     */
    int getPrinterStatus() throws RemoteException;

    /** Resets the printer and discards content queued but not yet printed. */
    void printerInit(IPosPrinterCallback callback) throws RemoteException;

    /** Queues {@code lines} blank lines of {@code height} dots. */
    void printBlankLines(int lines, int height, IPosPrinterCallback callback) throws RemoteException;

    /** Queues a bitmap; alignment 0 left, 1 centre, 2 right; bitmapSize 1..16 (scale). */
    void printBitmap(int alignment, int bitmapSize, Bitmap bitmap, IPosPrinterCallback callback) throws RemoteException;

    /** Queues text in a typeface ("ST" = standard) and font size with an alignment (0 left, 1 centre, 2 right). */
    void PrintSpecFormatText(String text, String typeface, int fontsize, int alignment, IPosPrinterCallback callback) throws RemoteException;

    /** Queues left-aligned text in a typeface and font size. */
    void printSpecifiedTypeText(String text, String typeface, int fontsize, IPosPrinterCallback callback) throws RemoteException;

    /** Prints everything queued since the last perform/init, then feeds {@code feedlines} dot lines. */
    void printerPerformPrint(int feedlines, IPosPrinterCallback callback) throws RemoteException;

    /** Base class of the service side; {@link #asInterface} gives the app its interface. */
    abstract class Stub extends Binder implements IPosPrinterService {
        private static final String DESCRIPTOR = "com.iposprinter.iposprinterservice.IPosPrinterService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind the binder, or null when it is null or lives in another process. */
        public static IPosPrinterService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here, where an AIDL-generated stub returns
            // a proxy that calls across processes.
            return local instanceof IPosPrinterService ? (IPosPrinterService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
