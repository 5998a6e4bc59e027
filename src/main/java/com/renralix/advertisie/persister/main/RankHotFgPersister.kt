/*
 * Loads the hot ranking for one lastIdx, stamps a non-null reply with the lastIdx that was sent
 * and passes it to rankPlaySucc; a null reply is dropped and a failure only shows the returned
 * message.
 */
package com.renralix.advertisie.persister.main

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.fragment.sub.RankHotFragment
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.rank.RankHotIteractor
import com.renralix.advertisie.util.T

interface RankHotFgPersister {
    fun rankHot(fragment: RankHotFragment, lastIdx: String): Unit = with(fragment) {
        paramMap.clear()
        paramMap.put("lastIdx", lastIdx)
        // No null check guards parentContext, so the !! throws when it is unset.
        RankHotIteractor().conn(parentContext!!, paramMap, object : NetAction<ListNewBean<GameInfoBean>> {
            override fun succ(data: ListNewBean<GameInfoBean>?) {
                if (data != null) {
                    data.preLastIdx = lastIdx
                    rankPlaySucc(data)
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
}
