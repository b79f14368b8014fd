/*
 * Gson reads a reply with "status", "op_name" and two id keys, "Operator_ID" and "opertor_id",
 * into this object. The two ids are separate fields with separate getters, so a reply carrying
 * only one of them leaves the other null.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOperatorResponseModel {
    @SerializedName("Operator_ID")
    @Expose
    public String Operator_ID;
    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("op_name")
    @Expose
    public String op_name;

    @SerializedName("opertor_id")
    @Expose
    public String opertor_id;

    public String getStatus() {
        return status;
    }

    public String getOp_name() {
        return op_name;
    }

    public String getOpertor_id() {
        return opertor_id;
    }

    public String getOperator_ID() {
        return Operator_ID;
    }
}
