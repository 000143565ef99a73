/*
 * Exercises Dashboard3, the main screen after login: its drawer header and balance refresh, the
 * options menu actions, the drawer's fragment swaps and back-stack count, the downline-balance and
 * day-book dialogs, the update prompt, profile, PIN change, logout and support. Each test logs in
 * first, which leaves the session in preferences, and then builds a new Dashboard3. Dashboard3
 * keeps its fragment manager, back-stack count and exit timer in static fields, so resetStatics
 * runs before every test and once more before the exit check. Server answers arrive
 * asynchronously, so assertions wait through waitFor, shown or dialogText instead of reading at
 * once.
 */
package com.re.omcell.Dashboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.re.omcell.AppTest;
import com.re.omcell.Login.LoginActivity;
import com.re.omcell.R;
import com.re.omcell.RechargeActivitynew;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.GooglePlayStoreAppVersionNameLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

public class Dashboard3Test extends AppTest {
    /**
     * The screen under test. dashboard() sets it, and header, drawer and options read from it, so
     * those need it set first.
     */
    Dashboard3 dash;

    /** countBackstack and back_pressed are static: start each test (and the exit check) afresh. */
    @Before
    public void resetStatics() throws Exception {
        Dashboard3.countBackstack = 0;
        // back_pressed is private, hence reflection; resetting it to 0 makes the next back press
        // at Home give the exit toast instead of finishing.
        Field f = Dashboard3.class.getDeclaredField("back_pressed");
        f.setAccessible(true);
        f.setLong(null, 0);
    }

    @After
    public void resetVersion() {
        // A version left set by one test would make later dashboards show the update prompt.
        GooglePlayStoreAppVersionNameLoader.newVersion = null;
    }

    /**
     * Logs in, then builds a fresh Dashboard3 without the intent that login returns.
     */
    void dashboard(String mobile, String pass) {
        login(mobile, pass);
        dash = Robolectric.buildActivity(Dashboard3.class).setup().get();
    }

    static TextView view(View root, int id) {
        return (TextView) root.findViewById(id);
    }

    TextView header(int id) {
        return view(((NavigationView) dash.findViewById(R.id.navigation_view)).getHeaderView(0), id);
    }

    /**
     * Runs the drawer item as a tap would, without opening the drawer.
     */
    void drawer(int id) {
        ((NavigationView) dash.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(id, 0);
    }

    Menu options() {
        Menu menu = ((Toolbar) dash.findViewById(R.id.toolbar)).getMenu();
        // The toolbar menu fills in after setup, so wait until it has items; otherwise findItem
        // would return null only because the menu is still empty.
        waitFor(() -> menu.size() > 0);
        return menu;
    }

    <T extends Fragment> T shown(String tag, Class<T> type) {
        // Waits until the fragment under this tag both has the expected class and is resumed, so
        // callers can read its views at once.
        waitFor(() -> type.isInstance(Dashboard3.fm.findFragmentByTag(tag)) && Dashboard3.fm.findFragmentByTag(tag).isResumed());
        return type.cast(Dashboard3.fm.findFragmentByTag(tag));
    }

    TextView dialogView(int id) {
        // Reads from the latest dialog's window, so it follows whichever dialog opened last, such
        // as the result shown after OK in the downline test.
        return view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    SharedPreferences prefs(String name) {
        // Uses the application context; preferences opened with the same name are the same store
        // the activities write to.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void headerShowsProfileAndBalancesAndRefreshes() {
        dashboard(DIST, DIST_PASS);
        TextView balance = header(R.id.balance);
        // The header balance comes from the server, so wait for the formatted value before reading
        // the other fields.
        waitFor(() -> balance.getText().toString().equals("Rs. 5000.00"));
        // One joined string checks name, mobile, email, utility balance and the balancepr line
        // together; balancepr is read from the activity's window, not from the header.
        assertEquals("Ravi Distributor " + DIST + " ravi@omcell.in Rs. 2000.00 Balance  - 5000.00", String.join(" ", header(R.id.userName).getText(),
                header(R.id.mobile).getText(), header(R.id.email).getText(), header(R.id.utility).getText(), view(dash.getWindow().getDecorView(), R.id.balancepr).getText()));
        // Blanking the text first proves the value seen next comes from a new fetch, first through
        // the balance tap and then through the refresh item.
        balance.setText("");
        balance.performClick();
        waitFor(() -> balance.getText().toString().equals("Rs. 5000.00"));
        balance.setText("");
        options().performIdentifierAction(R.id.action_refresh, 0);
        waitFor(() -> balance.getText().toString().equals("Rs. 5000.00"));
        SharedPreferences pref = prefs(ApplicationConstant.INSTANCE.prefNamePref);
        // Clearing the preferences makes sure the operator and server lists found later were
        // written by the update action.
        pref.edit().clear().commit();
        options().performIdentifierAction(R.id.action_update_operator, 0); // operators, then servers
        // Waiting on the server list, written second, means the operator list is already stored,
        // so it is checked without waiting.
        waitFor(() -> pref.getString(ApplicationConstant.INSTANCE.setGetServerNo, "").contains("9876511111"));
        assertTrue(pref.getString(ApplicationConstant.INSTANCE.operatorListPref, "").contains("Airtel"));
    }

    @Test
    public void drawerSwapsFragmentsAndBackGoesHomeThenExits() throws Exception {
        dashboard(DIST, DIST_PASS);
        // Each row holds a drawer item id, the tag its fragment is shown under, and the fragment
        // class expected there.
        Object[][] items = {{R.id.recharge_history, "Recharge History", RechargeHistoryFragment.class},
                {R.id.PaymentRequestHistory, "Dispute Report", PaymentHistoryFragment.class},
                {R.id.fund_Tras_report, "FundtrasferFragment", FundtrasferFragment.class},
                {R.id.tra_history, "Transaction History", LedgerFragment.class}, {R.id.profile, "Profile", ProfileFragment.class},
                {R.id.change_pin, "Change Pin", ChangePinFragment.class}, {R.id.home, "Home", ServiceFragment.class}};
        // Keeps each shown fragment so the test can later check that fragments no longer shown
        // have left the event bus.
        Fragment[] left = new Fragment[items.length];
        for (int i = 0; i < items.length; i++) {
            drawer((Integer) items[i][0]);
            left[i] = shown((String) items[i][1], (Class<? extends Fragment>) items[i][2]);
            // Every swap adds one to countBackstack, Home included, so after the seventh item it
            // is 7.
            assertEquals(i + 1, Dashboard3.countBackstack);
        }
        drawer(R.id.support);
        // Support starts SupportFragment as an activity, not a fragment swap, so the count stays 7
        // and reaches 8 only with Fund Transfer below.
        assertEquals(SupportFragment.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
        // ReplaceFragment is static, and its key "Fund_Transfer" differs from the tag "Fund
        // Transfer" the fragment is shown under.
        Dashboard3.ReplaceFragment("Fund_Transfer");
        FundFragment fund = shown("Fund Transfer", FundFragment.class);
        DrawerLayout layout = (DrawerLayout) dash.findViewById(R.id.drawer_layout);
        // Opens the drawer without animation so the next back press has an open drawer to close.
        layout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it: the fragment stays, and countBackstack stays
        // 8.
        dash.onBackPressed();
        waitFor(() -> { // the drawer slides shut as it is drawn
            // idleFor moves the clock 50 ms and computeScroll steps the slide; this repeats until
            // the drawer reports closed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            layout.computeScroll();
            return !layout.isDrawerOpen(GravityCompat.START);
        });
        assertEquals(8, Dashboard3.countBackstack);
        // From any fragment other than Home, one back press returns straight to Home and resets
        // the count from 8 to 0, not one step back.
        dash.onBackPressed();
        shown("Home", ServiceFragment.class);
        assertEquals(0, Dashboard3.countBackstack);
        // Fragments that were left listen no more.
        assertFalse(EventBus.getDefault().isRegistered(left[2]) || EventBus.getDefault().isRegistered(fund));
        // The earlier back presses may have set back_pressed, so it is cleared again before the
        // exit double-press is tested.
        resetStatics();
        dash.onBackPressed();
        // At Home with a count of 0, the first back press only shows this toast; the second, right
        // after it, finishes the activity.
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(dash.isFinishing());
        dash.onBackPressed();
        assertTrue(dash.isFinishing());
    }

    @Test
    public void downlineBalanceShowsTheMemberOrRefuses() {
        dashboard(DIST, DIST_PASS);
        options().performIdentifierAction(R.id.action_downline_balance, 0);
        TextView number = dialogView(R.id.downlineMobileNumber);
        // OK checks the number locally first, so an empty field gets this error and the dialog
        // stays open.
        dialogView(R.id.okButton).performClick();
        assertEquals("Please enter a valid mobile number !!", number.getError().toString());
        number.setText(RETAILER);
        dialogView(R.id.okButton).performClick();
        // The latest dialog's message view holds the server's answer, so wait until it starts with
        // Name before comparing.
        waitFor(() -> dialogView(R.id.message).getText().toString().startsWith("Name"));
        assertEquals("Name : Sita Retailer\nPrepaid Balance : 1000.00", dialogView(R.id.message).getText().toString());
        dialogView(R.id.okButton).performClick();
        options().performIdentifierAction(R.id.action_downline_balance, 0);
        // The distributor's own number is not one of its members, so the server refuses it with a
        // dialog.
        dialogView(R.id.downlineMobileNumber).setText(DIST);
        dialogView(R.id.okButton).performClick();
        dialogText("User is not your member");
    }

    @Test
    public void dayBookShowsTheChildsRechargesOfTheDay() {
        login(RETAILER, RETAILER_PASS);
        // Selects operator Airtel, id 1, under Prepaid, so the retailer can make one recharge of
        // 50 for the day book below to count.
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), RechargeActivitynew.class).putExtra("selected", "Airtel")
                .putExtra("selectedId", "1").putExtra("ProviderName", "Prepaid");
        RechargeActivitynew recharge = open(RechargeActivitynew.class, pay);
        view(recharge.getWindow().getDecorView(), R.id.ed_mobile).setText("9123456789");
        view(recharge.getWindow().getDecorView(), R.id.ed_amount).setText("50");
        recharge.findViewById(R.id.bt_pay).performClick();
        dialogText("successful");
        dash = Robolectric.buildActivity(Dashboard3.class).setup().get();
        // A retailer's menu lacks the downline-balance item but still has refresh; the
        // distributor's menu below has downline balance.
        assertNull(options().findItem(R.id.action_downline_balance));
        assertNotNull(options().findItem(R.id.action_refresh));

        dashboard(DIST, DIST_PASS);
        assertNotNull(options().findItem(R.id.action_downline_balance));
        drawer(R.id.day_book);
        // Day book opens as a dialog; its views are taken from that dialog's window before the
        // date picker becomes the latest dialog.
        View book = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView date = view(book, R.id.fromDate), child = view(book, R.id.childNumber);
        // OK checks the From date first and the child number second, so each error shows only once
        // the field before it is filled.
        book.findViewById(R.id.okButton).performClick();
        assertEquals("Please select From date !!", date.getError().toString());
        date.performClick();
        // Accepting the picker unchanged picks today, so the field must hold today's date as
        // dd/MMM/yyyy with a US-English month abbreviation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idle so the picker's callback writes the date before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new SimpleDateFormat("dd/MMM/yyyy", Locale.US).format(new Date()), date.getText().toString());
        book.findViewById(R.id.okButton).performClick();
        assertEquals("Please enter child mobile number !!", child.getError().toString());
        child.setText(RETAILER);
        book.findViewById(R.id.okButton).performClick();
        // The retailer's single recharge of 50 gives a count of 1, a total of 50.00, all of it
        // success.
        assertEquals("Recharges : 1\nTotal : 50.00\nSuccess : 50.00\nFailed : 0.00\nPending : 0.00", dialogText("Recharges"));
    }

    @Test
    public void updatePromptOnlyForAnotherVersion() {
        login(DIST, DIST_PASS);
        // A version value of 2.0 brings up the prompt.
        GooglePlayStoreAppVersionNameLoader.newVersion = "2.0";
        Robolectric.buildActivity(Dashboard3.class).setup();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New Version (NOTIFICATION)", shadowOf(prompt).getMessage().toString());
        // With 1.0, and then with null, no new prompt appears, so the latest alert is still the
        // first one.
        GooglePlayStoreAppVersionNameLoader.newVersion = "1.0";
        Robolectric.buildActivity(Dashboard3.class).setup();
        GooglePlayStoreAppVersionNameLoader.newVersion = null;
        Robolectric.buildActivity(Dashboard3.class).setup();
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void profileAndPinChange() {
        dashboard(DIST, DIST_PASS);
        drawer(R.id.profile);
        View profile = shown("Profile", ProfileFragment.class).getView();
        // The role field shows 2 for the distributor, as the server reports it.
        assertEquals("Ravi Distributor " + DIST + " ravi@omcell.in 2", String.join(" ", view(profile, R.id.name).getText(),
                view(profile, R.id.mobile).getText(), view(profile, R.id.email).getText(), view(profile, R.id.role).getText()));
        drawer(R.id.change_pin);
        View pin = shown("Change Pin", ChangePinFragment.class).getView();
        TextView password = view(pin, R.id.password);
        // An empty password fails locally with a field error.
        pin.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter your password !!", password.getError().toString());
        // A wrong password reaches the server and comes back as its error dialog.
        password.setText("wrong");
        pin.findViewById(R.id.btnSubmit).performClick();
        dialogText("Invalid mobile number or password");
        // The right password turns the PIN on and stores PinPasscodeFlag as true in the login
        // preferences.
        password.setText(DIST_PASS);
        pin.findViewById(R.id.btnSubmit).performClick();
        dialogText("PIN is now on");
        assertTrue(prefs(ApplicationConstant.INSTANCE.prefNameLoginPref).getBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, false));
    }

    @Test
    public void logoutClearsTheLoginAndReturnsToTheStart() {
        dashboard(DIST, DIST_PASS);
        // Logout removes UMobile from the login preferences and starts LoginActivity.
        drawer(R.id.logout);
        assertNull(prefs(ApplicationConstant.INSTANCE.prefNameLoginPref).getString(ApplicationConstant.INSTANCE.UMobile, null));
        assertEquals(LoginActivity.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void supportShowsEmailAndNumbersOnePerLine() {
        login(DIST, DIST_PASS);
        // SupportFragment is built as an activity through buildActivity, not as a fragment.
        View support = Robolectric.buildActivity(SupportFragment.class).setup().get().getWindow().getDecorView();
        assertEquals("support@omcell.in", view(support, R.id.email).getText().toString());
        // The two support numbers show one per line, joined by a newline.
        assertEquals("9876500100\n9876500200", view(support, R.id.phone).getText().toString());
    }
}
