/*
 * Loads the user's own info for a MineFragment through its cleared paramMap, passing even a null
 * result to mineInfoSucc and showing the message on failure.
 */
package com.renralix.advertisie.persister

import com.renralix.advertisie.bean.bean.MineInfoV2Bean
import com.renralix.advertisie.fragment.MineFragment
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.mine.MineInfoV2Iteractor
import com.renralix.advertisie.util.T

/**
 * @className： MineFgPersister
 * @desc：    MineFg 持久化
 */
interface MineFgPersister {
    /**
     *获取 我的信息
     */
    fun mineInfo(fragment: MineFragment): Unit = with(fragment) {
        paramMap.clear()
        // parentContext must be set before this runs; the !! throws a NullPointerException when it
        // is null.
        MineInfoV2Iteractor().conn(parentContext!!,paramMap, object : NetAction<MineInfoV2Bean> {
            override fun succ(data: MineInfoV2Bean?) {
                mineInfoSucc(data)
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
}
