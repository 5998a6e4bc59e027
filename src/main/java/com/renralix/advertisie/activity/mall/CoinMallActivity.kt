/*
 * Shows an exchange mall screen with the user's coin balance above a two-column grid of mall
 * items, with a title bar that leads to the exchange record screen. The grid is driven by a
 * MallPager, which owns the item list, the empty-state view and the layout inside flContainer.
 * Mall data is requested through mallInfo from the pager's load listener, from swipe-to-refresh
 * and from requestData. Results come back through mallInfoSucc, which updates the balance and
 * passes the bean to the pager. getBinding must run before loadUI, since loadUI reads mBinding.
 */
package com.renralix.advertisie.activity.mall

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.activity.mine.MyTaskActivity
import com.renralix.advertisie.bean.bean.MallInfoBean
import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.databinding.ActivityCoinMallBinding
import com.renralix.advertisie.iview.mall.CoinMallIView
import com.renralix.advertisie.persister.CoinMallPersister
import com.renralix.advertisie.recyclerview.adapter.CoinMallAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.pager.impl.MallPager
import com.renralix.advertisie.util.helper.IntervalOnClickListener

/**
 * Describe:
 * 积分商城 Activity
 */
class CoinMallActivity : BaseActivity(), CoinMallPersister, CoinMallIView {

    private var mBinding: ActivityCoinMallBinding? = null
    var mMallPager: MallPager<MallInfoItem>? = null
    /**
     * Stores the inflated binding in mBinding before returning it, because every view lookup in
     * loadUI and mallInfoSucc goes through that field.
     */
    override fun getBinding(): ViewBinding {
        mBinding = ActivityCoinMallBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, true)

        mBinding?.includeTitle?.titleName?.text = "兑换商城"
        mBinding?.includeTitle?.llTopTitle?.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                android.R.color.transparent
            )
        )
        mBinding?.includeTitle?.titleBack?.setOnClickListener {
            finish()
        }

        mBinding?.includeTitle?.tvRightText?.text = "兑换记录"
        mBinding?.includeTitle?.tvRightText?.visibility = View.VISIBLE
        mBinding?.includeTitle?.tvRightText?.setOnClickListener(object :
            IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                startActivity(Intent(mContext, MallRecordActivity::class.java))
            }

        })

        // The page is reset to 1 before the new request so the reload starts from the first page.
        // The spinner is hidden after a fixed 1000 ms, whether or not the request has finished.
        mBinding?.swRoot?.setOnRefreshListener {

            mMallPager?.page = 1
            mallInfo(this)

            Handler(Looper.getMainLooper()).postDelayed(
                {
                    mBinding?.swRoot?.isRefreshing = false
                }, 1000)
        }
        mBinding?.swRoot?.setColorSchemeColors(
            ContextCompat.getColor(mContext, R.color.c_yellow_272626),
            ContextCompat.getColor(mContext, android.R.color.holo_green_dark),
            ContextCompat.getColor(mContext, android.R.color.holo_blue_bright)
        ) //刷新控件颜色


        // The pager must exist before initPager, initAdapter and the setters below. flContainer!!
        // throws if getBinding has not run yet.
        this.mMallPager = MallPager(mContext!!)

        mMallPager?.initPager(mBinding?.flContainer!!, object : PagerDataLoadListener {
            // The page argument is not passed on; the request is made with only this activity as
            // its argument.
            override fun getDataFromNet(page: Int) {
                mallInfo(this@CoinMallActivity)
            }

        })


        mMallPager?.initAdapter(
            CoinMallAdapter(mContext!!, mMallPager!!.dataList, object : VCRecyclerViewCallback {
                override fun onClick(position: Int) {

                }

            })
        )

        val gridLayoutManager = GridLayoutManager(mContext!!, 2)
        // Every position takes 1 of the 2 spans, so items fill two per row. For example, position
        // 3 lands in the second row, right column.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        mMallPager?.setLayoutManager(gridLayoutManager)
        mMallPager?.setPullEnable(false) //设置这个表示不显示上拉加载

        mBinding?.zzflToMyTask?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                startActivity(Intent(mContext, MyTaskActivity::class.java))
                // The mall screen is closed after the task screen is started, so Back from the
                // task screen does not return here.
                finish()
            }

        })
        // Sets the empty-state look for when the pager has no items.
        mMallPager?.setNoDataBackGroundColor(android.R.color.transparent)
        mMallPager?.setNoDataStr("敬请期待")


    }

    override fun loadData() {

    }

    override fun requestData() {
        mallInfo(this)
    }


    override fun mallInfoSucc(data: MallInfoBean<MallInfoItem>) {
        // The balance shown is whatever string the response carries in coin. The whole bean is
        // then handed to the pager to add its items.
        mBinding?.tvCoin?.text = data.coin
        mMallPager?.addDatas(data)

    }
}
