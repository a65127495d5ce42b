/*
 * Captures the arguments of one renderTitle call and, when invoked with a composer, makes that
 * call again; the second argument is ignored.
 */
package unnamed;

import eu.elderex.reader.data.Entry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** renderTitle's restart block: the same call again. */
public final class TitleRecomposer implements Function2<Object, Object, Object> {
    private final Entry entry;
    private final float headerHeight;
    private final int changed;

    public TitleRecomposer(Entry entry, float headerHeight, int changed) {
        this.entry = entry;
        this.headerHeight = headerHeight;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 of changed is set before it goes through fj0.K, and a composer that is not a
        // ComposerImpl makes the cast throw.
        ArticleRenderer.renderTitle(entry, headerHeight, (ComposerImpl) composer, fj0.K(changed | 1));
        return Unit.INSTANCE;
    }
}
