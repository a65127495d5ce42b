// Stand-in: androidx.compose.animation.core.EasingKt under its minified name; a = FastOutSlowInEasing.
package unnamed;

public final class qz {
    public static final hs a = Views.easing(androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());

    private qz() {
    }
}
