/*
 * Signs a user in: the login button's click checks the two text fields, starts a progress
 * animation on the button and, after a delay, posts the credentials to the login endpoint. A
 * successful reply is stored in AppPreferences and the user moves on to MainActivity. Other
 * outcomes play a failure animation on the same button through error(). success() and error()
 * drive that button's animation, and onDestroy releases it.
 */
package com.quasano.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.selritro.R;
import com.selritro.databinding.ActivityLoginBinding;
import com.quasano.constants.AppConstant;
import com.quasano.constants.AppGlobal;
import com.quasano.models.LoginResponseModel;
import com.quasano.utils.AppPreferences;
import com.quasano.webservice.RestClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity  implements View.OnClickListener{
ActivityLoginBinding binding;
    AppPreferences appPreferences;
    /**
     * Opens the login screen with the given extras and finishes the calling activity, so pressing
     * back from login does not return to it.
     */
    public static void startActivity(Activity activity, Bundle mBundle) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtras(mBundle);
        activity.startActivity(intent);
        activity.finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; the binding object is the only handle the
        // class uses to reach its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        appPreferences=new AppPreferences(this);
        // Status bar colouring exists only from Lollipop on, so older devices keep their default
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        binding.tvLogin.setOnClickListener(this);
        binding.tvForgot.setOnClickListener(this);
    }
    /**
     * Sends the credentials as a key-value map and reports the outcome through the button
     * animation. Without a network it fails at once with a snackbar and never calls the server.
     */
    public void apnaGharLogin(String uname, String password)
    {
        if (AppGlobal.isNetwork(this)) {

            Map <String, String> options = new HashMap <String, String>();
            options.put(AppConstant.Param_username,uname);
            options.put(AppConstant.Param_password,password);

            // The call is queued rather than run, so this method returns at once; Retrofit
            // delivers the callback on the main thread on Android, which lets it update views
            // directly.
            Call <LoginResponseModel> call = new RestClient(LoginActivity.this).getInstance().get().ApnagharLogin(options);
            call.enqueue(new retrofit2.Callback <LoginResponseModel>() {
                @Override
                public void onResponse(Call <LoginResponseModel> call, Response <LoginResponseModel> response) {

                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // The status text is compared without case, so "Success" also
                                // counts; any status other than success or unauthorized is treated
                                // as a failed login.
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    appPreferences.setPrefLoginid(response.body().getLoginid());
                                    appPreferences.setKeyParentid(response.body().getParentid());
                                    appPreferences.setPrefFname(response.body().getFname());
                                    appPreferences.setPrefMobileno(response.body().getMobileno());
                                    appPreferences.setPrefWalletamount(response.body().getWalletamount());
                                    // The login flag is written last, after every profile field
                                    // from the reply has been stored.
                                    appPreferences.setLogin(true);
                                    success();
                                }
                                else if (response.body().getStatus().equalsIgnoreCase("Unauthorized")) {
                                    // An unauthorized status hands control to the app-wide forced
                                    // logout instead of the failure animation.
                                    AppGlobal.forceLogout(LoginActivity.this);
                                } else {
                                    error();
                                }
                            }
                        }
                        else {
                            // A non-2xx HTTP status gets both the failure animation and a generic
                            // fetch-error message.
                            error();
                            AppGlobal.showSnakeBar(LoginActivity.this, binding.llMain, getResources().getString(R.string.error_fetching_response));
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call <LoginResponseModel> call, Throwable t) {
                    // Network and conversion failures arrive here and only animate the failure,
                    // with no message.
                    error();
                }
            });
        }
        else {
            error();
            AppGlobal.showSnakeBar(this, binding.llMain, getString(R.string.network_error));
        }
    }
    /**
     * Finishes the button animation with a tick, then waits 500 ms so it stays visible before
     * MainActivity.startActivity opens the main screen and finishes this one.
     */
    public void success() {
        binding.tvLogin
                .doneLoadingAnimation(ContextCompat.getColor(this, R.color.orange),
                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            try {
                MainActivity.startActivity(LoginActivity.this,new Bundle());
            }catch (Exception ex) {
                ex.printStackTrace();
            }
            }
        }, 500);
    }
    /**
     * Shows a cross on the button, then after 500 ms reverts it to its normal state so the user
     * can try again.
     */
    public void error() {
        binding.tvLogin
                .doneLoadingAnimation(ContextCompat.getColor(this, R.color.red),
                        BitmapFactory.decodeResource(getResources(), R.drawable.cross));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    binding.tvLogin.revertAnimation();
                }catch (Exception ex) {ex.printStackTrace();}
            }
        }, 500);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the animated button's resources when the activity goes away.
        binding.tvLogin.dispose();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tvForgot:
                ForgotPasswordActivity.startActivity(LoginActivity.this,new Bundle());
                break;
            case R.id.tvLogin:
                // Fields are checked after trimming, so input made only of spaces is rejected, but
                // the untrimmed text is what gets sent.
                if (binding.edUsername.getText().toString().trim().equals("")) {
                    AppGlobal.showSnakeBar(LoginActivity.this, binding.llMain, getResources().getString(R.string.error_username));
                } else if (binding.edPassword.getText().toString().trim().equals("")) {
                    AppGlobal.showSnakeBar(LoginActivity.this, binding.llMain, getResources().getString(R.string.error_password));
                } else {
                    binding.tvLogin.startAnimation();
                    // The request starts 3000 ms after the loading animation begins, and the field
                    // values are read when the runnable runs, not when the button was pressed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                apnaGharLogin(binding.edUsername.getText().toString(),binding.edPassword.getText().toString());
                            }catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, 3000);
                }
                break;

        }
    }
}
