package eu.elderex.reader

import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import eu.elderex.reader.data.Cache
import eu.elderex.reader.data.Repo
import eu.elderex.reader.data.Settings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStoreStandIn
import standin.GReaderServer

@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repo = Repo(context, Settings(context))
    private lateinit var server: GReaderServer

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        Cache.getInstance(context).clear()
        server = GReaderServer().start()
        runBlocking { repo.connect(server.url, server.username, server.password).getOrThrow() }
    }

    @After
    fun tearDown() = server.stop()

    private fun has(text: String) = hasText(text, substring = true)
    private fun shows(text: String) = rule.onAllNodes(has(text)).fetchSemanticsNodes().isNotEmpty()
    private fun await(text: String) = rule.waitUntil(10_000) { shows(text) }
    private fun click(text: String) = rule.onAllNodes(has(text)).onFirst().performClick()
    private fun until(condition: () -> Boolean) = rule.waitUntil(10_000) { rule.waitForIdle(); condition() }
    private fun cached(unreadOnly: Boolean = false) = runBlocking { repo.page("all", 500, unreadOnly) }

    private fun feed(test: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        await("Ferry timetable changes for winter")
        test()
    }

    @Test
    fun listShowsTheEntriesAndACategoryOnlyItsOwn() = feed {
        assertTrue(shows("Barley soup for cold evenings"))
        click("ALL")
        click("Food")
        await("Barley soup for cold evenings")
        assertFalse(shows("Ferry timetable changes for winter"))
    }

    @Test
    fun unreadOnlyHidesReadEntries() = feed {
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(has("Harbour office closed on Friday"))
        click("UNREAD")
        rule.waitUntil(10_000) { !shows("Harbour office closed on Friday") }
        assertTrue(shows("Ferry timetable changes for winter"))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() = feed {
        assertEquals(50, cached().size)
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(49)
        until { cached().size == server.items.size }
    }

    @Test
    fun searchFindsByTitleAndShowsTheEmptyState() = feed {
        rule.onNode(hasContentDescription("search")).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("barley")
        await("Barley soup for cold evenings")
        assertFalse(shows("Ferry timetable changes for winter"))
        rule.onNode(hasSetTextAction()).performTextReplacement("no such word")
        await("nothing cached for this stream yet")
    }

    @Test
    fun swipesStarAndMarkReadAndTheNextSyncPushesThem() = feed {
        val row = rule.onAllNodes(has("Ferry timetable changes for winter")).onFirst()
        repeat(2) { row.performTouchInput { swipeLeft() }; rule.waitForIdle() }
        repeat(2) { row.performTouchInput { swipeRight() }; rule.waitForIdle() }
        val entry = cached().first { it.title == "Ferry timetable changes for winter" }
        assertTrue(entry.starred && entry.read)
        click("sync")
        val item = server.item(entry.id)
        until { item.starred && item.read }
    }

    @Test
    fun markAllReadLeavesNothingUnread() = feed {
        click("ALL")
        click("mark all read")
        until { cached(unreadOnly = true).isEmpty() && server.items.all { it.read } }
    }

    @Test
    fun theSourcePillSwitchesBetweenServerAndLocalLists() {
        runBlocking { repo.addLocalFeed(server.url + "/feeds/sample.rss", emptyList()).getOrThrow() }
        Settings(context).saveSourceMode(Settings.SourceMode.SERVER)
        feed {
            click("ALL")
            rule.onAllNodes(hasText("local")).onFirst().performClick()
            await("Planting garlic before the frost")
            assertFalse(shows("Ferry timetable changes for winter"))
        }
    }

    @Test
    fun aSyncWithTheServerDownShowsTheErrorAndKeepsTheList() = feed {
        server.stop()
        click("sync")
        await("could not")
        assertTrue(shows("Ferry timetable changes for winter"))
    }
}
