/*
 * Drives the home screen's swiping list of games, with one GameFgNewHolder per GameInfoItem, each
 * built with the shared PlayInfoBean. A bind without a payload fills a holder with its item. A
 * bind whose payload is one of the companion strings instead tells the holder to play, pause,
 * clear its queued callbacks, or hide or show its cover, so callers trigger these through
 * notifyItemChanged with that string as payload.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.PlayInfoBean
import com.renralix.advertisie.recyclerview.holder.GameFgNewHolder
import com.renralix.advertisie.recyclerview.holder.MainBannerHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ZZL

/**
 * 注释：  首页游戏适配器, holder 写的是滑动的主界面
 *
 */
class GameFgAdapter(
    var context: Context,
    playInfoBean: PlayInfoBean,
    var datas:MutableList<GameInfoItem>
) : RecyclerView.Adapter<BaseHolder>(){

    protected var mContext: Context = context
    /**
     * Handed to every holder that is created, so all rows share the same PlayInfoBean object.
     */
    protected var mPlayInfo: PlayInfoBean = playInfoBean

    companion object{
        /**
         * Payload keys compared by string equality against payloads[0]; they are vars, so
         * reassigning one changes what every adapter reacts to and what callers must send.
         */
        var TYPE_UPDATE_PLAYLIST = "updatePlayList"
        var TYPE_PLAY_VIDEO = "playVideo"
        var TYPE_PAUSE_VIDEO= "pauseVideo"
        var TYPE_CLEAR_EVENT_QUEUE = "clearEventQueue"
        var TYPE_HINT_COVER = "hintCover"
        var TYPE_SHOW_COVER = "showCover"
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseHolder {
        return GameFgNewHolder(mContext, mPlayInfo, parent)
    }

    /**
     * Empty since all binding goes through the payload overload below, whose super call reaches
     * this method.
     */
    override fun onBindViewHolder(
        holder: BaseHolder,
        position: Int,
    ) {

    }

    override fun onBindViewHolder(
        holder: BaseHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if(position >= 0){
            if(payloads.isEmpty()){
                holder.bindDataByPos(datas[position], position, null)
            }else{
                // Only the first payload is checked, so when RecyclerView hands over several
                // pending payloads the later ones are ignored, and an unknown string does nothing.
                if(payloads[0] == TYPE_PAUSE_VIDEO){
                    //暂停视频
                    ZZL.d("===pauseVideo===$position")
                    if(holder is GameFgNewHolder){
                        holder.sendPauseMsg()
                    }
                }else if(payloads[0] == TYPE_PLAY_VIDEO){
                    // 播放视频
                    if(holder is GameFgNewHolder){
                        ZZL.d("===palyVideo===$position")
                        holder.sendPlayMsg()
                    }
                }else if(payloads[0] == TYPE_CLEAR_EVENT_QUEUE){
                    //播放完毕 清除消息队列
                    if(holder is GameFgNewHolder){
                        ZZL.d("===clearCallBack===$position")
                        holder.clearCallBack()
                    }
                }else if(payloads[0] == TYPE_HINT_COVER){
                    //隐藏封面
                    if(holder is GameFgNewHolder){
                        ZZL.d("===clearCallBack===$position")
                        holder.sendHintCover()
                    }
                }else if(payloads[0] == TYPE_SHOW_COVER){
                    //显示封面
                    if(holder is GameFgNewHolder){
                        ZZL.d("===clearCallBack===$position")
                        holder.sendShowCover()
                    }
                }
            }
        }else{
            // Negative positions bind an empty string, or with TYPE_UPDATE_PLAYLIST ask a
            // MainBannerHolder to reload its data; any other payload rebinds with an empty string.
            if(payloads.isEmpty()){
                holder.bindData("")
            }else if(payloads[0] == TYPE_UPDATE_PLAYLIST){
                //更新播放列表
                if(holder is MainBannerHolder){
                    holder.updateData()
                }
            }else{
                holder.bindData("")
            }
        }

    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
