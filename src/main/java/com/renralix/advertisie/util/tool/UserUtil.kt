/*
 * Picks a display name from a nickname and a visitor name, and converts between province/city
 * names and city codes. Both city lookups read and parse the bundled asset city/cities.json in
 * full on every call, with no caching, then scan the lists in order. They return an empty string
 * on null input, a missing province list or no match.
 */
package com.renralix.advertisie.util.tool

import android.content.Context

import com.renralix.advertisie.bean.bean.PickerCityBean
import com.renralix.advertisie.bean.bean.PickerProviceBean
import com.renralix.advertisie.bean.bean.PickerProvicesBean
import com.renralix.advertisie.http.util.GsonUtil

import java.io.ByteArrayOutputStream
import java.io.InputStream

object UserUtil {

    /**
     * 获取用户名称
     */
    fun getUserName(vName: String?, nName: String?): String? {
        // A non-empty nickname wins. Otherwise the visitor name is returned, even if it is null.
        return if (nName !== null && nName!!.length > 0) {
            nName
        } else vName
    }

    /**
     * 获取用户名称  统一入口
     */
    fun getUserName(vName: String?, nName: String?, isAnon: Boolean): String? {
        // The anonymous flag overrides both names.
        return if (isAnon) {
            "匿名"
        } else if (nName !== null && nName!!.length > 0) {
            nName
        } else vName
    }

    /**
     * 获取我的-用户名称
     */
    fun getUserNameMine(vName: String?, nName: String?): String {
        if (nName !== null && nName.length > 0) return nName
        // The visitor name goes into the template as is, so "123" gives "游客123" and null gives
        // "游客null".
        return "游客$vName"
    }

    /**
     * 根据省、市名称查找城市代码
     * @param provice 省
     * @param city 市
     * @return 代码值
     */
    fun getCityNum(context: Context, provice: String?, city: String?): String {
        if (provice == null || city == null) return ""
        // 读取 json 文件
        val json_province: InputStream = context.assets.open("city/cities.json")
        val baos = ByteArrayOutputStream()
        var len = -1
        val buffer = ByteArray(1024)
        // Copies 1 KB chunks until read returns -1 at end of stream.
        while (json_province.read(buffer).also { len = it } != -1) {
            baos.write(buffer, 0, len)
        }
        json_province.close()
        // Decodes the bytes with the platform default charset.
        val data_province_str = baos.toString()
        val info = GsonUtil.fromJson(
            data_province_str,
            PickerProvicesBean::class.java
        )
        val list_province: MutableList<PickerProviceBean>? = info?.province
        if (list_province == null) return ""
        // 遍历找到 区域Id
        list_province.forEach { it ->
            if (it.name == provice) {
                it.cities.forEach { c: PickerCityBean ->
                    if (c.name == city) {
                        // A non-local return out of the inline forEach ends getCityNum at the
                        // first city matching within the first matching province.
                        return c.id
                    }
                }
            }
        }
        return ""
    }

    /**
     * 根据城市代码查找城市名称
     * @param cityNum 城市代码
     * @return 城市名称
     */
    fun getCityByNum(context: Context, cityNum: String?): String {
        if (cityNum == null) return ""
        // 读取 json 文件
        val json_province: InputStream = context.assets.open("city/cities.json")
        val baos = ByteArrayOutputStream()
        var len = -1
        val buffer = ByteArray(1024)
        while (json_province.read(buffer).also { len = it } != -1) {
            baos.write(buffer, 0, len)
        }
        json_province.close()
        val data_province_str = baos.toString()
        val info = GsonUtil.fromJson(
            data_province_str,
            PickerProvicesBean::class.java
        )
        val list_province: MutableList<PickerProviceBean>? = info?.province
        if (list_province == null) return ""
        // 遍历找到 区域名称
        list_province.forEach { it ->
            it.cities.forEach { c: PickerCityBean ->
                if (c.id == cityNum) {
                    return c.name
                }
            }
        }
        return ""
    }

}
