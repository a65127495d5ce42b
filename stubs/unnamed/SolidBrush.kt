// Stand-in: androidx.compose.ui.graphics.SolidColor under a readable name (as pq1).
package unnamed

class SolidBrush(color: Long) : pq1(color)
