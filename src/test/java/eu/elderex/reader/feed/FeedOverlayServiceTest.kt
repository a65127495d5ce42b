/*
 * Drives FeedOverlayService the way a launcher does, through raw Binder transactions under the
 * ILauncherOverlay interface token. It watches the window list that WindowManagerGlobal keeps to
 * see the panel added, shown and removed. call writes the token, lets the caller append arguments
 * and sends them one-way with no reply parcel. attach sends code 4 with window parameters and a
 * fresh Binder. AppUi is pointed at the newest window, so its texts and clicks reach the panel
 * rather than an activity.
 */
package eu.elderex.reader.feed

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import eu.elderex.reader.AppUi
import eu.elderex.reader.MainActivity
import eu.elderex.reader.data.Repo
import eu.elderex.reader.data.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import eu.elderex.reader.StandIns
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ArticleRenderer

/** The launcher's part: bind, attach its window, scroll the panel open, detach, and the service's destroy. */
@RunWith(RobolectricTestRunner::class)
class FeedOverlayServiceTest {
    @get:Rule
    val standIns = StandIns(connected = true)

    private fun call(overlay: IBinder, code: Int, write: Parcel.() -> Unit = {}) {
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.libraries.launcherclient.ILauncherOverlay")
        data.write()
        overlay.transact(code, data, null, IBinder.FLAG_ONEWAY)
        data.recycle()
    }

    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews

    private fun attach(overlay: IBinder) = call(overlay, 4) {
        // In the AIDL parcel layout, this 1 marks the LayoutParams that follow as present.
        writeInt(1)
        WindowManager.LayoutParams().writeToParcel(this, 0)
        writeStrongBinder(Binder())
        writeInt(0)
    }

    @Test
    fun aLauncherBindsAttachesScrollsTheFeedInAndDetaches() {
        val service = Robolectric.buildService(FeedOverlayService::class.java).create()
        assertNull(service.get().onBind(Intent().setData(Uri.parse("https://launcher"))))
        val overlay = service.get().onBind(Intent().setData(Uri.parse("app://launcher?v=1")))!!
        // A second bind, with another v, gives back the same binder.
        assertSame(overlay, service.get().onBind(Intent().setData(Uri.parse("app://launcher?v=2"))))
        val before = windows().size
        attach(overlay)
        AppUi { windows().lastOrNull() }.use { ui ->
            ui.until { windows().size == before + 1 }
            val panel = windows().last()
            // The panel is added invisible and only shows after the launcher sends code 2 with 1f.
            assertEquals(View.INVISIBLE, panel.visibility)
            call(overlay, 2) { writeFloat(1f) }
            ui.until { panel.visibility == View.VISIBLE && ui.shows("Ferry timetable changes for winter", substring = true) }
            call(overlay, 5) { writeInt(0) }
            // Code 5 removes the panel from the window list.
            ui.until { panel !in windows() }
        }
        service.destroy()
        // Destroying the service moves the overlay's lifecycle to DESTROYED and clears the
        // service's overlay field.
        assertEquals(Lifecycle.State.DESTROYED, (overlay as unnamed.FeedOverlay).lifecycle.currentState)
        assertNull(service.get().overlay)
    }

    @Test
    fun inThePanelAnEntryOpensInTheReaderAndSettingsOpensTheApp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val title = "Ferry timetable changes for winter"
        fun cached() = runBlocking { Repo(context, Settings(context)).page("all", 500, false) }.first { it.title == title }
        val service = Robolectric.buildService(FeedOverlayService::class.java).create()
        val overlay = service.get().onBind(Intent().setData(Uri.parse("app://launcher")))!!
        val before = windows().size
        attach(overlay)
        call(overlay, 9)
        AppUi { windows().lastOrNull() }.use { ui ->
            ui.until { windows().size == before + 1 }
            ui.click(title, substring = true)
            ui.until { ui.webView()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
            val page = ui.webView()!!
            // As in ReaderTest, onPageFinished is called by hand because Robolectric's WebView
            // never calls its client.
            page.webViewClient.onPageFinished(page, null)
            assertEquals(ArticleRenderer.buildHtml(0, cached().content, false), shadowOf(page).lastLoadDataWithBaseURL.data)
            ui.until { cached().read }
            ui.click("back")
            ui.until { ui.webView() == null }
            ui.click("settings")
            val started = shadowOf(context).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component!!.className)
            // Settings in the panel starts MainActivity with the screen extra set to settings, the
            // same extra MainActivityTest uses to open setup.
            assertEquals("settings", started.getStringExtra("screen"))
        }
        service.destroy()
    }
}
