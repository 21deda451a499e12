// Stand-in for the ad library's tracking URL: keeps its JSON and logs it when executed, requests nothing.
package com.brinedor.ad;

import android.util.Log;

import org.json.JSONObject;

public class FAdUrl {
    /** Placeholder in ad URLs that the caller replaces with the current time in ms. */
    public static String KTIMETAG = "{timestamp}";

    private final String json;

    private FAdUrl(String json) {
        this.json = json;
    }

    /** Null for a null object. */
    public static FAdUrl fromJsonObject(JSONObject obj) {
        return obj == null ? null : new FAdUrl(obj.toString());
    }

    public void excute() {
        Log.d("FAdUrl", "ping " + json);
    }
}
