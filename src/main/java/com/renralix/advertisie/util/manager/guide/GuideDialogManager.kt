/*
 * Shows queued guide dialogs one at a time. addDialog queues a dialog at the back and
 * addDialogPriority queues it at the front. showNext moves the head into mShowContainer and shows
 * it, but only while that list is empty. removeDialog empties it again, so it must be called
 * before showNext can show anything further.
 */
package com.renralix.advertisie.util.manager.guide

class GuideDialogManager private constructor() {


    private val mListenerContainer: MutableList<OnSortShowListener> by lazy { mutableListOf() }
    /**
     * Non-empty means a dialog is on screen, and showNext then does nothing.
     */
    private val mShowContainer: MutableList<OnSortShowListener> by lazy { mutableListOf() }

    fun initData() {


    }

    fun addDialog(dialog: OnSortShowListener) {
        mListenerContainer.add(dialog)
    }

    fun addDialogPriority(dialog: OnSortShowListener) {
        // The dialog goes next in line but does not replace one that is already showing.
        mListenerContainer.add(0, dialog)
    }

    fun removeDialog(dialog: OnSortShowListener) {
        mListenerContainer.remove(dialog)
        // Clearing the whole show list unblocks showNext whichever dialog was removed, even one
        // that was only queued.
        mShowContainer.clear()
    }

    fun showNext() {
        if (!isShowIng() && hasNext()) {
            mListenerContainer[0].let {
                mListenerContainer.remove(it)
                mShowContainer.add(it)
                it.showDialog()
            }
        }
    }

    private fun hasNext(): Boolean {
        return mListenerContainer.size > 0;
    }

    private fun isShowIng(): Boolean {
        return mShowContainer.size > 0;
    }

    companion object {
        val INSTANCE: GuideDialogManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GuideDialogManager()
        }
    }
}
