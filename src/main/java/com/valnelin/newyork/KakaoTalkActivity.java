/*
 * Shares a text message through the KakaoLink library, either as an app link or as a URL object.
 * Both paths build a link, launch its intent if isAvailable() reports true, and otherwise show a
 * not-installed error. Any exception while building or launching shows a send-failure error. The
 * app-link form also attaches Android and iOS metadata from getMetaInof.
 */
package com.valnelin.newyork;

import android.os.Bundle;

import com.kakao.api.KakaoLink;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class KakaoTalkActivity extends TadAdamAcitivity {
    public static final String APP_PACKAGE_ID = "com.valnelin.newyork";
    public static final String APP_VERSION = "1.0";
    public static final String APP_SCHEME_MAIN = "newyork://main";
    protected String clientToken;

    /**
     * Set in onCreate; sendKakaotalkApp reads it, so it must not run before onCreate.
     */
    String strAppName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        strAppName = getString(R.string.app_name);
    }

    private ArrayList<Map<String, String>> getMetaInof(String executeurl) {
        ArrayList<Map<String, String>> arrMetaInfo = new ArrayList<Map<String, String>>();

        // Hashtable rejects null values, so a null executeurl or download URL throws here;
        // sendKakaotalkApp catches that and shows the send-failure message.
        Map<String, String> metaInfoAndroid = new Hashtable<String, String>(1);
        metaInfoAndroid.put("os", "android");
        metaInfoAndroid.put("devicetype", "phone");
        metaInfoAndroid.put("installurl", Settings.getDownloadUrl(store_cd));
        metaInfoAndroid.put("executeurl", executeurl);
        arrMetaInfo.add(metaInfoAndroid);

        Map<String, String> metaInfoIOS = new Hashtable<String, String>(1);
        metaInfoIOS.put("os", "ios");
        metaInfoIOS.put("devicetype", "phone");
        // The iOS entry gets the same install URL as Android, taken from store_cd.
        metaInfoIOS.put("installurl", Settings.getDownloadUrl(store_cd));
        metaInfoIOS.put("executeurl", executeurl);
        arrMetaInfo.add(metaInfoIOS);

        return arrMetaInfo;
    }

    protected void sendKakaotalkApp(String message) {
        // Defaults: the store's download page as the reference URL and the main scheme as the
        // execute URL.
        sendKakaotalkApp(message, Settings.getDownloadUrl(store_cd), APP_SCHEME_MAIN);
    }

    protected void sendKakaotalkApp(String message, String reference_url) {
        sendKakaotalkApp(message, reference_url, APP_SCHEME_MAIN);
    }

    protected void sendKakaotalkApp(String message, String reference_url, String executeurl) {
        try {
            KakaoLink link = new KakaoLink.BuilderV2(this)
                    .setAppId(APP_PACKAGE_ID)
                    .setAppName(strAppName)
                    .setAppVersion(APP_VERSION)
                    .setEncoding("UTF-8")
                    .setMessage(message)
                    .setMetadata(getMetaInof(executeurl))
                    .setUrl(reference_url)
                    .build();

            if (link.isAvailable()) {
                startActivity(link.getIntent());
            } else {
                showErrorMessage(getString(R.string.error_not_installed_kakaotalk));
            }
        } catch (Exception e) {
            showErrorMessage(getString(R.string.error_fail_kakaotalk_send));
        }
    }

    protected void sendKakaotalkUrl(String message, String reference_url) {
        // The local copy shadows the field, so this method doesn't depend on onCreate having set
        // it.
        String strAppName = getString(R.string.app_name);

        try {
            KakaoLink link = new KakaoLink.BuilderV1(this)
                    .setAppId(APP_PACKAGE_ID)
                    .setAppName(strAppName)
                    .setAppVersion(APP_VERSION)
                    .setEncoding("UTF-8")
                    .setObjectData(message, "text/*")
                    .setUrl(reference_url)
                    .build();

            if (link.isAvailable()) {
                startActivity(link.getIntent());
            } else {
                showErrorMessage(getString(R.string.error_not_installed_kakaotalk));
            }
        } catch (Exception e) {
            showErrorMessage(getString(R.string.error_fail_kakaotalk_send));
        }
    }
}
