/*
 * Holds the reader screen's effects, callbacks and AndroidView pieces. Load effects fill state
 * holders from Repo, and ReadStateEffect marks the loaded entry read once its holder is set.
 * WebViewSetupEffect puts a single WebView into a shared holder, WebViewFactory detaches and
 * returns it, WebViewUpdater loads an entry's HTML once per entry id, and WebViewDisposer destroys
 * it and clears the holder so the next setup builds a fresh one. The bar's measured height lives
 * in a float state written by SizeObserver.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import eu.elderex.reader.data.Entry
import eu.elderex.reader.data.Repo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The article title's face. */
object FontWeights {
    @JvmField val titleWeight = FontWeight.SemiBold
}

object FontFamilies {
    @JvmField val titleFamily = FontFamily.Serif
}

/** Sizes the screens share. */
object Tokens {
    /** The reader bar's elevation, dp. */
    const val BAR_ELEVATION = 6f
}

/** Runs a suspend block as the (scope, continuation) function the decompiled effects are. */
@Suppress("UNCHECKED_CAST")
private fun suspended(continuation: Any?, block: suspend () -> Unit): Any? = (block as (Any?) -> Any?).invoke(continuation)

/** Loads the entry with this id from the cache into entryState, then marks the load done. */
class LoadEntryEffect(
    private val repo: Repo,
    private val id: String,
    private val loaded: MutableState<Any?>,
    private val entryState: MutableState<Any?>,
    private val unused: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?) = suspended(continuation) {
        // repo.entry may return null; loaded is set true only after the assignment and even when
        // nothing was found, so a missing entry can be told apart from one still loading.
        entryState.value = repo.entry(id)
        loaded.value = true
    }
}

/** While the reader is active (open, with mark read on open), marks the loaded entry read and reports it. */
class ReadStateEffect(
    private val active: Boolean,
    private val onChanged: Callback?,
    private val entryState: MutableState<Any?>,
    private val repo: Repo,
    private val unused: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?) = suspended(continuation) {
        val entry = entryState.value as Entry?
        if (active && entry != null && !entry.read) {
            // The write runs on the IO dispatcher and completes before the holder changes, so the
            // screen shows read only after repo.setRead returns.
            withContext(Dispatchers.IO) { repo.setRead(entry.id, true) }
            // Entry is replaced with a copy rather than changed in place, so the state holder sees
            // a new value.
            val read = entry.copy(read = true)
            entryState.value = read
            // onChanged receives the updated copy; a null callback just skips the report.
            onChanged?.invoke(read)
        }
    }
}

/** Makes the reader's WebView once (no scripts, see-through) and hands it to onCreated. */
class WebViewSetupEffect(
    private val onCreated: Callback?,
    private val context: Context,
    private val webViewState: MutableState<Any?>,
    private val created: MutableState<Any?>,
    private val unused: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?) = suspended(continuation) {
        // Repeated runs reuse the existing WebView; a new one is made only after WebViewDisposer
        // has cleared the holder.
        if (webViewState.value == null) {
            val webView = WebView(context)
            webView.settings.javaScriptEnabled = false
            webView.setBackgroundColor(Color.TRANSPARENT)
            webViewState.value = webView
            // created is set before onCreated runs, so the callback already sees the flag true.
            created.value = true
            onCreated?.invoke(webView)
        }
    }
}

/** Destroys the WebView when the reader leaves. */
class WebViewDisposer(private val webViewState: MutableState<Any?>, private val created: MutableState<Any?>, private val kind: Int) : UnaryCallback {
    /**
     * The value must be a DisposableEffectScope; nothing happens at setup, and all work is in the
     * dispose block.
     */
    override fun invoke(value: Any?): Any = with(value as DisposableEffectScope) {
        onDispose {
            (webViewState.value as WebView?)?.destroy()
            webViewState.value = null
            created.value = false
        }
    }
}

/** The AndroidView factory: the reader's WebView, taken out of any earlier parent. */
class WebViewFactory(private val webViewState: MutableState<Any?>, private val topOffsetPx: Float, private val barHeight: MutableFloatState) :
    SingleArgFunction {
    override fun invoke(value: Any?): Any {
        // Relies on WebViewSetupEffect having filled the holder first; a null value makes this
        // cast throw.
        val webView = webViewState.value as WebView
        (webView.parent as ViewGroup?)?.removeView(webView)
        return webView
    }
}

/**
 * The AndroidView update: shows the entry in the WebView as buildHtml of its content (or, without content, of a
 * note to open it in the browser), once per entry; loading is set until the page has loaded.
 */
class WebViewUpdater(
    private val entry: Entry,
    private val dark: Boolean,
    private val topInsetPx: Int,
    private val repo: Repo,
    private val loading: MutableState<Any?>,
) : SingleArgFunction {
    override fun invoke(value: Any?): Any {
        val webView = value as WebView
        // The tag records which entry is loaded; the same id returns early, so recomposition
        // neither reloads the page nor sets loading again.
        if (webView.tag == entry.id) return Unit
        webView.tag = entry.id
        // loading is set before the new client is installed, and only that client's onPageFinished
        // clears it.
        loading.value = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                loading.value = false
            }
        }
        // Blank content falls back to the escaped summary in a paragraph, and a blank summary to a
        // fixed note, e.g. content "" and summary "a<b" give "<p>" + escapeHtml("a<b") + "</p>".
        val body = entry.content.ifBlank {
            "<p>" + ArticleRenderer.escapeHtml(entry.summary.ifBlank { "this entry has no text here, open it in the browser" }) + "</p>"
        }
        // A blank href becomes a null base URL, which WebView treats as about:blank.
        webView.loadDataWithBaseURL(entry.href.ifBlank { null }, ArticleRenderer.buildHtml(topInsetPx, body, dark), "text/html", "utf-8", null)
        return Unit
    }
}

/** Keeps the measured height of the reader bar. */
class SizeObserver(private val kind: Int, private val barHeight: MutableFloatState) : SingleArgFunction {
    override fun invoke(value: Any?): Any {
        // Only the height is kept, converted from whole pixels to float; the width is not stored.
        barHeight.floatValue = (value as IntSize).height.toFloat()
        return Unit
    }
}

/** Stars or unstars the entry (shown at once, saved in the scope) and reports the click. */
class StarToggle(
    private val starred: Boolean,
    private val scope: CoroutineScope,
    private val override: MutableState<Any?>,
    private val repo: Repo,
    private val entry: Entry,
    private val onClick: NoArgFunction?,
) : NoArgFunction {
    override fun invoke(): Any {
        // The override holder shows the flipped value at once, before the IO write finishes; e.g.
        // starred true sets override false and calls setStarred(id, false).
        override.value = !starred
        scope.launch { withContext(Dispatchers.IO) { repo.setStarred(entry.id, !starred) } }
        onClick?.invoke()
        return Unit
    }
}

/** R8-merged actions: kind 26 opens the address in a browser. */
class SwitchAction(private val kind: Int, private val context: Context, private val href: String) : NoArgFunction {
    override fun invoke(): Any {
        // FLAG_ACTIVITY_NEW_TASK is added so the activity can be started from a context that is
        // not an activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(href)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}

/** The reader's actions, for its content lambda. */
interface ReaderActions

/** Loads an article from the cache into the reader's states: title, content, feed, unread, starred, link. */
class ArticleLoadTask(
    private val repo: Repo,
    private val entry: Entry,
    private val title: MutableState<Any?>,
    private val content: MutableState<Any?>,
    private val page: MutableIntState,
    private val feed: MutableState<Any?>,
    private val unread: MutableState<Any?>,
    private val starred: MutableState<Any?>,
    private val link: MutableState<Any?>,
    private val unused: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?) = suspended(continuation) {
        // Falls back to the passed entry when the cache has nothing for its id, so every state
        // still gets a value.
        val loaded = repo.entry(entry.id) ?: entry
        title.value = loaded.title
        content.value = loaded.content
        // The page index goes back to 0 for each loaded article.
        page.intValue = 0
        feed.value = loaded.feedTitle
        // unread holds the inverse of the entry's read flag.
        unread.value = !loaded.read
        starred.value = loaded.starred
        link.value = loaded.href
    }
}
