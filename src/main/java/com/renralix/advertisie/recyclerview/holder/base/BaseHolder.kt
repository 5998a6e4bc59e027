/*
 * Base for holders that inflate their layout resource into the parent without attaching it,
 * leaving RecyclerView to attach the view.
 */
package com.renralix.advertisie.recyclerview.holder.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback

abstract class BaseHolder(
    context: Context,
    parent: ViewGroup,
    res: Int
): RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(res, parent, false)) {
    abstract fun bindData(data: Any)

    abstract fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?)

    /**
     * Not called here; subclasses call it themselves.
     */
    abstract fun initView()


}
