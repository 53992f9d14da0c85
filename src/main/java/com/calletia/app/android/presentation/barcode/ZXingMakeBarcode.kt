package com.calletia.app.android.presentation.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.util.EnumMap

/**
 * Draws barcodes (UPC-A of a product, QR codes ...) into bitmaps with ZXing.
 */
object ZXingMakeBarcode {

    private const val TAG = "ZXingMakeBarcode"

    /**
     * The contents encoded in the given format as a black-on-white bitmap of about width x height
     * pixels, or null when the contents cannot be encoded in that format (e.g. a UPC-A that is not
     * 11 or 12 digits).
     */
    @JvmStatic
    fun encodeAsBitmap(contents: String, format: BarcodeFormat, width: Int, height: Int): Bitmap? {
        // Empty contents or a non-positive size returns null without calling ZXing.
        if (contents.isEmpty() || width <= 0 || height <= 0) return null
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        // The charset hint is added only when a character is outside ASCII; pure ASCII keeps the
        // format's default encoding.
        if (contents.any { it.code > 0x7F }) hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        val matrix = try {
            // The matrix can come out larger than requested when the code needs more modules, so
            // the bitmap takes the matrix size.
            MultiFormatWriter().encode(contents, format, width, height, hints)
        } catch (e: WriterException) {
            Log.w(TAG, "cannot encode \"$contents\" as $format", e)
            return null
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "cannot encode \"$contents\" as $format", e)
            return null
        }
        val matrixWidth = matrix.width
        val matrixHeight = matrix.height
        // One int per pixel; for example, a 300 x 150 matrix needs 45,000 entries.
        val pixels = IntArray(matrixWidth * matrixHeight)
        for (y in 0 until matrixHeight) {
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        }
    }
}
