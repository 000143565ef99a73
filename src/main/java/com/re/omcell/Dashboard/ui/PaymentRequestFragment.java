/*
 * Form activity that collects bank, transfer type, reference, amount and wallet, then sends them
 * through UtilMethods.PaymentRequest with a locked loader. The chosen bank is shared state: the
 * bus handler sets bankId, validate checks it, and submit sends it. Submission goes ahead only
 * when validate finds zero problems and a network is available.
 */
package com.re.omcell.Dashboard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.R;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.FragmentActivityMessage;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;
import com.re.omcell.Util.dto.BankDetailBank;
import com.re.omcell.Util.dto.BankDetailList;
import com.re.omcell.Util.dto.BankDetailResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Payment request form (an activity). The bank is picked in BankDetailList, which posts the bank's
 * ID as "bankSelected"; the wallet is "1" prepaid or "2" utility.
 */
public class PaymentRequestFragment extends AppCompatActivity implements View.OnClickListener {

    TextView bank;
    EditText amount, transactionId;
    Spinner transactionType;
    RadioGroup radioGroup;
    Button btnPaymentSubmit;
    /**
     * Empty until a bank is chosen, and validate treats empty as no bank. It is not kept in saved
     * instance state, so recreating the activity clears it.
     */
    String bankId = "";
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Payment Request");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        bank = (TextView) findViewById(R.id.bank);
        amount = (EditText) findViewById(R.id.amount);
        transactionId = (EditText) findViewById(R.id.transactionId);
        transactionType = (Spinner) findViewById(R.id.transactionType);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        btnPaymentSubmit = (Button) findViewById(R.id.btnPaymentSubmit);
        // The label of the selected item is sent as the transfer type text exactly as spelled
        // here; the first, NEFT, is selected by default.
        transactionType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"NEFT", "IMPS", "RTGS", "Cash Deposit", "Cheque"}));
        bank.setOnClickListener(this);
        btnPaymentSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Two independent ifs. A clicked view is either the bank field or the button, so at most
        // one branch acts.
        if (view == bank) {
            Intent intent = new Intent(this, BankDetailList.class);
            intent.putExtra("from", "bank");
            startActivity(intent);
        }
        // validate runs before the network check, so field errors still show when offline.
        if (view == btnPaymentSubmit && validate() == 0) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // The wallet is '2' only when the utility radio button is checked. Any other
                // state, including nothing checked, sends '1'.
                UtilMethods.INSTANCE.PaymentRequest(this, bankId, transactionId.getText().toString().trim(), amount.getText().toString().trim(),
                        radioGroup.getCheckedRadioButtonId() == R.id.utility ? "2" : "1", transactionType.getSelectedItem().toString(), loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }
        }
    }

    /**
     * Returns the number of failing fields instead of stopping at the first, so every error is
     * marked in one pass. Each requestFocus overrides the previous one, so with several failures
     * the focus ends on the amount field. Only presence is checked; amount text such as '0' is not
     * parsed here.
     */
    private int validate() {
        int count = 0;
        if (bankId.length() == 0) {
            // The error is set on a TextView and no focus is requested for it.
            bank.setError("Please select bank");
            count++;
        }
        if (transactionId.getText().toString().trim().length() == 0) {
            transactionId.setError("Please enter transaction id");
            transactionId.requestFocus();
            count++;
        }
        if (amount.getText().toString().trim().length() == 0) {
            amount.setError(getResources().getString(R.string.amount_error));
            amount.requestFocus();
            count++;
        }
        return count;
    }

    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage message) {
        if (message.getFrom().equalsIgnoreCase("bankSelected")) {
            // The message body is taken as the chosen bank's ID, as text.
            bankId = message.getMessage();
            bank.setError(null);
            // A bank list must already be cached under bankDetailListPref. With nothing stored,
            // fromJson receives null and returns null, and the loop below throws.
            BankDetailResponse banks = new Gson().fromJson(getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE)
                    .getString(ApplicationConstant.INSTANCE.bankDetailListPref, null), BankDetailResponse.class);
            // IDs are compared by exact string equality. With no match, the label keeps its old
            // text while bankId has changed. With duplicate IDs the last match wins. For example,
            // bank N with account 123 shows 'N  A/C 123'.
            for (BankDetailBank b : banks.getBanks())
                if (b.getID().equals(bankId)) bank.setText(b.getBankName() + "  A/C " + b.getAccountNo());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from here until onDestroy, so the bankSelected message posted while
        // BankDetailList is in front still reaches this stopped activity. The check avoids a
        // second registration on return, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy; no message is handled after this.
        GlobalBus.getBus().unregister(this);
    }
}
