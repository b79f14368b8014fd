/*
 * Requests a password reset for a username and mobile number. onClick checks that both fields are
 * non-blank, starts the button animation and, after 3 seconds, doForgotPassword posts them. A
 * "success" status leads to success, which after 500 ms shows the server message in a dialog whose
 * Ok button opens the login screen; other outcomes run error and show a snackbar, except
 * "Unauthorized", which forces a logout. The static startActivity opens this screen with the given
 * extras and finishes the caller.
 */
package com.quasano.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.selritro.R;
import com.selritro.databinding.ActivityForgotPasswordBinding;
import com.quasano.constants.AppConstant;
import com.quasano.constants.AppGlobal;
import com.quasano.models.ForgotPasswordResponseModel;
import com.quasano.webservice.RestClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityForgotPasswordBinding binding;

    /**
     * Copies mBundle into the intent extras, starts this screen, then finishes the calling
     * activity so back does not return to it.
     */
    public static void startActivity(Activity activity, Bundle mBundle) {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        intent.putExtras(mBundle);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        binding.tvResetBtn.setOnClickListener(this);
        binding.login.setOnClickListener(this);
    }

    /**
     * The message dialog appears 500 ms after the done animation, so the done icon is seen first.
     */
    public void success(final String mesg) {
        binding.tvResetBtn.doneLoadingAnimation(ContextCompat.getColor(this, R.color.orange),
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    displayAlertDilog(ForgotPasswordActivity.this, getResources().getString(R.string.message), mesg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

    }

    /**
     * Shows a red cross on the button, then after 500 ms reverts it so the form can be submitted
     * again.
     */
    public void error() {
        binding.tvResetBtn.doneLoadingAnimation(ContextCompat.getColor(this, R.color.red),
                BitmapFactory.decodeResource(getResources(), R.drawable.cross));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.tvResetBtn.revertAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.tvResetBtn.dispose();
    }

    /**
     * Posts to forgotPassword with username and mobile number.
     */
    public void doForgotPassword(String username, String mobileno) {
        if (AppGlobal.isNetwork(this)) {
            Map<String, String> options = new HashMap<>();
            options.put(AppConstant.Param_username, username);
            options.put(AppConstant.Param_mobileno, mobileno);

            RestClient restClient = new RestClient(ForgotPasswordActivity.this);
            restClient.getInstance().get().forgotPassword(options).
                    enqueue(new Callback<ForgotPasswordResponseModel>() {
                        @Override
                        public void onResponse(Call<ForgotPasswordResponseModel> call, Response<ForgotPasswordResponseModel> response) {
                            try {
                                // Status must be exactly "success" in lowercase; "Success" falls
                                // through to the else branch and shows the server message as an
                                // error. "Unauthorized" matches in any case.
                                if (response.body().getStatus().equals("success")) {
                                    success(response.body().getMesg());
                                } else if (response.body().getStatus().equalsIgnoreCase("Unauthorized")) {
                                    AppGlobal.forceLogout(ForgotPasswordActivity.this);
                                } else {
                                    error();
                                    AppGlobal.showSnakeBar(ForgotPasswordActivity.this, binding.llMain, response.body().getMesg());
                                }
                            } catch (Exception e) {
                                // An HTTP error status leaves the body null.
                                e.printStackTrace();
                                error();
                                AppGlobal.showSnakeBar(ForgotPasswordActivity.this, binding.llMain, getResources().getString(R.string.error_fetching_response));
                            }
                        }

                        @Override
                        public void onFailure(Call<ForgotPasswordResponseModel> call, Throwable t) {
                            // Reached when the call could not complete at all; shows the network
                            // error rather than a server message.
                            error();
                            AppGlobal.showSnakeBar(ForgotPasswordActivity.this, binding.llMain, getString(R.string.network_error));
                        }
                    });


        } else {
            // Without a network the request is never sent and the animation started by the click
            // ends in the error state.
            error();
            AppGlobal.showSnakeBar(this, binding.llMain, getString(R.string.network_error));
        }
    }


    /**
     * Builds a titled dialog with a single Ok button; tapping it hands an empty Bundle to
     * LoginActivity.startActivity with this activity as the caller.
     */
    public void displayAlertDilog(Context mContext, String title, String msg) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                LoginActivity.startActivity(ForgotPasswordActivity.this, new Bundle());
                            }
                        }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // Opens login without finishing this screen, so back returns here.
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_reset_btn:

                // Blank checks use trimmed text; the error shown on the username field is the
                // R.string.username text itself.
                if (binding.email.getText().toString().trim().length() == 0) {
                    binding.email.setError(getResources().getString(R.string.username));
                } else if (binding.edMobileno.getText().toString().trim().length() == 0) {
                    binding.edMobileno.setError(getResources().getString(R.string.entermobileno));
                } else {
                    binding.tvResetBtn.startAnimation();
                    // The request is sent 3000 ms after the click, with the fields read again when
                    // the delay ends; their raw untrimmed text is sent, so " user" is posted with
                    // its leading space.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                doForgotPassword(binding.email.getText().toString(), binding.edMobileno.getText().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 3000);
                }
                break;
        }

    }

}
