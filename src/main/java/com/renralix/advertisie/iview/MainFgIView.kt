/*
 * Callbacks that deliver home info success or failure, with a code and message, and home games to
 * a view; the MainFragment.get extension does nothing by default.
 */
package com.renralix.advertisie.iview

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.HomeInfoBean
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.fragment.MainFragment

interface MainFgIView {

    fun homeInfoSucc(data: HomeInfoBean?)

    fun homeInfoFail(code: Int, message: String)

    fun homeGameSucc(data: ListBean<GameInfoItem>?)

    fun MainFragment.get() {
    }

}
