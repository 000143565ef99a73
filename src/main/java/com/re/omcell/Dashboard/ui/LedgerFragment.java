/*
 * Fragment that requests the ledger as soon as its view is built, then waits on the app's event
 * bus for the answer. A FragmentActivityMessage tagged 'ledger' carries JSON, which is parsed into
 * LedgerReportResponse and turned into one two-line text row per entry. Request and reply meet
 * only through the bus: the subscriber registers in onStart, after the request goes out, and a
 * message posted before registration is not delivered to it.
 */
package com.re.omcell.Dashboard.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.LedgerReport.dto.LedgerObject;
import com.re.omcell.LedgerReport.dto.LedgerReportResponse;
import com.re.omcell.R;
import com.re.omcell.Util.FragmentActivityMessage;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * The user's ledger, one line per entry as the "ledger" message brings it; an empty ledger shows
 * the noData text.
 */
public class LedgerFragment extends Fragment {

    ListView list;
    TextView noData;
    CustomLoader loader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        list = (ListView) view.findViewById(R.id.list);
        noData = (TextView) view.findViewById(R.id.noData);
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // Passes two empty strings and the loader; what the empty values select is decided
            // inside Ledger.
            UtilMethods.INSTANCE.Ledger(getActivity(), "", "", loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Transaction History");
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Every FragmentActivityMessage on the bus reaches this method. Only those whose from equals
     * 'ledger', ignoring case, are used, and their message field holds the JSON body.
     */
    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage message) {
        if (message.getFrom().equalsIgnoreCase("ledger")) {
            // The rupiya string plus a space, built once per message and reused for all three
            // amounts.
            String rs = getResources().getString(R.string.rupiya) + " ";
            ArrayList<String> rows = new ArrayList<>();
            // The JSON must contain a Ledger array; a missing one leaves getLedger null and this
            // loop throws. Example: TDate d, Remark r, Credit 0, Debit 10, Balance 90 gives 'd
            // r', then on a new line 'Credit s 0  Debit s 10  Balance s 90', where s is the rupiya
            // string.
            for (LedgerObject row : new Gson().fromJson(message.getMessage(), LedgerReportResponse.class).getLedger())
                rows.add(row.getTDate() + "  " + row.getRemark() + "\nCredit " + rs + row.getCredit() + "  Debit " + rs + row.getDebit()
                        + "  Balance " + rs + row.getBalance());
            // Each message installs a new adapter, so a later ledger message replaces the rows
            // instead of adding to them.
            list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
            // noData is shown only when the parsed ledger has zero entries; otherwise it is
            // removed from the layout.
            noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the fragment returns to the foreground, and EventBus throws
        // when a subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering only in onDestroy, not in onStop, keeps the fragment receiving messages
        // while it is stopped.
        GlobalBus.getBus().unregister(this);
        super.onDestroy();
    }
}
