/*
 * Full-screen, side-scrolling preview of a list of picture URLs that opens at a chosen index.
 * loadData reads the "position" extra and the strings inside an ActivityTransportData extra into
 * mList, which the lazily built adapter wraps. loadUI sets a horizontal LinearLayoutManager, jumps
 * to the start index and adds a scroll listener. When scrolling stops with two items partly
 * visible, the listener snaps to one of them.
 */
package com.renralix.advertisie.activity.feed

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.vo.comm.ActivityTransportData
import com.renralix.advertisie.databinding.ActivityPicturePreviewBinding
import com.renralix.advertisie.recyclerview.adapter.PicturePreViewAdapter
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.ZZL

// 图片预览
class PicturePreViewActivity : BaseActivity() {

    private lateinit var mBinding : ActivityPicturePreviewBinding
    /**
     * Holds only the String entries from the "picurlList" extra; the adapter is built over this
     * same list.
     */
    private val mList: MutableList<String> by lazy { mutableListOf() }
    private val mAdapter: PicturePreViewAdapter by lazy { PicturePreViewAdapter(mContext,mList,null) }

    /**
     * Start index as the raw string extra; it stays null when the extra is absent.
     */
    private var mPos : String? = null

    override fun getBinding(): ViewBinding {
        mBinding = ActivityPicturePreviewBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun loadData() {
        val pos = intent.getStringExtra("position")
        if (pos != null)mPos = pos

        val picurl = intent.getSerializableExtra("picurlList")
        // Non-String entries in the transported list are skipped, and if the extra is missing or
        // has another type the list stays empty.
        if (picurl != null && picurl is ActivityTransportData<*>){
            picurl.list.forEach {
                if (it is String){
                    mList.add(it)
                }
            }
        }
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent,false)
        // A tap anywhere on the title bar closes the preview, not only a tap on the back arrow.
        mBinding.includeTitle.llTopTitle.setOnClickListener {
            finish()
        }
        mBinding.includeTitle.titleBack.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.left_white_arrow))
        val rv = mBinding.rv
        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = mAdapter
        // mPos is passed through NumberUtil.toIntSafeDefalutZero before the jump, including when
        // it is null.
        rv.scrollToPosition(NumberUtil.toIntSafeDefalutZero(mPos))
        autoScrollSetting()// 自动滑动设置
    }

    /**
     * 自动滑动设置
     */
    private fun autoScrollSetting(){
        mBinding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {// 滚动静止时，获取第一个Item和最后一个Item的位置
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager != null && layoutManager is LinearLayoutManager){
                            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                            ZZL.d("first:$firstVisibleItemPosition")
                            ZZL.d("last:$lastVisibleItemPosition")
                            // The snap runs only when two different items are visible; when one
                            // item fills the view, first and last are equal and nothing moves.
                            if (firstVisibleItemPosition != lastVisibleItemPosition){
                                try {
                                    val firstViewHolder =
                                        recyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition)
                                    val firstVisibleItemX =  firstViewHolder?.itemView?.x

                                    val lastViewHolder =
                                        recyclerView.findViewHolderForAdapterPosition(lastVisibleItemPosition)
                                    val lastVisibleItemX = lastViewHolder?.itemView?.x

                                    if (firstVisibleItemX != null && lastVisibleItemX != null){
                                        // With item width W and the last item at firstX + W, this
                                        // is true only when firstX < -W/2. For example, with W =
                                        // 1080: firstX = -800 and lastX = 280 give 540 > 280, so
                                        // it snaps forward; firstX = -300 and lastX = 780 give 540
                                        // < 780, so it snaps back.
                                        if ((lastVisibleItemX - firstVisibleItemX) / 2 > lastVisibleItemX) {
                                            recyclerView.smoothScrollToPosition(lastVisibleItemPosition);
                                        } else {
                                            recyclerView.smoothScrollToPosition(firstVisibleItemPosition);
                                        }
                                    }
                                }catch (e:Exception){}
                            }

                        }
                    }
                }
            }
        })
    }

    /**
     * Nothing is loaded from the network; all data comes from the intent in loadData.
     */
    override fun requestData() {

    }

}
