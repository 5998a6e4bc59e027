/*
 * Holds the integer codes HttpManage compares against. Http.SUCC is checked against the HTTP
 * status, SERVICE_SUCC and SERVICE_USER_LOGOUT against Common and CommonList bodies, Plat and
 * Bamboo against BambooCommon bodies, and LOCAL codes cover failures the client reports itself.
 */
package com.renralix.advertisie.http

object ServiceCode {

    /**
     * 本地错误码
     */
    object LOCAL {

        /**
         * 连接错误
         */
        const val CONN_ERROR = 10086
        /**
         * 服务错误
         */
        const val SERVICE_Fail = 10998
        /**
         * 没有网络连接
         */
        const val NO_CONN = 10997
        /**
         * 没有数据
         */
        const val NO_DATA = 10996

    }

    const val SERVICE_SUCC = 200


    object Http {

        /**
         * 成功
         */
        const val SUCC = 200

    }

    object Plat {

        const val SERVICE_SUCC = 200

        const val SERVICE_ERROR = 1
        /**
         * 用户已经签到
         */
        const val USER_HAS_SIGNED = 300002
        /**
         * 文章失效
         */
        const val FEED_DETAIL_404 = 304002
        /**
         * 内容审核中
         */
        const val FEED_DETAIL_CHECKING = 304021

    }

    object Bamboo{
        /**
         * Bamboo success is 0, unlike the 200 used by Plat and the top-level code.
         */
        const val SERVICE_SUCC = 0

        const val SERVICE_ERROR = 1

    }

    /**
     * 用户已经退出
     */
    const val SERVICE_USER_LOGOUT = 999

}
