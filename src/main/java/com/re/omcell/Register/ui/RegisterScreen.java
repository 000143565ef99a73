/*
 * A tap on create checks name, email, mobile and PIN in that order, and the first blank one gets
 * an error and focus, so only one error shows per tap. When all are filled, the loader blocks the
 * screen and UserCreation sends the trimmed values. Its dialog reports the result, and the form
 * keeps its text.
 */
package com.re.omcell.Register.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.R;
import com.re.omcell.Util.UtilMethods;

/**
 * Creates a member under the logged-in user: name, email, mobile, PIN and role ("3" retailer
 * unless distributor is chosen) -> UserCreation, whose message is shown.
 */
public class RegisterScreen extends AppCompatActivity implements View.OnClickListener {
    EditText name, email, mobile, pin;
    RadioGroup role;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Create User");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow acts like the system back button.
                onBackPressed();
            }
        });
        name = (EditText) findViewById(R.id.name);
        email = (EditText) findViewById(R.id.email);
        mobile = (EditText) findViewById(R.id.mobile);
        pin = (EditText) findViewById(R.id.pin);
        role = (RadioGroup) findViewById(R.id.role);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        findViewById(R.id.create).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only blankness is checked; the formats of email and mobile are not checked here.
        if (name.getText().toString().trim().length() <= 0) {
            name.setError("Please enter name");
            name.requestFocus();
        } else if (email.getText().toString().trim().length() <= 0) {
            email.setError("Please enter email");
            email.requestFocus();
        } else if (mobile.getText().toString().trim().length() <= 0) {
            mobile.setError(getResources().getString(R.string.mobilenumber_error));
            mobile.requestFocus();
        } else if (pin.getText().toString().trim().length() <= 0) {
            pin.setError("Please enter PIN");
            pin.requestFocus();
        } else {
            loader.show();
            // Not cancelable, so it stays up until request dismisses it on any outcome.
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // Role is "2" only when distributor is checked; any other button, or no selection
            // (where the id is -1), sends "3".
            UtilMethods.INSTANCE.UserCreation(this, name.getText().toString().trim(), email.getText().toString().trim(),
                    mobile.getText().toString().trim(), pin.getText().toString().trim(),
                    role.getCheckedRadioButtonId() == R.id.distributor ? "2" : "3", loader);
        }
    }
}
