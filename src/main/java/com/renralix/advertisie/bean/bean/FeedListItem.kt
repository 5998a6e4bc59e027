/*
 * Holds one feed post as a Serializable data class: author, game, text, media links, counts and
 * per-viewer flags.
 */
package com.renralix.advertisie.bean.bean

import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import java.io.Serializable

/**
 * goodCount, badCount and the has-flags are var, so they can change in place; iHolderType is the
 * only String that cannot be null.
 */
data class FeedListItem(
    val fid: String?,
    val userInfo: FeedUserBean?,
    val gameInfo: GameInfoBean?,
    val words: String?,
    val pics: List<String>?,
    val video: String?,
    val audio: String?,
    var goodCount: Int = 0,
    var badCount: Int = 0,
    val replyCount: String?,
    val commentCount: String?,
    val status: String?,
    val isAnon: String?,
    val ipCity: String?,
    val create_at: String?,
    var hasGood: String?,
    var hasBad: String?,
    var hasMark: String?,
    var type: String?,
    var iPageType: Int = 0,
    var iHolderType: String,
):Serializable
