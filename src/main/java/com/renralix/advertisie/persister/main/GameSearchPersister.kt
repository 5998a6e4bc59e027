/*
 * Sends a game search from the fragment's paramMap and, on a non-null reply, records the lastIdx
 * that was sent as preLastIdx before passing the list to searchGameSucc; failures only show the
 * returned message.
 */
package com.renralix.advertisie.persister.main

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.fragment.sub.GameSearchFragment
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.search.SearchGameIteractor
import com.renralix.advertisie.util.T

interface GameSearchPersister {
    fun searchGame(fragment: GameSearchFragment, gameName: String?,lastIdx: String?): Unit = with(fragment) {
        if (gameName == null || lastIdx == null) {
            return
        }
        // The map belongs to the fragment and is reused, so clearing drops keys left by an earlier
        // request.
        paramMap.clear()
        paramMap.put("lastIdx", lastIdx)
        paramMap.put("searchText", gameName)
        // parentContext must be non-null here or the !! throws.
        SearchGameIteractor().conn(parentContext!!, paramMap, object : NetAction<ListNewBean<GameInfoBean>> {
            override fun succ(data: ListNewBean<GameInfoBean>?) {
                if (data != null) {
                    data.preLastIdx = lastIdx
                    searchGameSucc(data)
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun searchGameSucc(data: ListNewBean<GameInfoBean>)
}
