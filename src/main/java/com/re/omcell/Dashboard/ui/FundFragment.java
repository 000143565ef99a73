/*
 * Shows a fund transfer form with a target number, an amount and a choice of prepaid or utility
 * wallet. A single onClick handles both radio buttons and the submit button: a wallet click sets
 * walletType to "1" or "2", and submit validates, checks the network and calls
 * UtilMethods.FundTransfer with the loader made when the view is set up. A "refreshvalue"
 * FragmentActivityMessage received through GlobalBus clears the number and amount; the fragment
 * registers in onStart and unregisters in onDestroy.
 */
package com.re.omcell.Dashboard.ui;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.R;
import com.re.omcell.Util.FragmentActivityMessage;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FundFragment extends Fragment  implements View.OnClickListener{

    EditText amount,number;
    RadioButton prepaid,utility;
    Button btnPaymentSubmit;
    String walletType;
    CustomLoader loader;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund, container, false);
        GetId(view);
        return view;
    }

    /**
     * Builds the loader once per view, and every submit reuses it; prepaid is checked at the start
     * so the default walletType "1" matches what the user sees.
     */
    private void GetId(View view) {
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        amount=(EditText)view.findViewById(R.id.txttranferAmount);
        number=(EditText)view.findViewById(R.id.number);
        prepaid=(RadioButton) view.findViewById(R.id.prepaid);
        utility=(RadioButton) view.findViewById(R.id.utility);
        btnPaymentSubmit=(Button)view.findViewById(R.id.btnPaymentSubmit);
        prepaid.setChecked(true);
        walletType="1";
        SetListener();
    }

    private void SetListener() {
        prepaid.setOnClickListener(this);
        utility.setOnClickListener(this);
        btnPaymentSubmit.setOnClickListener(this);
    }
    /**
     * The cast requires a host AppCompatActivity with a support action bar; the screen is also
     * locked to portrait here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        activity.getSupportActionBar().setTitle("Fund Transfer");
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * One handler serves all three views, and each branch compares the clicked view by reference.
     */
    @Override
    public void onClick(View view) {
        // Each wallet branch checks its own button and unchecks the other, keeping walletType in
        // step with the visible choice.
        if (view == prepaid) {
            prepaid.setChecked(true);
            walletType="1";
            utility.setChecked(false);
        }
        if (view == utility) {
            prepaid.setChecked(false);
            walletType="2";
            utility.setChecked(true);
        }

        if(view == btnPaymentSubmit){

            String walletSelected = "";
            int count = validationForm(walletSelected);
            if (count == 0){

                // On success only the loader is shown; the fields are cleared only when a
                // "refreshvalue" message arrives.
                if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    UtilMethods.INSTANCE.FundTransfer(getActivity(), number.getText().toString().trim(),amount.getText().toString().trim(),
                            walletType,loader);

                } else {
                    UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }

            }
        }
    }
    /**
     * Counts the empty fields, and both checks always run. If both are empty the result is 2 and
     * focus ends on amount, the last field checked.
     */
    private int validationForm(String walletSelected) {
        int count = 0;
        if ( number.getText() == null || number.getText().toString().trim().length() <= 0) {
            number.setError("Please enter valid number!!");
            number.requestFocus();
            count = count + 1;
        }

        if (amount.getText() == null || amount.getText().toString().trim().length() <= 0) {
            amount.setError("Please enter valid amount!!");
            amount.requestFocus();
            count = count + 1;
        }

        return count;
    }
    /**
     * A "refreshvalue" message clears the inputs but leaves the wallet selection and walletType as
     * they were.
     */
    @Subscribe
    public void onFragmentActivityMessage (FragmentActivityMessage message){
        if (message.getFrom().equalsIgnoreCase("refreshvalue")) {
            number.setText("");
            amount.setText("");
        }
    }
    /**
     * The guard stops a second registration when onStart runs again after the fragment was
     * stopped.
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

}
