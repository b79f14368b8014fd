/*
 * Gson fills a "status" and a "planname" string from each reply. Nothing here parses or checks
 * either value.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPlanTitleListResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("planname")
    @Expose
    public String planname;

    public String getStatus() {
        return status;
    }

    public String getPlanname() {
        return planname;
    }
}
