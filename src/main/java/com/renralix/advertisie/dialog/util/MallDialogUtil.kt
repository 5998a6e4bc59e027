/*
 * Builds two-button CommDialog confirmations for mall skins: one to exchange a skin for coins and
 * one to apply an owned skin. Each leaves the content blank, so the title carries the whole
 * message, and each passes the caller's DialogConfirmCallBack through unchanged.
 */
package com.renralix.advertisie.dialog.util

import android.content.Context
import com.renralix.advertisie.dialog.base.DialogConfirmCallBack
import com.renralix.advertisie.dialog.pop.CommDialog

/**
 * @description: 商城弹窗
 */
object MallDialogUtil {

    fun imageBuy(context: Context,name:String,coin:String,callback:DialogConfirmCallBack){
        val dialog = CommDialog(context)
        // name and coin are inserted as given; e.g. coin "100" reads 需要100游游币, with the confirm
        // line below it.
        dialog.title = "兑换${name}需要${coin}游游币\n请确认是否兑换"
        dialog.content = ""
        dialog.callBack = callback
        dialog.leftBtn = "取消"
        dialog.rightBtn = "兑换"
        dialog.callBack = callback
        dialog.showPopupWindow()
    }

    fun imageUse(context: Context,name:String,callback: DialogConfirmCallBack){
        val dialog = CommDialog(context)
        // The right button reads 使用, and the left button cancels.
        dialog.title = "请确认是否使用${name}皮肤"
        dialog.content = ""
        dialog.callBack = callback
        dialog.leftBtn = "取消"
        dialog.rightBtn = "使用"
        dialog.callBack = callback
        dialog.showPopupWindow()
    }
}
