/*
 * Lists the user's exchange records as a paged list. loadUI builds a ListPager in flContainer,
 * attaches a MallRecordAdapter over the pager's dataList, and sets a vertical layout manager and
 * empty-state text. Whenever the pager asks for a page, the listener calls mallOrder with that
 * page number as a string. requestData fetches the pager's current page the same way, and
 * mallOrderSucc hands each returned ListBean to the pager. Because mPager is created in loadUI,
 * requestData depends on loadUI having run; otherwise the page argument becomes the string "null".
 */
package com.renralix.advertisie.activity.mall

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.MallOrderItem
import com.renralix.advertisie.databinding.ActivityMallRecordBinding
import com.renralix.advertisie.iview.mall.MallRecordIView
import com.renralix.advertisie.persister.mall.MallRecordPersister
import com.renralix.advertisie.recyclerview.adapter.MallRecordAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.pager.ListPager

class MallRecordActivity : BaseActivity(), MallRecordPersister, MallRecordIView {

    private var mBinding: ActivityMallRecordBinding? = null

    override fun getBinding(): ViewBinding {
        mBinding = ActivityMallRecordBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun loadData() {

    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, true)
        mBinding?.includeTitle?.titleName?.text = "兑换记录"
        mBinding?.includeTitle?.llTopTitle?.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_white_ffffff
            )
        )
        mBinding?.includeTitle?.titleBack?.setOnClickListener(onBackClick())
        // The right-hand icon is only made visible here; no image or click handler is set for it
        // on this screen.
        mBinding?.includeTitle?.titleRightIcon?.visibility = View.VISIBLE
        // The pager must exist before the adapter is built from mPager!!.dataList; if that order
        // were reversed, the !! would throw.
        mPager = ListPager(mContext)
        mPager?.initPager(
            mBinding?.flContainer,
            object : PagerDataLoadListener {
                override fun getDataFromNet(pos: Int) {
                    // The qualified this is needed because a plain this inside the anonymous
                    // listener refers to the listener rather than the activity.
                    mallOrder(this@MallRecordActivity, pos.toString())
                }
            })
        mAdapter = MallRecordAdapter(mContext, mPager!!.dataList)
        mPager?.initAdapter(mAdapter!!)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mPager?.recyclerView?.setLayoutManager(linearLayoutManager)
        mPager?.setNoDataStr("还没有兑换的福利")
    }

    private fun onBackClick() = View.OnClickListener {
        finish()
    }

    /**
     * Created in loadUI and read by requestData and mallOrderSucc through safe calls.
     */
    private var mPager: ListPager<MallOrderItem>? = null

    private var mAdapter: MallRecordAdapter? = null

    override fun requestData() {
        mallOrder(this@MallRecordActivity, mPager?.page.toString())
    }

    override fun mallOrderSucc(data: ListBean<MallOrderItem>) {
        // Each response page is passed unchanged to the pager, which owns the list shown by the
        // adapter.
        mPager?.addDatas(data)
    }
}
