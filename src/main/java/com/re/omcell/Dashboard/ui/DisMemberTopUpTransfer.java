/*
 * Runs a screen for debiting or transferring top-up funds for one member. The intent extras supply
 * the member details and a type, either "Debit" or "trasfer". A radio group sets fundType, and a
 * submit click validates the fields, checks the stored login mobile and the network, then calls
 * UtilMethods.FundDebit or FundTransfer with a new CustomLoader. A "refreshvalue"
 * ActivityActivityMessage received through GlobalBus re-enables submit and clears the inputs; the
 * screen registers for it in onStart and unregisters in onDestroy.
 */
package com.re.omcell.Dashboard.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.R;
import com.re.omcell.Util.ActivityActivityMessage;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DisMemberTopUpTransfer extends AppCompatActivity {

    private TextView txtCompanyName, txtMemName, txtMemAmount,tv;
    private ImageView toolbarImage;
    private EditText txtTransferAmount, txttranferMobile, txtTransferRemark;
    private Button btnTransferSubmit;
    private RadioGroup radioGroup;
    private RadioButton utilityWallet, prepaidWallet;
    /**
     * fundType starts at "1", the prepaid code, so a submit before any radio change sends prepaid;
     * UMobile holds the login mobile read from preferences in onCreate.
     */
    private String UMobile, fundType = "1";
    CustomLoader loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dis_member_topup_transfer);


        // Every value is read from the launching intent's extras; type picks the labels here and
        // the service call on submit.
        String mem_name = getIntent().getExtras().getString("member_name");
        String cmp_name = getIntent().getExtras().getString("firm_name");
        String balance = getIntent().getExtras().getString("balance");
        String type = getIntent().getExtras().getString("type");
        String firm_name = getIntent().getExtras().getString("firm_name");
        String id = getIntent().getExtras().getString("id");

        txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
        txtMemName = (TextView) findViewById(R.id.txtMemName);
        txtMemAmount = (TextView) findViewById(R.id.txtMemAmount);

            txtMemName.setText(mem_name);
            txtMemAmount.setText(balance);
            txtTransferAmount = (EditText) findViewById(R.id.txttranferAmount);
            txttranferMobile = (EditText) findViewById(R.id.txttranferMobile);
            // The target field is filled from the firm_name extra and made non-focusable, so this
            // preset text is what submit sends as the mobile argument.
            txttranferMobile.setText(firm_name);
            txttranferMobile.setFocusable(false);
            btnTransferSubmit = (Button) findViewById(R.id.btnTransferSubmit);
            tv = (TextView) findViewById(R.id.tv);

        // The match ignores case, and the same two strings are compared again in the click handler
        // to pick FundDebit or FundTransfer.
        if (type.equalsIgnoreCase("Debit")){
            btnTransferSubmit.setText("Fund Debit");
            tv.setText("Topup Debit");
        }else if (type.equalsIgnoreCase("trasfer")){
            btnTransferSubmit.setText("Fund Transfer");
            tv.setText("Topup Transfer");
        }

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
            prepaidWallet = (RadioButton) findViewById(R.id.prepaidWallet);
            utilityWallet = (RadioButton) findViewById(R.id.utilityWallet);
            // Returns null when no login mobile is stored, and the submit handler then does
            // nothing.
            UMobile = getSharedPreferences(
                    ApplicationConstant.INSTANCE.prefNameLoginPref, 0).getString(
                    ApplicationConstant.INSTANCE.UMobile, null);
            toolbarImage = (ImageView) findViewById(R.id.toolbarImage);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // The checked id is looked up again instead of using the callback parameter, and
                // the wallet code is chosen by the button's visible label; any other label leaves
                // fundType unchanged.
                int radioButtonID = radioGroup.getCheckedRadioButtonId();
                RadioButton radiobutton = (RadioButton) findViewById(radioButtonID);


                if (radiobutton.getText().toString().trim().equalsIgnoreCase("Prepaid Wallet")) {

                    fundType = "1";
                } else if (radiobutton.getText().toString().trim().equalsIgnoreCase("Utility Wallet")) {
                    fundType = "2";
                }


            }
        });

            btnTransferSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // validate returns the number of empty fields, so only 0 lets the request go
                    // ahead.
                    int count = validate();
                    if (count == 0) {

                        if (UMobile != null && UMobile.length() > 0) {
                            if (UtilMethods.INSTANCE.isNetworkAvialable(DisMemberTopUpTransfer.this)) {
                                // A fresh loader is built for each submit and handed to the
                                // service call along with the entered values.
                                loader = new CustomLoader(DisMemberTopUpTransfer.this, android.R.style.Theme_Translucent_NoTitleBar);
                                loader.show();
                                loader.setCancelable(false);
                                loader.setCanceledOnTouchOutside(false);
                                // The button stays disabled until a "refreshvalue" message
                                // re-enables it, which blocks repeat submits while a request is in
                                // flight.
                                btnTransferSubmit.setEnabled(false);

                                if (type.equalsIgnoreCase("Debit")){
                                    UtilMethods.INSTANCE.FundDebit(DisMemberTopUpTransfer.this, txttranferMobile.getText().toString().trim(), txtTransferAmount.getText().toString().trim(),
                                            fundType,  loader);
                                }else if (type.equalsIgnoreCase("trasfer")){
                                    UtilMethods.INSTANCE.FundTransfer(DisMemberTopUpTransfer.this, txttranferMobile.getText().toString().trim(), txtTransferAmount.getText().toString().trim(),
                                            fundType,  loader);
                                }

                                // Both strings were already read as arguments, so clearing the
                                // fields here does not change the request that was just started.
                                txttranferMobile.setText("");
                                txtTransferAmount.setText("");



                            } else {
                                UtilMethods.INSTANCE.dialogOk(DisMemberTopUpTransfer.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message), 2);
                            }
                        }
                    }
                }
            });
        }
        /**
         * Acts only on messages whose sender tag equals "refreshvalue", ignoring case; other
         * messages are ignored.
         */
        @Subscribe
        public void onActivityActivityMessage (ActivityActivityMessage message){

            if (message.getFrom().equalsIgnoreCase("refreshvalue")) {
                btnTransferSubmit.setEnabled(true);

                txttranferMobile.setText("");
                txtTransferAmount.setText("");
            }



        }
        /**
         * The isRegistered guard stops onStart, which can run many times over the screen's life,
         * from registering a second time.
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
         * Both checks always run, so both fields can show errors together. If both are empty,
         * count becomes 2 and focus ends on the mobile field because it is checked last.
         */
        private int validate () {
            int count = 0;

            if (txtTransferAmount.getText() == null || txtTransferAmount.getText().toString().trim().length() <= 0) {
                txtTransferAmount.setError("Please enter amount");
                txtTransferAmount.requestFocus();
                count = count + 1;
            }


            if (txttranferMobile.getText() == null || txttranferMobile.getText().toString().trim().length() <= 0) {
                txttranferMobile.setError("Please enter mobile number");
                txttranferMobile.requestFocus();
                count = count + 1;
            }
            return count;
        }
    }
