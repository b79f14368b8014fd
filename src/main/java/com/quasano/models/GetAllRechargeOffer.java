/*
 * Groups two record types, MobileOfferData and DTHOfferData. Each holds Description, ExpDate and
 * PromoCode strings under the same JSON keys. Both are nested inside RechargeOfferData, and
 * neither the outer class nor RechargeOfferData declares fields of its own, so code that reads an
 * offer uses the nested types directly. All of these are inner, non-static classes, so building
 * one in plain Java code needs an enclosing instance of each outer level.
 */
package com.quasano.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllRechargeOffer {

    public class RechargeOfferData{
        public class MobileOfferData{
            @SerializedName("Description")
            @Expose
            public String Description;
            @SerializedName("ExpDate")
            @Expose
            public String ExpDate;
            @SerializedName("PromoCode")
            @Expose
            public String PromoCode;


            public String getExpDate() {
                return ExpDate;
            }

            public String getDescription() {
                return Description;
            }

            public String getPromoCode() {
                return PromoCode;
            }
        }
        /**
         * Same keys and getters as MobileOfferData, kept as a separate type.
         */
        public class DTHOfferData{
            @SerializedName("ExpDate")
            @Expose
            public String ExpDate;
            @SerializedName("Description")
            @Expose
            public String Description;
            @SerializedName("PromoCode")
            @Expose
            public String PromoCode;


            public String getExpDate() {
                return ExpDate;
            }

            public String getDescription() {
                return Description;
            }

            public String getPromoCode() {
                return PromoCode;
            }
        }
    }
}
