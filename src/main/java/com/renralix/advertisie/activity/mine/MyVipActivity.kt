/*
 * Shows the user's VIP level and a paged list of VIP log entries. `loadUI` builds a `ListPager`
 * over `flContainer` and gives it a `VipLogsAdapter` bound to the pager's own `dataList`. The
 * pager asks for pages through `getDataFromNet`, which calls `vipLogs`. Results come back in
 * `vipLogsSucc` and are appended with `addDatas`. The `CLOSE_VIP` flag is shared by the whole
 * process: when it is set, the level shows as 0 and each page arrives empty.
 */
package com.renralix.advertisie.activity.mine

import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.VipLogsItem
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivityMyVipBinding
import com.renralix.advertisie.iview.MyVipIView
import com.renralix.advertisie.persister.MyVipPersister
import com.renralix.advertisie.recyclerview.adapter.VipLogsAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.pager.ListPager
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils

/**
 * 我的Vip界面
 */
class MyVipActivity : BaseActivity(), MyVipPersister, MyVipIView {

    /**
     * Assigned in `getBinding`; every later use goes through safe calls.
     */
    private var mBinding: ActivityMyVipBinding? = null
    /**
     * Null until `loadUI` creates it, so a `requestData` run before that passes a null page string
     * to `vipLogs`.
     */
    var mPager: ListPager<VipLogsItem>? = null

    companion object {
        /**
         * Lives in the companion, so one value applies to every instance; nothing in this file
         * changes it.
         */
        var CLOSE_VIP = false
    }

    override fun getBinding(): ViewBinding {
        mBinding = ActivityMyVipBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun loadData() {
    }

    override fun loadUI() {

        immersiveStatusBar(android.R.color.transparent, true)
        mBinding?.includeTitle?.titleName?.text = "游游Vip"
        mBinding?.includeTitle?.llTopTitle?.setBackgroundColor(
            ContextCompat.getColor(
                mContext!!, android.R.color.transparent
            )
        )
        mBinding?.includeTitle?.titleBack?.setOnClickListener {
            finish()
        }
        // A refresh resets the pager to page 1 and requests it again. The spinner is cleared after
        // a fixed 1000 ms on the main looper, whether or not the request has finished.
        mBinding?.swRoot?.setOnRefreshListener {
            mPager?.page=1
            vipLogs(this,mPager?.page?.toString());
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable { mBinding?.swRoot?.isRefreshing = false }, 1000)
        };
        mBinding?.swRoot?.setColorSchemeColors(
            ContextCompat.getColor(
                mContext!!, R.color.c_yellow_272626
            ), ContextCompat.getColor(mContext!!, android.R.color.holo_green_dark), ContextCompat.getColor(
                mContext!!, android.R.color.holo_blue_bright
            )
        )
        // The pager must exist before `initAdapter`, because the adapter is handed
        // `mPager!!.dataList`; `addDatas` later fills that same list.
        mPager = ListPager(mContext!!)
        mPager!!.initPager(mBinding?.flContainer!!, object :
            PagerDataLoadListener {
            override fun getDataFromNet(page: Int) {
                vipLogs(this@MyVipActivity,page.toString())
            }
        })
        mPager?.initAdapter(
            VipLogsAdapter(
                mContext!!,
                mPager!!.dataList,
                object : VCRecyclerViewCallback {
                    // Item clicks are ignored.
                    override fun onClick(pos: Int) {
                    }
                })
        )
        // Pulling is turned off on the pager, so refreshing goes only through `swRoot`'s listener
        // above.
        mPager?.setPullEnable(false)
        // The stored level is a string with default "0" and is parsed to an int, e.g. "3" displays
        // level 3.
        val vip = SpUtils.getParam(SpConstant.VIP_POINT, "0") as String
        if (CLOSE_VIP){
            mBinding?.vvVip?.setVipNum(0)
        }else{
            mBinding?.vvVip?.setVipNum(NumberUtil.toIntSafeDefalutZero(vip))
        }
        mPager?.setNoDataStr("测试中，暂未开启")
    }

    override fun requestData() {
        vipLogs(this,mPager?.page?.toString())
    }

    /**
     * With `CLOSE_VIP` set, `gameList` is replaced by a new empty list before reaching the pager,
     * so no rows are added.
     */
    override fun vipLogsSucc(data: ListBean<VipLogsItem>) {
        if (CLOSE_VIP){
            data.gameList=ArrayList()
        }
        mPager?.addDatas(data)
    }
}
