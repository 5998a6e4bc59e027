/*
 * Binds a GameTypeBean to a category row. An iViewType of "1" gets a white background with
 * zztvItem shown; any other value, including null, gets a grey background with zztvItem hidden. A
 * click is forwarded to the callback with the bound position, so the holder's owner decides what
 * happens.
 */
package com.renralix.advertisie.recyclerview.holder.game

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameTypeBean
import com.renralix.advertisie.databinding.HolderGameTypeBinding
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class GameTypeHolder(context: Context, parent: ViewGroup) :
    BaseNewHolder(context, parent, R.layout.holder_game_type) {
    private val mContext: Context = context
    private val mBinding: HolderGameTypeBinding = HolderGameTypeBinding.bind(itemView)

    override fun initView() {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data !is GameTypeBean) {
            return
        }

        val bean = data
        // With the literal on the left, a null iViewType simply compares false and takes the grey,
        // hidden branch.
        if ("1" == bean.iViewType) {
            mBinding.flRootItem.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.c_white_ffffff
                )
            )

            mBinding.zztvItem.visibility = View.VISIBLE
        } else {
            mBinding.zztvItem.visibility = View.GONE
            mBinding.flRootItem.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.c_grey_f3f5f7
                )
            )
        }

        mBinding.flRootItem.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                // pos is the position captured at bind time, and the second argument is always an
                // empty string. A null callback makes the click do nothing.
                callback?.onClick(pos, "")
            }
        })

        mBinding.tvGameType.text = bean.name
    }
}
