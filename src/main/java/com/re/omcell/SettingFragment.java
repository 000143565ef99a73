/*
 * A fragment with no logic of its own: it inflates fragment_setting and passes false, so the view
 * is not added to the container here; the fragment manager adds it.
 */
package com.re.omcell;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Settings tab. It only inflates its layout.
 */
public class SettingFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_setting, container, false);
    }
}
