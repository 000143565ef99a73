package com.re.omcell;

import android.support.v7.app.AppCompatActivity;

public class PinPasswordMatcher extends AppCompatActivity {
}
