// Stand-in: androidx.work.Constraints under its minified name (the real one, built from a workspec row, in real).
package unnamed;

import androidx.work.Constraints;

import java.util.Set;

public final class np {
    public final Constraints real;

    public np(oz0 request, qz0 type, boolean charging, boolean idle, boolean batteryNotLow, boolean storageNotLow,
            long contentDelay, long maxContentDelay, Set<Constraints.ContentUriTrigger> triggers) {
        real = new Constraints(request.real, type.real, charging, idle, batteryNotLow, storageNotLow, contentDelay,
                maxContentDelay, triggers);
    }
}
