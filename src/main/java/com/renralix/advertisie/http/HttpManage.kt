/*
 * Wraps Retrofit calls so each caller gets one success or failure callback. Each get* entry point
 * forwards to a conn function that enqueues the call. On a response it checks the HTTP status
 * first, then the service code inside the body envelope. Common and CommonList bodies are judged
 * against the top-level ServiceCode constants, while BambooCommon bodies go through connBamboo or
 * connPlat, which use the Bamboo and Plat success codes. Transport failures arrive in onFailure
 * and are mapped to ServiceCode.LOCAL codes with a string resource message. A null call is
 * ignored, so the handler then receives no callback.
 */
package com.renralix.advertisie.http

import android.content.Context
import com.bumptech.glide.load.HttpException
import com.renralix.advertisie.R
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.model.Common
import com.renralix.advertisie.http.model.CommonList
import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.util.ZZL
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.UnknownHostException

object HttpManage {


    /**
     * Tag passed as the last argument of the conn functions; getDataLogin passes LOGIN and the
     * other get* methods pass NORMAL.
     */
    enum  class DataType {
        NORMAL, //普通json数据
        LOGIN, //登录接口
        SPCIAL //特殊参数
    }

    enum class CacheType {
        NET_ONLY, // 仅从网络获取数据
        NET_PRIOR, // 优先从网络获取数据
        CACHE_PRIOR, // 优先从缓存中获取数据
        CACHE_ONLY // 仅从缓存中获取数据
    }

    /**
     * Caller-supplied receiver of a request's outcome; for one enqueued call the conn functions
     * invoke at most one of its two methods, and processData may receive null when the body
     * carries no data.
     */
    interface HttpResponseDataHandler<T> {
        fun processData(data: T?)
        fun failture(code: Int, msg: String)
    }

    /**
     * 通信的处理
     */
    fun <T> getDataLogin(mContext: Context,
                         call: Call<Common<T>>?, mHttpResponseHandler: HttpResponseDataHandler<T>) {
        // Login requests use the single-object Common envelope through ConnNet.
        ConnNet(mContext, call, mHttpResponseHandler, HttpManage.DataType.LOGIN)
    }

    fun <T> getDataList(mContext: Context,
                        call: Call<CommonList<T>>?, mHttpResponseHandler: HttpResponseDataHandler<List<T>>) {
        // List endpoints use the CommonList envelope, whose data is delivered as List<T>.
        ConnNetList(mContext, call, mHttpResponseHandler, HttpManage.DataType.NORMAL)
    }

    /**
     * Routes to connBamboo, where a body code of Bamboo.SERVICE_SUCC (0) means success.
     */
    fun <T> getBamboo(mContext: Context,
                      call: Call<BambooCommon<T>>?, mHttpResponseHandler: HttpResponseDataHandler<T>) {
        connBamboo(mContext, call, mHttpResponseHandler, HttpManage.DataType.NORMAL)
    }

    /**
     * Routes to connPlat, where success is Plat.SERVICE_SUCC (200), so the same envelope type is
     * judged by a different code than in getBamboo.
     */
    fun <T> getPlat(mContext: Context,
                    call: Call<BambooCommon<T>>?, mHttpResponseHandler: HttpResponseDataHandler<T>) {
        connPlat(mContext, call, mHttpResponseHandler, HttpManage.DataType.NORMAL)
    }

    /**
     * Treats three kinds of body code: Bamboo.SERVICE_SUCC delivers data, Bamboo.SERVICE_ERROR
     * forwards the server's code and message, and anything else collapses to CONN_ERROR with
     * net_error. Example: HTTP 200 with body code 1 and msg "busy" gives failture(1, "busy"),
     * while body code 7 gives failture(10086, net_error).
     */
    fun <T> connBamboo(mContext: Context,
                     call: Call<BambooCommon<T>>?, mHttpResponseHandler: HttpResponseDataHandler<T>, dataType: DataType) {
        if (call != null)
            call.enqueue(object : Callback<BambooCommon<T>> {
                override fun onResponse(call: Call<BambooCommon<T>>, response: Response<BambooCommon<T>>) {
                    // Logs the server's Date header, the raw OkHttp response and the body
                    // serialized back to JSON before any branching.
                    ZZL.d("当前时间:" + response.raw().header("Date"))
                    ZZL.d("raw:" + response.raw())
                    ZZL.d("接受返回" + GsonUtil.gson.toJson(response.body()))
                    // A non-200 HTTP status skips body inspection and is reported with the status
                    // itself as the code, e.g. 503 becomes failture(503, net_error).
                    if (response.code() == ServiceCode.Http.SUCC) {
                        val common = response.body()
                        if (common != null) {
                            if (common.code == ServiceCode.Bamboo.SERVICE_SUCC)
                                mHttpResponseHandler.processData(common.data)
                            else if (common.code == ServiceCode.Bamboo.SERVICE_ERROR) {
                                val retcode = common.code
                                val errcode = common.msg
                                if (retcode == null) {
                                    mHttpResponseHandler.failture(ServiceCode.LOCAL.CONN_ERROR, mContext.getString(R.string.net_error))
                                } else if(errcode == null){
                                    mHttpResponseHandler.failture(retcode, mContext.getString(R.string.net_error))
                                }else {
                                    mHttpResponseHandler.failture(retcode, errcode)
                                }
                            }  else
                                mHttpResponseHandler.failture(ServiceCode.LOCAL.CONN_ERROR, mContext.resources.getString(R.string.net_error))

                        } else
                            mHttpResponseHandler.failture(ServiceCode.LOCAL.CONN_ERROR, mContext.resources.getString(R.string.net_error))
                    } else
                        mHttpResponseHandler.failture(response.code(), mContext.getString(R.string.net_error))
                }

                override fun onFailure(call: Call<BambooCommon<T>>, t: Throwable) {
                    ZZL.d("===onFailure===")
                    // A host lookup failure, as happens without network, is reported as NO_CONN.
                    // Other failures pass the exception message through (net_error when it has none).
                    if (t is UnknownHostException) {
                        mHttpResponseHandler.failture(ServiceCode.LOCAL.NO_CONN, mContext.resources.getString(R.string.no_net_conn))
                    } else {
                        mHttpResponseHandler.failture(ServiceCode.LOCAL.SERVICE_Fail, t.message ?: mContext.getString(R.string.net_error))
                    }
                }
            })
    }

    /**
     * Unlike connBamboo, every body code other than Plat.SERVICE_SUCC is forwarded as the failure
     * code, so values such as USER_HAS_SIGNED or FEED_DETAIL_404 reach the handler unchanged.
     * Example: body code 304002 with a null msg gives failture(304002, net_error), and a body with
     * no code gives CONN_ERROR.
     */
    fun <T> connPlat(mContext: Context,
                     call: Call<BambooCommon<T>>?, mHttpResponseHandler: HttpResponseDataHandler<T>, dataType: DataType) {
        if (call != null)
            call.enqueue(object : Callback<BambooCommon<T>> {
                override fun onResponse(call: Call<BambooCommon<T>>, response: Response<BambooCommon<T>>) {
                    ZZL.d("当前时间:" + response.raw().header("Date"))
                    ZZL.d("raw:" + response.raw())
                    ZZL.d("接受返回" + GsonUtil.gson.toJson(response.body()))
                    if (response.code() == ServiceCode.Http.SUCC) {
                        val common = response.body()
                        if (common != null) {
                            if (common.code == ServiceCode.Plat.SERVICE_SUCC) {
                                mHttpResponseHandler.processData(common.data)
                            } else {
                                val retcode = common.code
                                val errcode = common.msg
                                if (retcode == null) {
                                    mHttpResponseHandler.failture(ServiceCode.LOCAL.CONN_ERROR, mContext.getString(R.string.net_error))
                                } else if(errcode == null){
                                    mHttpResponseHandler.failture(retcode, mContext.getString(R.string.net_error))
                                }else {
                                    mHttpResponseHandler.failture(retcode, errcode)
                                }
                            }
                        }else
                            mHttpResponseHandler.failture(ServiceCode.LOCAL.CONN_ERROR, mContext.resources.getString(R.string.net_error))

                    } else
                        mHttpResponseHandler.failture(response.code(), mContext.getString(R.string.net_error))
                }

                override fun onFailure(call: Call<BambooCommon<T>>, t: Throwable) {
                    ZZL.d("===onFailure===")
                    if (t is UnknownHostException) {
                        mHttpResponseHandler.failture(ServiceCode.LOCAL.NO_CONN, mContext.resources.getString(R.string.no_net_conn))
                    } else {
                        mHttpResponseHandler.failture(ServiceCode.LOCAL.SERVICE_Fail, t.message ?: mContext.getString(R.string.net_error))
                    }
                }
            })
    }


    /**
     * Reports an error body: a body without a code counts as CONN_ERROR, and net_error stands in
     * for a missing message.
     */
    private fun <T> failBody(mContext: Context, handler: HttpResponseDataHandler<T>, code: Int?, message: String?) {
        if (code == null) {
            handler.failture(ServiceCode.LOCAL.CONN_ERROR, mContext.getString(R.string.net_error))
        } else {
            handler.failture(code, message ?: mContext.getString(R.string.net_error))
        }
    }

    /**
     * 调用接口，解析数据
     */
    fun <T> ConnNet(mContext: Context,
                    call: Call<Common<T>>?, mHttpResponseHandler: HttpResponseDataHandler<T>, dataType: DataType) {
        if (call != null)
            call.enqueue(object : Callback<Common<T>> {
                override fun onResponse(call: Call<Common<T>>, response: Response<Common<T>>) {
                    ZZL.d("当前时间:" + response.raw().header("Date"))
                    ZZL.d("raw:" + response.raw())
                    ZZL.d("接受返回" + GsonUtil.gson.toJson(response.body()))
                    if (response.code() == ServiceCode.Http.SUCC) {
                        val common = response.body()
                        // With a null body, common?.code is null and matches neither constant, so
                        // control falls to failBody and ends as CONN_ERROR.
                        if (common?.code == ServiceCode.SERVICE_SUCC) {
                            mHttpResponseHandler.processData(common?.data)
                        } else if(common?.code == ServiceCode.SERVICE_USER_LOGOUT) {
                            // The handler receives no callback on this path.
                            requestIdInvalid(mContext)
                        } else {
                            val retcode = common?.code
                            val errcode = common?.message
                            failBody(mContext, mHttpResponseHandler, retcode, errcode)
                        }
                    } else
                        mHttpResponseHandler.failture(response.code(), mContext.getString(R.string.net_error))
                }

                override fun onFailure(call: Call<Common<T>>, t: Throwable) {
                    ZZL.d("===onFailure===")
                    // A host lookup failure is reported here as SERVICE_Fail with the no_net_conn
                    // message, whereas connBamboo and connPlat use NO_CONN for the same exception.
                    if (t is UnknownHostException) {
                        mHttpResponseHandler.failture(ServiceCode.LOCAL.SERVICE_Fail, mContext.resources.getString(R.string.no_net_conn))
                    } else {
                        mHttpResponseHandler.failture(ServiceCode.LOCAL.SERVICE_Fail, t.message ?: mContext.getString(R.string.net_error))
                    }
                }
            })
    }

    /**
     * 通信的处理List<T>
     */
    fun <T> ConnNetList(mContext: Context,
                        call: Call<CommonList<T>>?, mHttpResponseHandler: HttpResponseDataHandler<List<T>>, dataType: DataType) {
        if (call != null)
            call.enqueue(object : Callback<CommonList<T>> {
                override fun onResponse(call: Call<CommonList<T>>, response: Response<CommonList<T>>) {
                    ZZL.d("当前时间:" + response.raw().header("Date"))
                    ZZL.d("raw:" + response.raw())
                    if (response.code() == ServiceCode.Http.SUCC) {
                        val common = response.body()
                        // Runs before the code checks, so a requestId in any 200 response,
                        // including error and logout bodies, is handed to CookieManager.
                        common?.requestId?.let { CookieManager.INSTANCE.updateRenralixStatus(it) }
                        if (common?.code == ServiceCode.SERVICE_SUCC) {
                            mHttpResponseHandler.processData(common?.data)
                        } else if(common?.code == ServiceCode.SERVICE_USER_LOGOUT) {
                            requestIdInvalid(mContext)
                        } else {
                            val retcode = common?.code
                            val errcode = common?.message
                            failBody(mContext, mHttpResponseHandler, retcode, errcode)

                        }
                    } else
                        mHttpResponseHandler.failture(response.code(), mContext.getString(R.string.net_error))

                }

                override fun onFailure(call: Call<CommonList<T>>, t: Throwable) {
                    ZZL.d("==onFailure==")
                    // Neither branch passes the exception message: an HttpException maps to
                    // NO_CONN and every other throwable to CONN_ERROR, both with the no_net_conn
                    // text.
                    if (t is HttpException) {
                        mHttpResponseHandler.failture(ServiceCode.LOCAL.NO_CONN, mContext.resources.getString(R.string.no_net_conn))
                    }else {
                        mHttpResponseHandler.failture(ServiceCode.LOCAL.CONN_ERROR, mContext.resources.getString(R.string.no_net_conn))
                    }
                }
            })
    }

    /**
     * 请求ID失效时调用，当前不做处理
     */
    fun requestIdInvalid(context: Context) {
    }

}
