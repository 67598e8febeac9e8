package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the prompt library, which no registry serves: each prompt shows its message in one
 * plain dialog, without icons or animation. Loading stays until dismissed or replaced; success,
 * error and info prompts close by themselves after a short while.
 */
public class PromptDialog {

    private static final long SHOW_TIME = 1500;

    private final Activity activity;
    private AlertDialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /** The stand-in has no animation, so the duration is not used. */
    public void setViewAnimDuration(long duration) {
    }

    public void showLoading(String message) {
        show(message);
    }

    public void showSuccess(String message) {
        showForAWhile(message);
    }

    public void showError(String message) {
        showForAWhile(message);
    }

    public void showInfo(String message) {
        showForAWhile(message);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void showForAWhile(String message) {
        AlertDialog shown = show(message);
        activity.getWindow().getDecorView().postDelayed(() -> {
            if (shown == dialog) {
                dismiss();
            }
        }, SHOW_TIME);
    }

    private AlertDialog show(String message) {
        dismiss();
        dialog = new AlertDialog.Builder(activity).setMessage(message).create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
