/*
 * Drives a recharge or bill-payment screen whose category comes from the launching Intent's "from"
 * extra. onCreate reads the extras and binds views in GetId, which then calls Validation to adapt
 * hints and visibility and SetListener to wire clicks, after which HitApi requests recent
 * recharges. The chosen operator and server come back through the public ItemClick and
 * ItemClickserver methods. Plan amounts, refresh requests and recent-recharge JSON arrive as
 * ActivityActivityMessage events on the global bus while the activity is registered between
 * onStart and onDestroy. The recharge button validates number and amount and sends the request
 * online through UtilMethods, while the offline button checks the stored password and opens an SMS
 * composer addressed to the chosen server number.
 */
package com.re.omcell.Recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.Opetaror.ui.OperatorFragment;
import com.re.omcell.Opetaror.ui.OperatorFragmentGetserver;
import com.re.omcell.R;
import com.re.omcell.RechargeReport.dto.RechargeReportResponse;
import com.re.omcell.RechargeReport.dto.RechargeStatus;
import com.re.omcell.Util.ActivityActivityMessage;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.FragmentActivityMessage;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;
import com.re.omcell.Util.dto.Operator;
import com.re.omcell.Util.dto.OperatorList;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the contact picker; onActivityResult only acts when the returned code
     * equals it.
     */
    static final int PICK_CONTACT = 1;
    /**
     * Public and static, so it holds the category of the most recently created screen and other
     * classes can read it; onCreate sets it before GetId and Validation read it.
     */
    public static String mobileFrom;
    String Number = "";
    LinearLayout layout;
    TextView viewPlan;
    EditText number, amount, pinpas;
    /**
     * OpName and OpId are copied from the Intent extras; numberserver is the SMS destination set
     * by ItemClickserver and stays null until a server is picked.
     */
    String OpName, OpId, numberserver;
    TextView operator,server;
    TextView amo;
    TextView ope;
    LinearLayout import_operator,import_operator_getserver;
    Button bt_recharge, button1,bt_offine;
    EditText editText2;
    ImageView import_contact;
    RelativeLayout amountlay;
    int resourceId = 0;
    LinearLayout llRecharge;
    /**
     * Filled from the param1 to param4 extras in GetId; part3 is appended to Roffer when
     * requesting offers, and a missing extra leaves the value null.
     */
    String part1, part2, part3, part4;
    //RecyclerView
    RecyclerView recycler_view;
    FiveRechargeAdapter adapter;
    //Layout_Manager
    LinearLayoutManager mLayoutManager;
    CustomLoader loader;
    RechargeReportResponse reportResponse;
    ArrayList<RechargeStatus> rechargeReportResponses = new ArrayList<>();
    /**
     * Rows read by inflateRecharge, which indexes entry 0 and the given position, so the list must
     * hold those entries before that method is called.
     */
    ArrayList<RechargeStatus> transactionsObjects = new ArrayList<>();
    RechargeReportResponse transactions = new RechargeReportResponse();
    String ImgUrl;
    EditText option1, option2, option3, option4;
    String circleSelected;
    String operatorSelected;
    /**
     * Stays 0 until ItemClick stores a chosen operator; it is sent as text in the recharge, plan
     * and SMS requests.
     */
    int operatorSelectedId;
    AppCompatTextView browsePlanButton;
    /**
     * Offer prefix delivered with the chosen operator in ItemClick and joined with part3 in the
     * GetROffer call.
     */
    String Roffer = "";
    boolean flagOpFetched = true;
    /**
     * Labels for up to four extra input fields; a non-empty value both shows its field
     * (ShowOption) and makes bt_recharge send that field's text.
     */
    String paramValue1 = "", paramValue2 = "", paramValue3 = "", paramValue4 = "";
    /**
     * Set by Validation: false for mobile categories and true for the account-style ones, then
     * passed to afterLogintoPreviousWindow with every recharge.
     */
    boolean flagElectricity = false;
    String ProviderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // getExtras() must be non-null here; a value such as "Prepaid" gives the title "Prepaid
        // Recharge" and drives every later category check.
        mobileFrom = getIntent().getExtras().getString("from");
        Log.e("abc ", " from " + mobileFrom);
        // Any exception while setting up the toolbar is swallowed, so the screen still opens
        // without a working back arrow.
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.include);
            toolbar.setTitle(mobileFrom + " Recharge");
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);//here set your icon
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RechargeActivity.this.onBackPressed();
                }
            });
        } catch (Exception ex) {
        }
        // GetId must run before HitApi because it creates the loader that HitApi shows.
        GetId();

        HitApi();
    }

    /**
     * Hit Api for getting Recent Report Data and Values
     */
    private void HitApi() {
        // Without a network only the error dialog is shown and no request is made.
        if (UtilMethods.INSTANCE.isNetworkAvialable(this))
        {
            // The loader is shown as non-cancellable before the request so the user cannot dismiss
            // it while waiting; the same loader object is handed to the call.
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.RecentRecharges(this, "", "", loader, "top", "", "");
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title),
                    getResources().getString(R.string.err_msg_network));

        }
    }

    /**
     * Validation Check Here for Allow field
     */
    private void Validation(String mobileFrom) {
        // Comparisons are case-insensitive and the blocks are independent ifs; Postpaid matches
        // two blocks that set the same values, and a category matching none keeps the layout's
        // defaults.
        if (mobileFrom.equalsIgnoreCase("prepaid")) {
            import_contact.setVisibility(View.VISIBLE);
            flagElectricity = false;
            browsePlanButton.setVisibility(View.GONE);
            number.setHint("Number");
            browsePlanButton.setVisibility(View.GONE);
        }
        if (mobileFrom.equalsIgnoreCase("postpaid")) {
            import_contact.setVisibility(View.VISIBLE);
            flagElectricity = false;
            browsePlanButton.setVisibility(View.GONE);
            number.setHint("Number");
        }


        if (mobileFrom.equalsIgnoreCase("postpaid")) {
            import_contact.setVisibility(View.VISIBLE);
            flagElectricity = false;
            number.setHint("Number");
        }

        // Account-style categories hide the contact picker because the field takes an account
        // number, not a phone number, and they set flagElectricity to true.
        if (mobileFrom.equalsIgnoreCase("Electricity")) {
            import_contact.setVisibility(View.GONE);
            number.setHint("IVRS Account No");
            flagElectricity = true;
            browsePlanButton.setVisibility(View.GONE);
        }

        if (mobileFrom.equalsIgnoreCase("Landline") || mobileFrom.equalsIgnoreCase("Data Card Postpaid") || mobileFrom.equalsIgnoreCase("Data Card Prepaid")) {
            import_contact.setVisibility(View.GONE);
            flagElectricity = true;
            browsePlanButton.setVisibility(View.GONE);
            number.setHint("Number");
        }

        if (mobileFrom.equalsIgnoreCase("Gas") || mobileFrom.equalsIgnoreCase("Insurance")) {
            import_contact.setVisibility(View.GONE);
            flagElectricity = true;
            browsePlanButton.setVisibility(View.GONE);
            number.setHint("Account Number");
        }


    }

    /**
     * getting Id from Intent
     */
    private void GetId() {
        // Every extra is read through getExtras(); a key that is absent yields null rather than
        // failing here.
        OpName = getIntent().getExtras().getString("selected");
        OpId = getIntent().getExtras().getString("selectedId");
        ImgUrl = getIntent().getExtras().getString("url");
        part1 = getIntent().getExtras().getString("param1");
        part2 = getIntent().getExtras().getString("param2");
        part3 = getIntent().getExtras().getString("param3");
        part4 = getIntent().getExtras().getString("param4");
        ProviderName = getIntent().getExtras().getString("ProviderName");
        recycler_view = findViewById(R.id.recycler_view);
        // The loader is created inside GetId, so any code that shows it has to run after this
        // method.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        import_contact = findViewById(R.id.import_contact);
        llRecharge = (LinearLayout) findViewById(R.id.ll_recharge);
        import_operator = (LinearLayout)findViewById(R.id.import_operator);
        import_operator_getserver = (LinearLayout)findViewById(R.id.import_operator_getserver);
        amountlay = (RelativeLayout)findViewById(R.id.amountlay);
        layout = (LinearLayout)findViewById(R.id.layout);
        number = (EditText) findViewById(R.id.number);
        amount = (EditText)findViewById(R.id.amount);
        editText2 = (EditText)findViewById(R.id.editText2);
        browsePlanButton = (AppCompatTextView)findViewById(R.id.browsePlanButton);
        option1 = (EditText)findViewById(R.id.option1);
        option2 = (EditText)findViewById(R.id.option2);
        option3 = (EditText)findViewById(R.id.option3);
        option4 = (EditText)findViewById(R.id.option4);
        pinpas = (EditText)findViewById(R.id.pinpas);
        operator = (TextView)findViewById(R.id.operator);
        ope = (TextView)findViewById(R.id.ope);
        amo = (TextView)findViewById(R.id.amo);
        server = (TextView) findViewById(R.id.server);
        bt_recharge = (Button)findViewById(R.id.bt_recharge);
        button1 = (Button)findViewById(R.id.button1);
        bt_offine = (Button)findViewById(R.id.bt_offine);
        viewPlan = (TextView)findViewById(R.id.viewPlans);

        // Only Prepaid and Postpaid get the zero-clearing watcher, and of the two only Prepaid
        // shows the view-plan link.
        if (mobileFrom.equalsIgnoreCase("Prepaid") || mobileFrom.equalsIgnoreCase("Postpaid")) {
            number.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String h = number.getText().toString();
                    Log.e("aaaa", " " + h);
                    // Only text that is exactly "0" is cleared, so a zero typed as the first
                    // character is removed; setText("") re-enters this watcher with empty text,
                    // which does not match, so it does not loop.
                    if (h.equalsIgnoreCase("0")) {
                        number.setText("");
                    } else {
                        number.setEnabled(true);
                    }
                }


                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            if (mobileFrom.equalsIgnoreCase("Postpaid")) {
                viewPlan.setVisibility(View.GONE);
            } else {
                viewPlan.setVisibility(View.VISIBLE);
            }
        } else {
            viewPlan.setVisibility(View.GONE);
        }
        // Validation runs after all views are bound because it changes import_contact,
        // browsePlanButton and number.
        Validation(mobileFrom);
        SetListener();
    }

    /**
     * Click Listener
     */
    private void SetListener() {
        import_contact.setOnClickListener(this);
        import_operator.setOnClickListener(this);
        bt_recharge.setOnClickListener(this);
        viewPlan.setOnClickListener(this);
        browsePlanButton.setOnClickListener(this);
        button1.setOnClickListener(this);
        bt_offine.setOnClickListener(this);
        import_operator_getserver.setOnClickListener(this);
    }

    /**
     * Handle All Click Listener
     */
    @Override
    public void onClick(View v) {
        // Each branch is an independent if comparing view identity, so a click runs only the
        // branch for the view that was tapped.
        if (v == import_contact) {
            Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(pickContactIntent, PICK_CONTACT);
        }
        if (v == browsePlanButton) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // The operator id is sent as text, so "0" goes out when no operator has been chosen
            // yet.
            UtilMethods.INSTANCE.GetOperatorsplan(this, String.valueOf(operatorSelectedId), loader);

        }
        if (v == import_operator) {
            DialogFragment rep = new OperatorFragment();
            rep.show(getSupportFragmentManager(), "Dialog");
        }
        if (v == import_operator_getserver) {
            DialogFragment rep = new OperatorFragmentGetserver();
            rep.show(getSupportFragmentManager(), "Dialog");
        }
        if (v == bt_offine){
            // The password stored at login is compared case-insensitively with the trimmed PIN
            // field before the SMS composer is opened.
            SharedPreferences mobileSharedPrefs = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
            String password = mobileSharedPrefs.getString(ApplicationConstant.INSTANCE.UPassword, null);
            Log.e("server "," serverkey "+numberserver);

            if (password.equalsIgnoreCase(pinpas.getText().toString().trim())){
                Uri uri = Uri.parse("smsto:" + numberserver);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                // The body joins number, amount and operator id with spaces; number "12345",
                // amount "100" and operator 7 give "12345 100 7", and the user still has to send
                // it from the SMS app.
                intent.putExtra("sms_body", number.getText().toString().trim()+" "+amount.getText().toString().trim()+" "+operatorSelectedId);
                startActivity(intent);
            }
            else{
                Toast.makeText(this, "Please Enter a Valid Password", Toast.LENGTH_SHORT).show();
            }

        }
        if (v == bt_recharge) {
            // validationForm returns 0 only when both number and amount are non-empty after
            // trimming.
            if (validationForm("") == 0) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    // Text is taken only for fields whose label is non-empty, so hidden option
                    // fields are sent as empty strings.
                    String op1 = "", Op2 = "", Op3 = "", Op4 = "";
                    if (paramValue1 != null && paramValue1.length() > 0) {
                        op1 = option1.getText().toString().trim();
                    }
                    if (paramValue2 != null && paramValue2.length() > 0) {
                        Op2 = option2.getText().toString().trim();
                    }
                    if (paramValue3 != null && paramValue3.length() > 0) {
                        Op3 = option3.getText().toString().trim();
                    }
                    if (paramValue4 != null && paramValue4.length() > 0) {
                        Op4 = option4.getText().toString().trim();
                    }
                    // Arguments are number, amount, operator id as text, an empty string, the
                    // category flag, the four option values and the loader.
                    UtilMethods.INSTANCE.afterLogintoPreviousWindow(this, number.getText().toString().trim(), amount.getText().toString().trim(), "" + operatorSelectedId, "", flagElectricity, op1, Op2, Op3, Op4, loader);

                } else {
                    UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }
            }
        }

        if (v == viewPlan) {
            // Requires exactly 10 characters; with any other length or without a network the click
            // does nothing and shows no message.
            if (number.getText().toString().length() == 10 && UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // The offer key is Roffer followed by part3, so Roffer "AB" and part3 "X" are sent
                // as "ABX".
                UtilMethods.INSTANCE.GetROffer(this, number.getText().toString().trim(), Roffer + part3, loader);
            }
        }
    }

    /**
     * Hide EditText Value Here
     */
    public void hide_EditText() {
        // Hides and empties all four option fields but leaves paramValue1 to paramValue4 as they
        // are, so until ShowOption runs again bt_recharge reads these now empty fields.
        option1.setVisibility(View.GONE);
        option2.setVisibility(View.GONE);
        option3.setVisibility(View.GONE);
        option4.setVisibility(View.GONE);
        option1.setText("");
        option2.setText("");
        option3.setText("");
        option4.setText("");

    }

    /**
     * Validation Check Here
     */
    private int validationForm(String str) {
        // Counts failing fields, giving 0, 1 or 2; amount requests focus last, so it keeps focus
        // when both fields are empty.
        int flag = 0;
        if ((number.getText() != null) && (number.getText().toString().trim().length() > 0)) {
            flag = 0;
        } else {
            number.setError("Please enter valid number!!");
            number.requestFocus();
            flag = flag + 1;
        }

        if ((amount.getText() != null) && (amount.getText().toString().trim().length() > 0)) {

        } else {
            amount.setError("Please enter valid amount!!");
            amount.requestFocus();
            flag = flag + 1;
        }
        return flag;
    }

    /**
     * getting data from Intent Result
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Only PICK_CONTACT is handled, and a cancelled pick (result not OK) changes nothing.
        super.onActivityResult(reqCode, resultCode, data);
        String name = "";
        switch (reqCode) {
            case (PICK_CONTACT):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    // Reset so that a contact without a phone leads to the toast instead of
                    // reusing the previous pick.
                    Number = "";
                    // The first row's _ID is used to look up that contact's rows in the phone
                    // table.
                    if (c.moveToFirst()) {
                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            // Only the first phone row is read; "data1" is the column that holds
                            // the phone number in the phone data table, and the field is cleared
                            // first because SetNumber appends.
                            phones.moveToFirst();
                            number.setText("");
                            Number = phones.getString(phones.getColumnIndex("data1"));
                            phones.close();


                        }
                        name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        // The display name does not change the outcome: both branches call
                        // SetNumber with the same value.
                        if (!Number.equals("")) {
                            if (name.equals("")) {
                                SetNumber(Number);

                            } else {
                                SetNumber(Number);

                            }
                        } else {
                            Toast.makeText(this, "Please select a valid number", Toast.LENGTH_SHORT).show();

                        }
                    }
                    // The contact cursor is closed only after every read from it is done.
                    c.close();
                }
                break;

        }
    }

    /**
     * Fetch Contact Data here and filter by (+91,(,),-,_) replace Value
     */
    public void SetNumber(String number) {
        // Strips "+91", brackets, spaces, dashes and underscores, so "+91 12-345 (678) 90" becomes
        // "1234567890"; other characters are kept, and the result is appended, so the caller must
        // clear the field first.
        number = number.replace("+91", "");
        number = number.replace("(", "");
        number = number.replace(")", "");
        number = number.replace(" ", "");
        number = number.replace("-", "");
        number = number.replace("_", "");
        this.number.append(number);
    }

    /**
     * Select Operator Here
     */
    private void SelectOperator(String CircleId) {

        // Acts only for 4-character ids; "".split(",") gives a one-element array, so the length
        // check fails and the else branch clears the parts and the selection.
        if (CircleId.length() == 4) {
            if (flagOpFetched) {
                String[] arrOFCodes = "".split(",");
                if (arrOFCodes.length == 4) {
                    part1 = arrOFCodes[0];
                    part2 = arrOFCodes[1];
                    part3 = arrOFCodes[2];
                    part4 = arrOFCodes[3];
                } else {
                    part1 = "";
                    part2 = "";
                    part3 = "";
                    part4 = "";
                    operatorSelected = "";
                    operatorSelectedId = 0;
                }
                ArrayList<Operator> prepaid = new ArrayList<>();
                OperatorList operatorList = new OperatorList();
                SharedPreferences prefsprefs = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
                String json = prefsprefs.getString(ApplicationConstant.INSTANCE.operatorListPref, null);
                Gson gson = new Gson();
                // The operator list is read back from the JSON saved under operatorListPref and
                // matched against part1 by name, ignoring case; the last match wins.
                operatorList = gson.fromJson(json, OperatorList.class);
                for (Operator operatorc : operatorList.getPrepaidOperator()) {
                    if (operatorc.getOPNAME().equalsIgnoreCase(part1)) {
                        operatorSelected = operatorc.getOPNAME();
                        operatorSelectedId = operatorc.getOPID();
                        Log.e("operatorSelectedId", "opID , " + part2.trim() + " opZone : " + operatorSelectedId);
                    }
                }
                operator.setText("" + part1);
            } else if (CircleId.length() < 4) {
                operator.setText("");
                part1 = "";
                part2 = "";
                part3 = "";
                part4 = "";
                operatorSelected = "";
                operatorSelectedId = 0;
            }

        }
    }

    /**
     * ShowOption runs first so the option fields reflect the new operator's labels; the operator
     * id and offer prefix are then stored and an "ok"/"setValue" message is posted on the global
     * bus.
     */
    public void ItemClick(String itemName, int itemId, String zone, String param1, String param2, String param3, String param4, String ROffer) {
        Log.e("serverid",itemName+" , "+itemId+" , "+zone+" , "+param1+" , "+param2+" , "+param3+" , "+param4);
        ShowOption(param1, param2, param3, param4);
        operator.setText(itemName);
        operatorSelectedId = itemId;
        Roffer = ROffer;
        FragmentActivityMessage fragmentActivityMessage = new FragmentActivityMessage("ok", "setValue");
        GlobalBus.getBus().post(fragmentActivityMessage);

    }
    /**
     * Shows "<name> Server" and stores the number that the offline button uses as its SMS
     * destination, then posts the same "ok"/"setValue" message.
     */
    public void ItemClickserver(String name,String zone,String number,String param3){
        server.setText(name+" Server");
        numberserver = number;
        Log.e("server",name+" , "+zone+" , "+numberserver+" , "+param3+numberserver);
        FragmentActivityMessage fragmentActivityMessage = new FragmentActivityMessage("ok", "setValue");
        GlobalBus.getBus().post(fragmentActivityMessage);
    }
    /**
     * Each label is handled on its own: null or empty hides that field, otherwise the label
     * becomes its hint; hidden fields keep any text they already had.
     */
    private void ShowOption(String param1, String param2, String param3, String param4) {
        paramValue1 = param1;
        paramValue2 = param2;
        paramValue3 = param3;
        paramValue4 = param4;
        if (paramValue1 != null && paramValue1.length() > 0) {
            option1.setHint(paramValue1);
            option1.setVisibility(View.VISIBLE);
        } else {
            option1.setVisibility(View.GONE);
        }

        if (paramValue2 != null && paramValue2.length() > 0) {
            option2.setHint(paramValue2);
            option2.setVisibility(View.VISIBLE);
        } else {
            option2.setVisibility(View.GONE);
        }

        if (paramValue3 != null && paramValue3.length() > 0) {
            option3.setHint(paramValue3);
            option3.setVisibility(View.VISIBLE);
        } else {
            option3.setVisibility(View.GONE);
        }

        if (paramValue4 != null && paramValue4.length() > 0) {
            option4.setHint(paramValue4);
            option4.setVisibility(View.VISIBLE);
        } else {
            option4.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribe method to get data from previous Activity
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityActivityMessage) {
        // The checks alternate between the from and message fields and the first match wins;
        // "refreshvalue" resets number, operator label, amount and options, clears llRecharge and
        // refetches, while operatorSelectedId and Roffer keep their values.
        if (activityActivityMessage.getFrom().equalsIgnoreCase("refreshvalue")) {
            Log.e("Reportval", "  HitApi();");
            number.setText("");
            operator.setText("Select Operator");
            amount.setText("");
            hide_EditText();
            llRecharge.removeAllViews();
            HitApi();

        } else if (activityActivityMessage.getMessage().equalsIgnoreCase("planSelected")) {
            // For "planSelected" the amount is carried in the from field.
            amount.setText(activityActivityMessage.getFrom());
        } else if (activityActivityMessage.getFrom().equalsIgnoreCase("rechargeAmount")) {
            // For "rechargeAmount" the roles are swapped and the amount is in the message field.
            amount.setText(activityActivityMessage.getMessage());
        } else if (activityActivityMessage.getMessage().equalsIgnoreCase("rOffer_Amount")) {
            amount.setText("");
            amount.setText(activityActivityMessage.getFrom());
        } else if (activityActivityMessage.getMessage().equalsIgnoreCase("recent")) {
            // For "recent" the from field carries the report JSON that dataParse reads.
            dataParse(activityActivityMessage.getFrom());
            Log.e("Reportvnew", " " + activityActivityMessage.getFrom());
        }
    }

    /**
     * Parse the recent recharges JSON and show at most five of them
     */
    private void dataParse(String from) {
        Gson gson = new Gson();
        reportResponse = gson.fromJson(from, RechargeReportResponse.class);
        rechargeReportResponses = reportResponse.getList();
        int Lsize = reportResponse.getList().size();
        // The count passed to the adapter is capped at five: 8 entries give 5, and 3 entries give
        // 3.
        if (Lsize >= 5) {
            adapter = new FiveRechargeAdapter(rechargeReportResponses, this, 5);
        } else {
            adapter = new FiveRechargeAdapter(rechargeReportResponses, this, Lsize);
        }
        // The layout manager, animator and adapter are recreated on every parse, replacing the
        // previous list.
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(adapter);
    }

    /**
     * Inflate a recharge report row and add it to the recharge layout
     */
    public void inflateRecharge(int position) {
        // Inflated with a null parent, so the row's root layout attributes are not applied and
        // addView uses default layout params.
        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.recharge_report_adapter, null);
        AppCompatTextView txn = (AppCompatTextView) view.findViewById(R.id.txn);
        AppCompatTextView opid = (AppCompatTextView) view.findViewById(R.id.opid);
        AppCompatTextView balanace = (AppCompatTextView) view.findViewById(R.id.balance);
        AppCompatTextView amount = (AppCompatTextView) view.findViewById(R.id.amount);
        AppCompatTextView date = (AppCompatTextView) view.findViewById(R.id.date);
        AppCompatTextView message = (AppCompatTextView) view.findViewById(R.id.message);
        AppCompatTextView status = (AppCompatTextView) view.findViewById(R.id.status);
        AppCompatTextView disputeText = (AppCompatTextView) view.findViewById(R.id.disputeText);
        ImageView imageView = (ImageView) view.findViewById(R.id.statusImg);
        AppCompatImageView operatorImage = (AppCompatImageView) view.findViewById(R.id.operatorImage);
        AppCompatButton button = (AppCompatButton) view.findViewById(R.id.actionButton);
        AppCompatButton disputeButton = (AppCompatButton) view.findViewById(R.id.disputeButton);
        RelativeLayout disputeTextContainer = (RelativeLayout) view.findViewById(R.id.disputeTextContainer);
        // The action and dispute buttons are always hidden in these rows.
        button.setVisibility(View.GONE);
        disputeButton.setVisibility(View.GONE);
        // TID, OPID, balance, amount, date and message are taken from entry 0, while the status
        // below is taken from the entry at position.
        txn.setText("" + transactionsObjects.get(0).getTID());
        opid.setText("" + transactionsObjects.get(0).getOPID());
        balanace.setText(this.getResources().getString(R.string.rupiya) + " " + transactionsObjects.get(0).getBALAMT());
        amount.setText(" " + this.getResources().getString(R.string.rupiya) + " " + transactionsObjects.get(0).getAMOUNT());
        date.setText(transactionsObjects.get(0).getRDATE());
        message.setText("Recharge of " + transactionsObjects.get(0).getOPNAME() + " ,No. " + transactionsObjects.get(0).getRECHARGENO());
        // Status mapping ignores case: SUCCESS, FAILED and REFUND map to their own labels and
        // icons; PENDING, "REQUEST SEND" and "REQUEST SENT" map to Pending; anything else shows
        // "other" with no icon.
        if (transactionsObjects.get(position).getStatus().equalsIgnoreCase("SUCCESS")) {
            status.setText("Success");
            imageView.setBackgroundResource(R.drawable.ic_check_circle_black_24dp);

        } else if (transactionsObjects.get(position).getStatus().equalsIgnoreCase("FAILED")) {
            status.setText("Failed");
            imageView.setBackgroundResource(R.drawable.ic_cancel_black_24dp);

        } else if (transactionsObjects.get(position).getStatus().equalsIgnoreCase("REFUND")) {
            status.setText("Refund");
            imageView.setBackgroundResource(R.drawable.ic_status_refund);

        } else if (transactionsObjects.get(position).getStatus().equalsIgnoreCase("PENDING") || transactionsObjects.get(position).getStatus().equalsIgnoreCase("REQUEST SEND") || transactionsObjects.get(position).getStatus().equalsIgnoreCase("REQUEST SENT")) {
            status.setText("Pending");
            imageView.setBackgroundResource(R.drawable.ic_status_pending);

        } else {
            status.setText("other");
            imageView.setBackground(null);

        }
        if (transactionsObjects.get(0).getOPNAME() != null && transactionsObjects.get(0).getOPNAME().length() > 0) {
            String shortName = transactionsObjects.get(0).getOPNAME().toLowerCase();
            // The name is lower-cased and stripped of spaces, dashes, ampersands and underscores,
            // so "Air Tel-Co" becomes "airtelco"; getIdentifier returns 0 when no drawable has
            // that name.
            shortName = shortName.replace(" ", "").toLowerCase().replace("-", "").toLowerCase().replace("&", "").toLowerCase().replace("_", "");
            resourceId = getResources().getIdentifier(shortName, "drawable", this.getPackageName());
            // The icon shown is loaded by Glide from baseUrl plus the entry's ICON path, with both
            // source and transformed images cached on disk.
            Glide.with(this).load(ApplicationConstant.INSTANCE.baseUrl + transactionsObjects.get(0).getICON()).diskCacheStrategy(DiskCacheStrategy.ALL).into(operatorImage);
        } else {
            // An entry without an operator name gets the default operator icon.
            operatorImage.setImageResource(R.drawable.ic_operator_default_icon);
        }
        // Rows accumulate in llRecharge; only the "refreshvalue" event removes them.
        llRecharge.addView(view);

    }

    /**
     * Subscribe And Unsubscribe Here Method
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registration is skipped when already registered, so each later onStart does not register
        // a second time.
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means bus events are still delivered while the activity
        // is stopped but not yet destroyed.
        GlobalBus.getBus().unregister(this);
    }
}
