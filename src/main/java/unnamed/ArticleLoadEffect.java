package unnamed;

import eu.elderex.reader.data.Entry;
import eu.elderex.reader.data.Repo;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * An oa0 that starts an ArticleLoadTask in scope each time a() runs.
 */
public final class ArticleLoadEffect implements oa0 {

    public final CoroutineScope scope;
    public final Repo repo;
    public final Entry entry;
    public final vx0 titleState;
    public final vx0 contentState;
    public final d51 pagerState;
    public final vx0 feedState;
    public final vx0 unreadState;
    public final vx0 syncState;
    public final vx0 searchState;

    public ArticleLoadEffect(CoroutineScope scope, Repo repo, Entry entry, vx0 titleState, vx0 contentState, d51 pagerState, vx0 feedState, vx0 unreadState, vx0 syncState, vx0 searchState) {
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
        // The task gets the same entry and states that this effect holds, so it shares the
        // screen's state objects.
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
        // Every call starts a new task; nothing here cancels or checks an earlier one.
        o82.x(this.scope, null, null, loadTask, 3);
        return Unit.INSTANCE;
    }
}
