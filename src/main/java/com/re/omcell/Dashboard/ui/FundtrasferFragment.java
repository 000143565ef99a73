/*
 * Shows the fund transfer report as a list. When the view is set up it requests the report with
 * all filters empty through UtilMethods.FundTrferStatus; the search icon repeats the request with
 * the from and to dates and the child number. The handler for "fundRecReport"
 * FragmentActivityMessage events passes the JSON payload to dataParse, which builds a
 * FundRecResponse with Gson and binds its transfer list to the RecyclerView through
 * FundRecAdapter. Each date field has its own Calendar and DatePickerDialog, and the chosen date
 * is written back in dd/MMM/yyyy form.
 */
package com.re.omcell.Dashboard.ui;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.FundRecReport.dto.FundRecObject;
import com.re.omcell.FundRecReport.dto.FundRecResponse;
import com.re.omcell.FundRecReport.ui.FundRecAdapter;
import com.re.omcell.R;
import com.re.omcell.Util.FragmentActivityMessage;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FundtrasferFragment extends Fragment implements View.OnClickListener{

    String response="";
    RecyclerView recycler_view;
    FundRecAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    CustomLoader loader;
    RelativeLayout searchIconContainer,searchContainer,searchLayout;
    TextView fromDate,toDate;
    EditText Child_Mobileno;
    /**
     * Both start empty and are replaced on every parse, so they always hold the latest report.
     */
    ArrayList<FundRecObject> transactionsObjects = new ArrayList<>();
    FundRecResponse transactions = new FundRecResponse();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_report, container, false);
        GetId(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        activity.getSupportActionBar().setTitle("Fund Trasfer Report");
        super.onActivityCreated(savedInstanceState);
    }

    private void GetId(View view) {
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        searchIconContainer = (RelativeLayout) view.findViewById(R.id. searchIconContainer);
        fromDate = (TextView) view.findViewById(R.id.fromDate);
        Child_Mobileno = (EditText) view.findViewById(R.id.childNumber);
        // The child-number field is shown so its text can be sent as the third filter on search.
        Child_Mobileno.setVisibility(View.VISIBLE);
        toDate = (TextView) view.findViewById(R.id.toDate);
        searchIconContainer.setOnClickListener(this);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        searchLayout=(RelativeLayout)view.findViewById(R.id.searchLayout);

        recycler_view.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);

        // This first request sends empty strings for every filter; its result is handled in
        // onFragmentActivityMessage, not returned here.
        GetUpdate();
        // Starts at the current date, and each pick updates it, so the picker reopens on the last
        // chosen from-date.
        final Calendar myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The pattern gives a two-digit day, a three-letter English month name from
                // Locale.US and a four-digit year, joined by slashes.
                String myFormat = "dd/MMM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                fromDate.setText(sdf.format(myCalendar.getTime()));
            }

        };

        fromDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });






        // A separate Calendar lets the to-date picker keep its own last selection apart from the
        // from-date.
        final Calendar myCalendarTo = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener dateTo = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MMM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                toDate.setText(sdf.format(myCalendarTo.getTime()));
            }

        };

        toDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), dateTo, myCalendarTo
                        .get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                        myCalendarTo.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }
    /**
     * Used only for the unfiltered load; a search goes through onClick with the current filter
     * values.
     */
    public void GetUpdate() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.FundTrferStatus(getActivity(),"","","",loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }
    /**
     * Reacts only to the "fundRecReport" sender, ignoring case; the message body is the raw JSON
     * report.
     */
    @Subscribe
    public void onFragmentActivityMessage (FragmentActivityMessage message){
        if (message.getFrom().equalsIgnoreCase("fundRecReport")) {

           String response=message.getMessage();
            dataParse(response);
        }
    }


    /**
     * A new adapter and layout manager are built on every call, replacing the earlier list. The
     * parsed response must carry a transfer list because its size is read directly. With 3 entries
     * the RecyclerView shows 3 rows; with 0 it is set to GONE.
     */
    public void dataParse(String resposne) {
        Gson g = new Gson();
        transactions = g.fromJson(resposne, FundRecResponse.class);
        transactionsObjects = transactions.getListTransfer();


        if(transactionsObjects.size()>0) {

            mAdapter = new FundRecAdapter(transactionsObjects, getActivity());

            mLayoutManager = new LinearLayoutManager(getActivity());
            //displaying somewhat similar to listview
            recycler_view.setLayoutManager(mLayoutManager);

            recycler_view.setItemAnimator(new DefaultItemAnimator());

            recycler_view.setAdapter(mAdapter);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            recycler_view.setVisibility(View.GONE);
        }
    }
    /**
     * The guard avoids registering twice when onStart repeats.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * The dates go out exactly as the text views show them, in dd/MMM/yyyy form after a pick,
     * together with the trimmed child number; results come back through the same "fundRecReport"
     * handler.
     */
    @Override
    public void onClick(View view) {
        if (view == searchIconContainer) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.FundTrferStatus(getActivity(),fromDate.getText().toString().trim(),toDate.getText().toString().trim(),Child_Mobileno.getText().toString().trim(),loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }
        }
    }
}
