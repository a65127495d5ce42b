/*
 * Runs as a JUnit test only so that Robolectric supplies the Android classes. The server starts
 * before the keystore provider and the app, and stops after the AppUi closes.
 */
package eu.elderex.reader

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStoreStandIn
import standin.GReaderServer

/**
 * The start (README), not part of the test run: MainActivity under Robolectric, with the stand-in server on
 * 127.0.0.1 (-Dport, 8080 unless given) and the keystore stand-in; prints the texts of the screen it shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // Integer.getInteger reads the system property port, so -Dport=9000 moves the server
        // there.
        val server = GReaderServer(Integer.getInteger("port", 8080)).start()
        AndroidKeyStoreStandIn.install()
        println("stand-in server: ${server.url} (user ${server.username}, password ${server.password}), " +
            "local feeds: ${server.url}/feeds/sample.rss, ${server.url}/feeds/sample.atom")
        AppUi().use { ui ->
            repeat(30) { ui.frame() }
            println("the screen shows:")
            ui.texts().forEach { println("  $it") }
        }
        server.stop()
    }
}
