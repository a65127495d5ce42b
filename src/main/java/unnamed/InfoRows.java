/*
 * Draws one label-value line by handing both strings to InfoRow, with the change flags replaced by
 * 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** A label and its value on one line. */
public final class InfoRows {
    private InfoRows() {
    }

    public static void row(String label, String value, Composer composer, int changed) {
        AppWidgets.InfoRow(label, value, composer, 0);
    }
}
