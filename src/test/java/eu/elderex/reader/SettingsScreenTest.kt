/*
 * Checks that each control on the settings screen saves its value in Settings, and that the other
 * screens and the cache act on it. The StandIns rule connects the sample account first. settings()
 * waits for the feed list, opens the screen and runs the test body inside one AppUi, which use
 * closes afterwards. Settings is read through a new instance each time so the value comes from
 * storage, and cached reads a stream straight from the Cache, bypassing Repo.
 */
package eu.elderex.reader

import android.content.Context
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import androidx.test.core.app.ApplicationProvider
import eu.elderex.reader.data.Cache
import eu.elderex.reader.data.Repo
import eu.elderex.reader.data.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repo = Repo(context, Settings(context))

    @get:Rule
    val standIns = StandIns(connected = true)
    private val server get() = standIns.server

    private fun cached(stream: String) = Cache.getInstance(context).page(stream, 500, 0, false)

    /** The settings screen, opened from the feed list; its text fields: 0 a feed's label, 1 its address, 2 the server's name. */
    private fun settings(test: (AppUi) -> Unit) = AppUi().use { ui ->
        ui.until { ui.shows("Ferry timetable changes for winter", substring = true) }
        ui.click("settings")
        ui.until { ui.shows("Settings") }
        test(ui)
    }

    @Test
    fun darkThemeIsWhatTheScreensRead() = settings { ui ->
        ui.click("dark")
        ui.until { Settings(context).themeMode == Settings.ThemeMode.DARK }
        ui.click("back")
        ui.until { ui.shows("Ferry timetable changes for winter", substring = true) }
        ui.click("Ferry timetable changes for winter", substring = true)
        ui.until { ui.webView()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        // The dark choice reaches the article HTML as a color-scheme rule.
        assertTrue(shadowOf(ui.webView()).lastLoadDataWithBaseURL.data.contains("color-scheme: dark"))
    }

    @Test
    fun pageSizeIsSavedAndUsedByTheNextLoad() = settings { ui ->
        ui.click("25")
        ui.until { Settings(context).pageSize == 25 }
        // Clearing the cache forces the list to load again on return, so 25 cached entries can
        // only come from a load made with the new size.
        Cache.getInstance(context).clear()
        ui.click("back")
        ui.until { cached("all").size == 25 }
    }

    @Test
    fun hapticsOffIsTakenByTheAppsViewAndOnTicksAgain() = settings { ui ->
        ui.click("off")
        ui.click("back")
        val title = "Ferry timetable changes for winter"
        ui.until { ui.shows(title, substring = true) }
        assertFalse(ui.view().isHapticFeedbackEnabled)
        ui.swipe(title, 300f)
        // With haptics off, the swipe must leave the vibrator still.
        assertFalse(shadowOf(context.getSystemService(Vibrator::class.java)).isVibrating)
        ui.click("settings")
        ui.click("on")
        ui.until { ui.view().isHapticFeedbackEnabled && Settings(context).hapticsEnabled }
        // Haptics being back on is shown by the view's own CLOCK_TICK feedback, not only by the
        // saved flag.
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(ui.view()).lastHapticFeedbackPerformed())
    }

    @Test
    fun markReadOnOpenOffIsSaved() = settings { ui ->
        ui.click("mark read on open")
        ui.until { !Settings(context).markReadOnOpen }
    }

    @Test
    fun aLocalFeedIsAddedAndRemovedAndAnEmptyAddressIsRefused() = settings { ui ->
        ui.click("add feed")
        // Tapping add with both fields empty shows the refusal that Repo.addLocalFeed gives for a
        // blank address.
        ui.until { ui.shows("enter a feed url") }
        ui.type(1, server.url + "/feeds/sample.rss")
        ui.type(0, "Garden")
        ui.click("add feed")
        ui.until { ui.shows("Garden Diary") }
        // The two entries the RSS sample holds are now cached under local:all.
        assertEquals(2, cached("local:all").size)
        ui.click("remove")
        ui.until { !ui.shows("Garden Diary") && cached("local:all").isEmpty() }
    }

    @Test
    fun theServerLabelShowsInTheFeedBar() = settings { ui ->
        ui.type(2, "Home Server")
        ui.until { Settings(context).sourceName == "Home Server" }
        ui.click("back")
        ui.until { ui.shows("Home Server") }
    }

    @Test
    fun disconnectTakesTwoTapsAndWipesTheAccount() = settings { ui ->
        ui.click("disconnect")
        ui.until { ui.shows("tap again to wipe") }
        // The first tap only arms the wipe; the account stays saved until the second tap.
        assertTrue(Settings(context).isConfigured)
        ui.click("tap again to wipe")
        ui.until { ui.shows("Reader") }
        assertFalse(Settings(context).isConfigured)
        // The wipe clears the cached entries as well as the account.
        assertTrue(cached("all").isEmpty())
    }
}
