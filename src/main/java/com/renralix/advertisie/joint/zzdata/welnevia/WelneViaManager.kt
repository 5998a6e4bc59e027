package com.renralix.advertisie.joint.zzdata.welnevia

import android.app.Activity
import com.welnevia.Sdk
import com.welnevia.listener.WelneViaListener
import kotlin.LazyThreadSafetyMode

/**
 * Starts the com.welnevia SDK. SplashActivity calls it only once the user has accepted the privacy terms
 * (now or on an earlier start), so the SDK is told the terms are accepted as well.
 */
class WelneViaManager private constructor() {

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WelneViaManager() }
    }

    /**
     * The listener, when given, is told once the SDK is initialised and knows the terms are accepted.
     * The SDK's own events already go to its analytics, so no event callback is passed.
     */
    fun initSDK(activity: Activity, listener: WelneViaListener<Void>? = null) {
        Sdk.getInstance().init(activity, null)
        Sdk.getInstance().acceptAgreement(activity)
        listener?.onComplete(null)
    }
}
