// Stand-in: RoundedCornerShape(dp) under its minified name.
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object nh1 {
    @JvmStatic
    fun a(radius: Float) = RoundedCornerShape(radius.dp)
}
