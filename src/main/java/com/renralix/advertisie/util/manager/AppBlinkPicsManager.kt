/*
 * Process-wide store of picture URLs fetched from the network and sorted into five lists by type
 * code. initData starts the request, and on success each item's URL is added to the list of every
 * type code it carries. getPicByType later returns a random URL from one list, or an empty string
 * when there is nothing to give.
 */
package com.renralix.advertisie.util.manager

import android.content.Context
import com.renralix.advertisie.bean.bean.ShinePicsBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.app.AppSharePicsIteractor
import com.renralix.advertisie.util.T
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class AppBlinkPicsManager private constructor() {
    companion object {
        const val TYPE_BLINK = "1"
        const val TYPE_BATTLE_SUCC = "2"
        const val TYPE_BATTLE_FAIL = "3"
        const val TYPE_REVENGE_SUCC = "4"
        const val TYPE_REVENGE_FAIL = "5"

        val INSTANCE: AppBlinkPicsManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppBlinkPicsManager()
        }
    }

    private val mBlinkList: MutableList<String> by lazy {
        ArrayList<String>()
    }
    private val mBattleSuccList: MutableList<String> by lazy {
        ArrayList<String>()
    }
    private val mBattleFailList: MutableList<String> by lazy {
        ArrayList<String>()
    }
    private val mRevengeSuccList: MutableList<String> by lazy {
        ArrayList<String>()
    }
    private val mRevengeFailList: MutableList<String> by lazy {
        ArrayList<String>()
    }

    fun initData(context: Context) {
        shinePics(context)
    }

    private fun shinePics(context: Context) {
        val param = HashMap<String, String>()
        // On failure only a message is shown; the lists keep what earlier fetches added.
        AppSharePicsIteractor().conn(context, param, object : NetAction<ShinePicsBean> {
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }

            override fun succ(data: ShinePicsBean?) {
                data?.let {
                    classifyPics(data)
                }
            }
        })
    }

    /**
     * Lists are not cleared here, so each successful fetch appends to what is held.
     */
    private fun classifyPics(data: ShinePicsBean) {
        data.list ?: return
        data.list.forEach { item ->
            item.types ?: return@forEach
            // Items with null types were skipped above, and codes outside the five constants add
            // nothing; one item with types ["1","2"] lands in both the blink and battle-success
            // lists.
            item.types.forEach {
                when (it) {
                    TYPE_BLINK -> {
                        // The string template turns a null url into the text "null".
                        mBlinkList.add("${item.url}")
                    }
                    TYPE_BATTLE_SUCC -> {
                        mBattleSuccList.add("${item.url}")
                    }
                    TYPE_BATTLE_FAIL -> {
                        mBattleFailList.add("${item.url}")
                    }
                    TYPE_REVENGE_SUCC -> {
                        mRevengeSuccList.add("${item.url}")
                    }
                    TYPE_REVENGE_FAIL -> {
                        mRevengeFailList.add("${item.url}")
                    }
                }
            }
        }
    }


    /**
     * Example: type "2" with two stored URLs returns either one at random; an unknown type or an
     * empty list returns "".
     */
    fun getPicByType(type: String): String {
        val targetList: List<String>? = when (type) {
            TYPE_BLINK -> {
                mBlinkList
            }
            TYPE_BATTLE_SUCC -> {
                mBattleSuccList
            }
            TYPE_BATTLE_FAIL -> {
                mBattleFailList
            }
            TYPE_REVENGE_SUCC -> {
                mRevengeSuccList
            }
            TYPE_REVENGE_FAIL -> {
                mRevengeFailList
            }
            else -> null
        }
        if (targetList == null || targetList.size == 0) {
            return ""
        }
        return targetList.random()
    }
}
