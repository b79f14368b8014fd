/*
 * Keeps a small login session and user profile in one private SharedPreferences file, one key per
 * value. Setters save with apply(), which updates the in-memory copy at once and writes to disk in
 * the background, so a getter called right after sees the new value. Getters return false or an
 * empty string for keys never stored.
 */
package com.quasano.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {


    /**
     * Every instance opened from the same app reaches the same "QuasaNo" file, so values written
     * through one instance are seen by all.
     */
    private SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("QuasaNo", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return prefs.getBoolean("isLogin", false);
    }

    public void setLogin(boolean islogin) {
        prefs.edit().putBoolean("isLogin", islogin).apply();
    }

    public void setPrefLoginid(String loginId) {
        prefs.edit().putString("loginid", loginId).apply();
    }

    public String getPrefLoginid() {
        return prefs.getString("loginid", "");
    }

    public void setPrefFname(String fname) {
        prefs.edit().putString("fname", fname).apply();
    }

    public String getPrefFname() {
        return prefs.getString("fname", "");
    }

    public void setPrefMobileno(String mobileno) {
        prefs.edit().putString("mobileno", mobileno).apply();
    }

    public String getPrefMobileno() {
        return prefs.getString("mobileno", "");
    }

    public void setKeyParentid(String parentid) {

        prefs.edit().putString("parentid", parentid).apply();
    }

    public String getKeyParentid() {
        return prefs.getString("parentid", "");
    }

    /**
     * The amount is stored as text with no parsing, so callers get back exactly the string they
     * saved.
     */
    public void setPrefWalletamount(String walletamount) {
        prefs.edit().putString("walletamount", walletamount).apply();
    }

    public String getPrefWalletamount() {
        return prefs.getString("walletamount", "");
    }
}
