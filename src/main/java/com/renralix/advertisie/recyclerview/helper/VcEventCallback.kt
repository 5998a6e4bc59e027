package com.renralix.advertisie.recyclerview.helper

/**
 * Reports a click at a position together with an event name.
 */
interface VcEventCallback{

    fun onClick(pos:Int,eventName:String)

}
