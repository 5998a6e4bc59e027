/*
 * Declares the callbacks for a task screen: sign-in, mission data loaded, and sign-in success or
 * failure.
 */
package com.renralix.advertisie.iview.mine

import com.renralix.advertisie.bean.bean.MineMissionBean
import com.renralix.advertisie.bean.bean.MineSignBean

/**
 * @title: 我的任务
 * @projectName advertisie
 */
interface MyTaskIView {

    fun autoSign()

    fun mineMissionsucc(data: MineMissionBean)

    fun mineSignSucc(data: MineSignBean)

    fun mineSignFail()


}
