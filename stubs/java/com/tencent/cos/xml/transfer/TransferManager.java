// Stand-in for the Tencent COS transfer manager: each upload puts the local file with one HTTP PUT to the
// object's URL (see CosXmlService), one upload at a time on a background thread.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransferManager {

    private final CosXmlService service;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(bucket, cosPath, srcPath, service.objectUrl(bucket, cosPath), worker);
        worker.execute(task::run);
        return task;
    }
}
