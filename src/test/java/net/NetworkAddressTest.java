/*
 * Tests NetworkAddress under Robolectric, faking the device's Wi-Fi connection through the
 * WifiManager shadow via wifiAt. The URL test derives its expected host from the real interface
 * lookups, so it passes whatever interfaces the machine running it has. The other test calls the
 * private Wi-Fi lookup by reflection.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;
import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkAddressTest {
    // The device's Wi-Fi address, a documentation-range address set through the shadows.
    private Context wifiAt(byte[] address) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByAddress(address));
        // Setting the connection info on the shadowed WifiManager makes its getConnectionInfo
        // return info, which carries the chosen address.
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        return context;
    }

    @Test
    public void serverUrlTakesWlanThenEthThenWifi() throws Exception {
        Context context = wifiAt(new byte[] {(byte) 203, 0, 113, 5});
        String host = NetworkAddress.findAddress("wlan");
        // This mirrors the expected precedence: the wlan result unless it is empty, then eth, and
        // only then the faked Wi-Fi address.
        host = host.isEmpty() ? NetworkAddress.findAddress("eth") : host;
        host = host.isEmpty() ? "203.0.113.5" : host;
        assertEquals("http://" + host + ":9091/", NetworkAddress.getServerUrl(context));
    }

    @Test
    public void wifiAddressIsWrittenFirstOctetFirst() throws Exception {
        Method wifi = NetworkAddress.class.getDeclaredMethod("getWifiIpAddress", Context.class);
        // getWifiIpAddress is private, so setAccessible is needed before invoke.
        wifi.setAccessible(true);
        assertEquals("203.0.113.5", wifi.invoke(NetworkAddress.INSTANCE, wifiAt(new byte[] {(byte) 203, 0, 113, 5})));
        assertEquals("", wifi.invoke(NetworkAddress.INSTANCE, wifiAt(new byte[] {0, 0, 0, 0})));
    }
}
