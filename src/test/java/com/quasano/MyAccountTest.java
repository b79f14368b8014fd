package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quasano.activities.ChangePasswordActivity;
import com.quasano.activities.MainActivity;
import com.quasano.fragements.MyAccountFragment;
import com.selritro.R;

import org.junit.Test;

/** Job 14: My account shows the stored wallet, name and mobile, and opens change password. */
public class MyAccountTest extends AppTestSupport {

    @Test
    public void myAccountShowsStoredProfileAndOpensChangePassword() {
        loggedIn();
        MainActivity main = startMain();
        waitFor(() -> find(shown(main).getView(), "Rs. " + prefs().getPrefWalletamount(), true) != null);
        prefs().setPrefWalletamount("987.65"); // stored after home's wallet answer: My account reads the store

        View account = open(main, R.id.LLMyAccount, MyAccountFragment.class).getView();
        assertNotNull(find(account, "Rs. 987.65", true));
        assertNotNull(find(account, "Ravi Kumar", true));
        assertNotNull(find(account, "9876543210", true));

        click(account, R.id.change_password_btn);
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("profile", intent.getStringExtra("change"));
        ChangePasswordActivity change = next(main, ChangePasswordActivity.class);
        assertTrue(change.getWindow().getDecorView().isShown());
    }
}
