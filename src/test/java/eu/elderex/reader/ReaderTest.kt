/*
 * Checks the article reader opened from the list, with the StandIns rule connecting the sample
 * account first so the list comes from entries already cached. open waits for HTML to reach the
 * reader's WebView through loadDataWithBaseURL. It then calls onPageFinished itself, because
 * Robolectric's WebView records the load but never calls its client. cached reads the entry back
 * from the cache to see what the reader changed.
 */
package eu.elderex.reader

import android.app.Application
import android.content.Context
import android.content.Intent
import android.webkit.WebView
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
import org.robolectric.Shadows.shadowOf
import unnamed.ArticleRenderer

@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repo = Repo(context, Settings(context))

    @get:Rule
    val standIns = StandIns(connected = true)
    private val server get() = standIns.server

    /**
     * first throws when no cached entry has this title, which fails the test instead of letting it
     * check another entry.
     */
    private fun cached(title: String) = runBlocking { repo.page("all", 500, false) }.first { it.title == title }

    /** Opens the entry from the list; the page in the reader's WebView finishes loading. */
    private fun AppUi.open(title: String): WebView {
        until { shows("Ferry timetable changes for winter", substring = true) }
        scrollUntil(title)
        click(title, substring = true)
        until { webView()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        val page = webView()!!
        page.webViewClient.onPageFinished(page, null)
        return page
    }

    @Test
    fun openingAnEntryShowsItsArticleAndMarksItRead() = AppUi().use { ui ->
        val page = ui.open("Ferry timetable changes for winter")
        val entry = cached("Ferry timetable changes for winter")
        assertEquals(ArticleRenderer.buildHtml(0, entry.content, false), shadowOf(page).lastLoadDataWithBaseURL.data)
        // the title over the page, beside the row in the list underneath
        ui.until { ui.nodes(entry.title).size == 2 && ui.shows("Harbour Notes") }
        // This is awaited rather than asserted at once, since the read mark may land after the
        // page is shown.
        ui.until { cached("Ferry timetable changes for winter").read }
    }

    @Test
    fun withMarkReadOnOpenOffTheEntryStaysUnread() {
        // The setting is saved before AppUi starts the activity, so it is in force from the first
        // open.
        Settings(context).saveMarkReadOnOpen(false)
        AppUi().use { ui ->
            ui.open("Ferry timetable changes for winter")
            ui.until { ui.shows("Harbour Notes") }
            assertFalse(cached("Ferry timetable changes for winter").read)
        }
    }

    @Test
    fun theStarReachesTheServerAfterSyncAndBackReturnsToTheList() = AppUi().use { ui ->
        ui.open("Ferry timetable changes for winter")
        ui.click("star entry")
        // The star is queued: the server's item only gains it when the sync below pushes it, as
        // RepoTest's queued-mark test also expects.
        ui.until { ui.shows("remove star") }
        ui.click("back")
        ui.until { !ui.shows("open") && ui.shows("sync") }
        ui.click("sync")
        val item = server.item(cached("Ferry timetable changes for winter").id)
        ui.until { item.starred }
    }

    @Test
    fun openLinkStartsABrowserOnTheEntrysAddress() = AppUi().use { ui ->
        ui.open("Ferry timetable changes for winter")
        ui.click("open")
        // nextStartedActivity takes the intent that Robolectric recorded from startActivity.
        val started = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(cached("Ferry timetable changes for winter").href, started.dataString)
    }

    @Test
    fun anEntryWithoutContentShowsTheFallback() = AppUi().use { ui ->
        val page = ui.open("Market list for the week")
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("this entry has no text here, open it in the browser"))
    }
}
