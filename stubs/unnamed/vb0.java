// Stand-in: the composer under its minified names (see ComposerImpl); every composer the decompiled code is
// handed is one of these.
package unnamed;

import androidx.compose.runtime.Composer;

public class vb0 extends UiComposer {
    public vb0(Composer real) {
        super(real);
    }

    public Object j(Object local) {
        return consume(local);
    }

    public void c0() {
        startReusableNode();
    }

    public void k(Object factory) {
        createNode(Bridge.fn0(factory));
    }

    public void m0() {
        useNode();
    }

    public void Z(int key) {
        startReplaceGroup(key);
    }

    public boolean h(Object value) {
        return changed(value);
    }

    public boolean f(Object value) {
        return changedInstance(value);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public Object O() {
        return rememberedValue();
    }

    public void j0(Object value) {
        updateRememberedValue(value);
    }

    public void U() {
        skipToGroupEnd();
    }

    public void a0(int key) {
        startRestartGroup(key);
    }

    public hd1 t() {
        return endRestartGroup();
    }
}
