// Stand-in for the Tencent COS service: works out where an object goes. With the JVM property
// app.server.url set, an object is <app.server.url>/cos/<bucket>/<key> on the replacement server;
// otherwise it is the bucket host the configuration names, <scheme>://<bucket>.cos.<region>.myqcloud.com/<key>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService {

    private final CosXmlServiceConfig config;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
    }

    public String objectUrl(String bucket, String key) {
        String path = key == null ? "" : (key.startsWith("/") ? key.substring(1) : key);
        String server = System.getProperty("app.server.url");
        if (server != null && !server.trim().isEmpty()) {
            server = server.trim();
            if (server.endsWith("/")) {
                server = server.substring(0, server.length() - 1);
            }
            return server + "/cos/" + bucket + "/" + path;
        }
        return (config.https ? "https://" : "http://") + bucket + ".cos." + config.region + ".myqcloud.com/" + path;
    }
}
