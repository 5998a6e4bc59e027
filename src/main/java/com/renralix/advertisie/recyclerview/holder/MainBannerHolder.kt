/*
 * Builds the top block of the home list: a horizontal strip of games drawn from the list passed
 * in, plus an image carousel built from the banner data held by AdvManager. The constructor finds
 * the views, and bindData fills both parts, but only when the context is a MainActivity whose
 * mHomeInit is set. The strip's adapter reads mList, which is the caller's own list object, so the
 * caller edits that list and then calls updateData to refresh the title and the rows. Banner taps
 * and strip taps both pick between opening a web game, launching an installed app and starting an
 * APK download.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.stx.xhb.androidx.XBanner
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.HomeAdvListItem
import com.renralix.advertisie.bean.bean.MainBannerInfoBean
import com.renralix.advertisie.bean.vo.BannerVo
import com.renralix.advertisie.databinding.HolderMainBannerBinding
import com.renralix.advertisie.http.download.ApkDownManager
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.recyclerview.adapter.RecentlyPlayAdapter
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ApkUtil
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.manager.AdvManager
import com.renralix.advertisie.util.tool.DtoConverterUtil
import com.renralix.advertisie.util.tool.PageUtil

class MainBannerHolder(
    context: Context,
    mainBannerInfoBean: MainBannerInfoBean,
    list: MutableList<GameInfoItem>, parent: ViewGroup
) : BaseHolder(context, parent, R.layout.holder_main_banner) {

    /**
     * The binding is never read in this file; the views are found by id in initView instead.
     */
    private val mBinding = HolderMainBannerBinding.bind(itemView)
    private val mContext = context
    private val mList = list
    private val mMainBannerInfoBean = mainBannerInfoBean
    private var mAdapter: RecentlyPlayAdapter? = null

    private var rvPlay: RecyclerView? = null
    private var flPlay: FrameLayout? = null
    private var tvTitle: TextView? = null
    private var xbanner: XBanner? = null
    private var ivBanner: ImageView? = null

    init {
        initView()
    }

    override fun initView() {
        rvPlay = itemView.findViewById(R.id.rvPlay)
        flPlay = itemView.findViewById(R.id.flPlay)
        tvTitle = itemView.findViewById(R.id.tvTitle)
        xbanner = itemView.findViewById(R.id.xbanner_pointId)
        ivBanner = itemView.findViewById(R.id.ivBanner)
    }

    override fun bindData(data: Any) {
        // Does nothing for any other context, or before mHomeInit is loaded, so the title, strip
        // and carousel stay empty until a later bind.
        if (mContext is MainActivity && mContext.mHomeInit != null) {
            //最近在玩
            if (mMainBannerInfoBean.hasPlayFlag) {
                tvTitle?.text = "最近在玩"
            } else {
                tvTitle?.text = "别人都在玩"
            }
            // gameInfo only gates the update; updateList shows the rows of mList, not this value.
            val gameInfo = (mContext as MainActivity).mHomeInit?.gameInfo
            if (gameInfo != null) {
                updateList(gameInfo)
            }

            //banner
            xbanner?.setBannerPlaceholderImg(R.drawable.app_default_pic, ImageView.ScaleType.CENTER_CROP);

            // The carousel list is rebuilt from AdvManager on every bind, so it always matches the
            // current banner data.
            val mBanners = mutableListOf<BannerVo>()
            //广告
            AdvManager.INSTANCE.bannerData().forEach {
                val vo = DtoGenUtil.toDto<BannerVo>(BannerVo::class.java)
                // Adding an empty string turns each nullable field into a non-null String for
                // BannerVo.
                vo.url = it.pic + ""
                vo.jumpUrl = it.jumpUrl + ""
                vo.title = ""
                vo.gid = it.data?.gid + ""
                // Keeps the original item so the click handler can read its type, package and
                // download state again.
                vo.data = it
                mBanners.add(vo)
            }

            xbanner?.setBannerData(mBanners)

            /**
             * 加载图片的
             */
            xbanner?.loadImage { banner, model, view, position ->
                if (view is ImageView && model is BannerVo) {
                    // Pages that are not ImageViews, and models that are not BannerVo, are skipped
                    // and left without an image.
                    GlideNetUtil.loadUrl(mContext, model.url, view)
                }
            }

            // The tap is logged first with source "1", and only then routed, so every handled
            // banner tap is counted even if the launch or download does nothing.
            xbanner?.setOnItemClickListener(XBanner.OnItemClickListener { banner, model, view, position ->
                if (view is ImageView && model is BannerVo) {
                    when (val data = model.data) {
                        is HomeAdvListItem -> {

                            RenraLixEventManager.INSTANCE.bannerClicked(
                                mContext,
                                model.gid,
                                model.url,
                                "1"
                            )

                            // Type "1" opens the in-app game page with gameUrl, defaulting
                            // screenMode to "1"; every other type is handled as an installable
                            // APK.
                            if (data.data?.type == "1") {
                                PageUtil.toGameWebView(
                                    mContext,
                                    data.data?.gameUrl ?: "",
                                    data.data?.screenMode ?: "1",
                                    PageUtil.GameSource.TYPE_COMMEND_TAG,
                                    DtoConverterUtil.obtainGameInfoItem(model.data)
                                )
                            } else {
                                // The package name is compared as text, so a missing name is never
                                // reported as an installed app.
                                if (ApkUtil.isInstalledApp(mContext, data.data?.packageName + "")) {
                                    //打开
                                    ApkUtil.launchApp(mContext, data.data?.packageName + "")

                                    RenraLixEventManager.INSTANCE
                                    .open3rdGame(
                                        data.data?.gid,
                                        data.data ?.name?:null,
                                        "1"
                                    )

                                } else if (data.data != null) {
                                    // A null iDwonStatus means no download has been started for
                                    // this item; setting it before downApk makes a second tap show
                                    // the message below instead of starting a second download.
                                    if (data.data?.iDwonStatus == null) {
                                        data.data?.iDwonStatus = ApkDownManager.INSTANCE.TYPE_DWON_ING
                                        data.data?.iDownSource = "1"

                                        //下载apk
                                        ApkDownManager.INSTANCE.downApk(mContext, data.data)

                                        RenraLixEventManager.INSTANCE
                                            .down3rdGame(
                                                data.data?.gid,
                                                data.data ?.name?:null,
                                                "1"
                                            )
                                    } else {
                                        T.showMessage("apk正在下载中")
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The first call creates the adapter over mList, attaches a horizontal LinearLayoutManager and
     * sets the adapter; later calls only refresh the rows. Clicks index mList by position, so
     * adapter rows must stay in the same order as mList.
     */
    private fun updateList(data: GameInfoItem) {
        if (mAdapter == null) {
            mAdapter = RecentlyPlayAdapter(mContext, mList, object : VCRecyclerViewCallback {
                override fun onClick(pos: Int) {
                    val item = mList.get(pos)
                    // hasPlayFlag is read at click time, so a flag changed after binding still
                    // sets the correct source.
                    if (mMainBannerInfoBean.hasPlayFlag) {
                        openGame(item, PageUtil.GameSource.TYPE_RECENT_PLAY)
                    } else {
                        openGame(item, PageUtil.GameSource.TYPE_RECOMMOND)
                    }
                }
            })

            val manager = LinearLayoutManager(mContext)
            manager.orientation = LinearLayoutManager.HORIZONTAL

            rvPlay?.layoutManager = manager
            rvPlay?.adapter = mAdapter

            mAdapter?.notifyDataSetChanged()

        } else {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Call this after changing mList or hasPlayFlag; if bindData has not yet created the adapter,
     * only the title changes.
     */
    fun updateData() {
        if (mMainBannerInfoBean.hasPlayFlag) {
            tvTitle?.text = "最近在玩"
        } else {
            tvTitle?.text = "别人都在玩"
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Uses the same routing as a banner tap, with the caller's source. Unlike the banner path, it
     * sets iDownSource and calls downApk on every tap and never checks iDwonStatus.
     */
    private fun openGame(dataBean: GameInfoItem, source: String) {
        if (dataBean.type == "1") {
            PageUtil.toGameWebView(
                mContext,
                dataBean.gameUrl ?: "",
                dataBean.screenMode ?: "1",
                source,
                dataBean
            )
        } else {
            if (ApkUtil.isInstalledApp(mContext, dataBean.packageName + "")) {
                ApkUtil.launchApp(mContext, dataBean.packageName + "")
                RenraLixEventManager.INSTANCE
                    .open3rdGame(
                        dataBean.gid,
                        dataBean.name,
                        source
                    )
            } else {
                dataBean.iDownSource = source
                //下载apk
                ApkDownManager.INSTANCE.downApk(mContext, dataBean)
                RenraLixEventManager.INSTANCE
                    .down3rdGame(
                        dataBean.gid,
                        dataBean.name,
                        source
                    )
            }
        }
    }

    /**
     * Left empty: this holder is filled only through bindData.
     */
    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {

    }
}
