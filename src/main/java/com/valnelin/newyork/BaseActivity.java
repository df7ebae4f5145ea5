/*
 * Base activity that fills process-wide statics on creation: the language code from resources and
 * the portrait screen size. It also holds the server constants and ad-type preference keys that
 * subclasses use, plus simple error-dialog and toast helpers.
 */
package com.valnelin.newyork;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

public class BaseActivity extends Activity {

    /**
     * Static, so every activity's onCreate overwrites it and all classes read the latest value.
     */
    public static String lang_cd;
    public static final String KOR_LANG_CD = "ko";

    public static final String APPS_URL = "http://apps.sample-studio.example";
    public static final String APPS_IMG = "/img/app_icon/";
    public static final String store_cd = "am";

    public static int Width;    // 가로 사이즈
    public static int Height;   // 세로 사이즈


    // 추가 광고
    public int AD_TYPE_ADAM = 1;
    public int AD_TYPE_TAD = 2;
    public int AD_TYPE_RANDOM = 0;
    /**
     * AD_DATE and AD_TYPE are preference keys read in HttpActivity.getAd_type, and AD_TYPE is also
     * the JSON field the ad-type reply is read from.
     */
    public String AD_DATE = "ad_date";    // 광고 타입 API 호출한 날
    public String AD_TYPE = "prior";    // Random : 0, Adam : 1, Tad : 2


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lang_cd = getString(R.string.lang_cd);

        setScreenOrientation();
    }


    // Message AlertDialog
    protected void showErrorMessage(String message) {
        // The null listener means the button only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.error_title))
                .setMessage(message)
                .setPositiveButton(getString(R.string.error_button), null)
                .show();
    }

    // Message Toast
    protected void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // 화면 셋팅
    private void setScreenOrientation() {
        // Sets no orientation; it stores portrait sizes with the smaller side as Width, so a 1280
        // by 720 display gives Width 720 and Height 1280 either way it is held.
        WindowManager w = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = w.getDefaultDisplay();

        if (d.getWidth() > d.getHeight()) {
            BaseActivity.Width = d.getHeight();
            BaseActivity.Height = d.getWidth();
        } else {
            BaseActivity.Width = d.getWidth();
            BaseActivity.Height = d.getHeight();
        }
    }

}
