/*
 * Builds the POST call for VIP logs; unlike the search calls, the reply uses ListBean rather than
 * ListNewBean.
 */
package com.renralix.advertisie.iteractor.plat.vip

import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.VipLogsItem
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor
import retrofit2.Call

class VipLogsIteractor : BasePlatPostIteractor<ListBean<VipLogsItem>>() {

    override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<ListBean<VipLogsItem>>>? {
        // Null when the inherited service is null; the parameter map is encoded only otherwise.
        return service?.vipLogsService(RetroUtil.generateRequestBody(paramMap))
    }

}
