// Stand-in: androidx.compose.foundation.layout.SizeKt under its minified name (l = fillMaxSize, E = height).
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d4 {
    @JvmField
    val l: ModifierWrapper = ModifierWrapper(Modifier.fillMaxSize())

    @JvmStatic
    fun E(modifier: Any?, height: Float) = ModifierWrapper(ComposeBridge.mod(modifier).height(height.dp))
}
