// Stand-in: the names n31.java (an R8 merge of library classes) uses. Interfaces: bq1 = okhttp's
// DeferredSocketAdapter.Factory, mg1 = SnapshotMutationPolicy, hb / jb = Arrangement.Horizontal / Vertical, r32 =
// ViewCompositionStrategy, h62 = WindowMetricsCalculator, ju = a colour provider, the empty ones merged roles. kq1 /
// s7 = okhttp's SocketAdapter / AndroidSocketAdapter, be1 = Ref.ObjectRef, hq0 = a LifecycleOwner, q32 / pn1 / ob1 =
// ViewCompositionStrategy's attach listener / its removal / the disposer call, bv / d62 / qe / se = androidx.window's
// DensityCompatHelper / WindowMetrics / Bounds / companion, gy0 = drawBehind of a Drawable, g4 = n31.l's restart
// block, wh0 / gs1 / ub = throwIllegalStateException / startsWith / copyInto, gq.e = the drawable's size (dp).
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.lifecycle.LifecycleOwner
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

interface bq1 : DeferredSocketAdapter.Factory {
    fun b(socket: SSLSocket): Boolean

    @Throws(NoSuchMethodException::class)
    fun e(socket: SSLSocket): kq1

    override fun matchesSocket(sslSocket: SSLSocket) = b(sslSocket)

    override fun create(sslSocket: SSLSocket): SocketAdapter = e(sslSocket)
}

interface mg1 : SnapshotMutationPolicy<Any?> {
    fun c(first: Any?, second: Any?): Boolean

    override fun equivalent(a: Any?, b: Any?) = c(a, b)
}

interface hb {
    fun f(density: av, totalSize: Int, sizes: IntArray, layoutDirection: fm0, outPositions: IntArray)

    fun a(): Float
}

interface jb {
    fun k(totalSize: Int, density: tu0, sizes: IntArray, outPositions: IntArray)

    fun a(): Float
}

interface r32 {
    fun g(view: s): oa0?
}

interface h62 {
    fun j(context: Context, densityHelper: bv): d62?
}

interface ju {
    fun d(): Long

    fun h(): rg?

    fun i(): Float
}

interface og1
interface qg1
interface sg1
interface mx1
interface d1
interface p80
interface gz0

interface kq1 : SocketAdapter

class s7(socketClass: Class<in SSLSocket>) : AndroidSocketAdapter(socketClass), kq1

class f31(kind: Int)

class vf1(kind: Int)

class i62

class rg

class be1 {
    @JvmField var g: Any? = null
}

class hq0(@JvmField val real: LifecycleOwner) {
    fun g() = real.lifecycle
}

// Waits for the view to be attached, then disposes its composition with its tree's lifecycle (into holder.g).
class q32(private val view: s, private val holder: be1, kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // A view tree with no lifecycle owner throws NullPointerException here, where the
        // library's strategy throws IllegalStateException naming the view.
        holder.g = yi0.j(view, kj0.l(view)!!.g())
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}

class pn1(kind: Int, private val view: s, private val listener: q32) : oa0 {
    override fun invoke(): Any = view.removeOnAttachStateChangeListener(listener)
}

class ob1(kind: Int, private val holder: be1) : oa0 {
    override fun invoke(): Any? = (holder.g as () -> Any?)()
}

class bv {
    fun g(context: Context) = context.resources.displayMetrics.density
}

class qe(@JvmField val rect: Rect)

class d62(@JvmField val bounds: qe, @JvmField val density: Float) {
    constructor(rect: Rect, density: Float) : this(qe(rect), density)
}

class se {
    companion object {
        @JvmField val a = se()
    }
}

class gy0(kind: Int, private val drawable: Drawable) : qa0 {
    override fun invoke(value: Any?): Any {
        val scope = value as DrawScope
        drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
        drawable.draw(scope.drawContext.canvas.nativeCanvas)
        return Unit
    }
}

class g4(private val changed: Int, kind: Int, private val target: n31, private val drawable: Drawable) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        target.l(drawable, composer as vb0, fj0.K(changed or 1))
        return Unit
    }
}

object wh0 {
    @JvmStatic fun c(message: String): Nothing = throw IllegalStateException(message)
}

object gs1 {
    @JvmStatic fun Q(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}

object ub {
    // copyInto with the defaults the mask marks (destination offset and start 0, end the source's size)
    @JvmStatic
    fun Y(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, mask: Int) =
        source.copyInto(destination, destinationOffset, startIndex, source.size)
}

object gq {
    @JvmField val e = 24f
}
