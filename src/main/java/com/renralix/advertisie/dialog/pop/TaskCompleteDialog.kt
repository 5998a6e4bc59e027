/*
 * Shows a reward popup with a coin amount and task name, and closes it itself two seconds after
 * show. setData should be called before show so the popup opens with the right texts.
 */
package com.renralix.advertisie.dialog.pop

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView

import com.renralix.advertisie.R

import razerdp.basepopup.BasePopupWindow

class TaskCompleteDialog(context: Context) : BasePopupWindow(context) {
    private val tvCoin:TextView
    private val tvTaskName:TextView
    init {
        setContentView(R.layout.dialog_task_complete)
        tvCoin = findViewById(R.id.tvCoin)
        tvTaskName = findViewById(R.id.tvTaskName)
    }
    fun setData(coinNum:String,taskName:String){
        tvCoin.text = "游戏币+"+coinNum
        tvTaskName.text = taskName
    }
    fun show() {
        showPopupWindow()

        // dismiss is posted to the main thread and runs after 2000 ms, even if the popup was
        // already closed.
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
        }, 2000)
    }
}
