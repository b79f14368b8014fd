/*
 * Shows the user's wallet amount, first name and mobile number, read from AppPreferences and bound
 * into the layout once when the view is created, and offers change-password and logout actions.
 * The values shown reflect the preferences at creation time and are not refreshed later.
 */
package com.quasano.fragements;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritro.R;
import com.selritro.databinding.MyaccountfragmentBinding;
import com.quasano.activities.ChangePasswordActivity;
import com.quasano.activities.MainActivity;
import com.quasano.constants.AppConstant;
import com.quasano.constants.AppGlobal;
import com.quasano.utils.AppPreferences;
import com.google.android.gms.ads.AdRequest;

public class MyAccountFragment extends Fragment implements View.OnClickListener {
    MyaccountfragmentBinding binding;
    MainActivity activity;
    AppPreferences appPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.myaccountfragment, container, false);

        appPreferences = new AppPreferences(getActivity());
        binding.setAmount(appPreferences.getPrefWalletamount());
        binding.setName(appPreferences.getPrefFname());
        binding.setMobile(appPreferences.getPrefMobileno());
        // Applies the three bound values right away instead of waiting for the next frame.
        binding.executePendingBindings();

        binding.changePasswordBtn.setOnClickListener(this);
        binding.llLogout.setOnClickListener(this);

        activity = (MainActivity) getActivity();

        activity.setTitle(getResources().getString(R.string.home_myaccount));

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConstant.DEVICEID).build();
        binding.adView.loadAd(adRequest);

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_password_btn:
                Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
                // Opens the password screen with the extra "change" set to "profile".
                intent.putExtra("change", "profile");
                startActivity(intent);
                break;

            case R.id.llLogout:
                // Hands logout to AppGlobal's dialog, which receives the host activity.
                AppGlobal.showLogoutDialog(getActivity());
                break;
        }

    }
}
