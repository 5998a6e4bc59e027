/*
 * Collects app and device identity values: fixed version and build-type strings, the channel read
 * from manifest meta-data, an ad-attribution channel chosen by that channel, the first
 * non-loopback IP address and the signing certificate's SHA-1 fingerprint. getAdPosition relies on
 * getChannel and getApkPath; the other methods stand alone. Most failures are caught and become a
 * default, an empty string or null instead of propagating.
 */
package com.renralix.advertisie.util

import android.content.Context
import android.content.pm.PackageManager
import com.bytedance.hume.readapk.HumeSDK
import com.leon.channel.reader.ChannelReader
import com.renralix.advertisie.app.BaseApplicantion
import java.io.File
import java.net.InetAddress
import java.net.NetworkInterface
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale

object AppUtil {
    fun getAppVersionName(): String {
        return "1.0.4"
    }

    fun getDirSuffix(): String {
        return "Release"
    }

    fun getChannel(context: Context): String {
        // Default that is returned when the meta-data key is missing or reading the application
        // info fails.
        var channel = "appchannel"
        try {
            val pkgName = context.packageName
            val ai =
                context.packageManager?.getApplicationInfo(pkgName, PackageManager.GET_META_DATA)
            val cl = ai?.metaData?.getString("YS_CHANNEL_NAME")
            if (cl != null) {
                channel = cl
            }
        } catch (e: Exception) {
        }
        return channel
    }

    private fun getApkPath(context: Context): String? {
        var path: String? = null
        try {
            val info = context.applicationInfo
            path = info?.sourceDir
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return path
    }

    fun getAdPosition(context: Context): String {
        val channel = getChannel(context)
        // Channel tt and every value other than tx take the attribution value from HumeSDK. Only
        // tx reads the channel from the installed APK file with ChannelReader and returns an empty
        // string if that yields null.
        if ("tt" == channel) {
            return HumeSDK.getChannel(BaseApplicantion.mBaseApplication)
        }
        try {
            if ("tx" == channel) {
                val channel2 = ChannelReader.getChannelByV2(File(getApkPath(context)))
                return channel2 ?: ""
            }
        } catch (e: Exception) {
        }
        return HumeSDK.getChannel(BaseApplicantion.mBaseApplication)
    }

    //获取手机ip
    fun getIPAddress(useIPv4: Boolean): String? {
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (inter in interfaces) {
                val addrs: List<InetAddress> = Collections.list(inter.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr: String = addr.hostAddress
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                // For IPv6 the zone suffix from % onward is cut and the rest
                                // upper-cased, so fe80::1%wlan0 becomes FE80::1. The first
                                // matching address in enumeration order wins.
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delim < 0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(
                                    0,
                                    delim
                                ).uppercase(Locale.getDefault())
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        } // for now eat exceptions
        // Reached when no address of the requested family exists or enumeration throws.
        return ""
    }

    fun getAppSuffix(): String? {
        val sdkKey = "https://h5.example"
        val ext = "false"
        // Returns the MD5 of the two constants joined together, so every call gives the same
        // value.
        return EncryptionUtil.toMd5("$sdkKey$ext")
    }


    fun getWelneViaVer(): String {
        return "androidApi"
    }

    fun getSha1Signature(context: Context): String? {
        try {
            /*拿到签名byte[]*/
            val signature = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            ).signatures[0].toByteArray()
            /*拿到sha1的加密方式的工具类*/
            val md: MessageDigest? = MessageDigest.getInstance("SHA1")
            /*对字节数组进行hash*/
            val digest: ByteArray? = md!!.digest(signature)

            // Each digest byte is masked to 0..255 and written as two upper-case hex digits and a
            // colon; bytes 0x0A and 0xFF give 0A:FF:.
            val hexString = StringBuilder()
            /*自己进行hash码09 af 格式的拼接*/
            for (byte in digest!!) {
                var shaString: String =
                    Integer.toHexString((byte.toInt() and 0xFF))?.uppercase(Locale.US)!!
                if (shaString.length == 1) {
                    hexString.append("0")
                }
                hexString.append(shaString).append(":")
            }

            val result: String = hexString.toString()
            // Drops the trailing colon, turning 0A:FF: into 0A:FF. Only the first signature in the
            // array is fingerprinted.
            return result.substring(0, result.length - 1)


        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return null
    }
}
