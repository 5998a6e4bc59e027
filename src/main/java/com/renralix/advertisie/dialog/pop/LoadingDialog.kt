/*
 * Shows the loading layout as a popup that fades in when shown and fades out when dismissed. It
 * holds no data, listeners or state of its own, so callers only show and dismiss it.
 */
package com.renralix.advertisie.dialog.pop

import android.content.Context
import android.view.animation.Animation
import com.renralix.advertisie.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class LoadingDialog(private val mContext: Context) : BasePopupWindow(mContext) {

    init {
        setContentView(R.layout.dialog_loading)
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation? {
         return  AnimationHelper.asAnimation()
             .withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }


}
