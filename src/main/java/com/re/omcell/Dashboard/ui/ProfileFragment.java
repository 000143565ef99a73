/*
 * Reads four strings from the login preferences and shows them when the view is created. Nothing
 * refreshes them later, so changes to the stored values appear only when the view is built again.
 */
package com.re.omcell.Dashboard.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.re.omcell.R;
import com.re.omcell.Util.ApplicationConstant;

/**
 * Shows the profile the login stored: name, mobile, email and role id.
 */
public class ProfileFragment extends Fragment {
    TextView name, mobile, email, role;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        GetId(view);
        return view;
    }

    /**
     * Finds the four views and fills them in one step. A missing key shows empty text because each
     * read defaults to an empty string.
     */
    private void GetId(View view) {
        name = (TextView) view.findViewById(R.id.name);
        mobile = (TextView) view.findViewById(R.id.mobile);
        email = (TextView) view.findViewById(R.id.email);
        role = (TextView) view.findViewById(R.id.role);
        SharedPreferences prefs = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
        name.setText(prefs.getString(ApplicationConstant.INSTANCE.UName, ""));
        mobile.setText(prefs.getString(ApplicationConstant.INSTANCE.UMobile, ""));
        email.setText(prefs.getString(ApplicationConstant.INSTANCE.UMail, ""));
        // The role is shown as the stored id string, with no mapping to a name.
        role.setText(prefs.getString(ApplicationConstant.INSTANCE.roleId, ""));
    }

    /**
     * The cast requires an AppCompatActivity host with a support action bar, or setting the title
     * throws.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Profile");
        super.onActivityCreated(savedInstanceState);
    }
}
