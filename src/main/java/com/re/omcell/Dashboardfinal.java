/*
 * Hosts the main screen: five tab layouts swap fragments into main_container, and the chosen tab's
 * label is tinted white while the other four are tinted colorPrimary. onCreate shows
 * ServiceFragment and stores the fragment manager and a FragmentManagerHelper in static fields, so
 * the static ReplaceFragment can push further screens without an instance. It then starts the
 * bank, balance and banner requests behind one loader, and the user's role decides whether the l3
 * tab or the moneytr tab is shown. ReplaceFragment relies on onCreate having run first, because
 * the helper it calls is only created there.
 */
package com.re.omcell;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.Dashboard.ui.FundFragment;
import com.re.omcell.Dashboard.ui.LedgerFragment;
import com.re.omcell.Dashboard.ui.RechargeHistoryFragment;
import com.re.omcell.Dashboard.ui.ServiceFragment;
import com.re.omcell.Util.FragmentManagerHelper;
import com.re.omcell.Util.UtilMethods;

public class Dashboardfinal extends AppCompatActivity implements View.OnClickListener{


    /**
     * Tab containers; onClick compares the clicked view against each of them by identity.
     */
    LinearLayout l1,l2,l3,l4,moneytr;
    /**
     * One label per tab; the background tint is the only thing marking the active tab.
     */
    TextView t1,t2,t3,t4,mi;
    /**
     * Static so ReplaceFragment can reach it; it is null until onCreate runs, and each onCreate
     * overwrites it with that instance's manager.
     */
    public static FragmentManagerHelper fragmentManagerHelper;
    /**
     * Raised by every ReplaceFragment action except Payment and Comission Slab; nothing in this
     * class reads or resets it.
     */
    public static int countBackstack=0;
    public static FragmentManager fm= null;
    CustomLoader loader;

    /**
     * View.setBackgroundTintList needs API 21, which is why both methods that call it carry the
     * Lollipop requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboardfinal);

        fm=getFragmentManager();
        fm.beginTransaction()
                .replace(R.id.main_container, new ServiceFragment())
                .commit();
        fragmentManagerHelper = new FragmentManagerHelper();
        fragmentManagerHelper.setFragmentManager(fm);

        // The loader is shown in GetUpdate, and that same loader is handed to each request started
        // there.
        loader = new CustomLoader(Dashboardfinal.this, android.R.style.Theme_Translucent_NoTitleBar);
        l1 = (LinearLayout)findViewById(R.id.l1);
        l2 = (LinearLayout)findViewById(R.id.l2);
        l3 = (LinearLayout)findViewById(R.id.l3);
        l4 = (LinearLayout)findViewById(R.id.l4);
        moneytr= (LinearLayout)findViewById(R.id.moneytr);
        t1 = (TextView)findViewById(R.id.t1);
        t2 = (TextView)findViewById(R.id.t2);
        t3 = (TextView)findViewById(R.id.t3);
        t4 = (TextView)findViewById(R.id.t4);
        mi = (TextView)findViewById(R.id.mi);
        l1.setOnClickListener(this);
        l2.setOnClickListener(this);
        l3.setOnClickListener(this);
        l4.setOnClickListener(this);
        moneytr.setOnClickListener(this);

        // The starting tint matches ServiceFragment being on screen: t1 is white and the other
        // labels are colorPrimary.
        t1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        t2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        t3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        t4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        mi.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        changeFragment(new ServiceFragment());
        GetUpdate();


        // Runs after the listeners are set, so it only changes which of l3 and moneytr is visible,
        // not how clicks are handled.
        Visibilityitem();
    }

    private void Visibilityitem()
    {
        // The role id is compared as text, ignoring case: role "3" shows moneytr in place of l3,
        // and any other value shows l3 and hides moneytr.
        if(UtilMethods.INSTANCE.getRoleId(Dashboardfinal.this).equalsIgnoreCase("3"))
        {
            l3.setVisibility(View.GONE);
            moneytr.setVisibility(View.VISIBLE);
        }
        else
        {
            l3.setVisibility(View.VISIBLE);
            moneytr.setVisibility(View.GONE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v)
    {
        // l1 is tested in its own if, while moneytr, l2, l3 and l4 form one if/else chain; because
        // the views are distinct, a click still matches at most one branch.
        if (v == l1) {
            changeFragment(new ServiceFragment());
            t1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            t2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            t3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            t4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            mi.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        }
        if (v == moneytr) {
            changeFragment(new MoneyTrasFragment());
            mi.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            t1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            t2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            t3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            t4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        }
        else if(v == l2){
            changeFragment(new SettingFragment());
            t2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            t1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            t3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            t4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            mi.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        }
        else if(v == l3){
            changeFragment(new LedgerFragment());
            t3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            t1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            t2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            t4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            mi.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        }else if(v == l4){
            changeFragment(new RechargeHistoryFragment());
            t4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            t1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            t2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            t3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            mi.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        }
    }
    /**
     * Replaces whatever main_container holds, with a fade; the transaction is not added to the
     * back stack, so Back does not step through tab switches. Every tab fragment shares the tag
     * "fragment".
     */
    private void changeFragment(Fragment targetFragment) {
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, targetFragment, "fragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    private void GetUpdate()
    {
        // The requests start only when a network is available; otherwise the loader is never
        // shown.
        if (UtilMethods.INSTANCE.isNetworkAvialable(Dashboardfinal.this)) {
            loader.show();
            // Set non-cancelable so that neither Back nor a tap outside dismisses the loader while
            // the three requests run.
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.BankDetail(Dashboardfinal.this,loader);
            UtilMethods.INSTANCE.BalanceCheck(Dashboardfinal.this,loader);
            UtilMethods.INSTANCE.Banner(Dashboardfinal.this,loader);

        } else {
            UtilMethods.INSTANCE.NetworkError(Dashboardfinal.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    /**
     * Compares action against fixed keys, ignoring case; the ifs are independent, but the keys
     * differ, so at most one matches. Three keys push a titled fragment through the helper,
     * "Dispute_Rep" only raises the counter, "Payment" and "Comission Slab" do nothing, and any
     * other string is ignored. action must not be null.
     */
    public static void ReplaceFragment(String action) {
        if(action.equalsIgnoreCase("Fund_Transfer")) {
            countBackstack = countBackstack + 1;
            fragmentManagerHelper.StartFragment(R.id.main_container, new FundFragment(), "Fund Transfer");
        }
        if(action.equalsIgnoreCase("Transaction")) {
            countBackstack = countBackstack + 1;
            fragmentManagerHelper.StartFragment(R.id.main_container, new LedgerFragment(), "Transaction History");
        }
        if(action.equalsIgnoreCase("Recharge_Rep"))
        {
            countBackstack = countBackstack + 1;
            fragmentManagerHelper.StartFragment(R.id.main_container, new RechargeHistoryFragment(), "Recharge History");
        }
        if(action.equalsIgnoreCase("Dispute_Rep"))
        {
            countBackstack = countBackstack + 1;
        }
        if(action.equalsIgnoreCase("Payment"))
        {
        }
        if(action.equalsIgnoreCase("Comission Slab"))
        {
        }

    }
}
