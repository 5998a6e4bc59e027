package com.renralix.advertisie.http.cos

/**
 * Receives the single final outcome of a batch COS upload.
 */
interface OnCosListUploadCompleteListner {
    fun onSucc(cosPath:List<String>)

    fun onFail()

}
