package com.re.omcell.CustomLoader;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Full-screen progress dialog shown while a request is running.
 */
public class CustomLoader extends Dialog {

    public CustomLoader(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
    }
}
