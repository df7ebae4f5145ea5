/*
 * Stand-in for the KakaoLink part of the Kakao SDK, which no registry serves: it builds the
 * kakaolink intent that KakaoTalk answers. KakaoTalk itself is not rebuilt.
 */
package com.kakao.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class KakaoLink {
    private final Context context;
    private final Intent intent;

    private KakaoLink(Context context, Uri link) {
        this.context = context;
        this.intent = new Intent(Intent.ACTION_VIEW, link);
    }

    /** True only where an installed app answers the link. */
    public boolean isAvailable() {
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public Intent getIntent() {
        return intent;
    }

    /** Collects the link's parameters; build() encodes them with the given encoding. */
    public static class Builder {
        private final Context context;
        private final Map<String, String> params = new LinkedHashMap<String, String>();
        private String encoding = "UTF-8";

        Builder(Context context, String apiVersion) {
            this.context = context;
            params.put("apiver", apiVersion);
        }

        public Builder setAppId(String appId) {
            params.put("appid", appId);
            return this;
        }

        public Builder setAppName(String appName) {
            params.put("appname", appName);
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            params.put("appver", appVersion);
            return this;
        }

        public Builder setEncoding(String encoding) {
            this.encoding = encoding;
            params.put("encoding", encoding);
            return this;
        }

        public Builder setUrl(String url) {
            params.put("url", url);
            return this;
        }

        public Builder setMessage(String message) {
            params.put("msg", message);
            return this;
        }

        public Builder setObjectData(String data, String mimeType) {
            params.put("msg", data);
            params.put("type", mimeType);
            return this;
        }

        public Builder setMetadata(ArrayList<Map<String, String>> metadata) {
            JSONArray metainfo = new JSONArray();
            for (Map<String, String> info : metadata)
                metainfo.put(new JSONObject(info));
            params.put("metainfo", metainfo.toString());
            return this;
        }

        public KakaoLink build() throws UnsupportedEncodingException {
            StringBuilder link = new StringBuilder("kakaolink://sendurl");
            for (Map.Entry<String, String> param : params.entrySet()) {
                link.append(link.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=')
                        .append(URLEncoder.encode(param.getValue(), encoding));
            }
            return new KakaoLink(context, Uri.parse(link.toString()));
        }
    }

    public static class BuilderV1 extends Builder {
        public BuilderV1(Context context) {
            super(context, "1.0");
        }
    }

    public static class BuilderV2 extends Builder {
        public BuilderV2(Context context) {
            super(context, "2.0");
        }
    }
}
