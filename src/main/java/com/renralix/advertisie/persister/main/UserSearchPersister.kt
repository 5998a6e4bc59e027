/*
 * Sends a user search with searchText and lastIdx from the fragment's shared paramMap and, on a
 * non-null reply, sets preLastIdx to the lastIdx that was sent before passing it to
 * searchUserSucc; failures only show the returned message.
 */
package com.renralix.advertisie.persister.main

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.fragment.sub.UserSearchFragment
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.search.SearchUserIteractor
import com.renralix.advertisie.util.T

interface UserSearchPersister {
    fun searchUser(fragment: UserSearchFragment, userName: String?,lastIdx: String?): Unit = with(fragment) {
        // Any null argument or a missing parentContext ends the call before paramMap is touched,
        // so a missing context sends nothing instead of reaching the !! below.
        if (userName == null || lastIdx == null || parentContext == null) {
            return
        }
        paramMap.clear()
        paramMap.put("lastIdx", lastIdx)
        paramMap.put("searchText", userName)
        SearchUserIteractor().conn(parentContext!!, paramMap, object : NetAction<ListNewBean<UserInfoBean>> {
            override fun succ(data: ListNewBean<UserInfoBean>?) {
                if (data != null) {
                    data.preLastIdx = lastIdx
                    searchUserSucc(data)
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun searchUserSucc(data: ListNewBean<UserInfoBean>)
}
