package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.quasano.activities.MainActivity;
import com.quasano.fragements.FragmentRechargePayment;
import com.quasano.fragements.FragmentSuccess;
import com.quasano.fragements.MobileRechargeFragment;
import com.quasano.models.RechargeModel;
import com.quasano.utils.AppPreferences;
import com.quasano.webservice.Api;
import com.quasano.webservice.RestClient;
import com.selritro.R;
import com.selritro.databinding.FragmentRechargePaymentBinding;
import com.selritro.databinding.FrgSuccessBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;

/** Jobs 11 and 12: the payment screen recharges on the server, then the success screen. */
public class PaymentTest extends AppTestSupport {

    private MainActivity main;

    private static Api api() {
        return new RestClient(RuntimeEnvironment.getApplication()).getInstance().get();
    }

    private static String serverWallet(String login, String parentId) {
        try {
            return api().checkWallet(Map.of("username", login, "parentid", parentId)).execute().body().getWalletamount();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Home (which stores the server's balance), the mobile tile, a number and amount, Proceed.
     * A stale balance, if given, then replaces the stored one, as if spent on another device.
     */
    private FragmentRechargePaymentBinding pay(String number, String amount, String serverWallet, String stale) {
        main = startMain();
        waitFor(() -> serverWallet.equals(prefs().getPrefWalletamount()));
        if (stale != null) {
            prefs().setPrefWalletamount(stale);
        }
        View screen = open(main, R.id.llMobileRecharge, MobileRechargeFragment.class).getView();
        waitFor(() -> ((Spinner) screen.findViewById(R.id.sp_select_operator)).getCount() == 3);
        type(screen, R.id.edit_mobile_no, number);
        type(screen, R.id.et_amount, amount);
        return proceed(main, screen);
    }

    @Test
    public void proceedRechargesOnServerRefreshesWalletAndOpensSuccess() throws IOException {
        loggedIn();
        BigDecimal before = new BigDecimal(serverWallet("ravi", "5001"));
        FragmentRechargePaymentBinding payment = pay("9812345678", "25", before.toPlainString(), null);
        assertEquals("Rs. " + before.toPlainString(), payment.tvWalletAmount.getText().toString());
        assertEquals("Rs. 25", payment.tvPayableAmount.getText().toString());
        assertEquals("Rs." + (before.doubleValue() - 25), payment.tvRemainingAmount.getText().toString());
        assertEquals(View.GONE, payment.tvInsufficient.getVisibility());

        payment.tvRechargeProceedToRecharge.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        String after = before.subtract(new BigDecimal("25")).toPlainString();
        assertEquals(after, serverWallet("ravi", "5001"));
        assertEquals(after, prefs().getPrefWalletamount());
        RechargeModel last = api().Rechargelist(Map.of("mid", "5001")).execute().body().get(0);
        assertEquals("9812345678", last.getNumber());
        assertEquals("Skyline Mobile", last.getRoperator());

        FragmentSuccess success = next(main, FragmentSuccess.class);
        FrgSuccessBinding shown = DataBindingUtil.findBinding(success.findViewById(R.id.tv_back_to_home));
        assertEquals("Rs. 25", shown.tvPayableAmount.getText().toString());
        ViewGroup order = (ViewGroup) success.findViewById(R.id.llOrderno);
        assertEquals(View.VISIBLE, order.getVisibility());
        String orderNo = ((TextView) order.getChildAt(order.getChildCount() - 1)).getText().toString();
        assertTrue(orderNo, orderNo.matches("- ORD\\d+"));
    }

    @Test
    public void successOpensWhenNoAdIsLoaded() throws Exception {
        loggedIn();
        FragmentRechargePaymentBinding payment = pay("9812345678", "15", serverWallet("ravi", "5001"), null);
        java.lang.reflect.Field ad = FragmentRechargePayment.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        ad.set(shown(main), new InterstitialAd(main));
        payment.tvRechargeProceedToRecharge.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, FragmentSuccess.class);
    }

    @Test
    public void amountPastTheBalanceShowsInsufficientAndNoProceed() {
        AppPreferences p = prefs();
        p.setPrefLoginid("meena");
        p.setKeyParentid("5002");
        p.setPrefFname("Meena Sharma");
        p.setPrefMobileno("9123456780");
        p.setPrefWalletamount("");
        p.setLogin(true);
        String wallet = serverWallet("meena", "5002");
        FragmentRechargePaymentBinding payment = pay("9912345678", "100", wallet, null);
        assertEquals("Rs. " + wallet, payment.tvWalletAmount.getText().toString());
        assertEquals(View.VISIBLE, payment.tvInsufficient.getVisibility());
        assertEquals(main.getString(R.string.insufficient_balance), payment.tvInsufficient.getText().toString());
        assertEquals(View.GONE, payment.tvRechargeProceedToRecharge.getVisibility());
        assertEquals(View.GONE, payment.llRemainingwallet.getVisibility());
    }

    @Test
    public void serverRefusalShowsItsMessageAndStaysOnPayment() {
        loggedIn();
        String wallet = serverWallet("ravi", "5001");
        String amount = new BigDecimal(wallet).add(BigDecimal.TEN).toBigInteger().toString();
        FragmentRechargePaymentBinding payment = pay("9812345678", amount, wallet, amount + ".00");
        assertEquals(View.VISIBLE, payment.tvRechargeProceedToRecharge.getVisibility());
        payment.tvRechargeProceedToRecharge.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Insufficient wallet balance", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(wallet, serverWallet("ravi", "5001"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(shown(main) instanceof FragmentRechargePayment);
    }

    @Test
    public void successBackAndBackToHomeOpenMain() {
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentSuccess.class)
                .putExtra("amount", "25").putExtra("orderno", "ORD240099");
        FragmentSuccess success = Robolectric.buildActivity(FragmentSuccess.class, intent).setup().get();
        click(success.getWindow().getDecorView(), R.id.tv_back_to_home);
        assertTrue(success.isFinishing());
        next(success, MainActivity.class);

        FragmentSuccess again = Robolectric.buildActivity(FragmentSuccess.class, intent).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        next(again, MainActivity.class);
    }
}
