/*
 * Fragment with one password field and a submit button. A non-blank password is passed, with a
 * locked loader, to UtilMethods.changePinPassword when a network is available. Otherwise the field
 * shows an error or the shared network-error dialog appears.
 */
package com.re.omcell.Dashboard.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.R;
import com.re.omcell.Util.UtilMethods;

/**
 * Switches the PIN setting on or off after checking the login password; changePinPassword stores
 * the answer's setting.
 */
public class ChangePinFragment extends Fragment implements View.OnClickListener {
    EditText password;
    Button btnSubmit;
    CustomLoader loader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_pin, container, false);
        // One loader is made each time the view is created; the translucent theme lets it cover
        // the screen.
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        password = (EditText) view.findViewById(R.id.password);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        return view;
    }

    /**
     * Sets the title of the host's action bar. The cast requires an AppCompatActivity host with a
     * support action bar, or this throws.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Change Pin");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Only blankness is checked. Any non-blank password is sent trimmed, so leading or
        // trailing spaces never reach the request.
        if (password.getText().toString().trim().length() == 0) {
            password.setError("Please enter your password !!");
            password.requestFocus();
        } else if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
            loader.show();
            // Shown first, then locked against back and outside taps. It stays up until the code
            // that receives it closes it.
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.changePinPassword(getActivity(), password.getText().toString().trim(), loader);
        } else {
            // Both dialog texts come from string resources, so the wording is changed there.
            UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }
}
