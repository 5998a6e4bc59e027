/*
 * Shows a full-screen, non-draggable panel over the current activity through EasyFloat, listing
 * games from cached home-page data and hosting a banner ad. The shared instance builds the float
 * on first show, and EasyFloat's create callback stores the root view and runs initView, which
 * binds the views, wires the clicks and starts the banner. Showing again for the same activity
 * only unhides the float and refreshes its banner, while a different activity first tears the
 * float down. Game switching and exiting are reported only to an activity that implements
 * DialogCallBack.
 */
package com.renralix.advertisie.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.HomeInfoBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.joint.adsdk.listener.BannerAdListener
import com.renralix.advertisie.joint.adsdk.loader.AdSdkBannerAdLoader
import com.renralix.advertisie.recyclerview.adapter.RecentlyPlayFloatAdapter
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.view.common.RenraLixLinearLayout

class UserCenterFloatDialog {

    companion object{
        val INSTANCE : UserCenterFloatDialog by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            UserCenterFloatDialog()
        }
    }

    private var mContext: Context? = null

    /**
     * Every EasyFloat show, hide and dismiss call here uses this tag, so they all act on the one
     * float window.
     */
    val User_Center_Float_TAG = "UserCenterFloatDialog"

    internal var mRootView: View? = null

    interface DialogCallBack{
        fun onExitWebview()

        fun onSwitchGame(name:String?,gameInfo:GameInfoItem,url:String?)

    }



    private var llCloseGame: LinearLayout ?= null

    private var flContainer: FrameLayout ?= null

    private var rvContainer: RecyclerView ?= null

    private var tvUserName: TextView ?= null

    private var mAdapter : RecentlyPlayFloatAdapter ?= null

    private var mBannerLoader :AdSdkBannerAdLoader ?= null

    private var mHomeInfo: HomeInfoBean?= null

    /**
     * The adapter holds this same list, so initView clears and refills it instead of replacing it.
     */
    internal val dataList : MutableList<GameInfoItem> by lazy { mutableListOf<GameInfoItem>() }

    /**
     * Set by the banner listener, and updateBanner reloads only while it is false.
     */
    private var mIsBannerShow: Boolean = false
    /**
     * Activity the float was created in, cleared by dismiss.
     */
    private var mFloatActivity: Activity? = null
    private var zzllShowView: RenraLixLinearLayout?= null



    fun initView(context: Context){
        llCloseGame = mRootView?.findViewById(R.id.llCloseGame)
        zzllShowView = mRootView?.findViewById(R.id.zzflShowView)
        flContainer = mRootView?.findViewById(R.id.flContainer)
        rvContainer = mRootView?.findViewById(R.id.rvContainer)
        tvUserName = mRootView?.findViewById(R.id.tvUserName)
        // A read or parse failure is swallowed and mHomeInfo keeps its previous value; if that is
        // null, the name shows only the prefix and the list stays empty.
        try {
            val data = SpUtils.getParam(SpConstant.HOME_PAGE_DATA, "") as String
            mHomeInfo = Gson().fromJson(data,HomeInfoBean::class.java)
        }catch (e:Exception){}
        tvUserName?.let {
            it.text = "游客${mHomeInfo?.user?.nickname ?: ""}"
        }
        // Tapping outside the content hides the float but keeps it and its banner for the next
        // show.
        mRootView?.setOnClickListener(object : IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                hint()
            }
        })

        // Consumes taps on the content so they don't reach the root's hide listener.
        zzllShowView?.setOnClickListener(object : IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                //防止点击容器，直接返回
            }
        })

        llCloseGame?.setOnClickListener(object : IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                // Events go out only through the passed context, so an activity that doesn't
                // implement DialogCallBack gets no exit or switch calls.
                if(context is DialogCallBack){
                    context.onExitWebview()
                }
            }
        })

        dataList.clear()
        mHomeInfo?.let {
            if (it.gameList != null){
                dataList.addAll(it.gameList!!)
            }
        }
        mAdapter = RecentlyPlayFloatAdapter(context,dataList,object : VCRecyclerViewCallback{
            override fun onClick(pos: Int) {
                if(context is DialogCallBack){
                    val gameInfoItem = dataList[pos]
                    context.onSwitchGame(gameInfoItem.name,gameInfoItem,gameInfoItem.gameUrl)
                    hint()
                }
            }
        })

        rvContainer?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvContainer?.adapter = mAdapter
        updateBanner(context)
    }

    /**
     * Example: showing in activity A builds the float; showing in A again after a hide finds
     * mBannerLoader set, so it unhides and refreshes; showing in B first dismisses, which clears
     * the loader, so a new float is built in B.
     */
    fun showUserCenterFloat(activity: Activity){
        if (mFloatActivity != null && mFloatActivity !== activity) {
            dismiss()
        }
        // With a loader present, the existing float is unhidden and its banner refreshed instead
        // of building a second window under the same tag.
        mBannerLoader?.let {
            EasyFloat.show(User_Center_Float_TAG)
            updateBanner(activity)
            return
        }
        // Recorded before creation so a later show from another activity can detect the switch.
        mFloatActivity = activity
        EasyFloat.with(activity)
            .setLayout(R.layout.dialog_user_center_float)
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setTag(User_Center_Float_TAG)
            .setDragEnable(false)
            .setAnimator(DefaultAnimator())
            .hasEditText(false)
            .setGravity(Gravity.CENTER)
            .setMatchParent(widthMatch = true, heightMatch = true)
            .registerCallback {
                touchEvent { v, event ->

                }
                dragEnd {

                }
                // initView runs only when EasyFloat returns a created view; otherwise no views are
                // bound and no banner loads.
                createResult { isCreated, msg, view ->
                    view?.let {
                        mRootView = view
                        initView(activity)
                    }
                }
            }
            .show()
    }

    /**
     * Hides without destroying, so the loader and mFloatActivity stay set.
     */
    internal fun hint(){
        EasyFloat.hide(User_Center_Float_TAG)
    }

    /**
     * Clearing mBannerLoader makes the next showUserCenterFloat build a new float.
     */
    fun dismiss(){
        mBannerLoader?.onDestory()
        mBannerLoader = null
        mFloatActivity = null
        EasyFloat.dismiss(User_Center_Float_TAG)
    }

    /**
     * Does nothing before flContainer is bound, leaving mBannerLoader unchanged.
     */
    fun showAd(context: Context){
        flContainer?.let {
            mBannerLoader = AdSdkBannerAdLoader(context,it,object : BannerAdListener {
                override fun onFinish() {

                }

                override fun onAdShow() {
                    mIsBannerShow = true
                }

                override fun onAdError() {
                    mIsBannerShow = false
                }

                override fun onNoAd() {
                    mIsBannerShow = false
                }

                override fun onOtherError() {
                    mIsBannerShow = false
                }
            }).apply {
                load(1005)
            }

        }
    }

    /**
     * If a loader's banner is showing, nothing changes. If its banner failed or never showed, it
     * is destroyed and replaced. If there is no loader, one is created.
     */
    private fun updateBanner(context: Context){
        mBannerLoader?.let {
            if(!mIsBannerShow){
                it.onDestory()
                showAd(context)
            }
        }?: let {
            showAd(context)
        }
    }

}
