/*
 * Shows picked LocalMedia items and, while fewer than MAX_SIZE are present, one trailing add slot
 * after them. getItemCount and getItemViewType agree on that slot: the position just past datas
 * gets view type 1, which onCreateViewHolder turns into an AddPhotoEndHolder, and onBindViewHolder
 * binds it with an empty string instead of a list item. The same nullable callback reaches every
 * holder through bindDataByPos.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.entity.LocalMedia
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.AddPhotoEndHolder
import com.renralix.advertisie.recyclerview.holder.AddPhotoHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class AddPhotoAdapter(context: Context, datas: List<LocalMedia>, callback: VCRecyclerViewCallback?) :
    RecyclerView.Adapter<BaseHolder>() {
    
    var context: Context
    var datas: List<LocalMedia>
    var callback: VCRecyclerViewCallback?
    
    companion object {
        // Lives in the companion object, so one value is shared by every AddPhotoAdapter; changing
        // it changes the slot count of all of them.
        var MAX_SIZE = 9
    }
    
    init {
        this.context = context
        this.datas = datas
        this.callback=callback
    }
    
    protected var mContext: Context = context;
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        if (viewType == 1) {
            return AddPhotoEndHolder(mContext, parent);
        }
        return AddPhotoHolder(mContext, parent);
    }
    
    // One extra end slot is shown while fewer than MAX_SIZE items are present
    override fun getItemCount(): Int {
        if (datas.size < MAX_SIZE) {
            return datas.size + 1;
        }
        return datas.size;
    }
    
    override fun getItemViewType(position: Int): Int {
        // A full list has no end slot, so every position is a photo; with 9 items, positions 0 to
        // 8 all return 0.
        if (datas.size == MAX_SIZE) {
            return 0;
        }
        if (position >= datas.size) {
            return 1;
        }
        return 0;
    }
    
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (position < datas.size) {
            holder.bindDataByPos(datas.get(position), position, callback);
        } else {
            holder.bindDataByPos("", position, callback);
        }
    }
    
    
}
