/*
 * Renders one locally stored game with its size, last-open day and a selectable check state. The
 * selection is kept on the GameLocalStorageItem itself as the string isChecked, so a recycled row
 * redraws the right state on each bind. Tapping either ivGameZipSize or ivItemChecked flips that
 * string through updateUi and repaints via showCheckState. It then hands the row position to the
 * callback so the owner can react. Views are looked up once in initView, which init calls after
 * the view fields are declared.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.jbean.GameLocalStorageItem
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.rxtool.RxDataTool
import com.renralix.advertisie.util.tool.DateUtil

class LocalStorageHolder(context: Context, parent: ViewGroup) : BaseHolder(
        context,
        parent,
        R.layout.holder_local_storage
) {

    private val mContext: Context = context
    private var viewDivider: View? = null
    private var ivGamePic: ImageView? = null
    private var tvGameName: TextView? = null
    private var tvCacheSize: TextView? = null
    private var tvGameZipSize: TextView? = null
    private var tvItemChecked: TextView? = null
    private var tvGameTime: TextView? = null
    private var ivGameZipSize: ImageView? = null
    private var ivItemChecked: ImageView? = null

    init {
        initView()
    }

    override fun initView() {
        viewDivider = itemView.findViewById(R.id.viewDivider)
        ivGamePic = itemView.findViewById(R.id.ivGamePic)
        tvGameName = itemView.findViewById(R.id.tvGameName)
        tvCacheSize = itemView.findViewById(R.id.tvCacheSize)
        tvGameZipSize = itemView.findViewById(R.id.tvGameZipSize)
        tvItemChecked = itemView.findViewById(R.id.tvItemChecked)
        tvGameTime = itemView.findViewById(R.id.tvGameTime)
        ivGameZipSize = itemView.findViewById(R.id.ivGameZipSize)
        ivItemChecked = itemView.findViewById(R.id.ivItemChecked)
    }

    override fun bindData(data: Any) {

    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        if (data is GameLocalStorageItem) {
            // Only the first row hides its divider, so dividers sit between rows and not above the
            // list.
            if (pos == 0) {
                viewDivider?.visibility = View.GONE
            } else {
                viewDivider?.visibility = View.VISIBLE
            }

            tvGameName?.text = data.fileName

            GlideNetUtil.loadUrl(mContext, data.icon?:"", ivGamePic)

            // The same fileSize is formatted into three labels.
            tvCacheSize?.text = RxDataTool.byte2FitSize(data.fileSize)
            tvItemChecked?.text = RxDataTool.byte2FitSize(data.fileSize)
            tvGameTime?.text = DateUtil.getGamePlayDay(data.lastOpenTime)
            tvGameZipSize?.text = RxDataTool.byte2FitSize(data.fileSize)
            // Any value other than "0", including null, is drawn as checked.
            showCheckState("0" != data.isChecked)

            ivGameZipSize?.setOnClickListener(object : IntervalOnClickListener(100) {
                override fun intervalOnClick(view: View?) {
                    updateUi(data)
                    // The callback runs after updateUi, so the receiver already sees the new
                    // isChecked. pos is the position captured at this bind.
                    callback?.onClick(pos)
                }
            })
            ivItemChecked?.setOnClickListener(object : IntervalOnClickListener(100) {
                override fun intervalOnClick(view: View?) {
                    updateUi(data)
                    callback?.onClick(pos)
                }
            })
        }
    }

    /**
     * Toggles between "0" and "1": "0" becomes "1" and is shown checked, and anything else becomes
     * "0" and is shown unchecked. For example, a null isChecked is shown checked on bind, and one
     * tap sets it to "0" and unchecks it.
     */
    fun updateUi(data: GameLocalStorageItem) {
        if ("0" == data.isChecked) {
            data.isChecked = "1"
            showCheckState(true)
        } else {
            data.isChecked = "0"
            showCheckState(false)
        }
    }

    /**
     * Checked rows use the green color and the checked drawables, and unchecked rows use black and
     * the unchecked drawables. ivGameZipSize takes its drawable as a background, while
     * ivItemChecked takes it as its image.
     */
    private fun showCheckState(checked: Boolean) {
        val color = ContextCompat.getColor(mContext, if (checked) R.color.c_green_007f43 else R.color.c_black_000000)
        ivGameZipSize?.background = ContextCompat.getDrawable(mContext, if (checked) R.drawable.app_game_zip_checked else R.drawable.app_game_zip_unchecked)
        ivItemChecked?.setImageDrawable(ContextCompat.getDrawable(mContext, if (checked) R.drawable.app_cache_checked else R.drawable.app_cache_unchecked))
        tvItemChecked?.setTextColor(color)
        tvGameZipSize?.setTextColor(color)
    }
}
