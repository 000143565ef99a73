package com.re.omcell.UserList;

import android.support.v7.app.AppCompatActivity;

public class DisMemberList extends AppCompatActivity {
}
