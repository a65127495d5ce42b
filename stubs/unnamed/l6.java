// Stand-in: compose-ui-text's paragraph intrinsics as the span code reads them: e the font family resolver,
// j the chain of typefaces it resolved.
package unnamed;

public class l6 {
    public Object e;
    public b6 j;
}
