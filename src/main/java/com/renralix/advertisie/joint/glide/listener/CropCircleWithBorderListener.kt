/*
 * Glide request listener that, on a failed load, reloads a placeholder drawable resource into the
 * same ImageView as a circle with a coloured border, using CropCircleWithBorderTransformation. The
 * border colour is held as a colour resource id and is resolved through the context only when the
 * fallback runs. Successful loads are not touched, and neither callback consumes the event.
 */
package com.renralix.advertisie.joint.glide.listener

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renralix.advertisie.joint.glide.transform.CropCircleWithBorderTransformation

/**
 * 描述: 圆角切割加边框监听
 *
 */
class CropCircleWithBorderListener(
    var mContext: Context?,
    var mHolderPic: Int?,
    var mImageView: ImageView?,
    var mBordSize: Int?,
    var mBordColor: Int?
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // The fallback is skipped unless all five fields are set, since each one is needed for the
        // load or the border.
        if (mImageView != null && mContext != null && mHolderPic != null && mBordSize != null && mBordColor != null) {
            Handler(Looper.getMainLooper()).post {
                /* 图像加载 */
                Glide
                    .with(mContext!!)
                    .load(mHolderPic)
                    .transform(
                        CropCircleWithBorderTransformation(
                            mBordSize!!,
                            ContextCompat.getColor(mContext!!, mBordColor!!)
                        )
                    )
                    .into(mImageView!!)
            }
        }
        // Returning false keeps Glide's normal failure handling on the target.
        return false
    }


    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
