/*
 * Lists the web pages the app opens: protocol pages are built as const strings on the shared
 * protocol base, while the mini-game pages are plain full addresses.
 */
package com.renralix.advertisie.constants.api

object WebPageConstant {
    //协议
    const val WEBPAGE_USER = BambooWebPageJoint.PAGE_PROTOCOL + "user.html"
    const val WEBPAGE_PRIVATE = BambooWebPageJoint.PAGE_PROTOCOL + "private.html"
    const val WEBPAGE_UNREGISTER = BambooWebPageJoint.PAGE_PROTOCOL + "unregister.html"
    const val WEBPAGE_CERTIFY = BambooWebPageJoint.PAGE_PROTOCOL + "certify.html"

    //小游戏
    val GAME_HAIR = "https://game-static.example/minigame/hair/index.html"
    /**
     * These vals are written out whole rather than joined from a base, so moving the game host
     * means editing each line.
     */
    val GAME_NONESTOP = "https://game-static.example/minigame/nonestop/index.html"
    val GAME_DWARF_LEGEND = "https://game-static.example/minigame/dwarf-legend_1/index.html?5"
    val ELEMENT_BLOCKS = "https://game-static.example/minigame/element-blocks/index.html"
    val DRAGON_EGG = "https://game-static.example/minigame/dragon_egg/index.html"
    val MCAXC = "https://game-static.example/minigame/mcaxc/index.html"
    val CANDY_ALLIANCE = "https://game-static.example/minigame/tglm/index.html"
}
