package eu.elderex.reader.feed

import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.lifecycle.Lifecycle
import eu.elderex.reader.AppUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import eu.elderex.reader.StandIns
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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

    @Test
    fun aLauncherBindsAttachesScrollsTheFeedInAndDetaches() {
        val service = Robolectric.buildService(FeedOverlayService::class.java).create()
        assertNull(service.get().onBind(Intent().setData(Uri.parse("https://launcher"))))
        val overlay = service.get().onBind(Intent().setData(Uri.parse("app://launcher?v=1")))!!
        assertSame(overlay, service.get().onBind(Intent().setData(Uri.parse("app://launcher?v=2"))))
        val before = windows().size
        call(overlay, 4) {
            writeInt(1)
            WindowManager.LayoutParams().writeToParcel(this, 0)
            writeStrongBinder(Binder())
            writeInt(0)
        }
        AppUi { windows().lastOrNull() }.use { ui ->
            ui.until { windows().size == before + 1 }
            val panel = windows().last()
            assertEquals(View.INVISIBLE, panel.visibility)
            call(overlay, 2) { writeFloat(1f) }
            ui.until { panel.visibility == View.VISIBLE && ui.shows("Ferry timetable changes for winter", substring = true) }
            call(overlay, 5) { writeInt(0) }
            ui.until { panel !in windows() }
        }
        service.destroy()
        assertEquals(Lifecycle.State.DESTROYED, (overlay as unnamed.FeedOverlay).lifecycle.currentState)
        assertNull(service.get().overlay)
    }
}
