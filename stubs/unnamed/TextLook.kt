// Stand-in: androidx.compose.ui.text.TextStyle under readable names (TextLook <- TextStyleSpec <- TextStyling,
// all a ly1); the app's typography holds TextStyling objects, so every name answers.
package unnamed

import androidx.compose.ui.text.TextStyle

open class TextLook(style: TextStyle) : ly1(style)

open class TextStyleSpec(style: TextStyle) : TextLook(style)

open class TextStyling(style: TextStyle) : TextStyleSpec(style)
