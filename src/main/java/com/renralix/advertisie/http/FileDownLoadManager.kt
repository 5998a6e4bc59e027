/*
 * Keeps a local table of media files in step with a remote game list and downloads any listed file
 * not yet marked as done. initData must run first: it stores the context, builds the Retrofit
 * service and then requests home info. The success callback turns each game video URL into a new
 * row, inserts only URLs not already stored, and then walks the whole table to start a download
 * for each row that is not marked done and has the matching source type. Each download response is
 * written under the app's files directory, and after a full copy the row is marked done. mContext
 * and mService are set only by initData, so downMp4 does nothing before it runs.
 */
package com.renralix.advertisie.http

import android.content.Context

import com.renralix.advertisie.bean.bean.HomeInfoBean
import com.renralix.advertisie.constants.api.service.FileService
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.home.HomeInfoIteractor
import com.renralix.advertisie.joint.greendao.entity.FileCacheData
import com.renralix.advertisie.joint.greendao.extention.findItemByUrl
import com.renralix.advertisie.joint.greendao.util.GreenDaoHelper
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ZZL

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.HashMap
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class FileDownLoadManager {

    /**
     * Size of the chunk copied per read in writeFileFromIS.
     */
    private val sBufferSize = 8192
    private var mService: FileService? = null
    private var mContext: Context? = null

    companion object {
        val INSTANCE: FileDownLoadManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){ FileDownLoadManager() }
    }

    /**
     * 初始化
     */
    fun initData(context: Context) {
        mContext = context
        initDwonLoadService()
        updateSql()
    }


    /**
     * 更新队列
     */
    private fun updateSql(){
        var params = HashMap<String, String>()
        // The params map is sent empty; the callbacks read mContext, so initData must set it
        // before this call.
        HomeInfoIteractor().conn(mContext!!, params, object : NetAction<HomeInfoBean> {
            override fun succ(data: HomeInfoBean?) {
                var list = data?.gameList
                if (list != null && list.isNotEmpty()) {
                    var sqlgames = mutableListOf<FileCacheData?>()
                    for (item in list) {
                        // An item without a video is skipped, and the other items are still handled.
                        var url = item.video ?: continue
                        var file = DtoGenUtil.toDto(FileCacheData::class.java)
                        file.fileMd5 = "-1"
                        file.url = url
                        file.fileName = FileUtil.getFileName(url, "7")
                        file.typeId = "9999"
                        // "0" makes updateSqlRes queue this row, since only "1" is skipped there.
                        file.hasDownload = "0"
                        file.sourceType = "7"
                        sqlgames.add(file)
                    }
                    //查询最新的多媒体文件表
                    var allSql = GreenDaoHelper.getInstance().daoSession.fileCacheDataDao.loadAll()
                    var insertFiles = mutableListOf<FileCacheData?>()
                    // Only matches against stored rows are filtered out, so two games sharing one
                    // URL would both be inserted.
                    for (sqlItme in sqlgames) {
                        var isFind = false
                        for (allItme in allSql) {
                            if (allItme.url.equals(sqlItme?.url)) {
                                isFind = true
                            }
                        }
                        if (!isFind) {
                            insertFiles.add(sqlItme)
                        }
                    }
                    //更新文件数据库表
                    GreenDaoHelper.getInstance().daoSession.fileCacheDataDao.insertInTx(insertFiles)
                    // Runs even when insertFiles is empty, so rows left undownloaded by earlier
                    // runs are requested again.
                    updateSqlRes()
                }
            }

            // On failure only a message is shown: no rows are inserted and no downloads start.
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    private fun initDwonLoadService() {
        // Response callbacks run one at a time on this single thread, so disk writes never
        // overlap.
        mService = Retrofit.Builder()
            .baseUrl("https://plat-h5.example/")
            .callbackExecutor(Executors.newSingleThreadExecutor())
            .build()
            .create(FileService::class.java)
    }

    /**
     * 获取缓存路径
     */
    fun getCacheDir(context: Context): String {
        // For example, a files dir of "<filesDir>" gives "<filesDir>/appfile/", to which a file
        // name is appended.
        return context.getFilesDir().toString() + "/appfile/"
    }


    fun downMp4(data: FileCacheData) {
        if (mContext == null) return

        // enqueue is asynchronous, so this method returns before any byte is written.
        mService?.downloadFile(data.url)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                val path = getCacheDir(mContext!!) + FileUtil.getFileName(data.url, "7")
                writeResponseToDisk(
                    data.url,
                    path,
                    response
                )
            }

            // Failures are ignored; the row keeps a value other than "1", so a later updateSqlRes
            // requests it again.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }


    private fun updateSqlRes() {
        // Blocks the calling thread until the job ends, but the job only enqueues requests, so
        // join returns before the downloads finish.
        runBlocking {
            var job = launch(Dispatchers.IO) {
                var allSql = GreenDaoHelper.getInstance().daoSession.fileCacheDataDao.loadAll()

                if (allSql != null && allSql.size > 0) {
                    for (item in allSql) {
                        ZZL.d("===" + item.url + "===")
                        // Only "1" counts as downloaded; any other value, null included, is
                        // requested again.
                        if ("1" == item.hasDownload) {
                            //说明已经下载
                        } else {
                            //说明应下载却未下载的，重新下载
                            if ("7" == item.sourceType) {
                                //说明是多媒体类型，需要下载
                                downMp4(item)
                            }
                        }
                    }
                }
            }
            job.join()
            ZZL.d("资源更新完毕")
        }
    }

    fun saveStatus(){

    }

    //// ===========文件处理事件======//
    /**
     * 写入文件
     * 缓存到本地
     * 事毕更新缓存
     */
    private fun writeResponseToDisk(url: String, fName: String, response: Response<ResponseBody>) {
        val file = File(fName)
        // An existing file counts as complete: the body is closed and the row is left unchanged.
        if (file.exists()) {
            response.body()?.close()
            return
        }
        val file2 = File(fName)
        writeFileFromIS(
            url,
            file2,
            response.body()?.byteStream(),
            response.body()?.contentLength()
        )
    }

    private fun writeFileFromIS(url: String, file: File, ism: InputStream?, contentLength: Long?) {
        // With no stream or length, the error is logged and the row stays unmarked.
        if(ism==null || contentLength == null){
            var msg = "===url:"+url+"===下载失败==="
            ErrLoggerUtil.showErrLogger(mContext,msg)
            return
        }
        if (!file.exists()) {
            // mkdir creates only the last directory level.
            if (!file.parentFile.exists()) file.parentFile.mkdir()
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        //cp
        var os: OutputStream? = null
        try {
            os = BufferedOutputStream(FileOutputStream(file))

            val data = ByteArray(sBufferSize)
            var len: Int
            // read returns -1 at the end of the stream; for example, 20000 bytes are copied as
            // 8192, 8192 and then 3616.
            while (-1 != ism.read(data, 0, data.size).also { len = it }) {
                os.write(data, 0, len)
            }

            var dao = GreenDaoHelper.getInstance().daoSession.fileCacheDataDao

            // The stored row is looked up again by url, so the row that is updated is the one in
            // the table.
            var searchBean = dao.findItemByUrl(url)
            searchBean?.hasDownload = "1"
            GreenDaoHelper.getInstance().daoSession.fileCacheDataDao.update(searchBean)
        } catch (e: IOException) {
            e.printStackTrace()
            // Deleting the partial file keeps the exists check in writeResponseToDisk from
            // treating it as complete on a later run.
            file.delete()
        } finally {
            try {
                ism.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // os is still null if opening the FileOutputStream threw.
            if(os!=null){
                try {
                    os.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    var msg = "===url:"+url+"===下载失败3==="
                    ErrLoggerUtil.showErrLogger(mContext,msg)
                }
            }
        }
    }
}
