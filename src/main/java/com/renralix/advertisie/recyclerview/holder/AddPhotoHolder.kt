/*
 * Shows one picked LocalMedia image as a center-cropped thumbnail and reports clicks on it with
 * the bound position. Which path it loads depends on a platform check read once at construction
 * and on whether the media was cropped. Data of any other type binds nothing, so a recycled view
 * keeps its previous image and listener.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.renralix.advertisie.R
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.VersionUtils
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class AddPhotoHolder(private var mContext: Context,parent: ViewGroup)
    :BaseHolder(mContext,parent, R.layout.holder_add_photo) {

    private var ivPic: ImageView? = null

    private val isAndroidQ  = VersionUtils.isAndroidQ

    override fun initView() {

        ivPic = itemView.findViewById(R.id.ivPic)

    }

    override fun bindData(data: Any) {


    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {

        if(data is LocalMedia){

            val isCut = data.isCut

            // Uncropped media on Android Q loads androidQToPath. Cropped media, or any other
            // platform, loads compressPath; for example, isAndroidQ true with isCut true takes the
            // else branch.
            if(isAndroidQ && !isCut ){

                ZZL.d("isAndroidQ")

                // ivPic!! throws if initView found no ivPic view in the layout.
                Glide.with(mContext).load(data.androidQToPath)
                    .centerCrop()
                    .into(ivPic!!)

            }else{

                Glide.with(mContext).load(data.compressPath)
                    .centerCrop()
                    .into(ivPic!!)
            }

            ivPic?.setOnClickListener(object : IntervalOnClickListener(){
                override fun intervalOnClick(v: View?) {


                    callback?.onClick(pos)

                }
            })

        }

    }

    init {

        initView()

    }

}
