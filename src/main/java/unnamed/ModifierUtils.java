/*
 * Holds a shared ao built from ie0(19) and appends an e41 element to a given modifier.
 */
package unnamed;

public abstract class ModifierUtils {
    public static final ao local;

    static {
        ie0 factory = new ie0(19);
        local = new ao(factory);
    }

    public static final iv0 insets(iv0 modifier) {
        return modifier.c(new e41());
    }
}
