// Stand-in: androidx.compose.ui.text.font.FontSynthesis (a value class) under its minified name: a is its value.
package unnamed;

public class p90 {
    public final int a;

    public p90(int a) {
        this.a = a;
    }
}
