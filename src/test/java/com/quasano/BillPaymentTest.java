/*
 * Each test stores ravi's login in the preferences, starts MainActivity, opens the electricity
 * bill tile and then drives the fields and buttons against the server replacement. The checks
 * cover the screens shown, the wallet and report that the server holds, and the stored
 * preferences. One test pays a bill for a board that has no extra fields. One takes a board with
 * two extra fields through validation, a rejection and an HTTP 500. One changes the stored parent
 * id before paying and expects LoginActivity and a cleared login.
 */
package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.quasano.activities.LoginActivity;
import com.quasano.activities.MainActivity;
import com.quasano.fragements.FragmentBillRecharge;
import com.selritro.R;
import com.selritro.databinding.FragmentRechargePaymentBinding;
import com.selritro.databinding.FrgSuccessBinding;

import org.junit.Test;

import java.math.BigDecimal;

/** Job 10 with its payment (job 11): an electricity bill fetched, paid from the wallet, shown as paid. */
public class BillPaymentTest extends AppTestSupport {

    /** Opens the bill screen and waits until the boards and the first board's labels are in. */
    private View openBills(MainActivity main) {
        View screen = open(main, R.id.llElectricityBill, FragmentBillRecharge.class).getView();
        waitFor(() -> text(screen, R.id.tvNumber).equals("Consumer Number"));
        return screen;
    }

    /**
     * Gives the text set on the field with setError, or null if there is none; the callers pass it
     * through String.valueOf, so a missing error fails as "null".
     */
    private static CharSequence error(View screen, int id) {
        return ((EditText) screen.findViewById(id)).getError();
    }

    @Test
    public void billIsFetchedAndPaidFromTheWallet() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openBills(main);
        // The default first board has no extra options, so both option rows must stay hidden.
        assertEquals(2, ((Spinner) screen.findViewById(R.id.sp_select_operator)).getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.lOption1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lOption2).getVisibility());

        type(screen, R.id.edit_card_no, "1000200030");
        FragmentRechargePaymentBinding pay = proceed(main, screen);
        assertEquals("Recharge of Northern Power Distribution", pay.tvRechargeMobile.getText().toString());
        assertEquals("1000200030", pay.tvRechargeMobNo.getText().toString());
        assertEquals("Rs. 450.00", pay.tvRechargeAmount.getText().toString());

        // The balance is read from the server just before paying, so the check below is exactly a
        // 450.00 drop whatever the server held.
        BigDecimal before = wallet();
        FrgSuccessBinding done = confirm(main, pay);
        assertEquals("Rs. 450.00", done.tvPayableAmount.getText().toString());
        assertEquals(View.GONE, done.llOrderno.getVisibility());
        assertEquals(before.subtract(new BigDecimal("450.00")), wallet());
        // The stored wallet must match the server's new balance in the same plain decimal form.
        assertEquals(wallet().toPlainString(), prefs().getPrefWalletamount());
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

        // Each tap reports only the first empty field, in screen order, with an error naming that
        // field's label.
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
        waitFor(() -> shows(main, "Processing Cycle does not match"));
        // Letting pending delays and answers run first means a late move to the payment screen
        // would still be caught below.
        settle(1000);
        assertTrue(shown(main) instanceof FragmentBillRecharge);

        // With every request answered by 500, the generic fetch error must show and the bill
        // screen must stay.
        whileServerFails(() -> {
            click(screen, R.id.tv_proceed_to_recharge);
            waitFor(() -> shows(main, main.getString(R.string.error_fetching_response)));
        });
        settle(1000);
        assertTrue(shown(main) instanceof FragmentBillRecharge);
    }

    @Test
    public void unauthorizedPaymentLogsOut() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openBills(main);
        type(screen, R.id.edit_card_no, "1000200031");
        proceed(main, screen);
        BigDecimal before = wallet();

        // With parent id 9999 the payment is refused, and the app is expected to log out.
        prefs().setKeyParentid("9999");
        click(shown(main).getView(), R.id.tv_recharge_proceed_to_recharge);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginActivity.class);
        assertFalse(prefs().isLogin());
        assertEquals("", prefs().getPrefLoginid());
        // An unchanged server wallet shows that the refused payment took nothing.
        assertEquals(before, wallet());
    }
}
