/*
 * Listener with separate callbacks for a right choice and a left choice.
 */
package com.renralix.advertisie.dialog.base

interface DialogConfirmCallBack {
    fun onRight()
    fun onLeft()
}
