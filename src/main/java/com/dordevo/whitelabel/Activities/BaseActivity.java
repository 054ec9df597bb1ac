/*
 * onActivityStart, which subclasses call before using these fields, stores the package name in
 * static PACKAGE_NAME, opens the private preferences file of that name, and parses
 * res/raw/whitelabel.json into whitelabelInfo.
 */
package com.dordevo.whitelabel.Activities;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dordevo.whitelabel.Class.WhitelabelInfo;
import com.dordevo.whitelabel.R;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends Activity {
    public static String PACKAGE_NAME;
    protected SharedPreferences sharedPreferences;
    protected WhitelabelInfo whitelabelInfo;

    protected void onActivityStart() {
        PACKAGE_NAME = getPackageName();
        sharedPreferences = getSharedPreferences(PACKAGE_NAME, MODE_PRIVATE);
        try (InputStream in = getResources().openRawResource(R.raw.whitelabel)) {
            whitelabelInfo = new WhitelabelInfo(new JSONObject(new String(in.readAllBytes(), "UTF-8")));
        } catch (IOException | JSONException e) {
            // A settings file that is missing or malformed surfaces as this unchecked exception.
            throw new IllegalStateException("Cannot read res/raw/whitelabel.json", e);
        }
    }
}
