/*
 * Robolectric tests drive the login screen against a local portal server that the class starts
 * once from stubs/PortalServer.java. login() types the credentials, clicks the button and pumps
 * the main looper until a toast shows. The tests then check the toast text, the saved preferences,
 * the next started activity and whether the screen finishes. LoginScreenLayout2 swaps in other
 * whitelabel settings.
 */
package com.dordevo.whitelabel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordevo.whitelabel.Activities.LoginScreen;
import com.dordevo.whitelabel.Activities.SingUpScreen;
import com.dordevo.whitelabel.Activities.StartupScreen;
import com.dordevo.whitelabel.Class.API;
import com.dordevo.whitelabel.Class.WhitelabelInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    /**
     * Started before the first test and destroyed after the last.
     */
    private static Process server;

    /** Login layout 2 with a colour background, as a settings file saying so would give. */
    public static class LoginScreenLayout2 extends LoginScreen {
        @Override
        protected void onActivityStart() {
            super.onActivityStart();
            try {
                // Must follow the super call, which loaded whitelabel.json; org.json accepts these
                // unquoted keys and single quotes.
                whitelabelInfo = new WhitelabelInfo(new JSONObject("{loginSignupUI: 2, urls: {loginBackgroud: '#123456'}}"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @BeforeClass
    public static void startPortalServer() throws Exception {
        // Runs the server as a single-file source program on this JVM. Port 0 takes a free port,
        // and the relative paths need the project root as the working directory.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/PortalServer.java", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the port is printed, which happens only after the server starts listening.
        String port = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        API.UserUtility.WHITELABEL_LOGIN = "http://127.0.0.1:" + port + "/api/UserUtility/WhitelabelLogin";
    }

    @AfterClass
    public static void stopPortalServer() {
        server.destroy();
    }

    private LoginScreen login(String username, String password) throws InterruptedException {
        LoginScreen activity = Robolectric.setupActivity(LoginScreen.class);
        ((EditText) activity.findViewById(R.id.edt_login_username)).setText(username);
        ((EditText) activity.findViewById(R.id.edt_login_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        // Waits while no toast exists but a dialog was shown, for at most 200 rounds of 50 ms,
        // about 10 seconds. With no dialog, as when a field is refused, it stops at once. Idling
        // runs the work posted to the main looper.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null && ShadowDialog.getLatestDialog() != null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static String toastText() {
        // Assumes the custom TextView view that CToast.show builds.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static SharedPreferences prefs(Context context) {
        // Same file name and mode as BaseActivity uses.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    @Test
    public void opensWithTheLayoutAndBackgroundTheSettingsName() {
        LoginScreen first = Robolectric.setupActivity(LoginScreen.class);
        View background = first.findViewById(R.id.img_login_background);
        // Bundled settings: the background is apart from the logo and hidden, and its parent is
        // coloured 0xFF0D47A1.
        assertNotSame(background.getParent(), first.findViewById(R.id.img_login_logo).getParent());
        assertEquals(View.GONE, background.getVisibility());
        assertEquals(0xFF0D47A1, ((ColorDrawable) ((View) background.getParent()).getBackground()).getColor());

        LoginScreen second = Robolectric.setupActivity(LoginScreenLayout2.class);
        background = second.findViewById(R.id.img_login_background);
        assertSame(background.getParent(), second.findViewById(R.id.img_login_logo).getParent());
        // '#123456' comes back with full alpha as 0xFF123456.
        assertEquals(0xFF123456, ((ColorDrawable) ((View) background.getParent()).getBackground()).getColor());
    }

    @Test
    public void goodLoginSavesTheAgentAndOpensStartup() throws Exception {
        // The space and ampersand in the password test the form encoding end to end.
        LoginScreen activity = login("omar", "dune&sea 9");
        assertEquals("Welcome, Omar Haddad", toastText());
        // getAll must equal this map exactly, so extra keys fail. IsLoggedIn is a boolean, and
        // username holds the server's display name, not the typed one.
        assertEquals(Map.of("userId", "102", "agentId", "8", "loginUsername", "omar", "password", "dune&sea 9",
                "username", "Omar Haddad", "email", "omar@agency.example", "mobileNo", "9876500002",
                "profileUrl", "Content/profiles/102.png", "IsLoggedIn", true), prefs(activity).getAll());
        assertEquals(StartupScreen.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStays() throws Exception {
        LoginScreen activity = login("asha", "wrong");
        assertEquals("Wrong password for asha", toastText());
        assertTrue(prefs(activity).getAll().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        LoginScreen activity = login("", "sunrise42");
        assertEquals("Enter username", ((EditText) activity.findViewById(R.id.edt_login_username)).getError());
        // A one-space password counts as empty too.
        activity = login("asha", " ");
        assertEquals("Enter password", ((EditText) activity.findViewById(R.id.edt_login_password)).getError());
        // No dialog was shown for either attempt.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void signUpLinkOpensSignUp() {
        LoginScreen activity = Robolectric.setupActivity(LoginScreen.class);
        ArrayList<View> links = new ArrayList<>();
        // Finds views whose text contains 'Sign up', ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(links, "Sign up", View.FIND_VIEWS_WITH_TEXT);
        links.get(0).performClick();
        assertEquals(SingUpScreen.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void utf8ValueEncodesSpacesAndAmpersands() {
        // A space becomes '+' and '&' becomes %26.
        assertEquals("a+b%26c", API.utf8Value("a b&c"));
    }
}
