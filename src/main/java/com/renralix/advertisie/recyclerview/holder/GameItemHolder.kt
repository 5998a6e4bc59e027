/*
 * Shows a game name in a list row and forwards row clicks to the adapter's callback with the row's
 * position. Click throttling is left to IntervalOnClickListener.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameListItem
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener

/**
 * 游戏列表
 */
class GameItemHolder(context: Context, parent: ViewGroup)
    : BaseHolder(context, parent, R.layout.holder_game_item) {
    private var llRoot: LinearLayout? = null
    private var tvName: TextView? = null
    private val mContext = context

    init {
        initView()
    }
 
    override fun initView() {
        llRoot = itemView.findViewById(R.id.llRoot)
        tvName = itemView.findViewById(R.id.tvName)
    }

    /**
     * Data that is not a GameListItem leaves the row as it was. The listener captures pos at bind
     * time, and each rebind replaces it; with a null callback, clicks do nothing.
     */
    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        if (data is GameListItem) {
            tvName?.text = data.gameName
            llRoot?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    callback?.onClick(pos)
                }
            })
        }
    }

    override fun bindData(data: Any) {
    }
}
