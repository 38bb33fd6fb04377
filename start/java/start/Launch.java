/*
 * This runs as a JUnit test so that Robolectric can host the app. The loop sets up each started
 * activity, idles the main looper and polls for the next started activity. The two-second window
 * restarts whenever a screen opens. The output is an indented tree of visible texts, with each
 * RecyclerView introduced by its resource entry name.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The start command (README): launches the app under Robolectric from the launcher activity that
 * the manifest names, with the backend stand-in running, follows the screens it opens until none
 * opens for two seconds, and prints the screen reached and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // quiet holds the time the last screen opened. The 20 ms sleep between polls gives
        // background work time to post its results.
        for (long quiet = System.currentTimeMillis(); System.currentTimeMillis() - quiet < 2000; Thread.sleep(20)) {
            if (intent != null) {
                screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                quiet = System.currentTimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Returns and removes the next intent any activity started, or null when there is
            // none, which ends the chain of screens.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        print(screen.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            // The list's items are printed one level deeper, under the list's id name.
            System.out.println(indent + "list " + view.getResources().getResourceEntryName(view.getId()) + ":");
            indent += "  ";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
