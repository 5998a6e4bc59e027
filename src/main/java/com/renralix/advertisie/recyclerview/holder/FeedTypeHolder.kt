/*
 * Draws one selectable post-type tile. bindDataByPos reads FeedTypeBean.type and sends "0", "1"
 * and "2" to showMedia, showMelon and showText. Each of these sets its own drawable and label on
 * ivPic and tvName, then applies the same checked/unchecked styling to zzflItem. Tapping an
 * unchecked tile passes its position to VcEventCallback, which leaves moving the checked flag to
 * the owner; any other type value is logged instead.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.FeedTypeBean
import com.renralix.advertisie.databinding.HolderFeedTypeBinding
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class FeedTypeHolder(context: Context, parent: ViewGroup) : BaseNewHolder(context,parent,R.layout.holder_feed_type) {

    private val mContext: Context = context
    /**
     * Bound once to itemView at construction; every show method writes through it.
     */
    private var mBinding:HolderFeedTypeBinding=HolderFeedTypeBinding.bind(itemView)

    override fun initView() {

    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        // Data that is not a FeedTypeBean returns without changing the recycled views.
        var bean =data as? FeedTypeBean ?:return
        // The string literal is on the left, so a null type fails each test and reaches the
        // logging branch; for example, type "1" calls showMelon.
        if("0"==bean.type){
            showMedia(bean,pos,callback)
        }else if("1"==bean.type){
            showMelon(bean,pos,callback)
        }else if("2"==bean.type){
            showText(bean,pos,callback)
        }else{
            // Unknown types only log, so drawable, label and listener stay as the previous bind
            // left them.
            ErrLoggerUtil.showErrLogger(mContext,"FeedTypeHolder：类型不对")
        }
    }

    private fun showMedia(data:FeedTypeBean,pos:Int,callback: VcEventCallback?){

        // ivPic's background is replaced on each bind so a recycled tile never shows another
        // type's picture.
        mBinding.ivPic.background=ContextCompat.getDrawable(mContext, R.drawable.app_feed_media)
        mBinding.tvName.text = "图文"

        // Only the unchecked branch attaches a click listener. A checked tile takes the
        // orange stroke and fill and drops any listener. The click reports the position with an empty tag.
        if(data.isChecked){
            mBinding.zzflItem.setStrokeColor(ContextCompat.getColor(mContext,R.color.c_orange_ffcb8e))
            mBinding.zzflItem.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_orange_ffeddf))
            // Clearing the listener matters on recycled holders: without it, a tile bound
            // unchecked earlier would stay tappable once checked.
            mBinding.zzflItem.setOnClickListener(null)
        }else{
            // Unchecked uses the same grey for stroke and fill, so the border blends into the
            // tile.
            mBinding.zzflItem.setStrokeColor(ContextCompat.getColor(mContext,R.color.c_grey_f5f5f5))
            mBinding.zzflItem.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_grey_f5f5f5))

            mBinding.zzflItem.setOnClickListener(object :IntervalOnClickListener(){
                override fun intervalOnClick(view: View?) {
                    callback?.onClick(pos, "")
                }
            })
        }
    }

    /**
     * Same checked/unchecked rules as showMedia; only the drawable and the label differ.
     */
    private fun showText(data:FeedTypeBean,pos:Int,callback: VcEventCallback?){
        mBinding.ivPic.background=ContextCompat.getDrawable(mContext, R.drawable.app_feed_text)
        mBinding.tvName.text = "树洞"
        if(data.isChecked){
            mBinding.zzflItem.setStrokeColor(ContextCompat.getColor(mContext,R.color.c_orange_ffcb8e))
            mBinding.zzflItem.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_orange_ffeddf))
            mBinding.zzflItem.setOnClickListener(null)
        }else{
            mBinding.zzflItem.setStrokeColor(ContextCompat.getColor(mContext,R.color.c_grey_f5f5f5))
            mBinding.zzflItem.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_grey_f5f5f5))
            mBinding.zzflItem.setOnClickListener(object :IntervalOnClickListener(){
                override fun intervalOnClick(view: View?) {
                    callback?.onClick(pos, "")
                }
            })
        }
    }

    /**
     * Mirrors showText with the melon drawable and its own label; any edit to the shared styling
     * must be made in all three methods.
     */
    private fun showMelon(data:FeedTypeBean,pos:Int,callback: VcEventCallback?){
        mBinding.ivPic.background=ContextCompat.getDrawable(mContext, R.drawable.app_feed_melon)
        mBinding.tvName.text = "吃瓜"
        if(data.isChecked){
            mBinding.zzflItem.setStrokeColor(ContextCompat.getColor(mContext,R.color.c_orange_ffcb8e))
            mBinding.zzflItem.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_orange_ffeddf))
            mBinding.zzflItem.setOnClickListener(null)
        }else{
            mBinding.zzflItem.setStrokeColor(ContextCompat.getColor(mContext,R.color.c_grey_f5f5f5))
            mBinding.zzflItem.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_grey_f5f5f5))
            mBinding.zzflItem.setOnClickListener(object :IntervalOnClickListener(){
                override fun intervalOnClick(view: View?) {
                    callback?.onClick(pos, "")
                }
            })
        }
    }
}
