/*
 * Callback that delivers a possibly null new-style page of games.
 */
package com.renralix.advertisie.iview

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean

interface RankHotIView {
    fun rankPlaySucc(data: ListNewBean<GameInfoBean>?)
}
