/*
 * Shows the order confirmation screen for exchanging a mall item for coins. It reads the item from
 * the launching intent and fills in the title, cover, name and price. For item type "11", it lets
 * the user pick a delivery address from OrderAddressActivity. The confirm button runs verify, and
 * only when that passes is mallExchange called; mallExchangeSucc then forwards the order and
 * address to ExchangeSuccActivity. mAddressBean is shared state: onActivityResult writes it, and
 * verify, the address click handlers and the success step read it.
 */
package com.renralix.advertisie.activity.mall

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.activity.mine.MyTaskActivity
import com.renralix.advertisie.activity.mine.MyVipActivity
import com.renralix.advertisie.app.AppManager
import com.renralix.advertisie.bean.bean.AddressBean
import com.renralix.advertisie.bean.bean.MallExchangeBean
import com.renralix.advertisie.bean.bean.MallItemBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivityConfirmOrderBinding
import com.renralix.advertisie.dialog.base.DialogConfirmCallBack
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.iview.mall.ConfirmOrderIView
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.persister.mall.ConfirmOrderPersister
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.StrUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class ConfirmOrderActivity : BaseActivity(), ConfirmOrderPersister, ConfirmOrderIView {

    private var viewBinding: ActivityConfirmOrderBinding ? = null

    companion object {
        /**
         * Request code used by both address click handlers. onActivityResult only acts on it when
         * the result code is RESULT_CODE_SELECTED.
         */
        val REQUEST_CODE_ADDRESS = 1001;
        val RESULT_CODE_SELECTED = 2001;//已选中地址
        val RESULT_CODE_UNSELECTED = 2002;//未选中地址
    }

    /**
     * Item being exchanged. It stays null when the intent extra is absent or of another type.
     */
    var mMallInfoItem : MallItemBean ? = null
    /**
     * Chosen delivery address. It stays null until onActivityResult receives a selected address.
     */
    var mAddressBean : AddressBean ? = null

    override fun getBinding(): ViewBinding {
        // The binding is kept in a field so that loadUI, updateAddressInfo and the click handlers
        // can reach the views.
        viewBinding  = ActivityConfirmOrderBinding.inflate(layoutInflater)
        return viewBinding as ActivityConfirmOrderBinding
    }

    override fun requestData() {

    }

    override fun loadData() {
        // The is-check guards the assignment, so an extra of the wrong type leaves mMallInfoItem
        // null instead of failing.
        var extraMallInfoItem = intent.getSerializableExtra("mallInfoItem")
        if(extraMallInfoItem is MallItemBean){
            mMallInfoItem = extraMallInfoItem
        }
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent,true)
        viewBinding?.includeTitle?.titleName?.text = "确认订单"

        viewBinding?.includeTitle?.llTopTitle?.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_white_ffffff))

        viewBinding?.includeTitle?.titleBack?.setOnClickListener { finish() }

        GlideNetUtil.loadUrl(mContext,mMallInfoItem?.item?.cover,viewBinding?.ivCover)

        viewBinding?.tvName?.setText(mMallInfoItem?.item?.name)
        viewBinding?.tvCoin?.setText("${mMallInfoItem?.item?.price} 游游币")
        viewBinding?.tvCoinConfirm?.setText("${mMallInfoItem?.item?.price} 游游币")

        //前端判断是否具有兑换资格，如果没有就弹窗提示并引导。
        viewBinding?.zztvConfirmExchange?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                if (verify()) {
                    // The non-null assertion cannot throw here, because verify returns false
                    // whenever itemId is null.
                    mallExchange(this@ConfirmOrderActivity, mMallInfoItem?.item?.itemId!!)
                }
            }
        })

        //itemType等于1 不需要添加收货地址
        if ("1".equals(mMallInfoItem?.item?.itemType)) {
            viewBinding?.rlNoGoodAddress?.visibility = View.GONE
        } else if ("11".equals(mMallInfoItem?.item?.itemType)) {
            viewBinding?.rlNoGoodAddress?.visibility = View.VISIBLE
            viewBinding?.rlNoGoodAddress?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    // The current address, if any, is passed along so the picker can start from
                    // it. The result comes back through onActivityResult.
                    startActivityForResult(Intent(mContext, OrderAddressActivity::class.java).also {
                        if (mAddressBean != null) {
                            val bundle = Bundle()
                            bundle.putSerializable("mAddress", mAddressBean)
                            it.putExtras(bundle)
                        }
                    }, ConfirmOrderActivity.REQUEST_CODE_ADDRESS)
                }
            })

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, including RESULT_CODE_UNSELECTED, keeps the previous address and
        // view unchanged.
        if (requestCode == ConfirmOrderActivity.REQUEST_CODE_ADDRESS) {
            if (resultCode == ConfirmOrderActivity.RESULT_CODE_SELECTED) {
                var extraAddress = data?.getSerializableExtra("mAddress")
                if(extraAddress is AddressBean){
                    mAddressBean = extraAddress
                    updateAddressInfo()
                }

            }
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure. For example, a type "11" item
     * with no address shows a message and returns false before the VIP or coin dialogs can appear.
     */
    private fun verify(): Boolean {
        val itemId = mMallInfoItem?.item?.itemId
        if (itemId == null) {
            T.showMessage("itemId数据不能为空")
            return false
        }
        val itemType = mMallInfoItem?.item?.itemType
        if ("11" == itemType) {
            if (mAddressBean == null) {
                T.showMessage("请添加收获地址")
                return false
            }
        }

        if(!checkVipLevelPass()){
            return false
        }

        if(!checkCoinPass()){
            return false
        }

        return true
    }

    //检查游币
    private fun checkCoinPass(): Boolean {

        // The balance is stored as a string, with "0" passed as the default when the key is
        // missing.
        val userCoinNum = SpUtils.getParam(SpConstant.USER_COIN_NUM, "0") as String
        val userCoinInt = NumberUtil.toIntSafeDefalutZero(userCoinNum)

        val itemCoinInt = NumberUtil.toIntSafeDefalutZero(mMallInfoItem?.item?.price)
        if (userCoinInt < itemCoinInt) {
            // Example: a price of 500 and a balance of 320 give a shortage of 180, which is the
            // number shown in the dialog.
            val shotageCoinInt = itemCoinInt - userCoinInt

            AppDialogUtil.showCoinLimit(
                mContext,
                shotageCoinInt.toString(),
                object : DialogConfirmCallBack {
                    override fun onRight() {
                        // The task page is opened and this screen finished. closePage is then
                        // posted with a zero delay, so it runs on a later pass of the main looper
                        // after this callback returns.
                        startActivity(Intent(mContext, MyTaskActivity::class.java))
                        finish()

                        Handler(mainLooper).postDelayed(Runnable {
                            closePage()
                        },0)
                    }

                    override fun onLeft() {

                    }
                })
            return false
        }
        return true
    }

    //检查VIP等级
    private fun checkVipLevelPass() : Boolean{

        val list = mMallInfoItem?.item?.flags
        // An item with no flags has no VIP restriction, so the check passes.
        if(list == null || list.size == 0){
            return true
        }

        val userVipLevelStr = SpUtils.getParam(SpConstant.VIP_LEVEL,"") as String
        val userVipLevelInt = NumberUtil.toIntSafeDefalutZero(userVipLevelStr)

        // The limit stays 0 if no flag has id "6". In that case the comparison below fails only
        // for a negative user level.
        var limitLevelInt = 0
        //(id:6)limit vip level 游戏VIP等级
        for(index in list){
            if("6".equals(index.id)){
                limitLevelInt = NumberUtil.toIntSafeDefalutZero(index.value)
            }
        }

        // Example: a flag value of "3" and a stored level of "2" give 3 > 2. The dialog is shown
        // with "3", and false is returned.
        if(limitLevelInt > userVipLevelInt){

            AppDialogUtil.showVipLevelLimit(mContext,
                limitLevelInt.toString(),object : DialogConfirmCallBack{
                override fun onRight() {
                    startActivity(Intent(mContext,MyVipActivity::class.java))
                    finish()

                    // This works the same way as the coin dialog: closePage runs after the VIP
                    // page has started and this activity has finished.
                    Handler(mainLooper).postDelayed(Runnable {
                        closePage()
                    },0)
                }

                override fun onLeft() {
                }
            })

            return false

        }else {
            return true
        }
    }

    //关闭页面
    private fun closePage(){
        // The safe call means nothing happens if getInstance returns null.
        AppManager.getInstance()?.finishMallActivity()
    }


    //交易成功
    override fun mallExchangeSucc(data: MallExchangeBean) {
        // The address is added even when it is null, as it is for item types that need no address.
        val intent = Intent(mContext, ExchangeSuccActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("MallOrderItem", data.order)
        bundle.putSerializable("mAddress", mAddressBean)
        intent.putExtras(bundle)
        startActivity(intent)
        // Finishing keeps the back button from returning to this already-submitted confirmation.
        finish()
    }

    //更新收货地址
    private fun updateAddressInfo() {
        // Fills the address card only for type "11" items. It swaps the add-address row for the
        // filled card.
        if (mAddressBean != null) {
            val itemType = mMallInfoItem?.item?.itemType
            if ("11" == itemType) {
                viewBinding?.rlNoGoodAddress?.visibility = View.GONE
                viewBinding?.rlGoodAddress?.visibility = View.VISIBLE
                viewBinding?.tvNameAndPhone?.text = "${mAddressBean?.name} ${StrUtil.formatPhoneString(mAddressBean?.phone)}"
                viewBinding?.tvAddressDetail?.text =
                    "${mAddressBean?.province} ${mAddressBean?.city} ${mAddressBean?.county} ${mAddressBean?.address}"
                // A new listener is set on each update and replaces the earlier one. Each click
                // therefore sends the latest mAddressBean to the picker.
                viewBinding?.iv2EditAddress?.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        startActivityForResult(
                            Intent(mContext, OrderAddressActivity::class.java).also {
                                if (mAddressBean != null) {
                                    val bundle = Bundle()
                                    bundle.putSerializable("mAddress", mAddressBean)
                                    it.putExtras(bundle)
                                }
                            }, REQUEST_CODE_ADDRESS)
                    }
                })
            }
        }
    }

}
