// Stand-in: ui's modifier-node names: ModifierElement = ModifierNodeElement (createState = create), ModifierNode =
// Modifier.Node, ObjectNode = the node ObjectNodeElement makes; e41 = the element ModifierUtils.insets adds, ao =
// a StaticProvidableCompositionLocal with its default factory, ie0 = that factory (kind 19: no value).
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

abstract class ModifierElement : ModifierNodeElement<ModifierNode>() {
    abstract fun createState(): ModifierNode

    override fun create() = createState()
}

open class ModifierNode : Modifier.Node()

class ObjectNode(kind: Int, onChange: Any?, defaults: Int) : ModifierNode()

class e41 : ModifierElement() {
    override fun createState() = ModifierNode()

    override fun update(node: ModifierNode) {}

    override fun equals(other: Any?) = other is e41

    override fun hashCode() = 0
}

class ao(defaultFactory: oa0) : Wrapper {
    private val real = staticCompositionLocalOf(defaultFactory)

    override fun real(): Any = real
}

class ie0(kind: Int) : oa0 {
    override fun invoke(): Any? = null
}
