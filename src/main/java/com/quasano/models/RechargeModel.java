package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the recharge report. As in ElectricityRechargeModel, "Amount" and "Status" are
 * capitalised; Gson matches keys case-sensitively. The date arrives as dd/MM/yyyy.
 */
public class RechargeModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("roperator")
    @Expose
    private String roperator;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("date")
    @Expose
    private String date;


    public String getId() {
        return id;
    }

    public String getRoperator() {
        return roperator;
    }

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return Amount;
    }

    public String getStatus() {
        return Status;
    }

    public String getDate() {
        return date;
    }
}
