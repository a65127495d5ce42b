// Stand-in: compose-ui-text's SpanStyle as the decompiled span code reads it: c weight, d style, e synthesis,
// f family.
package unnamed;

/**
 * Holds only four of SpanStyle's fields.
 */
public class uq1 {
    public final s90 c;
    public final o90 d;
    public final p90 e;
    public final r80 f;

    public uq1(s90 c, o90 d, p90 e, r80 f) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
