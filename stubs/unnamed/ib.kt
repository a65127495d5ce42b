// Stand-in: Arrangement.SpacedAligned (Arrangement.spacedBy) under its minified name.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * alignment is ignored; SpacedAligned would apply it.
 */
open class ib(space: Float, alignment: c?) : Wrapper {
    private val arrangement = Arrangement.spacedBy(space.dp)

    override fun real(): Any = arrangement
}
