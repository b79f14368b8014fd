/*
 * Checks the home screen and navigation in MainActivity. Home must show the account name and the
 * wallet fetched from the server. Each tile must open its screen with the right title and header,
 * and back must return home. Back at home must ask before exiting. assertHomeHeader pins the state
 * of the two headers, one for home and one for every other screen. Further tests cover screen
 * restore when the activity is recreated, and logout when the wallet request is refused.
 */
package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.quasano.activities.LoginActivity;
import com.quasano.activities.MainActivity;
import com.quasano.container.HomeContainerFragment;
import com.quasano.fragements.FragmentBillRecharge;
import com.quasano.fragements.FragmentDTHRecharge;
import com.quasano.fragements.FragmentDatacardRecharge;
import com.quasano.fragements.FragmentHome;
import com.quasano.fragements.MobileRechargeFragment;
import com.quasano.fragements.MyAccountFragment;
import com.quasano.fragements.RechargeHomeFragment;
import com.selritro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 5: home shows name and the server's wallet; each tile opens its screen; back returns; back at home asks to exit. */
public class HomeTest extends AppTestSupport {

    private static void assertHomeHeader(MainActivity main, boolean home) {
        // Home mode shows the home header and hides the other one, and other screens must show the
        // reverse, so both views are checked.
        assertEquals(home, main.findViewById(R.id.llHomeHeader).getVisibility() == View.VISIBLE);
        assertEquals(home, main.findViewById(R.id.llOtherHeader).getVisibility() == View.GONE);
    }

    @Test
    public void homeShowsNameAndServerWallet() {
        loggedIn();
        // A stored wallet different from the server's value; home must overwrite it with what the
        // server reports.
        prefs().setPrefWalletamount("1.00");
        String wallet = wallet().toPlainString();
        MainActivity main = startMain();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof HomeContainerFragment);
        assertTrue(shown(main) instanceof FragmentHome);
        View home = shown(main).getView();
        // The wallet text appears only after the fetch, so the test polls for "Rs. " followed by
        // the server's balance.
        waitFor(() -> find(home, "Rs. " + wallet, true) != null);
        assertNotNull(find(home, "Ravi Kumar", true));
        assertEquals(wallet, prefs().getPrefWalletamount());
        assertHomeHeader(main, true);
    }

    @Test
    public void tilesOpenTheirScreensAndBackReturnsThenAsksToExit() throws Exception {
        loggedIn();
        MainActivity main = startMain();
        // Parallel arrays, one entry per tile: the tile id, the fragment class it opens and the
        // title it sets, matched by index.
        int[] tiles = {R.id.llMobileRecharge, R.id.llDthRecharge, R.id.llElectricityBill, R.id.LLDatacard,
                R.id.LLMyAccount, R.id.LLRecharge};
        Class<?>[] screens = {MobileRechargeFragment.class, FragmentDTHRecharge.class, FragmentBillRecharge.class,
                FragmentDatacardRecharge.class, MyAccountFragment.class, RechargeHomeFragment.class};
        int[] titles = {R.string.mobilerecharge, R.string.dthrecharge, R.string.electricitybill, R.string.datacard,
                R.string.home_myaccount, R.string.recharge_history};
        for (int i = 0; i < tiles.length; i++) {
            Class<?> screen = screens[i];
            Fragment home = shown(main);
            List<Fragment> underAd = new ArrayList<>();
            // The history tile goes through an interstitial ad. A listener is set through
            // reflection on the home fragment's ad field to record which screen was shown when the
            // ad closed.
            if (tiles[i] == R.id.LLRecharge) {
                java.lang.reflect.Field field = FragmentHome.class.getDeclaredField("mInterstitialAd");
                field.setAccessible(true);
                ((InterstitialAd) field.get(home)).setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        underAd.add(shown(main));
                    }
                });
            }
            click(home.getView(), tiles[i]);
            waitFor(() -> screen.isInstance(shown(main)));
            if (tiles[i] == R.id.LLRecharge) {
                // The ad must close exactly once, with home still showing beneath it, before
                // history opens.
                assertEquals(1, underAd.size());
                assertTrue(underAd.get(0) instanceof FragmentHome);
            }
            settle(500);
            assertEquals(main.getString(titles[i]), text(main, R.id.tvName));
            assertHomeHeader(main, false);
            // Even indexes leave through the header's back button and odd ones through system
            // back, so both paths are covered.
            if (i % 2 == 0) {
                click(main.getWindow().getDecorView(), R.id.ivBack);
            } else {
                main.onBackPressed();
            }
            waitFor(() -> shown(main) instanceof FragmentHome);
            assertHomeHeader(main, true);
            // Back from a sub-screen must not raise the exit dialog.
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        }

        // Back at home raises the exit dialog instead of finishing.
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(exit);
        assertTrue(exit.isShowing());
        assertEquals(main.getString(R.string.exit_mesg), shadowOf(exit).getMessage().toString());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dialog's dismissal run before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        // The negative button cancels the exit, leaving the activity running on home.
        assertFalse(main.isFinishing());
        assertTrue(shown(main) instanceof FragmentHome);
    }

    @Test
    public void recreatedMainKeepsTheOpenScreenAndBackReturnsHome() {
        loggedIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = controller.get();
        waitFor(() -> shown(first) != null);
        open(first, R.id.LLMyAccount, MyAccountFragment.class);
        // After recreation, as on a configuration change, the open My account screen must come
        // back instead of home, and back must still lead home.
        MainActivity main = controller.recreate().get();
        waitFor(() -> shown(main) != null);
        settle(300);
        assertTrue(shown(main) instanceof MyAccountFragment);
        main.onBackPressed();
        waitFor(() -> shown(main) instanceof FragmentHome);
    }

    @Test
    public void unauthorizedWalletAnswerLogsOut() {
        loggedIn();
        prefs().setKeyParentid("5002"); // ravi's login with meena's parent id: the server refuses it
        MainActivity refused = startMain();
        // The refused wallet request must start the login screen, finish MainActivity and clear
        // the stored login.
        waitFor(() -> shadowOf(refused).peekNextStartedActivity() != null);
        Intent login = shadowOf(refused).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(refused.isFinishing());
        assertFalse(prefs().isLogin());
        assertEquals("", prefs().getPrefLoginid());
    }
}
