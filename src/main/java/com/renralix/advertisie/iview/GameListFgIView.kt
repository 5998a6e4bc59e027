/*
 * Default methods that drive a GameListFragment's type list and game list through the fragment's
 * own fields. A tap on a type resets paging and calls selected, which flags that type and requests
 * its games. refreshPage redraws the game list on the main thread.
 */
package com.renralix.advertisie.iview

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.renralix.advertisie.fragment.GameListFragment
import com.renralix.advertisie.recyclerview.adapter.GameTypeAdapter
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.util.ZZL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

interface GameListFgIView {

    fun gameType(fragment: GameListFragment): Unit = with(fragment) {
        // The adapter and layout manager are set up on the first call only; later calls just
        // redraw mTypeList.
        if (mGameTypeAdapter == null) {
            mGameTypeAdapter = GameTypeAdapter(parentContext, mTypeList, object : VcEventCallback {
                override fun onClick(pos: Int, eventName: String) {
                    // Another type starts again from its first page.
                    mPager?.page = 1
                    selected(fragment, pos)
                }
            })
            val linearLayoutManager = LinearLayoutManager(parentContext)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            mBinding.rvType.layoutManager = linearLayoutManager
            mBinding.rvType.adapter = mGameTypeAdapter
        } else {
            mGameTypeAdapter?.notifyDataSetChanged()
        }
    }

    // Marks the type at pos as selected, then reloads the game list for its tid
    fun selected(fragment: GameListFragment, pos: Int): Unit = with(fragment) {
        var tid = ""

        // runBlocking holds the calling thread until the IO job is joined, so the flags and tid
        // are set before the redraw and the request.
        runBlocking {
            launch(Dispatchers.IO) {
                mTypeList.forEach {
                    it.iViewType = "0"
                    // For example, pos 2 among four types leaves items 0, 1 and 3 at "0" and item
                    // 2 at "1"; if pos matches no item, tid stays empty.
                    if (pos == mTypeList.indexOf(it)) {
                        it.iViewType = "1"
                        tid = "${it.tid}"
                    }
                }
            }.apply {
                join()
                mGameTypeAdapter?.notifyDataSetChanged()

                // A null mPager turns the page text into "null".
                gameListByTag(fragment, "$tid", "${mPager?.page}")
            }
        }
    }

    fun refreshPage(fragment: GameListFragment): Unit = with(fragment) {
        ZZL.d("===refreshPage===")

        // Posting to the main looper lets any thread call this; the redraw runs 100 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            mGameDetailAdapter?.notifyDataSetChanged()
        }, 100)
    }

}
