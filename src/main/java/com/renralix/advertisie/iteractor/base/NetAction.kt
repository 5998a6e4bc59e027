/*
 * Callback receiving either a payload or a failure code and message.
 */
package com.renralix.advertisie.iteractor.base

interface NetAction <in T>{
    fun succ(data: T?)
    fun fail(code: Int, message: String)
}
