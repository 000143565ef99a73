/*
 * Shows a bottom sheet that lists the operators for the recharge type held in
 * RechargeActivity.mobileFrom. When the view is created it reads the operator JSON saved in shared
 * preferences, parses it with Gson, picks the sub-list for that type, and gives it to
 * ListScreenAdapter only if it is non-empty. The sheet closes when the close row is tapped, or
 * when an EventBus FragmentActivityMessage whose from is "setValue" arrives. It is subscribed to
 * EventBus only between onResume and onPause.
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

import com.google.gson.Gson;
import com.re.omcell.Opetaror.dto.ListScreenAdapter;
import com.re.omcell.R;
import com.re.omcell.Recharge.ui.RechargeActivity;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.FragmentActivityMessage;
import com.re.omcell.Util.dto.Operator;
import com.re.omcell.Util.dto.OperatorList;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OperatorFragment extends BottomSheetDialogFragment implements View.OnClickListener {

  RecyclerView recycler_view;
   RelativeLayout rlCancel;
   ListScreenAdapter mAdapter;
   /**
    * Starts empty, so when no type matches, the size check in getIds fails and the recycler gets
    * no adapter.
    */
   ArrayList<Operator> operator = new ArrayList<>();
   OperatorList operatorList = new OperatorList();
 String type="";
    String from="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_operator, container, false);
        // Runs before the view is returned, so the list is read again each time the view is
        // recreated.
        getIds(view);
        return view;
    }

    private void getIds(View view) {
        rlCancel=(RelativeLayout)view.findViewById(R.id.rl_close);
        recycler_view=(RecyclerView)view.findViewById(R.id.recycler_view);
        // The static is read once, at view creation, and later changes to it do not reload the
        // list.
        from= RechargeActivity.mobileFrom;
        // Must come after from is set, because the choice of sub-list depends on it.
        getOperatorList();
        // A null or empty sub-list leaves the recycler without an adapter, so the sheet shows only
        // its frame.
        if (operator!=null&&operator.size()>0){
        // getActivity is passed as the adapter's Context, and the adapter casts it to
        // RechargeActivity on a tap.
        mAdapter = new ListScreenAdapter(operator, getActivity());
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
        // Views are compared by reference, and the close row is the only view that has this
        // listener.
        if (view==rlCancel){
            dismiss();
        }
    }

    public void getOperatorList() {
        Gson gson = new Gson();
        // Reads the JSON stored under operatorListPref, and the result is null when nothing is
        // stored under that key.
        String json = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.operatorListPref, null);


        // Replaces the empty OperatorList the field started with.
        operatorList = gson.fromJson(json, OperatorList.class);
        // Pick the operator list for the current recharge type
        if (from.equalsIgnoreCase("prepaid")){
        operator = operatorList.getPrepaidOperator();
        }
        if (from.equalsIgnoreCase("postpaid")){
        operator = operatorList.getPostpaidOperator();
        }
        // The prepaid and postpaid data card types both use the getDataPlan list.
        if (from.equalsIgnoreCase("Data Card Prepaid")){
        operator = operatorList.getDataPlan();
        }
        if (from.equalsIgnoreCase("Data Card Postpaid")){
        operator = operatorList.getDataPlan();
        }

        // "Offine Topup" is matched as spelled and shares the prepaid list.
        if (from.equalsIgnoreCase("Offine Topup")){
        operator = operatorList.getPrepaidOperator();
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
        operator = operatorList.getInsuranceOperator();
        }
        // The tests are separate ifs, but the strings are all different, so at most one assignment
        // runs. For example, a from of "DTH" matches "Dth" when case is ignored and gets
        // getDthOperator.
        if (from.equalsIgnoreCase("Dth")){
        operator = operatorList.getDthOperator();
        }

    }


    @Override
    public void onPause() {
        // Unregistering here matches the register in onResume, so a paused sheet gets no messages
        // and the next resume does not register twice.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if an object registers while it is already registered, so this depends
        // on onPause unregistering first.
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
