// Stand-in: androidx.compose.animation.core.EasingKt under its minified name; a = FastOutSlowInEasing.
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class qz {
    public static final Easing a = EasingKt.getFastOutSlowInEasing();

    private qz() {
    }
}
