package eu.elderex.reader

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import eu.elderex.reader.data.Cache
import eu.elderex.reader.data.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStoreStandIn
import standin.GReaderServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: GReaderServer

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        Cache.getInstance(context).clear()
        server = GReaderServer().start()
    }

    @After
    fun tearDown() = server.stop()

    private fun type(field: String, text: String) =
        rule.onNode(hasText(field) and hasSetTextAction()).performTextReplacement(text)

    private fun shows(text: String, substring: Boolean = false) =
        rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    private fun connect(password: String) {
        type("server", server.url)
        type("username", server.username)
        type("password", password)
        rule.onNodeWithText("connect").performScrollTo().performClick()
    }

    @Test
    fun firstLaunchShowsSetupAndAWrongPasswordStaysThere() {
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("Reader").assertExists()
            connect("wrong")
            rule.waitUntil(10_000) { shows("server rejected the credentials (http 401)") }
            assertTrue(shows("Reader"))
            assertTrue(!Settings(context).isConfigured)
        }
    }

    @Test
    fun connectingSavesTheAccountAndLeavesSetup() {
        ActivityScenario.launch(MainActivity::class.java).use {
            connect(server.password)
            rule.waitUntil(10_000) { !shows("Reader") }
            val settings = Settings(context)
            assertTrue(settings.isConfigured)
            assertEquals(server.url + "/api/greader.php", settings.apiBase)
            assertEquals(server.password, Settings(context).password)
            rule.waitUntil(10_000) { shows("Ferry timetable changes for winter", substring = true) }
        }
    }

    @Test
    fun addingALocalFeedLeavesSetup() {
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("local feeds").performClick()
            type("feed url", server.url + "/feeds/sample.rss")
            type("category (optional)", "Garden")
            rule.onNodeWithText("connect").performScrollTo().performClick()
            rule.waitUntil(10_000) { !shows("Reader") }
            assertEquals(listOf("Garden"), Settings(context).localFeeds().single().labels)
            rule.waitUntil(10_000) { shows("Planting garlic before the frost", substring = true) }
        }
    }

    @Test
    fun aScreenExtraOpensThatScreen() {
        Settings(context).saveConnection(server.url, server.url + "/api/greader.php", server.username, server.password)
        val intent = Intent(context, MainActivity::class.java).putExtra("screen", "setup")
        ActivityScenario.launch<MainActivity>(intent).use {
            rule.onNodeWithText("Reader").assertExists()
            rule.onNodeWithText("cancel").performScrollTo().performClick()
            rule.waitUntil(5_000) { !shows("Reader") }
        }
    }
}
