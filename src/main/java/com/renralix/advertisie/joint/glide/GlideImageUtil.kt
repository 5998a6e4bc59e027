/*
 * Loads a URL into an ImageView with Glide, using the default placeholder and center crop; a null
 * view is logged through ErrLoggerUtil and no request is made.
 */
package com.renralix.advertisie.joint.glide

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.renralix.advertisie.R
import com.renralix.advertisie.util.ErrLoggerUtil

object GlideImageUtil {
    fun loadUrl(context: Context, url: String, iv: ImageView?) {
        if (iv == null) {
            ErrLoggerUtil.showErrLogger(context, "===ImageView is null  ===")
            return
        }
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.app_default_pic)
            .centerCrop()
            .into(iv)
    }
}
