/*
 * Gson maps a reply carrying "rstatus" and "rmsg" onto this object. Both fields are public and can
 * also be read through getters.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElectricityRechargeResponseModel {
    @SerializedName("rstatus")
    @Expose
    public String rstatus;
    @SerializedName("rmsg")
    @Expose
    public String rmsg;

    public String getRstatus() {
        return rstatus;
    }

    public String getRmsg() {
        return rmsg;
    }
}
