/*
 * Runs the main signed-in screen. It has a navigation drawer whose items swap fragments into one
 * container, a toolbar menu for balance refresh, operator update and downline balance checks, and
 * dialogs for day-book lookups. onCreate builds the views through GetId, which shows the home
 * fragment, fills the drawer header from login preferences and starts the bank-detail and balance
 * requests. It then compares the installed version name with one loaded from the Play Store. A
 * "balanceUpdate" message on the global bus makes SetBalance redraw balances from stored JSON. The
 * static helper and countBackstack are shared by ReplaceFragment, the drawer handler and
 * onBackPressed, so the back key returns home after any tracked navigation.
 */
package com.re.omcell.Dashboard.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rampo.updatechecker.UpdateChecker;
import com.rampo.updatechecker.notice.Notice;
import com.re.omcell.BalanceCheck.dto.BalanceCheckResponse;
import com.re.omcell.BalanceCheck.dto.ChildBalance;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.R;
import com.re.omcell.Util.ActivityActivityMessage;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.FragmentManagerHelper;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.GooglePlayStoreAppVersionNameLoader;
import com.re.omcell.Util.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Dashboard3 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Static so the static ReplaceFragment can reach the container. GetId assigns it on every
     * onCreate, so it always points at the latest activity's fragment manager.
     */
    public static FragmentManager fm;
    /**
     * Wraps fm. Every tracked navigation goes through it, and GetId must have created it before
     * ReplaceFragment or onBackPressed can use it.
     */
    public static FragmentManagerHelper fragmentManagerHelper;
    CustomLoader loader;
    TextView userName, mobile, email, balance, utility;
    FrameLayout main_container;
    /**
     * Newest version name published on the Play Store, read once in onCreate. A null or empty
     * value means the update check is skipped.
     */
    private String version = "";
    String versionName = "";
    TextView balancepr;
    /**
     * Stays -1 if getVersionInfo cannot find this package.
     */
    int versionCode = -1;
    /**
     * Wall-clock time in milliseconds of the last back press. It is static, so it survives
     * activity recreation within the process.
     */
    private static long back_pressed;
/**
 * Window for the double-press exit. A second press 1500 ms after the first exits, while one 2500
 * ms later only shows the toast again.
 */
private static final int TIME_DELAY = 2000;
    /**
     * Counts tracked navigations away from home. onBackPressed only tests whether it is above
     * zero, so a value of 3 behaves the same as 1.
     */
    public static int countBackstack = 0;
    /**
     * Reassigned each time the downline dialog is built, so it always refers to the most recent
     * dialog's input.
     */
    private EditText downlineMobileNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // GetId runs before the version check, so the screen and the first requests are set up
        // whatever the update outcome.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard3);
        GetId();
        version = GooglePlayStoreAppVersionNameLoader.newVersion;
        // getVersionInfo has to fill versionName before the comparison. Otherwise versionName
        // stays "" and any non-empty store version would trigger the prompt.
        getVersionInfo();
        // For example, a store version "2.1" against an installed "2.0" shows the prompt, and
        // equal names show nothing.
        if (version != null && version.length() > 0 && !version.equals(versionName)) {
            UpdateChecker checker = new UpdateChecker(this);
            checker.showDialog("New Version Available");
            checker.foundUpdateAndShowIt("New Version");
            UpdateChecker.setNotice(Notice.NOTIFICATION);
            UpdateChecker.start();
        }
    }

    /**
     * Reads the installed versionName and versionCode from the package manager. If the lookup
     * throws NameNotFoundException, the stack trace is printed and the fields keep their defaults
     * of "" and -1.
     */
    private void getVersionInfo() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loader as non-cancellable, then sends the bank-detail request and the balance
     * request with that same loader. When offline, it only shows the network error dialog and
     * sends nothing.
     */
    private void GetUpdate() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(Dashboard3.this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.BankDetail(Dashboard3.this, loader);
            UtilMethods.INSTANCE.BalanceCheck(Dashboard3.this, loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(Dashboard3.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    /**
     * Wires up the views in a set order. The toolbar becomes the action bar before the drawer
     * toggle is built around it, and syncState draws the toggle icon. fm is assigned before the
     * helper receives it. The header TextViews must be found before SetInfo writes to them, and
     * GetUpdate runs last, once the loader exists.
     */
    private void GetId() {
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        main_container = (FrameLayout) findViewById(R.id.main_container);
        loader = new CustomLoader(Dashboard3.this, android.R.style.Theme_Translucent_NoTitleBar);

        // The header views (name, mobile, email, balance, utility) live inside the navigation
        // header, so they are looked up through header 0. balancepr comes from the activity layout
        // instead.
        View hView = navigationView.getHeaderView(0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        actionBarDrawerToggle = new ActionBarDrawerToggle(Dashboard3.this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();


        navigationView.setNavigationItemSelectedListener(this);

        fm = getFragmentManager();
        // The first home fragment is placed with a plain replace. This step does not touch
        // countBackstack, so back on this screen goes straight to the exit logic.
        fm.beginTransaction().replace(R.id.main_container, new ServiceFragment()).commit();


        fragmentManagerHelper = new FragmentManagerHelper();
        fragmentManagerHelper.setFragmentManager(fm);
        userName = (TextView) hView.findViewById(R.id.userName);
        mobile = (TextView) hView.findViewById(R.id.mobile);
        email = (TextView) hView.findViewById(R.id.email);
        balance = (TextView) hView.findViewById(R.id.balance);
        balancepr = (TextView) findViewById(R.id.balancepr);
        utility = (TextView) hView.findViewById(R.id.utility);
        SetInfo();
        GetUpdate();
    }

    /**
     * Fills the drawer header from the login preferences. A missing key yields null, and TextView
     * shows null as empty text.
     */
    private void SetInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE);
        String name = sharedPreferences.getString(ApplicationConstant.INSTANCE.UName, null);
        String uMail = sharedPreferences.getString(ApplicationConstant.INSTANCE.UMail, null);
        String uMobile = sharedPreferences.getString(ApplicationConstant.INSTANCE.UMobile, null);
        userName.setText(name);
        mobile.setText(uMobile);
        email.setText(uMail);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.home) {
            countBackstack++;
            fragmentManagerHelper.StartFragment(R.id.main_container, new ServiceFragment(), "Home");

        } else if (id == R.id.recharge_history) {
            countBackstack++;
            fragmentManagerHelper.StartFragment(R.id.main_container, new RechargeHistoryFragment(), "Recharge History");

        } else if (id == R.id.dispute_report) {
        } else if (id == R.id.PaymentRequestHistory) {
            countBackstack++;
            fragmentManagerHelper.StartFragment(R.id.main_container, new PaymentHistoryFragment(), "Dispute Report");
        } else if (id == R.id.payment_request || id == R.id.fund_rec_report) {
        } else if (id == R.id.fund_Tras_report) {
            countBackstack++;
            fragmentManagerHelper.StartFragment(R.id.main_container, new FundtrasferFragment(), "FundtrasferFragment");
        } else if (id == R.id.tra_history) {
            countBackstack++;
            fragmentManagerHelper.StartFragment(R.id.main_container, new LedgerFragment(), "Transaction History");
        } else if (id == R.id.profile) {
            countBackstack++;
            fragmentManagerHelper.StartFragment(R.id.main_container, new ProfileFragment(), "Profile");
        } else if (id == R.id.change_pass) {
            countBackstack++;
        } else if (id == R.id.change_pin) {
            countBackstack++;
            fragmentManagerHelper.StartFragment(R.id.main_container, new ChangePinFragment(), "Change Pin");
        } else if (id == R.id.support) {
            // SupportFragment is started as an Activity through an Intent, not placed in
            // main_container.
            startActivity(new Intent(this, SupportFragment.class));

        } else if (id == R.id.comission) {

        } else if (id == R.id.day_book) {
            // Builds a modal day-book dialog from its own layout. It holds a date field filled by
            // a date picker and a child-number field whose visibility depends on the role id.
            LayoutInflater layoutInflater
                    = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popUpView = layoutInflater.inflate(R.layout.userdaybook_dateselection, null);
            final TextView fromDate = (TextView) popUpView.findViewById(R.id.fromDate);
            final EditText childNumber = (EditText) popUpView.findViewById(R.id.childNumber);
            AppCompatButton okButton = (AppCompatButton) popUpView.findViewById(R.id.okButton);
            AppCompatButton cancelButton = (AppCompatButton) popUpView.findViewById(R.id.cancelButton);
            final Dialog dialog = new Dialog(Dashboard3.this);
            dialog.setCancelable(false);
            dialog.setContentView(popUpView);
            MenuItem downlineBalance = navigationView.getMenu().findItem(R.id.menu_downline_balance);
            if (!UtilMethods.INSTANCE.getRoleId(this).equalsIgnoreCase("3")) {
                downlineBalance.setVisible(false);
                childNumber.setVisibility(View.GONE);
            } else {
                downlineBalance.setVisible(true);
                childNumber.setVisibility(View.VISIBLE);
            }
            // Runs after the block above, so this check sets the final state. Role "3" hides the
            // child-number field and the downline balance menu item; other roles show both.
            if (!UtilMethods.INSTANCE.getRoleId(this).equalsIgnoreCase("3")) {
                downlineBalance.setVisible(true);
                childNumber.setVisibility(View.VISIBLE);
            } else {
                downlineBalance.setVisible(false);
                childNumber.setVisibility(View.GONE);
            }
            // One Calendar shared by the listener and the date field. It starts at today, and each
            // later picker opens on the last date chosen.
            final Calendar myCalendar = Calendar.getInstance();
            final DatePickerDialog.OnDateSetListener dateTill = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // monthOfYear is zero-based like Calendar.MONTH. Day 5 with month index 2
                    // formats as "05/Mar/" plus the four-digit year. Locale.US keeps the month
                    // abbreviation in English whatever the device locale.
                    String myFormat = "dd/MMM/yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                    fromDate.setText(sdf.format(myCalendar.getTime()));
                }
            };
            fromDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DatePickerDialog dpd = new DatePickerDialog(Dashboard3.this, dateTill, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    dpd.show();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A blank date gives a field error and nothing is sent. Role "3" requests its
                    // own day book using the mobile number stored at login. Other roles must type
                    // a child number first. The dialog and loader are passed along with each
                    // request.
                    if (fromDate.getText() != null && fromDate.getText().toString().trim().length() > 0) {
                        if (UtilMethods.INSTANCE.getRoleId(Dashboard3.this).equalsIgnoreCase("3")) {
                            loader.show();
                            loader.setCancelable(false);
                            loader.setCanceledOnTouchOutside(false);
                            String uMobile = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.UMobile, null);
                            UtilMethods.INSTANCE.GetUserDayBook(Dashboard3.this, uMobile + "", fromDate.getText().toString().trim() + "", dialog, loader);

                        } else {
                            if (childNumber.getText() != null && childNumber.getText().toString().trim().length() > 0) {
                                loader.show();
                                loader.setCancelable(false);
                                loader.setCanceledOnTouchOutside(false);
                                UtilMethods.INSTANCE.GetUserDayBook(Dashboard3.this, childNumber.getText().toString().trim() + "", fromDate.getText().toString().trim() + "", dialog, loader);
                            } else {
                                childNumber.setError("Please enter child mobile number !!");
                                childNumber.requestFocus();
                            }
                        }


                    } else {
                        fromDate.setError("Please select From date !!");
                        fromDate.requestFocus();
                    }
                }
            });
            dialog.show();

        } else if (id == R.id.logout) {
            // Logging out is handed entirely to UtilMethods.
            UtilMethods.INSTANCE.logout(Dashboard3.this);
        } else {
            fm.beginTransaction().replace(R.id.main_container, new ServiceFragment()).commit();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Runs after every branch, including the day-book dialog and logout.
        drawer.closeDrawer(Gravity.START);

        return true;
    }


    /**
     * Builds the downline balance dialog. Both buttons are recoloured in code to the primary
     * colour with white text. The dialog cannot be dismissed by touching outside or pressing back;
     * only cancel or the request closes it.
     */
    private void downlineBalance(final Context context) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popUpView = layoutInflater.inflate(R.layout.downline_balance_check, null);
        downlineMobileNumber = (EditText) popUpView.findViewById(R.id.downlineMobileNumber);
        AppCompatButton okButton = (AppCompatButton) popUpView.findViewById(R.id.okButton);
        AppCompatButton cancelButton = (AppCompatButton) popUpView.findViewById(R.id.cancelButton);
        RelativeLayout importContactLayout = (RelativeLayout) popUpView.findViewById(R.id.importContactLayout);
        okButton.setBackgroundColor(okButton.getContext().getResources().getColor(R.color.colorPrimary));
        cancelButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        okButton.setTextColor(getResources().getColor(R.color.white));
        cancelButton.setTextColor(getResources().getColor(R.color.white));
        final Dialog dialog = new Dialog(Dashboard3.this);
        dialog.setCancelable(false);
        dialog.setContentView(popUpView);
        importContactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // Opens the system contact picker. Request code 2 identifies this pick when the
                // result comes back to the activity.
                startActivityForResult(contactPickerIntent, 2);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field shows an error and keeps focus. Otherwise the trimmed number is
                // sent if the network is available; if not, a network error dialog is shown and no
                // loader appears.
                if (downlineMobileNumber.getText() != null && downlineMobileNumber.getText().length() > 0) {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(Dashboard3.this)) {
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        UtilMethods.INSTANCE.CheckBalanceDownline(Dashboard3.this, downlineMobileNumber.getText().toString().trim(), dialog, "", loader);

                    } else {
                        UtilMethods.INSTANCE.dialogOk(Dashboard3.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message), 2);
                    }
                } else {
                    downlineMobileNumber.setError("Please enter a valid mobile number !!");
                    downlineMobileNumber.requestFocus();
                }
            }
        });
        dialog.show();
    }

    /**
     * Refreshes only the balance, while GetUpdate also requests bank details. It is called from
     * the toolbar refresh action.
     */
    public void BalanceRefresh() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(Dashboard3.this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.BalanceCheck(Dashboard3.this, loader);
        } else {
            UtilMethods.INSTANCE.dialogOk(Dashboard3.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message), 2);
        }
    }

    /**
     * Runs the operator refresh service behind the same non-cancellable loader used by the other
     * requests.
     */
    public void UpdateOperator() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(Dashboard3.this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.startingOperatorService(Dashboard3.this, loader);
        } else {
            UtilMethods.INSTANCE.dialogOk(Dashboard3.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message), 2);
        }
    }

    /**
     * Takes a View so it can be bound as a layout onClick handler. It repeats the startup
     * bank-detail and balance requests.
     */
    public void onUpdate(View v) {
        GetUpdate();
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityActivityMessage) {
        if (activityActivityMessage.getMessage().equalsIgnoreCase("balanceUpdate")) {
            SetBalance();
        }
    }

    /**
     * Parses the balance response saved as JSON under balancePref, so it expects a response to be
     * stored there already. With a prepaid value of "150.00", the header shows the rupee string
     * followed by ". 150.00", and balancepr shows "Balance  - 150.00" with two spaces, because
     * "Balance " is joined to " - ".
     */
    public void SetBalance() {
        SharedPreferences sharedPreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);
        String balanceStr = sharedPreferences.getString(ApplicationConstant.INSTANCE.balancePref, null);
        Gson gson = new Gson();
        BalanceCheckResponse list = gson.fromJson(balanceStr, BalanceCheckResponse.class);
        String prepaid = list.getPrepaidWallet();
        String utilityWallet = list.getUtilityWallet();
        balance.setText(getResources().getString(R.string.rupiya) + ". " + prepaid);
        balancepr.setText("Balance " + " - " + prepaid);
        utility.setText(getResources().getString(R.string.rupiya) + ". " + utilityWallet);

    }

    @Override
    public void onStart() {
        // onStart runs each time the screen becomes visible, so registration is guarded by
        // EventBus's isRegistered check on its default instance.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, which pairs with the registration in onStart.
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Lets fragments switch the container through the static helper. Keys are compared
     * case-insensitively in independent ifs, and a key with no matching branch does nothing. It
     * needs GetId to have run first, because fragmentManagerHelper is null until then.
     */
    public static void ReplaceFragment(String replaceTo) {
        if (replaceTo.equalsIgnoreCase("Fund_Transfer")) {
            countBackstack++;
            fragmentManagerHelper.StartFragment(R.id.main_container, new FundFragment(), "Fund Transfer");

        } if (replaceTo.equalsIgnoreCase("Transaction")) {
            countBackstack++;
            fragmentManagerHelper.StartFragment(R.id.main_container, new LedgerFragment(), "Transaction History");

        }
        if (replaceTo.equalsIgnoreCase("Recharge_Rep")) {
            countBackstack++;
            fragmentManagerHelper.StartFragment(R.id.main_container, new RechargeHistoryFragment(), "Recharge History");

        }
        if (replaceTo.equalsIgnoreCase("Dispute_Rep")) {
            countBackstack++;

        }
        if (replaceTo.equalsIgnoreCase("Payment")) {

        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(
                R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (countBackstack > 0) {
            countBackstack = 0;
            fragmentManagerHelper.StartFragment(R.id.main_container, new ServiceFragment(), "Home");

        } else if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
        }
        // This runs on every path, including drawer closes and home returns. After a home return
        // at time 0, a press at 1000 ms exits because 0 + 2000 > 1000.
        back_pressed = System.currentTimeMillis();
    }

    /**
     * Role "3" gets the retailer menu and every other role gets the main menu. The options handler
     * below reacts to the refresh, operator update and downline balance actions.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (UtilMethods.INSTANCE.getRoleId(this).equalsIgnoreCase("3")) {
            getMenuInflater().inflate(R.menu.main_menu_retailer, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_refresh) {
            BalanceRefresh();
            return true;
        }
        if (id == R.id.action_update_operator) {
            UpdateOperator();
            return true;
        }
        if (id == R.id.action_downline_balance) {
            downlineBalance(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a downline balance result by reusing the downline input layout with its number field
     * and cancel button hidden. It reads only the first entry of the child balance list. A child
     * named "A" with prepaid "200" displays "Name : A" on one line and "Prepaid Balance : 200" on
     * the next.
     */
    public void CheckBalanceDownline(String responseStr, Context context) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popUpView = layoutInflater.inflate(R.layout.downline_balance_check, null);
        EditText downlineMobileNumber = (EditText) popUpView.findViewById(R.id.downlineMobileNumber);
        AppCompatTextView message = (AppCompatTextView) popUpView.findViewById(R.id.message);
        AppCompatButton okButton = (AppCompatButton) popUpView.findViewById(R.id.okButton);
        AppCompatButton cancelButton = (AppCompatButton) popUpView.findViewById(R.id.cancelButton);
        final Dialog dialog = new Dialog(Dashboard3.this);
        dialog.setCancelable(false);
        dialog.setContentView(popUpView);
        Gson gson = new Gson();
        BalanceCheckResponse list = gson.fromJson(responseStr, BalanceCheckResponse.class);
        ChildBalance childBalance = list.getChildBalance().get(0);
        String messageStr = "Name : " + childBalance.getName() + "\nPrepaid Balance : " + childBalance.getPrepaidWallet();
        cancelButton.setVisibility(View.GONE);
        downlineMobileNumber.setVisibility(View.GONE);
        message.setText("" + messageStr);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
