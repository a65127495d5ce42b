/*
 * Draws an entry's title at the given top padding through ArticleRenderer.renderTitle; the
 * composer must be a ComposerImpl, and the caller's changed flags are replaced by 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import eu.elderex.reader.data.Entry;

/** The entry's title over the reader's page (ArticleRenderer.renderTitle). */
public final class EntryPreview {
    private EntryPreview() {
    }

    public static void show(Entry entry, float topPadding, Composer composer, int changed) {
        ArticleRenderer.renderTitle(entry, topPadding, (ComposerImpl) composer, 0);
    }
}
