/*
 * Adds background HTTP work to the base activity and hands results back on the UI thread through
 * mHandler. A worker thread POSTs, stores the body and sends an integer what code. The handler
 * shows the content view for every code but WHAT_APPS, turns WHAT_ERROR into a network-error
 * dialog and passes the rest to elseHandleMessage for subclasses. getAd_type works alongside this:
 * AdTypeThread refreshes the stored ad type in preferences without sending any message, and the
 * stored value decides which ad type is returned.
 */
package com.valnelin.newyork;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpActivity extends BaseActivity {

    /**
     * Opened in onCreate, so it is null before then.
     */
    protected SharedPreferences spf;

    /**
     * The last request started; subclasses read its mResult after the matching message arrives.
     */
    protected HttpThread mHttp;
    protected AdTypeThread mAdType;

    public static final int WHAT_ERROR = -1;
    public static final int WHAT_IMAGE_ERROR = -2;
    public static final int WHAT_APPS = 1;
    public static final int WHAT_IMAGE_LOAD = 2;

    protected String encodeForUtf8(String str) {
        try {
            // For example "a b&c" becomes "a+b%26c"; if encoding fails the input is returned
            // unchanged.
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so worker messages run here on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // keep the progress view while the app list still has icons to load
            if (msg.what != WHAT_APPS) {
                showActivityIndicatorView(true);
            }

            // WHAT_ERROR is handled here for every subclass; all other codes, WHAT_IMAGE_ERROR
            // included, go to the subclass hook.
            switch (msg.what) {
                case WHAT_ERROR:
                    showNetworkErrorMessage();
                    break;
                default:
                    elseHandleMessage(msg);
                    break;
            }
        }
    };

    protected void elseHandleMessage(Message msg) {
    }

    protected void showActivityIndicatorView(boolean bShow) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        spf = getSharedPreferences(Settings.SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }


    @Override
    protected void showErrorMessage(String message) {
        showErrorMessage(getString(R.string.error_title), message);
    }

    protected void showErrorMessage(String title, String message) {
        try {
            // The builder is created once with a dismiss-only button; each call resets title and
            // message, and show() makes a new dialog from it.
            if (dlgErrorMessage == null) {
                dlgErrorMessage = new AlertDialog.Builder(this).setPositiveButton(getString(R.string.error_button), null);
            }
            dlgErrorMessage.setTitle(title).setMessage(message).show();
        } catch (Exception e) {
            // Failures such as showing after the activity window is gone are only logged.
            Settings.logPrintStackTrace(e);
        }
    }

    private AlertDialog.Builder dlgErrorMessage;
    private AlertDialog.Builder dlgNetworkErrorMessage;

    protected void showNetworkErrorMessage() {
        // For store "kt" the dialog's button closes the activity; any other store code gets the
        // generic dialog, which only dismisses.
        if ("kt".equals(store_cd)) {
            try {
                if (dlgNetworkErrorMessage == null) {
                    dlgNetworkErrorMessage = new AlertDialog.Builder(this).setPositiveButton(getString(R.string.error_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setTitle(R.string.error_title).setMessage(R.string.error_network_kt);
                }
                dlgNetworkErrorMessage.show();
            } catch (Exception e) {
                Settings.logPrintStackTrace(e);
            }
        } else {
            showErrorMessage(getString(R.string.error_network));
        }
    }


    class HttpThread extends Thread {
        String mAddr;
        String mResult;
        int mWhat;
        List<NameValuePair> mPostParams;

        /**
         * This form sends an empty POST body.
         */
        public HttpThread(String addr, int what) {
            mAddr = addr;
            mPostParams = new ArrayList<NameValuePair>();
            mWhat = what;
        }

        public HttpThread(String addr, List<NameValuePair> postParams, int what) {
            mAddr = addr;
            mPostParams = postParams;
            mWhat = what;
        }

        public void run() {
            try {
                // Timeouts come from Settings, so a stalled request ends in an exception and is
                // reported as WHAT_ERROR.
                HttpClient httpclient = new DefaultHttpClient(Settings.getTimeoutHttpParams());
                HttpPost post = new HttpPost(mAddr);
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(mPostParams);
                post.setEntity(entity);
                HttpResponse response = httpclient.execute(post);
                // mResult is set before the message is sent; after a failure it stays null.
                mResult = EntityUtils.toString(response.getEntity());

                mHandler.sendEmptyMessage(mWhat);
            } catch (Exception e) {
                Settings.logPrintStackTrace(e);
                mHandler.sendEmptyMessage(HttpActivity.WHAT_ERROR);
            }
        }

    }


    protected String getMessageFromJSON(JSONObject json_msg) throws JSONException {
        return Settings.getMessageFromJSON(json_msg);
    }


    // 광고타입을 결정하는 함수
    public int getAd_type(boolean on_create) {
        // The default of 0 means a first call always passes the 24-hour test.
        long mLastPrior = Settings.mPreferences.getLong(AD_DATE, 0);
        // 1000*60*60*24 is 86,400,000 ms, which fits in an int before widening to long.
        long day = 1000 * 60 * 60 * 24;   // 24시간에 호출하는 API call
        long now = Calendar.getInstance().getTimeInMillis();

        // The refresh runs on its own thread and this method doesn't wait, so the value returned
        // below is the one stored earlier; a new value only counts on a later call.
        if (on_create || now > mLastPrior + day) {
            // ad_type Check
            String url = APPS_URL + "/ad_type/" + lang_cd + "/am/" + getPackageName();
            mAdType = new AdTypeThread(url, 0);
            mAdType.start();
        }

        int ad_type = spf.getInt(AD_TYPE, AD_TYPE_RANDOM);

        // Random (0) is settled here by a coin flip between TAD (2) and ADAM (1); any other stored
        // number is returned as is.
        if (ad_type == AD_TYPE_RANDOM) {
            if (Settings.rnd.nextBoolean()) {
                ad_type = AD_TYPE_TAD;
            } else {
                ad_type = AD_TYPE_ADAM;
            }
        }

        return ad_type;
    }

    class AdTypeThread extends Thread {
        String mAddr;
        String mResult;
        int mWhat;
        List<NameValuePair> mPostParams;

        public AdTypeThread(String addr, int what) {
            mAddr = addr;
            mPostParams = new ArrayList<NameValuePair>();
            mWhat = what;
        }

        public AdTypeThread(String addr, List<NameValuePair> postParams, int what) {
            mAddr = addr;
            mPostParams = postParams;
            mWhat = what;
        }

        public void run() {
            try {
                HttpClient httpclient = new DefaultHttpClient(Settings.getTimeoutHttpParams());
                HttpPost post = new HttpPost(mAddr);
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(mPostParams);
                post.setEntity(entity);
                HttpResponse response = httpclient.execute(post);
                mResult = EntityUtils.toString(response.getEntity());
                // The reply must be a JSON object with an integer "prior" field; any failure lands
                // in the catch and leaves both preferences untouched, so a later call retries once
                // the date check passes.
                JSONObject task = new JSONObject(mResult);
                int ad_type = task.getInt(AD_TYPE);

                Settings.setSharedPreferences(spf, AD_TYPE, ad_type);
                // The time is stored only after a type was saved, so only a successful fetch
                // restarts the 24-hour window.
                Settings.setSharedPreferences(spf, AD_DATE, Calendar.getInstance().getTimeInMillis());
                Log.e("", "ad_type : " + ad_type);
            } catch (Exception e) {
                Settings.logPrintStackTrace(e);
            }
        }
    }


    public static int booleanToIntVisible(boolean bShow) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        return bShow ? View.VISIBLE : View.INVISIBLE;
    }

}
