/*
 * Shared static values: request parameter keys used as map keys in REST calls, a status string
 * matched against server error bodies, and a static Activity reference that AppGlobal uses to show
 * its session-ended dialog. None of the fields are final, so any class can reassign them at
 * runtime.
 */
package com.quasano.constants;

import android.app.Activity;

public class AppConstant {
    public static String LOADING_MSG = "Please wait...";
    /**
     * AppGlobal.handleError compares a parsed error status against this value with a
     * case-sensitive equals.
     */
    public static String TOKEN_ERROR = "token_error";
    /**
     * AppGlobal.closeApplication shows nothing while this is null, so a running Activity has to
     * assign it first.
     */
    public static Activity CONTEXT;
    public static String currentFragment;
    public static String DEVICEID = "452948F9CD18960EA84CD63311E482D4";
    public static String operatorId = "opId";
    public static String CircleId = "cirId";
    public static String UserID = "UserID";
    public static String PageIndex = "PageIndex";
    public static String PageSize = "PageSize";
    public static String Param_username = "username";
    public static String Param_mobileno = "mobileno";
    public static String Param_password = "password";
    public static String Param_parentid = "parentid";
    public static String Param_oldpassword = "oldpassword";
    public static String Param_newpassword = "newpassword";
    public static String Param_mid = "mid";
    public static String Param_cid = "cid";
    public static String Param_opid = "opid";
    public static String IMAGE = "image";
}
