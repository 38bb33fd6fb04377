/*
 * Supplies the star-rating dialog for RateDialogBuilder. createDialog copies each option into a
 * new RatingDialog, skipping null texts and a zero minStars so the dialog's own defaults stay.
 * Email, improve texts, minimum stars and a dismiss listener are kept here. applyStarDefaults puts
 * star texts and a three-star minimum over the base defaults.
 */
package com.bridaren.bhojpurivideogane.ads;

import android.content.Context;
import android.content.DialogInterface;

import com.bridaren.bhojpurivideogane.R;

public class StarRateDialogBuilder extends RateDialogBuilder {

    private String email;
    /**
     * True, with no setter here, so createDialog always inflates the star layout and the rate
     * button applies the star check.
     */
    private boolean withStars = true;
    /**
     * These improve fields have no setters in this class, so they stay null and RatingDialog keeps
     * its resource texts.
     */
    private String improveTitle;
    private String improveMessage;
    private String improveMailText;
    private String improveCancelText;
    private int minStars;
    private DialogInterface.OnDismissListener listener;

    public StarRateDialogBuilder(Context context, String packageName) {
        super(context, packageName);
    }

    @Override
    protected RatingDialog createDialog() {

        RatingDialog ratingDialog = new RatingDialog(context);
        ratingDialog.setPackageName(packageName);


        // Each option is applied only when set, so a null text leaves that title, message or
        // button off the dialog.
        if (title != null) {
            ratingDialog.setTitle(title);
        }

        if (message != null) {
            ratingDialog.setMessage(message);
        }
        if (rateButtonText != null) {
            ratingDialog.addRateButton(rateButtonText);
        }

        if (notNowButtonText != null) {
            ratingDialog.addNotNowButton(notNowButtonText);
        }

        if (neverButtonText != null) {
            ratingDialog.addNeverButton(neverButtonText);
        }



        // Zero counts as unset; RatingDialog's minStars is then also 0, so every rating goes to
        // the store.
        if (minStars != 0) {
            ratingDialog.setMinStars(minStars);
        }


        if (withStars) {
            ratingDialog.inflateRatingLayout();
        }


        // Without an email, a rating below the minimum gets no feedback offer.
        if (email != null) {
            ratingDialog.setEmail(email);
        }

        if (improveTitle != null) {
            ratingDialog.setImproveTitle(improveTitle);
        }

        if (improveMessage != null) {
            ratingDialog.setImproveMessage(improveMessage);
        }

        if (improveMailText != null) {
            ratingDialog.setImproveMailText(improveMailText);
        }

        if (improveCancelText != null) {
            ratingDialog.setImproveCancelText(improveCancelText);
        }

        ratingDialog.setCancelable(cancelable);
        // A null listener means no dismiss callback.
        ratingDialog.setOnDismissListener(listener);

        return ratingDialog;
    }
    public StarRateDialogBuilder applyStarDefaults() {
        // Base defaults come first, so the star texts below replace the generic ones while the
        // interval, launch counts and cancelable setting stay.
        super.applyDefaults();
        setTitle(context.getString(R.string.star_title));
        setMessage(context.getString(R.string.star_message));
        setRateButtonText(context.getString(R.string.star_rate_button_text));
        setNotNowButtonText(context.getString(R.string.star_not_now_button_text));
        setNeverButtonText(context.getString(R.string.star_never_button_text));

        // Ratings below 3 stars take the feedback path instead of the store.
        setMinStars(3);
        return this;
    }

    public StarRateDialogBuilder setEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * Called when the built dialog is dismissed; null for none.
     */
    public StarRateDialogBuilder setListener(DialogInterface.OnDismissListener listener) {
        this.listener = listener;
        return this;
    }

    public StarRateDialogBuilder setMinStars(int minStars) {
        this.minStars = minStars;
        return this;
    }

}
