/*
 * Fits the entry detail screen to the two-argument composable shape the reader's background takes.
 * The constructor builds one EntryDetailLambda from the renderer's states and wraps the two
 * callbacks as actions. The back action calls onBack with null. The change action reports the
 * current entry with the star state applied. invoke then draws that screen with a fresh
 * ContentScope, passing the composer through.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import eu.elderex.reader.data.Entry;
import eu.elderex.reader.data.Repo;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The reader's body inside its background (renderWebView's content): the entry detail screen, EntryDetailLambda,
 * given the reader's states. Back and a changed entry (starred here) are reported through the two callbacks.
 */
public final class ArticleContent implements Function2<Object, Object, Object> {
    private final EntryDetailLambda screen;

    public ArticleContent(String id, float topInset, boolean dark, int topInsetPx, Repo repo, MutableState loading,
            MutableState entryState, MutableState loaded, MutableState webViewState, Callback onBack, Context context,
            MutableState starred, CoroutineScope scope, Callback onChanged) {
        // The screen is built once per ArticleContent. It keeps the states it is given and reads
        // their values only when it runs.
        this.screen = new EntryDetailLambda(id, topInset, dark, topInsetPx, repo, loading, entryState,
                loaded, webViewState, AppRootKt.action(() -> {
                    onBack.invoke(null);
                    return kotlin.Unit.INSTANCE;
                }), context, starred, scope, AppRootKt.action(() -> {
                    Entry entry = (Entry) entryState.getValue();
                    // Nothing is reported before an entry has loaded, or when there is no
                    // onChanged. Reader passes null here, so from there no change is reported.
                    if (onChanged != null && entry != null) {
                        Boolean star = (Boolean) starred.getValue();
                        // A null star state reports the entry unchanged. Otherwise the entry is
                        // rebuilt with every field kept except the last, which takes the state's
                        // value; starred true on an unstarred entry reports it as starred.
                        onChanged.invoke(star == null ? entry : new Entry(entry.getId(), entry.getFeedTitle(), entry.getTitle(),
                                entry.getAuthor(), entry.getPublished(), entry.getHref(), entry.getSummary(), entry.getContent(),
                                entry.getRead(), star));
                    }
                    return kotlin.Unit.INSTANCE;
                }));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The caller's changed flags are dropped and 0 is passed, so the screen checks its own
        // inputs.
        return screen.invoke(new ContentScope(null), composer, 0);
    }
}
