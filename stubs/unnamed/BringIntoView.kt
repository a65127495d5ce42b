// Stand-in: the names CallbackDispatcher.kt gives foundation's bring-into-view requester: ObjectVector = the
// runtime's MutableVector (content and size; its constructor and array are internal there), ViewRequester = a
// DelegatableNode (the requester node is internal), Bounds = Rect, bringIntoView = DelegatableNode.bringIntoView.
package unnamed

import androidx.compose.ui.relocation.bringIntoView as bring

typealias ViewRequester = androidx.compose.ui.node.DelegatableNode
typealias Bounds = androidx.compose.ui.geometry.Rect

/**
 * Size never changes here; MutableVector's size follows adds and removes.
 */
class ObjectVector<T>(val content: Array<T?>, val size: Int = 0)

suspend fun bringIntoView(node: ViewRequester, bounds: () -> Bounds) = node.bring(bounds)
