/*
 * Support screen, built as an Activity, that shows the support email, the support phone numbers
 * and a logo, all read from the login preferences. The logo loads through Glide from baseUrl plus
 * the stored icon path and falls back to defaultlogo when the load fails.
 */
package com.re.omcell.Dashboard.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.re.omcell.R;
import com.re.omcell.Util.ApplicationConstant;

public class SupportFragment extends AppCompatActivity {
    TextView email,phone;
    ImageView logo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_support);
        GetID();
    }

    private void GetID() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Support");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // The toolbar's back arrow behaves like the device back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        logo = (ImageView) findViewById(R.id.logo);
        email= (TextView)findViewById(R.id.email);
        phone= (TextView)findViewById(R.id.phone);
        SharedPreferences preferencesGet = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
        String supportEmail = preferencesGet.getString(ApplicationConstant.INSTANCE.supportEmail, null);
        String supportNumber = preferencesGet.getString(ApplicationConstant.INSTANCE.supportNumber, null);
        String iconPath = preferencesGet.getString(ApplicationConstant.INSTANCE.icon,null);
        // When no icon path is stored, the concatenation ends the URL in "null", that load fails,
        // and the error drawable is shown.
        Glide.with(this).load(ApplicationConstant.INSTANCE.baseUrl+iconPath)
                .error(R.drawable.defaultlogo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(logo);
        // The "" + concatenation shows the text "null" when no email is stored.
        email.setText(""+supportEmail);
        // Comma-separated numbers go one per line, e.g. "A,B" becomes "A" and "B" on separate
        // lines. A missing value stays null and is shown as "null".
        String temp = supportNumber != null ? supportNumber.replace(",","\n") : null;
        phone.setText(""+temp);
    }
}
