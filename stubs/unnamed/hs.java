// Stand-in: androidx.compose.animation.core.Easing, handed out as it is (see Bridge).
package unnamed;

public interface hs {
}
