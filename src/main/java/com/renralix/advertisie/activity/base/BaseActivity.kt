/*
 * Gives the app's screens a shared lifecycle. onCreate registers the activity with AppManager,
 * sets the content view from the subclass binding, runs loadData, loadUI and requestData in that
 * order, then queues asynchIdle. onDestroy passes the activity to AppManager.finishActivity and
 * drops any EventBus registration. Helpers size a status-bar spacer view, apply ImmersionBar
 * styling and start other activities.
 */
package com.renralix.advertisie.activity.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.renralix.advertisie.R
import com.renralix.advertisie.app.AppManager
import com.renralix.advertisie.constants.StateConstant
import com.renralix.advertisie.util.DipUtil
import com.renralix.advertisie.util.ThrowableUtil

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : FragmentActivity(),
    BaseActivityIntent {

    protected var ivStatusbar: ImageView? = null
    private lateinit var _mBinding: ViewBinding
    val paramMap: HashMap<String, String> by lazy { hashMapOf<String, String>() }
    /**
     * Lazily resolves to the activity itself, and it is the object checked against EventBus in
     * onDestroy.
     */
    val mContext: Context by lazy { this }
    var pageStatus: Int = StateConstant.PAGE_STATUS.onCreate

    abstract fun getBinding(): ViewBinding
    abstract fun loadUI()
    abstract fun loadData()
    abstract fun requestData()

    open fun asynchIdle() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThrowableUtil.stackTrace()
        AppManager.getInstance()?.addActivity(this)
        // This must run before the other hooks, because getBinding is called here and subclasses
        // read the binding it sets in loadUI.
        loadConentView()
        loadData()
        loadUI()
        requestData()
        // Runs asynchIdle once, the first time the main queue goes idle
        Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
            asynchIdle()
            false
        })
    }

    private fun loadConentView() {
        _mBinding = getBinding()
        setContentView(_mBinding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance()?.finishActivity(this)
        // Checking first means an activity that never registered with EventBus gets no unregister
        // call.
        if (EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().unregister(mContext)
        }
    }

    override fun finish() {
        super.finish()
    }

    fun showStatusbar() {
        if (null == ivStatusbar){
            ivStatusbar = findViewById<ImageView>(R.id.ivStatusbar)
        }
        val handler = Handler(mainLooper)
        // A zero-delay post runs the resize on a later main-loop turn rather than inside this
        // call.
        handler.postDelayed(Runnable {
            if (ivStatusbar == null) return@Runnable
            val params = ivStatusbar?.layoutParams
            // The spacer's parent must be a LinearLayout, since any other layout params type makes
            // this cast throw.
            val tmpLp = params as LinearLayout.LayoutParams
            tmpLp.height = DipUtil.getStatusBarHeight(mContext)
            ivStatusbar!!.layoutParams = tmpLp
        }, 0)
    }

    /**
     * Also gives Java callers an overload that takes only the color, with dark font off.
     */
    @JvmOverloads
    open fun immersiveStatusBar(
        statusBarColor: Int,
        isDarkFont: Boolean = false
    ) {
        showStatusbar()
        ImmersionBar.with(this)
            .statusBarColor(statusBarColor)
            .statusBarDarkFont(isDarkFont)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .init()
    }

    fun startActivity(cls: Class<*>) {
        val intent = Intent(mContext, cls)
        startActivity(intent)
    }

    fun startActivityRecycle(intent: Intent?) {
        // Reorder-to-front brings an existing instance of the target activity forward instead of
        // stacking a new one.
        intent?.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        this.startActivity(intent)
    }
}
