// Stand-in for the maker's device-info library: package, version, locale, screen and model come from
// the platform; the debug flags are false.
package com.brinedor.appInfo;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

public class FDeviceInfos {
    public static void setEnabled(boolean on) {
    }

    public static void loadInfos(Context context) {
    }

    public static void initDeviceInfo(Context context) {
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static boolean isDebugDevice(Context context) {
        return false;
    }

    /** Whether to send the device uuid: false. */
    public static boolean a(Context context) {
        return false;
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /** The app's id (its package name). */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static String d(Context context) {
        return getAppId(context);
    }

    /** The version name, "" if unknown. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String g(Context context) {
        return getVersionName(context);
    }

    /** Settings.Secure.ANDROID_ID, "" if none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String t(Context context) {
        return getDeviceId(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Country code. */
    public static String g() {
        return Locale.getDefault().getCountry();
    }

    /** Language code. */
    public static String i() {
        return getLanguage();
    }

    /** Preferred language as a tag, e.g. "en-US". */
    public static String j() {
        return Locale.getDefault().toLanguageTag();
    }
}
