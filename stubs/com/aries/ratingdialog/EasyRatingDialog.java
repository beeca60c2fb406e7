// Stand-in for the outside rate-this-app dialog library (com.aries.ratingdialog), which no registry
// serves. Launches are counted in SharedPreferences; once enough are counted the dialog asks the
// user to rate the app, unless the user already rated or declined.
package com.aries.ratingdialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class EasyRatingDialog {
    private static final String PREFS_NAME = "easy_rating_dialog";
    private static final String KEY_LAUNCHES = "launch_count";
    private static final String KEY_DONE = "rated_or_declined";
    private static final int LAUNCHES_BEFORE_PROMPT = 5;

    private final Context context;
    private final SharedPreferences preferences;
    private AlertDialog dialog;

    public EasyRatingDialog(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void onStart() {
        preferences.edit().putInt(KEY_LAUNCHES, preferences.getInt(KEY_LAUNCHES, 0) + 1).apply();
    }

    public void showIfNeeded() {
        if (preferences.getBoolean(KEY_DONE, false)
                || preferences.getInt(KEY_LAUNCHES, 0) < LAUNCHES_BEFORE_PROMPT
                || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate it now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        preferences.edit().putBoolean(KEY_DONE, true).apply();
                        openStorePage();
                    }
                })
                .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Counting starts again, so the prompt comes back after more launches.
                        preferences.edit().putInt(KEY_LAUNCHES, 0).apply();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        preferences.edit().putBoolean(KEY_DONE, true).apply();
                    }
                })
                .show();
    }

    private void openStorePage() {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }
}
