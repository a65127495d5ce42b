// Stand-in: kotlinx.coroutines.android.HandlerDispatcher, the dispatcher of a Handler (Handler.asCoroutineDispatcher).
package unnamed

import android.os.Handler
import kotlinx.coroutines.android.asCoroutineDispatcher

class HandlerDispatcher(handler: Handler) : Wrapper {
    private val real = handler.asCoroutineDispatcher()

    override fun real(): Any = real
}
