/*
 * Provides one shared, lazily created instance, built under a lock on first access.
 */
package com.renralix.advertisie.channel

class ChanneCheckManger private constructor() {
    companion object {
        val INSTANCE: ChanneCheckManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ChanneCheckManger() }
    }


}
