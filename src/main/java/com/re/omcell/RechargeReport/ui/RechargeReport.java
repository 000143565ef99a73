package com.re.omcell.RechargeReport.ui;

import android.support.v7.app.AppCompatActivity;

public class RechargeReport extends AppCompatActivity {
}
