/*
 * Extends AlertDialog.Builder into a star-rating prompt whose options are filled in before the
 * dialog is created. When the star layout was inflated, the rate button's listener reads the
 * RatingBar. At or above minStars it records a rating and opens the store page; below it, it
 * offers a feedback email. With no bar it opens the store directly. The never and rate buttons
 * both turn off future prompts through RatePromptGate, while not-now leaves the schedule as is.
 */
package com.bridaren.bhojpurivideogane.ads;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import com.bridaren.bhojpurivideogane.R;

import java.util.List;

public class RatingDialog extends AlertDialog.Builder {
    private final Context context;
    private String packageName;
    private String email;
    /**
     * Defaults to 0, so any rating, even zero stars, passes the store check unless a minimum is
     * set.
     */
    private int minStars;
    /**
     * Stays null until inflateRatingLayout runs; the rate click uses it to choose between the star
     * check and going straight to the store.
     */
    private RatingBar ratingBar;
    private String improveTitle;
    private String improveMessage;
    private String improveMailText;
    private String improveCancelText;

    public RatingDialog(Context context) {
        super(context);
        this.context = context;
        // The improve texts start from string resources and can be replaced through the setters
        // below.
        improveTitle = context.getString(R.string.star_title_improve_app);
        improveMessage = context.getString(R.string.star_message_improve_app);
        improveMailText = context.getString(R.string.star_mail_improve_app);
        improveCancelText = context.getString(R.string.star_cancel_improve_app);
    }

    public void setImproveCancelText(String improveCancelText) {
        this.improveCancelText = improveCancelText;
    }

    public void setImproveMailText(String improveMailText) {
        this.improveMailText = improveMailText;
    }
    public void setImproveMessage(String improveMessage) {
        this.improveMessage = improveMessage;
    }
    public void setImproveTitle(String improveTitle) {
        this.improveTitle = improveTitle;
    }

    public void addNeverButton(String text) {
        // Disables all later prompts; the dialog then closes, as AlertDialog buttons do by
        // default.
        setNegativeButton(text, (dialog, which) -> new RatePromptGate(context).disablePrompt());
    }

    public void addNotNowButton(String text) {
        // The empty handler just lets the button dismiss the dialog, leaving launch counting and
        // the show flag untouched.
        setNeutralButton(text, (dialog, which) -> {
        });
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public AlertDialog.Builder addRateButton(String text) {
        // The listener reads ratingBar, minStars, email and packageName at click time, so values
        // set after this call still apply.
        setPositiveButton(text, new RateClickListener());
        return this;
    }

    public void setMinStars(int minStars) {
        this.minStars = minStars;
    }

    public void inflateRatingLayout() {
        // Inflated with a null parent because setView hands the view to the dialog's own
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_with_stars, null);
        ratingBar = view.findViewById(R.id.ratingBar);
        setView(view);
    }

    public void setEmail(String email) {
        this.email = email;
    }


    private class RateClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (ratingBar != null) {
                if (ratingBar.getRating() >= minStars) {
                    // RatePromptGate does not read this key; the disablePrompt call below is what
                    // stops future prompts.
                    SharedPreferences.Editor edit = context.getSharedPreferences("com.bridaren.bhojpurivideogane.prefs", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("isRated", true);
                    edit.apply();
                    openPlayStore(packageName);

                } else {
                    // Low rating: offer to send feedback instead of rating in the store
                    if (email != null) {
                        // With no email set, a low rating gets no follow-up, but the prompt is
                        // still disabled below.
                        new AlertDialog.Builder(context).setTitle(improveTitle)
                                .setMessage(improveMessage)
                                .setPositiveButton(improveMailText, (dialog1, which1) -> sendFeedbackEmail())
                                .setNegativeButton(improveCancelText, (dialog12, which12) -> {
                                })
                                .show();
                    }
                }
            } else {
                openPlayStore(packageName);
            }
            // Runs on every rate click, whichever branch ran, so one tap on rate ends all future
            // prompts.
            new RatePromptGate(context).disablePrompt();
        }

        private void sendFeedbackEmail() {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // EXTRA_EMAIL takes a String array of recipients; no subject or body is added.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});



            // Prefers a Gmail activity when one is installed
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
            ResolveInfo best = null;
            // The loop keeps the last match that looks like Gmail. If none does, the intent stays
            // implicit and the system resolves it.
            for (final ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
            if (best != null)
                intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);


            try {
                // A failure to start, such as having no mail app, is only logged.
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void openPlayStore(String packageName) {
            try {
                // ACTION_VIEW on the web store URL lets the Play Store app or a browser handle it.
                // A null packageName puts the text "null" in the URL.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                context.startActivity(goToMarket);


            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }


    }
}
