/*
 * Gson fills this from the "status" and "mesg" keys. RechargeHistoryList compares the status
 * ignoring case and shows the mesg text.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisputeModel {


    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("mesg")
    @Expose
    private String mesg;

    public String getStatus() {
        return status;
    }

    public String getMesg() {
        return mesg;
    }

}
