// Stand-in: the alignment of a spacedBy arrangement under a readable name (as c).
package unnamed;

public class SpacingAlignment extends c {
    public SpacingAlignment(int kind) {
        super(kind);
    }
}
