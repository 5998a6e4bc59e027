/*
 * Base for holders that also start and stop background work. Subclasses supply doAsychMethod and
 * stopAsychMethod, while BaseHolder provides the view setup.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

abstract class BaseAsychHolder(recyclerView: RecyclerView,
                               context: Context,
                               parent: ViewGroup,
                               res: Int) : BaseHolder(context,parent,res){

    private var mRecyclerView: RecyclerView?=null

    abstract fun doAsychMethod()

    abstract fun stopAsychMethod()

}
