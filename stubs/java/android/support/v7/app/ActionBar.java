package android.support.v7.app;

/**
 * Stand-in for the support library's ActionBar (appcompat-v7, served by no registry), over the
 * framework's bar.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /**
     * Shows the home button as an up arrow.
     */
    public void c(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /**
     * Shows the home button.
     */
    public void d(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }
}
