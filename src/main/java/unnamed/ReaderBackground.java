/*
 * Static forwarder for the reader's background: style, animation flag, period, scrim and content
 * go to AppBackgroundOf, with the change flags replaced by 0 and the defaults mask not passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import eu.elderex.reader.data.Settings;

/** The reader's background: AppBackground (FeedPartsKt), one implementation. */
public final class ReaderBackground {
    private ReaderBackground() {
    }

    public static void render(Settings.BackgroundStyle style, boolean animated, float periodSeconds, long scrim, Object content,
            Composer composer, int changed, int defaults) {
        FeedPartsKt.AppBackgroundOf(style, animated, periodSeconds, scrim, content, composer, 0);
    }
}
