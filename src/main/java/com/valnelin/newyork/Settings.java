/*
 * Holds the app-wide static state read by the renderer, the settings screen and the adapter: world
 * and camera sizes, the camera pan offset, the current background type and the preference-backed
 * snow and taxi flags. load must be called first, because it opens the preferences and reads the
 * key strings from resources. The rest are helpers for writing preferences, parsing numbers with a
 * zero fallback, logging stack traces, joining a JSON "values" array, HTTP timeouts, a network
 * check and a store link.
 */
package com.valnelin.newyork;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Settings {

    /**
     * World coordinates are 1000 by 800; the 480-wide frustum shows one slice of the width, panned
     * by offset.
     */
    public static final int WORLD_WIDTH = 1000;
    public static final int WORLD_HEIGHT = 800;

    public static int FRUSTUM_WIDTH = 480;
    public static int FRUSTUM_HEIGHT = 800;

    /**
     * 0.5 centres the camera on the world (x=500 in the renderer).
     */
    public static float offset = .5f;

    public static final Random rnd = new Random();

    /**
     * Rewritten by the renderer's hour check; the three BACKGROUND values act as identifiers 0, 1
     * and 2.
     */
    public static int background_type = 0;
    public static int BACKGROUND1 = 0;
    public static int BACKGROUND2 = 1;
    public static int BACKGROUND3 = 2;

    public static float snow_speed;
    public static boolean snow_enabled;
    public static boolean taxi_enabled;

    public static final int TIMEOUT = 10000;
    public static final String VALUES="values";
    public static SharedPreferences mPreferences;
    public static final String SHARED_PREF_NAME = "newyork";

    /**
     * These key strings stay null until load reads them from resources.
     */
    public static String SNOW_SPEED;
    public static String SNOW_ENABLED;
    public static String TAXI_ENABLED;

    public static void load(Context ctx) {
        mPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME,Context.MODE_PRIVATE);
        SNOW_SPEED=ctx.getString(R.string.setting1_shared);
        SNOW_ENABLED=ctx.getString(R.string.setting2_shared);
        TAXI_ENABLED=ctx.getString(R.string.setting3_shared);
        // Each setter reads one independent key, with snow and taxi both defaulting to true.
        setSnowSpeed(mPreferences);
        setTaxiEnabled(mPreferences);
        setSnowEnabled(mPreferences);
    }

    private static void setSnowEnabled(SharedPreferences mPreferences) {
        snow_enabled=mPreferences.getBoolean(SNOW_ENABLED,true);
    }

    private static void setTaxiEnabled(SharedPreferences mPreferences) {
        taxi_enabled=mPreferences.getBoolean(TAXI_ENABLED,true);
    }

    private static void setSnowSpeed(SharedPreferences mPreferences) {
        // The speed is saved as a string; "-14" becomes -14.0, and an unparsable value becomes 0.
        String index = mPreferences.getString(SNOW_SPEED, "-14");
        snow_speed = toFloat(index);
    }

    /**
     * commit writes synchronously and returns whether it succeeded, which none of these overloads
     * check.
     */
    public static void setSharedPreferences(SharedPreferences spf,String key, String value) {
        SharedPreferences.Editor sEdit =  spf.edit();
        sEdit.putString(key, value);
        sEdit.commit();
    }

    public static void setSharedPreferences(SharedPreferences spf,String key, int value) {
        SharedPreferences.Editor sEdit =  spf.edit();
        sEdit.putInt(key, value);
        sEdit.commit();
    }

    public static void setSharedPreferences(SharedPreferences spf,String key, boolean value) {
        SharedPreferences.Editor sEdit =  spf.edit();
        sEdit.putBoolean(key, value);
        sEdit.commit();
    }

    public static void setSharedPreferences(SharedPreferences spf, String key, long value) {
        SharedPreferences.Editor edit = spf.edit();
        edit.putLong(key, value).commit();
    }

    /**
     * Drops null and empty entries and keeps order, e.g. {"a", "", "b", null} gives {"a", "b"}.
     */
    public static String[] getSubKeys(String[] res) {
        ArrayList<String> subs = new ArrayList<String>();
        for(String sub:res)
            if(sub!=null && sub.length()>0)
                subs.add(sub);

        String[] arr = new String[subs.size()];

        return subs.toArray(arr);
    }

    /**
     * Turns a left edge into a centre x, e.g. x=100, width=40 gives 120.
     */
    public static float getPositionX(float x, float width) {
        return x+width/2;
    }

    /**
     * Flips a top-down y into a bottom-up centre y, e.g. y=100, height=50 gives 800-100-25=675.
     */
    public static float getPositionY(float y, float height) {
        return Settings.WORLD_HEIGHT-y-height/2;
    }

    /**
     * Returns 0 for null or unparsable input, so a stored "0" and a failure look the same.
     */
    public static int toInt(String str) {
        int num = 0;
        try {
            num = Integer.parseInt(str);
        } catch(Exception ignore) {}
        return num;
    }

    public static long toLong(String str) {
        long num = 0;
        try {
            num = Long.parseLong(str);
        } catch(Exception ignore) {}
        return num;
    }

    public static float toFloat(String str) {
        float num = 0.0f;
        try {
            // A null string or non-numeric text throws inside valueOf and is caught, leaving 0.
            num = Float.valueOf(str);
        } catch(Exception ignore) {}
        return num;
    }

    /**
     * Logs the exception and then each stack frame, indented two spaces, under an empty tag.
     */
    public static void logPrintStackTrace(Exception ex) {
        Log.e("",ex.toString());
        StackTraceElement[] list = ex.getStackTrace();
        for(StackTraceElement ste:list) {
            Log.e("","  "+ste.toString());
        }
    }

    /**
     * Joins the entries of the "values" array with newlines, e.g. ["a", "b"] gives "a\nb"; a
     * missing array throws JSONException.
     */
    public static String getMessageFromJSON(JSONObject record) throws JSONException {
        String message = "";

        JSONArray errors = record.getJSONArray(VALUES);

        for(int i=0; i<errors.length(); i++) {
            String error = errors.getString(i);
            if(message.length()>0)
                message += "\n";
            message += error;
        }

        return message;
    }

    public static HttpParams getTimeoutHttpParams() {
        HttpParams params = new BasicHttpParams();

        // The connect timeout and the read timeout are both 10000 ms.
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT);

        return params;
    }

    public static boolean isAvailableNetwork(Context ctx) {
        ConnectivityManager mgr = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = mgr.getActiveNetworkInfo();
        // False when no network is active at all.
        return ni!=null?ni.isAvailable():false;
    }

    public static String getDownloadUrl(String store_cd) {
        String url;
        // Only the store code "sk" gets the first link; any other code, including null, gets the
        // second.
        if("sk".equals(store_cd)) {
            url = "http://www.tstore.co.kr/userpoc/game/viewProduct.omp?insProdId=0000315674";
        } else {
            url = "https://market.android.com/details?id=com.valnelin.newyork";
        }
        return url;
    }
}
