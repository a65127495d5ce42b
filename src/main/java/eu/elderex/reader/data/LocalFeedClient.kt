/*
 * Downloads a feed over HTTP and turns RSS, RDF or Atom XML into a titled list of Entry objects.
 * fetch cleans up the URL, runs a blocking GET through one shared OkHttp client and passes the
 * body to parse. parse reads the root element and hands the same pull parser to either a streaming
 * RSS loop or a streaming Atom loop. Both loops collect the current item's fields in local
 * variables, reset them when an item starts and emit an Entry at its end tag, using readText,
 * parseTimestamp, stripHtml, hostOf and stableId as helpers. Every failure surfaces as
 * GReaderException.
 */
package eu.elderex.reader.data

import android.util.Xml
import okhttp3.OkHttpClient
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader
import java.net.URI
import java.security.MessageDigest
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Fetches and parses RSS/Atom feeds directly from the device. */
object LocalFeedClient {
    /**
     * One client serves every fetch, so connections can be reused; connecting may take up to 15
     * seconds and each read up to 30.
     */
    private val http = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    data class FetchedFeed(
        val title: String,
        val entries: List<Entry>,
    )

    /**
     * execute() is synchronous, so this blocks the calling thread. A non-2xx status, or a missing
     * or blank body, throws GReaderException. parse receives the normalized URL rather than the
     * raw input, so IDs match whether or not the user typed a scheme.
     */
    fun fetch(url: String, fallbackTitle: String = ""): FetchedFeed {
        val cleanUrl = normalizeFeedUrl(url)
        val builder = Request.Builder()
        builder.url(cleanUrl)
        builder.header("User-Agent", "NCSK-Feed/1.0")
        builder.header("Accept", "application/rss+xml, application/atom+xml, application/xml, text/xml;q=0.9, */*;q=0.8")
        builder.method("GET", null)
        val request = builder.build()
        // use closes the response once the body string is read, and also when the status check
        // throws.
        val body = http.newCall(request).execute().use { response ->
            val code = response.code
            if (!response.isSuccessful) throw GReaderException("could not load feed, http $code", code)
            response.body?.string().orEmpty()
        }
        if (body.isBlank()) throw GReaderException("feed returned an empty response")
        return parse(body, cleanUrl, fallbackTitle)
    }

    internal fun normalizeFeedUrl(url: String): String {
        val clean = url.trim()
        if (clean.isEmpty()) throw GReaderException("enter a feed url")
        return if (clean.startsWith("http://") || clean.startsWith("https://")) clean else "https://$clean"
    }

    internal fun parse(xml: String, url: String, fallbackTitle: String): FetchedFeed {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        // Leading BOM and whitespace are dropped so that an XML declaration sits at the very start
        // of the parsed text.
        parser.setInput(StringReader(xml.trimStart('\uFEFF', ' ', '\n', '\r', '\t')))
        var event = parser.eventType
        // Advances to the root element; a document with no element at all throws.
        while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) event = parser.next()
        if (event != XmlPullParser.START_TAG) throw GReaderException("not a valid rss or atom feed")
        // With namespace processing on, name is the local part, so rdf:RDF arrives as "RDF" and
        // matches "rdf" after lowercasing.
        return when (parser.name.lowercase(Locale.ROOT)) {
            "feed" -> parseAtom(parser, url, fallbackTitle)
            "rss", "rdf" -> parseRss(parser, url, fallbackTitle)
            else -> throw GReaderException("unsupported feed format: ${parser.name}")
        }
    }

    /**
     * Elements are matched by local name, so content:encoded, dc:creator and dc:date fall into the
     * encoded, creator and date cases. Each readText call consumes through that element's own end
     * tag, so the END_TAG branch below only ever sees tags that were not read as text, such as
     * item.
     */
    private fun parseRss(parser: XmlPullParser, url: String, fallbackTitle: String): FetchedFeed {
        val entries = mutableListOf<Entry>()
        var feedTitle = ""
        var inChannel = false
        var inItem = false
        var title = ""
        var link = ""
        var guid = ""
        var description = ""
        var contentEncoded = ""
        var author = ""
        var timestamp = 0L
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    when (parser.name.lowercase(Locale.ROOT)) {
                        "channel" -> inChannel = true
                        "item" -> {
                            // Every field is reset so values from the previous item never leak
                            // into one that lacks them.
                            inItem = true
                            title = ""
                            link = ""
                            guid = ""
                            description = ""
                            contentEncoded = ""
                            author = ""
                            timestamp = 0L
                        }
                        "title" -> if (inItem) title = readText(parser) else if (inChannel && feedTitle.isBlank()) feedTitle = readText(parser).trim()
                        "link" -> if (inItem) link = readText(parser)
                        "guid" -> if (inItem) guid = readText(parser)
                        "description" -> if (inItem) description = readText(parser)
                        "encoded" -> if (inItem) contentEncoded = readText(parser)
                        "author", "creator" -> if (inItem && author.isBlank()) author = readText(parser)
                        "pubdate", "date" -> if (inItem) timestamp = parseTimestamp(readText(parser))
                    }
                }
                // The feed name uses whichever channel title was seen before this item closed.
                // Content prefers content:encoded over description. The preview prefers
                // description, stripped of tags and cut to 280 characters. A missing date becomes
                // the current time in epoch seconds.
                XmlPullParser.END_TAG -> if (parser.name.equals("item", ignoreCase = true) && inItem) {
                    val feedName = feedTitle.ifBlank { fallbackTitle }.ifBlank { hostOf(url) }
                    val content = contentEncoded.ifBlank { description }
                    val itemTitle = stripHtml(title).ifBlank { "(untitled)" }
                    // The ID chain falls back from guid to link to title plus the raw timestamp.
                    // Because the raw value is 0 when no date was parsed, the key stays the same
                    // across refetches.
                    val stableGuid = guid.ifBlank { link }.ifBlank { "$itemTitle:$timestamp" }
                    entries.add(
                        Entry(
                            stableId(url, stableGuid),
                            feedName,
                            itemTitle,
                            stripHtml(author),
                            if (timestamp > 0L) timestamp else System.currentTimeMillis() / 1000,
                            link.trim(),
                            stripHtml(description.ifBlank { content }).take(280),
                            content,
                            false,
                            false,
                        ),
                    )
                    // Clearing the flag means a stray item end tag without a matching start adds
                    // nothing.
                    inItem = false
                }
            }
            event = parser.next()
        }
        return FetchedFeed(feedTitle.ifBlank { fallbackTitle }.ifBlank { hostOf(url) }, entries)
    }

    /**
     * Works like parseRss but for Atom. A title outside any entry becomes the feed title, and
     * author names count only inside an author block.
     */
    private fun parseAtom(parser: XmlPullParser, url: String, fallbackTitle: String): FetchedFeed {
        val entries = mutableListOf<Entry>()
        var feedTitle = ""
        var inEntry = false
        var inAuthor = false
        var title = ""
        var link = ""
        var entryId = ""
        var summary = ""
        var content = ""
        var authorName = ""
        var timestamp = 0L
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    val name = parser.name.lowercase(Locale.ROOT)
                    when (name) {
                        "entry" -> {
                            inEntry = true
                            title = ""
                            link = ""
                            entryId = ""
                            summary = ""
                            content = ""
                            authorName = ""
                            timestamp = 0L
                        }
                        "author" -> if (inEntry) inAuthor = true
                        "name" -> if (inEntry && inAuthor && authorName.isBlank()) authorName = readText(parser)
                        "title" -> if (inEntry) title = readText(parser) else if (feedTitle.isBlank()) feedTitle = readText(parser).trim()
                        "link" -> if (inEntry) {
                            val rel = parser.getAttributeValue(null, "rel").orEmpty()
                            val href = parser.getAttributeValue(null, "href").orEmpty()
                            // The first non-blank href is always taken; a later link replaces it
                            // only if its rel is blank or "alternate". For example, an enclosure
                            // link followed by an alternate link ends with the alternate one.
                            if (href.isNotBlank() && (rel.isBlank() || rel == "alternate" || link.isBlank())) link = href.trim()
                        }
                        "id" -> if (inEntry) entryId = readText(parser)
                        "summary" -> if (inEntry) summary = readText(parser)
                        "content" -> if (inEntry) content = readText(parser)
                        "published", "updated" -> if (inEntry) {
                            // An unparsable date yields 0 and is ignored, so an earlier valid date
                            // survives.
                            val parsed = parseTimestamp(readText(parser))
                            // "published" wins over "updated" when both are present
                            if (parsed > 0 && (timestamp == 0L || name == "published")) timestamp = parsed
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    val name = parser.name.lowercase(Locale.ROOT)
                    // Clearing inAuthor at the author end tag keeps later name elements in the
                    // entry from being read as the author.
                    if (name == "author") inAuthor = false
                    if (name == "entry" && inEntry) {
                        val feedName = feedTitle.ifBlank { fallbackTitle }.ifBlank { hostOf(url) }
                        val body = content.ifBlank { summary }
                        val itemTitle = stripHtml(title).ifBlank { "(untitled)" }
                        val stableGuid = entryId.ifBlank { link }.ifBlank { "$itemTitle:$timestamp" }
                        entries.add(
                            Entry(
                                stableId(url, stableGuid),
                                feedName,
                                itemTitle,
                                stripHtml(authorName),
                                if (timestamp > 0L) timestamp else System.currentTimeMillis() / 1000,
                                link,
                                stripHtml(summary.ifBlank { body }).take(280),
                                body,
                                false,
                                false,
                            ),
                        )
                        inEntry = false
                    }
                }
            }
            event = parser.next()
        }
        return FetchedFeed(feedTitle.ifBlank { fallbackTitle }.ifBlank { hostOf(url) }, entries)
    }

    /**
     * Hashes the feed URL and item key, separated by a newline, with SHA-256. The first 12 bytes
     * become 24 lowercase hex digits after "local:". The same item in two different feeds
     * therefore gets different IDs.
     */
    private fun stableId(url: String, guid: String): String =
        "local:" + MessageDigest.getInstance("SHA-256")
            .digest("$url\n$guid".toByteArray(Charsets.UTF_8))
            .take(12)
            .joinToString("") { "%02x".format(it) }

    /**
     * Returns epoch seconds, or 0 when the text is blank or none of the formats match; callers
     * treat 0 as "no date". The formats tried in order are an ISO instant, ISO with offset, RFC
     * 1123, a named-zone pattern, and a day-first pattern without weekday and with a numeric
     * offset.
     */
    internal fun parseTimestamp(value: String): Long {
        val clean = value.trim()
        if (clean.isEmpty()) return 0L
        return runCatching { Instant.parse(clean).epochSecond }.getOrNull()
            ?: runCatching { OffsetDateTime.parse(clean).toEpochSecond() }.getOrNull()
            ?: runCatching { ZonedDateTime.parse(clean, DateTimeFormatter.RFC_1123_DATE_TIME).toEpochSecond() }.getOrNull()
            ?: runCatching {
                ZonedDateTime.parse(
                    clean,
                    DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH),
                ).toEpochSecond()
            }.getOrNull()
            ?: runCatching {
                ZonedDateTime.parse(
                    clean,
                    DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH),
                ).toEpochSecond()
            }.getOrNull()
            ?: 0L
    }

    /**
     * Must be called on a START_TAG. Depth tracking collects text and CDATA from nested children
     * too, and leaves the parser on the element's own END_TAG.
     */
    private fun readText(parser: XmlPullParser): String {
        val out = StringBuilder()
        var depth = 1
        while (depth > 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> depth += 1
                XmlPullParser.END_TAG -> depth -= 1
                XmlPullParser.TEXT, XmlPullParser.CDSECT -> out.append(parser.text.orEmpty())
                // Truncated input stops here instead of looping forever, since next() keeps
                // returning END_DOCUMENT.
                XmlPullParser.END_DOCUMENT -> break
            }
        }
        return out.toString().trim()
    }

    private fun hostOf(url: String): String = runCatching {
        URI(url).host.orEmpty().removePrefix("www.")
    }.getOrDefault("").ifBlank { url }

    /**
     * Tags become spaces before entities are decoded, and &amp; is decoded first. So
     * "<b>Hi</b>&amp;lt;" becomes " Hi &amp;lt;", then " Hi &lt;", then " Hi <", and after
     * whitespace collapsing and trimming, "Hi <".
     */
    internal fun stripHtml(html: String): String = html
        .replace(Regex("<[^>]+>"), " ")
        .replace("&amp;", "&")
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&#39;", "'")
        .replace("&nbsp;", " ")
        .replace(Regex("\\s+"), " ")
        .trim()
}
