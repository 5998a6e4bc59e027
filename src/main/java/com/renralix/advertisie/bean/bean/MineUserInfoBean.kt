package com.renralix.advertisie.bean.bean

/**
 * Every field is a non-null String, numeric ones such as coin and vipLvl included.
 */
data class MineUserInfoBean(
        val uid: String,//	用户id
        val nickname: String,//	昵称
        val head: String,//	头像
        val channelUserId: String,//	渠道用户id
        val platId: String, //平台id
        val mobile: String, //手机号
        val vipLvl: String, //	vip等级
        val vipPoint: String, //	vip经验
        val coin: String, //金币数量
        val adTicket: String, //	广告券数量
        val loginDay: String,
        val signDay: String
)
