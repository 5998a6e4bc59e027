/*
 * Shows a paged list of PkRandBean records in a BlinkPager placed inside flContainer. loadUI
 * builds the pager and routes each page request to reportList, passing this activity and the
 * current cursor. Results come back through reportListSucc, which stores the next cursor and
 * appends the rows. The pager is set up in loadUI before onResume calls reflashData on it.
 */
package com.renralix.advertisie.activity.pk

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.databinding.ActivityPkRecordBinding
import com.renralix.advertisie.iview.pk.PkRecordIView
import com.renralix.advertisie.persister.pk.PkRecordPersister
import com.renralix.advertisie.recyclerview.adapter.PkRevengeAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.pager.impl.BlinkPager
import com.renralix.advertisie.util.manager.RedPointManager

/**
 * 防守战报
 */
class PkRecordActivity: BaseActivity(), PkRecordIView, PkRecordPersister {
    private lateinit var mBinding: ActivityPkRecordBinding
    private var mPager: BlinkPager<PkRandBean>?=null
    /**
     * Page cursor: "0" asks for the first page, and each successful response replaces it with its
     * lastIdx.
     */
    private var mLastIdx: String="0"
    override fun getBinding(): ViewBinding {
        mBinding=ActivityPkRecordBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun requestData() {

    }

    override fun loadData() {
        // Clears the red-point marker keyed "101001" once this page loads its data.
        RedPointManager.INSTANCE.clearRed("101001")
    }

    override fun loadUI() {
        immersiveStatusBar(R.color.c_white_ffffff,false)
        mBinding.includeTitle.titleName.text = "防守战报"
        mBinding.includeTitle.llTopTitle.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                android.R.color.white
            )
        )
        mBinding.includeTitle.titleBack.setOnClickListener {
            finish()
        }
        mPager= BlinkPager(mContext)
        mPager!!.initPager(mBinding.flContainer as ViewGroup,object : PagerDataLoadListener {
            override fun getDataFromNet(num: Int) {
                // Page 1 resets the cursor to "0" so a refresh starts over, while every later page
                // reuses the lastIdx from the previous response; both branches then make the same
                // call.
                if (num == 1) {
                    mLastIdx = "0"
                    reportList(this@PkRecordActivity,mLastIdx)
                } else {
                    reportList(this@PkRecordActivity,mLastIdx)
                }
            }
        })
        // The adapter is built on the pager's own dataList, which addDatas later fills.
        mPager?.initAdapter(PkRevengeAdapter(mContext,mPager!!.dataList))
    }

    override fun onResume() {
        super.onResume()
        // Back from a revenge game the list is loaded again from its first page.
        mPager?.reflashData()
    }
    override fun reportListSucc(data: ListNewBean<PkRandBean>) {
        // The cursor is saved before the rows are added, so the next page request continues after
        // this batch.
        mLastIdx=data.lastIdx
        mPager?.addDatas(data)
    }
}
