package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quasano.activities.LoginActivity;
import com.quasano.activities.MainActivity;
import com.quasano.fragements.FragmentBillRecharge;
import com.quasano.fragements.FragmentRechargePayment;
import com.quasano.fragements.FragmentSuccess;
import com.quasano.utils.AppPreferences;
import com.selritro.R;
import com.selritro.databinding.FragmentRechargePaymentBinding;
import com.selritro.databinding.FrgSuccessBinding;

import org.junit.Test;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Job 10 with its payment (job 11): an electricity bill fetched, paid from the wallet, shown as paid. */
public class BillPaymentTest extends AppTestSupport {

    /** Opens the bill screen and waits until the boards and the first board's labels are in. */
    private View openBills(MainActivity main) {
        click(shown(main).getView(), R.id.llElectricityBill);
        waitFor(() -> shown(main) instanceof FragmentBillRecharge);
        View screen = shown(main).getView();
        waitFor(() -> text(screen, R.id.tvNumber).equals("Consumer Number"));
        return screen;
    }

    private static void type(View screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static CharSequence error(View screen, int id) {
        return ((EditText) screen.findViewById(id)).getError();
    }

    private static boolean showsText(View view, String wanted) {
        if (view instanceof TextView && wanted.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), wanted)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String ask(String query) {
        try (InputStream in = new URL("http://localhost:" + server.port() + "/" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static BigDecimal wallet() {
        Matcher m = Pattern.compile("\"walletamount\":\"([0-9.]+)\"")
                .matcher(ask("899_WalletAmount.aspx?parentid=5001&username=ravi"));
        assertTrue(m.find());
        return new BigDecimal(m.group(1));
    }

    @Test
    public void billIsFetchedAndPaidFromTheWallet() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openBills(main);
        assertEquals(2, ((Spinner) screen.findViewById(R.id.sp_select_operator)).getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.lOption1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lOption2).getVisibility());

        type(screen, R.id.edit_card_no, "1000200030");
        click(screen, R.id.tv_proceed_to_recharge);
        waitFor(() -> shown(main) instanceof FragmentRechargePayment);
        FragmentRechargePaymentBinding pay = DataBindingUtil.getBinding(shown(main).getView());
        assertEquals("Recharge of Northern Power Distribution", pay.tvRechargeMobile.getText().toString());
        assertEquals("1000200030", pay.tvRechargeMobNo.getText().toString());
        assertEquals("Rs. 450.00", pay.tvRechargeAmount.getText().toString());

        BigDecimal before = wallet();
        pay.tvRechargeProceedToRecharge.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        FragmentSuccess success = next(main, FragmentSuccess.class);
        FrgSuccessBinding done = DataBindingUtil.findBinding(success.findViewById(R.id.llOrderno));
        assertEquals("Rs. 450.00", done.tvPayableAmount.getText().toString());
        assertEquals(View.GONE, done.llOrderno.getVisibility());
        assertEquals(before.subtract(new BigDecimal("450.00")), wallet());
        assertEquals(wallet().toPlainString(), new AppPreferences(main).getPrefWalletamount());
        assertTrue(ask("899_ElectricityRechargeReport.aspx?mid=5001").startsWith("[{\"opname\":\"Northern Power "
                + "Distribution\",\"acno\":\"1000200030\",\"Amount\":\"450.00\""));
    }

    @Test
    public void boardWithOptionsAsksForEachByItsLabel() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openBills(main);
        ((Spinner) screen.findViewById(R.id.sp_select_operator)).setSelection(1);
        waitFor(() -> text(screen, R.id.tvNumber).equals("Account Number"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lOption1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lOption2).getVisibility());
        assertEquals("Billing Unit", ((EditText) screen.findViewById(R.id.et_opt1)).getHint().toString());

        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals("Please enter Account Number", String.valueOf(error(screen, R.id.edit_card_no)));
        type(screen, R.id.edit_card_no, "5500112233");
        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals("Please enter Billing Unit", String.valueOf(error(screen, R.id.et_opt1)));
        type(screen, R.id.et_opt1, "4821");
        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals("Please enter Processing Cycle", String.valueOf(error(screen, R.id.et_opt2)));

        type(screen, R.id.et_opt2, "99");
        click(screen, R.id.tv_proceed_to_recharge);
        waitFor(() -> showsText(main.getWindow().getDecorView(), "Processing Cycle does not match"));
        settle(1000);
        assertTrue(shown(main) instanceof FragmentBillRecharge);
    }

    @Test
    public void unauthorizedPaymentLogsOut() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openBills(main);
        type(screen, R.id.edit_card_no, "1000200031");
        click(screen, R.id.tv_proceed_to_recharge);
        waitFor(() -> shown(main) instanceof FragmentRechargePayment);
        BigDecimal before = wallet();

        new AppPreferences(main).setKeyParentid("9999");
        click(shown(main).getView(), R.id.tv_recharge_proceed_to_recharge);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginActivity.class);
        assertFalse(new AppPreferences(main).isLogin());
        assertEquals("", new AppPreferences(main).getPrefLoginid());
        assertEquals(before, wallet());
    }
}
