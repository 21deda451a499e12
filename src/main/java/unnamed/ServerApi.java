/*
 * Keeps the server endpoint URLs as mutable static strings, builds the query string that describes
 * the device and app to those servers, and compares dot-separated version strings.
 * buildRequestParams reads the SDK level, app version, default locale and formatted Wi-Fi MAC
 * address on each call. pickNewerVersion relies on isSameOrNewer for its choice.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.brinedor.starcamera.application.InstaCameraApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ServerApi {
    public static String materialTypeUrl = "http://materials.example/api/index.php?m=Material&a=GetMaterialTypeNew";
    public static String tableUrl = "http://materials.example/api/index.php?m=Material&a=GetTable";
    public static String itemUrl = "http://materials.example/api/index.php?m=Material&a=GetItemNew";
    public static String materialUpdateUrl = "http://materials.example/api/?m=Material&a=GetMaterial2UpdateNew";
    public static String materialsByTypeUrl = "http://materials.example/api/?m=Material&a=getMaterialsByType";
    public static String pictureFilterUrl = "http://filters.example:8088/server/servlet/GetPictureFilterTable";
    
    /**
     * Builds key=value pairs joined by & in a fixed order, e.g.
     * "os=android&osver=30&appid=your_app_id&countrycode=US&langcode=en&prelang=en&ver=2.1.0".
     * langcode and prelang both carry the locale's language. Any exception while collecting values
     * discards what was already appended and returns the fixed fallback string.
     */
    public static String buildRequestParams() {
        StringBuilder sb = new StringBuilder();
        try {
           String sysVerInt = String.format("%d", Build.VERSION.SDK_INT);
           // The version is trimmed so that stray whitespace does not end up in the query.
           String appVer = DeviceUtils.getAppVersion(InstaCameraApplication.appContext).trim();
           Locale locale = Locale.getDefault(); 
           String systemLanguage = locale.getLanguage();
           String country = locale.getCountry();
           
           WifiManager wifiManager = (WifiManager) InstaCameraApplication.getInstance()
                   .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
           WifiInfo wifiInfo = wifiManager.getConnectionInfo();
           String macAddress = MacUtils.formatMac(wifiInfo.getMacAddress());

           sb.append("os=");
           sb.append("android");
           
           if (sysVerInt  != null) {
               sb.append("&osver=" + sysVerInt);
           }

           String appName = "your_app_id";
           if (appName  != null) {
               sb.append("&appid=");
               sb.append(appName);
           }
           
           if (country  != null) {
               sb.append("&countrycode=" + country);
           }
           if (systemLanguage  != null) {
               sb.append("&langcode=" + systemLanguage);
           }
           if (systemLanguage  != null) {
               sb.append("&prelang=" + systemLanguage);
           }

           if (appVer  != null) {
               sb.append("&ver=" + appVer);
           }
           
           // openuuid is appended only when the formatted address is non-null and non-empty.
           if (macAddress  != null && macAddress.length() > 0) {
               sb.append("&openuuid=" + macAddress);
           }
        } catch (Exception e) {
            return "os=android&appid=your_default_app_id";
        }
        
        return sb.toString();
    }
    
    /**
     * Ties go to verB, as does every case for which isSameOrNewer returns true. If either version
     * cannot be parsed, verA is returned. Example: ("1.2", "1.10") gives "1.10", and ("2.0",
     * "1.9") gives "2.0".
     */
    public static String pickNewerVersion(String verA, String verB) {
        if (isSameOrNewer(verA, verB)) {
            return verB;
        } else {
            return verA;
        }
    }
    
    /**
     * Returns true when verB >= verA, comparing dot-separated numbers with
     * missing parts treated as 0. For example, ("1.2", "1.10") gives true since 10 > 2, and
     * ("1.0", "1") gives true as they are equal. Non-numeric parts or null give false.
     */
    public static boolean isSameOrNewer(String verA, String verB) {
        boolean ret = true;
        try {
            String regex = "\\.";
            String[] verACells = verA.split(regex);
            String[] verBCells = verB.split(regex);
            int len = Math.max(verACells.length, verBCells.length);
            // Both lists start as len zeros. add(i, ...) inserts each parsed part ahead of that
            // padding, so the first len entries hold the parts followed by zeros; e.g. "1.2"
            // compared with "1.2.3" reads as [1, 2, 0].
            List<Integer> lhsParts = new ArrayList<Integer>(Collections.<Integer> nCopies(len, 0));
            List<Integer> rhsParts = new ArrayList<Integer>(Collections.<Integer> nCopies(len, 0));
            for (int i = 0; i < verACells.length; i++) {
                lhsParts.add(i, Integer.valueOf(verACells[i]));
            }
            for (int j = 0; j < verBCells.length; j++) {
                rhsParts.add(j, Integer.valueOf(verBCells[j]));
            }
            for (int i = 0; i < len; i++) {
                int rhs = rhsParts.get(i);
                int lhs = lhsParts.get(i);
                if (rhs != lhs) {
                    // The first differing part decides the result; if no part differs, ret stays
                    // true.
                    ret = rhs > lhs;
                    break;
                }
            }
        } catch (Throwable e) {
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }
}
