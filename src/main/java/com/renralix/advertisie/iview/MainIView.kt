/*
 * Callbacks that carry home-init, sign and PK data to a view, plus unRegisterChecked and daySign
 * with no arguments; the MainActivity.guide extension has an empty default body, so implementers
 * may leave it.
 */
package com.renralix.advertisie.iview

import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.bean.bean.HomeInitBean
import com.renralix.advertisie.bean.bean.MineSignBean
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.bean.jbean.pk.PkRevengeRedBean

interface MainIView {

    fun homeInitSucc(data: HomeInitBean)

    fun MainActivity.guide() {
    }

    fun unRegisterChecked()

    fun mineSignSucc(data: MineSignBean)

    fun daySign()

    fun pkRandSucc(data: PkRandBean)

    fun pkRedPointSucc(data: PkRevengeRedBean)

}
