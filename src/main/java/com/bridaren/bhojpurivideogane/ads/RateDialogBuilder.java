/*
 * Collects rate-prompt settings through chained setters and decides when to show the prompt.
 * showIfDue asks a new RatePromptGate whether the time, launch-count and enabled checks all pass.
 * It shows the dialog if so or if forced, and counts one launch in every case. The dialog comes
 * from createDialog, which subclasses such as StarRateDialogBuilder supply, reading the protected
 * fields.
 */
package com.bridaren.bhojpurivideogane.ads;

import android.app.AlertDialog;
import android.content.Context;

import com.bridaren.bhojpurivideogane.R;

import java.util.concurrent.TimeUnit;

public class RateDialogBuilder {
    protected final Context context;
    protected final String packageName;

    /**
     * Starts at 1, so without applyDefaults every launch from minLaunches on is due. A value of 0
     * makes the modulo in RatePromptGate throw ArithmeticException once the minimum is reached.
     */
    protected int launchInterval = 1;
    protected int minDays;
    protected String title;
    /**
     * When non-null, timeUnit and timeValue set the wait and minDays is not read. It stays null
     * unless setInterval or applyDefaults runs.
     */
    protected TimeUnit timeUnit;
    protected int minLaunches;
    protected String message;
    protected long timeValue;

    protected String rateButtonText;

    protected String notNowButtonText;

    protected boolean cancelable;
    protected String neverButtonText;

    public RateDialogBuilder(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public RateDialogBuilder setInterval(TimeUnit timeUnit, long timeValue) {
        this.timeUnit = timeUnit;
        this.timeValue = timeValue;
        return this;
    }

public RateDialogBuilder setNeverButtonText(String text) {
        neverButtonText = text;
        return this;
    }

    public RateDialogBuilder applyDefaults() {
        // Example: the prompt is due 3 days after first launch once the stored launch count is 5,
        // then at counts 7, 9 and so on, and the dialog is cancelable.
        setInterval(AppConfig.defaultTimeUnit, 3);
        setMinLaunches(5);
        setTitle(context.getString(R.string.default_title));
        setMessage(context.getString(R.string.default_message));
        setRateButtonText(context.getString(R.string.default_rate_button_text));
        setNotNowButtonText(context.getString(R.string.default_not_now_button_text));
        setNeverButtonText(context.getString(R.string.default_never_button_text));
        setLaunchInterval(2);
        setCancelable(true);
        return this;
    }

    public RateDialogBuilder setRateButtonText(String text) {
        rateButtonText = text;
        return this;
    }

   public RateDialogBuilder setTitle(String text) {
        title = text;
        return this;
    }

    public RateDialogBuilder setLaunchInterval(int interval) {
        launchInterval = interval;
        return this;
    }

    /**
     * Days after the first launch before the prompt is due; read only while no TimeUnit is set.
     */
    public RateDialogBuilder setThreshold(int minDays) {
        this.minDays = minDays;
        return this;
    }

    public RateDialogBuilder setMinLaunches(int minLaunches) {
        this.minLaunches = minLaunches;
        return this;
    }

    public RateDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public RateDialogBuilder setMessage(String text) {
        message = text;
        return this;
    }

    protected void show() {
        AlertDialog.Builder ratingDialog = createDialog();
        ratingDialog.create();
        ratingDialog.show();
    }

    // Shows the dialog when forced or when the prompt is due; counts the launch either way
    public boolean showIfDue(boolean condition) {
        RatePromptGate gate = new RatePromptGate(context);
        // The gate is checked before this launch is counted, so the count it reads is the number
        // of earlier launches.
        if (condition || gate.isRateDue(minDays, timeUnit, timeValue, minLaunches, launchInterval)) {
            show();
            // Counting after show means a forced prompt still moves the launch cycle on.
            gate.incrementLaunches();
            return true;
        }
        gate.incrementLaunches();
        return false;
    }

    public RateDialogBuilder setNotNowButtonText(String text) {
        notNowButtonText = text;
        return this;
    }


    protected RatingDialog createDialog() {
        // Subclasses override this to supply the builder that show() creates and displays.
        throw null;
    }
}
