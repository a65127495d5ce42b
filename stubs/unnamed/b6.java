// Stand-in: compose-ui-text's chain of resolved typefaces: each link keeps the typeface (i) it was made with.
package unnamed;

public class b6 {
    public final Object i;
    public final b6 next;

    public b6(m12 resolved, b6 next) {
        this.i = resolved.getValue();
        this.next = next;
    }
}
