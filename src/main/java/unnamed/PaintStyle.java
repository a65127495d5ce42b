/*
 * Static forwarders that pass reader-bar widget calls, modifier materialization and an equality
 * check on to Widgets, AppWidgets and Intrinsics, so callers reach them through one class.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

/**
 * An R8-merged name: the reader bar's widgets (headerButton back, headerTitle the feed title, iconToggleButton
 * the star, textButton "open"), materialize, areEqual (Intrinsics.areEqual); also ui-graphics' DrawStyle, whose
 * kinds are FillStyle and StrokeStyle.
 */
public class PaintStyle {
    public static ModifierWrapper materialize(Composer composer, Object modifier) {
        return Widgets.materialize(composer, modifier);
    }

    public static void headerButton(oa0 onBack, Composer composer, int changed) {
        // The back button always gets the label "back", colour 0L and the plain
        // Modifier.Companion; the caller's flags become 0.
        AppWidgets.Button("back", onBack, 0L, androidx.compose.ui.Modifier.Companion, composer, 0);
    }

    public static void headerTitle(String text, long color, Object modifier, int unused, Composer composer, int changed, int defaults) {
        // Every argument, including changed and defaults, is passed on unchanged.
        Widgets.label(text, color, modifier, unused, composer, changed, defaults);
    }

    /** An icon that toggles (bit 2 of defaults: no modifier); label is what it says to accessibility. */
    public static void iconToggleButton(int icon, String label, Object modifier, boolean checked, boolean unused, float unusedSize,
            oa0 onClick, Composer composer, int changed, int defaults) {
        // IconToggle receives only icon, label, checked and onClick, with flags 0.
        AppWidgets.IconToggle(icon, label, checked, onClick, composer, 0);
    }

    public static void textButton(String text, oa0 onClick, boolean unused, long color, Object modifier, Composer composer,
            int changed, int defaults) {
        Widgets.button(text, onClick, unused, color, modifier, composer, changed, defaults);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-aware equality: two nulls are equal, one null is unequal, and otherwise the first
        // object's equals decides.
        return Intrinsics.areEqual(first, second);
    }
}
