/*
 * One history row as Gson reads it from the opname, acno, Amount, ondate and Status keys, all kept
 * as strings. "Amount" and "Status" are capitalised while the other keys are lower case, so a
 * reply using other casing leaves those fields null. No setters exist, so the values come only
 * from parsing.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElectricityRechargeModel {
    @SerializedName("opname")
    @Expose
    private String opname;
    @SerializedName("acno")
    @Expose
    private String acno;
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("ondate")
    @Expose
    private String ondate;
    @SerializedName("Status")
    @Expose
    private String Status;


    public String getOpname() {
        return opname;
    }

    public String getAcno() {
        return acno;
    }

    public String getAmount() {
        return Amount;
    }

    public String getOndate() {
        return ondate;
    }

    public String getStatus() {
        return Status;
    }
}
