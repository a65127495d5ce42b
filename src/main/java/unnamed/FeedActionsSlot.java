package unnamed;

import androidx.compose.runtime.Composer;

import eu.elderex.reader.data.Repo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The feed bar's actions: sync the stream (reloadEntries) and open settings (FeedActions). */
public final class FeedActionsSlot implements Function2<Object, Object, Object> {
    private final CoroutineScope scope;
    private final Repo repo;
    private final oa0 onSettings;
    private final vx0 sourceMode;
    private final vx0 stream;
    private final vx0 labels;
    private final vx0 panelVisible;
    private final vx0 loading;
    private final d51 pageSize;
    private final vx0 entries;
    private final vx0 error;
    private final vx0 unreadOnly;
    private final vx0 hasStarred;

    public FeedActionsSlot(CoroutineScope scope, Repo repo, oa0 onSettings, vx0 sourceMode, vx0 stream, vx0 labels, vx0 panelVisible, vx0 loading,
            d51 pageSize, vx0 entries, vx0 error, vx0 unreadOnly, vx0 hasStarred) {
        this.scope = scope;
        this.repo = repo;
        this.onSettings = onSettings;
        this.sourceMode = sourceMode;
        this.stream = stream;
        this.labels = labels;
        this.panelVisible = panelVisible;
        this.loading = loading;
        this.pageSize = pageSize;
        this.entries = entries;
        this.error = error;
        this.unreadOnly = unreadOnly;
        this.hasStarred = hasStarred;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        FeedPartsKt.FeedActions(scope, repo, onSettings, stream, labels, loading, pageSize, entries, error, unreadOnly, hasStarred,
                (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
