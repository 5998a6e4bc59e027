/*
 * Shows a banner row at position 0, followed by one game row for each entry of datas, and updates
 * single rows in place through string payloads. getItemViewType gives the banner type 0 and every
 * other row type 1. onCreateViewHolder builds the matching holder. All binding runs in the payload
 * overload of onBindViewHolder. For example, notifyItemChanged(pos, TYPE_PLAY_VIDEO) reaches a
 * game row's playVideo without a full rebind, while an empty payload list rebinds the row from
 * datas.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.MainBannerInfoBean
import com.renralix.advertisie.bean.bean.PlayInfoBean
import com.renralix.advertisie.recyclerview.holder.GameListHolder
import com.renralix.advertisie.recyclerview.holder.MainBannerHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ZZL

class GameListAdapter (
    var context: Context,
    mainBannerInfoBean: MainBannerInfoBean,
    playInfoBean: PlayInfoBean,
    var mPlayList: MutableList<GameInfoItem>,
    var datas: List<GameInfoItem>
) : RecyclerView.Adapter<BaseHolder>() {


    /**
     * These are the payload keys for notifyItemChanged, and onBindViewHolder compares only the
     * first payload against them.
     */
    companion object{
        //优先更新播放列表
        var TYPE_UPDATE_PLAYLIST:String = "updatePlayList"
        //播放视频
        var TYPE_PLAY_VIDEO:String = "playVideo"
        var TYPE_HINT_COVER = "hintCover"
        var TYPE_SHOW_COVER = "showCover"
        const val TYPE_PROGRESS = "progressPercent"
    }


    protected var mContext: Context = context

    protected var mPlayInfo = playInfoBean

    protected var mMainBannerInfoBean = mainBannerInfoBean

    /**
     * viewType comes from getItemViewType. Type 0 builds the banner holder, which is the only one
     * given mPlayList, and any other type builds a game row holder that shares mPlayInfo.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        if(viewType == 0){
            return MainBannerHolder(mContext,mMainBannerInfoBean,mPlayList,parent)
        }else{
            return GameListHolder(mContext,mPlayInfo,parent)
        }
    }

    //支持局部刷新
    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        // The base implementation forwards to the two-argument onBindViewHolder, which is empty
        // here, so all binding happens below.
        super.onBindViewHolder(holder, position, payloads)
        if(position > 0) {
            if (payloads.isEmpty()) {
                // Rows are shifted by one for the banner: with three games the count is 4, and
                // position 2 binds datas[1].
                holder.bindDataByPos(datas[position - 1], position, null)
            }else {
                // Only the first payload is read. A payload that matches no key, or a holder that
                // is not a GameListHolder, leaves the row unchanged.
                if(TYPE_PLAY_VIDEO.equals(payloads[0])){
                    if(holder is GameListHolder) {
                        ZZL.d("===palyVideo===" + position)
                        holder.playVideo()
                    }
                }else if(TYPE_HINT_COVER.equals(payloads[0])){
                    if(holder is GameListHolder) {
                        ZZL.d("===clearCallBack===" + position)
                        holder.hintCover()
                    }
                }else if(TYPE_SHOW_COVER.equals(payloads[0])){
                    if(holder is GameListHolder) {
                        ZZL.d("===clearCallBack===" + position)
                        holder.showCover()
                    }
                }else if(TYPE_PROGRESS == payloads[0]){
                    if(holder is GameListHolder) {
                        ZZL.d("===holder.updateProgress===")
                        holder.updateProgress()
                    }
                }
            }
        }else{
            if (payloads.isEmpty()) {
                holder.bindData("")
            }else {
                if(TYPE_UPDATE_PLAYLIST.equals(payloads[0])){
                    if(holder is MainBannerHolder) {
                        holder.updateData()
                    }
                }else{
                    holder.bindData("")
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        // The extra item is the banner, so an empty datas still gives one row.
        return datas.size + 1
    }


    override fun getItemViewType(position: Int): Int {
        if(position == 0){
            return 0
        }else{
            return 1
        }
    }
}
