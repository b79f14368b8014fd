/*
 * Gson fills this object from the JSON keys "status" and "mesg"; each field stays null when its
 * key is absent.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponseModel {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("mesg")
    @Expose
    public String mesg;

    public String getStatus() {
        return status;
    }

    public String getMesg() {
        return mesg;
    }
}
