/*
 * Trailing "add" cell. It finds ivAdd when constructed, and on each bind it wires that view's
 * click to report the bound position through the callback. The data argument is ignored, so any
 * item can sit at this position.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.renralix.advertisie.R
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class AddPhotoEndHolder(private var mContext: Context,
                        parent: ViewGroup): BaseHolder(mContext, parent,
    R.layout.holder_add_photo_end) {

    private var ivAdd: ImageView? = null

    override fun initView() {

        ivAdd = itemView.findViewById(R.id.ivAdd)

    }

    override fun bindData(data: Any) {

    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {

        // Each bind replaces the old listener, so a click reports the latest pos, not the position
        // from the holder's first bind.
        ivAdd?.setOnClickListener(object : IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {

                callback?.onClick(pos)

            }

        })

    }

    init {

        // This runs after ivAdd's null initializer, so the null default does not overwrite the
        // lookup result.
        initView()

    }

}
