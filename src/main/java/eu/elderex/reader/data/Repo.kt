package eu.elderex.reader.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import eu.elderex.reader.data.addLocalFeed as addLocalFeedBody

/**
 * the one place the UI talks to. wraps the reader client and the local cache behind plain
 * suspending calls, and keeps the paging continuation tokens.
 *
 * the client is only touched through [withClient], which rebuilds it (one fresh, lock
 * protected login) when the server rejects a request.
 */
class Repo(context: Context, internal val settings: Settings) {

    internal val cache = Cache.getInstance(context)

    @Volatile private var client: GReader? = null
    private val clientMutex = Mutex()

    // continuation tokens per stream; kept in memory only.
    private val continuations = ConcurrentHashMap<String, String>()

    // per feed tokens for the per-feed label fallback, keyed by stream
    private val feedContinuations = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    // --- connection ---

    /**
     * log in at the first address that works, save the connection and the subscriptions,
     * and return the folders the server reports.
     */
    suspend fun connect(input: String, username: String, password: String): Result<List<String>> =
        withContext(Dispatchers.IO) {
            runCatching {
                val base = normalize(input)
                // try the address as entered, and with the api path appended.
                val candidates = buildList {
                    add(base)
                    if (!base.contains("/api/greader.php")) {
                        add(base.trim('/') + "/api/greader.php")
                    }
                }.distinct()
                var lastFailure: Throwable? = null
                for (candidate in candidates) {
                    val attempt = runCatching {
                        val newClient = GReader(candidate, username, password)
                        newClient to newClient.connect()
                    }
                    val connected = attempt.getOrNull()
                    if (connected == null) {
                        lastFailure = attempt.exceptionOrNull()
                        continue
                    }
                    val (newClient, feeds) = connected
                    // the cache is dropped only when the api url or the user changed
                    val accountChanged = settings.apiBase != candidate || settings.username != username
                    settings.saveConnection(base, candidate, username, password)
                    settings.saveFeeds(feeds)
                    settings.saveLabelsSupported(null)   // re-probe for the new server/user
                    client = newClient
                    if (accountChanged) cache.clear()
                    // Paging tokens belong to the previous connection and are always dropped, even
                    // when the cache is kept.
                    continuations.clear()
                    feedContinuations.clear()
                    return@runCatching settings.categories()
                }
                // Reports the failure of the last candidate tried, not the first.
                throw lastFailure ?: GReaderException("could not reach the server")
            }
        }

    /** add-feed needs category suggestions; lazily refresh if the feed list is still empty. */
    suspend fun ensureCategories(): List<String> = withContext(Dispatchers.IO) {
        ensureFeeds()
        settings.categories()
    }

    /** add a local feed by url and pull its first items into the cache (the fuller [addLocalFeedBody]). */
    suspend fun addLocalFeed(url: String, overrideLabels: List<String>): Result<Unit> =
        withContext(Dispatchers.IO) { addLocalFeedBody(url, overrideLabels).map { } }

    /** remove a local feed and rebuild the local streams from the remaining ones. */
    suspend fun removeLocalFeed(url: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val labels = settings.categories()
            val remaining = settings.localFeeds().filter { it.url != url }
            settings.saveLocalFeeds(remaining)
            if (remaining.isEmpty()) {
                cache.clearLocalStream(localStreamKey(SMART_ALL))
                // Clears every known category's local stream, not only the labels of the removed
                // feed.
                for (l in labels) cache.clearLocalStream(localStreamKey("$LABEL_PREFIX$l"))
            } else {
                val fetchedFeeds = remaining.mapNotNull { feed ->
                    runCatching { LocalFeedClient.fetch(feed.url, feed.title) }.getOrNull()?.let { feed to it }
                }
                // keep the previous snapshot when no feed could be fetched
                if (fetchedFeeds.isNotEmpty()) {
                    // Only feeds that fetched are written back. A remaining feed that fails now
                    // drops out of the local streams until its next refresh.
                    cache.clearLocalStream(localStreamKey(SMART_ALL))
                    for (l in labels) cache.clearLocalStream(localStreamKey("$LABEL_PREFIX$l"))
                    val updated = remaining.toMutableList()
                    for ((feed, fetched) in fetchedFeeds) {
                        if (feed.title.isBlank() && fetched.title.isNotBlank()) {
                            val i = updated.indexOfFirst { it.url == feed.url }
                            if (i >= 0) updated[i] = feed.copy(title = fetched.title)
                        }
                        cache.appendStream(localStreamKey(SMART_ALL), fetched.entries, true)
                        for (l in feed.labels) cache.appendStream(localStreamKey("$LABEL_PREFIX$l"), fetched.entries, true)
                    }
                    settings.saveLocalFeeds(updated)
                }
            }
        }
    }

    fun categories(): List<String> = settings.categories()
    fun clearCache() = cache.clear()
    suspend fun hasStarred() = withContext(Dispatchers.IO) {
        cache.hasStarred(settings.effectiveSourceMode == Settings.SourceMode.LOCAL)
    }

    /** scheme and authority of the api url, "" when it can't be parsed. */
    val origin: String
        get() = runCatching {
            val uri = URI(settings.apiBase)
            "${uri.scheme}://${uri.authority}/"
        }.getOrDefault("")

    /** forget the live connection; next call re-authenticates with current settings. */
    fun resetClient() {
        settings.invalidatePasswordCache()
        client = null
    }

    // --- reading ---

    suspend fun page(stream: String, limit: Int, unreadOnly: Boolean) =
        withContext(Dispatchers.IO) {
            val local = settings.effectiveSourceMode == Settings.SourceMode.LOCAL
            when (stream) {
                // Starred is read from the cache with the local flag rather than through a local:
                // stream key.
                SMART_STARRED -> cache.starredPage(limit, 0, unreadOnly, local)
                else -> cache.page(if (local) localStreamKey(stream) else stream, limit, 0, unreadOnly)
            }
        }

    suspend fun search(query: String, limit: Int, unreadOnly: Boolean) =
        withContext(Dispatchers.IO) {
            val local = settings.effectiveSourceMode == Settings.SourceMode.LOCAL
            cache.search(query, limit, unreadOnly, local)
        }

    suspend fun entry(id: String) = withContext(Dispatchers.IO) { cache.entry(id) }

    fun hasMore(stream: String): Boolean {
        if (settings.effectiveSourceMode == Settings.SourceMode.LOCAL) return false   // local has no paging
        // Labels are handled below: server paging uses continuations, and the per-feed fallback
        // uses feedContinuations.
        if (stream == SMART_ALL || stream == SMART_STARRED) return continuations[stream] != null
        if (settings.labelsSupported == true) return continuations[stream] != null
        // per-feed fallback: any feed of the label still has a cursor → stream has more
        return feedContinuations[stream]?.isNotEmpty() == true
    }

    suspend fun loadMore(stream: String): Result<Int> = withContext(Dispatchers.IO) {
        runCatching {
            // paging stays offline in local mode
            if (settings.effectiveSourceMode == Settings.SourceMode.LOCAL) 0
            else when (stream) {
                SMART_ALL -> loadMoreStream(SMART_ALL, READING_LIST)
                SMART_STARRED -> loadMoreStream(SMART_STARRED, STARRED_LIST)
                else -> loadMoreLabel(stream.removePrefix(LABEL_PREFIX))
            }
        }
    }

    suspend fun markAllRead(stream: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching<Unit> {
            val local = settings.effectiveSourceMode == Settings.SourceMode.LOCAL
            if (stream == SMART_STARRED) {
                cache.markAllStarredRead(local)      // every starred, regardless of read state
                // Starred is handled entirely in the cache; no server call is made for it.
                return@runCatching
            }
            // local streams are keyed local:; network streams are passed through as-is.
            val cacheStream = if (local) localStreamKey(stream) else stream
            // flip the cache first; a failing server call below does not undo it, but is returned
            cache.markStreamRead(cacheStream)
            if (local || !settings.isConfigured) return@runCatching   // nothing to send
            val streamId = when (stream) {
                SMART_ALL -> READING_LIST
                else -> GReader.labelStream(stream.removePrefix(LABEL_PREFIX))
            }
            withClient { it.markAllReadRemote(streamId) }
        }
    }

    // --- own changes ---

    fun setRead(id: String, read: Boolean) {
        cache.setRead(id, read)
        // Local ids are never queued, so flushPending never sees them.
        if (!id.startsWith(LOCAL_PREFIX)) cache.queueRead(id, read)   // local has no server to sync
    }

    fun setStarred(id: String, starred: Boolean) {
        cache.setStarred(id, starred)
        if (!id.startsWith(LOCAL_PREFIX)) cache.queueStarred(id, starred)
    }

    // --- refresh ---

    /**
     * the whole sync in one call: refresh subscriptions, push queued changes, fill the
     * stream's first page, then prune the cache.
     */
    suspend fun refresh(stream: String): Result<Int> = withContext(Dispatchers.IO) {
      runCatching {
        val listed = if (settings.effectiveSourceMode == Settings.SourceMode.LOCAL) refreshLocal(stream) else {
          refreshSubscriptions()
          // push pending local marks before re-listing. best-effort: a failure must not stop the listing.
          runCatching { flushPending() }
          when (stream) {
            SMART_ALL -> {
              val n = refreshStream(SMART_ALL, READING_LIST)
              // reconcile server stars only from a list below the 1000 cap; best-effort
              runCatching {
                val starred = withClient { it.countStarredItems() }.first
                // A list of 1000 or more may be cut off by the server, and clearing stars missing
                // from it could drop real ones. So that case is skipped.
                if (starred.size < 1000) cache.clearServerStarred(starred.toSet())
              }
              n
            }
            SMART_STARRED -> {
              // Clears the server-starred state before the starred list is fetched again.
              cache.clearServerStarred()
              refreshStream(SMART_STARRED, STARRED_LIST)
            }
            else -> refreshLabel(stream.removePrefix(LABEL_PREFIX))
          }
        }
        // Runs after the listing in both modes, so newly fetched entries are in the cache before
        // it is pruned.
        cache.prune()
        listed
      }
    }

    /**
     * fetch only this stream's listing: no subscription refresh and no push of queued
     * changes. prunes the cache afterwards.
     */
    suspend fun refreshStreamOnly(stream: String): Result<Int> = withContext(Dispatchers.IO) {
        runCatching {
            val listed = if (settings.effectiveSourceMode == Settings.SourceMode.LOCAL) refreshLocal(stream) else when (stream) {
                SMART_ALL -> refreshStream(SMART_ALL, READING_LIST)
                SMART_STARRED -> {
                    cache.clearServerStarred()
                    refreshStream(SMART_STARRED, STARRED_LIST)
                }
                else -> refreshLabel(stream.removePrefix(LABEL_PREFIX))
            }
            cache.prune()
            listed
        }
    }

    // --- guts ---

    /**
     * run a block against the live client; if the server says we are not logged in,
     * build a new one and run again. only 401/403 triggers it.
     */
    private suspend fun <T> withClient(block: suspend (GReader) -> T): T {
        // Only one retry: the stale client is dropped and the block runs once more on a fresh
        // login, so a second 401/403 reaches the caller. Nulling the client first matters, since
        // otherwise newClient would hand the rejected client back.
        val first = client ?: newClient()
        try {
            return block(first)
        } catch (e: GReaderException) {
            val auth = e.status == 401 || e.status == 403
            if (!auth) throw e
            client = null
            val fresh = newClient()
            return block(fresh)
        }
    }

    // builds and logs in a client under the lock, unless another caller already did.
    private suspend fun newClient(): GReader = clientMutex.withLock {
        // Checked again under the lock, so callers that hit a rejection at the same time share one
        // login instead of each logging in.
        client ?: GReader(settings.apiBase, settings.username, settings.password)
            .also { it.connect(); client = it }
    }

    /**
     * trim, default the scheme, and refuse plain http to anything but a local address,
     * so the password can't leave in the clear.
     */
    private fun normalize(input: String): String {
        // Trailing slashes are removed here, so the candidates built in connect never end with
        // one.
        val t = input.trim().trim('/')
        if (t.isEmpty()) throw GReaderException("enter the server url")
        return when {
            // Checked before the scheme passthrough below; with the order swapped, every http
            // address would be accepted.
            t.startsWith("http://") && !isLocalAddress(t) -> throw GReaderException(
                "plain http would send the password in the clear. use https, or a local address if the server is on your own network")
            t.startsWith("http://") || t.startsWith("https://") -> t
            else -> "https://$t"
        }
    }

    /** localhost / .local / private and CGNAT v4 / ULA+link-local v6 — i.e. never the open internet. */
    private fun isLocalAddress(url: String): Boolean {
        val host = runCatching { URI(url).host?.lowercase() }.getOrNull().orEmpty()
            .removeSurrounding("[", "]")   // bracketed IPv6
        if (host.isEmpty()) return false
        if (host == "localhost" || host == "127.0.0.1" || host == "::1") return true
        if (host.endsWith(".local")) return true                       // mdns
        // ULA + link-local; only IPv6 literals, not host names that happen to start with these letters
        if (host.contains(':') && (host.startsWith("fc") || host.startsWith("fd") || host.startsWith("fe80:"))) return true
        // every label must be a number: a name such as 10.0.0.1.example.com is not a local address
        val p = host.split(".").map { it.toIntOrNull() ?: return false }
        if (p.size != 4) return false
        val (a, b) = p[0] to p[1]
        // Octet ranges: 172.16–172.31 is 172.16/12, and 100.64–100.127 is the 100.64/10 CGNAT
        // block.
        return a == 10 || a == 127 || (a == 192 && b == 168) || (a == 172 && b in 16..31) || (a == 100 && b in 64..127) // CGNAT
    }

    private suspend fun refreshSubscriptions() {
        // Returns without throwing, so a refresh with no server configured goes on to list from
        // the cache.
        if (!settings.isConfigured) return   // local-only: no server subscriptions
        // keep whatever we last knew if this fetch fails
        val feeds = runCatching { withClient { it.fetchSubscriptions() } }.getOrNull() ?: return
        settings.saveFeeds(feeds)
    }

    private suspend fun refreshStream(key: String, streamId: String): Int {
        val (entries, continuation) = withClient { it.refreshStream(streamId, this) }
        cache.appendStream(key, entries)
        setContinuation(key, continuation)
        return entries.size
    }

    /** fetch the subscriptions only if none are known yet. */
    private suspend fun ensureFeeds() {
        if (settings.feeds().isEmpty()) refreshSubscriptions()
    }

    /**
     * push the queued read/starred changes to the server. an op is cleared only after all of
     * its calls succeed; any failure leaves it queued for the next pass.
     */
    private suspend fun flushPending() {
        val ops = cache.pendingOps()
        if (ops.isEmpty()) return
        for (op in ops) {
            // read and starred are independent toggles: a failed one must not block the other.
            var settled = true
            op.read?.let { r ->
                if (runCatching { withClient { it.flushPendingRead(op, r) } }.isFailure) settled = false
            }
            op.starred?.let { s ->
                if (runCatching { withClient { it.flushPendingStarred(op, s) } }.isFailure) settled = false
            }
            // Passes the version read with the op, not just its id.
            if (settled) cache.clearOp(op.id, op.version)   // retried next pass if not
        }
    }

    internal fun localStreamKey(label: String) = "$LOCAL_PREFIX$label"

    /**
     * fetch the local feeds of this stream into the local: streams. throws only when nothing
     * was listed and a feed failed.
     */
    private fun refreshLocal(stream: String): Int {
        if (stream == SMART_STARRED) return 0
        val all = settings.localFeeds()
        if (all.isEmpty()) return 0
        val labelFilter = if (stream.startsWith(LABEL_PREFIX)) stream.removePrefix(LABEL_PREFIX) else null
        val feeds = if (labelFilter != null) all.filter { labelFilter in it.labels } else all
        if (feeds.isEmpty()) return 0
        // Built from all feeds, not just the filtered ones, so saving it keeps feeds outside the
        // label.
        val updated = all.toMutableList()
        var listed = 0
        var firstEx: Throwable? = null
        for (feed in feeds) {
            runCatching { LocalFeedClient.fetch(feed.url, feed.title) }.fold(
                onSuccess = { fetched ->
                    listed += fetched.entries.size
                    if (feed.title.isBlank() && fetched.title.isNotBlank()) {
                        val i = updated.indexOfFirst { it.url == feed.url }
                        if (i >= 0) updated[i] = feed.copy(title = fetched.title)
                    }
                    cache.appendStream(localStreamKey(SMART_ALL), fetched.entries, true)
                    for (l in feed.labels) cache.appendStream(localStreamKey("$LABEL_PREFIX$l"), fetched.entries, true)
                },
                onFailure = { firstEx = it })
        }
        settings.saveLocalFeeds(updated)   // persist titles taken from the fetched feeds
        val failure = firstEx
        // Partial success is not an error. For example, with one feed failing and another listing
        // 5 entries, the result is 5. It throws only if nothing was listed.
        if (listed == 0 && failure != null) throw failure
        return listed
    }

    private suspend fun refreshLabel(label: String): Int {
        val key = "$LABEL_PREFIX$label"
        return when (settings.labelsSupported) {
            // Null means not yet probed. It takes the server path, and a success records true.
            false -> refreshLabelFromFeeds(label)
            else -> {
                // try the server's label stream first. an error with an http status switches this
                // server to the per-feed fallback for good; any other failure is passed on.
                val first = runCatching { withClient { it.refreshLabelAttempt(label, this) } }
                first.fold(
                    onSuccess = { (entries, cursor) ->
                        if (settings.labelsSupported == null) settings.saveLabelsSupported(true)
                        cache.appendStream(key, entries)
                        setContinuation(key, cursor)
                        entries.size
                    },
                    onFailure = { e ->
                        if (e is GReaderException && e.status != null) {
                            // Saved as false, so every later refresh and loadMore of any label
                            // goes straight to the per-feed path until connect resets it.
                            settings.saveLabelsSupported(false)
                            refreshLabelFromFeeds(label)
                        } else {
                            throw e
                        }
                    })
            }
        }
    }

    /**
     * per-feed fallback: fetch each subscribed feed in this label, keep one continuation per
     * feed, and add the merged entries to the label stream.
     */
    private suspend fun refreshLabelFromFeeds(label: String): Int {
        val key = "$LABEL_PREFIX$label"
        val labeled = settings.feeds().filter { label in it.labels }
        val tokens = ConcurrentHashMap<String, String>()
        val collected = mutableListOf<Entry>()
        for (feed in labeled) {
            val (page, cursor) = withClient { it.refreshLabelFromFeeds(feed, this) }   // throws on first failure
            if (cursor != null) tokens[feed.id] = cursor
            collected += page
        }
        // Replaces all cursors for this label at once. If any feed throws above, neither the old
        // cursors nor the cache are touched.
        feedContinuations[key] = tokens
        cache.appendStream(key, collected.distinctBy { it.id })
        // Counted before de-duplication: two feeds sharing one entry return 2 while the stream
        // stores 1.
        return collected.size
    }

    /** next page of a server stream; an empty page ends its paging. */
    private suspend fun loadMoreStream(key: String, streamId: String): Int {
        val cursor = continuations[key] ?: return 0
        val (entries, next) = withClient { it.loadMoreStream(streamId, this, cursor) }
        // An empty page removes the cursor even if the server sent a next token.
        if (entries.isEmpty()) {
            continuations.remove(key)
            return 0
        }
        cache.appendStream(key, entries)
        setContinuation(key, next)
        return entries.size
    }

    /** label paging: the label stream when supported, else one page per feed that still has a cursor. */
    private suspend fun loadMoreLabel(label: String): Int {
        val key = "$LABEL_PREFIX$label"
        if (settings.labelsSupported == true) return loadMoreStream(key, GReader.labelStream(label))

        // per-feed fallback: feeds without a cursor are done.
        val tokens = feedContinuations[key] ?: return 0
        val labeled = settings.feeds().filter { label in it.labels }
        val collected = mutableListOf<Entry>()
        for (feed in labeled) {
            val cursor = tokens[feed.id] ?: continue
            val (page, next) = withClient { it.loadMoreLabel(feed, this, cursor) }
            if (next != null) tokens[feed.id] = next else tokens.remove(feed.id)
            collected += page
        }
        if (collected.isEmpty()) {
            // Drops any cursor left behind, so an empty round ends paging for the whole label.
            tokens.clear()   // no feeds produced anything -> let hasMore go false
            return 0
        }
        cache.appendStream(key, collected.distinctBy { it.id })
        return collected.size
    }

    private fun setContinuation(key: String, value: String?) {
        // A null token removes the key, which is what makes hasMore return false.
        if (value != null) continuations[key] = value else continuations.remove(key)
    }

    companion object {
        private const val SMART_ALL = "all"
        private const val SMART_STARRED = "starred"
        private const val LABEL_PREFIX = "label:"
        private const val LOCAL_PREFIX = "local:"
        private const val READING_LIST = "user/-/state/com.google/reading-list"
        private const val STARRED_LIST = "user/-/state/com.google/starred"
    }
}
