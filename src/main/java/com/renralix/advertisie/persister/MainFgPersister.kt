/*
 * Issues two requests for a MainFragment, the home game list page and the home info, each reusing
 * the fragment's paramMap, which is cleared first so keys from an earlier call are not sent again.
 * Results, null or not, go to homeGameSucc and homeInfoSucc. Only the home info path also reports
 * failures to the fragment, through homeInfoFail.
 */
package com.renralix.advertisie.persister

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.HomeInfoBean
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.fragment.MainFragment
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.home.HomeGameListIteractor
import com.renralix.advertisie.iteractor.plat.home.HomeInfoIteractor
import com.renralix.advertisie.util.T

/**
 * @className： MainFgPersister
 * @desc：    MainFg 持久化
 */
interface MainFgPersister {
    /**
     *获取 首页（游戏）列表数据
     */
    fun homeGameList(fragment: MainFragment): Unit = with(fragment) {
        paramMap.clear()
        // Falls back to page "2" when pager or page is null, the same rule as
        // GamePersister.homeGameList.
        val s = if (pager?.page?.toString() == null) "2" else pager?.page.toString()
        paramMap["pageNo"] = s
        // parentContext must be non-null here; the !! throws otherwise.
        HomeGameListIteractor().conn(parentContext!!,paramMap, object : NetAction<ListBean<GameInfoItem>> {
            override fun succ(data: ListBean<GameInfoItem>?) {
                homeGameSucc(data)
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
    /**
     *获取 首页信息
     */
    fun homeInfo(fragment: MainFragment): Unit = with(fragment) {
        paramMap.clear()
        HomeInfoIteractor().conn(parentContext!!,paramMap, object : NetAction<HomeInfoBean> {
            override fun succ(data: HomeInfoBean?) {
                homeInfoSucc(data)
            }

            override fun fail(code: Int, message: String) {
                homeInfoFail(code,message)
                T.showMessage(message)
            }
        })
    }
}
