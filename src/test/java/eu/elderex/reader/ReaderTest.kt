package eu.elderex.reader

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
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
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStoreStandIn
import standin.GReaderServer
import unnamed.ArticleRendererKt

@RunWith(RobolectricTestRunner::class)
class ReaderTest {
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
    private fun until(condition: () -> Boolean) = rule.waitUntil(10_000) { rule.waitForIdle(); condition() }
    private fun cached(title: String) = runBlocking { repo.page("all", 500, false) }.first { it.title == title }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** Opens the entry from the list; the page in the reader's WebView finishes loading. */
    private fun open(scenario: ActivityScenario<MainActivity>, title: String): WebView {
        until { shows("Ferry timetable changes for winter") }
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(has(title))
        rule.onAllNodes(has(title)).onFirst().performClick()
        var page: WebView? = null
        until { scenario.onActivity { page = webView(it.window.decorView) }; page?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        page!!.webViewClient.onPageFinished(page, null)
        return page!!
    }

    @Test
    fun openingAnEntryShowsItsArticleAndMarksItRead() {
        ActivityScenario.launch(MainActivity::class.java).use {
            val page = open(it, "Ferry timetable changes for winter")
            val entry = cached("Ferry timetable changes for winter")
            assertEquals(ArticleRendererKt.buildHtml(0, entry.content, false), shadowOf(page).lastLoadDataWithBaseURL.data)
            // the title over the page, beside the row in the list underneath
            until { rule.onAllNodes(hasText(entry.title)).fetchSemanticsNodes().size == 2 && shows("Harbour Notes") }
            until { cached("Ferry timetable changes for winter").read }
        }
    }

    @Test
    fun withMarkReadOnOpenOffTheEntryStaysUnread() {
        Settings(context).saveMarkReadOnOpen(false)
        ActivityScenario.launch(MainActivity::class.java).use {
            open(it, "Ferry timetable changes for winter")
            until { shows("Harbour Notes") }
            assertFalse(cached("Ferry timetable changes for winter").read)
        }
    }

    @Test
    fun theStarReachesTheServerAfterSyncAndBackReturnsToTheList() {
        ActivityScenario.launch(MainActivity::class.java).use {
            open(it, "Ferry timetable changes for winter")
            rule.onNode(hasContentDescription("star entry")).performClick()
            until { rule.onAllNodes(hasContentDescription("remove star")).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodes(hasText("back")).onFirst().performClick()
            until { !shows("open") && shows("sync") }
            rule.onAllNodes(has("sync")).onFirst().performClick()
            val item = server.item(cached("Ferry timetable changes for winter").id)
            until { item.starred }
        }
    }

    @Test
    fun openLinkStartsABrowserOnTheEntrysAddress() {
        ActivityScenario.launch(MainActivity::class.java).use {
            open(it, "Ferry timetable changes for winter")
            rule.onAllNodes(hasText("open")).onFirst().performClick()
            val started = shadowOf(context as android.app.Application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(cached("Ferry timetable changes for winter").href, started.dataString)
        }
    }

    @Test
    fun anEntryWithoutContentShowsTheFallback() {
        ActivityScenario.launch(MainActivity::class.java).use {
            val page = open(it, "Market list for the week")
            assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("this entry has no text here, open it in the browser"))
        }
    }
}
