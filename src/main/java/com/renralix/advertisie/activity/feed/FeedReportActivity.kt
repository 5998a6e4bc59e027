/*
 * Lets the user report a feed item with up to 200 characters of text and at least one album image.
 * Submitting runs a chain: verify checks the input, obtainUploadToken fetches cloud storage
 * credentials, and CosUploadHelper uploads the images. Only when the upload succeeds does
 * feedReport send the item id, the chosen type, the storage path and the text. Report types load
 * first through typeList, and the type and photo views are built once they arrive. A loading
 * dialog in mDialog covers the chain and is dismissed on token or upload failure.
 */
package com.renralix.advertisie.activity.feed

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.viewbinding.ViewBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.bean.ReportTypeListItem
import com.renralix.advertisie.bean.bean.UploadTokenBean
import com.renralix.advertisie.databinding.ActivityFeedReportBinding
import com.renralix.advertisie.dialog.pop.LoadingDialog
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.http.cos.CosTokenBean
import com.renralix.advertisie.http.cos.CosUploadHelper
import com.renralix.advertisie.http.cos.OnCosListUploadCompleteListner
import com.renralix.advertisie.iview.feed.FeedReportIView
import com.renralix.advertisie.persister.feed.FeedReportPersister
import com.renralix.advertisie.recyclerview.adapter.FeedReportAdapter
import com.renralix.advertisie.recyclerview.adapter.FeedReportPhotoAdapter
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener

/*广场--举报内容*/
class FeedReportActivity : BaseActivity(), FeedReportPersister, FeedReportIView {

    lateinit var mBinding: ActivityFeedReportBinding
    var mFeedReportAdapter: FeedReportAdapter? = null
    var mAddPhotoAdapter: FeedReportPhotoAdapter? = null
    /**
     * Set when a submit passes verify; closed on token or upload failure.
     */
    var mDialog: LoadingDialog? = null

    /*投诉类型列表*/
    val mReportTypeList: MutableList<ReportTypeListItem> by lazy { mutableListOf() }
    /*图片列表*/
    val mPhotoList: MutableList<LocalMedia> by lazy { mutableListOf() }
    /*列表fid*/
    private var mFid: String? = null
    /**
     * Trimmed report text, filled by verify just before submitting and later sent with feedReport.
     */
    var mWords = ""
    /**
     * Sent as the report type with feedReport; starts empty.
     */
    var mSelectedType = ""

    /*相机权限*/
    val PERMISSIONS = mutableListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
    )

    override fun getBinding(): ViewBinding {
        mBinding = ActivityFeedReportBinding.inflate(layoutInflater)
        return mBinding
    }

    /**
     * Reads the reported item's id from the "mFid" extra; it stays null if the caller passed none
     * and is sent as-is with the report.
     */
    override fun loadData() {
        //获取列表fid
        mFid = intent.getStringExtra("mFid")

    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, isDarkFont = true)

        mBinding?.includeTitle?.titleName?.text = "举报内容"
        mBinding?.includeTitle?.titleBack?.setOnClickListener {
            finish()
        }

        //禁止输入超过200个字符
        mBinding?.etReport?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // While the text holds 200 characters or fewer, only the counter changes.
                if (s != null && s.length <= 200) {
                    mBinding?.tvNumCount?.text = "${s.length}/200"
                }else{
                    // Longer text is cut in place: with 230 characters, delete(200, 230) drops the
                    // last 30 and the counter shows 200/200.
                    if (s is Editable) {
                        s.delete(200, s.length)
                    }
                    mBinding?.tvNumCount?.text = "200/200"
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        //提交举报
        mBinding?.zztvSubmit?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // The dialog is only shown once verify passes, so a rejected submit leaves nothing
                // to dismiss.
                if (verify()) {
                    mDialog = AppDialogUtil.showLoadingAnim(mContext)
                    obtainUploadToken(this@FeedReportActivity)
                }
            }

        })


    }

    override fun requestData() {
        typeList(this)
    }

    /**
     * The type and photo views are built only after the types arrive, so mReportTypeList is
     * already filled when typeListView runs.
     */
    override fun typeListSucc(data: ListNewBean<ReportTypeListItem>) {
        mReportTypeList.addAll(data.list)

        typeListView(this)
        photoList(this)
    }

    override fun reportSucc() {
        T.showMessage("举报成功")
        finish()
    }

    override fun obtainUploadTokenSucc(data: UploadTokenBean) {
        // A blank session token, id or key stops the submit: the error is logged, the dialog
        // closed, and no upload or report happens.
        if (data.sessionToken.isNullOrBlank() || data.secrectId.isNullOrBlank() || data.secrectKey.isNullOrBlank()) {
            ErrLoggerUtil.showErrLogger(
                mContext,
                "UploadTokenBean" + "  数据有问题"
            )
            mDialog?.dismiss()
            return
        }

        // Copies the server's credentials, region, bucket and destination path into the form
        // CosUploadHelper takes.
        val tokenBean: CosTokenBean = DtoGenUtil.toDto(CosTokenBean::class.java)
        tokenBean.cosPath = data.files
        tokenBean.region = data?.region
        tokenBean.secrectId = data?.secrectId
        tokenBean.sessionToken = data?.sessionToken
        tokenBean.secrectKey = data?.secrectKey
        tokenBean.bucket = data?.bucketName

        val fileNameList = mutableListOf<String>()
        // Uploads each picked image's compressPath rather than its original path.
        mPhotoList?.forEach {
            fileNameList.add(it.compressPath)
        }

        val uploadHelper = CosUploadHelper()
        uploadHelper.uploadFeedMedia(mContext, fileNameList, tokenBean, object : OnCosListUploadCompleteListner {
            override fun onSucc(cosPath: List<String>) {
                // The report sends tokenBean.cosPath, the path from the token response, not the
                // cosPath list this callback receives.
                feedReport(this@FeedReportActivity, mFid, mSelectedType, tokenBean.cosPath, mWords)
            }
            // COS reports on its own worker thread, so the dialog is closed on the main thread.
            override fun onFail() = runOnUiThread {
                T.showMessage("文件上传失败，请稍后再试")
                mDialog?.dismiss()
            }
        })

    }

    //检测信息
    private fun verify(): Boolean {
        // Stored in mWords so the later upload callback sends exactly the text that was checked
        // here.
        mWords = mBinding?.etReport?.text.toString().trim()
        // Trim makes whitespace-only text fail; any other non-empty text passes.
        if (mWords.length < 1) {
            T.showMessage("文字过少，不能举报")
            return false
        }

        // A report needs at least one image, since the submit chain always uploads before
        // reporting.
        if(mPhotoList.size == 0){
            T.showMessage("请至少上传一张图片")
            return false
        }


        return true
    }

    /**
     * Request code that album results come back with; onActivityResult matches on it.
     */
    val REQUEST_IMAGE_OPEN = 2

    /**
     * resultCode is not checked; an album result is handled whenever its intent is non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_IMAGE_OPEN -> {
                if (data != null) {
                    resultAlbum(data)
                }
            }

            else -> {
            }
        }
    }

    /**
     * 相册回调
     */
    private fun resultAlbum(data: Intent) {
        var selectedLists = PictureSelector.obtainMultipleResult(data)
        //设置照片数据
        if (selectedLists != null) {
            // A new selection replaces the whole photo list rather than adding to it; a null
            // result keeps the earlier photos.
            mPhotoList.clear()
            selectedLists.forEach {
                mPhotoList.add(it)
            }
        }
        mAddPhotoAdapter?.notifyDataSetChanged()
    }

}
