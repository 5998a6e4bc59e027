/*
 * Shows a pull-to-refresh screen of game categories and a paged list of games, and keeps each game
 * row in step with APK download events. The fragment is both view and persister: requestData and
 * pull-to-refresh call gameListByTag, and gameTagListSucc stores the categories and selects the
 * first one. Page requests from ListPager2 call selected again, and gameListByTagSucc appends the
 * loaded page to the pager. The fragment registers as a download listener in initData and
 * unregisters in onDestroy. onStatus finds the affected game by its URL, updates its state and
 * then notifies the adapter for that row.
 */
package com.renralix.advertisie.fragment

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameTypeBean
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.databinding.FragmentGameListBinding
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.http.download.ApkDownManager
import com.renralix.advertisie.iview.GameListFgIView
import com.renralix.advertisie.persister.fg.GameListFgPersister
import com.renralix.advertisie.recyclerview.adapter.GameDetailAdapter
import com.renralix.advertisie.recyclerview.adapter.GameTypeAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.pager.ListPager2
import com.renralix.advertisie.util.ZZL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class GameListFragment:BaseFragment(),
    GameListFgIView,
    GameListFgPersister,
    ApkDownManager.OnApkDownChangeListener
{
    lateinit var mBinding: FragmentGameListBinding
    var mGameTypeAdapter: GameTypeAdapter? = null
    var mGameDetailAdapter: GameDetailAdapter? = null

    // Holds the categories from the last gameTagListSucc; the list is cleared before each refill,
    // so a refresh replaces it rather than adding duplicates.
    val mTypeList by lazy{
        mutableListOf<GameTypeBean>()
    }

    // The pager's dataList is the one list shared by the adapter, page loading and the download
    // lookups in onStatus.
    var mPager: ListPager2<GameInfoBean>? = null

    // mBinding is only assigned here, so initUi and every later use of it depend on this running
    // first.
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBinding = FragmentGameListBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initData() {
        ApkDownManager.INSTANCE.addApkOpenDownListener(this)
    }

    override fun initUi() {
        mBinding.swRoot.setOnRefreshListener {
            gameListByTag(this)

            // The spinner is hidden after a fixed 1000 ms, whether or not the request has finished
            // by then.
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding.swRoot.isRefreshing = false
            }, 1000);
        }

        mBinding.swRoot.setColorSchemeColors(
            ContextCompat.getColor(parentContext, R.color.c_yellow_272626),
            ContextCompat.getColor(parentContext, android.R.color.holo_green_dark),
            ContextCompat.getColor(parentContext, android.R.color.holo_blue_bright)
        );

        mPager = ListPager2(parentContext)
        mPager?.initPager(mBinding.flContainer, object : PagerDataLoadListener {
            override fun getDataFromNet(num: Int) {
                ZZL.d("getDataFromNet===pos:$num")
                // A page request loads the type selected now (the first one before any is marked).
                selected(this@GameListFragment, mTypeList.indexOfFirst { it.iViewType == "1" }.coerceAtLeast(0))
            }

        })

        // The adapter is given the pager's own dataList, so items added by addDatas and fields
        // changed in onStatus show through it directly.
        val adapter = GameDetailAdapter(parentContext, mPager?.dataList!!)
        mGameDetailAdapter = adapter
        mPager?.initAdapter(adapter)

    }

    override fun requestData() {
        gameListByTag(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ApkDownManager.INSTANCE.removeApkOpenDownListener(this)
    }

    override fun gameListByTag(data: GameListFragment) {
        super<GameListFgPersister>.gameListByTag(data)
    }

    override fun gameListByTag(data: GameListFragment, tag: String?, name: String?) {
        super<GameListFgPersister>.gameListByTag(data, tag, name)
    }

    // Selecting index 0 here makes the first category the active one after every category load.
    override fun gameTagListSucc(data: ListNewBean<GameTypeBean>) {
        mTypeList.clear()
        mTypeList.addAll(data.list)
        gameType(this)
        selected(this,0)
    }

    override fun gameListByTagSucc(data: ListBean<GameInfoBean>) {
        mPager?.addDatas(data)
    }

    // runBlocking holds the calling thread until the IO job has joined, so pos and the item's
    // fields are set before the row refresh is posted to the main looper.
    override fun onStatus(status: String, url: String,progress:Int){
        runBlocking {
            var pos:Int? = null
            // Update the item's state off the main thread, then refresh its row on the main thread
            launch (Dispatchers.IO){
                val bean = getItemByUrl(url)
                // pos stays null only when there is no pager; the null check below then skips the
                // notification.
                pos = mPager?.dataList?.indexOf(bean)
                when (status) {
                    ApkDownManager.INSTANCE.TYPE_DWON_START, ApkDownManager.INSTANCE.TYPE_DWON_ING -> {
                        if (null != bean) bean.iDownStatus = ApkDownManager.INSTANCE.TYPE_DWON_ING
                        if (null != bean) bean.iProgress = "$progress"
                    }
                    ApkDownManager.INSTANCE.TYPE_DWON_PAUSE -> {
                        if (null != bean) bean.iDownStatus = ApkDownManager.INSTANCE.TYPE_DWON_PAUSE
                    }
                    ApkDownManager.INSTANCE.TYPE_DWON_COMPLETE -> {
                        if (null != bean) bean.iDownStatus = ApkDownManager.INSTANCE.TYPE_DWON_COMPLETE
                    }
                    ApkDownManager.INSTANCE.TYPE_INSTALL_ING -> {
                        if (null != bean) bean.iDownStatus = ApkDownManager.INSTANCE.TYPE_INSTALL_ING
                    }
                    ApkDownManager.INSTANCE.TYPE_INSTALL_COMPLETE -> {
                        if (null != bean) bean.iDownStatus = ApkDownManager.INSTANCE.TYPE_INSTALL_COMPLETE
                    }
                }
            }.join()

            Handler(Looper.getMainLooper()).postDelayed({
                if (null != pos) {
                    // Only the incoming downloading status sends the "progressPercent" payload,
                    // for a partial rebind. For example, TYPE_DWON_START stores TYPE_DWON_ING on
                    // the item but still takes the else branch and rebinds the whole row.
                    if (ApkDownManager.INSTANCE.TYPE_DWON_ING == status) {
                        mGameDetailAdapter?.notifyItemChanged(pos!!, "progressPercent")
                    } else {
                        mGameDetailAdapter?.notifyItemChanged(pos!!)
                    }
                }
            },0)
        }
    }

    private fun getItemByUrl(url: String):GameInfoBean?{
        // Matches on gameUrl and returns the first hit, so if two games share a URL only the
        // earlier one is updated.
        return mPager?.dataList?.firstOrNull { it.gameUrl == url }
    }

    override fun gameType(data: GameListFragment) {
        super<GameListFgIView>.gameType(data)
    }

    override fun refreshPage(data: GameListFragment) {
        super<GameListFgIView>.refreshPage(data)
    }

    override fun selected(data: GameListFragment, pos: Int) {
        super<GameListFgIView>.selected(data, pos)
    }

    override fun onResume() {
        super.onResume()
        ZZL.d("GameListFragment===onResume")
        // Calls refreshPage on every resume, including the first one after creation.
        refreshPage(this)
    }

    override fun onPause() {
        super.onPause()
        ZZL.d("GameListFragment===onPause")

    }
}
