/*
 * Requests a page of the home game list for a GameFragment through the fragment's paramMap,
 * passing the possibly null result to homeGameSucc and showing the message on failure.
 */
package com.renralix.advertisie.persister

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.fragment.GameFragment
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.home.HomeGameListIteractor
import com.renralix.advertisie.util.T

/**
 * @className： GamePersister
 */
interface GamePersister {
    /**
     *获取 首页（游戏）列表数据
     */
    fun homeGameList(fragment: GameFragment): Unit = with(fragment) {
        paramMap.clear()
        // When pager or its page is null the request asks for page "2"; otherwise a page of 3 is
        // sent as "3".
        val s = if (pager?.page?.toString() == null) "2" else pager?.page.toString()
        paramMap["pageNo"] = s
        HomeGameListIteractor().conn(parentContext!!,paramMap, object : NetAction<ListBean<GameInfoItem>> {
            override fun succ(data: ListBean<GameInfoItem>?) {
                homeGameSucc(data)
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
}
