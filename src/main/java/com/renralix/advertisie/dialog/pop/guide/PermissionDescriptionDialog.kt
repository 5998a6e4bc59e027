/*
 * Shows a permission explanation popup whose title and content are set through initData, sliding
 * up from below when shown and back down when dismissed.
 */
package com.renralix.advertisie.dialog.pop.guide

import android.content.Context
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.renralix.advertisie.R
import com.renralix.advertisie.databinding.DialogPermissionDescriptBinding
import com.renralix.advertisie.dialog.pop.base.BaseDialog

/**
 * 描述：权限说明*/

class PermissionDescriptionDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogPermissionDescriptBinding


    /**
     * Binding happens at construction instead of in the empty initView, so initData works on a
     * freshly created instance.
     */
    init {
        setContentView(R.layout.dialog_permission_descript)
        mBinding=DialogPermissionDescriptBinding.bind(contentView)
    }

    fun initData(title: String?, content:String?){
        // tvTitle is given the nullable title, and tvContent is given the nullable content
        // directly.
        mBinding.tvTitle.text = title
        mBinding.tvContent.text = content
    }
    override fun initView() {

    }

    override fun onCreateShowAnimation(windowWidth: Int, windowHeight: Int): Animation? {
        // Starts windowHeight pixels below its final place, 1920 px for a 1920 px window, and
        // slides up to 0 over 500 ms.
        val animation: Animation = TranslateAnimation(0f, 0f, windowHeight.toFloat(), 0f)
        animation.setDuration(500)
        return animation
    }

    override fun onCreateDismissAnimation(): Animation? {
        // Moves down by the popup's own height (1.0 relative to self) over 500 ms.
        val animation: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f
        )
        animation.setDuration(500)
        return animation
    }
    override fun onDismiss() {
        // Unlike AdvDialog, dismissal here does not touch the GuideDialogManager queue.
        super.onDismiss()

    }
}
