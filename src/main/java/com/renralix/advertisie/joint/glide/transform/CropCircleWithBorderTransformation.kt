/*
 * Glide bitmap transformation that crops an image to a circle and draws a stroke of the given
 * width and colour around its edge. The border size and colour feed the disk cache key, equals and
 * hashCode, so transforms with different borders are cached apart and equal ones are reused.
 */
package com.renralix.advertisie.joint.glide.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest
import kotlin.math.min

/**
 * 描述: 裁剪圆形边框图片变换
 */
internal class CropCircleWithBorderTransformation(
    /**
     * 边框大小
     */
    private val mBorderSize: Int,
    /**
     * 边框颜色
     */
    private val mBorderColor: Int
) : BitmapTransformation() {

    /**
     * 变换版本
     */
    private val VERSION = 1
    private var CACHE_ID = "sampleTransform$VERSION"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$CACHE_ID$mBorderSize$mBorderColor".toByteArray(CHARSET))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        // Copying the density keeps the result at the source's display scale.
        result.density = toTransform.density

        val paint = Paint().apply {
            color = mBorderColor
            style = Paint.Style.STROKE
            strokeWidth = mBorderSize.toFloat()
            isAntiAlias = true
        }

        val canvas = Canvas(result)
        // The stroke is centred on the circle, so the radius is cut by half the border to keep the
        // stroke inside the bitmap: a 200x200 result with border 10 gets radius 95, and the stroke
        // spans 90 to 100.
        canvas.drawCircle(
            result.width / 2f,
            result.height / 2f,
            min(result.width, result.height) / 2f - mBorderSize / 2f,
            paint
        )

        return result
    }

    override fun equals(other: Any?): Boolean {
        return (other is CropCircleWithBorderTransformation)
                && other.mBorderSize == mBorderSize
                && other.mBorderColor == mBorderColor
    }


    override fun hashCode(): Int {
        return CACHE_ID.hashCode() + mBorderSize * 100 + mBorderColor + 10
    }

}
