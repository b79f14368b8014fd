/*
 * Runs the data card recharge from its home tile to the success screen and checks the guards
 * against empty input. Typing a mobile number makes the screen select the matching operator and
 * circle. The amount then goes through proceed to the payment binding and through confirm to the
 * success binding. The wallet is read before and after paying. The server's recharge report is
 * matched by a regex, so its generated id and trailing fields need not be known.
 */
package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quasano.activities.MainActivity;
import com.quasano.fragements.FragmentDatacardRecharge;
import com.selritro.R;
import com.selritro.databinding.FragmentRechargePaymentBinding;
import com.selritro.databinding.FrgSuccessBinding;

import org.junit.Test;

import java.math.BigDecimal;

/** Job 9: data card recharge from the home tile, through the payment screen, up to the success screen. */
public class DatacardRechargeTest extends AppTestSupport {

    @Test
    public void mobileNumberPicksOperatorAndCircleAndPayingRechargesIt() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openRecharge(main, R.id.LLDatacard, FragmentDatacardRecharge.class);
        Spinner operators = screen.findViewById(R.id.sp_select_operator);
        Spinner circles = screen.findViewById(R.id.sp_select_operator_state);
        // Three operators and six circles are loaded, with the first of each selected before any
        // number is typed.
        assertEquals(3, operators.getAdapter().getCount());
        assertEquals(6, circles.getAdapter().getCount());
        assertEquals("Skyline Mobile Datacard", selected(operators, R.id.tv_op_name));
        assertEquals("Delhi NCR", selected(circles, R.id.tv_op_state_name));

        type(screen, R.id.edit_mobile_no, "9988001122");
        // Both spinners must reach position 1. Waiting on only one could read the other before the
        // lookup has set it.
        waitFor(() -> operators.getSelectedItemPosition() == 1 && circles.getSelectedItemPosition() == 1);
        assertEquals("Vertex Telecom Datacard", selected(operators, R.id.tv_op_name));
        assertEquals("Mumbai", selected(circles, R.id.tv_op_state_name));
        type(screen, R.id.et_amount, "13");
        FragmentRechargePaymentBinding pay = proceed(main, screen);
        assertEquals("Recharge of Vertex Telecom Datacard", pay.tvRechargeMobile.getText().toString());
        assertEquals("9988001122", pay.tvRechargeMobNo.getText().toString());
        // The payment screen titles the recharge with the operator name and prefixes the amount
        // with "Rs. ".
        assertEquals("Rs. 13", pay.tvRechargeAmount.getText().toString());

        BigDecimal before = wallet();
        FrgSuccessBinding done = confirm(main, pay);
        assertEquals("Rs. 13", done.tvPayableAmount.getText().toString());
        assertEquals(View.VISIBLE, done.llOrderno.getVisibility());
        // The second child of the order row holds the order number, shown as "- ORD" followed by
        // digits.
        assertTrue(((TextView) done.llOrderno.getChildAt(1)).getText().toString().matches("- ORD\\d+"));
        // Paying 13 must take exactly 13.00 off the wallet. The stored preference must then equal
        // the new balance written as a plain decimal string.
        assertEquals(before.subtract(new BigDecimal("13.00")), wallet());
        assertEquals(wallet().toPlainString(), prefs().getPrefWalletamount());
        // The pattern is anchored at the first array entry, so this recharge must head the report.
        assertTrue(ask("899_RechargeReport.aspx?mid=5001").matches(
                "\\[\\{\"id\":\"\\d+\",\"roperator\":\"Vertex Telecom Datacard\",\"number\":\"9988001122\",\"Amount\":\"13.00\",\"Status\":\"Success\".*"));
    }

    @Test
    public void emptyMobileNumberOrAmountIsRefused() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openRecharge(main, R.id.LLDatacard, FragmentDatacardRecharge.class);
        EditText mobile = screen.findViewById(R.id.edit_mobile_no);
        EditText amount = screen.findViewById(R.id.et_amount);

        // With both fields empty, only the mobile number error is asserted.
        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals("Please enter mobile number", String.valueOf(mobile.getError()));

        mobile.setText("9123456789");
        // Spaces alone count as an empty amount.
        amount.setText("  ");
        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals("Please enter amount", String.valueOf(amount.getError()));
        // After the wait, the recharge screen is still shown and no activity has started, so
        // refused input never reaches payment.
        settle(2000);
        assertTrue(shown(main) instanceof FragmentDatacardRecharge);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
