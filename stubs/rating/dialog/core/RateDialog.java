/*
 * Stand-in for the rate-prompt library, which no package registry serves: a small working
 * replacement written from its one caller, MasterActivity.
 */
package rating.dialog.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches in preferences and asks for a rating once the count passes the first threshold,
 * then every repeat-threshold launches, until "never" is chosen.
 */
public class RateDialog {
    private final Context context;
    private final SharedPreferences prefs;
    private int firstThreshold;
    private int repeatThreshold = 1;
    private String title, message, rateText, laterText, neverText;

    public RateDialog(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE);
    }

    public void setFirstThreshold(int launches) {
        firstThreshold = launches;
    }

    public void setRepeatThreshold(int launches) {
        repeatThreshold = launches;
    }

    public void setTexts(String title, String message, String rate, String later, String never) {
        this.title = title;
        this.message = message;
        this.rateText = rate;
        this.laterText = later;
        this.neverText = never;
    }

    /** Counts this launch and shows the prompt when it is due. */
    public void show() {
        int launches = prefs.getInt("launches", 0) + 1;
        prefs.edit().putInt("launches", launches).commit();
        int sinceFirst = launches - firstThreshold - 1;
        if (prefs.getBoolean("never", false) || sinceFirst < 0 || sinceFirst % repeatThreshold != 0) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(rateText, (dialog, which) -> context.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))))
                .setNeutralButton(laterText, null)
                .setNegativeButton(neverText, (dialog, which) -> prefs.edit().putBoolean("never", true).commit())
                .show();
    }
}
