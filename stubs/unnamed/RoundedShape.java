// Stand-in: androidx.compose.foundation.shape.RoundedCornerShape, handed out as it is (see Bridge).
package unnamed;

public interface RoundedShape extends androidx.compose.ui.graphics.Shape {
}
