/*
 * Shows one picture in a zoomable PhotoView: the view is found once at construction, and each
 * positional bind loads a String source through Glide, scaled to fit inside the view.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.luck.picture.lib.photoview.PhotoView
import com.renralix.advertisie.R
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class PicturePreViewHolder(
        context: Context,
        parent: ViewGroup,
) : BaseHolder(context, parent, R.layout.holder_picture_preview) {
    var pv: PhotoView? = null
    private val mContext = context


    /**
     * Runs after the BaseHolder constructor, so itemView already exists and pv is set before any
     * bind can reach it.
     */
    init {
        initView()
    }

    override fun bindData(data: Any) {

    }

    override fun initView() {
        pv = itemView.findViewById(R.id.pv)
    }


    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        if (data is String){
            Glide.with(mContext).load(data).centerInside().into(pv!!)
        }
    }

}
