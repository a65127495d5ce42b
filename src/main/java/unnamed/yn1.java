package unnamed;

import androidx.compose.runtime.Composer;

/** The setup screen's login form: c a labelled field, a the connect button. */
public final class yn1 {
    private yn1() {
    }

    /** Bit 3 of defaults: the default keyboard, bit 4: not a password. */
    public static void c(String label, String value, qa0 onChange, int keyboardType, boolean password, Composer composer,
            int changed, int defaults) {
        AppWidgets.LabelledField(label, value, onChange, (defaults & 8) != 0 ? 0 : keyboardType,
                (defaults & 16) == 0 && password, composer, 0);
    }

    public static void a(boolean initialSetup, boolean busy, oa0 onConnect, Composer composer, int changed) {
        AppWidgets.ConnectButton(initialSetup, busy, onConnect, composer, 0);
    }
}
