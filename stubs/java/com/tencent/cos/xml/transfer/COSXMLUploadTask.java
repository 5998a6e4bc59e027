// Stand-in for a Tencent COS upload task: PUTs the file to the object URL and reports the object's URL to
// the result listener, or the failure to its onFail. The outcome waits for the listener if it comes later;
// every outcome is reported on the transfer manager's one upload thread, one after another.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executor;

public class COSXMLUploadTask {

    private final CosXmlRequest request;
    private final String url;
    private final Executor worker;
    private CosXmlResultListener listener;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private boolean done;
    private boolean reported;

    COSXMLUploadTask(String bucket, String cosPath, String srcPath, String url, Executor worker) {
        this.request = new CosXmlRequest(bucket, cosPath, srcPath);
        this.url = url;
        this.worker = worker;
    }

    public void setCosXmlResultListener(CosXmlResultListener l) {
        synchronized (this) {
            listener = l;
        }
        worker.execute(this::report);
    }

    void run() {
        CosXmlResult ok = null;
        CosXmlClientException client = null;
        CosXmlServiceException service = null;
        HttpURLConnection conn = null;
        try {
            File file = new File(request.srcPath);
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Unlike the COS SDK, which signs each request with credentials from its credential
            // provider, this PUT carries no Authorization header.
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setFixedLengthStreamingMode(file.length());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            conn.setRequestProperty("Content-Type", type == null ? "application/octet-stream" : type);
            // The whole file goes out as one request body, whereas the COS SDK's transfer manager
            // switches to multipart upload for files above its size threshold.
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[16384];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            int code = conn.getResponseCode();
            if (code >= 200 && code < 300) {
                ok = new CosXmlResult(code, url);
            } else {
                service = new CosXmlServiceException("upload of " + request.cosPath + " answered HTTP " + code);
            }
        } catch (Exception e) {
            client = new CosXmlClientException("upload of " + request.cosPath + " failed: " + e.getMessage(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        synchronized (this) {
            result = ok;
            clientException = client;
            serviceException = service;
            done = true;
        }
        report();
    }

    private void report() {
        CosXmlResultListener l;
        synchronized (this) {
            if (!done || listener == null || reported) {
                return;
            }
            reported = true;
            l = listener;
        }
        if (result != null) {
            l.onSuccess(request, result);
        } else {
            l.onFail(request, clientException, serviceException);
        }
    }
}
