// Stand-in: androidx.compose.ui.text.font.FontStyle (a value class) under its minified name: a is its value.
package unnamed;

public class o90 {
    public final int a;

    public o90(int a) {
        this.a = a;
    }
}
