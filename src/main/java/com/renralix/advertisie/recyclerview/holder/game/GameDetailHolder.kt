/*
 * Binds a GameInfoBean to a game list row and drives its progress button from the bean's type and
 * download state. bindDataByPos keeps the bean in mGameInfoBean, fills the icon and texts, routes
 * the row click to openGame and calls downBtnView. For type "2", downBtnView turns checkStatus's
 * code 0–6 into one of the apk* methods, each of which sets the button state and replaces its
 * click action. The bean's iDownStatus and iProgress are both read and written here, so the list
 * data carries the download state between binds. updateProgress and apkDownLoading are internal,
 * so progress can be pushed without a full rebind.
 */
package com.renralix.advertisie.recyclerview.holder.game

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.databinding.HolderGameDetailBinding
import com.renralix.advertisie.http.download.ApkDownManager
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.ApkUtil
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.DtoConverterUtil
import com.renralix.advertisie.util.tool.PageUtil

class GameDetailHolder(context: Context, parent: ViewGroup) :
    BaseNewHolder(context, parent, R.layout.holder_game_detail) {
    internal val mContext: Context = context
    private val mBinding: HolderGameDetailBinding = HolderGameDetailBinding.bind(itemView)
    /**
     * Null until the first bind; updateProgress reads it, so progress updates only make sense
     * after a bean is bound.
     */
    private var mGameInfoBean: GameInfoBean? = null
    override fun initView() {

    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data !is GameInfoBean) {
            return
        }

        val bean = data
        ZZL.d("bindDataByPos===name:" + bean.name)
        mGameInfoBean = bean

        // The first row hides its divider, so dividers only appear between rows.
        if (pos == 0) {
            mBinding.viewDivider.visibility = View.GONE
        } else {
            mBinding.viewDivider.visibility = View.VISIBLE
        }
        mBinding.tvStarNum.text = bean.star
        GlideNetUtil.loadUrl(mContext, bean.icon, mBinding.ivGamePic)

        mBinding.tvGameName.text = bean.name
        mBinding.tvGameIntro.text = bean.intro

        // The row click and the type "1" button click both end in openGame.
        mBinding.root.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                openGame(bean)
            }
        })

        downBtnView(bean)
    }

    private fun openGame(data: GameInfoBean){
        // Web games open in a game web view; a null gameUrl becomes an empty string and a null
        // screenMode becomes "1".
        if (data.type == "1") {
            //webView游戏，直接打开
            PageUtil.toGameWebView(
                mContext,
                data.gameUrl ?: "", data.screenMode ?: "1",
                PageUtil.GameSource.TYPE_COMMEND_TAG,
                DtoConverterUtil.obtainGameInfoItem(data)
            )
        } else {
            // For apk games the installed check comes first. The click launches the app and logs
            // the open event with source "5", or else starts a download tagged with iDownSource
            // "5". While iDownStatus is downloading or paused, a row tap does nothing.
            if (ApkUtil.isInstalledApp(mContext, data.packageName + "")) {
                //已安装，点击，打开app
                RenraLixEventManager.INSTANCE.open3rdGame(data.gid, data.name, "5")
                ApkUtil.launchApp(mContext, data.packageName + "")
            } else if (data.iDownStatus != ApkDownManager.INSTANCE.TYPE_DWON_ING
                && data.iDownStatus != ApkDownManager.INSTANCE.TYPE_DWON_PAUSE) {
                //未安装，点击：下载安装
                val item = DtoConverterUtil.obtainGameInfoItem(data)
                item.iDownSource = "5"
                ApkDownManager.INSTANCE.downApk(mContext, item)
                RenraLixEventManager.INSTANCE.down3rdGame(data.gid, data.name, "5")
            }
        }
    }
    //下载按钮
    private fun downBtnView(data: GameInfoBean) {
        // Type "1" always shows the open button. Types other than "1" and "2" leave the button as
        // the previous binding set it.
        if (data.type == "1") {
            mBinding.pb.setStateText("打 开")
            mBinding.pb.done()
            mBinding.pb.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                    openGame(data)
                }
            })
        } else if (data.type == "2") {
            when (checkStatus(data)) {
                0 -> {
                    apkInstalled(data)
                    // Clearing iDownStatus once installed drops any stale download status held in
                    // the bean.
                    data.iDownStatus = null
                }

                1 -> {
                    apkNoDownload(data)
                }

                2 -> {
                    apkDownLoading(data)
                }

                3 -> {
                    apkDownloadPause(data)
                }

                4 -> {
                    apkReaday(data)
                }

                5 -> {
                    apkInstalling(data)
                }

                else -> {
                    apkInstalled(data)
                    data.iDownStatus = null
                }
            }
        }
    }

    /**
     * Re-reads iProgress from the last bound bean, so a caller can update the bean's iProgress and
     * call this instead of rebinding the row.
     */
    fun updateProgress() {
        mBinding.pb.setProgress(NumberUtil.toIntSafeDefalutZero(mGameInfoBean?.iProgress))
    }

    private fun apkInstalled(data: GameInfoBean) {
        mBinding.pb.setStateText("打开")
        mBinding.pb.done()
        mBinding.pb.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                ApkUtil.launchApp(mContext, data.packageName + "")
                RenraLixEventManager.INSTANCE.open3rdGame(data.gid, data.name, "5")
            }
        })
    }

    private fun apkNoDownload(data: GameInfoBean) {
        mBinding.pb.setStateText("下载")
        mBinding.pb.reset()
        mBinding.pb.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                //type 1 : web游戏  2：apk游戏
                RenraLixEventManager.INSTANCE.down3rdGame(data.gid, data.name, "5")
                val item = DtoConverterUtil.obtainGameInfoItem(data)
                item.iDownSource = "5"
                ApkDownManager.INSTANCE.downApk(mContext, item)
                //手动改变下载状态
                data.iDownStatus = ApkDownManager.INSTANCE.TYPE_DWON_ING
                data.iProgress = "0"
                apkDownLoading(data)
            }
        })
    }

    /**
     * Sets state 2 with the current progress. The empty listener replaces any earlier action, so
     * button taps do nothing while downloading.
     */
    internal fun apkDownLoading(data: GameInfoBean) {
        mBinding.pb.setState(2)
        mBinding.pb.setProgress(NumberUtil.toIntSafeDefalutZero(data.iProgress))
        // 点击事件
        mBinding.pb.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
            }
        })
    }

    /**
     * State 3 without touching the progress; button taps are ignored while paused.
     */
    private fun apkDownloadPause(data: GameInfoBean) {
        mBinding.pb.setState(3)
        // 点击事件
        mBinding.pb.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
            }

        })
    }

    /**
     * Downloaded-and-ready uses state 4, the same state as installing.
     */
    private fun apkReaday(data: GameInfoBean) {
        mBinding.pb.setState(4)
        mBinding.pb.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
            }
        })
    }

    private fun apkInstalling(data: GameInfoBean) {
        mBinding.pb.setState(4)
        mBinding.pb.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
            }
        })
        // After this clear, the next checkStatus returns 0 if the app is installed by then, or 1
        // (download again) if it is not.
        data.iDownStatus = null
    }

    /**
     * An installed package wins over any stored status; for example, an installed app whose
     * iDownStatus is still TYPE_DWON_ING returns 0. The install-success event is only sent when
     * ApkDownManager.checkInstalled(gameUrl) returns true.
     */
    private fun checkStatus(data: GameInfoBean): Int {
        //已安装
        if (ApkUtil.isInstalledApp(mContext, data.packageName + "")) {
            //如果已安装，则认为安装成功
            if (ApkDownManager.INSTANCE.checkInstalled(data.gameUrl)) {
                RenraLixEventManager.INSTANCE.apkInstallSucc(data.name, data.gameUrl)
            }
            return 0
        }
        // A null or empty status means not installed and not downloaded, so it returns 1.
        return if (data.iDownStatus == null || data.iDownStatus == "") {
            1 // 状态为空,未安装，未下载
        } else {
            if (data.iDownStatus == ApkDownManager.INSTANCE.TYPE_DWON_ING) {
                2 // 下载中
            } else if (data.iDownStatus == ApkDownManager.INSTANCE.TYPE_DWON_PAUSE) {
                3 // 下载暂停
            } else if (data.iDownStatus == ApkDownManager.INSTANCE.TYPE_DWON_COMPLETE) {
                4 // 下载完成（准备安装）
            } else if (data.iDownStatus == ApkDownManager.INSTANCE.TYPE_INSTALL_ING) {
                5 // 安装中
            } else {
                6
            }
        }
    }
}
