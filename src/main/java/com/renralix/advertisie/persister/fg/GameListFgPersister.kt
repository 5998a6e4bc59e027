/*
 * Fetches game data for a GameListFragment in two calls that can run separately. The one-argument
 * gameListByTag loads the tag list with no parameters, and the three-argument overload loads one
 * page of games for a tag id. Both clear the fragment's paramMap first and forward only non-null
 * results to the matching abstract callback. Failures go to T.showMessage, and their code is
 * ignored.
 */
package com.renralix.advertisie.persister.fg

import com.renralix.advertisie.bean.bean.GameTypeBean
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.fragment.GameListFragment
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.home.HomeListTagIteractor
import com.renralix.advertisie.iteractor.plat.home.HomeTagListIteractor
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ZZL

interface GameListFgPersister {
    fun gameListByTag(fragment: GameListFragment): Unit = with(fragment) {
        paramMap.clear()
        HomeTagListIteractor().conn(parentContext, paramMap, object :
            NetAction<ListNewBean<GameTypeBean>> {
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }

            override fun succ(data: ListNewBean<GameTypeBean>?) {
                data?.let { gameTagListSucc(it) }
            }
        })
    }

    fun gameTagListSucc(data: ListNewBean<GameTypeBean>)

    fun gameListByTag(fragment: GameListFragment, tid: String?, pageNo: String?): Unit = with(fragment) {
        paramMap.clear()
        // A null tid is sent as the text "null", since tid + "" appends to the string form of
        // null.
        paramMap["tid"] = tid + ""
        // The page number is read from mPager at call time. If mPager is null, toString on the
        // null result yields the text "null".
        paramMap["pageNo"] = mPager?.page.toString() + ""

        HomeListTagIteractor().conn(parentContext, paramMap, object :
            NetAction<ListBean<GameInfoBean>> {
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }

            override fun succ(data: ListBean<GameInfoBean>?) {
                if (data != null) {
                    gameListByTagSucc(data)
                    ZZL.d("GameListFragment===HomeListTagIteractor")
                }
            }
        })
    }

    fun gameListByTagSucc(data: ListBean<GameInfoBean>)
}
