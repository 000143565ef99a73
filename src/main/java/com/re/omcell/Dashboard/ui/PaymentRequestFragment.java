package com.re.omcell.Dashboard.ui;

import android.support.v7.app.AppCompatActivity;

public class PaymentRequestFragment extends AppCompatActivity {
}
