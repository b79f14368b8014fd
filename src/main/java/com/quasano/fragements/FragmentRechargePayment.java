/*
 * Shows a payment confirmation for a recharge or bill and sends it. Amount, number, operator and
 * the stored wallet balance are shown on screen, and the proceed button is hidden when the balance
 * is below the amount. A click starts the button's loading animation, then waits 3 s and sends
 * either a bill payment or a mobile recharge. Success leads through success, checkWallet and the
 * interstitial ad to FragmentSuccess. Failure reverts the button so the user can try again. The
 * argument fields and orderno are shared by these asynchronous callbacks.
 */
package com.quasano.fragements;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritro.R;
import com.selritro.databinding.FragmentRechargePaymentBinding;
import com.quasano.activities.MainActivity;
import com.quasano.constants.AppConstant;
import com.quasano.constants.AppGlobal;
import com.quasano.models.ElectricityRechargeResponseModel;
import com.quasano.models.GetAllRechargeOffer;
import com.quasano.models.RechargeResponseModel;
import com.quasano.models.WalletModel;
import com.quasano.utils.AppPreferences;
import com.quasano.webservice.RestClient;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRechargePayment extends Fragment implements View.OnClickListener {

    FragmentRechargePaymentBinding binding;
    MainActivity activity;
    ArrayList<GetAllRechargeOffer.RechargeOfferData.MobileOfferData> armobileoffer = new ArrayList<>();
    ArrayList<GetAllRechargeOffer.RechargeOfferData.DTHOfferData> ardthoffer = new ArrayList<>();
    AppPreferences appPreferences;
    /**
     * The defaults are empty strings, but once the arguments are read a missing key stores null,
     * because Bundle.getString returns null. orderno is set only by a successful mobile recharge,
     * and it is read when FragmentSuccess is started.
     */
    String apnaghar_wallet = "", mobile_no = "", amount = "", promocode_amount = "", operatorid = "",
            aparentid = "", ausername = "", circlename = "", rechargetype = "", operatorname = ""
            , otp = "", kNumber = "", op1 = "", op2 = "", orderno = "";
    /**
     * Holds the server's result amount for mobile recharges and the requested amount for bills.
     */
    String finalamount;
    /**
     * Created and first loaded in onCreateView, then reloaded with the same interstitialAdRequest
     * after each close.
     */
    InterstitialAd mInterstitialAd;
    AdRequest interstitialAdRequest;

    /**
     * The bundle keys must match the ones read in onCreateView. The "circleid" key carries the
     * circle name, which is sent later as circlename.
     */
    public static FragmentRechargePayment newInstance(String amount, String mobno, String operatorid, String operatorname, String circlename, String rechargetype,String op1,String op2,String number) {
        FragmentRechargePayment fragment = new FragmentRechargePayment();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putString("mob_no", mobno);
        bundle.putString("operatorid", operatorid);
        bundle.putString("operatorname", operatorname);
        bundle.putString("circleid", circlename);
        bundle.putString("rechargetype", rechargetype);
        bundle.putString("op1", op1);
        bundle.putString("op2", op2);
        bundle.putString("number", number);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge_payment, container, false);
        activity = (MainActivity) getActivity();
        appPreferences = new AppPreferences(getActivity());
        activity.setTitle(getResources().getString(R.string.recharge_payment));
        // Every value shown and sent later comes from these arguments. Without arguments the
        // fields keep their empty defaults, and then parsing amount below throws.
        Bundle b = getArguments();
        if (b != null) {
            amount = b.getString("amount");
            mobile_no = b.getString("mob_no");
            operatorid = b.getString("operatorid");
            operatorname = b.getString("operatorname");
            rechargetype = b.getString("rechargetype");
            kNumber = b.getString("number");
            circlename = b.getString("circleid");
            try {
                op1 = b.getString("op1");
                op2 = b.getString("op2");
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // executePendingBindings applies the bound values at once instead of on the next frame.
        binding.setAmount(amount);
        binding.setMobileno(mobile_no);
        binding.setOperatorname(operatorname);
        binding.executePendingBindings();

        binding.tvRechargeProceedToRecharge.setOnClickListener(this);

        binding.setWalletamount(appPreferences.getPrefWalletamount());

        // Both strings must parse as numbers, or parseDouble throws while the view is being
        // created. For example, with a wallet of "150" and an amount of "199", 150 − 199 = −49 <
        // 0. The insufficient notice then shows and the proceed button is hidden, so no payment
        // can start from this screen.
        if (Double.parseDouble(appPreferences.getPrefWalletamount()) - Double.parseDouble(amount) < 0) {
            binding.llRemainingwallet.setVisibility(View.GONE);
            binding.llPayableAmount.setVisibility(View.GONE);

            binding.tvInsufficient.setVisibility(View.VISIBLE);
            binding.tvRechargeProceedToRecharge.setVisibility(View.GONE);
            binding.setRemainingamount("0");
        } else {
            binding.llRemainingwallet.setVisibility(View.VISIBLE);
            binding.llPayableAmount.setVisibility(View.VISIBLE);
            binding.tvInsufficient.setVisibility(View.GONE);
            binding.tvRechargeProceedToRecharge.setVisibility(View.VISIBLE);
            // With a wallet of "500" and an amount of "199", the remaining amount is
            // String.valueOf(301.0), shown as "301.0".
            binding.setRemainingamount(String.valueOf(Double.parseDouble(appPreferences.getPrefWalletamount()) - Double.parseDouble(amount)));
        }

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConstant.DEVICEID).build();
        binding.adView.loadAd(adRequest);

        // The interstitial starts loading now, so it has the whole recharge round trip to become
        // ready before showInterstitial checks isLoaded.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAdRequest = new AdRequest.Builder().addTestDevice(AppConstant.DEVICEID).build();
        mInterstitialAd.loadAd(interstitialAdRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            // FragmentSuccess is started from here, after the user dismisses the interstitial,
            // or from showInterstitial when no ad is loaded. The ad is reloaded first so another
            // one is ready. orderno is read at close time, so it must already be set by the
            // recharge response.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                setupAd();
                Intent i = new Intent(getActivity(), FragmentSuccess.class);
                i.putExtra("amount", amount);
                i.putExtra("orderno", orderno);
                startActivity(i);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });

        return binding.getRoot();
    }

    /**
     * Reuses the request built in onCreateView, so the next interstitial is fetched with the same
     * test-device setting.
     */
    private void setupAd() {
        mInterstitialAd.loadAd(interstitialAdRequest);
    }

    /**
     * Shows the loaded ad, whose close opens FragmentSuccess; with no ad loaded it opens it at once.
     */
    private void showInterstitial() {
        Log.e("tag", "load");
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Intent i = new Intent(getActivity(), FragmentSuccess.class);
            i.putExtra("amount", amount);
            i.putExtra("orderno", orderno);
            startActivity(i);
        }
    }

    /**
     * Refreshes the stored wallet balance after a recharge. It also shows the interstitial 500 ms
     * after any response arrives, whatever the status, and at once when the request fails.
     */
    public void checkWallet() {


        // check internet connection
        if (AppGlobal.isNetwork(getActivity())) {

            // create object of HashMap class
            Map<String, String> options = new HashMap<String, String>();
            // The wallet query is keyed by the stored login id and parent id.
            options.put(AppConstant.Param_username, appPreferences.getPrefLoginid());
            options.put(AppConstant.Param_parentid, appPreferences.getKeyParentid());

            Call<WalletModel> call = new RestClient(getActivity()).getInstance().get().checkWallet(options);
            call.enqueue(new Callback<WalletModel>() {
                @Override
                public void onResponse(Call<WalletModel> call, Response<WalletModel> response) {

                    // The delayed display is posted before the body is checked. The success screen
                    // therefore follows even when the body is null or the status is neither
                    // success nor Unauthorized.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                showInterstitial();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);


                    // Only a "success" status, in any letter case, overwrites the stored balance.
                    // "Unauthorized" logs the user out, and any other status leaves the stored
                    // balance as it was.
                    if (response.body() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            appPreferences.setPrefWalletamount(response.body().getWalletamount());
                        } else if (response.body().getStatus().equalsIgnoreCase("Unauthorized")) {
                            AppGlobal.forceLogout(getActivity());
                        }
                    }

                }

                @Override
                public void onFailure(Call<WalletModel> call, Throwable t) {
                    showInterstitial();
                }
            });

        } else {
            // When offline, only a snackbar appears. No interstitial is shown and FragmentSuccess
            // is not opened, so the button stays in its done state.
            AppGlobal.showSnakeBar(getActivity(), binding.llMain, getString(R.string.network_error));
        }
    }


    /**
     * Posts the recharge with the mobile number, operator id, amount, parent id, circle name and
     * the operatorname field. A "Success" status is compared case-sensitively, while
     * "Unauthorized" is matched in any case. On success, amount and orderno are stored before
     * success() runs, so they are set by the time FragmentSuccess is started.
     */
    public void doMobileRecharge(final String mobile_no, final String op_id, final String amount, String circlename) {
        if (AppGlobal.isNetwork(getActivity())) {

            Map<String, String> options = new HashMap<String, String>();
            options.put("mobileno", mobile_no);

            options.put("operatorid", op_id);
            options.put("amount", amount);
            options.put("parentid", appPreferences.getKeyParentid());
            options.put("circlename", circlename);
            options.put("op_name", operatorname);

            Log.e("TAG", "Result : " + options);

            Call<RechargeResponseModel> call = new RestClient(getActivity()).getInstance().get().MobileRecharge(options);
            call.enqueue(new Callback<RechargeResponseModel>() {
                @Override
                public void onResponse(Call<RechargeResponseModel> call, Response<RechargeResponseModel> response) {

                    Log.e("TAG", "Result : " + options);
                    Log.e("TAG", "Result : " + response.toString());

                    if (response.body() != null) {
                        // Exceptions here, such as a null status or result, are only logged. In
                        // that case the button is neither finished nor reverted.
                        try {
                            if (response.body().getStatus().equals("Success")) {
                                finalamount = response.body().getResult().getAmount();
                                orderno = response.body().getResult().getOrderno();
                                success();
                            } else if (response.body().getStatus().equalsIgnoreCase("Unauthorized")) {
                                AppGlobal.forceLogout(getActivity());
                            } else {
                                // The button is reverted first, then the server's message is shown
                                // in a dialog.
                                error();
                                AppGlobal.showAlertDialog(getActivity(), response.body().getMessage(), "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (response.errorBody() != null) {
                        try {
                            error();
                            AppGlobal.handleError(response.errorBody().string());
                            AppGlobal.showSnakeBar(getActivity(), binding.llMain, getResources().getString(R.string.error_fetching_response));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RechargeResponseModel> call, Throwable t) {
                    try {
                        // A transport failure only reverts the button and shows no message.
                        error();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } else {
            // The button is reverted here too, because onClick has already started its loading
            // animation.
            error();
            AppGlobal.showSnakeBar(getActivity(), binding.llMain, getString(R.string.network_error));
        }
    }

    /**
     * Builds the bill request from the parent id ("mid"), the operatorname and mobile_no fields,
     * and the amount, op1 and op2 arguments. Success uses the requested amount as finalamount and
     * leaves orderno unchanged, normally the empty default, so FragmentSuccess hides its
     * order-number row. A failure status shows the server's Rmsg in a snackbar.
     */
    public void doElectricityRecharge(final String acno, final String op_id, final String amount, String aparentid, String ausername, String op1, String op2, String user_id, String kNumber) {


        // check internet connection
        if (AppGlobal.isNetwork(getActivity())) {

            // create object of HashMap class
            Map<String, String> options = new HashMap<String, String>();
            options.put("mid", appPreferences.getKeyParentid());
            options.put("ElectricityBoard", operatorname);
            options.put("Number", mobile_no);
            options.put("Amount", amount);
            options.put("optional1", op1);
            options.put("optional2", op2);

            Log.d("datas",options.toString());

            Log.e("TAG", "Result : " + options);

            Call<ElectricityRechargeResponseModel> call = new RestClient(getActivity()).getInstance().get().ElectircityRecharge(options);
            call.enqueue(new Callback<ElectricityRechargeResponseModel>() {
                @Override
                public void onResponse(Call<ElectricityRechargeResponseModel> call, Response<ElectricityRechargeResponseModel> response) {

                    Log.e("TAG", "Result : " + options);
                    Log.e("TAG", "Result : " + response.toString());

                    if (response.body() != null) {
                        try {
                            if (response.body().getRstatus().equals("Success")) {
                                finalamount = amount;
                                success();
                            } else if (response.body().getRstatus().equalsIgnoreCase("Unauthorized")) {
                                AppGlobal.forceLogout(getActivity());
                            } else {
                                error();
                                AppGlobal.showSnakeBar(getActivity(), binding.llMain, response.body().getRmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (response.errorBody() != null) {
                        try {
                            error();
                            AppGlobal.handleError(response.errorBody().string());
                            AppGlobal.showSnakeBar(getActivity(), binding.llMain, getResources().getString(R.string.error_fetching_response));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ElectricityRechargeResponseModel> call, Throwable t) {
                    error();
                }
            });

        } else {
            error();
            AppGlobal.showSnakeBar(getActivity(), binding.llMain, getString(R.string.network_error));
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animated proceed button is disposed together with the fragment.
        binding.tvRechargeProceedToRecharge.dispose();
    }

    /**
     * Ends the loading animation in orange with a tick. checkWallet then refreshes the balance and
     * leads on to the interstitial and FragmentSuccess.
     */
    public void success() {

        binding.tvRechargeProceedToRecharge.doneLoadingAnimation(ContextCompat.getColor(getActivity(), R.color.orange), BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
        checkWallet();

    }

    /**
     * Ends the animation in red with a cross, then reverts the button 500 ms later so it can be
     * clicked again. Any exception from the delayed revert is only logged.
     */
    public void error() {

        binding.tvRechargeProceedToRecharge.doneLoadingAnimation(ContextCompat.getColor(getActivity(), R.color.red), BitmapFactory.decodeResource(getResources(), R.drawable.cross));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.tvRechargeProceedToRecharge.revertAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recharge_proceed_to_recharge:

                binding.tvRechargeProceedToRecharge.startAnimation();
                // The request is sent 3000 ms after the animation starts. A rechargetype of
                // "bill", in any case, selects the bill payment, and any other value selects a
                // mobile recharge. A null rechargetype throws inside the try, and the exception is
                // only logged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (rechargetype.equalsIgnoreCase("bill")) {
                                doElectricityRecharge(mobile_no, operatorid, amount, aparentid, ausername, op1, op2, appPreferences.getPrefLoginid(), kNumber);
                            } else {
                                doMobileRecharge(mobile_no, operatorid, amount, circlename);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3000);

                break;
        }
    }
}
