package com.re.omcell.DMR.ui;

import android.support.v7.app.AppCompatActivity;

public class DMRLogin extends AppCompatActivity {
}
