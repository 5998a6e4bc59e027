/*
 * Popup that lets the user edit their nickname: the init block sets and binds the layout, then
 * wires the commit button. On a click, verify reads and trims the input into mName, and only a
 * non-blank value reaches changeName, which sends it to the server. mName is the state shared by
 * those two steps, so verify must run first. On success the locally stored user name is updated
 * and the popup closes; on failure only the server message is shown and the popup stays open for
 * another try.
 */
package com.renralix.advertisie.dialog.pop.mine

import android.content.Context
import android.view.View

import com.renralix.advertisie.R
import com.renralix.advertisie.databinding.DialogModifyUserNameBinding
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.mine.MineChangeNameIteractor
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.login.AppUserManager

import razerdp.basepopup.BasePopupWindow

class ModifyUserNameDialog(private val mContext: Context) : BasePopupWindow(mContext) {
    private lateinit var mBinding: DialogModifyUserNameBinding
    private var mName: String? = null

    init {
        setContentView(R.layout.dialog_modify_user_name)
        mBinding = DialogModifyUserNameBinding.bind(contentView)
        initData()
    }


    private fun initData() {
        mBinding.zztvCommit.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                if (verify()) {
                    changeName()
                }
            }
        })
    }

    private fun changeName() {
        val map = HashMap<String, String>()
        map["nickname"] = mName ?: ""
        MineChangeNameIteractor().conn(mContext, map, object : NetAction<Any> {
            override fun succ(data: Any?) {
                AppUserManager.INSTANCE.modifyName(mContext, mName + "")
                dismiss()
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    private fun verify(): Boolean {
        mName = mBinding.etName.text.toString().trim()
        // Whitespace-only input such as "   " trims to empty and is rejected here, before any
        // request is sent.
        if (mName.isNullOrBlank()) {
            T.showMessage("名字不能为空")
            return false
        }
        return true
    }
}
