package com.renralix.advertisie.bean.vo

/**
 * 评论UI界面
 */
data class CommentVo (
    var commentLevel:Int=1,//评论级别
    var fid:String,//被评论的消息id
    var cid:String,//评论id
    var rid:String, //回复id
    var replayName:String,//回复 用户名称
)
