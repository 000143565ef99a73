/*
 * Shows a list of bank entries stored as JSON in shared preferences and reports a chosen entry
 * through the global event bus. onCreate sets the title from the "from" extra, reads the cached
 * JSON and hands it to dataParse. dataParse either fills the RecyclerView through
 * BankDetailAdapter or shows the noData text. AdapterClicked takes an entry id, posts it only in
 * bank mode, and then closes the screen.
 */
package com.re.omcell.Util.dto;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.R;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.FragmentActivityMessage;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.ui.BankDetailAdapter;
import com.re.omcell.Util.ui.BankDetailRoleAdapter;

import java.util.ArrayList;

public class BankDetailList extends AppCompatActivity implements View.OnClickListener
{

    private Toolbar toolbar;

    CustomLoader loader = null;
    TextView noData;

    String response = "";
    ArrayList<BankDetailBank> transactionsObjects = new ArrayList<>();
    ArrayList<BankDetailUser> transactionsUser = new ArrayList<>();
    BankDetailResponse transactions=new BankDetailResponse();
    RecyclerView recycler_view;
    BankDetailAdapter mAdapter;
    BankDetailRoleAdapter mAdapterRole;
    String from = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ledger_report);
        // The launching intent must carry a "from" string extra; "bank" in any letter case selects
        // bank mode, which both the title here and AdapterClicked check.
        from = getIntent().getExtras().getString("from");
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        noData = (TextView) findViewById(R.id.noData);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        if(from.equalsIgnoreCase("bank"))
        {
            toolbar.setTitle("Bank Detail's");
        }
        else
        {
            toolbar.setTitle("Role's");
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        SharedPreferences pref2 = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        // Null when nothing has been stored under this key yet; dataParse then shows the noData
        // text instead of the list.
        String bankList = pref2.getString(ApplicationConstant.INSTANCE.bankDetailListPref, null);
        dataParse(bankList);
    }


    public void dataParse(String response)
    {
        Gson gson = new Gson();
        // The input must be a JSON object with a Banks array. A null or empty string makes
        // fromJson return null, and a missing Banks key leaves getBanks() null; both show noData.
        transactions = gson.fromJson(response, BankDetailResponse.class);
        transactionsObjects = transactions == null ? null : transactions.getBanks();

        if (transactionsObjects != null && transactionsObjects.size() > 0)
        {

            noData.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
            mAdapter = new BankDetailAdapter(transactionsObjects, BankDetailList.this);
            // A new layout manager and adapter are built on every call, so calling dataParse again
            // replaces both rather than updating the existing ones.
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recycler_view.setLayoutManager(mLayoutManager);

            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);

        }
        else
        {
            noData.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }

    }

    LinearLayoutManager mLayoutManager;


    @Override
    public void onClick(View view)
    {

    }

    public void AdapterClicked(String id)
    {
        // Outside bank mode the id is dropped and the screen just closes.
        if(from.equalsIgnoreCase("bank"))
        {
            // Concatenating with an empty string turns a null id into the text "null" rather than
            // passing null; the "bankSelected" tag lets subscribers tell this message apart.
            FragmentActivityMessage msg = new FragmentActivityMessage("" + id, "bankSelected");
            GlobalBus.getBus().post(msg);
        }
        // Runs in both modes, so every call ends this screen.
        this.finish();

    }
}
