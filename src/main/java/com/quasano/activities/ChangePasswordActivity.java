/*
 * Lets the user change their password. onClick checks the three fields, starts the button's
 * loading animation and, 3 seconds later, doChangePassword posts the parent id with the old and
 * new passwords. The response leads to success, which shows a done icon and then closes the screen
 * or opens LoginActivity, to error, which shows a cross and resets the button, or to a forced
 * logout. The "change" intent extra decides both whether the login links are hidden and where
 * success leads.
 */
package com.quasano.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.selritro.R;
import com.selritro.databinding.ActivityChangePasswordBinding;
import com.quasano.constants.AppConstant;
import com.quasano.constants.AppGlobal;
import com.quasano.models.ChangePasswordResponseModel;
import com.quasano.utils.AppPreferences;
import com.quasano.webservice.RestClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityChangePasswordBinding binding;
    AppPreferences appPreferences;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_change_password);
        appPreferences=new AppPreferences(this);

        if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        try{

            // Opened with "change" set to "profile", the login links are hidden; a missing extra
            // throws and the catch leaves them shown.
            if(getIntent().getStringExtra("change").equals("profile")){
                binding.tvAlreadyAccount.setVisibility(View.GONE);
                binding.tvLogin.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        binding.tvResetPasswordBtn.setOnClickListener(this);
    }

    /**
     * Shows the done state, then after 500 ms finishes when opened from profile, and otherwise
     * opens LoginActivity.
     */
    public void success() {
        // Ends the loading animation with an orange fill and a done icon before the delayed
        // navigation.
        binding.tvResetPasswordBtn.doneLoadingAnimation(ContextCompat.getColor(this, R.color.orange),
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{

                    // A missing "change" extra throws here, so the catch runs and the screen
                    // neither closes nor opens LoginActivity.
                    if(getIntent().getStringExtra("change").equals("profile")){
                        ChangePasswordActivity.this.finish();
                    } else {
                        Intent main = new Intent(ChangePasswordActivity.this,LoginActivity.class);
                        // LoginActivity is started without finishing this activity, so it stays on
                        // the back stack.
                        startActivity(main);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }, 500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.tvResetPasswordBtn.dispose();
    }

    /**
     * Shows a red cross on the button, then after 500 ms reverts it to its normal state so the
     * user can submit again.
     */
    public void error() {
        binding.tvResetPasswordBtn.doneLoadingAnimation(ContextCompat.getColor(this, R.color.red),
                BitmapFactory.decodeResource(getResources(), R.drawable.cross));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.tvResetPasswordBtn.revertAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

    }

    /**
     * confirm_password is accepted but not put in the request; only the parent id, old password
     * and new password are sent.
     */
    private void doChangePassword(String old_password,String new_password,String confirm_password) {
        if (AppGlobal.isNetwork(this)) {
            Map<String, String> options = new HashMap<>();
            // The parent id comes from saved preferences, not from the form.
            options.put(AppConstant.Param_parentid, appPreferences.getKeyParentid());
            options.put(AppConstant.Param_oldpassword, old_password);
            options.put(AppConstant.Param_newpassword, new_password);

            RestClient restClient = new RestClient(ChangePasswordActivity.this);
            restClient.getInstance().get().changePassword(options).
                    enqueue(new Callback<ChangePasswordResponseModel>() {
                        @Override
                        public void onResponse(Call<ChangePasswordResponseModel> call, Response<ChangePasswordResponseModel> response) {

                            try {
                                // "Success" must match exactly, while "Unauthorized" matches in
                                // any case. A null body throws here, and the catch shows the error.
                                if (response.body().getStatus().equals("Success"))
                                {
                                    success();
                                }else if (response.body().getStatus().equalsIgnoreCase("Unauthorized")){
                                    AppGlobal.forceLogout(ChangePasswordActivity.this);
                                }
                                else
                                {
                                    error();
                                    // For any other status the server message is shown; a null
                                    // message throws at toString and falls through to the catch,
                                    // which shows the generic error.
                                    AppGlobal.showSnakeBar(ChangePasswordActivity.this, binding.llMain, response.body().getMesg().toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                error();
                                AppGlobal.showSnakeBar(ChangePasswordActivity.this, binding.llMain, getResources().getString(R.string.error_fetching_response));
                            }
                        }

                        @Override
                        public void onFailure(Call<ChangePasswordResponseModel> call, Throwable t) {
                            // Called when the call could not complete, such as no connection or a
                            // timeout, as opposed to an error status.
                            error();
                            AppGlobal.showSnakeBar(ChangePasswordActivity.this, binding.llMain, getString(R.string.network_error));
                        }
                    });


        } else {
            // Without a network the request is never sent; error() runs at once and ends the
            // animation started by the click.
            error();
            AppGlobal.showSnakeBar(this, binding.llMain, getString(R.string.network_error));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_reset_password_btn:
                // Empty checks use trimmed text, the match compares the raw text, and the raw text
                // is sent. Example: new "abc " and confirm "abc" do not match.
                if (binding.etOldPassword.getText().toString().trim().length() == 0) {
                    binding.etOldPassword.setError("Enter Old Password");
                }
                else if (binding.etNewPassword.getText().toString().trim().length() == 0) {
                    binding.etNewPassword.setError("Enter New Password");
                }
                else if (binding.etConfirmPassword.getText().toString().trim().length() == 0) {
                    binding.etConfirmPassword.setError("Enter Confirm Password");
                }
                else if (!binding.etNewPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString())) {
                    binding.etConfirmPassword.setError("Password must match");
                }
                else {
                    binding.tvResetPasswordBtn.startAnimation();
                    // The request is sent 3000 ms after the click while the button animates; the
                    // fields are read again when the delay ends, so edits made in the meantime are
                    // what gets sent.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try
                            {
                                doChangePassword(binding.etOldPassword.getText().toString(),binding.etNewPassword.getText().toString(),binding.etConfirmPassword.getText().toString());
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 3000);
                }
                break;
        }

    }

}
