/*
 * Shows a search screen with a back button and two titled tabs kept in step with a horizontal
 * ViewPager2 whose pages come from SearchVp2Adapter. getBinding inflates the layout first, and
 * loadUI then wires the back button, tab listener and page callback before initTabs builds the
 * tabs. A tab tap goes through the listener, which restyles the tabs and moves the pager. A swipe
 * goes through setTabPos, which restyles the tabs and selects the matching one. Both paths keep
 * checkTabList holding the one checked tab and return early when it already matches, so neither
 * loops back into the other.
 */
package com.renralix.advertisie.activity.main

import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.ActivitySearchBinding
import com.renralix.advertisie.recyclerview.v2adpter.SearchVp2Adapter
import com.renralix.advertisie.util.DipUtil
import com.renralix.advertisie.view.common.RenraLixTextView

class SearchActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySearchBinding
    private val titles = mutableListOf("游戏", "用户")
    private val titleTabs: MutableList<TabLayout.Tab> = mutableListOf()//tab的所有选项
    /**
     * Holds at most one tab, read at index 0, so it must be filled by initTabs before any
     * selection or page callback reads it.
     */
    private val checkTabList: MutableList<TabLayout.Tab> =
        mutableListOf() // 被选中的 tab 集合， 对应 ViewPager 中 currentItem。
    private val mAdapter: SearchVp2Adapter by lazy { SearchVp2Adapter(mContext as BaseActivity) }

    private val tabLisnter = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The first addTab on an empty TabLayout selects that tab and calls this method, so
            // initTabs fills checkTabList before addTab; the tab then equals preTab and this
            // returns early.
            val preTab = checkTabList[0]
            if (null == tab || tab == preTab) return
            setCheckedStyle(tab)
            setUnCheckedStyle(preTab)

            checkTabList.clear()
            checkTabList.add(tab)
            val curPos = titleTabs.indexOf(tab)
            // Changing currentItem fires onPageSelected, and setTabPos then returns at once
            // because checkTabList already holds this tab.
            mBinding.vp2Container.currentItem = curPos
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (null == tab) return
            val curPos = titleTabs.indexOf(tab)

        }
    }

    override fun getBinding(): ViewBinding {
        mBinding = ActivitySearchBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun requestData() {
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, true)
        mBinding.includeTitle.titleBack.setOnClickListener {
            finish()
        }
        // The listener is attached before initTabs, so it already receives the selection made when
        // the first tab is added.
        mBinding.tlTitle.addOnTabSelectedListener(tabLisnter)
        mBinding.vp2Container.let {
            it.adapter = mAdapter
            it.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setTabPos(position)
                }
            })
        }

        initTabs()
    }

    private fun initTabs() {
        titleTabs.clear()
        mBinding.tlTitle.removeAllTabs()
        titles.forEach {
            val tab = getNewTab(it)
            // Only the first title starts checked; every other tab gets the unchecked style.
            if (titles.indexOf(it) == 0) {
                setCheckedStyle(tab)
                checkTabList.clear()
                checkTabList.add(tab)
            } else {
                setUnCheckedStyle(tab)
            }
            titleTabs.add(tab)
            mBinding.tlTitle.addTab(tab)
        }
    }

    // ViewPager 翻页时同步 tab 的选中状态
    fun setTabPos(pos: Int) {
        if (checkTabList.size == 0) return
        val oldTab = checkTabList[0]
        // For example, tapping the second tab moves the pager to page 1, and setTabPos(1) stops
        // here because index 1 is already the checked tab.
        if (pos == titleTabs.indexOf(oldTab)) return // 已是当前选中项
        setUnCheckedStyle(oldTab)
        val newTab = titleTabs[pos]
        // selectTab runs onTabSelected, which restyles the tabs and updates checkTabList in the
        // same way, so the steps below repeat that work with the same result.
        mBinding.tlTitle.selectTab(newTab)
        setCheckedStyle(newTab)
        // 更新被点击项
        checkTabList.clear()
        checkTabList.add(newTab)
    }

    private fun getNewTab(name: String): TabLayout.Tab {
        val mNewTab = mBinding.tlTitle.newTab()
        mNewTab.view.background = null // 清除Tab的原生点击水波纹背景
        mNewTab.view.isLongClickable = false // 禁止长按Tab
        if (null == mNewTab.customView) {
            // The inflated layout supplies the tvTitle and zztvIndicate views that the style
            // methods look up.
            mNewTab.customView = View.inflate(mContext, R.layout.tab_item_rank, null)
        }
        val tvTitle: TextView? = mNewTab.customView?.findViewById(R.id.tvTitle)
        tvTitle?.let {
            it.text = name
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// 清除Tab tooltipText，避免显示名字toast
            mNewTab.view.tooltipText = null
        }
        return mNewTab
    }

    // 更新被点击的tab选项样式
    fun setCheckedStyle(tab: TabLayout.Tab): TabLayout.Tab {

        val tvTitle: TextView? = tab.customView?.findViewById(R.id.tvTitle)
        tvTitle?.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_000000))
        tvTitle?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // The text size is read as a pixel dimension, converted by DipUtil and passed to textSize,
        // which takes sp units.
        val px2Dip = DipUtil.px2dip(mContext, mContext.resources.getDimension(R.dimen.text_size_15))
        tvTitle?.textSize = px2Dip

        val tvIndicate: RenraLixTextView? = tab.customView?.findViewById(R.id.zztvIndicate)
        tvIndicate?.let {
            it.visibility = View.VISIBLE
        }
        return tab
    }

    // 更新未选中的tab选项样式
    fun setUnCheckedStyle(tab: TabLayout.Tab): TabLayout.Tab {

        // The unchecked style uses the same color and size as the checked one, so the two differ
        // only in the bold weight and the indicator's visibility.
        val tvTitle: TextView? = tab.customView?.findViewById(R.id.tvTitle)
        tvTitle?.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_000000))
        tvTitle?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        val dimension = mContext.resources?.getDimension(R.dimen.text_size_15)
        dimension?.let {
            val px2Dip = DipUtil.px2dip(mContext, it)
            tvTitle?.textSize = px2Dip
        }

        val tvIndicate: RenraLixTextView? = tab.customView?.findViewById(R.id.zztvIndicate)
        tvIndicate?.let {
            // INVISIBLE still keeps the indicator's space in the layout, so the tab's size does
            // not change when the check moves.
            it.visibility = View.INVISIBLE
        }
        return tab
    }

    /**
     * Left empty, like requestData; all of this screen's setup happens in loadUI.
     */
    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
