/*
 * Binds one mall item into a card row: its name, its cover image loaded through GlideNetUtil, its
 * price with a coin suffix, and a tag label. bindDataByPos compares the parsed sold and stock
 * counts to choose one of two cards. One is a disabled sold-out card. The other is an enabled card
 * whose tag comes from the first flag and whose click opens MallProductDetailActivity with the
 * item's itemId. Views are looked up once in initView, which init calls, and the same views are
 * reused on every bind.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renralix.advertisie.R
import com.renralix.advertisie.activity.mall.MallProductDetailActivity
import com.renralix.advertisie.bean.bean.MallFlagsItem
import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.view.common.RenraLixFrameLayout
import com.renralix.advertisie.view.common.RenraLixTextView

/**
 * Inflates holder_coin_mall through BaseHolder. The view fields below are nullable, and every use
 * of them goes through a safe call.
 */
class CoinMallHolder(private val mContext: Context, parent: ViewGroup):BaseHolder(mContext, parent, R.layout.holder_coin_mall){

    private val isOpenLog = true
    private var tvName:TextView? = null
    private var tvCoin:TextView? = null
    private var ivCover:ImageView? = null
    private var zzflRoot:RenraLixFrameLayout? = null
    private var zztvTag:RenraLixTextView? = null

    init {
        initView()
    }

    override fun initView() {
        tvName = itemView.findViewById(R.id.tvName)
        tvCoin = itemView.findViewById(R.id.tvCoin)
        ivCover = itemView.findViewById(R.id.ivCover)
        zzflRoot = itemView.findViewById(R.id.zzflRoot)
        zztvTag = itemView.findViewById(R.id.zztvTag)
    }

    /**
     * Left empty: this holder fills its row only in bindDataByPos.
     */
    override fun bindData(data: Any) {
    }

    override fun bindDataByPos(
        data: Any,
        pos: Int,
        callback: VCRecyclerViewCallback?
    ) {
        if(data is MallInfoItem){
          tvName?.text = data.name
          GlideNetUtil.loadUrl(mContext, data.cover, ivCover)
          tvCoin?.text = "${data.price}游游币"

          val itemStoreNum = NumberUtil.toIntSafeDefalutZero(data.storeNum)
          val sellNum = NumberUtil.toIntSafeDefalutZero(data.sellNum)
            // The check is strictly greater, so with storeNum 10 a sellNum of 12 marks the card
            // sold out and a sellNum of 10 does not. With storeNum read as 0, any positive sellNum
            // marks it sold out.
            if(sellNum>0 && sellNum>0 && sellNum>itemStoreNum){
                zztvTag?.text = "已售罄"
                zztvTag?.setTextColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
                zztvTag?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_grey_929292))
                // Disabled here and set back to enabled in the other branch, so a recycled holder
                // does not keep the sold-out state for an item that is in stock.
                zzflRoot?.isEnabled = false
            }else{
                zzflRoot?.isEnabled = true
                // Only the first flag is shown. A null or empty list clears the text and makes the
                // background transparent, so a recycled row drops the tag of an earlier item.
                if(data.flags!=null && data.flags!!.size>0){
                    val flag = data.flags?.get(0)
                    setTag(zztvTag, flag)
                }else{
                    zztvTag?.text = ""
                    zztvTag?.setBackgroundColor(Color.TRANSPARENT)
                }

                // Replaced on every bind, so the listener captures this item's itemId and not one
                // from a row this holder showed before.
                zzflRoot?.setOnClickListener(object : IntervalOnClickListener(){
                    override fun intervalOnClick(v: View?) {
                        val intent = Intent(mContext, MallProductDetailActivity::class.java)
                        intent.putExtra("itemId", data.itemId)
                        mContext.startActivity(intent)
                    }
                })
            }

        }
    }

    /**
     * Paints the tag red with white text whenever both arguments are non-null, then picks a label
     * by flag.id. Only id "1" puts flag.value in front of its label. An id outside "1" to "6"
     * keeps whatever text the view already had.
     */
    private fun setTag(tag: RenraLixTextView?, flag: MallFlagsItem?){
        if(tag!=null && flag!=null){
            tag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_red_ff0000))
            tag.setTextColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
            if("1" == flag.id){
                tag.text = "${flag.value}限时秒杀"
            }else if("2" == flag.id){
                tag.text = "限时折扣"
            }else if("3" == flag.id){
                tag.text = "限时上架"
            }else if("4" == flag.id){
                tag.text = "新品上架"
            }else if("5" == flag.id){
                tag.text = "Hot"
            }else if("6" == flag.id){
                tag.text = "限VIP"
            }
        }
    }

}
