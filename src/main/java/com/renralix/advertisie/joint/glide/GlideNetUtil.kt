/*
 * Starts Glide requests that put network images into ImageViews, with different scaling and
 * shapes: center crop, fit inside, sizing the view to bounds, and circular crops with or without a
 * border. Each method uses the given Context for Glide and returns once the request is started, so
 * the image arrives later. loadUrl, loadUrlFull and loadAutoSize log through ErrLoggerUtil and
 * stop on a null view or url. The three circle methods stop silently on a null view and pass the
 * url to Glide unchecked.
 */
package com.renralix.advertisie.joint.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renralix.advertisie.R
import com.renralix.advertisie.joint.glide.listener.CircleCropListener
import com.renralix.advertisie.joint.glide.listener.CropCircleWithBorderListener
import com.renralix.advertisie.joint.glide.transform.CropCircleWithBorderTransformation
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.ZZL

/**
 * 网络加载图片用
 */
object GlideNetUtil {

    fun loadUrl(context: Context, url: String?, iv: ImageView?) {
        if (iv == null || url == null) {
            ErrLoggerUtil.showErrLogger(context, "===ImageView is null  ===")
            return
        }
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.app_default_pic)
            .centerCrop()
            .into(iv)
    }

    /**
     * Unlike loadUrl, centerInside scales the image so it fits inside the view without being
     * cropped.
     */
    fun loadUrlFull(context: Context, url: String?, iv: ImageView?) {
        if (iv == null || url == null) {
            ErrLoggerUtil.showErrLogger(context, "===ImageView is null  ===")
            return
        }
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.app_default_pic)
            .centerInside()
            .into(iv)
    }

    /**
     * maxWidthDim and maxHeightDim are dimension resource ids, read as pixel floats before the
     * null checks run, so both ids must resolve.
     */
    fun loadAutoSize(context: Context, url: String?, iv: ImageView?, maxWidthDim: Int, maxHeightDim: Int) {
        val maxWidth = context.resources.getDimension(maxWidthDim)
        val maxHeitht = context.resources.getDimension(maxHeightDim)
        // A zero bound is rejected here, so the scaling below never works with a zero target size.
        if (iv == null || url == null || maxWidth == 0f || maxHeitht == 0f) {
            ErrLoggerUtil.showErrLogger(context, "===loadAutoSize ImageView is null  ===")
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(url)
            .placeholder(R.drawable.app_default_pic)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val imageWidth = resource.width
                    val imageHeight = resource.height
                    // A zero-sized bitmap is skipped, which keeps the divisions below from
                    // dividing by zero.
                    if (imageHeight != 0 && imageWidth != 0) {
                        val lp = iv.layoutParams
                        // An image smaller than both bounds keeps its own pixel size. A larger one
                        // is scaled to fit within both bounds, keeping the aspect ratio.
                        if (imageWidth < maxWidth && imageHeight < maxHeitht) {
                            lp.width = imageWidth
                            lp.height = imageHeight
                        } else {
                            // Cross-multiplying compares aspect ratios: if the image is relatively
                            // taller than the box, height is the limit. With bounds 300x200, a
                            // 400x400 image gives 120000 >= 80000, so it becomes 200x200. A
                            // 600x300 image gives 90000 < 120000, so it becomes 300x150.
                            if (imageHeight * maxWidth >= imageWidth * maxHeitht) {
                                lp.width = (imageWidth * maxHeitht / imageHeight).toInt()
                                lp.height = maxHeitht.toInt()
                            } else {
                                lp.width = maxWidth.toInt()
                                lp.height = (imageHeight * maxWidth / imageWidth).toInt()
                            }
                        }
                        // The params are assigned back so the view takes the new width and height.
                        iv.layoutParams = lp
                        iv.setImageBitmap(resource)
                    }
                }

                // Left empty, so the view keeps the last bitmap it was given.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * The view gets CircleCrop and then FitCenter, and CircleCropListener gets the default picture
     * and the view.
     */
    fun loadUrlCircle(context: Context, url: String?, iv: ImageView?) {
        if (iv == null) return
        Glide.with(context)
            .load(url)
            .listener(CircleCropListener(context, R.drawable.app_default_pic, iv))
            .transform(
                CircleCrop(),
                FitCenter()
            )
            .into(iv)
    }

    /**
     * Only CircleCrop is applied as a transform, while the listener gets the avatar default,
     * border width 1 and the grey color resource id. Any exception thrown while building the
     * request is caught, and the url is logged.
     */
    fun loadUrlCircleAvatar(context: Context, url: String?, iv: ImageView?) {
        if (iv == null) return
        try {
            Glide.with(context)
                .load(url)
                .listener(
                    CropCircleWithBorderListener(
                        context,
                        R.drawable.app_avatar_default,
                        iv,
                        1,
                        R.color.c_grey_7e7e7e
                    )
                )
                .transform(
                    CircleCrop()
                )
                .into(iv)

        }catch (e:Exception){
            ZZL.d("loadUrlCircleAvatar:${url}")
        }
    }

    /**
     * The border is drawn by CropCircleWithBorderTransformation, which takes the green resolved to
     * a color int. The listener gets the same green as a resource id.
     */
    fun loadUrlCircleChecked(context: Context, url: String?, iv: ImageView?) {
        if (iv == null) return
        Glide.with(context)
            .load(url)
            .listener(
                CropCircleWithBorderListener(
                    context,
                    R.drawable.app_avatar_default,
                    iv,
                    1,
                    R.color.c_green_00c467
                )
            )
            .transform(
                CropCircleWithBorderTransformation(
                    1,
                    ContextCompat.getColor(context, R.color.c_green_00c467)
                )
            )
            .into(iv)
    }
}
