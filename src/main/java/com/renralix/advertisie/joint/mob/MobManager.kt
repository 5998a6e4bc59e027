/*
 * Sets up the Mob SDK and MobLink scene restoration behind a lazily created singleton. init
 * reports policy consent, initialises the SDK and then registers the restore listener. When a
 * scene is restored, the listener copies five known link parameters as strings into mMobMap, which
 * stays on INSTANCE after the callback returns.
 */
package com.renralix.advertisie.joint.mob

import android.app.Activity
import android.content.Context
import com.mob.MobSDK
import com.mob.moblink.MobLink
import com.mob.moblink.RestoreSceneListener
import com.mob.moblink.Scene
import com.renralix.advertisie.activity.JumpActivity
import com.renralix.advertisie.util.ZZL
import kotlin.LazyThreadSafetyMode

class MobManager {

    companion object {
        val INSTANCE: MobManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MobManager()
        }
    }

    val mMobMap:HashMap<String,String> by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        HashMap<String,String>()
    }


    fun init(context:Context){
        // Consent is always reported as granted, and it is sent before init runs.
        MobSDK.submitPolicyGrantResult(true);
        MobSDK.init(context)
        setRestoreSceneListener()
    }

    fun setRestoreSceneListener(){
        MobLink.setRestoreSceneListener(object : RestoreSceneListener {
            override fun willRestoreScene(p0: Scene?): Class<out Activity> {
                ZZL.d("===willRestoreScene===")
                // Cleared first so that parameters from an earlier link never mix with this one.
                mMobMap.clear()
                p0?.let { scene ->
                    scene.params?.get("gid")?.let { mMobMap.put("gid",it.toString()) }
                    scene.params?.get("uid")?.let { mMobMap.put("uid",it.toString()) }
                    scene.params?.get("startPage")?.let { mMobMap.put("startPage",it.toString()) }
                    scene.params?.get("score")?.let { mMobMap.put("score",it.toString()) }
                    scene.params?.get("page")?.let { mMobMap.put("page",it.toString()) }

                }


                // Returned even when the scene is null, so every restored link opens JumpActivity.
                return JumpActivity::class.java
            }

            override fun completeRestore(p0: Scene?) {
                ZZL.d("===completeRestore===")
            }

            override fun notFoundScene(p0: Scene?) {
                ZZL.d("===notFoundScene===")


            }
        })
    }
}
