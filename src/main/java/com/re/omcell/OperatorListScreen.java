/*
 * Shows the operators for one service type in a two-column grid and hands the chosen one on to
 * RechargeActivitynew. The type comes from the launching intent's "from" extra. getOperatorList
 * reads the operator list cached as JSON in shared preferences, parses it with Gson and keeps the
 * sub-list for that type, and GetId builds the adapter only when that sub-list has items. The
 * search box filters the full list by name and pushes the result into the adapter, and a tap in
 * the adapter comes back through ItemClick, which forwards the operator's fields and the type as
 * extras.
 */
package com.re.omcell;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.dto.Operator;
import com.re.omcell.Util.dto.OperatorList;

import java.util.ArrayList;

public class OperatorListScreen extends AppCompatActivity {


    RecyclerView recycler_view;
    ListScreenAdapterNew mAdapter;
    /**
     * Starts empty and is replaced only when "from" matches a type that getOperatorList assigns.
     */
    ArrayList<Operator> operator = new ArrayList<>();
    OperatorList operatorList = new OperatorList();
    String type = "";
    String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_list);
        // The launching intent must carry extras with a "from" string, because getOperatorList
        // calls equalsIgnoreCase on it.
        from= getIntent().getExtras().getString("from");
        GetId();

    }

    private void GetId(){

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Select Operator");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must run before the size check below, because that check reads the list loaded here.
        getOperatorList();

        // The null check covers a getter that returns null; when there are no items, no adapter is
        // set, which is why the search handler checks mAdapter.
        if (operator != null && operator.size() > 0) {
            mAdapter = new ListScreenAdapterNew(operator, OperatorListScreen.this);
            GridLayoutManager mLayoutManager = new GridLayoutManager(OperatorListScreen.this, 2);
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);

        }
    }


    public void getOperatorList() {
        SharedPreferences prefs = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String operatorListPref = prefs.getString(ApplicationConstant.INSTANCE.operatorListPref, null);
        // Gson yields null when no JSON was stored, so this relies on the operator list having
        // been cached beforehand.
        operatorList = new Gson().fromJson(operatorListPref, OperatorList.class);

        // The checks are separate ifs, but the strings differ, so at most one assigns. Both
        // data-card types assign nothing, so for them operator stays empty and GetId builds no
        // grid.
        if (from.equalsIgnoreCase("Prepaid")) {
            operator = operatorList.getPrepaidOperator();
        }

        if (from.equalsIgnoreCase("Postpaid")) {
            operator = operatorList.getPostpaidOperator();
        }
        if (from.equalsIgnoreCase("Data Card Prepaid")) {

        }

        if (from.equalsIgnoreCase("Data Card Postpaid")) {

        }

        if (from.equalsIgnoreCase("DTH")) {
            operator = operatorList.getDthOperator();
        }

        if (from.equalsIgnoreCase("Electricity")) {
            operator = operatorList.getElectricityOperator();
        }

        if (from.equalsIgnoreCase("Landline")) {
            operator = operatorList.getLandlineOperator();
        }

        if (from.equalsIgnoreCase("Gas")) {
            operator = operatorList.getGasOperator();
        }

    }


    /**
     * Called by ListScreenAdapterNew; opId is passed on as a string under "selectedId", and the
     * current service type travels as "ProviderName".
     */
    public void ItemClick(String opName, int opId, String url, String Param1, String Param2, String Param3, String Param4,String Roffercode) {
        Log.e("Click", " name: " + opName + ", id: " + opId + ", url: " + url + ", param1: " + Param1 + ", param2: " + Param2 + ", param3: " + Param3);
        Intent intent=new Intent(OperatorListScreen.this,RechargeActivitynew.class);
        intent.putExtra("selected",opName);
        intent.putExtra("selectedId",String.valueOf(opId));
        intent.putExtra("param1",Param1);
        intent.putExtra("param2",Param2);
        intent.putExtra("param3",Param3);
        intent.putExtra("param4", Param4);
        intent.putExtra("url",url);
        intent.putExtra("Roffercode", Roffercode);
        intent.putExtra("ProviderName", from);
            startActivity(intent);


    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("query", query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("query", newText);
                // A type with no operators has no adapter to filter.
                if (mAdapter == null) return true;
                // Case-insensitive substring match, for example "BC" becomes "bc" and keeps "Abc".
                // An empty query matches every name, which restores the full list.
                final String filter = newText.toLowerCase();
                final ArrayList<Operator> filteredModelList = new ArrayList<>();
                // Filters the full operator list rather than the adapter's current rows, so
                // deleting characters widens the results again.
                for (Operator model : operator) {
                    final String text = model.getOPNAME().toLowerCase();
                    if (text.contains(filter)) {
                        filteredModelList.add(model);
                    }
                }
                mAdapter.filter(filteredModelList);
                return true;
            }
        });

        // Returning true makes the inflated search menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This screen handles no menu items of its own; the toolbar's back arrow has its own
        // listener in GetId.
        return super.onOptionsItemSelected(item);


    }
}
