package eu.elderex.reader

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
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
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val server = GReaderServer(Integer.getInteger("port", 8080)).start()
        AndroidKeyStoreStandIn.install()
        println("stand-in server: ${server.url} (user ${server.username}, password ${server.password}), " +
            "local feeds: ${server.url}/feeds/sample.rss, ${server.url}/feeds/sample.atom")
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForIdle()
            println("the screen shows:")
            texts(rule.onRoot().fetchSemanticsNode()).forEach { println("  $it") }
        }
        server.stop()
    }

    private fun texts(node: SemanticsNode): List<String> =
        listOfNotNull(
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() },
        ) + node.children.flatMap(::texts)
}
