// Stand-in: a Google Reader API server (the FreshRSS / Miniflux kind) on 127.0.0.1, for the start and the tests.
// It serves what GReader.kt calls under /api/greader.php, keeps read and starred state in memory, is seeded from
// stubs/standin/sample.json, and serves the RSS and Atom files in stubs/standin/feeds/ for local feeds.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors

class GReaderServer(port: Int = 0, private val dataDir: File = File("stubs/standin")) {

    class Item(
        val id: String, val feed: Feed, val title: String, val author: String, val published: Long,
        val href: String, val content: String, var read: Boolean, var starred: Boolean,
    )

    class Feed(val id: String, val title: String, val labels: List<String>, val site: String)

    val username: String
    val password: String
    val feeds: List<Feed>
    val items: List<Item>

    /** When set, label streams are refused (http 400), as some servers do; the app then reads feed by feed. */
    @Volatile var refuseLabelStreams = false

    private val authTokens = mutableSetOf<String>()
    private val writeToken = UUID.randomUUID().toString().replace("-", "")
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        val sample = JSONObject(File(dataDir, "sample.json").readText())
        username = sample.getString("username")
        password = sample.getString("password")
        val now = System.currentTimeMillis() / 1000
        val feedList = mutableListOf<Feed>()
        val itemList = mutableListOf<Item>()
        val feedArray = sample.getJSONArray("feeds")
        for (f in 0 until feedArray.length()) {
            val o = feedArray.getJSONObject(f)
            val labels = o.getJSONArray("labels").let { a -> (0 until a.length()).map { a.getString(it) } }
            val feed = Feed("feed/${f + 1}", o.getString("title"), labels, o.getString("site"))
            feedList += feed
            val entries = o.getJSONArray("entries")
            for (e in 0 until entries.length()) {
                val x = entries.getJSONObject(e)
                itemList += Item(
                    itemId(itemList.size + 1), feed, x.getString("title"), x.optString("author"),
                    now - x.getLong("hoursAgo") * 3600, "${feed.site}/${e + 1}", x.getString("content"),
                    x.optBoolean("read"), x.optBoolean("starred"),
                )
            }
            // older entries, one a day, so that every list has more than one page
            val archive = o.optInt("archive")
            for (n in 1..archive) {
                itemList += Item(
                    itemId(itemList.size + 1), feed, "${feed.title} archive $n", "", now - (n + 2) * 86400L - f * 3600,
                    "${feed.site}/archive/$n", "<p>From the ${feed.title} archive, number $n.</p>", n % 3 == 0, false,
                )
            }
        }
        feeds = feedList
        items = itemList.sortedByDescending { it.published }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "greader-standin").apply { isDaemon = true } }
        server.createContext("/api/greader.php/") { ex -> respond(ex) { api(ex) } }
        server.createContext("/feeds/") { ex -> respond(ex) { feedFile(ex) } }
    }

    val port: Int get() = server.address.port

    /** The address a user types in: the server's root; the app finds /api/greader.php under it. */
    val url: String get() = "http://127.0.0.1:$port"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    fun item(id: String): Item = synchronized(this) { items.first { it.id == id } }

    private class Answer(val code: Int, val body: String, val type: String = "application/json")

    private fun respond(ex: HttpExchange, handler: () -> Answer) {
        val answer = runCatching(handler).getOrElse { Answer(400, "Error=${it.message}", "text/plain") }
        val bytes = answer.body.toByteArray()
        ex.responseHeaders.add("Content-Type", "${answer.type}; charset=utf-8")
        ex.sendResponseHeaders(answer.code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun feedFile(ex: HttpExchange): Answer {
        val name = ex.requestURI.path.removePrefix("/feeds/")
        val file = File(dataDir, "feeds/$name")
        if (name.contains("..") || !file.isFile) return Answer(404, "not found", "text/plain")
        return Answer(200, file.readText(), if (name.endsWith(".atom")) "application/atom+xml" else "application/rss+xml")
    }

    private fun api(ex: HttpExchange): Answer {
        val path = ex.requestURI.rawPath.removePrefix("/api/greader.php")
        val query = form(ex.requestURI.rawQuery)
        val body = if (ex.requestMethod == "POST") form(ex.requestBody.readBytes().decodeToString()) else emptyMap()
        if (path == "/accounts/ClientLogin") return login(body, query)
        val auth = ex.requestHeaders.getFirst("Authorization")?.removePrefix("GoogleLogin auth=")
        if (auth == null || synchronized(this) { auth !in authTokens }) return Answer(401, "Unauthorized", "text/plain")
        if (ex.requestMethod == "POST" && path != "/reader/api/0/stream/items/contents" && body.first("T") != writeToken) {
            return Answer(401, "Unauthorized", "text/plain")
        }
        return synchronized(this) {
            when {
                path == "/reader/api/0/token" -> Answer(200, writeToken, "text/plain")
                path == "/reader/api/0/subscription/list" -> Answer(200, subscriptions().toString())
                path == "/reader/api/0/stream/items/ids" -> itemIds(query)
                path == "/reader/api/0/stream/items/contents" -> contents(body)
                path.startsWith("/reader/api/0/stream/contents/") ->
                    streamContents(decode(path.removePrefix("/reader/api/0/stream/contents/")), query)
                path == "/reader/api/0/edit-tag" -> editTag(body)
                path == "/reader/api/0/mark-all-as-read" -> markAllAsRead(body)
                else -> Answer(404, "not found", "text/plain")
            }
        }
    }

    private fun login(body: Map<String, List<String>>, query: Map<String, List<String>>): Answer {
        if (body.first("Email") != username || body.first("Passwd") != password) {
            return Answer(401, "Error=BadAuthentication", "text/plain")
        }
        val token = "$username/${UUID.randomUUID()}"
        synchronized(this) { authTokens += token }
        return if ((body.first("output") ?: query.first("output")) == "json") {
            Answer(200, JSONObject().put("SID", token).put("LSID", "null").put("Auth", token).toString())
        } else {
            Answer(200, "SID=$token\nLSID=null\nAuth=$token\n", "text/plain")
        }
    }

    private fun subscriptions() = JSONObject().put("subscriptions", JSONArray(feeds.map { f ->
        JSONObject().put("id", f.id).put("title", f.title).put("url", "${f.site}/feed").put("htmlUrl", f.site)
            .put("categories", JSONArray(f.labels.map { JSONObject().put("id", LABEL + it).put("label", it) }))
    }))

    /** The items of a stream, newest first; null for a stream this server does not know. */
    private fun stream(id: String): List<Item>? = when {
        id == READING_LIST -> items
        id == STARRED -> items.filter { it.starred }
        id == READ -> items.filter { it.read }
        id.startsWith(LABEL) -> items.filter { id.removePrefix(LABEL) in it.feed.labels }
        else -> feeds.firstOrNull { it.id == id }?.let { f -> items.filter { it.feed == f } }
    }

    /** One page of a stream: the items from the continuation (an offset) on, and the next continuation. */
    private fun page(streamId: String, query: Map<String, List<String>>): Pair<List<Item>, String?>? {
        if (refuseLabelStreams && streamId.startsWith(LABEL)) return null
        val all = stream(streamId) ?: return null
        // Only s, c and n are read here. The API's r, xt, ot and nt parameters are ignored, so a
        // page is always newest first and includes read items, unlike servers that honour xt to
        // leave out read ones.
        val from = query.first("c")?.toIntOrNull() ?: 0
        val count = query.first("n")?.toIntOrNull() ?: 20
        val slice = all.drop(from).take(count)
        // The continuation here is the next offset in plain digits, while Google Reader servers
        // give an opaque token that a client only sends back.
        return slice to (from + count).takeIf { it < all.size }?.toString()
    }

    private fun itemIds(query: Map<String, List<String>>): Answer {
        val (slice, next) = page(query.first("s").orEmpty(), query) ?: return Answer(400, "unknown stream", "text/plain")
        val refs = JSONArray(slice.map { JSONObject().put("id", it.id).put("timestampUsec", (it.published * 1_000_000).toString()) })
        return Answer(200, JSONObject().put("itemRefs", refs).putOpt("continuation", next).toString())
    }

    private fun contents(body: Map<String, List<String>>): Answer {
        val ids = body["i"].orEmpty()
        val found = ids.mapNotNull { id -> items.firstOrNull { it.id == id } }
        return Answer(200, JSONObject().put("items", JSONArray(found.map(::itemJson))).toString())
    }

    private fun streamContents(streamId: String, query: Map<String, List<String>>): Answer {
        val (slice, next) = page(streamId, query) ?: return Answer(400, "unknown stream", "text/plain")
        return Answer(200, JSONObject().put("id", streamId).put("items", JSONArray(slice.map(::itemJson)))
            .putOpt("continuation", next).toString())
    }

    private fun itemJson(it: Item): JSONObject {
        val categories = mutableListOf(READING_LIST)
        if (it.read) categories += READ
        if (it.starred) categories += STARRED
        categories += it.feed.labels.map { l -> LABEL + l }
        val summary = it.content.replace(Regex("<[^>]+>"), " ").trim().take(140)
        return JSONObject().put("id", it.id).put("title", it.title).put("author", it.author)
            .put("published", it.published).put("updated", it.published)
            .put("alternate", JSONArray().put(JSONObject().put("href", it.href).put("type", "text/html")))
            .put("summary", JSONObject().put("content", summary)).put("content", JSONObject().put("content", it.content))
            .put("origin", JSONObject().put("streamId", it.feed.id).put("title", it.feed.title).put("htmlUrl", it.feed.site))
            .put("categories", JSONArray(categories))
    }

    private fun editTag(body: Map<String, List<String>>): Answer {
        val targets = items.filter { it.id in body["i"].orEmpty() }
        for ((key, value) in listOf("a" to true, "r" to false)) {
            for (tag in body[key].orEmpty()) {
                // Only the read and starred states are acted on. Any other tag, such as a label,
                // is answered OK and ignored, whereas the Google Reader API also uses edit-tag to
                // add and remove labels on items.
                when (tag.replace(Regex("^user/[^/]+/"), "user/-/")) {
                    READ -> targets.forEach { it.read = value }
                    STARRED -> targets.forEach { it.starred = value }
                }
            }
        }
        return Answer(200, "OK", "text/plain")
    }

    private fun markAllAsRead(body: Map<String, List<String>>): Answer {
        val stream = stream(body.first("s").orEmpty()) ?: return Answer(400, "unknown stream", "text/plain")
        val until = body.first("ts")?.toLongOrNull()?.div(1_000_000) ?: Long.MAX_VALUE
        stream.filter { it.published <= until }.forEach { it.read = true }
        return Answer(200, "OK", "text/plain")
    }

    private fun form(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map { part ->
            val (k, v) = (part.split('=', limit = 2) + "").take(2)
            decode(k) to decode(v)
        }.groupBy({ it.first }, { it.second })

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun Map<String, List<String>>.first(key: String) = this[key]?.firstOrNull()

    private fun itemId(n: Int) = "tag:google.com,2005:reader/item/%016x".format(n)

    companion object {
        const val READING_LIST = "user/-/state/com.google/reading-list"
        const val STARRED = "user/-/state/com.google/starred"
        const val READ = "user/-/state/com.google/read"
        const val LABEL = "user/-/label/"
    }
}

/** Starts the stand-in alone: `main [port]`, 8080 when none is given. */
fun main(args: Array<String>) {
    val server = GReaderServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("stand-in Google Reader API on ${server.url} (user ${server.username}, password ${server.password})")
    println("local feeds: ${server.url}/feeds/sample.rss and ${server.url}/feeds/sample.atom")
    Thread.currentThread().join()
}
