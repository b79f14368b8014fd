/*
 * One state entry as Gson maps it: the "statename" string and its "Circle_Id". Both can be read
 * through getters once parsed.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOperatorStateResponse {
    @SerializedName("statename")
    @Expose
    public String statename;

    @SerializedName("Circle_Id")
    @Expose
    public String Circle_Id;

    public String getStatename() {
        return statename;
    }

    public String getCircle_Id() {
        return Circle_Id;
    }

}
