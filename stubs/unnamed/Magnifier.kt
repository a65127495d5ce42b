// Stand-in: the text magnifier's animated position (foundation): j9 = an Animatable of an Offset (c its value
// state), i (kind 18) = the effect that animates it to each new target, wl1 = the value's provider.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset

private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

private fun packed(offset: Offset) = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

@Suppress("UNCHECKED_CAST")
class j9(start: y01, converter: TwoWayConverter<Offset, AnimationVector2D>, threshold: y01, defaults: Int) {
    val animatable = Animatable(offset(start.a), converter, offset(threshold.a))

    @JvmField
    val c = ca(animatable.asState())
}

@Suppress("UNCHECKED_CAST")
class i(private val target: ir1, private val animatable: j9, private val unused: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = {
            snapshotFlow { (target.value as y01).a }.collect { animatable.animatable.animateTo(offset(it)) }
        }
        return (block as (Any?) -> Any?).invoke(continuation)
    }
}

class wl1(private val state: ca, private val kind: Int) : NoArgFunction {
    override fun invoke(): Any = y01(packed(state.real.value as Offset))
}
