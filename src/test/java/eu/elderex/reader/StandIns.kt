/*
 * The order in before matters. The keystore provider goes in before anything saves the password,
 * and the cache is cleared before connect so the entries connect loads are kept. getOrThrow fails
 * the test at setup when connect fails. The server binds a free port, because GReaderServer's port
 * defaults to 0.
 */
package eu.elderex.reader

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import eu.elderex.reader.data.Cache
import eu.elderex.reader.data.Repo
import eu.elderex.reader.data.Settings
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import standin.AndroidKeyStoreStandIn
import standin.GReaderServer

/**
 * Each test's stand-ins: the keystore, an empty cache and the stand-in server, stopped afterwards; with [connected],
 * the sample account connected through the app's own Repo.connect.
 */
class StandIns(private val connected: Boolean) : ExternalResource() {
    private val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var server: GReaderServer

    override fun before() {
        AndroidKeyStoreStandIn.install()
        Cache.getInstance(context).clear()
        server = GReaderServer().start()
        if (connected) runBlocking { Repo(context, Settings(context)).connect(server.url, server.username, server.password).getOrThrow() }
    }

    override fun after() = server.stop()
}
