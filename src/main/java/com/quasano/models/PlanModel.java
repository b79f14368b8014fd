/*
 * One plan entry parsed by Gson from the "status", "name", "description", "validity" and "amount"
 * keys. Every value is stored as a String, so callers must parse amount or validity before doing
 * any arithmetic or comparison with them.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanModel {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("validity")
    @Expose
    public String validity;
    @SerializedName("amount")
    @Expose
    public String amount;
    @SerializedName("name")
    @Expose
    public String name;

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getValidity() {
        return validity;
    }

    public String getName() {
        return name;
    }
}
