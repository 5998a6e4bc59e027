package com.renralix.advertisie.bean.bean

/**
 * Mutable holder of five nullable strings plus a file list of strings that, unlike the others,
 * cannot be null.
 */
data class UploadTokenBean(
    var secrectId : String?,
    var secrectKey : String?,
    var sessionToken : String?,
    var bucketName : String?,
    var region : String?,
    var files : List<String>
)
