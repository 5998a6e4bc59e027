/*
 * Defines the full endpoint addresses the app calls, grouped by feature, by appending an action
 * path to a module base from GameApiJoint or BambooApiJoint. Because each base and suffix is a
 * const, every result is a compile-time string inlined into callers, so changing a base or suffix
 * needs the callers recompiled. Endpoints in the same module share its host and version; only
 * MINE_INFO_V2 reads the v2 base, and the BAMBOO_ entries reach the separate account host.
 */
package com.renralix.advertisie.constants.api

object NetConstant {

    //广告
    const val AD_LIST = GameApiJoint.URL_AD + "list"        //获取广告列表
    const val AD_APP_LIST = GameApiJoint.URL_AD + "/app/list"//近期上架

    //评论
    const val COMMENT_BATCH = GameApiJoint.URL_COMMENT + "batch"//批量删除评论
    /**
     * Suffixes carry no leading slash because the module base already ends in one, so COMMENT_DEL
     * resolves to the v1 comment base followed directly by del.
     */
    const val COMMENT_DEL = GameApiJoint.URL_COMMENT + "del"//删除评论
    const val COMMENT_LIST = GameApiJoint.URL_COMMENT + "list"//评论列表
    const val COMMENT_PUB = GameApiJoint.URL_COMMENT + "pub"//发布评论
    const val COMMENT_REPLY_LIST = GameApiJoint.URL_COMMENT + "reply/list"//评论回复列表
    //动态
    const val FEED_DEL = GameApiJoint.URL_FEED + "del"//删除动态
    const val FEED_DETAIL = GameApiJoint.URL_FEED + "detail"//动态详情
    /**
     * Multi-segment suffixes such as follow/list add sub-paths under the module without needing
     * further base constants.
     */
    const val FEED_FOLLOW_LIST = GameApiJoint.URL_FEED + "follow/list"//获取我关注的人动态列表
    const val FEED_GAME_LIST = GameApiJoint.URL_FEED + "game/list"//获取游戏对应的动态列表
    const val FEED_HOME_LIST = GameApiJoint.URL_FEED + "home/list"//获取热门动态列表
    const val FEED_OPT = GameApiJoint.URL_FEED + "opt"//动态操作（点赞，收藏等）
    const val FEED_PUB = GameApiJoint.URL_FEED + "pub"//发布动态
    const val FEED_TYPE_LIST = GameApiJoint.URL_FEED + "type/list"//动态标签列表
    //游戏
    const val GAME_END = GameApiJoint.URL_GAME + "end"//游戏结束接口
    const val GAME_INFO = GameApiJoint.URL_GAME + "info"//游戏详情
    const val GAME_SCORE = GameApiJoint.URL_GAME + "score"//分数上报
    const val GAME_START = GameApiJoint.URL_GAME + "start"//游戏开始接口
    const val GAME_TRACE = GameApiJoint.URL_GAME + "trace"//点位上报接口
    //Auth
    const val GAME_AUTH_LOGIN = GameApiJoint.URL_AUTH + "login"//登陆游戏
    //首页
    const val HOME_GAME_LIST = GameApiJoint.URL_HOME + "list"//获取游戏列表
    /**
     * The home module also hosts game lists, tags and the daily report, not just page setup.
     */
    const val GAME_HOME_INFO = GameApiJoint.URL_HOME + "info"//首页基础信息
    const val GAME_HOME_INIT = GameApiJoint.URL_HOME + "init"//首页初始化
    const val HOME_ADV_LIST = GameApiJoint.URL_HOME + "adv/list"//广告列表
    const val HOME_DAILY_REPORT = GameApiJoint.URL_HOME + "dailyReport"//今日成就
    const val GAME_PLAY_LIST = GameApiJoint.URL_HOME + "playlist"//我正在玩的列表
    const val HOME_LIST_TAG = GameApiJoint.URL_HOME + "game/tag"//游戏标签
    const val HOME_TAG_LIST = GameApiJoint.URL_HOME + "tag/list"//首页标签列表
    //我的
    const val MINE_INFO = GameApiJoint.URL_MINE + "info"//我的基础信息
    const val MINE_MISSION = GameApiJoint.URL_MINE + "mission"//任务列表
    const val MINE_MISSION_PRIZE = GameApiJoint.URL_MINE + "mission/prize"//领取任务奖励
    const val MINE_MARK_FEED_DEL = GameApiJoint.URL_MINE + "markFeedDel"//取消收藏
    const val MINE_MARK_FEEDS = GameApiJoint.URL_MINE + "markFeeds"//我的收藏
    const val MINE_RING_LIST = GameApiJoint.URL_MINE + "ring/list"//获圈子比分数区间
    const val MINE_SIGN = GameApiJoint.URL_MINE + "sign"//签到
    const val MINE_CHANGE_NICKNAME = GameApiJoint.URL_MINE + "changeNickname"
    const val MINE_CHANGE_CITY = GameApiJoint.URL_MINE + "changeCity"
    const val MINE_FEEDS = GameApiJoint.URL_MINE + "mineFeeds"
    /**
     * The only endpoint built on the v2 mine base; the v1 MINE_INFO above remains, so both
     * versions stay callable.
     */
    const val MINE_INFO_V2 = GameApiJoint.URL_MINE_V2 + "info"//v2我的基础接口
    //排行
    const val RANK_HOT = GameApiJoint.URL_HOME + "list"
    /**
     * RANK_HOT and RANK_PLAY resolve to the same address as HOME_GAME_LIST, under the home module
     * rather than the rank base.
     */
    const val RANK_PLAY = GameApiJoint.URL_HOME + "list"
    const val RANK_GAME = GameApiJoint.URL_RANK + "game"//游戏排行榜
    const val RANK_USER = GameApiJoint.URL_RANK + "user"//玩家排行榜
    //关系
    const val RELATION_FOLLOW = GameApiJoint.URL_RELATION + "follow"//关注
    const val RELATION_FANS_LIST = GameApiJoint.URL_RELATION + "fans/list"//获取粉丝列表
    const val RELATION_FOLLOW_LIST = GameApiJoint.URL_RELATION + "follow/list"//获取关注列表
    const val RELATION_UNFOLLOW = GameApiJoint.URL_RELATION + "unfollow"//取消关注
    //上报
    const val REPORT_REPORT = GameApiJoint.URL_REPORT + "report"//上 报信息提交
    const val REPORT_TYPE_LIST = GameApiJoint.URL_REPORT + "typeList"//上报类型列表
    //搜索
    const val SEARCH_GAME = GameApiJoint.URL_SEARCH + "game"//搜索游戏
    const val SEARCH_USER = GameApiJoint.URL_SEARCH + "user"//搜索玩家
    //分享
    const val SHARE_GAME_SCORE = GameApiJoint.URL_SHARE + "game/score/create"//分数分享
    const val SHARE_RANK = GameApiJoint.URL_SHARE + "rank"//排行榜分享
    //资料
    const val PROFILE_INFO = GameApiJoint.URL_PROFILE + "info"//资料信息
    //Vip
    const val VIP_LOGS = GameApiJoint.URL_VIP + "logs"//使用日志
    //应用
    const val APP_ID_AUTH = GameApiJoint.URL_ID + "auth"
    /**
     * APP_ID_AUTH above uses the id module, while these three share the app module base.
     */
    const val APP_SHINE_PICS = GameApiJoint.URL_APP + "shinePics"
    const val APP_UPDATE = GameApiJoint.URL_APP + "update"
    const val APP_YOUNG_CFG = GameApiJoint.URL_APP + "youngCfg"//获取配置
    //商城
    const val MALL_EXCHANGE = GameApiJoint.URL_MALL + "exchange"//兑换礼品
    const val MALL_IMAGE_BUY = GameApiJoint.URL_MALL + "image/buy"//购买
    const val MALL_IMAGE_INFO = GameApiJoint.URL_MALL + "image/info"//内容信息
    const val MALL_IMAGE_USE = GameApiJoint.URL_MALL + "image/use"//应用
    const val MALL_ITEM = GameApiJoint.URL_MALL + "item"//获取物品
    const val MALL_ORDERS = GameApiJoint.URL_MALL + "orders"//订单列表
    const val MALL_INFO = GameApiJoint.URL_MALL + "info"//商城基础信息
    //竞技
    const val PK_RAND_CUSTOMIZE = GameApiJoint.URL_PK + "rand/customize"//个性匹配对手
    const val PK_RAND = GameApiJoint.URL_PK + "rand"//匹配对手接口
    const val PK_REPORT_LIST = GameApiJoint.URL_PK + "reportList"//竞技战报列表
    const val PK_REVENGECANCEL = GameApiJoint.URL_PK + "revengeCancel"//撤销PK复仇
    const val PK_REVENGERED = GameApiJoint.URL_PK + "revengeRed"//发起PK复仇红点提示
    const val PK_REVENGELIST = GameApiJoint.URL_PK + "revengeList"//可复仇PK列表

    //站点接口
    const val BAMBOO_LOGIN_CHECK = BambooApiJoint.URL_LOGIN + "check"//检测账号是否存在
    /**
     * Account-host endpoints: login checks and visitor logins hang off the login base, SMS sending
     * off the code base, and real-name verification off the user base.
     */
    const val BAMBOO_CODE_SEND = BambooApiJoint.URL_CODE + "send"//发送短信验证码登陆
    const val BAMBOO_LOGIN_VISITOR = BambooApiJoint.URL_LOGIN + "visitor"//游客登录
    const val BAMBOO_LOGIN_VISITORMOBILE = BambooApiJoint.URL_LOGIN + "visitorMobile"//手机号游客登录
    const val BAMBOO_REAL_AUTH = BambooApiJoint.URL_USER + "realauth"//实名认证
}
