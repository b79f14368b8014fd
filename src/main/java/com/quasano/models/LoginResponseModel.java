/*
 * Gson fills this object from a reply with status, parentid, loginid, fname, mobileno and
 * walletamount. Every field is private with a getter and no setter, so the values come only from
 * parsing. The wallet amount is kept as a string, so any arithmetic on it needs parsing first.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponseModel{

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("parentid")
    @Expose
    private String parentid;
    @SerializedName("loginid")
    @Expose
    private String loginid;
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("mobileno")
    @Expose
    private String mobileno;
    @SerializedName("walletamount")
    @Expose
    private String walletamount;

    public String getStatus() {
        return status;
    }

    public String getParentid() {
        return parentid;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getFname() {
        return fname;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getWalletamount() {
        return walletamount;
    }

}
