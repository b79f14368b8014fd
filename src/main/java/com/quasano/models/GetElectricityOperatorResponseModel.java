/*
 * Carries "rstatus" plus three label strings, "user_ac_number_lable", "option_1_lable" and
 * "option_2_lable", that Gson copies from the reply. The spellings must match the JSON exactly,
 * because @SerializedName binds each field to that literal key.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetElectricityOperatorResponseModel {
    @SerializedName("option_2_lable")
    @Expose
    public String option_2_lable;
    @SerializedName("option_1_lable")
    @Expose
    public String option_1_lable;
    @SerializedName("user_ac_number_lable")
    @Expose
    public String user_ac_number_lable;
    @SerializedName("rstatus")
    @Expose
    public String rstatus;

    public String getRstatus() {
        return rstatus;
    }

    public String getUser_ac_number_lable() {
        return user_ac_number_lable;
    }

    public String getOption_1_lable() {
        return option_1_lable;
    }

    public String getOption_2_lable() {
        return option_2_lable;
    }
}
