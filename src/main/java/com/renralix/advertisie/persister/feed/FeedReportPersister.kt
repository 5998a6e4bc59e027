/*
 * Default methods drive three network calls for FeedReportActivity: loading report types,
 * obtaining an upload token for the picked photos, and submitting the report. Each builds its
 * parameters in the activity's shared paramMap and runs through an iteractor's conn with a
 * NetAction. A non-null result goes to the matching abstract callback (typeListSucc,
 * obtainUploadTokenSucc, reportSucc). Failures pass the message to T.showMessage.
 */
package com.renralix.advertisie.persister.feed

import com.renralix.advertisie.activity.feed.FeedReportActivity
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.bean.ReportTypeListItem
import com.renralix.advertisie.bean.bean.UploadTokenBean
import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.report.ReportReportIteractor
import com.renralix.advertisie.iteractor.plat.report.ReportTypeListIteractor
import com.renralix.advertisie.iteractor.plat.upload.UploadTokenIteractor
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ZZL

/**
 * 与频道页面举报持有相关的接口
 */
interface FeedReportPersister {

    fun typeList(activity: FeedReportActivity): Unit = with(activity) {
        // paramMap is not cleared here, so any entries still in it from an earlier request are
        // sent along with this one.
        ReportTypeListIteractor().conn(mContext, paramMap, object : NetAction<ListNewBean<ReportTypeListItem>> {
            override fun succ(data: ListNewBean<ReportTypeListItem>?) {
                data?.apply {
                    typeListSucc(this)
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun typeListSucc(data: ListNewBean<ReportTypeListItem>)


    /**
     * Only non-null arguments become parameters, so a null typeId or words leaves that key out
     * entirely. pics is sent as one JSON array string, e.g. listOf("a.jpg", "b.jpg") becomes
     * ["a.jpg","b.jpg"].
     */
    fun feedReport(activity: FeedReportActivity, fid: String?, typeId: String?, pics: List<String>?, words: String?): Unit = with(activity) {
        paramMap.clear()
        fid?.apply {
            paramMap["fid"] = fid
        }
        typeId?.apply {
            paramMap["typeId"] = this
        }
        pics?.apply {
            paramMap["pics"] = GsonUtil.gson.toJson(pics)
        }
        words?.apply {
            paramMap["words"] = this
        }

        ReportReportIteractor().conn(mContext, paramMap, object : NetAction<Any> {
            override fun succ(data: Any?) {
                // The activity's dialog is dismissed on both the success and failure paths.
                // reportSucc runs only when the response body is non-null.
                mDialog?.dismiss()
                data?.apply {
                    reportSucc()
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
                mDialog?.dismiss()
            }
        })
    }

    fun reportSucc()

    fun obtainUploadToken(activity: FeedReportActivity): Unit = with(activity) {
        paramMap.clear()
        val suffixArr = mutableListOf<String>()
        for (item in mPhotoList) {
            // Derives a lowercase file suffix from each photo's MIME type: "image/JPEG" splits
            // into ["image", "JPEG"] and yields "jpeg". A type without exactly one slash is
            // skipped, so the suffix list can be shorter than mPhotoList.
            val suffixSplit = item.mimeType.split("/")
            if (suffixSplit.size == 2) {
                val suffix = suffixSplit[1]
                suffixArr.add(suffix.lowercase())
            }
        }
        paramMap["type"] = "feed"
        // joinToString uses its default ", " separator, so two photos give "jpeg, png". An empty
        // photo list sends an empty string.
        paramMap["suffix"] = suffixArr.joinToString()
        ZZL.d("paramMap：$paramMap")
        UploadTokenIteractor().conn(mContext, paramMap, object : NetAction<UploadTokenBean> {
            override fun succ(data: UploadTokenBean?) {
                data?.apply {
                    obtainUploadTokenSucc(data)
                } ?: kotlin.run {
                    T.showMessage("UploadTokenIteractor 数据异常")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun obtainUploadTokenSucc(data: UploadTokenBean)
}
