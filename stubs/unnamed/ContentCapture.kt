// Stand-in: the names ContentCaptureEvent.java uses: up = Compose's ContentCaptureEventType, bn1 =
// androidx.core's ViewStructureCompat (the real one in real).
package unnamed

import androidx.core.view.ViewStructureCompat

enum class up { VIEW_APPEAR, VIEW_DISAPPEAR }

class bn1(@JvmField val real: ViewStructureCompat)
