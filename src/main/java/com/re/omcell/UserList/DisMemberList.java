/*
 * onCreate loads the members at once with an empty search, and each search tap repeats the
 * request. UserList answers later with a "userList" message on GlobalBus. Its JSON is parsed and
 * handed to the one adapter made in onCreate, and noData shows when the list is empty. The screen
 * is subscribed from onStart to onDestroy.
 */
package com.re.omcell.UserList;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.Dashboard.ui.UserListAdapter;
import com.re.omcell.R;
import com.re.omcell.Util.ActivityActivityMessage;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;
import com.re.omcell.Util.dto.UserListResponse;
import com.re.omcell.Util.dto.UserListRetailer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * The user's members, searched by name or number, each with top-up and debit buttons.
 */
public class DisMemberList extends AppCompatActivity implements View.OnClickListener {

    EditText search;
    Button btnSearch;
    TextView noData;
    RecyclerView recycler_view;
    UserListAdapter mAdapter;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_member_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Member List");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        search = (EditText) findViewById(R.id.search);
        btnSearch = (Button) findViewById(R.id.btnSearch);
        noData = (TextView) findViewById(R.id.noData);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Attached empty so the list has an adapter before the first answer; later answers go
        // through updateList.
        mAdapter = new UserListAdapter(new ArrayList<UserListRetailer>(), this);
        recycler_view.setAdapter(mAdapter);
        btnSearch.setOnClickListener(this);
        // The request starts before onStart registers the screen, but its answer comes as a later
        // main-thread callback, once onStart has run.
        GetUpdate();
    }

    private void GetUpdate() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // The current search text is sent trimmed, which is "" on the first load.
            UtilMethods.INSTANCE.UserList(this, search.getText().toString().trim(), loader);
        } else {
            // Without a network, no loader is shown and the list keeps its old rows.
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    @Override
    public void onClick(View view) {
        // Only btnSearch uses this listener; the toolbar arrow has its own.
        if (view == btnSearch) {
            GetUpdate();
        }
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        if (message.getMessage().equalsIgnoreCase("userList")) {
            // getFrom carries the whole answer's JSON, which parses back into UserListResponse.
            ArrayList<UserListRetailer> members = new Gson().fromJson(message.getFrom(), UserListResponse.class).getUserList();
            mAdapter.updateList(members);
            // Zero members shows noData; one or more hides it.
            noData.setVisibility(members.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A second onStart after onStop finds the screen already registered and skips, since
        // EventBus rejects a double registration with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }
}
