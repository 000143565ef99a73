package com.re.omcell.Register.ui;

import android.support.v7.app.AppCompatActivity;

public class RegisterScreen extends AppCompatActivity {
}
