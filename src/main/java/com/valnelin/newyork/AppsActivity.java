/*
 * Loads a recommended-app list from the server in two background steps and shows it in a list
 * whose rows open each app's store page when tapped. onCreate starts an HttpThread with the
 * progress frame showing. The HttpThread's WHAT_APPS message starts an ImageThread, which parses
 * mHttp.mResult, downloads every icon and fills arrApps. Its WHAT_IMAGE_LOAD message then builds
 * the adapter. arrApps is written only on the worker thread before that message, and read on the
 * UI thread only after it.
 */
package com.valnelin.newyork;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnelin.newyork.model.AppsDTO;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppsActivity extends HttpActivity {

    /**
     * showActivityIndicatorView always sets these two frames opposite to each other, so only one
     * of the list and the progress view is visible at a time.
     */
    private View frmApps, frmProg;
    private ListView lstApps;

    private AppsListAdapter adtApps;
    /**
     * Positions in the list match indexes here, because the adapter is built from this same list.
     */
    private ArrayList<AppsDTO> arrApps = new ArrayList<AppsDTO>();
    private ImageThread mImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.apps);

        frmApps = findViewById(R.id.frm_apps);
        frmProg = findViewById(R.id.frm_prog);

        lstApps = (ListView) findViewById(R.id.lst_apps);
        lstApps.setOnItemClickListener(mItemClickListener);
        lstApps.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        httpRecommendedApps(store_cd, lang_cd);
    }


    @Override
    protected void showActivityIndicatorView(boolean bShow) {
        // false, as set when the request starts, shows progress and hides the list; true, which
        // the handler sends for every message except WHAT_APPS, does the reverse.
        frmProg.setVisibility(booleanToIntVisible(!bShow));
        frmApps.setVisibility(booleanToIntVisible(bShow));
    }


    AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Any exception, such as a malformed store_link or no installed app able to open
                // it, shows the error dialog instead of crashing.
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(arrApps.get(position).getStore_link()));
                startActivity(market);
            } catch (Exception e) {
                showErrorMessage(getString(R.string.error_message_show));
            }
        }
    };


    private Bitmap getImageFromURL(String image_file_name) throws Exception {
        // A name like "icon.png" gives APPS_URL + "/img/app_icon/icon.png"; the call blocks on the
        // network, so it must only run off the UI thread.
        URL url = new URL(APPS_URL + APPS_IMG + image_file_name);
        InputStream is = url.openStream();
        // decodeStream returns null for data that isn't an image, and that null is stored as the
        // icon.
        Bitmap bit = BitmapFactory.decodeStream(is);
        is.close();

        return bit;
    }

    @Override
    protected void elseHandleMessage(Message msg) {
        super.elseHandleMessage(msg);

        switch (msg.what) {
            case HttpActivity.WHAT_APPS:
                try {
                    // The handler leaves progress showing for WHAT_APPS, so it stays up while this
                    // second thread parses the list and fetches the icons.
                    mImage = new ImageThread(HttpActivity.WHAT_IMAGE_LOAD);
                    mImage.start();
                } catch (Exception e) {
                    Settings.logPrintStackTrace(e);
                    showNetworkErrorMessage();
                }
                break;
            case HttpActivity.WHAT_IMAGE_LOAD:
                adtApps = new AppsListAdapter(this, R.layout.apps_list_item, arrApps);
                lstApps.setAdapter(adtApps);
                break;
            case HttpActivity.WHAT_IMAGE_ERROR:
                showNetworkErrorMessage();
                break;
            default:
                break;
        }
    }


    // Requests the recommended app list for the given language and store
    private void httpRecommendedApps(String store, String lang) {
        showActivityIndicatorView(false);

        // With lang "ko" and store "am" this gives APPS_URL + "/apps/ko/am".
        String url = APPS_URL + "/apps/" + lang + "/" + store;
        mHttp = new HttpThread(url, HttpActivity.WHAT_APPS);
        mHttp.start();
    }


    class ImageThread extends Thread {
        int mWhat;

        public ImageThread(int what) {
            mWhat = what;
        }

        public void run() {
            try {
                // Expects an object whose "rset" array holds entries with all six string keys; a
                // missing key throws, so entries added so far stay in arrApps, no adapter is set
                // and WHAT_IMAGE_ERROR is sent.
                JSONObject json_task = new JSONObject(mHttp.mResult);
                JSONArray all_rset = json_task.getJSONArray("rset");
                for (int i = 0; i < all_rset.length(); ++i) {
                    JSONObject task = all_rset.getJSONObject(i);
                    AppsDTO dto = new AppsDTO();

                    dto.setApp_id(task.getString("app_id"));
                    dto.setApp_icon(task.getString("app_icon"));
                    dto.setTitle(task.getString("title"));
                    dto.setContent(task.getString("content"));
                    dto.setStore_link(task.getString("store_link"));
                    dto.setDp_order(task.getString("dp_order"));
                    // Icons are fetched one at a time in list order, so the wait grows with the
                    // number of entries.
                    dto.setBitIcon(getImageFromURL(task.getString("app_icon"))); // Image Load...
                    arrApps.add(dto);
                }

                mHandler.sendEmptyMessage(mWhat);
            } catch (Exception e) {
                Settings.logPrintStackTrace(e);
                mHandler.sendEmptyMessage(HttpActivity.WHAT_IMAGE_ERROR);
            }
        }
    }
}
