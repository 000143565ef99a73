/*
 * One password field and a button. Each tap compares the trimmed text with the password saved at
 * login, returns the outcome to the caller and closes, so there is only one try per visit.
 */
package com.re.omcell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.re.omcell.Util.ApplicationConstant;

/**
 * Asks for the password before a recharge and finishes with result code 3 and the boolean extra
 * "flag": true when it matches the stored UPassword.
 */
public class PinPasswordMatcher extends AppCompatActivity implements View.OnClickListener {
    EditText pinpassword;
    Button bt_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_password_matcher);
        pinpassword = (EditText) findViewById(R.id.pinpassword);
        bt_submit = (Button) findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read on every tap from the login preferences. It is null when nobody has logged in, and
        // equals then gives false.
        String password = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.UPassword, null);
        Intent intent = new Intent();
        // Trimming lets "1234 " match a stored "1234".
        intent.putExtra("flag", pinpassword.getText().toString().trim().equals(password));
        setResult(3, intent);
        finish();
    }
}
