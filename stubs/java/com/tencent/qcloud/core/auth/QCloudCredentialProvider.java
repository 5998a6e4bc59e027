// Stand-in for the Tencent Cloud credential provider type. The stand-in upload puts files on the
// replacement server, which asks for no signature, so nothing is read from it.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
