/*
 * Shows the images picked for a report as a grid, plus one extra trailing cell while fewer than
 * MAX_SIZE images are picked. getItemCount adds that cell, getItemViewType marks positions past
 * the data as type 1, and onBindViewHolder binds those positions with an empty string, since no
 * LocalMedia exists there.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.AddPhotoHolder
import com.renralix.advertisie.recyclerview.holder.FeedReportPhotoEndHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

/**
 * 注释： 举报信息提交时的图片 适配器
 *
 */
class FeedReportPhotoAdapter(
    var context: Context,
    var datas: List<LocalMedia>,
    var callback: VCRecyclerViewCallback?
) : RecyclerView.Adapter<BaseHolder>(){
    protected var mContext: Context = context

    companion object{
        /**
         * Shared by every instance and mutable, so changing it changes the count and view types of
         * all these adapters at once.
         */
        var MAX_SIZE:Int = 3
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseHolder {
        // Image positions (type 0) get AddPhotoHolder, and the trailing position (type 1) gets
        // FeedReportPhotoEndHolder.
        return if(viewType == 1){
            FeedReportPhotoEndHolder(mContext, parent) // 尾巴 图片
        }else{
            AddPhotoHolder(mContext, parent) // 添加图片
        }
    }

    override fun getItemCount(): Int {

        // With MAX_SIZE 3, no images give 1 cell, 2 images give 3 cells, and 3 images give 3 cells
        // with no trailing one.
        if(datas.size < MAX_SIZE){
            // 小于最大数量 则要一个添加图片
            return datas.size+1

        }else{
            return datas.size
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if(position < datas.size)
        holder.bindDataByPos(datas[position], position, callback)
        else
            holder.bindDataByPos("", position, callback) // 空一下
    }

    override fun getItemViewType(position: Int): Int {
        if(datas.size == MAX_SIZE){
            // 满了不显示添加
            return 0
        }
        return  if (position >= datas.size) { //超出数据,说明是尾巴
            1
        } else { //类型是图片
            0
        }
    }


}
