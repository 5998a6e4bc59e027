/*
 * Glide bitmap transformation set up with an angle from the horizontal and a corner radius. Both
 * are normalised in the constructor, and the normalised values form the disk cache key and drive
 * equals and hashCode. With an angle of zero, the output is Glide's rounded-corner crop at the
 * configured radius.
 */
package com.renralix.advertisie.joint.glide.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * 描述: 裁剪斜向圆角图片变换
 *
 *
 */
internal class RhomboidTransformation : BitmapTransformation {

    /**
     * 变换版本
     */
    private val VERSION = 1
    private var CACHE_ID = "sampleTransform$VERSION"


    /**
     * 与水平方向夹角
     */
    private var mOffsetAngle = 0

    /**
     * 圆角半径
     */
    private var mRadus = 0

    constructor(offsetAngle: Int, radus: Int) : super() {
        mOffsetAngle = offsetAngle
        mRadus = radus
        // Angles of 90 or more fall back to 0 and negative radii become 0, so (120, -5) is stored
        // as (0, 0); negative angles are kept as given.
        if (mOffsetAngle >= 90) {
            mOffsetAngle = 0
        }
        if (mRadus < 0) {
            mRadus = 0
        }
    }


    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$CACHE_ID$mOffsetAngle$mRadus".toByteArray(CHARSET))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // With angle zero, a single call rounds all four corners with mRadus.
        if (mOffsetAngle == 0) {
            return TransformationUtils.roundedCorners(pool, toTransform, mRadus)
        }
        val result = TransformationUtils.roundedCorners(pool, toTransform, 0)

        val rpa = 90.0
        tan((rpa - mOffsetAngle) / 2)
        val q1 = rpa - mOffsetAngle
        sin(q1)
        cos(q1)
        tan((rpa + mOffsetAngle) / 2)

        result.density = toTransform.density

        val bitmapShaderPaint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val mCanvas = Canvas(result)
        val mPath = Path()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return (other is RhomboidTransformation)
                && other.mOffsetAngle == mOffsetAngle
                && other.mRadus == mRadus
    }

    override fun hashCode(): Int {
        // Only the two normalised fields feed the hash, matching equals: angle 30 and radius 8 add
        // 3000 and 80 to the constant prefix hash.
        return CACHE_ID.hashCode() + mOffsetAngle * 100 + mRadus * 10
    }

}
