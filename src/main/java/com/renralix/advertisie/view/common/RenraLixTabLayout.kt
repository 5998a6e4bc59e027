/*
 * Extends the Material TabLayout so that tab styling is handed to one registered
 * RenraLixTabCheckChangeListener. setCheckedStyle and setUnCheckedStyle pass a tab to the
 * listener's onCheck or onUnCheck and return that same tab; with no listener they only return it.
 */
package com.renralix.advertisie.view.common

import android.app.ActionBar
import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout
import com.renralix.advertisie.view.common.core.RenraLixTabCheckChangeListener

/**
 * TabLayout 标签布局
 * 状态管理：setCheckedStyle()/setUnCheckedStyle() 通过回调处理选中与未选中样式
 */
class RenraLixTabLayout<T> : TabLayout {
    private var mTabCheckChangeListener: RenraLixTabCheckChangeListener? = null

    /**
     * 接口的回调设置
     */
    fun addTabCheckChangeListener(listener: RenraLixTabCheckChangeListener) {
        // A later call replaces the earlier listener, since only one is kept.
        this.mTabCheckChangeListener = listener
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val titlesDataList: MutableList<T> by lazy { ArrayList<T>() }

    private val titleViewList: MutableList<ActionBar.Tab> by lazy { ArrayList<ActionBar.Tab>() }

    private val checkMap by lazy { HashMap<Int,Tab>() }

    fun setCheckedStyle(tab: Tab?):Tab {
        // A null tab never reaches the listener; a new tab from newTab is returned instead.
        if (tab == null) return newTab()
        mTabCheckChangeListener?.onCheck(tab)
        return tab
    }

    fun setUnCheckedStyle(tab: Tab?):Tab {
        if (tab == null) return newTab()
        mTabCheckChangeListener?.onUnCheck(tab)
        return tab
    }


    fun setList(){}
}
