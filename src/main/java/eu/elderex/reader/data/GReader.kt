package eu.elderex.reader.data

import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

// one page of entries, plus the continuation to pass back in for the next one (null if this was the last page)
typealias Page = Pair<List<Entry>, String?>

// one page of item ids, same idea as Page
private typealias IdPage = Pair<List<String>, String?>

// google reader api client. does the ClientLogin + write-token dance, then pulls feeds / items /
// state changes.
//
// two ways of reading a stream. in IDS mode a page of item ids comes from stream/items/ids and the
// full records are then fetched from stream/items/contents. a server that answers the ids probe with
// an http error other than 401/403 is read through stream/contents instead (CONTENTS). which one we
// get is probed once at connect and kept for the session.
class GReader(private val apiBase: String, private val username: String, private val password: String) {

    enum class Mode { IDS, CONTENTS }

    // volatile so values set by connect on the io dispatcher are seen by calls made on other
    // threads.
    @Volatile private var auth: String? = null
    @Volatile private var token: String? = null
    @Volatile private var mode: Mode = Mode.IDS

    suspend fun connect(): List<FeedInfo> = withContext(Dispatchers.IO) {
        login()
        val feeds = subscriptions()
        // probed only after login and the subscription list succeed, so the probe carries a valid
        // auth. if connect throws before this line, mode keeps its previous value.
        mode = detectMode()
        feeds
    }

    // probes stream/items/ids. auth failures (401, 403) and failures without an http status are
    // rethrown, so a dead session or a network problem never reads as a missing endpoint; any other
    // http error routes to contents mode.
    private fun detectMode(): Mode {
        try {
            itemIds("user/-/state/com.google/reading-list", 1, null)
            return Mode.IDS
        } catch (e: GReaderException) {
            val s = e.status
            if (s == 401 || s == 403) throw e
            // only an error that carries an http status gets here. network failures have no status
            // and are rethrown below.
            if (s != null) return Mode.CONTENTS  // the ids endpoint was refused, fall back to stream/contents
            throw e
        }
    }

    private fun login() {
        val body = FormBody.Builder().also {
            it.add("Email", username); it.add("Passwd", password); it.add("service", "reader"); it.add("output", "json")
        }.build()
        val resp = execute(Request.Builder().url("$apiBase/accounts/ClientLogin").post(body).build(), "sign in")
        resp.use {
            val raw = it.body?.string().orEmpty()
            // json answer first, then the plain text Auth=... form
            var a = runCatching { JSONObject(raw).optString("Auth") }.getOrNull().takeIf { a -> !a.isNullOrBlank() }
            // the plain text form carries several key=value lines. the match stops at whitespace,
            // so only the Auth value is taken.
            if (a == null) a = Regex("Auth=([^\\s]+)").find(raw)?.groupValues?.get(1)
            auth = a ?: throw GReaderException(
                "no auth token, check the api username and password (miniflux: settings, integrations, freshrss: profile, api management)"
            )
        }
        refreshToken()
    }

    private fun refreshToken() {
        // trimmed so a trailing newline does not end up in the T form field.
        val t = getText("/reader/api/0/token").trim()
        if (t.isEmpty()) throw GReaderException("no api token")
        token = t
    }

    fun subscriptions(): List<FeedInfo> {
        val txt = getText("/reader/api/0/subscription/list?output=json")
        val root = runCatching { JSONObject(txt) }.getOrElse { throw GReaderException("subscription list came back weird, ${txt.take(120)}") }
        // a missing subscriptions array reads as no feeds rather than an error.
        val arr = root.optJSONArray("subscriptions") ?: return emptyList()
        return buildList {
            for (i in 0 until arr.length()) {
                val s = arr.optJSONObject(i) ?: continue
                val cats = s.optJSONArray("categories")
                val labels = if (cats == null) emptyList() else buildList {
                    // categories without a label are skipped.
                    for (j in 0 until cats.length()) cats.optJSONObject(j)?.optString("label")?.takeIf { l -> l.isNotBlank() }?.let(::add)
                }
                val streamId = s.optString("id")
                // falls back to the stream id. that is empty too when the id is missing.
                val feedTitle = s.optString("title").takeIf { t -> t.isNotBlank() } ?: s.optString("id")
                add(FeedInfo(streamId, feedTitle, labels))
            }
        }
    }

    // a page of entries for a stream, read the way the connect probe picked
    fun entries(streamId: String, count: Int, cont: String?): Page = when (mode) {
        Mode.IDS -> {
            val (ids, next) = itemIds(streamId, count, cont)
            // an empty id page skips the contents request, but its continuation is still returned.
            if (ids.isEmpty()) Pair(emptyList(), next) else Pair(itemContents(ids), next)
        }
        Mode.CONTENTS -> streamContents(streamId, count, cont)
    }

    // a page of entries under a stream (all items, reading list, a feed stream, a category)
    fun streamContents(streamId: String, count: Int, cont: String?): Page {
        // path style, the stream id goes in the url. assembled with okhttp's url builder so the
        // reserved characters in a stream id get escaped per path segment; a label name goes in as a
        // single segment. a base url that cannot be parsed is reported as invalid.
        val base = apiBase + "/reader/api/0/stream/contents/"
        val b = base.toHttpUrlOrNull()?.newBuilder()
            ?: throw GReaderException("server url is not valid")
        // a label name is added as one segment, so a '/' inside the name is escaped rather than
        // starting a new path level.
        if (streamId.startsWith("user/-/label/")) {
            b.addPathSegments("user/-/label")
            b.addPathSegment(streamId.removePrefix("user/-/label/"))
        } else {
            // split on '/' so each part is escaped as its own segment.
            b.addPathSegments(streamId)
        }
        b.addQueryParameter("n", count.toString())
        b.addQueryParameter("output", "json")
        // a null or blank continuation means first page, so c is left out.
        if (!cont.isNullOrBlank()) b.addQueryParameter("c", cont)
        val txt = getText(b.build().toString())
        val root = runCatching { JSONObject(txt) }.getOrElse { throw GReaderException("entries came back weird, ${txt.take(120)}") }
        val items = root.optJSONArray("items") ?: return Pair(emptyList(), continuationOf(root))
        val out = buildList { for (i in 0 until items.length()) items.optJSONObject(i)?.let(::parseEntry)?.let(::add) }
        return Pair(out, continuationOf(root))
    }

    // a page of item ids for a stream, used in IDS mode
    fun itemIds(streamId: String, count: Int, cont: String?): IdPage {
        val sb = StringBuilder("$apiBase/reader/api/0/stream/items/ids?output=json")
        sb.append("&s=").append(encode(streamId))
        sb.append("&n=").append(count)
        if (!cont.isNullOrBlank()) sb.append("&c=").append(encode(cont))
        val txt = getText(sb.toString())
        val root = runCatching { JSONObject(txt) }.getOrElse { throw GReaderException("id list came back weird, ${txt.take(120)}") }
        val refs = root.optJSONArray("itemRefs") ?: return Pair(emptyList(), continuationOf(root))
        val ids = buildList {
            for (i in 0 until refs.length()) refs.optJSONObject(i)?.optString("id")?.takeIf { it.isNotBlank() }?.let(::add)
        }
        return Pair(ids, continuationOf(root))
    }

    // full records for items by id, fetched BATCH ids per request
    fun itemContents(ids: List<String>): List<Entry> {
        if (ids.isEmpty()) return emptyList()
        val out = ArrayList<Entry>()
        // 120 ids make three requests of 50, 50 and 20. order is kept across chunks.
        for (chunk in ids.chunked(BATCH)) out += fetchContents(chunk)
        return out
    }

    private fun fetchContents(ids: List<String>): List<Entry> {
        val body = FormBody.Builder().also {
            for (id in ids) it.add("i", id)
            // the token is empty until refreshToken has run once.
            it.add("output", "json"); it.add("T", token.orEmpty())
        }.build()
        val resp = execute(Request.Builder().url("$apiBase/reader/api/0/stream/items/contents").header("Authorization", "GoogleLogin auth=${auth.orEmpty()}").post(body).build(), "load entries")
        return resp.use {
            val txt = it.body?.string().orEmpty()
            val root = runCatching { JSONObject(txt) }.getOrElse { throw GReaderException("entry list came back weird, ${txt.take(120)}") }
            // a missing items array gives an empty list.
            val items = root.optJSONArray("items") ?: JSONArray()
            buildList { for (i in 0 until items.length()) items.optJSONObject(i)?.let(::parseEntry)?.let(::add) }
        }
    }

    // label an item with read, starred, etc. retried once with a fresh token on 400 or 401
    fun editTag(itemId: String, tag: String, add: Boolean) {
        try {
            postEditTag(itemId, tag, add)
        } catch (e: GReaderException) {
            // 400 and 401 are treated as a stale write token. only one retry is made, so a second
            // failure propagates to the caller.
            if (e.status != 400 && e.status != 401) throw e
            // this reuses the current auth. if the auth itself has expired, the token fetch throws
            // and the retry never runs.
            refreshToken()
            postEditTag(itemId, tag, add)
        }
    }

    private fun postEditTag(itemId: String, tag: String, add: Boolean) {
        val body = FormBody.Builder().also {
            it.add("i", itemId); it.add(if (add) "a" else "r", "user/-/state/com.google/$tag"); it.add("output", "json"); it.add("T", token.orEmpty())
        }.build()
        execute(Request.Builder().url("$apiBase/reader/api/0/edit-tag").header("Authorization", "GoogleLogin auth=${auth.orEmpty()}").post(body).build(), "update entry").close()
    }

    // marks everything in a stream read, retried once with a fresh token on 400 or 401.
    // ts is in microseconds.
    fun markAllAsRead(streamId: String) {
        try {
            postMarkAllAsRead(streamId)
        } catch (e: GReaderException) {
            if (e.status != 400 && e.status != 401) throw e
            refreshToken()
            postMarkAllAsRead(streamId)
        }
    }

    private fun postMarkAllAsRead(streamId: String) {
        val body = FormBody.Builder().also {
            it.add("s", streamId)
            // microseconds from the wall clock, so 1,000 ms becomes "1000000". the server marks
            // items up to this instant as read.
            it.add("ts", (System.currentTimeMillis() * 1000L).toString())
            it.add("T", token.orEmpty())
        }.build()
        execute(Request.Builder().url("$apiBase/reader/api/0/mark-all-as-read").header("Authorization", "GoogleLogin auth=${auth.orEmpty()}").post(body).build(), "mark all as read").close()
    }

    private fun getText(url: String): String {
        // relative paths get apiBase prepended. the full urls built by streamContents pass through
        // unchanged.
        val full = if (url.startsWith("http")) url else apiBase + url
        val req = Request.Builder().url(full).header("Authorization", "GoogleLogin auth=${auth.orEmpty()}").get().build()
        return execute(req, "request").use { it.body?.string().orEmpty() }
    }

    // runs a call, turns http errors and every kind of network failure into friendly messages for the login screen
    private fun execute(req: Request, what: String): Response = try {
        val resp = http.newCall(req).execute()
        if (resp.isSuccessful) resp else {
            val body = runCatching { resp.body?.string() }.getOrNull().orEmpty()
            val code = resp.code
            // the response is closed before throwing, because the caller never receives it.
            resp.close()
            val reason = when (code) {
                401, 403 -> "server rejected the credentials (http $code)"
                else -> "could not $what, http $code ${body.take(120)}"
            }
            // the status is kept on the exception because detectMode and the edit retries branch
            // on it.
            throw GReaderException(reason, code)
        }
    } catch (e: GReaderException) {
        // rethrown unchanged so the catch-all below does not rewrap it and drop the status.
        throw e
    } catch (e: Exception) {
        val reason = when (e) {
            // the handshake case goes first, SSLHandshakeException is an SSLException too
            is SSLHandshakeException -> "tls cert not trusted, self signed certs are not accepted"
            is SSLException -> "tls error, ${e.message}"
            is UnknownHostException -> "server not found, ${e.message}"
            is SocketTimeoutException -> "server took too long"
            else -> e.message ?: e.javaClass.simpleName
        }
        // no status is set here. detectMode relies on that to tell a network failure from a
        // refused endpoint.
        throw GReaderException("could not $what, $reason")
    }

    // the continuation can come back as a json number or as a string. a non positive number, a blank
    // string or "0" means there is no further page; any other string is passed back as is.
    internal fun continuationOf(root: JSONObject): String? {
        // a number is passed back in its long form, so 123.0 is sent back as "123".
        when (val c = root.opt("continuation")) {
            is Number -> return if (c.toLong() <= 0L) null else c.toLong().toString()
            is String -> return if (c.isBlank() || c == "0") null else c
            else -> return null
        }
    }

    // defensive over what the server sends: any field may be missing
    internal fun parseEntry(o: JSONObject): Entry {
        val cats = o.optJSONArray("categories")
        val tags = if (cats == null) emptyList() else buildList {
            for (i in 0 until cats.length()) cats.optString(i)?.let(::add)
        }
        // optLong gives 0 when the field is missing, so updated is used instead. pub is 0 when
        // both fields are absent.
        val pub = o.optLong("published").takeIf { it > 0 } ?: o.optLong("updated")
        // only the first alternate link is used. it is empty when there is none.
        val alt = o.optJSONArray("alternate")?.optJSONObject(0)?.optString("href").orEmpty()
        val id = o.optString("id")
        // feed title from the item's origin, blank when there is none
        val stream = o.optJSONObject("origin")?.optString("title").orEmpty()
        val title = o.optString("title").takeIf { it.isNotBlank() } ?: "(untitled)"
        val author = o.optString("author")
        val summaryHtml = o.optJSONObject("summary")?.optString("content").orEmpty()
        val contentHtml = o.optJSONObject("content")?.optString("content").orEmpty()
        // the read and starred flags match on the suffix, so a concrete user id in place of "-"
        // counts too.
        return Entry(
            id,
            stream,
            title,
            author,
            pub,
            alt,
            summaryHtml,
            contentHtml,
            tags.any { it.endsWith("/state/com.google/read") },
            tags.any { it.endsWith("/state/com.google/starred") },
        )
    }

    companion object {
        /**
         * one client is shared by every instance, so connection pools and timeouts are common to
         * all servers.
         */
        private val http = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()

        // ids per stream/items/contents request
        private const val BATCH = 50

        // stream id for a named label
        fun labelStream(name: String): String = "user/-/label/$name"
    }

    // form encoding, so a space becomes '+' and '/' becomes %2F.
    private fun encode(s: String): String = URLEncoder.encode(s, "UTF-8")
}
