// Stand-in: the composer under the readable names some decompiled files use (see ComposerImpl).
package unnamed;

import androidx.compose.runtime.Composer;

public class UiComposer extends ComposerImpl {
    public UiComposer(Composer real) {
        super(real);
    }

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return R(flags, parametersChanged);
    }

    public boolean shouldRun(int flags, boolean parametersChanged) {
        return R(flags, parametersChanged);
    }

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public void endGroup() {
        endReplaceGroup();
    }

    public void end(boolean node) {
        p(node);
    }

    public boolean isInserting() {
        return getInserting();
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }
}
