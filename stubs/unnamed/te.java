// Stand-in: androidx.window's bounds helper (g the one for API 30+; h2.x the one below): f = an activity's window
// bounds.
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;

public final class te {
    /**
     * g always calls getCurrentWindowMetrics, which needs API 30, and this stub does not check the
     * device's version.
     */
    public static final te g = new te(true);
    private final boolean metrics;

    te(boolean metrics) {
        this.metrics = metrics;
    }

    @SuppressWarnings("deprecation")
    public Rect f(Activity activity) {
        if (metrics) {
            return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        }
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return new Rect(0, 0, size.x, size.y);
    }
}
