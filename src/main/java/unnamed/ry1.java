package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** The glow edge modifier (FeedPartsKt.glowEdge) under its minified name; bit 1 of defaults: a rectangle. */
public final class ry1 {
    private ry1() {
    }

    public static ModifierWrapper b(Object modifier, GlowEdges edge, Shape shape, Composer composer, int defaults) {
        Shape outline = (defaults & 2) != 0 || shape == null ? RectangleShapeKt.getRectangleShape() : shape;
        return new ModifierWrapper(FeedPartsKt.glowEdge(ComposeBridge.mod(modifier), edge, outline, composer, 0, 0));
    }
}
