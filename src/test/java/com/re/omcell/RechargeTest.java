/*
 * These tests cover the recharge flows reached from the home tiles: the operator grid and its
 * search, paying with and without the PIN check, offer and plan lists that fill the amount, DTH
 * info and refresh, bottom-sheet operator and server pickers, offline recharge by SMS, disputes on
 * recent rows, and contact import. The helpers build on each other. tile logs in and returns a
 * tile's intent, and recharge opens the first operator from that list. alert and said tell a new
 * dialog from an older one by comparing the latest dialog before and after a click. Contacts is a
 * provider that answers every query with one fixed contact.
 */
package com.re.omcell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.re.omcell.Recharge.ui.RechargeActivity;
import com.re.omcell.Util.ApplicationConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The recharge screens: OperatorListScreen, RechargeActivitynew with PinPasswordMatcher, RechargeActivity. */
public class RechargeTest extends AppTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in as the distributor and taps a home tile; returns the intent it starts. */
    static Intent tile(int id) {
        // Each call logs in and opens a fresh dashboard. The tapped tile's intent is returned
        // without being started, and callers open it themselves.
        Dashboardfinal home = open(Dashboardfinal.class, login(DIST, DIST_PASS));
        waitFor(() -> home.findViewById(id) != null);
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    static View first(RecyclerView list) {
        // Unlike FundsTest.row, no measure or layout is forced here. The wait relies on the list
        // binding its first row on its own.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Taps a home tile, then the first operator's icon on the list it opens. */
    static RechargeActivitynew recharge(int tile) {
        OperatorListScreen list = open(OperatorListScreen.class, tile(tile));
        // Taps the first operator in the opened grid. For the prepaid tile, the title asserted
        // later shows this is Airtel.
        first(list.findViewById(R.id.recycler_view0)).findViewById(R.id.opImage).performClick();
        return open(RechargeActivitynew.class, shadowOf(list).getNextStartedActivity());
    }

    /** Clicks and waits for the answer's dialog (a list or a message). */
    static AlertDialog alert(Activity a, int view) {
        // The dialog recorded before the click lets the wait tell the answer's dialog apart from
        // an older one. Without it, an earlier dialog would satisfy the wait at once.
        AlertDialog before = getLatestAlertDialog();
        a.findViewById(view).performClick();
        waitFor(() -> getLatestAlertDialog() != before);
        return getLatestAlertDialog();
    }

    static String said(Activity a, int view) {
        // Meant for message dialogs. List dialogs are read through their items instead.
        return shadowOf(alert(a, view)).getMessage().toString();
    }

    @Test
    public void prepaidTileListsFiltersAndOpensRecharge() {
        OperatorListScreen list = open(OperatorListScreen.class, tile(R.id.prepaid));
        RecyclerView grid = list.findViewById(R.id.recycler_view0);
        // The prepaid tile lists four operators. The query "j" is applied without submitting it
        // and narrows the grid to one, Jio.
        assertEquals(4, grid.getAdapter().getItemCount());
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("j", false);
        assertEquals(1, grid.getAdapter().getItemCount());
        first(grid).findViewById(R.id.opImage).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(RechargeActivitynew.class.getName(), next.getComponent().getClassName());
        // The five extras are joined into one string so a single assertion checks them: name, id,
        // image path, roffer code and provider name.
        assertEquals("Jio 2 /images/op2.png JIO Prepaid", next.getStringExtra("selected") + " " + next.getStringExtra("selectedId") + " "
                + next.getStringExtra("url") + " " + next.getStringExtra("Roffercode") + " " + next.getStringExtra("ProviderName"));
        // A type with no operators has an empty grid, and searching it changes nothing.
        OperatorListScreen none = open(OperatorListScreen.class, new Intent().putExtra("from", "Data Card Prepaid"));
        Toolbar bar = none.findViewById(R.id.toolbar);
        waitFor(() -> bar.getMenu().findItem(R.id.action_search) != null);
        ((SearchView) bar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("j", false);
        // With no operators for the type, the grid never gets an adapter, and the search leaves it
        // that way.
        assertNull(((RecyclerView) none.findViewById(R.id.recycler_view0)).getAdapter());
    }

    @Test
    public void payDebitsWalletClearsFormAndShowsRefusals() {
        RechargeActivitynew a = recharge(R.id.prepaid);
        assertEquals("Airtel", text(a, R.id.title));
        // balancebu shows the wallet, which starts at 5000.00. The 150 recharge below should leave
        // 4850.00.
        waitFor(() -> text(a, R.id.balancebu).contains("5000.00"));
        EditText mobile = a.findViewById(R.id.ed_mobile), amount = a.findViewById(R.id.ed_amount);
        a.findViewById(R.id.bt_pay).performClick();
        assertEquals(a.getString(R.string.mobilenumber_error), mobile.getError().toString());
        assertEquals(a.getString(R.string.amount_error), amount.getError().toString());
        mobile.setText("9812345678");
        amount.setText("150");
        assertEquals("Recharge of 150.00 to 9812345678 successful", said(a, R.id.bt_pay));
        waitFor(() -> text(a, R.id.balancebu).contains("4850.00"));
        // The two fields are joined so one assertion checks that both were cleared.
        assertEquals("", mobile.getText().toString() + amount.getText());
        assertTrue(a.findViewById(R.id.bt_pay).isEnabled());
        mobile.setText("9812345678");
        // 9000 is more than the 4850.00 left after the first recharge, so it is refused.
        amount.setText("9000");
        assertEquals("Insufficient balance", said(a, R.id.bt_pay));
    }

    /** Pay with the PIN on: the matcher's flag for the password, handed back. */
    static boolean matched(RechargeActivitynew a, String password) {
        // With the PIN flag on, pay disables its button and starts PinPasswordMatcher for a result
        // instead of paying.
        a.findViewById(R.id.bt_pay).performClick();
        assertFalse(a.findViewById(R.id.bt_pay).isEnabled());
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PinPasswordMatcher.class.getName(), asked.getComponent().getClassName());
        PinPasswordMatcher m = open(PinPasswordMatcher.class, asked);
        ((EditText) m.findViewById(R.id.pinpassword)).setText(password);
        m.findViewById(R.id.bt_submit).performClick();
        assertTrue(m.isFinishing());
        // The matcher finishes with result code 3 for both passwords tried, and the boolean flag
        // extra tells whether the password matched. receiveResult delivers that result back to the
        // recharge screen.
        assertEquals(3, shadowOf(m).getResultCode());
        shadowOf(a).receiveResult(asked, 3, shadowOf(m).getResultIntent());
        return shadowOf(m).getResultIntent().getBooleanExtra("flag", false);
    }

    @Test
    public void pinOnAsksThePasswordBeforePaying() {
        RechargeActivitynew a = recharge(R.id.prepaid);
        // The flag is written after the screen has opened, and the behaviour below shows it is
        // read when pay is tapped.
        a.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE).edit()
                .putBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, true).commit();
        // Field checks run before the PIN step, so an empty mobile is flagged and no matcher is
        // started.
        a.findViewById(R.id.bt_pay).performClick();
        assertEquals(a.getString(R.string.mobilenumber_error), ((EditText) a.findViewById(R.id.ed_mobile)).getError().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.ed_mobile)).setText("9812345678");
        ((EditText) a.findViewById(R.id.ed_amount)).setText("100");
        // A wrong password yields false, the pinpass_error dialog, and an enabled button. The real
        // password yields true and the 100 recharge goes through.
        assertFalse(matched(a, "wrong"));
        dialogText(a.getString(R.string.pinpass_error));
        assertTrue(a.findViewById(R.id.bt_pay).isEnabled());
        assertTrue(matched(a, DIST_PASS));
        dialogText("Recharge of 100.00 to 9812345678 successful");
    }

    @Test
    public void prepaidRofferFillsTheAmount() {
        RechargeActivitynew a = recharge(R.id.prepaid);
        ((EditText) a.findViewById(R.id.ed_mobile)).setText("9812345678");
        // The info button on prepaid lists offers. Choosing item 1, "299 - ...", puts only its
        // price, 299, into the amount.
        AlertDialog offers = alert(a, R.id.dthinfo);
        assertEquals("299 - 1.5GB/day, unlimited calls, 28 days", shadowOf(offers).getItems()[1].toString());
        shadowOf(offers).clickOnItem(1);
        assertEquals("299", text(a, R.id.ed_amount));
        // On prepaid, the plan button only shows a toast.
        a.findViewById(R.id.view_dthplan).performClick();
        assertEquals("Comming Soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dthInfoRefreshOffersAndPlans() {
        RechargeActivitynew a = recharge(R.id.dth);
        EditText mobile = a.findViewById(R.id.ed_mobile);
        // A 4-digit id is refused as not found, while 1012345678 returns the customer's name,
        // balance and plan.
        mobile.setText("1234");
        assertEquals("Customer not found", said(a, R.id.dthinfo));
        mobile.setText("1012345678");
        assertEquals("Name: Amit Kumar, Balance: 250.00, Plan: Hindi Value Pack (299.00/month)", said(a, R.id.dthinfo));
        assertEquals("Refresh done for 1012345678", said(a, R.id.view_refess));
        shadowOf(alert(a, R.id.view_roffer)).clickOnItem(1);
        // The roffer item fills the amount with two decimals (897.00), while the plan item below
        // fills a bare 399.
        assertEquals("897.00", text(a, R.id.ed_amount));
        AlertDialog plans = alert(a, R.id.view_dthplan);
        assertEquals("399 - Family Sports Pack, 1 month", shadowOf(plans).getItems()[1].toString());
        shadowOf(plans).clickOnItem(1);
        assertEquals("399", text(a, R.id.ed_amount));
    }

    /** Opens a bottom sheet and taps its first row. */
    static void pick(RechargeActivity a, int opener) {
        // The sheet is found by the tag "Dialog". The helper waits for it to attach and build its
        // view, taps the first row's title, then waits until the sheet is gone so the choice is
        // applied before the caller reads it.
        a.findViewById(opener).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("Dialog") != null);
        Fragment sheet = a.getSupportFragmentManager().findFragmentByTag("Dialog");
        waitFor(() -> sheet.getView() != null);
        first(sheet.getView().findViewById(R.id.recycler_view)).findViewById(R.id.title).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("Dialog") == null);
    }

    @Test
    public void insuranceSheetsOfflineRechargeAndRecent() {
        RechargeActivity a = open(RechargeActivity.class, tile(R.id.insurance));
        RecyclerView recent = a.findViewById(R.id.recycler_view);
        waitFor(() -> recent.getAdapter() != null);
        // The recent list starts empty for this login, and the offline and online recharges below
        // add one row.
        assertEquals(0, recent.getAdapter().getItemCount());
        EditText number = a.findViewById(R.id.number), amount = a.findViewById(R.id.amount), pin = a.findViewById(R.id.pinpas);
        a.findViewById(R.id.bt_recharge).performClick();
        assertEquals("Please enter valid number!!", number.getError().toString());
        assertEquals("Please enter valid amount!!", amount.getError().toString());
        pick(a, R.id.import_operator);
        EditText option1 = a.findViewById(R.id.option1);
        // Choosing LIC reveals option1, and its hint "Policy Holder Name" is checked together with
        // the operator name.
        assertTrue(option1.isShown());
        assertEquals("LIC Policy Holder Name", text(a, R.id.operator) + " " + option1.getHint());
        pick(a, R.id.import_operator_getserver);
        assertEquals("LIC Server", text(a, R.id.server));
        number.setText("12345678");
        amount.setText("500");
        option1.setText("Asha");
        pin.setText("bad");
        // Offline recharge checks the PIN field first. A bad value only shows a toast, and the
        // distributor's password starts an SMS send intent whose body holds the number, the amount
        // and a trailing code.
        a.findViewById(R.id.bt_offine).performClick();
        assertEquals("Please Enter a Valid Password", ShadowToast.getTextOfLatestToast());
        pin.setText(DIST_PASS);
        a.findViewById(R.id.bt_offine).performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " smsto:9876511118 12345678 500 61", sms.getAction() + " " + sms.getDataString() + " " + sms.getStringExtra("sms_body"));
        // The online recharge afterwards adds one recent row and resets the operator label to
        // "Select Operator".
        assertEquals("Recharge of 500.00 to 12345678 successful", said(a, R.id.bt_recharge));
        waitFor(() -> recent.getAdapter().getItemCount() == 1);
        View row = first(recent);
        assertEquals("Recharge of LIC ,No. 12345678", ((TextView) row.findViewById(R.id.message)).getText().toString());
        assertEquals("Select Operator", text(a, R.id.operator));
        String tid = ((TextView) row.findViewById(R.id.txn)).getText().toString();
        // The first dispute on a row is registered under its transaction id. A second dispute on
        // the same row is refused.
        assertEquals("Dispute registered for " + tid, dispute(row));
        assertEquals("Recharge already disputed", dispute(row));
    }

    /** Disputes the row: OK with no remark keeps the dialog open; with one, it closes and the answer shows. */
    static String dispute(View row) {
        AlertDialog before = getLatestAlertDialog();
        row.findViewById(R.id.disputeButton).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.okButton).performClick();
        // OK with an empty remark leaves the popup showing. With a remark filled in, OK closes it
        // and the answer arrives as a new alert.
        assertTrue(popup.isShowing());
        ((EditText) popup.findViewById(R.id.remark)).setText("not credited");
        popup.findViewById(R.id.okButton).performClick();
        assertFalse(popup.isShowing());
        waitFor(() -> getLatestAlertDialog() != before);
        return shadowOf(getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void dataCardSheetsListTheDataPlanAndRecharge() {
        RechargeActivity a = open(RechargeActivity.class, tile(R.id.data_pre));
        RecyclerView recent = a.findViewById(R.id.recycler_view);
        waitFor(() -> recent.getAdapter() != null);
        pick(a, R.id.import_operator);
        assertEquals("Airtel Data Card", text(a, R.id.operator));
        pick(a, R.id.import_operator_getserver);
        assertEquals("Airtel Data Card Server", text(a, R.id.server));
        ((EditText) a.findViewById(R.id.number)).setText("9812345678");
        ((EditText) a.findViewById(R.id.amount)).setText("199");
        assertEquals("Recharge of 199.00 to 9812345678 successful", said(a, R.id.bt_recharge));
        waitFor(() -> recent.getAdapter().getItemCount() == 1);
        assertEquals("Recharge of Airtel Data Card ,No. 9812345678", ((TextView) first(recent).findViewById(R.id.message)).getText().toString());
        // No tile opens this screen for Landline; opened so, its sheet lists the landline operators.
        RechargeActivity landline = open(RechargeActivity.class, new Intent().putExtra("from", "Landline"));
        pick(landline, R.id.import_operator);
        assertEquals("BSNL Landline", text(landline, R.id.operator));
    }

    /** Answers both contact queries with one contact. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // The same single row is returned for any uri, projection or selection: id 7, with a
            // phone number, named Asha, number "+91 98765-43210".
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "has_phone_number", "display_name", "data1"});
            c.addRow(new Object[]{"7", "1", "Asha", "+91 98765-43210"});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The contact icon shows only for "from" = Prepaid/Postpaid, which no tile sends here: opened directly. */
    @Test
    public void contactImportFillsTheNumber() {
        // Registering under the contacts authority routes the screen's contact queries to this
        // provider.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        RechargeActivity a = open(RechargeActivity.class, new Intent().putExtra("from", "Prepaid"));
        a.findViewById(R.id.import_contact).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Returns RESULT_OK with contact 7's uri. The expected "9876543210" shows the number
        // arrives without the +91 prefix, the space and the dash.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("9876543210", text(a, R.id.number));
    }
}
