package com.renralix.advertisie.http.cos

import com.tencent.qcloud.core.auth.QCloudCredentialProvider

/**
 * Temporary COS keys that the server handed out with the upload token (CosTokenBean).
 */
class ServerCredentialProvider(
    val secretId: String?,
    val secretKey: String?,
    val sessionToken: String?
) : QCloudCredentialProvider
