package eu.elderex.reader.data

import android.content.Context
import java.net.URI
import org.json.JSONArray
import org.json.JSONObject

class Settings(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences("ncsk_reader", Context.MODE_PRIVATE)

    val baseUrl: String           get() = prefs.getString("base_url", "") ?: ""
    /**
     * A blank API base falls back to the site base URL.
     */
    val apiBase: String           get() { val v = prefs.getString("api_base", "") ?: ""; return v.ifBlank { baseUrl } }
    val username: String          get() = prefs.getString("username", "") ?: ""

    // password is stored encrypted; cached after the first successful read
    @Volatile private var cachedPassword: String? = null
    val password: String
        get() {
            cachedPassword?.let { return it }
            val enc = prefs.getString("password_enc", "") ?: ""
            if (enc.isEmpty()) { cachedPassword = ""; return "" }
            val v = Secret.INSTANCE.decrypt(enc)
            if (v.isNotEmpty()) cachedPassword = v
            return v      // not cached when empty, so the next read tries to decrypt again
        }

    enum class ThemeMode { AUTO, DARK, LIGHT }
    /** The light/dark look. */
    val themeMode: ThemeMode      get() = when (prefs.getString("theme_mode", "AUTO")) { "DARK" -> ThemeMode.DARK; "LIGHT" -> ThemeMode.LIGHT; else -> ThemeMode.AUTO }
    fun saveThemeMode(mode: ThemeMode) = prefs.edit().putString("theme_mode", mode.name).apply()
    /** Whether the background is animated. Default on. */
    val animatedBackground: Boolean  get() = prefs.getBoolean("animated_background", true)
    fun saveAnimatedBackground(enabled: Boolean) = prefs.edit().putBoolean("animated_background", enabled).apply()
    /** Whether haptic feedback is played. Default on. */
    val hapticsEnabled: Boolean   get() = prefs.getBoolean("haptics_enabled", true)
    fun saveHapticsEnabled(enabled: Boolean) = prefs.edit().putBoolean("haptics_enabled", enabled).apply()
    enum class BackgroundStyle {
        TOPOGRAPHY, GLOW;

        companion object {
            /** Maps a stored name back to a style; unknown or missing names fall back to TOPOGRAPHY. */
            fun fromStored(s: String?): BackgroundStyle = entries.firstOrNull { it.name == s } ?: TOPOGRAPHY
        }
    }
    /** Which ambient motif to draw when [animatedBackground] is on. */
    val backgroundStyle: BackgroundStyle get() = BackgroundStyle.fromStored(prefs.getString("background_style", null))
    fun saveBackgroundStyle(style: BackgroundStyle) = prefs.edit().putString("background_style", style.name).apply()
    /** A known capability of the connected API: does label filtering work? Null = not known yet. */
    val labelsSupported: Boolean? get() = if (prefs.contains("labels_supported")) prefs.getBoolean("labels_supported", false) else null
    /**
     * Passing null removes the key, so the capability reads as unknown again.
     */
    fun saveLabelsSupported(v: Boolean?) = prefs.edit().apply { if (v == null) remove("labels_supported") else putBoolean("labels_supported", v) }.apply()
    /** Optional friendly name for the connected source. Blank = derive from the URL. */
    val sourceName: String        get() = prefs.getString("source_name", "") ?: ""
    fun saveSourceName(name: String) = prefs.edit().putString("source_name", name).apply()
    /** User preference: show the source label. Default on. */
    val showSourceName: Boolean   get() = prefs.getBoolean("show_source_name", true)
    fun saveShowSourceName(show: Boolean) = prefs.edit().putBoolean("show_source_name", show).apply()
    /** User preference: mark items read the moment they're opened. Default on. */
    val markReadOnOpen: Boolean   get() = prefs.getBoolean("mark_read_on_open", true)
    fun saveMarkReadOnOpen(enabled: Boolean) = prefs.edit().putBoolean("mark_read_on_open", enabled).apply()

    /** The chip label in the feed pill: the friendly [sourceName] when set, "LOCAL" for local mode, else the
     *  second-level domain from the URL (reader.sample.example → SAMPLE), else "". */
    val sourceLabel: String get() {
        val n = sourceName.trim()
        if (n.isNotEmpty()) return n
        if (effectiveSourceMode == SourceMode.LOCAL) return "LOCAL"
        // A malformed URL, or one with no authority such as a bare path, yields no host and so an
        // empty label.
        val host = try { URI(apiBase).host ?: "" } catch (_: Throwable) { "" }
        if (host.isBlank()) return ""
        val labels = host.split('.').filter { it.isNotBlank() }
        // For a single-label host such as "localhost" the label itself is used, giving
        // "LOCALHOST". For "a.b.c.d" the second-to-last label, "C", is used.
        val sld = if (labels.size >= 2) labels[labels.size - 2] else labels.firstOrNull() ?: ""
        return sld.uppercase()
    }

    fun savePageSize(size: Int) = prefs.edit().putInt("page_size", size).apply()
    fun saveSourceMode(mode: SourceMode) = prefs.edit().putString("source_mode", mode.name).apply()

    fun saveConnection(baseUrl: String, apiBase: String, username: String, password: String) {
        // The cache takes the new password even when encryption fails, so this process keeps using
        // it while the stored copy stays at the old value.
        cachedPassword = password
        // A failed encryption of a non-empty password leaves the stored one untouched.
        val enc = Secret.INSTANCE.encrypt(password)
        val e = prefs.edit().putString("base_url", baseUrl).putString("api_base", apiBase)
            .putString("username", username)
        // An empty password is written so that it clears the stored one. A non-empty password is
        // written only when encryption produced output.
        if (enc.isNotEmpty() || password.isEmpty()) e.putString("password_enc", enc)
        e.apply()
    }

    fun invalidatePasswordCache() { cachedPassword = null }

    /**
     * The cache is reset as well, or the getter would keep returning the old password after the
     * prefs are wiped.
     */
    fun clear() { cachedPassword = null; prefs.edit().clear().apply() }

    data class LocalFeed(
        val url: String,
        val title: String,
        val labels: List<String>,
    )

    enum class SourceMode { SERVER, LOCAL }

    fun localFeeds(): List<LocalFeed> {
        val raw = prefs.getString("local_feeds", null) ?: return emptyList()
        // Malformed JSON yields an empty list. Entries that are not objects, or that have a blank
        // URL, are skipped.
        return try {
            val a = JSONArray(raw)
            (0 until a.length()).mapNotNull { i ->
                val o = a.optJSONObject(i) ?: return@mapNotNull null
                val url = o.optString("url").trim()
                if (url.isBlank()) return@mapNotNull null
                val ll = o.optJSONArray("labels")
                val labels = if (ll != null) (0 until ll.length()).mapNotNull { j -> ll.optString(j).trim().takeIf { it.isNotBlank() } } else emptyList()
                LocalFeed(url, o.optString("title"), labels)
            }
        } catch (_: Throwable) { emptyList() }
    }

    fun saveLocalFeeds(list: List<LocalFeed>) {
        val a = JSONArray()
        list.forEach {
            a.put(JSONObject().put("url", it.url).put("title", it.title).put("labels", JSONArray(it.labels)))
        }
        prefs.edit().putString("local_feeds", a.toString()).apply()
    }

    /**
     * This parses the stored JSON on every read. effectiveSourceMode can therefore parse it twice.
     */
    val hasLocalFeeds: Boolean get() = localFeeds().isNotEmpty()

    /** True when both a server login AND ≥1 local feed exist. */
    val hasBothSources: Boolean get() = isConfigured && hasLocalFeeds

    /** Effective source: the user's pill choice when both exist; otherwise whichever feed exists. */
    val effectiveSourceMode: SourceMode get() = when {
        // Order matters. When both sources exist the stored choice wins. Otherwise local feeds win
        // over an empty server login, and SERVER is the result even when nothing is configured.
        isConfigured && hasLocalFeeds -> sourceMode
        hasLocalFeeds                 -> SourceMode.LOCAL
        else                          -> SourceMode.SERVER
    }

    fun feeds(): List<FeedInfo> {
        val raw = prefs.getString("feeds", null) ?: return emptyList()
        return try {
            val a = JSONArray(raw)
            (0 until a.length()).mapNotNull { i ->
                val o = a.optJSONObject(i) ?: return@mapNotNull null
                val ll = o.optJSONArray("labels")
                // Blank labels are dropped, and the rest are kept exactly as stored.
                val labels = if (ll != null) (0 until ll.length()).mapNotNull { j -> ll.optString(j).takeIf { it.isNotBlank() } } else emptyList()
                FeedInfo(o.optString("id"), o.optString("title"), labels)
            }
        } catch (_: Throwable) { emptyList() }
    }

    fun saveFeeds(list: List<FeedInfo>) {
        val a = JSONArray()
        list.forEach { a.put(JSONObject().put("id", it.id).put("title", it.title).put("labels", JSONArray(it.labels))) }
        prefs.edit().putString("feeds", a.toString()).apply()
    }

    /** All distinct category labels across the current source's feeds, sorted case-insensitively. */
    fun categories(): List<String> = when (effectiveSourceMode) {
        // distinct() is case-sensitive, so "News" and "news" both remain. Because the sort is
        // stable, they end up next to each other in their original order.
        SourceMode.LOCAL  -> localFeeds().flatMap { it.labels }.distinct().sortedBy { it.lowercase() }
        SourceMode.SERVER -> feeds().flatMap { it.labels }.distinct().sortedBy { it.lowercase() }
    }

    /**
     * With no stored value, the page size defaults to 50.
     */
    val pageSize: Int get() = prefs.getInt("page_size", 50)

    /** Last user-chosen pill mode; without one, SERVER when a server login exists, else LOCAL. */
    val sourceMode: SourceMode get() = when (prefs.getString("source_mode", null)) {
        "LOCAL"  -> SourceMode.LOCAL
        "SERVER" -> SourceMode.SERVER
        else     -> if (isConfigured) SourceMode.SERVER else SourceMode.LOCAL
    }

    /**
     * This checks only that an encrypted value is stored. A value that later fails to decrypt
     * still counts as configured.
     */
    val isConfigured: Boolean
        get() = baseUrl.isNotBlank() && username.isNotBlank()
                && (prefs.getString("password_enc", "")?.isNotEmpty() == true)

    /** True when at least one source is usable — a server login OR a local feed. */
    val hasAnySource: Boolean get() = isConfigured || hasLocalFeeds

    companion object
}
