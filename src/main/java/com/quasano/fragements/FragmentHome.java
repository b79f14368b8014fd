/*
 * Runs the home dashboard. It shows the user's first name and wallet balance, and six tiles each
 * push a new screen into the parent container fragment. A banner ad and an interstitial ad are
 * loaded on each view creation. The interstitial is reloaded whenever it closes and is shown only
 * from the Recharge tile, and only if it has finished loading. The wallet balance is first saved
 * to preferences and then bound to the layout from there.
 */
package com.quasano.fragements;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritro.R;
import com.selritro.databinding.FragmentHomeBinding;
import com.quasano.activities.MainActivity;
import com.quasano.constants.AppConstant;
import com.quasano.constants.AppGlobal;
import com.quasano.container.BaseContainerFragment;
import com.quasano.models.WalletModel;
import com.quasano.utils.AppPreferences;
import com.quasano.webservice.RestClient;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHome extends Fragment implements View.OnClickListener
{
    FragmentHomeBinding binding;
    MainActivity activity;
    AppPreferences appPreferences;
    InterstitialAd mInterstitialAd;
    /**
     * Kept so setupAd can reuse the same request when reloading the interstitial.
     */
    AdRequest interstitialAdRequest;
    public static FragmentHome newInstance() {
        FragmentHome fragment = new FragmentHome();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives view recreation, for example on returning to this screen, so the
        // layout is inflated only once. The rest of onCreateView still runs each time, so the
        // wallet is fetched, listeners are set and ads load again.
        if(binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        }


        // Preferences are created before checkWallet, which reads the login and parent ids from
        // them.
        appPreferences = new AppPreferences(getActivity());
        binding.setName(appPreferences.getPrefFname());

        checkWallet();

        LinearLayoutManager horizontalLayout = new LinearLayoutManager(getActivity());
        horizontalLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.llMobileRecharge.setOnClickListener(this);
        binding.llDthRecharge.setOnClickListener(this);
        binding.llElectricityBill.setOnClickListener(this);
        binding.LLDatacard.setOnClickListener(this);
        binding.LLMyAccount.setOnClickListener(this);
        binding.LLRecharge.setOnClickListener(this);


        activity = (MainActivity)getActivity();
        // Assumes the host is a MainActivity; a different host throws ClassCastException here.
        activity.setHomeheader();

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConstant.DEVICEID).build();
        binding.adView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAdRequest = new AdRequest.Builder().addTestDevice(AppConstant.DEVICEID).build();
        mInterstitialAd.loadAd(interstitialAdRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Loads a fresh interstitial after each close, so a later tap on the Recharge tile
                // has one ready to show.
                setupAd();

            }
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
            }
        });

        return binding.getRoot();
    }


    private void setupAd()
    {
        mInterstitialAd.loadAd(interstitialAdRequest);
    }


    private void showInterstitial() {
        Log.e("tag","load");
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * for wallet balance
     */
    public void checkWallet()
    {
        if(AppGlobal.isNetwork(getActivity()))
        {
            binding.progrewView.start();

            Map<String, String> options = new HashMap();
            // The request carries the stored login id and parent id under keys defined in
            // AppConstant.
            options.put(AppConstant.Param_username, appPreferences.getPrefLoginid());
            options.put(AppConstant.Param_parentid, appPreferences.getKeyParentid());
            new RestClient(getActivity()).getInstance().get().checkWallet(options).enqueue(new Callback<WalletModel>() {
                @Override
                public void onResponse(Call<WalletModel> call, Response<WalletModel> response)
                {
                    binding.progrewView.stop();
                    if (response.body() != null)
                    {

                        // On "success", compared case-insensitively, the amount is saved and then
                        // read back into the binding, and executePendingBindings applies it at
                        // once. "Unauthorized" logs the user out. Other statuses and a null body
                        // are ignored silently.
                        if(response.body().getStatus().equalsIgnoreCase("success"))
                        {

                            appPreferences.setPrefWalletamount(response.body().getWalletamount());
                            binding.setBalance(appPreferences.getPrefWalletamount());
                            binding.executePendingBindings();
                        }

                        else if( response.body().getStatus().equalsIgnoreCase("Unauthorized") ) {
                            AppGlobal.forceLogout(getActivity());
                        }

                    }
                }

                @Override
                public void onFailure(Call<WalletModel> call, Throwable t) {
                    binding.progrewView.stop();
                    // A failed call stops the progress view and shows the network-error snackbar,
                    // the same message used when no network is available.
                    AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
                }
            });

        }
        else
        {
            AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
        }
    }


    @Override
    public void onClick(View view)
    {
        // Each tile builds a new fragment instance and asks the parent container to replace the
        // current screen with it, passing true. The parent must be a BaseContainerFragment or the
        // cast throws.
        switch (view.getId())
        {
            case R.id.LLMyAccount:
            ((BaseContainerFragment)getParentFragment()).replaceFragment(new MyAccountFragment(),true);
                break;

            case R.id.llMobileRecharge:
                ((BaseContainerFragment)getParentFragment()).replaceFragment(new MobileRechargeFragment(),true);
                break;

            case R.id.llDthRecharge:
                ((BaseContainerFragment)getParentFragment()).replaceFragment(new FragmentDTHRecharge(),true);
                break;

            case R.id.llElectricityBill:
                ((BaseContainerFragment)getParentFragment()).replaceFragment(new FragmentBillRecharge(),true);
                break;

            case R.id.LLDatacard:
                ((BaseContainerFragment)getParentFragment()).replaceFragment(new FragmentDatacardRecharge(),true);
                break;

            case R.id.LLRecharge:
               // The interstitial is shown first, if loaded, and the recharge screen is pushed
               // straight afterwards in either case.
               showInterstitial();
                ((BaseContainerFragment) getParentFragment()).replaceFragment(new RechargeHomeFragment(), true);
                break;

        }


    }
}
