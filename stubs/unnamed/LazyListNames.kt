// Stand-in: foundation's lazy-list internals LazyItems.java uses: so0 = LazyListIntervalContent (a its intervals:
// b(index) the interval holding an index, b the item count), rj0 = IntervalList.Interval (a start, size, c its
// LazyListInterval: g key factory, h content type factory, i item content), s5 = NearestRangeKeyIndexMap (b the
// first index, d the keys), st = DefaultLazyKey, p4 = an item's content, yn0 = LazyItems.itemContent's restart block.
package unnamed

class so0(@JvmField val a: Intervals) {
    class Intervals(private val list: List<rj0>) {
        @JvmField val b = list.sumOf { it.size }

        /**
         * An index past the end gets the last interval, and a negative one throws
         * NoSuchElementException, where IntervalList.get throws IndexOutOfBoundsException.
         */
        fun b(index: Int) = list.last { it.a <= index }
    }
}

class rj0(@JvmField val a: Int, val size: Int, @JvmField val c: Value) {
    class Value(@JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Any?)
}

class s5(@JvmField val b: Int, @JvmField val d: Any)

data class st(val index: Int)

class p4(private val items: LazyItems, private val index: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val interval = items.intervalContent.a.b(index)
        return (interval.c.i as (Any?, Int, Any?, Int) -> Any?)(items.scope, index - interval.a, composer, 0)
    }
}

class yn0(private val items: LazyItems, private val index: Int, private val key: Any?, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        items.itemContent(index, key, composer as vb0, fj0.K(changed or 1))
        return Unit
    }
}
