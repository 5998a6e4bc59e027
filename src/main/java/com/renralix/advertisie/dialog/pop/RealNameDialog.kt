/*
 * Collects a user's name and ID-card number in a popup and binds them to the account in two
 * network steps. Text watchers copy each field into mRealName and mIdcardStr and recolor the
 * submit button. The submit click runs verify locally, then verifyFromNet checks the name against
 * the number. Only a result of "1" leads to submitRealName, whose success stores the number, marks
 * the user as real-named, fires tracking events, calls onConfirmSucc and closes the popup. The
 * close button calls onCancel instead.
 */
package com.renralix.advertisie.dialog.pop

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.IdAuthBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.iteractor.bamboo.UserRealAuthIteractor
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.id.IdAuthIteractor
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.joint.zzdata.old.AdsEventManager
import com.renralix.advertisie.util.AppUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.devtool.IdcardUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.YoungModeManager
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.view.common.RenraLixTextView
import com.renralix.gamesdk.Gamesdk
import com.selteto.common.model.DeviceInfo

import razerdp.basepopup.BasePopupWindow

/**
 * The listener gets onConfirmSucc after the server binding succeeds, or onCancel when the close
 * button is tapped. The context must be an Activity, because submitRealName casts it for the role
 * events.
 */
class RealNameDialog(context: Context,listener: OnRealNameCheckLisnter): BasePopupWindow(context) {
    private var ivClose:ImageView? = null
    private var etName:EditText? = null
    private var etIdcard:EditText? = null
    private var zztvSubmit:RenraLixTextView? = null
    private var tvCertify:TextView? = null
    private val mContext = context
    private val mLisnter = listener

    init {
        setContentView(R.layout.dialog_real_name)
        initView()
    }



    private fun initView() {


        ivClose = findViewById(R.id.ivClose)
        etName = findViewById(R.id.etName)
        etIdcard = findViewById(R.id.etIdcard)
        zztvSubmit = findViewById(R.id.zztvSubmit)
        tvCertify = findViewById(R.id.tvCertify)

        // Each watcher stores the field's full text in its backing property after every edit, so
        // verify and both requests read those properties rather than the views.
        etName?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mRealName = s.toString()
                checkBtn()
            }

        })

        etIdcard?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mIdcardStr = s.toString()
                checkBtn()
            }

        })

        tvCertify?.setOnClickListener(object :IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                PageUtil.toWebPage(mContext, "https://static.app.example/app/protocol/certify.html","认证服务协议")
            }

        })
        // The flag defaults to "-1" when unset. Only "1" hides the close button, which leaves this
        // popup with no cancel path; otherwise the button calls onCancel before dismissing.
        val landModeStr = SpUtils.getParam(
            SpUtils.FILE_NAME_APP,
            mContext,
            SpConstant.LAND_MODE, "-1"
        ) as String
        if ("1" == landModeStr){
            ivClose?.visibility = View.GONE
        }else{
            ivClose?.visibility = View.VISIBLE
            ivClose?.setOnClickListener(object :IntervalOnClickListener(){
                override fun intervalOnClick(v: View?) {
                    mLisnter.onCancel()
                    dismiss()
                }

            })
        }

        // The network check starts only when verify passes; a failed local check shows a toast and
        // sends nothing.
        zztvSubmit?.setOnClickListener(object :IntervalOnClickListener(3000L){
            override fun intervalOnClick(v: View?) {
                if (verify()){
                    verifyFromNet()
                }
            }

        })


    }

    /**
     * Kotlin runs initializers in declaration order, so these are assigned after the init block
     * above; code called from initView must not read them during construction.
     */
    private var mRealName = ""
    private var mIdcardStr  = ""
    interface OnRealNameCheckLisnter{
        fun onConfirmSucc()
        fun onCancel()
    }

    /**
     * Returns true when the name is non-empty and the number yields an adult birth date. A
     * 15-character number goes straight to the age check, while any other length must first pass
     * validateIdCard18, so getBirthDayStr is reached only after one of these two paths.
     */
    fun verify():Boolean{
        if (mRealName.isEmpty()){
            T.showMessage("请输入名字")
            return false
        }
        if (mIdcardStr.length == 15){
            //15位身份证号码
            if (!YoungModeManager.INSTANCE.checkIsAdult(getBirthDayStr())){
                T.showMessage("抱歉，您的身份证年龄未满18周岁暂时无法使用该应用")
                return false
            }
        }else{
            //二代身份证号码
            if (!IdcardUtil.validateIdCard18(mIdcardStr)){
                T.showMessage("身份证号码格式不正确")
                return false
            }
            if (!YoungModeManager.INSTANCE.checkIsAdult(getBirthDayStr())){
                T.showMessage("抱歉，您的身份证年龄未满18周岁暂时无法使用该应用")
                return false
            }

        }
        return true
    }
    //身份证号码的出生日期
    private fun getBirthDayStr(): String{
        val yymmddStr = if (mIdcardStr.length == 15){//一代身份证
            "19"+mIdcardStr.substring(6,12)
        }else{//二代身份证
            mIdcardStr.substring(6,14)
        }
        ZZL.d("yymmddStr:"+yymmddStr)
        return yymmddStr
    }


    /**
     * First of the two requests: sends the number and name for matching. Any result other than
     * "1", including a null body, shows the mismatch toast, and a request failure shows the
     * server's message.
     */
    fun verifyFromNet(){
        val params = HashMap<String,String>()
        params["idCardNum"] = mIdcardStr
        params["idCardName"] = mRealName
        IdAuthIteractor().conn(mContext,params,object :NetAction<IdAuthBean> {
            override fun succ(data: IdAuthBean?) {
                if ("1" == data?.result){
                    submitRealName()
                }else{
                    T.showMessage("身份证号码和身份证名字不匹配")
                }
            }
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })

    }

    /**
     * Second request: binds the checked identity to the logged-in user, sending the device ID,
     * channel, realname, idcard and session token. Only its success changes local state.
     */
    private fun submitRealName() {
        val paramMap = HashMap<String,String>()
        paramMap["app_id"] = "YOUR_APP_ID"
        val deviceId = DeviceInfo.getDeviceId()
        paramMap["device_id"] =deviceId
        paramMap["plat"] = "android"
        paramMap["channel"] = AppUtil.getChannel(mContext)
        paramMap["realname"] = mRealName
        paramMap["idcard"] = mIdcardStr
        paramMap["card_type"] = "1"
        paramMap["token"] = Gamesdk.getInstance()?.userInfo?.token+""
        UserRealAuthIteractor().conn(mContext,paramMap,object :NetAction<Any> {
            override fun succ(data: Any?) {
                // The number is saved and mIsRealName is set to 1 before the events and the
                // callback run, so the listener already sees the user as real-named. The Activity
                // casts throw ClassCastException if the popup was built from any other context.
                SpUtils.setParam(SpConstant.BAMBOO_IDCARD, mIdcardStr)
                AppUserManager.INSTANCE.mIsRealName = 1
                RenraLixEventManager.INSTANCE.track("zz_ys_idcard_bind")
                AdsEventManager.INSTANCE.advertAttribute()
                AdsEventManager.INSTANCE.roleCreate(mContext as Activity)
                AdsEventManager.INSTANCE.roleEnter(mContext as Activity)
                AdsEventManager.INSTANCE.register()
                mLisnter.onConfirmSucc()
                dismiss()

            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    /**
     * Recolors the submit button: the lighter green when the name is shorter than two characters
     * or the number fails validateIdCard18, and the brighter green otherwise. isEnabled is set to
     * true in both branches, so every tap reaches verify.
     */
    fun checkBtn(){
        if (mRealName.length<2||!IdcardUtil.validateIdCard18(mIdcardStr)){
            zztvSubmit?.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_green_88eebe))
            zztvSubmit?.isEnabled = true
        }else{
            zztvSubmit?.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_green_00ed7d))
            zztvSubmit?.isEnabled = true
        }
    }

}
