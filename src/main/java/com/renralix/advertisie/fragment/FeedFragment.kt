/*
 * Shows a six-category feed in a ViewPager2 under a TabLayout whose tabs use custom
 * title-and-indicator views. Two lists keep the tabs and pages in step: titleTabs maps each tab to
 * its page index, and checkTabList holds the one tab that is currently styled as checked. Tapping
 * a tab moves the pager, and swiping the pager restyles and selects the matching tab. Page 2 is
 * the video page, which hides the add button and turns the video fragment's sound on or off. The
 * fragment registers with FeedOptManager in initData and unregisters in onDestroy, so that a
 * successful post switches to the matching category page.
 */
package com.renralix.advertisie.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.activity.feed.AddFeedActivity
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.FeedTypeBean
import com.renralix.advertisie.databinding.FragmentCommunityBinding
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.fragment.sub.FeedSubListFragment
import com.renralix.advertisie.fragment.sub.FeedVideoFragment
import com.renralix.advertisie.recyclerview.v2adpter.CommunityVp2Adapter
import com.renralix.advertisie.util.DipUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.FeedOptManager
import com.renralix.advertisie.view.common.RenraLixTextView

/**
 * 信息流
 */
class FeedFragment : BaseFragment(), FeedOptManager.OnFeedPubListener {
    /**
     * Set in getBinding; every later view access goes through ?. so calls made while it is null do
     * nothing.
     */
    private var mBinding: FragmentCommunityBinding? = null
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        mBinding = FragmentCommunityBinding.inflate(layoutInflater)
        return mBinding!!
    }

    /**
     * Order matters: the pager index of each entry is its position here, so indexes 2 to 5 used
     * elsewhere depend on this order.
     */
    private var mFeedTypeList: MutableList<FeedTypeBean> = mutableListOf()
    private val mAdapter: CommunityVp2Adapter by lazy {//viewpager需要的适配器
        CommunityVp2Adapter(parentContext as BaseActivity, mFeedTypeList)
    }
    /**
     * Makes selectedSelf jump to the video page only the first time it is called.
     */
    private var mHasOpen = false

    override fun initData() {
        mFeedTypeList.add(FeedTypeBean("关注", "-2"))
        mFeedTypeList.add(FeedTypeBean("推荐", "-1"))
        mFeedTypeList.add(FeedTypeBean("视频", "-3"))
        mFeedTypeList.add(FeedTypeBean("图文", "0"))
        mFeedTypeList.add(FeedTypeBean("吃瓜", "1"))
        mFeedTypeList.add(FeedTypeBean("树洞", "2"))
        FeedOptManager.INSTANCE.register(this);
    }

    /**
     * The first call shows page 2 ("视频") without animation; later calls keep whatever page the
     * user is on.
     */
    fun selectedSelf() {
        if (!mHasOpen) {
            mHasOpen = true;
            mBinding?.vp2Container?.setCurrentItem(2, false)
        }
    }

    override fun initUi() {
        //整个tabitem添加选中事件
        mBinding?.tlTitle?.addOnTabSelectedListener(tabLisnter)
        mBinding?.vp2Container?.setAdapter(mAdapter)
        mBinding?.vp2Container?.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        // With six pages, a limit of 5 keeps every page alive from any position, since no two
        // pages are more than 5 apart.
        mBinding?.vp2Container?.offscreenPageLimit = 5
        mBinding?.vp2Container?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Runs for both swipes and programmatic setCurrentItem; leaving or entering page 2
            // toggles the add button and the video sound.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setTabPos(position)
                if(position==2){
                    mBinding?.ivAddFeed?.visibility = View.GONE
                    updateFeedVideo(true)
                }else{
                    mBinding?.ivAddFeed?.visibility = View.VISIBLE
                    updateFeedVideo(false)
                }
            }
        });

        // The tab listener is already attached, so tabs added here can fire onTabSelected.
        initTabs()
        mBinding?.ivAddFeed?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                var intent = Intent(parentContext, AddFeedActivity::class.java)
                startActivity(intent)
            }

        })
    }

    /**
     * Tabs in pager order; indexOf on this list converts a tab into its page index.
     */
    private var titleTabs: MutableList<Tab> = mutableListOf()
    /**
     * Holds at most one tab, the one drawn as checked; it must be filled before any onTabSelected
     * call reads index 0.
     */
    private var checkTabList: MutableList<Tab> = mutableListOf()

    private var tabLisnter = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab?) {
            // Throws if no tab has been checked yet, which initTabs prevents by filling the list
            // before adding tabs.
            val curTab = this@FeedFragment.checkTabList[0];
            if (tab != null && tab != curTab) {
                setCheckedStyle(tab)
                setUnCheckedStyle(curTab)
                this@FeedFragment.checkTabList.clear()
                this@FeedFragment.checkTabList.add(tab)
                var index = titleTabs.indexOf(tab);
                // This triggers onPageSelected, and setTabPos then returns early because the page
                // already matches the checked tab.
                mBinding?.vp2Container?.setCurrentItem(index, false);
            }

        }

        override fun onTabUnselected(tab: Tab?) {
        }

        // Tapping the current tab again refreshes its list, but only when that page is a
        // FeedSubListFragment.
        override fun onTabReselected(tab: Tab?) {
            tab ?: return
            val index = titleTabs.indexOf(tab);
            var fragment = mAdapter.getFragmentByPos(index);
            if (fragment != null && fragment is FeedSubListFragment) {
                fragment.updateList();
            }
        }
    }


    private fun initTabs() {
        titleTabs.clear()
        mBinding?.tlTitle?.removeAllTabs()
        this.mFeedTypeList.forEach {
            val tabView = getNewTab(it.name)
            if (this.mFeedTypeList.indexOf(it) == 0) {
                //选中第一个类型
                setCheckedStyle(tabView)
                // Done before addTab, because TabLayout selects the first added tab and fires
                // onTabSelected, which reads checkTabList[0]; since it is the same tab, nothing
                // else happens.
                this@FeedFragment.checkTabList.clear()
                this@FeedFragment.checkTabList.add(tabView)
            } else {
                setUnCheckedStyle(tabView)
            }
            this@FeedFragment.titleTabs.add(tabView)
            mBinding?.tlTitle?.addTab(tabView)
        }
    }

    override fun onResume() {
        super.onResume()
        immersiveStatusBar(android.R.color.transparent, true);
        updateFeedVideo(true)
    }

    override fun onPause() {
        super.onPause()
        updateFeedVideo(false)
    }

    /**
     * Example: a swipe to page 3 unchecks the old tab and checks "图文". The call to selectTab also
     * runs onTabSelected while the old tab is still in checkTabList, so both paths end with posTab
     * as the only checked tab.
     */
    fun setTabPos(position: Int) {
        if (checkTabList.size == 0) return;
        val curTab = checkTabList[0];
        // Returns early when the page already matches the checked tab, which stops tab selection
        // and page selection from calling each other over and over.
        if (position == titleTabs.indexOf(curTab)) {
            return;
        }
        setUnCheckedStyle(curTab);
        val posTab = titleTabs.get(position)
        mBinding?.tlTitle?.selectTab(posTab)
        setCheckedStyle(posTab)
        checkTabList.clear()
        checkTabList.add(posTab)
    }

    override fun requestData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        FeedOptManager.INSTANCE.unregister(this)
    }


    /**
     * tab title style
     * */
    private fun getNewTab(name: String): Tab {
        // Returns null when the binding is null, and the final tab!! then throws.
        var tab = mBinding?.tlTitle?.newTab()
        tab?.view?.setBackground(null)
        tab?.view?.setLongClickable(false)
        if (tab?.customView == null) {
            val customView = View.inflate(parentContext, R.layout.tab_item_rank, null)
            tab?.customView = customView
        }
        tab?.customView?.apply {
            val textView = findViewById<TextView?>(R.id.tvTitle)
            textView?.setText(name)
            val indicateView = findViewById<RenraLixTextView?>(R.id.zztvIndicate)
            indicateView?.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        parentContext!!,
                        R.color.c_green_00ed7d
                    )
                )
                val layoutParam = layoutParams
                // getDimension returns pixels; if the context is missing, the width falls back to
                // 20 pixels.
                layoutParam.width = parentContext?.resources?.getDimension(
                    R.dimen.size_25
                )?.toInt() ?: 20
                // The indicator bar is 2 dp high, converted to pixels for the layout params.
                layoutParam.height =
                    DipUtil.dip2px(parentContext,(2).toFloat())
                if (layoutParam is LinearLayout.LayoutParams) {
                    layoutParam.topMargin = parentContext?.resources?.getDimension(
                        R.dimen.size_2
                    )?.toInt() ?: 2
                }
                layoutParams = layoutParam
            }
        }
        // setTooltipText exists from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab?.view?.setTooltipText(null)
        }
        return tab!!
    }

    fun setCheckedStyle(tab: Tab): Tab {
        var tabTvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
        tabTvTitle?.setTextColor(
            ContextCompat.getColor(
                parentContext!!, R.color.c_black_000000
            )
        )
        tabTvTitle?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

        // getDimension gives pixels; px2dip turns the value back into a unit count for
        // setTextSize, whose default unit is sp.
        val textSizeSp = parentContext?.resources?.getDimension(R.dimen.text_size_13)
        if (textSizeSp != null) {
            tabTvTitle?.setTextSize(DipUtil.px2dip(parentContext!!, textSizeSp))
        }
        var indicateTv = tab.customView?.findViewById<RenraLixTextView>(R.id.zztvIndicate)
        indicateTv?.visibility = View.VISIBLE

        return tab
    }

    /**
     * Uses the same text size as the checked style, so only the colour, weight and indicator
     * change between the two states.
     */
    fun setUnCheckedStyle(tab: Tab): Tab {
        var tabTvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
        tabTvTitle?.setTextColor(
            ContextCompat.getColor(
                parentContext!!, R.color.c_black_626262
            )
        )
        tabTvTitle?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        val textSizeSp = parentContext?.resources?.getDimension(R.dimen.text_size_13)
        if (textSizeSp != null) {
            tabTvTitle?.setTextSize(DipUtil.px2dip(parentContext!!, textSizeSp))
        }
        var indicateTv = tab.customView?.findViewById<RenraLixTextView>(R.id.zztvIndicate)
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab height does not
        // change when it is unchecked.
        indicateTv?.visibility = View.INVISIBLE

        return tab
    }

    //发布成功后切换到对应页面
    override fun onFeedPubSucc(data: FeedListItem) {
        // The type ids match those in initData: "0", "1" and "2" sit at pages 3, 4 and 5. Any
        // other type leaves the page unchanged.
        if (data.type == "0") {
            mBinding?.vp2Container?.setCurrentItem(3, false)
        } else if (data.type == "1") {
            mBinding?.vp2Container?.setCurrentItem(4, false)
        } else if (data.type == "2") {
            mBinding?.vp2Container?.setCurrentItem(5, false)
        }
    }

    /**
     * Sound is turned on only when true is passed and page 2 is showing. For example, onResume
     * while on page 0 still ends in onFragmentShow(false).
     */
    fun updateFeedVideo(isOpenSound: Boolean) {
        try {
            var videoFragment = mAdapter.getFragmentByPos(2);
            if (isOpenSound) {
                if (mBinding?.vp2Container?.currentItem == 2) {
                    if (videoFragment is FeedVideoFragment) {
                        videoFragment.onFragmentShow(true)
                    }
                    return
                }
            }
            if (videoFragment is FeedVideoFragment) {
                videoFragment.onFragmentShow(false)
            }
        } catch (e: Exception) {
        }


    }

}
