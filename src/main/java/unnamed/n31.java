/*
 * Packs many unrelated behaviours into one small class, each chosen by the int g set in the
 * constructor and exposed through the static instances. These include an equality test that
 * compares by identity for kind 4, arrangement hooks that call kb.a for kind 27 and kb.b
 * otherwise, SSL socket helpers, window-bounds lookup from a Context, view attach handling and a
 * composable that draws a Drawable. The static methods m and n share bc's queue, condition and
 * watchdog fields: m schedules a node, and n is called repeatedly to take the next one that is
 * due.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.compose.runtime.Composer;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

public final class n31 implements bq1, mg1, og1, qg1, sg1, mx1, r32, h62, d1, p80, ju, gz0, hb, jb {

    public static final f31 h = new f31(1);
    public static final f31 i = new f31(0);
    public static final n31 j = new n31(1);
    public static final n31 k = new n31(2);
    public static final n31 l = new n31(3);
    public static final n31 m = new n31(4);
    public static final n31 n = new n31(5);
    public static final n31 o = new n31(6);
    public static final n31 p = new n31(7);
    public static final n31 q = new n31(8);
    public static final n31 r = new n31(9);
    public static final n31 s = new n31(10);
    public static final n31 t = new n31(11);
    public static final vf1 u = new vf1(2);
    public static final vf1 v = new vf1(3);
    public static final vf1 w = new vf1(4);
    public static final vf1 x = new vf1(5);
    public static final n31 y = new n31(13);
    public static final n31 z = new n31(14);
    public static final n31 A = new n31(15);
    public static final vf1 B = new vf1(6);
    public static final vf1 C = new vf1(7);
    public static final n31 D = new n31(17);
    public static final n31 E = new n31(18);
    public static final vf1 F = new vf1(9);
    public static final n31 G = new n31(20);
    public static final i62 H = new i62();

    /**
     * Kind selector read by the switch-based methods. toString names kinds 4, 13, 27 and 28, and
     * every other kind falls back to Object's toString.
     */
    public final int g;

    public n31(int kind) {
        this.g = kind;
    }

    // Starts the watchdog thread if needed and inserts the node into the timeout heap
    public static final void m(bc node) {
        wl queue = bc.h;
        // The watchdog thread starts on the first scheduled node. Setting bc.i at that point stops
        // a second thread from starting, and the thread is a daemon, so it does not keep the JVM
        // alive.
        if (bc.i == null) {
            bc.i = new bc();
            Thread thread = new ac("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }

        long nanoTime = System.nanoTime();
        long timeout = node.c_2;
        boolean hasDeadline = node.a;
        // The due time is stored as an absolute nanoTime. With both a timeout and a deadline the
        // earlier one wins: a timeout of 5,000,000 ns with 2,000,000 ns left until node.c() gives
        // now + 2,000,000. With only a timeout it is now + timeout, with only a deadline it is
        // node.c(), and with neither an AssertionError is thrown.
        if (timeout != 0L && hasDeadline) {
            node.g = Math.min(timeout, node.c() - nanoTime) + nanoTime;
        } else if (timeout != 0L) {
            node.g = nanoTime + timeout;
        } else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            node.g = node.c();
        }

        // The new size is also the insertion index, because n reads the head at index 1. A new
        // array of twice the size is made once that index reaches the length; for example, a
        // length of 8 grows to 16 when size becomes 8.
        int size = queue.g + 1;
        queue.g = size;
        bc[] nodes = (bc[]) queue.h;
        if (size == nodes.length) {
            bc[] grown = new bc[size * 2];
            ub.Y(nodes, grown, 0, 0, 14);
            queue.h = grown;
        }
        queue.h(size, node);
        if (node.f == 1) {
            bc.k.signal();
        }
    }

    // Waits for the earliest node to time out and removes it from the heap
    public static bc n() throws InterruptedException {
        wl queue = bc.h;
        bc head = ((bc[]) queue.h)[1];
        // With an empty heap, n waits up to bc.l milliseconds. It returns bc.i only if the heap is
        // still empty and at least bc.m nanoseconds have passed; otherwise it returns null,
        // meaning no node was taken.
        if (head == null) {
            long startTime = System.nanoTime();
            bc.k.await(bc.l, TimeUnit.MILLISECONDS);
            if (((bc[]) queue.h)[1] == null && System.nanoTime() - startTime >= bc.m) {
                return bc.i;
            }
            return null;
        }
        long nanoTime = System.nanoTime();
        long waitNanos = head.g - nanoTime;
        // A head that is not yet due causes a wait until its due time, then a null return without
        // rechecking. A due head is removed with queue.o and its e is set to 2.
        if (waitNanos > 0L) {
            bc.k.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        queue.o(head);
        head.e = 2;
        return head;
    }

    @Override
    public float a() {
        switch (this.g) {
            case 27:
                return 0.0F;
            default:
                return 0.0F;
        }
    }

    @Override
    public boolean b(SSLSocket sSLSocket) {
        String name = sSLSocket.getClass().getName();
        return gs1.Q(name, "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public boolean c(Object obj1, Object obj2) {
        switch (this.g) {
            case 4:
                // Kind 4 compares by identity, matching its ReferentialEqualityPolicy name; every
                // other kind uses Intrinsics.areEqual.
                return obj1 == obj2;
            default:
                return Intrinsics.areEqual(obj1, obj2);
        }
    }

    @Override
    public long d() {
        int ignored = uk.h;
        return uk.g;
    }

    @Override
    public kq1 e(SSLSocket sSLSocket) throws NoSuchMethodException {
        // Climbs from the socket's own class until a class with the simple name OpenSSLSocketImpl
        // is found. Running out of superclasses throws an AssertionError that names the original
        // socket class.
        Class socketClass = sSLSocket.getClass();
        Class superclass = socketClass;
        while (!superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new s7(superclass);
    }

    @Override
    public void f(av density, int totalSize, int[] sizes, fm0 layoutDirection, int[] outPositions) {
        fm0 ltr = fm0.Ltr;
        // Non-Ltr directions pass true as the last kb argument and Ltr passes false. Kind 27 uses
        // kb.a and every other kind uses kb.b.
        switch (this.g) {
            case 27:
                if (layoutDirection == ltr) {
                    kb.a(totalSize, sizes, outPositions, false);
                } else {
                    kb.a(totalSize, sizes, outPositions, true);
                }
                return;
            default:
                if (layoutDirection == ltr) {
                    kb.b(totalSize, sizes, outPositions, false);
                } else {
                    kb.b(totalSize, sizes, outPositions, true);
                }
                return;
        }
    }

    @Override
    public oa0 g(s view) {
        // An attached view needs a lifecycle owner from kj0.l. Without one, a message naming the
        // view goes to wh0.c, then c.n runs and null is returned. A detached view instead gets an
        // attach-state listener, holder.g is set to a pn1 holding the view and that listener, and
        // the result wraps holder.
        if (view.isAttachedToWindow()) {
            hq0 lifecycleOwner = kj0.l(view);
            if (lifecycleOwner != null) {
                return yi0.j(view, lifecycleOwner.g());
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("View tree for ");
            stringBuilder.append(view);
            stringBuilder.append(" has no ViewTreeLifecycleOwner");
            wh0.c(stringBuilder.toString());
            c.n();
            return null;
        }
        be1 holder = new be1();
        q32 listener = new q32(view, holder, 0);
        view.addOnAttachStateChangeListener(listener);
        holder.g = new pn1(6, view, listener);
        return new ob1(15, holder);
    }

    @Override
    public rg h() {
        return null;
    }

    @Override
    public float i() {
        return Float.NaN;
    }

    @Override
    public d62 j(Context context, bv densityProvider) {
        // getClass throws NullPointerException on a null densityProvider before any context work.
        densityProvider.getClass();
        // Unwrap to the nearest Activity or InputMethodService, falling back to the given context
        Context unwrapped = context;
        while (true) {
            // A chain that ends in a non-wrapper resets to the original context. For example, an
            // Application's base context is not a ContextWrapper, so the loop returns to the
            // Application itself and the Application branch below applies.
            if (!(unwrapped instanceof ContextWrapper)) {
                unwrapped = context;
                break;
            }
            if (unwrapped instanceof Activity || unwrapped instanceof InputMethodService) {
                break;
            }
            ContextWrapper wrapper = (ContextWrapper) unwrapped;
            if (wrapper.getBaseContext() == null) {
                break;
            }
            unwrapped = wrapper.getBaseContext();
        }
        if (unwrapped instanceof Activity) {
            Activity activity = (Activity) unwrapped;
            se.a.getClass();
            // From Android R onward te.g computes the bounds; on older versions h2.x does.
            Rect activityBounds = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? te.g : h2.x).f(activity);
            qe bounds = new qe(activityBounds);
            float density = densityProvider.g(activity);
            return new d62(bounds, density);
        }
        // Contexts that are not an Activity, InputMethodService or Application reach c.q, and the
        // method returns null.
        if (!(unwrapped instanceof InputMethodService) && !(unwrapped instanceof Application)) {
            c.q("Must provide a UiContext or Application Context");
            return null;
        }
        // For these contexts the bounds are the default display's full real size starting at (0,
        // 0), and density comes from the original context.
        Object systemService = context.getSystemService("window");
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        Rect rect = new Rect(0, 0, point.x, point.y);
        float density = densityProvider.g(context);
        return new d62(rect, density);
    }

    @Override
    public void k(int totalSize, tu0 scope, int[] sizes, int[] outPositions) {
        // Unlike f, every kind here passes false as the last kb argument.
        switch (this.g) {
            case 27:
                kb.a(totalSize, sizes, outPositions, false);
                return;
            default:
                kb.b(totalSize, sizes, outPositions, false);
                return;
        }
    }

    public void l(Drawable drawable, vb0 composer, int changed) {
        composer.a0(257732500);
        // The flags are 4 when composer.h returns true for the drawable and 2 otherwise, ORed with
        // changed. For example, changed 0 with h false gives 2, so (2 & 3) != 2 is false in the
        // call to composer.R.
        int flags = (composer.h(drawable) ? 4 : 2) | changed;
        if (composer.R(flags & 1, (flags & 3) != 2)) {
            iv0 modifier = d4.U(fv0.a, gq.e);
            boolean drawableChanged = composer.h(drawable);
            Object drawBlock = composer.O();
            // The gy0 draw block wrapping the drawable is rebuilt when composer.h reports a change
            // or the slot is empty.
            if (drawableChanged || drawBlock == Composer.Companion.getEmpty()) {
                drawBlock = new gy0(21, drawable);
                composer.j0(drawBlock);
            }
            we.a(at.q(modifier, (qa0) drawBlock), composer, 0);
        } else {
            composer.U();
        }
        // When composer.t returns a scope, its d field gets a g4 holding changed, this and
        // drawable.
        hd1 scope = composer.t();
        if (scope != null) {
            scope.d = new g4(changed, 17, this, drawable);
        }
    }

    @Override
    public String toString() {
        switch (this.g) {
            case 4: return "ReferentialEqualityPolicy";
            case 13: return "StructuralEqualityPolicy";
            case 27: return "Arrangement#Center";
            case 28: return "Arrangement#SpaceBetween";
            default: return super.toString();
        }
    }
}
