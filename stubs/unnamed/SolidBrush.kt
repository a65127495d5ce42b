// Stand-in: androidx.compose.ui.graphics.SolidColor under a readable name (as pq1), a Brush with its colour.
package unnamed

class SolidBrush(@JvmField val color: Long) : pq1(color), BrushSpec
