/*
 * Shows how much space the app's system caches and its cached, unpacked games take, and deletes
 * whatever the user selects. requestData reads the game records from the GreenDao table, measures
 * each game's folder and builds the list; getGameInfoSucc then binds that list to a RecyclerView.
 * Taps on a game row or on the system-cache toggle call updateClearCacheSize to recount the
 * selection and its total size. The clear button opens a confirmation dialog, then clearCache
 * deletes the checked data, and the sizes are re-read a second later. The shared state is
 * mGameList, isSystemCacheChecked and mSystemCacheSize.
 */
package com.renralix.advertisie.activity

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tencent.smtt.utils.Md5Utils
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.jbean.GameLocalStorageItem
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.databinding.ActivityStorageCleanBinding
import com.renralix.advertisie.dialog.base.DialogCallBack
import com.renralix.advertisie.dialog.pop.ClearGameDialog
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.joint.greendao.entity.GameUnZipData
import com.renralix.advertisie.joint.greendao.extention.findAllCacheGame
import com.renralix.advertisie.joint.greendao.extention.findItemByUrl
import com.renralix.advertisie.joint.greendao.util.GreenDaoHelper
import com.renralix.advertisie.recyclerview.adapter.LocalStorageAdapter
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.rxtool.RxDataTool
import com.renralix.advertisie.util.rxtool.RxFileTool
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class StorageCleanActivity : BaseActivity(){

    private var titleBack: ImageView? = null
    private var titleName: TextView? = null
    private var mBinding: ActivityStorageCleanBinding? = null
    /**
     * The same list object is handed to the adapter and is only cleared and refilled, never
     * reassigned. An isChecked value of "1" marks a row the user selected.
     */
    private val mGameList: MutableList<GameLocalStorageItem> by lazy { mutableListOf() }
    private var mAdapter: LocalStorageAdapter? = null
    // 是否选择了系统缓存
    private var isSystemCacheChecked = false
    /**
     * Byte total of cacheDir plus externalCacheDir, set by updateSysCacheNum and added to the
     * selection total only while the system cache is checked.
     */
    private var mSystemCacheSize:Long = 0


    override fun getBinding(): ViewBinding {
        mBinding = ActivityStorageCleanBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, true)
        titleName = findViewById(R.id.titleName)
        titleBack = findViewById(R.id.titleBack)
        titleName?.text = "存储空间清理"
        titleBack?.setOnClickListener { finish() }
        // Flips the flag and its checkbox image, then recomputes the footer so the count and size
        // match the new state.
        mBinding?.ivSysCacheChecked?.setOnClickListener {
            if (isSystemCacheChecked){
                isSystemCacheChecked = false
                mBinding?.ivSysCacheChecked?.background = ContextCompat.getDrawable(mContext, R.drawable.app_cache_unchecked)
            }else{
                isSystemCacheChecked = true
                mBinding?.ivSysCacheChecked?.background = ContextCompat.getDrawable(mContext, R.drawable.app_cache_checked)
            }
            updateClearCacheSize()
        }
        mBinding?.zztvClear?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                // Nothing is deleted until the dialog's callback fires. The cache size and footer
                // are refreshed 1000 ms later on the main looper rather than straight after
                // clearCache.
                ClearGameDialog(mContext, object : DialogCallBack {
                    override fun onCallBack() {
                        clearCache()
                        AppDialogUtil.deleteComplete(mContext)
                        Handler(mainLooper).postDelayed({
                            updateSysCacheNum()
                            updateClearCacheSize()
                        },1000)
                    }

                }).showPopupWindow()
            }
        })
        updateSysCacheNum()
    }
    /**
     * The system caches are cleared only while the toggle is on, and the flag is left set
     * afterwards. Each checked game's folder is found with the same path rule getGameInfo uses to
     * measure it: gameUpZipDir, a separator, then the MD5 of gameDownUrl. The record is removed
     * from the database only when deleting the folder succeeds. Every checked row leaves the list
     * either way, because only unchecked rows go into tempList.
     */
    internal fun clearCache(){
        if(isSystemCacheChecked){
            //清理内部缓存
            RxFileTool.cleanInternalCache(mContext)
            //清理外部缓存
            RxFileTool.cleanExternalCache(mContext)
        }
        val tempList = mutableListOf<GameLocalStorageItem>()
        for(info in mGameList){
            if("1" == info.isChecked){
                var gameDownPath = FileConstant.gameUpZipDir(mContext) + File.separator + Md5Utils.getMD5(info.gameDownUrl)
                val isSucc = com.renralix.advertisie.util.FileUtil.deleteFolder(gameDownPath)
                ZZL.d("${info.fileName}删除状态:$isSucc")
                if(isSucc){
                    val scoreDataDao = GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao
                    val scoreData: GameUnZipData? = scoreDataDao.findItemByUrl(info.gameDownUrl)
                    GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao.delete(scoreData)
                }
            }else{
                tempList?.add(info)
            }
        }
        mGameList?.clear()
        mGameList?.addAll(tempList)
        mAdapter?.notifyDataSetChanged()
        mBinding?.tvGameNum?.text = "我的游戏（${mGameList.size}）"
    }

    /**
     * The system cache counts as one item when checked. Example: system cache 2 MB plus checked
     * games of 10 MB and 5 MB gives "已选3个,共" and 17 MB passed to byte2FitSize. With nothing
     * selected, the button is disabled and gets the lighter green.
     */
    internal fun updateClearCacheSize(){
        var totalSize:Long = if (isSystemCacheChecked) mSystemCacheSize else 0
        var size = if (isSystemCacheChecked) 1 else 0
        mGameList?.forEach {
            if (it.isChecked=="1"){
                totalSize += it.fileSize
                size++
            }
        }

        if (size == 0){
            mBinding?.zztvClear?.isEnabled = false
            mBinding?.zztvClear?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_green_7cf3bb))
            mBinding?.tvTotalPrefix?.text = "已选0个,共"
            mBinding?.tvTotalSize?.text = "0MB"
        }else{
            mBinding?.zztvClear?.isEnabled = true
            mBinding?.zztvClear?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_green_00ed7d))
            mBinding?.tvTotalPrefix?.text = "已选${size}个,共"
            mBinding?.tvTotalSize?.text = "${RxDataTool.byte2FitSize(totalSize)}"
        }
    }

    override fun loadData() {

    }

    override fun requestData() {
        getGameInfo()
    }

    /**
     * runBlocking blocks the calling thread until the IO job finishes, so getGameInfoSucc runs
     * afterwards on the calling thread with the filled list.
     */
    private fun getGameInfo(){
        runBlocking {
            val job = launch (Dispatchers.IO){
                mGameList?.clear()
                val scoreDataDao = GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao
                val changeLogsList: List<GameUnZipData> = scoreDataDao.findAllCacheGame()
                changeLogsList?.forEach{ gameOfflineInfo ->
                    val gameDownPath = FileConstant.gameUpZipDir(mContext) + File.separator + Md5Utils.getMD5(gameOfflineInfo.gameDownUrl)
                    // The size is measured from the folder on disk, using the MD5-of-URL path that
                    // clearCache later deletes.
                    gameOfflineInfo.fileSize = FileUtil.getFolderSize(File(gameDownPath))
                    val str = GsonUtil.gson.toJson(gameOfflineInfo)
                    // The Gson round trip copies the fields that share names from GameUnZipData,
                    // including the fileSize just set, into a new GameLocalStorageItem.
                    val gameInfoItem = GsonUtil.gson.fromJson(str, GameLocalStorageItem::class.java)
                    // Every loaded row starts unselected.
                    gameInfoItem?.isChecked = "0"
                    gameInfoItem?.run { mGameList?.add(this) }
                    // The list is re-sorted after each add once it has two or more items, so it
                    // ends up largest first.
                    if(mGameList?.size!! > 1){
                        mGameList?.sortByDescending { it?.fileSize }
                    }
                }
            }
            job?.join()
            getGameInfoSucc(mGameList?: mutableListOf())
        }
    }

    /**
     * On the first call it creates the adapter with a vertical LinearLayoutManager, and any row
     * click recomputes the footer. Later calls only notify the existing adapter.
     */
    private fun getGameInfoSucc(list: MutableList<GameLocalStorageItem>){
        mBinding?.tvGameNum?.text = "我的游戏（${list.size}）"
        if (mAdapter==null){
            mAdapter = LocalStorageAdapter(mContext,mGameList,object : VCRecyclerViewCallback{
                override fun onClick(pos: Int) {
                    updateClearCacheSize()
                }

            })
            mBinding?.rvGame?.adapter = mAdapter
            val manager = LinearLayoutManager(mContext)
            manager.orientation = RecyclerView.VERTICAL
            mBinding?.rvGame?.layoutManager = manager
            mAdapter?.notifyDataSetChanged()
        }else{
            mAdapter?.notifyDataSetChanged()
        }
    }

    internal fun updateSysCacheNum(){
        val size1: Long = FileUtil.getFolderSize(mContext.cacheDir)
        // externalCacheDir can be null, for example when external storage is unavailable, and is
        // then counted as 0 bytes.
        val size2 = if (mContext.externalCacheDir !=null) FileUtil.getFolderSize(mContext.externalCacheDir!!) else 0L
        mSystemCacheSize = size1 + size2
        val fitSize = RxDataTool.byte2FitSize(mSystemCacheSize)
        mBinding?.tvSystemCache?.text = fitSize
    }

}
