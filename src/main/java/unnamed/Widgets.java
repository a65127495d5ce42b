/*
 * Adapts loosely typed calls into AppWidgets and FeedPartsKt. Object arguments are cast or passed
 * through ComposeBridge.mod, and each set bit in defaults replaces its argument with a fixed value
 * (0L, 0f, 0, null, false or a rectangle). The changed mask is never passed on: every delegated
 * call gets 0 in its place. Modifier results come back wrapped in ModifierWrapper.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

/**
 * The app's widgets as the decompiled screens call them. The int masks that follow the
 * composer are the decompiled callers' $changed / $default: the defaults are read here, the rest is not passed on.
 */
public final class Widgets {
    private Widgets() {
    }

    public static ModifierWrapper materialize(Composer composer, Object modifier) {
        // materializeModifier resolves composed modifier elements with this composer before the
        // result is wrapped.
        return new ModifierWrapper(ComposedModifierKt.materializeModifier(composer, ComposeBridge.mod(modifier)));
    }

    /** A caption (bit 1 of defaults: the subtle colour). */
    public static void label(Object text, long color, Object modifier, int unused, Composer composer, int changed, int defaults) {
        // For example, defaults 2 sends 0L whatever color was given, and defaults 0 sends color.
        // The text goes through String.valueOf, so a null text arrives as "null".
        AppWidgets.Label(String.valueOf(text), (defaults & 2) != 0 ? 0L : color, composer, 0);
    }

    /** A top bar (bits 1 to 3 of defaults: no badge, no title slot, no divider). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void topBar(String title, Object badge, Object titleSlot, boolean divider, Object actions, Composer composer,
            int changed, int defaults) {
        // badge and titleSlot are cast only when their bit is clear, so a wrongly typed value
        // fails only then. For example, defaults 8 turns the divider off even when divider is
        // true.
        AppWidgets.TopBar(title, (defaults & 2) != 0 ? null : (String) badge, (defaults & 4) != 0 ? null : (Function2) titleSlot,
                (defaults & 8) == 0 && divider, (Function2) actions, composer, 0);
    }

    public static void choice(String label, boolean selected, oa0 onClick, Composer composer, int changed) {
        AppWidgets.Choice(label, selected, onClick, composer, 0);
    }

    /** A divider (bit 0 of defaults: no modifier, bit 1: the usual alpha). */
    public static void divider(Object modifier, float alpha, Composer composer, int changed, int defaults) {
        AppWidgets.Divider(ComposeBridge.mod((defaults & 1) != 0 ? null : modifier), (defaults & 2) != 0 ? 0f : alpha, composer, 0);
    }

    /** A text button (bit 3 of defaults: the accent colour, bit 4: no modifier). */
    public static void button(String text, oa0 onClick, boolean unused, long color, Object modifier, Composer composer,
            int changed, int defaults) {
        AppWidgets.Button(text, onClick, (defaults & 8) != 0 ? 0L : color,
                ComposeBridge.mod((defaults & 16) != 0 ? null : modifier), composer, 0);
    }

    /** The glow edge modifier (bit 1 of defaults: a rectangle). */
    public static ModifierWrapper glowEdge(Object modifier, GlowEdges edge, Shape shape, Composer composer, int defaults) {
        // A null shape also falls back to the rectangle, even when bit 1 is clear.
        Shape outline = (defaults & 2) != 0 || shape == null ? RectangleShapeKt.getRectangleShape() : shape;
        return new ModifierWrapper(FeedPartsKt.glowEdge(ComposeBridge.mod(modifier), edge, outline, composer, 0, 0));
    }

    /** A labelled field of the login form (bit 3 of defaults: the default keyboard, bit 4: not a password). */
    public static void labelledField(String label, String value, qa0 onChange, int keyboardType, boolean password,
            Composer composer, int changed, int defaults) {
        // For example, defaults 24 sends keyboard type 0 and password false, whatever was passed.
        AppWidgets.LabelledField(label, value, onChange, (defaults & 8) != 0 ? 0 : keyboardType,
                (defaults & 16) == 0 && password, composer, 0);
    }

    public static void connectButton(boolean initialSetup, boolean busy, oa0 onConnect, Composer composer, int changed) {
        AppWidgets.ConnectButton(initialSetup, busy, onConnect, composer, 0);
    }
}
