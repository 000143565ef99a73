/*
 * Checks the report screens against data the tests create first, through UtilMethods calls for
 * recharges and payment requests. Screens are then reached by bottom tabs, dashboard tiles, the
 * static ReplaceFragment keys or a drawer menu item. The helpers poll with waitFor before every
 * read, because fragments and list adapters appear after the action that asks for them. Each
 * assertion then reads the first row of a list or recycler as text.
 */
package com.re.omcell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.Dashboard.ui.Dashboard3;
import com.re.omcell.Dashboard.ui.FundFragment;
import com.re.omcell.Dashboard.ui.LedgerFragment;
import com.re.omcell.Dashboard.ui.PaymentHistoryFragment;
import com.re.omcell.Dashboard.ui.RechargeHistoryFragment;
import com.re.omcell.Dashboard.ui.ServiceFragment;
import com.re.omcell.RechargeReport.ui.RechargeReport;
import com.re.omcell.Util.UtilMethods;

import org.junit.Test;

/** The reports (ledger, recharge history and report, payment requests) and the bottom tabs. */
public class ReportsTest extends AppTest {

    /**
     * Every helper call here uses this translucent, title-less loader.
     */
    static CustomLoader loader(Activity a) {
        return new CustomLoader(a, android.R.style.Theme_Translucent_NoTitleBar);
    }

    static void recharge(Activity a, String number, String amount) {
        // Only the number, amount and the "1" argument are set; the remaining text arguments are
        // empty.
        UtilMethods.INSTANCE.rechargeParams(a, number, amount, "1", "", "", "", "", "", loader(a));
        // Checks the success text that names this number, so later report reads begin after a
        // completed recharge.
        dialogText("to " + number + " successful");
    }

    static Fragment shown(Activity a, Class<?> type) {
        // Polls until the main container holds the requested type and then reads it again. Without
        // the wait, the fragment being replaced could be returned.
        waitFor(() -> type.isInstance(a.getFragmentManager().findFragmentById(R.id.main_container)));
        return a.getFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Clicks a tab; its fragment is shown under the tag "fragment" and only its label is white. */
    static void tab(Dashboardfinal home, int tab, Class<?> type, int label) {
        home.findViewById(tab).performClick();
        // Looked up by the tag "fragment", unlike shown, which looks up the container id.
        waitFor(() -> type.isInstance(home.getFragmentManager().findFragmentByTag("fragment")));
        // For example, tab(home, R.id.l3, LedgerFragment.class, R.id.t3) expects t3 to be white
        // and t1, t2, t4 and mi to be colorPrimary.
        for (int t : new int[]{R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.mi})
            assertEquals(home.getResources().getColor(t == label ? R.color.white : R.color.colorPrimary),
                    home.findViewById(t).getBackgroundTintList().getDefaultColor());
    }

    static String row(ListView list, int i) {
        // Returns toString of the item, so callers match on substrings of that text.
        waitFor(() -> list.getAdapter() != null);
        return list.getAdapter().getItem(i).toString();
    }

    static String rechargeRow(Activity a, RecyclerView rv) {
        // Waits for a laid-out child as well as an adapter, because getChildAt(0) needs a bound
        // view.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        // Exactly one item, so the row read is the only match. In the report test, two recharges
        // exist and the search must leave one.
        assertEquals(1, rv.getAdapter().getItemCount());
        return ((TextView) rv.getChildAt(0).findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void ledgerAndHistoryTabsShowTheRecharge() {
        Dashboardfinal home = open(Dashboardfinal.class, login(DIST, DIST_PASS));
        recharge(home, "9811122233", "10");
        tab(home, R.id.l3, LedgerFragment.class, R.id.t3);
        String ledger = row((ListView) home.findViewById(R.id.list), 0);
        // A 10 debit leaving 4990.00 means the account starts at 5000.00. The two spaces between
        // the amounts are part of the expected text.
        assertTrue(ledger, ledger.contains("Recharge of 9811122233 (Airtel)") && ledger.contains("Debit Rs 10.00  Balance Rs 4990.00"));
        assertEquals(View.GONE, home.findViewById(R.id.noData).getVisibility());
        assertEquals("Transaction History", home.getSupportActionBar().getTitle());
        tab(home, R.id.l4, RechargeHistoryFragment.class, R.id.t4);
        assertEquals("Recharge of Airtel ,No. 9811122233", rechargeRow(home, (RecyclerView) home.findViewById(R.id.recycler_view)));
    }

    @Test
    public void retailerTabsAndReplaceFragmentKeys() {
        Dashboardfinal home = open(Dashboardfinal.class, login(RETAILER, RETAILER_PASS));
        // A retailer has no l3 tab but does have the money-transfer tab, so only the tabs a
        // retailer sees are clicked.
        assertEquals(View.GONE, home.findViewById(R.id.l3).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.moneytr).getVisibility());
        tab(home, R.id.moneytr, MoneyTrasFragment.class, R.id.mi);
        tab(home, R.id.l2, SettingFragment.class, R.id.t2);
        tab(home, R.id.l1, ServiceFragment.class, R.id.t1);
        // Each key must put the fragment type asserted on the following line into the main
        // container.
        Dashboardfinal.ReplaceFragment("Fund_Transfer");
        shown(home, FundFragment.class);
        Dashboardfinal.ReplaceFragment("transaction");
        shown(home, LedgerFragment.class);
        Dashboardfinal.ReplaceFragment("Recharge_Rep");
        shown(home, RechargeHistoryFragment.class);
        Dashboardfinal.ReplaceFragment("Dispute_Rep");
        // No new fragment type is expected here, so the test drains the main looper once instead
        // of polling. It then finds the recharge history still shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.main_container) instanceof RechargeHistoryFragment);
    }

    @Test
    public void rechargeReportShowsTheTypedNumbersRecharges() {
        Dashboardfinal home = open(Dashboardfinal.class, login(DIST, DIST_PASS));
        recharge(home, "9811122233", "10");
        recharge(home, "9811144455", "20");
        shown(home, ServiceFragment.class);
        home.findViewById(R.id.rec_reportspac).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The tile marks the report as a number-specific search through the "response" extra.
        assertEquals("specific", next.getStringExtra("response"));
        RechargeReport report = open(RechargeReport.class, next);
        EditText number = report.findViewById(R.id.number);
        report.findViewById(R.id.search).performClick();
        // Searching with the number field empty must set this error on the field.
        assertEquals("Please enter valid number!!", number.getError().toString());
        number.setText("9811144455");
        report.findViewById(R.id.search).performClick();
        // Of the two recharges made above, only the second is listed for the typed number.
        assertEquals("Recharge of Airtel ,No. 9811144455", rechargeRow(report, (RecyclerView) report.findViewById(R.id.recycler_view)));
    }

    @Test
    public void paymentHistoryListsTheRequest() {
        login(DIST, DIST_PASS);
        // The drawer activity is opened with an empty intent once login is done.
        Dashboard3 drawer = open(Dashboard3.class, new Intent());
        UtilMethods.INSTANCE.PaymentRequest(drawer, "1", "UTR778899", "500", "1", "IMPS", loader(drawer));
        dialogText("Payment request submitted");
        MenuItem item = ((android.support.design.widget.NavigationView) drawer.findViewById(R.id.navigation_view)).getMenu()
                .findItem(R.id.PaymentRequestHistory);
        // The menu item is passed to the listener directly, without opening the drawer.
        drawer.onNavigationItemSelected(item);
        shown(drawer, PaymentHistoryFragment.class);
        String request = row((ListView) drawer.findViewById(R.id.list), 0);
        // The 500 request shows as 500.00, followed by the bank account number and the transaction
        // ID given above.
        assertTrue(request, request.contains("Rs 500.00  Pending\nA/c 30123456789  Txn UTR778899"));
    }

    @Test
    public void emptyLedgerSaysSo() {
        // A retailer account whose ledger must come back empty.
        Dashboardfinal home = open(Dashboardfinal.class, login("9876500003", "ret456"));
        shown(home, ServiceFragment.class);
        home.findViewById(R.id.trans_report).performClick();
        shown(home, LedgerFragment.class);
        // The noData view turns visible only after loading, so the test waits for it before
        // checking that the adapter is empty.
        waitFor(() -> home.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) home.findViewById(R.id.list)).getAdapter().getCount());
    }
}
