/*
 * Exercises the change-password screen against the server. It covers field validation, a refused
 * wrong old password, a server failure, the variant opened from login, and an Unauthorized reply
 * that logs the user out. loginWorks checks each outcome on the server side by trying a login with
 * a given password, so every test checks both the screen and what the server now accepts. The two
 * tests that really change the password restore the original in a finally block, so later tests
 * can still log in with it.
 */
package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quasano.activities.ChangePasswordActivity;
import com.quasano.activities.LoginActivity;
import com.quasano.activities.MainActivity;
import com.quasano.fragements.MyAccountFragment;
import com.quasano.utils.AppPreferences;
import com.selritro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Job 4: My account -> change password; mismatch and empty fields refused, the old one checked; "Unauthorized" logs out. */
public class ChangePasswordTest extends AppTestSupport {

    /**
     * True when the login reply contains the quoted word Success. The password is URL-encoded so
     * characters such as @ arrive intact in the query string.
     */
    private static boolean loginWorks(String password) {
        return ask("899_login.aspx?username=ravi&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8))
                .contains("\"Success\"");
    }

    private static ChangePasswordActivity openFromMyAccount() {
        loggedIn();
        MainActivity main = startMain();
        click(open(main, R.id.LLMyAccount, MyAccountFragment.class).getView(), R.id.change_password_btn);
        ChangePasswordActivity change = next(main, ChangePasswordActivity.class);
        // The "change" extra tells the screen where it was opened from: "profile" for the My
        // account path, versus "login" in the test below.
        assertEquals("profile", change.getIntent().getStringExtra("change"));
        return change;
    }

    /**
     * Fills all three fields and presses the button in one call. A lone space is typed as is,
     * which lets the tests check that blank-looking input is treated as empty.
     */
    private static void submit(ChangePasswordActivity change, String old, String now, String confirm) {
        View window = change.getWindow().getDecorView();
        type(window, R.id.et_old_password, old);
        type(window, R.id.et_new_password, now);
        type(window, R.id.et_confirm_password, confirm);
        click(window, R.id.tv_reset_password_btn);
    }

    @Test
    public void rightOldPasswordChangesItOnServerAndCloses() {
        ChangePasswordActivity change = openFromMyAccount();
        EditText confirm = change.findViewById(R.id.et_confirm_password);
        try {
            // The confirmation differs from the new password by one character, so the screen must
            // refuse it locally and set the error at once.
            submit(change, "ravi@123", "ravi@789", "ravi@788");
            assertEquals("Password must match", String.valueOf(confirm.getError()));
            // Gives any request sent by mistake time to reach the server before the login check
            // proves the password is unchanged.
            settle(3500);
            assertTrue(loginWorks("ravi@123"));
            submit(change, "ravi@123", "ravi@789", "ravi@789");
            // Success closes the screen. The two login checks that follow show the server now
            // takes the new password and no longer takes the old one.
            waitFor(change::isFinishing);
            assertTrue(loginWorks("ravi@789"));
            assertFalse(loginWorks("ravi@123"));
        } finally {
            // Puts the original password back, with @ sent as %40. It runs even when an assertion
            // above failed, so the shared account stays usable.
            ask("899_Changepassword.aspx?parentid=5001&oldpassword=ravi%40789&newpassword=ravi%40123");
        }
    }

    @Test
    public void emptyFieldsAndWrongOldPasswordAreRefused() {
        ChangePasswordActivity change = openFromMyAccount();
        // Each call leaves one field blank and expects that field's own error message.
        submit(change, " ", "ravi@789", "ravi@789");
        assertEquals("Enter Old Password", String.valueOf(((EditText) change.findViewById(R.id.et_old_password)).getError()));
        submit(change, "ravi@123", "", "ravi@789");
        assertEquals("Enter New Password", String.valueOf(((EditText) change.findViewById(R.id.et_new_password)).getError()));
        // The old password is wrong here, yet the empty confirmation is reported straight away. So
        // the field checks come before any server answer.
        submit(change, "not-it", "ravi@789", " ");
        assertEquals("Enter Confirm Password", String.valueOf(((EditText) change.findViewById(R.id.et_confirm_password)).getError()));

        submit(change, "not-it", "ravi@789", "ravi@789");
        waitFor(() -> shows(change, "Old password is incorrect"));
        // After the refusal the screen must stay open with its button enabled, so the user can
        // retry.
        settle(1000);
        assertFalse(change.isFinishing());
        assertTrue(change.findViewById(R.id.tv_reset_password_btn).isEnabled());
        // Neither the refusals nor the wrong old password changed the server's password.
        assertTrue(loginWorks("ravi@123"));

        // Inside whileServerFails the submission must show the generic fetch error. The checks
        // after it require the screen to stay open and usable.
        whileServerFails(() -> {
            submit(change, "ravi@123", "ravi@789", "ravi@789");
            waitFor(() -> shows(change, change.getString(R.string.error_fetching_response)));
        });
        settle(1000);
        assertFalse(change.isFinishing());
        assertTrue(change.findViewById(R.id.tv_reset_password_btn).isEnabled());
    }

    @Test
    public void outsideProfileLoginOpensOnlyOnceChanged() {
        loggedIn();
        // The login variant is built directly from an intent, since My account only opens the
        // profile variant.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class).putExtra("change", "login");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        try {
            submit(change, "not-it", "ravi@789", "ravi@789");
            waitFor(() -> shows(change, "Old password is incorrect"));
            // A wrong old password must not start any activity.
            assertNull(shadowOf(change).getNextStartedActivity());
            submit(change, "ravi@123", "ravi@789", "ravi@789");
            // With the right old password this variant opens the login screen. The finally block
            // then undoes the change.
            waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
            next(change, LoginActivity.class);
            assertTrue(loginWorks("ravi@789"));
        } finally {
            ask("899_Changepassword.aspx?parentid=5001&oldpassword=ravi%40789&newpassword=ravi%40123");
        }
    }

    @Test
    public void unauthorizedAnswerLogsOutAtOnce() {
        ChangePasswordActivity change = openFromMyAccount();
        AppPreferences prefs = prefs();
        prefs.setKeyParentid("9999"); // the stored profile's account is no longer known to the server
        submit(change, "ravi@123", "ravi@789", "ravi@789");
        // The Unauthorized reply must clear the login flag and the stored login id, open the login
        // screen and finish this one.
        waitFor(() -> !prefs.isLogin());
        assertEquals("", prefs.getPrefLoginid());
        Intent login = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(change.isFinishing());
        // The server refused the request, so the original password still logs in.
        assertTrue(loginWorks("ravi@123"));
    }
}
