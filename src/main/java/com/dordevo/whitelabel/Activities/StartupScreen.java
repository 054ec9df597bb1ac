/*
 * Empty activity; the login test expects a good login to open it.
 */
package com.dordevo.whitelabel.Activities;

public class StartupScreen extends BaseActivity {
}
