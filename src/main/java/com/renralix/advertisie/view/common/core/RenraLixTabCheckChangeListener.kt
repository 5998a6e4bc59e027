/*
 * Declares the callbacks RenraLixTabLayout calls when a tab should take its selected or unselected
 * style.
 */
package com.renralix.advertisie.view.common.core

import com.google.android.material.tabs.TabLayout

/**
 * RenraLixTabLayout 选中状态变化回调
 */
interface RenraLixTabCheckChangeListener {

    fun onCheck(tab: TabLayout.Tab)

    fun onUnCheck(tab: TabLayout.Tab)
}
