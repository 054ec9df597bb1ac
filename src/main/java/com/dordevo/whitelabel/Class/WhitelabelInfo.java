/*
 * Reads the whitelabel settings JSON once, in the constructor. Missing keys fall back to defaults:
 * loginSignupUI becomes 1 and strings become empty. An absent or non-object urls becomes an empty
 * object, so getUrls is never null.
 */
package com.dordevo.whitelabel.Class;

import org.json.JSONObject;

public class WhitelabelInfo {
    private int loginSignupUI;
    private String baseURL;
    private Urls urls;

    public WhitelabelInfo(JSONObject json) {
        loginSignupUI = json.optInt("loginSignupUI", 1);
        baseURL = json.optString("baseURL");
        JSONObject urlsJson = json.optJSONObject("urls");
        // For example, {"loginSignupUI": 2} alone gives layout 2 with an empty baseURL, logo and
        // loginBackgroud.
        urls = new Urls(urlsJson == null ? new JSONObject() : urlsJson);
    }

    public int getLoginSignupUI() {
        return loginSignupUI;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public Urls getUrls() {
        return urls;
    }

    public static class Urls {
        private String logo;
        private String loginBackgroud;

        Urls(JSONObject json) {
            logo = json.optString("logo");
            loginBackgroud = json.optString("loginBackgroud");
        }

        public String getLogo() {
            return logo;
        }

        public String getLoginBackgroud() {
            return loginBackgroud;
        }
    }
}
