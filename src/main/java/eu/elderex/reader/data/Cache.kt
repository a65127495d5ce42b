/*
 * Keeps feed entries, their membership in named streams, and queued read/starred changes in one
 * SQLite database, reached through a shared instance. appendStream writes incoming entries and
 * stream links, merging flags with queued changes and cached values. page, starredPage, search and
 * entry read rows back. The queue methods record local flag changes and raise a per-id version; a
 * caller reads pendingOps, sends them, then calls clearOp with the version it read. prune, clear
 * and clearServerStarred trim or reconcile all three tables, each inside one transaction.
 */
package eu.elderex.reader.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class Cache(context: Context) :
    SQLiteOpenHelper(context.applicationContext, "reader.db", null, 5) {

    /**
     * A null read or starred means that flag has no queued change; version counts the writes made
     * to this id's row.
     */
    data class PendingOp(val id: String, val read: Boolean?, val starred: Boolean?, val version: Long)

    companion object {
        /**
         * Volatile so a thread that reads a non-null instance outside the lock also sees the fully
         * built object.
         */
        @Volatile
        private var instance: Cache? = null

        fun getInstance(context: Context): Cache {
            // Double-checked locking: the second null test inside synchronized stops two racing
            // callers from each building a helper.
            return instance ?: synchronized(this) {
                instance ?: Cache(context.applicationContext).also { instance = it }
            }
        }
    }

    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        // Write-ahead logging lets readers such as page and search run while another thread holds
        // a write transaction.
        db.enableWriteAheadLogging()
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE entries (
                id TEXT PRIMARY KEY,
                feed_title TEXT NOT NULL DEFAULT '',
                title TEXT NOT NULL DEFAULT '',
                author TEXT NOT NULL DEFAULT '',
                published INTEGER NOT NULL DEFAULT 0,
                href TEXT NOT NULL DEFAULT '',
                summary TEXT NOT NULL DEFAULT '',
                content TEXT NOT NULL DEFAULT '',
                read INTEGER NOT NULL DEFAULT 0,
                starred INTEGER NOT NULL DEFAULT 0
            )
            """.trimIndent()
        )
        db.execSQL("CREATE INDEX idx_entries_published ON entries (published DESC)")
        // published is copied into each link row so page can order a stream without sorting on the
        // entries table.
        db.execSQL(
            """
            CREATE TABLE stream_entries (
                stream TEXT NOT NULL,
                id TEXT NOT NULL,
                published INTEGER NOT NULL,
                PRIMARY KEY (stream, id)
            )
            """.trimIndent()
        )
        db.execSQL("CREATE INDEX idx_stream_order ON stream_entries (stream, published DESC)")
        createPendingOps(db)
    }

    /**
     * The steps add up by old version. From 2, pending_ops is dropped and rebuilt with version,
     * then the index is added. From 3, the index and the version column are added. From 4, only
     * the version column is added.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 3) {
            // Dropping the table discards every queued change stored under the old schema.
            db.execSQL("DROP TABLE IF EXISTS pending_ops")
            createPendingOps(db)
        }
        if (oldVersion < 4) {
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_entries_published ON entries (published DESC)")
        }
        // Versions below 3 are left out because createPendingOps already made the version column,
        // and adding it a second time would fail.
        if (oldVersion in 3..4) {
            db.execSQL("ALTER TABLE pending_ops ADD COLUMN version INTEGER NOT NULL DEFAULT 0")
        }
    }

    private fun createPendingOps(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE pending_ops (
                id TEXT PRIMARY KEY,
                read INTEGER,
                starred INTEGER,
                version INTEGER NOT NULL DEFAULT 0
            )
            """.trimIndent()
        )
    }

    // Pending ops win over cached flags, which win over the incoming entry's flags.
    fun appendStream(stream: String, entries: List<Entry>, reconcileMissing: Boolean = false) {
        // An empty list returns before any database work, so no transaction is opened.
        if (entries.isEmpty()) return
        val db = writableDatabase
        db.beginTransaction()
        try {
            // Queued ops are read inside the same transaction as the writes, so a queue call on
            // another connection cannot slip in between the read and the merge.
            val pending = pendingOps(db).associateBy { it.id }
            // Cached flags are looked up only when reconcileMissing is set; otherwise a cached
            // value is overwritten by the incoming one unless an op is queued.
            val existing = if (reconcileMissing) {
                existingFlags(db, entries.map { it.id })
            } else {
                emptyMap()
            }
            for (entry in entries) {
                val op = pending[entry.id]
                val known = existing[entry.id]
                // Each flag falls through op, then cache, then entry. Example: incoming
                // read=false, cached read=true, op with only starred set gives read=true when
                // reconcileMissing, read=false otherwise, and starred from the op.
                val merged = entry.copy(
                    read = op?.read ?: known?.first ?: entry.read,
                    starred = op?.starred ?: known?.second ?: entry.starred
                )
                upsert(db, merged)
                // CONFLICT_IGNORE keeps an existing link row, along with the published value first
                // stored for it.
                db.insertWithOnConflict("stream_entries", null, ContentValues().apply {
                    put("stream", stream)
                    put("id", entry.id)
                    put("published", merged.published)
                }, SQLiteDatabase.CONFLICT_IGNORE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun upsert(db: SQLiteDatabase, e: Entry) {
        val values = ContentValues().apply {
            put("id", e.id)
            put("feed_title", e.feedTitle)
            put("title", e.title)
            put("author", e.author)
            put("published", e.published)
            put("href", e.href)
            put("summary", e.summary)
            put("content", e.content)
            put("read", if (e.read) 1 else 0)
            put("starred", if (e.starred) 1 else 0)
        }
        // CONFLICT_REPLACE deletes the old row and inserts a new one, so every column takes the
        // merged entry's value.
        db.insertWithOnConflict("entries", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    // Maps each cached id to its (read, starred) flags.
    private fun existingFlags(db: SQLiteDatabase, ids: List<String>): Map<String, Pair<Boolean, Boolean>> {
        if (ids.isEmpty()) return emptyMap()
        val result = HashMap<String, Pair<Boolean, Boolean>>(ids.size)
        // Chunks keep each query to at most 200 bound parameters, under SQLite's per-statement
        // limit; 450 ids run as 200, 200 and 50.
        for (chunk in ids.chunked(200)) {
            db.rawQuery(
                "SELECT id, read, starred FROM entries WHERE id IN (${chunk.joinToString(",") { "?" }})",
                chunk.toTypedArray()
            ).use { c ->
                while (c.moveToNext()) {
                    result[c.getString(0)] = Pair(c.getInt(1) != 0, c.getInt(2) != 0)
                }
            }
        }
        return result
    }

    private fun pendingOps(db: SQLiteDatabase): List<PendingOp> {
        val out = mutableListOf<PendingOp>()
        // SQL NULL in read or starred is kept as null rather than read as false.
        db.rawQuery("SELECT id, read, starred, version FROM pending_ops", null).use { c ->
            while (c.moveToNext()) {
                out += PendingOp(
                    c.getString(0),
                    if (c.isNull(1)) null else c.getInt(1) != 0,
                    if (c.isNull(2)) null else c.getInt(2) != 0,
                    c.getLong(3)
                )
            }
        }
        return out
    }

    fun pendingOps(): List<PendingOp> = pendingOps(readableDatabase)

    /**
     * Deletes only when the version still matches. If the op was read at version 2 and a later
     * queue call raised it to 3, clearOp(id, 2) deletes nothing and the newer change stays queued.
     */
    fun clearOp(id: String, version: Long) {
        writableDatabase.delete("pending_ops", "id = ? AND version = ?", arrayOf(id, version.toString()))
    }

    fun clear() {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete("stream_entries", null, null)
            db.delete("entries", null, null)
            db.delete("pending_ops", null, null)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    // Drops old read entries, then the oldest unstarred ones beyond the cap; entries with pending ops are kept.
    fun prune(maxEntries: Int = 800, maxAgeDays: Int = 45) {
        // Cutoff is in seconds and is compared directly with published; 45 days is 3,888,000
        // seconds.
        val cutoff = System.currentTimeMillis() / 1000 - maxAgeDays * 86400L
        val db = writableDatabase
        db.beginTransaction()
        try {
            // First pass removes only old entries that are read and unstarred; ids with queued ops
            // survive.
            db.execSQL(
                "DELETE FROM entries WHERE starred = 0 AND read = 1 AND published < ? " +
                    "AND id NOT IN (SELECT id FROM pending_ops)",
                arrayOf(cutoff)
            )
            // Links whose entry is gone are removed, so the count below and later pages see no
            // dangling rows.
            pruneOrphans(db)
            // The count takes in unread entries too; starred and pending ids are left out.
            // Example: 950 counted with maxEntries 800 gives excess 150, and the 150 oldest by
            // published are deleted.
            var count = 0
            db.rawQuery(
                "SELECT COUNT(*) FROM entries WHERE starred = 0 AND id NOT IN (SELECT id FROM pending_ops)",
                null
            ).use { c -> if (c.moveToFirst()) count = c.getInt(0) }
            val excess = count - maxEntries
            if (excess > 0) {
                db.execSQL(
                    """
                    DELETE FROM entries WHERE id IN (
                        SELECT id FROM entries
                        WHERE starred = 0 AND id NOT IN (SELECT id FROM pending_ops)
                        ORDER BY published ASC LIMIT ?
                    )
                    """.trimIndent(),
                    arrayOf(excess)
                )
                // The second orphan pass removes links left by the cap deletion.
                pruneOrphans(db)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun pruneOrphans(db: SQLiteDatabase) {
        db.execSQL("DELETE FROM stream_entries WHERE id NOT IN (SELECT id FROM entries)")
    }

    fun page(stream: String, limit: Int, offset: Int, unreadOnly: Boolean): List<Entry> {
        // The unread filter is a fixed string, so only stream, limit and offset are bound as
        // parameters.
        val filter = if (unreadOnly) " AND e.read = 0" else ""
        val out = mutableListOf<Entry>()
        // Order comes from the link row's published copy; entries without a link in this stream
        // are not returned.
        readableDatabase.rawQuery(
            """
            SELECT e.id, e.feed_title, e.title, e.author, e.published, e.href,
                   e.summary, e.content, e.read, e.starred
            FROM entries e
            JOIN stream_entries s ON s.id = e.id
            WHERE s.stream = ?$filter
            ORDER BY s.published DESC
            LIMIT ? OFFSET ?
            """.trimIndent(),
            arrayOf(stream, limit.toString(), offset.toString())
        ).use { c ->
            while (c.moveToNext()) {
                out += Entry(
                    id = c.getString(0),
                    feedTitle = c.getString(1),
                    title = c.getString(2),
                    author = c.getString(3),
                    published = c.getLong(4),
                    href = c.getString(5),
                    summary = c.getString(6),
                    content = c.getString(7),
                    read = c.getInt(8) != 0,
                    starred = c.getInt(9) != 0
                )
            }
        }
        return out
    }

    fun hasStarred(local: Boolean?): Boolean {
        // true keeps only ids with the local: prefix, false leaves them out, and null applies no
        // filter.
        val filter = when (local) {
            true -> " AND id LIKE 'local:%'"
            false -> " AND id NOT LIKE 'local:%'"
            null -> ""
        }
        // Returns true as soon as one matching row exists; LIMIT 1 stops the scan there.
        return readableDatabase.rawQuery(
            "SELECT 1 FROM entries WHERE starred = 1$filter LIMIT 1",
            null
        ).use { it.moveToFirst() }
    }

    fun starredPage(limit: Int, offset: Int, unreadOnly: Boolean, local: Boolean?): List<Entry> {
        val unread = if (unreadOnly) " AND read = 0" else ""
        val scope = when (local) {
            true -> " AND id LIKE 'local:%'"
            false -> " AND id NOT LIKE 'local:%'"
            null -> ""
        }
        val out = mutableListOf<Entry>()
        readableDatabase.rawQuery(
            """
            SELECT id, feed_title, title, author, published, href, summary, content, read, starred
            FROM entries
            WHERE starred = 1$unread$scope
            ORDER BY published DESC
            LIMIT ? OFFSET ?
            """.trimIndent(),
            arrayOf(limit.toString(), offset.toString())
        ).use { c ->
            while (c.moveToNext()) {
                out += Entry(
                    id = c.getString(0),
                    feedTitle = c.getString(1),
                    title = c.getString(2),
                    author = c.getString(3),
                    published = c.getLong(4),
                    href = c.getString(5),
                    summary = c.getString(6),
                    content = c.getString(7),
                    read = c.getInt(8) != 0,
                    starred = c.getInt(9) != 0
                )
            }
        }
        return out
    }

    // LIKE wildcards are stripped from the user's text before it is wrapped in %...%.
    fun search(query: String, limit: Int, unreadOnly: Boolean, local: Boolean?): List<Entry> {
        // Stripping % and _ makes the text match literally as a substring; "50%_off" becomes
        // "%50off%".
        val term = "%" + query.replace("%", "").replace("_", "") + "%"
        val filter = buildString {
            if (unreadOnly) append(" AND read = 0")
            when (local) {
                true -> append(" AND id LIKE 'local:%'")
                false -> append(" AND id NOT LIKE 'local:%'")
                null -> {}
            }
        }
        val out = mutableListOf<Entry>()
        readableDatabase.rawQuery(
            """
            SELECT id, feed_title, title, author, published, href, summary, content, read, starred
            FROM entries
            WHERE (title LIKE ? OR summary LIKE ? OR feed_title LIKE ? OR content LIKE ?)$filter
            ORDER BY published DESC
            LIMIT ?
            """.trimIndent(),
            arrayOf(term, term, term, term, limit.toString())
        ).use { c ->
            while (c.moveToNext()) {
                // Results come from all entries, not one stream, newest first, capped at limit
                // with no offset.
                out += Entry(
                    id = c.getString(0),
                    feedTitle = c.getString(1),
                    title = c.getString(2),
                    author = c.getString(3),
                    published = c.getLong(4),
                    href = c.getString(5),
                    summary = c.getString(6),
                    content = c.getString(7),
                    read = c.getInt(8) != 0,
                    starred = c.getInt(9) != 0
                )
            }
        }
        return out
    }

    /**
     * Returns null when no row has this id.
     */
    fun entry(id: String): Entry? {
        return readableDatabase.rawQuery(
            """
            SELECT id, feed_title, title, author, published, href, summary, content, read, starred
            FROM entries WHERE id = ? LIMIT 1
            """.trimIndent(),
            arrayOf(id)
        ).use { c ->
            if (c.moveToFirst()) {
                Entry(
                    id = c.getString(0),
                    feedTitle = c.getString(1),
                    title = c.getString(2),
                    author = c.getString(3),
                    published = c.getLong(4),
                    href = c.getString(5),
                    summary = c.getString(6),
                    content = c.getString(7),
                    read = c.getInt(8) != 0,
                    starred = c.getInt(9) != 0
                )
            } else {
                null
            }
        }
    }

    /**
     * setRead and setStarred change only the cache; callers use queueRead or queueStarred when the
     * change must also be sent.
     */
    fun setRead(id: String, value: Boolean) = updateFlag("read", id, value)

    fun setStarred(id: String, value: Boolean) = updateFlag("starred", id, value)

    fun queueRead(id: String, value: Boolean) = queue("read", id, value)

    fun queueStarred(id: String, value: Boolean) = queue("starred", id, value)

    // Each write bumps the version, so clearOp with an older version leaves the op in place.
    private fun queue(column: String, id: String, value: Boolean) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // INSERT OR IGNORE creates the row with both flags null only when it is missing, so a
            // later UPDATE of one column keeps any queued value in the other. Example: queueRead
            // then queueStarred leaves both set at version 2.
            db.execSQL("INSERT OR IGNORE INTO pending_ops (id, version) VALUES (?, 0)", arrayOf(id))
            db.execSQL(
                "UPDATE pending_ops SET $column = ?, version = version + 1 WHERE id = ?",
                arrayOf(if (value) 1 else 0, id)
            )
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun updateFlag(column: String, id: String, value: Boolean) {
        // column is put into the SQL text, not bound; only the fixed names passed by setRead and
        // setStarred reach it.
        writableDatabase.execSQL(
            "UPDATE entries SET $column = ? WHERE id = ?",
            arrayOf(if (value) 1 else 0, id)
        )
    }

    fun markStreamRead(stream: String) {
        // Marks every cached entry linked to the stream as read in the cache only; nothing is
        // queued.
        writableDatabase.execSQL(
            "UPDATE entries SET read = 1 WHERE id IN (SELECT id FROM stream_entries WHERE stream = ?)",
            arrayOf(stream)
        )
    }

    fun markAllStarredRead(local: Boolean?) {
        val scope = when (local) {
            true -> " AND id LIKE 'local:%'"
            false -> " AND id NOT LIKE 'local:%'"
            null -> ""
        }
        // Uses the same local: scope rule as hasStarred, applied to starred rows.
        writableDatabase.execSQL("UPDATE entries SET read = 1 WHERE starred = 1$scope")
    }

    fun clearLocalStream(stream: String) {
        // Only link rows are removed; the entries themselves stay in the entries table.
        writableDatabase.delete("stream_entries", "stream = ?", arrayOf(stream))
    }

    // Aligns starred flags with the server's set, leaving local ids and pending starred changes alone.
    fun clearServerStarred(currentIds: Set<String> = emptySet()) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // An empty set unstars every non-local entry except ids with a queued star.
            if (currentIds.isEmpty()) {
                db.execSQL(
                    """
                    UPDATE entries SET starred = 0
                    WHERE id NOT LIKE 'local:%'
                      AND id NOT IN (SELECT id FROM pending_ops WHERE starred = 1)
                    """.trimIndent()
                )
            } else {
                // The same placeholder list is bound separately in both statements, each with the
                // full id array.
                val placeholders = currentIds.joinToString(",") { "?" }
                db.execSQL(
                    """
                    UPDATE entries SET starred = 0
                    WHERE id NOT LIKE 'local:%'
                      AND id NOT IN ($placeholders)
                      AND id NOT IN (SELECT id FROM pending_ops WHERE starred = 1)
                    """.trimIndent(),
                    currentIds.toTypedArray()
                )
                // Re-stars cached rows in the server set unless an unstar is queued; ids not in
                // entries are not inserted.
                db.execSQL(
                    """
                    UPDATE entries SET starred = 1
                    WHERE id IN ($placeholders)
                      AND id NOT IN (SELECT id FROM pending_ops WHERE starred = 0)
                    """.trimIndent(),
                    currentIds.toTypedArray()
                )
            }
            // Links of the stream named "starred" are dropped, so that stream is rebuilt by the
            // next appendStream.
            db.delete("stream_entries", "stream = ?", arrayOf("starred"))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
