// Stand-in: the R8-merged lambda class the minified code makes with new c(1): the alignment of a spacedBy
// arrangement (kind 1: start / top, as Arrangement.spacedBy without an alignment places items).
package unnamed;

public class c {
    public final int kind;

    public c(int kind) {
        this.kind = kind;
    }
}
