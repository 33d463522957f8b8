/*
 * Gathers the device's hardware addresses as colon-separated uppercase hex strings and serialises
 * them to JSON. getMacAddresses walks every network interface and skips "rmnet" ones and those
 * without a hardware address. It puts wlan interfaces first, then appends the address of the
 * interface holding the first non-loopback IPv4 address, and trims the list. toJson wraps the
 * non-empty entries as {"mac_list":[{"mac":...}]}.
 */
package com.game.Utils;

import android.content.Context;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MacAddressUtils {
 
	public static String toJson(Context context) {
		List<String> macList = MacAddressUtils.getMacAddresses(context);

		JSONObject macRoot = new JSONObject();

		JSONArray macJsonArray = new JSONArray();
		for (String mac : macList) {
			if (TextUtils.isEmpty(mac)) {
				continue;
			}
			JSONObject macJson = new JSONObject();
			try {
				macJson.put("mac", mac);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			macJsonArray.put(macJson);
		}
		try {
			macRoot.put("mac_list", macJsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return macRoot.toString();
	}
	/**
     * 取得本机第一个非回环的 IPv4 地址
     *
     * @return
     */
    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {// 返回此枚举类型的是否还有更多的元素。
                NetworkInterface ni = en_netInterface.nextElement();// 返回此枚举的下一个元素。
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();// 该网络接口的所有地址。
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // Addresses containing ':' are IPv6 and are skipped. ip is reset to null after
                    // each rejected address, so an interface with no usable address does not end
                    // the outer loop.
                    if (!ip.isLoopbackAddress() && !ip.getHostAddress().contains(":"))
                        break;
                    else
                        ip = null;
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * 通过本机 IP 所在网卡取得 Mac 地址
     *
     * @return
     */
    private static String getMacByInetAddress() {
        String macAddress = "";
        try {
            InetAddress inetAddress = getLocalInetAddress();
            // When no local address was found, this lookup gets null and throws. The catch below
            // then leaves the result as the empty string.
            NetworkInterface ne = NetworkInterface.getByInetAddress(inetAddress);
            byte[] mac = ne.getHardwareAddress();
            if (mac != null) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < mac.length; i++) {
                    if (i != 0) {
                        buffer.append(':');
                    }

                    String str = Integer.toHexString(mac[i] & 0xFF);
                    // Pads single hex digits with a leading zero, since 0 + str concatenates. So
                    // byte 0x0A becomes "0A" after upper-casing.
                    buffer.append(str.length() == 1 ? 0 + str : str);
                }
                macAddress = buffer.toString().toUpperCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddress;
    }

	public static List<String> getMacAddresses(final Context context) {
		List<String> macAddressList = new ArrayList<>();
		try {
			final List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (final NetworkInterface nif : all) {
                if(nif.getName().startsWith("rmnet")){
                    continue;
                }
                final byte[] macBytes = nif.getHardwareAddress();
				if (macBytes == null) {
					continue;
				}

				final StringBuilder res1 = new StringBuilder();
				for (final byte b : macBytes) {
					// %02X formats each byte as two uppercase hex digits. The trailing ':' is
					// removed below, and an empty hardware address leaves nothing to remove.
					res1.append(String.format("%02X:", b));
				}

				if (res1.length() > 0) {
					res1.deleteCharAt(res1.length() - 1);
				}
                // 把WIFI放在MAC地址第一位
                if(nif.getName().contains("wlan")){
                    // Each wlan interface is inserted at index 0, so the last one enumerated ends
                    // up first.
                    macAddressList.add(0, res1.toString());
                }else{
                    macAddressList.add(res1.toString());
                }
			}
            // This address is appended without a duplicate check, so it may be empty or repeat an
            // address already listed.
            macAddressList.add(getMacByInetAddress());
            // 控制在4个地址以内
            if (macAddressList.size() >= 5){
                macAddressList = macAddressList.subList(0,4);
            }
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return macAddressList;
	}
}
