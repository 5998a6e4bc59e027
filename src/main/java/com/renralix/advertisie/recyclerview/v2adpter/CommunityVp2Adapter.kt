/*
 * Supplies the pages of a ViewPager2 community tab strip: one page per FeedTypeBean copied in at
 * construction, each backed by a freshly created fragment that is also recorded by position so
 * callers can reach it later through getFragmentByPos.
 */
package com.renralix.advertisie.recyclerview.v2adpter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.FeedTypeBean
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.fragment.sub.FeedSubListFragment
import com.renralix.advertisie.fragment.sub.FeedVideoFragment

/**
 * 社区二级Tab
 */
class CommunityVp2Adapter(mActivity: BaseActivity, datas: List<FeedTypeBean>) : FragmentStateAdapter(mActivity) {

    private val mFeedTypeList by lazy {
        ArrayList<FeedTypeBean>()
    }

    init {
        mFeedTypeList.addAll(datas)
    }

    var fragmentMap: HashMap<Int, BaseFragment> = HashMap()

    override fun getItemCount(): Int {
        return mFeedTypeList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Position 2 gets the video page without a feed type; every other position gets a list
        // page set up with the bean at the same index.
        val childFragment: BaseFragment = if (position == 2) {
            FeedVideoFragment()
        } else {
            FeedSubListFragment().apply {
                try {
                    setFeedType(mFeedTypeList[position])
                } catch (e: Exception) {
                }
            }
        }
        fragmentMap[position] = childFragment
        return childFragment
    }

    fun getFragmentByPos(pos: Int): BaseFragment? = fragmentMap[pos]
}
