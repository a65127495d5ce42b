package eu.elderex.reader

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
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

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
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
    private fun tap(text: String) = rule.onAllNodes(hasText(text)).onFirst().performScrollTo().performClick()
    private fun type(after: String, text: String) = rule.onAllNodes(hasSetTextAction())[fields.indexOf(after)].performTextReplacement(text)
    private val fields = listOf("label", "address", "server label")
    private fun cached(stream: String) = Cache.getInstance(context).page(stream, 500, 0, false)

    /** The settings screen, opened from the feed list. */
    private fun settings(test: (ActivityScenario<MainActivity>) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        until { shows("Ferry timetable changes for winter") }
        rule.onAllNodes(hasText("settings")).onFirst().performClick()
        until { shows("Settings") }
        test(it)
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun darkThemeIsWhatTheScreensRead() = settings { scenario ->
        tap("dark")
        until { Settings(context).themeMode == Settings.ThemeMode.DARK }
        tap("back")
        until { shows("Ferry timetable changes for winter") }
        rule.onAllNodes(has("Ferry timetable changes for winter")).onFirst().performClick()
        var page: WebView? = null
        until { scenario.onActivity { page = webView(it.window.decorView) }; page?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("color-scheme: dark"))
    }

    @Test
    fun pageSizeIsSavedAndUsedByTheNextLoad() = settings {
        tap("25")
        until { Settings(context).pageSize == 25 }
        Cache.getInstance(context).clear()
        tap("back")
        until { cached("all").size == 25 }
    }

    @Test
    fun markReadOnOpenOffIsSaved() = settings {
        tap("mark read on open")
        until { !Settings(context).markReadOnOpen }
    }

    @Test
    fun aLocalFeedIsAddedAndRemovedAndAnEmptyAddressIsRefused() = settings {
        tap("add feed")
        until { shows("enter a feed url") }
        type("address", server.url + "/feeds/sample.rss")
        type("label", "Garden")
        tap("add feed")
        until { shows("Garden Diary") }
        assertEquals(2, cached("local:all").size)
        tap("remove")
        until { !shows("Garden Diary") && cached("local:all").isEmpty() }
    }

    @Test
    fun theServerLabelShowsInTheFeedBar() = settings {
        type("server label", "Home Server")
        until { Settings(context).sourceName == "Home Server" }
        tap("back")
        until { shows("Home Server") }
    }

    @Test
    fun disconnectTakesTwoTapsAndWipesTheAccount() = settings {
        tap("disconnect")
        until { shows("tap again to wipe") }
        assertTrue(Settings(context).isConfigured)
        tap("tap again to wipe")
        until { shows("Reader") }
        assertFalse(Settings(context).isConfigured)
        assertTrue(cached("all").isEmpty())
    }
}
