/*
 * Supplies the two ranking sub-pages for a ViewPager2, building each fragment once and reusing it
 * from fragmentMap on later requests for the same position.
 */
package com.renralix.advertisie.recyclerview.v2adpter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.fragment.sub.RankHotFragment
import com.renralix.advertisie.fragment.sub.RankUserFragment

/**
 * 排行榜二级Tab
 */
class RankVp2Adapter(mActivity: BaseActivity) : FragmentStateAdapter(mActivity) {

    var fragmentMap: HashMap<Int, BaseFragment> = HashMap()

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // A stored instance is returned as is, because the map is never cleared: each position
        // keeps one fragment object for as long as the adapter lives.
        var fragment = fragmentMap[position]
        if (fragment != null) {
            return fragment
        }
        fragment =  when (position) {
            0 -> {
                RankHotFragment()
            }
            1 -> {
                RankUserFragment()
            }
            else -> {
                null
            }
        }
        fragmentMap[position] = fragment!!
        return fragment
    }
}
