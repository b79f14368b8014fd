/*
 * Declares the HTTP calls to the recharge server as a Retrofit interface. Retrofit builds the
 * implementation and resolves each relative page path against its base URL. Every method returns
 * an unstarted Call, which the caller runs with execute() or enqueue(), and the response body is
 * parsed into the declared model type. Most methods pass their inputs as a QueryMap, so the map's
 * keys and values go into the URL query string.
 */
package com.quasano.webservice;

import com.quasano.models.AddToCartResponseAfterLogin;
import com.quasano.models.AppVersionResponce;
import com.quasano.models.ChangePasswordResponseModel;
import com.quasano.models.DisputeModel;
import com.quasano.models.ElectricityRechargeModel;
import com.quasano.models.ElectricityRechargeResponseModel;
import com.quasano.models.ForgotPasswordResponseModel;
import com.quasano.models.GetElectricityOperatorResponseModel;
import com.quasano.models.GetOperatorResponseModel;
import com.quasano.models.GetOperatorStateResponse;
import com.quasano.models.GetPlanTitleListResponse;
import com.quasano.models.LoginResponseModel;
import com.quasano.models.OperatorMappingResponse;
import com.quasano.models.PlanModel;
import com.quasano.models.RechargeModel;
import com.quasano.models.RechargeResponseModel;
import com.quasano.models.WalletModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {
    @GET("899_login.aspx")
    Call<LoginResponseModel> ApnagharLogin(@QueryMap Map<String, String> param);

    /**
     * The state list is fetched with the bare path and no query parameters.
     */
    @GET("899_GetState.aspx")
    Call<ArrayList<GetOperatorStateResponse>> getOperatorState();

    @GET("899_version.aspx")
    Call<ArrayList<AppVersionResponce>> version();

    /**
     * getOperator, getMappingOperator, getElectricityOperator, getPlan and getPlansOffers all use
     * this same page. Only the query map can tell the server which list to return, so each caller
     * must send the parameters that match the response type it declares, or the body will not
     * parse.
     */
    @GET("899_bind_operator.aspx")
    Call<ArrayList<GetOperatorResponseModel>> getOperator(@QueryMap Map<String, String> param);

    @GET("899_bind_operator.aspx")
    Call<OperatorMappingResponse> getMappingOperator(@QueryMap Map<String, String> param);

    @GET("899_bind_operator.aspx")
    Call<ArrayList<GetOperatorResponseModel>> getElectricityOperator(@QueryMap Map<String, String> param);

    @GET("899_Electricity_AC_lables.aspx")
    Call<GetElectricityOperatorResponseModel> getElectricityOperatorLabels(@QueryMap Map<String, String> param);

    @POST("899_GetElectricityBillInformation.aspx")
    Call<AddToCartResponseAfterLogin> GetBillingInformation(@QueryMap Map<String, String> param);

    @POST("899_Recharge.aspx")
    Call<RechargeResponseModel> MobileRecharge(@QueryMap Map<String, String> param);

    @POST("899_ElectricityPayment.aspx")
    Call<ElectricityRechargeResponseModel> ElectircityRecharge(@QueryMap Map<String, String> param);

    @GET("899_bind_operator.aspx")
    Call<ArrayList<GetPlanTitleListResponse>> getPlan(@QueryMap Map<String, String> param);


    @POST("899_Changepassword.aspx")
    Call<ChangePasswordResponseModel> changePassword(@QueryMap Map<String, String> param);

    @GET("899_ForgotPassword.aspx")
    Call<ForgotPasswordResponseModel> forgotPassword(@QueryMap Map<String, String> param);


    @GET("899_RechargeReport.aspx")
    Call<ArrayList<RechargeModel>> Rechargelist(@QueryMap Map<String, String> param);

    @GET("899_ElectricityRechargeReport.aspx")
    Call<ArrayList<ElectricityRechargeModel>> ElectricityRechargelist(@QueryMap Map<String, String> param);

    @POST("899_RechargeDispute.aspx")
    Call<DisputeModel> rechargeDispute(@QueryMap Map<String, String> param);

    @POST("899_WalletAmount.aspx")
    Call<WalletModel> checkWallet(@QueryMap Map<String, String> param);


    @GET("899_bind_operator.aspx")
    Call<ArrayList<PlanModel>> getPlansOffers(@QueryMap Map<String, String> param);
}
