// Stand-in: the holder of a paragraph's intrinsics (h) as the span code reads it.
package unnamed;

public class k6 {
    public Object h;
}
