// Stand-in: compose-ui-text's TypefaceResult.Immutable (g is the typeface) under its minified name.
package unnamed;

public class l12 implements m12 {
    public final Object g;

    public l12(Object g) {
        this.g = g;
    }

    @Override
    public Object getValue() {
        return g;
    }
}
