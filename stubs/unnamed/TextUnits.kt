// Stand-in: TextUnit helpers under a readable name: sp and em values as TextUnit's packed form (the unit type in
// the high word, 1 sp, 2 em, the float's bits in the low one); unpack reads them back.
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object TextUnits {
    @JvmStatic
    fun sp(value: Double): Long = pack(1L, value.toFloat())

    @JvmStatic
    fun em(value: Double): Long = pack(2L, value.toFloat())

    @JvmStatic
    fun spInt(value: Int): Long = pack(1L, value.toFloat())

    private fun pack(type: Long, value: Float) = (type shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    fun unpack(packed: Long): TextUnit = when (packed ushr 32) {
        1L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
        2L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}
