/*
 * Previews one video whose path arrives as the video_path extra, and reports the user's choice
 * back to the caller. BaseActivity's hooks divide the work: getBinding inflates the layout,
 * loadData reads the path, and loadUI gives the path to the VideoView and wires its buttons. A
 * play icon and the VideoView take turns: the icon hides while the video plays and comes back on
 * pause, on completion or when the screen is left. The caller learns the choice only through the
 * result code, C_RESULT_DELETE or C_RESULT_CANCEL.
 */
package com.renralix.advertisie.activity.feed

import android.view.View
import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.ActivityVideoPreviewBinding
import com.renralix.advertisie.util.helper.IntervalOnClickListener

// 视频预览：播放/暂停，删除（C_RESULT_DELETE）或返回（C_RESULT_CANCEL）
class VideoPreviewActivity : BaseActivity() {

    companion object {
        const val C_RESULT_DELETE = 1001
        const val C_RESULT_CANCEL = 1002
    }

    /**
     * Assigned in getBinding; loadUI, onPause and onDestroy all read it, so each of them must run
     * after getBinding.
     */
    private lateinit var mBinding: ActivityVideoPreviewBinding
    private var mVideoPath: String? = null

    override fun getBinding(): ViewBinding {
        mBinding = ActivityVideoPreviewBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun loadData() {
        // Null when the extra is missing.
        mVideoPath = intent.getStringExtra("video_path")
    }

    /**
     * Relies on loadData having already set mVideoPath; a null or blank path leaves the VideoView
     * with no source at all.
     */
    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, false)
        if (!mVideoPath.isNullOrBlank()) {
            mBinding.videoView.setVideoPath(mVideoPath)
        }
        mBinding.videoView.setOnCompletionListener {
            mBinding.ivPlay.visibility = View.VISIBLE
        }
        mBinding.ivPlay.setOnClickListener {
            mBinding.ivPlay.visibility = View.GONE
            mBinding.videoView.start()
        }
        // A tap only ever pauses: on a paused video it does nothing, and resuming goes through
        // ivPlay.
        mBinding.videoView.setOnClickListener {
            if (mBinding.videoView.isPlaying) {
                mBinding.videoView.pause()
                mBinding.ivPlay.visibility = View.VISIBLE
            }
        }
        mBinding.ivDelete.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                setResult(C_RESULT_DELETE)
                finish()
            }
        })
        mBinding.pictureLeftBack.setOnClickListener {
            setResult(C_RESULT_CANCEL)
            finish()
        }
    }

    override fun requestData() {
    }

    override fun onPause() {
        super.onPause()
        if (mBinding.videoView.isPlaying) {
            // Pausing here and showing the icon means playback never resumes on its own when the
            // user comes back.
            mBinding.videoView.pause()
            mBinding.ivPlay.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // The code is set before super.onBackPressed, which finishes the activity, so the result
        // is in place when the activity closes.
        setResult(C_RESULT_CANCEL)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Playback is stopped before super.onDestroy, while the VideoView still exists.
        mBinding.videoView.stopPlayback()
        super.onDestroy()
    }
}
