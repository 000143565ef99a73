/*
 * Activity that checks the entered mobile locally. If it passes, the activity shows a locked
 * loader and hands the number and the loader to UtilMethods.GetSender, which makes the request.
 * Nothing in this class reads the result.
 */
package com.re.omcell.DMR.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.R;
import com.re.omcell.Util.UtilMethods;

/**
 * Money-transfer sender login: the sender's mobile -> GetSender, whose answer is shown.
 */
public class DMRLogin extends AppCompatActivity implements View.OnClickListener {
    EditText senderMobile;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmr_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Money Transfer");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        senderMobile = (EditText) findViewById(R.id.sender_mobile);
        // The translucent, title-less theme lets the loader overlay the screen; this one instance
        // is reused for every tap.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        findViewById(R.id.login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Counts characters after trimming, not digits. For example, '98765 4321' has ten
        // characters with the inner space and passes, while a nine-digit entry fails and shows the
        // error with focus on the field.
        if (senderMobile.getText().toString().trim().length() != 10) {
            senderMobile.setError("Please enter valid mobile number");
            senderMobile.requestFocus();
        } else {
            loader.show();
            // Locked against back and outside taps while GetSender runs. This class never
            // dismisses the loader; it only passes it along.
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.GetSender(this, senderMobile.getText().toString().trim(), loader);
        }
    }
}
