/*
 * Shows a bottom sheet titled "Server" that lists server entries for the recharge type held in
 * RechargeActivity.mobileFrom. When the view is created it reads the JSON saved under
 * setGetServerNo in shared preferences, parses it into an OperatorList with Gson, picks the
 * sub-list for the type, and shows it through ListScreenAdapterGetserver only if it is non-empty.
 * The sheet closes when the close row is tapped, or when a FragmentActivityMessage with from
 * "setValue" arrives on EventBus while it is resumed.
 */
package com.re.omcell.Opetaror.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.re.omcell.Opetaror.dto.ListScreenAdapterGetserver;
import com.re.omcell.R;
import com.re.omcell.Recharge.ui.RechargeActivity;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.FragmentActivityMessage;
import com.re.omcell.Util.dto.Operator;
import com.re.omcell.Util.dto.OperatorList;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OperatorFragmentGetserver extends BottomSheetDialogFragment implements View.OnClickListener {

    RecyclerView recycler_view;
    RelativeLayout rlCancel;
    ListScreenAdapterGetserver mAdapter;
    /**
     * Starts empty, so when no type matches, the size check in getIds fails and the recycler gets
     * no adapter.
     */
    ArrayList<Operator> operator = new ArrayList<>();
    OperatorList operatorList = new OperatorList();
    String type="";
    String from="";
    TextView name;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_operator, container, false);
        // Runs before the view is returned, so the data is reread each time the view is recreated.
        getIds(view);
        return view;
    }

    private void getIds(View view) {
        rlCancel=(RelativeLayout)view.findViewById(R.id.rl_close);
        name=(TextView)view.findViewById(R.id._name);
        // This sheet uses the same fragment_operator layout as the operator sheet, and the header
        // text "Server" is what tells the two apart.
        name.setText("Server");
        recycler_view=(RecyclerView)view.findViewById(R.id.recycler_view);
        // The static is read once, at creation, and later changes to it do not reload the list.
        from= RechargeActivity.mobileFrom;
        // Must come after from is set, because the choice of sub-list depends on it.
        getOperatorList();
        // A null or empty sub-list leaves the recycler without an adapter.
        if (operator!=null&&operator.size()>0){
            // getActivity becomes the adapter's Context, and the adapter casts it to
            // RechargeActivity on a tap.
            mAdapter = new ListScreenAdapterGetserver(operator, getActivity());
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);
        }
        setListners();
    }


    private void setListners() {
        rlCancel.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Views are compared by reference, and the close row is the only registered view.
        if (view==rlCancel){
            dismiss();
        }
    }

    public void getOperatorList() {
        Gson gson = new Gson();
        // Reads the JSON stored under setGetServerNo rather than the operator list key, and the
        // result is null when nothing is stored.
        String json = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.setGetServerNo, null);


        // The server data is parsed into the same OperatorList shape, so its sub-list getters
        // group servers by type.
        operatorList = gson.fromJson(json, OperatorList.class);
        // Pick the server list for the current recharge type
        if (from.equalsIgnoreCase("Online Topup")){
            // "Online Topup" and "Data Plan" use the prepaid and postpaid lists here.
            operator = operatorList.getPrepaidOperator();
        }
        if (from.equalsIgnoreCase("Data Plan")){
            operator = operatorList.getPostpaidOperator();
        }
        if (from.equalsIgnoreCase("Data Card Prepaid")){
            operator = operatorList.getDataPlan();
        }
        if (from.equalsIgnoreCase("Data Card Postpaid")){
            operator = operatorList.getDataPlan();
        }

        if (from.equalsIgnoreCase("Offine Topup")){
            // "Offine Topup" is matched as spelled and takes the getDataPlan list here, as both
            // data card types do.
            operator = operatorList.getDataPlan();
        }
        if (from.equalsIgnoreCase("Electricity")){
            operator = operatorList.getElectricityOperator();
        }
        if (from.equalsIgnoreCase("Landline")){
            operator = operatorList.getLandlineOperator();
        }
        if (from.equalsIgnoreCase("Gas")){
            operator = operatorList.getGasOperator();
        }
        if (from.equalsIgnoreCase("Insurance")){
            // No branch handles "Dth", so for that type operator stays empty and no adapter is
            // set.
            operator = operatorList.getInsuranceOperator();
        }

    }


    @Override
    public void onPause() {
        // Unregistering here matches the register in onResume, so a paused sheet gets no messages.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws on a second registration of the same object, so this depends on onPause
        // unregistering first.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage fragmentActivityMessage) {
        // Any other from value is ignored, and the sheet stays open.
        if (fragmentActivityMessage.getFrom().equalsIgnoreCase("setValue")){
            dismiss();



        }
    }


}
