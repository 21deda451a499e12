/*
 * Sends usage events to the Flurry analytics SDK. Most methods pack their arguments into a small
 * HashMap of string parameters and pass it with an event name to FlurryAgent.logEvent. Most events
 * use a fixed name and a fixed parameter key. Several instead use "Chinese" or "English" as the
 * key, picked per call by DeviceUtils.isChinese, so one event splits its values by device
 * language. logFontLabelRealUse also stores the chosen font in preferences.
 */
package unnamed;

import com.flurry.android.FlurryAgent;
import com.brinedor.starcamera.application.InstaCameraApplication;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsLogger {
    /**
     * Each value goes into the map as given; HashMap accepts a null value, so a null name is
     * passed on inside the map.
     */
    public static void logFilterUse(String filterName) {
        Map<String, String> params = new HashMap();
        params.put("filter", filterName);
        FlurryAgent.logEvent("StarCamera_FilterUse", params);
    }

    public static void logFilterRecommend(String filterName) {
        Map<String, String> params = new HashMap();
        params.put("filter", filterName);
        FlurryAgent.logEvent("StarCamera_FilterRecommend", params);
    }

    public static void logFilterRemoveRecommend(String filterName) {
        Map<String, String> params = new HashMap();
        params.put("filter", filterName);
        FlurryAgent.logEvent("StarCamera_FilterRemoveRecommend", params);
    }

    public static void logTemplateUse(String templateName) {
        Map<String, String> params = new HashMap();
        params.put("template", templateName);
        FlurryAgent.logEvent("StarCamera_TemplateUse", params);
    }

    public static void logTemplateRealUse(String templateName) {
        Map<String, String> params = new HashMap();
        params.put("template", templateName);
        FlurryAgent.logEvent("StarCamera_TemplateRealUse", params);
    }

    /**
     * The caller's map is sent as given; a null map sends nothing.
     */
    public static void logSavedPhotoRealUse(Map<String, String> params) {
        if (params != null) {
            FlurryAgent.logEvent("StarCamera_SavedPhotoRealUse", params);
        }
    }

    public static void logCameraFailedReason(String reason) {
        Map<String, String> params = new HashMap();
        params.put("reason", reason);
        FlurryAgent.logEvent("Camera_Failed_Reason1", params);
    }

    public static void logVideoRecordTime(String time) {
        Map<String, String> params = new HashMap();
        params.put("time", time);
        FlurryAgent.logEvent("Video_Record_Time", params);
    }

    /**
     * Both sizes go out as two parameters of one event, under the keys previewsize and photosize.
     */
    public static void logCameraParams(String previewSize, String pictureSize) {
        Map<String, String> params = new HashMap();
        params.put("previewsize", previewSize);
        params.put("photosize", pictureSize);
        FlurryAgent.logEvent("Camera_Params", params);
    }

    public static void logMainEventClicked(String eventOnClicked) {
        Map<String, String> params = new HashMap();
        params.put("event", eventOnClicked);
        FlurryAgent.logEvent("Main_EventClicked", params);
    }

    public static void logEnterFilterActivityFrom(String fromType) {
        Map<String, String> params = new HashMap();
        params.put("whereFrom", fromType);
        FlurryAgent.logEvent("EnterFilterActivityFrom", params);
    }

    /**
     * The filter name is the parameter key and the action is its value, e.g. ("Mono", "like")
     * sends {Mono=like}. The event is skipped if either argument is null.
     */
    public static void logFilterSquareClicked(String filterName, String actionName) {
        if (filterName != null && actionName != null) {
            Map<String, String> params = new HashMap();
            params.put(filterName, actionName);
            FlurryAgent.logEvent("FilterSquareClicked", params);
        }
    }

    /**
     * Passes the caller's event id and map straight through, with no checks.
     */
    public static void logEvent(String eventId, Map<String, String> parameters) {
        FlurryAgent.logEvent(eventId, parameters);
    }

    public static void logEventWithParam(String eventId, String key, String value) {
        Map<String, String> parameters = new HashMap();
        parameters.put(key, value);
        FlurryAgent.logEvent(eventId, parameters);
    }

    /**
     * The key is the device language, not a fixed name: "Sunset" is sent as {Chinese=Sunset} on a
     * Chinese device and as {English=Sunset} otherwise.
     */
    public static void logLocalizedEvent(String eventId, String value) {
        String language;
        if (DeviceUtils.isChinese()) {
            language = "Chinese";
        } else {
            language = "English";
        }
        Map<String, String> parameters = new HashMap();
        parameters.put(language, value);
        FlurryAgent.logEvent(eventId, parameters);
    }

    public static void logProEditRealUse(String value) {
        String language;
        if (DeviceUtils.isChinese()) {
            language = "Chinese";
        } else {
            language = "English";
        }
        Map<String, String> parameters = new HashMap();
        parameters.put(language, value);
        FlurryAgent.logEvent("ProEdit_RealUse", parameters);
    }

    /**
     * The count is sent as a string value, e.g. count 3 on an English device gives
     * {English=slimcount_3} under the event "slim_count".
     */
    public static void logSlimCount(int count) {
        String language;
        if (DeviceUtils.isChinese()) {
            language = "Chinese";
        } else {
            language = "English";
        }
        Map<String, String> parameters = new HashMap();
        parameters.put(language, "slimcount_" + count);
        FlurryAgent.logEvent("slim_count", parameters);
    }

    public static String textColor = "TextColor";
    public static String textImage = "TextImage";
    public static String textStyle = "TextStyle";
    public static String textFont = "TextFont";

    /**
     * Always sends the language under the key "langurage" and adds each text argument only when it
     * is non-null, so the event carries one to five parameters. After logging, text_font is
     * written to preferences under a fixed key through PreferenceHelper, and that write happens
     * even when text_font is null.
     */
    public static void logFontLabelRealUse(String text_color, String text_image, String text_style, String text_font) {
        String language;
        if (DeviceUtils.isChinese()) {
            language = "Chinese";
        } else {
            language = "English";
        }
        Map<String, String> parameters = new HashMap();
        parameters.put("langurage", language);
        if (text_color != null) {
            parameters.put("textColor", text_color);
        }
        if (text_image != null) {
            parameters.put("textImage", text_image);
        }
        if (text_style != null) {
            parameters.put("textStyle", text_style);
        }
        if (text_font != null) {
            parameters.put("textFont", text_font);
        }
        FlurryAgent.logEvent("FontLabel_RealUse", parameters);

        PreferenceHelper.putString(InstaCameraApplication.appContext, "\u6587\u5b57\u5b57\u4f53\u4fdd\u5b58", text_font);
    }

    /**
     * The event name is built from the id, e.g. eventId "Share" becomes "FontLabel_Share". The
     * value is keyed by device language, as in logLocalizedEvent.
     */
    public static void logFontLabel(String eventId, String value) {
        String language;
        if (DeviceUtils.isChinese()) {
            language = "Chinese";
        } else {
            language = "English";
        }
        Map<String, String> parameters = new HashMap();
        parameters.put(language, value);
        FlurryAgent.logEvent("FontLabel_" + eventId, parameters);
    }

    /**
     * Behaves like logLocalizedEvent; both take a complete event name.
     */
    public static void logLanguageEvent(String eventName, String value) {
        String language;
        if (DeviceUtils.isChinese()) {
            language = "Chinese";
        } else {
            language = "English";
        }
        Map<String, String> parameters = new HashMap();
        parameters.put(language, value);
        FlurryAgent.logEvent(eventName, parameters);
    }
}
