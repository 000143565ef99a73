/*
 * Stand-in for the UpdateChecker library (com.rampo.updatechecker), which checks an app store
 * and is served by no registry here. It keeps only the members the app calls: start() shows the
 * update notice that was set up, as a plain dialog on the given activity.
 */
package com.rampo.updatechecker;

import android.app.Activity;
import android.app.AlertDialog;

import com.rampo.updatechecker.notice.Notice;

public class UpdateChecker {
    private static UpdateChecker last;
    private static Notice notice;
    private final Activity activity;
    private String title;
    private String message;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
        last = this;
    }

    public void showDialog(String title) {
        this.title = title;
    }

    public void foundUpdateAndShowIt(String message) {
        this.message = message;
    }

    public static void setNotice(Notice value) {
        notice = value;
    }

    public static void start() {
        new AlertDialog.Builder(last.activity).setTitle(last.title).setMessage(last.message + " (" + notice + ")")
                .setPositiveButton("OK", null).show();
    }
}
