/*
 * Sends a city change to the server and, once it succeeds, passes both the display name and the
 * city number to changeCitySucc; failures show the server message.
 */
package com.renralix.advertisie.persister.mine

import com.renralix.advertisie.activity.mine.SettingActivity
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.mine.MineChangeCityIteractor
import com.renralix.advertisie.util.T

interface SettingPersister {

    fun changeCity(activity: SettingActivity, cityName:String,cityNum:String): Unit = with(activity)
    {
        // Clearing first means only the city code is sent, never entries left by earlier requests.
        paramMap.clear()
        paramMap.put("city", cityNum)
        MineChangeCityIteractor().conn(mContext, paramMap, object : NetAction<Any> {

            override fun succ(data: Any?) {
                changeCitySucc(cityName,cityNum)
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }

        })
    }


    fun changeCitySucc(cityName:String,cityNum:String)

}
