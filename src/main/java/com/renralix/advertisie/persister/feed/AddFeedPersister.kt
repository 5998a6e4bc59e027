/*
 * Publishes a feed post for AddFeedActivity. `obtainUploadToken` asks for an upload token for the
 * files in `mPhotoList` and hands it to `obtainUploadTokenSucc`. `feedPub` sends the post's
 * content fields and passes the created item to `feedPubSucc`. Both methods share the activity's
 * `paramMap`, clearing it first, and both dismiss the activity's `mDialog` on failure.
 */
package com.renralix.advertisie.persister.feed

import com.luck.picture.lib.entity.LocalMedia
import com.renralix.advertisie.activity.feed.AddFeedActivity
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.UploadTokenBean
import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.feed.FeedPubIteractor
import com.renralix.advertisie.iteractor.plat.upload.UploadTokenIteractor
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ZZL
import java.util.Locale

interface AddFeedPersister {
    fun obtainUploadToken(activity: AddFeedActivity): Unit = with(activity) {
        paramMap.clear()
        val suffixArray: ArrayList<String> = arrayListOf()
        // The suffix comes from each MIME type. For example, "image/JPEG" splits into
        // ["image","JPEG"] and gives "jpeg". A type that does not split into exactly two parts is
        // skipped, so this list can be shorter than `mPhotoList`.
        mPhotoList.forEach { localMedia: LocalMedia ->
            val strList = localMedia.mimeType.split("/")
            if (strList.size == 2) {
                suffixArray.add(strList[1].lowercase(Locale.ROOT))
            }
        }
        paramMap["type"] = "feed"
        // `joinToString` uses its default ", " separator, so ["jpeg","png"] is sent as "jpeg,
        // png".
        paramMap["suffix"] = suffixArray.joinToString()
        ZZL.d("paramMap：$paramMap")
        UploadTokenIteractor().conn(mContext, paramMap, object : NetAction<UploadTokenBean> {
            // A null token shows a toast and does not call `obtainUploadTokenSucc`. `mDialog` is
            // left as it is on this path.
            override fun succ(data: UploadTokenBean?) {
                data?.let {
                    obtainUploadTokenSucc(it)
                } ?: kotlin.run {
                    T.showMessage("UploadTokenIteractor 数据异常")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
                mDialog?.dismiss()
            }
        })

    }

    /**
     * Null optional arguments are left out of the request entirely. `isAnon` is sent as "1" or
     * "0", and `pics` is sent as a JSON array, e.g. ["a.jpg","b.jpg"].
     */
    fun feedPub(activity: AddFeedActivity, words: String?, isAnon: Boolean, pics: List<String>?, video: String?, audio: String?, type: String): Unit = with(activity) {
        paramMap.clear()
        words?.let {
            paramMap["words"] = it
        }
        paramMap["isAnon"] = if (isAnon) "1" else "0"
        pics?.let {
            val picStr = GsonUtil.gson.toJson(pics)
            paramMap["pics"] = picStr
        }
        video?.let {
            paramMap["video"] = it
        }
        audio?.let {
            paramMap["audio"] = it
        }
        paramMap["type"] = type
        FeedPubIteractor().conn(mContext, paramMap, object : NetAction<FeedListItem> {
            override fun succ(data: FeedListItem?) {
                // The event is recorded even when `data` is null, with null ids. The dialog is
                // dismissed before `feedPubSucc` runs, and only a non-null item reaches that
                // handler.
                RenraLixEventManager.INSTANCE.feedPub(data?.userInfo?.uid, data?.fid, type)
                mDialog?.dismiss()
                data?.let {
                    feedPubSucc(it)
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
                mDialog?.dismiss()
            }
        })
    }


}
