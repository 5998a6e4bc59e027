/*
 * Supplies the four fixed pages of the main ViewPager2 screen and keeps the fragment built for
 * each position in fragmentMap, so the host can reach the home and feed pages through the typed
 * getters. The map fills only as createFragment runs, so a getter returns null until the pager has
 * asked for that page.
 */
package com.renralix.advertisie.recyclerview.v2adpter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.fragment.FeedFragment
import com.renralix.advertisie.fragment.GameListFragment
import com.renralix.advertisie.fragment.MainFragment
import com.renralix.advertisie.fragment.MineFragment
import com.renralix.advertisie.fragment.base.BaseFragment

class MainVp2Adapter(mActivity: BaseActivity) : FragmentStateAdapter(mActivity) {

    /**
     * Keyed by page position; a later createFragment call for the same position replaces the
     * stored entry.
     */
    var fragmentMap: HashMap<Int, BaseFragment> = HashMap()

    override fun getItemCount(): Int {
        return 4
    }

    /**
     * Each call creates a new fragment and records it by position, which getMainFragment
     * and getFeedFragment read back.
     */
    override fun createFragment(position: Int): Fragment {
        var fragment: BaseFragment?
        fragment =  when (position) {
            0 -> {
                MainFragment()
            }
            1 -> {
                GameListFragment()
            }
            2 -> {
                FeedFragment()
            }
            3 -> {
                MineFragment()
            }
            else -> {
                null
            }
        }
        fragmentMap[position] = fragment!!
        return fragment
    }

    fun getMainFragment(): MainFragment? {
        // Index 0 matches the order in createFragment; the type check returns null rather than
        // throwing if the entry has another type.
        val fragment: BaseFragment = fragmentMap[0] ?: return null
        return if (fragment is MainFragment) fragment else null
    }

    fun getFeedFragment(): FeedFragment? {
        val fragment: BaseFragment = fragmentMap[2] ?: return null
        return if (fragment is FeedFragment) fragment else null
    }
}
