/*
 * Composable lambda that draws FeedActions with the coroutine scope, repository, settings callback
 * and shared feed states it was built with. The states are the same objects the feed screen holds,
 * so a sync started from these actions writes loading, error, entries, labels and the starred flag
 * where the screen reads them. It takes the composer from its first argument and ignores the
 * second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import eu.elderex.reader.data.Repo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The feed bar's actions: sync the stream (reloadEntries) and open settings (FeedActions). */
public final class FeedActionsSlot implements Function2<Object, Object, Object> {
    private final CoroutineScope scope;
    private final Repo repo;
    private final oa0 onSettings;
    private final MutableState sourceMode;
    private final MutableState stream;
    private final MutableState labels;
    private final MutableState panelVisible;
    private final MutableState loading;
    private final MutableIntState pageSize;
    private final MutableState entries;
    private final MutableState error;
    private final MutableState unreadOnly;
    private final MutableState hasStarred;

    public FeedActionsSlot(CoroutineScope scope, Repo repo, oa0 onSettings, MutableState sourceMode, MutableState stream, MutableState labels, MutableState panelVisible, MutableState loading,
            MutableIntState pageSize, MutableState entries, MutableState error, MutableState unreadOnly, MutableState hasStarred) {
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
        // Both flag arguments go in as 0, so FeedActions gets no skip information from this
        // caller, and the stream state's value at tap time picks what the sync reloads.
        FeedPartsKt.FeedActions(scope, repo, onSettings, stream, labels, loading, pageSize, entries, error, unreadOnly, hasStarred,
                (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
