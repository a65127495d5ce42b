// Stand-in: Composer.Companion.Empty, the value of a slot nothing was remembered in (the real object).
package unnamed;

public final class kn {
    public static final hc a = Views.hc(androidx.compose.runtime.Composer.Companion.getEmpty());

    private kn() {
    }
}
