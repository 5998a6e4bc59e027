/*
 * Downloads from a URL supplied per call; @Streaming keeps the body unbuffered, so callers must
 * read and close the ResponseBody.
 */
package com.renralix.advertisie.constants.api.service

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileService {

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
