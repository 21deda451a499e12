/*
 * Reads typed values from org.json objects and arrays without letting exceptions escape. A null
 * object, an empty key, a missing key or a value of the wrong type yields a fallback instead. The
 * fallback depends on the method: an empty string, an empty array or list, a null object, 0,
 * false, or a caller-given default.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	public static String optString ( JSONObject json , String key ){
		try {
			// A null key throws in equals, which is inside the try, so it also yields the
			// fallback.
			if ( json != null && !key.equals("") ){
				if ( json.has(key )){
					return json.getString(key);
				}
			}
		} catch (Exception e) {
		}
		return "";
	}
	
	public static JSONArray optJSONArray ( JSONObject json , String key ){
		try {
			if ( json != null && !key.equals("") ){
				if ( json.has(key )){
					return json.getJSONArray(key);
				}
			}
		} catch (Exception e) {
		}
		// A fresh empty array, so callers can loop over the result without a null check.
		return new JSONArray();
	}
	
	public static JSONObject optJSONObject( JSONObject json , String key ){
		try {
			if ( json != null && !key.equals("") ){
				if ( json.has(key )){
					return json.getJSONObject(key);
				}
			}
		} catch (Exception e) {
		}
		return null;
	}
	
	public static boolean optBoolean ( JSONObject json , String key ){
		boolean  result = false;
		if ( json != null )
		{
		
			try {
			if ( json.has(key)){
				String rs = json.getString(key);
				// Only these eight words count, ignoring case: "Yes" gives true, "OFF" gives
				// false, and any other text such as "maybe" leaves false.
				result = rs.equalsIgnoreCase("true") || rs.equalsIgnoreCase("yes") || rs.equalsIgnoreCase("on") || rs.equalsIgnoreCase("1");
				// A string cannot match both sets, so this line changes result only when one of
				// the false words appears.
				result = rs.equalsIgnoreCase("false") || rs.equalsIgnoreCase("no") || rs.equalsIgnoreCase("off") || rs.equalsIgnoreCase("0") ? false : result;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public static int optInt ( JSONObject json , String key ){
		int  result = 0;
		try {
			if ( json != null && !key.equals("") ){
				if ( json.has(key )){
					return json.getInt(key);
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	public static float optFloat ( JSONObject json , String key ){
		float  result = 0.0f;
		try {
			if ( json != null && !key.equals("") ){
				if ( json.has(key )){
					// Read as a double and narrowed, so values beyond float precision are rounded.
					return (float)json.getDouble(key);
				}
			}
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * A null array or an index out of range prints the stack trace and returns null.
	 */
	public static JSONObject getJSONObjectAt( JSONArray jsonArray , int index ){
		JSONObject result = null;
		try {
			result = jsonArray.getJSONObject(index);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static ArrayList<String> optStringList ( JSONObject json , String key ){
		try {
			if ( json != null && !key.equals("") ){
				if ( json.has(key )){
					JSONArray array = json.getJSONArray(key);
					ArrayList<String> list = new ArrayList<String>();
					// If any element cannot be read as a string, the exception discards the partly
					// built list and an empty list is returned.
					for (int i = 0; i < array.length(); i++) {
						list.add(array.getString(i));
					}
					return list;
				}
			}
		} catch (Exception e) {
		}
		return new ArrayList<String>();
	}

	public static ArrayList<Object> optObjectList ( JSONObject json , String key ){
		try {
			if ( json != null && !key.equals("") ){
				if ( json.has(key )){
					JSONArray array = json.getJSONArray(key);
					ArrayList<Object> list = new ArrayList<Object>();
					for (int i = 0; i < array.length(); i++) {
						list.add(array.get(i));
					}
					return list;
				}
			}
		} catch (Exception e) {
		}
		return new ArrayList<Object>();
	}

	public static int optInt ( JSONObject json , String key , int defaultValue ){
		try {
			if ( json != null && !key.equals("") ){
				if ( json.has(key )){
					return json.getInt(key);
				}
			}
		} catch (Exception e) {
		}
		return defaultValue;
	}
	
	public static String optString ( JSONObject json , String key , String defaultString){
		try {
			if ( json != null && !key.equals("") ){
				if ( json.has(key )){
					return json.getString(key);
				}
			}
		} catch (Exception e) {
		}
		return defaultString;
	}
	
	public static boolean optBoolean ( JSONObject json , String key , boolean defaultValue ){
		if ( json != null )
		{
		
			try {
			if ( json.has(key)){
				String rs = json.getString(key);
				boolean res = rs.equalsIgnoreCase("true") || rs.equalsIgnoreCase("yes") || rs.equalsIgnoreCase("on") || rs.equalsIgnoreCase("1");
				// The default applies only when json is null, the key is absent or reading fails.
				// A present but unrecognised word such as "maybe" returns false even when
				// defaultValue is true.
				res = rs.equalsIgnoreCase("false") || rs.equalsIgnoreCase("no") || rs.equalsIgnoreCase("off") || rs.equalsIgnoreCase("0") ? false : res;
				return res;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return defaultValue;
	}	
}
