/*
 * STAND-IN for the POS device's printer service (Sunmi-type built-in printer, "V" printer). Not the
 * vendor's code. util/posv/AidlUtil binds it the way it binds the device's service:
 *   new Intent().setPackage("woyou.aidlservice.jiuiv5").setAction("woyou.aidlservice.jiuiv5.IWoyouService")
 * Instead of paper it keeps everything printed, in order, with the style it was printed in, so a
 * test can read it; it reports a printer state a test can change (e.g. out of paper).
 */
package woyou.aidlservice.jiuiv5;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WoyouService extends Service {

    /** The action (and package) the app binds with. */
    public static final String ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";
    public static final String PACKAGE = "woyou.aidlservice.jiuiv5";

    public static final int STATE_NORMAL = 1;
    public static final int STATE_OUT_OF_PAPER = 4;
    public static final int STATE_OVERHEATED = 5;
    public static final int STATE_NO_PRINTER = 505;

    /** One printed piece: "text", "feed", "bitmap", "barcode" or "qr". */
    public static final class Printed {
        public final String kind;
        /** Text, or the data of a barcode / QR code; null for feeds and bitmaps. */
        public final String text;
        public final float fontSize;
        public final boolean bold;
        public final boolean underline;
        /** 0 left, 1 centre, 2 right. */
        public final int alignment;
        /** Feed: number of lines; barcode: symbology; QR: module size. */
        public final int value;
        /** A copy of a printed bitmap, so the caller may recycle its own. */
        public final Bitmap bitmap;

        Printed(String kind, String text, float fontSize, boolean bold, boolean underline,
                int alignment, int value, Bitmap bitmap) {
            this.kind = kind;
            this.text = text;
            this.fontSize = fontSize;
            this.bold = bold;
            this.underline = underline;
            this.alignment = alignment;
            this.value = value;
            this.bitmap = bitmap;
        }

        @Override
        public String toString() {
            return kind + (text != null ? ":" + text : "");
        }
    }

    private static final float DEFAULT_FONT_SIZE = 24f;
    private static final Object LOCK = new Object();
    private static int state = STATE_NORMAL;
    private static final List<Printed> paper = new ArrayList<>();
    // Current style, changed by the setters and by raw ESC/POS commands.
    private static int alignment = 0;
    private static float fontSize = DEFAULT_FONT_SIZE;
    private static boolean bold = false;
    private static boolean underline = false;

    /** Everything printed so far, oldest first. */
    public static List<Printed> getPrinted() {
        synchronized (LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(paper));
        }
    }

    /** The printed text pieces joined in order (feeds, pictures and codes left out). */
    public static String getPrintedText() {
        StringBuilder out = new StringBuilder();
        for (Printed p : getPrinted()) if ("text".equals(p.kind)) out.append(p.text);
        return out.toString();
    }

    public static int getState() {
        synchronized (LOCK) {
            return state;
        }
    }

    /** Sets what updatePrinterState reports; while it is not STATE_NORMAL every print call is refused. */
    public static void setState(int newState) {
        synchronized (LOCK) {
            state = newState;
        }
    }

    /** Clears the paper and the style and sets the state back to normal. */
    public static void reset() {
        synchronized (LOCK) {
            state = STATE_NORMAL;
            paper.clear();
            resetStyle();
        }
    }

    private static void resetStyle() {
        alignment = 0;
        fontSize = DEFAULT_FONT_SIZE;
        bold = false;
        underline = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PrinterBinder();
    }

    /** The printer behind the binder; each call answers onRunResult(true) when carried out. */
    public static class PrinterBinder extends IWoyouService.Stub {

        @Override
        public void printerInit(ICallback callback) throws RemoteException {
            synchronized (LOCK) {
                resetStyle();
            }
            result(callback, true);
        }

        @Override
        public void lineWrap(int n, ICallback callback) throws RemoteException {
            add(callback, n >= 0 ? "feed" : null, null, n, null);
        }

        @Override
        public void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
            boolean ok;
            synchronized (LOCK) {
                ok = data != null && state == STATE_NORMAL;
                if (ok) {
                    // Only ESC E n and ESC - n are read here; every other ESC/POS command in the
                    // data is ignored.
                    for (int i = 0; i + 2 < data.length; i++) {
                        // Any nonzero n turns bold on here, while ESC/POS reads only the lowest
                        // bit of n, so n = 2 means off there.
                        if (data[i] == 0x1B && data[i + 1] == 0x45) bold = data[i + 2] != 0;
                        // Any nonzero n turns underline on here, while ESC/POS treats 48 ('0') as
                        // off and 50 as two-dot underline.
                        if (data[i] == 0x1B && data[i + 1] == 0x2D) underline = data[i + 2] != 0;
                    }
                }
            }
            result(callback, ok);
        }

        @Override
        public void setAlignment(int newAlignment, ICallback callback) throws RemoteException {
            boolean ok = newAlignment >= 0 && newAlignment <= 2;
            if (ok) synchronized (LOCK) {
                alignment = newAlignment;
            }
            result(callback, ok);
        }

        @Override
        public void printTextWithFont(String text, String typeface, float size, ICallback callback) throws RemoteException {
            boolean ok;
            synchronized (LOCK) {
                ok = text != null && state == STATE_NORMAL;
                if (ok) paper.add(new Printed("text", text, size > 0 ? size : fontSize, bold, underline, alignment, 0, null));
            }
            result(callback, ok);
        }

        @Override
        public void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException {
            Bitmap copy = bitmap != null && !bitmap.isRecycled()
                    ? bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false)
                    : null;
            add(callback, copy != null ? "bitmap" : null, null, 0, copy);
        }

        @Override
        public void printBarCode(String data, int symbology, int height, int width, int textposition, ICallback callback) throws RemoteException {
            add(callback, data != null && !data.isEmpty() ? "barcode" : null, data, symbology, null);
        }

        @Override
        public void printQRCode(String data, int modulesize, int errorlevel, ICallback callback) throws RemoteException {
            add(callback, data != null && !data.isEmpty() ? "qr" : null, data, modulesize, null);
        }

        @Override
        public int updatePrinterState() {
            return getState();
        }

        /** Records one piece in the current style; a null kind means the arguments were unusable. */
        private static void add(ICallback callback, String kind, String text, int value, Bitmap bitmap) throws RemoteException {
            boolean ok;
            synchronized (LOCK) {
                ok = kind != null && state == STATE_NORMAL;
                if (ok) paper.add(new Printed(kind, text, fontSize, bold, underline, alignment, value, bitmap));
            }
            result(callback, ok);
        }

        private static void result(ICallback callback, boolean ok) throws RemoteException {
            if (callback != null) callback.onRunResult(ok);
        }
    }
}
