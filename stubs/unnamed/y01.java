// Stand-in: androidx.compose.ui.geometry.Offset (a value class) under its minified name: a is the packed value.
package unnamed;

public class y01 {
    public final long a;

    public y01(long a) {
        this.a = a;
    }
}
