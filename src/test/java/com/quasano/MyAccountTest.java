package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasano.activities.ChangePasswordActivity;
import com.quasano.activities.MainActivity;
import com.quasano.fragements.MyAccountFragment;
import com.quasano.utils.AppPreferences;
import com.selritro.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 14: My account shows the stored wallet, name and mobile, and opens change password. */
public class MyAccountTest extends AppTestSupport {

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void myAccountShowsStoredProfileAndOpensChangePassword() {
        loggedIn();
        MainActivity main = startMain();
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        waitFor(() -> shows(shown(main).getView(), "Rs. " + prefs.getPrefWalletamount()));
        prefs.setPrefWalletamount("987.65"); // stored after home's wallet answer: My account reads the store

        click(shown(main).getView(), R.id.LLMyAccount);
        waitFor(() -> shown(main) instanceof MyAccountFragment);
        View account = shown(main).getView();
        assertTrue(shows(account, "Rs. 987.65"));
        assertTrue(shows(account, "Ravi Kumar"));
        assertTrue(shows(account, "9876543210"));

        click(account, R.id.change_password_btn);
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("profile", intent.getStringExtra("change"));
        ChangePasswordActivity change = next(main, ChangePasswordActivity.class);
        assertTrue(change.getWindow().getDecorView().isShown());
    }
}
