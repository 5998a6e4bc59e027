/*
 * Groups the share-type string constants used with the Mob integration.
 */
package com.renralix.advertisie.joint.mob

object MobDef {
    object ShareType {
        const val WEIXIN = "weixin"
    }
}
