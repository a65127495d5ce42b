// Stand-in: R8-merged helpers under a readable name: emptyModifier = Modifier.Companion.
package unnamed;

public final class Commons {
    public static final fv0 emptyModifier = fv0.a;

    private Commons() {
    }
}
