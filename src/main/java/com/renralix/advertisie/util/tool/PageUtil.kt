/*
 * Launches the app's web screens with Intents. toWebPage checks the URL first, then opens
 * WebPageActivity with url and title extras. toGameWebView picks one of two game activities by
 * screenMode and passes url, source and an optional serialized GameInfoItem. GameSource lists the
 * string codes used for the source extra.
 */
package com.renralix.advertisie.util.tool

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.webapp.LandScopeWebAppActivity
import com.renralix.advertisie.webapp.WebAppActivity
import com.renralix.advertisie.webapp.WebPageActivity

import java.io.Serializable

object PageUtil {

    fun toWebPage(context: Context, url: String?, title: String?) {
        // An empty URL is rejected like null, but a string of spaces passes.
        if (url == null || url == "") {
            ErrLoggerUtil.showErrLogger(context, "url is null")
            return
        }

        val intent = Intent()
        intent.setClass(context, WebPageActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

    // 游戏渠道来源
    object GameSource {
        /**
         * Codes are the strings "1" through "13", passed as the source argument of toGameWebView.
         */
        val TYPE_BANNER = "1"              //轮播图
        val TYPE_RECOMMOND = "2"             // 推荐
        val TYPE_RECENT_PLAY = "3"           //最近在玩
        val TYPE_RANK = "4"                //排行榜
        val TYPE_MAIN_HOT = "5"           // 游戏推荐
        val TYPE_FLOAT = "6"               // 悬浮窗
        val TYPE_LANDMODE = "7"           // 悬浮窗
        val TYPE_ACCOUNT_RANK = "8"       // 账户-我的排行榜

        val TYPE_ACCOUNT_MYGAME = "9"       // 账户-我的游戏

        val TYPE_PK_DIALOG = "10"       // 游戏PK提示弹窗
        val TYPE_PK_RECORD = "11"       // PK战绩

        val TYPE_FEED_LIST = "12"       // 游戏相关的部落动态HOT
        val TYPE_COMMEND_TAG = "13"       // 游戏标签

    }

    fun toGameWebView(
        context: Context,
        url: String,
        screenMode: String,
        source: String,
        gameInfo: GameInfoItem?
    ) {
        val intent = Intent()
        // Only the exact string "1" picks WebAppActivity. Every other value, including empty,
        // opens LandScopeWebAppActivity.
        if ("1" == screenMode) {
            intent.setClass(context, WebAppActivity::class.java)
        } else {
            intent.setClass(context, LandScopeWebAppActivity::class.java)
        }
        intent.putExtra("url", url)
        intent.putExtra("source", source)

        if (gameInfo != null) {
            val gameInfoBundle = Bundle()
            // The as cast throws ClassCastException if GameInfoItem is not Serializable.
            gameInfoBundle.putSerializable("gameInfo", gameInfo as Serializable)
            // putExtras merges the bundle's entries into the intent's existing extras.
            intent.putExtras(gameInfoBundle)
        }
        context.startActivity(intent)
    }

}
