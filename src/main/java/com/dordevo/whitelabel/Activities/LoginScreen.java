/*
 * Shows a login form branded from the inherited whitelabelInfo settings, checks the entered
 * credentials against the server, and on success saves the returned agent profile and opens
 * StartupScreen. onCreate picks one of two layouts, binds the views, then applies a background
 * (solid colour or remote image) and a logo. onLoginClick checks the input, shows a progress
 * dialog and posts a form-encoded request on a Volley queue that is created once and reused;
 * either Volley callback hides the dialog and shows a CToast. onDestroy stops that queue.
 */
package com.dordevo.whitelabel.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dordevo.whitelabel.Class.API;
import com.dordevo.whitelabel.Class.CToast;
import com.dordevo.whitelabel.Class.Helper;
import com.dordevo.whitelabel.Class.ProgressDialog;
import com.dordevo.whitelabel.Class.SharePref;
import com.dordevo.whitelabel.R;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginScreen extends BaseActivity {

    @BindView(R.id.img_login_background)
    ImageView imgLoginBg;

    @BindView(R.id.img_login_logo)
    ImageView imgLogo;

    @BindView(R.id.edt_login_username)
    EditText edtUsername;

    @BindView(R.id.edt_login_password)
    EditText edtPassword;

    @BindView(R.id.btn_login)
    TextView btnLogin;

    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onActivityStart();
        // Only the values 1 and 2 select a layout. ButterKnife.bind must run after setContentView
        // so the bound ids exist in the inflated view.
        if (whitelabelInfo.getLoginSignupUI() == 1) {
            setContentView(R.layout.activity_login_screen);
        } else if (whitelabelInfo.getLoginSignupUI() == 2) {
            setContentView(R.layout.activity_login_screen_layout_2);
        }
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (!Helper.isNullOrEmpty(whitelabelInfo.getUrls().getLoginBackgroud())) {
            // A value starting with "#" is parsed by Color.parseColor as a colour, for example
            // "#1A2B3C". In that case the image is hidden and the parent is painted instead, so
            // both layouts need the image's parent to be a RelativeLayout or the cast throws. Any
            // other value is treated as a path under getBaseURL and loaded by Glide.
            if (whitelabelInfo.getUrls().getLoginBackgroud().startsWith("#")) {
                imgLoginBg.setVisibility(View.GONE);
                ((RelativeLayout) imgLoginBg.getParent()).setBackgroundColor(Color.parseColor(whitelabelInfo.getUrls().getLoginBackgroud()));
            } else {
                Glide.with(this).load(whitelabelInfo.getBaseURL() + whitelabelInfo.getUrls().getLoginBackgroud()).into(imgLoginBg);
            }
        }

        if (!Helper.isNullOrEmpty(whitelabelInfo.getUrls().getLogo())) {
            Glide.with(this).load(whitelabelInfo.getBaseURL() + whitelabelInfo.getUrls().getLogo()).into(imgLogo);
        }
    }

    public void onLoginClick(View v) {
        // Both fields are trimmed, so input made only of spaces counts as empty and is rejected
        // below. The first empty field gets the error and the focus, and the method returns before
        // any dialog or request.
        final String username = edtUsername.getText().toString().trim();
        final String password = edtPassword.getText().toString().trim();
        if (username.isEmpty()) {
            edtUsername.setError("Enter username");
            edtUsername.requestFocus();
            return;
        }
        if (password.isEmpty()) {
            edtPassword.setError("Enter password");
            edtPassword.requestFocus();
            return;
        }

        // The dialog stays up until one of the two Volley callbacks hides it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // If reading the Build fields throws, an empty device name is sent instead.
        String deviceName = "";
        try {
            deviceName = Build.BRAND + "-" + Build.MODEL;
        } catch (Exception e) {
        }
        // The queue is created on the first click and reused by later clicks until onDestroy stops
        // it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Declared final because the anonymous request subclass below returns this map from
        // getParams. Volley encodes it as the POST body using getBodyContentType.
        final Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("username", username);
        requestParams.put("password", password);
        requestParams.put("appId", PACKAGE_NAME);
        requestParams.put("secretKey", API.WHITELABEL_KEY);
        requestParams.put("deviceName", deviceName);
        requestParams.put("deviceOs", "Android");
        Helper.LOG("Url", API.UserUtility.WHITELABEL_LOGIN);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, API.UserUtility.WHITELABEL_LOGIN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.hide();
                        Helper.LOG("Response", response);
                        try {
                            // The reply must be a JSON object holding the message and status keys.
                            // A missing key or non-JSON text throws JSONException, which the catch
                            // below reports as an unexpected reply.
                            JSONObject data = new JSONObject(response);
                            String message = data.getString(API.Helper.MESSAGE);
                            // A status equal to API.SUCCESS (1) is a login; any other value shows
                            // the server's message as an error and leaves the form open.
                            if (data.getInt(API.Helper.STATUS) == API.SUCCESS) {
                                JSONObject agentDetails = data.getJSONObject("agentDetails");
                                // Each agentDetails field is read with getString, so a missing
                                // field throws before commit and nothing is saved. commit writes
                                // synchronously, so the values are stored before StartupScreen is
                                // started.
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString(SharePref.userId, agentDetails.getString("userId"));
                                editor.putString(SharePref.agentId, agentDetails.getString("agentId"));
                                editor.putString(SharePref.loginUsername, username);
                                editor.putString(SharePref.password, password);
                                editor.putString(SharePref.username, agentDetails.getString("userName"));
                                editor.putString(SharePref.email, agentDetails.getString("email"));
                                editor.putString(SharePref.mobileNo, agentDetails.getString("mobileNo"));
                                editor.putString(SharePref.profileUrl, agentDetails.getString("profileUrl"));
                                editor.putBoolean(SharePref.IsLoggedIn, true);
                                editor.commit();
                                new CToast(LoginScreen.this).makeToast(message, Toast.LENGTH_SHORT).showIcon(true)
                                        .type(CToast.SUCCESS).show();
                                // finish removes this screen, so pressing back from StartupScreen
                                // does not return to the login form.
                                startActivity(new Intent(LoginScreen.this, StartupScreen.class));
                                finish();
                            } else {
                                new CToast(LoginScreen.this).makeToast(data.getString(API.Helper.MESSAGE), Toast.LENGTH_SHORT)
                                        .showIcon(true).type(CToast.ERROR).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            new CToast(LoginScreen.this).makeToast("Unexpected reply from the server, please try again", Toast.LENGTH_SHORT)
                                    .showIcon(true).type(CToast.ERROR).show();
                        }


                    }


                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers timeouts, network failures and non-2xx HTTP replies, which never
                        // reach onResponse.
                        progressDialog.hide();
                        Helper.LOG("Error", error.toString());
                        new CToast(LoginScreen.this).makeToast("Could not log in, please check the connection and try again", Toast.LENGTH_SHORT)
                                .showIcon(true).type(CToast.ERROR).show();

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return requestParams;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        // Each attempt may wait API.TIMEOUT_LIMIT (120000 ms) before Volley's default retry count
        // and backoff multiplier apply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                API.TIMEOUT_LIMIT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatcher threads when the activity goes away. The null check covers
        // a screen closed before any login click.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * The login screen is not finished here, so back from sign-up returns to it.
     */
    public void onSignUpClick(View view) {
        startActivity(new Intent(this, SingUpScreen.class));
    }
}
