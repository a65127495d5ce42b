/*
 * Captures every argument of one renderWebView call, both int masks included. When invoked with a
 * composer, it makes the same call again, ignores the second argument and returns Unit.
 */
package unnamed;

import android.webkit.WebView;

import eu.elderex.reader.data.Repo;
import eu.elderex.reader.data.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** renderWebView's restart block: the same call again. */
public final class WebViewRecomposer implements Function2<Object, Object, Object> {
    private final Repo repo;
    private final String id;
    private final Callback onBack;
    private final boolean active;
    private final Settings.BackgroundStyle style;
    private final boolean animated;
    private final Callback onChanged;
    private final WebView webView;
    private final Callback onWebViewCreated;
    /**
     * Both masks keep their values from the original call; only changed is altered when it is
     * passed back in.
     */
    private final int changed;
    private final int defaults;

    public WebViewRecomposer(Repo repo, String id, Callback onBack, boolean active, Settings.BackgroundStyle style, boolean animated,
            Callback onChanged, WebView webView, Callback onWebViewCreated, int changed, int defaults) {
        this.repo = repo;
        this.id = id;
        this.onBack = onBack;
        this.active = active;
        this.style = style;
        this.animated = animated;
        this.onChanged = onChanged;
        this.webView = webView;
        this.onWebViewCreated = onWebViewCreated;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The arguments go back in their original order. defaults passes through unchanged, while
        // changed gets bit 0 set and goes through fj0.K, and a composer that is not a ComposerImpl
        // makes the cast throw.
        ArticleRenderer.renderWebView(repo, id, onBack, active, style, animated, onChanged, webView, onWebViewCreated,
                (ComposerImpl) composer, fj0.K(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
