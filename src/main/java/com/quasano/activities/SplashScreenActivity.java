package com.quasano.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selritro.R;
import com.selritro.databinding.ActivitySplashScreenBinding;
import com.quasano.utils.AppPreferences;

/**
 * The launcher. It opens MainActivity for a logged-in user and LoginActivity otherwise; either
 * helper finishes this screen, so back does not return here.
 */
public class SplashScreenActivity extends AppCompatActivity {
    ActivitySplashScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        if (new AppPreferences(this).isLogin()) {
            MainActivity.startActivity(this, new Bundle());
        } else {
            LoginActivity.startActivity(this, new Bundle());
        }
    }
}
