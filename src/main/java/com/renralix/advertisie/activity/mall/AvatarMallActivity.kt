/*
 * Shows the avatar shop screen. It requests shop data, splits the items into owned and unowned
 * lists, and handles buy and use confirmations. Requests go through the persister methods, called
 * with this activity. Results come back through the mall*Succ callbacks. Those callbacks change
 * mOwnList, mUnOwnList and the cached coin balance in place, then refresh the adapters and views.
 */
package com.renralix.advertisie.activity.mall

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.MallImageInfoBean
import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.databinding.ActivityAvatarMallBinding
import com.renralix.advertisie.dialog.base.DialogConfirmCallBack
import com.renralix.advertisie.dialog.util.MallDialogUtil
import com.renralix.advertisie.iview.mall.AvatarMallIView
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.persister.mall.AvatarMallPersister
import com.renralix.advertisie.recyclerview.adapter.AvatarMallOwnAdapter
import com.renralix.advertisie.recyclerview.adapter.AvatarMallUnOwnAdapter
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.login.AppUserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AvatarMallActivity: BaseActivity(), AvatarMallPersister, AvatarMallIView {

    lateinit var mBinding: ActivityAvatarMallBinding
    /**
     * Holds the latest shop response. After each purchase its coin string is lowered locally, but
     * only once mallImageInfoSucc has set it.
     */
    var mMallImageInfoBean: MallImageInfoBean? = null

    // 用于装载已购买列表
    var mMallOwnAdapter: AvatarMallOwnAdapter? = null
    /**
     * clickUse reads this list by position; mallUseSucc resets its isUse flags, and mallBuySucc
     * appends newly bought items.
     */
    val mOwnList : MutableList<MallInfoItem> by lazy {
        arrayListOf()
    }

    // 用于装载未购买列表
    var mMallUnOwnAdapter: AvatarMallUnOwnAdapter? = null
    /**
     * clickBuy reads this list by position; mallBuySucc removes the items that were bought.
     */
    val mUnOwnList : MutableList<MallInfoItem> by lazy {
        arrayListOf()
    }

    override fun getBinding(): ViewBinding {
        // Sets mBinding, which is lateinit, so loadUI and the callbacks work only after this has
        // run.
        mBinding = ActivityAvatarMallBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun loadUI() {
        // 修改状态栏
        immersiveStatusBar(R.color.c_green_00ed7d, true)
        mBinding.includeTitle.llTopTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_green_00ed7d))
        // 标题
        mBinding.includeTitle.titleName.text = "形象衣橱"


        mBinding.includeTitle.titleBack.setOnClickListener(object: IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                finish()
            }
        })

    }

    override fun loadData() {
    }

    override fun requestData() {
        // The result arrives in mallImageInfoSucc.
        mallImageInfo(this)
    }

    override fun mallImageInfoSucc(data: MallImageInfoBean) {
        mMallImageInfoBean = data
        // 设置金币
        mallCoinView(this, data.coin)

        // Any item whose isOwn is "1" goes to the owned list; every other value goes to unowned.
        // For example, [own 1/use 0, own 0, own 1/use 1] gives two owned and one unowned.
        val ownList = mutableListOf<MallInfoItem>()
        val unOwnList = mutableListOf<MallInfoItem>()

        // 是否拥有：0未购买，1已购买
        // 是否正在使用（仅对已购买时有效）0未使用，1使用中
        data.list.forEach { item ->
            if(item.isOwn == "1"){
                // Both branches add the item, so isUse never affects which list it lands in.
                if(item.isUse == "1"){
                    ownList.add(item)
                }else{
                    ownList.add(item)
                }
            }else{
                unOwnList.add(item)
            }
        }

        // 已购买
        ownListView(this, ownList)

        // 未购买
        unOwnListView(this, unOwnList)

        // 重新设置列表高度
        updateRcyclerViewHeight(this)
    }

    /**
     * data is the itemId that was put on.
     */
    override fun mallUseSucc(data: String) {
        RenraLixEventManager.INSTANCE.avatarUse(data)
        // 调整已购买列表中的 使用状态，用户调整立即显示
        runBlocking {
            launch(Dispatchers.IO) {
                // Matching items get isUse "1" and all others "0"; with unique ids, just one item
                // is marked in use.
                mOwnList.forEach { item ->
                    if(item.itemId == data){
                        AppUserManager.INSTANCE.modifyHead(mContext, "${item.cover}")
                        item.isUse = "1"
                    }else{
                        item.isUse = "0"
                    }
                }

            }.join()
            mMallOwnAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * data is the itemId that was bought.
     */
    override fun mallBuySucc(data: String) {
        runBlocking {
            launch(Dispatchers.IO) {
                // Matches are collected here and removed after the loop, because removing from
                // mUnOwnList inside its own forEach would throw ConcurrentModificationException.
                val unLockList = mutableListOf<MallInfoItem>()
                mUnOwnList.forEach { item ->
                    if(item.itemId == data){
                        unLockList.add(item)
                        item.isOwn = "1" // 设置已购买
                        mOwnList.add(item) // 加入已购买列表
                        // 减去所消耗的金币
                        val coin = NumberUtil.toIntSafeDefalutZero(this@AvatarMallActivity.mMallImageInfoBean?.coin)
                        val usedCoin = NumberUtil.toIntSafeDefalutZero(item.price)
                        // 消耗金币事件
                        RenraLixEventManager.INSTANCE.coinConsume("1", "${item.price}")
                        // A balance of "100" and a price of "30" store "70".
                        this@AvatarMallActivity.mMallImageInfoBean?.coin = (coin - usedCoin).toString()
                    }
                }

                // 加入到已解锁集合，则不应到未解锁集合
                unLockList.forEach { removeItem->
                    mUnOwnList.remove(removeItem) // 移除
                }

            }.join()
            // 刷新 adapter
            mMallOwnAdapter?.notifyDataSetChanged()
            // The coin view and list heights are updated after both adapters are refreshed, using
            // the lowered balance.
            mMallUnOwnAdapter?.notifyDataSetChanged()
            // 设置金币
            mallCoinView(this@AvatarMallActivity, mMallImageInfoBean?.coin)
            // 重新设置列表高度
            updateRcyclerViewHeight(this@AvatarMallActivity)
        }
    }

    override fun clickBuy(pos: Int) {
        try {
            // An out-of-range pos throws here and the empty catch swallows it, so no dialog
            // appears.
            val item = mUnOwnList[pos]
            // 显示购买的弹窗
            MallDialogUtil.imageBuy(mContext, "${item.name}", "${item.price}", object :
                DialogConfirmCallBack{
                // Only the right button starts the purchase; the left one closes without a
                // request.
                override fun onRight()  {
                    // 购买形象
                    mallBuy(this@AvatarMallActivity, item.itemId)
                }

                override fun onLeft() {
                }
            })
        }catch (e: Exception){
        }
    }

    override fun clickUse(pos: Int) {
        try {
            // An out-of-range pos is swallowed the same way as in clickBuy.
            val item = mOwnList[pos]
            // 显示使用该形象的弹窗
            MallDialogUtil.imageUse(mContext, "${item.name}", object :
                DialogConfirmCallBack{
                // A confirmed use sends the request, and mallUseSucc later updates the flags.
                override fun onRight()  {
                    // 使用形象
                    mallUse(this@AvatarMallActivity, item.itemId)
                }

                override fun onLeft() {
                }
            })
        }catch (e: Exception){
        }
    }
}
