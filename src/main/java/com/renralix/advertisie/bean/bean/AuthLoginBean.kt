package com.renralix.advertisie.bean.bean

//字段名称	类型	描述
//accessToken	String	用户授权token
//accessExpire	String	授权有效期
//refreshAfter	String	建议刷新授权token的间隔时间
//isNew	Boolean	是否为首次注册用户
//platUrl	String	平台完整页面
//landMode	String	对应链接使用的打开方式
//userInfo	UserAuthInfoBean	用户信息数据

class AuthLoginBean (
    var accessToken: String?,
    var accessExpire: String?,
    var refreshAfter: String?,
    var isNew: Boolean?,
    var platUrl: String?,
    var landMode: String?,
    var userInfo: UserAuthInfoBean?
)
