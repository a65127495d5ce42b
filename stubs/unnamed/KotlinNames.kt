// Stand-in: the library types SwipeActionJob.kt names without imports or type arguments in package unnamed:
// Compose's Animatable of a Float, a MutableState of any value, kotlinx.coroutines' CoroutineScope.
package unnamed

typealias Animatable = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
