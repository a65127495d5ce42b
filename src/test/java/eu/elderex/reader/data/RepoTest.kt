/*
 * Tests Repo without any screen, against the local GReaderServer that the StandIns rule starts
 * unconnected, so each test connects itself when it needs an account. It covers the login checks,
 * paging through refresh, hasMore and loadMore, and label streams with their per-feed fallback. It
 * also covers read and star marks queued until the next refresh, mark-all-read, search, local
 * feeds and the stored password. titles reads up to 500 cached entries of a stream through
 * Repo.page, so checks compare titles, in order, with the server's items, which are newest first.
 */
package eu.elderex.reader.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import eu.elderex.reader.StandIns
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepoTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val settings = Settings(context)
    private val repo = Repo(context, settings)

    @get:Rule
    val standIns = StandIns(connected = false)
    private val server get() = standIns.server

    /**
     * getOrThrow fails the test when connect fails; its value is the list of label names, which is
     * Food, News and Science for the sample account.
     */
    private fun connect() = runBlocking { repo.connect(server.url, server.username, server.password) }.getOrThrow()

    private fun titles(stream: String, unreadOnly: Boolean = false) =
        runBlocking { repo.page(stream, 500, unreadOnly) }.map { it.title }

    @Test
    fun connectRefusesWrongPasswordAndPlainHttpToOtherHosts() = runBlocking {
        val wrong = repo.connect(server.url, server.username, "nope")
        assertEquals("server rejected the credentials (http 401)", wrong.exceptionOrNull()?.message)
        assertFalse(settings.isConfigured)
        for (host in listOf("reader.example.com", "10.0.0.1.example.com")) {
            val remote = repo.connect("http://$host", server.username, server.password)
            assertTrue(remote.exceptionOrNull()!!.message!!.startsWith("plain http would send the password in the clear"))
        }

        assertEquals(listOf("Food", "News", "Science"), connect())
        assertTrue(settings.isConfigured)
        assertEquals(server.url + "/api/greader.php", settings.apiBase)
        assertEquals(server.password, Settings(context).password)
    }

    @Test
    fun refreshListsTheFirstPageAndLoadMoreTheRest() = runBlocking {
        // The page size is saved before connect, so the first refresh already asks for 25.
        settings.savePageSize(25)
        connect()
        assertEquals(25, repo.refresh("all").getOrThrow())
        val first = titles("all")
        assertEquals(server.items.take(25).map { it.title }, first)
        // Each loadMore must add entries until hasMore is false, which ends the loop once the
        // server gives no continuation.
        while (repo.hasMore("all")) assertTrue(repo.loadMore("all").getOrThrow() > 0)
        assertEquals(server.items.map { it.title }, titles("all"))
    }

    @Test
    fun labelStreamAndPerFeedFallback() = runBlocking {
        settings.savePageSize(10)
        connect()
        repo.refresh("label:Food").getOrThrow()
        assertEquals(true, settings.labelsSupported)
        assertEquals(server.items.filter { "Food" in it.feed.labels }.take(10).map { it.title }, titles("label:Food"))

        // With label streams refused, the refresh still returns 10 and labelsSupported turns
        // false, so the entries came feed by feed. The test expects Night Sky to be the only feed
        // labelled Science.
        server.refuseLabelStreams = true
        connect()
        assertEquals(10, repo.refresh("label:Science").getOrThrow())
        assertEquals(false, settings.labelsSupported)
        while (repo.hasMore("label:Science")) repo.loadMore("label:Science").getOrThrow()
        assertEquals(server.items.filter { it.feed.title == "Night Sky" }.map { it.title }, titles("label:Science"))
    }

    @Test
    fun readAndStarMarksAreQueuedAndPushedOnTheNextRefresh() = runBlocking {
        connect()
        repo.refresh("all").getOrThrow()
        val entry = repo.page("all", 50, false).first { !it.read && !it.starred }
        repo.setRead(entry.id, true)
        repo.setStarred(entry.id, true)
        val item = server.item(entry.id)
        assertFalse(item.read || item.starred)
        // The read and star marks on one entry make a single queued operation, and neither reaches
        // the server until the refresh below.
        assertEquals(1, Cache.getInstance(context).pendingOps().size)

        repo.refresh("all").getOrThrow()
        assertTrue(item.read && item.starred)
        assertTrue(Cache.getInstance(context).pendingOps().isEmpty())
        val cached = repo.entry(entry.id)!!
        assertTrue(cached.read && cached.starred)
    }

    @Test
    fun markAllReadMarksTheCacheAndTheServer() = runBlocking {
        connect()
        repo.refresh("all").getOrThrow()
        assertTrue(titles("all", unreadOnly = true).isNotEmpty())
        repo.markAllRead("all").getOrThrow()
        assertEquals(emptyList<String>(), titles("all", unreadOnly = true))
        assertTrue(server.items.all { it.read })
    }

    @Test
    fun searchFindsCachedEntries() = runBlocking {
        connect()
        repo.refresh("all").getOrThrow()
        // Lower-case "barley" finds "Barley", so the search ignores case for this title.
        assertEquals(listOf("Barley soup for cold evenings"), repo.search("barley", 50, false).map { it.title })
        assertTrue(repo.search("no such word", 50, false).isEmpty())
    }

    @Test
    fun localFeedsAreAddedAndRemoved() = runBlocking {
        val rss = server.url + "/feeds/sample.rss"
        // The labels are trimmed and the repeat and the blank one are dropped, leaving only
        // Garden.
        repo.addLocalFeed(rss, listOf(" Garden", "Garden", " ")).getOrThrow()
        repo.addLocalFeed(server.url + "/feeds/sample.atom", emptyList()).getOrThrow()
        assertEquals(listOf("Garden Diary", "Workshop Log"), settings.localFeeds().map { it.title })
        assertEquals(listOf("Garden"), settings.localFeeds()[0].labels)
        assertEquals(
            listOf("Sharpening a hand plane", "A simple bench hook", "Planting garlic before the frost", "Leaf mould in four steps"),
            titles("all"),
        )
        assertEquals(2, titles("label:Garden").size)

        repo.removeLocalFeed(rss).getOrThrow()
        assertEquals(listOf("Sharpening a hand plane", "A simple bench hook"), titles("all"))
        assertEquals("enter a feed url", repo.addLocalFeed("  ", emptyList()).exceptionOrNull()?.message)
    }

    @Test
    fun passwordIsStoredEncryptedAndReadBack() {
        settings.saveConnection("https://reader.example.org", "https://reader.example.org/api/greader.php", "ann", "s3cret")
        // The preferences file ncsk_reader holds something other than the plain password under
        // password_enc, yet a new Settings still reads the plain one back.
        val stored = context.getSharedPreferences("ncsk_reader", Context.MODE_PRIVATE).getString("password_enc", "")!!
        assertTrue(stored.isNotEmpty())
        assertNotEquals("s3cret", stored)
        assertEquals("s3cret", Settings(context).password)
    }
}
