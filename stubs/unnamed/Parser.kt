// Stand-in: the inline parser ReferenceLinkAction.java belongs to (a library internal): l31 = a parser action
// (a runs it), tj = a node (e its children), ie1 = the parser state (i the link definitions, j the replaced values,
// e the current value), px0 = the definitions map (g get), h61 = a link definition (h its destination); bb, mp1 and
// m31 = the output builder, tree and match it is handed.
package unnamed

abstract class l31(first: Int, second: Int, third: Int) {
    abstract fun a(node: tj, builder: bb, tree: mp1, state: ie1, match: m31)
}

class tj(private val children: List<Any?>) {
    fun e(index: Int) = children[index]
}

class ie1 {
    @JvmField var i: px0? = null
    @JvmField var j: ArrayList<Any?>? = null
    @JvmField var e: Any? = null
}

class px0(private val map: Map<Any?, Any?>) {
    fun g(key: Any?) = map[key]
}

class h61(@JvmField val h: Any?)

class bb

class mp1

class m31
