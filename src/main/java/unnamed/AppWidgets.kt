/*
 * Themed building blocks shared by the screens: captions, chips, hairlines, text buttons, a top
 * bar, icon toggles, fields, the connect button and a licences dialog. Each widget reads
 * LocalTheme for its colours and type styles. Colour and alpha arguments treat 0 as a request for
 * the theme's own value. Colours arrive as Long and pass through color. Slot arguments such as
 * titleSlot, actions and inner are invoked with the current composer and 0 as their change flags.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/** The app's own widgets; Widgets is the name the screens reach them by. */
object AppWidgets {
    /**
     * Reads the Long as a packed Compose colour value, so callers pass values taken from the theme
     * rather than ARGB numbers.
     */
    private fun color(value: Long) = Color(value.toULong())

    /** A small caption; colour 0 is the subtle one. */
    @JvmStatic
    @Composable
    fun Label(text: String, color: Long) {
        val theme = LocalTheme.current
        // Any non-zero colour is used exactly as given.
        Text(text, color = color(if (color == 0L) theme.colors.subtle() else color), style = theme.typography.small().style)
    }

    /** A chip that shows whether it is the chosen option. */
    @JvmStatic
    @Composable
    fun Choice(label: String, selected: Boolean, onClick: () -> Any?) {
        val theme = LocalTheme.current
        // One tint drives the border, the text and the selected fill. Selected shows accent with a
        // 12 percent fill; unselected shows the subtle colour with no fill.
        val tint = color(if (selected) theme.colors.accent else theme.colors.subtle())
        val shape = RoundedCornerShape(6.dp)
        // selectable reports the selected state to accessibility services and calls onClick on
        // tap. The result of onClick is ignored.
        Box(
            Modifier.selectable(selected) { onClick() }.border(1.dp, tint, shape)
                .background(if (selected) tint.copy(alpha = 0.12f) else Color.Transparent, shape)
                .padding(horizontal = 12.dp, vertical = 6.dp),
        ) {
            Text(label, color = tint, style = theme.typography.body.style)
        }
    }

    /** A hairline across the width; alpha 0 is the usual strength. */
    @JvmStatic
    @Composable
    fun Divider(modifier: Modifier, alpha: Float) {
        val theme = LocalTheme.current
        // Alpha 0 becomes 0.12, and any other value, such as 0.3, is used as it is.
        Box(modifier.fillMaxWidth().height(1.dp).background(color(theme.colors.content).copy(alpha = if (alpha == 0f) 0.12f else alpha)))
    }

    /** A text button; colour 0 is the accent. */
    @JvmStatic
    @Composable
    fun Button(text: String, onClick: () -> Any?, color: Long, modifier: Modifier) {
        val theme = LocalTheme.current
        // Padding is applied after clickable, so the touch area includes the 8dp above and below
        // the text.
        Text(
            text,
            modifier.clickable { onClick() }.padding(vertical = 8.dp),
            color = color(if (color == 0L) theme.colors.accent else color),
            style = theme.typography.body.style,
        )
    }

    /**
     * A screen's top bar: the title, the source badge (if any), the title slot, and the actions slot at the end;
     * divider draws a line under it.
     */
    @JvmStatic
    @Composable
    fun TopBar(title: String, badge: String?, titleSlot: Function2<Composer, Int, Any?>?, divider: Boolean,
        actions: Function2<Composer, Int, Any?>?) {
        val theme = LocalTheme.current
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text(title, color = color(theme.colors.content), style = theme.typography.bodyLarge.style)
                if (badge != null) {
                    // RoundedCornerShape(50) means 50 percent corners, which makes the badge
                    // pill-shaped.
                    Text(
                        badge,
                        Modifier.border(1.dp, color(theme.colors.accent), RoundedCornerShape(50)).padding(horizontal = 8.dp),
                        color = color(theme.colors.accent), style = theme.typography.small().style,
                    )
                }
                titleSlot?.invoke(currentComposer, 0)
                // The weighted spacer takes all spare width, which pushes the actions slot to the
                // end of the row.
                Spacer(Modifier.weight(1f))
                actions?.invoke(currentComposer, 0)
            }
            // Passing 0f asks Divider for its usual 0.12 strength.
            if (divider) Divider(Modifier, 0f)
        }
    }

    /** An icon that toggles between checked and not; the label says what it does. */
    @JvmStatic
    @Composable
    fun IconToggle(icon: Int, label: String, checked: Boolean, onClick: () -> Any?) {
        val theme = LocalTheme.current
        // Padding comes after toggleable, so the touch area is the 24dp icon plus 10dp on each
        // side, 44dp in all.
        androidx.compose.material3.Icon(
            androidx.compose.ui.res.painterResource(icon), label,
            Modifier.toggleable(checked) { onClick() }.padding(10.dp).size(24.dp),
            tint = color(if (checked) theme.colors.accent else theme.colors.subtle()),
        )
    }

    /** A thin rule across the width in the given colour. */
    @JvmStatic
    @Composable
    fun Rule(color: Long) {
        Box(Modifier.fillMaxWidth().height(2.dp).background(color(color)))
    }

    /** A field's placeholder (if any) with the inner text field over it. */
    @JvmStatic
    @Composable
    fun Placeholder(hint: String?, inner: Function2<Composer, Int, Any?>) {
        val theme = LocalTheme.current
        Box(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            // The hint is drawn first, so the inner field lies over it in the Box. Only a null
            // hint leaves it out.
            if (hint != null) Text(hint, color = color(theme.colors.subtle()), style = theme.typography.body.style)
            inner.invoke(currentComposer, 0)
        }
    }

    /** A label and its value on one line. */
    @JvmStatic
    @Composable
    fun InfoRow(label: String, value: String) {
        val theme = LocalTheme.current
        Row(Modifier.fillMaxWidth().padding(vertical = 3.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(label, color = color(theme.colors.subtle()), style = theme.typography.small().style)
            Text(value, color = color(theme.colors.content), style = theme.typography.body.style)
        }
    }

    /** A text field with its label; keyboardType is KeyboardType's value, 0 the default. */
    @JvmStatic
    @Composable
    fun LabelledField(label: String, value: String, onChange: (String) -> Any?, keyboardType: Int, password: Boolean) {
        // A password field ignores keyboardType: it always uses the password keyboard and masks
        // what is typed.
        OutlinedTextField(
            value = value,
            onValueChange = { onChange(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = if (password) KeyboardType.Password else keyboardType(keyboardType)),
            visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
        )
    }

    /**
     * Only 5 and 6 get keyboards of their own here. Every other code, such as 3, falls back to
     * Text.
     */
    private fun keyboardType(value: Int) = when (value) {
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        else -> KeyboardType.Text
    }

    /** The setup screen's connect button; it waits while a connection is being made. */
    @JvmStatic
    @Composable
    fun ConnectButton(initialSetup: Boolean, busy: Boolean, onConnect: () -> Any?) {
        // While busy the button is disabled, so it cannot start a second connect.
        Button(onClick = { onConnect() }, enabled = !busy, modifier = Modifier.fillMaxWidth()) {
            // busy takes precedence over initialSetup, so an edit that is still connecting also
            // shows "connecting…".
            Text(if (busy) "connecting…" else if (initialSetup) "connect" else "save")
        }
    }
}

/** The libraries this app ships, and their licences. */
object LicencesDialog {
    /**
     * Pairs of library names and licence names, shown in this order.
     */
    private val libraries = listOf(
        "Jetpack Compose, AndroidX (activity, lifecycle, core, work)" to "Apache License 2.0",
        "Kotlin standard library, kotlinx.coroutines" to "Apache License 2.0",
        "OkHttp, Okio" to "Apache License 2.0",
    )

    @JvmStatic
    @Composable
    fun show(onDismiss: () -> Any?) {
        // Back, a tap outside and close all call onDismiss. The dialog stays up until the caller
        // stops composing it. Each library shows as its name and its licence on two lines, with a
        // blank line between libraries.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onDismiss() }) { Text("close") } },
            title = { Text("licences") },
            text = { Text(libraries.joinToString("\n\n") { (name, licence) -> "$name\n$licence" }) },
        )
    }
}
