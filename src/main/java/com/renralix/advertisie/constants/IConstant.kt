/*
 * Holds the extra keys one page uses to pass arguments to another, grouped by the receiving page;
 * sender and receiver must use the same constant.
 */
package com.renralix.advertisie.constants

/**
 * 用于各个页面跳转传参
 */
object IConstant {
    object Main{
        const val I_HOME_INIT = "homeInit"
        const val I_SOURCE = "source"
        const val I_SOURCE_JUMP = "sourceJump"
    }
    object WebApp{
        const val I_URL ="url"
        const val I_TITLE = "title"
        const val I_GAME_INFO ="gameInfo"
        /**
         * Same string as Main.I_SOURCE; keys only need to be distinct within one receiving page.
         */
        const val I_SOURCE = "source"
    }

    object UserDetail{
        const val I_USER_ID ="userId"
    }
    object WebPage{
        const val I_URL ="url"
        const val I_TITLE = "title"
    }


    object Setting{
        const val I_NAME = "userName"
    }
    object OrderAddress{
        const val I_ADDRESS = "mAddress"
    }


    object MallProductDetail{
        const val I_ITEM_ID ="itemId"
    }

    object ConfirmOrder{
        const val I_MALL_INFO_ITEM = "mallInfoItem"
    }

    object ExchangeSucc{
        /**
         * Shares "mAddress" with OrderAddress.I_ADDRESS, so either constant reads the same extra.
         */
        const val I_ADDRESS ="mAddress"
        /**
         * Keys are case-sensitive, so this capitalized value must be matched exactly.
         */
        const val I_MALL_ORDER_ITEM ="MallOrderItem"
    }
    object MyFeed{
        const val I_PAGE_TYPE = "pageType"
    }

    object FeedDetail{
        const val I_MESSAGE_ID = "messageId"
        const val I_JUMP_DATA = "jumpData"
    }
    object FeedReport{
        const val I_FID = "mFid"
    }

    object FeedSubComment{
        const val I_COMMENT_DATA = "commentData"
        const val I_JUMP_DATA = "jumpData"
    }

    object PicturePreView{
        const val I_PICTURE_URLLIST = "picurlList"
        const val I_POSITION = "position"
    }
}
