/*
 * Supplies the two search sub-pages for a ViewPager2, creating each fragment on first request and
 * returning the stored instance afterwards.
 */
package com.renralix.advertisie.recyclerview.v2adpter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.fragment.sub.GameSearchFragment
import com.renralix.advertisie.fragment.sub.UserSearchFragment

/**
 * 搜索二级Tab
 */
class SearchVp2Adapter(mActivity: BaseActivity) : FragmentStateAdapter(mActivity) {

    var fragmentMap: HashMap<Int, BaseFragment> = HashMap()

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        var fragment = fragmentMap[position]
        if (fragment != null) {
            return fragment
        }
        // Only position 0 selects game search; any other position, including ones outside the item
        // count, gets user search.
        fragment = if (position == 0) GameSearchFragment() else UserSearchFragment()
        fragmentMap[position] = fragment
        return fragment
    }
}
