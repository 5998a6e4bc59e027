/*
 * Opens feed popups: a comment input box that raises the keyboard and a report box for one feed
 * item.
 */
package com.renralix.advertisie.dialog.util

import android.content.Context
import com.renralix.advertisie.bean.vo.CommentVo
import com.renralix.advertisie.dialog.pop.feed.FeedCommentKeyBoradDialog
import com.renralix.advertisie.dialog.pop.feed.FeedReportDialog

/**
 * @description: 与feed流相关的弹窗工具类
 */
object FeedDailogUtil {

    /**
     * The comment data is set before showing; tapping outside or pressing back closes the box.
     */
    fun sendMessageView(context: Context, data: CommentVo) {
        val messageDialog = FeedCommentKeyBoradDialog(context)
        messageDialog.updateView(data)
        messageDialog.setOutSideDismiss(true)
        messageDialog.setBackPressEnable(true)
        messageDialog.setKeyboardAdaptive(true) //设置让PopupWindow弹窗管理键盘弹出、收起
        messageDialog.setAutoShowKeyboard(true) //设置自动弹起键盘
        messageDialog.showPopupWindow()
    }

    /**
     * Only the fid is set before showing; no dismiss settings are changed here.
     */
    fun reportDialog(context: Context, fid: String) {
        val reportDialog = FeedReportDialog(context)
        reportDialog.setFid(fid)
        reportDialog.showPopupWindow()
    }
}
