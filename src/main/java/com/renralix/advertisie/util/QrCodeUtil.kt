/*
 * Renders text as a QR code bitmap with ZXing. The encoder returns a boolean matrix of modules,
 * which is copied into an ARGB pixel array and then into a new Bitmap.
 */
package com.renralix.advertisie.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.util.Hashtable

object QrCodeUtil {
    /**
     * 二维码颜色：黑色
     */
    private val BLACK = -0x1000000

    /**
     * @param str       需要生成二维码的内容
     * @param widthAndHeight 二维码图片的宽和高
     *
     * @return 根据内容、宽、高生成的二维码图片
     *
     * @throws WriterException
     */
    @Throws(WriterException::class)
    fun createQRCode(str: String?, widthAndHeight: Int): Bitmap {
        //设置二维码参数
        val hints = Hashtable<EncodeHintType, String>()
        // Encodes the content as UTF-8, so non-ASCII text such as Chinese is stored correctly.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8") //编码
        //生成二维码矩阵信息
        val matrix = MultiFormatWriter().encode(
            str,
            BarcodeFormat.QR_CODE,
            widthAndHeight,
            widthAndHeight
        )
        // The size is taken from the matrix rather than from widthAndHeight, because ZXing can
        // return a larger matrix when the requested size is too small for the code.
        val width = matrix.width
        val height = matrix.height
        //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
        val pixels = IntArray(width * height)
        // Pixels are stored in row-major order at y*width+x, so in a 200-wide matrix, cell (5,2)
        // lands at index 405. Unset cells stay 0, which is fully transparent in ARGB rather than
        // white.
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = BLACK //记录黑块信息
                }
            }
        }
        // ARGB_8888 keeps the alpha channel, so the zero-valued background stays transparent.
        val bitmap = Bitmap.createBitmap(
            width, height,
            Bitmap.Config.ARGB_8888
        )
        bitmap.setPixels(
            pixels, 0, width, 0, 0, width,
            height
        )
        return bitmap
    }
}
