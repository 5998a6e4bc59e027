/*
 * Loads one page of the user ranking for a game id on behalf of a RankUserFragment. On every call
 * the fragment's paramMap is cleared and refilled with gid and lastIdx, so nothing from an earlier
 * request carries over. A non-null response is stamped with the lastIdx it answers before
 * rankUserSucc receives it. A null response is dropped, and failures only pass their message to
 * T.showMessage.
 */
package com.renralix.advertisie.persister.fg

import com.renralix.advertisie.bean.bean.RankUserBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.fragment.sub.RankUserFragment
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.rank.RankUserIteractor
import com.renralix.advertisie.util.T

interface RankUserFgPersister {
    fun rankUser(fragment: RankUserFragment, lastIdx: String, gid: String): Unit = with(fragment) {
        paramMap.clear()
        paramMap["gid"] = gid
        paramMap["lastIdx"] = lastIdx
        RankUserIteractor().conn(parentContext, paramMap, object :
            NetAction<RankUserBean<UserInfoBean>> {
            override fun succ(data: RankUserBean<UserInfoBean>?) {
                data?.let {
                    data.preLastIdx = lastIdx
                    rankUserSucc(it)
                }

            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun rankUserSucc(data: RankUserBean<UserInfoBean>)
}
