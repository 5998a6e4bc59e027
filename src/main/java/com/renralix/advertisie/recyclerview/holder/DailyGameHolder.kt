/*
 * Shows one game row with the icon, name and intro of a GameInfoBean, and wires the zztvToWebApp
 * button to open the game through PageUtil.toGameWebView. Views are found once in initView, which
 * init calls. bindDataByPos fills them and replaces the click listener so that it captures the
 * current item, and toWebapp turns the bean into the arguments the web view takes.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.DtoConverterUtil
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.view.common.RenraLixTextView

class DailyGameHolder(private val mContext: Context, parent: ViewGroup):BaseHolder(mContext, parent, R.layout.holder_daily_game){

    private var zztvToWebApp: RenraLixTextView? = null
    private var tvGameName: TextView? = null
    private var tvInstr: TextView? = null
    private var ivPlayIcon: ImageView? = null

    init {
        initView()
    }
    override fun initView() {
        zztvToWebApp = itemView.findViewById(R.id.zztvToWebApp)
        tvGameName = itemView.findViewById(R.id.tvGameName)
        tvInstr = itemView.findViewById(R.id.tvInstr)
        ivPlayIcon = itemView.findViewById(R.id.ivPlayIcon)
    }

    override fun bindData(data: Any) {
    }

    override fun bindDataByPos(
        data: Any,
        pos: Int,
        callback: VCRecyclerViewCallback?
    ) {
        // Data that is not a GameInfoBean leaves the row untouched, including a listener set by an
        // earlier bind.
        if(data is GameInfoBean){
            GlideNetUtil.loadUrl(mContext, data.icon, ivPlayIcon)
            tvGameName?.text = data.name
            tvInstr?.text = data.intro
            zztvToWebApp?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    toWebapp(data);
                }
            })
        }
    }

    /**
     * A null gameUrl is passed as an empty string and a null screenMode as "1". The source is
     * always TYPE_ACCOUNT_MYGAME, and the bean is converted with
     * DtoConverterUtil.obtainGameInfoItem.
     */
    private fun toWebapp(data: GameInfoBean) {
        ZZL.d("====intervalOnClick====")
        val url = data.gameUrl ?: ""
        PageUtil.toGameWebView(
            mContext,
            url,
            data.screenMode?:"1",
            PageUtil.GameSource.TYPE_ACCOUNT_MYGAME,
            DtoConverterUtil.obtainGameInfoItem(data)
        )
    }
}
