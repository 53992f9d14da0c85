/*
 * STAND-IN for the POS device's printer service (iPos "Q" printer). Not the vendor's code. The app
 * binds it the way it binds the device's service:
 *   new Intent().setPackage("com.iposprinter.iposprinterservice")
 *               .setAction("com.iposprinter.iposprinterservice.IPosPrintService")
 * Instead of paper it keeps what was printed, in order, so a test can read it, and it reports a
 * printer status that a test can change (out of paper, overheated, busy ...).
 */
package com.iposprinter.iposprinterservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IPosPrintService extends Service {

    /** The action (and service name) the app binds with. */
    public static final String ACTION = "com.iposprinter.iposprinterservice.IPosPrintService";

    public static final int PRINTER_NORMAL = 0;
    public static final int PRINTER_PAPERLESS = 1;
    public static final int PRINTER_THP_HIGH_TEMPERATURE = 2;
    public static final int PRINTER_MOTOR_HIGH_TEMPERATURE = 3;
    public static final int PRINTER_IS_BUSY = 4;
    public static final int PRINTER_ERROR_UNKNOWN = 5;

    /** Status broadcasts, as the device sends them when its state changes. */
    public static final String NORMAL_ACTION = "com.iposprinter.iposprinterservice.NORMAL_ACTION";
    public static final String PAPERLESS_ACTION = "com.iposprinter.iposprinterservice.PAPERLESS_ACTION";
    public static final String THP_HIGHTEMP_ACTION = "com.iposprinter.iposprinterservice.THP_HIGHTEMP_ACTION";
    public static final String MOTOR_HIGHTEMP_ACTION = "com.iposprinter.iposprinterservice.MOTOR_HIGHTEMP_ACTION";
    public static final String BUSY_ACTION = "com.iposprinter.iposprinterservice.BUSY_ACTION";

    /** One piece of content: "text", "blank" (blank lines) or "bitmap". */
    public static final class Printed {
        public final String kind;
        /** The text (kind "text"); null otherwise. */
        public final String text;
        public final String typeface;
        public final int fontSize;
        /** 0 left, 1 centre, 2 right. */
        public final int alignment;
        /** Blank lines: number of lines; bitmap: scale given by the app. */
        public final int count;
        /** Blank lines: dot height of a line; bitmap: pixel height. */
        public final int height;
        /** Bitmap: pixel width. */
        public final int width;
        /** A copy of the printed bitmap (kind "bitmap"), so the caller may recycle its own. */
        public final Bitmap bitmap;

        Printed(String kind, String text, String typeface, int fontSize, int alignment,
                int count, int height, int width, Bitmap bitmap) {
            this.kind = kind;
            this.text = text;
            this.typeface = typeface;
            this.fontSize = fontSize;
            this.alignment = alignment;
            this.count = count;
            this.height = height;
            this.width = width;
            this.bitmap = bitmap;
        }

        @Override
        public String toString() {
            return kind + (text != null ? ":" + text : "") + (bitmap != null ? ":" + width + "x" + height : "");
        }
    }

    private static final Object LOCK = new Object();
    private static int status = PRINTER_NORMAL;
    /** Content handed in since the last perform/init; it reaches the paper on printerPerformPrint. */
    private static final List<Printed> queued = new ArrayList<>();
    /** Content that has been printed, in order. */
    private static final List<Printed> paper = new ArrayList<>();
    private static int completedJobs = 0;

    /** Everything printed so far, oldest first. */
    public static List<Printed> getPrinted() {
        synchronized (LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(paper));
        }
    }

    /** The printed text pieces joined in order (blank lines and pictures left out). */
    public static String getPrintedText() {
        StringBuilder out = new StringBuilder();
        for (Printed p : getPrinted()) if (p.text != null) out.append(p.text);
        return out.toString();
    }

    /** How many print jobs (printerPerformPrint calls) completed. */
    public static int getCompletedJobs() {
        synchronized (LOCK) {
            return completedJobs;
        }
    }

    public static int getStatus() {
        synchronized (LOCK) {
            return status;
        }
    }

    /**
     * Changes the printer status. With a context, the matching status broadcast is sent, as the
     * device does (the app listens for them while a receipt waits to be printed).
     */
    public static void setStatus(Context context, int newStatus) {
        synchronized (LOCK) {
            status = newStatus;
        }
        if (context == null) return;
        String action;
        switch (newStatus) {
            case PRINTER_NORMAL: action = NORMAL_ACTION; break;
            case PRINTER_PAPERLESS: action = PAPERLESS_ACTION; break;
            case PRINTER_THP_HIGH_TEMPERATURE: action = THP_HIGHTEMP_ACTION; break;
            case PRINTER_MOTOR_HIGH_TEMPERATURE: action = MOTOR_HIGHTEMP_ACTION; break;
            case PRINTER_IS_BUSY: action = BUSY_ACTION; break;
            default: action = null;
        }
        if (action != null) context.sendBroadcast(new Intent(action));
    }

    /** Clears paper, queue, job count and sets the status back to normal. */
    public static void reset() {
        synchronized (LOCK) {
            status = PRINTER_NORMAL;
            queued.clear();
            paper.clear();
            completedJobs = 0;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PrinterBinder();
    }

    /**
     * The printer behind the binder. Every call answers through the callback: true when carried out,
     * false when the printer is not ready (status other than normal) or the arguments are unusable.
     */
    public static class PrinterBinder extends IPosPrinterService.Stub {

        @Override
        public int getPrinterStatus() {
            return getStatus();
        }

        @Override
        public void printerInit(IPosPrinterCallback callback) throws RemoteException {
            synchronized (LOCK) {
                queued.clear();
            }
            result(callback, true);
        }

        @Override
        public void printBlankLines(int lines, int height, IPosPrinterCallback callback) throws RemoteException {
            queue(callback, lines > 0 ? new Printed("blank", null, null, 0, 0, lines, height, 0, null) : null);
        }

        @Override
        public void printBitmap(int alignment, int bitmapSize, Bitmap bitmap, IPosPrinterCallback callback) throws RemoteException {
            Printed item = null;
            if (bitmap != null && !bitmap.isRecycled()) {
                Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                item = new Printed("bitmap", null, null, 0, alignment, bitmapSize, bitmap.getHeight(), bitmap.getWidth(), copy);
            }
            queue(callback, item);
        }

        @Override
        public void PrintSpecFormatText(String text, String typeface, int fontsize, int alignment, IPosPrinterCallback callback) throws RemoteException {
            queue(callback, text != null ? new Printed("text", text, typeface, fontsize, alignment, 0, 0, 0, null) : null);
        }

        @Override
        public void printSpecifiedTypeText(String text, String typeface, int fontsize, IPosPrinterCallback callback) throws RemoteException {
            queue(callback, text != null ? new Printed("text", text, typeface, fontsize, 0, 0, 0, 0, null) : null);
        }

        @Override
        public void printerPerformPrint(int feedlines, IPosPrinterCallback callback) throws RemoteException {
            boolean printed;
            synchronized (LOCK) {
                printed = status == PRINTER_NORMAL;
                if (printed) {
                    paper.addAll(queued);
                    if (feedlines > 0) paper.add(new Printed("blank", null, null, 0, 0, 1, feedlines, 0, null));
                    completedJobs++;
                }
                // A job that could not print is lost, as on the device: the app prints it again.
                queued.clear();
            }
            result(callback, printed);
        }

        private static void queue(IPosPrinterCallback callback, Printed item) throws RemoteException {
            boolean accepted;
            synchronized (LOCK) {
                accepted = item != null && status == PRINTER_NORMAL;
                if (accepted) queued.add(item);
            }
            result(callback, accepted);
        }

        private static void result(IPosPrinterCallback callback, boolean ok) throws RemoteException {
            if (callback != null) callback.onRunResult(ok);
        }
    }
}
