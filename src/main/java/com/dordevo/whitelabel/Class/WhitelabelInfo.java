package com.dordevo.whitelabel.Class;

import org.json.JSONObject;

public class WhitelabelInfo {
    private int loginSignupUI;
    private String baseURL;
    private Urls urls;

    public WhitelabelInfo(JSONObject json) {
        loginSignupUI = json.optInt("loginSignupUI", 1);
        baseURL = json.optString("baseURL");
        urls = new Urls(json.optJSONObject("urls"));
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
            logo = json == null ? null : json.optString("logo");
            loginBackgroud = json == null ? null : json.optString("loginBackgroud");
        }

        public String getLogo() {
            return logo;
        }

        public String getLoginBackgroud() {
            return loginBackgroud;
        }
    }
}
