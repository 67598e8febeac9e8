package com.evvator.heibai.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.evvator.heibai.R;

/**
 * The privacy consent asked for at start: the app goes on only when the user agrees.
 */
public class YsDialog {

    public interface YsDialogListener {
        void success();

        void error();
    }

    public static void showYsDialog(Activity activity, YsDialogListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.ys_title)
                .setMessage(R.string.ys_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ys_agree, (dialog, which) -> listener.success())
                .setNegativeButton(R.string.ys_disagree, (dialog, which) -> listener.error())
                .show();
    }
}
