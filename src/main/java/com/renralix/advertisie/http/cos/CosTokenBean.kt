package com.renralix.advertisie.http.cos

//上传所需的token
data class CosTokenBean(
    //临时密钥 SecretId
    var secrectId: String?,
    //临时密钥 SecretKey
    var secrectKey:String?,
    //临时密钥 Token
    var sessionToken:String?,
    // 服务地域简称
    var region: String?,
    // bucket名字
    var bucket: String? ,
    //上传之后的服务器地址
    var cosPath:List<String>
)
