package com.re.omcell.Util;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * Swaps the fragment shown in a container of the activity whose manager it holds.
 */
public class FragmentManagerHelper {
    private FragmentManager fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void StartFragment(int containerId, Fragment fragment, String tag) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit();
    }
}
