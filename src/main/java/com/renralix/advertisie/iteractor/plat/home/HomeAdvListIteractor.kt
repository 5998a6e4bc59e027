/*
 * Builds the POST call for the home advertisement list by wrapping the parameter map in a request
 * body for the inherited service.
 */
package com.renralix.advertisie.iteractor.plat.home

import com.renralix.advertisie.bean.bean.HomeAdvListBean
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.iteractor.base.BasePlatPostIteractor

import java.util.HashMap

import retrofit2.Call

/**
 * 用途 : 首页列表接口
 */
class HomeAdvListIteractor: BasePlatPostIteractor<HomeAdvListBean>(){
	/**
	 * Returns null when the inherited service is null, since the call goes through a safe-call
	 * operator.
	 */
	override fun createCall(paramMap: HashMap<String, String>?): Call<BambooCommon<HomeAdvListBean>>? {
		// A null paramMap is passed on unchanged to generateRequestBody.
		return service?.homeAdvListService(RetroUtil.generateRequestBody(paramMap))
	}
}
