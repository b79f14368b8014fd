/*
 * Shows the recharge result using the amount and orderno extras, and shows the order-number row
 * only when orderno is non-empty. The back key, the home button and the back icon all open
 * MainActivity with an empty bundle instead of returning to the payment screen.
 */
package com.quasano.fragements;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.selritro.R;
import com.selritro.databinding.FrgSuccessBinding;
import com.quasano.activities.MainActivity;
import com.quasano.utils.AppPreferences;

public class FragmentSuccess extends AppCompatActivity implements View.OnClickListener {

    FrgSuccessBinding binding;
    AppPreferences appPreferences;
    String amount ="", orderno ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.frg_success);

        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // only for lollipop and newer versions
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }
        appPreferences = new AppPreferences(this);

        Bundle b =getIntent().getExtras();
        if(b !=null){
            amount = b.getString("amount");
            orderno = b.getString("orderno");

            binding.setAmount(amount);
            binding.setOrderno(orderno);
            binding.executePendingBindings();
        }

        // Both the null and the empty case hide the row: null when extras or the key are missing,
        // empty when a bill payment passed its default orderno.
        if(orderno !=null && !orderno.equalsIgnoreCase("")){
            binding.llOrderno.setVisibility(View.VISIBLE);
        }else{
            binding.llOrderno.setVisibility(View.GONE);
        }


        binding.tvBackToHome.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);


    }

    @Override
    public void onBackPressed() {
        // Overrides the default finish, so the back key cannot return to the payment screen.
        MainActivity.startActivity(this, new Bundle());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back_to_home:
                MainActivity.startActivity(this, new Bundle());

                break;
            case R.id.ivBack :
                MainActivity.startActivity(this, new Bundle());

                break;
        }
    }
}
