/*
 * Serves as the base for fragments that build their view through ViewBinding and a fixed series of
 * hooks. onAttach stores the host in parentContext. onCreateView then calls getBinding, initData,
 * initStatusBar, initUi and requestData in that order and returns the binding root, so subclasses
 * can use parentContext and their binding from initData onward. It also sizes an optional status
 * bar spacer and offers ImmersionBar setup.
 */
package com.renralix.advertisie.fragment.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.renralix.advertisie.R
import com.renralix.advertisie.iview.base.LoadingIView
import com.renralix.advertisie.util.DipUtil
import com.renralix.advertisie.util.ZZL

import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment(),LoadingIView {
    private lateinit var _mBindingView : ViewBinding
    /**
     * Set in onAttach; reading it before attach throws, because it is lateinit.
     */
    lateinit var parentContext: Context
    /**
     * Looked up only while null; if the layout has no ivStatusbar view it stays null and the
     * resize step does nothing.
     */
    protected var ivStatusbar: ImageView?=null

    val paramMap by lazy { HashMap<String, String>() }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        this.parentContext = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _mBindingView = getBinding(inflater,container)
        initData()
        initStatusBar(_mBindingView.root)
        initUi()
        requestData()
        return _mBindingView.root
    }

    /**
     * Starts through parentContext, so it works from any hook once the fragment is attached.
     */
    override fun startActivity(intent: Intent) {
        parentContext.startActivity(intent)
    }

    /**
     * Builds an implicit intent from an action string and copies bundle extras only when a bundle
     * is given.
     */
    protected fun startActivity(action: String?, bundle: Bundle? = null) {
        val intent = Intent()
        intent.action = action
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    override fun onLoading(message: String) {
    }

    override fun showMessage(message: String) {
    }

    fun showProgress(loadInfo: String?){
        ZZL.d("showProgress")
    }

    override fun stopLoading() {
    }

    fun initStatusBar(rooView:View){
        if (ivStatusbar == null) {
            ivStatusbar = rooView.findViewById<ImageView>(R.id.ivStatusbar)
        }
        // Posting even with zero delay runs the resize after the current main-thread work, when
        // the view has its layout params; the spacer's height then becomes the status bar height.
        Handler(Looper.getMainLooper()).postDelayed({
            ivStatusbar?.let {
                val params = it.layoutParams
                params?.height = DipUtil.getStatusBarHeight(parentContext)
                it.layoutParams = params
            }
        }, 0L)
    }

    abstract fun requestData()

    abstract fun initData()

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract fun initUi()

    /**
     * Checks registration first, so fragments that never registered with EventBus skip the
     * unregister call.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * With the 0.2 setting for autoStatusBarDarkModeEnable, ImmersionBar can choose the font shade
     * from the bar colour's brightness, which may override isDarkFont.
     */
    fun immersiveStatusBar(statusBarColor: Int,isDarkFont:Boolean){
        ImmersionBar.with(this)
            .statusBarColor(statusBarColor)
            .statusBarDarkFont(isDarkFont)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .init()
    }

    /**
     * Same setup with a light status bar font.
     */
    fun immersiveStatusBar(statusBarColor: Int){
        immersiveStatusBar(statusBarColor,false)
    }
}
