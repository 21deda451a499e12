/*
 * Gives static device and network settings for materials: whether the screen counts as high
 * resolution, an image size picked from the stored quality setting and the memory class, and URLs
 * for fetching the material list. The host methods choose the -cn host when the locale country is
 * CN and the other host otherwise. buildLocalizedMaterialUrl builds on getApiHost, while
 * getMaterialListUrl passes a fixed base through RunSettings.url.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import com.brinedor.appInfo.FDeviceInfos;
import com.brinedor.starcamera.application.InstaCameraApplication;

import java.util.Locale;

/**
 物料配置类
 */
public class MaterialConfig {
    public static String actionMaterialNew = "ACTION_MATERIAL_NEW";

    //高清设备判断
    public static boolean isHighResDevice(Context context) {
        // A small screen is never high resolution; otherwise width plus height must reach 1280, so
        // 480x800 (sum 1280) passes and 480x720 (sum 1200) fails.
        boolean result = !InstaCameraApplication.isSmallScreen(context);
        DisplayMetrics displayMetrics = InstaCameraApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics();
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        if (heightPixels + widthPixels < 1280)
            result = false;
        return result;
    }

    //图片品质
    public static int getImageQuality() {
        // Preference 0 gives 1080, or 960 on low-memory devices; any other value, including the
        // default 1, gives 960, or 800 on low-memory devices.
        int quality = InstaCameraApplication.appContext.getSharedPreferences("SP", Context.MODE_PRIVATE).getInt("setting_func_img_quality", 1);
        int size = 960;
        if (quality == 0) {
            if (!InstaCameraApplication.isLowMemoryDevice)
                size = 1080;
        }else{
            if (InstaCameraApplication.isLowMemoryDevice)
                size = 800;
        }
        return size;
    }

    public static String getMaterialListUrl(Context context) {
        //物料url
        String uri = RunSettings.url("http://cdn.api.photovendor.example/material/newFilter/getMaterialList/?");
        // The base already ends in "?", so the query starts directly with os=android, and the
        // three FDeviceInfos results fill appid, ver and countrycode in that order.
        String url = String.format("%sos=android&appid=%s&ver=%s&countrycode=%s", new Object[]{uri, FDeviceInfos.d(context), FDeviceInfos.g(context), FDeviceInfos.g()});

        return url;
    }


    public static String getApiHost() {
        String host = "";
        Locale currentLocale = InstaCameraApplication.appContext.getResources().getConfiguration().locale;
        // A case-insensitive compare, so both "CN" and "cn" select the -cn host.
        if (currentLocale.getCountry().compareToIgnoreCase("cn") == 0) {
            host = "cdn.api.photovendor-cn.example";
        } else {
            host = "cdn.api.photovendor.example";
        }
        return host;
    }

    public static String getDownloadHost() {
        String host = "";
        Locale currentLocale = InstaCameraApplication.appContext.getResources().getConfiguration().locale;
        if (currentLocale.getCountry().compareToIgnoreCase("cn") == 0) {
            host = "http://cdn.dl.photovendor-cn.example";
        } else {
            host = "http://cdn.dl.photovendor.example";
        }
        return host;
    }

    public static String buildLocalizedMaterialUrl() {
        String host = getApiHost();
        String format = "http://%s/home/PasterMaterial/getMaterialList/?os=android&appid=APP_ID&ver=%s&countrycode=%s&langcode=%s&prelang=%s";
        boolean appendUuid = FDeviceInfos.a(InstaCameraApplication.appContext);
        // When FDeviceInfos.a is true, the locale-based host is replaced by a fixed -cn host and a
        // fotouuid parameter is added to the end of the format.
        if (appendUuid) {
            host = "api.photovendor-cn.example";
            String uuidParam = "&fotouuid=" + FDeviceInfos.t(InstaCameraApplication.appContext);
            format = "http://%s/home/PasterMaterial/getMaterialList/?os=android&appid=APP_ID&ver=%s&countrycode=%s&langcode=%s&prelang=%s" + uuidParam;
        }
        String url = String.format(format, new Object[]{host, FDeviceInfos.g(InstaCameraApplication.getInstance().getApplicationContext()), FDeviceInfos.g(), FDeviceInfos.i(), FDeviceInfos.j()});
        return url;
    }

}
