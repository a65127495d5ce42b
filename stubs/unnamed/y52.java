// Stand-in: WindowInsetsHolder.Companion's view map (w); the real one is private, nothing is read from this one.
package unnamed;

import java.util.WeakHashMap;

public final class y52 {
    public static final WeakHashMap<Object, Object> w = new WeakHashMap<>();

    private y52() {
    }
}
