/*
 * Integer result codes grouped by range: 4000s for general, network and parsing failures, 2000s
 * for login and a rejected agreement, 3000s for payment, and 5001 for a denied permission. Callers
 * compare results against these constants.
 */
package com.selteto.common;

public class ResponseCode {
    /**
     * 通用错误
     */
    /**
     * 错误
     */
    public static final int ERROR = 4000 ;

    /**
     * 网络失败
     */
    public static final int NET_ERROR = 4001 ;

    /**
     * 网络未连接
     */
    public static final int NET_NOT_CONN = 4002 ;

    // 数据解析错误
    public static final int DATA_PARSE_ERROR = 4003 ;

    //网络超时
    public static final int NET_TIMEOUT = 4004;
    /**
     * 用户模块
     */
    /**
     * 登录失败
     */
    public static final int LOGIN_FAIL = 2001;

    /**
     * 登录错误
     */
    public static final int LOGIN_ERROR = 2002 ;

    /* 玩家拒绝协议*/
    public static final int PROTOCOL_REJECTED = 2003 ;

    /**
     * 支付模块
     */
    /**
     * 支付错误
     */
    public static final int PAY_FAIL = 3001 ;

    public static final int PAY_REPEAT = 3002 ;
    /**
     * 权限拒绝
     */
    public static final int NO_PERMISSION = 5001 ;
}
