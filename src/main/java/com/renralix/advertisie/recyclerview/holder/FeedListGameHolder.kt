/*
 * Shows a feed entry's game icon, game name, rank and user name, and turns the PK button into the
 * start of a challenge. On bind, a FeedListItem's gameInfo and userInfo fill the views. A click
 * then copies those same objects into a PkRandBean and registers it with PkManager. It then logs a
 * PK invite and opens the game's web view, tagged as coming from the feed list. Data of any other
 * type leaves the views as they were.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.databinding.HolderFeedListGameBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.PkManager
import com.renralix.advertisie.util.tool.DtoConverterUtil
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.util.tool.UserUtil

class FeedListGameHolder(context: Context, parent: ViewGroup) : BaseNewHolder(context, parent, R.layout.holder_feed_list_game) {
    private var mFeedHomeListItem: FeedListItem? = null
    private val mContext = context
    private val mBinding:HolderFeedListGameBinding = HolderFeedListGameBinding.bind( itemView )

    /**
     * This runs after the property initializers, so mBinding already exists when initView is
     * called.
     */
    init {
        initView()
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data is FeedListItem) {
            mFeedHomeListItem = data
            GlideNetUtil .loadUrl(  mContext, data.gameInfo?.icon, mBinding.ivGameIcon)
            mBinding.tvGameName.text = data.gameInfo?.name
            // A rank of 5 shows "NO.5". A null rank or null gameInfo shows an empty string, so a
            // reused row does not keep the previous entry's rank.
            mBinding.tvRank.text = data.gameInfo?.rank?.let { "NO.$it" } ?: ""
            mBinding.tvUserName.text = UserUtil.getUserName(data.userInfo?.visitorname , data.userInfo?.nickname?:null)

            // The listener is replaced on every bind and captures this bind's data, so a recycled
            // row always acts on its current item.
            mBinding.zztv2Pk.setOnClickListener( object: IntervalOnClickListener(){
                override fun intervalOnClick(view: View?) {
                    // 添加数据   编辑PK数据
                    if(data.gameInfo != null){
                        var bean = DtoGenUtil.toDto( PkRandBean::class.java,  )
                                bean.gameInfo = DtoConverterUtil.obtainGameInfoItem(data.gameInfo)
                                bean.userInfo = DtoConverterUtil.obtainUserInfoBean(data.userInfo)
                                bean.score = data.gameInfo.score
                                bean.isPositive = "1"
                        // The PK bean is registered before the game opens.
                        PkManager.INSTANCE.addData(  mContext,bean )

                        // 埋点
                        RenraLixEventManager.INSTANCE.pkInvite(bean.gameInfo?.gid,bean.gameInfo?.name)

                        // A missing gameUrl becomes an empty string and a missing screenMode
                        // becomes "1".
                        PageUtil.toGameWebView(  mContext,  data.gameInfo?.gameUrl ?: "" , data.gameInfo?.screenMode?:"1" ,PageUtil.GameSource.TYPE_FEED_LIST ,DtoConverterUtil.obtainGameInfoItem(data.gameInfo))
                    }
                }
            })
        }
    }

    override fun initView() {

    }
}
