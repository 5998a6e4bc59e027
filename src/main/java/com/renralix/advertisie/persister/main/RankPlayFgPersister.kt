/*
 * Requests one page of the play ranking, sent as pageNo, and passes a non-null reply to
 * rankPlaySucc; failures only show the returned message, and a null pageNum sends nothing.
 */
package com.renralix.advertisie.persister.main

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.fragment.sub.RankPlayFragment
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.rank.RankPlayIteractor
import com.renralix.advertisie.util.T

interface RankPlayFgPersister {
    fun rankPlay(fragment: RankPlayFragment, pageNum: String?): Unit = with(fragment) {
        if (pageNum == null) {
            return
        }
        paramMap.clear()
        // This request pages by pageNo rather than lastIdx, and the reply is passed on unchanged
        // with no preLastIdx set.
        paramMap.put("pageNo", pageNum)
        RankPlayIteractor().conn(parentContext!!, paramMap, object : NetAction<ListBean<GameInfoItem>> {
            override fun succ(data: ListBean<GameInfoItem>?) {
                if (data != null) {
                    rankPlaySucc(data)
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
}
