/*
 * Holds "status", "Circle_ID" and "Operator_Id" as Gson binds them. The key casing differs from
 * "Circle_Id" in GetOperatorStateResponse and "Operator_ID" in GetOperatorResponseModel, so each
 * model reads only its own spelling.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorMappingResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("Circle_ID")
    @Expose
    public String Circle_ID;

    @SerializedName("Operator_Id")
    @Expose
    public String Operator_Id;


    public String getStatus() {
        return status;
    }

    public String getCircle_ID() {
        return Circle_ID;
    }

    public String getOperator_Id() {
        return Operator_Id;
    }
}
