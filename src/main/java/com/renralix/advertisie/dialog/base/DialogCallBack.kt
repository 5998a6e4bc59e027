/*
 * Listener with a single callback that takes no arguments and returns nothing.
 */
package com.renralix.advertisie.dialog.base

interface DialogCallBack {
    fun onCallBack()
}
