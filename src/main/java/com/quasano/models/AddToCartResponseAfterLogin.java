/*
 * Gson maps a reply holding a "status" and a message onto this object. The message is read from
 * the capitalised "Message" key.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddToCartResponseAfterLogin {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("Message")
    @Expose
    public String Message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return Message;
    }
}
