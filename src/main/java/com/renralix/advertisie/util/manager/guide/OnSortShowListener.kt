/*
 * Contract for a queued guide dialog; the manager calls showDialog when its turn comes.
 */
package com.renralix.advertisie.util.manager.guide

interface OnSortShowListener {

    fun onNext()

    fun showDialog()
}
