/*
 * Static helpers for UI feedback, connectivity checks, preference writes and session teardown.
 * There are two logout paths: showLogoutDialog asks for confirmation, while forceLogout acts at
 * once. Both clear the user fields in AppPreferences and restart LoginActivity with the back stack
 * cleared. handleError parses a server error body, and on a token error it calls closeApplication,
 * which shows a dialog on AppConstant.CONTEXT and wipes keys in the "FastTicketPrefs" file. The
 * static appPreferences field is shared and is reassigned by every logout call.
 */
package com.quasano.constants;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.selritro.R;
import com.quasano.activities.LoginActivity;
import com.quasano.models.ForgotPasswordResponseModel;
import com.quasano.utils.AppPreferences;
import com.google.gson.Gson;

import java.util.regex.Pattern;

@SuppressLint("InflateParams")
public class AppGlobal {

    /**
     * Reassigned on each showLogoutDialog and forceLogout call. The Yes listener reads this field
     * when it is clicked, not when the dialog was built.
     */
    static AppPreferences appPreferences;
    public static String provider = null;
    /**
     * Only dismissed here, never assigned in this class; if it is still null, dismiss throws and
     * hideProgressDialog catches and prints the exception.
     */
    public static ProgressDialog progressDialog;

    public static boolean isAlert = false;

    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    /**
     * Needs at least 6 characters drawn only from letters, digits and $@!%*#?&, with at least one
     * letter, one digit and one of those symbols. "abc12!" matches; "abc123" fails for lack of a
     * symbol.
     */
    public static final Pattern PASSWORD_NUMBER_PATTERN = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&])[A-Za-z\\d$@$!%*#?&]{6,}$");
    /**
     * Accepts a first digit of 1, 2, 6, 7, 8 or 9 followed by 1–12 more digits, so 2–13 digits in
     * total. "61234" matches; "312" and a lone "6" fail.
     */
    public static final Pattern REGEX_ISRACARD = Pattern.compile("^1[0-9]{1,12}$|^2[0-9]{1,12}$|^2[0-9]{1,12}$|^6[0-9]{1,12}$|^7[0-9]{1,12}$|^8[0-9]{1,12}$|^9[0-9]{1,12}$");
    /**
     * Exactly 10 digits, the first being 7, 8 or 9: "9876543210" matches, "6876543210" fails.
     */
    public static final Pattern PHONE_NUMBER_PATTERN = Pattern.compile("^[7-9][0-9]{9}$");
    /**
     * Month 01–12, an optional slash, then a 2- or 4-digit year. "07/25", "0725" and "07/2025"
     * match; "13/25" and "7/25" fail.
     */
    public static final Pattern EXPIRYDATE = Pattern.compile("^(0[1-9]|1[0-2])\\/?(([0-9]{4}|[0-9]{2})$)");
    public static Toast toast = null;


    /*........For SnakeBar Show.......*/
    public static void showSnakeBar(Context context, View view, String message) {
        // Any exception from Snackbar.make, such as when the view has no suitable parent, is
        // swallowed, so nothing shows instead of a crash.
        try {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    /*----------------------------alert Dialog---------------------------------*/
   public static void showAlertDialog(Context context, String msg, String title) {
        // Uses the support-library AlertDialog, which expects a context with an AppCompat theme,
        // unlike the platform dialogs used further down.
        final AlertDialog localAlertDialog = new AlertDialog.Builder(context).create();
        localAlertDialog.setTitle(title);
        localAlertDialog.setMessage(msg);
        localAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialogInterface, int which) {
                localAlertDialog.dismiss();

            }
        });
        localAlertDialog.show();
    }

    public static void hideProgressDialog(Context context) {
        // Only the context is null-checked; a null progressDialog is handled by the catch below.
        if (context != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*.......For Checking Network.........*/
    public static boolean isNetwork(Context context) {
        // Returns true only when an active network is connected or connecting. No network, a null
        // context or any exception yields false.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /********
     * To Store data in Shared Preference.....
     *******/

    public static boolean setStringPreference(Context c, String value, String key) {
        // The value comes before the key in the arguments. commit writes synchronously and returns
        // whether the write succeeded.
        SharedPreferences settings = c.getSharedPreferences("FastTicketPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean setBooleanPreference(Context c, Boolean value, String key) {
        SharedPreferences settings = c.getSharedPreferences("FastTicketPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * Nothing is cleared unless the user presses Yes; Cancel only dismisses the dialog.
     */
    public static void showLogoutDialog(final Activity activity) {
        appPreferences = new AppPreferences(activity);
        final android.app.AlertDialog localAlertDialog = new android.app.AlertDialog.Builder(activity).create();
        localAlertDialog.setTitle(activity.getResources().getString(R.string.logout));
        localAlertDialog.setMessage(activity.getResources().getString(R.string.areusurewanttologout));
        localAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialogInterface, int which) {
                // Clears the stored login fields with empty strings and drops the login flag
                // before navigating, so LoginActivity starts from a logged-out state.
                appPreferences.setPrefLoginid("");
                appPreferences.setPrefFname("");
                appPreferences.setPrefMobileno("");
                appPreferences.setPrefWalletamount("");
                appPreferences.setLogin(false);
                Intent i = new Intent(activity,LoginActivity.class);
                // FLAG_ACTIVITY_CLEAR_TASK needs API 11+. With it the whole task is replaced, so
                // Back cannot return to logged-in screens; older devices get only CLEAR_TOP.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                activity.startActivity(i);
                // Finishes this activity and those below it in the task that share its affinity.
                activity.finishAffinity();

            }
        });
        localAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                localAlertDialog.dismiss();
            }
        });
        localAlertDialog.show();
    }
    /**
     * Same teardown as the Yes branch of showLogoutDialog, but without asking.
     * ElectricityHistoryList calls it when the server reports "Unauthorized".
     */
    public static void forceLogout(final Activity activity) {
        appPreferences = new AppPreferences(activity);
               appPreferences.setPrefLoginid("");
                appPreferences.setPrefFname("");
                appPreferences.setPrefMobileno("");
                appPreferences.setPrefWalletamount("");
                appPreferences.setLogin(false);
                Intent i = new Intent(activity,LoginActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                activity.startActivity(i);
                activity.finishAffinity();

    }

    /**
     * Does nothing when no view in the activity has focus, because the window token comes from the
     * focused view.
     */
    public static void hideKeyboard(Activity mContext) {
        InputMethodManager inputManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = mContext.getCurrentFocus();
        if (focusedView != null) {
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The context argument is ignored; the dialog and its preference writes use
     * AppConstant.CONTEXT, and nothing happens while that is null.
     */
    public static void closeApplication(final Context context) {
        if (AppConstant.CONTEXT != null) {

            final android.app.AlertDialog localAlertDialog = new android.app.AlertDialog.Builder(AppConstant.CONTEXT)
                    .create();
            // Both cancel paths are disabled, so only OK closes the dialog, and the preference
            // wipe runs only after that click.
            localAlertDialog.setCanceledOnTouchOutside(false);
            localAlertDialog.setCancelable(false);
            localAlertDialog.setTitle("Oops !");
            localAlertDialog
                    .setMessage("Login Happens with same mobile number from another device.");
            localAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @SuppressLint("NewApi")
                public void onClick(DialogInterface dialogInterface,
                                    int which) {
                    // Resets the login flag and blanks eight string keys in "FastTicketPrefs". No
                    // activity is started here, so the current screen stays open.
                    setBooleanPreference(AppConstant.CONTEXT,false,"logged");
                    setStringPreference(AppConstant.CONTEXT,"","token");
                    setStringPreference(AppConstant.CONTEXT,"","id");
                    setStringPreference(AppConstant.CONTEXT,"","mobile_no");
                    setStringPreference(AppConstant.CONTEXT,"","password");
                    setStringPreference(AppConstant.CONTEXT,"","email");
                    setStringPreference(AppConstant.CONTEXT,"","app_info");
                    setStringPreference(AppConstant.CONTEXT,"","user_info");
                    localAlertDialog.dismiss();
                }
            });
            localAlertDialog.show();


        }
    }

    public static void handleError(String error) {
        try {
            Log.e("errorbody", ":" + error);
            // Gson throws on malformed JSON, and a null status throws on equals; both are caught
            // by the outer catch, so bad input is only logged.
            ForgotPasswordResponseModel commonResponceModel = new Gson().fromJson(error, ForgotPasswordResponseModel.class);
            if (commonResponceModel != null) {
                // Only a status exactly equal to "token_error" (case-sensitive) triggers the
                // session-ended dialog; any other status is ignored.
                if (commonResponceModel.getStatus().equals(AppConstant.TOKEN_ERROR)) {
                    try {
                        AppGlobal.closeApplication(AppConstant.CONTEXT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
