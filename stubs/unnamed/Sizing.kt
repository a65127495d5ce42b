// Stand-in: SizeKt under a readable name (fillSize = fillMaxSize, fillWidth = fillMaxWidth, height, as d4) and
// keyHash = the composer's composite key hash.
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer

object Sizing {
    @JvmStatic
    fun fillSize() = d4.l

    @JvmStatic
    fun fillWidth(modifier: Any?) = ModifierWrapper(ComposeBridge.mod(modifier).fillMaxWidth())

    @JvmStatic
    fun height(modifier: Any?, height: Float) = d4.E(modifier, height)

    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun keyHash(composer: Composer): Long = composer.compositeKeyHashCode
}
