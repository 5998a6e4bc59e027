package com.welnevia.listener;

import com.selteto.common.model.UserInfo;

/**
 * 登录回调接口
 */

public interface LoginListener {

    /**
     * 登录成功
     * @param user 用户信息
     */
    void onSuccess(UserInfo user);

    /**
     * 登录失败
     * @param code 错误码
     * @param msg 登录失败错误信息
     */
    void onFailed(String code, String msg);

    /**
     * 登录取消
     */
    void onCancel();
}
