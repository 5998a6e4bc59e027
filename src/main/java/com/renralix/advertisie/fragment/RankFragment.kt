/*
 * Runs a two-page rank screen where a TabLayout of custom tab views and a ViewPager2 are kept in
 * step by hand. initUi sets up the adapter and both listeners, then initTabs builds one tab per
 * title. Tab taps reach the pager through tabLisnter, and swipes reach the tabs through setTabPos.
 * Both paths share checkTabList, which holds the one tab currently drawn as checked, and
 * titleTabs, whose order matches titles and the pager positions.
 */
package com.renralix.advertisie.fragment

import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.FragmentRankBinding
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.recyclerview.v2adpter.RankVp2Adapter
import com.renralix.advertisie.view.common.RenraLixTextView

class RankFragment : BaseFragment() {

    /**
     * Set in getBinding and read null-safely everywhere else, so UI calls made before inflation do
     * nothing.
     */
    private var mBinding: FragmentRankBinding? = null

    private val titles = mutableListOf("热门榜","排名榜")
    /**
     * Kept in the same order as titles, so indexOf on a tab gives both its pager position and its
     * title index.
     */
    private val titleTabs = mutableListOf<TabLayout.Tab>()
    /**
     * Holds at most one tab, the one drawn in the checked style; both selection paths read index 0
     * and then replace it.
     */
    private val checkTabList = mutableListOf<TabLayout.Tab>()

    /**
     * Built on first use in initUi, after onAttach has set parentContext; the cast requires the
     * host to be a BaseActivity.
     */
    private val mAdapter by lazy {
        RankVp2Adapter(parentContext as BaseActivity)
    }

    override fun initData() {
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and
        // does not attach to container.
        mBinding = FragmentRankBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun requestData() {

    }

    override fun initUi() {
        // The listener is added before initTabs, so if adding the first tab selects it, the
        // listener runs, finds that tab already in checkTabList, and changes nothing.
        mBinding?.tlTitle?.addOnTabSelectedListener(tabLisnter)
        mBinding?.vp2Container?.adapter = mAdapter
        mBinding?.vp2Container?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mBinding?.vp2Container?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // setTabPos returns early when the page already matches the checked tab, so a tab
                // tap that sets currentItem is not restyled a second time.
                setTabPos(position)
            }
        })
        initTabs()
    }

    private val tabLisnter = object :TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Throws if checkTabList is empty; initTabs fills it before any tab is added.
            val oldTab = checkTabList[0]
            if(null!=tab&&tab!=oldTab){
                setCheckedStyle(tab)
                setUnCheckedStyle(oldTab)
                checkTabList.clear()
                checkTabList.add(tab)
                // Example: tapping the second tab gives pos 1, which moves the pager to page 1 and
                // shows titles[1] in zztvRankName.
                val pos = titleTabs.indexOf(tab)
                mBinding?.vp2Container?.currentItem = pos
                // A tab missing from titleTabs gives pos -1, so titles[pos] throws and the handler
                // returns without setting the text.
                try {
                    mBinding?.zztvRankName?.text=titles[pos]
                }catch (e:Exception){
                    return
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    override fun onResume() {
        super.onResume()
        immersiveStatusBar(android.R.color.transparent,true)
    }

    /**
     * The first title's tab goes into checkTabList before addTab runs, so the listener can already
     * read it.
     */
    fun initTabs(){
        titleTabs.clear()
        mBinding?.tlTitle?.removeAllTabs()
        titles.forEach {
            val tab = getNewTab(it)
            // indexOf finds the first match, so a repeated title would also be styled as checked
            // and take over checkTabList.
            if(titles.indexOf(it)==0){
                setCheckedStyle(tab)
                checkTabList.clear()
                checkTabList.add(tab)
            }else{
                setUnCheckedStyle(tab)
            }
            titleTabs.add(tab)
            mBinding?.tlTitle?.addTab(tab)
        }
        if(titles.size>0){
            mBinding?.zztvRankName?.text=titles[0]
        }
    }


    /**
     * Moves the checked style to titleTabs[pos] after a swipe. selectTab fires onTabSelected while
     * checkTabList still holds the old tab, so the listener also restyles both tabs and updates
     * zztvRankName. The lines after it repeat the same styling and list update.
     */
    fun setTabPos(pos:Int){
        if(checkTabList.size==0){
            return
        }
        val oldTab = checkTabList[0]
        val index = titleTabs.indexOf(oldTab)
        if(pos==index){
            return
        }
        setUnCheckedStyle(oldTab)
        val tab = titleTabs[pos]
        mBinding?.tlTitle?.selectTab(tab)
        setCheckedStyle(tab)
        checkTabList.clear()
        checkTabList.add(tab)
    }

    /**
     * Builds a tab whose custom view is the rank tab layout, labelled with name; turning off long
     * click and clearing tooltipText keeps a long press from showing a hint.
     */
    private fun getNewTab(name: String):TabLayout.Tab{
        val tab = mBinding?.tlTitle?.newTab()
        tab?.view?.setBackgroundColor(ContextCompat.getColor(parentContext,R.color.c_white_ffffff))
        tab?.view?.isLongClickable = false

        if (tab?.customView == null) {
            val view: View = View.inflate(parentContext, R.layout.tab_item_rank, null)
            tab?.customView = view
        }

        val title = tab?.customView?.findViewById<TextView>(R.id.tvTitle)
        title?.text=name
        // tooltipText exists from API 26.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            tab?.view?.tooltipText = null
        }
        // Fails here if tlTitle was not bound, because newTab was never called.
        return tab!!
    }

    fun setCheckedStyle(tab:TabLayout.Tab):TabLayout.Tab{
        val title = tab?.customView?.findViewById<TextView>(R.id.tvTitle)
        title?.setTextColor(ContextCompat.getColor(parentContext,R.color.c_black_000000))
        title?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

        val indicate = tab?.customView?.findViewById<RenraLixTextView>(R.id.zztvIndicate)
        indicate?.visibility=View.VISIBLE
        return tab!!
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's space, so the tab's size does not change
     * when its state changes.
     */
    fun setUnCheckedStyle(tab:TabLayout.Tab):TabLayout.Tab{
        val title = tab?.customView?.findViewById<TextView>(R.id.tvTitle)
        title?.setTextColor(ContextCompat.getColor(parentContext,R.color.c_grey_8e8e8e))
        title?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

        val indicate = tab?.customView?.findViewById<RenraLixTextView>(R.id.zztvIndicate)
        indicate?.visibility=View.INVISIBLE
        return tab!!
    }
}
