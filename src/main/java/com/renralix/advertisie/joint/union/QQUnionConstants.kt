/*
 * Holds the app name, the GDT app id and the ad position ids for splash, banner and reward ads.
 */
package com.renralix.advertisie.joint.union

object QQUnionConstants
{
    val APP_NAME="矮人夺宝"
    val APP_ID= "YOUR_GDT_APP_ID"
    //开屏
    const val POS_SPLASH_HORIZONTAL_ID="YOUR_GDT_SPLASH_BANNER_POS_ID"
    //banner
    const val POS_BANNER="YOUR_GDT_SPLASH_BANNER_POS_ID"
    //激励视频
    const val POS_REWARD="YOUR_GDT_REWARD_POS_ID"

}
