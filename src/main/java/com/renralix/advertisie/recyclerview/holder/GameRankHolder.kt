/*
 * Fills a game-ranking row from a GameInfoBean and sets up a tap on zztvGame that starts the game.
 * The view binding is built from itemView once, so initView has nothing to do. On a tap, addPkInfo
 * runs first and records a PK entry only when the holder's context is a UserDetailActivity.
 * PageUtil then opens the game web view, tagged as an account-rank launch. Data of any other type
 * leaves the row unchanged.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.renralix.advertisie.R
import com.renralix.advertisie.activity.mine.UserDetailActivity
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.databinding.HolderGameRankBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.PkManager
import com.renralix.advertisie.util.tool.DtoConverterUtil
import com.renralix.advertisie.util.tool.PageUtil

class GameRankHolder(context: Context, parent: ViewGroup) :
        BaseNewHolder(context, parent, R.layout.holder_game_rank) {

    private val mContext: Context
    private val mBinding = HolderGameRankBinding.bind(itemView)

    init {
        mContext = context
    }

    override fun initView() {

    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data is GameInfoBean) {
            GlideNetUtil.loadUrl(mContext, data.icon, mBinding.ivGameIcon)
            mBinding.ivGameName.setText(data.name)
            mBinding.tvGameScore.setText("当前分数:${data.score}")

            // A null rank leaves tvRank untouched. The value "-1" means the game is off the board
            // and shows the not-ranked text; any other value is shown as given.
            data.rank?.let {
                if (it == "-1") {
                    mBinding.tvRank.setText("当前排名:未上榜")
                } else {
                    mBinding.tvRank.setText("当前排名:${it}")
                }
            }

            mBinding.zztvGame.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                    addPkInfo(mContext, data)
                    // A missing gameUrl becomes an empty string, and a missing screenMode defaults
                    // to "1".
                    PageUtil.toGameWebView(mContext, data.gameUrl?: "", data.screenMode?:"1",
                            PageUtil.GameSource.TYPE_ACCOUNT_RANK, DtoConverterUtil.obtainGameInfoItem(data))
                }
            })
        }
    }

    /**
     * The parameter shadows the field. The type check, and the smart cast used to read mUserData,
     * use the parameter, while PkManager gets the field; for the one caller they are the same
     * context.
     */
    private fun addPkInfo(mContext: Context, data: GameInfoBean) {
        if(mContext !is UserDetailActivity){
            return
        }
        var data1 = DtoGenUtil.toDto(PkRandBean::class.java)
        data1.gameInfo = DtoConverterUtil.obtainGameInfoItem(data)
        data1.isPositive = "1"
        data1.score = data.score
        data1.userInfo = mContext.mUserData
        PkManager.INSTANCE.addData(this.mContext,data1)

        // The invite event is sent after the entry is queued, using the game id and name, both
        // null-safe.
        RenraLixEventManager.INSTANCE.pkInvite(data1.gameInfo?.gid,data1.gameInfo?.name)
    }
}
