/*
 * These tests drive the fund screens end to end under Robolectric. They cover
 * distributor-to-retailer transfers from the fund fragment and from the member list's top-up
 * screen, with their field errors and refusals, plus the transfer report, the retailer's
 * statement, and a payment request whose bank is picked from a list screen. Each test logs in
 * through the inherited helpers, opens screens with open, and hands waitFor a condition on views,
 * shared preferences or a bus message before it asserts. The static helpers are shared across
 * tests. The history field is filled only by the bus subscriber, which is registered in the last
 * test.
 */
package com.re.omcell.Dashboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.re.omcell.AppTest;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.Dashboardfinal;
import com.re.omcell.R;
import com.re.omcell.UserList.DisMemberList;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.FragmentActivityMessage;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;
import com.re.omcell.Util.dto.BankDetailList;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class FundsTest extends AppTest {
    /**
     * Stays null until onHistory receives the payment-history answer, so the last test can wait on
     * it becoming non-null.
     */
    String history;

    @Subscribe
    public void onHistory(FragmentActivityMessage message) {
        // Messages from any other sender on the bus are ignored, and each matching message
        // overwrites the previous one.
        if (message.getFrom().equals("paymentHistory")) history = message.getMessage();
    }

    /**
     * Looks the id up under the given parent and casts it, so an id that names a non-text view
     * throws ClassCastException.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The laid-out row at the position, once the list shows it. */
    static View row(RecyclerView list, int position) {
        // The one-element array lets the lambda pass the found row back out, because a lambda can
        // only capture effectively final locals.
        View[] row = {null};
        waitFor(() -> {
            // The list is measured and laid out at a fixed 1080 by 1920 on every try so that it
            // binds its rows and a holder can appear for the position once the adapter has data.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            // The condition turns true only once a holder exists, so a position that never gets
            // bound keeps the wait going.
            return row[0] != null;
        });
        return row[0];
    }

    /**
     * Opens the dashboard with the login intent, then waits until the bank detail list is cached
     * in preferences, so later reads of bank data don't race that fetch.
     */
    static Dashboardfinal home(String mobile, String pass) {
        Dashboardfinal home = open(Dashboardfinal.class, login(mobile, pass));
        waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.bankDetailListPref, null) != null);
        return home;
    }

    /**
     * Returns the raw cached balance text, or "" if none is saved. Callers search it for quoted
     * amounts such as "1900.00".
     */
    static String balances() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.balancePref, "");
    }

    static void transfer(Context context, String amount) {
        // Sends the transfer to RETAILER straight through UtilMethods with a fresh loader instead
        // of filling the form, then waits for the success dialog.
        UtilMethods.INSTANCE.FundTransfer(context, RETAILER, amount, "1", new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar));
        dialogText("Fund transferred");
    }

    @Test
    public void fundFragmentTransfersFromTheChosenWalletAndClearsTheForm() {
        Dashboardfinal home = home(DIST, DIST_PASS);
        // ReplaceFragment is called statically, not on home. The wait on R.id.number covers the
        // fragment's views being attached afterwards.
        Dashboardfinal.ReplaceFragment("Fund_Transfer");
        waitFor(() -> home.findViewById(R.id.number) != null);
        EditText number = home.findViewById(R.id.number), amount = home.findViewById(R.id.txttranferAmount);
        number.setText(RETAILER);
        amount.setText("100");
        // Tapping utility chooses the source wallet. The assertions below show its effect: the
        // 2000.00 wallet drops by 100 to 1900.00, while the 5000.00 wallet stays the same.
        home.findViewById(R.id.utility).performClick();
        home.findViewById(R.id.btnPaymentSubmit).performClick();
        dialogText("Fund transferred");
        // Waiting for the refreshed balance first ensures the transfer's aftermath has landed
        // before the other wallet and the cleared fields are checked.
        waitFor(() -> balances().contains("\"1900.00\""));
        assertTrue(balances().contains("\"5000.00\""));
        assertEquals("", number.getText().toString());
        assertEquals("", amount.getText().toString());
    }

    @Test
    public void fundFragmentShowsFieldErrorsAndRefusals() {
        Dashboardfinal home = home(DIST, DIST_PASS);
        Dashboardfinal.ReplaceFragment("Fund_Transfer");
        waitFor(() -> home.findViewById(R.id.number) != null);
        EditText number = home.findViewById(R.id.number), amount = home.findViewById(R.id.txttranferAmount);
        View submit = home.findViewById(R.id.btnPaymentSubmit);
        // An empty submit sets errors on both fields together rather than stopping at the first.
        submit.performClick();
        assertEquals("Please enter valid number!!", number.getError().toString());
        assertEquals("Please enter valid amount!!", amount.getError().toString());
        // An unregistered number is refused with "User not found". Then the real retailer with
        // 99999, more than either wallet holds, is refused as insufficient.
        number.setText("9999999999");
        amount.setText("10");
        submit.performClick();
        dialogText("User not found");
        number.setText(RETAILER);
        amount.setText("99999");
        submit.performClick();
        dialogText("Insufficient balance");
    }

    @Test
    public void memberListSearchesAndItsTopUpScreenTransfersAndDebits() {
        Dashboardfinal home = home(DIST, DIST_PASS);
        // The fund_trans tile starts DisMemberList as a new activity, which is read back as the
        // next started intent.
        home.findViewById(R.id.fund_trans).performClick();
        DisMemberList members = open(DisMemberList.class, shadowOf(home).getNextStartedActivity());
        RecyclerView list = members.findViewById(R.id.recycler_view);
        // The distributor has two members before filtering. Searching "gopal" leaves one, whose
        // mobile confirms the match.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) members.findViewById(R.id.search)).setText("gopal");
        members.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("9876500003", text(row(list, 0), R.id.mobileText));
        // These are parallel arrays. Index 0 is a 50 transfer through btnTopupTranfer with type
        // "trasfer", and index 1 is a 20 debit through btnDebit with type "Debit".
        String[] kinds = {"trasfer", "Debit"}, answers = {"Fund transferred", "Fund debited"}, amounts = {"50", "20"};
        int[] buttons = {R.id.btnTopupTranfer, R.id.btnDebit};
        for (int i = 0; i < 2; i++) {
            // The row is looked up again on each pass because the list may have rebound its views
            // since the last one.
            row(list, 0).findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(members).getNextStartedActivity();
            assertEquals(kinds[i], intent.getStringExtra("type"));
            DisMemberTopUpTransfer top = open(DisMemberTopUpTransfer.class, intent);
            assertEquals("Gopal Retailer", text(top.getWindow().getDecorView(), R.id.txtMemName));
            assertEquals("9876500003", text(top.getWindow().getDecorView(), R.id.txttranferMobile));
            ((EditText) top.findViewById(R.id.txttranferAmount)).setText(amounts[i]);
            Button submit = top.findViewById(R.id.btnTransferSubmit);
            submit.performClick();
            // The button is disabled while the request runs. The loop waits for it to come back
            // enabled before starting the next pass.
            assertFalse(submit.isEnabled());
            dialogText(answers[i]);
            waitFor(submit::isEnabled);
        }
        members.findViewById(R.id.btnSearch).performClick();
        // Searching again rebinds the row. The expected 1030.00 matches a 1000.00 start plus 50
        // and minus 20.
        waitFor(() -> text(row(list, 0), R.id.retailerName).equals("1030.00"));
    }

    @Test
    public void topUpScreenShowsFieldErrorsAndRefusals() {
        home(DIST, DIST_PASS);
        // The intent is built by hand with the extras the member list would send. firm_name
        // carries the mobile number, and with a balance extra of 1000.00 a 5000 debit is refused.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisMemberTopUpTransfer.class)
                .putExtra("member_name", "Sita Retailer").putExtra("firm_name", RETAILER).putExtra("balance", "1000.00").putExtra("type", "Debit");
        DisMemberTopUpTransfer top = open(DisMemberTopUpTransfer.class, intent);
        EditText amount = top.findViewById(R.id.txttranferAmount);
        Button submit = top.findViewById(R.id.btnTransferSubmit);
        submit.performClick();
        // An empty amount only sets the field error. The refusal below still ends with the button
        // enabled again.
        assertEquals("Please enter amount", amount.getError().toString());
        amount.setText("5000");
        submit.performClick();
        dialogText("Insufficient balance");
        waitFor(submit::isEnabled);
    }

    @Test
    public void fundTransferReportListsTransfersAndHidesAnEmptyResult() {
        login(DIST, DIST_PASS);
        // Dashboard3 is opened directly, and its navigation handler is called with the report item
        // instead of tapping the drawer.
        Dashboard3 drawer = open(Dashboard3.class, new Intent(RuntimeEnvironment.getApplication(), Dashboard3.class));
        // A single 100 transfer is made first so the report holds exactly one row.
        transfer(drawer, "100");
        drawer.onNavigationItemSelected(((NavigationView) drawer.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.fund_Tras_report));
        waitFor(() -> drawer.findViewById(R.id.childNumber) != null);
        RecyclerView list = drawer.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Each report row's item view is itself a TextView. The assertion message carries the
        // whole row text if it fails.
        String row = ((TextView) row(list, 0)).getText().toString();
        assertTrue(row, row.contains("Transfer") && row.contains("Sita Retailer (" + RETAILER + ")") && row.contains("100.00  Prepaid"));
        ((EditText) drawer.findViewById(R.id.childNumber)).setText("9876500003");
        drawer.findViewById(R.id.searchIconContainer).performClick();
        waitFor(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void fundStatementTileShowsTheRows() {
        // The distributor sends 75 before the retailer logs in, so the retailer's statement shows
        // that sender and amount.
        transfer(home(DIST, DIST_PASS), "75");
        Dashboardfinal home = home(RETAILER, RETAILER_PASS);
        home.findViewById(R.id.rec_reportfund).performClick();
        // The statement appears as an AlertDialog whose custom view is the RecyclerView, and the
        // wait covers that dialog appearing.
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView() instanceof RecyclerView);
        RecyclerView list = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(1, list.getAdapter().getItemCount());
        String row = ((TextView) row(list, 0)).getText().toString();
        assertTrue(row, row.contains("Ravi Distributor (9876500001)") && row.contains("75.00"));
    }

    @Test
    public void paymentRequestTakesTheBankFromTheListAndShowsInTheHistory() {
        BankDetailList none = open(BankDetailList.class, new Intent().putExtra("from", "bank"));
        // Before any login the bank list cache is empty, so the list screen shows its no-data
        // view.
        assertTrue(none.findViewById(R.id.noData).isShown()); // no list cached yet
        Dashboardfinal home = home(RETAILER, RETAILER_PASS);
        home.findViewById(R.id.payment).performClick();
        PaymentRequestFragment pay = open(PaymentRequestFragment.class, shadowOf(home).getNextStartedActivity());
        View submit = pay.findViewById(R.id.btnPaymentSubmit);
        // An empty submit marks all three fields: bank, transaction id and amount.
        submit.performClick();
        assertEquals("Please select bank", ((TextView) pay.findViewById(R.id.bank)).getError().toString());
        assertEquals("Please enter transaction id", ((EditText) pay.findViewById(R.id.transactionId)).getError().toString());
        assertEquals("Please enter amount", ((EditText) pay.findViewById(R.id.amount)).getError().toString());
        pay.findViewById(R.id.bank).performClick();
        Intent intent = shadowOf(pay).getNextStartedActivity();
        assertEquals("bank", intent.getStringExtra("from"));
        BankDetailList banks = open(BankDetailList.class, intent);
        // Tapping the second bank finishes the list screen and fills the bank field with its name
        // and account number.
        row(banks.findViewById(R.id.recycler_view), 1).performClick();
        assertTrue(banks.isFinishing());
        assertEquals("HDFC Bank  A/C 50100123456789", text(pay.getWindow().getDecorView(), R.id.bank));
        ((EditText) pay.findViewById(R.id.amount)).setText("500");
        ((EditText) pay.findViewById(R.id.transactionId)).setText("UTR123");
        submit.performClick();
        dialogText("Payment request submitted");
        // The test registers itself on the bus only here, so onHistory catches the history answer
        // requested next.
        GlobalBus.getBus().register(this);
        UtilMethods.INSTANCE.PaymentRequestHistory(pay, new CustomLoader(pay, android.R.style.Theme_Translucent_NoTitleBar));
        waitFor(() -> history != null);
        // The history JSON must carry the chosen account, the transaction id, and the amount
        // formatted to two decimals.
        assertTrue(history, history.contains("\"AccountNo\":\"50100123456789\"") && history.contains("\"TransactionID\":\"UTR123\"")
                && history.contains("\"Amount\":\"500.00\""));
    }
}
