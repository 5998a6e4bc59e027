/*
 * Default helpers that render an avatar mall screen: the coin balance, a grid of owned avatars and
 * a grid of unowned ones, each five columns wide. The list methods copy incoming data into the
 * activity's own lists, create the adapter on the first call and only refresh it after that. Taps
 * on owned items go to clickUse and taps on unowned items go to clickBuy, both implemented by the
 * screen and given the tapped position. updateRcyclerViewHeight sizes both grids from the list
 * counts, so it belongs after the lists are filled.
 */
package com.renralix.advertisie.iview.mall

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.mall.AvatarMallActivity
import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.recyclerview.adapter.AvatarMallOwnAdapter
import com.renralix.advertisie.recyclerview.adapter.AvatarMallUnOwnAdapter
import com.renralix.advertisie.recyclerview.helper.VcEventCallback

interface AvatarMallIView {

    fun clickBuy(pos: Int)

    fun clickUse(pos: Int)

    fun mallCoinView(activity: AvatarMallActivity, coin: String?): Unit = with(activity) {
        this.mBinding.tvCoin.text = coin
    }

    /**
     * 已拥有头像列表：界面刷新
     */
    fun ownListView(activity: AvatarMallActivity, list: List<MallInfoItem>): Unit = with(activity) {
        // The list is refilled in place rather than reassigned, so the list object passed to the
        // adapter on the first call is the one that gets updated.
        this.mOwnList.clear()
        this.mOwnList.addAll(list)
        // On the first call the adapter is built with the list already filled, so no notify is
        // needed in this branch.
        if (this.mMallOwnAdapter == null) {
            this.mMallOwnAdapter = AvatarMallOwnAdapter(
                mContext,
                mOwnList,
                object : VcEventCallback {
                    override fun onClick(pos: Int, eventName: String) {
                        // pos is the index in mOwnList, which clickUse must read from.
                        clickUse(pos)
                    }
                }
            )
            val layoutManager6 = GridLayoutManager(mContext, 5)
            layoutManager6.spanSizeLookup = object : SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
            this.mBinding.rvOwn.layoutManager = layoutManager6
            this.mBinding.rvOwn.adapter = this.mMallOwnAdapter
        } else {
            this.mMallOwnAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 未拥有头像列表：界面刷新
     */
    fun unOwnListView(activity: AvatarMallActivity, list: List<MallInfoItem>): Unit = with(activity) {
        this.mUnOwnList.clear()
        this.mUnOwnList.addAll(list)
        if (this.mMallUnOwnAdapter == null) {
            this.mMallUnOwnAdapter = AvatarMallUnOwnAdapter(
                mContext,
                mUnOwnList,
                object : VcEventCallback {
                    override fun onClick(pos: Int, eventName: String) {
                        // pos is the index in mUnOwnList, which clickBuy must read from.
                        clickBuy(pos)
                    }
                }
            )
            val layoutManager6 = GridLayoutManager(mContext, 5)
            layoutManager6.spanSizeLookup = object : SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
            this.mBinding.rvUnOwn.layoutManager = layoutManager6
            this.mBinding.rvUnOwn.adapter = this.mMallUnOwnAdapter
        } else {
            this.mMallUnOwnAdapter?.notifyDataSetChanged()
        }
    }

    fun updateRcyclerViewHeight(activity: AvatarMallActivity): Unit = with(activity) {
        val params = mBinding.rvOwn.layoutParams
        // The row count is size / 5 + 1, so 10 items give 3 rows and 0 items give 1 row; the
        // height is the row count times the size_109 dimension.
        params.height = (mContext.resources.getDimension(R.dimen.size_109) * (mOwnList.size / 5 + 1)).toInt()
        mBinding.rvOwn.layoutParams = params

        val params2 = mBinding.rvUnOwn.layoutParams
        // The same formula with size_61 applies to the unowned grid; for example, 7 items give 7 /
        // 5 + 1 = 2 rows.
        params2.height = (mContext.resources.getDimension(R.dimen.size_61) * (mUnOwnList.size / 5 + 1)).toInt()
        mBinding.rvUnOwn.layoutParams = params2
    }
}
