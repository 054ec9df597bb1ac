/*
 * Key strings for the preferences file; the login test expects saved values under exactly these
 * names, with IsLoggedIn holding a boolean.
 */
package com.dordevo.whitelabel.Class;

public class SharePref {
    public static String userId = "userId";
    public static String agentId = "agentId";
    public static String loginUsername = "loginUsername";
    public static String password = "password";
    public static String username = "username";
    public static String email = "email";
    public static String mobileNo = "mobileNo";
    public static String profileUrl = "profileUrl";
    public static String IsLoggedIn = "IsLoggedIn";
}
