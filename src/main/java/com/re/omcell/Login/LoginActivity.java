/*
 * Login screen that checks the fields locally and then calls UtilMethods.secureLogin with the
 * trimmed mobile, the trimmed password and a locked loader. After that it only waits on GlobalBus:
 * an ActivityActivityMessage whose message field is 'operatorUpdate' opens Dashboardfinal and
 * finishes this activity. The subscriber stays registered from onStart until onDestroy, so it must
 * be registered before that message is posted.
 */
package com.re.omcell.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.Dashboardfinal;
import com.re.omcell.R;
import com.re.omcell.Util.ActivityActivityMessage;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The start: logs in with mobile and password, then opens Dashboardfinal once the operator
 * lists are cached.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    EditText mobile, password;
    Button login;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobile = (EditText) findViewById(R.id.mobile);
        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and stop at the first failure: empty mobile, then empty
        // password, then no network. Unlike the ten-character check in DMRLogin, the mobile gets
        // no length or format check here.
        if (mobile.getText().toString().trim().length() <= 0) {
            mobile.setError(getResources().getString(R.string.mobilenumber_error));
            mobile.requestFocus();
        } else if (password.getText().toString().trim().length() <= 0) {
            password.setError(getResources().getString(R.string.password_error));
            password.requestFocus();
        } else if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // Both values are trimmed, so surrounding spaces in the password are never sent.
            UtilMethods.INSTANCE.secureLogin(this, mobile.getText().toString().trim(), password.getText().toString().trim(), loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    /**
     * Ignores every ActivityActivityMessage except one whose message field equals
     * 'operatorUpdate', ignoring case.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        if (message.getMessage().equalsIgnoreCase("operatorUpdate")) {
            startActivity(new Intent(this, Dashboardfinal.class));
            // finish takes the login screen off the back stack, so back from the dashboard does
            // not return to it.
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times, and EventBus throws when a subscriber is registered
        // twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters after super.onDestroy; no message is handled after this.
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }
}
