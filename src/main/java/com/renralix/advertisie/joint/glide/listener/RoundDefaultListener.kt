/*
 * Glide request listener that, on a failed load, reloads a placeholder drawable resource into the
 * same ImageView, centre-cropped with all four corners rounded by the size_12 dimension.
 * Successful loads are left alone, and neither callback consumes the event.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renralix.advertisie.R

/**
 * 描述:  圆角监听
 *
 */
class RoundDefaultListener(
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
            // getDimension gives the radius in pixels as a Float and is read before posting; the
            // value is null only if the context or its resources are null.
            val radus = mContext?.resources?.getDimension(R.dimen.size_12)
            // The load is posted to the main looper, where into(ImageView) must run; CenterCrop
            // comes before the rounded corners, so the corners are cut on the cropped bitmap.
            Handler(Looper.getMainLooper()).post {
                // A null radius ends the posted task without loading anything.
                radus ?: return@post
                /* 图像加载 */
                Glide
                    .with(mContext!!)
                    .load(mHolderPic)
                    .transform(
                        CenterCrop(),
                        GranularRoundedCorners(radus, radus, radus, radus),
                    )
                    .into(mImageView!!)
            }
        }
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
