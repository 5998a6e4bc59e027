/*
 * Reports game start, progress and end to the server for a given `gid`. Each method builds its own
 * one-entry HashMap rather than using an activity's map, so any Context can call it. All three
 * share the same success rule: a task-complete dialog appears only when the returned item has both
 * `prizeTips` and `prizeCoin`. Failures just show the message. `endGame` also records an analytics
 * event before its request.
 */
package com.renralix.advertisie.persister

import android.content.Context
import com.renralix.advertisie.bean.bean.DailyMissionItem
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.game.GameEndIteractor
import com.renralix.advertisie.iteractor.plat.game.GameStartIteractor
import com.renralix.advertisie.iteractor.plat.game.GameTraceIteractor
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.T

interface WebAppPersister {

    /**
     * The event uses the caller's `startTime` and is recorded before the request is sent, so it is
     * logged whether or not the server call succeeds.
     */
    fun endGame(context: Context, gid: String, startTime: Long) {
        RenraLixEventManager.INSTANCE.gameEnd(gid, startTime)
        val hashMap: HashMap<String, String> = hashMapOf()
        hashMap["gid"] = gid
        GameEndIteractor().conn(context, hashMap, object : NetAction<DailyMissionItem> {
            override fun succ(data: DailyMissionItem?) {
                // Both fields must be non-null. For example, `prizeCoin` "50" with a tip text
                // shows the dialog. If either field is null, or `data` itself is null, nothing is
                // shown and the call ends silently.
                if (data?.prizeTips != null && data?.prizeCoin != null) {
                    AppDialogUtil.showTaskComplete(context, data?.prizeCoin ?: "0", "${data?.prizeTips}")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })

    }

    /**
     * Same request and reward-dialog handling as `endGame`, but with no analytics event.
     */
    fun startGame(context: Context, gid: String) {
        val hashMap: HashMap<String, String> = hashMapOf()
        hashMap["gid"] = gid
        GameStartIteractor().conn(context, hashMap, object : NetAction<DailyMissionItem> {
            override fun succ(data: DailyMissionItem?) {
                if (data?.prizeTips != null && data?.prizeCoin != null) {
                    AppDialogUtil.showTaskComplete(context, data?.prizeCoin ?: "0", "${data?.prizeTips}")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    /**
     * Same pattern again, using the trace endpoint. Any reward returned here is shown the same
     * way.
     */
    fun traceGame(context: Context, gid: String) {
        val hashMap: HashMap<String, String> = hashMapOf()
        hashMap["gid"] = gid
        GameTraceIteractor().conn(context, hashMap, object : NetAction<DailyMissionItem> {
            override fun succ(data: DailyMissionItem?) {
                if (data?.prizeTips != null && data?.prizeCoin != null) {
                    AppDialogUtil.showTaskComplete(context, data?.prizeCoin ?: "0", "${data?.prizeTips}")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

}
