/*
 * Shows an app-update popup whose buttons and progress bar follow an Aria download of the new APK.
 * setAppUpdateData must be called first: it registers this dialog as the download listener for the
 * bean's URL, fills in the description and picks forced or normal button behaviour. The right
 * button starts the download through downApk, which also records the target path in mPath. Aria
 * progress then arrives through onTaskRunning, and onSucc installs the APK from that path. The
 * only callbacks with bodies are progress and success; errors and cancels leave the dialog
 * unchanged.
 */
package com.renralix.advertisie.dialog.pop

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.arialyy.aria.core.Aria
import com.renralix.advertisie.R
import com.renralix.advertisie.app.AppManager
import com.renralix.advertisie.bean.bean.AppUpdateBean
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.http.download.AriaTaskListener
import com.renralix.advertisie.http.download.AriaTaskListenerManager
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.util.SystemUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener

import java.io.File

import razerdp.basepopup.BasePopupWindow

/**
 * App升级更新Dialog
 *
 */
class AppUpdateDialog(context: Context) : BasePopupWindow(context), AriaTaskListener {
    private val mContext: Context = context
    //安装包保存路径
    private var mPath: String = ""

    override fun onStart() {}


    override fun onStop() {

    }

    /**
     * A null percent is shown as 0 rather than leaving the bar where it was.
     */
    override fun onTaskRunning(percent: Int?) {
        showPercent(percent ?: 0)
    }

    override fun onError() {

    }


    override fun onCancel() {

    }


    /**
     * Reads mPath, which downApk set before starting the download, so success only installs the
     * file that this dialog asked Aria to write.
     */
    override fun onSucc() {
        pbPercent?.progress = 100
        //进入直接安装界面
        tvRightButton?.text = "安装中"
        SystemUtil.installApk(context, File(mPath))
        //关闭所有activity
        AppManager.getInstance()?.finishAllActivity()
    }

    /**
     * These view fields are filled once by initView in the constructor and stay null if an id is
     * missing from the layout.
     */
    private var tvLeftButton: TextView? = null
    private var tvRightButton: TextView? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var pbPercent: ProgressBar? = null
    private var rlParent: RelativeLayout? = null

    init {
        setContentView(R.layout.dialog_app_update)
        initView()
    }

    private fun initView() {
        tvLeftButton = findViewById(R.id.zztvLeft)
        tvRightButton = findViewById(R.id.zztvRight)
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        pbPercent = findViewById(R.id.pbPercent)
        rlParent = findViewById(R.id.rlParent)
    }

    /**
     * A null download URL registers the listener under the empty string. The listener stays
     * registered until the normal-update left button removes it.
     */
    fun setAppUpdateData(data: AppUpdateBean) {
        AriaTaskListenerManager.INSTANCE.addListener(data.downUrl ?: "", this)
        tvContent?.text = data.updateDesc
        // Only the exact string "1" selects forced update; any other value, including null, gives
        // the dismissible version.
        showForceView("1".equals(data.updateType), data)
    }

    /**
     * 展示强制更新或普通更新
     */
    fun showForceView(flag: Boolean, data: AppUpdateBean) {
        //改变right text
        tvRightButton?.text = "立即更新"
        //设置right监听器
        tvRightButton?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // The click listener is the interval kind and is set on every showForceView call,
                // so a repeat call replaces it instead of adding a second one.
                downApk(data)
            }
        })
        // In forced mode the left button closes the app's activities instead of the dialog, so the
        // dialog cannot be skipped.
        if (flag) {
            //强制App更新
            //关闭APP
            tvLeftButton?.text = "退出app"
            tvLeftButton?.setOnClickListener {
                AppManager.getInstance()?.finishAllActivity()
            }
        } else {
            //普通更新，下次一定
            tvLeftButton?.text = "下次一定"
            tvLeftButton?.setOnClickListener {
                // Unregisters by the same URL key used in setAppUpdateData before dismissing, so
                // later download callbacks no longer reach a closed dialog.
                AriaTaskListenerManager.INSTANCE.removeListener(data.downUrl ?: "")
                dismiss()
            }
        }
    }

    /**
     * 下载App
     */
    private fun downApk(data: AppUpdateBean) {
        //准备存储apk
        mPath =
            FileConstant.renralixFileCache(context) + File.separator + FileUtil.getFileName(
                data.downUrl ?: "",
                "9"
            )
        //设置下载路径
        Aria.download(this)
            .load(data.downUrl)
            .setFilePath(mPath)
            .create()
    }

    /**
     * 展示设置的percent
     */
    private fun showPercent(percent: Int) {
        //设置进度条
        pbPercent?.progress = percent
    }
}
