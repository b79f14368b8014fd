/*
 * Each test stores a login, opens the mobile recharge tile and waits until the spinners hold the
 * server replacement's lists: three operators and six circles. The tests then check four things:
 * how a typed number moves both spinners, how the prepaid and postpaid tabs swap layouts and
 * operator lists, what the payment screen receives as its arguments, and which inputs Proceed
 * refuses. Answers arrive asynchronously, so every spinner change is awaited by position or by
 * name.
 */
package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quasano.activities.MainActivity;
import com.quasano.fragements.MobileRechargeFragment;
import com.selritro.R;

import org.junit.Test;

/** Job 6: mobile recharge, prepaid and postpaid, from the home tile to the payment screen. */
public class MobileRechargeTest extends AppTestSupport {

    /**
     * Set by openMobileRecharge, which every test calls first.
     */
    private MainActivity main;
    private View screen;

    private void openMobileRecharge() {
        loggedIn();
        main = startMain();
        screen = open(main, R.id.llMobileRecharge, MobileRechargeFragment.class).getView();
        // Waiting on both counts makes sure both lists have loaded; checks made earlier would see
        // empty spinners.
        waitFor(() -> spinner(R.id.sp_select_operator).getCount() == 3
                && spinner(R.id.sp_select_operator_state).getCount() == 6);
    }

    private Spinner spinner(int id) {
        return (Spinner) screen.findViewById(id);
    }

    /** The name that the spinner shows for its selected entry. */
    private String selected(int id) {
        // The selected row can still be null before the spinner lays it out; selected then returns
        // null, so a caller waiting on a name keeps polling.
        View row = spinner(id).getSelectedView();
        // The two spinners use different row layouts, each with its own name view.
        TextView name = row == null ? null : (TextView) row.findViewById(
                id == R.id.sp_select_operator ? R.id.tv_op_name : R.id.tv_op_state_name);
        return name == null ? null : name.getText().toString();
    }

    private EditText field(int id) {
        return (EditText) screen.findViewById(id);
    }

    @Test
    public void prepaidNumberSelectsOperatorAndCircleAndProceedsToPayment() {
        openMobileRecharge();
        assertEquals("Skyline Mobile", selected(R.id.sp_select_operator));
        assertEquals("Delhi NCR", selected(R.id.sp_select_operator_state));

        field(R.id.edit_mobile_no).setText("9912345678");
        // Typing a number starts a lookup whose answer comes later, so the test waits until both
        // spinners move to their second entries.
        waitFor(() -> spinner(R.id.sp_select_operator).getSelectedItemPosition() == 1
                && spinner(R.id.sp_select_operator_state).getSelectedItemPosition() == 1);
        assertEquals("Vertex Telecom", selected(R.id.sp_select_operator));
        assertEquals("Mumbai", selected(R.id.sp_select_operator_state));

        field(R.id.et_amount).setText("30");
        proceed(main, screen);
        Bundle args = shown(main).getArguments();
        assertEquals("30", args.getString("amount"));
        assertEquals("9912345678", args.getString("mob_no"));
        // The arguments are compared as exact strings, so the id, the name and the recharge type
        // must match the text written here letter for letter.
        assertEquals("2", args.getString("operatorid"));
        assertEquals("Vertex Telecom", args.getString("operatorname"));
        assertEquals("PRIPAID", args.getString("rechargetype"));
    }

    @Test
    public void postpaidLoadsItsOperatorsAndNumberSelectsAmongThem() {
        openMobileRecharge();
        click(screen, R.id.tvPostpaid);
        // The tab loads a new operator list; the wait ends once the first postpaid entry is
        // selected.
        waitFor(() -> "Skyline Mobile Postpaid".equals(selected(R.id.sp_select_operator)));

        field(R.id.edit_mobile_no).setText("7012345678");
        // This number selects the third postpaid operator while the circle stays on its first
        // entry.
        waitFor(() -> spinner(R.id.sp_select_operator).getSelectedItemPosition() == 2);
        assertEquals("Orbit Cellular Postpaid", selected(R.id.sp_select_operator));
        assertEquals("Delhi NCR", selected(R.id.sp_select_operator_state));

        field(R.id.et_amount).setText("450");
        proceed(main, screen);
        Bundle args = shown(main).getArguments();
        assertEquals("3", args.getString("operatorid"));
        assertEquals("Orbit Cellular Postpaid", args.getString("operatorname"));
        assertEquals("POSTPAID", args.getString("rechargetype"));
    }

    @Test
    public void eachTabShowsItsOwnLayout() {
        openMobileRecharge();
        // Tab clicks change visibility at once, so no wait is needed before the checks.
        click(screen, R.id.tvPostpaid);
        assertEquals(View.GONE, screen.findViewById(R.id.card_rechrge).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.postpaidcard).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.planwrap).getVisibility());
        click(screen, R.id.tvPrepaid);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card_rechrge).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.postpaidcard).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.planwrap).getVisibility());
    }

    @Test
    public void shortNumberMissingAndSmallAmountsAreRefused() {
        openMobileRecharge();
        EditText number = field(R.id.edit_mobile_no);
        EditText amount = field(R.id.et_amount);

        // With both fields empty, only the number error is checked here.
        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals(main.getString(R.string.entermobileno), String.valueOf(number.getError()));

        number.setText("98765");
        amount.setText("50");
        // A five-digit number is refused as invalid even though the amount is acceptable.
        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals(main.getString(R.string.entervalidmobileno), String.valueOf(number.getError()));

        number.setText("9876543210");
        // The test clears the old error itself, so the null check below shows that the amount
        // check leaves the number field alone.
        number.setError(null);
        amount.setText("");
        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals(main.getString(R.string.enteramount), String.valueOf(amount.getError()));
        assertNull(number.getError());

        // An amount of 9 is refused as below the minimum, while 30 passes in the prepaid test.
        amount.setText("9");
        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals(main.getString(R.string.error_minimum_amount), String.valueOf(amount.getError()));

        // Lets any delayed navigation run; every refusal must leave the recharge screen shown.
        settle(2000);
        assertTrue(shown(main) instanceof MobileRechargeFragment);
    }
}
