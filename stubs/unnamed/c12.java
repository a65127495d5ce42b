// Stand-in: androidx.compose.animation.core.TwoWayConverter, handed out as it is (see Bridge).
package unnamed;

public interface c12 {
}
