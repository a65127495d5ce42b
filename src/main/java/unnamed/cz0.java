package unnamed;

/** GlowEdges under its minified name (e1 = Subtle). */
public final class cz0 {
    public static final GlowEdges e1 = GlowEdges.Subtle;

    private cz0() {
    }
}
