// Stand-in: the R8-merged lambda class the minified code makes with new c(1): the alignment of a spacedBy
// arrangement (kind 1: start / top, as Arrangement.spacedBy without an alignment places items); n / q throw
// KotlinNothingValueException / IllegalArgumentException(message).
package unnamed;

public class c {
    public final int kind;

    public c(int kind) {
        this.kind = kind;
    }

    public static void n() {
        throw new kotlin.KotlinNothingValueException();
    }

    public static void q(String message) {
        throw new IllegalArgumentException(message);
    }
}
