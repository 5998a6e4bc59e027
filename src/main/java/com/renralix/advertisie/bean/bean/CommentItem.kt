/*
 * Holds one comment as a Serializable data class, where only the two Int counters default to zero
 * and every other field is nullable. The var counters and flags can be changed in place without
 * copying.
 */
package com.renralix.advertisie.bean.bean

import java.io.Serializable

/**
 * Java serialization also writes userInfo, so FeedUserBean must be Serializable. Otherwise,
 * serializing a comment whose userInfo is non-null throws NotSerializableException.
 */
data class CommentItem(
    val fid: String?,
    val cid: String?,
    val rcid: String?,
    val rrid: String?,
    val userInfo: FeedUserBean?,
    val words: String?,
    val pics: List<String>?,
    val video: String?,
    val audio: String?,
    var goodCount: Int = 0,
    var badCount: Int = 0,
    var replyCount: String?,
    val commentCount: String?,
    val status: String?,
    val isAnon: String?,
    val ipCity: String?,
    val create_at: String?,
    var hasGood: String?,
    var hasBad: String?,
    var hasMark: String?,
    var iReplyUser: String?
) : Serializable
