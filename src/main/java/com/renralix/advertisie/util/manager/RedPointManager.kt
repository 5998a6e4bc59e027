/*
 * Keeps a shared map from a red-point type id to its status string, with "1" meaning a red point
 * is shown. addData, addDatas and clearRed each update the map first. Each then posts one callback
 * to the main thread that calls onRedChange on every registered listener. checkStatus reads the
 * map directly, and the single instance comes from INSTANCE.
 */
package com.renralix.advertisie.util.manager

import android.os.Handler
import android.os.Looper
import com.renralix.advertisie.joint.tpns.dto.red.RedPointBean
import kotlin.LazyThreadSafetyMode

/**
 * 存放红点标记类
 */
class RedPointManager private constructor(){

    /**
     * Listeners are called in the order they registered, and addRedPointChangeListener skips one
     * that is already registered.
     */
    private val mListenerContainer by lazy {
        mutableListOf<OnRedPointChangeListener>()
    }

    /**
     * clearRed writes "0" here instead of removing the key, so a cleared type and an unknown type
     * both read as not flagged.
     */
    private val mHashMap by lazy {
        hashMapOf<String , String>()
    }

    /**
     * 添加一个红点更新的监听
     */
    fun addRedPointChangeListener(listener: OnRedPointChangeListener){
        if (!mListenerContainer.contains(listener)) {
            mListenerContainer.add(listener)
        }
    }

    /**
     * 删除一个红点更新的监听
     */
    fun removeRedPointChangeListener(listener: OnRedPointChangeListener){
        if(mListenerContainer.contains(listener)){
            mListenerContainer.remove(listener)
        }
    }

    /**
     * 添加一个标记信息
     */
    fun addData(data : RedPointBean){
        val typeId = data.redTypeId
        val status = data.redStatus

        // A bean missing either field changes nothing, and no listener is notified.
        if(typeId == null || status == null){
            return
        }

        mHashMap[typeId] = status

        //更新监听
        val handler = Handler(Looper.getMainLooper())
        // A zero delay still defers the loop to the main thread, so listeners run there even when
        // addData is called on another thread, and they see the map after this update.
        handler.postDelayed({
                for (listener in mListenerContainer) {
                    listener.onRedChange()
                }
        } , 0)
    }

    /**
     * 添加多个标记信息
     */
    fun addDatas(list : List<RedPointBean>){
        // Entries missing a field are skipped, and listeners are notified once for the whole list,
        // even when it is empty.
        list.forEach {
            val typeId = it.redTypeId
            val status = it.redStatus

            if(typeId == null || status == null){
                return@forEach
            }

            mHashMap[typeId] = status
        }

        //更新监听
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            for (listener in mListenerContainer) {
                listener.onRedChange()
            }
        } , 0)
    }

    /**
     * 清除一个类型的标记
     */
    fun clearRed(type : String){
        mHashMap[type] = "0"

        //更新监听
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            for (listener in mListenerContainer) {
                listener.onRedChange()
            }
        } , 0)
    }

    /**
     * 检测是否有红点
     */
    fun checkStatus(vararg type : String): Boolean {
        // Returns true when at least one given type maps to "1"; with no arguments the count is 0,
        // so the result is false.
        return type.count {
            mHashMap[it] == "1"
        } > 0
    }

    interface OnRedPointChangeListener{
        fun onRedChange()
    }

    companion object{
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            RedPointManager()
        }
    }
}
