/*
 * Packs a coroutine scope, a repository, an entry and seven Compose state holders into a
 * no-argument callback. Each call of a() builds an ArticleLoadTask from everything except the
 * scope, then passes that task and the scope to o82.x.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import eu.elderex.reader.data.Entry;
import eu.elderex.reader.data.Repo;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class ArticleLoadEffect implements oa0 {

    public final CoroutineScope scope;
    public final Repo repo;
    public final Entry entry;
    public final MutableState titleState;
    public final MutableState contentState;
    public final MutableIntState pagerState;
    public final MutableState feedState;
    public final MutableState unreadState;
    public final MutableState syncState;
    public final MutableState searchState;

    /**
     * Stores every argument as given. The scope is kept apart because only a() uses it directly;
     * the other values go into each new task.
     */
    public ArticleLoadEffect(CoroutineScope scope, Repo repo, Entry entry, MutableState titleState, MutableState contentState, MutableIntState pagerState, MutableState feedState, MutableState unreadState, MutableState syncState, MutableState searchState) {
        this.scope = scope;
        this.repo = repo;
        this.entry = entry;
        this.titleState = titleState;
        this.contentState = contentState;
        this.pagerState = pagerState;
        this.feedState = feedState;
        this.unreadState = unreadState;
        this.syncState = syncState;
        this.searchState = searchState;
    }

    @Override
    public final Object a() {
        // A new task is built on every call, so two calls give two separate tasks that share the
        // same state holders.
        ArticleLoadTask loadTask = new ArticleLoadTask(
                this.repo,
                this.entry,
                this.titleState,
                this.contentState,
                this.pagerState,
                this.feedState,
                this.unreadState,
                this.syncState,
                this.searchState,
                null
        );
        o82.x(this.scope, null, null, loadTask, 3);
        // Returns Unit.INSTANCE, so the call works wherever a Kotlin function result is expected.
        return Unit.INSTANCE;
    }
}
