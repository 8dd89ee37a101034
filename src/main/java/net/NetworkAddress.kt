/*
 * Builds the URL at which a local HTTP server on port 9091 can be reached by choosing one of this
 * device's IPv4 addresses. Interfaces named wlan come first, then eth, then the Wi-Fi manager's
 * reported address, then any interface; each later source is used only when the earlier ones give
 * an empty string.
 */
package net

import android.content.Context
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Locale

object NetworkAddress {

    @JvmStatic
    @Throws(SocketException::class)
    fun getServerUrl(context: Context): String = buildString {
        append("http://")
        append(
            findAddress("wlan").takeIf { it.isNotEmpty() }
                ?: findAddress("eth").takeIf { it.isNotEmpty() }
                ?: getWifiIpAddress(context).takeIf { it.isNotEmpty() }
                ?: findAddress("")
        )
        append(':')
        append(9091)
        append('/')
    }

    /**
     * Returns the first non-loopback IPv4 address of the interfaces whose name starts with
     * [prefix] (any interface when [prefix] is empty), or an empty string.
     */
    @JvmStatic
    @Throws(SocketException::class)
    fun findAddress(prefix: String): String =
        NetworkInterface.getNetworkInterfaces()
            .asSequence()
            .filter { prefix.isEmpty() || it.name.startsWith(prefix) }
            .flatMap { it.inetAddresses.asSequence() }
            .filterIsInstance<Inet4Address>()
            .find { !it.isLoopbackAddress }
            ?.hostAddress
            .orEmpty()

    private fun getWifiIpAddress(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager
        val ip = wifiManager.connectionInfo.ipAddress
        // Zero means no address. Otherwise the octets are stored low byte first, so 0x0100A8C0
        // formats as 192.168.0.1.
        if (ip == 0) return ""
        return String.format(
            Locale.US,
            "%d.%d.%d.%d",
            ip and 0xff,
            ip shr 8 and 0xff,
            ip shr 16 and 0xff,
            ip shr 24 and 0xff
        )
    }
}
