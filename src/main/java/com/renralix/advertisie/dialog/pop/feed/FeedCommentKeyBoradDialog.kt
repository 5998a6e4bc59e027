/*
 * Popup for writing a comment or reply on a feed item. updateView stores the target CommentVo, and
 * the send button reads the text and posts it through CommentPubIteractor. The commentLevel of
 * that CommentVo decides whether cid, rid or neither is sent. On success the host context is
 * notified if it implements OnCommentSuccListener, and the popup then dismisses. Anonymous mode is
 * persisted in SpUtils and pushed through FeedOptManager. The popup registers with FeedOptManager
 * at construction and unregisters on dismiss, and status changes reported back through
 * onAnonStatusChange refresh the switch and label.
 */
package com.renralix.advertisie.dialog.pop.feed

import android.content.Context
import android.view.View
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.bean.vo.CommentVo
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.DialogFeedCommentKeyboardBinding
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.comment.CommentPubIteractor
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.FeedOptManager

import java.util.HashMap

import razerdp.basepopup.BasePopupWindow

class FeedCommentKeyBoradDialog (context:Context): BasePopupWindow(context), FeedOptManager.OnAnonStatusChangeListener {
    private val mBinding: DialogFeedCommentKeyboardBinding
    private val mContext:Context
    private var mCommentVo: CommentVo?=null
    private var mWords:String=""
    /**
     * Reused for every send and cleared at the start of commentPub, so no key from an earlier send
     * leaks into the next.
     */
    private val mParamMap:HashMap<String,String> by lazy { HashMap<String,String>() }
    private var mIsAnon : Boolean=false
    private var mListener:OnCommentSuccListener?=null
    interface OnCommentSuccListener{
        fun onCommentSucc(data:CommentItem)
    }
    init{
        setContentView(R.layout.dialog_feed_comment_keyboard)
        mBinding= DialogFeedCommentKeyboardBinding.bind(contentView)
        mContext=context
        // Paired with unregister in onDismiss; registration happens once per instance, here.
        FeedOptManager.INSTANCE.register(this)
        initView()
        // The only source of the success listener is the constructing context.
        if(context is OnCommentSuccListener){
            mListener=context
        }
    }

    fun initView(){
        mIsAnon=SpUtils.getParam(SpConstant.IS_ANON,false)as Boolean
        showAnon(mIsAnon)
        // Flips the stored flag instead of reading isChecked, so mIsAnon and the switch must stay
        // in step.
        mBinding.switchRecommond.setOnCheckedChangeListener { buttonView, isChecked ->
            switchAnonMode()
        }
        mBinding.etMessage.requestFocus()
        mBinding.zztvComment.setOnClickListener(object : IntervalOnClickListener(){
            override fun intervalOnClick(view: View?) {
                if(verify()){
                    // Level 1 posts a top-level comment with neither id, level 2 adds cid, and
                    // level 3 adds rid. A null mCommentVo or any other level sends nothing.
                    if(mCommentVo?.commentLevel==1){
                        commentPub(mCommentVo?.fid,mWords,mIsAnon,null,null)
                    }else if(mCommentVo?.commentLevel==2){
                        commentPub(mCommentVo?.fid,mWords,mIsAnon,mCommentVo?.cid,null)
                    }else  if(mCommentVo?.commentLevel==3){
                        commentPub(mCommentVo?.fid,mWords,mIsAnon,null,mCommentVo?.rid)
                    }
                }
            }
        })
    }

    private fun verify(): Boolean {
        mWords=mBinding.etMessage.text.toString()
        // Only an empty string blocks sending; whitespace-only text still passes.
        if(mWords.length==0){
            return false
        }
        return true
    }

    private fun switchAnonMode() {
        mIsAnon=!mIsAnon
        // Persisted so a later dialog starts in the same mode when initView reads it.
        SpUtils.setParam(SpConstant.IS_ANON,mIsAnon)
        FeedOptManager.INSTANCE.changeAnonStatus(mIsAnon)
    }

    private fun showAnon(isAnon: Boolean) {
        if(isAnon){
            mBinding.switchRecommond.setChecked(true)
        mBinding.tvAnonMode.text="匿名"
    }else{
        mBinding.switchRecommond.setChecked(false)
        mBinding.tvAnonMode.text="正常"
    }
}

    fun updateView(data: CommentVo){
        mCommentVo=data
        // For example, a replayName of "Tom" gives the hint "回复 Tom:".
        mBinding.etMessage.setHint("回复 ${data.replayName}:")
    }
    override fun onDismiss() {
        super.onDismiss()
        FeedOptManager.INSTANCE.unregister(this)
    }
    /**
     * cid 一级评论
     * rid 二级
     */
    fun commentPub(fid:String?,words:String?,isAnon:Boolean?,cid:String?,rid:String?){
        // A null fid here comes from the CommentVo set through updateView.
        if(fid==null||words==null||isAnon==null){
            ErrLoggerUtil.showErrLogger(mContext,"数据异常：fid==null||words==null||isAnon==null")
            return
        }
        mParamMap.clear()
        mParamMap.put("fid",fid)
        mParamMap.put("words",words)
        // The boolean goes to the server as "1" or "0".
        mParamMap.put("isAnon",if (isAnon) "1" else "0")
        if(cid!=null)mParamMap.put("cid",cid)
        if(rid!=null)mParamMap.put("rid",rid)
        CommentPubIteractor().conn(mContext,mParamMap,object : NetAction<CommentItem> {
            override fun succ(data: CommentItem?) {
                // Reported before the null check, so the ids passed may be null.
                RenraLixEventManager.INSTANCE.commentPub(data?.userInfo?.uid,data?.fid)
               if(data==null){
                   ErrLoggerUtil.showErrLogger(mContext,"数据异常CommentPub")
               }else{
                   // Level-3 replies get the replied-to name copied onto the returned item before
                   // the host sees it.
                   if(mCommentVo?.commentLevel==3){
                       data.iReplyUser = mCommentVo?.replayName
                   }
                   mListener?.onCommentSucc(data)
                   this@FeedCommentKeyBoradDialog.dismiss()
               }

            }

            // A failure only shows the message; the popup stays open and the typed text is kept.
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })


    }

    override fun onAnonStatusChange(isAnon: Boolean) {
        showAnon(isAnon)
    }
}
