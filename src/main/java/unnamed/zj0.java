package unnamed;

import androidx.compose.runtime.Composer;

/**
 * An R8-merged name: the app's widgets (a choice, c top bar, f divider, g label, l button), Q materialize and
 * o Intrinsics.areEqual.
 */
public final class zj0 {
    private zj0() {
    }

    public static ModifierWrapper Q(Composer composer, Object modifier) {
        return Widgets.materialize(composer, modifier);
    }

    public static boolean o(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static void c(String title, Object badge, Object titleSlot, boolean divider, Object actions, Composer composer,
            int changed, int defaults) {
        Widgets.topBar(title, badge, titleSlot, divider, actions, composer, changed, defaults);
    }

    public static void a(String label, boolean selected, oa0 onClick, Composer composer, int changed) {
        Widgets.choice(label, selected, onClick, composer, changed);
    }

    public static void f(Object modifier, float alpha, Composer composer, int changed, int defaults) {
        Widgets.divider(modifier, alpha, composer, changed, defaults);
    }

    public static void g(Object text, long color, Object modifier, int unused, Composer composer, int changed, int defaults) {
        Widgets.label(text, color, modifier, unused, composer, changed, defaults);
    }

    public static void l(String text, oa0 onClick, boolean unused, long color, Object modifier, Composer composer,
            int changed, int defaults) {
        Widgets.button(text, onClick, unused, color, modifier, composer, changed, defaults);
    }
}
