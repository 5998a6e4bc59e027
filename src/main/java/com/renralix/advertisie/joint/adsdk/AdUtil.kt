/*
 * Selects ad configuration entries from an AdListBean by platform ad position, union and screen
 * mode. Each selector that takes a list returns null when the list is null or empty or when
 * nothing matches; they differ in whether they return the first, the last or a random match.
 */
package com.renralix.advertisie.joint.adsdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.renralix.advertisie.bean.bean.AdListBean
import com.renralix.advertisie.bean.bean.AdListItem
import com.renralix.advertisie.util.ZZL

object AdUtil {

    /**
     * 获取对应广告配置
     * @param platPosId 广告位
     * @param data 广告配置
     */
    fun getAdConfig(data: AdListBean?, platPosId: Int): AdListItem? {
        val list = data?.list ?: return null
        if (list.size <= 0) return null
        // Math.random()*10 gives 0..9, and odd values use the reversed list, so about half the
        // time the last match for platPosId is returned instead of the first; for example, with A
        // and B both at 1001, A and B come back with equal odds.
        val config = (Math.random() * 10).toInt() % 2 == 1
        ZZL.d("===getAdConfig===$config")
        (if (config) list.reversed() else list).forEach {
            if (platPosId == it.platAdPosId) {
                return it
            }
        }
        return null
    }

    fun getAdConfigVertical(data: AdListBean?, platPosId: Int): AdListItem? {
        val list = data?.list ?: return null
        if (list.size <= 0) return null
        // Only entries at this position with adScreenMode "1" are candidates, and one of them is
        // picked at random with equal odds.
        val configList = list.filter {
            it.platAdPosId == platPosId&&it.adScreenMode=="1"
        }
        if(configList.isEmpty())return null
        return configList.random()
    }

    fun getAdConfigNoSelf(data: AdListBean?, platPosId: Int): AdListItem? {
        val list = data?.list ?: return null
        if (list.size <= 0) return null
        val configList = list.filter {
            it.platAdPosId == platPosId && it.adScreenMode=="1"
        }.filter {
            // Same as getAdConfigVertical, but the app's own YSXYX entries are dropped.
            it.adUnion != AdSdkCode.Uion.YSXYX
        }
        if(configList.isEmpty())return null
        return configList.random()
    }

    /**
     * 获取穿山甲广告配置
     */
    fun getCSJAdConfig(data: AdListBean?, platPosId: Int): AdListItem? {
        val list = data?.list ?: return null
        if (list.size <= 0) return null
        list.forEach {
            if (platPosId == it.platAdPosId && AdSdkCode.Uion.CSJ == it.adUnion) {
                return it
            }
        }
        return null
    }

    /**
     * 获取自己广告对应数据
     */
    fun getSelfRewardAdConfig(): AdListItem? {
        var adsItem: AdListItem? = null
        val list = AdSdkManager.INSTANCE.getAdList()?.list
        if (list?.isNotEmpty() == true) {
            // Reads the manager's cached list, so this returns null until AdSdkManager has ad
            // data; the first YSXYX entry wins.
            list.filter {
                it.adUnion == AdSdkCode.Uion.YSXYX
            }.apply {
                if (isNotEmpty()) {
                    adsItem = this[0]
                }
            }
        }
        return adsItem
    }

    /**
     * 判断是否有自己广告数据
     */
    fun checkHasSelfAds(): Boolean {
        return getSelfRewardAdConfig() != null
    }

    fun checkedOpenPx(context: Context): Boolean {
        // True only when WRITE_EXTERNAL_STORAGE is currently granted to the app.
        val status =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        return status == PackageManager.PERMISSION_GRANTED
    }
}
