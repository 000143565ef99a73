package com.re.omcell.Dashboard.ui;

import android.app.Fragment;

public class LedgerFragment extends Fragment {
}
