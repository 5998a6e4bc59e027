/*
 * Routes every URI directly by returning a single NO_PROXY entry from each select call, and
 * ignores reported connection failures.
 */
package com.renralix.advertisie.http.helper

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections

class RenralixProxySelector:ProxySelector() {
    override fun select(uri: URI?): MutableList<Proxy> {
        val defluat: MutableList<Proxy> = Collections.singletonList(Proxy.NO_PROXY)
        return defluat
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {

    }
}
