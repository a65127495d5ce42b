/*
 * Robolectric tests of the feed screen, run against the server that the StandIns rule provides
 * with connected set. Each test opens the app through feed, which waits for a known entry to show
 * before the body runs. The tests then act through AppUi and check the screen and, through Repo,
 * both the cached entries and the server's items.
 */
package eu.elderex.reader

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import eu.elderex.reader.data.Repo
import eu.elderex.reader.data.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repo = Repo(context, Settings(context))

    @get:Rule
    val standIns = StandIns(connected = true)
    private val server get() = standIns.server

    /**
     * Reads up to 500 cached entries of the all stream, optionally only the unread ones, blocking
     * the test thread while it does.
     */
    private fun cached(unreadOnly: Boolean = false) = runBlocking { repo.page("all", 500, unreadOnly) }

    private fun feed(test: (AppUi) -> Unit) = AppUi().use { ui ->
        ui.until { ui.shows("Ferry timetable changes for winter", substring = true) }
        test(ui)
    }

    @Test
    fun listShowsTheEntriesAndACategoryOnlyItsOwn() = feed { ui ->
        assertTrue(ui.shows("Barley soup for cold evenings", substring = true))
        ui.click("ALL")
        // Food can be tapped only once it shows after the ALL tap, because click waits for its
        // text.
        ui.click("Food")
        ui.until { ui.shows("Barley soup for cold evenings", substring = true) }
        assertFalse(ui.shows("Ferry timetable changes for winter", substring = true))
    }

    @Test
    fun unreadOnlyHidesReadEntries() = feed { ui ->
        ui.scrollUntil("Harbour office closed on Friday")
        ui.click("UNREAD")
        ui.until { ui.shows("Ferry timetable changes for winter", substring = true) }
        ui.scrollUntil("Market list for the week")
        assertFalse(ui.shows("Harbour office closed on Friday", substring = true))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() = feed { ui ->
        assertEquals(50, cached().size)
        ui.scrollTo(49)
        ui.until { cached().size == server.items.size }
    }

    @Test
    fun searchFindsByTitleAndShowsTheEmptyState() = feed { ui ->
        ui.click("search")
        ui.type(0, "barley")
        ui.until { ui.shows("Barley soup for cold evenings", substring = true) }
        assertFalse(ui.shows("Ferry timetable changes for winter", substring = true))
        ui.type(0, "no such word")
        ui.until { ui.shows("nothing cached for this stream yet", substring = true) }
    }

    @Test
    fun swipesStarAndMarkReadAndTheNextSyncPushesThem() = feed { ui ->
        val title = "Ferry timetable changes for winter"
        // Two swipes each way on the same row; the check below expects the entry to end up both
        // starred and read.
        repeat(2) { ui.swipe(title, -300f) }
        repeat(2) { ui.swipe(title, 300f) }
        val entry = cached().first { it.title == title }
        assertTrue(entry.starred && entry.read)
        ui.click("sync")
        // until re-reads this item's flags each frame, so the test passes once the sync has
        // changed them on the server.
        val item = server.item(entry.id)
        ui.until { item.starred && item.read }
    }

    @Test
    fun markAllReadLeavesNothingUnread() = feed { ui ->
        ui.click("ALL")
        ui.click("mark all read")
        // Waits for both sides: nothing unread left in the cache and every server item marked
        // read.
        ui.until { cached(unreadOnly = true).isEmpty() && server.items.all { it.read } }
    }

    @Test
    fun theSourcePillSwitchesBetweenServerAndLocalLists() {
        // The local feed is added and the source mode saved before the activity starts, so the
        // screen opens on the server list with a local list available to switch to.
        runBlocking { repo.addLocalFeed(server.url + "/feeds/sample.rss", emptyList()).getOrThrow() }
        Settings(context).saveSourceMode(Settings.SourceMode.SERVER)
        feed { ui ->
            ui.click("ALL")
            ui.click("local")
            ui.until { ui.shows("Planting garlic before the frost", substring = true) }
            assertFalse(ui.shows("Ferry timetable changes for winter", substring = true))
        }
    }

    @Test
    fun aSyncWithTheServerDownShowsTheErrorAndKeepsTheList() = feed { ui ->
        server.stop()
        ui.click("sync")
        ui.until { ui.shows("could not", substring = true) }
        assertTrue(ui.shows("Ferry timetable changes for winter", substring = true))
    }
}
