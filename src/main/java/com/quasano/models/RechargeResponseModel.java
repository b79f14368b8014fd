/*
 * Gson maps a reply with "status", "Message" and a nested "responcedata" object onto this class.
 * The nested object becomes a RechargeResultData holding "orderno" and "Amount". getResult returns
 * null when the reply has no "responcedata" key, so check it before reading the order number or
 * amount.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeResponseModel {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("responcedata")
    @Expose
    public RechargeResultData Result;

    @SerializedName("Message")
    @Expose
    public String Message;

    public String getStatus() {
        return status;
    }

    public RechargeResultData getResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public class RechargeResultData{
        @SerializedName("orderno")
        @Expose
        public String orderno;
        @SerializedName("Amount")
        @Expose
        public String Amount;

        public String getAmount() {
            return Amount;
        }

        public String getOrderno() {
            return orderno;
        }
    }
}
