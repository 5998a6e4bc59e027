/*
 * Requests a user's profile by uid using the activity's paramMap and context, then hands a
 * non-null result to proFileInfoSucc.
 */
package com.renralix.advertisie.persister.mine

import com.renralix.advertisie.activity.mine.UserDetailActivity
import com.renralix.advertisie.bean.bean.ProFileInfoBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.profile.ProFileInfoIteractor
import com.renralix.advertisie.util.T

interface UserDetailPersister {

    fun proFileInfo(activity: UserDetailActivity, uid:String?): Unit = with(activity)
    {
        paramMap.clear()
        // Appending an empty string turns a null uid into the text "null", so the request is still
        // sent.
        paramMap.put("uid", uid+"")
        ProFileInfoIteractor().conn(mContext, paramMap, object : NetAction<ProFileInfoBean> {
            override fun succ(data: ProFileInfoBean?) {
                // A null profile is dropped without any message.
                if (data != null) {
                    proFileInfoSucc(data)
                }

            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }

        })

    }

}
