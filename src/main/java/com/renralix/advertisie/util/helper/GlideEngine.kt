/*
 * Implements PictureSelector's ImageEngine with Glide and hands out one shared instance through
 * createGlideEngine. Plain loads go straight into the ImageView, and folder and grid loads are
 * center-cropped. The overload with a long-image view hides that view, shows the plain ImageView
 * and reports loading start and end to the optional callback.
 */
package com.renralix.advertisie.util.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector's image loader, backed by Glide. Previews show in the plain ImageView; the long-image
 * view is not used.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // The long-image view is hidden on every call, so even long images show in the plain
        // ImageView.
        longImageView?.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        callback?.onShowLoading()
        // A custom target lets the callback's loading indicator end on both success and failure.
        // The super calls keep ImageViewTarget's own handling.
        Glide.with(context).load(url).into(object : ImageViewTarget<Drawable>(imageView) {
            override fun setResource(resource: Drawable?) {
                imageView.setImageDrawable(resource)
            }

            override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                callback?.onHideLoading()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback?.onHideLoading()
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, and with the private constructor this is the
         * only instance.
         */
        private val instance: GlideEngine by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }
}
