/*
 * Callback through which a view receives home games, possibly null.
 */
package com.renralix.advertisie.iview

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.ListBean

interface GameFgIView {

    fun homeGameSucc(data: ListBean<GameInfoItem>?)

}
