/*
 * Checks MainActivity's setup screen, the one showing "Reader", against a local GReaderServer that
 * the StandIns rule starts without connecting, so each test begins with no saved account. connect
 * fills the form and taps connect. Each test then checks the screen and what a new Settings reads
 * back from storage.
 */
package eu.elderex.reader

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import eu.elderex.reader.data.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @get:Rule
    val standIns = StandIns(connected = false)
    private val server get() = standIns.server

    private fun AppUi.connect(password: String) {
        // Waiting for the heading means the fields exist before anything is typed into them.
        until { shows("Reader") }
        type("server", server.url)
        type("username", server.username)
        type("password", password)
        click("connect")
    }

    @Test
    fun firstLaunchShowsSetupAndAWrongPasswordStaysThere() = AppUi().use { ui ->
        ui.connect("wrong")
        ui.until { ui.shows("server rejected the credentials (http 401)") }
        assertTrue(ui.shows("Reader"))
        assertFalse(Settings(context).isConfigured)
    }

    @Test
    fun connectingSavesTheAccountAndLeavesSetup() = AppUi().use { ui ->
        ui.connect(server.password)
        ui.until { ui.shows("Ferry timetable changes for winter", substring = true) }
        assertFalse(ui.shows("Reader"))
        val settings = Settings(context)
        assertTrue(settings.isConfigured)
        // The user gives only the server root; the saved API base is that root with
        // /api/greader.php appended.
        assertEquals(server.url + "/api/greader.php", settings.apiBase)
        assertEquals(server.password, Settings(context).password)
    }

    @Test
    fun addingALocalFeedLeavesSetup() = AppUi().use { ui ->
        ui.click("local feeds")
        ui.type("feed url", server.url + "/feeds/sample.rss")
        ui.type("category (optional)", "Garden")
        ui.click("connect")
        ui.until { ui.shows("Planting garlic before the frost", substring = true) }
        assertFalse(ui.shows("Reader"))
        assertEquals(listOf("Garden"), Settings(context).localFeeds().single().labels)
    }

    @Test
    fun aScreenExtraOpensThatScreen() {
        // With an account saved, the app would open on the list; the screen extra set to "setup"
        // opens setup anyway, and cancel leaves it.
        Settings(context).saveConnection(server.url, server.url + "/api/greader.php", server.username, server.password)
        AppUi(Intent(context, MainActivity::class.java).putExtra("screen", "setup")).use { ui ->
            ui.until { ui.shows("Reader") }
            ui.click("cancel")
            ui.until { !ui.shows("Reader") }
        }
    }
}
