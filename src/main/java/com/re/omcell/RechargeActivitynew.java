/*
 * Android screen that recharges a number for one operator, whose name, id, image, provider type
 * and lookup code arrive as intent extras. onCreate reads the extras, binds the views, wires the
 * clicks, shows the operator and adjusts the lookup links by provider type, then asks for a
 * balance check. A single onClick sends pay, balance and lookup taps to UtilMethods, each with a
 * loader dialog. Pay goes out at once or after the PIN screen returns. Replies come back as
 * ActivityActivityMessage events on GlobalBus, which fill the amount, reset the form or redraw the
 * balance.
 */
package com.re.omcell;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.re.omcell.BalanceCheck.dto.BalanceCheckResponse;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.Util.ActivityActivityMessage;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implementing View.OnClickListener lets one onClick serve all six tappable views, each told apart
 * by reference comparison.
 */
public class RechargeActivitynew extends AppCompatActivity implements View.OnClickListener{

    ImageView opImage;
    TextView title,dthinfo,view_dthplan,view_refess,view_roffer,balrefr,balabcebu;
    EditText ed_mobile,ed_amount;
    Button bt_pay;
    /**
     * Filled only by GetValues from the launching intent. OpId must hold an integer string because
     * pay parses it, and ProviderName must be non-null because Visible and onClick call
     * equalsIgnoreCase on it.
     */
    String OpName,OpId,ImgUrl,planCode,part1,part2,part3,part4,ProviderName,Roffercode;
    /**
     * Shared loader used only for the recharge request; each lookup and balance check builds its
     * own local loader that shadows this field.
     */
    CustomLoader loader;
    boolean flagPasscode=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechargenew);
        // GetValues has to run before GetId, because GetId goes on to SetValues, which reads
        // ImgUrl, OpName and ProviderName.
        GetValues();
        GetId();
    }


    private void GetValues()
    {
        // getExtras() is expected to be non-null; a key that is missing from the bundle leaves its
        // field null.
        OpName=getIntent().getExtras().getString("selected");
        OpId=getIntent().getExtras().getString("selectedId");
        ImgUrl=getIntent().getExtras().getString("url");
        part1=getIntent().getExtras().getString("param1");
        part2=getIntent().getExtras().getString("param2");
        part3=getIntent().getExtras().getString("param3");
        part4=getIntent().getExtras().getString("param4");
        ProviderName=getIntent().getExtras().getString("ProviderName");
        Roffercode=getIntent().getExtras().getString("Roffercode");
    }

    private void GetId()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setTitle("Recharge");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The loader is built before SetListener, so it exists by the time a pay click can use it.
        loader=new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        opImage= (ImageView) findViewById(R.id.opImage);
        title= (TextView) findViewById(R.id.title);
        dthinfo= (TextView) findViewById(R.id.dthinfo);
        view_dthplan= (TextView) findViewById(R.id.view_dthplan);
        view_refess= (TextView) findViewById(R.id.view_refess);
        view_roffer= (TextView) findViewById(R.id.view_roffer);
        balrefr= (TextView) findViewById(R.id.balrefr);
        balabcebu=(TextView)findViewById(R.id.balancebu);
        ed_mobile= (EditText) findViewById(R.id.ed_mobile);
        ed_amount= (EditText) findViewById(R.id.ed_amount);
        bt_pay= (Button) findViewById(R.id.bt_pay);
        SetListener();
        // SetValues and hitbalabce run only after every findViewById, since both touch the bound
        // views.
        SetValues();
        hitbalabce();
    }

    private void hitbalabce()
    {
        // A new loader is made for each balance check, so a refresh tap while one is showing opens
        // a second dialog. The loader is handed to BalanceCheck with the activity.
        if (UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivitynew.this)) {
            CustomLoader    loader=new CustomLoader(RechargeActivitynew.this, android.R.style.Theme_Translucent_NoTitleBar);
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);

            UtilMethods.INSTANCE.BalanceCheck(RechargeActivitynew.this,loader);
        } else
            UtilMethods.INSTANCE.NetworkError(RechargeActivitynew.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
    }

    private void SetListener()
    {
        bt_pay.setOnClickListener(this);
        dthinfo.setOnClickListener(this);
        balrefr.setOnClickListener(this);
        view_dthplan.setOnClickListener(this);
        view_refess.setOnClickListener(this);
        view_roffer.setOnClickListener(this);
    }

    private void SetValues()
    {
        // The full image address is baseUrl followed by the relative url extra, so a url of
        // "op/a.png" is appended directly to the base. DiskCacheStrategy.ALL caches both the
        // original and the resized image.
        Glide.with(this).load(ApplicationConstant.INSTANCE.baseUrl+ImgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(opImage);
        title.setText(OpName);
        Visible();
    }

    private void Visible()
    {
        // Prepaid relabels dthinfo as "Roffer" and view_dthplan as "Plan", and hides the two
        // DTH-only links with INVISIBLE so they keep their space. DTH only shows and relabels
        // dthinfo. Any other provider leaves the layout's own visibility.
        if(ProviderName.equalsIgnoreCase("Prepaid"))
        {
            dthinfo.setVisibility(View.VISIBLE);
            dthinfo.setText("Roffer");
            view_roffer.setVisibility(View.INVISIBLE);
            view_dthplan.setVisibility(View.VISIBLE);
            view_refess.setVisibility(View.INVISIBLE);
            view_dthplan.setText("Plan");
        }
        else if (ProviderName.equalsIgnoreCase("DTH"))
        {
            dthinfo.setVisibility(View.VISIBLE);
            dthinfo.setText("DTH INFO");
        }
    }

    @Override
    public void onClick(View v) {
        // The checks below are separate ifs, but a click matches at most one of them because each
        // compares v with a different view.
        if(v==bt_pay)
        {
            SharedPreferences prefpref= getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
            // When the PIN flag key has never been stored, the default of false sends the recharge
            // without the PIN screen.
            boolean pinPass=prefpref.getBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, false);
            Log.e("boolean","      bool    "+flagPasscode+"pinPass   "+pinPass);

            // When the PIN flag is stored as true, a valid form is not sent from here. Pay is
            // disabled, the matcher screen is opened instead, and the recharge goes out from
            // onActivityResult after it returns.
            if(pinPass && validationForm("")==0) {
                // Disabling pay blocks a second tap while the PIN screen is open. It is turned
                // back on by onActivityResult or by a "refreshvalue" message.
                bt_pay.setEnabled(false);
                Intent i = new Intent(RechargeActivitynew.this, PinPasswordMatcher.class);
                startActivityForResult(i, 3);
            }
            else if(!pinPass && validationForm("")==0)
            {
                bt_pay.setEnabled(false);
                if(UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivitynew.this))
                {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    // OpId goes through Integer.parseInt and back to a string, so "007" is sent as
                    // "7" and a non-numeric id throws NumberFormatException. The five trailing
                    // empty strings fill the remaining parameters.
                    UtilMethods.INSTANCE.rechargeParams(RechargeActivitynew.this, ed_mobile.getText().toString().trim(), ed_amount.getText().toString().trim(),String.valueOf(Integer.parseInt(OpId)), "", "", "", "", "", loader);
                }
                else
                    UtilMethods.INSTANCE.NetworkError(RechargeActivitynew.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
            }
        }

        // This link reads "Roffer" for prepaid and asks GetROffer with the entered number. For DTH
        // it reads "DTH INFO" and asks DTHCustomerInfo. Both requests carry Roffercode as the
        // operator's lookup code.
        if (v==dthinfo)
        {
            if(UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivitynew.this))
            {
               CustomLoader loader=new CustomLoader(RechargeActivitynew.this, android.R.style.Theme_Translucent_NoTitleBar);
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);

                if(ProviderName.equalsIgnoreCase("Prepaid"))
                {
                    UtilMethods.INSTANCE.GetROffer(RechargeActivitynew.this,ed_mobile.getText().toString().trim(), Roffercode,loader);
                }
                else if(ProviderName.equalsIgnoreCase("DTH"))
                {
                    UtilMethods.INSTANCE.DTHCustomerInfo(RechargeActivitynew.this, ed_mobile.getText().toString().trim(), Roffercode,loader);
                }
            }
            else
                UtilMethods.INSTANCE.NetworkError(RechargeActivitynew.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }

        if(v==balrefr)
        {
            // A manual refresh runs the same balance request as the one started from GetId.
            hitbalabce();
        }

        // This link is reachable only when it is visible, which Visible does not allow for
        // prepaid, so in practice it serves DTH. It sends the number and Roffercode to
        // CheckDTHHeavyRefresh.
        if(v==view_refess)
        {
            if(UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivitynew.this))
            {
                CustomLoader    loader=new CustomLoader(RechargeActivitynew.this, android.R.style.Theme_Translucent_NoTitleBar);
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.CheckDTHHeavyRefresh(RechargeActivitynew.this, ed_mobile.getText().toString().trim(), Roffercode,loader);
            }
            else
                UtilMethods.INSTANCE.NetworkError(RechargeActivitynew.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }

        // This is the DTH offer lookup. For prepaid the same kind of lookup goes through dthinfo
        // instead, because this view is made invisible there.
        if(v==view_roffer)
        {
            if(UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivitynew.this))
            {
                CustomLoader    loader=new CustomLoader(RechargeActivitynew.this, android.R.style.Theme_Translucent_NoTitleBar);
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.CheckDTHRoffer(RechargeActivitynew.this, ed_mobile.getText().toString().trim(), Roffercode,loader);
            }
            else
                UtilMethods.INSTANCE.NetworkError(RechargeActivitynew.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
        // Prepaid only shows a toast here. DTH fetches plans by Roffercode alone, without the
        // entered number.
        if(v==view_dthplan)
        {
            if(ProviderName.equalsIgnoreCase("Prepaid"))
            {
                Toast.makeText(this,"Comming Soon",Toast.LENGTH_SHORT).show();
            }
            else if(ProviderName.equalsIgnoreCase("DTH"))
            {
                if(UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivitynew.this)) {
                    CustomLoader loader = new CustomLoader(RechargeActivitynew.this, android.R.style.Theme_Translucent_NoTitleBar);
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    UtilMethods.INSTANCE.CheckDTHPLANS(RechargeActivitynew.this, Roffercode, loader);
                } else
                    UtilMethods.INSTANCE.NetworkError(RechargeActivitynew.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }

        }
    }
    /**
     * Returns the number of empty fields, so 0 means the form is valid. If both fields are blank
     * it returns 2, sets an error on both, and leaves focus on the amount because that
     * requestFocus runs last. Whitespace-only input counts as empty because of trim.
     */
    private int validationForm(String msg)
    {
        int count=0;


        if (ed_mobile.getText() == null || ed_mobile.getText().toString().trim().length() <= 0) {
            ed_mobile.setError(getResources().getString(R.string.mobilenumber_error));
            ed_mobile.requestFocus();
            count++;
        }
        if (ed_amount.getText() == null || ed_amount.getText().toString().trim().length() <= 0) {
            ed_amount.setError(getResources().getString(R.string.amount_error));
            ed_amount.requestFocus();
            count++;
        }
        return count;
    }
    /**
     * Runs for events posted on GlobalBus while this activity is registered. "refreshvalue" is
     * read from getFrom, while the other cases are keyed on getMessage and carry their value in
     * getFrom. For example, message "planSelected" with from "199" puts 199 in the amount field.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message)
    {
        if(message.getFrom().equalsIgnoreCase("refreshvalue"))
        {
            // Clearing both fields and re-enabling pay makes the screen ready for the next
            // recharge.
            bt_pay.setEnabled(true);
            ed_amount.setText("");
            ed_mobile.setText("");
        }
        else if (message.getMessage().equalsIgnoreCase("planSelected"))
        {
            ed_amount.setText(message.getFrom());
        }
        else if (message.getMessage().equalsIgnoreCase("rOffer_Amount"))
        {
            ed_amount.setText(message.getFrom());
        }
        else if (message.getMessage().equalsIgnoreCase("balanceUpdate"))
        {
            // "balanceUpdate" carries no value; SetBalance reads the latest balance from shared
            // preferences.
            SetBalance();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. The matcher must finish with
        // result code 3 and a boolean "flag" extra that says whether the PIN matched. Pay stays
        // disabled only when the recharge goes out.
        bt_pay.setEnabled(resultCode!=3 || !data.getExtras().getBoolean("flag"));
        // Trace: a result of 3 with flag true keeps pay disabled and sends the recharge. A result
        // of 3 with flag false re-enables pay and shows an error dialog. Any other result
        // re-enables pay and stops, and because of short-circuiting data is never read in that
        // case, so a null intent is not dereferenced.
        if (resultCode==3)
        {
            boolean bool=data.getExtras().getBoolean("flag");
            Log.e("booleanactivity","flag  "+bool+"   ,   resultCode  "+resultCode);
            if(bool) {
                if(UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivitynew.this))
                {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    // Sends the same parameters as a direct pay tap, reading the fields as they
                    // stand when the PIN screen returns.
                    UtilMethods.INSTANCE.rechargeParams(RechargeActivitynew.this,ed_mobile.getText().toString().trim(),ed_amount.getText().toString().trim(),String.valueOf(Integer.parseInt(OpId)),"","","","","",loader);
                }
                else
                    UtilMethods.INSTANCE.NetworkError(RechargeActivitynew.this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
            }
            else
            {
                // A wrong PIN ends the attempt and shows the pinpass_error text in a dialog; the
                // entered number and amount stay in place for a retry.
                UtilMethods.INSTANCE.dialogOk(RechargeActivitynew.this, getResources().getString(R.string.attention_error_title), getResources().getString(R.string.pinpass_error), 2);
            }

        }
    }

    public void SetBalance()
    {
        // The balance is stored as JSON under balancePref and parsed with Gson into
        // BalanceCheckResponse. Only the prepaid wallet is shown, so a wallet of "250.00" shows as
        // "Balance - " then the rupiya string, then ". 250.00".
        String balanceJson = this.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE) .getString(ApplicationConstant.INSTANCE.balancePref, null);
        Gson gson = new Gson();
        BalanceCheckResponse sm = gson.fromJson(balanceJson, BalanceCheckResponse.class);
        String balance = sm.getPrepaidWallet();
        balabcebu.setText("Balance - "+getResources().getString(R.string.rupiya)+". "+balance);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second registration when onStart runs again after the
        // activity returns to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onStart, so no events are delivered to
        // the destroyed activity.
        GlobalBus.getBus().unregister(this);

    }
}
