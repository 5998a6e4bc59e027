/*
 * Uploads a batch of local files to COS using temporary credentials from a CosTokenBean, and pairs
 * each local path with the remote key at the same index. uploadFeedMedia builds a new service and
 * TransferManager from the bean's region and keys. It then starts one upload task per pair and
 * tallies the task callbacks. Once every task has reported, the listener gets a single call:
 * onSucc with the remote paths if none failed, otherwise onFail.
 */
package com.renralix.advertisie.http.cos

import android.content.Context
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import com.renralix.advertisie.util.ErrLoggerUtil

class CosUploadHelper {

    /**
     * Replaced on every uploadFeedMedia call with a service built from that call's token bean.
     */
    private var cosXmlService:CosXmlService? = null

    private var transferManager: TransferManager? = null

    /**
     * Default transfer settings, reused by each TransferManager this helper creates.
     */
    private val transferConfig = TransferConfig.Builder().build()

    private var cosXmlUploadTask: COSXMLUploadTask? = null


    /**
     * 上传一组文件到COS
     * @param localPaths Native地址
     * @param tokenBean 上传所需token和cos地址
     */
    fun uploadFeedMedia(
        context: Context,
        localPaths:List<String>,
        tokenBean:CosTokenBean,
        listener:OnCosListUploadCompleteListner?){
        val cosPaths = tokenBean.cosPath
        // Paths are matched by index, so both lists must be non-empty and the same length;
        // otherwise only an error is logged and the listener is never called.
        if(localPaths.isNotEmpty() && cosPaths.isNotEmpty() && localPaths.size == tokenBean.cosPath.size){
            val configBuilder: CosXmlServiceConfig.Builder = CosXmlServiceConfig.Builder()
                .setRegion(tokenBean.region)
                val cosXmlServiceConfig: CosXmlServiceConfig =
                    configBuilder.isHttps(true).builder()
                // Signing uses only the bean's temporary SecretId, SecretKey and session token.
                val credentialProvider: QCloudCredentialProvider = ServerCredentialProvider(tokenBean.secrectId, tokenBean.secrectKey, tokenBean.sessionToken)
                this.cosXmlService = CosXmlService(context, cosXmlServiceConfig, credentialProvider)
                this.transferManager = TransferManager(cosXmlService, transferConfig)
                // 存储桶名称
                val bucket = tokenBean.bucket
                // Results arrive through callbacks on COS's worker threads, so these counts, kept
                // under one lock, decide when the whole batch is done. With 3 files, 2 successes
                // and 1 failure, onFail fires once, on the third result.
                var succCount = 0
                var failCount = 0
                repeat(localPaths.size){
                    // For index i, localPaths[i] is uploaded to key cosPaths[i] in the bean's
                    // bucket, and each task gets its own result listener.
                    cosXmlUploadTask =  checkNotNull(transferManager).upload(bucket, cosPaths[it], localPaths[it], null)
                    cosXmlUploadTask?.setCosXmlResultListener(object : CosXmlResultListener{
                        // Both callbacks lock the same localPaths object, so a counter update and
                        // the completion check that follows run as one step.
                        override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) = synchronized(localPaths) {
                            succCount++
                            if(succCount + failCount == localPaths.size){
                                if(failCount == 0){
                                    // The listener receives the bean's cosPath list as given, not
                                    // values read from the upload results.
                                    listener?.onSucc(cosPaths)
                                }else{
                                    listener?.onFail()
                                }
                            }
                        }

                        override fun onFail(
                            request: CosXmlRequest,
                            clientException: CosXmlClientException?,
                            serviceException: CosXmlServiceException?
                        ) = synchronized(localPaths) {
                            // A failure counts toward completion the same way a success does, so
                            // the batch still finishes when some files fail.
                            failCount++
                            if(succCount + failCount == localPaths.size){
                                if(failCount == 0){
                                    listener?.onSucc(cosPaths)
                                }else{
                                    listener?.onFail()
                                }
                            }
                        }
                    })
                }
        }else{
            ErrLoggerUtil.showErrLogger(context,"数据有问题")
        }
    }
}
