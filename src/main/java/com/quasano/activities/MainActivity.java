/*
 * Hosts the signed-in screen. It puts a home container fragment into the body, switches the header
 * between a home layout and another layout depending on the container's inner fragment, and routes
 * back presses through that container. The static AppConstant.currentFragment string, set in
 * manageFragments, is both the transaction tag and the key isStackEmpty uses to find the container
 * again, so the two must match. It also logs an MD5-derived device identifier at start-up.
 */
package com.quasano.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.selritro.R;
import com.selritro.databinding.ActivityMainBinding;
import com.quasano.constants.AppConstant;
import com.quasano.constants.AppGlobal;
import com.quasano.container.BaseContainerFragment;
import com.quasano.container.HomeContainerFragment;
import com.quasano.fragements.FragmentHome;
import com.quasano.utils.AppPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener, View.OnClickListener {
    private Fragment fContainer;
    public static int id = R.id.container_body;
    ActivityMainBinding binding;
    AppPreferences appPreferences;

    boolean isPopFragment;
    String fromfirsttimesignup = "false";

    /**
     * Same pattern as the login screen: starts this activity with the given extras and finishes
     * the caller.
     */
    public static void startActivity(Activity activity, Bundle mBundle) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtras(mBundle);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = this.getWindow();
        // Status bar colouring only applies from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        appPreferences = new AppPreferences(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        // After a recreate the fragment manager restores the container with its inner stack.
        if (savedInstanceState == null) {
            manageFragments(0);
        } else {
            // Re-links the field to the restored container so getCurrentFrg and back handling keep
            // working after a recreate.
            fContainer = getSupportFragmentManager().findFragmentById(R.id.container_body);
        }

        // The ANDROID_ID is hashed into a 32-character uppercase hex string that is only logged
        // here.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
       String deviceId= md5(android_id).toUpperCase();

        Log.i("device id=",deviceId);
    }

    /**
     * Only position 0 is handled; any other position leaves fContainer as it was, and a non-null
     * one is committed again as a replacement under the current tag.
     */
    public void manageFragments(int position) {
        switch (position) {
            case 0:
                fContainer = HomeContainerFragment.newInstance();
                // isStackEmpty later matches this static value, and the same string is the
                // fragment tag passed to replace below.
                AppConstant.currentFragment = getResources().getString(R.string.home);


                break;

        }
        if (fContainer != null) {
            // Do the fragment replacement
            FragmentTransaction fTrans = getSupportFragmentManager()
                    .beginTransaction();
            fTrans.replace(R.id.container_body, fContainer, AppConstant.currentFragment);
            // commit() is asynchronous, so the fragment cannot yet be found by its tag when this
            // method returns.
            fTrans.commit();
        }
    }

    /**
     * Returns the fragment shown inside the container, or null when the container is not a
     * BaseContainerFragment or has nothing showing; exceptions are printed and also give null.
     */
    public Fragment getCurrentFrg() {
        Fragment fragment = null;
        try {
            if (fContainer instanceof BaseContainerFragment) {
                BaseContainerFragment baseContainerFragment = (BaseContainerFragment) fContainer;
                if (baseContainerFragment.getCurrentFragment() != null) {
                    fragment = baseContainerFragment.getCurrentFragment();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    /**
     * Sets the title, hides the subtitle until setType is called, and picks the header by whether
     * the visible inner fragment is FragmentHome.
     */
    public void setTitle(String name) {
        binding.tvName.setText(name);
        binding.tvType.setVisibility(View.GONE);

        if (getCurrentFrg() instanceof FragmentHome) {
            setHomeheader();
        }
        else {
            setOtherheader();
        }
    }

    public void setType(String type) {
        // Only the capitalise-sentences flag is set on the subtitle before it is shown.
        binding.tvType.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        binding.tvType.setVisibility(View.VISIBLE);
        binding.tvType.setText(type);
    }
    public void setHomeheader() {
        binding.llOtherHeader.setVisibility(View.GONE);
        binding.llHomeHeader.setVisibility(View.VISIBLE);
    }
    public void setOtherheader() {
        binding.llOtherHeader.setVisibility(View.VISIBLE);
        binding.llHomeHeader.setVisibility(View.GONE);
    }
    /**
     * Yes closes every activity in this task's affinity through finishAffinity; No only dismisses
     * the dialog.
     */
    public void showExitDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
        alertDialog.setTitle(getResources().getString(R.string.exit_title));
        alertDialog.setMessage(getResources().getString(R.string.exit_mesg));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finishAffinity();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Hides the keyboard, then calls isStackEmpty, which pops one fragment from the home container
     * when it can and returns true in that case. If nothing was popped, the home screen shows the
     * exit dialog and other screens fall back to the default back behaviour. If a fragment was
     * popped, the exit dialog appears only when the fragment now showing is FragmentHome.
     */
    @Override
    public void onBackPressed() {
        try {
            AppGlobal.hideKeyboard(this);
            if (!isStackEmpty()) {
                if (getCurrentFrg() instanceof FragmentHome) {
                    showExitDialog();
                } else {
                    super.onBackPressed();
                }
            }
            else {
                if (getCurrentFrg() instanceof FragmentHome) {
                    showExitDialog();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Hashes the string's bytes in the platform default charset and returns lowercase hex, or an
     * empty string if MD5 is not available. Each byte is masked with 0xFF to stop sign extension
     * and padded to two digits: byte -1 gives 255 and then "ff", byte 10 gives "a" and then "0a",
     * so the 16 digest bytes make 32 characters.
     */
    public static final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    @Override
    public void onBackStackChanged() {

    }

    /**
     * Returns true only when the home container popped a fragment, and the pop happens as a side
     * effect of this check. It returns false when no screen is recorded, when the recorded screen
     * is not home, or when no container is found under the home tag.
     */
    private boolean isStackEmpty() {
        isPopFragment = false;
        if (AppConstant.currentFragment == null) {
            return isPopFragment;
        }
        if (AppConstant.currentFragment.equals(getResources().getString(R.string.home))) {
            BaseContainerFragment baseContainerFragment = (BaseContainerFragment) getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.home));
            if (baseContainerFragment != null) {
                isPopFragment = baseContainerFragment.popFragment();
            }

        }
        return isPopFragment;
    }


    /**
     * The back arrow reuses onBackPressed, so it pops the container stack just as the system back
     * button does; logout is handed to AppGlobal's dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.tvLogout:
                AppGlobal.showLogoutDialog(this);
                break;
        }
    }
}
