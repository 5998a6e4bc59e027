package com.renralix.advertisie.bean.bean

/**
 * @des 关注是否关注了对方
 */
data class RelationBean(val followed: String?)
