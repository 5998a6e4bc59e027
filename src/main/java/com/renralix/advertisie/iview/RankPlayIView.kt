/*
 * Callback that delivers a possibly null page of GameInfoItem entries.
 */
package com.renralix.advertisie.iview

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.ListBean

interface RankPlayIView {
    fun rankPlaySucc(data: ListBean<GameInfoItem>?)
}
