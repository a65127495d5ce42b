package unnamed;

import eu.elderex.reader.data.Settings;

// Maps ThemeMode ordinals to the case labels used by switches over the theme mode.
public abstract class ThemeModeSwitchMap {
    public static final int[] $SwitchMap$eu$ncsk$reader$data$Settings$ThemeMode;

    static {
        // Each entry is set in its own try. A constant missing at run time leaves its entry 0,
        // which matches no case, and the rest still load.
        int[] map = new int[Settings.ThemeMode.values().length];
        try {
            map[Settings.ThemeMode.DARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Settings.ThemeMode.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Settings.ThemeMode.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$eu$ncsk$reader$data$Settings$ThemeMode = map;
    }
}
