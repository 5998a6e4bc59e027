/*
 * Maps a set of HTTP endpoints onto Retrofit: each method POSTs a RequestBody the caller has
 * already encoded and returns an unexecuted Call whose parsed payload sits inside the BambooCommon
 * wrapper. All URLs are absolute and on one host, so Retrofit's base URL plays no part, and moving
 * hosts means editing every annotation. List results come in either ListBean or ListNewBean, fixed
 * per endpoint, so callers must unwrap the type each method declares. The interface holds no
 * state, and any order between calls is left to its callers.
 */
package com.renralix.advertisie.constants.api.service

import com.renralix.advertisie.bean.bean.AdListBean
import com.renralix.advertisie.bean.bean.AppUpdateWrapBean
import com.renralix.advertisie.bean.bean.AuthLoginBean
import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.bean.bean.DailyMissionItem
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.FeedUserBean
import com.renralix.advertisie.bean.bean.GameInfoGidBean
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.bean.GameScoreBean
import com.renralix.advertisie.bean.bean.GameTypeBean
import com.renralix.advertisie.bean.bean.HomeAdvListBean
import com.renralix.advertisie.bean.bean.HomeDailyReportBean
import com.renralix.advertisie.bean.bean.HomeInfoBean
import com.renralix.advertisie.bean.bean.HomeInitBean
import com.renralix.advertisie.bean.bean.IdAuthBean
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.bean.MallExchangeBean
import com.renralix.advertisie.bean.bean.MallImageInfoBean
import com.renralix.advertisie.bean.bean.MallInfoBean
import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.bean.bean.MallItemBean
import com.renralix.advertisie.bean.bean.MallOrderItem
import com.renralix.advertisie.bean.bean.MessageRingBean
import com.renralix.advertisie.bean.bean.MineInfoBean
import com.renralix.advertisie.bean.bean.MineInfoV2Bean
import com.renralix.advertisie.bean.bean.MineMissionBean
import com.renralix.advertisie.bean.bean.MineMissionPrizeBean
import com.renralix.advertisie.bean.bean.MineSignBean
import com.renralix.advertisie.bean.bean.PlayListBean
import com.renralix.advertisie.bean.bean.ProFileInfoBean
import com.renralix.advertisie.bean.bean.RankUserBean
import com.renralix.advertisie.bean.bean.RelationBean
import com.renralix.advertisie.bean.bean.ReportTypeListItem
import com.renralix.advertisie.bean.bean.ShareGameBean
import com.renralix.advertisie.bean.bean.ShareRankBean
import com.renralix.advertisie.bean.bean.ShinePicsBean
import com.renralix.advertisie.bean.bean.UploadTokenBean
import com.renralix.advertisie.bean.bean.VipLogsItem
import com.renralix.advertisie.bean.bean.YoungCfgBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.bean.jbean.pk.PkRevengeListBean
import com.renralix.advertisie.bean.jbean.pk.PkRevengeRedBean
import com.renralix.advertisie.http.model.BambooCommon

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every method returns a Call that does nothing until executed or enqueued, and a Call runs only
 * once, so a retry needs clone().
 */
interface GamePostService {

    /**
     * The body's content type and fields come wholly from the caller's RequestBody; this
     * declaration adds no headers or query parameters.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/auth/login")
    fun authLoginService(@Body body: RequestBody): Call<BambooCommon<AuthLoginBean>>

    /**
     * A non-2xx HTTP status reaches callers as a Response with no parsed body rather than as an
     * exception, while network failures arrive through onFailure or a thrown IOException.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/home/init")
    fun homeInitService(@Body body: RequestBody): Call<BambooCommon<HomeInitBean>>

    /**
     * Shares its URL and response type with rankPlayService, so the two calls differ only in the
     * body the caller supplies.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/home/list")
    fun homeGameListService(@Body body: RequestBody): Call<BambooCommon<ListBean<GameInfoItem>>>

    @POST("https://plat-h5.gameportal.example/plat/v1/ad//app/list")  //广告列表接口
    fun adListService(@Body body: RequestBody): Call<BambooCommon<AdListBean>>

    /**
     * Returns the single CommentItem the server sends back, whereas the comment list calls wrap
     * CommentItem in ListNewBean.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/comment/pub")
    fun commentPubService(@Body body: RequestBody): Call<BambooCommon<CommentItem>>

    /**
     * commentBatchService and commentReplyListService parse the same ListNewBean<CommentItem>
     * shape, so one parsing path fits all three.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/comment/list")
    fun feedCommentListService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<CommentItem>>> //评论列表

    /**
     * Answered by HomeAdvListBean, a different type from the AdListBean returned by adListService,
     * so the two results are not interchangeable.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/home/adv/list")
    fun homeAdvListService(@Body body: RequestBody): Call<BambooCommon<HomeAdvListBean>> //广告列表

    /**
     * Parses an IdAuthBean, whereas realAuthService in BambooPostService leaves its payload typed
     * as Any.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/id/auth")
    fun idAuthService(@Body body: RequestBody): Call<BambooCommon<IdAuthBean>> //实名认证

    /**
     * gameStartService, gameEndService and gameTraceService all parse DailyMissionItem, so one
     * response type covers all three.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/game/end")
    fun gameEndService(@Body body: RequestBody): Call<BambooCommon<DailyMissionItem>> //子游戏结束

    /**
     * Parsed into GameInfoGidBean, not the GameInfoItem or GameInfoBean types that the list
     * endpoints use.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/game/info")
    fun gameInfoService(@Body body: RequestBody): Call<BambooCommon<GameInfoGidBean>> //子游戏信息

    @POST("https://plat-h5.gameportal.example/plat/v1/game/score")
    fun gameScoreService(@Body body: RequestBody): Call<BambooCommon<GameScoreBean>> //获取游戏积分

    @POST("https://plat-h5.gameportal.example/plat/v1/game/start")
    fun gameStartService(@Body body: RequestBody): Call<BambooCommon<DailyMissionItem>> //子游戏开始

    @POST("https://plat-h5.gameportal.example/plat/v1/game/trace")
    fun gameTraceService(@Body body: RequestBody): Call<BambooCommon<DailyMissionItem>> //子游戏打点统计

    /**
     * HomeDailyReportBean is the whole payload here; unlike most list calls it is not wrapped in
     * ListBean or ListNewBean.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/home/dailyReport")
    fun homeDailyReportService(@Body body: RequestBody): Call<BambooCommon<HomeDailyReportBean>> //游戏圈日报列表

    /**
     * Pairs ListBean with the GameInfoBean model from the jbean.comm package, while
     * homeGameListService pairs ListBean with GameInfoItem; the two game models are distinct
     * types.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/home/game/tag")
    fun homeListTagService(@Body body: RequestBody): Call<BambooCommon<ListBean<GameInfoBean>>> //按类型获取游戏列表

    @POST("https://plat-h5.gameportal.example/plat/v1/home/info")
    fun homeInfoService(@Body body: RequestBody): Call<BambooCommon<HomeInfoBean>> //游戏圈信息


    /**
     * Wrapped in ListNewBean, so callers unwrap it differently from the ListBean results above.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/home/tag/list")
    fun homeTagListService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<GameTypeBean>>> //游戏类型列表

    /**
     * Parses MallExchangeBean; each mall call below has its own response type, except image buy
     * and image use, which both return MallInfoItem.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/mall/exchange")
    fun mallExchangeService(@Body body: RequestBody): Call<BambooCommon<MallExchangeBean>> //兑换

    /**
     * Returns a MallInfoItem, the same element type that mallInfoService nests inside
     * MallInfoBean.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/mall/image/buy")
    fun mallImageBuyService(@Body body: RequestBody): Call<BambooCommon<MallInfoItem>> //购买头像框

    @POST("https://plat-h5.gameportal.example/plat/v1/mall/image/info")
    fun mallImageInfoService(@Body body: RequestBody): Call<BambooCommon<MallImageInfoBean>> //头像框列表

    @POST("https://plat-h5.gameportal.example/plat/v1/mall/image/use")
    fun mallImageUseService(@Body body: RequestBody): Call<BambooCommon<MallInfoItem>>  //使用头像框

    /**
     * MallInfoBean is generic and instantiated here with MallInfoItem, so its element type is
     * fixed by this declaration.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/mall/info")
    fun mallInfoService(@Body body: RequestBody): Call<BambooCommon<MallInfoBean<MallInfoItem>>>  //商城信息

    @POST("https://plat-h5.gameportal.example/plat/v1/mall/item")
    fun mallItemService(@Body body: RequestBody): Call<BambooCommon<MallItemBean>>  //道具列表

    /**
     * Orders come back in ListBean, not ListNewBean.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/mall/orders")
    fun mallOrdersService(@Body body: RequestBody): Call<BambooCommon<ListBean<MallOrderItem>>>  //订单列表


    /**
     * The v1 route is parsed as MineInfoBean, while mineInfoV2Service hits the v2 route and
     * expects MineInfoV2Bean, so the two results cannot be swapped.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/mine/info")
    fun mineInfoService(@Body body: RequestBody): Call<BambooCommon<MineInfoBean>>  //用户信息

    @POST("https://plat-h5.gameportal.example/plat/v2/mine/info")
    fun mineInfoV2Service(@Body body: RequestBody): Call<BambooCommon<MineInfoV2Bean>>  //用户信息

    /**
     * Parsed as MineMissionBean, while missionPrizeService returns the separate
     * MineMissionPrizeBean type.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/mine/mission")
    fun mineMissionService(@Body body: RequestBody): Call<BambooCommon<MineMissionBean>>  //任务列表

    @POST("https://plat-h5.gameportal.example/plat/v1/mine/sign")
    fun mineSignService(@Body body: RequestBody): Call<BambooCommon<MineSignBean>>  //签到列表

    @POST("https://plat-h5.gameportal.example/plat/v1/mine/mission/prize")
    fun missionPrizeService(@Body body: RequestBody): Call<BambooCommon<MineMissionPrizeBean>>  //单个任务领奖

    /**
     * pkRandService and pkRandCustomizeService both parse PkRandBean, and pkReportListService
     * lists the same type inside ListNewBean.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/pk/rand")
    fun pkRandService(@Body body: RequestBody): Call<BambooCommon<PkRandBean>>  //随机PK

    @POST("https://plat-h5.gameportal.example/plat/v1/pk/rand/customize")
    fun pkRandCustomizeService(@Body body: RequestBody): Call<BambooCommon<PkRandBean>>  //随机PK-自定义

    @POST("https://plat-h5.gameportal.example/plat/v1/pk/reportList")
    fun pkReportListService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<PkRandBean>>>  //PK战报列表

    /**
     * Typed as Any, so callers receive no typed payload and can rely only on the BambooCommon
     * wrapper itself.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/pk/revengeCancel")
    fun pkRevengeCancelService(@Body body: RequestBody): Call<BambooCommon<Any>>  //取消复仇

    /**
     * PkRevengeListBean is the whole payload, not a ListNewBean wrapper.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/pk/revengeList")
    fun pkRevengeListService(@Body body: RequestBody): Call<BambooCommon<PkRevengeListBean>>  //复仇列表

    @POST("https://plat-h5.gameportal.example/plat/v1/pk/revengeRed")
    fun pkRevengeRedService(@Body body: RequestBody): Call<BambooCommon<PkRevengeRedBean>>  //复仇红点

    @POST("https://plat-h5.gameportal.example/plat/v1/home/playlist")
    fun playListService(@Body body: RequestBody): Call<BambooCommon<PlayListBean>>  //播放列表

    @POST("https://plat-h5.gameportal.example/plat/v1/profile/info")
    fun profileInfoService(@Body body: RequestBody): Call<BambooCommon<ProFileInfoBean>>  //个人中心

    /**
     * Returns ListNewBean<GameInfoBean>, while rankPlayService below returns
     * ListBean<GameInfoItem>; the two rank calls use different wrapper and item types.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/rank/game")
    fun rankHotService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<GameInfoBean>>>  //热门游戏

    /**
     * Any change to this URL or type should be weighed against homeGameListService, which declares
     * the identical endpoint.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/home/list")
    fun rankPlayService(@Body body: RequestBody): Call<BambooCommon<ListBean<GameInfoItem>>>  //在玩

    /**
     * reportReportService, feedDelService, commentDelService and mineMarkCancelService all type
     * their payload as Any.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/report/report")
    fun reportReportService(@Body body: RequestBody): Call<BambooCommon<Any>>  //举报

    @POST("https://plat-h5.gameportal.example/plat/v1/share/game/score/create")
    fun shareGameInfoService(@Body body: RequestBody): Call<BambooCommon<ShareGameBean>>  //游戏分享

    @POST("https://plat-h5.gameportal.example/plat/v1/app/update")  //版本更新
    fun appUpdateService(@Body body: RequestBody): Call<BambooCommon<AppUpdateWrapBean>>

    /**
     * Six feed endpoints, this one plus home, follow, game, mark and mine feeds, all return
     * ListNewBean<FeedListItem>, so one parsing path serves them.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/feed/type/list")  //按类型获取动态列表
    fun feedTypeListService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<FeedListItem>>>

    /**
     * changeNicknameService and changeCityService return their payload as Any, so nothing typed
     * comes back beyond the BambooCommon wrapper.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/mine/changeNickname")  //修改昵称
    fun changeNicknameService(@Body body: RequestBody): Call<BambooCommon<Any>>

    @POST("https://plat-h5.gameportal.example/plat/v1/mine/changeCity")  //变更城市
    fun changeCityService(@Body body: RequestBody): Call<BambooCommon<Any>>

    @POST("https://plat-h5.gameportal.example/plat/v1/upload/token")  //获取上传文件的Token
    fun uploadTokenService(@Body body: RequestBody): Call<BambooCommon<UploadTokenBean>>

    /**
     * feedPubService and feedDetailService both return a single FeedListItem, the same item type
     * that the feed list calls wrap in ListNewBean.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/feed/pub")  //发布动态
    fun feedPubService(@Body body: RequestBody): Call<BambooCommon<FeedListItem>>

    @POST("https://plat-h5.gameportal.example/plat/v1/feed/del")  //删除动态
    fun feedDelService(@Body body: RequestBody): Call<BambooCommon<Any>>

    @POST("https://plat-h5.gameportal.example/plat/v1/feed/detail")  //获取动态详情
    fun feedDetailService(@Body body: RequestBody): Call<BambooCommon<FeedListItem>>

    /**
     * Report types arrive as ListNewBean<ReportTypeListItem>, while reportReportService itself
     * returns Any.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/report/typeList")  //获取举报类型列表
    fun reportTypeListService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<ReportTypeListItem>>>

    /**
     * RankUserBean is generic and instantiated with UserInfoBean from the jbean.comm package.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/rank/user")  //排行榜
    fun rankUserService(@Body body: RequestBody): Call<BambooCommon<RankUserBean<UserInfoBean>>>

    /**
     * searchUserService and searchGameService reuse UserInfoBean and GameInfoBean, the same item
     * types as the rank calls, inside ListNewBean.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/search/user")  //搜索用户列表
    fun searchUserService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<UserInfoBean>>>

    @POST("https://plat-h5.gameportal.example/plat/v1/search/game")  //搜索游戏列表
    fun searchGameService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<GameInfoBean>>>

    @POST("https://plat-h5.gameportal.example/plat/v1/feed/home/list")  //社区热门列表
    fun feedHomeListService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<FeedListItem>>>

    @POST("https://plat-h5.gameportal.example/plat/v1/feed/follow/list")  //社区关注列表
    fun feedFollowListService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<FeedListItem>>>

    @POST("https://plat-h5.gameportal.example/plat/v1/feed/game/list")  //具体游戏的动态
    fun feedGameListService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<FeedListItem>>>

    /**
     * Typed as Any; because the URL is fixed, the kind of operation is carried only in the
     * caller's body.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/feed/opt")  //动态操作
    fun feedOptService(@Body body: RequestBody): Call<BambooCommon<Any>>

    /**
     * Follow and unfollow both parse RelationBean, so callers read the result of either through
     * one type.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/relation/follow")  //关注用户
    fun relationFollowService(@Body body: RequestBody): Call<BambooCommon<RelationBean>>

    @POST("https://plat-h5.gameportal.example/plat/v1/relation/unfollow")  //取消关注用户
    fun relationUnFollowService(@Body body: RequestBody): Call<BambooCommon<RelationBean>>

    @POST("https://plat-h5.gameportal.example/plat/v1/comment/batch")  //获取评论列表和回复列表
    fun commentBatchService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<CommentItem>>>

    @POST("https://plat-h5.gameportal.example/plat/v1/comment/reply/list")  //获取评论的回复列表
    fun commentReplyListService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<CommentItem>>>

    /**
     * The fans and follow lists both use FeedUserBean items inside ListNewBean, a different user
     * type from the UserInfoBean used by search and rank.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/relation/fans/list")  //获取粉丝列表
    fun fansListService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<FeedUserBean>>>

    @POST("https://plat-h5.gameportal.example/plat/v1/relation/follow/list")  //获取关注列表
    fun followListService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<FeedUserBean>>>

    @POST("https://plat-h5.gameportal.example/plat/v1/mine/markFeeds")  //标记的动态列表
    fun markFeedsService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<FeedListItem>>>

    @POST("https://plat-h5.gameportal.example/plat/v1/mine/mineFeeds")  //我的动态
    fun mineFeedsService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<FeedListItem>>>

    @POST("https://plat-h5.gameportal.example/plat/v1/mine/markFeedDel")  //取消标记动态
    fun mineMarkCancelService(@Body body: RequestBody): Call<BambooCommon<Any>>

    @POST("https://plat-h5.gameportal.example/plat/v1/comment/del")  //删除评论
    fun commentDelService(@Body body: RequestBody): Call<BambooCommon<Any>>

    /**
     * Wrapped in ListNewBean, whereas vipLogsService just below uses ListBean, so check the
     * wrapper type before sharing list code.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/mine/ring/list")  //消息提醒列表
    fun mineRingListService(@Body body: RequestBody): Call<BambooCommon<ListNewBean<MessageRingBean>>>

    @POST("https://plat-h5.gameportal.example/plat/v1/vip/logs")  //vip日志接口
    fun vipLogsService(@Body body: RequestBody): Call<BambooCommon<ListBean<VipLogsItem>>>

    @POST("https://plat-h5.gameportal.example/plat/v1/app/shinePics")  //分享图片列表
    fun appSharePicsService(@Body body: RequestBody): Call<BambooCommon<ShinePicsBean>>

    @POST("https://plat-h5.gameportal.example/plat/v1/share/rank")  //分享榜单
    fun shareRankService(@Body body: RequestBody): Call<BambooCommon<ShareRankBean>>

    /**
     * Parsed into YoungCfgBean; like every other method here, it requires the caller to build and
     * encode the RequestBody.
     */
    @POST("https://plat-h5.gameportal.example/plat/v1/app/youngCfg")  //青少年配置拉取
    fun appYoungCfgService(@Body body: RequestBody): Call<BambooCommon<YoungCfgBean>>
}
