/*
 * Loads an age-limit configuration through a network request started by init, then compares a
 * user's birthday against that limit date. Until a successful response stores the configuration,
 * checkIsAdult depends on whatever values toIntSafeDefalutZero yields for the missing fields. The
 * birthday must be eight characters, read as four for the year, two for the month and two for the
 * day.
 */
package com.renralix.advertisie.util.manager

import android.content.Context
import com.renralix.advertisie.bean.bean.YoungCfgBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.app.AppYoungCfgIteractor
import com.renralix.advertisie.util.NumberUtil.toIntSafeDefalutZero
import kotlin.LazyThreadSafetyMode

/**
 * 青少年模式对象管理类
 */
class YoungModeManager {

    /**
     * This stays null until succ runs, and succ may also store null.
     */
    private var mYoungCfgBean : YoungCfgBean? = null

    fun init(context: Context){
        AppYoungCfgIteractor().conn(context
            , hashMapOf() , object : NetAction<YoungCfgBean>{
                override fun succ(data: YoungCfgBean?) {
                    mYoungCfgBean = data
                }

                // A failure is ignored, so any configuration loaded earlier stays in place.
                override fun fail(code: Int, message: String) {

                }
            })
    }

    /**
     * 检测当前用户是否超过限制年龄
     */
    fun checkIsAdult(userBirthday : String): Boolean {
        if (userBirthday.length != 8){
            return false
        }

        val year = toIntSafeDefalutZero(mYoungCfgBean?.limitYear)
        val month = toIntSafeDefalutZero(mYoungCfgBean?.limitMonth)
        val day = toIntSafeDefalutZero(mYoungCfgBean?.limitDate)

        // If a limit falls outside these ranges, no one is treated as adult.
        if (year !in (1949..2100)){
            return false
        }

        if (month !in (1..12)){
            return false
        }

        if (day !in (1..31)){
            return false
        }

        // The user counts as adult when the birthday is on or before the limit date; with a limit
        // of 2006-05-20, "20060520" gives true and "20060521" gives false at the day check, 20 >=
        // 21.
        if (year > toIntSafeDefalutZero(userBirthday.substring(0 , 4))){
            return true
        }else if (year == toIntSafeDefalutZero(userBirthday.substring(0 , 4))){
            if (month > toIntSafeDefalutZero(userBirthday.substring(4 , 6))){
                return true
            }else if (month == toIntSafeDefalutZero(userBirthday.substring(4 , 6))){
                if (day >= toIntSafeDefalutZero(userBirthday.substring(6 , 8))){
                    return true
                }
            }
        }

        return false
    }

    companion object{
        /**
         * This single instance is created lazily under a lock, and init must be called on it to
         * load the limits.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            YoungModeManager()
        }
    }
}
