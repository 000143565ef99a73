/*
 * Fragment that requests the recharge list when its view is built and fills a RecyclerView with
 * FiveRechargeAdapter when the answer arrives on the bus. This screen listens for
 * ActivityActivityMessage, whose message field holds the tag 'recent' and whose from field holds
 * the JSON, the reverse of the FragmentActivityMessage screens. It registers in onStart and
 * unregisters in onDestroy.
 */
package com.re.omcell.Dashboard.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.R;
import com.re.omcell.Recharge.ui.FiveRechargeAdapter;
import com.re.omcell.RechargeReport.dto.RechargeStatus;
import com.re.omcell.RechargeReport.dto.RechargeReportResponse;
import com.re.omcell.Util.ActivityActivityMessage;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * The user's recharges, all of them, as the "recent" message brings them.
 */
public class RechargeHistoryFragment extends Fragment {

    RecyclerView recycler_view;
    CustomLoader loader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_history, container, false);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        // A RecyclerView shows nothing without a layout manager, so this must be set before an
        // adapter arrives.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // 'all' is the only non-empty filter value; the other strings are passed empty, and
            // their meaning is decided inside RecentRecharges.
            UtilMethods.INSTANCE.RecentRecharges(getActivity(), "", "", loader, "all", "", "");
        } else {
            UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Recharge History");
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Reacts only when the message field equals 'recent', ignoring case.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        if (message.getMessage().equalsIgnoreCase("recent")) {
            // The JSON travels in getFrom. It must contain a List array, or rows is null and the
            // next line throws.
            ArrayList<RechargeStatus> rows = new Gson().fromJson(message.getFrom(), RechargeReportResponse.class).getList();
            // The list size is passed as the adapter's third argument; for example, 12 recharges
            // pass 12. A new adapter replaces any earlier one.
            recycler_view.setAdapter(new FiveRechargeAdapter(rows, getActivity(), rows.size()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run repeatedly, and EventBus throws when a subscriber is registered twice,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters only on destroy, so messages still arrive while the fragment is stopped.
        GlobalBus.getBus().unregister(this);
        super.onDestroy();
    }
}
