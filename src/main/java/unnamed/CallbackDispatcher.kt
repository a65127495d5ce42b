/*
 * Calls bringIntoView for each stored requester, in storage order, each with a lambda returning
 * the same given bounds.
 */
package unnamed

class CallbackDispatcher {
    private val callbacks = ObjectVector(arrayOfNulls<ViewRequester>(16))

    suspend fun dispatch(bounds: Bounds) {
        val content = callbacks.content
        val size = callbacks.size
        for (index in 0 until size) {
            val callback = content[index] as ViewRequester
            bringIntoView(callback) { bounds }
        }
    }
}
