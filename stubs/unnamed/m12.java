// Stand-in: compose-ui-text's TypefaceResult (a State of the typeface) under its minified name.
package unnamed;

public interface m12 {
    Object getValue();
}
