/*
 * Serializable holder of a feed id and three nullable comment-level ids.
 */
package com.renralix.advertisie.bean.bean

import java.io.Serializable

data class RingJumpBean(
    val feedId: String?,
    val rootCommentId: String?,
    val secondCommentId: String?,
    val thirdCommentId: String?
) : Serializable
