/*
 * Empty activity; it has only what BaseActivity supplies.
 */
package com.dordevo.whitelabel.Activities;

public class SingUpScreen extends BaseActivity {
}
