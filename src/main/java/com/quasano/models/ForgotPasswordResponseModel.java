/*
 * Holds the "status" and "mesg" strings that Gson copies from a reply. Any key missing from the
 * JSON leaves its field null.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponseModel {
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
