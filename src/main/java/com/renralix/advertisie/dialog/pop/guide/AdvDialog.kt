/*
 * Shows one home ad image as a guide popup and turns a tap on it into a web game launch, an app
 * launch or an APK download, then dismisses. It joins the GuideDialogManager queue through
 * OnSortShowListener: showDialog opens the popup, and every dismissal, from the image or from
 * ivClose, runs onDismiss, which calls onNext to leave the queue and show the next dialog. setData
 * needs mBinding already bound by initView, since fillData reads it.
 */
package com.renralix.advertisie.dialog.pop.guide

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.HomeAdvListItem
import com.renralix.advertisie.constants.MessageEvent
import com.renralix.advertisie.databinding.DialogAdvBinding
import com.renralix.advertisie.dialog.pop.base.BaseDialog
import com.renralix.advertisie.http.download.ApkDownManager
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.ApkUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.guide.GuideDialogManager
import com.renralix.advertisie.util.manager.guide.OnSortShowListener
import com.renralix.advertisie.util.tool.PageUtil
import org.greenrobot.eventbus.EventBus

class AdvDialog(context: Context) : BaseDialog(context), OnSortShowListener {

    private lateinit var mBinding: DialogAdvBinding
    override fun initView() {
        setContentView(R.layout.dialog_adv)
        mBinding= DialogAdvBinding.bind(getContentView())

    }

    /**
     * Set only by setData; both the exposure report and the click handler read it.
     */
    private var mHomeAdvListItem: HomeAdvListItem? = null
    fun setData(data: HomeAdvListItem){
        this.mHomeAdvListItem=data
        fillData()
    }

    private fun fillData() {
        Glide.with(getContext()).load(mHomeAdvListItem?.pic+"").placeholder(R.drawable.app_default_pic)
            .centerInside()
            .into(mBinding.ivPic)

        // An exposure is reported each time setData fills the dialog, not when the popup is shown.
        RenraLixEventManager.INSTANCE.faceExposure(mHomeAdvListItem?.pic,mHomeAdvListItem?.data?.name)


        mBinding.ivPic.setOnClickListener(object :IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                // The click report and the MAIN_RANK event come before the branch below, so both
                // happen whatever the ad type.
                RenraLixEventManager.INSTANCE.bannerClicked(context,mHomeAdvListItem?.data?.gid,mHomeAdvListItem?.pic,"2")
                EventBus.getDefault().post(MessageEvent(MessageEvent.MAIN_RANK, ""))
                if(mHomeAdvListItem?.type == "1"){
                    // A missing game URL falls back to an empty string and a missing screen mode
                    // to "1".
                    PageUtil.toGameWebView(mContext,mHomeAdvListItem?.data?.gameUrl?:"",mHomeAdvListItem?.data?.screenMode?:"1", PageUtil.GameSource.TYPE_COMMEND_TAG,mHomeAdvListItem?.data)
                }else{
                    if (ApkUtil.isInstalledApp(mContext, mHomeAdvListItem?.data?.packageName + "")) {
                        // already installed: open it directly
                        ApkUtil.launchApp(mContext, mHomeAdvListItem?.data?.packageName + "")
                        RenraLixEventManager.INSTANCE.open3rdGame(mHomeAdvListItem?.data?.gid, mHomeAdvListItem?.data?.name, "2")
                    } else if (mHomeAdvListItem?.data != null) {
                        // A null status means no download is under way for this item; it is set to
                        // TYPE_DWON_ING before downApk, so a repeat tap on the same item takes the
                        // else branch instead of starting a second download.
                        if (mHomeAdvListItem?.data?.iDwonStatus == null) {
                            RenraLixEventManager.INSTANCE.down3rdGame(mHomeAdvListItem?.data?.gid, mHomeAdvListItem?.data?.name, "7")
                            mHomeAdvListItem?.data?.iDwonStatus = ApkDownManager.INSTANCE.TYPE_DWON_ING
                            mHomeAdvListItem?.data?.iDownSource = "7"
                            ApkDownManager.INSTANCE.downApk(mContext, mHomeAdvListItem?.data)
                        } else {
                            T.showMessage("apk\u6b63\u5728\u4e0b\u8f7d\u4e2d")
                        }
                    }
                }
                // Every tap ends here, and the resulting onDismiss moves the guide queue on.
                dismiss()
            }
        })

        mBinding.ivClose.setOnClickListener(object :IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                dismiss()
            }
        })

    }

    override fun showDialog() {
        showPopupWindow()
    }

    override fun onNext() {
        GuideDialogManager.INSTANCE.removeDialog(this)
        GuideDialogManager.INSTANCE.showNext()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Ties dismissal to the queue, so closing through ivClose also brings up the next guide
        // dialog.
        onNext()
    }

}
