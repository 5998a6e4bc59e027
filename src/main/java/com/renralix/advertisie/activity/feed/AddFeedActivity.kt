/*
 * Lets the user compose and publish a feed post made of trimmed text, a feed type code, an
 * anonymity flag and optional media (gallery images or a single video). Publishing without media
 * calls feedPub directly. With media it first calls obtainUploadToken; obtainUploadTokenSucc turns
 * the returned credentials into a CosTokenBean, uploads the files through CosUploadHelper, then
 * calls feedPub with the remote paths, and feedPubSucc passes the new item to FeedOptManager and
 * closes the screen. mPhotoList is the shared media state: the gallery preselects from it, album
 * and preview results replace or clear it, and the upload reads it. The anonymity flag is
 * persisted in SpUtils and synced through FeedOptManager, registered in loadData and unregistered
 * in onDestroy.
 */
package com.renralix.advertisie.activity.feed

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.PermissionBuilder
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.FeedTypeBean
import com.renralix.advertisie.bean.bean.UploadTokenBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivityAddFeedBinding
import com.renralix.advertisie.dialog.pop.LoadingDialog
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.http.cos.CosTokenBean
import com.renralix.advertisie.http.cos.CosUploadHelper
import com.renralix.advertisie.http.cos.OnCosListUploadCompleteListner
import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.iview.community.AddFeedIView
import com.renralix.advertisie.persister.feed.AddFeedPersister
import com.renralix.advertisie.recyclerview.adapter.AddPhotoAdapter
import com.renralix.advertisie.recyclerview.adapter.FeedTypeAdapter
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.VersionUtils
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.GlideEngine
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.FeedOptManager

class AddFeedActivity : BaseActivity(), AddFeedIView, AddFeedPersister,
    FeedOptManager.OnAnonStatusChangeListener {

    /**
     * Assigned only in getBinding, so every other member must run after the binding has been
     * inflated.
     */
    lateinit var mBinding: ActivityAddFeedBinding
    /**
     * Loading dialog shown when publishing starts; it is dismissed on token, upload or validation
     * failure paths.
     */
    var mDialog: LoadingDialog? = null
    var mRootView: View? = null
    /**
     * Current anonymity choice; seeded from preferences in loadData and flipped by switchAnonMode.
     */
    var mIsAnon = false

    override fun getBinding(): ViewBinding {
        mBinding = ActivityAddFeedBinding.inflate(layoutInflater)
        return mBinding
    }

    /**
     * Registering here pairs with the unregister in onDestroy, so the listener lives exactly as
     * long as the activity.
     */
    override fun loadData() {
        mIsAnon = SpUtils.getParam(SpConstant.IS_ANON, false) as Boolean
        FeedOptManager.INSTANCE.register(this)
        // Three types with codes "0", "2" and "1"; only the first is created preselected, matching
        // mFeedType's initial "0".
        mFeedTypeList.add(FeedTypeBean("图文", "0", true))
        mFeedTypeList.add(FeedTypeBean("树洞", "2"))
        mFeedTypeList.add(FeedTypeBean("瓜", "1"))
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, true)
        mBinding.includeTitle.titleName.text = "发布新动态"
        mBinding.includeTitle.llTopTitle.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                android.R.color.transparent
            )
        )
        mBinding.includeTitle.titleBack.setOnClickListener {
            finish()
        }

        showImage()
        switchAnonModeView(this, mIsAnon)
        keyboardWatchDog(this)
        // Any change of the switch toggles mIsAnon instead of copying isChecked, so the flag
        // depends on the switch starting in sync with the stored value.
        mBinding.switchRecommond.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                switchAnonMode()
            }

        })

        feedTypeListView(this)
        mBinding.zztvPubFeed.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                ZZL.d("mPhotoList:" + GsonUtil.gson.toJson(mPhotoList))
                // Both branches validate first; only the media branch needs the upload token,
                // while the text-only branch publishes with all three media arguments null.
                if (mPhotoList.size > 0) {
                    if (verify()) {
                        mDialog = AppDialogUtil.showLoadingAnim(mContext)
                        obtainUploadToken(this@AddFeedActivity)
                    }
                } else {
                    if (verify()) {
                        mDialog = AppDialogUtil.showLoadingAnim(mContext)
                        feedPub(this@AddFeedActivity, mWords, mIsAnon, null, null, null, mFeedType)
                    }
                }
            }

        })
    }

    /**
     * Also stores the trimmed text in mWords, which the later feedPub calls read. Example: input "
     * " trims to "" of length 0 and is rejected.
     */
    private fun verify(): Boolean {
        mWords = mBinding.etWords.text.toString().trim()
        if (mWords.length < 1) {
            T.showMessage("文字过少，不能发帖")
            return false
        }

        // Type "0" is the only type that demands media; types "1" and "2" may be text only.
        if (mFeedType == "0" && mPhotoList.size == 0) {
            T.showMessage("图片不能为空")
            return false
        }
        return true
    }

    /**
     * The adapter and grid are built once; later calls only refresh the existing adapter.
     */
    override fun requestData() {
        if (mAddPhotoAdapter == null) {
            mAddPhotoAdapter = AddPhotoAdapter(mContext, mPhotoList, object : VCRecyclerViewCallback {
                override fun onClick(pos: Int) {
                    val requestBuilder: PermissionBuilder = PermissionX.init(mContext as BaseActivity)
                        .permissions(PERMISSIONS)
                    // The album opens only when every permission in PERMISSIONS is granted;
                    // partial grants do nothing.
                    requestBuilder.request { allGranted, _, _ ->
                        if (allGranted) {
                            openAlbum()
                        }
                    }
                }

            })

            mBinding.rvPhoto.adapter = mAddPhotoAdapter
            // Three columns with every cell spanning one, so items lay out three per row.
            val gridLayoutManager = GridLayoutManager(mContext, 3)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
            mBinding.rvPhoto.layoutManager = gridLayoutManager
            if (mAddPhotoAdapter != null) {
                mAddPhotoAdapter!!.notifyDataSetChanged()
            }
        } else {
            mAddPhotoAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs after obtainUploadToken succeeds, with the loading dialog already showing from the
     * publish click.
     */
    override fun obtainUploadTokenSucc(data: UploadTokenBean) {
        // All three credentials must be non-blank; otherwise the problem is logged, the dialog is
        // closed and no upload starts.
        if (data.sessionToken.isNullOrBlank() || data.secrectId.isNullOrBlank() || data.secrectKey.isNullOrBlank()) {
            ErrLoggerUtil.showErrLogger(mContext, "UploadTokenBean  数据有问题")
            if (mDialog != null) mDialog?.dismiss()
            return
        }

        // bean.cosPath is set from data.files and is what the success callback later publishes,
        // rather than the callback's own argument.
        val bean = DtoGenUtil.toDto(CosTokenBean::class.java).apply {
            cosPath = data.files
            this.region = data.region
            this.secrectId = data.secrectId
            sessionToken = data.sessionToken
            secrectKey = data.secrectKey
            bucket = data.bucketName

    }
        // Upload sources are each item's compressPath, in mPhotoList order, so the remote paths
        // line up with the selected media.
        val  photoList = ArrayList<String>()
        mPhotoList.forEach {
            val mediaPath = it.compressPath
            photoList.add(mediaPath)
        }
        CosUploadHelper().uploadFeedMedia(mContext, photoList, bean,
            object : OnCosListUploadCompleteListner {
                override fun onSucc(cosPath: List<String>) {
                    // Several files are passed as the path list in the fourth argument. A single
                    // file is routed by mimeType: a video's first path goes in the fifth argument,
                    // an image keeps the list form, anything else puts the first path in the
                    // sixth. Example: one "video/mp4" item gives feedPub(..., null, cosPath[0],
                    // null, type).
                    if (photoList.size > 1) {
                        feedPub(this@AddFeedActivity, mWords, mIsAnon, bean.cosPath, null, null, mFeedType)
                    } else {
                        val mediaItem = mPhotoList[0]
                        val mimeType = mediaItem.mimeType
                        if (mimeType.contains("video")) {
                            feedPub(this@AddFeedActivity, mWords, mIsAnon, null, bean.cosPath[0], null, mFeedType)
                        } else if (mimeType.contains("image")) {
                            feedPub(this@AddFeedActivity, mWords, mIsAnon, bean.cosPath, null, null, mFeedType)
                        } else {
                            feedPub(this@AddFeedActivity, mWords, mIsAnon, null, null, bean.cosPath[0], mFeedType)
                        }

                    }
                }

                // COS reports on its own worker thread, so the dialog is closed on the main thread.
                override fun onFail() = runOnUiThread {
                    T.showMessage("文件上传失败，请稍后再试")
                    if (mDialog != null) mDialog?.dismiss()
                }

            }
        )
    }

    /**
     * Publishes the new item through FeedOptManager before finishing, so other listeners can add
     * it without a reload.
     */
    override fun feedPubSucc(data: FeedListItem) {
        FeedOptManager.INSTANCE.pubNewFeed(data)
        T.showMessage("发布成功")
        finish()
    }

    private val REQUEST_IMAGE_OPEN = 2
    private val REQUEST_VIDEO_PREVIEW = 3

    /**
     * Requested together from the photo adapter's click; all must be granted for openAlbum to run.
     */
    private val PERMISSIONS: List<String> = ArrayList<String>().apply {
        this.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        this.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        this.add(Manifest.permission.CAMERA)
    }

    private fun openAlbum() {
        // Images only, up to AddPhotoAdapter.MAX_SIZE, preselecting mPhotoList so reopening edits
        // the current choice. Compression is on, which supplies the compressPath values the upload
        // reads.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(AddPhotoAdapter.MAX_SIZE)
            .imageSpanCount(4)
            .previewImage(true)
            .previewVideo(false)
            .enablePreviewAudio(true)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMedia(mPhotoList)
            .enableCrop(false)
            .withAspectRatio(9, 16)
            .compress(true)
            .cutOutQuality(100)
            .synOrAsy(false)
            .minimumCompressSize(100)
            .forResult(REQUEST_IMAGE_OPEN)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_OPEN) {
            // A null intent, such as after backing out of the gallery, leaves the current
            // selection unchanged.
            if (data == null) {
                return
            }
            resultAlbum(data)
        } else if (requestCode == REQUEST_VIDEO_PREVIEW) {
            resultVideoPreview(resultCode, data)
        }
    }

    private fun resultVideoPreview(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // Deleting from the preview clears the only media item and switches back to the photo
            // grid.
            VideoPreviewActivity.C_RESULT_DELETE -> {
                mBinding.ivVideo.setImageDrawable(null)
                mPhotoList.clear()
                showImage()
            }
            VideoPreviewActivity.C_RESULT_CANCEL -> {
            }
        }
    }

    /**
     * The result replaces mPhotoList rather than adding to it, since the gallery was opened with
     * the current list preselected.
     */
    private fun resultAlbum(data: Intent) {
        var mediaList = PictureSelector.obtainMultipleResult(data)
        // Only a lone item whose mimeType contains "video" takes the video layout; any other
        // result shows the grid.
        if (mediaList.size == 1) {
            val mediaItem = mediaList[0]
            val mimeType = mediaItem.mimeType
            if (mimeType.contains("video")) {
                showVideo()
                if (mediaList != null) {
                    mPhotoList.clear()
                    mediaList.forEach {
                        mPhotoList.add(it)
                    }
                }

                val media: LocalMedia = mediaList[0]
                // On Android Q the thumbnail loads from androidQToPath, otherwise from
                // compressPath.
                if (VersionUtils.isAndroidQ) {
                    ZZL.d("isAndroidQ")
                    Glide.with(mContext).load(media.androidQToPath).centerCrop().into(mBinding.ivVideo)
                } else {
                    Glide.with(mContext).load(media.compressPath).centerCrop().into(mBinding.ivVideo)
                }

                return
            }
        }

        showImage()
        if (mediaList != null) {
            mPhotoList.clear()
            mediaList.forEach {
                mPhotoList.add(it)
            }
        }
        // Example: four selected images give size 4, which falls in 3..5 and sets a two-row
        // height.
        updateRvSize(if (mediaList == null) 0 else mediaList.size)
        mAddPhotoAdapter?.notifyDataSetChanged()

    }

    /**
     * Lazy, so the dimension is read on first use, when resources are available.
     */
    private val rvLineHeight: Int by lazy {
        mContext.resources.getDimension(R.dimen.size_112).toInt()
    }

    /**
     * Rows by count: 0–2 items give one row, 3–5 give two, anything larger gives three, each
     * rvLineHeight tall.
     */
    private fun updateRvSize(size: Int) {
        val params = mBinding.rvPhoto.layoutParams as LinearLayout.LayoutParams
        if (size in 0..2) {
            params.height = rvLineHeight * 1
        } else if (size in 3..5) {
            params.height = rvLineHeight * 2
        } else {
            params.height = rvLineHeight * 3
        }
    }

    /**
     * The click listener reads mPhotoList[0] when clicked, so it always previews the current
     * video; the result returns as REQUEST_VIDEO_PREVIEW.
     */
    private fun showVideo() {
        mBinding.flVideo.visibility = View.VISIBLE
        mBinding.rvPhoto.visibility = View.GONE
        mBinding.ivVideo.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                val intent = Intent(
                    mContext, VideoPreviewActivity::class.java
                )
                intent.putExtra("video_path", mPhotoList[0].path)
                startActivityForResult(intent, REQUEST_VIDEO_PREVIEW)
            }

        })
    }

    private fun showImage() {
        mBinding.flVideo.visibility = View.GONE
        mBinding.rvPhoto.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the selector's cached image and video files, including compressed copies the
        // upload read.
        PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofImage())
        PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofVideo())
        FeedOptManager.INSTANCE.unregister(this)
    }

    /**
     * Called by FeedOptManager when the anonymity status changes, keeping this screen's switch
     * view in step.
     */
    override fun onAnonStatusChange(isAnon: Boolean) {
        switchAnonModeView(this, isAnon)
    }

    var mLastFlag = false
    /**
     * Persists the new value before broadcasting it, so a screen opened afterwards reads the same
     * flag in loadData.
     */
    private fun switchAnonMode() {
        mIsAnon = !mIsAnon
        SpUtils.setParam(SpConstant.IS_ANON, mIsAnon);
        FeedOptManager.INSTANCE.changeAnonStatus(mIsAnon)
    }

    private var mAddPhotoAdapter: AddPhotoAdapter? = null
    /**
     * Holds either a set of images or exactly one video, never both, as resultAlbum replaces it
     * wholesale.
     */
    val mPhotoList: MutableList<LocalMedia> by lazy { mutableListOf<LocalMedia>() }


    // 发布类型
    var mFeedTypeAdapter: FeedTypeAdapter? = null
    val mFeedTypeList: MutableList<FeedTypeBean> by lazy { mutableListOf<FeedTypeBean>() }

    // 输入文字
    var mWords = ""

    /**
     * Feed type code passed to feedPub and checked by verify; "0" requires at least one media
     * item.
     */
    var mFeedType = "0"
}
