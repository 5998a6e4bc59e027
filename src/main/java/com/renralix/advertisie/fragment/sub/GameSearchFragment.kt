/*
 * Searches games by a typed keyword and lists the results in a paged list. The search button trims
 * the input into mWords, resets the cursor to "0" and calls searchGame. Later page loads from the
 * pager reuse mWords and the stored cursor. searchGameSucc saves the next cursor, appends the
 * results and closes the keyboard. requestData is empty, so nothing loads until the user submits a
 * search. A text watcher shows the clear button only while the field has text.
 */
package com.renralix.advertisie.fragment.sub

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.databinding.FragmentGameSearchBinding
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.iview.main.GameSearchIView
import com.renralix.advertisie.persister.main.GameSearchPersister
import com.renralix.advertisie.recyclerview.adapter.SearchGameAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.pager.impl.FeedPager
import com.renralix.advertisie.util.KeyBoardUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class GameSearchFragment: BaseFragment(), GameSearchPersister, GameSearchIView {
    private lateinit var mBinding: FragmentGameSearchBinding
    private var mAdapter: SearchGameAdapter?=null
    private var mPager: FeedPager<GameInfoBean>? = null
    private var mLastIdx: String = "0"
    /**
     * Holds the last query that passed verify. Paging uses this value, not whatever is in the
     * field now.
     */
    private var mWords: String = ""

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding{
        mBinding = FragmentGameSearchBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun requestData() {

    }

    override fun initUi() {
        mBinding.ivClear.setOnClickListener(object : IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                // Clearing the text fires onTextChanged with empty text, and that hides this clear
                // button again.
                mBinding.etSearch.setText("")
            }
        })
        // 搜索
        mBinding.tvSearch.setOnClickListener(object : IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                // verify also stores the trimmed text in mWords, which the searchGame call just
                // below uses.
                if (verify()) {
                    mLastIdx = "0"
                    searchGame(this@GameSearchFragment, mWords, mLastIdx)
                }
            }
        })

        // 输入回调
        mBinding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Empty text hides the clear button and non-empty text shows it. A null sequence
                // leaves it as it is.
                if (s?.isEmpty() == true) {
                    mBinding.ivClear.visibility = View.GONE
                }else if ((s?.length?:0) > 0) {
                    mBinding.ivClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // 初始化pager
        mPager = FeedPager(parentContext!!)
        mPager?.initPager(mBinding.flContainer, object : PagerDataLoadListener{
            override fun getDataFromNet(num: Int) {
                // Both branches send the same query; page 1 first resets the cursor so that a
                // refresh starts from the beginning.
                if (num == 1){
                    mLastIdx = "0"
                    searchGame(this@GameSearchFragment, mWords, mLastIdx)
                }else {
                    searchGame(this@GameSearchFragment, mWords, mLastIdx)
                }
            }

        })
        // The adapter shares the pager's dataList, so pages added through addDatas appear in it.
        // The third argument is passed as null.
        mAdapter = SearchGameAdapter(parentContext!!, mPager?.dataList!!, null)
        mPager?.initAdapter(mAdapter)
        var layoutManager =  LinearLayoutManager(parentContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        // The layout manager is set straight on the pager's RecyclerView, after the adapter.
        mPager?.recyclerView?.layoutManager = layoutManager

    }

    // 参数验证
    private fun verify(): Boolean{
        // Trimming makes input of only whitespace fail: "  " becomes "" with length 0, so verify
        // returns false and mWords ends up "".
        mWords = mBinding.etSearch.text.toString().trim()
        if (mWords.length >= 1){
            return true
        }
        return false
    }

    override fun searchGameSucc(data: ListNewBean<GameInfoBean>) {
        // Saves the cursor for the next page, then appends the data and closes the keyboard. The
        // Activity cast throws if parentContext is not an Activity.
        mLastIdx = data.lastIdx
        mPager?.addDatas(data)
        // 收起键盘
        KeyBoardUtil.closeKeybord((parentContext as Activity))
    }

    override fun searchGame(
        fragment: GameSearchFragment,
        words: String?,
        lastIdx: String?,
    ) {
        // Delegates to the default searchGame in GameSearchPersister, passing this fragment, the
        // query and the cursor.
        super<GameSearchPersister>.searchGame(fragment,
            words,
            lastIdx)
    }

    override fun initData() {

    }
}
