/*
 * Callbacks a view implements to show or hide a loading state and to show error text.
 */
package com.renralix.advertisie.iview.base

interface LoadingIView {

    /**
     * 展示加载中
     */
    fun onLoading(message: String)

    /**
     * 隐藏加载中
     */
    fun stopLoading()


    /**
     * 请求错误，提示
     */
    fun showMessage(message: String)
}
