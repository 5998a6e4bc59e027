/*
 * Process-wide holder of home ad items fetched from the network. Each successful fetch splits the
 * items by type into a banner list and a dialog list, then passes the banner list to every
 * registered listener. initData also shows a random dialog ad after the fetch, while updateData
 * only refreshes the lists. Whether a dialog ad is shown, and whether the next guide dialog
 * follows, depends on a guide progress count read from stored preferences.
 */
package com.renralix.advertisie.util.manager

import android.content.Context
import com.renralix.advertisie.bean.bean.HomeAdvListBean
import com.renralix.advertisie.bean.bean.HomeAdvListItem
import com.renralix.advertisie.dialog.util.AppGuideUtil
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.manager.guide.GuideDialogManager
import com.renralix.advertisie.iteractor.plat.home.HomeAdvListIteractor
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class AdvManager private constructor() {

    companion object {
        val INSTANCE: AdvManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AdvManager()
        }
    }

    private val mBannerList: MutableList<HomeAdvListItem> by lazy {
        ArrayList<HomeAdvListItem>()
    }
    private val mDialogList: MutableList<HomeAdvListItem> by lazy {
        ArrayList<HomeAdvListItem>()
    }

    /**
     * The request has no parameters; on failure only a message is shown and the held lists stay as
     * they were.
     */
    fun initData(context: Context) {
        val param = HashMap<String, String>()
        HomeAdvListIteractor().conn(context, param, object : NetAction<HomeAdvListBean> {
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }

            override fun succ(data: HomeAdvListBean?) {
                handleData(data?.list)
                showAdvDialog(context)
            }
        })
    }

    fun updateData(context: Context) {
        val param = HashMap<String, String>()
        HomeAdvListIteractor().conn(context, param, object : NetAction<HomeAdvListBean> {
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }

            override fun succ(data: HomeAdvListBean?) {
                handleData(data?.list)
            }
        })
    }

    private val mListenerContainer: MutableList<OnAdvDataRefreshListener> by lazy {
        ArrayList<OnAdvDataRefreshListener>()
    }

    /**
     * Listeners are matched by equals, so adding the same one twice registers it once.
     */
    fun addListener(listener: OnAdvDataRefreshListener) {
        if (!mListenerContainer.contains(listener)) {
            mListenerContainer.add(listener)
        }
    }

    fun removeListener(listener: OnAdvDataRefreshListener) {
        if (mListenerContainer.contains(listener)) {
            mListenerContainer.remove(listener)
        }
    }

    private fun handleData(list: List<HomeAdvListItem>?) {
        // A null list leaves both lists and the listeners untouched.
        list ?: return
        // Each answer holds the whole list, so it replaces what the last one gave.
        mBannerList.clear()
        mDialogList.clear()
        list.forEach {
            // Type "1" goes to banners and "2" to dialogs; any other type is dropped.
            if (it.type == "1") {
                mBannerList.add(it)
            } else if (it.type == "2") {
                mDialogList.add(it)
            }
        }
        // Listeners get only the banner list, and it is the same list object this manager keeps.
        mListenerContainer.forEach {
            it.onDataRefresh(mBannerList)
        }
    }

    fun showAdvDialog(context: Context) {
        val newUserGuide = SpUtils.getParam(SpUtils.FILE_NAME_APP, context, "newUserGuide", "0") as String
        val count = NumberUtil.toIntSafeDefalutZero(newUserGuide)
        // From 2 up, for example a stored "3", a dialog ad is shown and then the next guide dialog
        // is requested; with no dialog ads neither happens.
        if (count <= 1) {
            // 引导进度不超过1时只随机弹出一个广告弹框
            if (mDialogList.size != 0) {
                AppGuideUtil.showAdvDialogReady(context, mDialogList.random())
            }
            return
        }
        if (mDialogList.size == 0) {
            return
        }
        AppGuideUtil.showAdvDialogReady(context, mDialogList.random())
        GuideDialogManager.INSTANCE.showNext()
    }

    /**
     * Returns the held list itself, so later fetches change what callers see.
     */
    fun bannerData(): List<HomeAdvListItem> = mBannerList

    /**
     * Receives the banner list after each successful fetch.
     */
    interface OnAdvDataRefreshListener {
        fun onDataRefresh(data: List<HomeAdvListItem>?)
    }

}
