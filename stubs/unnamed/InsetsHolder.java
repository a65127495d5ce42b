// Stand-in: WindowInsetsHolder.Companion's view map (private there; nothing is read from this one), as y52.w.
package unnamed;

import java.util.WeakHashMap;

public final class InsetsHolder {
    public static final WeakHashMap<Object, Object> cache = y52.w;
    public static final WeakHashMap<Object, Object> views = y52.w;

    private InsetsHolder() {
    }
}
