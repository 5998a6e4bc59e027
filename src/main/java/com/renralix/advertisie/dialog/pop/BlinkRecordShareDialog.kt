/*
 * Popup that shows the current user's card and their result in one game, with a share flow. The
 * init block sets the layout, binds it, lets initView fill the user fields and listeners, and then
 * calls shareRank. shareRank's reply fills in the rank, the score and the beaten-percent text, and
 * keeps the score in mScore. The show-share button only reveals the share bar; its WeChat entry
 * calls getShareInfo, which signs gid and score and passes the returned page to ShareSdkUtil.
 * Close and continue both just dismiss.
 */
package com.renralix.advertisie.dialog.pop

import android.content.Context
import android.view.View

import com.tencent.smtt.utils.Md5Utils
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.ShareGameBean
import com.renralix.advertisie.bean.bean.ShareRankBean
import com.renralix.advertisie.databinding.DialogBlinkRecordShareBinding
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.share.ShareGameScoreIteractor
import com.renralix.advertisie.iteractor.plat.share.ShareRankIteractor
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.mob.ShareSdkUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.util.tool.UserUtil

import java.util.HashMap

import razerdp.basepopup.BasePopupWindow

/**
 * 游戏战绩分享弹窗：玩家信息 + 本游戏排名（shareRankService），可分享到微信。
 */
class BlinkRecordShareDialog(context: Context, gid: String, gameName: String) :
    BasePopupWindow(context) {
    private val mContext: Context = context
    private val mGid = gid
    private val mGameName = gameName
    // Filled by shareRankService; sharing waits for it.
    private var mScore: String? = null
    /**
     * Bound in init from the content view; every view access after init goes through it.
     */
    private val mBinding: DialogBlinkRecordShareBinding

    init {
        // The layout has to be set first, because bind reads contentView, which this call
        // provides.
        setContentView(R.layout.dialog_blink_record_share)
        mBinding = DialogBlinkRecordShareBinding.bind(contentView)
        // initView puts the plain game name in tvRecordDesc, and a successful shareRank reply
        // later replaces it with the beaten-percent sentence.
        initView()
        shareRank()
    }

    private fun initView() {
        // user may be null; the avatar URL and name parts are then null, and the VIP level falls
        // back as shown below.
        val user = AppUserManager.INSTANCE.mAppUserInfo
        GlideNetUtil.loadUrlCircleAvatar(mContext, user?.head, mBinding.ivAvator)
        mBinding.tvUserName.text = UserUtil.getUserName(user?.visitorname, user?.nickname)
        // For example, vipLvl "3" gives "VIP3", and a missing user or a null vipLvl gives "VIP0".
        mBinding.tvVipLevel.text = "VIP" + (user?.vipLvl ?: "0")
        mBinding.tvLocation.text = AppUserManager.INSTANCE.getCity(mContext)
        mBinding.tvRecordDesc.text = mGameName
        // The share bar starts hidden and is revealed only by zztvShowShare; nothing in this class
        // hides it again.
        mBinding.zzflShowShare.visibility = View.GONE

        mBinding.ivClose.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                dismiss()
            }
        })
        mBinding.zztvContinue.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                dismiss()
            }
        })
        mBinding.zztvShowShare.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                mBinding.zzflShowShare.visibility = View.VISIBLE
            }
        })
        mBinding.includeShareBar.llWechat.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                // mScore is still null if shareRank has not answered yet, failed, returned null
                // data, or returned a null score.
                if (mScore == null) {
                    T.showMessage("数据异常，无法进行分享")
                    return
                }
                getShareInfo()
            }
        })
    }

    private fun shareRank() {
        val map = HashMap<String, String>()
        map["gid"] = mGid
        // Requests the rank with gid as the only parameter.
        ShareRankIteractor().conn(mContext, map, object : NetAction<ShareRankBean> {
            override fun succ(data: ShareRankBean?) {
                // Null data leaves the layout's texts in place and mScore null, so sharing stays
                // blocked.
                if (data == null) return
                mScore = data.score
                // For example, rank "12" becomes "第12名".
                mBinding.tvRank.text = "第${data.rank}名"
                mBinding.tvRecordData.text = data.score
                mBinding.tvRecordDesc.text = "${mGameName}中击败了${data.percent}%的玩家"
            }

            // On failure the server message is shown and mScore stays null.
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    /**
     * Same share request as BlinkBattleDialog: gid, score and stoken.
     */
    private fun getShareInfo() {
        val map = HashMap<String, String>()
        map["gid"] = mGid
        // mScore is non-null here: the click handler checked it just before, and the single
        // shareRank call is the only place that assigns it.
        map["score"] = "$mScore"
        // stoken is the MD5 of uid, a fixed text, gid and score joined in that order; for example,
        // uid 7, gid g1 and score 300 hash the string built from 7, that text, g1 and 300.
        map["stoken"] = Md5Utils.getMD5(
            AppUserManager.INSTANCE.mAppUserInfo?.uid + "_YOUR_SHARE_SALT_" + mGid + "_" + mScore
        )
        ShareGameScoreIteractor().conn(mContext, map, object : NetAction<ShareGameBean> {
            override fun succ(data: ShareGameBean?) {
                // Null data does nothing, and the user gets no message.
                data?.let {
                    // Only the exact "<br />" sequence is removed before sharing; any other markup
                    // in content is passed through unchanged.
                    it.content = it.content?.replace("<br />", "")
                    ShareSdkUtil.weinxinWebPage(it.title, it.content, it.icon, it.url)
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
}
