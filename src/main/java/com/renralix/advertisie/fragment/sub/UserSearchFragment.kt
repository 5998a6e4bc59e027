/*
 * Searches users by a typed keyword and shows the results in a paged vertical list where each row
 * can follow or unfollow that user. The search button or a pager refresh resets the cursor to "0"
 * and calls searchUser with the trimmed words, while load-more reuses the cursor saved by the last
 * success. searchUserSucc appends each page, advances the cursor and hides the keyboard. The
 * fragment registers with FeedOptManager in initData and unregisters in onDestroy; while
 * registered, onRelationChange updates the matching rows and redraws them.
 */
package com.renralix.advertisie.fragment.sub

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.databinding.FragmentUserSearchBinding
import com.renralix.advertisie.dialog.base.DialogConfirmCallBack
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.fragment.base.BaseFragment
import com.renralix.advertisie.iview.main.UserSearchIView
import com.renralix.advertisie.persister.main.UserSearchPersister
import com.renralix.advertisie.recyclerview.adapter.SearchUserAdapter
import com.renralix.advertisie.recyclerview.helper.PagerDataLoadListener
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.pager.impl.FeedPager
import com.renralix.advertisie.util.KeyBoardUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.FeedOptManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class UserSearchFragment : BaseFragment(), UserSearchPersister, UserSearchIView, FeedOptManager.OnFeedRelationChangeListener {

    private lateinit var mBinding: FragmentUserSearchBinding

    /**
     * Paging cursor sent with every search: "0" asks for the first page, and searchUserSucc
     * replaces it with the lastIdx the response returns.
     */
    private var mLastIdx = "0"
    /**
     * Only verify sets this, so refresh and load-more search with the words from the last
     * search-button press. Text typed since then is not used until the button is pressed again.
     */
    private var mWords: String = ""
    private var mAdapter: SearchUserAdapter? = null
    var mPager: FeedPager<UserInfoBean>? = null

    override fun initData() {
        FeedOptManager.INSTANCE.register(this)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflates with the fragment's own layoutInflater rather than the given inflater, without
        // a parent; initUi depends on mBinding being set here first.
        mBinding = FragmentUserSearchBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initUi() {
        mBinding.ivClear.setOnClickListener(object : IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                mBinding.etSearch.setText("")
            }
        })
        mBinding.tvSearch.setOnClickListener(object : IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                // Input of only spaces trims to empty, so verify fails and no request is sent.
                if(verify()){
                    mLastIdx = "0"
                    searchUser(this@UserSearchFragment, mWords, mLastIdx)
                }
            }
        })
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence matches neither branch and leaves the clear button's visibility
                // as it was.
                if (s != null && s.isEmpty()) {
                    mBinding.ivClear.visibility = View.GONE
                } else if (s != null && s.isNotEmpty()) {
                    mBinding.ivClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The pager must exist before the adapter, because the adapter is built on the pager's
        // dataList. That same list is filled by addDatas and edited by onRelationChange.
        mPager = FeedPager(parentContext)
        mPager!!.initPager(mBinding.flContainer, object : PagerDataLoadListener {
            override fun getDataFromNet(num: Int) {
                // 1 means a refresh from the first page, anything else loads the next page
                if (num == 1) {
                    mLastIdx = "0"
                    searchUser(this@UserSearchFragment, mWords, mLastIdx)
                } else {
                    searchUser(this@UserSearchFragment, mWords, mLastIdx)
                }
            }
        })
        mAdapter = SearchUserAdapter(parentContext, mPager?.dataList!!, object : VcEventCallback {
            override fun onClick(pos: Int, eventName: String) {
                var bean: UserInfoBean? = null
                // An out-of-range position ends the click without sending any follow request.
                try {
                    bean = mPager?.dataList?.get(pos)
                } catch (e: Exception) {
                    return
                };               if (eventName == "typeFollow") {
                    FeedOptManager.INSTANCE.ralationFollow(parentContext, bean?.uid)
                } else if (eventName == "typeFollowCancel") {
                    AppDialogUtil.cancelFollow(parentContext, object : DialogConfirmCallBack {
                        override fun onRight() {
                            FeedOptManager.INSTANCE.ralationUnFollow(parentContext, bean?.uid)
                        }

                        override fun onLeft() {

                        }

                    })
                }
            }

        });
        mPager?.initAdapter(mAdapter!!)
        mPager?.recyclerView?.layoutManager = LinearLayoutManager(parentContext).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    override fun requestData() {

    }

    private fun verify(): Boolean {
        mWords = mBinding.etSearch.text.toString().trim()
        return mWords.length >= 1
    }

    override fun searchUserSucc(data: ListNewBean<UserInfoBean>) {
        // Stores the server's cursor for the next load-more. For example, if a page returns
        // lastIdx "20", the next getDataFromNet call with a number other than 1 searches from
        // "20".
        mLastIdx = data.lastIdx
        mPager?.addDatas(data)
        // Casts parentContext to Activity, and runs after every successful page, load-more
        // included.
        KeyBoardUtil.closeKeybord(parentContext as Activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        FeedOptManager.INSTANCE.unregister(this)

    }

    override fun onRelationChange(uid: String, relation: String) {
        // runBlocking holds the calling thread until the IO job is joined, so the notifications
        // below run on the caller's thread only after every matching row has been updated.
        runBlocking {
            val positions = mutableListOf<Int>()

            val job = launch(Dispatchers.IO) {
                mPager?.dataList?.let {
                    if (it.size > 0) {
                        // Every index whose uid matches is recorded, so duplicate rows of one user
                        // are all updated. An empty list yields no positions and no redraw.
                        for (i in it.indices) {
                            if (it[i].uid == uid) {
                                it[i].followed = relation
                                positions.add(i)
                            }
                        }
                    }
                }
            }
            job.join()
            for (pos in positions) {
                mPager?.recyclerView?.adapter?.notifyItemChanged(pos)
            }
        }
    }

}
