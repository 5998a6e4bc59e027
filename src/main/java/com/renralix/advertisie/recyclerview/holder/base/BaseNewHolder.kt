/*
 * Inflates each subclass's layout into the parent without attaching it, for RecyclerView to
 * attach. Subclasses bind through a VcEventCallback, and unlike BaseHolder there is no bindData.
 */
package com.renralix.advertisie.recyclerview.holder.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.recyclerview.helper.VcEventCallback

abstract class BaseNewHolder(
    context: Context,
    parent: ViewGroup,
    res: Int
): RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(res, parent, false)) {
    abstract fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?)
    abstract fun initView()


}
