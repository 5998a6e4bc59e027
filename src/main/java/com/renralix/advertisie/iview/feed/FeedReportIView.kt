/*
 * Default helpers that build a report screen's UI inside the activity: a two-column grid of report
 * types that acts as a single choice, and a three-column photo grid. A tap on the photo grid asks
 * for permissions before it opens the image picker. Each builder creates its adapter and layout
 * manager only on the first call and later only refreshes, so callers update the activity's lists
 * first and then call again. The picker returns its result under REQUEST_IMAGE_OPEN, which is
 * handled outside these methods.
 */
package com.renralix.advertisie.iview.feed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.activity.feed.FeedReportActivity
import com.renralix.advertisie.recyclerview.adapter.FeedReportAdapter
import com.renralix.advertisie.recyclerview.adapter.FeedReportPhotoAdapter
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.util.helper.GlideEngine

interface FeedReportIView {

    fun typeListView(activity: FeedReportActivity): Unit = with(activity) {
        // The adapter is null only on the first call; later calls just redraw the shared
        // mReportTypeList.
        if (mFeedReportAdapter == null) {
            mFeedReportAdapter = FeedReportAdapter(this.mContext,mReportTypeList,object : VcEventCallback{
                override fun onClick(pos: Int, eventName: String) {
                    // Single choice: the tapped position is checked and its typeId stored in
                    // mSelectedType, and every other bean is cleared.
                    for (bean in mReportTypeList) {
                        if(mReportTypeList.indexOf(bean) == pos){
                            bean.isChecked = true
                            mSelectedType = bean.typeId
                        }else{
                            bean.isChecked = false
                        }
                    }
                    // The whole list is redrawn because one tap can uncheck any other item.
                    mFeedReportAdapter?.notifyDataSetChanged()
                }
            })
            val layoutManager = GridLayoutManager(mContext,2)
            // Every cell spans one of the two columns, so types sit in pairs.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
            mBinding.rvContainer.setLayoutManager(layoutManager)
            mBinding.rvContainer.adapter = mFeedReportAdapter
        }else{
            mFeedReportAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Written as an extension so the picker is created from the activity; it preselects mPhotoList
     * and caps picks at FeedReportPhotoAdapter.MAX_SIZE.
     */
    fun FeedReportActivity.openAlbum() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(FeedReportPhotoAdapter.MAX_SIZE)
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

    fun photoList(activity: FeedReportActivity): Unit = with(activity) {
        if (mAddPhotoAdapter == null) {
            mAddPhotoAdapter = FeedReportPhotoAdapter(
                mContext, mPhotoList,
                object : VCRecyclerViewCallback {
                    override fun onClick(pos: Int) {
                        // Any tap in the grid requests PERMISSIONS; the album opens only if all
                        // are granted, and nothing happens otherwise.
                        PermissionX.init(activity.mContext as BaseActivity)
                            .permissions(PERMISSIONS)
                            .request { allGranted, _, _ ->
                                if (allGranted) {
                                    openAlbum()
                                }
                            }
                    }
                })
            // The notify at the end of this branch draws mPhotoList as it stands when the grid is
            // first built.
            mBinding.rvPhoto.setAdapter(mAddPhotoAdapter)

            val layoutManager = GridLayoutManager(mContext, 3)
            layoutManager.spanSizeLookup = object : SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
            mBinding.rvPhoto.setLayoutManager(layoutManager)
            mAddPhotoAdapter?.notifyDataSetChanged()

        } else {
            mAddPhotoAdapter?.notifyDataSetChanged()
        }
    }
}
