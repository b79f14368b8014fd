/*
 * Gson fills the "status" and "walletamount" keys of a reply. Both fields are private and can be
 * read only through the two getters.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletModel {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("walletamount")
    @Expose
    private String walletamount;

    public String getStatus() {
        return status;
    }

    public String getWalletamount() {
        return walletamount;
    }

}
