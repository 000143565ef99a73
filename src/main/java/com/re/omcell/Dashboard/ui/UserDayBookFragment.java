/*
 * Fragment that inflates a fixed day-book layout, locks the host screen to portrait and sets the
 * action bar title to "User Day Book".
 */
package com.re.omcell.Dashboard.ui;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.re.omcell.R;

public class UserDayBookFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_day_book, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The cast in the next statement means the host must be an AppCompatActivity with a
        // support action bar set, or setting the title fails.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("User Day Book");
        super.onActivityCreated(savedInstanceState);
    }
}
