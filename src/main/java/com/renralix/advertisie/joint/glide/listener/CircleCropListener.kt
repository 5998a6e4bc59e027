/*
 * Glide request listener that, when a load fails, loads a placeholder drawable resource into the
 * same ImageView with a circle crop, and leaves successful loads alone. Neither callback consumes
 * the event, so Glide's own target handling still runs.
 */
package com.renralix.advertisie.joint.glide.listener

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 描述:   圆形裁切监听
 *
 */
class CircleCropListener(
    var mContext: Context?,
    var mHolderPic: Int?,
    var mImageView: ImageView?
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        if (mImageView != null && mContext != null && mHolderPic != null) {
            // The fallback load is posted to the main looper, where into(ImageView) must run, so
            // it starts only after this callback has returned.
            Handler(Looper.getMainLooper()).post {
                /* 图像加载 */
                Glide
                    .with(mContext!!)
                    .load(mHolderPic)
                    .transform(CircleCrop())
                    .into(mImageView!!)
            }
        }
        // Returning false lets Glide still deliver the failure to the target.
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
