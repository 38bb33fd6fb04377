/*
 * Keeps the rate prompt's state in one private SharedPreferences file: the first-launch time, a
 * launch counter and a show flag. Constructing a gate records the first-launch time if it is
 * absent. isRateDue combines elapsed time, launch count and the flag. incrementLaunches bumps the
 * counter, and disablePrompt clears the flag, which nothing here sets back to true.
 */
package com.bridaren.bhojpurivideogane.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

class RatePromptGate {
    private final Context context;

    RatePromptGate(Context context) {
        this.context = context;
        recordFirstLaunch();
    }

    private void recordFirstLaunch() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.bridaren.bhojpurivideogane.prefs", Context.MODE_PRIVATE);
        // -1 means never recorded, so the time is written only on the first construction and later
        // gates keep the original.
        if (sharedPreferences.getLong("com.bridaren.bhojpurivideogane.days", -1) == -1) {
            sharedPreferences.edit().putLong("com.bridaren.bhojpurivideogane.days", System.currentTimeMillis()).apply();
        }
    }

    private boolean isPromptEnabled() {
        return context.getSharedPreferences("com.bridaren.bhojpurivideogane.prefs", Context.MODE_PRIVATE).getBoolean("com.bridaren.bhojpurivideogane.show", true);
    }

    boolean isRateDue(int minDays, TimeUnit timeUnit, long timeValue, int minLaunches, int launchInterval) {
        boolean isDue = false;
        // A non-null TimeUnit selects the exact-interval check; otherwise the whole-day minDays
        // check is used. All three conditions must hold either way.
        if (timeUnit != null) {
            if (hasTimeElapsed(timeUnit, timeValue) && isLaunchDue(minLaunches, launchInterval) && isPromptEnabled()) {
                isDue = true;
            }
            return isDue;
        }
        if (hasDaysPassed(minDays) && isLaunchDue(minLaunches, launchInterval) && isPromptEnabled()) {
            isDue = true;
        }
        return isDue;
    }

    void incrementLaunches() {
        long launches = context.getSharedPreferences("com.bridaren.bhojpurivideogane.prefs", Context.MODE_PRIVATE).getLong("com.bridaren.bhojpurivideogane.launches", 0L);
        // A missing counter reads as 0, so the first call stores 1.
        context.getSharedPreferences("com.bridaren.bhojpurivideogane.prefs", Context.MODE_PRIVATE).edit().putLong("com.bridaren.bhojpurivideogane.launches", ++launches).apply();
    }

    @Deprecated
    private boolean hasDaysPassed(int minDays) {
        long startDays = context.getSharedPreferences("com.bridaren.bhojpurivideogane.prefs", Context.MODE_PRIVATE).getLong("com.bridaren.bhojpurivideogane.days", -1L);
        // With no start time this is never due. With minDays 0 it is due as soon as a start time
        // exists.
        return startDays != -1L && System.currentTimeMillis() >= startDays + minDays * 24 * 60 * 60 * 1000;
    }

    private boolean hasTimeElapsed(TimeUnit timeUnit, long timeValue) {
        long startDays = context.getSharedPreferences("com.bridaren.bhojpurivideogane.prefs", Context.MODE_PRIVATE).getLong("com.bridaren.bhojpurivideogane.days", -1L);
        if (startDays == -1) {
            return false;
        }
        long currentMills = System.currentTimeMillis();
        // Example: with TimeUnit.DAYS and 3, the offset is 259,200,000 ms, so this passes 72 hours
        // after the first launch.
        return currentMills >= startDays + transferTimestamp(timeUnit, timeValue);
    }

    private long transferTimestamp(TimeUnit timeUnit, long timeValue) {
        // TimeUnit.convert saturates at Long.MAX_VALUE instead of wrapping when the product
        // overflows.
        return TimeUnit.MILLISECONDS.convert(timeValue, timeUnit);
    }

    // Due once the minimum is reached and then on every launchInterval-th launch
    private boolean isLaunchDue(int minLaunches, int launchInterval) {

        long launches = context.getSharedPreferences("com.bridaren.bhojpurivideogane.prefs", Context.MODE_PRIVATE).getLong("com.bridaren.bhojpurivideogane.launches", 0L);

        long launchesIteration = launches - minLaunches;
        // Example with minLaunches 5 and interval 2: counts 5, 7 and 9 give iterations 0, 2 and 4
        // and pass, 6 gives 1 and fails, and 4 fails the minimum. The modulo runs only once the
        // minimum is met.
        return launches >= minLaunches && launchesIteration % launchInterval == 0;
    }

    void disablePrompt() {
        // Only this false value blocks isRateDue; the flag reads true when unset.
        context.getSharedPreferences("com.bridaren.bhojpurivideogane.prefs", Context.MODE_PRIVATE).edit().putBoolean("com.bridaren.bhojpurivideogane.show", false).apply();
    }
}
