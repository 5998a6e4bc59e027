/*
 * Binds the holder_end layout as a RecyclerView row. bindData acts only when the holder's context
 * is MainActivity, where it reads that activity's mHomeInit. The other bind methods, updateList
 * and initView have empty bodies.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.ViewGroup
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class EndHolder(
    context: Context, parent: ViewGroup
) : BaseHolder(context, parent, R.layout.holder_end) {

    private val mContext: Context = context


    init {
        initView()
    }

    override fun bindData(data: Any) {
        val mContext = mContext
        // The smart cast on the local copy is what makes MainActivity members reachable here.
        if (mContext is MainActivity) {
            mContext.mHomeInit
        }
    }

    private fun updateList(data: GameInfoItem?) {

    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {

    }

    override fun initView() {

    }
}
