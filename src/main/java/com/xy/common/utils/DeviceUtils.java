/*
 * Static readers for build properties, telephony identifiers, the Wi-Fi MAC address, the Android
 * ID, the user agent and the display size. The five telephony getters get their manager from the
 * private telephony helper, which turns a null context into a null manager. Each of them wraps its
 * platform call in a try, so a missing permission becomes null. The build getters need no context
 * and return the running system's constants.
 */
package com.xy.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.tornenia.scommon.ext.ContextExtKt;

import java.net.NetworkInterface;

/**
 * Device identifiers. Each getter answers null when the value can't be read (no context, no
 * permission, or not offered by this Android version), so callers fall back to the next one.
 * Written in Java so Kotlin callers see platform types.
 */
@SuppressLint({"HardwareIds", "MissingPermission"})
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getOS() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSerialId() {
        try {
            // From Android O the serial comes from Build.getSerial(), which throws
            // SecurityException without phone-state permission; the catch below turns that into
            // null. Older versions read the Build.SERIAL field.
            String serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
            // Build.UNKNOWN is the platform's placeholder when the serial is withheld, so it is
            // reported as null.
            return Build.UNKNOWN.equals(serial) ? null : serial;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersion(Context context) {
        return context == null ? null : ContextExtKt.getAppVersionName(context);
    }

    public static String getIMEI(Context context) {
        TelephonyManager tm = telephony(context);
        try {
            // getImei exists only from API 26, so older versions answer null here.
            return tm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? null : tm.getImei();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getIMSI(Context context) {
        TelephonyManager tm = telephony(context);
        try {
            return tm == null ? null : tm.getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMEID(Context context) {
        TelephonyManager tm = telephony(context);
        try {
            // Same version gate as getIMEI, because getMeid also arrived in API 26.
            return tm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? null : tm.getMeid();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * CDMA phones report their ESN (or MEID) as the device id.
     */
    public static String getEsn(Context context) {
        TelephonyManager tm = telephony(context);
        try {
            // Only CDMA phones qualify: on a GSM phone getDeviceId returns the IMEI, which is not
            // an ESN.
            return tm == null || tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA ? null : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDeviceId(Context context) {
        TelephonyManager tm = telephony(context);
        try {
            return tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The Wi-Fi interface's hardware address as "aa:bb:cc:dd:ee:ff".
     */
    public static String getMacAddress(Context context) {
        try {
            // Looks the interface up by the usual Android Wi-Fi name; a device without wlan0 gives
            // null.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address == null || address.length == 0) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : address) {
                // A colon goes before every byte but the first, so six bytes give five colons.
                if (builder.length() > 0) {
                    builder.append(':');
                }
                // Each byte becomes two lowercase hex digits. For example, byte -86 prints as
                // "aa", which is its unsigned value 170 in hex.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAndroidID(Context context) {
        if (context == null) {
            return null;
        }
        // Read without a permission; the result can be null if the setting is absent.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUserAgent(Context context) {
        try {
            if (context != null) {
                return WebSettings.getDefaultUserAgent(context);
            }
        } catch (Exception e) {
            // no WebView on this device: fall back to the system's HTTP agent
        }
        // Reached for a null context or a failed WebView lookup; the JVM property can itself be
        // null.
        return System.getProperty("http.agent");
    }

    /**
     * The full display size in pixels: [0] width, [1] height.
     */
    public static int[] getDeviceSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // Real metrics include the system bars, so the size can exceed the area an app window
            // gets.
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            // Without a window manager, the system resources' metrics are used instead.
            metrics = Resources.getSystem().getDisplayMetrics();
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    private static TelephonyManager telephony(Context context) {
        // The cast leaves null unchanged, so a missing service also gives null.
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
