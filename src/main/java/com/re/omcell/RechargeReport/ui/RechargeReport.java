/*
 * A tap on search checks the field and the network, blocks the screen with the loader and calls
 * RecentRecharges. The rows come back later through GlobalBus, not as a return value. The screen
 * is subscribed from onStart until onDestroy, and each answer's JSON is parsed and bound to a new
 * adapter.
 */
package com.re.omcell.RechargeReport.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.R;
import com.re.omcell.Recharge.ui.FiveRechargeAdapter;
import com.re.omcell.RechargeReport.dto.RechargeReportResponse;
import com.re.omcell.RechargeReport.dto.RechargeStatus;
import com.re.omcell.Util.ActivityActivityMessage;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Recharge report of one number: the user types it and searches; the "recent" message brings the
 * rows. "response" says what kind of report is asked ("specific").
 */
public class RechargeReport extends AppCompatActivity implements View.OnClickListener {

    EditText number;
    Button search;
    RecyclerView recycler_view;
    CustomLoader loader;
    String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_report);
        getSupportActionBar().setTitle("Recharge Report");
        // May be null if the starter gives no extra; it is passed on unchanged with every search.
        response = getIntent().getStringExtra("response");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        number = (EditText) findViewById(R.id.number);
        search = (Button) findViewById(R.id.search);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        search.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only blankness is checked: "  " is rejected, while any other text, digits or not, is
        // sent trimmed.
        if (number.getText().toString().trim().length() <= 0) {
            number.setError("Please enter valid number!!");
            number.requestFocus();
        } else if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            // Not cancelable, so the user waits; request dismisses it on success, refusal or
            // failure alike.
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.RecentRecharges(this, number.getText().toString().trim(), "", loader, response, "", "");
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        // Every subscriber of this event type gets all activity messages on the default bus, so
        // the tag filters out others such as "userList".
        if (message.getMessage().equalsIgnoreCase("recent")) {
            ArrayList<RechargeStatus> rows = new Gson().fromJson(message.getFrom(), RechargeReportResponse.class).getList();
            // A fresh adapter per answer, so a new search replaces the old rows instead of adding
            // to them.
            recycler_view.setAdapter(new FiveRechargeAdapter(rows, this, rows.size()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check uses the same default bus that GlobalBus returns, so coming back to the screen
        // does not register it twice, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        GlobalBus.getBus().unregister(this);
        super.onDestroy();
    }
}
